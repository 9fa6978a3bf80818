/*
 * Plain holder pairing a command, client id and order id with two QR strings.
 */
package vi.com.locker_base.model.bean

class CP2 {
    var cmd: String? = null
    var client_id: String? = null
    var order_id: String? = null
    var wx_qr: String? = null
    var zfb_qr: String? = null
}
