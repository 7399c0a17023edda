/*
 * Binds the door opener incoming-call layout to typed view references, so a fragment can reach its
 * call buttons, containers, groups, animation, toolbar and texts without repeated lookups. Both
 * inflate overloads load R.layout.fragment_door_opener_incoming_call and pass the root to bind.
 * bind resolves twenty child views in a fixed order. It then either builds the binding or throws
 * an exception naming the first missing id. The private constructor only stores the references, so
 * bind is the single way a binding is made, and every field stays fixed for the binding's life.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

/**
 * Instances are made only by bind, so a binding either holds all twenty views or does not exist at
 * all; callers read the public final fields directly and need no null checks.
 */
public final class FragmentDoorOpenerIncomingCallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDoorOpenerIncomingCallAcceptCall;

  @NonNull
  public final AppCompatImageView btnDoorOpenerIncomingCallCancelCall;

  @NonNull
  public final AppCompatImageView btnDoorOpenerIncomingCallMute;

  @NonNull
  public final AppCompatImageView btnDoorOpenerIncomingCallOpenDoor;

  @NonNull
  public final AppCompatImageView btnDoorOpenerIncomingCallRejectCall;

  @NonNull
  public final AppCompatImageView btnDoorOpenerIncomingCallSpeaker;

  @NonNull
  public final ConstraintLayout clCancelCall;

  @NonNull
  public final ConstraintLayout clDoorOpenerIncomingCallAcceptCallContainer;

  @NonNull
  public final ConstraintLayout clDoorOpenerIncomingCallSpeaker;

  @NonNull
  public final ConstraintLayout clDoorOpenerIncomingCallSwitchSound;

  @NonNull
  public final ConstraintLayout clRejectCallContainer;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting this
   * group's visibility shows or hides that whole set of controls at once; the member list lives in
   * the layout, not in this class.
   */
  @NonNull
  public final Group groupDoorOpenerIncomingCallActiveCallControls;

  @NonNull
  public final Group groupDoorOpenerIncomingCallControlsIncomingCall;

  @NonNull
  public final AppCompatImageView ivDoorOpenerIncomingCall;

  /**
   * The view under this id must be a LottieAnimationView or a subclass; any other class makes the
   * assignment in bind throw ClassCastException instead of returning null.
   */
  @NonNull
  public final LottieAnimationView ivDoorOpenerIncomingCallAnim;

  /**
   * Declared as plain ImageView, unlike the AppCompatImageView fields, so any ImageView subclass
   * in the layout satisfies it.
   */
  @NonNull
  public final ImageView ivDoorOpenerIncomingCallBackground;

  @NonNull
  public final NavBar tlbDoorOpenerIncomingCall;

  @NonNull
  public final AppCompatTextView tvDoorOpenerIncomingCall;

  @NonNull
  public final AppCompatTextView tvDoorOpenerIncomingCallHouseName;

  @NonNull
  public final AppCompatTextView tvDoorOpenerIncomingCallOpenDoor;

  /**
   * Private and called only from bind. The arguments are positional and most of them share a type
   * with another parameter, so reordering the call at the end of bind would compile and silently
   * store views in the wrong fields.
   */
  private FragmentDoorOpenerIncomingCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDoorOpenerIncomingCallAcceptCall,
      @NonNull AppCompatImageView btnDoorOpenerIncomingCallCancelCall,
      @NonNull AppCompatImageView btnDoorOpenerIncomingCallMute,
      @NonNull AppCompatImageView btnDoorOpenerIncomingCallOpenDoor,
      @NonNull AppCompatImageView btnDoorOpenerIncomingCallRejectCall,
      @NonNull AppCompatImageView btnDoorOpenerIncomingCallSpeaker,
      @NonNull ConstraintLayout clCancelCall,
      @NonNull ConstraintLayout clDoorOpenerIncomingCallAcceptCallContainer,
      @NonNull ConstraintLayout clDoorOpenerIncomingCallSpeaker,
      @NonNull ConstraintLayout clDoorOpenerIncomingCallSwitchSound,
      @NonNull ConstraintLayout clRejectCallContainer,
      @NonNull Group groupDoorOpenerIncomingCallActiveCallControls,
      @NonNull Group groupDoorOpenerIncomingCallControlsIncomingCall,
      @NonNull AppCompatImageView ivDoorOpenerIncomingCall,
      @NonNull LottieAnimationView ivDoorOpenerIncomingCallAnim,
      @NonNull ImageView ivDoorOpenerIncomingCallBackground,
      @NonNull NavBar tlbDoorOpenerIncomingCall, @NonNull AppCompatTextView tvDoorOpenerIncomingCall,
      @NonNull AppCompatTextView tvDoorOpenerIncomingCallHouseName,
      @NonNull AppCompatTextView tvDoorOpenerIncomingCallOpenDoor) {
    this.rootView = rootView;
    this.btnDoorOpenerIncomingCallAcceptCall = btnDoorOpenerIncomingCallAcceptCall;
    this.btnDoorOpenerIncomingCallCancelCall = btnDoorOpenerIncomingCallCancelCall;
    this.btnDoorOpenerIncomingCallMute = btnDoorOpenerIncomingCallMute;
    this.btnDoorOpenerIncomingCallOpenDoor = btnDoorOpenerIncomingCallOpenDoor;
    this.btnDoorOpenerIncomingCallRejectCall = btnDoorOpenerIncomingCallRejectCall;
    this.btnDoorOpenerIncomingCallSpeaker = btnDoorOpenerIncomingCallSpeaker;
    this.clCancelCall = clCancelCall;
    this.clDoorOpenerIncomingCallAcceptCallContainer = clDoorOpenerIncomingCallAcceptCallContainer;
    this.clDoorOpenerIncomingCallSpeaker = clDoorOpenerIncomingCallSpeaker;
    this.clDoorOpenerIncomingCallSwitchSound = clDoorOpenerIncomingCallSwitchSound;
    this.clRejectCallContainer = clRejectCallContainer;
    this.groupDoorOpenerIncomingCallActiveCallControls = groupDoorOpenerIncomingCallActiveCallControls;
    this.groupDoorOpenerIncomingCallControlsIncomingCall = groupDoorOpenerIncomingCallControlsIncomingCall;
    this.ivDoorOpenerIncomingCall = ivDoorOpenerIncomingCall;
    this.ivDoorOpenerIncomingCallAnim = ivDoorOpenerIncomingCallAnim;
    this.ivDoorOpenerIncomingCallBackground = ivDoorOpenerIncomingCallBackground;
    this.tlbDoorOpenerIncomingCall = tlbDoorOpenerIncomingCall;
    this.tvDoorOpenerIncomingCall = tvDoorOpenerIncomingCall;
    this.tvDoorOpenerIncomingCallHouseName = tvDoorOpenerIncomingCallHouseName;
    this.tvDoorOpenerIncomingCallOpenDoor = tvDoorOpenerIncomingCallOpenDoor;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorOpenerIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a container; use the
    // three-argument form when a parent's params are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorOpenerIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can be resolved, but attach is always false here,
    // because LayoutInflater would otherwise return the parent instead of the inflated root, and
    // bind needs the inflated root.
    View root = inflater.inflate(R.layout.fragment_door_opener_incoming_call, parent, false);
    // When attachToParent is true, the parent must be non-null because addView is called on it;
    // the view is added before bind runs, so a bind failure leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that holds all twenty ids with the declared types.
   * Lookups run in field order, and the first missing one ends the search. For example, if only
   * tv_door_opener_incoming_call_house_name is absent, eighteen lookups succeed, the nineteenth
   * breaks out with id holding that value, and the last view is never checked.
   */
  @NonNull
  public static FragmentDoorOpenerIncomingCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block gives every null check one exit to the error path; the only normal way out
    // of it is the return at its end.
    missingId: {
      id = R.id.btn_door_opener_incoming_call_accept_call;
      // findChildViewById yields null when no child carries the id; its generic result is cast to
      // the local variable's type, so a view of the wrong class fails here with ClassCastException
      // rather than producing a null.
      AppCompatImageView btnDoorOpenerIncomingCallAcceptCall = ViewBindings.findChildViewById(rootView, id);
      if (btnDoorOpenerIncomingCallAcceptCall == null) {
        break missingId;
      }

      id = R.id.btn_door_opener_incoming_call_cancel_call;
      AppCompatImageView btnDoorOpenerIncomingCallCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (btnDoorOpenerIncomingCallCancelCall == null) {
        break missingId;
      }

      id = R.id.btn_door_opener_incoming_call_mute;
      AppCompatImageView btnDoorOpenerIncomingCallMute = ViewBindings.findChildViewById(rootView, id);
      if (btnDoorOpenerIncomingCallMute == null) {
        break missingId;
      }

      id = R.id.btn_door_opener_incoming_call_open_door;
      AppCompatImageView btnDoorOpenerIncomingCallOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (btnDoorOpenerIncomingCallOpenDoor == null) {
        break missingId;
      }

      id = R.id.btn_door_opener_incoming_call_reject_call;
      AppCompatImageView btnDoorOpenerIncomingCallRejectCall = ViewBindings.findChildViewById(rootView, id);
      if (btnDoorOpenerIncomingCallRejectCall == null) {
        break missingId;
      }

      id = R.id.btn_door_opener_incoming_call_speaker;
      AppCompatImageView btnDoorOpenerIncomingCallSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnDoorOpenerIncomingCallSpeaker == null) {
        break missingId;
      }

      id = R.id.cl_cancel_call;
      ConstraintLayout clCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (clCancelCall == null) {
        break missingId;
      }

      id = R.id.cl_door_opener_incoming_call_accept_call_container;
      ConstraintLayout clDoorOpenerIncomingCallAcceptCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDoorOpenerIncomingCallAcceptCallContainer == null) {
        break missingId;
      }

      id = R.id.cl_door_opener_incoming_call_speaker;
      ConstraintLayout clDoorOpenerIncomingCallSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (clDoorOpenerIncomingCallSpeaker == null) {
        break missingId;
      }

      id = R.id.cl_door_opener_incoming_call_switch_sound;
      ConstraintLayout clDoorOpenerIncomingCallSwitchSound = ViewBindings.findChildViewById(rootView, id);
      if (clDoorOpenerIncomingCallSwitchSound == null) {
        break missingId;
      }

      id = R.id.cl_reject_call_container;
      ConstraintLayout clRejectCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRejectCallContainer == null) {
        break missingId;
      }

      id = R.id.group_door_opener_incoming_call_active_call_controls;
      Group groupDoorOpenerIncomingCallActiveCallControls = ViewBindings.findChildViewById(rootView, id);
      if (groupDoorOpenerIncomingCallActiveCallControls == null) {
        break missingId;
      }

      id = R.id.group_door_opener_incoming_call_controls_incoming_call;
      Group groupDoorOpenerIncomingCallControlsIncomingCall = ViewBindings.findChildViewById(rootView, id);
      if (groupDoorOpenerIncomingCallControlsIncomingCall == null) {
        break missingId;
      }

      id = R.id.iv_door_opener_incoming_call;
      AppCompatImageView ivDoorOpenerIncomingCall = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpenerIncomingCall == null) {
        break missingId;
      }

      id = R.id.iv_door_opener_incoming_call_anim;
      LottieAnimationView ivDoorOpenerIncomingCallAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpenerIncomingCallAnim == null) {
        break missingId;
      }

      id = R.id.iv_door_opener_incoming_call_background;
      ImageView ivDoorOpenerIncomingCallBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpenerIncomingCallBackground == null) {
        break missingId;
      }

      id = R.id.tlb_door_opener_incoming_call;
      NavBar tlbDoorOpenerIncomingCall = ViewBindings.findChildViewById(rootView, id);
      if (tlbDoorOpenerIncomingCall == null) {
        break missingId;
      }

      id = R.id.tv_door_opener_incoming_call;
      AppCompatTextView tvDoorOpenerIncomingCall = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorOpenerIncomingCall == null) {
        break missingId;
      }

      id = R.id.tv_door_opener_incoming_call_house_name;
      AppCompatTextView tvDoorOpenerIncomingCallHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorOpenerIncomingCallHouseName == null) {
        break missingId;
      }

      id = R.id.tv_door_opener_incoming_call_open_door;
      AppCompatTextView tvDoorOpenerIncomingCallOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorOpenerIncomingCallOpenDoor == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException here, after all the lookups have passed.
      return new FragmentDoorOpenerIncomingCallBinding((ConstraintLayout) rootView,
          btnDoorOpenerIncomingCallAcceptCall, btnDoorOpenerIncomingCallCancelCall,
          btnDoorOpenerIncomingCallMute, btnDoorOpenerIncomingCallOpenDoor,
          btnDoorOpenerIncomingCallRejectCall, btnDoorOpenerIncomingCallSpeaker, clCancelCall,
          clDoorOpenerIncomingCallAcceptCallContainer, clDoorOpenerIncomingCallSpeaker,
          clDoorOpenerIncomingCallSwitchSound, clRejectCallContainer,
          groupDoorOpenerIncomingCallActiveCallControls, groupDoorOpenerIncomingCallControlsIncomingCall,
          ivDoorOpenerIncomingCall, ivDoorOpenerIncomingCallAnim, ivDoorOpenerIncomingCallBackground,
          tlbDoorOpenerIncomingCall, tvDoorOpenerIncomingCall, tvDoorOpenerIncomingCallHouseName,
          tvDoorOpenerIncomingCallOpenDoor);
    }
    // Turns the numeric id into its full resource name for the message; this runs only after a
    // break, so id always holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than null being returned, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
