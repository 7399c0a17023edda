/*
 * Binds a section title whose layout is a single text view, so the root and the title field are
 * one and the same object. bind checks for null and then casts; there are no children to look up.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class ItemNotificationsTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvNotificationsHeaderTitle;

  private ItemNotificationsTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvNotificationsHeaderTitle) {
    this.rootView = rootView;
    this.tvNotificationsHeaderTitle = tvNotificationsHeaderTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notifications_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsTitleBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass both casts silently and produce a binding that holds
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root, so setting text through either field changes the same view.
    AppCompatTextView tvNotificationsHeaderTitle = (AppCompatTextView) rootView;

    return new ItemNotificationsTitleBinding((AppCompatTextView) rootView,
        tvNotificationsHeaderTitle);
  }
}
