/*
 * Wraps the connect-error list row, a LinearLayout root holding a content TextView and a number
 * TextView, so callers can reach both without repeated lookups. Both inflate overloads load the
 * layout and pass it to bind, and bind also accepts a view inflated elsewhere. bind looks up both
 * ids and, if one is absent, throws a NullPointerException naming it. The object keeps only view
 * references and holds no other state.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ItemDeviceConnectErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceConnectErrorItemContent;

  @NonNull
  public final TextView tvDeviceConnectErrorItemNumber;

  private ItemDeviceConnectErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeviceConnectErrorItemContent,
      @NonNull TextView tvDeviceConnectErrorItemNumber) {
    this.rootView = rootView;
    this.tvDeviceConnectErrorItemContent = tvDeviceConnectErrorItemContent;
    this.tvDeviceConnectErrorItemNumber = tvDeviceConnectErrorItemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceConnectErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceConnectErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only serves the inflater for building the root's
    // layout params; adding to the parent happens in the next step.
    View root = inflater.inflate(R.layout.item_device_connect_error, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceConnectErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The content view is checked before the number view, so when both are missing the message
      // names the content id.
      id = R.id.tv_device_connect_error_item_content;
      TextView tvDeviceConnectErrorItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectErrorItemContent == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_error_item_number;
      TextView tvDeviceConnectErrorItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectErrorItemNumber == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of another type
      // passes the id checks and then throws ClassCastException.
      return new ItemDeviceConnectErrorBinding((LinearLayout) rootView,
          tvDeviceConnectErrorItemContent, tvDeviceConnectErrorItemNumber);
    }
    // getResourceName turns the int id into its full name; with only the number view missing, the
    // message ends in ":id/tv_device_connect_error_item_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
