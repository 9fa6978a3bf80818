/*
 * Provides a settings row as a RelativeLayout that inflates a title-and-content layout into
 * itself. The title can come from the set_title XML attribute or from setTitle, and both texts can
 * be read back as strings.
 */
package vi.com.locker_set.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.SetItemBinding
import vi.com.locker_set.R

class SetItemLayout  : RelativeLayout{

    private val binding:SetItemBinding

    /**
     * Constructor used for XML inflation; it passes 0 so no default style attribute applies.
     */
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int):
            super(context, attrs, defStyleAttr){
        val inflater=  LayoutInflater.from(context)

        // attachToRoot true makes the inflated views children of this layout.
        binding = SetItemBinding.inflate(inflater, this, true)
        if(attrs!=null)applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet){
        val array:TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SetItemLayout)
        // getString returns null when set_title is absent, which leaves the title empty.
        val title: String? = array.getString( R.styleable.SetItemLayout_set_title)
        binding.mSetItemTitle.text = title
        // The TypedArray must be recycled after reading.
        array.recycle()
    }

   fun setTitle(text:String){
       binding.mSetItemTitle.text=text
   }
    fun getTitle(): String {
        return binding.mSetItemTitle.text.toString()
    }

     fun setContent(text:String?){
         binding.mSetItemContent.text=text
    }
    fun getContent(): String? {
        // toString never yields null, so setContent(null) reads back as "".
        return binding.mSetItemContent.text.toString()
    }
}
