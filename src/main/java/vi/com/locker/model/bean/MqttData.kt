/*
 * Builds the signed JSON strings that the locker sends for each command code, such as box status,
 * orders, prices, network state and replies. Most builders fill a HashMap with a command code and
 * the client id, with nulls replaced by "" or 0. They then pass it through addSign and serialize
 * it with Gson. getHlinkCrr instead signs itself and keeps field order. Each call reads the client
 * id, clock and box data at that moment, so calls need no fixed order.
 */
package vi.com.locker.model.bean

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import l3.AppConfig
import u3.DateUtil
import u3.DeviceUtil
import u3.SignUtil
import vi.com.locker.app.App

object MqttData {

    /**
     * Shared by addSign and getHlinkCrr; it sits between the client id and the timestamp in every
     * signed string.
     */
    private const val SIGN_SECRET = "YOUR_SIGN_SECRET"

    /**
     * Mutates and returns the same map, adding a timestamp in whole seconds (now 12345678 ms gives
     * "12345") and a signature over clientId + secret + that timestamp.
     */
    private fun addSign(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
        val ts = (DateUtil.now() / 1000).toString()
        map["time_stamp"] = ts
        // A null result from SignUtil is sent as an empty sign rather than dropped.
        map["sign"] = SignUtil.sign(App.instance.clientId() + SIGN_SECRET + ts) ?: ""
        return map
    }

    /**
     * Sends the "cpr" command with a fixed "info" text under the key "massage" and err 0.
     */
    fun backSPR(): String {
        val hashMap = HashMap<String, Any?>().apply {
            put("cmd", "cpr")
            put("client_id", App.instance.clientId() ?: "")
            put("massage", "info")
            put("err", 0)
        }
        return Gson().toJson(addSign(hashMap))
    }

    /**
     * Null order id and code become "", and null box id, use time and fee become 0. The device
     * serial number is appended.
     */
    fun getCAD(orderId: String?, boxId: Int?, boxSize: String?, use_method: Int, useTime: Int?, fee: Int?, pay_method: Int, open_type: Int, code: String?): String {
        val hashMap = HashMap<String, Any?>().apply {
            put("cmd", "cad")
            put("client_id", App.instance.clientId() ?: "")
            put("order_id", orderId ?: "")
            put("box_id", boxId ?: 0)
            // The size names map to 1 to 4, and any other or null value maps to 0, e.g. "MIDDLE"
            // gives 2.
            put("box_size", when (boxSize) {
                "SMALL" -> 1
                "MIDDLE" -> 2
                "BIG" -> 3
                "LOCK" -> 4
                else -> 0
            })
            put("use_method", use_method);
            put("use_time", useTime ?: 0)
            put("fee", fee ?: 0)
            // real_fee always carries the same value as fee.
            put("real_fee", fee ?: 0)
            put("pay_method", pay_method)
            put("open_type", open_type)
            put("code", code ?: "")
            put("sn", DeviceUtil.sn())
        }
        return Gson().toJson(addSign(hashMap))
    }

    fun getCBO(boxId: Int?, use_method: Int): String {
        val hashMap = HashMap<String, Any?>().apply {
            put("cmd", "cbo")
            put("client_id", App.instance.clientId() ?: "")
            put("box_id", boxId ?: 0)
            put("use_method", use_method)
        }
        return Gson().toJson(addSign(hashMap))
    }

    /**
     * Reports every box in the order boxStore.boxes() returns them, as comma-terminated lists. For
     * example, door statuses 1 then 0 give "1,0,". box_num is the list length, and box_available
     * comes from availableCount for the configured box type.
     */
    fun getCDS(): String {
        val boxStore = App.instance.database().boxes().boxStore()
        val total = boxStore.availableCount(null, AppConfig.boxType())
        var door = ""
        var infr = ""
        var used = ""
        var locked = ""
        var size = ""
        val boxes = boxStore.boxes()
        val size1 = boxes.size
        boxes.forEach { bean ->
            door += bean.doorStatus.toString() + ","
            infr = "" + infr
            used += if (bean.isUse) "1," else "0,"
            locked += bean.lockStatus.toString() + ","
            // Here LOCK encodes as 10, not 4 as in getCAD and uploadPrice, so sizes SMALL, LOCK
            // give "1,10,".
            size += when (bean.size) {
                "SMALL" -> "1,"
                "MIDDLE" -> "2,"
                "BIG" -> "3,"
                "LOCK" -> "10,"
                else -> "0,"
            }
        }
        val hashMap = HashMap<String, Any?>().apply {
            put("cmd", "cds")
            put("client_id", App.instance.clientId() ?: "")
            put("err", 0)
            put("box_num", size1)
            put("box_available", total)
            put("door", door)
            put("infr", infr)
            put("used", used)
            put("locked", locked)
            put("size", size)
        }

        return Gson().toJson(addSign(hashMap))
    }

    fun getCEB(name: String, pwd: String): String {
        val hashMap = HashMap<String, Any?>().apply {
            put("cmd", "ceb")
            put("client_id", App.instance.clientId() ?: "")
            // Name and password are joined by a hyphen, so "a" and "b" are sent as "a-b".
            put("pwd", "$name-$pwd")
        }
        return Gson().toJson(addSign(hashMap))
    }

    fun getCP1(price: Int, boxID: Int): String {
        val hashMap = HashMap<String, Any?>().apply {
            put("cmd", "cp1")
            put("client_id", App.instance.clientId() ?: "")
            put("box_id", boxID)
            put("price", price)
        }
        return Gson().toJson(addSign(hashMap))
    }

    fun getCP4(order_id: String?, boxID: Int): String {
        val hashMap = HashMap<String, Any?>().apply {
            put("cmd", "cp4")
            put("client_id", App.instance.clientId() ?: "")
            put("box_id", boxID)
            put("order_id", order_id ?: "")
            // The open result is always reported as 1.
            put("open_result", 1)
        }
        return Gson().toJson(addSign(hashMap))
    }

    //获取设备信息
    fun getDeviceInfo(): String {
        val i = HashMap<String, Any?>().apply {
            put("cmd", "cri")
            put("client_id", App.instance.clientId() ?: "")
        }
        return Gson().toJson(addSign(i))
    }

    //网络信息
    fun getHeart(mac: String, net: String, strength: Int): String {
        val i = HashMap<String, Any?>().apply {
            put("cmd", "crt")
            put("client_id", App.instance.clientId() ?: "")
            put("mac", mac)
            put("net", net)
            put("strength", strength)
        }
        return Gson().toJson(addSign(i))
    }

    // Signed with the command's client id and a millisecond timestamp; nulls are serialized
    fun getHlinkCrr(command: MqttBean.HlinkCommand, boxId: Int?, err: Int, desc: String): String {
        // Milliseconds here, whereas addSign uses seconds.
        val ts = DateUtil.now().toString()
        val map = linkedMapOf<String, Any?>(
                "cmd" to "crr",
                "client_id" to command.client_id,
                "request_id" to command.request_id,
                "trade_order_id" to command.trade_order_id,
                "type" to command.type,
                "size" to command.size,
                "box_id" to boxId,
                "code" to command.code,
                "sn" to command.sn,
                "err" to err,
                "desc" to desc,
                "time_stamp" to ts,
                "sign" to (SignUtil.sign((command.client_id ?: "") + SIGN_SECRET + ts) ?: ""))
        // serializeNulls keeps null fields such as box_id as JSON null instead of omitting them,
        // and the linked map keeps keys in insertion order.
        return GsonBuilder().serializeNulls().create().toJson(map)
    }

    /**
     * 上传价格
     */
    fun uploadPrice(priceBean: PriceBean?): String {
        // A null priceBean yields all zeros. configList always has four entries with sizes 1 to 4,
        // holding the small, mid, big and lock max and unit prices in that order.
        val map = HashMap<String, Any?>().apply {
            this["cmd"] = "bcc"
            this["client_id"] = App.instance.clientId() ?: ""
            this["type"] = priceBean?.timeType ?: 0
            this["beginTime"] = priceBean?.beginTime ?: 0
            this["beginPrice"] = priceBean?.beginPrice ?: 0
            val list = ArrayList<ConfigList>()
            val configList1 = ConfigList()
            configList1.size = 1
            configList1.maxPrice = priceBean?.smallMax ?: 0
            configList1.chargeUnitPrice = priceBean?.smallPrice ?: 0
            list.add(configList1)
            val configList2 = ConfigList()
            configList2.size = 2
            configList2.maxPrice = priceBean?.midMax ?: 0
            configList2.chargeUnitPrice = priceBean?.midPrice ?: 0
            list.add(configList2)
            val configList3 = ConfigList()
            configList3.size = 3
            configList3.maxPrice = priceBean?.bigMax ?: 0
            configList3.chargeUnitPrice = priceBean?.bigPrice ?: 0
            list.add(configList3)
            val configList4 = ConfigList()
            configList4.size = 4
            configList4.maxPrice = priceBean?.lockMax ?: 0
            configList4.chargeUnitPrice = priceBean?.lockPrice ?: 0
            list.add(configList4)
            this["configList"] = list
        }
        return Gson().toJson(addSign(map))
    }

}
