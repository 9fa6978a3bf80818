/*
 * Full-screen activity that shows an image and finishes on any touch on the screen, while still
 * passing that touch on to its views. Its presenter is injected lazily through Koin.
 */
package vi.com.locker.ui.main

import android.view.MotionEvent
import android.view.View
import contract.EventView
import app.databinding.ActivityAdBinding
import app.mvp.BaseActivity
import org.koin.android.ext.android.inject
import app.presenter.EventWatchPresenter

class ADActivity : BaseActivity<ActivityAdBinding>(), EventView {

    override fun setupViews() {
        binding.ivPic.setOnClickListener {
            it.onOverlayClick()
        }
    }

    // Any touch closes the ad
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean{
        finish()
        // The activity is finished first, but the event is still dispatched, so the image's click
        // listener also receives the touch.
        return super.dispatchTouchEvent(ev)
    }

    override fun setupPresenter() {
    }

    private val presenterLazy = inject<EventWatchPresenter>()
    override fun getPresenter(): EventWatchPresenter {
        return presenterLazy.value
    }

    override fun createBinding() = ActivityAdBinding.inflate(layoutInflater)

    private fun View.onOverlayClick() {

    }
}
