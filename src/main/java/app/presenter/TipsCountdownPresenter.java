/*
 * Runs a per-second countdown for a tips screen. onProgress shows the seconds left as text through
 * showError and calls hideLoading when the count reaches zero. Attaching a view also subscribes to
 * the event bus, and getConfigBean passes the stored config through from preferences.
 */
package app.presenter;

import java.util.concurrent.TimeUnit;

import app.mvp.BasePresenter;
import app.mvp.Presenter;

import app.rx.EventBus;
import app.rx.RxUtil;

import app.data.LockerRepository;

import io.reactivex.Observable;

import vi.com.locker_base.model.bean.ConfigBean;
import vi.com.locker_base.model.bean.EventBean;
import vi.com.locker_base.model.prefs.ImplPreferencesHelper;

import io.reactivex.disposables.Disposable;

import contract.TipsCountdownView;

public final class TipsCountdownPresenter extends BasePresenter<TipsCountdownView> implements Presenter<TipsCountdownView> {
    private final LockerRepository db;
    private final ImplPreferencesHelper prefs;

    @Override
    public void attach(TipsCountdownView view) {
        this.attachView(view);
    }

    public TipsCountdownPresenter(ImplPreferencesHelper prefHelper, LockerRepository dbHelper) {
        super();
        this.prefs = prefHelper;
        this.db = dbHelper;
    }


    public ConfigBean getConfigBean(){
        return this.prefs.getConfigBean();
    }

    /**
     * Events are consumed without effect. On error the method calls itself to subscribe again,
     * adding one more disposable.
     */
    private void subscribeCountdownEvents() {
        Disposable disposable = EventBus.INSTANCE
                .observe(EventBean.class)
                .compose(RxUtil.INSTANCE.<EventBean>schedulerTransformer())
                .subscribe(it -> {
                    // Events are only observed, nothing is done with them
                }, it -> TipsCountdownPresenter.this.subscribeCountdownEvents());
        this.addDisposable(disposable);
    }

    /**
     * The interval fires at once and then every second, and map turns tick n into seconds - n. For
     * seconds = 3 the view shows 3s, 2s, 1s and 0s, with hideLoading on 0s. For seconds = 0 it
     * shows 0s and hides straight away.
     */
    @Override
    public void onProgress(final int seconds) {
        super.onProgress(seconds);
        Observable<Long> endRequest = Observable.interval(0L, 1L, TimeUnit.SECONDS);
        // Ends after the tick that reaches zero.
        endRequest = endRequest.take(seconds + 1);
        Disposable disposable = endRequest
                .map(it -> seconds - (int) ((Long) it).longValue())
                .compose(RxUtil.INSTANCE.<Integer>schedulerTransformer())
                .subscribe(it -> {
                    Integer remaining = (Integer) it;
                    TipsCountdownView view = TipsCountdownPresenter.this.getView();
                    if (view != null) {
                        view.showError(remaining + "s");
                    }

                    // hideLoading runs once, on the last value, zero.
                    if (remaining <= 0) {
                        view = TipsCountdownPresenter.this.getView();
                        if (view != null) {
                            view.hideLoading();
                        }

                    }
                });
        this.addDisposable(disposable);
    }

    public void attachView(TipsCountdownView view) {
        super.attach(view);
        this.subscribeCountdownEvents();
    }

}
