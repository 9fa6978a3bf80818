package box

import android.app.Activity
import app.rx.BoxController
import toast.MessageToaster
import vi.com.locker.R

/** Takes out what a code holds, through BoxController, and tells the user when it cannot. */
object BoxOpener {
    @JvmStatic
    fun openByCode(activity: Activity, code: String, userType: Int, openType: Int): Int {
        val result = BoxController.openBox(activity, code, userType, openType)
        when (result) {
            -1 -> MessageToaster.showWarning(activity, activity.getString(R.string.text_box_error2))
            -2 -> MessageToaster.showWarning(activity, activity.getString(R.string.text_box_lock_tip))
        }
        return result
    }
}
