/*
 * Declares the typed view holder for the sos_sdk_fragment_legal_address layout. It holds nine
 * non-null view references and one nullable LegalAddressViewModel. The constructor stores the
 * views handed in by a subclass. The static inflate and bind methods resolve that subclass through
 * ViewDataBinding with this layout's resource ID. Callers then supply the model through the
 * abstract setModel, which the subclass implements.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.LegalAddressViewModel;
import ru.telvolin.design.Input;
import ru.telvolin.design.SectionDescription;

public abstract class SosSdkFragmentLegalAddressBinding extends ViewDataBinding {
  @NonNull
  public final MotionLayout content;

  @NonNull
  public final SectionDescription emptyView;

  @NonNull
  public final Input etAddress;

  @NonNull
  public final Input etRoom;

  @NonNull
  public final FrameLayout frameSuggestions;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final View panel;

  /**
   * Unlike the other fields this is a nested binding, not a view, so the views inside it are
   * reached through its own fields.
   */
  @NonNull
  public final SosSdkItemCellsBinding suggestions;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Null until setModel is called; getModel returns it without any check.
   */
  @Bindable
  protected LegalAddressViewModel mModel;

  /**
   * _localFieldCount is passed straight to the base class, which uses it for the number of
   * observable slots the subclass will track.
   */
  protected SosSdkFragmentLegalAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MotionLayout content, SectionDescription emptyView, Input etAddress,
      Input etRoom, FrameLayout frameSuggestions, Guideline guidelineCenter, View panel,
      SosSdkItemCellsBinding suggestions, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.emptyView = emptyView;
    this.etAddress = etAddress;
    this.etRoom = etRoom;
    this.frameSuggestions = frameSuggestions;
    this.guidelineCenter = guidelineCenter;
    this.panel = panel;
    this.suggestions = suggestions;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable LegalAddressViewModel model);

  @Nullable
  public LegalAddressViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkFragmentLegalAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkFragmentLegalAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SosSdkFragmentLegalAddressBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_legal_address, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static SosSdkFragmentLegalAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkFragmentLegalAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SosSdkFragmentLegalAddressBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_legal_address, null, false, component);
  }

  /**
   * Uses the default component on a view already inflated from this layout.
   */
  @NonNull
  public static SosSdkFragmentLegalAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned object is whatever subclass the runtime maps to this layout ID, cast to this
   * type.
   */
  @Deprecated
  @NonNull
  public static SosSdkFragmentLegalAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SosSdkFragmentLegalAddressBinding)bind(component, view, R.layout.sos_sdk_fragment_legal_address);
  }
}
