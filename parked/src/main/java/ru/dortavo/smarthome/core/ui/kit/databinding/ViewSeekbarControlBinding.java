package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.core.ui.kit.R;
import ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar.AnimatedHorizontalSeekbar;

/**
 * Holds typed references to a seekbar control: a background image, a left icon, the animated
 * slider and right-hand text. All four are required.
 */
public final class ViewSeekbarControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSeekbarControlBackground;

  @NonNull
  public final ImageView ivSeekbarControlLeftIcon;

  @NonNull
  public final AnimatedHorizontalSeekbar seekbarControlSlider;

  @NonNull
  public final TextView tvSeekbarControlRightText;

  private ViewSeekbarControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSeekbarControlBackground, @NonNull ImageView ivSeekbarControlLeftIcon,
      @NonNull AnimatedHorizontalSeekbar seekbarControlSlider,
      @NonNull TextView tvSeekbarControlRightText) {
    this.rootView = rootView;
    this.ivSeekbarControlBackground = ivSeekbarControlBackground;
    this.ivSeekbarControlLeftIcon = ivSeekbarControlLeftIcon;
    this.seekbarControlSlider = seekbarControlSlider;
    this.tvSeekbarControlRightText = tvSeekbarControlRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeekbarControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeekbarControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and bind runs on it rather
    // than on parent. parent only contributes layout params.
    View root = inflater.inflate(R.layout.view_seekbar_control, parent, false);
    // parent must be non-null when this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeekbarControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A null result breaks out with id still naming that view, so the
    // thrown message points at it.
    missingId: {
      id = R.id.iv_seekbar_control_background;
      ImageView ivSeekbarControlBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekbarControlBackground == null) {
        break missingId;
      }

      id = R.id.iv_seekbar_control_left_icon;
      ImageView ivSeekbarControlLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekbarControlLeftIcon == null) {
        break missingId;
      }

      id = R.id.seekbar_control_slider;
      AnimatedHorizontalSeekbar seekbarControlSlider = ViewBindings.findChildViewById(rootView, id);
      if (seekbarControlSlider == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_control_right_text;
      TextView tvSeekbarControlRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarControlRightText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children were found.
      return new ViewSeekbarControlBinding((ConstraintLayout) rootView, ivSeekbarControlBackground,
          ivSeekbarControlLeftIcon, seekbarControlSlider, tvSeekbarControlRightText);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
