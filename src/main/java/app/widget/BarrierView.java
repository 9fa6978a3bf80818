package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.R;
import androidx.constraintlayout.solver.widgets.Barrier;

public class BarrierView extends ConstraintHelper {
	private Barrier barrier;
	private int type;
	private int resolvedType;

	public BarrierView(Context context) {
		super(context);
		// Gone, so the helper itself never takes part in drawing.
		super.setVisibility(View.GONE);
	}

	@Override
	protected void init(AttributeSet attributeSet) {
		super.init(attributeSet);
		// Created before the attributes are read, because setType and the gone-widgets flag write
		// into it.
		this.barrier = new Barrier();
		if (attributeSet != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.ConstraintLayout_Layout);
			int indexCount = typedArray.getIndexCount();
			for (int i = 0; i < indexCount; i++) {
				int index = typedArray.getIndex(i);
				if (index == R.styleable.ConstraintLayout_Layout_barrierDirection) {
					setType(typedArray.getInt(index, 0));
				} else if (index == R.styleable.ConstraintLayout_Layout_barrierAllowsGoneWidgets) {
					// Gone widgets count by default when the attribute gives no value.
					this.barrier.setAllowsGoneWidget(typedArray.getBoolean(index, true));
				}
			}
			typedArray.recycle();
		}
		mHelperWidget = this.barrier;
		validateParams();
	}

	public int getType() {
		// Returns the type as set, not the direction-resolved value.
		return this.type;
	}

	public void setAllowsGoneWidget(boolean allowsGoneWidget) {
		this.barrier.setAllowsGoneWidget(allowsGoneWidget);
	}

	// Types 5 and 6 resolve to 0 or 1 depending on the layout direction
	public void setType(int type) {
		this.type = type;
		this.resolvedType = type;
		// In RTL, 5 becomes 1 (right) and 6 becomes 0 (left), otherwise the reverse. Other
		// types pass through, and a later direction change does not resolve them again.
		if (View.LAYOUT_DIRECTION_RTL == getResources().getConfiguration().getLayoutDirection()) {
			if (this.type == 5) {
				this.resolvedType = Barrier.RIGHT;
			} else if (this.type == 6) {
				this.resolvedType = Barrier.LEFT;
			}
		} else {
			if (this.type == 5) {
				this.resolvedType = Barrier.LEFT;
			} else if (this.type == 6) {
				this.resolvedType = Barrier.RIGHT;
			}
		}
		this.barrier.setBarrierType(this.resolvedType);
	}
}
