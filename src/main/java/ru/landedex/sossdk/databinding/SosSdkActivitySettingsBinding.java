/*
 * Declares the typed view holder for the settings screen layout. Its public final fields hold the
 * views found in the inflated hierarchy, and a bindable view-model slot lets a concrete subclass
 * push view-model values into those views. Every static inflate and bind factory routes into
 * ViewDataBinding's inflateInternal or bind with the sos_sdk_activity_settings layout id. The
 * caller therefore gets whichever concrete binding data binding builds for that layout. Subclasses
 * must implement setViewModel so that it stores the model and schedules a rebind.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.SettingsViewModel;
import ru.telvolin.design.Card;
import ru.telvolin.design.Toolbar;

public abstract class SosSdkActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View blackout;

  @NonNull
  public final Card cardAddress;

  @NonNull
  public final Card cardClient;

  @NonNull
  public final Card cardVerification;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvAddressTitle;

  @NonNull
  public final MaterialTextView tvClientTitle;

  @NonNull
  public final MaterialTextView tvVerificationTitle;

  /**
   * Written only through the subclass's setViewModel and read back by getViewModel. It is
   * protected so the concrete binding can read it while computing bindings.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the concrete
   * settings binding passes 9, one per observed view-model field.
   */
  protected SosSdkActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View blackout, Card cardAddress, Card cardClient, Card cardVerification,
      ConstraintLayout content, CoordinatorLayout coordinator, ProgressBar progress,
      Toolbar toolbar, MaterialTextView tvAddressTitle, MaterialTextView tvClientTitle,
      MaterialTextView tvVerificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.blackout = blackout;
    this.cardAddress = cardAddress;
    this.cardClient = cardClient;
    this.cardVerification = cardVerification;
    this.content = content;
    this.coordinator = coordinator;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvAddressTitle = tvAddressTitle;
    this.tvClientTitle = tvClientTitle;
    this.tvVerificationTitle = tvVerificationTitle;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SosSdkActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so binding adapters resolve through whatever
    // component is installed globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // added to root.
    return ViewDataBinding.<SosSdkActivitySettingsBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout params and the caller must
    // attach it.
    return ViewDataBinding.<SosSdkActivitySettingsBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_settings, null, false, component);
  }

  public static SosSdkActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a sos_sdk_activity_settings hierarchy, because the layout id
    // selects which binding is built.
    return (SosSdkActivitySettingsBinding)bind(component, view, R.layout.sos_sdk_activity_settings);
  }
}
