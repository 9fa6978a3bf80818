/*
 * Presenter for an event-watch screen that listens to EventBean events and runs a per-second
 * countdown on the attached view. Attaching casts the view to EventView, calls the base attach and
 * subscribes through an ErrorSubscriber that ignores each event and subscribes again after an
 * error. onProgress turns timer ticks into the seconds left, shows them with an s suffix and hides
 * loading at zero. Both subscriptions go to addDisposable.
 */
package app.presenter;

import app.data.LockerRepository;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import app.mvp.BasePresenter;
import app.mvp.MvpView;
import app.mvp.Presenter;
import io.reactivex.Observable;
import app.rx.ErrorSubscriber;
import app.rx.EventBus;
import app.rx.RxUtil;
import app.util.consumer.Transformer;
import contract.EventView;

import java.util.concurrent.TimeUnit;

import vi.com.locker_base.model.bean.EventBean;
import vi.com.locker_base.model.prefs.ImplPreferencesHelper;

public final class EventWatchPresenter extends BasePresenter implements Presenter {
    private final LockerRepository dbHelper;
    private final ImplPreferencesHelper prefHelper;

    public EventWatchPresenter(ImplPreferencesHelper prefHelper, LockerRepository dbHelper) {
        this.prefHelper = prefHelper;
        this.dbHelper = dbHelper;
    }

    private final void subscribeEvents() {
        // ErrorSubscriber receives each event, and onNext ignores them.
        Disposable disposableSubscribe = (Disposable) EventBus.INSTANCE.observe(EventBean.class).compose(RxUtil.INSTANCE.schedulerTransformer()).subscribeWith(new ErrorSubscriber<EventBean>(null) {
            @Override
            public void onNext(EventBean eventBean) {
            }

            // Re-subscribe after an error so events keep arriving
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Each error makes a new subscription, so each one adds another disposable.
                EventWatchPresenter.this.subscribeEvents();
            }
        });
        addDisposable(disposableSubscribe);
    }

    @Override
    public void attach(MvpView view) {
        // A view that is not an EventView fails here with ClassCastException.
        attachView((EventView) view);
    }

    public void attachView(EventView view) {
        super.attach(view);
        subscribeEvents();
    }

    @Override
    public void onProgress(final int progress) {
        super.onProgress(progress);
        Observable observableInterval = Observable.interval(0L, 1L, TimeUnit.SECONDS);
        // Ends after the tick that reaches zero.
        observableInterval = observableInterval.take(progress + 1);
        // Counts down from progress, one step per second
        final Transformer toRemaining = it -> Integer.valueOf(progress - ((int) ((Long) it).longValue()));
        Observable observableCompose = observableInterval.map(p0 -> toRemaining.apply(p0)).compose(RxUtil.INSTANCE.schedulerTransformer());
        final Transformer showRemaining = given -> {
            Integer integer = (Integer) given;
            MvpView view = getView();
            if (view != null) {
                // Shows text such as 3s, 2s, 1s, 0s for progress 3, and the 0s tick also hides
                // loading.
                view.showError(integer + "s");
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
