/*
 * Checks an incoming hlink command field by field and maps numeric box sizes to names. validate
 * runs its checks in a fixed order and returns the description constant of the first one that
 * fails, so a command with several problems reports only the earliest. It returns null only when
 * every check passes. It calls toBoxSize to decide whether the size is acceptable.
 */
package vi.com.locker.model.bean

object HlinkCommandRules {

    /**
     * These are the only type values validate accepts. A store must carry a null box_id, and a
     * pickup must carry a positive one.
     */
    const val TYPE_STORE = 1
    const val TYPE_PICKUP = 2

    const val DESC_BOX_LOCKED = "box locked"
    const val DESC_BOX_NOT_FOUND = "box not found"
    const val DESC_BOX_NOT_OCCUPIED = "box not occupied"
    const val DESC_BOX_SIZE_MISMATCH = "box size mismatch"
    const val DESC_CLIENT_ID_MISMATCH = "client_id mismatch"
    const val DESC_CODE_INVALID = "code must be six digits"
    const val DESC_CODE_MISMATCH = "code mismatch"
    const val DESC_CODE_MISSING = "code missing"
    const val DESC_COMMAND_INVALID = "invalid command"
    const val DESC_DOOR_OPEN_FAILED = "door open failed"
    const val DESC_IDEMPOTENCY_FAILED = "idempotency persistence failed"
    const val DESC_NO_AVAILABLE_BOX = "no available box"
    const val DESC_STORE_BOX_ID_INVALID = "store box_id must be null"
    const val DESC_PICKUP_BOX_ID_INVALID = "pickup box_id invalid"
    const val DESC_OPEN_SUCCESS = "open success"
    const val DESC_REQUEST_ID_MISSING = "request_id missing"
    const val DESC_SIGN_MISSING = "sign missing"
    const val DESC_SIZE_INVALID = "size invalid"
    const val DESC_SN_MISSING = "sn missing"
    const val DESC_TIMESTAMP_MISSING = "time_stamp missing"
    const val DESC_TRADE_ORDER_ID_MISSING = "trade_order_id missing"
    const val DESC_TYPE_INVALID = "type invalid"

    /**
     * The pattern is anchored and counts ASCII digits, so "123456" passes while "12345", "1234567"
     * and "12a456" fail.
     */
    private val CODE_PATTERN = Regex("^[0-9]{6}$")

    /**
     * Any other value, including null, gives null, which validate reports as DESC_SIZE_INVALID;
     * for example 10 gives "LOCK" and 4 gives null.
     */
    fun toBoxSize(size: Int?): String? {
        return when (size) {
            1 -> "SMALL"
            2 -> "MIDDLE"
            3 -> "BIG"
            10 -> "LOCK"
            else -> null
        }
    }

    /**
     * Returns the description of the first failed check, or null when the command is valid.
     */
    fun validate(command: MqttBean.HlinkCommand, expectedClientId: String): String? {
        // The checks run from top to bottom, so reordering them changes which description a
        // command with several problems receives.
        if (command.cmd != "srr") return DESC_COMMAND_INVALID
        if (command.client_id != expectedClientId) return DESC_CLIENT_ID_MISMATCH
        if (command.request_id.isNullOrBlank()) return DESC_REQUEST_ID_MISSING
        if (command.trade_order_id.isNullOrBlank()) return DESC_TRADE_ORDER_ID_MISSING
        if (command.type != TYPE_STORE && command.type != TYPE_PICKUP) return DESC_TYPE_INVALID
        if (toBoxSize(command.size) == null) return DESC_SIZE_INVALID
        // Only null is accepted for a store, so a box_id of 0 still fails here.
        if (command.type == TYPE_STORE && command.box_id != null) return DESC_STORE_BOX_ID_INVALID
        // A null box_id counts as 0, so null, 0 and -1 all give DESC_PICKUP_BOX_ID_INVALID for a
        // pickup.
        if (command.type == TYPE_PICKUP && (command.box_id ?: 0) <= 0) return DESC_PICKUP_BOX_ID_INVALID
        if (command.code.isNullOrBlank()) return DESC_CODE_MISSING
        // The !! cannot throw, because the blank check above has already returned for a null code.
        if (!CODE_PATTERN.matches(command.code!!)) return DESC_CODE_INVALID
        if (command.sn.isNullOrBlank()) return DESC_SN_MISSING
        if (command.time_stamp.isNullOrBlank()) return DESC_TIMESTAMP_MISSING
        if (command.sign.isNullOrBlank()) return DESC_SIGN_MISSING
        return null
    }
}
