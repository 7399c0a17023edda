package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Banner;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar.AnimatedSeekbarControl;

/**
 * Typed references to the four id'd views of fragment_door_opener_volume_settings. bind guarantees
 * every field is non-null.
 */
public final class FragmentDoorOpenerVolumeSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerDoorOpenerVolumeSettingsSoundOff;

  @NonNull
  public final ConstraintLayout flDoorOpenerVolumeSettingsSlider;

  @NonNull
  public final AnimatedSeekbarControl seekbarVolumeSettingsSlider;

  @NonNull
  public final NavBar tlbDoorOpenerVolumeSettings;

  /**
   * flDoorOpenerVolumeSettingsSlider is typed ConstraintLayout. The layout must declare that id
   * with ConstraintLayout or a subclass, or bind throws ClassCastException.
   */
  private FragmentDoorOpenerVolumeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerDoorOpenerVolumeSettingsSoundOff,
      @NonNull ConstraintLayout flDoorOpenerVolumeSettingsSlider,
      @NonNull AnimatedSeekbarControl seekbarVolumeSettingsSlider,
      @NonNull NavBar tlbDoorOpenerVolumeSettings) {
    this.rootView = rootView;
    this.bannerDoorOpenerVolumeSettingsSoundOff = bannerDoorOpenerVolumeSettingsSoundOff;
    this.flDoorOpenerVolumeSettingsSlider = flDoorOpenerVolumeSettingsSlider;
    this.seekbarVolumeSettingsSlider = seekbarVolumeSettingsSlider;
    this.tlbDoorOpenerVolumeSettings = tlbDoorOpenerVolumeSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorOpenerVolumeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorOpenerVolumeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below so that bind receives the inflated root rather than the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_door_opener_volume_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorOpenerVolumeSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break carries the failed id to the throw. Only the first missing view in lookup order is
    // reported.
    missingId: {
      id = R.id.banner_door_opener_volume_settings_sound_off;
      Banner bannerDoorOpenerVolumeSettingsSoundOff = ViewBindings.findChildViewById(rootView, id);
      if (bannerDoorOpenerVolumeSettingsSoundOff == null) {
        break missingId;
      }

      id = R.id.fl_door_opener_volume_settings_slider;
      ConstraintLayout flDoorOpenerVolumeSettingsSlider = ViewBindings.findChildViewById(rootView, id);
      if (flDoorOpenerVolumeSettingsSlider == null) {
        break missingId;
      }

      // The view with this id must be an AnimatedSeekbarControl or a subclass; any other class
      // fails on assignment.
      id = R.id.seekbar_volume_settings_slider;
      AnimatedSeekbarControl seekbarVolumeSettingsSlider = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolumeSettingsSlider == null) {
        break missingId;
      }

      id = R.id.tlb_door_opener_volume_settings;
      NavBar tlbDoorOpenerVolumeSettings = ViewBindings.findChildViewById(rootView, id);
      if (tlbDoorOpenerVolumeSettings == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentDoorOpenerVolumeSettingsBinding((ConstraintLayout) rootView,
          bannerDoorOpenerVolumeSettingsSoundOff, flDoorOpenerVolumeSettingsSlider,
          seekbarVolumeSettingsSlider, tlbDoorOpenerVolumeSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
