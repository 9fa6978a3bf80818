/*
 * Gives typed access to the add-user form: two text inputs, a radio group with three level
 * choices, and two buttons. inflate builds the layout and passes its root to bind. bind requires
 * every view to be present and throws on the first missing one, naming its resource. The finished
 * binding exposes the views as final fields, and getRoot returns the root view for display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import vi.com.locker_set.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityAdduserBinding implements ViewBinding {
    public final Button btnAdd;
    public final Button btnBack;
    /**
     * container is not looked up separately; it is the same ConstraintLayout object as root,
     * passed twice by bind.
     */
    public final ConstraintLayout container;
    public final EditText etName;
    public final EditText etPwd;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final RadioButton radioAdmin;
    public final RadioButton radioFactory;
    public final RadioButton radioReception;
    public final RadioGroup rgChooseLevel;
    private final ConstraintLayout root;
    public final TextView tvTitle;

    /**
     * Arguments are positional and several share a type, such as the two EditTexts and the three
     * RadioButtons. Their order here must match the call in bind, or fields will silently point at
     * the wrong views.
     */
    private ActivityAdduserBinding(ConstraintLayout root, ConstraintLayout container, Guideline guidelineEnd, Guideline guidelineStart, Button btnAdd, Button btnBack, EditText etName, EditText etPwd, RadioGroup rgChooseLevel, TextView tvTitle, RadioButton radioAdmin, RadioButton radioFactory, RadioButton radioReception) {
        this.root = root;
        this.container = container;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.btnAdd = btnAdd;
        this.btnBack = btnBack;
        this.etName = etName;
        this.etPwd = etPwd;
        this.rgChooseLevel = rgChooseLevel;
        this.tvTitle = tvTitle;
        this.radioAdmin = radioAdmin;
        this.radioFactory = radioFactory;
        this.radioReception = radioReception;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ActivityAdduserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAdduserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation, and addView attaches the
        // root only when attachToParent is true. The one-argument overload passes a null parent
        // with false, so addView is never reached on null.
        View root = inflater.inflate(R.layout.activity_adduser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAdduserBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // a ClassCastException before any id is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id always holds the id of the current lookup. If the guidelines and buttons are found
        // but mEtPwd is missing, the throw reports mEtPwd and skips every later lookup.
        int id = R.id.lineEnd;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = R.id.lineStart;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2 != null) {
                id = R.id.mBtnAdd;
                Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.mBtnBack;
                    Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (button2 != null) {
                        id = R.id.mEtName;
                        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (editText != null) {
                            id = R.id.mEtPwd;
                            EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (editText2 != null) {
                                // The radio group and all three radio buttons are required; a
                                // layout that drops any one of them makes bind throw instead of
                                // leaving that field null.
                                id = R.id.mRGChooseLevel;
                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                if (radioGroup != null) {
                                    id = R.id.mTvTitle;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView != null) {
                                        id = R.id.radioButton_admin;
                                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                        if (radioButton != null) {
                                            id = R.id.radioButton_factory;
                                            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                            if (radioButton2 != null) {
                                                id = R.id.radioButton_reception;
                                                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                if (radioButton3 != null) {
                                                    // constraintLayout appears twice, filling both root
                                                    // and container with the same object.
                                                    return new ActivityAdduserBinding(constraintLayout, constraintLayout, guideline, guideline2, button, button2, editText, editText2, radioGroup, textView, radioButton, radioButton2, radioButton3);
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
        // Runs only when one of the eleven null checks fails; successful binding always returns
        // from inside the innermost check.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
