package vi.com.locker_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import vi.com.locker_base.R;

/** Binding for dialog_vio: title, message, an optional input and two buttons. */
public final class DialogVioBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView titleText;
    public final LinearLayout messageLayout;
    public final TextView messageText;
    public final EditText inputEdit;
    public final Button positiveButton;
    public final Button negativeButton;

    private DialogVioBinding(LinearLayout root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.mTvTitle);
        this.messageLayout = root.findViewById(R.id.mLayoutContent);
        this.messageText = root.findViewById(R.id.mTvMessage);
        this.inputEdit = root.findViewById(R.id.mEtInput);
        this.positiveButton = root.findViewById(R.id.mBtnPosition);
        this.negativeButton = root.findViewById(R.id.mBtnNegative);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogVioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_vio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogVioBinding((LinearLayout) root);
    }
}
