/*
 * Holds typed references to the views of the fragment_daichi_no_my_network_error layout. Both
 * inflate overloads end in bind, which finds each required child by id under the root and hands
 * them to the private constructor. If any child is absent, bind throws a NullPointerException
 * naming the first id that failed, so an instance never holds a null view.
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

public final class FragmentDaichiNoMyNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDaichiNoMyNetworkErrorHelp;

  @NonNull
  public final Button btnDaichiNoMyNetworkErrorUnderstood;

  @NonNull
  public final TextView tvDaichiNoMyNetworkErrorText;

  @NonNull
  public final TextView tvDaichiNoMyNetworkErrorTitle;

  /**
   * Private, so bind is the sole way to build an instance, and every field is assigned only after
   * its null check has passed.
   */
  private FragmentDaichiNoMyNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDaichiNoMyNetworkErrorHelp,
      @NonNull Button btnDaichiNoMyNetworkErrorUnderstood,
      @NonNull TextView tvDaichiNoMyNetworkErrorText,
      @NonNull TextView tvDaichiNoMyNetworkErrorTitle) {
    this.rootView = rootView;
    this.btnDaichiNoMyNetworkErrorHelp = btnDaichiNoMyNetworkErrorHelp;
    this.btnDaichiNoMyNetworkErrorUnderstood = btnDaichiNoMyNetworkErrorUnderstood;
    this.tvDaichiNoMyNetworkErrorText = tvDaichiNoMyNetworkErrorText;
    this.tvDaichiNoMyNetworkErrorTitle = tvDaichiNoMyNetworkErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaichiNoMyNetworkErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaichiNoMyNetworkErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it; attachment happens below instead.
    View root = inflater.inflate(R.layout.fragment_daichi_no_my_network_error, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaichiNoMyNetworkErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Success returns from inside this block; every break skips that return and lands on the error
    // lines after it, with id still holding the failed lookup.
    missingId: {
      id = R.id.btn_daichi_no_my_network_error_help;
      Button btnDaichiNoMyNetworkErrorHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnDaichiNoMyNetworkErrorHelp == null) {
        break missingId;
      }

      id = R.id.btn_daichi_no_my_network_error_understood;
      Button btnDaichiNoMyNetworkErrorUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (btnDaichiNoMyNetworkErrorUnderstood == null) {
        break missingId;
      }

      id = R.id.tv_daichi_no_my_network_error_text;
      TextView tvDaichiNoMyNetworkErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvDaichiNoMyNetworkErrorText == null) {
        break missingId;
      }

      id = R.id.tv_daichi_no_my_network_error_title;
      TextView tvDaichiNoMyNetworkErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDaichiNoMyNetworkErrorTitle == null) {
        break missingId;
      }

      return new FragmentDaichiNoMyNetworkErrorBinding((ConstraintLayout) rootView,
          btnDaichiNoMyNetworkErrorHelp, btnDaichiNoMyNetworkErrorUnderstood,
          tvDaichiNoMyNetworkErrorText, tvDaichiNoMyNetworkErrorTitle);
    }
    // Example: if both buttons and the text view are found but the title is not, id holds
    // R.id.tv_daichi_no_my_network_error_title, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
