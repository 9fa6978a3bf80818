/*
 * Inflates a title and content row into this RelativeLayout and exposes its two text views through
 * getters and setters. Every lookup goes through findCachedView, which stores findViewById results
 * by id so repeated access skips the tree search. The title can also come from the set_title
 * styled attribute during construction.
 */
package vi.com.locker.helper.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import vi.com.locker.R

class SetItemLayout : RelativeLayout {

    var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Only non-null results are cached, so an id that is missing is searched again on each call.
     */
    fun findCachedView(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) cache[id] = view
        }
        return view
    }

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        // Inflation must come before applyAttributes, which looks up the title view and would fail
        // its !! otherwise.
        inflateLayout(mContext)
        if (attrs != null)
            applyAttributes(attrs)
    }

    fun inflateLayout(context: Context) {
        View.inflate(context, R.layout.view_set_item, this)
    }

    @SuppressLint("SetTextI18n")
    fun applyAttributes(attrs: AttributeSet) {
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SetItemLayout)

        // set_title supplies the title; a missing attribute sets null text.
        val title = typedArray.getString(R.styleable.SetItemLayout_set_title)
        typedArray.recycle()
        (findCachedView(R.id.mSetItemTitle)!! as TextView).text = title

    }

    fun setTitle(value: String) {
        (findCachedView(R.id.mSetItemTitle)!! as TextView).text = value
    }

    fun setContent(value: String?) {
        (findCachedView(R.id.mSetItemContent)!! as TextView).text = value
    }

    fun getTitle(): String {
        return (findCachedView(R.id.mSetItemTitle)!! as TextView).text.toString()
    }

    fun getContent(): String? {
        // After setContent(null) this returns an empty string, because TextView stores empty text
        // rather than null.
        return (findCachedView(R.id.mSetItemContent)!! as TextView).text.toString()
    }
}
