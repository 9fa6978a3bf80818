/*
 * Default serial device paths and baud rates for the lock port and the card reader port.
 */
package vi.com.locker_base.model.bean

import java.io.Serializable

class OutBean : Serializable {

    var lockerCK: String? = "/dev/ttyS2"//锁口的串口号
    var lockerBtl = 19200//锁口的波特率
    var cardCK: String? = "/dev/ttyS0"//刷卡口的串口号
    var cardBtl = 9600//刷卡口的波特率
}
