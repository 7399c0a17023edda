/*
 * Wraps a ConstraintLayout-rooted tree holding a ColorCircularSeekBar and two TextViews, a hint
 * and a value, exposed as final fields. The inflate overloads create the tree and pass it to bind.
 * bind resolves the slider, then the hint, then the value. It builds the holder only when all
 * three are found and otherwise throws with the first missing id.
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

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.ColorCircularSeekBar;

public final class ViewSliderControlWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorCircularSeekBar slider;

  @NonNull
  public final TextView tvSliderHint;

  @NonNull
  public final TextView tvSliderValue;

  private ViewSliderControlWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorCircularSeekBar slider, @NonNull TextView tvSliderHint,
      @NonNull TextView tvSliderValue) {
    this.rootView = rootView;
    this.slider = slider;
    this.tvSliderHint = tvSliderHint;
    this.tvSliderValue = tvSliderValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliderControlWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSliderControlWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // attaching it; it is added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_slider_control_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliderControlWidgetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: with both TextViews missing, the message
      // names tv_slider_hint, because the block is left there before tv_slider_value is tried.
      id = R.id.slider;
      ColorCircularSeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_slider_hint;
      TextView tvSliderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderHint == null) {
        break missingId;
      }

      id = R.id.tv_slider_value;
      TextView tvSliderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderValue == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new ViewSliderControlWidgetBinding((ConstraintLayout) rootView, slider, tvSliderHint,
          tvSliderValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
