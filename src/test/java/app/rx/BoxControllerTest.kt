/*
 * Drives BoxController against the LockBoardSerial singleton opened on a PtyPair and the
 * Koin-built repository. Each test stores boxes, calls the controller, then reads both the JSON
 * commands that reached the pty's far end and the boxes and records saved after a flush.
 * lightStatus starts at 1, so LED commands are written unless a test turns it off. tearDown
 * releases the port before closing the pty.
 */
package app.rx

import android.app.Application
import app.TestApp
import app.config.AppConfig
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import serial.PtyPair
import serial.LockBoardSerial
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_base.model.bean.ConfigBean

/** Opening boxes: the lock board is played from the far end of a pseudo-terminal pair. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoxControllerTest {
    private lateinit var board: PtyPair
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestApp.start()
        board = PtyPair()
        assertEquals(0, LockBoardSerial.getInstance().open(board.port, 19200))
        TestApp.prefs.configBean = ConfigBean().apply { lightStatus = 1 }
    }

    @After
    fun tearDown() {
        LockBoardSerial.getInstance().release()
        board.close()
        TestApp.stop()
    }

    /**
     * A box given a code is stored as in use, with doorStatus 1 and the default func; lock
     * defaults to 0.
     */
    private fun box(id: Int, gui: Int, openId: Int, lock: Int = 0, code: String? = null) = BoxBean().apply {
        this.id = id; guiNum = gui; openID = openId; lockStatus = lock; doorStatus = 1
        size = "SMALL"; func = AppConfig.funcDefault(); keyNum = code; isUse = code != null
    }

    private fun stored(vararg boxes: BoxBean) {
        TestApp.repo.addBoxes(boxes.toList())
        TestApp.flush()
    }

    /**
     * Flushes first because the controller's writes go through the repository's executor; single
     * fails unless exactly one box has the id.
     */
    private fun saved(id: Int): BoxBean {
        TestApp.flush()
        return TestApp.repo.allBoxes.single { it.id == id }
    }

    /**
     * Expected commands are parsed JSON, so they compare as values with what PtyPair.commands
     * parsed, not as text.
     */
    private fun open(gui: Int, box: Int) = JsonParser.parseString("""{"cmd":"open","SubPCB":$gui,"box":$box}""")
    private fun led(gui: Int, box: Int, on: Int) =
        JsonParser.parseString("""{"cmd":"led","SubPCB":$gui,"box":$box,"status":$on}""")

    /**
     * Takes the next activity the app started and returns the BoxBean id from its it_data extra,
     * or null if there is none.
     */
    private fun shownBoxId(): Int? {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("vi.com.locker.ui.main.TipsBoxActivity", intent.component!!.className)
        return (intent.getSerializableExtra("it_data") as BoxBean?)?.id
    }

    @Test
    fun storingByAppMarksTheBoxUsedOpensAndLightsItAndRecordsTheCode() {
        // Made without a code, so the box starts free; keyNum is set afterwards, leaving isUse
        // false until recordOpen marks it.
        val box = box(5, 2, 3).apply { keyNum = "1234" }
        stored(box)

        BoxController.recordOpen(box, "1234", BoxRecorder.userGuest, BoxRecorder.openByApp)

        assertEquals(listOf(open(2, 3), led(2, 3, 1)), board.commands())
        assertTrue(saved(5).isUse)
        val record = TestApp.repo.allRecords.single()
        assertEquals(5, record.boxNum)
        assertEquals("1234", record.userName)
        assertEquals(BoxRecorder.openByApp, record.openType)
    }

    @Test
    fun takingOutByCodeEmptiesAndOpensTheBoxUnlessTheCodeIsUnknownOrTheBoxLocked() {
        stored(box(1, 1, 1, code = "1111"), box(2, 1, 2, lock = 1, code = "2222"))

        // An unknown or empty code gives -1 and a locked box -2; neither writes to the board,
        // since the command list holds only box 1's.
        assertEquals(-1, BoxController.openBox(app, "9999", BoxRecorder.userGuest, BoxRecorder.openByApp))
        assertEquals(-1, BoxController.openBox(app, "", BoxRecorder.userGuest, BoxRecorder.openByApp))
        assertEquals(-2, BoxController.openBox(app, "2222", BoxRecorder.userGuest, BoxRecorder.openByApp))
        assertEquals(1, BoxController.openBox(app, "1111", BoxRecorder.userGuest, BoxRecorder.openByApp))

        assertEquals(listOf(open(1, 1), led(1, 1, 0)), board.commands())
        assertFalse(saved(1).isUse)
        assertEquals("", saved(1).keyNum)
        assertTrue(saved(2).isUse)
        assertEquals("1111", TestApp.repo.allRecords.single().userName)
        assertEquals(1, shownBoxId())
    }

    @Test
    fun theLedFollowsLightStatusAsItIsAtEachCall() {
        // The box is never stored, and the LED commands carry its board 1 and openID 4, not its id
        // 3.
        val box = box(3, 1, 4)
        BoxController.turnOnLed(box)
        BoxController.turnOffLed(box)
        assertEquals(listOf(led(1, 4, 1), led(1, 4, 0)), board.commands())

        // With lightStatus 0, turnOnLed writes nothing, while the open command still goes out.
        TestApp.prefs.configBean = ConfigBean().apply { lightStatus = 0 }
        BoxController.turnOnLed(box)
        BoxController.openBox(1, 4)
        assertEquals(listOf(open(1, 4)), board.commands())
    }

    @Test
    fun releasingEmptiesOpensDarkensAndRecordsTheBox() {
        val box = box(7, 2, 1, code = "4321")
        stored(box)

        BoxController.releaseBox(box, BoxRecorder.userVip, "SERVER")

        assertEquals(listOf(open(2, 1), led(2, 1, 0)), board.commands())
        assertFalse(saved(7).isUse)
        // Releasing also sets doorStatus to 0 and records the box under useOverdue with the given
        // name.
        assertEquals(0, saved(7).doorStatus)
        val record = TestApp.repo.allRecords.single()
        assertEquals(BoxRecorder.useOverdue, record.boxUseType)
        assertEquals("SERVER", record.userName)
    }

    @Test
    fun theWholeLockerResetsOpenOnlyUnlockedBoxes() {
        stored(box(1, 1, 1, code = "1"), box(2, 1, 2, lock = 1, code = "2"))

        // Only the unlocked box 1 is opened; its door is set to 0 but it stays in use, and locked
        // box 2 keeps door 1.
        BoxController.resetAllDoors()
        assertEquals(listOf(open(1, 1)), board.commands())
        assertEquals(0, saved(1).doorStatus)
        assertTrue(saved(1).isUse)
        assertEquals(1, saved(2).doorStatus)

        BoxController.resetAllBoxes()
        // Each commands() call consumes what it read, so this list holds only the second reset's
        // open of box 1.
        assertEquals(listOf(open(1, 1)), board.commands())
        assertFalse(saved(1).isUse)
        assertTrue(saved(2).isUse)
    }

    @Test
    fun aWashCardGetsAFreeLaundryBox() {
        // Box 4 has the second func and box 5 the default; startWash takes box 4, lights it and
        // shows it on TipsBoxActivity.
        stored(box(4, 1, 2).apply { func = AppConfig.funcSecond() }, box(5, 1, 3))

        BoxController.startWash(app)

        assertEquals(listOf(open(1, 2), led(1, 2, 1)), board.commands())
        assertTrue(saved(4).isUse)
        assertFalse(saved(5).isUse)
        assertEquals(4, shownBoxId())
    }
}
