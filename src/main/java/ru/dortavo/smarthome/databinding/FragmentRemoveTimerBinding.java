/*
 * Binds fragment_remove_timer, a LinearLayout holding only a Button and a TextView. Inflate builds
 * the tree, and bind resolves btn_delete_timer, then tv_delete_timer_time, returning both or
 * throwing for the first one absent.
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

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class FragmentRemoveTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteTimer;

  @NonNull
  public final TextView tvDeleteTimerTime;

  /**
   * Only bind calls this constructor, so both public fields are non-null whenever an instance
   * exists.
   */
  private FragmentRemoveTimerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteTimer, @NonNull TextView tvDeleteTimerTime) {
    this.rootView = rootView;
    this.btnDeleteTimer = btnDeleteTimer;
    this.tvDeleteTimerTime = tvDeleteTimerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root, which bind must cast to
    // LinearLayout; the parent itself would be the wrong object.
    View root = inflater.inflate(R.layout.fragment_remove_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveTimerBinding bind(@NonNull View rootView) {
    int id;
    // If btn_delete_timer is present but tv_delete_timer_time is not, the second check breaks with
    // id set to the text view, and the thrown message ends in ":id/tv_delete_timer_time".
    missingId: {
      id = R.id.btn_delete_timer;
      Button btnDeleteTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTimer == null) {
        break missingId;
      }

      id = R.id.tv_delete_timer_time;
      TextView tvDeleteTimerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTimerTime == null) {
        break missingId;
      }

      return new FragmentRemoveTimerBinding((LinearLayout) rootView, btnDeleteTimer,
          tvDeleteTimerTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
