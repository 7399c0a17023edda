/*
 * Binds the portrait live-camera layout's views to typed final fields so callers reach them
 * without repeated findViewById calls. The two inflate overloads expand
 * R.layout.fragment_mts_camera_live_portrait and hand the root to bind. bind looks up each
 * required child by ID in a fixed order and throws on the first one absent. Only after every
 * lookup succeeds does bind call the private constructor, so a binding object always holds
 * twenty-six non-null public views plus the root. clLiveOrientation is the root itself rather than
 * a child.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Banner;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.IntercomButton;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.ptz.PtzCameraRotationView;
import ru.dortavo.smarthome.features.sos.ui.view.SosButtonView;

/**
 * Each instance wraps exactly one inflated tree; the fields never change after construction, so a
 * new tree needs a new bind call.
 */
public final class FragmentMtsCameraLivePortraitBinding implements ViewBinding {
   /**
    * Returned by getRoot; bind produces it by casting the given view, so the layout's root must be
    * a ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final Banner bannerLive;

   @NonNull
   public final IntercomButton btnLiveIntercom;

   @NonNull
   public final Chronometer chronometerLiveRecord;

   /**
    * Not found by ID: bind assigns the root view here, so this field and getRoot() are the same
    * ConstraintLayout instance.
    */
   @NonNull
   public final ConstraintLayout clLiveOrientation;

   @NonNull
   public final CardView cvLiveBattery;

   @NonNull
   public final CardView cvLiveFullscreen;

   @NonNull
   public final CardView cvLiveMute;

   /**
    * ConstraintLayout Group: changing its visibility applies to every view it references, which
    * lets callers show or hide a set of controls in one call.
    */
   @NonNull
   public final Group groupLiveFeatureButtons;

   @NonNull
   public final Group groupLivePlayerButtons;

   /**
    * Guideline is a zero-size ConstraintLayout helper that only serves as an anchor for
    * constraints and draws nothing.
    */
   @NonNull
   public final Guideline guidelineLiveMiddle;

   @NonNull
   public final ImageView ivLiveArchive;

   @NonNull
   public final AppCompatImageView ivLiveBattery;

   @NonNull
   public final AppCompatImageView ivLiveFullscreen;

   @NonNull
   public final AppCompatImageView ivLiveMute;

   @NonNull
   public final AppCompatImageView ivLiveOffline;

   @NonNull
   public final ImageView ivLivePhoto;

   @NonNull
   public final AppCompatImageView ivLivePlayerStub;

   @NonNull
   public final ImageView ivLiveRecord;

   @NonNull
   public final ProgressBar progressLive;

   @NonNull
   public final PtzCameraRotationView ptzCameraRotationView;

   @NonNull
   public final SosButtonView sosButtonLive;

   @NonNull
   public final TextView tvLiveArchive;

   @NonNull
   public final TextView tvLivePhoto;

   @NonNull
   public final TextView tvLiveRecord;

   @NonNull
   public final AppCompatTextView tvLiveStatus;

   @NonNull
   public final TextView tvUpdating;

   /**
    * Private so that bind is the only way to build an instance, which guarantees every argument is
    * non-null. Many parameters share a type (three CardView, five AppCompatImageView, three
    * ImageView, four TextView), so the argument order in bind must match this list exactly; a
    * swapped pair still compiles.
    */
   private FragmentMtsCameraLivePortraitBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Banner bannerLive,
      @NonNull IntercomButton btnLiveIntercom,
      @NonNull Chronometer chronometerLiveRecord,
      @NonNull ConstraintLayout clLiveOrientation,
      @NonNull CardView cvLiveBattery,
      @NonNull CardView cvLiveFullscreen,
      @NonNull CardView cvLiveMute,
      @NonNull Group groupLiveFeatureButtons,
      @NonNull Group groupLivePlayerButtons,
      @NonNull Guideline guidelineLiveMiddle,
      @NonNull ImageView ivLiveArchive,
      @NonNull AppCompatImageView ivLiveBattery,
      @NonNull AppCompatImageView ivLiveFullscreen,
      @NonNull AppCompatImageView ivLiveMute,
      @NonNull AppCompatImageView ivLiveOffline,
      @NonNull ImageView ivLivePhoto,
      @NonNull AppCompatImageView ivLivePlayerStub,
      @NonNull ImageView ivLiveRecord,
      @NonNull ProgressBar progressLive,
      @NonNull PtzCameraRotationView ptzCameraRotationView,
      @NonNull SosButtonView sosButtonLive,
      @NonNull TextView tvLiveArchive,
      @NonNull TextView tvLivePhoto,
      @NonNull TextView tvLiveRecord,
      @NonNull AppCompatTextView tvLiveStatus,
      @NonNull TextView tvUpdating
  ) {
    this.rootView = rootView;
    this.bannerLive = bannerLive;
    this.btnLiveIntercom = btnLiveIntercom;
    this.chronometerLiveRecord = chronometerLiveRecord;
    this.clLiveOrientation = clLiveOrientation;
    this.cvLiveBattery = cvLiveBattery;
    this.cvLiveFullscreen = cvLiveFullscreen;
    this.cvLiveMute = cvLiveMute;
    this.groupLiveFeatureButtons = groupLiveFeatureButtons;
    this.groupLivePlayerButtons = groupLivePlayerButtons;
    this.guidelineLiveMiddle = guidelineLiveMiddle;
    this.ivLiveArchive = ivLiveArchive;
    this.ivLiveBattery = ivLiveBattery;
    this.ivLiveFullscreen = ivLiveFullscreen;
    this.ivLiveMute = ivLiveMute;
    this.ivLiveOffline = ivLiveOffline;
    this.ivLivePhoto = ivLivePhoto;
    this.ivLivePlayerStub = ivLivePlayerStub;
    this.ivLiveRecord = ivLiveRecord;
    this.progressLive = progressLive;
    this.ptzCameraRotationView = ptzCameraRotationView;
    this.sosButtonLive = sosButtonLive;
    this.tvLiveArchive = tvLiveArchive;
    this.tvLivePhoto = tvLivePhoto;
    this.tvLiveRecord = tvLiveRecord;
    this.tvLiveStatus = tvLiveStatus;
    this.tvUpdating = tvUpdating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Use when the caller will add the root to a container itself or use it as a standalone view.
   */
  @NonNull
  public static FragmentMtsCameraLivePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent makes the inflater ignore the root's layout_ attributes from the XML, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtsCameraLivePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for that container type before the manual addView below.
    View root = inflater.inflate(R.layout.fragment_mts_camera_live_portrait, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the exception is thrown while the root
    // is already in the parent.
    return bind(root);
  }

  /**
   * Every lookup first stores its resource ID in id, then searches; a null result breaks out of
   * the labelled block with id still naming that view. Example: banner_live is found and
   * btn_live_intercom is missing, so control leaves after the second lookup, later views are never
   * searched, and the exception names btn_live_intercom.
   */
  @NonNull
  public static FragmentMtsCameraLivePortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_live;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches.
      Banner bannerLive = ViewBindings.findChildViewById(rootView, id);
      if (bannerLive == null) {
        break missingId;
      }

      id = R.id.btn_live_intercom;
      IntercomButton btnLiveIntercom = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveIntercom == null) {
        break missingId;
      }

      id = R.id.chronometer_live_record;
      Chronometer chronometerLiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (chronometerLiveRecord == null) {
        break missingId;
      }

      // No lookup here; if the root is another type, the cast fails with ClassCastException, not
      // the missing-ID error.
      ConstraintLayout clLiveOrientation = (ConstraintLayout) rootView;

      id = R.id.cv_live_battery;
      CardView cvLiveBattery = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveBattery == null) {
        break missingId;
      }

      id = R.id.cv_live_fullscreen;
      CardView cvLiveFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveFullscreen == null) {
        break missingId;
      }

      id = R.id.cv_live_mute;
      CardView cvLiveMute = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveMute == null) {
        break missingId;
      }

      id = R.id.group_live_feature_buttons;
      Group groupLiveFeatureButtons = ViewBindings.findChildViewById(rootView, id);
      if (groupLiveFeatureButtons == null) {
        break missingId;
      }

      id = R.id.group_live_player_buttons;
      Group groupLivePlayerButtons = ViewBindings.findChildViewById(rootView, id);
      if (groupLivePlayerButtons == null) {
        break missingId;
      }

      id = R.id.guideline_live_middle;
      Guideline guidelineLiveMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLiveMiddle == null) {
        break missingId;
      }

      id = R.id.iv_live_archive;
      ImageView ivLiveArchive = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveArchive == null) {
        break missingId;
      }

      id = R.id.iv_live_battery;
      AppCompatImageView ivLiveBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBattery == null) {
        break missingId;
      }

      id = R.id.iv_live_fullscreen;
      AppCompatImageView ivLiveFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_live_mute;
      AppCompatImageView ivLiveMute = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveMute == null) {
        break missingId;
      }

      id = R.id.iv_live_offline;
      AppCompatImageView ivLiveOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveOffline == null) {
        break missingId;
      }

      id = R.id.iv_live_photo;
      ImageView ivLivePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePhoto == null) {
        break missingId;
      }

      id = R.id.iv_live_player_stub;
      AppCompatImageView ivLivePlayerStub = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlayerStub == null) {
        break missingId;
      }

      id = R.id.iv_live_record;
      ImageView ivLiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRecord == null) {
        break missingId;
      }

      id = R.id.progress_live;
      ProgressBar progressLive = ViewBindings.findChildViewById(rootView, id);
      if (progressLive == null) {
        break missingId;
      }

      id = R.id.ptz_camera_rotation_view;
      PtzCameraRotationView ptzCameraRotationView = ViewBindings.findChildViewById(rootView, id);
      if (ptzCameraRotationView == null) {
        break missingId;
      }

      id = R.id.sos_button_live;
      SosButtonView sosButtonLive = ViewBindings.findChildViewById(rootView, id);
      if (sosButtonLive == null) {
        break missingId;
      }

      id = R.id.tv_live_archive;
      TextView tvLiveArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveArchive == null) {
        break missingId;
      }

      id = R.id.tv_live_photo;
      TextView tvLivePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePhoto == null) {
        break missingId;
      }

      id = R.id.tv_live_record;
      TextView tvLiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRecord == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      AppCompatTextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_updating;
      TextView tvUpdating = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdating == null) {
        break missingId;
      }

      // Reached only if none of the twenty-five lookups broke out of the block; the root is cast
      // again for the rootView parameter.
      return new FragmentMtsCameraLivePortraitBinding((ConstraintLayout) rootView, bannerLive,
          btnLiveIntercom, chronometerLiveRecord, clLiveOrientation, cvLiveBattery, cvLiveFullscreen,
          cvLiveMute, groupLiveFeatureButtons, groupLivePlayerButtons, guidelineLiveMiddle,
          ivLiveArchive, ivLiveBattery, ivLiveFullscreen, ivLiveMute, ivLiveOffline, ivLivePhoto,
          ivLivePlayerStub, ivLiveRecord, progressLive, ptzCameraRotationView, sosButtonLive,
          tvLiveArchive, tvLivePhoto, tvLiveRecord, tvLiveStatus, tvUpdating);
    }
    // Runs only after a break; getResourceName turns the failing int ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all or nothing: no partially filled instance is returned when a view is missing,
    // and the caller gets the first missing name only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
