package box

import android.app.Activity
import app.rx.BoxController
import vi.com.locker_base.model.bean.BoxBean

/**
 * The meal boxes: a delivery stores the meal under the PIN as a store does, and a pick-up takes it
 * out by that PIN as InputPwd does.
 */
object BoxOperator {
    @JvmStatic
    fun dropMeal(box: BoxBean, pin: String, userType: Int, openType: Int) {
        box.keyNum = pin
        box.password = pin
        BoxController.recordOpen(box, pin, userType, openType)
    }

    @JvmStatic
    fun pickUpMeal(activity: Activity, pin: String, userType: Int, openType: Int): Int =
        BoxOpener.openByCode(activity, pin, userType, openType)
}
