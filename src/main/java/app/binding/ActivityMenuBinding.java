/*
 * Binds the main menu screen, which holds a back button, a grid of text entries grouped in three
 * linear layouts, and title and version labels. inflate produces the layout and bind resolves all
 * eighteen children by id. bind stops at the first child that is missing and throws with its
 * resource name. Once built, the binding stores every view in a final field, and getRoot returns
 * the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import vi.com.locker_set.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityMenuBinding implements ViewBinding {
    public final Button btnBack;
    /**
     * Every field from ivClose through ivUser is typed TextView, and bind casts the matching mIv
     * ids to TextView. Those views must be TextViews or subclasses in the layout, or bind throws a
     * ClassCastException.
     */
    public final TextView ivClose;
    public final TextView ivE1;
    public final TextView ivE2;
    public final TextView ivFuGui;
    public final TextView ivModule;
    public final TextView ivNet;
    public final TextView ivOut;
    public final TextView ivPrice;
    public final TextView ivSellService;
    public final TextView ivUser;
    /**
     * The three layouts are bound from mLayout1, mLayout2 and mLayout3 and cast to LinearLayout,
     * so changing their type in the layout requires changing these fields.
     */
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    private final ConstraintLayout root;
    /**
     * Bound from R.id.mTvBoxManger; the id's spelling differs from the field name, so searching
     * the layout for the field name won't find it.
     */
    public final TextView tvBoxManager;
    public final TextView tvRecord;
    public final TextView tvTitle;
    public final TextView tvVersion;

    /**
     * Takes nineteen positional arguments, fourteen of them TextViews. The order must match the
     * call in bind exactly, because swapping two TextViews compiles and only shows up as the wrong
     * text in the wrong place.
     */
    private ActivityMenuBinding(ConstraintLayout root, Button btnBack, TextView ivClose, TextView ivE1, TextView ivE2, TextView ivFuGui, TextView ivModule, TextView ivNet, TextView ivOut, TextView ivPrice, TextView ivSellService, TextView ivUser, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, TextView tvBoxManager, TextView tvRecord, TextView tvTitle, TextView tvVersion) {
        this.root = root;
        this.btnBack = btnBack;
        this.ivClose = ivClose;
        this.ivE1 = ivE1;
        this.ivE2 = ivE2;
        this.ivFuGui = ivFuGui;
        this.ivModule = ivModule;
        this.ivNet = ivNet;
        this.ivOut = ivOut;
        this.ivPrice = ivPrice;
        this.ivSellService = ivSellService;
        this.ivUser = ivUser;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.tvBoxManager = tvBoxManager;
        this.tvRecord = tvRecord;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ActivityMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides layout parameters while attachToRoot stays false. The explicit
        // addView then attaches the root only when the caller asks. The one-argument overload
        // passes null with false, so it never calls addView.
        View root = inflater.inflate(R.layout.activity_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMenuBinding bind(View rootView) {
        // id always names the lookup in progress. For example, if everything up to mLayout2 is
        // found but mLayout3 is missing, the exception message names mLayout3 and no later lookups
        // run.
        int id = R.id.mBtnBack;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.mIvClose;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.mIvE1;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = R.id.mIvE2;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView3 != null) {
                        id = R.id.mIvFuGui;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView4 != null) {
                            id = R.id.mIvModule;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView5 != null) {
                                id = R.id.mIvNet;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView6 != null) {
                                    id = R.id.mIvOut;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView7 != null) {
                                        id = R.id.mIvPrice;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView8 != null) {
                                            id = R.id.mIvSellService;
                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView9 != null) {
                                                id = R.id.mIvUser;
                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView10 != null) {
                                                    id = R.id.mLayout1;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (linearLayout != null) {
                                                        id = R.id.mLayout2;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (linearLayout2 != null) {
                                                            id = R.id.mLayout3;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (linearLayout3 != null) {
                                                                id = R.id.mTvBoxManger;
                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textView11 != null) {
                                                                    id = R.id.mTvRecord;
                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView12 != null) {
                                                                        id = R.id.mTvTitle;
                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView13 != null) {
                                                                            id = R.id.mTvVersion;
                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView14 != null) {
                                                                                // The root cast happens only after every child is
                                                                                // found, so a root of the wrong type throws a
                                                                                // ClassCastException at this point.
                                                                                return new ActivityMenuBinding((ConstraintLayout) rootView, button, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, linearLayout, linearLayout2, linearLayout3, textView11, textView12, textView13, textView14);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever of the eighteen null checks fails first. getResourceName gives
        // the readable name of the id held at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
