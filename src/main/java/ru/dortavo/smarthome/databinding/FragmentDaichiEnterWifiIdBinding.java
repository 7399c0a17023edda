/*
 * Binds the enter-Wi-Fi-id screen layout to typed references for a Button, an Input and two
 * TextViews under a ConstraintLayout root. inflate creates the views and calls bind, which checks
 * the four required ids in order and throws for the first missing one.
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
import ru.telvolin.design.Input;
import ru.dortavo.smarthome.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor.
 */
public final class FragmentDaichiEnterWifiIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDaichiEnterWifiIdNext;

  @NonNull
  public final Input inputDaichiEnterWifiId;

  @NonNull
  public final TextView tvDaichiEnterWifiIdText;

  @NonNull
  public final TextView tvDaichiEnterWifiIdTitle;

  private FragmentDaichiEnterWifiIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDaichiEnterWifiIdNext, @NonNull Input inputDaichiEnterWifiId,
      @NonNull TextView tvDaichiEnterWifiIdText, @NonNull TextView tvDaichiEnterWifiIdTitle) {
    this.rootView = rootView;
    this.btnDaichiEnterWifiIdNext = btnDaichiEnterWifiIdNext;
    this.inputDaichiEnterWifiId = inputDaichiEnterWifiId;
    this.tvDaichiEnterWifiIdText = tvDaichiEnterWifiIdText;
    this.tvDaichiEnterWifiIdTitle = tvDaichiEnterWifiIdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaichiEnterWifiIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaichiEnterWifiIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so root is the layout's own top view; if attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_daichi_enter_wifi_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaichiEnterWifiIdBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, the break skips the constructor and lands on the error path with id
    // still holding the absent view's id; if only tv_daichi_enter_wifi_id_title is missing, three
    // lookups pass first.
    missingId: {
      id = R.id.btn_daichi_enter_wifi_id_next;
      Button btnDaichiEnterWifiIdNext = ViewBindings.findChildViewById(rootView, id);
      if (btnDaichiEnterWifiIdNext == null) {
        break missingId;
      }

      id = R.id.input_daichi_enter_wifi_id;
      Input inputDaichiEnterWifiId = ViewBindings.findChildViewById(rootView, id);
      if (inputDaichiEnterWifiId == null) {
        break missingId;
      }

      id = R.id.tv_daichi_enter_wifi_id_text;
      TextView tvDaichiEnterWifiIdText = ViewBindings.findChildViewById(rootView, id);
      if (tvDaichiEnterWifiIdText == null) {
        break missingId;
      }

      id = R.id.tv_daichi_enter_wifi_id_title;
      TextView tvDaichiEnterWifiIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDaichiEnterWifiIdTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentDaichiEnterWifiIdBinding((ConstraintLayout) rootView,
          btnDaichiEnterWifiIdNext, inputDaichiEnterWifiId, tvDaichiEnterWifiIdText,
          tvDaichiEnterWifiIdTitle);
    }
    // Turns the numeric id into its resource name so the exception message shows the view id by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
