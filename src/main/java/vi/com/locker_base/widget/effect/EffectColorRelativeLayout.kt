package vi.com.locker_base.widget.effect

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** A clickable panel that dims while it is pressed, like EffectColorButton. */
class EffectColorRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        alpha = if (isPressed || !isEnabled) 0.6f else 1f
    }
}
