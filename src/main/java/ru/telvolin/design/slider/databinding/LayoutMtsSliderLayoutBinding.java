/*
 * Binds the inner slider layout, a FrameLayout holding a thumb view and a SliderProgress track.
 * bind requires both children, checks thumb before track, and throws a NullPointerException naming
 * whichever is missing first.
 */
package ru.telvolin.design.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.SliderProgress;
import ru.telvolin.design.slider.R;

public final class LayoutMtsSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so a view of any class under the thumb id is accepted.
   */
  @NonNull
  public final View thumb;

  @NonNull
  public final SliderProgress track;

  private LayoutMtsSliderLayoutBinding(@NonNull FrameLayout rootView, @NonNull View thumb,
      @NonNull SliderProgress track) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.track = track;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mts_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsSliderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thumb;
      View thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.track;
      // track must be a SliderProgress; a view of another class under this id makes the generic
      // assignment throw ClassCastException rather than the missing-id error.
      SliderProgress track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      // The cast is unguarded, so the root must be a FrameLayout or this throws ClassCastException
      // after both lookups have passed.
      return new LayoutMtsSliderLayoutBinding((FrameLayout) rootView, thumb, track);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
