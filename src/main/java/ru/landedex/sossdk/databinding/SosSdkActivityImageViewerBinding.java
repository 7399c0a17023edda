/*
 * Gives typed access to the image viewer layout's close button, image view and title text, and
 * keeps the ImageViewerViewModel those views display. Every static inflate and bind factory hands
 * this layout's resource id to the data binding library, which returns the concrete subclass. That
 * subclass implements setModel and decides when the views refresh; getModel here only returns the
 * stored field.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.ImageViewerViewModel;
import ru.telvolin.design.IconButton;

public abstract class SosSdkActivityImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final IconButton btnClose;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Written by the subclass's setModel and read back by getModel. It may be null, and the views
   * are then bound from null or false values.
   */
  @Bindable
  protected ImageViewerViewModel mModel;

  /**
   * The subclass finds and casts each view before calling this. _localFieldCount is how many
   * observable fields the base class can keep listeners on.
   */
  protected SosSdkActivityImageViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconButton btnClose, ShapeableImageView ivImage,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ImageViewerViewModel model);

  @Nullable
  public ImageViewerViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root, if given, only
   * supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static SosSdkActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivityImageViewerBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_image_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SosSdkActivityImageViewerBinding>inflateInternal(inflater, R.layout.sos_sdk_activity_image_viewer, null, false, component);
  }

  @NonNull
  public static SosSdkActivityImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must be the root of the image viewer layout.
   */
  @Deprecated
  @NonNull
  public static SosSdkActivityImageViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SosSdkActivityImageViewerBinding)bind(component, view, R.layout.sos_sdk_activity_image_viewer);
  }
}
