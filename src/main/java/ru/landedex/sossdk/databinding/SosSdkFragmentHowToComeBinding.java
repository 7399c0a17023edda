/*
 * Declares the typed view holder for the sos_sdk_fragment_how_to_come layout. It holds eight
 * non-null view references and one nullable HowToComeViewModel. The static inflate and bind
 * methods all end in ViewDataBinding.inflateInternal or bind with this layout's resource ID, so
 * they return a concrete subclass chosen by the data binding runtime. setModel is left abstract,
 * so that subclass stores the model and schedules the rebind.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.HowToComeViewModel;
import ru.telvolin.design.Textarea;

public abstract class SosSdkFragmentHowToComeBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final MotionLayout content;

  @NonNull
  public final Textarea etComment;

  @NonNull
  public final View panel;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialTextView tvPhotos;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Written by the subclass's setModel and null until a model is set; getModel returns it without
   * any check.
   */
  @Bindable
  protected HowToComeViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the view
   * arguments arrive already resolved from the inflated layout.
   */
  protected SosSdkFragmentHowToComeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpace, MotionLayout content, Textarea etComment, View panel, RecyclerView rvItems,
      MaterialTextView tvPhotos, MaterialTextView tvSubtitle, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.content = content;
    this.etComment = etComment;
    this.panel = panel;
    this.rvItems = rvItems;
    this.tvPhotos = tvPhotos;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable HowToComeViewModel model);

  @Nullable
  public HowToComeViewModel getModel() {
    return mModel;
  }

  /**
   * Delegates with the default binding component; attachToParent alone decides whether the
   * inflated root is added to parent.
   */
  @NonNull
  public static SosSdkFragmentHowToComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkFragmentHowToComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SosSdkFragmentHowToComeBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_how_to_come, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static SosSdkFragmentHowToComeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkFragmentHowToComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SosSdkFragmentHowToComeBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_how_to_come, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component; the returned
   * object is the subclass the runtime maps to this layout ID.
   */
  @NonNull
  public static SosSdkFragmentHowToComeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkFragmentHowToComeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SosSdkFragmentHowToComeBinding)bind(component, view, R.layout.sos_sdk_fragment_how_to_come);
  }
}
