/*
 * Binds the settings list screen: a title row, a RecyclerView, and back and OK buttons under a
 * ConstraintLayout root. inflate creates the view tree and bind checks that all five children
 * exist. bind throws on the first child that is missing. The binding then holds them in final
 * fields, with the root reachable through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import vi.com.locker_set.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityFuguiSetBinding implements ViewBinding {
    public final Button btnBack;
    public final Button btnOk;
    /**
     * container is the same ConstraintLayout object as root, because bind passes the one cast root
     * for both.
     */
    public final ConstraintLayout container;
    public final LinearLayout layoutTitle;
    public final RecyclerView recyclerView;
    private final ConstraintLayout root;
    public final TextView tvTitle;

    private ActivityFuguiSetBinding(ConstraintLayout root, ConstraintLayout container, Button btnBack, Button btnOk, LinearLayout layoutTitle, RecyclerView recyclerView, TextView tvTitle) {
        this.root = root;
        this.container = container;
        this.btnBack = btnBack;
        this.btnOk = btnOk;
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ActivityFuguiSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFuguiSetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater derive layout parameters, while false leaves the
        // decision to attach to the check below.
        View root = inflater.inflate(R.layout.activity_fugui_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFuguiSetBinding bind(View rootView) {
        // The cast happens before any lookup, so a root of another type throws a
        // ClassCastException straight away.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id tracks the lookup in progress: if mBtnBack and mBtnOK are found but mLayoutTitle is
        // not, the message names mLayoutTitle.
        int id = R.id.mBtnBack;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.mBtnOK;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button2 != null) {
                id = R.id.mLayoutTitle;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = R.id.mRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.mTvTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            return new ActivityFuguiSetBinding(constraintLayout, constraintLayout, button, button2, linearLayout, recyclerView, textView);
                        }
                    }
                }
            }
        }
        // Only reached through a failed null check, and getResourceName turns that id into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
