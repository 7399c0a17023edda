/*
 * Gives typed access to the nine required views of the fragment_camera_choose_wifi layout, whose
 * root is a FrameLayout. inflate produces the root and passes it to bind. bind finds each child by
 * id in a fixed order and builds the binding only when all nine exist, throwing with the first
 * missing id otherwise. Both the Dropdown and the Input for the SSID are required lookups, so the
 * layout must contain both.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.Dropdown;
import ru.telvolin.design.Input;
import ru.telvolin.design.NavBar;
import ru.telvolin.design.PrimaryTitle;
import ru.dortavo.smarthome.R;

/**
 * Fields are final and set only through the private constructor, which only bind calls, after
 * every lookup has succeeded.
 */
public final class FragmentCameraChooseWifiBinding implements ViewBinding {
  /**
   * Root held privately; bind casts its argument to FrameLayout, so the layout's root element must
   * be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnChooseWifiConnect;

  @NonNull
  public final CheckBox cbChooseWifiRemember;

  /**
   * A Barrier is a ConstraintLayout helper rather than a visible widget, yet it is still a
   * required lookup here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier chooseWifiBarrierSsid;

  @NonNull
  public final Dropdown chooseWifiDropDownSsid;

  @NonNull
  public final Input chooseWifiInputPassword;

  @NonNull
  public final Input chooseWifiInputSsid;

  @NonNull
  public final ScrollView svChooseWifiContent;

  @NonNull
  public final NavBar tbChooseWifi;

  @NonNull
  public final PrimaryTitle tvChooseWifiTitle;

  private FragmentCameraChooseWifiBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnChooseWifiConnect, @NonNull CheckBox cbChooseWifiRemember,
      @NonNull Barrier chooseWifiBarrierSsid, @NonNull Dropdown chooseWifiDropDownSsid,
      @NonNull Input chooseWifiInputPassword, @NonNull Input chooseWifiInputSsid,
      @NonNull ScrollView svChooseWifiContent, @NonNull NavBar tbChooseWifi,
      @NonNull PrimaryTitle tvChooseWifiTitle) {
    this.rootView = rootView;
    this.btnChooseWifiConnect = btnChooseWifiConnect;
    this.cbChooseWifiRemember = cbChooseWifiRemember;
    this.chooseWifiBarrierSsid = chooseWifiBarrierSsid;
    this.chooseWifiDropDownSsid = chooseWifiDropDownSsid;
    this.chooseWifiInputPassword = chooseWifiInputPassword;
    this.chooseWifiInputSsid = chooseWifiInputSsid;
    this.svChooseWifiContent = svChooseWifiContent;
    this.tbChooseWifi = tbChooseWifi;
    this.tvChooseWifiTitle = tvChooseWifiTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraChooseWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent only supplies layout params, then adds the
   * root itself when asked; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentCameraChooseWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_choose_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order: button, checkbox, barrier, dropdown, password input, SSID input,
   * scroll view, nav bar, title. If the checkbox is absent, the button lookup has already passed,
   * and the exception names cb_choose_wifi_remember without checking the rest.
   */
  @NonNull
  public static FragmentCameraChooseWifiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_choose_wifi_connect;
      Button btnChooseWifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseWifiConnect == null) {
        break missingId;
      }

      id = R.id.cb_choose_wifi_remember;
      CheckBox cbChooseWifiRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbChooseWifiRemember == null) {
        break missingId;
      }

      id = R.id.choose_wifi_barrier_ssid;
      Barrier chooseWifiBarrierSsid = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifiBarrierSsid == null) {
        break missingId;
      }

      id = R.id.choose_wifi_drop_down_ssid;
      Dropdown chooseWifiDropDownSsid = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifiDropDownSsid == null) {
        break missingId;
      }

      id = R.id.choose_wifi_input_password;
      Input chooseWifiInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifiInputPassword == null) {
        break missingId;
      }

      id = R.id.choose_wifi_input_ssid;
      Input chooseWifiInputSsid = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifiInputSsid == null) {
        break missingId;
      }

      id = R.id.sv_choose_wifi_content;
      ScrollView svChooseWifiContent = ViewBindings.findChildViewById(rootView, id);
      if (svChooseWifiContent == null) {
        break missingId;
      }

      id = R.id.tb_choose_wifi;
      NavBar tbChooseWifi = ViewBindings.findChildViewById(rootView, id);
      if (tbChooseWifi == null) {
        break missingId;
      }

      id = R.id.tv_choose_wifi_title;
      PrimaryTitle tvChooseWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseWifiTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; throws ClassCastException if the root is not
      // a FrameLayout.
      return new FragmentCameraChooseWifiBinding((FrameLayout) rootView, btnChooseWifiConnect,
          cbChooseWifiRemember, chooseWifiBarrierSsid, chooseWifiDropDownSsid,
          chooseWifiInputPassword, chooseWifiInputSsid, svChooseWifiContent, tbChooseWifi,
          tvChooseWifiTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
