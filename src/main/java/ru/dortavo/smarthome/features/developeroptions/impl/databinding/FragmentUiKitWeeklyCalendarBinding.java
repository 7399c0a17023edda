/*
 * Wraps the weekly-calendar screen layout in a typed holder with a ConstraintLayout root, a
 * WeeklyCalendarWithEvents and a NavBar. inflate builds the view tree and hands its root to bind;
 * bind resolves both children by id and throws before construction if either is absent. The holder
 * keeps only references and does no work of its own.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeeklyCalendarWithEvents;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentUiKitWeeklyCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeeklyCalendarWithEvents calendarUiKit;

  @NonNull
  public final NavBar tlbUiKitWeeklyCalendar;

  private FragmentUiKitWeeklyCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull WeeklyCalendarWithEvents calendarUiKit,
      @NonNull NavBar tlbUiKitWeeklyCalendar) {
    this.rootView = rootView;
    this.calendarUiKit = calendarUiKit;
    this.tlbUiKitWeeklyCalendar = tlbUiKitWeeklyCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiKitWeeklyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiKitWeeklyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects; with true, the parent would be returned and the lookups and cast below would run
    // against the wrong view.
    View root = inflater.inflate(R.layout.fragment_ui_kit_weekly_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUiKitWeeklyCalendarBinding bind(@NonNull View rootView) {
    // id holds the id of the last looked-up view, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.calendar_ui_kit;
      // The calendar is looked up first, so when both views are missing the error names the
      // calendar's id.
      WeeklyCalendarWithEvents calendarUiKit = ViewBindings.findChildViewById(rootView, id);
      if (calendarUiKit == null) {
        break missingId;
      }

      id = R.id.tlb_ui_kit_weekly_calendar;
      NavBar tlbUiKitWeeklyCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tlbUiKitWeeklyCalendar == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; a non-ConstraintLayout root fails here
      // with ClassCastException.
      return new FragmentUiKitWeeklyCalendarBinding((ConstraintLayout) rootView, calendarUiKit,
          tlbUiKitWeeklyCalendar);
    }
    // Converts the failed id into its resource name for the message; the exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
