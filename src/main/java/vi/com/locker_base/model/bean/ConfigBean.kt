/*
 * Serializable settings with defaults: which access methods are enabled, display names in Chinese
 * and English, language switches, and light, repeat and door flags.
 */
package vi.com.locker_base.model.bean

import java.io.Serializable

class ConfigBean : Serializable {
    var isQrCode = false
    var isUsePwd = true
    var isUseCard = true
    var isLocker = true //  true:locker  false:guilding
    var pwdLength = 6
    var isUseFace = false
    var isUseHotelCard = false

    var isWash = false
    var isMeal = false
    var enName: String? = "Welcome to use Acme luggage storage system."
    var zhName: String? = "欢 迎 使 用 艾 克 美 酒 店 行 李 寄 存 系 统"
    var phone: String? = null
    var enNameLocker: String? = "Main Locker"
    var zhNameLocker: String? = "1号柜"

    var useLanguageZh = true
    var useLanguageEn = true
    var useLanguageDe = false

    var lightStatus = 0
    var repeatStatus = 0
    /**
     * The default 0 means the door is not opened.
     */
    var doorStatus = 0 // 0:don't open;1.open door
}
