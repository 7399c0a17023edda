/*
 * Gives typed access to the views of the passport scan layout, held in a CoordinatorLayout and a
 * ConstraintLayout. These include a CameraX PreviewView, a WindowView, image views, buttons, two
 * FrameLayouts, a ProgressBar and two text views. The binding also holds the PassportScanViewModel
 * they are bound to. The static inflate and bind factories pass this layout's resource id to the
 * data binding library and return the concrete subclass that implements setModel. Callers use the
 * public fields to reach the views directly, and the model for anything bound through the layout.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.controls.WindowView;
import ru.landedex.sossdk.viewmodels.PassportScanViewModel;
import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;

public abstract class SosSdkActivityPassportScanBinding extends ViewDataBinding {
  @NonNull
  public final IconButton btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final IconButton btnFlash;

  @NonNull
  public final IconButton btnGallery;

  @NonNull
  public final Button btnRetake;

  /**
   * Typed as AppCompatImageView, not a Button like btnConfirm and btnRetake, so code using this
   * field has only the image view API.
   */
  @NonNull
  public final AppCompatImageView btnTake;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frameProgress;

  @NonNull
  public final AppCompatImageView ivConfirmation;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A CameraX PreviewView. A camera Preview use case can render into it through the surface
   * provider it exposes.
   */
  @NonNull
  public final PreviewView surfaceView;

  @NonNull
  public final MaterialTextView tvDescr;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final WindowView windowView;

  /**
   * Stored by the subclass's setModel and returned by getModel. Null is allowed and leaves the
   * bound views with null or default values.
   */
  @Bindable
  protected PassportScanViewModel mModel;

  /**
   * Each view is resolved and cast before this constructor runs and is kept in a final field. The
   * references stay fixed for the life of the binding. _localFieldCount sizes the base class's
   * listener slots for observable fields.
   */
  protected SosSdkActivityPassportScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconButton btnClose, Button btnConfirm, IconButton btnFlash,
      IconButton btnGallery, Button btnRetake, AppCompatImageView btnTake,
      ConstraintLayout content, CoordinatorLayout coordinator, FrameLayout frameProgress,
      AppCompatImageView ivConfirmation, FrameLayout photoFrame, ProgressBar progressBar,
      PreviewView surfaceView, MaterialTextView tvDescr, MaterialTextView tvTitle,
      WindowView windowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnFlash = btnFlash;
    this.btnGallery = btnGallery;
    this.btnRetake = btnRetake;
    this.btnTake = btnTake;
    this.content = content;
    this.coordinator = coordinator;
    this.frameProgress = frameProgress;
    this.ivConfirmation = ivConfirmation;
    this.photoFrame = photoFrame;
    this.progressBar = progressBar;
    this.surfaceView = surfaceView;
    this.tvDescr = tvDescr;
    this.tvTitle = tvTitle;
    this.windowView = windowView;
  }

  /**
   * The concrete subclass stores the model and schedules a rebind, so views reflect it on the next
   * pass and not during this call.
   */
  public abstract void setModel(@Nullable PassportScanViewModel model);

  @Nullable
  public PassportScanViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkActivityPassportScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkActivityPassportScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only provides
    // layout parameters.
    return ViewDataBinding.<SosSdkActivityPassportScanBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_passport_scan, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkActivityPassportScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkActivityPassportScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container or call setContentView with it.
    return ViewDataBinding.<SosSdkActivityPassportScanBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_passport_scan, null, false, component);
  }

  @NonNull
  public static SosSdkActivityPassportScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkActivityPassportScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the passport scan layout, because the result is cast to this
    // binding type.
    return (SosSdkActivityPassportScanBinding)bind(component, view, R.layout.sos_sdk_activity_passport_scan);
  }
}
