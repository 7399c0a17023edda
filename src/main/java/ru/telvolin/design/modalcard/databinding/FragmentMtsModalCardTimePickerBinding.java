/*
 * Gives typed access to the views of the fragment_mts_modal_card_time_picker layout: the title,
 * the time picker, and the cancel and primary buttons. inflate creates the tree and passes it to
 * bind. bind finds the four children by id in a fixed order and throws a NullPointerException at
 * the first one that is absent, so every field of a built binding is set. rootView and
 * mtsRootLayout are the same root, cast to LinearLayout.
 */
package ru.telvolin.design.modalcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.dortavo.smarthome.R;
import ru.telvolin.design.Button;
import ru.telvolin.design.wheel.picker.time.TimePicker;

/** Binding for fragment_mts_modal_card_time_picker. */
public final class FragmentMtsModalCardTimePickerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Button mtsModalCardCancelButton;
  @NonNull public final TimePicker mtsModalCardTimePicker;
  @NonNull public final Button mtsModalCardPrimaryButton;
  @NonNull public final TextView mtsModalCardTitle;
  /**
   * Holds the same object as rootView; the root is cast in bind, not looked up.
   */
  @NonNull public final LinearLayout mtsRootLayout;

  private FragmentMtsModalCardTimePickerBinding(@NonNull LinearLayout rootView, @NonNull Button mtsModalCardCancelButton, @NonNull TimePicker mtsModalCardTimePicker, @NonNull Button mtsModalCardPrimaryButton, @NonNull TextView mtsModalCardTitle, @NonNull LinearLayout mtsRootLayout) {
    this.rootView = rootView;
    this.mtsModalCardCancelButton = mtsModalCardCancelButton;
    this.mtsModalCardTimePicker = mtsModalCardTimePicker;
    this.mtsModalCardPrimaryButton = mtsModalCardPrimaryButton;
    this.mtsModalCardTitle = mtsModalCardTitle;
    this.mtsRootLayout = mtsRootLayout;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static FragmentMtsModalCardTimePickerBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * The parent only supplies layout params while attach is false; attaching is done by hand with
   * addView, which needs parent to be non-null whenever attachToParent is true.
   */
  @NonNull public static FragmentMtsModalCardTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mts_modal_card_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static FragmentMtsModalCardTimePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id, so a break leaves id pointing at the view that failed.
      id = R.id.mts_modal_card_cancel_button;
      Button mtsModalCardCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardCancelButton == null) {
        break missingId;
      }
      id = R.id.mts_modal_card_time_picker;
      TimePicker mtsModalCardTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardTimePicker == null) {
        break missingId;
      }
      id = R.id.mts_modal_card_primary_button;
      Button mtsModalCardPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardPrimaryButton == null) {
        break missingId;
      }
      id = R.id.mts_modal_card_title;
      TextView mtsModalCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardTitle == null) {
        break missingId;
      }
      // The root is cast directly, since the lookups search only inside rootView; a root of
      // another type fails here with ClassCastException.
      LinearLayout mtsRootLayout = (LinearLayout) rootView;
      return new FragmentMtsModalCardTimePickerBinding((LinearLayout) rootView, mtsModalCardCancelButton, mtsModalCardTimePicker, mtsModalCardPrimaryButton, mtsModalCardTitle, mtsRootLayout);
    }
    // Reached only through a break. For example, if only the title is missing, three lookups
    // succeed and the message names R.id.mts_modal_card_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
