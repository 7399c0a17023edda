/*
 * Declares the binding for the residence kind layout. It holds references to a card, three cells
 * named cellOwner, cellPermit and cellRent, the ConstraintLayout content, and the title, subtitle
 * and legal-norms texts, plus one bindable ResidenceKindViewModel variable. Each inflate ends in
 * inflateInternal with sos_sdk_fragment_residence_kind, and each bind casts the result of the base
 * bind for that layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones let the caller pass a component
 * instead.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.ResidenceKindViewModel;
import ru.telvolin.design.Card;
import ru.telvolin.design.cells.MTSCell;

public abstract class SosSdkFragmentResidenceKindBinding extends ViewDataBinding {
  @NonNull
  public final Card card;

  @NonNull
  public final MTSCell cellOwner;

  @NonNull
  public final MTSCell cellPermit;

  @NonNull
  public final MTSCell cellRent;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialTextView tvLegalNorms;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Null until setModel stores a model; getModel returns it as is.
   */
  @Bindable
  protected ResidenceKindViewModel mModel;

  /**
   * Assigns each located view to its final field by argument position, so swapping two arguments
   * of the same type, such as the three cells, would bind the wrong view without any error.
   */
  protected SosSdkFragmentResidenceKindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Card card, MTSCell cellOwner, MTSCell cellPermit, MTSCell cellRent,
      ConstraintLayout content, MaterialTextView tvLegalNorms, MaterialTextView tvSubtitle,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cellOwner = cellOwner;
    this.cellPermit = cellPermit;
    this.cellRent = cellRent;
    this.content = content;
    this.tvLegalNorms = tvLegalNorms;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the implementing class, which decides how the model is stored and when the views are
   * refreshed.
   */
  public abstract void setModel(@Nullable ResidenceKindViewModel model);

  @Nullable
  public ResidenceKindViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkFragmentResidenceKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkFragmentResidenceKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkFragmentResidenceKindBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_residence_kind, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkFragmentResidenceKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkFragmentResidenceKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent is given and attachToRoot is false.
    return ViewDataBinding.<SosSdkFragmentResidenceKindBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_residence_kind, null, false, component);
  }

  public static SosSdkFragmentResidenceKindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkFragmentResidenceKindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of this same layout.
    return (SosSdkFragmentResidenceKindBinding)bind(component, view, R.layout.sos_sdk_fragment_residence_kind);
  }
}
