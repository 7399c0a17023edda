/*
 * Wraps the item_profile_subscriptions_title layout, whose root is a single title view, in a
 * binding with no child fields; inflate creates the view and bind null-checks and casts it before
 * storing it.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.SecondaryTitle;
import ru.dortavo.smarthome.R;

public final class ItemProfileSubscriptionsTitleBinding implements ViewBinding {
  @NonNull
  private final SecondaryTitle rootView;

  private ItemProfileSubscriptionsTitleBinding(@NonNull SecondaryTitle rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SecondaryTitle getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSubscriptionsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSubscriptionsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_subscriptions_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSubscriptionsTitleBinding bind(@NonNull View rootView) {
    // A null root is rejected by name before the cast. A non-null root of another view type throws
    // ClassCastException at the cast, so bind accepts only this layout's root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProfileSubscriptionsTitleBinding((SecondaryTitle) rootView);
  }
}
