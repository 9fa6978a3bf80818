/*
 * Caps the ScrollView's height at half the screen height by replacing the height measure spec
 * before normal measurement runs. The activity comes from unwrapping the stored context through
 * ContextWrapper layers, and its window manager supplies the display metrics.
 */
package vi.com.locker.helper.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ScrollView

class MaxHeightScrollView : ScrollView {
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    private var context: Context? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setContext(context)
    }

    private fun setContext(context: Context?) {
        this.context = context
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        try {
            val wm: WindowManager = getActivity(this.context)!!.getWindowManager()

            val display = wm.getDefaultDisplay()

            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            // Example: a 1920-pixel-tall screen gives an AT_MOST limit of 960, so shorter content
            // keeps its own height.
            val screenHeight = metrics.heightPixels

            // maximum height for scrollview = 50% of screen
            heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(screenHeight / 2, MeasureSpec.AT_MOST)
        } catch (e: Exception) {
            // Any failure, including a null activity hitting !!, leaves the incoming spec
            // unchanged, so the view measures like a plain ScrollView.
            e.printStackTrace()
        }


        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        /**
         * Recurses through base contexts until it finds an Activity, and returns null for a null
         * context or one that is neither kind.
         */
        private fun getActivity(context: Context?): Activity? {
            if (context == null) return null
            if (context is Activity) return context
            if (context is ContextWrapper)
                return getActivity(context.getBaseContext())
            return null
        }
    }
}
