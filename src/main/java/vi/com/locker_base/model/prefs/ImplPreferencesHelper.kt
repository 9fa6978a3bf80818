/*
 * Stores app settings in one private SharedPreferences file, each as an int or as a Gson JSON
 * string under its own key. Every object property follows the same pattern: the setter serializes
 * the value to JSON, or writes an empty string for null, and the getter treats an empty or missing
 * string as unset. When unset, device reads back as null, while outBean, recordMoney, configBean,
 * price and netSet each read back as a new default object. Writes go through apply(), which saves
 * to disk in the background, while reads see the in-memory values at once.
 */
package vi.com.locker_base.model.prefs

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.google.gson.Gson

import vi.com.locker_base.model.bean.ConfigBean
import vi.com.locker_base.model.bean.DeviceInfo
import vi.com.locker_base.model.bean.NetSetBean
import vi.com.locker_base.model.bean.OutBean
import vi.com.locker_base.model.bean.PriceBean
import vi.com.locker_base.model.bean.RecordMoneyBean

class ImplPreferencesHelper(context: Context) : PreferencesHelper {

    companion object {
        const val SHAREDPREFERENCES_NAME = "quanji_sp"
    }

    /**
     * Built from the application context so that a helper created from an Activity does not hold
     * on to that Activity; MODE_PRIVATE limits the file to this app.
     */
    private val mSPrefs: SharedPreferences =
            context.applicationContext.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)


    /**
     * Stored as a raw int under "local_language"; an unset key reads as 0.
     */
    override var defaultLanguage: Int
        get() {
        return mSPrefs.getInt("local_language", 0)
    }

        set(value) {
        mSPrefs.edit().putInt("local_language", value).apply()
    }

    /**
     * The service account's fixed password, set per device under "service_password"; the app holds
     * none, so with nothing set it is "" and matches no password typed.
     */
    val servicePassword: String
        get() = mSPrefs.getString("service_password", "") ?: ""

    /**
     * Unlike the other object properties, an unset device reads as null, so callers must handle a
     * missing device.
     */
    override var device: DeviceInfo?
        get() {
        val deviceStr = mSPrefs.getString("sp_device", "")
        deviceStr?.let {
            if (!TextUtils.isEmpty(it)) {
                // A new Gson is made on each read; stored text that is not valid JSON for
                // DeviceInfo makes fromJson throw instead of falling back to null.
                return Gson().fromJson(it, DeviceInfo::class.java)
            }
        }
        return null
    }

        set(deviceBean) {
        deviceBean?.let {
            val json = Gson().toJson(it)
            mSPrefs.edit().putString("sp_device", json).apply()
        } ?: run {
            // Null is stored as an empty string rather than by removing the key; the getter's
            // isEmpty check treats both cases the same way.
            mSPrefs.edit().putString("sp_device", "").apply()
        }
    }
    override var outBean: OutBean?
        get() {
        val outStr = mSPrefs.getString("sp_out", "")
        outStr?.let {
            if (!TextUtils.isEmpty(it)) {
                return Gson().fromJson(it, OutBean::class.java)
            }
        }
        // Empty or missing storage yields a fresh OutBean, which is not written back until the
        // setter is called.
        return OutBean()
    }
        set(outBean) {
        outBean?.let {
            val json = Gson().toJson(it)
            mSPrefs.edit().putString("sp_out", json).apply()
        } ?: run {
            mSPrefs.edit().putString("sp_out", "").apply()
        }
    }

    override var recordMoney: RecordMoneyBean?
        get() {
        val recordMoneyStr = mSPrefs.getString("sp_record_money", "")
        recordMoneyStr?.let {
            if (!TextUtils.isEmpty(it)) {
                return Gson().fromJson(it, RecordMoneyBean::class.java)
            }
        }
        return RecordMoneyBean()
    }

        set(recordMoney) {
        recordMoney?.let {
            val json = Gson().toJson(it)
            mSPrefs.edit().putString("sp_record_money", json).apply()
        } ?: run {
            mSPrefs.edit().putString("sp_record_money", "").apply()
        }
    }

    override var configBean: ConfigBean?
        get() {
        val configStr = mSPrefs.getString("sp_config", "")
        configStr?.let {
            if (!TextUtils.isEmpty(it)) {
                return Gson().fromJson(it, ConfigBean::class.java)
            }
        }
        return ConfigBean()
    }

        set(configBean) {
        configBean?.let {
            val json = Gson().toJson(it)
            mSPrefs.edit().putString("sp_config", json).apply()
        } ?: run {
            mSPrefs.edit().putString("sp_config", "").apply()
        }
    }


    override var price: PriceBean?
        get() {
        val priceStr = mSPrefs.getString("use_price", "")
        priceStr?.let {
            if (!TextUtils.isEmpty(it)) {
                return Gson().fromJson(it, PriceBean::class.java)
            }
        }
        return PriceBean()
    }

        set(price) {
        price?.let {
            val json = Gson().toJson(it)
            mSPrefs.edit().putString("use_price", json).apply()
        } ?: run {
            mSPrefs.edit().putString("use_price", "").apply()
        }
    }

    override var netSet: NetSetBean?
        get() {
        val netSetStr = mSPrefs.getString("net_set", "")
        netSetStr?.let {
            if (!TextUtils.isEmpty(it)) {
                return Gson().fromJson(it, NetSetBean::class.java)
            }
        }
        return NetSetBean()
    }

        set(netSet) {
        netSet?.let {
            val json = Gson().toJson(it)
            mSPrefs.edit().putString("net_set", json).apply()
        } ?: run {
            mSPrefs.edit().putString("net_set", "").apply()
        }
    }

}
