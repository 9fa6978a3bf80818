package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.R;
import androidx.constraintlayout.solver.widgets.Barrier;

public class BarrierView extends ConstraintHelper {
	private Barrier barrier;
	private int type;
	private int resolvedType;

	public BarrierView(Context context) {
		super(context);
		// 8 is View.GONE, so the helper itself never takes part in drawing.
		super.setVisibility(8);
	}

	@Override
	protected void init(AttributeSet attributeSet) {
		super.init(attributeSet);
		// Created before the attributes are read, because setType and the gone-widgets flag write
		// into it.
		this.barrier = new Barrier();
		if (attributeSet != null) {
			TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ConstraintLayout_Layout);
			int indexCount = obtainStyledAttributes.getIndexCount();
			for (int i = 0; i < indexCount; i++) {
				int index = obtainStyledAttributes.getIndex(i);
				if (index == R.styleable.ConstraintLayout_Layout_barrierDirection) {
					setType(obtainStyledAttributes.getInt(index, 0));
				} else if (index == R.styleable.ConstraintLayout_Layout_barrierAllowsGoneWidgets) {
					// Gone widgets count by default when the attribute gives no value.
					this.barrier.setAllowsGoneWidget(obtainStyledAttributes.getBoolean(index, true));
				}
			}
			obtainStyledAttributes.recycle();
		}
		mHelperWidget = this.barrier;
		validateParams();
	}

	public int getType() {
		// Returns the type as set, not the direction-resolved value.
		return this.type;
	}

	public void setAllowsGoneWidget(boolean z) {
		this.barrier.setAllowsGoneWidget(z);
	}

	// Types 5 and 6 resolve to 0 or 1 depending on the layout direction
	public void setType(int i) {
		this.type = i;
		this.resolvedType = i;
		// 1 is right-to-left. In RTL, 5 becomes 1 and 6 becomes 0, otherwise the reverse. Other
		// types pass through, and a later direction change does not resolve them again.
		if (1 == getResources().getConfiguration().getLayoutDirection()) {
			int i2 = this.type;
			if (i2 == 5) {
				this.resolvedType = 1;
			} else if (i2 == 6) {
				this.resolvedType = 0;
			}
		} else {
			int i3 = this.type;
			if (i3 == 5) {
				this.resolvedType = 0;
			} else if (i3 == 6) {
				this.resolvedType = 1;
			}
		}
		this.barrier.setBarrierType(this.resolvedType);
	}
}
