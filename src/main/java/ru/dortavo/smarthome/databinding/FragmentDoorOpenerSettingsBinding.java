/*
 * Binds the door opener settings layout's four child views (an error screen, a progress bar, a
 * list and a toolbar) to typed fields. inflate loads R.layout.fragment_door_opener_settings, and
 * bind resolves the four ids in order. It returns a binding only when all four are present;
 * otherwise it throws with the first missing id's name.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

/**
 * A binding always holds all four views, so none of its public fields is ever null.
 */
public final class FragmentDoorOpenerSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen errorDoorOpenerSettings;

  @NonNull
  public final ProgressBar progressDoorOpenerSettings;

  /**
   * Declared as the androidx RecyclerView; a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvDoorOpenerContent;

  @NonNull
  public final NavBar tlbDoorOpenerSettings;

  private FragmentDoorOpenerSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen errorDoorOpenerSettings,
      @NonNull ProgressBar progressDoorOpenerSettings, @NonNull RecyclerView rvDoorOpenerContent,
      @NonNull NavBar tlbDoorOpenerSettings) {
    this.rootView = rootView;
    this.errorDoorOpenerSettings = errorDoorOpenerSettings;
    this.progressDoorOpenerSettings = progressDoorOpenerSettings;
    this.rvDoorOpenerContent = rvDoorOpenerContent;
    this.tlbDoorOpenerSettings = tlbDoorOpenerSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorOpenerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorOpenerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root for bind; a true attachToParent
    // adds the root manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_door_opener_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is error screen, progress, list, toolbar. With only the list missing, two lookups
   * pass, the third breaks out with id holding rv_door_opener_content, and the toolbar is never
   * checked. The root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentDoorOpenerSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error_door_opener_settings;
      EmptyScreen errorDoorOpenerSettings = ViewBindings.findChildViewById(rootView, id);
      if (errorDoorOpenerSettings == null) {
        break missingId;
      }

      id = R.id.progress_door_opener_settings;
      ProgressBar progressDoorOpenerSettings = ViewBindings.findChildViewById(rootView, id);
      if (progressDoorOpenerSettings == null) {
        break missingId;
      }

      id = R.id.rv_door_opener_content;
      RecyclerView rvDoorOpenerContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDoorOpenerContent == null) {
        break missingId;
      }

      id = R.id.tlb_door_opener_settings;
      NavBar tlbDoorOpenerSettings = ViewBindings.findChildViewById(rootView, id);
      if (tlbDoorOpenerSettings == null) {
        break missingId;
      }

      return new FragmentDoorOpenerSettingsBinding((ConstraintLayout) rootView,
          errorDoorOpenerSettings, progressDoorOpenerSettings, rvDoorOpenerContent,
          tlbDoorOpenerSettings);
    }
    // Reached only after a break; getResourceName builds the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
