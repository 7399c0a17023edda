/*
 * Binds the primary sync layout, a LinearLayout root with an app name text and a title text, to
 * typed fields. inflate builds the tree, and bind checks both children before creating the
 * binding.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class FragmentPrimarySyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrimarySyncAppName;

  @NonNull
  public final TextView tvPrimarySyncTitle;

  private FragmentPrimarySyncBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrimarySyncAppName, @NonNull TextView tvPrimarySyncTitle) {
    this.rootView = rootView;
    this.tvPrimarySyncAppName = tvPrimarySyncAppName;
    this.tvPrimarySyncTitle = tvPrimarySyncTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimarySyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimarySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed on, so root is always the layout root. It is added to the parent by
    // hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_primary_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimarySyncBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view and skips the
    // constructor.
    missingId: {
      id = R.id.tv_primary_sync_app_name;
      TextView tvPrimarySyncAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimarySyncAppName == null) {
        break missingId;
      }

      id = R.id.tv_primary_sync_title;
      TextView tvPrimarySyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimarySyncTitle == null) {
        break missingId;
      }

      return new FragmentPrimarySyncBinding((LinearLayout) rootView, tvPrimarySyncAppName,
          tvPrimarySyncTitle);
    }
    // With the two children checked in order, an absent app name is reported even if the title is
    // also absent, since the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
