/*
 * Binds the views of the pay_sdk_mts_pay_fragment_pay layout to typed final fields, so callers
 * reach each view without their own id lookups. Control enters through one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or through bind directly with an
 * already inflated root. bind looks up every required id in a fixed order. It then either builds
 * the holder through the private constructor or throws, naming the first id it could not find.
 * Every field is set once in the constructor, and an instance never changes after that.
 */
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.paysdk.R;
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextAmountInputView;
import ru.telvolin.paysdkuikit.PaySdkUIKitEmptyView;
import ru.telvolin.paysdkuikit.PaySdkUiKitAutoPaymentView;
import ru.telvolin.paysdkuikit.PaySdkUiKitDivider;
import ru.telvolin.paysdkuikit.PaySdkUiKitPromisedPayment;
import ru.telvolin.paysdkuikit.cashback.MtsPaySdkUIKitCashbackView;
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCell;
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton;
import ru.telvolin.paysdkuikit.paymenttoolsbox.MtsPaySdkUiKitPaymentToolsBox;
import ru.telvolin.paysdkuikit.prepared.PaySdkUiKitPreparedAmountRecycler;
import ru.telvolin.paysdkuikit.scrollview.MtsPaySdkUiKitNestedScrollView;
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle;

/**
 * Each public field is non-null once an instance exists, because bind returns only after every
 * lookup has succeeded. The fields hold the same view objects that live in the inflated hierarchy,
 * so changes made through them show on screen.
 */
public final class PaySdkMtsPayFragmentPayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MtsPaySdkUiKitPaymentToolsBox mtsPayUiPaymentToolsBox;

  @NonNull
  public final ConstraintLayout paySdkAmountContainer;

  @NonNull
  public final TextView paySdkAmountTextView;

  @NonNull
  public final TextView paySdkAmountTextViewDescription;

  @NonNull
  public final PaySdkUiKitAutoPaymentView paySdkAutoPaymentView;

  @NonNull
  public final MtsPaySdkUIKitCashbackView paySdkCashBackView;

  @NonNull
  public final TextView paySdkCreateTokenDescription;

  @NonNull
  public final PaySdkUiKitDivider paySdkDividerAutoPayment;

  @NonNull
  public final PaySdkUiKitDivider paySdkDividerCashback;

  @NonNull
  public final PaySdkUiKitDivider paySdkDividerPromisedPayment;

  @NonNull
  public final PaySdkUiKitDivider paySdkDividerTopContent;

  @NonNull
  public final Barrier paySdkMtsPayAmountBarrier;

  @NonNull
  public final TextView paySdkMtsPayFiscalInfo;

  @NonNull
  public final PaySdkUiKitCell paySdkMtsPayRefillServiceInfo;

  @NonNull
  public final Barrier paySdkMtsPayServiceBarrier;

  @NonNull
  public final TextView paySdkMtsPayUiTitlePayDescription;

  @NonNull
  public final TextView paySdkMtsPayVerifyPayInfo;

  @NonNull
  public final PaySdkUiKitPromisedPayment paySdkPromisedPayment;

  @NonNull
  public final PaySdkUIKitEmptyView paySdkRefillEmptyView;

  @NonNull
  public final ProgressBar paySdkRefillProgressBar;

  @NonNull
  public final PaySdkUIKitEditTextAmountInputView paySdkRefillUiAmountView;

  @NonNull
  public final ConstraintLayout paySdkRefillUiBottomButtonPayContainer;

  @NonNull
  public final PaySdkUiKitButton paySdkRefillUiButtonPay;

  @NonNull
  public final PaySdkUiKitPreparedAmountRecycler paySdkRefillUiPreparedAmountRecyclerView;

  @NonNull
  public final MtsPaySdkUiKitNestedScrollView paySdkRefillUiScrollView;

  @NonNull
  public final TextView paySdkRefillUiTextViewAgreement;

  @NonNull
  public final PaySdkUIKitViewTitle paySdkRefillUiTitle;

  @NonNull
  public final ConstraintLayout paySdkRootContainer;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The argument order must match the call in bind exactly: there are seven TextView and four
   * PaySdkUiKitDivider parameters, and a swap among same-typed ones would still compile.
   */
  private PaySdkMtsPayFragmentPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MtsPaySdkUiKitPaymentToolsBox mtsPayUiPaymentToolsBox,
      @NonNull ConstraintLayout paySdkAmountContainer, @NonNull TextView paySdkAmountTextView,
      @NonNull TextView paySdkAmountTextViewDescription,
      @NonNull PaySdkUiKitAutoPaymentView paySdkAutoPaymentView,
      @NonNull MtsPaySdkUIKitCashbackView paySdkCashBackView,
      @NonNull TextView paySdkCreateTokenDescription,
      @NonNull PaySdkUiKitDivider paySdkDividerAutoPayment,
      @NonNull PaySdkUiKitDivider paySdkDividerCashback,
      @NonNull PaySdkUiKitDivider paySdkDividerPromisedPayment,
      @NonNull PaySdkUiKitDivider paySdkDividerTopContent,
      @NonNull Barrier paySdkMtsPayAmountBarrier, @NonNull TextView paySdkMtsPayFiscalInfo,
      @NonNull PaySdkUiKitCell paySdkMtsPayRefillServiceInfo,
      @NonNull Barrier paySdkMtsPayServiceBarrier,
      @NonNull TextView paySdkMtsPayUiTitlePayDescription,
      @NonNull TextView paySdkMtsPayVerifyPayInfo,
      @NonNull PaySdkUiKitPromisedPayment paySdkPromisedPayment,
      @NonNull PaySdkUIKitEmptyView paySdkRefillEmptyView,
      @NonNull ProgressBar paySdkRefillProgressBar,
      @NonNull PaySdkUIKitEditTextAmountInputView paySdkRefillUiAmountView,
      @NonNull ConstraintLayout paySdkRefillUiBottomButtonPayContainer,
      @NonNull PaySdkUiKitButton paySdkRefillUiButtonPay,
      @NonNull PaySdkUiKitPreparedAmountRecycler paySdkRefillUiPreparedAmountRecyclerView,
      @NonNull MtsPaySdkUiKitNestedScrollView paySdkRefillUiScrollView,
      @NonNull TextView paySdkRefillUiTextViewAgreement,
      @NonNull PaySdkUIKitViewTitle paySdkRefillUiTitle,
      @NonNull ConstraintLayout paySdkRootContainer) {
    // Plain field copies; no view is configured here, so all setup is left to the code that
    // receives the binding.
    this.rootView = rootView;
    this.mtsPayUiPaymentToolsBox = mtsPayUiPaymentToolsBox;
    this.paySdkAmountContainer = paySdkAmountContainer;
    this.paySdkAmountTextView = paySdkAmountTextView;
    this.paySdkAmountTextViewDescription = paySdkAmountTextViewDescription;
    this.paySdkAutoPaymentView = paySdkAutoPaymentView;
    this.paySdkCashBackView = paySdkCashBackView;
    this.paySdkCreateTokenDescription = paySdkCreateTokenDescription;
    this.paySdkDividerAutoPayment = paySdkDividerAutoPayment;
    this.paySdkDividerCashback = paySdkDividerCashback;
    this.paySdkDividerPromisedPayment = paySdkDividerPromisedPayment;
    this.paySdkDividerTopContent = paySdkDividerTopContent;
    this.paySdkMtsPayAmountBarrier = paySdkMtsPayAmountBarrier;
    this.paySdkMtsPayFiscalInfo = paySdkMtsPayFiscalInfo;
    this.paySdkMtsPayRefillServiceInfo = paySdkMtsPayRefillServiceInfo;
    this.paySdkMtsPayServiceBarrier = paySdkMtsPayServiceBarrier;
    this.paySdkMtsPayUiTitlePayDescription = paySdkMtsPayUiTitlePayDescription;
    this.paySdkMtsPayVerifyPayInfo = paySdkMtsPayVerifyPayInfo;
    this.paySdkPromisedPayment = paySdkPromisedPayment;
    this.paySdkRefillEmptyView = paySdkRefillEmptyView;
    this.paySdkRefillProgressBar = paySdkRefillProgressBar;
    this.paySdkRefillUiAmountView = paySdkRefillUiAmountView;
    this.paySdkRefillUiBottomButtonPayContainer = paySdkRefillUiBottomButtonPayContainer;
    this.paySdkRefillUiButtonPay = paySdkRefillUiButtonPay;
    this.paySdkRefillUiPreparedAmountRecyclerView = paySdkRefillUiPreparedAmountRecyclerView;
    this.paySdkRefillUiScrollView = paySdkRefillUiScrollView;
    this.paySdkRefillUiTextViewAgreement = paySdkRefillUiTextViewAgreement;
    this.paySdkRefillUiTitle = paySdkRefillUiTitle;
    this.paySdkRootContainer = paySdkRootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySdkMtsPayFragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySdkMtsPayFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent only supplies layout params. bind needs that root, and would fail its
    // ConstraintLayout cast if handed the parent instead.
    View root = inflater.inflate(R.layout.pay_sdk_mts_pay_fragment_pay, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException. The view is added before binding, so if bind then throws, the root
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the returned root rather than parent keeps every lookup scoped to this layout's
    // views.
    return bind(root);
  }

  @NonNull
  public static PaySdkMtsPayFragmentPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup so that, when a lookup returns null, the value left in it
    // after the break is exactly the id that failed.
    missingId: {
      // The order of checks fixes which id is reported. If both paySdkAmountContainer and
      // paySdkRefillUiTitle are missing, the first check passes, the second breaks, and the
      // message names paySdkAmountContainer only.
      id = R.id.mtsPayUiPaymentToolsBox;
      // findChildViewById infers its return type from the variable. A view that has this id but a
      // different class fails here with ClassCastException rather than returning null.
      MtsPaySdkUiKitPaymentToolsBox mtsPayUiPaymentToolsBox = ViewBindings.findChildViewById(rootView, id);
      if (mtsPayUiPaymentToolsBox == null) {
        break missingId;
      }

      id = R.id.paySdkAmountContainer;
      ConstraintLayout paySdkAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (paySdkAmountContainer == null) {
        break missingId;
      }

      id = R.id.paySdkAmountTextView;
      TextView paySdkAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkAmountTextView == null) {
        break missingId;
      }

      id = R.id.paySdkAmountTextViewDescription;
      TextView paySdkAmountTextViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (paySdkAmountTextViewDescription == null) {
        break missingId;
      }

      id = R.id.paySdkAutoPaymentView;
      PaySdkUiKitAutoPaymentView paySdkAutoPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkAutoPaymentView == null) {
        break missingId;
      }

      id = R.id.paySdkCashBackView;
      MtsPaySdkUIKitCashbackView paySdkCashBackView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkCashBackView == null) {
        break missingId;
      }

      id = R.id.paySdkCreateTokenDescription;
      TextView paySdkCreateTokenDescription = ViewBindings.findChildViewById(rootView, id);
      if (paySdkCreateTokenDescription == null) {
        break missingId;
      }

      id = R.id.paySdkDividerAutoPayment;
      PaySdkUiKitDivider paySdkDividerAutoPayment = ViewBindings.findChildViewById(rootView, id);
      if (paySdkDividerAutoPayment == null) {
        break missingId;
      }

      id = R.id.paySdkDividerCashback;
      PaySdkUiKitDivider paySdkDividerCashback = ViewBindings.findChildViewById(rootView, id);
      if (paySdkDividerCashback == null) {
        break missingId;
      }

      id = R.id.paySdkDividerPromisedPayment;
      PaySdkUiKitDivider paySdkDividerPromisedPayment = ViewBindings.findChildViewById(rootView, id);
      if (paySdkDividerPromisedPayment == null) {
        break missingId;
      }

      id = R.id.paySdkDividerTopContent;
      PaySdkUiKitDivider paySdkDividerTopContent = ViewBindings.findChildViewById(rootView, id);
      if (paySdkDividerTopContent == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayAmountBarrier;
      Barrier paySdkMtsPayAmountBarrier = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAmountBarrier == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayFiscalInfo;
      TextView paySdkMtsPayFiscalInfo = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayFiscalInfo == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayRefillServiceInfo;
      PaySdkUiKitCell paySdkMtsPayRefillServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayRefillServiceInfo == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayServiceBarrier;
      Barrier paySdkMtsPayServiceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayServiceBarrier == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayUiTitlePayDescription;
      TextView paySdkMtsPayUiTitlePayDescription = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayUiTitlePayDescription == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayVerifyPayInfo;
      TextView paySdkMtsPayVerifyPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayVerifyPayInfo == null) {
        break missingId;
      }

      id = R.id.paySdkPromisedPayment;
      PaySdkUiKitPromisedPayment paySdkPromisedPayment = ViewBindings.findChildViewById(rootView, id);
      if (paySdkPromisedPayment == null) {
        break missingId;
      }

      id = R.id.paySdkRefillEmptyView;
      PaySdkUIKitEmptyView paySdkRefillEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillEmptyView == null) {
        break missingId;
      }

      id = R.id.paySdkRefillProgressBar;
      ProgressBar paySdkRefillProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillProgressBar == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiAmountView;
      PaySdkUIKitEditTextAmountInputView paySdkRefillUiAmountView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiAmountView == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiBottomButtonPayContainer;
      ConstraintLayout paySdkRefillUiBottomButtonPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiBottomButtonPayContainer == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiButtonPay;
      PaySdkUiKitButton paySdkRefillUiButtonPay = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiButtonPay == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiPreparedAmountRecyclerView;
      PaySdkUiKitPreparedAmountRecycler paySdkRefillUiPreparedAmountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiPreparedAmountRecyclerView == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiScrollView;
      MtsPaySdkUiKitNestedScrollView paySdkRefillUiScrollView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiScrollView == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiTextViewAgreement;
      TextView paySdkRefillUiTextViewAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiTextViewAgreement == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiTitle;
      PaySdkUIKitViewTitle paySdkRefillUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiTitle == null) {
        break missingId;
      }

      // paySdkRootContainer is a separate view found under rootView, not rootView itself, even
      // though both are ConstraintLayout.
      id = R.id.paySdkRootContainer;
      ConstraintLayout paySdkRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRootContainer == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast throws ClassCastException if the
      // given view is not a ConstraintLayout, so bind also rejects a root of the wrong type.
      return new PaySdkMtsPayFragmentPayBinding((ConstraintLayout) rootView, mtsPayUiPaymentToolsBox,
          paySdkAmountContainer, paySdkAmountTextView, paySdkAmountTextViewDescription,
          paySdkAutoPaymentView, paySdkCashBackView, paySdkCreateTokenDescription,
          paySdkDividerAutoPayment, paySdkDividerCashback, paySdkDividerPromisedPayment,
          paySdkDividerTopContent, paySdkMtsPayAmountBarrier, paySdkMtsPayFiscalInfo,
          paySdkMtsPayRefillServiceInfo, paySdkMtsPayServiceBarrier, paySdkMtsPayUiTitlePayDescription,
          paySdkMtsPayVerifyPayInfo, paySdkPromisedPayment, paySdkRefillEmptyView,
          paySdkRefillProgressBar, paySdkRefillUiAmountView, paySdkRefillUiBottomButtonPayContainer,
          paySdkRefillUiButtonPay, paySdkRefillUiPreparedAmountRecyclerView,
          paySdkRefillUiScrollView, paySdkRefillUiTextViewAgreement, paySdkRefillUiTitle,
          paySdkRootContainer);
    }
    // Turns the numeric id into its full resource name (package:id/entry) so the message is
    // readable. This call itself throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the view passed to bind does not contain every id this binding requires; the
    // caller gets no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
