/*
 * Binds the fragment_door_opener_control layout, whose root is a SwipeRefreshLayout, to seven
 * typed child views. Both inflate overloads build the tree and pass its root to bind. bind finds
 * each child by id in a fixed order and constructs the object only when all seven are present;
 * otherwise it throws a NullPointerException naming the first absent id. The private constructor
 * stores every view in a final field, and getRoot returns the root with its SwipeRefreshLayout
 * type so callers need no cast.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.telvolin.design.blur.BlurView;
import ru.dortavo.smarthome.R;

public final class FragmentDoorOpenerControlBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout because bind casts the root view to that type; a layout with a
   * different top view fails at that cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clDoorOpenerControlContainer;

  /**
   * The two progress bars have their own ids, and bind looks up and checks each one independently.
   */
  @NonNull
  public final ProgressBar pbDoorOpenerControlEvents;

  @NonNull
  public final ProgressBar pbDoorOpenerControlNotificationsRv;

  @NonNull
  public final RecyclerView rvDoorOpenerControl;

  @NonNull
  public final BlurView tlbBlurDoorOpenerControl;

  @NonNull
  public final NavBar tlbDoorOpenerControl;

  @NonNull
  public final AppCompatTextView tvDoorOpenerControlEmptyEvents;

  /**
   * Private; bind calls it only after all seven lookups returned non-null views.
   */
  private FragmentDoorOpenerControlBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clDoorOpenerControlContainer,
      @NonNull ProgressBar pbDoorOpenerControlEvents,
      @NonNull ProgressBar pbDoorOpenerControlNotificationsRv,
      @NonNull RecyclerView rvDoorOpenerControl, @NonNull BlurView tlbBlurDoorOpenerControl,
      @NonNull NavBar tlbDoorOpenerControl,
      @NonNull AppCompatTextView tvDoorOpenerControlEmptyEvents) {
    this.rootView = rootView;
    this.clDoorOpenerControlContainer = clDoorOpenerControlContainer;
    this.pbDoorOpenerControlEvents = pbDoorOpenerControlEvents;
    this.pbDoorOpenerControlNotificationsRv = pbDoorOpenerControlNotificationsRv;
    this.rvDoorOpenerControl = rvDoorOpenerControl;
    this.tlbBlurDoorOpenerControl = tlbBlurDoorOpenerControl;
    this.tlbDoorOpenerControl = tlbDoorOpenerControl;
    this.tvDoorOpenerControlEmptyEvents = tvDoorOpenerControlEmptyEvents;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorOpenerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to be resolved against,
    // and the caller attaches the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorOpenerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout params, and addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_door_opener_control, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorOpenerControlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // If both tlb_blur_door_opener_control and tv_door_opener_control_empty_events are absent, the
    // blur view is checked first. id then holds its id when the block is left, and the message
    // names it.
    missingId: {
      id = R.id.cl_door_opener_control_container;
      ConstraintLayout clDoorOpenerControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDoorOpenerControlContainer == null) {
        break missingId;
      }

      id = R.id.pb_door_opener_control_events;
      ProgressBar pbDoorOpenerControlEvents = ViewBindings.findChildViewById(rootView, id);
      if (pbDoorOpenerControlEvents == null) {
        break missingId;
      }

      id = R.id.pb_door_opener_control_notifications_rv;
      ProgressBar pbDoorOpenerControlNotificationsRv = ViewBindings.findChildViewById(rootView, id);
      if (pbDoorOpenerControlNotificationsRv == null) {
        break missingId;
      }

      id = R.id.rv_door_opener_control;
      RecyclerView rvDoorOpenerControl = ViewBindings.findChildViewById(rootView, id);
      if (rvDoorOpenerControl == null) {
        break missingId;
      }

      id = R.id.tlb_blur_door_opener_control;
      BlurView tlbBlurDoorOpenerControl = ViewBindings.findChildViewById(rootView, id);
      if (tlbBlurDoorOpenerControl == null) {
        break missingId;
      }

      id = R.id.tlb_door_opener_control;
      NavBar tlbDoorOpenerControl = ViewBindings.findChildViewById(rootView, id);
      if (tlbDoorOpenerControl == null) {
        break missingId;
      }

      id = R.id.tv_door_opener_control_empty_events;
      AppCompatTextView tvDoorOpenerControlEmptyEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorOpenerControlEmptyEvents == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a SwipeRefreshLayout.
      return new FragmentDoorOpenerControlBinding((SwipeRefreshLayout) rootView,
          clDoorOpenerControlContainer, pbDoorOpenerControlEvents,
          pbDoorOpenerControlNotificationsRv, rvDoorOpenerControl, tlbBlurDoorOpenerControl,
          tlbDoorOpenerControl, tvDoorOpenerControlEmptyEvents);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as
    // package:id/name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
