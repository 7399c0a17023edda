/*
 * Binds the account-unbinding layout for external devices to its root ConstraintLayout and four
 * required views: a cancel button, an unbind button, a body text and a title. An inflate overload
 * inflates the layout and passes it to bind, or bind can take an existing view. bind checks each
 * id in order and builds the binding only once all four are found, so callers either get every
 * view or an exception that names the first missing id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class FragmentExternalDeviceUnbindAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExternalDeviceUnbindAccountCancel;

  @NonNull
  public final Button btnExternalDeviceUnbindAccountUnbind;

  /**
   * A plain TextView, unlike the AppCompatTextView fields in the other screens, so it exposes only
   * the TextView API.
   */
  @NonNull
  public final TextView tvExternalDeviceUnbindAccountText;

  @NonNull
  public final TextView tvExternalDeviceUnbindAccountTitle;

  private FragmentExternalDeviceUnbindAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExternalDeviceUnbindAccountCancel,
      @NonNull Button btnExternalDeviceUnbindAccountUnbind,
      @NonNull TextView tvExternalDeviceUnbindAccountText,
      @NonNull TextView tvExternalDeviceUnbindAccountTitle) {
    this.rootView = rootView;
    this.btnExternalDeviceUnbindAccountCancel = btnExternalDeviceUnbindAccountCancel;
    this.btnExternalDeviceUnbindAccountUnbind = btnExternalDeviceUnbindAccountUnbind;
    this.tvExternalDeviceUnbindAccountText = tvExternalDeviceUnbindAccountText;
    this.tvExternalDeviceUnbindAccountTitle = tvExternalDeviceUnbindAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalDeviceUnbindAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalDeviceUnbindAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; when it is true, the code below adds the root to
    // parent, which must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_external_device_unbind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalDeviceUnbindAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup and skips the constructor, so partially found
    // views are discarded.
    missingId: {
      id = R.id.btn_external_device_unbind_account_cancel;
      Button btnExternalDeviceUnbindAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnExternalDeviceUnbindAccountCancel == null) {
        break missingId;
      }

      id = R.id.btn_external_device_unbind_account_unbind;
      Button btnExternalDeviceUnbindAccountUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnExternalDeviceUnbindAccountUnbind == null) {
        break missingId;
      }

      id = R.id.tv_external_device_unbind_account_text;
      TextView tvExternalDeviceUnbindAccountText = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalDeviceUnbindAccountText == null) {
        break missingId;
      }

      id = R.id.tv_external_device_unbind_account_title;
      TextView tvExternalDeviceUnbindAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalDeviceUnbindAccountTitle == null) {
        break missingId;
      }

      // ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentExternalDeviceUnbindAccountBinding((ConstraintLayout) rootView,
          btnExternalDeviceUnbindAccountCancel, btnExternalDeviceUnbindAccountUnbind,
          tvExternalDeviceUnbindAccountText, tvExternalDeviceUnbindAccountTitle);
    }
    // For example, if only tv_external_device_unbind_account_title is absent, the first three
    // lookups succeed and the message ends with "id/tv_external_device_unbind_account_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
