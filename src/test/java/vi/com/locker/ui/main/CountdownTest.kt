/*
 * Steps each customer screen's countdown on an RxJava TestScheduler that is installed as the
 * computation scheduler, so virtual seconds replace real waiting. The Before hook swaps the
 * schedulers before any screen is built. The After hook resets RxJava's plugins so later tests get
 * the normal schedulers back. For each screen the loop checks the second before the limit and the
 * limit itself, then checks that the shown count never goes negative.
 */
package vi.com.locker.ui.main

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vi.com.locker.ui.meal.InputPhoneActivity
import vi.com.locker.ui.meal.MealActivity
import vi.com.locker.R
import vi.com.locker_set.SetTestBase

/** Each customer screen closes itself when its presenter's countdown runs out, at zero. */
@RunWith(RobolectricTestRunner::class)
class CountdownTest : SetTestBase() {
    /**
     * Virtual clock that moves only when advanceTimeBy is called; it keeps its time across loop
     * rounds, so each screen's countdown starts from wherever the previous screen left it.
     */
    private val clock = TestScheduler()

    @Before
    fun useTestClock() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Trampoline runs IO work on the thread that subscribes, so it cannot fall behind the
        // stepped clock on some background thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetClock() = RxJavaPlugins.reset()

    @Test
    fun everyScreenClosesWhenItsTimeIsUp() {
        // Pairs each screen with its limit in seconds; ReadCardActivity, for example, must still
        // be open after 11 s and finishing after 12 s.
        val screens = listOf(
            SelectSizeActivity::class.java to 30,   // LockerPresenter
            InputPwdActivity::class.java to 90,
            ReadCardActivity::class.java to 12,
            RepeatActivity::class.java to 15,
            InputPhoneActivity::class.java to 30,
            CardOrPwdActivity::class.java to 15,    // CountdownPresenter
            TipsBoxActivity::class.java to 15,      // TipsCountdownPresenter
            TipsMealActivity::class.java to 8,      // EventWatchPresenter
            MealActivity::class.java to 10)         // ClockPresenter
        for ((cls, seconds) in screens) {
            val screen = Robolectric.buildActivity(cls).setup()
            // Stops one second short of the limit; the screen must not be finishing yet.
            clock.advanceTimeBy(seconds - 1L, TimeUnit.SECONDS)
            idle()
            assertFalse("${cls.simpleName} before ${seconds}s", screen.get().isFinishing)
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            idle()
            assertTrue("${cls.simpleName} after ${seconds}s", screen.get().isFinishing)
            // The count stops at zero.
            clock.advanceTimeBy(2, TimeUnit.SECONDS)
            idle()
            // The safe-call chain skips screens without mTvTime; on the others, a minus sign would
            // mean the count went past zero.
            screen.get().findViewById<TextView?>(R.id.mTvTime)?.text?.let { assertFalse("${cls.simpleName} shows $it", it.contains("-")) }
            // Each screen is destroyed before the next one is built.
            screen.destroy()
        }
    }

    @Test
    fun theAdClosesOnAnyTouch() {
        val ad: Activity = Robolectric.buildActivity(ADActivity::class.java).setup().get()
        val now = SystemClock.uptimeMillis()
        // Only an ACTION_DOWN at (10, 10) is sent, with no ACTION_UP, so finishing must follow
        // from the down event alone.
        ad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertTrue(ad.isFinishing)
    }
}
