/*
 * Binds the cameras toggles layout, rooted at a LinearLayout, to a list, a title text and a plain
 * anchor view. Both inflate methods end in bind, which checks the three children in order and
 * throws on the first missing one, so returned bindings hold only non-null references.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class FragmentCamerasTogglesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvToggles;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View viewAnchor;

  private FragmentCamerasTogglesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvToggles, @NonNull TextView tvTitle, @NonNull View viewAnchor) {
    this.rootView = rootView;
    this.rvToggles = rvToggles;
    this.tvTitle = tvTitle;
    this.viewAnchor = viewAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamerasTogglesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamerasTogglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the new root that bind expects; a true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cameras_toggles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamerasTogglesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the list is present but tv_title is not, id is left at R.id.tv_title and that name
      // appears in the thrown message.
      id = R.id.rv_toggles;
      RecyclerView rvToggles = ViewBindings.findChildViewById(rootView, id);
      if (rvToggles == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAnchor;
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      return new FragmentCamerasTogglesBinding((LinearLayout) rootView, rvToggles, tvTitle,
          viewAnchor);
    }
    // Reached only through a break from the block above, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
