/*
 * Gives typed access to the views of a screen layout with a FrameLayout root: a Barrier, a Button,
 * a CheckBox, a Dropdown, two Input fields, an icon, a ScrollView, a NavBar and two text views.
 * inflate builds the tree and passes its root to bind, which checks all eleven ids in a fixed
 * order before the private constructor runs, so no public field is null.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.Dropdown;
import ru.telvolin.design.Input;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentTuyaWifiSsidBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout so getRoot returns the concrete root class; bind obtains it
   * by casting the view it was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrierSsid;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbRemember;

  @NonNull
  public final Dropdown dropDownSsid;

  @NonNull
  public final Input inputPassword;

  @NonNull
  public final Input inputSsid;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final NavBar toolbar;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only producer and every argument has already been checked for null
   * there.
   */
  private FragmentTuyaWifiSsidBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierSsid, @NonNull Button btnNext, @NonNull CheckBox cbRemember,
      @NonNull Dropdown dropDownSsid, @NonNull Input inputPassword, @NonNull Input inputSsid,
      @NonNull AppCompatImageView ivIcon, @NonNull ScrollView svContent, @NonNull NavBar toolbar,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrierSsid = barrierSsid;
    this.btnNext = btnNext;
    this.cbRemember = cbRemember;
    this.dropDownSsid = dropDownSsid;
    this.inputPassword = inputPassword;
    this.inputSsid = inputSsid;
    this.ivIcon = ivIcon;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTuyaWifiSsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTuyaWifiSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout root, not the parent; attaching
    // happens by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tuya_wifi_ssid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTuyaWifiSsidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw after this block, with id left at the lookup
    // that failed.
    missingId: {
      // A Barrier is a ConstraintLayout helper but still a View with an id, so it is looked up and
      // required like the visible widgets.
      id = R.id.barrier_ssid;
      Barrier barrierSsid = ViewBindings.findChildViewById(rootView, id);
      if (barrierSsid == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_remember;
      CheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbRemember == null) {
        break missingId;
      }

      id = R.id.drop_down_ssid;
      Dropdown dropDownSsid = ViewBindings.findChildViewById(rootView, id);
      if (dropDownSsid == null) {
        break missingId;
      }

      id = R.id.input_password;
      // inputPassword and inputSsid share the Input type, so only their ids tell them apart.
      Input inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_ssid;
      Input inputSsid = ViewBindings.findChildViewById(rootView, id);
      if (inputSsid == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root class throws
      // ClassCastException even though every child lookup passed.
      return new FragmentTuyaWifiSsidBinding((FrameLayout) rootView, barrierSsid, btnNext,
          cbRemember, dropDownSsid, inputPassword, inputSsid, ivIcon, svContent, toolbar, tvText,
          tvTitle);
    }
    // With eleven lookups, only the first missing one is named: if barrier_ssid through tv_text
    // are all found but tv_title is absent, id is R.id.tv_title here and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
