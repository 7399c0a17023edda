/*
 * Binds R.layout.fragment_add_camera_present to eleven typed references: its ConstraintLayout
 * root, one Button, five AppCompatImageViews and four AppCompatTextViews. The inflate overloads
 * build the tree and delegate to bind. bind resolves the ten children one at a time in field order
 * and only then calls the private constructor. A single missing id aborts the whole bind with a
 * NullPointerException naming that id, so callers never see a partly filled binding.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

/**
 * Holds no state beyond the final view references, so an instance stays tied to the one view tree
 * it was bound from.
 */
public final class FragmentAddCameraPresentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddCameraPresentGreat;

  @NonNull
  public final AppCompatImageView ivAddCameraPresentCamera;

  @NonNull
  public final AppCompatImageView ivAddCameraPresentClose;

  @NonNull
  public final AppCompatImageView ivAddCameraPresentCloud;

  @NonNull
  public final AppCompatImageView ivAddCameraPresentConfetti;

  @NonNull
  public final AppCompatImageView ivAddCameraPresentPresent;

  @NonNull
  public final AppCompatTextView tvAddCameraPresentCloudStorage;

  @NonNull
  public final AppCompatTextView tvAddCameraPresentDescription;

  @NonNull
  public final AppCompatTextView tvAddCameraPresentRecord;

  @NonNull
  public final AppCompatTextView tvAddCameraPresentTitle;

  /**
   * Takes the root and all ten children in field order. It is private so that bind, after its null
   * checks, is the only caller.
   */
  private FragmentAddCameraPresentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddCameraPresentGreat,
      @NonNull AppCompatImageView ivAddCameraPresentCamera,
      @NonNull AppCompatImageView ivAddCameraPresentClose,
      @NonNull AppCompatImageView ivAddCameraPresentCloud,
      @NonNull AppCompatImageView ivAddCameraPresentConfetti,
      @NonNull AppCompatImageView ivAddCameraPresentPresent,
      @NonNull AppCompatTextView tvAddCameraPresentCloudStorage,
      @NonNull AppCompatTextView tvAddCameraPresentDescription,
      @NonNull AppCompatTextView tvAddCameraPresentRecord,
      @NonNull AppCompatTextView tvAddCameraPresentTitle) {
    this.rootView = rootView;
    this.btnAddCameraPresentGreat = btnAddCameraPresentGreat;
    this.ivAddCameraPresentCamera = ivAddCameraPresentCamera;
    this.ivAddCameraPresentClose = ivAddCameraPresentClose;
    this.ivAddCameraPresentCloud = ivAddCameraPresentCloud;
    this.ivAddCameraPresentConfetti = ivAddCameraPresentConfetti;
    this.ivAddCameraPresentPresent = ivAddCameraPresentPresent;
    this.tvAddCameraPresentCloudStorage = tvAddCameraPresentCloudStorage;
    this.tvAddCameraPresentDescription = tvAddCameraPresentDescription;
    this.tvAddCameraPresentRecord = tvAddCameraPresentRecord;
    this.tvAddCameraPresentTitle = tvAddCameraPresentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCameraPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCameraPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false and attachment is done below, so inflate returns the layout root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_camera_present, parent, false);
    // parent must be non-null when this is true, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCameraPresentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id just before its lookup. On a null result, the break jumps past the
    // return with id still naming the absent view. For example, if only
    // iv_add_camera_present_cloud is missing, the button and first two image lookups succeed and
    // the fourth returns null. The message then reports that cloud id and never a later one.
    missingId: {
      id = R.id.btn_add_camera_present_great;
      Button btnAddCameraPresentGreat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCameraPresentGreat == null) {
        break missingId;
      }

      id = R.id.iv_add_camera_present_camera;
      // findChildViewById takes its result type from the variable. A view of another class under
      // this id fails with ClassCastException at the assignment.
      AppCompatImageView ivAddCameraPresentCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCameraPresentCamera == null) {
        break missingId;
      }

      id = R.id.iv_add_camera_present_close;
      AppCompatImageView ivAddCameraPresentClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCameraPresentClose == null) {
        break missingId;
      }

      id = R.id.iv_add_camera_present_cloud;
      AppCompatImageView ivAddCameraPresentCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCameraPresentCloud == null) {
        break missingId;
      }

      id = R.id.iv_add_camera_present_confetti;
      AppCompatImageView ivAddCameraPresentConfetti = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCameraPresentConfetti == null) {
        break missingId;
      }

      id = R.id.iv_add_camera_present_present;
      AppCompatImageView ivAddCameraPresentPresent = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCameraPresentPresent == null) {
        break missingId;
      }

      id = R.id.tv_add_camera_present_cloud_storage;
      AppCompatTextView tvAddCameraPresentCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCameraPresentCloudStorage == null) {
        break missingId;
      }

      id = R.id.tv_add_camera_present_description;
      AppCompatTextView tvAddCameraPresentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCameraPresentDescription == null) {
        break missingId;
      }

      id = R.id.tv_add_camera_present_record;
      AppCompatTextView tvAddCameraPresentRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCameraPresentRecord == null) {
        break missingId;
      }

      id = R.id.tv_add_camera_present_title;
      AppCompatTextView tvAddCameraPresentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCameraPresentTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentAddCameraPresentBinding((ConstraintLayout) rootView,
          btnAddCameraPresentGreat, ivAddCameraPresentCamera, ivAddCameraPresentClose,
          ivAddCameraPresentCloud, ivAddCameraPresentConfetti, ivAddCameraPresentPresent,
          tvAddCameraPresentCloudStorage, tvAddCameraPresentDescription,
          tvAddCameraPresentRecord, tvAddCameraPresentTitle);
    }
    // getResourceName gives the full resource name for the id, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
