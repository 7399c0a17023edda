/*
 * Holds typed references to the six views of the sos_sdk_activity_document_validation layout and
 * to the DocumentValidationViewModel bound to it under the variable name model. Instances come
 * from the static inflate overloads, which inflate that layout, or from bind, which wraps a tree
 * that was already inflated. Overloads without a component pass DataBindingUtil's default, and a
 * subclass supplies setModel and passes the views to the constructor.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.DocumentValidationViewModel;
import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;

public abstract class SosSdkActivityDocumentValidationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final IconButton btnClose;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Set by the subclass's setModel and returned by getModel; it is null until a model is assigned.
   */
  @Bindable
  protected DocumentValidationViewModel mModel;

  protected SosSdkActivityDocumentValidationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAction, IconButton btnClose, ConstraintLayout content,
      AppCompatImageView ivImage, MaterialTextView tvMessage, MaterialTextView tvTitle) {
    // _localFieldCount sizes the table of observables a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.content = content;
    this.ivImage = ivImage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable DocumentValidationViewModel model);

  @Nullable
  public DocumentValidationViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkActivityDocumentValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the inflated tree is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivityDocumentValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivityDocumentValidationBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_document_validation, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkActivityDocumentValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkActivityDocumentValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivityDocumentValidationBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_document_validation, null, false, component);
  }

  public static SosSdkActivityDocumentValidationBinding bind(@NonNull View view) {
    // Expects the root view of a tree inflated from this layout, as the lookup is keyed by
    // R.layout.sos_sdk_activity_document_validation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkActivityDocumentValidationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SosSdkActivityDocumentValidationBinding)bind(component, view, R.layout.sos_sdk_activity_document_validation);
  }
}
