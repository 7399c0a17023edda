/*
 * Declares the binding for the residence document layout. It holds direct references to the title,
 * the legal-norms text, the item list, the how-to text and the ConstraintLayout content, plus one
 * bindable ResidenceDocViewModel variable. Every inflate goes through inflateInternal with
 * sos_sdk_fragment_residence_doc, and every bind goes through the base bind with that layout id.
 * setModel is left abstract so the concrete binding can both store the model and schedule a
 * rebind; getModel only returns the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.ResidenceDocViewModel;

public abstract class SosSdkFragmentResidenceDocBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnHowTo;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialTextView tvLegalNorms;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Read through getModel; it is null until setModel is called, and null again if a null model is
   * passed.
   */
  @Bindable
  protected ResidenceDocViewModel mModel;

  protected SosSdkFragmentResidenceDocBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView btnHowTo, ConstraintLayout content,
      RecyclerView rvItems, MaterialTextView tvLegalNorms, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHowTo = btnHowTo;
    this.content = content;
    this.rvItems = rvItems;
    this.tvLegalNorms = tvLegalNorms;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model in mModel and refresh the views that depend on it.
   */
  public abstract void setModel(@Nullable ResidenceDocViewModel model);

  @Nullable
  public ResidenceDocViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkFragmentResidenceDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkFragmentResidenceDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SosSdkFragmentResidenceDocBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_residence_doc, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkFragmentResidenceDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkFragmentResidenceDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, which leaves placing the root to the
    // caller.
    return ViewDataBinding.<SosSdkFragmentResidenceDocBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_residence_doc, null, false, component);
  }

  public static SosSdkFragmentResidenceDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SosSdkFragmentResidenceDocBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of this same layout.
    return (SosSdkFragmentResidenceDocBinding)bind(component, view, R.layout.sos_sdk_fragment_residence_doc);
  }
}
