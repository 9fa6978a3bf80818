package app.presenter

import app.data.LockerRepository
import app.mvp.BasePresenter
import com.google.gson.Gson
import contract.CountdownStatusView
import contract.PayQrView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.rx.AppLogger
import app.rx.EventBus
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_base.model.bean.CP2
import vi.com.locker_base.model.bean.CP3
import vi.com.locker_base.model.bean.EventBean
import vi.com.locker_base.model.bean.EventEnum

/**
 * The scan and payment screens: boxes by code or free by size, a countdown, and for the payment
 * screen what the back-end sends over MQTT: the QR codes (cp2) and the payment result (cp3).
 */
class BoxPresenter(private val repository: LockerRepository) : BasePresenter<CountdownStatusView>() {
    override fun attach(view: CountdownStatusView) {
        super.attach(view)
        observeMqtt()
    }

    /** Subscribed at once (no subscribeOn), so no message that arrives after attach is missed. */
    private fun observeMqtt() {
        addDisposable(EventBus.observe(EventBean::class.java)
            .filter { it.eventId === EventEnum.MQTT_DATA }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onMqttData(it.tag, it.obj as String?) }, {
                // A message that cannot be read ends the stream: log it and observe anew.
                AppLogger.error("BoxPresenter", it.toString())
                observeMqtt()
            }))
    }

    private fun onMqttData(tag: String?, data: String?) {
        val payView = view as? PayQrView ?: return
        when (tag) {
            "cp2" -> payView.showQrCodes(Gson().fromJson(data, CP2::class.java))
            // Only a successful payment (pay_result 1) goes on; a failed one leaves the box shut.
            "cp3" -> Gson().fromJson(data, CP3::class.java)?.takeIf { it.pay_result == 1 }?.let { payView.onPaymentSuccess(it) }
        }
    }

    fun findBoxByKey(code: String): BoxBean? = repository.getBoxByKeyNum(code)

    fun findFreeBox(size: String, type: Int): BoxBean? = repository.pickAvailableBox(size, type)

    fun updateBox(box: BoxBean) = repository.addBox(box)

    /** Shows "Ns" each second from seconds down to 0, then ends the countdown. */
    fun startCountdown(seconds: Int) {
        addDisposable(Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .map { seconds - it.toInt() }
            .takeUntil { it <= 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { left ->
                view?.showStatus("${left}s")
                if (left <= 0) view?.onCountdownFinished()
            })
    }
}
