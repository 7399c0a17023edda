/*
 * Binds the item_device_category layout: a ConstraintLayout root with two image views and a text
 * view found by the ids ivChevron, ivDevice and tvDevice. Each inflate path ends in bind, which
 * looks the three children up in that order. It builds the binding only when all three are found;
 * otherwise it throws naming the first id that is missing. The fields are final and set once, so a
 * binding stays tied to the views it was built from.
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

import ru.dortavo.smarthome.R;

public final class ItemDeviceCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChevron;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final AppCompatTextView tvDevice;

  /**
   * Receives views bind has already found; no checks here, so the non-null fields rely on bind's
   * lookups.
   */
  private ItemDeviceCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChevron, @NonNull AppCompatImageView ivDevice,
      @NonNull AppCompatTextView tvDevice) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.ivDevice = ivDevice;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; the view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceCategoryBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivChevron;
      // findChildViewById searches below the root and returns null when the id is absent, which
      // sends control to the error path.
      AppCompatImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      // If ivDevice and tvDevice were both absent, the break at ivDevice happens first, so the
      // message names only ivDevice.
      id = R.id.tvDevice;
      AppCompatTextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      // Reached only with all three children found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemDeviceCategoryBinding((ConstraintLayout) rootView, ivChevron, ivDevice,
          tvDevice);
    }
    // id holds the value set just before the break, e.g. R.id.ivChevron when the first lookup
    // fails, and getResourceName gives the package:id/name form, so the message ends in
    // :id/ivChevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
