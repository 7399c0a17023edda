/*
 * Binds the fragment_choose_device_category_with_partner layout, whose root is a ConstraintLayout
 * holding an app bar, a coordinator, a close button, tabs, a toolbar and a ViewPager2. inflate
 * builds the tree and passes it to bind, which fetches all six children by ID in a fixed order.
 * bind throws on the first one that is absent, so a returned holder always has every field filled.
 * Callers usually pair the TabLayout with the ViewPager2 through these fields.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import ru.telvolin.design.IconButton;
import ru.telvolin.design.TabLayout;
import ru.dortavo.smarthome.R;

/**
 * A view binding class for the view {@code fragment_choose_device_category_with_partner.xml}.
 */
public final class FragmentChooseDeviceCategoryWithPartnerBinding implements ViewBinding {
  /**
   * The root view for the view binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is assigned only by the constructor, after bind confirmed
   * the lookup succeeded, so readers need no null checks.
   */
  @NonNull
  public final AppBarLayout abChooseDeviceCategory;

  @NonNull
  public final CoordinatorLayout chooseDeviceCategoryCoordinator;

  @NonNull
  public final IconButton ivChooseDeviceCategoryClose;

  /**
   * The TabLayout and IconButton types are the ones imported from the design package, not the
   * Material or platform widgets. A layout using other classes under these IDs fails at the
   * lookup's implicit cast.
   */
  @NonNull
  public final TabLayout tlChooseDeviceCategory;

  @NonNull
  public final Toolbar tlbChooseDeviceCategory;

  @NonNull
  public final ViewPager2 vpChooseDeviceCategory;

  private FragmentChooseDeviceCategoryWithPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abChooseDeviceCategory,
      @NonNull CoordinatorLayout chooseDeviceCategoryCoordinator,
      @NonNull IconButton ivChooseDeviceCategoryClose, @NonNull TabLayout tlChooseDeviceCategory,
      @NonNull Toolbar tlbChooseDeviceCategory, @NonNull ViewPager2 vpChooseDeviceCategory) {
    this.rootView = rootView;
    this.abChooseDeviceCategory = abChooseDeviceCategory;
    this.chooseDeviceCategoryCoordinator = chooseDeviceCategoryCoordinator;
    this.ivChooseDeviceCategoryClose = ivChooseDeviceCategoryClose;
    this.tlChooseDeviceCategory = tlChooseDeviceCategory;
    this.tlbChooseDeviceCategory = tlbChooseDeviceCategory;
    this.vpChooseDeviceCategory = vpChooseDeviceCategory;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDeviceCategoryWithPartnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root therefore gets no parent-derived layout params, and the
    // caller must add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDeviceCategoryWithPartnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A true attachToParent adds the root through the
    // addView call below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_choose_device_category_with_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDeviceCategoryWithPartnerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks out of the labeled block. Falling out of the
    // block is the only way to reach the throw.
    missingId: {
      AppBarLayout abChooseDeviceCategory = ViewBindings.findChildViewById(rootView, R.id.ab_choose_device_category);
      if (abChooseDeviceCategory == null) {
        id = R.id.ab_choose_device_category;
        break missingId;
      }
      CoordinatorLayout chooseDeviceCategoryCoordinator = ViewBindings.findChildViewById(rootView, R.id.choose_device_category_coordinator);
      if (chooseDeviceCategoryCoordinator == null) {
        id = R.id.choose_device_category_coordinator;
        break missingId;
      }
      IconButton ivChooseDeviceCategoryClose = ViewBindings.findChildViewById(rootView, R.id.iv_choose_device_category_close);
      if (ivChooseDeviceCategoryClose == null) {
        id = R.id.iv_choose_device_category_close;
        break missingId;
      }
      TabLayout tlChooseDeviceCategory = ViewBindings.findChildViewById(rootView, R.id.tl_choose_device_category);
      if (tlChooseDeviceCategory == null) {
        id = R.id.tl_choose_device_category;
        break missingId;
      }
      Toolbar tlbChooseDeviceCategory = ViewBindings.findChildViewById(rootView, R.id.tlb_choose_device_category);
      if (tlbChooseDeviceCategory == null) {
        id = R.id.tlb_choose_device_category;
        break missingId;
      }
      // Example: if only vp_choose_device_category is absent, the first five lookups succeed, this
      // one returns null, id is set to R.id.vp_choose_device_category, and that ID's resource name
      // ends up in the exception message.
      ViewPager2 vpChooseDeviceCategory = ViewBindings.findChildViewById(rootView, R.id.vp_choose_device_category);
      if (vpChooseDeviceCategory == null) {
        id = R.id.vp_choose_device_category;
        break missingId;
      }
      // Throws ClassCastException when bind receives a root that is not a ConstraintLayout, for
      // example when it is used on a view from another layout.
      return new FragmentChooseDeviceCategoryWithPartnerBinding((ConstraintLayout) rootView,
          abChooseDeviceCategory, chooseDeviceCategoryCoordinator, ivChooseDeviceCategoryClose,
          tlChooseDeviceCategory, tlbChooseDeviceCategory, vpChooseDeviceCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
