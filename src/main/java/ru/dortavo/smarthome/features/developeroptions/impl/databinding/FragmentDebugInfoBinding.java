/*
 * Wraps the debug-info layout in 35 typed child views plus its LinearLayout root. There are two
 * inflate overloads; both inflate the layout and pass the root to bind, which resolves every view
 * by id in field order. bind either builds the binding through the private constructor or throws
 * with the resource name of the first missing id. The field order, the constructor's parameter
 * order and the argument order in bind must stay aligned. The binding keeps no other state, so
 * after creation callers fill the input fields and cells directly.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Input;
import ru.telvolin.design.NavBar;
import ru.telvolin.design.SecondaryTitle;
import ru.telvolin.design.cells.MTSCellCounterWithData;
import ru.telvolin.design.cells.MTSCellRightIcon;
import ru.telvolin.design.cells.MTSCellSwitch;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentDebugInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. getRoot's return type is narrowed to LinearLayout,
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ten counter-with-data cells come first. With cellSmarthomeHost they make eleven fields of this
   * one type, which the compiler cannot tell apart when they are passed by position.
   */
  @NonNull
  public final MTSCellCounterWithData cellDebugAnalyticsSdk;

  @NonNull
  public final MTSCellCounterWithData cellDebugDesignSdk;

  @NonNull
  public final MTSCellCounterWithData cellDebugIdTokenSdk;

  @NonNull
  public final MTSCellCounterWithData cellDebugPaySdk;

  @NonNull
  public final MTSCellCounterWithData cellDebugProfileSdk;

  @NonNull
  public final MTSCellCounterWithData cellDebugPushSdk;

  @NonNull
  public final MTSCellCounterWithData cellDebugSosSdk;

  @NonNull
  public final MTSCellCounterWithData cellDebugSsoSdk;

  @NonNull
  public final MTSCellCounterWithData cellDebugSupportSdk;

  @NonNull
  public final MTSCellCounterWithData cellDebugTnpsSdk;

  @NonNull
  public final MTSCellRightIcon cellFeatureToggles;

  @NonNull
  public final MTSCellRightIcon cellLogger;

  @NonNull
  public final MTSCellCounterWithData cellSmarthomeHost;

  @NonNull
  public final MTSCellSwitch cellSwitchChucker;

  @NonNull
  public final MTSCellSwitch cellSwitchLeakCanary;

  @NonNull
  public final MTSCellRightIcon cellUiKit;

  /**
   * One of four card containers; the other three are the section fields further down.
   */
  @NonNull
  public final CardView debugSectionSdk;

  /**
   * Eight input fields follow in alphabetical order. This matches both the constructor parameters
   * and the lookups in bind.
   */
  @NonNull
  public final Input etAccessToken;

  @NonNull
  public final Input etAppConfigFileVersion;

  @NonNull
  public final Input etGuid;

  @NonNull
  public final Input etLandedexToken;

  @NonNull
  public final Input etLocationId;

  @NonNull
  public final Input etMtsVpnIp;

  @NonNull
  public final Input etPushToken;

  @NonNull
  public final Input etSsoIdToken;

  @NonNull
  public final CardView sectionBusinessFeatures;

  @NonNull
  public final CardView sectionEnvironment;

  @NonNull
  public final CardView sectionLogs;

  @NonNull
  public final NavBar toolbar;

  /**
   * Six title views close the field list, in the same alphabetical order as everywhere else.
   */
  @NonNull
  public final SecondaryTitle tvBusinessFeatures;

  @NonNull
  public final SecondaryTitle tvDebugInfo;

  @NonNull
  public final SecondaryTitle tvDebugSdk;

  @NonNull
  public final SecondaryTitle tvEnvironment;

  @NonNull
  public final SecondaryTitle tvLogs;

  @NonNull
  public final SecondaryTitle tvUiKit;

  /**
   * Parameters are positional and follow the field order. Many neighbouring parameters share a
   * type, so swapping two of them here or at the call in bind still compiles. For example,
   * cellDebugPaySdk could end up holding the profile cell.
   */
  private FragmentDebugInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MTSCellCounterWithData cellDebugAnalyticsSdk,
      @NonNull MTSCellCounterWithData cellDebugDesignSdk,
      @NonNull MTSCellCounterWithData cellDebugIdTokenSdk,
      @NonNull MTSCellCounterWithData cellDebugPaySdk,
      @NonNull MTSCellCounterWithData cellDebugProfileSdk,
      @NonNull MTSCellCounterWithData cellDebugPushSdk,
      @NonNull MTSCellCounterWithData cellDebugSosSdk,
      @NonNull MTSCellCounterWithData cellDebugSsoSdk,
      @NonNull MTSCellCounterWithData cellDebugSupportSdk,
      @NonNull MTSCellCounterWithData cellDebugTnpsSdk,
      @NonNull MTSCellRightIcon cellFeatureToggles, @NonNull MTSCellRightIcon cellLogger,
      @NonNull MTSCellCounterWithData cellSmarthomeHost,
      @NonNull MTSCellSwitch cellSwitchChucker, @NonNull MTSCellSwitch cellSwitchLeakCanary,
      @NonNull MTSCellRightIcon cellUiKit, @NonNull CardView debugSectionSdk,
      @NonNull Input etAccessToken, @NonNull Input etAppConfigFileVersion, @NonNull Input etGuid,
      @NonNull Input etLandedexToken, @NonNull Input etLocationId, @NonNull Input etMtsVpnIp,
      @NonNull Input etPushToken, @NonNull Input etSsoIdToken,
      @NonNull CardView sectionBusinessFeatures, @NonNull CardView sectionEnvironment,
      @NonNull CardView sectionLogs, @NonNull NavBar toolbar,
      @NonNull SecondaryTitle tvBusinessFeatures, @NonNull SecondaryTitle tvDebugInfo,
      @NonNull SecondaryTitle tvDebugSdk, @NonNull SecondaryTitle tvEnvironment,
      @NonNull SecondaryTitle tvLogs, @NonNull SecondaryTitle tvUiKit) {
    // Plain assignments with no null checks. Non-null values are guaranteed only because bind, the
    // sole caller, rejects missing views first.
    this.rootView = rootView;
    this.cellDebugAnalyticsSdk = cellDebugAnalyticsSdk;
    this.cellDebugDesignSdk = cellDebugDesignSdk;
    this.cellDebugIdTokenSdk = cellDebugIdTokenSdk;
    this.cellDebugPaySdk = cellDebugPaySdk;
    this.cellDebugProfileSdk = cellDebugProfileSdk;
    this.cellDebugPushSdk = cellDebugPushSdk;
    this.cellDebugSosSdk = cellDebugSosSdk;
    this.cellDebugSsoSdk = cellDebugSsoSdk;
    this.cellDebugSupportSdk = cellDebugSupportSdk;
    this.cellDebugTnpsSdk = cellDebugTnpsSdk;
    this.cellFeatureToggles = cellFeatureToggles;
    this.cellLogger = cellLogger;
    this.cellSmarthomeHost = cellSmarthomeHost;
    this.cellSwitchChucker = cellSwitchChucker;
    this.cellSwitchLeakCanary = cellSwitchLeakCanary;
    this.cellUiKit = cellUiKit;
    this.debugSectionSdk = debugSectionSdk;
    this.etAccessToken = etAccessToken;
    this.etAppConfigFileVersion = etAppConfigFileVersion;
    this.etGuid = etGuid;
    this.etLandedexToken = etLandedexToken;
    this.etLocationId = etLocationId;
    this.etMtsVpnIp = etMtsVpnIp;
    this.etPushToken = etPushToken;
    this.etSsoIdToken = etSsoIdToken;
    this.sectionBusinessFeatures = sectionBusinessFeatures;
    this.sectionEnvironment = sectionEnvironment;
    this.sectionLogs = sectionLogs;
    this.toolbar = toolbar;
    this.tvBusinessFeatures = tvBusinessFeatures;
    this.tvDebugInfo = tvDebugInfo;
    this.tvDebugSdk = tvDebugSdk;
    this.tvEnvironment = tvEnvironment;
    this.tvLogs = tvLogs;
    this.tvUiKit = tvUiKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_debug_info, parent, false);
    if (attachToParent) {
      // Manual attach after inflation. With attachToParent true the parent must be non-null, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    // Any missing view makes bind throw, so inflate never returns a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static FragmentDebugInfoBinding bind(@NonNull View rootView) {
    int id;
    // All lookups sit inside this labeled block, so any failure jumps straight past the
    // constructor call to the error path. id always holds the id of the lookup that failed.
    missingId: {
      // Lookups run in field order and the first failure decides the message. If both the
      // analytics and the design cells are missing, only the analytics id is reported.
      id = R.id.cell_debug_analytics_sdk;
      MTSCellCounterWithData cellDebugAnalyticsSdk = ViewBindings.findChildViewById(rootView, id);
      if (cellDebugAnalyticsSdk == null) {
        break missingId;
      }

      id = R.id.cell_debug_design_sdk;
      MTSCellCounterWithData cellDebugDesignSdk = ViewBindings.findChildViewById(rootView, id);
      if (cellDebugDesignSdk == null) {
        break missingId;
      }

      id = R.id.cell_debug_id_token_sdk;
      MTSCellCounterWithData cellDebugIdTokenSdk = ViewBindings.findChildViewById(rootView, id);
      if (cellDebugIdTokenSdk == null) {
        break missingId;
      }

      id = R.id.cell_debug_pay_sdk;
      MTSCellCounterWithData cellDebugPaySdk = ViewBindings.findChildViewById(rootView, id);
      if (cellDebugPaySdk == null) {
        break missingId;
      }

      id = R.id.cell_debug_profile_sdk;
      MTSCellCounterWithData cellDebugProfileSdk = ViewBindings.findChildViewById(rootView, id);
      if (cellDebugProfileSdk == null) {
        break missingId;
      }

      id = R.id.cell_debug_push_sdk;
      MTSCellCounterWithData cellDebugPushSdk = ViewBindings.findChildViewById(rootView, id);
      if (cellDebugPushSdk == null) {
        break missingId;
      }

      id = R.id.cell_debug_sos_sdk;
      MTSCellCounterWithData cellDebugSosSdk = ViewBindings.findChildViewById(rootView, id);
      if (cellDebugSosSdk == null) {
        break missingId;
      }

      id = R.id.cell_debug_sso_sdk;
      MTSCellCounterWithData cellDebugSsoSdk = ViewBindings.findChildViewById(rootView, id);
      if (cellDebugSsoSdk == null) {
        break missingId;
      }

      id = R.id.cell_debug_support_sdk;
      MTSCellCounterWithData cellDebugSupportSdk = ViewBindings.findChildViewById(rootView, id);
      if (cellDebugSupportSdk == null) {
        break missingId;
      }

      id = R.id.cell_debug_tnps_sdk;
      MTSCellCounterWithData cellDebugTnpsSdk = ViewBindings.findChildViewById(rootView, id);
      if (cellDebugTnpsSdk == null) {
        break missingId;
      }

      // The cell type changes here. Each lookup is cast to the type of its local variable, so a
      // view with the right id but a different class throws ClassCastException instead of breaking
      // out.
      id = R.id.cell_feature_toggles;
      MTSCellRightIcon cellFeatureToggles = ViewBindings.findChildViewById(rootView, id);
      if (cellFeatureToggles == null) {
        break missingId;
      }

      id = R.id.cell_logger;
      MTSCellRightIcon cellLogger = ViewBindings.findChildViewById(rootView, id);
      if (cellLogger == null) {
        break missingId;
      }

      id = R.id.cell_smarthome_host;
      MTSCellCounterWithData cellSmarthomeHost = ViewBindings.findChildViewById(rootView, id);
      if (cellSmarthomeHost == null) {
        break missingId;
      }

      id = R.id.cell_switch_chucker;
      MTSCellSwitch cellSwitchChucker = ViewBindings.findChildViewById(rootView, id);
      if (cellSwitchChucker == null) {
        break missingId;
      }

      id = R.id.cell_switch_leak_canary;
      MTSCellSwitch cellSwitchLeakCanary = ViewBindings.findChildViewById(rootView, id);
      if (cellSwitchLeakCanary == null) {
        break missingId;
      }

      id = R.id.cell_ui_kit;
      MTSCellRightIcon cellUiKit = ViewBindings.findChildViewById(rootView, id);
      if (cellUiKit == null) {
        break missingId;
      }

      // A card container is looked up like any other view. Ids are searched at any depth below the
      // root, so the cells nested inside cards were still found above.
      id = R.id.debug_section_sdk;
      CardView debugSectionSdk = ViewBindings.findChildViewById(rootView, id);
      if (debugSectionSdk == null) {
        break missingId;
      }

      // The eight inputs are looked up consecutively, and any one of them missing aborts the whole
      // bind.
      id = R.id.et_access_token;
      Input etAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (etAccessToken == null) {
        break missingId;
      }

      id = R.id.et_app_config_file_version;
      Input etAppConfigFileVersion = ViewBindings.findChildViewById(rootView, id);
      if (etAppConfigFileVersion == null) {
        break missingId;
      }

      id = R.id.et_guid;
      Input etGuid = ViewBindings.findChildViewById(rootView, id);
      if (etGuid == null) {
        break missingId;
      }

      id = R.id.et_landedex_token;
      Input etLandedexToken = ViewBindings.findChildViewById(rootView, id);
      if (etLandedexToken == null) {
        break missingId;
      }

      id = R.id.et_location_id;
      Input etLocationId = ViewBindings.findChildViewById(rootView, id);
      if (etLocationId == null) {
        break missingId;
      }

      id = R.id.et_mts_vpn_ip;
      Input etMtsVpnIp = ViewBindings.findChildViewById(rootView, id);
      if (etMtsVpnIp == null) {
        break missingId;
      }

      id = R.id.et_push_token;
      Input etPushToken = ViewBindings.findChildViewById(rootView, id);
      if (etPushToken == null) {
        break missingId;
      }

      id = R.id.et_sso_id_token;
      Input etSsoIdToken = ViewBindings.findChildViewById(rootView, id);
      if (etSsoIdToken == null) {
        break missingId;
      }

      id = R.id.section_business_features;
      CardView sectionBusinessFeatures = ViewBindings.findChildViewById(rootView, id);
      if (sectionBusinessFeatures == null) {
        break missingId;
      }

      id = R.id.section_environment;
      CardView sectionEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (sectionEnvironment == null) {
        break missingId;
      }

      id = R.id.section_logs;
      CardView sectionLogs = ViewBindings.findChildViewById(rootView, id);
      if (sectionLogs == null) {
        break missingId;
      }

      // The first view with this id below the root is used. A second view sharing the id elsewhere
      // in the tree would be ignored.
      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_business_features;
      SecondaryTitle tvBusinessFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessFeatures == null) {
        break missingId;
      }

      id = R.id.tv_debug_info;
      SecondaryTitle tvDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugInfo == null) {
        break missingId;
      }

      id = R.id.tv_debug_sdk;
      SecondaryTitle tvDebugSdk = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSdk == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      SecondaryTitle tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_logs;
      SecondaryTitle tvLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvLogs == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all 35 views exist.
      id = R.id.tv_ui_kit;
      SecondaryTitle tvUiKit = ViewBindings.findChildViewById(rootView, id);
      if (tvUiKit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot. Arguments must
      // stay in the constructor's parameter order.
      return new FragmentDebugInfoBinding((LinearLayout) rootView, cellDebugAnalyticsSdk,
          cellDebugDesignSdk, cellDebugIdTokenSdk, cellDebugPaySdk, cellDebugProfileSdk,
          cellDebugPushSdk, cellDebugSosSdk, cellDebugSsoSdk, cellDebugSupportSdk, cellDebugTnpsSdk,
          cellFeatureToggles, cellLogger, cellSmarthomeHost, cellSwitchChucker, cellSwitchLeakCanary,
          cellUiKit, debugSectionSdk, etAccessToken, etAppConfigFileVersion, etGuid, etLandedexToken,
          etLocationId, etMtsVpnIp, etPushToken, etSsoIdToken, sectionBusinessFeatures, sectionEnvironment,
          sectionLogs, toolbar, tvBusinessFeatures, tvDebugInfo, tvDebugSdk, tvEnvironment, tvLogs,
          tvUiKit);
    }
    // Builds the message from the id left by the break. For example, it names the tv_ui_kit entry
    // when only that title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case is reported as a NullPointerException carrying the resource name, so
    // the failing id appears in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
