/*
 * Wraps the manage events settings layout, a ConstraintLayout with a RecyclerView, a
 * SectionDescription and a NavBar, in an object exposing each as a public final field. The field
 * names are the snake_case layout ids in camelCase; for example, rv_camera_settings_manage_events
 * becomes rvCameraSettingsManageEvents. Inflation always ends in bind, which looks the three views
 * up in that order and either builds the binding or throws naming the first absent one.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.telvolin.design.SectionDescription;
import ru.dortavo.smarthome.R;

public final class FragmentCameraSettingsManageEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCameraSettingsManageEvents;

  @NonNull
  public final SectionDescription sectionDescriptionCameraSettingsManageEvents;

  @NonNull
  public final NavBar tlbCameraSettingsManageEvents;

  /**
   * Private, so each instance comes from bind after all three views were found non-null.
   */
  private FragmentCameraSettingsManageEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCameraSettingsManageEvents,
      @NonNull SectionDescription sectionDescriptionCameraSettingsManageEvents,
      @NonNull NavBar tlbCameraSettingsManageEvents) {
    this.rootView = rootView;
    this.rvCameraSettingsManageEvents = rvCameraSettingsManageEvents;
    this.sectionDescriptionCameraSettingsManageEvents = sectionDescriptionCameraSettingsManageEvents;
    this.tlbCameraSettingsManageEvents = tlbCameraSettingsManageEvents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached root with no parent layout params; the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentCameraSettingsManageEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSettingsManageEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_camera_settings_manage_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSettingsManageEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_camera_settings_manage_events;
      RecyclerView rvCameraSettingsManageEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvCameraSettingsManageEvents == null) {
        break missingId;
      }

      id = R.id.section_description_camera_settings_manage_events;
      SectionDescription sectionDescriptionCameraSettingsManageEvents = ViewBindings.findChildViewById(rootView, id);
      if (sectionDescriptionCameraSettingsManageEvents == null) {
        break missingId;
      }

      id = R.id.tlb_camera_settings_manage_events;
      NavBar tlbCameraSettingsManageEvents = ViewBindings.findChildViewById(rootView, id);
      if (tlbCameraSettingsManageEvents == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even though
      // every child lookup has passed.
      return new FragmentCameraSettingsManageEventsBinding((ConstraintLayout) rootView,
          rvCameraSettingsManageEvents, sectionDescriptionCameraSettingsManageEvents,
          tlbCameraSettingsManageEvents);
    }
    // The numeric id left by the failed lookup becomes its package:type/entry name, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
