/*
 * Holds the activity_launch views, two text views and a ProgressBar, under a ConstraintLayout
 * root. Either inflate overload builds the tree and passes it to bind, which finds the three
 * children by id and returns the holder, or throws with the name of the first id it could not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvHint;

  /**
   * Bound from the id progressBar, which unlike the text view ids has no m prefix.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDevice,
      @NonNull TextView tvHint, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.tvDevice = tvDevice;
    this.tvHint = tvHint;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Order here is mTvDevice, mTvHint, then progressBar; if the first two are both missing, only
    // mTvDevice is reported.
    missingId: {
      id = R.id.mTvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.mTvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root means bind only accepts a view whose class is ConstraintLayout or a
      // subclass.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, tvDevice, tvHint, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
