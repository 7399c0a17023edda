/*
 * Inflates or wraps the SOS activation ready layout and keeps typed references to its ready button
 * and close icon button. inflate ends in bind. bind finds both children by id, ready button first,
 * and builds the binding only when both exist; otherwise it throws with the missing id's name.
 * getRoot returns the LinearLayout given to bind.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.R;

public final class FragmentSosActivatingReadyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSosActivatingReady;

  @NonNull
  public final IconButton ibSosActivatingClose;

  private FragmentSosActivatingReadyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSosActivatingReady, @NonNull IconButton ibSosActivatingClose) {
    this.rootView = rootView;
    this.btnSosActivatingReady = btnSosActivatingReady;
    this.ibSosActivatingClose = ibSosActivatingClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosActivatingReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosActivatingReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind searches and casts. The
    // parent, when attaching is requested, must be non-null.
    View root = inflater.inflate(R.layout.fragment_sos_activating_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosActivatingReadyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both buttons are missing the message names btn_sos_activating_ready.
      id = R.id.btn_sos_activating_ready;
      Button btnSosActivatingReady = ViewBindings.findChildViewById(rootView, id);
      if (btnSosActivatingReady == null) {
        break missingId;
      }

      id = R.id.ib_sos_activating_close;
      IconButton ibSosActivatingClose = ViewBindings.findChildViewById(rootView, id);
      if (ibSosActivatingClose == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new FragmentSosActivatingReadyBinding((LinearLayout) rootView, btnSosActivatingReady,
          ibSosActivatingClose);
    }
    // The failed id is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
