/*
 * Binds the backgrounds screen layout, a nav bar above a ViewPager2, to typed fields. inflate
 * builds the tree and passes its root to bind. bind requires both views, in that order, and throws
 * naming the first one absent, so a built object always holds both.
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
import androidx.viewpager2.widget.ViewPager2;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentUiKitBackgroundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBar tlbUiKitBackgrounds;

  @NonNull
  public final ViewPager2 vpUiKitBackgrounds;

  private FragmentUiKitBackgroundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar tlbUiKitBackgrounds, @NonNull ViewPager2 vpUiKitBackgrounds) {
    this.rootView = rootView;
    this.tlbUiKitBackgrounds = tlbUiKitBackgrounds;
    this.vpUiKitBackgrounds = vpUiKitBackgrounds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiKitBackgroundsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiKitBackgroundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Manual attachment below keeps the returned
    // root equal to the layout's own root, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_ui_kit_backgrounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiKitBackgroundsBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups there are only two outcomes on failure. id is either tlb_ui_kit_backgrounds
    // or vp_ui_kit_backgrounds, whichever was tried last.
    missingId: {
      id = R.id.tlb_ui_kit_backgrounds;
      NavBar tlbUiKitBackgrounds = ViewBindings.findChildViewById(rootView, id);
      if (tlbUiKitBackgrounds == null) {
        break missingId;
      }

      id = R.id.vp_ui_kit_backgrounds;
      ViewPager2 vpUiKitBackgrounds = ViewBindings.findChildViewById(rootView, id);
      if (vpUiKitBackgrounds == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new FragmentUiKitBackgroundsBinding((ConstraintLayout) rootView, tlbUiKitBackgrounds,
          vpUiKitBackgrounds);
    }
    // Reached only via a break, where id still names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
