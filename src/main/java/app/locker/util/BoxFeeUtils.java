/*
 * Works out locker storage charges from the price settings held in preferences, which each method
 * fetches through Koin on every call. isChargeable and calculateFee both measure elapsed use with
 * getUsedDays or getUsedHours, picked by the price's time type. Each then compares that figure
 * against beginTime, which acts as a free allowance. calculateFee multiplies the excess by the box
 * size's unit price and caps the result at that size's maximum. getBasePrice ignores elapsed time
 * and gives the fixed starting price unless charging or payment is switched off.
 */
package app.locker.util;

import app.rx.DateUtil;

import org.koin.java.KoinJavaComponent;

import vi.com.locker_base.model.bean.BoxBean;
import vi.com.locker_base.model.bean.PriceBean;
import vi.com.locker_base.model.prefs.ImplPreferencesHelper;

/**
 * 柜子费用计算
 */
public abstract class BoxFeeUtils {

    /**
     * Gives false when no helper or price is available, and for any time type other than 1 or 2.
     * Otherwise it is true only when used time strictly exceeds beginTime; for example, with time
     * type 1, beginTime 2 and 3 hours used, 3 > 2 gives true.
     */
    public static final boolean isChargeable(final BoxBean bean) {
        final ImplPreferencesHelper preferencesHelper = KoinJavaComponent.get(ImplPreferencesHelper.class);
        if (preferencesHelper == null) {
            return false;
        }
        final PriceBean priceBean = preferencesHelper.getPrice();
        if (priceBean == null) {
            return false;
        }
        // 计费方式（0：不计费，1：计时，2：计天）
        boolean chargeable = false;
        if (priceBean.getTimeType() == 2) { // 按天
            final int useDay = getUsedDays(bean);
            // Strict comparison: using exactly beginTime days is still free.
            chargeable = useDay > priceBean.getBeginTime();
        } else if (priceBean.getTimeType() == 1) { // 按小时
            final int useHour = getUsedHours(bean);
            chargeable = useHour > priceBean.getBeginTime();
        }
        return chargeable;
    }

    /**
     * 获取基础费用
     *
     * @return 费用
     */
    public static final int getBasePrice(final BoxBean bean) {
        final ImplPreferencesHelper preferencesHelper = KoinJavaComponent.get(ImplPreferencesHelper.class);
        if (preferencesHelper == null) {
            return 0;
        }
        final PriceBean priceBean = preferencesHelper.getPrice();
        if (priceBean == null) {
            return 0;
        }
        // A time type or pay type of 0 suppresses the base price.
        return (priceBean.getTimeType() == 0 || priceBean.getPayType() == 0) ? 0 : priceBean.getBeginPrice();
    }

    /**
     * 计算费用
     *
     * @return 费用
     */
    public static final int calculateFee(final BoxBean bean) {
        final ImplPreferencesHelper preferencesHelper = KoinJavaComponent.get(ImplPreferencesHelper.class);
        if (preferencesHelper == null) {
            return 0;
        }
        final PriceBean priceBean = preferencesHelper.getPrice();
        if (priceBean == null) {
            return 0;
        }
        // 计费方式（0：不计费，1：计时，2：计天）
        int duration = 0;
        if (priceBean.getTimeType() == 2) { // 按天
            final int useDay = getUsedDays(bean);
            // Example: 5 days used with beginTime 2 gives a billable duration of 3.
            duration = useDay - priceBean.getBeginTime();
        } else if (priceBean.getTimeType() == 1) { // 按小时
            final int useHour = getUsedHours(bean);
            duration = useHour - priceBean.getBeginTime();
        }

        // Covers use inside the free allowance, unused boxes, and time types other than 1 or 2.
        if (duration <= 0) {
            return 0;
        }
        String boxSize = bean.getSize();
        if (boxSize != null) {
            switch (boxSize) {
                case "LOCK": // 储物柜
                    final int lockFee = duration * priceBean.getLockPrice();
                    // Example: duration 3 and lockPrice 200 give 600; with lockMax 500 the fee is
                    // capped to 500.
                    return priceBean.getLockMax() < lockFee ? priceBean.getLockMax() : lockFee;
                case "BIG": // 大柜子
                    final int bigFee = duration * priceBean.getBigPrice();
                    return priceBean.getBigMax() < bigFee ? priceBean.getBigMax() : bigFee;
                case "MIDDLE": // 中柜子
                    final int midFee = duration * priceBean.getMidPrice();
                    return priceBean.getMidMax() < midFee ? priceBean.getMidMax() : midFee;
                case "SMALL": // 小柜子
                    final int smallFee = duration * priceBean.getSmallPrice();
                    return priceBean.getSmallMax() < smallFee ? priceBean.getSmallMax() : smallFee;
            }
        }
        // A null or unrecognised size charges nothing.
        return 0;
    }

    public static final int getUsedDays(final BoxBean bean) {
        // A useTime of 0 means the box is not in use, so no days are counted.
        if (bean.getUseTime() == 0) {
            return 0;
        }
        // useTime is subtracted from DateUtil.currentMillis, so it is in the same milliseconds;
        // the division truncates to whole seconds.
        final long seconds = (DateUtil.currentMillis() - bean.getUseTime()) / 1000;
        // 转换为天，向上取整
        return (int) Math.ceil(seconds / 3600.0 / (double) 24);
    }

    public static final int getUsedHours(final BoxBean bean) {
        if (bean.getUseTime() == 0) {
            return 0;
        }
        // Any started hour counts as a full hour: 3601 seconds gives ceil(1.0003) = 2.
        final long seconds = (DateUtil.currentMillis() - bean.getUseTime()) / 1000;
        // 转换为小时，向上取整
        return (int) Math.ceil(seconds / 3600.0);
    }

}
