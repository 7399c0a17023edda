/*
 * Binds R.layout.fragment_add_face_to_group, whose root is a LinearLayout rather than a
 * ConstraintLayout, so getRoot and the cast in bind use that type. inflate delegates to bind,
 * which locates two Buttons, a NavBar, a RecyclerView and a PrimaryTitleView by id in that order.
 * bind throws on the first one that is absent.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.widgets.primarytitleview.PrimaryTitleView;

public final class FragmentAddFaceToGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnNotInList;

  @NonNull
  public final NavBar nbAssociateFace;

  @NonNull
  public final RecyclerView rvAssociateFaceInGroup;

  @NonNull
  public final PrimaryTitleView tvAssociateFaceTitle;

  /**
   * Private, so bind supplies all five children only after each has passed its null check.
   */
  private FragmentAddFaceToGroupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnNotInList, @NonNull NavBar nbAssociateFace,
      @NonNull RecyclerView rvAssociateFaceInGroup, @NonNull PrimaryTitleView tvAssociateFaceTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnNotInList = btnNotInList;
    this.nbAssociateFace = nbAssociateFace;
    this.rvAssociateFaceInGroup = rvAssociateFaceInGroup;
    this.tvAssociateFaceTitle = tvAssociateFaceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFaceToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFaceToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. Attachment happens below, so the returned view is always
    // the inflated root.
    View root = inflater.inflate(R.layout.fragment_add_face_to_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFaceToGroupBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing. With both buttons
    // absent, btn_continue breaks first and btn_not_in_list is never checked.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_not_in_list;
      Button btnNotInList = ViewBindings.findChildViewById(rootView, id);
      if (btnNotInList == null) {
        break missingId;
      }

      id = R.id.nb_associate_face;
      NavBar nbAssociateFace = ViewBindings.findChildViewById(rootView, id);
      if (nbAssociateFace == null) {
        break missingId;
      }

      id = R.id.rv_associate_face_in_group;
      RecyclerView rvAssociateFaceInGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvAssociateFaceInGroup == null) {
        break missingId;
      }

      id = R.id.tv_associate_face_title;
      PrimaryTitleView tvAssociateFaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociateFaceTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentAddFaceToGroupBinding((LinearLayout) rootView, btnContinue, btnNotInList,
          nbAssociateFace, rvAssociateFaceInGroup, tvAssociateFaceTitle);
    }
    // Reached only by a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
