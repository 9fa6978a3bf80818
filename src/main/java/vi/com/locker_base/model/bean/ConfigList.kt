/*
 * Serializable pricing entry pairing a size code with unit and maximum charge.
 */
package vi.com.locker_base.model.bean

import java.io.Serializable

class ConfigList : Serializable {
    //    令牌头尺寸1固定2小2中2大3外形6小3中2大
    var size = 0
    var chargeUnitPrice = 0 //单位计费
    var maxPrice = 0 //最大计费
}
