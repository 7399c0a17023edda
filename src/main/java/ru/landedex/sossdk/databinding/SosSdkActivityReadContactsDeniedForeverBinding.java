/*
 * Declares the view references and the inflate and bind entry points for the
 * sos_sdk_activity_read_contacts_denied_forever layout. A subclass locates the views and hands
 * them to the constructor. Each factory method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and uses DataBindingUtil's default component unless a
 * component is passed in.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.telvolin.design.Button;
import ru.telvolin.design.Toolbar;

public abstract class SosSdkActivityReadContactsDeniedForeverBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots. The nine views are
   * stored exactly as given, so a subclass must pass them in this parameter order.
   */
  protected SosSdkActivityReadContactsDeniedForeverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Button btnCancel, Button btnSettings,
      ConstraintLayout content, CoordinatorLayout coordinator, AppCompatImageView ivIcon,
      Toolbar toolbar, MaterialTextView tvSubtitle, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnCancel = btnCancel;
    this.btnSettings = btnSettings;
    this.content = content;
    this.coordinator = coordinator;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SosSdkActivityReadContactsDeniedForeverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. This follows LayoutInflater's rule: when attachToRoot is
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkActivityReadContactsDeniedForeverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil, which picks the binding
    // class registered for that layout.
    return ViewDataBinding.<SosSdkActivityReadContactsDeniedForeverBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_read_contacts_denied_forever, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkActivityReadContactsDeniedForeverBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkActivityReadContactsDeniedForeverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivityReadContactsDeniedForeverBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_read_contacts_denied_forever, null, false, component);
  }

  /**
   * view must be the root of this layout. The binding is built around it with the default
   * component.
   */
  public static SosSdkActivityReadContactsDeniedForeverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkActivityReadContactsDeniedForeverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type.
    return (SosSdkActivityReadContactsDeniedForeverBinding)bind(component, view, R.layout.sos_sdk_activity_read_contacts_denied_forever);
  }
}
