/*
 * Wraps the item_security_dashboard_record_header layout, whose root is a single TextView. That
 * view is exposed both through getRoot and as tvHeader.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class ItemSecurityDashboardRecordHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final TextView tvHeader;

  private ItemSecurityDashboardRecordHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityDashboardRecordHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecurityDashboardRecordHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_security_dashboard_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecurityDashboardRecordHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, null is checked by hand so that a null root fails at once with a
    // named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search happens here, since the root itself is the header. A root that is not a
    // TextView throws ClassCastException at this cast.
    TextView tvHeader = (TextView) rootView;

    return new ItemSecurityDashboardRecordHeaderBinding((TextView) rootView, tvHeader);
  }
}
