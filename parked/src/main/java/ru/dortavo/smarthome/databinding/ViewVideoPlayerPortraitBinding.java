package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.horizontalseekbar.HorizontalSeekbar;

/**
 * Holds a typed reference to every required view of view_video_player_portrait. The constructor is
 * private, and bind() creates an instance only after every lookup succeeds, so none of these final
 * fields is null.
 */
public final class ViewVideoPlayerPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonVideoPlayerStatus;

  @NonNull
  public final Group groupVideoPlayerPortraitControl;

  @NonNull
  public final AppCompatImageView imageViewVideoPlayerNoConnection;

  @NonNull
  public final ProgressBar progressVideoPlayer;

  @NonNull
  public final AppCompatTextView textViewVideoPlayerStatus;

  @NonNull
  public final AppCompatTextView textViewVideoPlayerTermIsOver;

  @NonNull
  public final AppCompatImageView videoPlayerPortraitBtnFullscreen;

  @NonNull
  public final AppCompatImageView videoPlayerPortraitBtnPlay;

  @NonNull
  public final AppCompatImageView videoPlayerPortraitBtnSound;

  @NonNull
  public final Guideline videoPlayerPortraitGuidelineTimeSliderTop;

  /**
   * This is the root view itself, the same object as rootView. It is obtained by a cast, not by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout videoPlayerPortraitOrientationLayout;

  @NonNull
  public final View videoPlayerPortraitPlayerOverlay;

  @NonNull
  public final AppCompatImageView videoPlayerPortraitProgressOverlay;

  @NonNull
  public final HorizontalSeekbar videoPlayerPortraitTimeSlider;

  @NonNull
  public final AppCompatTextView videoPlayerPortraitTvTimeShort;

  @NonNull
  public final FrameLayout viewGroupVideoPlayerButtonOrDescription;

  @NonNull
  public final ConstraintLayout viewGroupVideoPlayerClipStatus;

  @NonNull
  public final FrameLayout viewGroupVideoPlayerConnectionStatus;

  private ViewVideoPlayerPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonVideoPlayerStatus, @NonNull Group groupVideoPlayerPortraitControl,
      @NonNull AppCompatImageView imageViewVideoPlayerNoConnection,
      @NonNull ProgressBar progressVideoPlayer, @NonNull AppCompatTextView textViewVideoPlayerStatus,
      @NonNull AppCompatTextView textViewVideoPlayerTermIsOver,
      @NonNull AppCompatImageView videoPlayerPortraitBtnFullscreen,
      @NonNull AppCompatImageView videoPlayerPortraitBtnPlay,
      @NonNull AppCompatImageView videoPlayerPortraitBtnSound,
      @NonNull Guideline videoPlayerPortraitGuidelineTimeSliderTop,
      @NonNull ConstraintLayout videoPlayerPortraitOrientationLayout,
      @NonNull View videoPlayerPortraitPlayerOverlay,
      @NonNull AppCompatImageView videoPlayerPortraitProgressOverlay,
      @NonNull HorizontalSeekbar videoPlayerPortraitTimeSlider,
      @NonNull AppCompatTextView videoPlayerPortraitTvTimeShort,
      @NonNull FrameLayout viewGroupVideoPlayerButtonOrDescription,
      @NonNull ConstraintLayout viewGroupVideoPlayerClipStatus,
      @NonNull FrameLayout viewGroupVideoPlayerConnectionStatus) {
    this.rootView = rootView;
    this.buttonVideoPlayerStatus = buttonVideoPlayerStatus;
    this.groupVideoPlayerPortraitControl = groupVideoPlayerPortraitControl;
    this.imageViewVideoPlayerNoConnection = imageViewVideoPlayerNoConnection;
    this.progressVideoPlayer = progressVideoPlayer;
    this.textViewVideoPlayerStatus = textViewVideoPlayerStatus;
    this.textViewVideoPlayerTermIsOver = textViewVideoPlayerTermIsOver;
    this.videoPlayerPortraitBtnFullscreen = videoPlayerPortraitBtnFullscreen;
    this.videoPlayerPortraitBtnPlay = videoPlayerPortraitBtnPlay;
    this.videoPlayerPortraitBtnSound = videoPlayerPortraitBtnSound;
    this.videoPlayerPortraitGuidelineTimeSliderTop = videoPlayerPortraitGuidelineTimeSliderTop;
    this.videoPlayerPortraitOrientationLayout = videoPlayerPortraitOrientationLayout;
    this.videoPlayerPortraitPlayerOverlay = videoPlayerPortraitPlayerOverlay;
    this.videoPlayerPortraitProgressOverlay = videoPlayerPortraitProgressOverlay;
    this.videoPlayerPortraitTimeSlider = videoPlayerPortraitTimeSlider;
    this.videoPlayerPortraitTvTimeShort = videoPlayerPortraitTvTimeShort;
    this.viewGroupVideoPlayerButtonOrDescription = viewGroupVideoPlayerButtonOrDescription;
    this.viewGroupVideoPlayerClipStatus = viewGroupVideoPlayerClipStatus;
    this.viewGroupVideoPlayerConnectionStatus = viewGroupVideoPlayerConnectionStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved and the view is
   * not attached anywhere.
   */
  @NonNull
  public static ViewVideoPlayerPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the view is added separately afterwards, so the binding
    // root is always the inflated view. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_video_player_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child of rootView and throws NullPointerException naming the first
   * missing id. rootView must be a ConstraintLayout for the casts below.
   */
  @NonNull
  public static ViewVideoPlayerPortraitBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it identifies the view that was not
    // found. Reordering the blocks changes which id is reported when more than one is absent.
    int id;
    missingId: {
      id = R.id.button_video_player_status;
      Button buttonVideoPlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoPlayerStatus == null) {
        break missingId;
      }

      id = R.id.group_video_player_portrait_control;
      Group groupVideoPlayerPortraitControl = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoPlayerPortraitControl == null) {
        break missingId;
      }

      id = R.id.image_view_video_player_no_connection;
      AppCompatImageView imageViewVideoPlayerNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoPlayerNoConnection == null) {
        break missingId;
      }

      id = R.id.progress_video_player;
      ProgressBar progressVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressVideoPlayer == null) {
        break missingId;
      }

      id = R.id.text_view_video_player_status;
      AppCompatTextView textViewVideoPlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoPlayerStatus == null) {
        break missingId;
      }

      id = R.id.text_view_video_player_term_is_over;
      AppCompatTextView textViewVideoPlayerTermIsOver = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoPlayerTermIsOver == null) {
        break missingId;
      }

      id = R.id.video_player_portrait_btn_fullscreen;
      AppCompatImageView videoPlayerPortraitBtnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerPortraitBtnFullscreen == null) {
        break missingId;
      }

      id = R.id.video_player_portrait_btn_play;
      AppCompatImageView videoPlayerPortraitBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerPortraitBtnPlay == null) {
        break missingId;
      }

      id = R.id.video_player_portrait_btn_sound;
      AppCompatImageView videoPlayerPortraitBtnSound = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerPortraitBtnSound == null) {
        break missingId;
      }

      // The Guideline is required like every other view. Removing it from the layout makes bind()
      // throw even though it draws nothing.
      id = R.id.video_player_portrait_guideline_time_slider_top;
      Guideline videoPlayerPortraitGuidelineTimeSliderTop = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerPortraitGuidelineTimeSliderTop == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants and would never return the root, so the root
      // is cast directly.
      ConstraintLayout videoPlayerPortraitOrientationLayout = (ConstraintLayout) rootView;

      id = R.id.video_player_portrait_player_overlay;
      View videoPlayerPortraitPlayerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerPortraitPlayerOverlay == null) {
        break missingId;
      }

      id = R.id.video_player_portrait_progress_overlay;
      AppCompatImageView videoPlayerPortraitProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerPortraitProgressOverlay == null) {
        break missingId;
      }

      id = R.id.video_player_portrait_time_slider;
      HorizontalSeekbar videoPlayerPortraitTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerPortraitTimeSlider == null) {
        break missingId;
      }

      id = R.id.video_player_portrait_tv_time_short;
      AppCompatTextView videoPlayerPortraitTvTimeShort = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerPortraitTvTimeShort == null) {
        break missingId;
      }

      id = R.id.view_group_video_player_button_or_description;
      FrameLayout viewGroupVideoPlayerButtonOrDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupVideoPlayerButtonOrDescription == null) {
        break missingId;
      }

      id = R.id.view_group_video_player_clip_status;
      ConstraintLayout viewGroupVideoPlayerClipStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupVideoPlayerClipStatus == null) {
        break missingId;
      }

      id = R.id.view_group_video_player_connection_status;
      FrameLayout viewGroupVideoPlayerConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupVideoPlayerConnectionStatus == null) {
        break missingId;
      }

      return new ViewVideoPlayerPortraitBinding((ConstraintLayout) rootView,
          buttonVideoPlayerStatus, groupVideoPlayerPortraitControl,
          imageViewVideoPlayerNoConnection, progressVideoPlayer, textViewVideoPlayerStatus,
          textViewVideoPlayerTermIsOver, videoPlayerPortraitBtnFullscreen,
          videoPlayerPortraitBtnPlay, videoPlayerPortraitBtnSound,
          videoPlayerPortraitGuidelineTimeSliderTop, videoPlayerPortraitOrientationLayout,
          videoPlayerPortraitPlayerOverlay, videoPlayerPortraitProgressOverlay,
          videoPlayerPortraitTimeSlider, videoPlayerPortraitTvTimeShort,
          viewGroupVideoPlayerButtonOrDescription, viewGroupVideoPlayerClipStatus,
          viewGroupVideoPlayerConnectionStatus);
    }
    // This line is only reached by a break out of the block. The numeric id is converted to its
    // resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
