/*
 * Builds a header view that inflates its binding into itself, reads a mode from a styled attribute
 * and shows or hides its children to match. The mode and a nullable download percentage are its
 * only state. applyMode sets the visibility of the logo, time and home button, then calls
 * updateProgressVisibility, so the progress text shows only in STATUS mode with a non-null value.
 * Text setters and click listeners write straight to the bound views.
 */
package vi.com.locker.helper.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import vi.com.locker.R
import vi.com.locker.databinding.AppTopBarBinding

/**
 * Header của app (logo/title + đồng hồ + tiến độ tải).
 */
class AppTopBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    private val binding: AppTopBarBinding
    private var mode: Mode = Mode.STATUS

    init {
        val inflater = LayoutInflater.from(context)
        binding = AppTopBarBinding.inflate(inflater, this, true)

        mode = Mode.STATUS
        // Index 0 maps 1 to HOME_ACTION and 2 to NONE; 0 or any other value keeps STATUS.
        context.obtainStyledAttributes(attrs, R.styleable.AppTopBarView, defStyleAttr, 0).apply {
            when (getInt(0, 0)) {
                1 -> mode = Mode.HOME_ACTION
                2 -> mode = Mode.NONE
            }
            recycle()
        }
        applyMode()
    }

    fun setLogoAndTitle(@DrawableRes logoRes: Int, title: CharSequence?) {
        binding.mImgLogo.setImageResource(logoRes)
        binding.mTvTitle.text = title
    }

    fun setTime(text: CharSequence?) {
        binding.mTvTime.text = text
    }

    fun setServicePhone(phone: CharSequence) {
        binding.mTvServicePhone.text = phone
    }

    fun setHotelName(name: CharSequence) {
        binding.mTvHotelName.text = name
    }

    enum class Mode { STATUS, HOME_ACTION, NONE }

    private var downloadProgress: Int? = null

    fun setDownloadProgress(progress: Int?) {
        downloadProgress = progress
        // Example: 40 becomes "40%" and null becomes empty text; visibility is recomputed because
        // presence of a value decides it.
        binding.mTvDownloadProgress.text = progress?.let { "$it%" }.orEmpty()
        updateProgressVisibility()
    }

    fun setMode(mode: Mode) {
        this.mode = mode
        applyMode()
    }

    /** Gán [onClick] cho nút hiện ở [Mode.HOME_ACTION] */
    fun setOnHomeActionClickListener(onClick: View.OnClickListener?) {
        binding.mBtnHomeAction.setOnClickListener(onClick)
    }
    fun setOnLogoClickListener(onClick: View.OnClickListener?) {
        binding.mCardLogo.setOnClickListener(onClick)
    }

    private fun updateProgressVisibility() {
        // Both conditions must hold, so setMode(HOME_ACTION) hides a set progress and switching
        // back to STATUS shows it again.
        val show = mode == Mode.STATUS && downloadProgress != null
        binding.mTvDownloadProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun applyMode() {
        val isStatusVisible = mode == Mode.STATUS
        binding.mImgLogo.visibility = if (isStatusVisible) View.VISIBLE else View.GONE
        binding.mTvTitle.visibility = View.GONE
        binding.mTvTime.visibility = if (isStatusVisible) View.VISIBLE else View.GONE
        binding.mBtnHomeAction.visibility = if (mode == Mode.HOME_ACTION) View.VISIBLE else View.GONE
        updateProgressVisibility()
    }

    private companion object
}
