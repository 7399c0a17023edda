/*
 * Holds typed references to the views of the fragment_archive layout so callers can reach each
 * view without their own id lookups. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or they call bind directly on a root that is already
 * inflated. bind resolves sixteen children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find; otherwise it passes every view to the
 * private constructor. The root also serves as mainLayout, so that field and getRoot return the
 * same object.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeeklyCalendarWithEvents;
import ru.dortavo.smarthome.core.ui.widgets.ConstraintLayoutWithTouchInterceptor;
import ru.dortavo.smarthome.features.camera.ui.widgets.video_player.VideoPlayerView;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the one
 * view tree it was built from; a new tree needs a new binding.
 */
public final class FragmentArchiveBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it holds the same object as mainLayout.
   */
  @NonNull
  private final ConstraintLayoutWithTouchInterceptor rootView;

  @NonNull
  public final Button btnArchiveSubscribe;

  @NonNull
  public final WeeklyCalendarWithEvents calendarTimeline;

  @NonNull
  public final ConstraintLayout clTimelineArchive;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group groupArchiveNotAvailable;

  @NonNull
  public final ImageView ivArchiveCloudModeOff;

  @NonNull
  public final ConstraintLayoutWithTouchInterceptor mainLayout;

  @NonNull
  public final VideoPlayerView playerView;

  @NonNull
  public final ComposeView timelineArchive;

  @NonNull
  public final NavBar toolbar;

  @NonNull
  public final Barrier toolbarBottomBarrier;

  @NonNull
  public final TextView tvArchiveCloudModeOff;

  @NonNull
  public final TextView tvArchiveNoTimelineRecords;

  @NonNull
  public final TextView tvCalendarArchive;

  @NonNull
  public final TextView tvTimeArchive;

  @NonNull
  public final View viewTimelineBottomSeparator;

  @NonNull
  public final View viewTimelineTopSeparator;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument
   * was found.
   */
  private FragmentArchiveBinding(@NonNull ConstraintLayoutWithTouchInterceptor rootView,
      @NonNull Button btnArchiveSubscribe, @NonNull WeeklyCalendarWithEvents calendarTimeline,
      @NonNull ConstraintLayout clTimelineArchive, @NonNull ConstraintLayout contentLayout,
      @NonNull Group groupArchiveNotAvailable, @NonNull ImageView ivArchiveCloudModeOff,
      @NonNull ConstraintLayoutWithTouchInterceptor mainLayout,
      @NonNull VideoPlayerView playerView, @NonNull ComposeView timelineArchive,
      @NonNull NavBar toolbar, @NonNull Barrier toolbarBottomBarrier,
      @NonNull TextView tvArchiveCloudModeOff, @NonNull TextView tvArchiveNoTimelineRecords,
      @NonNull TextView tvCalendarArchive, @NonNull TextView tvTimeArchive,
      @NonNull View viewTimelineBottomSeparator, @NonNull View viewTimelineTopSeparator) {
    this.rootView = rootView;
    this.btnArchiveSubscribe = btnArchiveSubscribe;
    this.calendarTimeline = calendarTimeline;
    this.clTimelineArchive = clTimelineArchive;
    this.contentLayout = contentLayout;
    this.groupArchiveNotAvailable = groupArchiveNotAvailable;
    this.ivArchiveCloudModeOff = ivArchiveCloudModeOff;
    this.mainLayout = mainLayout;
    this.playerView = playerView;
    this.timelineArchive = timelineArchive;
    this.toolbar = toolbar;
    this.toolbarBottomBarrier = toolbarBottomBarrier;
    this.tvArchiveCloudModeOff = tvArchiveCloudModeOff;
    this.tvArchiveNoTimelineRecords = tvArchiveNoTimelineRecords;
    this.tvCalendarArchive = tvCalendarArchive;
    this.tvTimeArchive = tvTimeArchive;
    this.viewTimelineBottomSeparator = viewTimelineBottomSeparator;
    this.viewTimelineTopSeparator = viewTimelineTopSeparator;
  }

  /**
   * The return type is narrower than ViewBinding's View, so callers can use the interceptor
   * layout's own methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayoutWithTouchInterceptor getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from a container; use
    // the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachToRoot is always
    // false here so that inflate returns the root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below names the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it; the only
    // way to leave the block normally is the return at its end.
    missingId: {
      id = R.id.btn_archive_subscribe;
      Button btnArchiveSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnArchiveSubscribe == null) {
        break missingId;
      }

      id = R.id.calendar_timeline;
      WeeklyCalendarWithEvents calendarTimeline = ViewBindings.findChildViewById(rootView, id);
      if (calendarTimeline == null) {
        break missingId;
      }

      id = R.id.cl_timeline_archive;
      ConstraintLayout clTimelineArchive = ViewBindings.findChildViewById(rootView, id);
      if (clTimelineArchive == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.group_archive_not_available;
      Group groupArchiveNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (groupArchiveNotAvailable == null) {
        break missingId;
      }

      id = R.id.iv_archive_cloud_mode_off;
      ImageView ivArchiveCloudModeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivArchiveCloudModeOff == null) {
        break missingId;
      }

      // There is no id lookup here: mainLayout is the root itself, and findChildViewById searches
      // only the root's descendants. The cast throws ClassCastException if bind is given a root of
      // another type.
      ConstraintLayoutWithTouchInterceptor mainLayout = (ConstraintLayoutWithTouchInterceptor) rootView;

      id = R.id.player_view;
      VideoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.timeline_archive;
      ComposeView timelineArchive = ViewBindings.findChildViewById(rootView, id);
      if (timelineArchive == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom_barrier;
      Barrier toolbarBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomBarrier == null) {
        break missingId;
      }

      id = R.id.tv_archive_cloud_mode_off;
      TextView tvArchiveCloudModeOff = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveCloudModeOff == null) {
        break missingId;
      }

      id = R.id.tv_archive_no_timeline_records;
      TextView tvArchiveNoTimelineRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveNoTimelineRecords == null) {
        break missingId;
      }

      id = R.id.tv_calendar_archive;
      TextView tvCalendarArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarArchive == null) {
        break missingId;
      }

      id = R.id.tv_time_archive;
      TextView tvTimeArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeArchive == null) {
        break missingId;
      }

      id = R.id.view_timeline_bottom_separator;
      View viewTimelineBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTimelineBottomSeparator == null) {
        break missingId;
      }

      id = R.id.view_timeline_top_separator;
      View viewTimelineTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTimelineTopSeparator == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups returned a view. The root is cast again
      // for the private field, so rootView and mainLayout refer to one object.
      return new FragmentArchiveBinding((ConstraintLayoutWithTouchInterceptor) rootView,
          btnArchiveSubscribe, calendarTimeline, clTimelineArchive, contentLayout,
          groupArchiveNotAvailable, ivArchiveCloudModeOff, mainLayout, playerView, timelineArchive,
          toolbar, toolbarBottomBarrier, tvArchiveCloudModeOff, tvArchiveNoTimelineRecords,
          tvCalendarArchive, tvTimeArchive, viewTimelineBottomSeparator, viewTimelineTopSeparator);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, a layout
    // without the toolbar gives a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // It is unchecked, so callers of bind and inflate need no try block, but the layout must
    // contain every id listed above or the screen fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
