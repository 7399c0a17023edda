/*
 * Holds typed references to the thirteen views of the sos_sdk_activity_auth_persons layout and to
 * the AuthPersonsViewModel it displays, and offers static ways to get an instance. The inflate
 * overloads inflate that layout and build a binding, while bind wraps a view tree that was already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component. The constructor only stores views handed in by a subclass, and setViewModel is left
 * to the subclass.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.AuthPersonsViewModel;
import ru.telvolin.design.Button;
import ru.telvolin.design.Toolbar;

public abstract class SosSdkActivityAuthPersonsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View blackout;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final MaterialTextView btnCancel;

  @NonNull
  public final MaterialTextView btnDone;

  @NonNull
  public final MaterialTextView btnEdit;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MotionLayout motionToolbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarEditMode;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected AuthPersonsViewModel mViewModel;

  protected SosSdkActivityAuthPersonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, View blackout, Button btnAdd,
      MaterialTextView btnCancel, MaterialTextView btnDone, MaterialTextView btnEdit,
      FrameLayout content, CoordinatorLayout coordinator, MotionLayout motionToolbar,
      ProgressBar progress, RecyclerView rvItems, Toolbar toolbar, Toolbar toolbarEditMode) {
    // _localFieldCount sizes the table of observables the subclass can watch, one slot per local
    // field id.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.blackout = blackout;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnEdit = btnEdit;
    this.content = content;
    this.coordinator = coordinator;
    this.motionToolbar = motionToolbar;
    this.progress = progress;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
    this.toolbarEditMode = toolbarEditMode;
  }

  /**
   * The subclass stores the model, marks its dirty bit and requests a rebind; null is accepted and
   * clears the model.
   */
  public abstract void setViewModel(@Nullable AuthPersonsViewModel viewModel);

  @Nullable
  public AuthPersonsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SosSdkActivityAuthPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivityAuthPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivityAuthPersonsBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_auth_persons, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkActivityAuthPersonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and the caller must
    // attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivityAuthPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivityAuthPersonsBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_auth_persons, null, false, component);
  }

  public static SosSdkActivityAuthPersonsBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout, since the lookup below is
    // keyed by its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkActivityAuthPersonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SosSdkActivityAuthPersonsBinding)bind(component, view, R.layout.sos_sdk_activity_auth_persons);
  }
}
