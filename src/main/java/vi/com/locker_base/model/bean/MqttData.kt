/*
 * Builds the signed JSON payloads the locker sends over MQTT, with one builder per command code.
 * Each builder fills a fresh HashMap with a cmd code, the DeviceSession client id (an empty string
 * when absent) and its own fields. It then passes the map to addSign, which appends a seconds
 * time_stamp and an MD5 sign, and Gson turns the result into a string. The builders share no state
 * and can be called in any order; only getCDS reads outside data, taking box rows from the
 * LockerRepository held by Koin. The map is a HashMap, so key order in the JSON output is not
 * fixed.
 */
package vi.com.locker_base.model.bean

import com.google.gson.Gson
import org.koin.core.context.GlobalContext
import app.config.AppConfig
import device.DeviceSession
import app.rx.DateUtil
import app.rx.Md5Util
import app.rx.RandomUtil
import app.data.LockerRepository

object MqttData {

    /**
     * 添加time_stamp,sign
     */
    private fun addSign(map: MutableMap<String, Any>): Map<String, Any> {
        // time_stamp 当前时间戳，单位是秒
        val currentTimeStamp: String = (DateUtil.currentMillis() / 1000).toString()
        // The value is whole seconds, e.g. 12,345,678 ms gives "12345"; it is read once and reused
        // in the sign below, so the field and the sign always agree.
        map["time_stamp"] = currentTimeStamp
        //sign
        val clientId = DeviceSession.getClientId()
        //加密秘钥
        val signKey = "SIGN_KEY_PLACEHOLDER"
        // The digest input is client id, key and time stamp joined in that order with no
        // separator, so a checker must rebuild it the same way; a null client id enters it as the
        // text "null" through Kotlin string templates.
        val sign = Md5Util.md5("$clientId$signKey$currentTimeStamp")
        // An empty sign is sent when Md5Util returns null.
        map["sign"] = sign ?: ""
        // Returns the same map it was given, now mutated; time_stamp and sign are written last, so
        // they replace any field already under those keys.
        return map
    }

    /**
     * cbo设备下发命令，指定开锁
     * @param boxId 箱门id
     */
    fun getCBO(boxId: Int?, use_method: Int): String {
        val map = HashMap<String, Any>()
        //命令 用来标识报文的用途
        map["cmd"] = "cbo"
        //设备的唯一标识
        map["client_id"] = DeviceSession.getClientId() ?: ""
        // A null box id is sent as 0.
        map["box_id"] = boxId ?: 0
        map["use_method"] = use_method
        return Gson().toJson(addSign(map))
    }

    /**
     * crr 刷卡反馈
     */
    fun getCrr(type: Int, code: String, box_id: Int, err: Int, sn: String?): String {
        val map = HashMap<String, Any>()
        map["cmd"] = "crr"
        //设备的唯一标识
        map["client_id"] = DeviceSession.getClientId() ?: ""
        map["type"] = type
        map["code"] = code
        map["box_id"] = box_id
        map["err"] = err
        // A null sn is sent as an empty string; type, code, box_id and err pass through unchanged.
        map["sn"] = sn ?: ""
        return Gson().toJson(addSign(map))
    }

    /**
     * cp1 调试程序上报
     */
    fun getCP1(price: Int, boxID: Int): String {
        val map = HashMap<String, Any>()
        //命令 用来标识报文的用途
        map["cmd"] = "cp1"
        //设备的唯一标识
        map["client_id"] = DeviceSession.getClientId() ?: ""
        map["box_id"] = boxID
        map["price"] = price
        return Gson().toJson(addSign(map))
    }

    /**
     * cp4 取回箱子
     */
    fun getCP4(order_id: String?, boxID: Int): String {
        val map = HashMap<String, Any>()
        //命令 用来标识报文的用途
        map["cmd"] = "cp4"
        //设备的唯一标识
        map["client_id"] = DeviceSession.getClientId() ?: ""
        map["box_id"] = boxID
        map["order_id"] = order_id ?: ""
        // open_result is fixed at 1 in this payload whatever the caller passes.
        map["open_result"] = 1
        return Gson().toJson(addSign(map))
    }

    /**
     * crt 工控机设备心跳包
     */
    fun getHeart(mac: String, net: String, strength: Int): String {
        val map = HashMap<String, Any>()
        //命令 用来标识报文的用途
        map["cmd"] = "crt"
        //设备的唯一标识
        map["client_id"] = DeviceSession.getClientId() ?: ""
        map["mac"] = mac
        map["net"] = net
        map["strength"] = strength
        return Gson().toJson(addSign(map))
    }

    /**
     * 上报设备信息
     */
    fun getDeviceInfo(): String {
        val map = HashMap<String, Any>()
        //命令 用来标识报文的用途
        map["cmd"] = "cri"
        //设备的唯一标识
        map["client_id"] = DeviceSession.getClientId() ?: ""
        return Gson().toJson(addSign(map))
    }

    /**
     * cds 上报收纳柜信息
     */
    fun getCDS(): String {
        // The repository is looked up from Koin's global context on every call, so Koin must
        // already be started or the lookup throws.
        val lockerRepository: LockerRepository = GlobalContext.get().get()
        // The available count comes from the repository with a null first argument and the
        // configured box type, while box_num below counts every row returned by getAllBoxes, so
        // the two numbers can differ.
        val boxAvailable = lockerRepository.countAvailableBoxes(null, AppConfig.boxType)
        val boxes = lockerRepository.getAllBoxes()
        var doorStatus = ""
        var infrStatus = ""
        var useStatus = ""
        var lockedStatus = ""
        var boxSize = ""

        //把箱子的状态通过,拼接起来
        boxes.forEach {
            // Each status string gains one comma-terminated entry per box in repository order,
            // e.g. door states 1 then 0 give "1,0,"; an empty box list leaves every string empty
            // and box_num at 0.
            doorStatus = doorStatus + "${it.doorStatus},"
            infrStatus = "" + infrStatus
            // isUse true is written as 1 and false as 0, so a used box followed by a free one
            // gives "1,0,".
            useStatus = useStatus + "${if (it.isUse) "1," else "0,"}"
            lockedStatus = lockedStatus + "${it.lockStatus},"
            // Size codes here are SMALL 1, MIDDLE 2, BIG 3 and LOCK 10, and any other value is 0.
            boxSize = boxSize + when (it.size) {
                "SMALL" -> "1,"
                "MIDDLE" -> "2,"
                "BIG" -> "3,"
                "LOCK" -> "10,"
                else -> "0,"
            }
        }
        val map = HashMap<String, Any>()
        //命令 用来标识报文的用途
        map["cmd"] = "cds"
        //设备的唯一标识
        map["client_id"] = DeviceSession.getClientId() ?: ""
        map["err"] = 0
        map["box_num"] = boxes.size
        map["box_available"] = boxAvailable
        map["door"] = doorStatus
        map["infr"] = infrStatus
        map["used"] = useStatus
        map["locked"] = lockedStatus
        map["size"] = boxSize
        return Gson().toJson(addSign(map))
    }

    /**
     * cgw 上报数据
     */
    fun getCGW(
        type: Int,
        sn: String?,
        data: List<Map<String, Any>>
    ): String {
        val map = HashMap<String, Any>()
        //命令 用来标识报文的用途
        map["cmd"] = "cgw"
        //设备的唯一标识
        map["client_id"] = DeviceSession.getClientId() ?: ""
        map["sn"] = sn ?: ""
        map["type"] = type
        // Gson writes the list of maps as a JSON array of objects inside the payload.
        map["data"] = data
        return Gson().toJson(addSign(map))
    }

    /**
     * ceb 用户进行扫码，并上传扫码的内容
     */
    fun getCEB(name: String, pwd: String): String {
        val map = HashMap<String, Any>()
        //命令 用来标识报文的用途
        map["cmd"] = "ceb"
        //设备的唯一标识
        map["client_id"] = DeviceSession.getClientId() ?: ""
        // The two values are joined with a dash, e.g. name "a" and pwd "123" give "a-123".
        map["pwd"] = name + "-" + pwd//name-pwd
        return Gson().toJson(addSign(map))
    }

    /**
     * cad 上报存取记录
     */
    fun getCAD(
        orderId: String?,
        boxId: Int?,
        boxSize: String?,
        use_method: Int,
        useTime: Int?,
        fee: Int?,
        pay_method: Int,
        open_type: Int,
        code: String?
    ): String {
        val map = HashMap<String, Any>()
        //命令 用来标识报文的用途
        map["cmd"] = "cad"
        //设备的唯一标识
        map["client_id"] = DeviceSession.getClientId() ?: ""
        map["order_id"] = orderId ?: ""
        map["box_id"] = boxId ?: 0
        // Size codes here are SMALL 1, MIDDLE 2, BIG 3 and LOCK 4, with null or any other value
        // sent as 0.
        val boxSizeInt = when (boxSize) {
            "SMALL" -> 1
            "MIDDLE" -> 2
            "BIG" -> 3
            "LOCK" -> 4
            else -> 0
        }
        map["box_size"] = boxSizeInt
        map["use_method"] = use_method
        map["use_time"] = useTime ?: 0
        map["fee"] = fee ?: 0
        // real_fee carries the same value as fee, and both are 0 when fee is null.
        map["real_fee"] = fee ?: 0
        map["pay_method"] = pay_method
        map["open_type"] = open_type
        map["code"] = code ?: ""
        // A new random sn is drawn on each call, so building the same record twice yields two
        // different sn values.
        map["sn"] = RandomUtil.randomNumber()
        return Gson().toJson(addSign(map))
    }

    /**
     * bcc 上报价格配置
     */
    fun uploadPrice(priceBean: PriceBean?): String {
        val map = HashMap<String, Any>()
        //命令 用来标识报文的用途
        map["cmd"] = "bcc"
        //设备的唯一标识
        map["client_id"] = DeviceSession.getClientId() ?: ""
        // With a null priceBean, type, beginTime, beginPrice and every tier price and cap are sent
        // as 0.
        map["type"] = priceBean?.timeType ?: 0
        map["beginTime"] = priceBean?.beginTime ?: 0
        map["beginPrice"] = priceBean?.beginPrice ?: 0
        // The four tiers go in fixed order, size 1 small, 2 middle, 3 big and 4 lock, each taking
        // its cap from the matching Max field and its unit price from the matching Price field.
        val configList = arrayListOf<ConfigList>().apply {
            add(
                ConfigList().apply {
                    this.size = 1
                    this.maxPrice = priceBean?.smallMax ?: 0
                    this.chargeUnitPrice = priceBean?.smallPrice ?: 0
                }
            )
            add(
                ConfigList().apply {
                    this.size = 2
                    this.maxPrice = priceBean?.midMax ?: 0
                    this.chargeUnitPrice = priceBean?.midPrice ?: 0
                }
            )
            add(
                ConfigList().apply {
                    this.size = 3
                    this.maxPrice = priceBean?.bigMax ?: 0
                    this.chargeUnitPrice = priceBean?.bigPrice ?: 0
                }
            )
            add(
                ConfigList().apply {
                    this.size = 4
                    this.maxPrice = priceBean?.lockMax ?: 0
                    this.chargeUnitPrice = priceBean?.lockPrice ?: 0
                }
            )
        }
        map["configList"] = configList
        return Gson().toJson(addSign(map))
    }

    /**
     * cpr 应答
     */
    fun backSPR(): String {
        val map = HashMap<String, Any>()
        //命令 用来标识报文的用途
        map["cmd"] = "cpr"
        //设备的唯一标识
        map["client_id"] = DeviceSession.getClientId() ?: ""
        map["massage"] = "info"
        // This reply has fixed contents, err 0 and a constant message, and takes nothing from the
        // caller.
        map["err"] = 0
        return Gson().toJson(addSign(map))
    }
}
