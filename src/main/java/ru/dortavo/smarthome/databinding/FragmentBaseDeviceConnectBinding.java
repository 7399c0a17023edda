/*
 * Binds the fragment_base_device_connect layout to typed fields, including a nested binding for an
 * included checkmark layout. Both inflate overloads inflate the layout and pass its root to bind,
 * and callers with an existing view call bind directly. bind looks up each required child under
 * the root in a fixed order and hands the included layout's view to
 * LayoutBlurredRoundedCheckmarkBinding.bind. It then builds an immutable instance around the root
 * cast to ConstraintLayout. If any expected id is absent, bind stops at the first missing one and
 * throws a NullPointerException naming it, so every field of a returned instance is non-null.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Each public field is final and assigned once in the private constructor, so a binding always
 * reflects the view tree it was built from.
 */
public final class FragmentBaseDeviceConnectBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; unlike the camera binding, no public field aliases the root
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeviceConnectAdditional;

  @NonNull
  public final Button btnDeviceConnectMain;

  @NonNull
  public final CheckBox cbDeviceConnect;

  /**
   * A separate ConstraintLayout found by its own id, not the root; the root is reachable only
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout deviceConnectContent;

  @NonNull
  public final SwipeRefreshLayout deviceConnectSwipe;

  @NonNull
  public final EmptyScreen errorDeviceConnect;

  @NonNull
  public final LottieAnimationView ivDeviceConnectBackgroundAnimation;

  @NonNull
  public final ImageView ivDeviceConnectBackgroundLight;

  @NonNull
  public final ImageView ivDeviceConnectCheckmarkGradient;

  @NonNull
  public final ImageView ivDeviceConnectCloseError;

  @NonNull
  public final LottieAnimationView ivDeviceConnectConfetti;

  /**
   * Holds a binding object rather than a View: the included layout's children are reached through
   * this field's own members, and its root view through its getRoot.
   */
  @NonNull
  public final LayoutBlurredRoundedCheckmarkBinding layoutDeviceConnectCheckmark;

  @NonNull
  public final NestedScrollView nsvDeviceConnectContent;

  @NonNull
  public final ProgressBar pbDeviceConnect;

  @NonNull
  public final ProgressBar pbDeviceLoader;

  @NonNull
  public final RecyclerView rvDeviceConnectErrors;

  @NonNull
  public final RecyclerView rvDeviceConnectHomeWifi;

  @NonNull
  public final NavBar tlbDeviceConnect;

  @NonNull
  public final AppCompatTextView tvDeviceConnectErrorText;

  @NonNull
  public final AppCompatTextView tvDeviceConnectErrorTitle;

  @NonNull
  public final AppCompatTextView tvDeviceConnectText;

  @NonNull
  public final AppCompatTextView tvDeviceConnectTimer;

  @NonNull
  public final AppCompatTextView tvDeviceConnectTitle;

  @NonNull
  public final DeviceIconView viewDeviceConnectIcon;

  /**
   * Private so that bind is the only way to obtain an instance, which keeps the non-null guarantee
   * on every field; arguments are stored without further checks.
   */
  private FragmentBaseDeviceConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeviceConnectAdditional, @NonNull Button btnDeviceConnectMain,
      @NonNull CheckBox cbDeviceConnect, @NonNull ConstraintLayout deviceConnectContent,
      @NonNull SwipeRefreshLayout deviceConnectSwipe, @NonNull EmptyScreen errorDeviceConnect,
      @NonNull LottieAnimationView ivDeviceConnectBackgroundAnimation,
      @NonNull ImageView ivDeviceConnectBackgroundLight,
      @NonNull ImageView ivDeviceConnectCheckmarkGradient,
      @NonNull ImageView ivDeviceConnectCloseError,
      @NonNull LottieAnimationView ivDeviceConnectConfetti,
      @NonNull LayoutBlurredRoundedCheckmarkBinding layoutDeviceConnectCheckmark,
      @NonNull NestedScrollView nsvDeviceConnectContent, @NonNull ProgressBar pbDeviceConnect,
      @NonNull ProgressBar pbDeviceLoader, @NonNull RecyclerView rvDeviceConnectErrors,
      @NonNull RecyclerView rvDeviceConnectHomeWifi, @NonNull NavBar tlbDeviceConnect,
      @NonNull AppCompatTextView tvDeviceConnectErrorText,
      @NonNull AppCompatTextView tvDeviceConnectErrorTitle,
      @NonNull AppCompatTextView tvDeviceConnectText, @NonNull AppCompatTextView tvDeviceConnectTimer,
      @NonNull AppCompatTextView tvDeviceConnectTitle, @NonNull DeviceIconView viewDeviceConnectIcon) {
    this.rootView = rootView;
    this.btnDeviceConnectAdditional = btnDeviceConnectAdditional;
    this.btnDeviceConnectMain = btnDeviceConnectMain;
    this.cbDeviceConnect = cbDeviceConnect;
    this.deviceConnectContent = deviceConnectContent;
    this.deviceConnectSwipe = deviceConnectSwipe;
    this.errorDeviceConnect = errorDeviceConnect;
    this.ivDeviceConnectBackgroundAnimation = ivDeviceConnectBackgroundAnimation;
    this.ivDeviceConnectBackgroundLight = ivDeviceConnectBackgroundLight;
    this.ivDeviceConnectCheckmarkGradient = ivDeviceConnectCheckmarkGradient;
    this.ivDeviceConnectCloseError = ivDeviceConnectCloseError;
    this.ivDeviceConnectConfetti = ivDeviceConnectConfetti;
    this.layoutDeviceConnectCheckmark = layoutDeviceConnectCheckmark;
    this.nsvDeviceConnectContent = nsvDeviceConnectContent;
    this.pbDeviceConnect = pbDeviceConnect;
    this.pbDeviceLoader = pbDeviceLoader;
    this.rvDeviceConnectErrors = rvDeviceConnectErrors;
    this.rvDeviceConnectHomeWifi = rvDeviceConnectHomeWifi;
    this.tlbDeviceConnect = tlbDeviceConnect;
    this.tvDeviceConnectErrorText = tvDeviceConnectErrorText;
    this.tvDeviceConnectErrorTitle = tvDeviceConnectErrorTitle;
    this.tvDeviceConnectText = tvDeviceConnectText;
    this.tvDeviceConnectTimer = tvDeviceConnectTimer;
    this.tvDeviceConnectTitle = tvDeviceConnectTitle;
    this.viewDeviceConnectIcon = viewDeviceConnectIcon;
  }

  /**
   * Returns the exact view bind received, cast to ConstraintLayout, so it is the view to return
   * from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent and without attaching; the XML root's
   * layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentBaseDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root itself, which bind
    // needs; the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_base_device_connect, parent, false);
    // Callers passing attachToParent true must pass a non-null parent, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseDeviceConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first and breaks out of this block on null, so the code after the
    // block always sees the id that failed. For example, a missing R.id.pb_device_loader leaves id
    // equal to that value, and the later RecyclerView and text lookups are skipped.
    missingId: {
      id = R.id.btn_device_connect_additional;
      // The generic lookup result is cast to Button on assignment; a view of another class under
      // this id throws ClassCastException rather than reaching the null check.
      Button btnDeviceConnectAdditional = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceConnectAdditional == null) {
        break missingId;
      }

      id = R.id.btn_device_connect_main;
      Button btnDeviceConnectMain = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceConnectMain == null) {
        break missingId;
      }

      id = R.id.cb_device_connect;
      CheckBox cbDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (cbDeviceConnect == null) {
        break missingId;
      }

      id = R.id.device_connect_content;
      // Found by id like the other children; its type must be ConstraintLayout, or the assignment
      // cast fails.
      ConstraintLayout deviceConnectContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectContent == null) {
        break missingId;
      }

      id = R.id.device_connect_swipe;
      SwipeRefreshLayout deviceConnectSwipe = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectSwipe == null) {
        break missingId;
      }

      id = R.id.error_device_connect;
      EmptyScreen errorDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (errorDeviceConnect == null) {
        break missingId;
      }

      id = R.id.iv_device_connect_background_animation;
      // Both Lottie views, this one and the confetti view, are required; removing either from the
      // layout makes bind throw.
      LottieAnimationView ivDeviceConnectBackgroundAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceConnectBackgroundAnimation == null) {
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

      id = R.id.iv_device_connect_close_error;
      ImageView ivDeviceConnectCloseError = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceConnectCloseError == null) {
        break missingId;
      }

      id = R.id.iv_device_connect_confetti;
      LottieAnimationView ivDeviceConnectConfetti = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceConnectConfetti == null) {
        break missingId;
      }

      id = R.id.layout_device_connect_checkmark;
      // Looked up as a plain View because only its presence is checked here; typing it is left to
      // the nested binding below.
      View layoutDeviceConnectCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceConnectCheckmark == null) {
        break missingId;
      }
      // Runs only after the null check above succeeded, so the nested bind always receives a real
      // view. Its own child lookups happen there, not in this method's labeled block.
      LayoutBlurredRoundedCheckmarkBinding binding_layoutDeviceConnectCheckmark = LayoutBlurredRoundedCheckmarkBinding.bind(layoutDeviceConnectCheckmark);

      // Lookups resume with id reassigned, so a later break reports this method's ids again, not
      // the included layout's.
      id = R.id.nsv_device_connect_content;
      NestedScrollView nsvDeviceConnectContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvDeviceConnectContent == null) {
        break missingId;
      }

      id = R.id.pb_device_connect;
      // Two separate ProgressBars, pb_device_connect and pb_device_loader, are both required and
      // must keep distinct ids for these lookups.
      ProgressBar pbDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (pbDeviceConnect == null) {
        break missingId;
      }

      id = R.id.pb_device_loader;
      ProgressBar pbDeviceLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbDeviceLoader == null) {
        break missingId;
      }

      id = R.id.rv_device_connect_errors;
      RecyclerView rvDeviceConnectErrors = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceConnectErrors == null) {
        break missingId;
      }

      id = R.id.rv_device_connect_home_wifi;
      RecyclerView rvDeviceConnectHomeWifi = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceConnectHomeWifi == null) {
        break missingId;
      }

      id = R.id.tlb_device_connect;
      NavBar tlbDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (tlbDeviceConnect == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_error_text;
      AppCompatTextView tvDeviceConnectErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectErrorText == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_error_title;
      AppCompatTextView tvDeviceConnectErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectErrorTitle == null) {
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

      // Argument order must match the constructor. Several parameters share a type (five
      // AppCompatTextViews, three ImageViews, two ProgressBars, two RecyclerViews), so a swapped
      // pair would compile and bind the wrong views. The nested binding goes in the slot for
      // layoutDeviceConnectCheckmark, not the raw view.
      return new FragmentBaseDeviceConnectBinding((ConstraintLayout) rootView,
          btnDeviceConnectAdditional, btnDeviceConnectMain, cbDeviceConnect,
          deviceConnectContent, deviceConnectSwipe, errorDeviceConnect,
          ivDeviceConnectBackgroundAnimation, ivDeviceConnectBackgroundLight,
          ivDeviceConnectCheckmarkGradient, ivDeviceConnectCloseError, ivDeviceConnectConfetti,
          binding_layoutDeviceConnectCheckmark, nsvDeviceConnectContent, pbDeviceConnect,
          pbDeviceLoader, rvDeviceConnectErrors, rvDeviceConnectHomeWifi, tlbDeviceConnect,
          tvDeviceConnectErrorText, tvDeviceConnectErrorTitle, tvDeviceConnectText,
          tvDeviceConnectTimer, tvDeviceConnectTitle, viewDeviceConnectIcon);
    }
    // Resolves the numeric id left after the break into a package:id/entry name, so the exception
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
