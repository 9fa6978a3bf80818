/*
 * Serializable holder of locker display and unlock settings, with defaults applied when it is
 * constructed: password and card unlocking on, both Chinese and English on, 6-character passwords,
 * and no QR login, hotel card or washing. It only stores values and has no logic of its own.
 */
package vi.com.locker.model.bean

import java.io.Serializable

class ConfigBean : Serializable {

    /** 是否开启二维码扫码登录  */
    var isQrCode = false

    /** 登录页底部展示“本宣传图”  */
    var isMeal = false

    /** 监听柜门  */
    var doorStatus = 0

    /** 是否启用密码开锁  */
    var isUsePwd = true

    /** 是否启用卡开锁  */
    var isUseCard = true

    /** 是否启用  */
    var isLocker = true

    /** 使用中文  */
    var useLanguageZh = true

    /** 使用英文  */
    var useLanguageEn = true

    /** 可用密码长度  */
    var pwdLength = 6

    /** 是否是开灯模式  */
    var lightStatus = 0

    /** 英文欢迎语  */
    var enName: String? = "Welcome to use Acme luggage storage system."

    /** 中文欢迎语  */
    var zhName: String? = "欢 迎 使 用 艾 克 米 酒 店 行 李 寄 存 系 统"

    /** 柜子名称  */
    var zhNameLocker: String? = "1号柜"

    /** 柜子名称英文  */
    var enNameLocker: String? = "Main Locker"

    /** 是否使用酒店房卡  */
    var isUseHotelCard = false

    /** 重复使用柜子  */
    var repeatStatus = 0

    /** 是否:洗衣开关  */
    var isWash = false

    /** 是否默认:英文  */
    var useLanguageDe = false

    /** 手机验证电话;  */
    var phone: String? = null

}
