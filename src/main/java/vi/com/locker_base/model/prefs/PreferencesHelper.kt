package vi.com.locker_base.model.prefs

import vi.com.locker_base.model.bean.ConfigBean
import vi.com.locker_base.model.bean.DeviceInfo
import vi.com.locker_base.model.bean.NetSetBean
import vi.com.locker_base.model.bean.OutBean
import vi.com.locker_base.model.bean.PriceBean
import vi.com.locker_base.model.bean.RecordMoneyBean

/**
 * Key-value storage for app settings. Getters return nullable types, so callers must handle null
 * even where an implementation supplies defaults.
 */
interface PreferencesHelper {
    fun getDefaultLanguage(): Int
    fun setDefaultLanguage(value: Int)
    fun getDevice(): DeviceInfo?
    fun setDevice(deviceBean: DeviceInfo?)
    fun getOutBean(): OutBean?
    fun setOutBean(outBean: OutBean?)
    fun getRecordMoney(): RecordMoneyBean?
    fun setRecordMoney(recordMoney: RecordMoneyBean?)
    fun getConfigBean(): ConfigBean?
    fun setConfigBean(configBean: ConfigBean?)

    fun getPrice(): PriceBean?
    fun setPrice(price: PriceBean?)

    fun getNetSet(): NetSetBean?
    fun setNetSet(netSet: NetSetBean?)

}
