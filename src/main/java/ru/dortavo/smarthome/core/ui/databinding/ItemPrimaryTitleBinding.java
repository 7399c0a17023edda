/*
 * Wraps the item_primary_title layout, whose root view is itself a PrimaryTitle, in a ViewBinding
 * that exposes only that root. Both inflate overloads end in bind, which casts the inflated view
 * and builds the binding.
 */
package ru.dortavo.smarthome.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.PrimaryTitle;
import ru.dortavo.smarthome.core.ui.R;

public final class ItemPrimaryTitleBinding implements ViewBinding {
  @NonNull
  private final PrimaryTitle rootView;

  private ItemPrimaryTitleBinding(@NonNull PrimaryTitle rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PrimaryTitle getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ItemPrimaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrimaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply without
    // attaching; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_primary_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrimaryTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PrimaryTitle fails here with ClassCastException.
    PrimaryTitle rootView1 = (PrimaryTitle) rootView;
    return new ItemPrimaryTitleBinding(rootView1);
  }
}
