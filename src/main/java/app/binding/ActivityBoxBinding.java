/*
 * Binds the box list screen: a RecyclerView, column header texts, a function label, and back,
 * open-all and clear-all buttons inside a ConstraintLayout root. Callers inflate the layout, or
 * pass an existing root, and bind resolves all twelve children by id. If any child is missing,
 * bind throws and names it. The views are then stored in final fields for the screen's code to
 * use.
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

public final class ActivityBoxBinding implements ViewBinding {
    public final Button btnBack;
    public final Button btnClearAll;
    public final Button btnOpenAll;
    public final LinearLayout linearLayout;
    /**
     * The header fields map to ids whose spelling differs. operation comes from R.id.operation,
     * and the titleBox fields come from the lower-case title_box ids, such as titleBoxDoorStatus
     * from title_boxdoorstatus.
     */
    public final TextView operation;
    public final RecyclerView recyclerView;
    private final ConstraintLayout root;
    public final TextView titleBoxDoorStatus;
    public final TextView titleBoxStatus;
    public final TextView titleBoxTotalNum;
    public final TextView titleBoxType;
    public final TextView tvFun;
    public final TextView tvTitle;

    /**
     * Parameter order differs from field declaration order: tvFun and tvTitle come before
     * operation and the four header texts. bind passes its seven TextViews in that order, so any
     * reordering must change both places together.
     */
    private ActivityBoxBinding(ConstraintLayout root, LinearLayout linearLayout, Button btnBack, Button btnClearAll, Button btnOpenAll, RecyclerView recyclerView, TextView tvFun, TextView tvTitle, TextView operation, TextView titleBoxDoorStatus, TextView titleBoxStatus, TextView titleBoxTotalNum, TextView titleBoxType) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.btnBack = btnBack;
        this.btnClearAll = btnClearAll;
        this.btnOpenAll = btnOpenAll;
        this.recyclerView = recyclerView;
        this.tvFun = tvFun;
        this.tvTitle = tvTitle;
        this.operation = operation;
        this.titleBoxDoorStatus = titleBoxDoorStatus;
        this.titleBoxStatus = titleBoxStatus;
        this.titleBoxTotalNum = titleBoxTotalNum;
        this.titleBoxType = titleBoxType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ActivityBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives the root correct layout
        // parameters without attaching it. The explicit addView then attaches it only on request.
        // A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBoxBinding bind(View rootView) {
        // Each lookup first stores its id in id, so the exception at the end names the exact view
        // that was absent. For example, if mRecyclerView is missing, the three buttons and the
        // linear layout have been found, and the message names mRecyclerView.
        int id = R.id.linearLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.mBtnBack;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.mBtnClearAll;
                Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
                if (button2 != null) {
                    id = R.id.mBtnOpenAll;
                    Button button3 = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (button3 != null) {
                        id = R.id.mRecyclerView;
                        // Casting fails with a ClassCastException if the view with this id is not
                        // a RecyclerView. The same applies to every other typed lookup here.
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.mTvFun;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                id = R.id.mTvTitle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView2 != null) {
                                    id = R.id.operation;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView3 != null) {
                                        id = R.id.title_boxdoorstatus;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView4 != null) {
                                            id = R.id.title_boxstatus;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView5 != null) {
                                                id = R.id.title_boxtotalnum;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView6 != null) {
                                                    id = R.id.title_boxtype;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView7 != null) {
                                                        // rootView is cast only after every child is found,
                                                        // so a root of the wrong type surfaces as a
                                                        // ClassCastException after the lookups succeed.
                                                        return new ActivityBoxBinding((ConstraintLayout) rootView, linearLayout, button, button2, button3, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName converts the int id to a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
