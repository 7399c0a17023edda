/*
 * Wraps the item_profile_exit layout, whose root is itself a Button, in a binding with no child
 * fields; inflate creates the view and bind only null-checks and casts it.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class ItemProfileExitBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemProfileExitBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own Button rather than the parent;
    // the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileExitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProfileExitBinding((Button) rootView);
  }
}
