/*
 * Holds typed references to the views of the landscape live-camera layout and builds them from an
 * inflated view hierarchy. The inflate overloads inflate the layout resource detached, optionally
 * add it to a parent, then pass the root to bind. bind looks up each required child by resource ID
 * in a fixed order and constructs the binding only when every lookup succeeds. The root
 * ConstraintLayout is exposed both through getRoot and as clLiveOrientation, because bind casts
 * the root itself instead of searching for it. The first missing child aborts binding with a
 * NullPointerException naming that ID's resource.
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

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.IntercomButton;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.ptz.PtzCameraRotationView;
import ru.dortavo.smarthome.features.sos.ui.view.SosButtonView;

/**
 * ViewBinding for the live camera screen in landscape mode.
 */
public final class FragmentMtsCameraLiveLandscapeBinding implements ViewBinding {
    
    /**
     * Returned by getRoot; bind passes the same object here and to clLiveOrientation, so the two
     * fields always refer to one instance.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IntercomButton btnLiveIntercom;
    @NonNull
    public final Chronometer chronometerLiveRecord;
    /**
     * Not found by ID like the other fields: bind sets it to the root view cast to
     * ConstraintLayout, so changing the layout's root type breaks that cast.
     */
    @NonNull
    public final ConstraintLayout clLiveOrientation;
    @NonNull
    public final CardView cvLiveArchive;
    @NonNull
    public final CardView cvLiveBattery;
    @NonNull
    public final CardView cvLiveCameraName;
    @NonNull
    public final CardView cvLiveFullscreen;
    @NonNull
    public final CardView cvLiveMute;
    @NonNull
    public final CardView cvLivePhoto;
    @NonNull
    public final CardView cvLiveRecord;
    @NonNull
    public final CardView cvLiveSettings;
    /**
     * A ConstraintLayout Group, a helper whose visibility settings apply to the views it
     * references rather than a container that holds them.
     */
    @NonNull
    public final Group groupLiveFeatureButtons;
    @NonNull
    public final Group groupLivePlayerButtons;
    /**
     * A ConstraintLayout Guideline, an invisible helper that other views are positioned against;
     * it is still required by bind like any other child.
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
    public final AppCompatImageView ivLiveSettings;
    @NonNull
    public final ProgressBar progressLive;
    @NonNull
    public final PtzCameraRotationView ptzCameraRotationView;
    @NonNull
    public final SosButtonView sosButtonLive;
    @NonNull
    public final AppCompatTextView tvLiveCameraName;
    @NonNull
    public final AppCompatTextView tvLiveStatus;
    @NonNull
    public final TextView tvUpdating;

    private FragmentMtsCameraLiveLandscapeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull IntercomButton btnLiveIntercom,
            @NonNull Chronometer chronometerLiveRecord,
            @NonNull ConstraintLayout clLiveOrientation,
            @NonNull CardView cvLiveArchive,
            @NonNull CardView cvLiveBattery,
            @NonNull CardView cvLiveCameraName,
            @NonNull CardView cvLiveFullscreen,
            @NonNull CardView cvLiveMute,
            @NonNull CardView cvLivePhoto,
            @NonNull CardView cvLiveRecord,
            @NonNull CardView cvLiveSettings,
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
            @NonNull AppCompatImageView ivLiveSettings,
            @NonNull ProgressBar progressLive,
            @NonNull PtzCameraRotationView ptzCameraRotationView,
            @NonNull SosButtonView sosButtonLive,
            @NonNull AppCompatTextView tvLiveCameraName,
            @NonNull AppCompatTextView tvLiveStatus,
            @NonNull TextView tvUpdating) {
        this.rootView = rootView;
        this.btnLiveIntercom = btnLiveIntercom;
        this.chronometerLiveRecord = chronometerLiveRecord;
        this.clLiveOrientation = clLiveOrientation;
        this.cvLiveArchive = cvLiveArchive;
        this.cvLiveBattery = cvLiveBattery;
        this.cvLiveCameraName = cvLiveCameraName;
        this.cvLiveFullscreen = cvLiveFullscreen;
        this.cvLiveMute = cvLiveMute;
        this.cvLivePhoto = cvLivePhoto;
        this.cvLiveRecord = cvLiveRecord;
        this.cvLiveSettings = cvLiveSettings;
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
        this.ivLiveSettings = ivLiveSettings;
        this.progressLive = progressLive;
        this.ptzCameraRotationView = ptzCameraRotationView;
        this.sosButtonLive = sosButtonLive;
        this.tvLiveCameraName = tvLiveCameraName;
        this.tvLiveStatus = tvLiveStatus;
        this.tvUpdating = tvUpdating;
    }

    /**
     * Satisfies ViewBinding with the narrowed ConstraintLayout type, so callers get the root
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is inflated without
     * parent layout params and left detached.
     */
    @NonNull
    public static FragmentMtsCameraLiveLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMtsCameraLiveLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: with true, LayoutInflater would return the parent
        // instead of the layout's own root, and bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.fragment_mts_camera_live_landscape, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, on the same root object, so attaching does not change
        // which views are found.
        return bind(root);
    }

    /**
     * rootView must be the top view of this layout and a ConstraintLayout; any other view fails
     * either the cast below or one of the ID lookups.
     */
    @NonNull
    public static FragmentMtsCameraLiveLandscapeBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup so that, after a break, it still holds the ID of the
        // view that was not found.
        int id;
        // Leaving this block means a required child view was not found; id holds its resource ID.
        missingId: {
            id = R.id.btn_live_intercom;
            // findChildViewById searches rootView's hierarchy for a view with this ID; null means
            // absent, which is treated as a broken layout rather than an optional view.
            IntercomButton btnLiveIntercom = ViewBindings.findChildViewById(rootView, id);
            if (btnLiveIntercom == null) {
                break missingId;
            }
            id = R.id.chronometer_live_record;
            Chronometer chronometerLiveRecord = ViewBindings.findChildViewById(rootView, id);
            if (chronometerLiveRecord == null) {
                break missingId;
            }
            // No lookup and no null check: the root itself is this field, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view
            // NullPointerException.
            ConstraintLayout clLiveOrientation = (ConstraintLayout) rootView;
            id = R.id.cv_live_archive;
            CardView cvLiveArchive = ViewBindings.findChildViewById(rootView, id);
            if (cvLiveArchive == null) {
                break missingId;
            }
            id = R.id.cv_live_battery;
            CardView cvLiveBattery = ViewBindings.findChildViewById(rootView, id);
            if (cvLiveBattery == null) {
                break missingId;
            }
            id = R.id.cv_live_camera_name;
            CardView cvLiveCameraName = ViewBindings.findChildViewById(rootView, id);
            if (cvLiveCameraName == null) {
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
            id = R.id.cv_live_photo;
            CardView cvLivePhoto = ViewBindings.findChildViewById(rootView, id);
            if (cvLivePhoto == null) {
                break missingId;
            }
            id = R.id.cv_live_record;
            CardView cvLiveRecord = ViewBindings.findChildViewById(rootView, id);
            if (cvLiveRecord == null) {
                break missingId;
            }
            id = R.id.cv_live_settings;
            CardView cvLiveSettings = ViewBindings.findChildViewById(rootView, id);
            if (cvLiveSettings == null) {
                break missingId;
            }
            // Group and Guideline helpers are resolved by ID like ordinary views, so they must
            // also be present in the inflated layout.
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
            id = R.id.iv_live_settings;
            AppCompatImageView ivLiveSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveSettings == null) {
                break missingId;
            }
            id = R.id.progress_live;
            ProgressBar progressLive = ViewBindings.findChildViewById(rootView, id);
            if (progressLive == null) {
                break missingId;
            }
            // Project view types are found the same way; the generic findChildViewById result is
            // assigned to the declared type, so a view with this ID but an incompatible class
            // fails with ClassCastException.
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
            id = R.id.tv_live_camera_name;
            AppCompatTextView tvLiveCameraName = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveCameraName == null) {
                break missingId;
            }
            // Example: if only tv_live_status were missing, the 26 earlier lookups succeed, this
            // one returns null, id stays R.id.tv_live_status, and control jumps past the return to
            // the throw.
            id = R.id.tv_live_status;
            AppCompatTextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveStatus == null) {
                break missingId;
            }
            // Last of the 28 ID lookups; passing it means every required child exists.
            id = R.id.tv_updating;
            TextView tvUpdating = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdating == null) {
                break missingId;
            }
            // The root is passed twice, once as rootView and once as clLiveOrientation; the
            // remaining arguments follow the constructor's parameter order, which must be kept in
            // step if a view is added or removed.
            return new FragmentMtsCameraLiveLandscapeBinding(clLiveOrientation, btnLiveIntercom,
                    chronometerLiveRecord, clLiveOrientation, cvLiveArchive, cvLiveBattery, cvLiveCameraName,
                    cvLiveFullscreen, cvLiveMute, cvLivePhoto, cvLiveRecord, cvLiveSettings,
                    groupLiveFeatureButtons, groupLivePlayerButtons, guidelineLiveMiddle, ivLiveArchive,
                    ivLiveBattery, ivLiveFullscreen, ivLiveMute, ivLiveOffline, ivLivePhoto, ivLivePlayerStub,
                    ivLiveRecord, ivLiveSettings, progressLive, ptzCameraRotationView, sosButtonLive,
                    tvLiveCameraName, tvLiveStatus, tvUpdating);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable
        // package:type/entry name for the message, and would itself throw
        // Resources.NotFoundException if the id had no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
