/*
 * Binds the dialog_detection_area layout: a FrameLayout root with two design-library Buttons, an
 * ImageView and two AppCompatTextViews for title and message. The inflate methods create and
 * optionally attach the view tree, then delegate to bind. bind looks up the five children in a
 * fixed order and builds the binding only when none is missing; otherwise it throws naming the
 * first absent view.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class DialogDetectionAreaBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnPrimary;

  public final Button btnSecondary;

  public final ImageView ivDetectionAreaDrawable;

  public final AppCompatTextView tvMessage;

  public final AppCompatTextView tvTitle;

  private DialogDetectionAreaBinding(FrameLayout rootView, Button btnPrimary,
      Button btnSecondary, ImageView ivDetectionAreaDrawable,
      AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.ivDetectionAreaDrawable = ivDetectionAreaDrawable;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogDetectionAreaBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // applied from any parent.
    return inflate(inflater, null, false);
  }

  public static DialogDetectionAreaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the view explicitly. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_detection_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDetectionAreaBinding bind(View rootView) {
    int id;
    // Lookups run in the order btnPrimary, btnSecondary, image, message, title, and id is updated
    // before each one. For example, if only tvMessage and tv_title were absent, the break at
    // tvMessage fires first and id holds R.id.tvMessage.
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.iv_detection_area_drawable;
      ImageView ivDetectionAreaDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivDetectionAreaDrawable == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a bind call on another view type fails with
      // ClassCastException.
      return new DialogDetectionAreaBinding((FrameLayout) rootView, btnPrimary, btnSecondary,
          ivDetectionAreaDrawable, tvMessage, tvTitle);
    }
    // getResourceName gives the package:type/entry form, such as
    // "ru.dortavo.smarthome:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resolved resource name
    // rather than as a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
