/*
 * Wraps the layout for one added-host row: a LinearLayout root holding an image view and a radio
 * button. Each inflate overload funnels into bind, which fetches both children by id and either
 * returns a fully populated holder or throws naming the first id it could not find.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class ItemAddedHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRemoveHost;

  @NonNull
  public final AppCompatRadioButton rbAddedHost;

  private ItemAddedHostBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRemoveHost, @NonNull AppCompatRadioButton rbAddedHost) {
    this.rootView = rootView;
    this.ivRemoveHost = ivRemoveHost;
    this.rbAddedHost = rbAddedHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddedHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddedHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the row is attached afterwards, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_added_host, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddedHostBinding bind(@NonNull View rootView) {
    // id holds the id of the last looked-up view, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_remove_host;
      // A null result jumps past the remaining lookups, so the radio button is not searched for
      // once the image view is missing.
      AppCompatImageView ivRemoveHost = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveHost == null) {
        break missingId;
      }

      id = R.id.rb_added_host;
      AppCompatRadioButton rbAddedHost = ViewBindings.findChildViewById(rootView, id);
      if (rbAddedHost == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAddedHostBinding((LinearLayout) rootView, ivRemoveHost, rbAddedHost);
    }
    // getResourceName throws Resources.NotFoundException if the id is not found in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
