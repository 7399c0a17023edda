/*
 * Binds the view_calendar_with_events layout: a ConstraintLayout root that holds month and year
 * labels and a ViewPager2 slider. inflate creates the layout detached, adds it to parent only when
 * asked, and then calls bind. bind treats the root itself as the container field, finds the three
 * children by ID, and reports the first one it cannot find.
 */
package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.dortavo.smarthome.core.ui.kit.R;

public final class ViewCalendarWithEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView, because both come from the root that bind receives.
   */
  @NonNull
  public final ConstraintLayout clCalendarWithEvents;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvYear;

  @NonNull
  public final ViewPager2 vpCalendarSlider;

  private ViewCalendarWithEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalendarWithEvents, @NonNull AppCompatTextView tvMonth,
      @NonNull AppCompatTextView tvYear, @NonNull ViewPager2 vpCalendarSlider) {
    this.rootView = rootView;
    this.clCalendarWithEvents = clCalendarWithEvents;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
    this.vpCalendarSlider = vpCalendarSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarWithEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarWithEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind expects.
    // Attaching happens afterwards only if attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.view_calendar_with_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarWithEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any ID is assigned. A root that is not a ConstraintLayout therefore
      // throws ClassCastException rather than the missing-view exception.
      ConstraintLayout clCalendarWithEvents = (ConstraintLayout) rootView;

      id = R.id.tv_month;
      // The generic result is cast by this assignment. A tv_month view that is not an
      // AppCompatTextView fails here with ClassCastException.
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vp_calendar_slider;
      ViewPager2 vpCalendarSlider = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendarSlider == null) {
        break missingId;
      }

      return new ViewCalendarWithEventsBinding((ConstraintLayout) rootView, clCalendarWithEvents,
          tvMonth, tvYear, vpCalendarSlider);
    }
    // Only reached through a break, so id always holds one of the three IDs that were looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
