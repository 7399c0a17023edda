/*
 * Binds the item_camera_settings_primary_descripton layout, a FrameLayout root around one
 * SpannableTextView. Both inflate overloads inflate the layout and finish in bind. bind finds the
 * text view by ID and either returns a binding holding both views or throws a NullPointerException
 * naming the missing ID.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.widgets.spannabletextview.SpannableTextView;

public final class ItemCameraSettingsPrimaryDescriptonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpannableTextView spannableTextView;

  private ItemCameraSettingsPrimaryDescriptonBinding(@NonNull FrameLayout rootView,
      @NonNull SpannableTextView spannableTextView) {
    this.rootView = rootView;
    this.spannableTextView = spannableTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraSettingsPrimaryDescriptonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params from a container, and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraSettingsPrimaryDescriptonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never passed to the inflater. The check below adds the root itself, and
    // addView throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_camera_settings_primary_descripton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraSettingsPrimaryDescriptonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.spannable_text_view;
      SpannableTextView spannableTextView = ViewBindings.findChildViewById(rootView, id);
      if (spannableTextView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new ItemCameraSettingsPrimaryDescriptonBinding((FrameLayout) rootView,
          spannableTextView);
    }
    // Here id can only be spannable_text_view, the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
