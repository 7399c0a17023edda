/*
 * Wraps the SD card record mode layout, a LinearLayout holding a Button and a RecyclerView, in an
 * object with typed references to both. Inflation goes through the three-argument inflate, which
 * always ends in bind. bind finds the button first and then the list, and either builds the
 * binding or throws with the resource name of the first view it could not find.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class FragmentCameraSdCardRecordModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCameraSettingsSdCardRecordMode;

  @NonNull
  public final RecyclerView rvCameraSettingsSdCardRecordMode;

  private FragmentCameraSdCardRecordModeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCameraSettingsSdCardRecordMode,
      @NonNull RecyclerView rvCameraSettingsSdCardRecordMode) {
    this.rootView = rootView;
    this.btnCameraSettingsSdCardRecordMode = btnCameraSettingsSdCardRecordMode;
    this.rvCameraSettingsSdCardRecordMode = rvCameraSettingsSdCardRecordMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSdCardRecordModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is not
    // attached anywhere, so the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSdCardRecordModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_sd_card_record_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSdCardRecordModeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the id that failed. If both
    // views are missing, only the button's id is reported because it is searched first.
    missingId: {
      id = R.id.btn_camera_settings_sd_card_record_mode;
      Button btnCameraSettingsSdCardRecordMode = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraSettingsSdCardRecordMode == null) {
        break missingId;
      }

      id = R.id.rv_camera_settings_sd_card_record_mode;
      RecyclerView rvCameraSettingsSdCardRecordMode = ViewBindings.findChildViewById(rootView, id);
      if (rvCameraSettingsSdCardRecordMode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind accepts only
      // a root of that type.
      return new FragmentCameraSdCardRecordModeBinding((LinearLayout) rootView,
          btnCameraSettingsSdCardRecordMode, rvCameraSettingsSdCardRecordMode);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
