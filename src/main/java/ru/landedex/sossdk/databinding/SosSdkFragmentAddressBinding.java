/*
 * Declares the abstract binding type for the address fragment layout. It keeps final references to
 * the layout's views, including the binding of an included cells layout in suggestions, and the
 * nullable AddressViewModel that subclasses store through setModel. The static inflate and bind
 * methods are the entry points. Each one ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.sos_sdk_fragment_address, using the default component when none is given. The concrete
 * subclass produced there fills these fields through the protected constructor.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.AddressViewModel;
import ru.telvolin.design.Input;
import ru.telvolin.design.SectionDescription;
import ru.telvolin.design.cells.MTSCellSwitch;

public abstract class SosSdkFragmentAddressBinding extends ViewDataBinding {
  // views
  @NonNull public final Barrier barrierRoomEntry;
  @NonNull public final MotionLayout content;
  @NonNull public final SectionDescription emptyView;
  @NonNull public final Input etAddress;
  @NonNull public final Input etEntry;
  @NonNull public final Input etFloor;
  @NonNull public final Input etIntercom;
  @NonNull public final Input etRoom;
  @NonNull public final FrameLayout frameSuggestions;
  // variables
  @Bindable
  @Nullable protected AddressViewModel mModel;
  @NonNull public final View panel;
  /**
   * Holds the binding object of an included layout rather than a plain view, so the suggestion
   * cells are reached through its own fields.
   */
  @NonNull public final SosSdkItemCellsBinding suggestions;
  @NonNull public final MTSCellSwitch swPrivateHome;
  @NonNull public final MaterialTextView tvSubtitle;
  @NonNull public final MaterialTextView tvTitle;

  /**
   * _localFieldCount is the number of observables the subclass may watch. It is passed to
   * ViewDataBinding together with the root.
   */
  protected SosSdkFragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierRoomEntry,
        MotionLayout content, SectionDescription emptyView, Input etAddress, Input etEntry,
        Input etFloor, Input etIntercom, Input etRoom, FrameLayout frameSuggestions,
        View panel, SosSdkItemCellsBinding suggestions, MTSCellSwitch swPrivateHome,
        MaterialTextView tvSubtitle, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierRoomEntry = barrierRoomEntry;
    this.content = content;
    this.emptyView = emptyView;
    this.etAddress = etAddress;
    this.etEntry = etEntry;
    this.etFloor = etFloor;
    this.etIntercom = etIntercom;
    this.etRoom = etRoom;
    this.frameSuggestions = frameSuggestions;
    this.panel = panel;
    this.suggestions = suggestions;
    this.swPrivateHome = swPrivateHome;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }
  /**
   * The concrete binding implements this; getModel simply returns the stored field, which stays
   * null until a model is set.
   */
  public abstract void setModel(@Nullable AddressViewModel Model);

  @Nullable
  public AddressViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkFragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component to the deprecated
    // overloads, which do the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SosSdkFragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkFragmentAddressBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_address, root, attachToRoot, component);
  }
  @NonNull
  public static SosSdkFragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SosSdkFragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<SosSdkFragmentAddressBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_address, null, false, component);
  }
  @NonNull
  public static SosSdkFragmentAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SosSdkFragmentAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (SosSdkFragmentAddressBinding)bind(component, view, R.layout.sos_sdk_fragment_address);
  }
}
