/*
 * Binds the enter-password screen layout to typed references for its button, two Input fields, a
 * visibility group, and its image and text views. inflate produces the view tree and delegates to
 * bind. bind looks up seven required ids in order, throws for the first one missing, and otherwise
 * constructs an immutable binding rooted at a ConstraintLayout.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.Input;
import ru.dortavo.smarthome.R;

public final class FragmentDaichiEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button and Input here are the imported design-library types, not android.widget.Button, so
   * code calling methods on these fields must use those classes' APIs.
   */
  @NonNull
  public final Button btnDaichiEnterPasswordNext;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of all its referenced
   * views together, so callers toggle those views as one unit through this field.
   */
  @NonNull
  public final Group daichiWifiNameGroup;

  @NonNull
  public final Input inputDaichiEnterPassword;

  @NonNull
  public final Input inputDaichiEnterWifiName;

  @NonNull
  public final AppCompatImageView ivDaichiEnterPasswordLock;

  @NonNull
  public final AppCompatImageView ivDaichiEnterPasswordWifi;

  @NonNull
  public final AppCompatTextView tvDaichiEnterPasswordNetworkName;

  /**
   * Private so every instance comes from bind, with all references already checked as present.
   */
  private FragmentDaichiEnterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDaichiEnterPasswordNext, @NonNull Group daichiWifiNameGroup,
      @NonNull Input inputDaichiEnterPassword, @NonNull Input inputDaichiEnterWifiName,
      @NonNull AppCompatImageView ivDaichiEnterPasswordLock,
      @NonNull AppCompatImageView ivDaichiEnterPasswordWifi,
      @NonNull AppCompatTextView tvDaichiEnterPasswordNetworkName) {
    this.rootView = rootView;
    this.btnDaichiEnterPasswordNext = btnDaichiEnterPasswordNext;
    this.daichiWifiNameGroup = daichiWifiNameGroup;
    this.inputDaichiEnterPassword = inputDaichiEnterPassword;
    this.inputDaichiEnterWifiName = inputDaichiEnterWifiName;
    this.ivDaichiEnterPasswordLock = ivDaichiEnterPasswordLock;
    this.ivDaichiEnterPasswordWifi = ivDaichiEnterPasswordWifi;
    this.tvDaichiEnterPasswordNetworkName = tvDaichiEnterPasswordNetworkName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaichiEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaichiEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params while attachToRoot stays false, keeping root as the
    // inflated layout itself; attaching happens afterwards only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_daichi_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaichiEnterPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for failed lookups: id is assigned before each search, so on a break it still
    // holds the id that was not found, for example R.id.input_daichi_enter_wifi_name if that were
    // the first absent view.
    missingId: {
      id = R.id.btn_daichi_enter_password_next;
      Button btnDaichiEnterPasswordNext = ViewBindings.findChildViewById(rootView, id);
      if (btnDaichiEnterPasswordNext == null) {
        break missingId;
      }

      id = R.id.daichi_wifi_name_group;
      Group daichiWifiNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (daichiWifiNameGroup == null) {
        break missingId;
      }

      id = R.id.input_daichi_enter_password;
      Input inputDaichiEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputDaichiEnterPassword == null) {
        break missingId;
      }

      id = R.id.input_daichi_enter_wifi_name;
      Input inputDaichiEnterWifiName = ViewBindings.findChildViewById(rootView, id);
      if (inputDaichiEnterWifiName == null) {
        break missingId;
      }

      id = R.id.iv_daichi_enter_password_lock;
      AppCompatImageView ivDaichiEnterPasswordLock = ViewBindings.findChildViewById(rootView, id);
      if (ivDaichiEnterPasswordLock == null) {
        break missingId;
      }

      id = R.id.iv_daichi_enter_password_wifi;
      AppCompatImageView ivDaichiEnterPasswordWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivDaichiEnterPasswordWifi == null) {
        break missingId;
      }

      id = R.id.tv_daichi_enter_password_network_name;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment rather than producing null.
      AppCompatTextView tvDaichiEnterPasswordNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvDaichiEnterPasswordNetworkName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires the layout's top
      // view to be a ConstraintLayout.
      return new FragmentDaichiEnterPasswordBinding((ConstraintLayout) rootView,
          btnDaichiEnterPasswordNext, daichiWifiNameGroup, inputDaichiEnterPassword,
          inputDaichiEnterWifiName, ivDaichiEnterPasswordLock, ivDaichiEnterPasswordWifi,
          tvDaichiEnterPasswordNetworkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
