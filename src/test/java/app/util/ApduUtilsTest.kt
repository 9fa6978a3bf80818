package app.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import util.isSuccessResponse
import util.isValidCardResponse

/** The card reader's frame rules, through the Kotlin call forms the screens use. */
class ApduUtilsTest {
    private val card = "0102030405060708"

    @Test
    fun framedRepliesNeedAKnownStatusTheEtxAndAMatchingLength() {
        assertTrue("1002000A9000${card}03".isValidCardResponse())
        assertTrue("1002000A0900${card}03".isValidCardResponse())
        assertFalse("1002000A6A82${card}03".isValidCardResponse())   // other status
        assertFalse("1002000A9000${card}".isValidCardResponse())     // no ETX
        assertFalse("1002000A9000${card}0903".isValidCardResponse()) // a byte more than the length
        assertFalse("1002000A9000${card}0".isValidCardResponse())    // half a byte
        assertFalse("1002000A9000010203040506070G03".isValidCardResponse())
    }

    @Test
    fun nineByteFramesEndInTheXorOrTheByteSumOfTheFirstEight() {
        val bytes = "1122334455667788"
        assertTrue("${bytes}88".isValidCardResponse())  // XOR
        assertTrue("${bytes}64".isValidCardResponse())  // sum 0x264, low byte
        assertFalse("${bytes}00".isValidCardResponse())
        assertFalse(bytes.isValidCardResponse())
    }

    @Test
    fun successIsStatus0400AtHexCharsEightToEleven() {
        assertTrue("1002000A0400${card}03".isSuccessResponse())
        assertFalse("1002000A9000${card}03".isSuccessResponse())
    }
}
