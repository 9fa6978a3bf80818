/*
 * Holds a command for one order with its pay method and pay result codes. toString prints all five
 * fields.
 */
package vi.com.locker_base.model.bean

class CP3 {
    var cmd: String? = null
    var client_id: String? = null
    var order_id: String? = null
    var pay_method = 0 // 支付方式 1微信 2支付宝
    /**
     * Per the codes, the default 0 reads as a failed payment.
     */
    var pay_result = 0 // 支付0.失败 1.成功
    override fun toString(): String {
        return "CP3(" +
                "cmd=" + cmd +
                ", client_id=" + client_id +
                ", order_id=" + order_id +
                ", pay_method=" + pay_method +
                ", pay_result=" + pay_result + ")"
    }
}
