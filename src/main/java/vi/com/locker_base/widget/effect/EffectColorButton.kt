package vi.com.locker_base.widget.effect

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that dims while it is pressed or disabled, so that a touch and an unavailable choice
 * both show.
 */
class EffectColorButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        alpha = if (isPressed || !isEnabled) 0.6f else 1f
    }
}
