/*
 * TextView that picks a typeface from asset files according to the integer font_type attribute set
 * in XML. A value of 1 loads Antonio-Bold and 2 loads MuseoSans_300. Any other value, including
 * the default 0, keeps the normal typeface.
 */
package vi.com.locker.helper.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import vi.com.locker.R

class FontTextView : AppCompatTextView {
    var fontType: Int = 0

    /**
     * Only the XML inflation constructor exists, so attrs is never null here.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyFont(context, attrs)
    }

    private fun applyFont(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontType)
            fontType = typedArray.getInt(R.styleable.FontType_font_type, 0)
            // The TypedArray is recycled so the shared attribute buffer returns to the pool.
            typedArray.recycle()
        }
        // A new Typeface is loaded from assets on every inflation, with no caching.
        when (fontType) {
            1 -> {
                val tf = Typeface.createFromAsset(context.assets, "Antonio-Bold.ttf")
                setTypeface(tf)
            }
            2 -> {
                val tf = Typeface.createFromAsset(context.assets, "MuseoSans_300.otf")
                setTypeface(tf)
            }
        }
    }
}
