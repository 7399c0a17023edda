/*
 * Wraps the area detection settings layout, a ConstraintLayout with 24 required child views, in an
 * object whose public final fields give typed access to each of them. These are the
 * BlockPaintView, six IconButtons and a Button, two Groups, a Guideline, four image views, a
 * FrameLayout, a ProgressBar and seven text views. Callers inflate through either inflate method
 * or hand an existing root to bind. bind resolves the views one at a time in a fixed order and
 * stops at the first missing one, so a binding exists only when all 24 were found.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.BlockPaintView;

public final class FragmentCameraSettingsAreaDetectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlockPaintView blockPaint;

  @NonNull
  public final IconButton btnBack;

  @NonNull
  public final IconButton btnClear;

  @NonNull
  public final IconButton btnEraser;

  @NonNull
  public final IconButton btnHelpClose;

  @NonNull
  public final IconButton btnInfo;

  @NonNull
  public final IconButton btnInvert;

  @NonNull
  public final Button btnSave;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call can show or hide a whole set of controls. Which views it covers is set in the layout.
   */
  @NonNull
  public final Group groupEditMode;

  @NonNull
  public final Group groupHelpMode;

  /**
   * A Guideline is an invisible helper that other views are positioned against; it is still a
   * View, so it is bound and checked like the rest.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final AppCompatImageView ivActiveArea;

  @NonNull
  public final AppCompatImageView ivInactiveArea;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivSelectionArea;

  @NonNull
  public final FrameLayout playerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvActiveAreaHint;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvEraser;

  @NonNull
  public final AppCompatTextView tvInactiveAreaHint;

  @NonNull
  public final AppCompatTextView tvInvert;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvSelectionAreaHint;

  /**
   * Private, so each instance comes from bind after all 24 lookups have succeeded. Six parameters
   * are IconButton and seven are AppCompatTextView, so swapping two of the same type still
   * compiles but binds the wrong view. The argument order in bind must match this list.
   */
  private FragmentCameraSettingsAreaDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockPaintView blockPaint, @NonNull IconButton btnBack,
      @NonNull IconButton btnClear, @NonNull IconButton btnEraser,
      @NonNull IconButton btnHelpClose, @NonNull IconButton btnInfo,
      @NonNull IconButton btnInvert, @NonNull Button btnSave, @NonNull Group groupEditMode,
      @NonNull Group groupHelpMode, @NonNull Guideline guidelineMiddle,
      @NonNull AppCompatImageView ivActiveArea, @NonNull AppCompatImageView ivInactiveArea,
      @NonNull AppCompatImageView ivPreview, @NonNull AppCompatImageView ivSelectionArea,
      @NonNull FrameLayout playerView, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvActiveAreaHint, @NonNull AppCompatTextView tvClear,
      @NonNull AppCompatTextView tvEraser, @NonNull AppCompatTextView tvInactiveAreaHint,
      @NonNull AppCompatTextView tvInvert, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvSelectionAreaHint) {
    this.rootView = rootView;
    this.blockPaint = blockPaint;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnEraser = btnEraser;
    this.btnHelpClose = btnHelpClose;
    this.btnInfo = btnInfo;
    this.btnInvert = btnInvert;
    this.btnSave = btnSave;
    this.groupEditMode = groupEditMode;
    this.groupHelpMode = groupHelpMode;
    this.guidelineMiddle = guidelineMiddle;
    this.ivActiveArea = ivActiveArea;
    this.ivInactiveArea = ivInactiveArea;
    this.ivPreview = ivPreview;
    this.ivSelectionArea = ivSelectionArea;
    this.playerView = playerView;
    this.progress = progress;
    this.tvActiveAreaHint = tvActiveAreaHint;
    this.tvClear = tvClear;
    this.tvEraser = tvEraser;
    this.tvInactiveAreaHint = tvInactiveAreaHint;
    this.tvInvert = tvInvert;
    this.tvProgress = tvProgress;
    this.tvSelectionAreaHint = tvSelectionAreaHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params and is not attached.
   */
  @NonNull
  public static FragmentCameraSettingsAreaDetectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSettingsAreaDetectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the inflater from attaching; attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_camera_settings_area_detection, parent, false);
    // The root is added by hand only when asked and stays detached otherwise. With attachToParent
    // true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSettingsAreaDetectionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value can still be read on the error path
    // after a break.
    int id;
    // Any failed lookup breaks out of this block and skips the return; only a run in which all 24
    // views are found reaches the constructor.
    missingId: {
      // Lookups run in this fixed order and the first null ends them, so when several views are
      // missing only the earliest is reported. For example, if both btnClear and tvClear are
      // absent, the message names btnClear and tvClear is never searched.
      id = R.id.blockPaint;
      BlockPaintView blockPaint = ViewBindings.findChildViewById(rootView, id);
      if (blockPaint == null) {
        break missingId;
      }

      id = R.id.btnBack;
      IconButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClear;
      IconButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnEraser;
      IconButton btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btnHelpClose;
      IconButton btnHelpClose = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpClose == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      IconButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnInvert;
      IconButton btnInvert = ViewBindings.findChildViewById(rootView, id);
      if (btnInvert == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.groupEditMode;
      Group groupEditMode = ViewBindings.findChildViewById(rootView, id);
      if (groupEditMode == null) {
        break missingId;
      }

      id = R.id.groupHelpMode;
      Group groupHelpMode = ViewBindings.findChildViewById(rootView, id);
      if (groupHelpMode == null) {
        break missingId;
      }

      id = R.id.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.ivActiveArea;
      AppCompatImageView ivActiveArea = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveArea == null) {
        break missingId;
      }

      id = R.id.ivInactiveArea;
      AppCompatImageView ivInactiveArea = ViewBindings.findChildViewById(rootView, id);
      if (ivInactiveArea == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivSelectionArea;
      AppCompatImageView ivSelectionArea = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionArea == null) {
        break missingId;
      }

      id = R.id.playerView;
      // A view found under this id that is not a FrameLayout fails with ClassCastException at this
      // assignment, not with the missing-view message.
      FrameLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvActiveAreaHint;
      AppCompatTextView tvActiveAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveAreaHint == null) {
        break missingId;
      }

      id = R.id.tvClear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvEraser;
      AppCompatTextView tvEraser = ViewBindings.findChildViewById(rootView, id);
      if (tvEraser == null) {
        break missingId;
      }

      id = R.id.tvInactiveAreaHint;
      AppCompatTextView tvInactiveAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveAreaHint == null) {
        break missingId;
      }

      id = R.id.tvInvert;
      AppCompatTextView tvInvert = ViewBindings.findChildViewById(rootView, id);
      if (tvInvert == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSelectionAreaHint;
      AppCompatTextView tvSelectionAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionAreaHint == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all 24 child lookups have passed.
      return new FragmentCameraSettingsAreaDetectionBinding((ConstraintLayout) rootView, blockPaint,
          btnBack, btnClear, btnEraser, btnHelpClose, btnInfo, btnInvert, btnSave, groupEditMode,
          groupHelpMode, guidelineMiddle, ivActiveArea, ivInactiveArea, ivPreview, ivSelectionArea,
          playerView, progress, tvActiveAreaHint, tvClear, tvEraser, tvInactiveAreaHint, tvInvert,
          tvProgress, tvSelectionAreaHint);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
