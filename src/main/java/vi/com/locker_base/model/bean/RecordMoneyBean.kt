/*
 * Serializable income summary holding total money, limitMoney, and free and charged use counts,
 * all starting at zero.
 */
package vi.com.locker_base.model.bean

import java.io.Serializable

class RecordMoneyBean : Serializable {
    var totalMoney = 0//所有收入
    var limitMoney = 0
    var freeCount = 0//免费次数
    var patCount = 0//收费次数
}
