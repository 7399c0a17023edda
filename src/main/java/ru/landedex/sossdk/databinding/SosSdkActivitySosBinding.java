/*
 * Ties the SOS screen layout to typed references of its views and to a bindable SosViewModel. Each
 * static factory passes the layout id to ViewDataBinding, either inflating a new view tree
 * (inflateInternal) or wrapping one already inflated (bind). Overloads without a component fall
 * back to DataBindingUtil's default component. View fields are fixed once in the constructor,
 * while the view model is set later through the abstract setViewModel.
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
import ru.landedex.sossdk.controls.sos.SosButton;
import ru.landedex.sossdk.viewmodels.SosViewModel;
import ru.telvolin.design.Button;
import ru.telvolin.design.SwipeableButton;
import ru.telvolin.design.Toolbar;

/**
 * Abstract: a concrete subclass must implement setViewModel, the only way this class's model field
 * is filled.
 */
public abstract class SosSdkActivitySosBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View blackout;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final SwipeableButton btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnRecall;

  @NonNull
  public final SosButton btnSos;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvCancel;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Nothing here assigns this, so getViewModel returns null until a subclass stores a model
   * through setViewModel.
   */
  @Bindable
  protected SosViewModel mViewModel;

  protected SosSdkActivitySosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View blackout, Button btnCall, SwipeableButton btnCancel,
      Button btnDone, Button btnRecall, SosButton btnSos, ConstraintLayout content,
      CoordinatorLayout coordinator, ProgressBar progress, Toolbar toolbar,
      MaterialTextView tvCancel, MaterialTextView tvHint, MaterialTextView tvSubtitle,
      MaterialTextView tvTitle) {
    // The base class receives the binding component, the root view and the count of observed local
    // fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.blackout = blackout;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnRecall = btnRecall;
    this.btnSos = btnSos;
    this.content = content;
    this.coordinator = coordinator;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted, so callers may clear the model as well as set it.
   */
  public abstract void setViewModel(@Nullable SosViewModel viewModel);

  @Nullable
  public SosViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SosSdkActivitySosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so every inflate with a parent funnels into the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivitySosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and the new tree is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<SosSdkActivitySosBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_sos, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkActivitySosBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the tree is left detached, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivitySosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the detached behaviour of the one-argument
    // overload.
    return ViewDataBinding.<SosSdkActivitySosBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_sos, null, false, component);
  }

  @NonNull
  public static SosSdkActivitySosBinding bind(@NonNull View view) {
    // For a view already inflated from this layout rather than creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivitySosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the SOS layout id passed here.
    return (SosSdkActivitySosBinding)bind(component, view, R.layout.sos_sdk_activity_sos);
  }
}
