/*
 * Declares the typed binding for the terms screen layout R.layout.sos_sdk_fragment_terms: it holds
 * final references to its views plus a bindable TermsViewModel. The static inflate and bind
 * factories resolve a concrete subclass through ViewDataBinding. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The
 * concrete subclass implements setModel and does the actual binding work.
 */
package ru.landedex.sossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.landedex.sossdk.R;
import ru.landedex.sossdk.viewmodels.TermsViewModel;
import ru.telvolin.design.Card;
import ru.telvolin.design.IndeterminateCheckBox;

public abstract class SosSdkFragmentTermsBinding extends ViewDataBinding {
  @NonNull
  public final Card cardAgree;

  @NonNull
  public final Card cardPromo;

  @NonNull
  public final IndeterminateCheckBox cbAgree;

  @NonNull
  public final IndeterminateCheckBox cbPromo;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout frameProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView tvAgree;

  @NonNull
  public final MaterialTextView tvPromo;

  @NonNull
  public final MaterialTextView tvText;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Protected so the concrete subclass can assign it in setModel; getModel returns whatever was
   * last stored, possibly null.
   */
  @Bindable
  protected TermsViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the views are handed in already mapped from the inflated tree.
   */
  protected SosSdkFragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Card cardAgree, Card cardPromo, IndeterminateCheckBox cbAgree, IndeterminateCheckBox cbPromo,
      ConstraintLayout content, FrameLayout frameProgress, ProgressBar progressBar,
      MaterialTextView tvAgree, MaterialTextView tvPromo, MaterialTextView tvText,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAgree = cardAgree;
    this.cardPromo = cardPromo;
    this.cbAgree = cbAgree;
    this.cbPromo = cbPromo;
    this.content = content;
    this.frameProgress = frameProgress;
    this.progressBar = progressBar;
    this.tvAgree = tvAgree;
    this.tvPromo = tvPromo;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the concrete subclass can store the model and schedule a rebind of the views
   * that read it.
   */
  public abstract void setModel(@Nullable TermsViewModel model);

  @Nullable
  public TermsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SosSdkFragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkFragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root, attaching only when attachToRoot is
    // true, and returns the binding the layout maps to, cast to this type.
    return ViewDataBinding.<SosSdkFragmentTermsBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_terms, root, attachToRoot, component);
  }

  @NonNull
  public static SosSdkFragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SosSdkFragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<SosSdkFragmentTermsBinding>inflateInternal(inflater, R.layout.sos_sdk_fragment_terms, null, false, component);
  }

  @NonNull
  public static SosSdkFragmentTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SosSdkFragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view's root was created
    // from R.layout.sos_sdk_fragment_terms.
    return (SosSdkFragmentTermsBinding)bind(component, view, R.layout.sos_sdk_fragment_terms);
  }
}
