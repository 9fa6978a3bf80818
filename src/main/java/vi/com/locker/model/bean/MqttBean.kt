/*
 * Groups plain nested holders with mutable public fields and no-argument constructors. Most fields
 * are nullable and start as null, so an unset field reads as null unless a 0 default is given.
 * HlinkCommand is the object that HlinkCommandRules.validate inspects.
 */
package vi.com.locker.model.bean

object MqttBean {

    class CntCommand {
        var sn: String? = null
        var ts: Long? = null
        var opName: String? = null
        var checkStatus: Int? = null
        var msg: String? = null
        var cmd: String? = null
        var client_id: String? = null
    }

    class CP2 {
        var order_id: String? = null
        var wx_qr: String? = null
        var zfb_qr: String? = null
        var cmd: String? = null
        var client_id: String? = null
    }

    class DeviceInfo {
        var tel: String? = null
        var qr: String? = null
    }

    class UploadBean {
        var url: String? = null
        /**
         * versionCode is non-null and defaults to 0.
         */
        var versionCode = 0
    }

    class SPR {
        /**
         * These fields default to 0 but remain nullable, so null can still be assigned.
         */
        var timeType: Int? = 0
        var payType: Int? = 0
        var beginTime: Int? = 0
        var beginPrice: Int? = 0
        var bigPrice: Int? = 0
        var bigMax: Int? = 0
        var midPrice: Int? = 0
        var midMax: Int? = 0
        var smallPrice: Int? = 0
        var smallMax: Int? = 0
    }

    class SRO {
        /**
         * box_id starts at 0, unlike HlinkCommand.box_id, which starts as null.
         */
        var box_id: Int? = 0
        var use_method: Int? = 0
    }

    class CP3 {
        var cmd: String? = null
        var client_id: String? = null
        var order_id: String? = null
        /**
         * These are non-null Ints defaulting to 0, so an unset value cannot be told apart from 0.
         */
        var pay_method = 0
        var pay_result = 0
        override fun toString(): String {
            return "CP3(" +
                    "cmd=" + cmd +
                    ", client_id=" + client_id +
                    ", order_id=" + order_id +
                    ", pay_method=" + pay_method +
                    ", pay_result=" + pay_result +
                    ")"
        }
    }

    class HlinkCommand {
        var cmd: String? = null
        var client_id: String? = null
        var request_id: String? = null
        var trade_order_id: String? = null
        var type: Int? = null
        var size: Int? = null
        var box_id: Int? = null
        var code: String? = null
        var sn: String? = null
        var time_stamp: String? = null
        var sign: String? = null
        /**
         * validate never reads desc or err.
         */
        var desc: String? = null
        var err: Int? = null
    }
}
