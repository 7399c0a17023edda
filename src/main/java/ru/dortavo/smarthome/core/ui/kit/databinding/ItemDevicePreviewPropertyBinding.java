/*
 * Binds the item_device_preview_property layout, whose root is a TextView that is also exposed as
 * the public tvDeviceStatusPercent field. Inflation ends in bind, which null-checks, casts and
 * passes the same view to both constructor arguments.
 */
package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.core.ui.kit.R;

public final class ItemDevicePreviewPropertyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same TextView instance as rootView, not a separate child.
   */
  @NonNull
  public final TextView tvDeviceStatusPercent;

  private ItemDevicePreviewPropertyBinding(@NonNull TextView rootView,
      @NonNull TextView tvDeviceStatusPercent) {
    this.rootView = rootView;
    this.tvDeviceStatusPercent = tvDeviceStatusPercent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicePreviewPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicePreviewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true the view is added afterwards, so parent
    // must not be null then.
    View root = inflater.inflate(R.layout.item_device_preview_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicePreviewPropertyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView raises ClassCastException.
    TextView rootView1 = (TextView) rootView;
    return new ItemDevicePreviewPropertyBinding(rootView1, rootView1);
  }
}
