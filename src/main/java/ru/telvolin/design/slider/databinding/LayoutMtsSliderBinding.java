/*
 * Binds a single-value slider layout, exposing its label, edit field, SliderLayout and the scale
 * frame. inflate creates the tree and passes it to bind. bind checks four required children in
 * order (editText, label, scale, slider) and throws a NullPointerException with the name of the
 * first one missing.
 */
package ru.telvolin.design.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.SliderLayout;
import ru.telvolin.design.slider.R;
import ru.telvolin.design.utils.ClearFocusEditText;

public final class LayoutMtsSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearFocusEditText editText;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout scale;

  @NonNull
  public final SliderLayout slider;

  private LayoutMtsSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ClearFocusEditText editText, @NonNull TextView label, @NonNull FrameLayout scale,
      @NonNull SliderLayout slider) {
    this.rootView = rootView;
    this.editText = editText;
    this.label = label;
    this.scale = scale;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the root take layout params from the parent without being
    // added twice. When asked, attaching is done once by addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_mts_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsSliderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every null lookup to the error path, with id set to the view that
    // was not found.
    missingId: {
      id = R.id.editText;
      ClearFocusEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.scale;
      FrameLayout scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // findChildViewById never tests the root itself, so the root's own type is checked only by
      // this cast to LinearLayout.
      return new LayoutMtsSliderBinding((LinearLayout) rootView, editText, label, scale, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
