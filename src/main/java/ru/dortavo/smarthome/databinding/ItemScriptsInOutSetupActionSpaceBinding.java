/*
 * Wraps the item_scripts_in_out_setup_action_space layout in a binding that keeps its root as a
 * plain View with no children bound; inflate builds it and bind only null-checks it.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class ItemScriptsInOutSetupActionSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemScriptsInOutSetupActionSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptsInOutSetupActionSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptsInOutSetupActionSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scripts_in_out_setup_action_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptsInOutSetupActionSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed because the root is stored as a plain View, so any non-null view is
    // accepted here.
    return new ItemScriptsInOutSetupActionSpaceBinding(rootView);
  }
}
