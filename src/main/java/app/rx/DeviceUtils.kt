/*
 * Reads device facts: converts dp to pixels, gets the screen width, and builds a device identifier
 * by falling back from the IMEI to the ro.serialno property to the Android ID. Failures in each
 * identifier source become an empty string or null instead of being thrown.
 */
package app.rx

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 获取设备相关信息
 *
 */
object DeviceUtils {

    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
        // px.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * 获取设备唯一的 AndroidId
     */
    fun getAndroidId(context: Context): String {
        return Settings.System.getString(context.contentResolver, Settings.System.ANDROID_ID) ?: ""
    }

    /**
     * 1. 取IMEI
     * 2. 如果IMEI为空，取ro.serialno
     * 3. 如果IMEI为空，取AndroidID
     */
    fun getDeviceSerial(context: Context): String? {
        // All three sources are read up front even when the IMEI is present; the chosen value is
        // logged and a null becomes an empty string.
        var deviceSerial: String? = DeviceUtils.getImei(context)
        val serialProperty = DeviceUtils.getSerialProperty()
        val androidId = DeviceUtils.getAndroidId(context)
        if (TextUtils.isEmpty(deviceSerial)) {
            deviceSerial = serialProperty
        }
        if (TextUtils.isEmpty(deviceSerial)) {
            deviceSerial = androidId
        }
        AppLogger.error("Vii", "SN=$deviceSerial")
        return deviceSerial ?: ""
    }

    /**
     * 取设备的IMEI码
     * 需要<uses-permission android:name="android.permission.READ_PHONE_STATE" />权限
     */
    fun getImei(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            // Any exception from the lookup, such as a missing permission, yields an empty string.
            telephonyManager.deviceId ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 取设备的serialno码
     */
    fun getSerialProperty(): String? {
        try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val method = systemPropertiesClass.getMethod("get", String::class.java)
            // SystemProperties.get is static, so the receiver passed to invoke is ignored; a null
            // result fails the String cast and is caught, giving null.
            return method.invoke(systemPropertiesClass, "ro.serialno") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


    /**
     * 获取屏幕宽度，单位为px
     */
    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(display)
        return display.widthPixels
    }
}
