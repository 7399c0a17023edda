/*
 * Connects the horizontal mode switcher layout to typed references: an arrow Group, a left and a
 * right arrow image, and the mode RecyclerView. inflate adds the layout's views straight into the
 * caller's parent and then hands that parent to bind, so the binding's root is the parent itself
 * rather than a view created here. bind looks up the four children in a fixed order and builds the
 * binding only when every one is found. The first one absent stops the search and is reported by
 * resource name in a NullPointerException.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ViewModeHorizontalSwitcherBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; when the binding comes from inflate, this is the
   * caller's parent container.
   */
  @NonNull
  private final View rootView;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to each view the group references,
   * so those views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group groupArrows;

  @NonNull
  public final AppCompatImageView ivSwitcherArrowLeft;

  @NonNull
  public final AppCompatImageView ivSwitcherArrowRight;

  @NonNull
  public final RecyclerView rvSwitcherMode;

  private ViewModeHorizontalSwitcherBinding(@NonNull View rootView, @NonNull Group groupArrows,
      @NonNull AppCompatImageView ivSwitcherArrowLeft,
      @NonNull AppCompatImageView ivSwitcherArrowRight, @NonNull RecyclerView rvSwitcherMode) {
    this.rootView = rootView;
    this.groupArrows = groupArrows;
    this.ivSwitcherArrowLeft = ivSwitcherArrowLeft;
    this.ivSwitcherArrowRight = ivSwitcherArrowRight;
    this.rvSwitcherMode = rvSwitcherMode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModeHorizontalSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the argument
    // named; everything after depends on parent becoming the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent. The
    // returned view is ignored because bind searches parent instead.
    inflater.inflate(R.layout.view_mode_horizontal_switcher, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewModeHorizontalSwitcherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.group_arrows;
      Group groupArrows = ViewBindings.findChildViewById(rootView, id);
      if (groupArrows == null) {
        break missingId;
      }

      id = R.id.iv_switcher_arrow_left;
      AppCompatImageView ivSwitcherArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitcherArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_switcher_arrow_right;
      AppCompatImageView ivSwitcherArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitcherArrowRight == null) {
        break missingId;
      }

      id = R.id.rv_switcher_mode;
      RecyclerView rvSwitcherMode = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitcherMode == null) {
        break missingId;
      }

      return new ViewModeHorizontalSwitcherBinding(rootView, groupArrows, ivSwitcherArrowLeft,
          ivSwitcherArrowRight, rvSwitcherMode);
    }
    // Reached only by a break, with id still holding the lookup that failed; for example, a
    // missing left arrow leaves id at R.id.iv_switcher_arrow_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
