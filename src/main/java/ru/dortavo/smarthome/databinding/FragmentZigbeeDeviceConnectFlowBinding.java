/*
 * Binds the views of the fragment_zigbee_device_connect_flow layout to typed fields, so callers
 * reach them through this object instead of looking each one up. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up the sixteen child ids in a fixed order and
 * wraps the included checkmark layout in its own binding. If every view is found it builds the
 * object through the private constructor; otherwise it throws for the first missing id. Every
 * field is final and set once, so a binding always reflects the one view tree it was built from,
 * and a new tree needs a new inflate or bind call.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.databinding.LayoutBlurredRoundedCheckmarkBinding;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.DeviceIconView;

/**
 * Implements ViewBinding so code holding any binding can still reach the root through getRoot,
 * whatever the concrete layout is.
 */
public final class FragmentZigbeeDeviceConnectFlowBinding implements ViewBinding {
  /**
   * The view that bind was called with, already cast to ConstraintLayout; it is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeviceConnectMain;

  @NonNull
  public final ConstraintLayout deviceConnectContent;

  @NonNull
  public final EmptyScreen errorDeviceConnect;

  @NonNull
  public final LottieAnimationView ivDeviceConnectBackground;

  @NonNull
  public final ImageView ivDeviceConnectBackgroundLight;

  @NonNull
  public final ImageView ivDeviceConnectCheckmarkGradient;

  @NonNull
  public final LottieAnimationView ivDeviceConnectConfetti;

  /**
   * Holds a binding for the included checkmark layout rather than a plain View, so that layout's
   * children are reached through this nested object; bind builds it from the view found under
   * layout_device_connect_checkmark.
   */
  @NonNull
  public final LayoutBlurredRoundedCheckmarkBinding layoutDeviceConnectCheckmark;

  @NonNull
  public final ProgressBar pbDeviceConnect;

  @NonNull
  public final ScrollView svDeviceConnectContent;

  @NonNull
  public final NavBar tlbDeviceConnect;

  @NonNull
  public final AppCompatTextView tvDeviceConnectText;

  @NonNull
  public final AppCompatTextView tvDeviceConnectTimer;

  @NonNull
  public final AppCompatTextView tvDeviceConnectTitle;

  @NonNull
  public final DeviceIconView viewDeviceConnectIcon;

  @NonNull
  public final View viewZigbeeDeviceConnectIconArea;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null; the constructor only stores references and does no lookups of its own.
   */
  private FragmentZigbeeDeviceConnectFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeviceConnectMain, @NonNull ConstraintLayout deviceConnectContent,
      @NonNull EmptyScreen errorDeviceConnect, @NonNull LottieAnimationView ivDeviceConnectBackground,
      @NonNull ImageView ivDeviceConnectBackgroundLight,
      @NonNull ImageView ivDeviceConnectCheckmarkGradient,
      @NonNull LottieAnimationView ivDeviceConnectConfetti,
      @NonNull LayoutBlurredRoundedCheckmarkBinding layoutDeviceConnectCheckmark,
      @NonNull ProgressBar pbDeviceConnect, @NonNull ScrollView svDeviceConnectContent,
      @NonNull NavBar tlbDeviceConnect, @NonNull AppCompatTextView tvDeviceConnectText,
      @NonNull AppCompatTextView tvDeviceConnectTimer, @NonNull AppCompatTextView tvDeviceConnectTitle,
      @NonNull DeviceIconView viewDeviceConnectIcon, @NonNull View viewZigbeeDeviceConnectIconArea) {
    this.rootView = rootView;
    this.btnDeviceConnectMain = btnDeviceConnectMain;
    this.deviceConnectContent = deviceConnectContent;
    this.errorDeviceConnect = errorDeviceConnect;
    this.ivDeviceConnectBackground = ivDeviceConnectBackground;
    this.ivDeviceConnectBackgroundLight = ivDeviceConnectBackgroundLight;
    this.ivDeviceConnectCheckmarkGradient = ivDeviceConnectCheckmarkGradient;
    this.ivDeviceConnectConfetti = ivDeviceConnectConfetti;
    this.layoutDeviceConnectCheckmark = layoutDeviceConnectCheckmark;
    this.pbDeviceConnect = pbDeviceConnect;
    this.svDeviceConnectContent = svDeviceConnectContent;
    this.tlbDeviceConnect = tlbDeviceConnect;
    this.tvDeviceConnectText = tvDeviceConnectText;
    this.tvDeviceConnectTimer = tvDeviceConnectTimer;
    this.tvDeviceConnectTitle = tvDeviceConnectTitle;
    this.viewDeviceConnectIcon = viewDeviceConnectIcon;
    this.viewZigbeeDeviceConnectIconArea = viewZigbeeDeviceConnectIconArea;
  }

  /**
   * Returns the same ConstraintLayout on every call; it is the view a caller attaches or returns
   * as the screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZigbeeDeviceConnectFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and layout_ attributes on the layout's root
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZigbeeDeviceConnectFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false is passed even when attachToRoot is true, because with true LayoutInflater returns the
    // parent rather than the layout root, and bind needs the layout root to search and cast;
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_zigbee_device_connect_flow, parent, false);
    // When attachToRoot is true, parent must be non-null, since addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZigbeeDeviceConnectFlowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      // Ids are checked in the same order as the fields, so when several views are missing only
      // the first one in this order is reported.
      id = R.id.btn_device_connect_main;
      // findChildViewById returns a generic type that is cast on assignment, so a view of another
      // class under this id throws ClassCastException here rather than reaching the missingId
      // path.
      Button btnDeviceConnectMain = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceConnectMain == null) {
        break missingId;
      }

      id = R.id.device_connect_content;
      ConstraintLayout deviceConnectContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectContent == null) {
        break missingId;
      }

      id = R.id.error_device_connect;
      EmptyScreen errorDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (errorDeviceConnect == null) {
        break missingId;
      }

      id = R.id.iv_device_connect_background;
      LottieAnimationView ivDeviceConnectBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceConnectBackground == null) {
        break missingId;
      }

      id = R.id.iv_device_connect_background_light;
      ImageView ivDeviceConnectBackgroundLight = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceConnectBackgroundLight == null) {
        break missingId;
      }

      id = R.id.iv_device_connect_checkmark_gradient;
      ImageView ivDeviceConnectCheckmarkGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceConnectCheckmarkGradient == null) {
        break missingId;
      }

      id = R.id.iv_device_connect_confetti;
      LottieAnimationView ivDeviceConnectConfetti = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceConnectConfetti == null) {
        break missingId;
      }

      id = R.id.layout_device_connect_checkmark;
      // Found as a plain View because the included layout's root type is decided by that layout;
      // the nested binding below resolves its children.
      View layoutDeviceConnectCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceConnectCheckmark == null) {
        break missingId;
      }
      // Runs the nested binding's own bind on the included view, and whatever that call throws is
      // not caught here, so a fault inside the included layout surfaces from this line rather than
      // through missingId.
      LayoutBlurredRoundedCheckmarkBinding binding_layoutDeviceConnectCheckmark = LayoutBlurredRoundedCheckmarkBinding.bind(layoutDeviceConnectCheckmark);

      id = R.id.pb_device_connect;
      ProgressBar pbDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (pbDeviceConnect == null) {
        break missingId;
      }

      id = R.id.sv_device_connect_content;
      ScrollView svDeviceConnectContent = ViewBindings.findChildViewById(rootView, id);
      if (svDeviceConnectContent == null) {
        break missingId;
      }

      id = R.id.tlb_device_connect;
      NavBar tlbDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (tlbDeviceConnect == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_text;
      AppCompatTextView tvDeviceConnectText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectText == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_timer;
      AppCompatTextView tvDeviceConnectTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectTimer == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_title;
      AppCompatTextView tvDeviceConnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectTitle == null) {
        break missingId;
      }

      id = R.id.view_device_connect_icon;
      DeviceIconView viewDeviceConnectIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceConnectIcon == null) {
        break missingId;
      }

      id = R.id.view_zigbee_device_connect_icon_area;
      View viewZigbeeDeviceConnectIconArea = ViewBindings.findChildViewById(rootView, id);
      if (viewZigbeeDeviceConnectIconArea == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the ConstraintLayout cast throws
      // ClassCastException if bind was handed a view other than this layout's root.
      return new FragmentZigbeeDeviceConnectFlowBinding((ConstraintLayout) rootView,
          btnDeviceConnectMain, deviceConnectContent, errorDeviceConnect,
          ivDeviceConnectBackground, ivDeviceConnectBackgroundLight,
          ivDeviceConnectCheckmarkGradient, ivDeviceConnectConfetti,
          binding_layoutDeviceConnectCheckmark, pbDeviceConnect, svDeviceConnectContent,
          tlbDeviceConnect, tvDeviceConnectText, tvDeviceConnectTimer, tvDeviceConnectTitle,
          viewDeviceConnectIcon, viewZigbeeDeviceConnectIconArea);
    }
    // id still holds the lookup that failed, and getResourceName gives it in package:type/name
    // form, e.g. "ru.dortavo.smarthome:id/pb_device_connect".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException and never as a null return, so any
    // binding that bind does return has every field filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
