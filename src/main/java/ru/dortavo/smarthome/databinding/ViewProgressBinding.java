/*
 * Binds the progress layout, which holds one LottieAnimationView: inflate adds the content into a
 * given parent, and bind exposes the animation view. bind succeeds only when a child with
 * R.id.lavProgress is found under the root; otherwise it throws a NullPointerException carrying
 * that id's resource name.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.dortavo.smarthome.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lavProgress;

  private ViewProgressBinding(@NonNull View rootView, @NonNull LottieAnimationView lavProgress) {
    this.rootView = rootView;
    this.lavProgress = lavProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the content to parent, and the
    // parent then serves as the root passed to bind.
    inflater.inflate(R.layout.view_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lavProgress;
      LottieAnimationView lavProgress = ViewBindings.findChildViewById(rootView, id);
      if (lavProgress == null) {
        break missingId;
      }

      return new ViewProgressBinding(rootView, lavProgress);
    }
    // With a single lookup, id here can only be R.id.lavProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
