/*
 * Declares the settings that are read and written as properties: a language int and six nullable
 * objects. ImplPreferencesHelper backs them with SharedPreferences and JSON, so assigning a
 * property saves it.
 */
package vi.com.locker_base.model.prefs

import vi.com.locker_base.model.bean.ConfigBean
import vi.com.locker_base.model.bean.DeviceInfo
import vi.com.locker_base.model.bean.NetSetBean
import vi.com.locker_base.model.bean.OutBean
import vi.com.locker_base.model.bean.PriceBean
import vi.com.locker_base.model.bean.RecordMoneyBean

interface PreferencesHelper {
    var defaultLanguage: Int
    var device: DeviceInfo?
    var outBean: OutBean?
    var recordMoney: RecordMoneyBean?
    var configBean: ConfigBean?

    var price: PriceBean?

    var netSet: NetSetBean?

}
