/*
 * Holds typed references to the views of the about screen layout so callers don't repeat lookups.
 * Both inflate methods end in bind, and a view that is already inflated can be passed straight to
 * bind. bind looks up each required child by id, stops at the first one that is absent, and
 * otherwise hands all the views to the private constructor. getRoot then returns the layout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import vi.com.locker_set.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding implements ViewBinding {
    public final Button btnBack;
    public final Button btnTest;
    public final ImageView ivLogo;
    public final ImageView ivQr;
    private final ConstraintLayout root;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvTitle;
    public final TextView tvVersion;
    public final TextView tvWeb;

    /**
     * Arguments are positional and several share a type, so the call in bind must keep this order.
     * Swapping two of the five TextViews would still compile but would bind the wrong view to a
     * field.
     */
    private ActivityAboutBinding(ConstraintLayout root, ImageView ivLogo, ImageView ivQr, Button btnBack, Button btnTest, TextView tvTitle, TextView tvVersion, TextView tvWeb, TextView tvName, TextView tvPhone) {
        this.root = root;
        this.ivLogo = ivLogo;
        this.ivQr = ivQr;
        this.btnBack = btnBack;
        this.btnTest = btnTest;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
        this.tvWeb = tvWeb;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // attaching happens separately, and only when asked. With attachToParent true and a null
        // parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutBinding bind(View rootView) {
        // id is set before each lookup, so when a check fails the exception names exactly that
        // view. For example, if iv_logo is found but iv_qr is not, id is still R.id.iv_qr when
        // control falls through to the throw.
        int id = R.id.iv_logo;
        ImageView view = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (view != null) {
            id = R.id.iv_qr;
            ImageView view2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (view2 != null) {
                id = R.id.mBtnBack;
                Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.mBtnTest;
                    Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (button2 != null) {
                        id = R.id.mTvTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.mTvVersion;
                            TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (view3 != null) {
                                id = R.id.mTvWeb;
                                TextView view4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (view4 != null) {
                                    id = R.id.tv_name;
                                    TextView view5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (view5 != null) {
                                        id = R.id.tv_phone;
                                        TextView view6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (view6 != null) {
                                            // Casting the root fails with a ClassCastException if
                                            // the layout root is not a ConstraintLayout. Each
                                            // earlier cast fails in the same way if a view with
                                            // that id has another type.
                                            return new ActivityAboutBinding((ConstraintLayout) rootView, view, view2, button, button2, textView, view3, view4, view5, view6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
