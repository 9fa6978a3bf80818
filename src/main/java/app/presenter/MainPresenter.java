/*
 * Drives the main screen of a locker app. Attaching a view subscribes to the event bus so that an
 * MQTT_CONNECT event sends the view to main, and onProgress does the same after a delay. The other
 * calls are one-shot jobs on the injected repository and preferences: seeding cabinets and boxes
 * into an empty database, opening serial ports from stored settings, deleting year-old records,
 * zeroing a money limit and requesting permissions. Every asynchronous callback re-reads getView()
 * and skips the call when it is null.
 */
package app.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.vi.vioserial.COMSerial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import app.mvp.BasePresenter;
import app.mvp.Presenter;

import app.rx.DateUtil;
import app.rx.DeviceUtils;
import app.rx.ErrorSubscriber;
import app.rx.EventBus;
import app.rx.RxUtil;

import toast.MessageToaster;

import app.data.LockerRepository;

import serial.LockBoardSerial;

import io.reactivex.Observable;

import vi.com.locker.app.App;
import vi.com.locker_base.model.bean.BoxBean;
import vi.com.locker_base.model.bean.EventBean;
import vi.com.locker_base.model.bean.EventEnum;
import vi.com.locker_base.model.bean.GuiBean;
import vi.com.locker_base.model.bean.OutBean;
import vi.com.locker_base.model.bean.RecordMoneyBean;
import vi.com.locker_base.model.prefs.ImplPreferencesHelper;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import contract.MainView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public final class MainPresenter extends BasePresenter<MainView> implements Presenter<MainView> {
    private final LockerRepository db;
    private final ImplPreferencesHelper prefs;

    /**
     * Routes the interface's attach through attachView, so the event-bus subscription is set up
     * together with the base attach.
     */
    @Override
    public void attach(MainView view) {
        attachView(view);
    }

    public MainPresenter(ImplPreferencesHelper prefHelper, LockerRepository dbHelper) {
        super();
        this.prefs = prefHelper;
        this.db = dbHelper;
    }

    /**
     * Each call subscribes once more, and earlier subscriptions are not disposed here.
     */
    public void attachView(MainView view) {
        super.attach(view);
        subscribeEvents();
    }

    /**
     * Deletes repository records older than one year. The 365L literal makes the product a long:
     * 365*24*60*60*1000 is 31,536,000,000, which would overflow an int.
     */
    public void clearOldRecords(){
        // Cut-off lies 365 days back
        long cutoff = DateUtil.INSTANCE.currentMillis() - 365L * 24 * 60 * 60 * 1000;
        db.clearRecordsBefore(cutoff);
    }
    /**
     * Does nothing when no OutBean is stored. A non-zero return from either open call counts as a
     * failure and shows a toast. A lock-board failure does not stop the card-reader attempt.
     */
    public void openDoorPorts(){
        OutBean out = prefs.getOutBean();
        if(out != null){
            if(LockBoardSerial.getInstance().open(out.getLockerCK(),out.getLockerBtl()) != 0){
                MessageToaster.INSTANCE.show(App.Companion.getContext(), "箱门串口打开失败");
            }

            // The card reader is optional: it is opened only when a port name is set and its baud
            // rate is non-zero.
            if(!TextUtils.isEmpty(out.getCardCK()) && out.getCardBtl() != 0){
                if(COMSerial.instance().addCOM(out.getCardCK(),out.getCardBtl()) != 0){
                    MessageToaster.INSTANCE.show(App.Companion.getContext(), "刷卡器串口打开失败");
                }
            }
        }
    }

    /**
     * Saves the bean back even when none is stored, in which case null is passed to
     * setRecordMoney.
     */
    public void resetRecordMoney(){
        RecordMoneyBean recordMoneyBean =  prefs.getRecordMoney();
        if(recordMoneyBean != null) recordMoneyBean.setLimitMoney(0);
        prefs.setRecordMoney(recordMoneyBean);
    }
    /**
     * RxPermissions emits a single result for both permissions, true only when every one is
     * granted. A grant shows the device serial through showImei, and a refusal calls
     * onPermissionRefused.
     */
    public void requestPermissions(RxPermissions rxPermissions) {
        Observable<Boolean> permission = rxPermissions.request(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        Consumer<Boolean> onNext = granted -> {
            MainView view;
            if((Boolean) granted){
                String serial =  DeviceUtils.INSTANCE.getDeviceSerial(App.Companion.getContext());
                view = MainPresenter.this.getView();
                if(view != null){
                    view.showImei(serial);
                }
            }else{
                view = MainPresenter.this.getView();
                if(view != null){
                    view.onPermissionRefused();
                }

            }
        };
        this.addDisposable(permission.subscribe(onNext));
    }

    /**
     * Only MQTT_CONNECT acts on the view, and all other event ids pass without effect.
     */
    private void subscribeEvents() {

        Disposable disposable = (Disposable) EventBus.INSTANCE.observe(EventBean.class)
                .compose(RxUtil.INSTANCE.<EventBean>schedulerTransformer())
                .subscribeWith(new ErrorSubscriber<EventBean>(null) {
            @Override
            public void onNext(EventBean eventBean) {
                if (eventBean.getEventId() == EventEnum.MQTT_CONNECT) {
                    MainView view = MainPresenter.this.getView();
                    if (view != null) {
                        view.toMain();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error ends the stream, so the method subscribes again to keep listening. The
                // new disposable is added next to the old one.
                MainPresenter.this.subscribeEvents();
            }
        });
        this.addDisposable(disposable);
    }

    /**
     * Emits once after the given delay and then sends the view to main. For example, seconds = 5
     * calls toMain about five seconds later, and 0 calls it right away.
     */
    @Override
    public void onProgress(int seconds) {
        super.onProgress(seconds);
        Observable<Integer> delay = Observable.just(0).delay((long)seconds, TimeUnit.SECONDS);
        Consumer<Integer> onNext = it -> {
            MainView view = MainPresenter.this.getView();
            if (view != null) {
                view.toMain();
            }
        };
        this.addDisposable(delay.compose(RxUtil.INSTANCE.<Integer>schedulerTransformer()).subscribe(onNext));
    }

    /**
     * Runs only when the repository has no cabinets, so later calls change nothing. Cabinets 1 to
     * 8 get 12 boxes each, and 1 to 4 are marked in use. Boxes are made only for cabinets in use,
     * giving 48 boxes with ids 1 to 48. For example, the fifth box of cabinet 2 gets id 17 and
     * openID 5.
     */
    public void initCabinetsIfEmpty() {
        List allGuis = this.db.getAllGuis();
        if(allGuis.isEmpty()) {
            List guis = new ArrayList();

            ArrayList boxes;
            for(int guiId = 1; guiId < 9; ++guiId) {
                GuiBean gui = new GuiBean();
                gui.setId(guiId);
                gui.setBoxCount(12);
                gui.setName(guiId + "号副柜");
                gui.setEnName("Cabinet " + guiId);
                gui.setType("");
                gui.setUse(guiId <= 4);
                guis.add(gui);
            }

            this.db.addGuis(guis);
            boxes = new ArrayList();
            Iterator iterator = guis.iterator();
            // Box ids run on across all cabinets, open ids restart at 1 in each cabinet
            int boxId = 0;

            while(iterator.hasNext()) {
                GuiBean gui = (GuiBean)iterator.next();
                if(gui.isUse()) {
                    int boxCount = gui.getBoxCount();
                    // The loop below stops only when openId equals boxCount, so this guard keeps a
                    // count below one from running past it.
                    if(boxCount >= 1) {
                        int openId = 1;
                        while(true) {
                            ++boxId;
                            BoxBean box = new BoxBean();
                            box.setId(boxId);
                            box.setDoorStatus(0);
                            box.setLockStatus(0);
                            box.setUse(false);
                            box.setOpenID(openId);
                            box.setGuiNum(gui.getId());
                            box.setFunc(AppConfig.funcDefault());
                            box.setSize("SMALL");
                            boxes.add(box);
                            if(openId == boxCount) {
                                break;
                            }
                            ++openId;
                        }
                    }
                }
            }

            this.db.addBoxes(boxes);
        }
    }
}
