/*
 * Plain serializable holder for money totals and order counts; it is not a Realm object.
 */
package vi.com.locker.model.bean

import java.io.Serializable

class RecordMoneyBean : Serializable{


    //总金额
    var totalMoney : Int = 0

    //总共产生现金订单数量
    var patCount : Int = 0

    //总共产生免费订单的数量
    var freeCount : Int = 0

    //限制金额
    var limitMoney : Int = 0
}
