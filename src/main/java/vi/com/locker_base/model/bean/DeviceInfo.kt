/*
 * Plain holder for a device's tel string and qr string, both nullable.
 */
package vi.com.locker_base.model.bean

class DeviceInfo {
    var tel: String? = null
    var qr: String? = null

}
