/*
 * Checks an incoming CNT command against this device's client id and returns the first error
 * message, or null when the command passes. The checks run in a fixed order (cmd, client_id,
 * checkStatus, ts, sn), so a command with several problems reports only the earliest one. dedupKey
 * gives the same string for commands that match in all five fields.
 */
package vi.com.locker.model.bean

object CntCommandRules {
    const val CMD = "CNT"
    const val STATUS_EXIT = 0
    const val STATUS_ENTER = 1

    const val ERROR_CMD_INVALID = "cmd 必须精确等于 CNT"
    const val ERROR_SN_MISSING = "sn 缺失"
    const val ERROR_CLIENT_ID_MISMATCH = "client_id 与本机 IMEI 不一致"
    const val ERROR_TIMESTAMP_INVALID = "ts 缺失或无效"
    const val ERROR_STATUS_INVALID = "checkStatus 必须为 0 或 1"

    fun validate(command: MqttBean.CntCommand, expectedClientId: String): String? {
        if (command.cmd != CMD) return ERROR_CMD_INVALID
        // A blank expected id rejects every command.
        if (expectedClientId.isBlank() || command.client_id != expectedClientId) {
            return ERROR_CLIENT_ID_MISMATCH
        }
        if (command.checkStatus != STATUS_EXIT && command.checkStatus != STATUS_ENTER) {
            return ERROR_STATUS_INVALID
        }
        // A null ts counts as 0 and fails.
        if ((command.ts ?: 0L) <= 0L) return ERROR_TIMESTAMP_INVALID
        if (command.sn.isNullOrBlank()) return ERROR_SN_MISSING
        return null
    }

    fun dedupKey(command: MqttBean.CntCommand): String {
        // A null field becomes the text "null" in the joined key.
        return listOf(
            command.client_id,
            command.cmd,
            command.checkStatus,
            command.ts,
            command.sn,
        ).joinToString("|")
    }
}
