/*
 * Binds the item_scripts_in_out_setup_action_option layout, whose root is a cell view containing
 * one radio button. The button is exposed as rbScriptsInOutActionOption and the cell through
 * getRoot. inflate builds the tree, and bind finds the button or throws.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.cells.MTSCell;
import ru.dortavo.smarthome.R;

public final class ItemScriptsInOutSetupActionOptionBinding implements ViewBinding {
  @NonNull
  private final MTSCell rootView;

  @NonNull
  public final RadioButton rbScriptsInOutActionOption;

  private ItemScriptsInOutSetupActionOptionBinding(@NonNull MTSCell rootView,
      @NonNull RadioButton rbScriptsInOutActionOption) {
    this.rootView = rootView;
    this.rbScriptsInOutActionOption = rbScriptsInOutActionOption;
  }

  @Override
  @NonNull
  public MTSCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptsInOutSetupActionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptsInOutSetupActionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the cell itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_scripts_in_out_setup_action_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptsInOutSetupActionOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // rb_scripts_in_out_action_option, which the throw then names.
    missingId: {
      id = R.id.rb_scripts_in_out_action_option;
      RadioButton rbScriptsInOutActionOption = ViewBindings.findChildViewById(rootView, id);
      if (rbScriptsInOutActionOption == null) {
        break missingId;
      }

      // The root is cast to the cell type, which throws ClassCastException for a view from another
      // layout.
      return new ItemScriptsInOutSetupActionOptionBinding((MTSCell) rootView,
          rbScriptsInOutActionOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
