package app.protocol

/**
 * The card reader's framed reply, as ApduUtilsKt hands it over without its trailing ETX ("03"):
 * DLE STX ("1002"), a two-byte length ("000A"), then that many bytes, the status ("9000" or
 * "0900") first. A frame is valid when it is whole hex bytes and its length field counts the
 * bytes that follow it. The frame names no checksum, so none is checked.
 */
object FrameValidator {
    private const val DLE_STX = "1002"

    fun isValid(hex: String): Boolean {
        if (hex.length < 8 || hex.length % 2 != 0 || !hex.startsWith(DLE_STX)) {
            return false
        }
        if (hex.any { Character.digit(it, 16) < 0 }) {
            return false
        }
        return hex.substring(4, 8).toInt(16) == hex.length / 2 - 4
    }
}
