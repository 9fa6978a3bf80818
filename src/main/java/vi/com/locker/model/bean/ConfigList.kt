/*
 * Serializable pricing entry holding a size, a unit charge and a fee cap.
 */
package vi.com.locker.model.bean

import java.io.Serializable

class ConfigList : Serializable {


    /** 占用时间多长（单位）费用控制  */
    var chargeUnitPrice = 0

    /** 柜子类型大小  */
    var size = 0

    /** 费用封顶  */
    var maxPrice = 0

}
