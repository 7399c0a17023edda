/*
 * Binds the three required views of the pay_sdk_mts_pay_fragment_payment_tools layout to final
 * fields, using the same flow as the other binding here. inflate builds the view tree, and bind
 * looks up each id in order, then either returns the holder or throws naming the first missing id.
 */
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.paysdk.R;
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton;
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle;

public final class PaySdkMtsPayFragmentPaymentToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaySdkUiKitButton paySdkMtsPayBack;

  @NonNull
  public final RecyclerView paySdkMtsPayRecyclerPaymentTools;

  @NonNull
  public final PaySdkUIKitViewTitle paySdkRefillUiTitle;

  /**
   * Reached only through bind, after all three lookups returned non-null views.
   */
  private PaySdkMtsPayFragmentPaymentToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaySdkUiKitButton paySdkMtsPayBack,
      @NonNull RecyclerView paySdkMtsPayRecyclerPaymentTools,
      @NonNull PaySdkUIKitViewTitle paySdkRefillUiTitle) {
    this.rootView = rootView;
    this.paySdkMtsPayBack = paySdkMtsPayBack;
    this.paySdkMtsPayRecyclerPaymentTools = paySdkMtsPayRecyclerPaymentTools;
    this.paySdkRefillUiTitle = paySdkRefillUiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySdkMtsPayFragmentPaymentToolsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySdkMtsPayFragmentPaymentToolsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value, so bind gets it and not
    // parent. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pay_sdk_mts_pay_fragment_payment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySdkMtsPayFragmentPaymentToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id tracks the lookup in progress. If paySdkMtsPayBack is found but
    // paySdkMtsPayRecyclerPaymentTools is not, the break leaves id at the recycler's id, and the
    // message names it.
    missingId: {
      id = R.id.paySdkMtsPayBack;
      PaySdkUiKitButton paySdkMtsPayBack = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayBack == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayRecyclerPaymentTools;
      RecyclerView paySdkMtsPayRecyclerPaymentTools = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayRecyclerPaymentTools == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiTitle;
      PaySdkUIKitViewTitle paySdkRefillUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new PaySdkMtsPayFragmentPaymentToolsBinding((ConstraintLayout) rootView,
          paySdkMtsPayBack, paySdkMtsPayRecyclerPaymentTools, paySdkRefillUiTitle);
    }
    // Converts the failed numeric id into its resource name for the exception message; an id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
