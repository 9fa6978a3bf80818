/*
 * Stateless helpers that read this app's package info, query running services and the top task
 * through ActivityManager, test whether a touch falls outside a view, and send the user to another
 * home-screen app. Each method takes a Context per call and keeps nothing between calls, so they
 * can be called in any order.
 */
package app.rx

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.MotionEvent
import android.view.View

import toast.MessageToaster

/**
 * APP软件工具类
 *
 */
object AppUtils {


    /**
     * Returns 0 when the package lookup throws.
     */
    fun getVersionCode(context: Context): Int {
        try {
            val manager = context.packageManager
            val info = manager.getPackageInfo(context.packageName, 0)
            return info.versionCode
        } catch (e: Exception) {
        }
        return 0
    }

    /**
     * Three outcomes: the version name, an empty string when the name is null or empty, or null
     * when the package lookup throws.
     */
    fun getVersionName(context: Context): String? {
        try {
            val manager = context.packageManager
            val info = manager.getPackageInfo(context.packageName, 0)
            return if (info.versionName != null && info.versionName!!.isNotEmpty()) {
                info.versionName
            } else {
                ""
            }
        } catch (e: Exception) {
        }
        return null
    }

    fun isServiceRunning(context: Context, serviceName: String): Boolean {
        var isInRunning = false
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service; the match compares the full class name
        // exactly and stops at the first hit.
        val runningServices = activityManager.getRunningServices(Int.MAX_VALUE)
        for (running in runningServices) {
            if (serviceName == running.service.className) {
                isInRunning = true
                break
            }
        }
        return isInRunning
    }

    /**
     * Edges are exclusive: with the view at left 100 and width 50, right is 150, so x = 150 counts
     * as outside. A null view returns false, meaning not outside.
     */
    fun isOutsideView(view: View?, event: MotionEvent): Boolean {
        view?.let {
            val location = intArrayOf(0, 0)
            it.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + it.height
            val right = left + it.width
            return if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                false
            } else {
                true
            }
        } ?: kotlin.run {
            return false
        }
    }


    /**
     * 是否前台Act窗口
     */

    fun isTopActivity(context: Context, clsName: String?): Boolean {
        // Only the first running task is read; index 0 and the !! calls throw if the list is
        // empty, topActivity is null or clsName is null, and contains makes this a substring
        // match.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfoList = am.getRunningTasks(1)
        val activity = runningTaskInfoList[0]
        val mCurrentClassName = activity.topActivity!!.className
        return mCurrentClassName.contains(clsName!!)
    }

    /*退出应用回到桌面*/
    fun returnToHome(context: Context) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val packageManager: PackageManager = context.packageManager
        val launcherInfos: List<ResolveInfo> = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in launcherInfos) {
            val activityInfo = resolveInfo.activityInfo
            val packageName = activityInfo.packageName
            val className = activityInfo.name
            // 寻找第三方Launcher组件
            if (packageName != context.packageName) {
                val startIntent = Intent()
                startIntent.component = ComponentName(packageName, className)
                startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                try {
                    context.startActivity(startIntent)
                    return
                } catch (e: Exception) {
                    MessageToaster.show(context, "打开失败：$e")
                }
            }
        }

        // Reached when no other launcher exists or every start attempt failed.
        MessageToaster.show(context, "操作失败")
    }

}
