/*
 * Wraps the views of the fragment_blue_device_connect_flow layout as typed, final fields, so
 * callers reach each one without doing their own lookups. Callers get an instance from inflate,
 * which inflates the layout and hands its root to bind, or from bind directly on a root that is
 * already inflated. bind looks up every required child in a fixed order and builds the object only
 * when all twenty are found. Otherwise it throws, naming the first absent id. The included
 * checkmark layout is exposed as its own nested binding rather than as a plain view.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
 * Instances hold their views without change: each field is final and assigned once in the private
 * constructor, and only bind calls that constructor, so a caller never sees a partly filled
 * binding.
 */
public final class FragmentBlueDeviceConnectFlowBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * receives to ConstraintLayout, so the layout's root element has to be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBlueDeviceConnectAdditional;

  @NonNull
  public final Button btnBlueDeviceConnectMain;

  @NonNull
  public final ConstraintLayout clBlueDeviceConnectContent;

  @NonNull
  public final EmptyScreen errorBlueDeviceConnect;

  @NonNull
  public final LottieAnimationView ivBlueDeviceConnectBackground;

  @NonNull
  public final ImageView ivBlueDeviceConnectBackgroundLight;

  @NonNull
  public final LottieAnimationView ivBlueDeviceConnectConfetti;

  @NonNull
  public final LottieAnimationView ivBlueDeviceFirstBatteries;

  /**
   * Unlike the other fields this is not a view but the binding of the included checkmark layout;
   * the included root and its children are reached through it.
   */
  @NonNull
  public final LayoutBlurredRoundedCheckmarkBinding layoutBlueDeviceConnectCheckmark;

  @NonNull
  public final ProgressBar pbBlueDeviceConnect;

  @NonNull
  public final ProgressBar pbBlueDeviceLoader;

  @NonNull
  public final RecyclerView rvBlueDeviceConnectList;

  @NonNull
  public final RecyclerView rvFooterContent;

  @NonNull
  public final SwipeRefreshLayout srlBlueDeviceWifiList;

  @NonNull
  public final NestedScrollView svBlueDeviceConnectContent;

  @NonNull
  public final NavBar tlbBlueDeviceConnect;

  @NonNull
  public final AppCompatTextView tvBlueDeviceConnectText;

  @NonNull
  public final AppCompatTextView tvBlueDeviceConnectTimer;

  @NonNull
  public final AppCompatTextView tvBlueDeviceConnectTitle;

  @NonNull
  public final DeviceIconView viewBlueDeviceConnectIcon;

  /**
   * Arguments come in the same order as the fields are declared, and bind passes them by position,
   * so adding or reordering a view means changing both lists together.
   */
  private FragmentBlueDeviceConnectFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBlueDeviceConnectAdditional, @NonNull Button btnBlueDeviceConnectMain,
      @NonNull ConstraintLayout clBlueDeviceConnectContent,
      @NonNull EmptyScreen errorBlueDeviceConnect,
      @NonNull LottieAnimationView ivBlueDeviceConnectBackground,
      @NonNull ImageView ivBlueDeviceConnectBackgroundLight,
      @NonNull LottieAnimationView ivBlueDeviceConnectConfetti,
      @NonNull LottieAnimationView ivBlueDeviceFirstBatteries,
      @NonNull LayoutBlurredRoundedCheckmarkBinding layoutBlueDeviceConnectCheckmark,
      @NonNull ProgressBar pbBlueDeviceConnect, @NonNull ProgressBar pbBlueDeviceLoader,
      @NonNull RecyclerView rvBlueDeviceConnectList, @NonNull RecyclerView rvFooterContent,
      @NonNull SwipeRefreshLayout srlBlueDeviceWifiList,
      @NonNull NestedScrollView svBlueDeviceConnectContent, @NonNull NavBar tlbBlueDeviceConnect,
      @NonNull AppCompatTextView tvBlueDeviceConnectText,
      @NonNull AppCompatTextView tvBlueDeviceConnectTimer,
      @NonNull AppCompatTextView tvBlueDeviceConnectTitle,
      @NonNull DeviceIconView viewBlueDeviceConnectIcon) {
    this.rootView = rootView;
    this.btnBlueDeviceConnectAdditional = btnBlueDeviceConnectAdditional;
    this.btnBlueDeviceConnectMain = btnBlueDeviceConnectMain;
    this.clBlueDeviceConnectContent = clBlueDeviceConnectContent;
    this.errorBlueDeviceConnect = errorBlueDeviceConnect;
    this.ivBlueDeviceConnectBackground = ivBlueDeviceConnectBackground;
    this.ivBlueDeviceConnectBackgroundLight = ivBlueDeviceConnectBackgroundLight;
    this.ivBlueDeviceConnectConfetti = ivBlueDeviceConnectConfetti;
    this.ivBlueDeviceFirstBatteries = ivBlueDeviceFirstBatteries;
    this.layoutBlueDeviceConnectCheckmark = layoutBlueDeviceConnectCheckmark;
    this.pbBlueDeviceConnect = pbBlueDeviceConnect;
    this.pbBlueDeviceLoader = pbBlueDeviceLoader;
    this.rvBlueDeviceConnectList = rvBlueDeviceConnectList;
    this.rvFooterContent = rvFooterContent;
    this.srlBlueDeviceWifiList = srlBlueDeviceWifiList;
    this.svBlueDeviceConnectContent = svBlueDeviceConnectContent;
    this.tlbBlueDeviceConnect = tlbBlueDeviceConnect;
    this.tvBlueDeviceConnectText = tvBlueDeviceConnectText;
    this.tvBlueDeviceConnectTimer = tvBlueDeviceConnectTimer;
    this.tvBlueDeviceConnectTitle = tvBlueDeviceConnectTitle;
    this.viewBlueDeviceConnectIcon = viewBlueDeviceConnectIcon;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's root class rather than as
   * a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the inflater has no parent from
   * which to build layout params for the root.
   */
  @NonNull
  public static FragmentBlueDeviceConnectFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view; with a null parent and attachToParent false, this behaves like the one-argument
   * overload.
   */
  @NonNull
  public static FragmentBlueDeviceConnectFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflater uses parent only to build
    // layout params; attaching is done separately below so that bind still receives the layout
    // root and not the parent, which the inflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_blue_device_connect_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // may already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate; it checks each of the twenty
   * ids in field order and either returns a complete binding or throws.
   */
  @NonNull
  public static FragmentBlueDeviceConnectFlowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Every successful lookup falls through to the next, and only the final return leaves the
    // method normally, so reaching the code after the block means id holds the id of a missing
    // view. For example, if both buttons are found but cl_blue_device_connect_content is not, id
    // is R.id.cl_blue_device_connect_content when the block exits, and that name ends up in the
    // message.
    missingId: {
      id = R.id.btn_blue_device_connect_additional;
      Button btnBlueDeviceConnectAdditional = ViewBindings.findChildViewById(rootView, id);
      if (btnBlueDeviceConnectAdditional == null) {
        break missingId;
      }

      id = R.id.btn_blue_device_connect_main;
      Button btnBlueDeviceConnectMain = ViewBindings.findChildViewById(rootView, id);
      if (btnBlueDeviceConnectMain == null) {
        break missingId;
      }

      id = R.id.cl_blue_device_connect_content;
      ConstraintLayout clBlueDeviceConnectContent = ViewBindings.findChildViewById(rootView, id);
      if (clBlueDeviceConnectContent == null) {
        break missingId;
      }

      id = R.id.error_blue_device_connect;
      EmptyScreen errorBlueDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (errorBlueDeviceConnect == null) {
        break missingId;
      }

      id = R.id.iv_blue_device_connect_background;
      LottieAnimationView ivBlueDeviceConnectBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueDeviceConnectBackground == null) {
        break missingId;
      }

      id = R.id.iv_blue_device_connect_background_light;
      ImageView ivBlueDeviceConnectBackgroundLight = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueDeviceConnectBackgroundLight == null) {
        break missingId;
      }

      id = R.id.iv_blue_device_connect_confetti;
      LottieAnimationView ivBlueDeviceConnectConfetti = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueDeviceConnectConfetti == null) {
        break missingId;
      }

      id = R.id.iv_blue_device_first_batteries;
      LottieAnimationView ivBlueDeviceFirstBatteries = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueDeviceFirstBatteries == null) {
        break missingId;
      }

      // The include is fetched as a plain View because it is handed straight to the nested
      // binding's bind instead of being stored.
      id = R.id.layout_blue_device_connect_checkmark;
      View layoutBlueDeviceConnectCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlueDeviceConnectCheckmark == null) {
        break missingId;
      }
      // This nested bind runs before the remaining ids here are checked, so any exception it
      // raises comes out ahead of a missing view later in this layout.
      LayoutBlurredRoundedCheckmarkBinding binding_layoutBlueDeviceConnectCheckmark = LayoutBlurredRoundedCheckmarkBinding.bind(layoutBlueDeviceConnectCheckmark);

      id = R.id.pb_blue_device_connect;
      ProgressBar pbBlueDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (pbBlueDeviceConnect == null) {
        break missingId;
      }

      id = R.id.pb_blue_device_loader;
      ProgressBar pbBlueDeviceLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbBlueDeviceLoader == null) {
        break missingId;
      }

      id = R.id.rv_blue_device_connect_list;
      RecyclerView rvBlueDeviceConnectList = ViewBindings.findChildViewById(rootView, id);
      if (rvBlueDeviceConnectList == null) {
        break missingId;
      }

      id = R.id.rv_footer_content;
      RecyclerView rvFooterContent = ViewBindings.findChildViewById(rootView, id);
      if (rvFooterContent == null) {
        break missingId;
      }

      id = R.id.srl_blue_device_wifi_list;
      SwipeRefreshLayout srlBlueDeviceWifiList = ViewBindings.findChildViewById(rootView, id);
      if (srlBlueDeviceWifiList == null) {
        break missingId;
      }

      id = R.id.sv_blue_device_connect_content;
      NestedScrollView svBlueDeviceConnectContent = ViewBindings.findChildViewById(rootView, id);
      if (svBlueDeviceConnectContent == null) {
        break missingId;
      }

      id = R.id.tlb_blue_device_connect;
      NavBar tlbBlueDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (tlbBlueDeviceConnect == null) {
        break missingId;
      }

      id = R.id.tv_blue_device_connect_text;
      AppCompatTextView tvBlueDeviceConnectText = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueDeviceConnectText == null) {
        break missingId;
      }

      id = R.id.tv_blue_device_connect_timer;
      AppCompatTextView tvBlueDeviceConnectTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueDeviceConnectTimer == null) {
        break missingId;
      }

      id = R.id.tv_blue_device_connect_title;
      AppCompatTextView tvBlueDeviceConnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueDeviceConnectTitle == null) {
        break missingId;
      }

      id = R.id.view_blue_device_connect_icon;
      DeviceIconView viewBlueDeviceConnectIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewBlueDeviceConnectIcon == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, which is a separate failure from the missing-view
      // path.
      return new FragmentBlueDeviceConnectFlowBinding((ConstraintLayout) rootView,
          btnBlueDeviceConnectAdditional, btnBlueDeviceConnectMain, clBlueDeviceConnectContent,
          errorBlueDeviceConnect, ivBlueDeviceConnectBackground,
          ivBlueDeviceConnectBackgroundLight, ivBlueDeviceConnectConfetti,
          ivBlueDeviceFirstBatteries, binding_layoutBlueDeviceConnectCheckmark,
          pbBlueDeviceConnect, pbBlueDeviceLoader, rvBlueDeviceConnectList, rvFooterContent,
          srlBlueDeviceWifiList, svBlueDeviceConnectContent, tlbBlueDeviceConnect,
          tvBlueDeviceConnectText, tvBlueDeviceConnectTimer, tvBlueDeviceConnectTitle,
          viewBlueDeviceConnectIcon);
    }
    // getResourceName turns the numeric id into its full resource name of package, type and entry,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with an unchecked NullPointerException, so callers are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
