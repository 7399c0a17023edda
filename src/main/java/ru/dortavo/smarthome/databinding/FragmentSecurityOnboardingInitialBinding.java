/*
 * Exposes the views of fragment_security_onboarding_initial as typed fields under a
 * ConstraintLayout root: two buttons, a background ImageView, a RoundButton, and header and
 * description texts. inflate produces the root and bind finds each child by id in field order. The
 * first missing id ends the search and is reported by resource name in a NullPointerException, so
 * a returned binding always holds all six children.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.RoundButton;
import ru.dortavo.smarthome.R;

/**
 * Binds fragment_security_onboarding_initial. Every listed child is required, and Button and
 * RoundButton here are the ru.telvolin.design classes, not android.widget.Button.
 */
public final class FragmentSecurityOnboardingInitialBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnClose and btnTutorial share a type, so only their ids tell them apart; swapping the ids in
   * the layout would not be caught here.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final ImageView ivSecurityBackground;

  @NonNull
  public final RoundButton securityControlButton;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  private FragmentSecurityOnboardingInitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnTutorial,
      @NonNull ImageView ivSecurityBackground, @NonNull RoundButton securityControlButton,
      @NonNull TextView tvDescription, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnTutorial = btnTutorial;
    this.ivSecurityBackground = ivSecurityBackground;
    this.securityControlButton = securityControlButton;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityOnboardingInitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityOnboardingInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_security_onboarding_initial, parent, false);
    // Attaching by hand after inflating keeps the returned root as the layout's own view, as bind
    // requires; attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityOnboardingInitialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_tutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.iv_security_background;
      ImageView ivSecurityBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityBackground == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, and must match the layout
      // exactly.
      id = R.id.securityControlButton;
      RoundButton securityControlButton = ViewBindings.findChildViewById(rootView, id);
      if (securityControlButton == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new FragmentSecurityOnboardingInitialBinding((ConstraintLayout) rootView, btnClose,
          btnTutorial, ivSecurityBackground, securityControlButton, tvDescription, tvHeader);
    }
    // Example: if btn_tutorial is missing, btn_close was already found, id equals
    // R.id.btn_tutorial, and the message ends with its resource name, id/btn_tutorial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
