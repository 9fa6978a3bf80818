package app.rx;

import app.data.LockerRepository;
import app.hardware.LockBoard;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import vi.com.locker_base.model.bean.BoxBean;
import vi.com.locker_base.model.bean.ConfigBean;
import vi.com.locker_base.model.prefs.ImplPreferencesHelper;

public final class BoxController {
    public static final BoxController INSTANCE = new BoxController();
    /**
     * Read once at class load, so later configuration changes are not seen here.
     */
    private static final ConfigBean config;
    private static final LockerRepository boxRepository = (LockerRepository) i4.b_2.a.b().d().c().g(Reflection.getOrCreateKotlinClass(LockerRepository.class), null, null);

    static {
        Object preferencesHelper = i4.b_2.a.b().d().c().g(Reflection.getOrCreateKotlinClass(ImplPreferencesHelper.class), null, null);
        config = ((ImplPreferencesHelper) preferencesHelper).getConfigBean();
    }

    private BoxController() {
    }

    /**
     * Order matters: the face is deleted using keyNum before keyNum is cleared.
     */
    public final void releaseBox(BoxBean boxBean, int recordType, String userId) {
        Intrinsics.checkNotNullParameter(boxBean, "boxBean");
        FaceManager.INSTANCE.deleteFace(boxBean.getKeyNum());
        boxBean.setKeyNum("");
        boxBean.setUse(false);
        boxBean.setUseTime(0L);
        boxBean.setDoorStatus(0);
        // The cleared state is stored before the lock is opened and the LED turned off.
        boxRepository.addBox(boxBean);
        LockBoard.getInstance().openLock(boxBean.getGuiNum(), boxBean.getOpenID());
        turnOffLed(boxBean);
        BoxRecorder boxRecorder = BoxRecorder.instance;
        // Mask 768 sets bits 8 and 9, so the last two arguments are replaced by defaults.
        BoxRecorder.saveRecord$default(boxRecorder, boxBean.getId(), recordType, userId, boxRecorder.getDefaultId(), boxRecorder.getUseOverdue(), 0L, 0, boxBean.getSize(), 0, null, 768, null);
    }

    /**
     * Faces are cleared for every box, but only boxes with lockStatus 0 are emptied and opened.
     */
    public final void resetAllBoxes() {
        FaceManager.INSTANCE.clearFaces();
        List<BoxBean> allBoxes = boxRepository.getAllBoxes();
        for (BoxBean boxBean : allBoxes) {
            if (boxBean.getLockStatus() == 0) {
                boxBean.setKeyNum("");
                boxBean.setUse(false);
                LockBoard.getInstance().openLock(boxBean.getGuiNum(), boxBean.getOpenID());
            }
        }
        // All boxes are saved back in one batch, including the unchanged ones.
        boxRepository.addBoxes(allBoxes);
    }

    /**
     * Like resetAllBoxes, but it only resets doorStatus and keeps keyNum and use.
     */
    public final void resetAllDoors() {
        List<BoxBean> allBoxes = boxRepository.getAllBoxes();
        for (BoxBean boxBean : allBoxes) {
            if (boxBean.getLockStatus() == 0) {
                boxBean.setDoorStatus(0);
                LockBoard.getInstance().openLock(boxBean.getGuiNum(), boxBean.getOpenID());
            }
        }
        boxRepository.addBoxes(allBoxes);
    }

    /**
     * A command is sent only when config exists and lightStatus is 1; otherwise nothing happens.
     */
    public final void turnOffLed(BoxBean boxBean) {
        Intrinsics.checkNotNullParameter(boxBean, "boxBean");
        ConfigBean configBean = config;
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

    public final void turnOnLed(BoxBean boxBean) {
        Intrinsics.checkNotNullParameter(boxBean, "boxBean");
        ConfigBean configBean = config;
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
    public final void openBox(int guiNum, int openId) {
        LockBoard.getInstance().openLock(guiNum, openId);
    }
}
