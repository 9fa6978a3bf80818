/*
 * Handles package install, replace and remove broadcasts by logging and toasting the affected
 * package name. The name is taken from the intent data URI. A replace broadcast for this app's own
 * package also relaunches LaunchActivity, so the app comes back after a self-update. Broadcasts
 * with any other action are ignored.
 */
package vi.com.locker.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import app.rx.AppLogger
import vi.com.locker.ui.main.LaunchActivity

class AppReceiver : BroadcastReceiver() {
    private val tag:String = AppReceiver::class.java.simpleName

    override fun onReceive(context: Context, intent: Intent) {
        if (TextUtils.equals(intent.action, Intent.ACTION_PACKAGE_ADDED)) {
            // 接收安装广播
            val packageName = intent.getData()!!.getSchemeSpecificPart()
            AppLogger.error(tag,"----安装成功----$packageName")
            Toast.makeText(context, "安装成功$packageName", Toast.LENGTH_LONG).show()
        } else if (TextUtils.equals(intent.action, Intent.ACTION_PACKAGE_REPLACED)) {
            // 接收替换广播
            val packageName = intent.getData()!!.getSchemeSpecificPart()
            AppLogger.error(tag,"----替换成功----$packageName")
            val pname = context.applicationContext.getPackageName()
            AppLogger.error(tag,"----当前包名----$pname")
            Toast.makeText(context, "替换成功$packageName", Toast.LENGTH_LONG).show()
            // Only a replacement of this app restarts it, and updates to other packages just
            // toast.
            if (pname == packageName) {
                // 如果是本应用 则直接重新启动
                val launchIntent = Intent(context,LaunchActivity::class.java)
                // MAIN plus LAUNCHER make the start look like a launch from the home screen.
                launchIntent.setAction("android.intent.action.MAIN")
                launchIntent.addCategory("android.intent.category.LAUNCHER")
                // NEW_TASK is required because a BroadcastReceiver context has no activity task to
                // start into.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(launchIntent)
            }

        } else if (TextUtils.equals(intent.action, Intent.ACTION_PACKAGE_REMOVED)) {
            // 接收卸载广播
            val packageName = intent.getData()!!.getSchemeSpecificPart()
            AppLogger.error(tag,"----卸载成功----$packageName")
            Toast.makeText(context, "卸载成功$packageName", Toast.LENGTH_LONG).show()
        }
    }
}
