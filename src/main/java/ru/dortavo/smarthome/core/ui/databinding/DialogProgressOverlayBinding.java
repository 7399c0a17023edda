/*
 * Wraps the dialog_progress_overlay layout, whose root must be a FrameLayout, in a ViewBinding
 * that exposes only that root. The one-argument inflate delegates with no parent. The
 * three-argument inflate inflates and optionally attaches the view, and both end in bind, which
 * does the null check and the cast.
 */
package ru.dortavo.smarthome.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.core.ui.R;

public final class DialogProgressOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogProgressOverlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, while attaching is left
    // to addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_progress_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressOverlayBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new DialogProgressOverlayBinding((FrameLayout) rootView);
  }
}
