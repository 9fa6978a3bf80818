/*
 * Serializable hardware settings: two serial device paths with numeric rates, plus a boolean mode
 * flag defaulting off.
 */
package vi.com.locker.model.bean

import java.io.Serializable

class OutBean : Serializable {
    // hardware
    var lockerCK: String? = "/dev/ttyS2"
    var lockerBtl = 19200
    var cardCK: String? = "/dev/ttyS0"
    var cardBtl = 9600
    var noLowerMachineMode = false
}
