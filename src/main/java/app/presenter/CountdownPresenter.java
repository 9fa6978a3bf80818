/*
 * Presenter for a countdown screen that reports free box counts per size, exposes the stored
 * config, and runs a per-second countdown on the attached view. Attaching casts the view to
 * CountdownView, calls the base attach and then subscribes to EventBean events, which are accepted
 * and ignored. onProgress maps each timer tick to the seconds left, shows that number through the
 * view and hides loading at zero. Both subscriptions are handed to addDisposable.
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
import contract.CountdownView;

import java.util.concurrent.TimeUnit;

import vi.com.locker_base.model.bean.ConfigBean;
import vi.com.locker_base.model.bean.EventBean;
import vi.com.locker_base.model.prefs.ImplPreferencesHelper;

public final class CountdownPresenter extends BasePresenter implements Presenter {
    private final LockerRepository dbHelper;
    private final ImplPreferencesHelper prefHelper;

    public CountdownPresenter(ImplPreferencesHelper prefHelper, LockerRepository dbHelper) {
        this.prefHelper = prefHelper;
        this.dbHelper = dbHelper;
    }

    private final void subscribeEvents() {
        Observable observableCompose = EventBus.INSTANCE.observe(EventBean.class).compose(RxUtil.INSTANCE.schedulerTransformer());
        final Transformer handleEvent = eventBean -> Unit.INSTANCE;
        Consumer consumer = p0 -> handleEvent.apply(p0);
        // Re-subscribe after an error so events keep arriving
        final Transformer handleError = given -> {
            // Each error starts a new subscription through this same method.
            subscribeEvents();
            return Unit.INSTANCE;
        };
        Disposable disposableSubscribe = observableCompose.subscribe(consumer, p0 -> handleError.apply(p0));
        addDisposable(disposableSubscribe);
    }

    @Override
    public void attach(MvpView view) {
        // A view that is not a CountdownView fails here with ClassCastException.
        attachView((CountdownView) view);
    }

    public void attachView(CountdownView view) {
        super.attach(view);
        subscribeEvents();
    }

    public ConfigBean getConfig() {
        // The config comes from the preferences helper, not from the repository.
        return this.prefHelper.getConfigBean();
    }

    public int getBigCount() {
        // Each sized count asks the repository for free boxes of that size within the configured
        // box type, and getDefaultCount passes null as the size instead.
        return this.dbHelper.countAvailableBoxes("BIG", AppConfig.INSTANCE.getBoxType());
    }

    public int getDefaultCount() {
        return this.dbHelper.countAvailableBoxes(null, AppConfig.INSTANCE.getBoxType());
    }

    public int getLockCount() {
        return this.dbHelper.countAvailableBoxes("LOCK", AppConfig.INSTANCE.getBoxType());
    }

    public int getMiddleCount() {
        return this.dbHelper.countAvailableBoxes("MIDDLE", AppConfig.INSTANCE.getBoxType());
    }

    public int getSmallCount() {
        return this.dbHelper.countAvailableBoxes("SMALL", AppConfig.INSTANCE.getBoxType());
    }

    @Override
    public void onProgress(final int progress) {
        super.onProgress(progress);
        // Counts down from progress, one step per second
        final Transformer toRemaining = aLong -> Integer.valueOf((int) (progress - ((Long) aLong).longValue()));
        // map runs before take here, so take limits mapped values: ticks 0 through progress give
        // progress down to 0.
        Observable observableMap = Observable.interval(0L, 1L, TimeUnit.SECONDS).map(p0 -> toRemaining.apply(p0));
        // Ends after the tick that reaches zero.
        observableMap = observableMap.take(progress + 1);
        Observable observableCompose = observableMap.compose(RxUtil.INSTANCE.schedulerTransformer());
        final Transformer showRemaining = given -> {
            Integer integer = (Integer) given;
            MvpView view = getView();
            if (view != null) {
                // Shows the bare number, e.g. 2, 1, 0 for progress 2, and the zero tick also hides
                // loading.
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
}
