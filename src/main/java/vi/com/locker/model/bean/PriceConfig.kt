/*
 * Serializable price settings whose per-size entries sit in configList, which stays null until
 * assigned.
 */
package vi.com.locker.model.bean

import java.io.Serializable

class PriceConfig : Serializable {
    var type: Int = 0
    var payType: Int = 0
    var beginTime: Int = 0
    var beginPrice: Int = 0
    var configList: List<ConfigList>? = null
}
