/*
 * Ties the fragment_security_event layout to seven typed fields under a FrameLayout root: close
 * and disarm controls, an inner ConstraintLayout, a SecurityEventIconCardView and three TextViews.
 * Callers inflate through either overload, which hands the root to bind. bind resolves the seven
 * ids in field order and throws naming the first that is absent. The returned object stores
 * references only and does no further work, so reading a field gives the live view.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.SwipeableButton;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventIconCardView;

public final class FragmentSecurityEventBinding implements ViewBinding {
  /**
   * The FrameLayout root; it is a different view from clSecurityDialogRoot, which is a child found
   * by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Type is the imported Button class, not android.widget.Button, so the layout must declare that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final Button btnSecurityClose;

  @NonNull
  public final SwipeableButton btnSecurityDisarm;

  @NonNull
  public final ConstraintLayout clSecurityDialogRoot;

  @NonNull
  public final SecurityEventIconCardView securityIcon;

  @NonNull
  public final TextView tvSecurityDescription;

  @NonNull
  public final TextView tvSecurityHeader;

  @NonNull
  public final TextView tvSecurityTime;

  /**
   * Private, so no partially bound instance can exist; every argument has already passed bind's
   * null checks.
   */
  private FragmentSecurityEventBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSecurityClose, @NonNull SwipeableButton btnSecurityDisarm,
      @NonNull ConstraintLayout clSecurityDialogRoot,
      @NonNull SecurityEventIconCardView securityIcon,
      @NonNull TextView tvSecurityDescription, @NonNull TextView tvSecurityHeader,
      @NonNull TextView tvSecurityTime) {
    this.rootView = rootView;
    this.btnSecurityClose = btnSecurityClose;
    this.btnSecurityDisarm = btnSecurityDisarm;
    this.clSecurityDialogRoot = clSecurityDialogRoot;
    this.securityIcon = securityIcon;
    this.tvSecurityDescription = tvSecurityDescription;
    this.tvSecurityHeader = tvSecurityHeader;
    this.tvSecurityTime = tvSecurityTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false; attaching when parent is
    // null would throw at addView.
    View root = inflater.inflate(R.layout.fragment_security_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityEventBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.btn_security_close;
      Button btnSecurityClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityClose == null) {
        break missingId;
      }

      // The view must really be a SwipeableButton: the result is cast on assignment, so a
      // different widget with this id throws ClassCastException instead of breaking out.
      id = R.id.btn_security_disarm;
      SwipeableButton btnSecurityDisarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityDisarm == null) {
        break missingId;
      }

      id = R.id.cl_security_dialog_root;
      ConstraintLayout clSecurityDialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (clSecurityDialogRoot == null) {
        break missingId;
      }

      id = R.id.security_icon;
      SecurityEventIconCardView securityIcon = ViewBindings.findChildViewById(rootView, id);
      if (securityIcon == null) {
        break missingId;
      }

      id = R.id.tv_security_description;
      TextView tvSecurityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityDescription == null) {
        break missingId;
      }

      id = R.id.tv_security_header;
      TextView tvSecurityHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityHeader == null) {
        break missingId;
      }

      id = R.id.tv_security_time;
      TextView tvSecurityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTime == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; a root of another type would throw here even after
      // every child was found.
      return new FragmentSecurityEventBinding((FrameLayout) rootView, btnSecurityClose,
          btnSecurityDisarm, clSecurityDialogRoot, securityIcon, tvSecurityDescription,
          tvSecurityHeader, tvSecurityTime);
    }
    // Example: with security_icon absent and the three controls before it present, id is
    // R.id.security_icon at the break, and the exception names it, never a later missing TextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
