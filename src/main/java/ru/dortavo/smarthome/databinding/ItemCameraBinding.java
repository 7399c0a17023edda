/*
 * Binds a camera list item from R.layout.item_camera, a ConstraintLayout holding a preview, status
 * icons, blur overlays, progress and text views, and a nested camera-updating layout. The inflate
 * overloads inflate the layout and pass the root to bind, which resolves thirteen children by id
 * in the order the fields are declared. The nested layout is wrapped in its own binding before the
 * remaining lookups continue. The first child that cannot be found stops the lookups and is named
 * in the thrown exception.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;

import ru.dortavo.smarthome.R;

/**
 * Binding класс для представления пункта списка камер.
 *
 */
@SuppressWarnings("all")
public final class ItemCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, which applies its visibility to the set of views it references
     * rather than holding children.
     */
    @NonNull
    public final Group gArming;

    @NonNull
    public final ImageView ivCameraBattery;

    @NonNull
    public final ImageView ivCameraOffline;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final ImageView ivSettings;

    /**
     * Binding for the included updating layout; its inner views are reached through this object.
     */
    @NonNull
    public final ItemCameraUpdatingBinding layoutCameraUpdating;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RealtimeBlurView rbvArmingBlur;

    @NonNull
    public final RealtimeBlurView rbvSettings;

    @NonNull
    public final TextView tvArming;

    @NonNull
    public final TextView tvCameraWidgetOfflineHint;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProgressHint;

    private ItemCameraBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Group gArming,
        @NonNull ImageView ivCameraBattery,
        @NonNull ImageView ivCameraOffline,
        @NonNull ImageView ivPreview,
        @NonNull ImageView ivSettings,
        @NonNull ItemCameraUpdatingBinding layoutCameraUpdating,
        @NonNull ProgressBar progress,
        @NonNull RealtimeBlurView rbvArmingBlur,
        @NonNull RealtimeBlurView rbvSettings,
        @NonNull TextView tvArming,
        @NonNull TextView tvCameraWidgetOfflineHint,
        @NonNull TextView tvName,
        @NonNull TextView tvProgressHint
    ) {
        this.rootView = rootView;
        this.gArming = gArming;
        this.ivCameraBattery = ivCameraBattery;
        this.ivCameraOffline = ivCameraOffline;
        this.ivPreview = ivPreview;
        this.ivSettings = ivSettings;
        this.layoutCameraUpdating = layoutCameraUpdating;
        this.progress = progress;
        this.rbvArmingBlur = rbvArmingBlur;
        this.rbvSettings = rbvSettings;
        this.tvArming = tvArming;
        this.tvCameraWidgetOfflineHint = tvCameraWidgetOfflineHint;
        this.tvName = tvName;
        this.tvProgressHint = tvProgressHint;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root correct layout params without
        // attaching it; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCameraBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order and id is overwritten before each one. For example, if
        // tv_arming and tv_name are both absent, the break at tv_arming leaves id set to
        // R.id.tv_arming, and that is the name reported.
        missingId: {
            id = R.id.g_arming;
            Group gArming = ViewBindings.findChildViewById(rootView, id);
            if (gArming == null) {
                break missingId;
            }

            id = R.id.iv_camera_battery;
            ImageView ivCameraBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraBattery == null) {
                break missingId;
            }

            id = R.id.iv_camera_offline;
            ImageView ivCameraOffline = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraOffline == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.iv_settings;
            ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.layout_camera_updating;
            // The included layout is looked up as a plain View because it is handed to its own
            // binding rather than stored directly.
            View layoutCameraUpdating = ViewBindings.findChildViewById(rootView, id);
            if (layoutCameraUpdating == null) {
                break missingId;
            }
            // Runs before progress and the later views are looked up, so any exception raised
            // while binding the nested layout surfaces before those checks.
            ItemCameraUpdatingBinding binding_layoutCameraUpdating = ItemCameraUpdatingBinding.bind(layoutCameraUpdating);

            // Ids are resolved only under the given root, so R.id.progress can also appear in
            // other item layouts without clashing.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rbv_arming_blur;
            RealtimeBlurView rbvArmingBlur = ViewBindings.findChildViewById(rootView, id);
            if (rbvArmingBlur == null) {
                break missingId;
            }

            id = R.id.rbv_settings;
            RealtimeBlurView rbvSettings = ViewBindings.findChildViewById(rootView, id);
            if (rbvSettings == null) {
                break missingId;
            }

            id = R.id.tv_arming;
            TextView tvArming = ViewBindings.findChildViewById(rootView, id);
            if (tvArming == null) {
                break missingId;
            }

            id = R.id.tv_camera_widget_offline_hint;
            TextView tvCameraWidgetOfflineHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraWidgetOfflineHint == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_progress_hint;
            TextView tvProgressHint = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressHint == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Several share a type
            // (four ImageViews, four TextViews, two RealtimeBlurViews), so a swap would compile
            // but bind the wrong views. The cast throws ClassCastException for a
            // non-ConstraintLayout root.
            return new ItemCameraBinding((ConstraintLayout) rootView, gArming, ivCameraBattery,
                    ivCameraOffline, ivPreview, ivSettings, binding_layoutCameraUpdating, progress,
                    rbvArmingBlur, rbvSettings, tvArming, tvCameraWidgetOfflineHint, tvName,
                    tvProgressHint);
        }
        // Converts the failing id into its resource name so the message identifies which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
