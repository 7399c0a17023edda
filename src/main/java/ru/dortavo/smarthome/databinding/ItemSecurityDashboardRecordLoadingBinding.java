/*
 * Wraps the item_security_dashboard_record_loading layout, a FrameLayout with no bound children.
 * The binding therefore carries only the root view that getRoot returns.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class ItemSecurityDashboardRecordLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSecurityDashboardRecordLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityDashboardRecordLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecurityDashboardRecordLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the FrameLayout itself; the optional addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.item_security_dashboard_record_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecurityDashboardRecordLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView before the cast, so null is
    // rejected here with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout fails this cast with ClassCastException.
    return new ItemSecurityDashboardRecordLoadingBinding((FrameLayout) rootView);
  }
}
