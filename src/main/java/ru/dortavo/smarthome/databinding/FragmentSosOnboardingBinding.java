/*
 * Gives typed, non-null access to the fragment_sos_onboarding layout under its FrameLayout root:
 * buttons, images and texts, plus five included sub-layouts held as their own binding objects. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves thirteen ids in a
 * fixed order. For each include it finds the include's root view and immediately wraps it with the
 * matching nested binding. The first failed top-level lookup stops the chain and raises an
 * exception naming that id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class FragmentSosOnboardingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting its argument to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSosOnboardingDescribe;

  @NonNull
  public final Button btnSosOnboardingLater;

  /**
   * Four fields share one binding class, one per include; each is built from its own include root,
   * so callers reach an item's children through the matching field.
   */
  @NonNull
  public final ItemSosOnboardingBinding itemSosOnboarding1;

  @NonNull
  public final ItemSosOnboardingBinding itemSosOnboarding2;

  @NonNull
  public final ItemSosOnboardingBinding itemSosOnboarding3;

  @NonNull
  public final ItemSosOnboardingBinding itemSosOnboarding4;

  /**
   * A binding for its own included layout, unlike ivItemSosOnboardingImage2, which is a bare
   * ImageView.
   */
  @NonNull
  public final ItemSosOnboardingImage1Binding itemSosOnboardingImage1;

  @NonNull
  public final ImageView ivItemSosOnboardingImage2;

  @NonNull
  public final ImageView ivSosOnboardingCorners;

  @NonNull
  public final ImageView sosOnboardingHeader;

  /**
   * A binding, not a view: the children of the included close-cross layout are reached through
   * this object.
   */
  @NonNull
  public final IncludeCrossCloseBinding sosOnboardingIncludeCross;

  @NonNull
  public final TextView tvSosOnboardingSubtitle;

  @NonNull
  public final TextView tvSosOnboardingTitle;

  /**
   * Private, so instances come only from bind, after every top-level lookup has returned a
   * non-null view.
   */
  private FragmentSosOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSosOnboardingDescribe, @NonNull Button btnSosOnboardingLater,
      @NonNull ItemSosOnboardingBinding itemSosOnboarding1,
      @NonNull ItemSosOnboardingBinding itemSosOnboarding2,
      @NonNull ItemSosOnboardingBinding itemSosOnboarding3,
      @NonNull ItemSosOnboardingBinding itemSosOnboarding4,
      @NonNull ItemSosOnboardingImage1Binding itemSosOnboardingImage1,
      @NonNull ImageView ivItemSosOnboardingImage2, @NonNull ImageView ivSosOnboardingCorners,
      @NonNull ImageView sosOnboardingHeader,
      @NonNull IncludeCrossCloseBinding sosOnboardingIncludeCross,
      @NonNull TextView tvSosOnboardingSubtitle, @NonNull TextView tvSosOnboardingTitle) {
    this.rootView = rootView;
    this.btnSosOnboardingDescribe = btnSosOnboardingDescribe;
    this.btnSosOnboardingLater = btnSosOnboardingLater;
    this.itemSosOnboarding1 = itemSosOnboarding1;
    this.itemSosOnboarding2 = itemSosOnboarding2;
    this.itemSosOnboarding3 = itemSosOnboarding3;
    this.itemSosOnboarding4 = itemSosOnboarding4;
    this.itemSosOnboardingImage1 = itemSosOnboardingImage1;
    this.ivItemSosOnboardingImage2 = ivItemSosOnboardingImage2;
    this.ivSosOnboardingCorners = ivSosOnboardingCorners;
    this.sosOnboardingHeader = sosOnboardingHeader;
    this.sosOnboardingIncludeCross = sosOnboardingIncludeCross;
    this.tvSosOnboardingSubtitle = tvSosOnboardingSubtitle;
    this.tvSosOnboardingTitle = tvSosOnboardingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no parent-generated layout params; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent; parent still
    // supplies the layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_sos_onboarding, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosOnboardingBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it holds the id that failed, which the code after
    // the block reports.
    int id;
    missingId: {
      id = R.id.btn_sos_onboarding_describe;
      Button btnSosOnboardingDescribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSosOnboardingDescribe == null) {
        break missingId;
      }

      id = R.id.btn_sos_onboarding_later;
      Button btnSosOnboardingLater = ViewBindings.findChildViewById(rootView, id);
      if (btnSosOnboardingLater == null) {
        break missingId;
      }

      id = R.id.item_sos_onboarding_1;
      // The include is found as a plain View and is typed only by the nested binding created from
      // it below.
      View itemSosOnboarding1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSosOnboarding1 == null) {
        break missingId;
      }
      // The nested bind runs right after its include is found and before the next top-level id is
      // checked, so bindings are built in the same order as the fields.
      ItemSosOnboardingBinding binditemSosOnboarding1 = ItemSosOnboardingBinding.bind(itemSosOnboarding1);

      id = R.id.item_sos_onboarding_2;
      View itemSosOnboarding2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSosOnboarding2 == null) {
        break missingId;
      }
      ItemSosOnboardingBinding binditemSosOnboarding2 = ItemSosOnboardingBinding.bind(itemSosOnboarding2);

      id = R.id.item_sos_onboarding_3;
      View itemSosOnboarding3 = ViewBindings.findChildViewById(rootView, id);
      if (itemSosOnboarding3 == null) {
        break missingId;
      }
      ItemSosOnboardingBinding binditemSosOnboarding3 = ItemSosOnboardingBinding.bind(itemSosOnboarding3);

      id = R.id.item_sos_onboarding_4;
      View itemSosOnboarding4 = ViewBindings.findChildViewById(rootView, id);
      if (itemSosOnboarding4 == null) {
        break missingId;
      }
      ItemSosOnboardingBinding binditemSosOnboarding4 = ItemSosOnboardingBinding.bind(itemSosOnboarding4);

      id = R.id.item_sos_onboarding_image_1;
      View itemSosOnboardingImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSosOnboardingImage1 == null) {
        break missingId;
      }
      ItemSosOnboardingImage1Binding binditemSosOnboardingImage1 = ItemSosOnboardingImage1Binding.bind(itemSosOnboardingImage1);

      // A plain ImageView lookup, so no nested bind follows, unlike item_sos_onboarding_image_1.
      id = R.id.iv_item_sos_onboarding_image_2;
      ImageView ivItemSosOnboardingImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSosOnboardingImage2 == null) {
        break missingId;
      }

      id = R.id.iv_sos_onboarding_corners;
      ImageView ivSosOnboardingCorners = ViewBindings.findChildViewById(rootView, id);
      if (ivSosOnboardingCorners == null) {
        break missingId;
      }

      id = R.id.sos_onboarding_header;
      ImageView sosOnboardingHeader = ViewBindings.findChildViewById(rootView, id);
      if (sosOnboardingHeader == null) {
        break missingId;
      }

      id = R.id.sos_onboarding_include_cross;
      View sosOnboardingIncludeCross = ViewBindings.findChildViewById(rootView, id);
      if (sosOnboardingIncludeCross == null) {
        break missingId;
      }
      // Wraps the close-cross include in its own binding, in the same way as the four item
      // includes.
      IncludeCrossCloseBinding binDsosOnboardingIncludeCross = IncludeCrossCloseBinding.bind(sosOnboardingIncludeCross);

      id = R.id.tv_sos_onboarding_subtitle;
      TextView tvSosOnboardingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSosOnboardingSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_sos_onboarding_title;
      TextView tvSosOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSosOnboardingTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentSosOnboardingBinding((FrameLayout) rootView, btnSosOnboardingDescribe,
          btnSosOnboardingLater, binditemSosOnboarding1, binditemSosOnboarding2,
          binditemSosOnboarding3, binditemSosOnboarding4, binditemSosOnboardingImage1,
          ivItemSosOnboardingImage2, ivSosOnboardingCorners, sosOnboardingHeader,
          binDsosOnboardingIncludeCross, tvSosOnboardingSubtitle, tvSosOnboardingTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing later button reports a name
    // ending in id/btn_sos_onboarding_later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
