/*
 * Binds the door opener permissions layout to seven typed view references: two action buttons, an
 * animation, two images and two texts. inflate loads R.layout.fragment_door_opener_permissions and
 * passes its root to bind. bind looks each view up in a fixed order, then builds the binding
 * through the private constructor or throws an exception naming the first missing id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

/**
 * Every field is set once by the constructor, which only bind calls, so all seven references are
 * non-null for the binding's whole life.
 */
public final class FragmentDoorOpenerPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the design library's Button, not android.widget.Button, so the view under this id
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final Button btnDoorOpenerPermissionsPermit;

  @NonNull
  public final Button btnDoorOpenerPermissionsSkip;

  @NonNull
  public final LottieAnimationView ivDoorOpenerPermissionsAnim;

  @NonNull
  public final ImageView ivDoorOpenerPermissionsBackground;

  @NonNull
  public final ImageView ivDoorOpenerPermissionsIcon;

  @NonNull
  public final AppCompatTextView tvDoorOpenerPermissionsMessage;

  @NonNull
  public final AppCompatTextView tvDoorOpenerPermissionsTitle;

  /**
   * The two Button parameters, and likewise the two ImageView parameters, are interchangeable to
   * the compiler, so their order in bind's return call alone decides which field gets which view.
   */
  private FragmentDoorOpenerPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDoorOpenerPermissionsPermit,
      @NonNull Button btnDoorOpenerPermissionsSkip,
      @NonNull LottieAnimationView ivDoorOpenerPermissionsAnim,
      @NonNull ImageView ivDoorOpenerPermissionsBackground,
      @NonNull ImageView ivDoorOpenerPermissionsIcon,
      @NonNull AppCompatTextView tvDoorOpenerPermissionsMessage,
      @NonNull AppCompatTextView tvDoorOpenerPermissionsTitle) {
    this.rootView = rootView;
    this.btnDoorOpenerPermissionsPermit = btnDoorOpenerPermissionsPermit;
    this.btnDoorOpenerPermissionsSkip = btnDoorOpenerPermissionsSkip;
    this.ivDoorOpenerPermissionsAnim = ivDoorOpenerPermissionsAnim;
    this.ivDoorOpenerPermissionsBackground = ivDoorOpenerPermissionsBackground;
    this.ivDoorOpenerPermissionsIcon = ivDoorOpenerPermissionsIcon;
    this.tvDoorOpenerPermissionsMessage = tvDoorOpenerPermissionsMessage;
    this.tvDoorOpenerPermissionsTitle = tvDoorOpenerPermissionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorOpenerPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorOpenerPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout root rather than the parent; a
    // true attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_door_opener_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks permit, skip, animation, background, icon, message and title in that order. If only the
   * icon is missing, the first four lookups pass, the fifth breaks out of the block with id set to
   * the icon's id, and message and title are never looked up.
   */
  @NonNull
  public static FragmentDoorOpenerPermissionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_door_opener_permissions_permit;
      Button btnDoorOpenerPermissionsPermit = ViewBindings.findChildViewById(rootView, id);
      if (btnDoorOpenerPermissionsPermit == null) {
        break missingId;
      }

      id = R.id.btn_door_opener_permissions_skip;
      Button btnDoorOpenerPermissionsSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnDoorOpenerPermissionsSkip == null) {
        break missingId;
      }

      id = R.id.iv_door_opener_permissions_anim;
      LottieAnimationView ivDoorOpenerPermissionsAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpenerPermissionsAnim == null) {
        break missingId;
      }

      id = R.id.iv_door_opener_permissions_background;
      ImageView ivDoorOpenerPermissionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpenerPermissionsBackground == null) {
        break missingId;
      }

      id = R.id.iv_door_opener_permissions_icon;
      ImageView ivDoorOpenerPermissionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpenerPermissionsIcon == null) {
        break missingId;
      }

      id = R.id.tv_door_opener_permissions_message;
      AppCompatTextView tvDoorOpenerPermissionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorOpenerPermissionsMessage == null) {
        break missingId;
      }

      id = R.id.tv_door_opener_permissions_title;
      AppCompatTextView tvDoorOpenerPermissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorOpenerPermissionsTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentDoorOpenerPermissionsBinding((ConstraintLayout) rootView,
          btnDoorOpenerPermissionsPermit, btnDoorOpenerPermissionsSkip, ivDoorOpenerPermissionsAnim,
          ivDoorOpenerPermissionsBackground, ivDoorOpenerPermissionsIcon,
          tvDoorOpenerPermissionsMessage, tvDoorOpenerPermissionsTitle);
    }
    // Reached only through a break, so id names the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
