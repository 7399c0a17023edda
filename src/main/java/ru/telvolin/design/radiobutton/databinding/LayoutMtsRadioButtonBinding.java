package ru.telvolin.design.radiobutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.radiobutton.R;

/** Binding for layout_mts_radio_button. */
public final class LayoutMtsRadioButtonBinding implements ViewBinding {
  @NonNull private final ViewGroup rootView;
  @NonNull public final AppCompatRadioButton radioButton;
  @NonNull public final LinearLayout radioButtonTexts;
  @NonNull public final TextView radioButtonLabel;
  @NonNull public final TextView radioButtonCaption;
  private LayoutMtsRadioButtonBinding(@NonNull ViewGroup rootView, @NonNull AppCompatRadioButton radioButton, @NonNull LinearLayout radioButtonTexts, @NonNull TextView radioButtonLabel, @NonNull TextView radioButtonCaption) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.radioButtonTexts = radioButtonTexts;
    this.radioButtonLabel = radioButtonLabel;
    this.radioButtonCaption = radioButtonCaption;
  }

  @Override @NonNull public ViewGroup getRoot() { return rootView; }

  @NonNull public static LayoutMtsRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_mts_radio_button, parent);
    return bind(parent);
  }

  @NonNull public static LayoutMtsRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }
      id = R.id.radioButtonTexts;
      LinearLayout radioButtonTexts = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTexts == null) {
        break missingId;
      }
      id = R.id.radioButtonLabel;
      TextView radioButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLabel == null) {
        break missingId;
      }
      id = R.id.radioButtonCaption;
      TextView radioButtonCaption = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCaption == null) {
        break missingId;
      }
      return new LayoutMtsRadioButtonBinding((ViewGroup) rootView, radioButton, radioButtonTexts, radioButtonLabel, radioButtonCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
