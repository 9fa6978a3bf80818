package app.rx;

import android.content.Context;
import android.content.Intent;

import app.config.AppConfig;
import app.data.LockerRepository;
import app.hardware.LockBoard;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.koin.java.KoinJavaComponent;
import vi.com.locker_base.model.bean.BoxBean;
import vi.com.locker_base.model.bean.ConfigBean;
import vi.com.locker_base.model.prefs.ImplPreferencesHelper;

public final class BoxController {
    public static final BoxController INSTANCE = new BoxController();
    /** The result page that shows which box opened, or that none is free. */
    private static final String TIPS_SCREEN = "vi.com.locker.ui.main.TipsBoxActivity";

    private BoxController() {
    }

    /** Taken from Koin at each use, so the instance of the Koin now running serves. */
    private static LockerRepository boxRepository() {
        return KoinJavaComponent.get(LockerRepository.class);
    }

    /** The settings are read at each use, so a change made in the admin area applies at once. */
    private static ImplPreferencesHelper preferencesHelper() {
        return KoinJavaComponent.get(ImplPreferencesHelper.class);
    }

    /**
     * Order matters: the face is deleted using keyNum before keyNum is cleared.
     */
    public static void releaseBox(BoxBean boxBean, int recordType, String userId) {
        Intrinsics.checkNotNullParameter(boxBean, "boxBean");
        FaceManager.INSTANCE.deleteFace(boxBean.getKeyNum());
        boxBean.setKeyNum("");
        boxBean.setUse(false);
        boxBean.setUseTime(0L);
        boxBean.setDoorStatus(0);
        // The cleared state is stored before the lock is opened and the LED turned off.
        boxRepository().addBox(boxBean);
        LockBoard.getInstance().openLock(boxBean.getGuiNum(), boxBean.getOpenID());
        turnOffLed(boxBean);
        BoxRecorder boxRecorder = BoxRecorder.INSTANCE;
        // The last two arguments are the defaults: no payment type and no order id.
        boxRecorder.saveRecord(boxBean.getId(), recordType, userId, boxRecorder.getDefaultId(), boxRecorder.getUseOverdue(), 0L, 0, boxBean.getSize(), 0, null);
    }

    /**
     * Faces are cleared for every box, but only boxes with lockStatus 0 are emptied and opened.
     */
    public static void resetAllBoxes() {
        FaceManager.INSTANCE.clearFaces();
        List<BoxBean> allBoxes = boxRepository().getAllBoxes();
        for (BoxBean boxBean : allBoxes) {
            if (boxBean.getLockStatus() == 0) {
                boxBean.setKeyNum("");
                boxBean.setUse(false);
                LockBoard.getInstance().openLock(boxBean.getGuiNum(), boxBean.getOpenID());
            }
        }
        // All boxes are saved back in one batch, including the unchanged ones.
        boxRepository().addBoxes(allBoxes);
    }

    /**
     * Like resetAllBoxes, but it only resets doorStatus and keeps keyNum and use.
     */
    public static void resetAllDoors() {
        List<BoxBean> allBoxes = boxRepository().getAllBoxes();
        for (BoxBean boxBean : allBoxes) {
            if (boxBean.getLockStatus() == 0) {
                boxBean.setDoorStatus(0);
                LockBoard.getInstance().openLock(boxBean.getGuiNum(), boxBean.getOpenID());
            }
        }
        boxRepository().addBoxes(allBoxes);
    }

    /**
     * A command is sent only when config exists and lightStatus is 1; otherwise nothing happens.
     */
    public static void turnOffLed(BoxBean boxBean) {
        Intrinsics.checkNotNullParameter(boxBean, "boxBean");
        ConfigBean configBean = preferencesHelper().getConfigBean();
        if (configBean != null && configBean.getLightStatus() == 1) {
            HashMap map = new HashMap();
            map.put("cmd", "led");
            map.put("SubPCB", Integer.valueOf(boxBean.getGuiNum()));
            map.put("box", Integer.valueOf(boxBean.getOpenID()));
            // Status 0 means off, and turnOnLed sends 1.
            map.put("status", 0);
            LockBoard.getInstance().sendCommand(map);
        }
    }

    public static void turnOnLed(BoxBean boxBean) {
        Intrinsics.checkNotNullParameter(boxBean, "boxBean");
        ConfigBean configBean = preferencesHelper().getConfigBean();
        if (configBean != null && configBean.getLightStatus() == 1) {
            HashMap map = new HashMap();
            map.put("cmd", "led");
            map.put("SubPCB", Integer.valueOf(boxBean.getGuiNum()));
            map.put("box", Integer.valueOf(boxBean.getOpenID()));
            map.put("status", 1);
            LockBoard.getInstance().sendCommand(map);
        }
    }

    /**
     * Opens the lock only, with no change to stored box state or LED.
     */
    public static void openBox(int guiNum, int openId) {
        LockBoard.getInstance().openLock(guiNum, openId);
    }

    /**
     * Stores in a box whose keyNum (the pickup code) the caller has set: marks it in use, opens it,
     * lights it and records the storing.
     */
    public static void recordOpen(BoxBean boxBean, String code, int userType, int openType) {
        boxBean.setUse(true);
        boxBean.setUseTime(DateUtil.currentMillis());
        boxRepository().addBox(boxBean);
        openBox(boxBean.getGuiNum(), boxBean.getOpenID());
        turnOnLed(boxBean);
        BoxRecorder.INSTANCE.saveRecord(boxBean.getId(), userType, code, openType, BoxRecorder.INSTANCE.getBoxUseNormal(), boxBean.getUseTime(), 0, boxBean.getSize(), 0, null);
    }

    /**
     * Takes out what is stored under the code: records the use while the box still holds it, then
     * empties and opens the box and shows the result. Returns the box id, -1 when no box holds the
     * code and -2 when that box is locked.
     */
    public static int openBox(Context context, String code, int userType, int openType) {
        BoxBean boxBean = code == null || code.isEmpty() ? null : boxRepository().getBoxByKeyNum(code);
        if (boxBean == null) {
            return -1;
        }
        if (boxBean.getLockStatus() == 1) {
            return -2;
        }
        BoxRecorder.INSTANCE.saveRecord(boxBean.getId(), userType, code, openType, BoxRecorder.INSTANCE.getBoxUseNormal(), boxBean.getUseTime(), 0, boxBean.getSize(), 0, null);
        boxBean.setKeyNum("");
        boxBean.setUse(false);
        boxBean.setUseTime(0L);
        boxRepository().addBox(boxBean);
        openBox(boxBean.getGuiNum(), boxBean.getOpenID());
        turnOffLed(boxBean);
        Intent intent = new Intent().setClassName(context, TIPS_SCREEN);
        intent.putExtra("it_data", boxBean);
        intent.putExtra("center_type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return boxBean.getId();
    }

    /**
     * A wash card on the home screen: gives the card holder a free laundry box, as a store does,
     * and shows it; with none free the result page says so.
     */
    public static void startWash(Context context) {
        BoxBean boxBean = boxRepository().pickAvailableBox(null, AppConfig.funcSecond());
        if (boxBean != null) {
            recordOpen(boxBean, null, BoxRecorder.INSTANCE.getUserMember(), BoxRecorder.INSTANCE.getOpenByKey());
        }
        Intent intent = new Intent().setClassName(context, TIPS_SCREEN);
        intent.putExtra("it_data", boxBean);
        intent.putExtra("center_type", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
