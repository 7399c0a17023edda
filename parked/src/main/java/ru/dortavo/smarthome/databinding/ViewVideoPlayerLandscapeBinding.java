package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.horizontalseekbar.HorizontalSeekbar;

/**
 * Holds a typed reference to every required view of view_video_player_landscape. bind() is the
 * only path to the private constructor, and it builds an instance only when every view was found.
 * So no field here is ever null, and the views are fixed once constructed.
 */
public final class ViewVideoPlayerLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupVideoPlayerLandscapeControl;

  @NonNull
  public final Group groupVideoPlayerLandscapeOverlayInfo;

  @NonNull
  public final Group groupVideoPlayerLandscapeProgress;

  @NonNull
  public final AppCompatImageView videoPlayerLandscapeBtnFullscreen;

  @NonNull
  public final AppCompatImageView videoPlayerLandscapeBtnPlay;

  @NonNull
  public final AppCompatImageView videoPlayerLandscapeBtnSound;

  @NonNull
  public final CardView videoPlayerLandscapeCvBtnFullscreen;

  @NonNull
  public final CardView videoPlayerLandscapeCvBtnSound;

  @NonNull
  public final CardView videoPlayerLandscapeCvTvName;

  /**
   * This is the same object as rootView, not a separate child. bind() casts the root to fill it
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout videoPlayerLandscapeOrientationLayout;

  @NonNull
  public final View videoPlayerLandscapePlayerOverlay;

  @NonNull
  public final ProgressBar videoPlayerLandscapeProgress;

  @NonNull
  public final AppCompatImageView videoPlayerLandscapeProgressOverlay;

  @NonNull
  public final HorizontalSeekbar videoPlayerLandscapeTimeSlider;

  @NonNull
  public final AppCompatTextView videoPlayerLandscapeTvName;

  @NonNull
  public final AppCompatTextView videoPlayerLandscapeTvStatus;

  @NonNull
  public final AppCompatTextView videoPlayerLandscapeTvTime;

  private ViewVideoPlayerLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupVideoPlayerLandscapeControl,
      @NonNull Group groupVideoPlayerLandscapeOverlayInfo,
      @NonNull Group groupVideoPlayerLandscapeProgress,
      @NonNull AppCompatImageView videoPlayerLandscapeBtnFullscreen,
      @NonNull AppCompatImageView videoPlayerLandscapeBtnPlay,
      @NonNull AppCompatImageView videoPlayerLandscapeBtnSound,
      @NonNull CardView videoPlayerLandscapeCvBtnFullscreen,
      @NonNull CardView videoPlayerLandscapeCvBtnSound,
      @NonNull CardView videoPlayerLandscapeCvTvName,
      @NonNull ConstraintLayout videoPlayerLandscapeOrientationLayout,
      @NonNull View videoPlayerLandscapePlayerOverlay, @NonNull ProgressBar videoPlayerLandscapeProgress,
      @NonNull AppCompatImageView videoPlayerLandscapeProgressOverlay,
      @NonNull HorizontalSeekbar videoPlayerLandscapeTimeSlider,
      @NonNull AppCompatTextView videoPlayerLandscapeTvName,
      @NonNull AppCompatTextView videoPlayerLandscapeTvStatus,
      @NonNull AppCompatTextView videoPlayerLandscapeTvTime) {
    this.rootView = rootView;
    this.groupVideoPlayerLandscapeControl = groupVideoPlayerLandscapeControl;
    this.groupVideoPlayerLandscapeOverlayInfo = groupVideoPlayerLandscapeOverlayInfo;
    this.groupVideoPlayerLandscapeProgress = groupVideoPlayerLandscapeProgress;
    this.videoPlayerLandscapeBtnFullscreen = videoPlayerLandscapeBtnFullscreen;
    this.videoPlayerLandscapeBtnPlay = videoPlayerLandscapeBtnPlay;
    this.videoPlayerLandscapeBtnSound = videoPlayerLandscapeBtnSound;
    this.videoPlayerLandscapeCvBtnFullscreen = videoPlayerLandscapeCvBtnFullscreen;
    this.videoPlayerLandscapeCvBtnSound = videoPlayerLandscapeCvBtnSound;
    this.videoPlayerLandscapeCvTvName = videoPlayerLandscapeCvTvName;
    this.videoPlayerLandscapeOrientationLayout = videoPlayerLandscapeOrientationLayout;
    this.videoPlayerLandscapePlayerOverlay = videoPlayerLandscapePlayerOverlay;
    this.videoPlayerLandscapeProgress = videoPlayerLandscapeProgress;
    this.videoPlayerLandscapeProgressOverlay = videoPlayerLandscapeProgressOverlay;
    this.videoPlayerLandscapeTimeSlider = videoPlayerLandscapeTimeSlider;
    this.videoPlayerLandscapeTvName = videoPlayerLandscapeTvName;
    this.videoPlayerLandscapeTvStatus = videoPlayerLandscapeTvStatus;
    this.videoPlayerLandscapeTvTime = videoPlayerLandscapeTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes have no parent to resolve against, and
   * the returned view stays detached.
   */
  @NonNull
  public static ViewVideoPlayerLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false and then added by hand. That way the
    // inflated view itself, not the parent, becomes the binding root. If attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_video_player_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child below rootView. Throws NullPointerException naming the first id
   * that is missing. rootView must be a ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ViewVideoPlayerLandscapeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that failed. When
    // several views are missing, the lookup order decides which one the message reports.
    int id;
    missingId: {
      id = R.id.group_video_player_landscape_control;
      Group groupVideoPlayerLandscapeControl = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoPlayerLandscapeControl == null) {
        break missingId;
      }

      id = R.id.group_video_player_landscape_overlay_info;
      Group groupVideoPlayerLandscapeOverlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoPlayerLandscapeOverlayInfo == null) {
        break missingId;
      }

      id = R.id.group_video_player_landscape_progress;
      Group groupVideoPlayerLandscapeProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoPlayerLandscapeProgress == null) {
        break missingId;
      }

      id = R.id.video_player_landscape_btn_fullscreen;
      AppCompatImageView videoPlayerLandscapeBtnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLandscapeBtnFullscreen == null) {
        break missingId;
      }

      id = R.id.video_player_landscape_btn_play;
      AppCompatImageView videoPlayerLandscapeBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLandscapeBtnPlay == null) {
        break missingId;
      }

      id = R.id.video_player_landscape_btn_sound;
      AppCompatImageView videoPlayerLandscapeBtnSound = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLandscapeBtnSound == null) {
        break missingId;
      }

      id = R.id.video_player_landscape_cv_btn_fullscreen;
      CardView videoPlayerLandscapeCvBtnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLandscapeCvBtnFullscreen == null) {
        break missingId;
      }

      id = R.id.video_player_landscape_cv_btn_sound;
      CardView videoPlayerLandscapeCvBtnSound = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLandscapeCvBtnSound == null) {
        break missingId;
      }

      id = R.id.video_player_landscape_cv_tv_name;
      CardView videoPlayerLandscapeCvTvName = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLandscapeCvTvName == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches the root's own id. For
      // that reason this view is taken from the root directly.
      ConstraintLayout videoPlayerLandscapeOrientationLayout = (ConstraintLayout) rootView;

      id = R.id.video_player_landscape_player_overlay;
      View videoPlayerLandscapePlayerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLandscapePlayerOverlay == null) {
        break missingId;
      }

      id = R.id.video_player_landscape_progress;
      ProgressBar videoPlayerLandscapeProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLandscapeProgress == null) {
        break missingId;
      }

      id = R.id.video_player_landscape_progress_overlay;
      AppCompatImageView videoPlayerLandscapeProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLandscapeProgressOverlay == null) {
        break missingId;
      }

      id = R.id.video_player_landscape_time_slider;
      // The lookup casts to whatever type the variable declares. A different view class under this
      // id in the layout fails with ClassCastException here, not with the missing-id error.
      HorizontalSeekbar videoPlayerLandscapeTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLandscapeTimeSlider == null) {
        break missingId;
      }

      id = R.id.video_player_landscape_tv_name;
      AppCompatTextView videoPlayerLandscapeTvName = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLandscapeTvName == null) {
        break missingId;
      }

      id = R.id.video_player_landscape_tv_status;
      AppCompatTextView videoPlayerLandscapeTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLandscapeTvStatus == null) {
        break missingId;
      }

      id = R.id.video_player_landscape_tv_time;
      AppCompatTextView videoPlayerLandscapeTvTime = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLandscapeTvTime == null) {
        break missingId;
      }

      return new ViewVideoPlayerLandscapeBinding((ConstraintLayout) rootView,
          groupVideoPlayerLandscapeControl, groupVideoPlayerLandscapeOverlayInfo,
          groupVideoPlayerLandscapeProgress, videoPlayerLandscapeBtnFullscreen,
          videoPlayerLandscapeBtnPlay, videoPlayerLandscapeBtnSound,
          videoPlayerLandscapeCvBtnFullscreen, videoPlayerLandscapeCvBtnSound,
          videoPlayerLandscapeCvTvName, videoPlayerLandscapeOrientationLayout,
          videoPlayerLandscapePlayerOverlay, videoPlayerLandscapeProgress,
          videoPlayerLandscapeProgressOverlay, videoPlayerLandscapeTimeSlider,
          videoPlayerLandscapeTvName, videoPlayerLandscapeTvStatus, videoPlayerLandscapeTvTime);
    }
    // This line is reached only through a break. It turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
