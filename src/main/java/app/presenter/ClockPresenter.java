/*
 * Presenter for a clock screen that counts free boxes and runs a per-second countdown on the
 * attached view. Attaching casts the view to ClockView, calls the base attach, then subscribes to
 * EventBean events from the event bus. onProgress starts a timer, turns each tick into the seconds
 * left, shows that number through the view and hides loading when it reaches zero. Both
 * subscriptions are handed to addDisposable.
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
import contract.ClockView;

import java.util.concurrent.TimeUnit;

import vi.com.locker_base.model.bean.EventBean;
import vi.com.locker_base.model.prefs.ImplPreferencesHelper;

public final class ClockPresenter extends BasePresenter implements Presenter {
    private final LockerRepository dbHelper;
    private final ImplPreferencesHelper prefHelper;

    public ClockPresenter(ImplPreferencesHelper prefHelper, LockerRepository dbHelper) {
        this.prefHelper = prefHelper;
        this.dbHelper = dbHelper;
    }

    private final void subscribeEvents() {
        Observable observableCompose = EventBus.INSTANCE.observe(EventBean.class).compose(RxUtil.INSTANCE.schedulerTransformer());
        // Each EventBean is accepted and ignored.
        final Transformer handleEvent = eventBean -> Unit.INSTANCE;
        Consumer consumer = p0 -> handleEvent.apply(p0);
        // Re-subscribe after an error so events keep arriving
        final Transformer handleError = given -> {
            // Each error starts a fresh subscription, which is also registered through
            // addDisposable.
            subscribeEvents();
            return Unit.INSTANCE;
        };
        Disposable disposableSubscribe = observableCompose.subscribe(consumer, p0 -> handleError.apply(p0));
        addDisposable(disposableSubscribe);
    }

    @Override
    public void attach(MvpView view) {
        // A view that is not a ClockView fails here with ClassCastException before anything is
        // attached.
        attachView((ClockView) view);
    }

    public void attachView(ClockView view) {
        super.attach(view);
        subscribeEvents();
    }

    public int getDefaultCount() {
        // Passes null as the size, unlike the sized counts in the other presenters, together with
        // the clock box type.
        return this.dbHelper.countAvailableBoxes(null, AppConfig.INSTANCE.getClockBoxType());
    }

    @Override
    public void onProgress(final int progress) {
        super.onProgress(progress);
        // interval emits 0, 1, 2 and so on, the first at once and the rest one second apart.
        Observable observableInterval = Observable.interval(0L, 1L, TimeUnit.SECONDS);
        // Ends after the tick that reaches zero.
        observableInterval = observableInterval.take(progress + 1);
        Observable observableCompose = observableInterval.compose(RxUtil.INSTANCE.schedulerTransformer());
        // Counts down from progress, one step per second
        final Transformer toRemaining = aLong -> Integer.valueOf((int) (progress - ((Long) aLong).longValue()));
        final Transformer showRemaining = given -> {
            Integer integer = (Integer) given;
            MvpView view = getView();
            if (view != null) {
                // The seconds left are shown through showError as plain text, e.g. 3, 2, 1, 0 for
                // progress 3, and the zero tick also hides loading.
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
        Disposable disposableSubscribe = observableCompose.map(p0 -> toRemaining.apply(p0)).subscribe(p0 -> showRemaining.apply(p0));
        addDisposable(disposableSubscribe);
    }
}
