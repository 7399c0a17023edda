/*
 * Gives typed access to the IR sensor info layout, a LinearLayout with two TextViews and one plain
 * View. inflate loads R.layout.fragment_ir_sensor_info and passes its root to bind. bind requires
 * all three ids and either returns a binding with every field set or throws, naming the first
 * missing one.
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

public final class FragmentIrSensorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView irSensorInfoTvDescription;

  @NonNull
  public final TextView irSensorInfoTvTitle;

  /**
   * Typed as plain View, so any view class under this id is accepted and this lookup cannot throw
   * ClassCastException.
   */
  @NonNull
  public final View irSensorInfoViewAnchor;

  private FragmentIrSensorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView irSensorInfoTvDescription, @NonNull TextView irSensorInfoTvTitle,
      @NonNull View irSensorInfoViewAnchor) {
    this.rootView = rootView;
    this.irSensorInfoTvDescription = irSensorInfoTvDescription;
    this.irSensorInfoTvTitle = irSensorInfoTvTitle;
    this.irSensorInfoViewAnchor = irSensorInfoViewAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIrSensorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIrSensorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching separately keeps the returned view the
    // layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_ir_sensor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIrSensorInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Three lookups run in order; if both title and anchor are absent, only
    // ir_sensor_info_tv_title is reported, since the break happens at the first null.
    missingId: {
      id = R.id.ir_sensor_info_tv_description;
      TextView irSensorInfoTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (irSensorInfoTvDescription == null) {
        break missingId;
      }

      id = R.id.ir_sensor_info_tv_title;
      TextView irSensorInfoTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (irSensorInfoTvTitle == null) {
        break missingId;
      }

      id = R.id.ir_sensor_info_viewAnchor;
      View irSensorInfoViewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (irSensorInfoViewAnchor == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentIrSensorInfoBinding((LinearLayout) rootView, irSensorInfoTvDescription,
          irSensorInfoTvTitle, irSensorInfoViewAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
