/*
 * Inflates or wraps the security settings category layout and keeps typed references to its error
 * screen, progress bar, settings list and toolbar. inflate ends in bind. bind looks up the four
 * children by id in a fixed order and builds the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first absent id. getRoot returns the ConstraintLayout
 * passed to bind.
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

public final class FragmentSecuritySettingsCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen error;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView settingsChooserList;

  @NonNull
  public final NavBar toolbar;

  private FragmentSecuritySettingsCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen error, @NonNull ProgressBar pb,
      @NonNull RecyclerView settingsChooserList, @NonNull NavBar toolbar) {
    this.rootView = rootView;
    this.error = error;
    this.pb = pb;
    this.settingsChooserList = settingsChooserList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecuritySettingsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecuritySettingsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind. The parent,
    // if given, only shapes layout parameters unless attachToParent asks for it to be added, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_security_settings_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecuritySettingsCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The error screen is checked first, so a layout missing every child reports error rather
      // than toolbar.
      id = R.id.error;
      EmptyScreen error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.settings_chooser_list;
      RecyclerView settingsChooserList = ViewBindings.findChildViewById(rootView, id);
      if (settingsChooserList == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all four fields will be non-null.
      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentSecuritySettingsCategoryBinding((ConstraintLayout) rootView, error, pb,
          settingsChooserList, toolbar);
    }
    // id holds the failed lookup; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
