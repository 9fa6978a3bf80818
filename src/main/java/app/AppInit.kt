package app

import android.app.Application

/**
 * The step App runs in attachBaseContext, before any other code. On the devices this build targets
 * (one dex file, API 21 and later) nothing has to be set up that early.
 */
object AppInit {
    @JvmStatic
    fun init(app: Application) {
    }
}
