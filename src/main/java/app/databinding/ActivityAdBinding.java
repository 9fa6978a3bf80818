/*
 * Holds the views of the activity_ad layout: a ConstraintLayout root and one ImageView. Both
 * inflate overloads turn the layout into a view tree and pass it to bind, which finds the image by
 * id and returns a holder, or throws naming the id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker.R;

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  private ActivityAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The field is called ivPic but is looked up under the id mIvPic.
      id = R.id.mIvPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      return new ActivityAdBinding((ConstraintLayout) rootView, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
