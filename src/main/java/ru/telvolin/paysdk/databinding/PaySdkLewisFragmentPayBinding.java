/*
 * Binds the views of the pay fragment layout to typed fields. `inflate` builds the view hierarchy
 * from the layout resource and hands its root to `bind`. `bind` looks up fourteen required child
 * views by id in a fixed order and builds the binding only when every one is found; otherwise it
 * throws, naming the first id that is absent. An instance holds only these view references, set
 * once in the private constructor, and `getRoot` returns the top-level view that callers place on
 * screen.
 */
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.paysdk.R;
import ru.telvolin.paysdkuikit.MtsPaySdkUiKitPaymentToolView;
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextAmountInputView;
import ru.telvolin.paysdkuikit.PaySdkUiKitDivider;
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton;
import ru.telvolin.paysdkuikit.prepared.PaySdkUiKitPreparedAmountRecycler;
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle;

/**
 * Every public field is final and non-null once construction succeeds, so callers can use them
 * without null checks for the life of the binding.
 */
public final class PaySdkLewisFragmentPayBinding implements ViewBinding {
  /**
   * Holds the view given to `bind`, cast to `ConstraintLayout`; it differs from
   * `paySdkRootContainer`, which is looked up among this view's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout paySdkLewisBottomContainer;

  @NonNull
  public final MtsPaySdkUiKitPaymentToolView paySdkLewisPaymentToolDestination;

  @NonNull
  public final MtsPaySdkUiKitPaymentToolView paySdkLewisPaymentToolFrom;

  @NonNull
  public final ProgressBar paySdkLewisProgressBarPay;

  @NonNull
  public final TextView paySdkLewisTextViewAgreement;

  @NonNull
  public final TextView paySdkLewisTitlePayDescription;

  @NonNull
  public final ConstraintLayout paySdkLewisTopContainer;

  @NonNull
  public final PaySdkUiKitDivider paySdkLewisTopContainerDivider;

  @NonNull
  public final PaySdkUIKitEditTextAmountInputView paySdkLewisUiAmountView;

  @NonNull
  public final PaySdkUiKitButton paySdkLewisUiButtonPay;

  @NonNull
  public final PaySdkUiKitPreparedAmountRecycler paySdkLewisUiPreparedAmountRecyclerView;

  @NonNull
  public final NestedScrollView paySdkLewisUiScrollView;

  @NonNull
  public final PaySdkUIKitViewTitle paySdkLewisUiTitle;

  @NonNull
  public final ConstraintLayout paySdkRootContainer;

  /**
   * Private so that instances come only from `bind`, which guarantees that every argument was
   * found before the constructor runs.
   */
  private PaySdkLewisFragmentPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paySdkLewisBottomContainer,
      @NonNull MtsPaySdkUiKitPaymentToolView paySdkLewisPaymentToolDestination,
      @NonNull MtsPaySdkUiKitPaymentToolView paySdkLewisPaymentToolFrom,
      @NonNull ProgressBar paySdkLewisProgressBarPay,
      @NonNull TextView paySdkLewisTextViewAgreement,
      @NonNull TextView paySdkLewisTitlePayDescription,
      @NonNull ConstraintLayout paySdkLewisTopContainer,
      @NonNull PaySdkUiKitDivider paySdkLewisTopContainerDivider,
      @NonNull PaySdkUIKitEditTextAmountInputView paySdkLewisUiAmountView,
      @NonNull PaySdkUiKitButton paySdkLewisUiButtonPay,
      @NonNull PaySdkUiKitPreparedAmountRecycler paySdkLewisUiPreparedAmountRecyclerView,
      @NonNull NestedScrollView paySdkLewisUiScrollView,
      @NonNull PaySdkUIKitViewTitle paySdkLewisUiTitle,
      @NonNull ConstraintLayout paySdkRootContainer) {
    this.rootView = rootView;
    this.paySdkLewisBottomContainer = paySdkLewisBottomContainer;
    this.paySdkLewisPaymentToolDestination = paySdkLewisPaymentToolDestination;
    this.paySdkLewisPaymentToolFrom = paySdkLewisPaymentToolFrom;
    this.paySdkLewisProgressBarPay = paySdkLewisProgressBarPay;
    this.paySdkLewisTextViewAgreement = paySdkLewisTextViewAgreement;
    this.paySdkLewisTitlePayDescription = paySdkLewisTitlePayDescription;
    this.paySdkLewisTopContainer = paySdkLewisTopContainer;
    this.paySdkLewisTopContainerDivider = paySdkLewisTopContainerDivider;
    this.paySdkLewisUiAmountView = paySdkLewisUiAmountView;
    this.paySdkLewisUiButtonPay = paySdkLewisUiButtonPay;
    this.paySdkLewisUiPreparedAmountRecyclerView = paySdkLewisUiPreparedAmountRecyclerView;
    this.paySdkLewisUiScrollView = paySdkLewisUiScrollView;
    this.paySdkLewisUiTitle = paySdkLewisUiTitle;
    this.paySdkRootContainer = paySdkRootContainer;
  }

  /**
   * Returns the view that `inflate` produced or that was passed to `bind`; attaching this view is
   * what shows the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no parent supplies layout params and the returned root is
   * not attached to anything.
   */
  @NonNull
  public static PaySdkLewisFragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySdkLewisFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach, so the
    // inflater returns the layout's own root rather than the parent; the parent is still passed so
    // it can supply layout params.
    View root = inflater.inflate(R.layout.pay_sdk_lewis_fragment_pay, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, or `addView` fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the fresh hierarchy whether or not it was attached, so attaching has no
    // effect on which views are found.
    return bind(root);
  }

  @NonNull
  public static PaySdkLewisFragmentPayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a failed check the error path knows
    // which view was absent.
    int id;
    // Any failed check breaks out of this labeled block, skipping the constructor call and landing
    // on the throw below. Only a complete run of all fourteen checks reaches the return.
    missingId: {
      // Each step has the same shape: set `id`, search the children of `rootView` for it, and stop
      // at the first null. For example, if the agreement text view is absent, `id` still names it
      // when the block exits, and no later lookup runs.
      id = R.id.paySdkLewisBottomContainer;
      ConstraintLayout paySdkLewisBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (paySdkLewisBottomContainer == null) {
        break missingId;
      }

      id = R.id.paySdkLewisPaymentToolDestination;
      MtsPaySdkUiKitPaymentToolView paySdkLewisPaymentToolDestination = ViewBindings.findChildViewById(rootView, id);
      if (paySdkLewisPaymentToolDestination == null) {
        break missingId;
      }

      id = R.id.paySdkLewisPaymentToolFrom;
      MtsPaySdkUiKitPaymentToolView paySdkLewisPaymentToolFrom = ViewBindings.findChildViewById(rootView, id);
      if (paySdkLewisPaymentToolFrom == null) {
        break missingId;
      }

      id = R.id.paySdkLewisProgressBarPay;
      ProgressBar paySdkLewisProgressBarPay = ViewBindings.findChildViewById(rootView, id);
      if (paySdkLewisProgressBarPay == null) {
        break missingId;
      }

      id = R.id.paySdkLewisTextViewAgreement;
      TextView paySdkLewisTextViewAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paySdkLewisTextViewAgreement == null) {
        break missingId;
      }

      id = R.id.paySdkLewisTitlePayDescription;
      TextView paySdkLewisTitlePayDescription = ViewBindings.findChildViewById(rootView, id);
      if (paySdkLewisTitlePayDescription == null) {
        break missingId;
      }

      id = R.id.paySdkLewisTopContainer;
      ConstraintLayout paySdkLewisTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (paySdkLewisTopContainer == null) {
        break missingId;
      }

      id = R.id.paySdkLewisTopContainerDivider;
      PaySdkUiKitDivider paySdkLewisTopContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (paySdkLewisTopContainerDivider == null) {
        break missingId;
      }

      id = R.id.paySdkLewisUiAmountView;
      PaySdkUIKitEditTextAmountInputView paySdkLewisUiAmountView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkLewisUiAmountView == null) {
        break missingId;
      }

      id = R.id.paySdkLewisUiButtonPay;
      PaySdkUiKitButton paySdkLewisUiButtonPay = ViewBindings.findChildViewById(rootView, id);
      if (paySdkLewisUiButtonPay == null) {
        break missingId;
      }

      id = R.id.paySdkLewisUiPreparedAmountRecyclerView;
      PaySdkUiKitPreparedAmountRecycler paySdkLewisUiPreparedAmountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkLewisUiPreparedAmountRecyclerView == null) {
        break missingId;
      }

      id = R.id.paySdkLewisUiScrollView;
      NestedScrollView paySdkLewisUiScrollView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkLewisUiScrollView == null) {
        break missingId;
      }

      id = R.id.paySdkLewisUiTitle;
      PaySdkUIKitViewTitle paySdkLewisUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkLewisUiTitle == null) {
        break missingId;
      }

      id = R.id.paySdkRootContainer;
      ConstraintLayout paySdkRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRootContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a `ConstraintLayout`; if `bind`
      // receives any other view type, it throws ClassCastException here.
      return new PaySdkLewisFragmentPayBinding((ConstraintLayout) rootView,
          paySdkLewisBottomContainer, paySdkLewisPaymentToolDestination,
          paySdkLewisPaymentToolFrom, paySdkLewisProgressBarPay, paySdkLewisTextViewAgreement,
          paySdkLewisTitlePayDescription, paySdkLewisTopContainer, paySdkLewisTopContainerDivider,
          paySdkLewisUiAmountView, paySdkLewisUiButtonPay, paySdkLewisUiPreparedAmountRecyclerView,
          paySdkLewisUiScrollView, paySdkLewisUiTitle, paySdkRootContainer);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the message
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended, so
    // callers see the failure when the binding is created rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
