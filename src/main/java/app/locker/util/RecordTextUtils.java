/*
 * Turns a transaction RecordBean into display text drawn from string resources: box size name,
 * formatted time, user name, user type, use type and a combined description. User and use types
 * are matched against BoxRecorder constants. buildRecordDescription picks a template by user type
 * and fills it with text from getBoxUseTypeText and, for one type, getUserTypeText. Unknown sizes
 * and use types fall back to the literal "NULL". Unknown user types fall back to "NONE".
 */
package app.locker.util;

import android.content.Context;
import android.content.res.Resources;

import java.text.SimpleDateFormat;

import app.rx.BoxRecorder;

import format.DurationFormatter;

import vi.com.locker_base.model.bean.RecordBean;
import vi.com.locker_set.R;

/**
 * 交易记录显示文本
 */
public abstract class RecordTextUtils {

    /**
     * 获取柜子尺寸名称
     */
    public static final String getBoxSizeText(final RecordBean bean, final Resources resources) {
        // Size codes are matched exactly and case-sensitively; a null or unknown code returns
        // "NULL".
        String boxSize = bean.getBoxSize();
        String strBoxSize = "NULL";
        if (boxSize != null) {
            switch (boxSize) {
                case "LOCK": //储物柜
                    strBoxSize = resources.getString(R.string.text_box_lock);
                    break;
                case "BIG": // 大柜子
                    strBoxSize = resources.getString(R.string.text_box_big);
                    break;
                case "MIDDLE": // 中柜子
                    strBoxSize = resources.getString(R.string.text_box_middle);
                    break;
                case "SMALL": // 小柜子
                    strBoxSize = resources.getString(R.string.text_box_small);
                    break;
            }
        }
        return strBoxSize;

    }


    /**
     * 格式化交易时间（将毫秒时间戳转换成具体日期时间）
     *
     * @return 格式化日期
     */
    public static final String formatTime(final RecordBean bean) {
        // Uses the device's default locale and time zone with a 24-hour clock, and builds a new
        // formatter on every call.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(bean.getTime());
    }


    /**
     * 构建交易描述
     */
    public static final String buildRecordDescription(final RecordBean bean, final Context context) {
        // Computed up front even though only the member and admin branches use it.
        String useTypeText = RecordTextUtils.getBoxUseTypeText(bean, context); // 使用类型
        int userType = bean.getUserType();
        // Each branch is keyed on a BoxRecorder user type. An unmatched type falls through to
        // "NONE".
        if (userType == BoxRecorder.INSTANCE.getUserFree()) { // 普通用户
            final String useTime = DurationFormatter.INSTANCE.getStrUseTime(bean.getBoxUseTime(), context); // 使用时长
            // Stored prices are divided by 100 for display, so 350 becomes 3.5.
            final float userPrice = bean.getBoxUsePrice() / 100.0F;
            // The user template is filled with the formatted duration followed by the price.
            return String.format(context.getString(R.string.text_rd_content_user), useTime, userPrice);
        }
        else if (userType == BoxRecorder.INSTANCE.getUserMember()) { // 管理员
            // The same string getUserTypeText returns for this user type.
            String typeText = context.getResources().getString(R.string.text_rd_type_admin); //"管理员"
            String recordContent = String.format(context.getString(R.string.text_rd_content_admin), typeText, useTypeText);
            // Only a transfer appends the fee, joined with a full-width comma.
            if (bean.getBoxUseType() == BoxRecorder.INSTANCE.getUseTransfer()) { // 附带费用内容
                final float price = bean.getBoxUsePrice() / 100.0F;
                String priceContent = String.format(context.getString(R.string.text_rd_content_fee), price);
                return recordContent + "，" + priceContent;
            }
            return recordContent;
        } else if (userType == BoxRecorder.INSTANCE.getUserAdmin()) { // 外卖
            // For this user type getUserTypeText yields the text_rd_type_meal label, which fills
            // the same template as the member branch.
            String typeText = RecordTextUtils.getUserTypeText(bean, context.getResources()); // 用户类型
            return String.format(context.getString(R.string.text_rd_content_admin), typeText, useTypeText);
        }
        return "NONE";
    }

    /**
     * A null name is masked as "******" for the free user type and shown as "NONE" for every other
     * type; a non-null name is returned unchanged.
     */
    public static final String getUserNameOrDefault(final RecordBean bean) {
        if(bean.getUserType() == BoxRecorder.INSTANCE.getUserFree()){
            return bean.getUserName() == null ? "******" : bean.getUserName();
        }else{
            return bean.getUserName() == null ? "NONE" : bean.getUserName();
        }

    }


    /**
     * 获取用户类型
     */
    public static final String getUserTypeText(final RecordBean bean, final Resources res) {
        // Recognises the same three user types as buildRecordDescription, each mapped to its own
        // label.
        int type = bean.getUserType();
        if (type == BoxRecorder.INSTANCE.getUserFree()) { //普通用户
            return res.getString(R.string.text_rd_type_user);
        } else if (type == BoxRecorder.INSTANCE.getUserMember()) { //管理员
            return res.getString(R.string.text_rd_type_admin);
        } else if (type == BoxRecorder.INSTANCE.getUserAdmin()) { //外卖
            return res.getString(R.string.text_rd_type_meal);
        }
        return "NONE";
    }


    /**
     * 获取使用类型
     */
    public static final String getBoxUseTypeText(final RecordBean bean, final Context context) {
        String tip = "NULL";
        // Compared against the BoxRecorder constants in this order and the first match wins; an
        // unmatched type leaves "NULL".
        int typeUse = bean.getBoxUseType();
        if (typeUse == BoxRecorder.INSTANCE.getBoxUseNormal()) {
            tip = context.getResources().getString(R.string.text_rd_use_type0);
        } else if (typeUse == BoxRecorder.INSTANCE.getUseRent()) {
            tip = context.getResources().getString(R.string.text_rd_use_type1);
        } else if (typeUse == BoxRecorder.INSTANCE.getUseClean()) {
            tip = context.getResources().getString(R.string.text_rd_use_type2);
        } else if (typeUse == BoxRecorder.INSTANCE.getUseMaintain()) {
            tip = context.getResources().getString(R.string.text_rd_use_type3);
        } else if (typeUse == BoxRecorder.INSTANCE.getUseReturn()) {
            tip = context.getResources().getString(R.string.text_rd_use_type4);
        } else if (typeUse == BoxRecorder.INSTANCE.getUseOverdue()) {
            tip = context.getResources().getString(R.string.text_rd_use_type5);
        } else if (typeUse == BoxRecorder.INSTANCE.getUseDamage()) {
            tip = context.getResources().getString(R.string.text_rd_use_type6);
        } else if (typeUse == BoxRecorder.INSTANCE.getUseForced()) {
            tip = context.getResources().getString(R.string.text_rd_use_type7);
        } else if (typeUse == BoxRecorder.INSTANCE.getUseClose()) {
            // The resource numbers do not follow the branch order here: close uses
            // text_rd_use_type10, while transfer below uses text_rd_use_type8.
            tip = context.getResources().getString(R.string.text_rd_use_type10);
        } else if (typeUse == BoxRecorder.INSTANCE.getUseTransfer()) {
            tip = context.getResources().getString(R.string.text_rd_use_type8);
        } else if (typeUse == BoxRecorder.INSTANCE.getUseAdjust()) {
            // Uses the same size mapping as getBoxSizeText, with "NULL" for a null or unknown
            // code.
            String boxSize = "NULL";
            if (bean.getBoxSize() != null) {
                switch (bean.getBoxSize()) {
                    case "LOCK": //储物柜
                        boxSize = context.getResources().getString(R.string.text_box_lock);
                        break;
                    case "SMALL": // 小柜子
                        boxSize = context.getResources().getString(R.string.text_box_small);
                        break;
                    case "MIDDLE": // 中柜子
                        boxSize = context.getResources().getString(R.string.text_box_middle);
                        break;
                    case "BIG": // 大柜子
                        boxSize = context.getResources().getString(R.string.text_box_big);
                        break;
                }
            }
            // The adjust label is followed by the size in parentheses, for example label(size).
            tip = context.getResources().getString(R.string.text_rd_use_type9) + "(" + boxSize + ")";
        }
        return tip;
    }



}
