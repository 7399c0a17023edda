/*
 * Gives typed access to the views of the fragment_mts_modal_card_date_picker layout: the title,
 * the date picker, and the cancel and primary buttons. Both inflate overloads end in bind, which
 * looks up these four children by id in a fixed order and throws at the first one that is missing,
 * so a built binding has no null field. mtsRootLayout and rootView hold the same object, the root
 * cast to LinearLayout.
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
import ru.telvolin.design.wheel.picker.date.DatePicker;

/** Binding for fragment_mts_modal_card_date_picker. */
public final class FragmentMtsModalCardDatePickerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Button mtsModalCardCancelButton;
  @NonNull public final DatePicker mtsModalCardDatePicker;
  @NonNull public final Button mtsModalCardPrimaryButton;
  @NonNull public final TextView mtsModalCardTitle;
  /**
   * Same object as rootView: bind takes the root as it is rather than finding it by id.
   */
  @NonNull public final LinearLayout mtsRootLayout;

  private FragmentMtsModalCardDatePickerBinding(@NonNull LinearLayout rootView, @NonNull Button mtsModalCardCancelButton, @NonNull DatePicker mtsModalCardDatePicker, @NonNull Button mtsModalCardPrimaryButton, @NonNull TextView mtsModalCardTitle, @NonNull LinearLayout mtsRootLayout) {
    this.rootView = rootView;
    this.mtsModalCardCancelButton = mtsModalCardCancelButton;
    this.mtsModalCardDatePicker = mtsModalCardDatePicker;
    this.mtsModalCardPrimaryButton = mtsModalCardPrimaryButton;
    this.mtsModalCardTitle = mtsModalCardTitle;
    this.mtsRootLayout = mtsRootLayout;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static FragmentMtsModalCardDatePickerBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * Passing parent with attach false gives the root layout params for that parent; the manual
   * addView then attaches it. attachToParent true needs a non-null parent.
   */
  @NonNull public static FragmentMtsModalCardDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mts_modal_card_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static FragmentMtsModalCardDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it names the view that was not
      // found.
      id = R.id.mts_modal_card_cancel_button;
      Button mtsModalCardCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardCancelButton == null) {
        break missingId;
      }
      id = R.id.mts_modal_card_date_picker;
      DatePicker mtsModalCardDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (mtsModalCardDatePicker == null) {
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
      // The root is taken directly because the lookups above search inside rootView. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout mtsRootLayout = (LinearLayout) rootView;
      return new FragmentMtsModalCardDatePickerBinding((LinearLayout) rootView, mtsModalCardCancelButton, mtsModalCardDatePicker, mtsModalCardPrimaryButton, mtsModalCardTitle, mtsRootLayout);
    }
    // Only reached after a break. If only the picker lookup failed, id still holds
    // R.id.mts_modal_card_date_picker, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
