/*
 * Binds the fragment_mts_camera_live layout to three typed fields: an IvVideoLayout, a FrameLayout
 * and a nav bar. inflate builds the view tree and bind looks up the three children in order. The
 * binding is constructed only when all three are found, so every field is non-null afterwards. Any
 * missing child makes bind throw with that child's resource name.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentarix.sdk.player.iv.IvVideoLayout;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentMtsCameraLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as IvVideoLayout, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final IvVideoLayout zentarixPlayerLayout;

  /**
   * Distinct from zentarixPlayerLayout; the binding only looks both up and configures neither.
   */
  @NonNull
  public final FrameLayout playerView;

  @NonNull
  public final NavBar toolbar;

  private FragmentMtsCameraLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull IvVideoLayout zentarixPlayerLayout, @NonNull FrameLayout playerView,
      @NonNull NavBar toolbar) {
    this.rootView = rootView;
    this.zentarixPlayerLayout = zentarixPlayerLayout;
    this.playerView = playerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtsCameraLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtsCameraLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // leaving it detached until the check below.
    View root = inflater.inflate(R.layout.fragment_mts_camera_live, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMtsCameraLiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.zentarix_player_layout;
      IvVideoLayout zentarixPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (zentarixPlayerLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      FrameLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by FragmentLocationSettingsBinding, but each lookup
      // searches only under its own rootView, so the shared id does not cross layouts.
      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentMtsCameraLiveBinding((ConstraintLayout) rootView, zentarixPlayerLayout,
          playerView, toolbar);
    }
    // Turns the id of the first missing view back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
