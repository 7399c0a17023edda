/*
 * Binds the in/out home control button layout: a CardView root holding a Group, four ImageViews
 * and three TextViews. These cover the card background, icon, progress background, done image and
 * the script name, state and done texts. inflate creates the card detached, may add it to a
 * parent, and passes it to bind. bind fetches the eight children by id in declaration order and
 * builds the binding only when all are present; otherwise it throws with the first missing id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ViewInOutHomeControlButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Group applies visibility and similar changes to the views it references; it
   * draws nothing itself.
   */
  @NonNull
  public final Group grInOutHomeProgressDone;

  @NonNull
  public final ImageView ivInOutHomeCardBackground;

  @NonNull
  public final ImageView ivInOutHomeDone;

  @NonNull
  public final ImageView ivInOutHomeIcon;

  @NonNull
  public final ImageView ivInOutHomeProgressBackground;

  @NonNull
  public final TextView tvInOutHomeDone;

  @NonNull
  public final TextView tvInOutHomeScriptName;

  @NonNull
  public final TextView tvInOutHomeScriptState;

  private ViewInOutHomeControlButtonBinding(@NonNull CardView rootView,
      @NonNull Group grInOutHomeProgressDone, @NonNull ImageView ivInOutHomeCardBackground,
      @NonNull ImageView ivInOutHomeDone, @NonNull ImageView ivInOutHomeIcon,
      @NonNull ImageView ivInOutHomeProgressBackground, @NonNull TextView tvInOutHomeDone,
      @NonNull TextView tvInOutHomeScriptName, @NonNull TextView tvInOutHomeScriptState) {
    this.rootView = rootView;
    this.grInOutHomeProgressDone = grInOutHomeProgressDone;
    this.ivInOutHomeCardBackground = ivInOutHomeCardBackground;
    this.ivInOutHomeDone = ivInOutHomeDone;
    this.ivInOutHomeIcon = ivInOutHomeIcon;
    this.ivInOutHomeProgressBackground = ivInOutHomeProgressBackground;
    this.tvInOutHomeDone = tvInOutHomeDone;
    this.tvInOutHomeScriptName = tvInOutHomeScriptName;
    this.tvInOutHomeScriptState = tvInOutHomeScriptState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInOutHomeControlButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInOutHomeControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; attaching, if requested, is done by
    // addView, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.view_in_out_home_control_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInOutHomeControlButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the first missing child. For
    // example, with the done image and the script name text both absent, the search stops at
    // iv_in_out_home_done and reports it without reaching the texts.
    missingId: {
      id = R.id.gr_in_out_home_progress_done;
      Group grInOutHomeProgressDone = ViewBindings.findChildViewById(rootView, id);
      if (grInOutHomeProgressDone == null) {
        break missingId;
      }

      id = R.id.iv_in_out_home_card_background;
      ImageView ivInOutHomeCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivInOutHomeCardBackground == null) {
        break missingId;
      }

      id = R.id.iv_in_out_home_done;
      ImageView ivInOutHomeDone = ViewBindings.findChildViewById(rootView, id);
      if (ivInOutHomeDone == null) {
        break missingId;
      }

      id = R.id.iv_in_out_home_icon;
      ImageView ivInOutHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInOutHomeIcon == null) {
        break missingId;
      }

      id = R.id.iv_in_out_home_progress_background;
      ImageView ivInOutHomeProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivInOutHomeProgressBackground == null) {
        break missingId;
      }

      id = R.id.tv_in_out_home_done;
      TextView tvInOutHomeDone = ViewBindings.findChildViewById(rootView, id);
      if (tvInOutHomeDone == null) {
        break missingId;
      }

      id = R.id.tv_in_out_home_script_name;
      TextView tvInOutHomeScriptName = ViewBindings.findChildViewById(rootView, id);
      if (tvInOutHomeScriptName == null) {
        break missingId;
      }

      id = R.id.tv_in_out_home_script_state;
      TextView tvInOutHomeScriptState = ViewBindings.findChildViewById(rootView, id);
      if (tvInOutHomeScriptState == null) {
        break missingId;
      }

      // The root is cast to CardView without a check, so a root of another type throws
      // ClassCastException after all lookups succeed.
      return new ViewInOutHomeControlButtonBinding((CardView) rootView, grInOutHomeProgressDone,
          ivInOutHomeCardBackground, ivInOutHomeDone, ivInOutHomeIcon, ivInOutHomeProgressBackground,
          tvInOutHomeDone, tvInOutHomeScriptName, tvInOutHomeScriptState);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
