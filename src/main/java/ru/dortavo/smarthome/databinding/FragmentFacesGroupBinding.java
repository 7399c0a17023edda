/*
 * Binds the views of the fragment_faces_group layout to typed, final fields, so callers need no
 * findViewById calls of their own. Both inflate overloads end in bind. bind looks up each of the
 * eleven required ids under the root in a fixed order and builds the holder through the private
 * constructor only once every one is found. A missing id stops the lookup at once and becomes a
 * NullPointerException naming that resource, so the layout and this class must change together.
 * The holder keeps no other state and does no work after construction.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.MTSCellSwitchWithProgress;

public final class FragmentFacesGroupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a drawn view, yet still required: removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Barrier actionsBarrier;

  @NonNull
  public final EmptyScreen esFacesGroup;

  /**
   * Like the barrier, a layout helper that must exist under the root for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineVerticalMiddle;

  @NonNull
  public final NavBar nbFacesGroup;

  /**
   * Two separate progress bars are bound, pb_delete and pb_faces_group; swapping their ids in the
   * layout would swap which field each lands in, with no error raised.
   */
  @NonNull
  public final ProgressBar pbDelete;

  @NonNull
  public final ProgressBar pbFacesGroup;

  @NonNull
  public final RecyclerView rvFacesInGroup;

  @NonNull
  public final MTSCellSwitchWithProgress swNotifications;

  @NonNull
  public final TextView tvDeleteAction;

  @NonNull
  public final TextView tvToggleSelectedAction;

  @NonNull
  public final View vSelectionActionsDivider;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor just stores references and checks nothing itself.
   */
  private FragmentFacesGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionsBarrier, @NonNull EmptyScreen esFacesGroup,
      @NonNull Guideline guidelineVerticalMiddle, @NonNull NavBar nbFacesGroup,
      @NonNull ProgressBar pbDelete, @NonNull ProgressBar pbFacesGroup,
      @NonNull RecyclerView rvFacesInGroup, @NonNull MTSCellSwitchWithProgress swNotifications,
      @NonNull TextView tvDeleteAction, @NonNull TextView tvToggleSelectedAction,
      @NonNull View vSelectionActionsDivider) {
    this.rootView = rootView;
    this.actionsBarrier = actionsBarrier;
    this.esFacesGroup = esFacesGroup;
    this.guidelineVerticalMiddle = guidelineVerticalMiddle;
    this.nbFacesGroup = nbFacesGroup;
    this.pbDelete = pbDelete;
    this.pbFacesGroup = pbFacesGroup;
    this.rvFacesInGroup = rvFacesInGroup;
    this.swNotifications = swNotifications;
    this.tvDeleteAction = tvDeleteAction;
    this.tvToggleSelectedAction = tvToggleSelectedAction;
    this.vSelectionActionsDivider = vSelectionActionsDivider;
  }

  /**
   * Returns exactly the view that was passed to bind; after inflate with attachToParent false it
   * is still detached, and the caller must place it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and comes back
   * detached.
   */
  @NonNull
  public static FragmentFacesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself rather
    // than the parent; the parent is still passed so the root's layout parameters are generated
    // from it.
    View root = inflater.inflate(R.layout.fragment_faces_group, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as all eleven ids exist beneath it;
   * ViewBindings.findChildViewById returns null for any id it cannot find.
   */
  @NonNull
  public static FragmentFacesGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in declaration order, and id is reassigned before each lookup, so it holds
    // the one that failed. For example, if both pb_delete and sw_notifications were absent, the
    // error would name only pb_delete.
    missingId: {
      id = R.id.actions_barrier;
      Barrier actionsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionsBarrier == null) {
        break missingId;
      }

      id = R.id.es_faces_group;
      EmptyScreen esFacesGroup = ViewBindings.findChildViewById(rootView, id);
      if (esFacesGroup == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_middle;
      Guideline guidelineVerticalMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalMiddle == null) {
        break missingId;
      }

      id = R.id.nb_faces_group;
      NavBar nbFacesGroup = ViewBindings.findChildViewById(rootView, id);
      if (nbFacesGroup == null) {
        break missingId;
      }

      id = R.id.pb_delete;
      ProgressBar pbDelete = ViewBindings.findChildViewById(rootView, id);
      if (pbDelete == null) {
        break missingId;
      }

      id = R.id.pb_faces_group;
      ProgressBar pbFacesGroup = ViewBindings.findChildViewById(rootView, id);
      if (pbFacesGroup == null) {
        break missingId;
      }

      id = R.id.rv_faces_in_group;
      RecyclerView rvFacesInGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvFacesInGroup == null) {
        break missingId;
      }

      id = R.id.sw_notifications;
      MTSCellSwitchWithProgress swNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swNotifications == null) {
        break missingId;
      }

      id = R.id.tv_delete_action;
      TextView tvDeleteAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAction == null) {
        break missingId;
      }

      id = R.id.tv_toggle_selected_action;
      TextView tvToggleSelectedAction = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleSelectedAction == null) {
        break missingId;
      }

      id = R.id.v_selection_actions_divider;
      View vSelectionActionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSelectionActionsDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentFacesGroupBinding((ConstraintLayout) rootView, actionsBarrier,
          esFacesGroup, guidelineVerticalMiddle, nbFacesGroup, pbDelete, pbFacesGroup,
          rvFacesInGroup, swNotifications, tvDeleteAction, tvToggleSelectedAction,
          vSelectionActionsDivider);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
