/*
 * Binds the login form: name and password inputs, a title, back and login buttons, and two
 * vertical guidelines. The inflate overloads create the view tree and delegate to bind. bind finds
 * each child by id and throws on the first one missing. The binding keeps the views in final
 * fields and returns the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import vi.com.locker_set.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
    public final Button btnBack;
    public final Button btnLogin;
    /**
     * container refers to the same object as root; bind casts rootView twice and passes it in both
     * places.
     */
    public final ConstraintLayout container;
    public final EditText etName;
    public final EditText etPwd;
    public final Guideline guidelineV1;
    public final Guideline guidelineV2;
    private final ConstraintLayout root;
    public final TextView tvTitle;

    /**
     * Unlike the other bindings here, container is the last argument. A call that assumes it
     * follows root would put the wrong types in the wrong places and fail to compile.
     */
    private ActivityLoginBinding(ConstraintLayout root, Guideline guidelineV1, Guideline guidelineV2, Button btnBack, Button btnLogin, EditText etName, EditText etPwd, TextView tvTitle, ConstraintLayout container) {
        this.root = root;
        this.guidelineV1 = guidelineV1;
        this.guidelineV2 = guidelineV2;
        this.btnBack = btnBack;
        this.btnLogin = btnLogin;
        this.etName = etName;
        this.etPwd = etPwd;
        this.tvTitle = tvTitle;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters; attaching is left to the check that
        // follows. With attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // id is updated before each lookup. If both guidelines are found but mBtnBack is missing,
        // the throw reports mBtnBack.
        int id = R.id.lineV1;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = R.id.lineV2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2 != null) {
                id = R.id.mBtnBack;
                Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.mBtnLogin;
                    Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (button2 != null) {
                        id = R.id.mEtName;
                        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (editText != null) {
                            id = R.id.mEtPwd;
                            EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (editText2 != null) {
                                id = R.id.mTvTitle;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    // The cast runs only after all seven children are found. If
                                    // the root is not a ConstraintLayout, it throws a
                                    // ClassCastException rather than the missing-view exception.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                    return new ActivityLoginBinding((ConstraintLayout) rootView, guideline, guideline2, button, button2, editText, editText2, textView, constraintLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
