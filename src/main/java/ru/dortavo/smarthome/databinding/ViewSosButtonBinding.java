/*
 * Wraps a ConstraintLayout-rooted tree holding four ImageViews for the SOS button, its glow, a
 * warning image and a shape. inflate creates the tree, attaches it to parent if asked, and passes
 * it to bind. bind requires all four ids in the order button, glow, warning, shape. It either
 * returns a holder whose fields are all non-null or throws naming the first missing id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ViewSosButtonBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; the four ImageView fields are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSosButton;

  @NonNull
  public final ImageView ivSosButtonGlow;

  @NonNull
  public final ImageView ivSosButtonWarning;

  @NonNull
  public final ImageView ivSosShape;

  private ViewSosButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSosButton,
      @NonNull ImageView ivSosButtonGlow, @NonNull ImageView ivSosButtonWarning,
      @NonNull ImageView ivSosShape) {
    this.rootView = rootView;
    this.ivSosButton = ivSosButton;
    this.ivSosButtonGlow = ivSosButtonGlow;
    this.ivSosButtonWarning = ivSosButtonWarning;
    this.ivSosShape = ivSosShape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSosButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root layout_ attributes have no container to turn them into
    // params, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSosButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sos_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSosButtonBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw with
    // id holding the absent view; for example, a missing iv_sos_button_glow is reported and the
    // last two lookups never run.
    missingId: {
      id = R.id.iv_sos_button;
      ImageView ivSosButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSosButton == null) {
        break missingId;
      }

      id = R.id.iv_sos_button_glow;
      ImageView ivSosButtonGlow = ViewBindings.findChildViewById(rootView, id);
      if (ivSosButtonGlow == null) {
        break missingId;
      }

      id = R.id.iv_sos_button_warning;
      ImageView ivSosButtonWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivSosButtonWarning == null) {
        break missingId;
      }

      id = R.id.iv_sos_shape;
      ImageView ivSosShape = ViewBindings.findChildViewById(rootView, id);
      if (ivSosShape == null) {
        break missingId;
      }

      return new ViewSosButtonBinding((ConstraintLayout) rootView, ivSosButton, ivSosButtonGlow,
          ivSosButtonWarning, ivSosShape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
