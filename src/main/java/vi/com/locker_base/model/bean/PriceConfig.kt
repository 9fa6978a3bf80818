/*
 * Serializable pricing scheme with charge type, pay type, start period and fee, plus the tier
 * list, which stays null until set.
 */
package vi.com.locker_base.model.bean

import java.io.Serializable

class PriceConfig : Serializable {
    var type: Int = 0 //计费方式
    var payType: Int = 0 // 付款方式
    var beginTime: Int = 0 //起始时长
    var beginPrice: Int = 0 //起始时长的费用
    var configList: List<ConfigList>? = null //分段计价
}
