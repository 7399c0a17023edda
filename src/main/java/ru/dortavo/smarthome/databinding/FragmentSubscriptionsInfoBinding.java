/*
 * Binds the subscriptions info layout, a NestedScrollView root, to 24 typed view references: eight
 * check ImageViews, eleven TextViews and five plain Views. By name they split into a free set of
 * eleven, a sevendays set of twelve and one space view. inflate loads
 * R.layout.fragment_subscriptions_info without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind finds each view by id in field order and hands them all
 * to the private constructor; the first id not found aborts with a NullPointerException naming it.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

/**
 * Only bind creates instances, through the private constructor, so every public field refers to a
 * view found under getRoot's tree at bind time.
 */
public final class FragmentSubscriptionsInfoBinding implements ViewBinding {
  /**
   * Cast to NestedScrollView in bind; getRoot hands it back unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four free checks and four sevendays checks are separate fields found by separate ids; the
   * binding does not link any of them to the text field with the same number.
   */
  @NonNull
  public final ImageView ivSubscriptionsInfoFreeCheck1;

  @NonNull
  public final ImageView ivSubscriptionsInfoFreeCheck2;

  @NonNull
  public final ImageView ivSubscriptionsInfoFreeCheck3;

  @NonNull
  public final ImageView ivSubscriptionsInfoFreeCheck4;

  @NonNull
  public final ImageView ivSubscriptionsInfoSevendaysCheck1;

  @NonNull
  public final ImageView ivSubscriptionsInfoSevendaysCheck2;

  @NonNull
  public final ImageView ivSubscriptionsInfoSevendaysCheck3;

  @NonNull
  public final ImageView ivSubscriptionsInfoSevendaysCheck4;

  /**
   * Name and text fields are plain TextViews; bind checks only that each one exists and leaves
   * their content to whoever holds this binding.
   */
  @NonNull
  public final TextView tvSubscriptionsInfoFreeName;

  @NonNull
  public final TextView tvSubscriptionsInfoFreeText1;

  @NonNull
  public final TextView tvSubscriptionsInfoFreeText2;

  @NonNull
  public final TextView tvSubscriptionsInfoFreeText3;

  @NonNull
  public final TextView tvSubscriptionsInfoFreeText4;

  /**
   * Only the sevendays set has an amount field; the free set has no matching one, so code that
   * handles both sets cannot treat them the same way here.
   */
  @NonNull
  public final TextView tvSubscriptionsInfoSevendaysAmount;

  @NonNull
  public final TextView tvSubscriptionsInfoSevendaysName;

  @NonNull
  public final TextView tvSubscriptionsInfoSevendaysText1;

  @NonNull
  public final TextView tvSubscriptionsInfoSevendaysText2;

  @NonNull
  public final TextView tvSubscriptionsInfoSevendaysText3;

  @NonNull
  public final TextView tvSubscriptionsInfoSevendaysText4;

  /**
   * These five are typed as plain View, so bind accepts any view class at their ids, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View viewSubscriptionsInfoFreeDivider;

  @NonNull
  public final View viewSubscriptionsInfoFreeSection;

  @NonNull
  public final View viewSubscriptionsInfoSevendaysDivider;

  @NonNull
  public final View viewSubscriptionsInfoSevendaysSection;

  @NonNull
  public final View viewSubscriptionsInfoSpace;

  /**
   * Parameters come in the same order as the fields and as the lookups in bind; since many share a
   * type, swapping two arguments of the same type would compile and bind the wrong views.
   */
  private FragmentSubscriptionsInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivSubscriptionsInfoFreeCheck1,
      @NonNull ImageView ivSubscriptionsInfoFreeCheck2,
      @NonNull ImageView ivSubscriptionsInfoFreeCheck3,
      @NonNull ImageView ivSubscriptionsInfoFreeCheck4,
      @NonNull ImageView ivSubscriptionsInfoSevendaysCheck1,
      @NonNull ImageView ivSubscriptionsInfoSevendaysCheck2,
      @NonNull ImageView ivSubscriptionsInfoSevendaysCheck3,
      @NonNull ImageView ivSubscriptionsInfoSevendaysCheck4,
      @NonNull TextView tvSubscriptionsInfoFreeName,
      @NonNull TextView tvSubscriptionsInfoFreeText1,
      @NonNull TextView tvSubscriptionsInfoFreeText2,
      @NonNull TextView tvSubscriptionsInfoFreeText3,
      @NonNull TextView tvSubscriptionsInfoFreeText4,
      @NonNull TextView tvSubscriptionsInfoSevendaysAmount,
      @NonNull TextView tvSubscriptionsInfoSevendaysName,
      @NonNull TextView tvSubscriptionsInfoSevendaysText1,
      @NonNull TextView tvSubscriptionsInfoSevendaysText2,
      @NonNull TextView tvSubscriptionsInfoSevendaysText3,
      @NonNull TextView tvSubscriptionsInfoSevendaysText4,
      @NonNull View viewSubscriptionsInfoFreeDivider,
      @NonNull View viewSubscriptionsInfoFreeSection,
      @NonNull View viewSubscriptionsInfoSevendaysDivider,
      @NonNull View viewSubscriptionsInfoSevendaysSection,
      @NonNull View viewSubscriptionsInfoSpace) {
    // Only assigns; there are no null checks here, so the non-null contract depends on bind.
    this.rootView = rootView;
    this.ivSubscriptionsInfoFreeCheck1 = ivSubscriptionsInfoFreeCheck1;
    this.ivSubscriptionsInfoFreeCheck2 = ivSubscriptionsInfoFreeCheck2;
    this.ivSubscriptionsInfoFreeCheck3 = ivSubscriptionsInfoFreeCheck3;
    this.ivSubscriptionsInfoFreeCheck4 = ivSubscriptionsInfoFreeCheck4;
    this.ivSubscriptionsInfoSevendaysCheck1 = ivSubscriptionsInfoSevendaysCheck1;
    this.ivSubscriptionsInfoSevendaysCheck2 = ivSubscriptionsInfoSevendaysCheck2;
    this.ivSubscriptionsInfoSevendaysCheck3 = ivSubscriptionsInfoSevendaysCheck3;
    this.ivSubscriptionsInfoSevendaysCheck4 = ivSubscriptionsInfoSevendaysCheck4;
    this.tvSubscriptionsInfoFreeName = tvSubscriptionsInfoFreeName;
    this.tvSubscriptionsInfoFreeText1 = tvSubscriptionsInfoFreeText1;
    this.tvSubscriptionsInfoFreeText2 = tvSubscriptionsInfoFreeText2;
    this.tvSubscriptionsInfoFreeText3 = tvSubscriptionsInfoFreeText3;
    this.tvSubscriptionsInfoFreeText4 = tvSubscriptionsInfoFreeText4;
    this.tvSubscriptionsInfoSevendaysAmount = tvSubscriptionsInfoSevendaysAmount;
    this.tvSubscriptionsInfoSevendaysName = tvSubscriptionsInfoSevendaysName;
    this.tvSubscriptionsInfoSevendaysText1 = tvSubscriptionsInfoSevendaysText1;
    this.tvSubscriptionsInfoSevendaysText2 = tvSubscriptionsInfoSevendaysText2;
    this.tvSubscriptionsInfoSevendaysText3 = tvSubscriptionsInfoSevendaysText3;
    this.tvSubscriptionsInfoSevendaysText4 = tvSubscriptionsInfoSevendaysText4;
    this.viewSubscriptionsInfoFreeDivider = viewSubscriptionsInfoFreeDivider;
    this.viewSubscriptionsInfoFreeSection = viewSubscriptionsInfoFreeSection;
    this.viewSubscriptionsInfoSevendaysDivider = viewSubscriptionsInfoSevendaysDivider;
    this.viewSubscriptionsInfoSevendaysSection = viewSubscriptionsInfoSevendaysSection;
    this.viewSubscriptionsInfoSpace = viewSubscriptionsInfoSpace;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView on every call, the one the fields were found under.
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated from the root's layout_ attributes
    // until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the NestedScrollView itself; passing attachToParent through
    // would return the parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_subscriptions_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run as free checks, sevendays checks, free texts, sevendays texts, then plain
      // views. A layout missing both iv_subscriptions_info_free_check_2 and
      // tv_subscriptions_info_free_name reports only the check, because it is reached first.
      id = R.id.iv_subscriptions_info_free_check_1;
      ImageView ivSubscriptionsInfoFreeCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionsInfoFreeCheck1 == null) {
        break missingId;
      }

      id = R.id.iv_subscriptions_info_free_check_2;
      ImageView ivSubscriptionsInfoFreeCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionsInfoFreeCheck2 == null) {
        break missingId;
      }

      id = R.id.iv_subscriptions_info_free_check_3;
      ImageView ivSubscriptionsInfoFreeCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionsInfoFreeCheck3 == null) {
        break missingId;
      }

      id = R.id.iv_subscriptions_info_free_check_4;
      ImageView ivSubscriptionsInfoFreeCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionsInfoFreeCheck4 == null) {
        break missingId;
      }

      // Sevendays checks follow the four free ones, so a missing free check is always reported
      // before any missing sevendays check.
      id = R.id.iv_subscriptions_info_sevendays_check_1;
      ImageView ivSubscriptionsInfoSevendaysCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionsInfoSevendaysCheck1 == null) {
        break missingId;
      }

      id = R.id.iv_subscriptions_info_sevendays_check_2;
      ImageView ivSubscriptionsInfoSevendaysCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionsInfoSevendaysCheck2 == null) {
        break missingId;
      }

      id = R.id.iv_subscriptions_info_sevendays_check_3;
      ImageView ivSubscriptionsInfoSevendaysCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionsInfoSevendaysCheck3 == null) {
        break missingId;
      }

      id = R.id.iv_subscriptions_info_sevendays_check_4;
      ImageView ivSubscriptionsInfoSevendaysCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionsInfoSevendaysCheck4 == null) {
        break missingId;
      }

      // TextView lookups start here. The generic result is assigned to TextView, so a view of
      // another class at one of these ids throws ClassCastException rather than the missing-view
      // error.
      id = R.id.tv_subscriptions_info_free_name;
      TextView tvSubscriptionsInfoFreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsInfoFreeName == null) {
        break missingId;
      }

      id = R.id.tv_subscriptions_info_free_text_1;
      TextView tvSubscriptionsInfoFreeText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsInfoFreeText1 == null) {
        break missingId;
      }

      id = R.id.tv_subscriptions_info_free_text_2;
      TextView tvSubscriptionsInfoFreeText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsInfoFreeText2 == null) {
        break missingId;
      }

      id = R.id.tv_subscriptions_info_free_text_3;
      TextView tvSubscriptionsInfoFreeText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsInfoFreeText3 == null) {
        break missingId;
      }

      id = R.id.tv_subscriptions_info_free_text_4;
      TextView tvSubscriptionsInfoFreeText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsInfoFreeText4 == null) {
        break missingId;
      }

      // Among the sevendays texts, amount is looked up before name, while the free texts start
      // with name.
      id = R.id.tv_subscriptions_info_sevendays_amount;
      TextView tvSubscriptionsInfoSevendaysAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsInfoSevendaysAmount == null) {
        break missingId;
      }

      id = R.id.tv_subscriptions_info_sevendays_name;
      TextView tvSubscriptionsInfoSevendaysName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsInfoSevendaysName == null) {
        break missingId;
      }

      id = R.id.tv_subscriptions_info_sevendays_text_1;
      TextView tvSubscriptionsInfoSevendaysText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsInfoSevendaysText1 == null) {
        break missingId;
      }

      id = R.id.tv_subscriptions_info_sevendays_text_2;
      TextView tvSubscriptionsInfoSevendaysText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsInfoSevendaysText2 == null) {
        break missingId;
      }

      id = R.id.tv_subscriptions_info_sevendays_text_3;
      TextView tvSubscriptionsInfoSevendaysText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsInfoSevendaysText3 == null) {
        break missingId;
      }

      id = R.id.tv_subscriptions_info_sevendays_text_4;
      TextView tvSubscriptionsInfoSevendaysText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsInfoSevendaysText4 == null) {
        break missingId;
      }

      // The last five lookups accept any View subclass, so only absence, not type, can make them
      // fail.
      id = R.id.view_subscriptions_info_free_divider;
      View viewSubscriptionsInfoFreeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionsInfoFreeDivider == null) {
        break missingId;
      }

      id = R.id.view_subscriptions_info_free_section;
      View viewSubscriptionsInfoFreeSection = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionsInfoFreeSection == null) {
        break missingId;
      }

      id = R.id.view_subscriptions_info_sevendays_divider;
      View viewSubscriptionsInfoSevendaysDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionsInfoSevendaysDivider == null) {
        break missingId;
      }

      id = R.id.view_subscriptions_info_sevendays_section;
      View viewSubscriptionsInfoSevendaysSection = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionsInfoSevendaysSection == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means all 24 ids were found.
      id = R.id.view_subscriptions_info_space;
      View viewSubscriptionsInfoSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionsInfoSpace == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // NestedScrollView, even after every child was found.
      return new FragmentSubscriptionsInfoBinding((NestedScrollView) rootView,
          ivSubscriptionsInfoFreeCheck1, ivSubscriptionsInfoFreeCheck2,
          ivSubscriptionsInfoFreeCheck3, ivSubscriptionsInfoFreeCheck4,
          ivSubscriptionsInfoSevendaysCheck1, ivSubscriptionsInfoSevendaysCheck2,
          ivSubscriptionsInfoSevendaysCheck3, ivSubscriptionsInfoSevendaysCheck4,
          tvSubscriptionsInfoFreeName, tvSubscriptionsInfoFreeText1, tvSubscriptionsInfoFreeText2,
          tvSubscriptionsInfoFreeText3, tvSubscriptionsInfoFreeText4,
          tvSubscriptionsInfoSevendaysAmount, tvSubscriptionsInfoSevendaysName,
          tvSubscriptionsInfoSevendaysText1, tvSubscriptionsInfoSevendaysText2,
          tvSubscriptionsInfoSevendaysText3, tvSubscriptionsInfoSevendaysText4,
          viewSubscriptionsInfoFreeDivider, viewSubscriptionsInfoFreeSection,
          viewSubscriptionsInfoSevendaysDivider, viewSubscriptionsInfoSevendaysSection,
          viewSubscriptionsInfoSpace);
    }
    // id holds the value assigned just before the failing lookup. For example, if only
    // view_subscriptions_info_space is absent, the 23 earlier checks pass and the message gives
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
