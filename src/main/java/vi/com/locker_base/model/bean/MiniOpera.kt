package vi.com.locker_base.model.bean

class MiniOpera {
    /**
     * Defaults to 0, which is neither storage nor retrieval until set.
     */
    var type = 0 // 1 储物 2 取物
    var sn // 订单 sn
        : String? = null
    var code: String? = null
    var size = 0 // 格口号
}
