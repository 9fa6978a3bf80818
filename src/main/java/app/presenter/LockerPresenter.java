/*
 * Presenter for the locker screen that answers box queries from the repository and preferences,
 * refreshes the view on lock updates, and runs a per-second countdown. Attaching casts the view to
 * LockView, calls the base attach, then subscribes to EventBean events: an UPDATE_LOCK event calls
 * refresh on the view and an error subscribes again. Box counts come in two kinds, totals by size
 * and free boxes of a size within the configured box type. onProgress shows the seconds left and
 * hides loading at zero, and both subscriptions go to addDisposable.
 */
package app.presenter;

import app.config.AppConfig;
import app.data.LockerRepository;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import app.mvp.BasePresenter;
import app.mvp.MvpView;
import app.mvp.Presenter;
import io.reactivex.Observable;
import app.rx.EventBus;
import app.rx.RxUtil;
import app.util.consumer.Transformer;
import contract.LockView;

import java.util.concurrent.TimeUnit;

import vi.com.locker_base.model.bean.BoxBean;
import vi.com.locker_base.model.bean.ConfigBean;
import vi.com.locker_base.model.bean.DeviceInfo;
import vi.com.locker_base.model.bean.EventBean;
import vi.com.locker_base.model.bean.EventEnum;
import vi.com.locker_base.model.prefs.ImplPreferencesHelper;

public final class LockerPresenter extends BasePresenter implements Presenter {
    private final LockerRepository dbHelper;
    private final ImplPreferencesHelper prefHelper;

    public LockerPresenter(ImplPreferencesHelper prefHelper, LockerRepository dbHelper) {
        this.prefHelper = prefHelper;
        this.dbHelper = dbHelper;
    }

    private final void subscribeEvents() {
        Observable observableCompose = EventBus.INSTANCE.observe(EventBean.class).compose(RxUtil.INSTANCE.schedulerTransformer());
        final Transformer handleEvent = given -> {
            EventBean bean = (EventBean) given;
            // Other event ids are ignored, and refresh is skipped when no view is attached.
            if (bean.getEventId() == EventEnum.UPDATE_LOCK) {
                // The cast relies on the view having been attached through attachView as a
                // LockView.
                LockView view = (LockView) getView();
                if (view != null) {
                    view.refresh();
                }
            }
            return Unit.INSTANCE;
        };
        Consumer consumer = p0 -> handleEvent.apply(p0);
        // Re-subscribe after an error so events keep arriving
        final Transformer handleError = given -> {
            subscribeEvents();
            return Unit.INSTANCE;
        };
        Disposable disposableSubscribe = observableCompose.subscribe(consumer, p0 -> handleError.apply(p0));
        addDisposable(disposableSubscribe);
    }

    @Override
    public void attach(MvpView view) {
        // A view that is not a LockView fails here with ClassCastException.
        attachView((LockView) view);
    }

    public void attachView(LockView view) {
        super.attach(view);
        subscribeEvents();
    }

    /**
     * True exactly when a box holds this code as its keyNum.
     */
    public boolean isCodeInUse(String code) {
        return this.dbHelper.getBoxByKeyNum(code) != null;
    }

    /**
     * Counts BIG boxes of every type. getBigAvailableCount counts the free ones of the configured box
     * type.
     */
    public int getBigCount() {
        return this.dbHelper.countBoxesBySize("BIG");
    }

    public int getBigAvailableCount() {
        return this.dbHelper.countAvailableBoxes("BIG", AppConfig.INSTANCE.getBoxType());
    }

    public ConfigBean getConfig() {
        return this.prefHelper.getConfigBean();
    }

    public DeviceInfo getDeviceInfo() {
        return this.prefHelper.getDevice();
    }

    public int getLockAvailableCount() {
        // LOCK has only a free count, with no total-by-size counterpart.
        return this.dbHelper.countAvailableBoxes("LOCK", AppConfig.INSTANCE.getBoxType());
    }

    public int getMiddleCount() {
        // Like getBigCount, this is a total by size, and getMiddleAvailableCount gives the free
        // ones of the configured type.
        return this.dbHelper.countBoxesBySize("MIDDLE");
    }

    public int getMiddleAvailableCount() {
        return this.dbHelper.countAvailableBoxes("MIDDLE", AppConfig.INSTANCE.getBoxType());
    }

    public int getSmallCount() {
        return this.dbHelper.countBoxesBySize("SMALL");
    }

    public int getSmallAvailableCount() {
        return this.dbHelper.countAvailableBoxes("SMALL", AppConfig.INSTANCE.getBoxType());
    }

    @Override
    public void onProgress(final int progress) {
        super.onProgress(progress);
        Observable observableInterval = Observable.interval(0L, 1L, TimeUnit.SECONDS);
        // Ends after the tick that reaches zero.
        observableInterval = observableInterval.take(progress + 1);
        // Counts down from progress, one step per second
        final Transformer toRemaining = aLong -> Integer.valueOf((int) (progress - ((Long) aLong).longValue()));
        // The mapping follows take, which already capped the ticks at progress plus one, e.g.
        // progress 4 gives ticks 0 through 4 and shows 4 down to 0.
        Observable observableCompose = observableInterval.map(p0 -> toRemaining.apply(p0)).compose(RxUtil.INSTANCE.schedulerTransformer());
        final Transformer showRemaining = given -> {
            Integer integer = (Integer) given;
            MvpView view = getView();
            if (view != null) {
                // Shows the bare number, and the zero tick also hides loading, so progress 0 shows
                // 0 and hides at once.
                view.showError(String.valueOf(integer));
            }
            if (integer.intValue() <= 0) {
                MvpView view2 = getView();
                if (view2 != null) {
                    view2.hideLoading();
                }
            }
            return Unit.INSTANCE;
        };
        Disposable disposableSubscribe = observableCompose.subscribe(p0 -> showRemaining.apply(p0));
        addDisposable(disposableSubscribe);
    }

    public BoxBean findBox(String name, int type) {
        // Choosing a free box for the given name and type is left wholly to the repository.
        return this.dbHelper.pickAvailableBox(name, type);
    }
}
