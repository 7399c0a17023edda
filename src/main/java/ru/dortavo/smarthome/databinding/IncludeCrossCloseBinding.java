/*
 * Wraps the include_cross_close layout, whose root is itself an IconButton. The single bound field
 * and the root are the same object, so bind does no child lookups.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.R;

public final class IncludeCrossCloseBinding implements ViewBinding {
  @NonNull
  private final IconButton rootView;

  @NonNull
  public final IconButton cvCrossClose;

  private IncludeCrossCloseBinding(@NonNull IconButton rootView,
      @NonNull IconButton cvCrossClose) {
    this.rootView = rootView;
    this.cvCrossClose = cvCrossClose;
  }

  @Override
  @NonNull
  public IconButton getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCrossCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCrossCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.include_cross_close, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCrossCloseBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null rootView is rejected here
    // with a NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the close button, so cvCrossClose and getRoot return the same IconButton;
    // the cast throws ClassCastException for any other view type.
    IconButton cvCrossClose = (IconButton) rootView;

    return new IncludeCrossCloseBinding((IconButton) rootView, cvCrossClose);
  }
}
