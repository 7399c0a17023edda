/*
 * Wraps the vertical-switcher screen layout in a typed holder whose root is a ConstraintLayout
 * containing an AnimatedVerticalSwitcher and a NavBar. Both inflate overloads end in bind, which
 * can also be called directly on a root inflated elsewhere. bind looks up each child by id in a
 * fixed order and constructs the holder only when both are found, so neither public field is null
 * on any instance.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcher;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentUiKitVerticalSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedVerticalSwitcher switcherUiKitVertical;

  @NonNull
  public final NavBar tlbUiKitVerticalSwitcher;

  private FragmentUiKitVerticalSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedVerticalSwitcher switcherUiKitVertical,
      @NonNull NavBar tlbUiKitVerticalSwitcher) {
    this.rootView = rootView;
    this.switcherUiKitVertical = switcherUiKitVertical;
    this.tlbUiKitVerticalSwitcher = tlbUiKitVerticalSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiKitVerticalSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiKitVerticalSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that LayoutInflater returns the layout's own root
    // rather than the parent; attaching is done by addView instead, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ui_kit_vertical_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiKitVerticalSwitcherBinding bind(@NonNull View rootView) {
    // id holds the id of the last looked-up view, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.switcher_ui_kit_vertical;
      AnimatedVerticalSwitcher switcherUiKitVertical = ViewBindings.findChildViewById(rootView, id);
      if (switcherUiKitVertical == null) {
        break missingId;
      }

      id = R.id.tlb_ui_kit_vertical_switcher;
      NavBar tlbUiKitVerticalSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tlbUiKitVerticalSwitcher == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentUiKitVerticalSwitcherBinding((ConstraintLayout) rootView,
          switcherUiKitVertical, tlbUiKitVerticalSwitcher);
    }
    // Example: if the switcher is found but the nav bar is missing, id still holds
    // R.id.tlb_ui_kit_vertical_switcher, so the message shows that id's full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
