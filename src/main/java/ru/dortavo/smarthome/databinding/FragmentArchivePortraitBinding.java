/*
 * Holds typed references to the views of the fragment_archive_portrait layout: a RecyclerView, an
 * EmptyScreen, a ProgressBar, a WeeklyCalendarWithEvents, text views, a Group and two Guidelines.
 * inflate inflates the layout and passes the root to bind. bind looks up thirteen children by id
 * in a fixed order and throws a NullPointerException naming the first one missing; otherwise it
 * hands them all to the private constructor. The root is also stored as mainLayout, so getRoot and
 * mainLayout return the same object.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeeklyCalendarWithEvents;

/**
 * Every field is final and set once, so a binding refers only to the view tree that was passed to
 * bind.
 */
public final class FragmentArchivePortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomShadowView;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final TextView buttonMarkAsViewed;

  @NonNull
  public final TextView buttonSelection;

  @NonNull
  public final WeeklyCalendarWithEvents calendarArchive;

  @NonNull
  public final EmptyScreen emptyScreenNoEvents;

  @NonNull
  public final RecyclerView eventsArchiveRecyclerView;

  @NonNull
  public final Group groupMultiselect;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Guideline oneThirdVerticalGuideline;

  @NonNull
  public final ProgressBar pbArchivePortrait;

  @NonNull
  public final TextView tvArchiveEventTime;

  @NonNull
  public final TextView tvArchiveEventTimezone;

  @NonNull
  public final Guideline twoThirdVerticalGuideline;

  /**
   * Private, so instances can only be built by bind after every lookup has succeeded.
   */
  private FragmentArchivePortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomShadowView, @NonNull TextView buttonDelete,
      @NonNull TextView buttonMarkAsViewed, @NonNull TextView buttonSelection,
      @NonNull WeeklyCalendarWithEvents calendarArchive,
      @NonNull EmptyScreen emptyScreenNoEvents,
      @NonNull RecyclerView eventsArchiveRecyclerView, @NonNull Group groupMultiselect,
      @NonNull ConstraintLayout mainLayout, @NonNull Guideline oneThirdVerticalGuideline,
      @NonNull ProgressBar pbArchivePortrait, @NonNull TextView tvArchiveEventTime,
      @NonNull TextView tvArchiveEventTimezone, @NonNull Guideline twoThirdVerticalGuideline) {
    this.rootView = rootView;
    this.bottomShadowView = bottomShadowView;
    this.buttonDelete = buttonDelete;
    this.buttonMarkAsViewed = buttonMarkAsViewed;
    this.buttonSelection = buttonSelection;
    this.calendarArchive = calendarArchive;
    this.emptyScreenNoEvents = emptyScreenNoEvents;
    this.eventsArchiveRecyclerView = eventsArchiveRecyclerView;
    this.groupMultiselect = groupMultiselect;
    this.mainLayout = mainLayout;
    this.oneThirdVerticalGuideline = oneThirdVerticalGuideline;
    this.pbArchivePortrait = pbArchivePortrait;
    this.tvArchiveEventTime = tvArchiveEventTime;
    this.tvArchiveEventTimezone = tvArchiveEventTimezone;
    this.twoThirdVerticalGuideline = twoThirdVerticalGuideline;
  }

  /**
   * The return type is ConstraintLayout rather than View, so callers get the root's layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchivePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchivePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is always deferred so that the
    // returned view is the layout root bind expects.
    View root = inflater.inflate(R.layout.fragment_archive_portrait, parent, false);
    // Asking to attach with a null parent fails at addView, so a non-null parent is a precondition
    // of attachToParent being true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchivePortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below names the first missing view.
    int id;
    // A missing child breaks to the code after this block, carrying the id of the failed lookup;
    // success leaves the block only through the return at its end.
    missingId: {
      id = R.id.bottom_shadow_view;
      View bottomShadowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadowView == null) {
        break missingId;
      }

      id = R.id.button_delete;
      TextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_mark_as_viewed;
      TextView buttonMarkAsViewed = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarkAsViewed == null) {
        break missingId;
      }

      id = R.id.button_selection;
      TextView buttonSelection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelection == null) {
        break missingId;
      }

      id = R.id.calendar_archive;
      WeeklyCalendarWithEvents calendarArchive = ViewBindings.findChildViewById(rootView, id);
      if (calendarArchive == null) {
        break missingId;
      }

      id = R.id.empty_screen_no_events;
      EmptyScreen emptyScreenNoEvents = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenNoEvents == null) {
        break missingId;
      }

      id = R.id.events_archive_recycler_view;
      RecyclerView eventsArchiveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsArchiveRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_multiselect;
      Group groupMultiselect = ViewBindings.findChildViewById(rootView, id);
      if (groupMultiselect == null) {
        break missingId;
      }

      // The root is not searched for: findChildViewById looks only below it, so the root is cast
      // and reused as mainLayout. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Guideline is a View subclass, so it resolves by id like the other children, and a layout
      // without it also fails bind.
      id = R.id.one_third_vertical_guideline;
      Guideline oneThirdVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (oneThirdVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.pb_archive_portrait;
      ProgressBar pbArchivePortrait = ViewBindings.findChildViewById(rootView, id);
      if (pbArchivePortrait == null) {
        break missingId;
      }

      id = R.id.tv_archive_event_time;
      TextView tvArchiveEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveEventTime == null) {
        break missingId;
      }

      id = R.id.tv_archive_event_timezone;
      TextView tvArchiveEventTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveEventTimezone == null) {
        break missingId;
      }

      id = R.id.two_third_vertical_guideline;
      Guideline twoThirdVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (twoThirdVerticalGuideline == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; rootView and mainLayout are passed as the same object.
      return new FragmentArchivePortraitBinding((ConstraintLayout) rootView, bottomShadowView,
          buttonDelete, buttonMarkAsViewed, buttonSelection, calendarArchive, emptyScreenNoEvents,
          eventsArchiveRecyclerView, groupMultiselect, mainLayout, oneThirdVerticalGuideline,
          pbArchivePortrait, tvArchiveEventTime, tvArchiveEventTimezone,
          twoThirdVerticalGuideline);
    }
    // id still holds the last value assigned, so the name returned is in package:type/entry form;
    // for example, a layout without the progress bar gives a name ending in
    // id/pb_archive_portrait.
    String missingId = rootView.getResources().getResourceName(id);
    // It is unchecked, so the mismatch surfaces where inflate or bind is called rather than later,
    // when a view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
