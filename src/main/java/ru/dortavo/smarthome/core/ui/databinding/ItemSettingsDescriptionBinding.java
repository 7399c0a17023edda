/*
 * Binds the item_settings_description layout, whose root is a SectionDescription; the same view is
 * exposed both as the root and as the public sectionDescription field. Inflation always goes
 * through bind.
 */
package ru.dortavo.smarthome.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.SectionDescription;
import ru.dortavo.smarthome.core.ui.R;

public final class ItemSettingsDescriptionBinding implements ViewBinding {
  @NonNull
  private final SectionDescription rootView;

  /**
   * Same object as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final SectionDescription sectionDescription;

  private ItemSettingsDescriptionBinding(@NonNull SectionDescription rootView,
      @NonNull SectionDescription sectionDescription) {
    this.rootView = rootView;
    this.sectionDescription = sectionDescription;
  }

  @Override
  @NonNull
  public SectionDescription getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the view is added via addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_settings_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsDescriptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a SectionDescription.
    SectionDescription rootView1 = (SectionDescription) rootView;
    return new ItemSettingsDescriptionBinding(rootView1, rootView1);
  }
}
