/*
 * Holds typed references to the views of the sos_sdk_fragment_actions layout, among them a card, a
 * recycler list, a sample image frame and three anchor views, together with the ActionsViewModel
 * bound to them. Its static factories either inflate that layout or attach to an existing view
 * through ViewDataBinding, using DataBindingUtil's default component unless one is passed. Storing
 * the model and refreshing the views for it is left to setModel in a subclass.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.ActionsViewModel;
import ru.telvolin.design.Card;
import ru.telvolin.design.IconButton;

public abstract class SosSdkFragmentActionsBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final View anchorSampleEnd;

  @NonNull
  public final View anchorSampleTop;

  @NonNull
  public final IconButton btnExpand;

  @NonNull
  public final Card card;

  @NonNull
  public final FrameLayout frameSample;

  @NonNull
  public final AppCompatImageView ivSample;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final View shadow;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Last model stored by setModel; null until one is set, and getModel returns it unchanged.
   */
  @Bindable
  protected ActionsViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass keeps listeners for. The view
   * arguments are assigned once and never change for this binding.
   */
  protected SosSdkFragmentActionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View anchor, View anchorSampleEnd, View anchorSampleTop,
      IconButton btnExpand, Card card, FrameLayout frameSample, AppCompatImageView ivSample,
      RecyclerView rvItems, View shadow, MaterialTextView tvSubtitle, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.anchorSampleEnd = anchorSampleEnd;
    this.anchorSampleTop = anchorSampleTop;
    this.btnExpand = btnExpand;
    this.card = card;
    this.frameSample = frameSample;
    this.ivSample = ivSample;
    this.rvItems = rvItems;
    this.shadow = shadow;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations keep the model in mModel and schedule a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable ActionsViewModel model);

  @Nullable
  public ActionsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkFragmentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout parameters, and the inflated view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkFragmentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkFragmentActionsBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_actions, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkFragmentActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkFragmentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: root is null and attachToRoot is false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<SosSdkFragmentActionsBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_actions, null, false, component);
  }

  @NonNull
  public static SosSdkFragmentActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkFragmentActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of sos_sdk_fragment_actions. bind resolves the binding through that
    // layout resource id, and the result is cast to this type.
    return (SosSdkFragmentActionsBinding)bind(component, view, R.layout.sos_sdk_fragment_actions);
  }
}
