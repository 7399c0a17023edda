/*
 * Binds the item_calendar_week layout, whose root is a RecyclerView and which exposes nothing
 * else. bind checks for null, casts the view and wraps it; both inflate overloads end in bind.
 */
package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.core.ui.kit.R;

public final class ItemCalendarWeekBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemCalendarWeekBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no container layout params apply.
   */
  @NonNull
  public static ItemCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_week, parent, false);
    // Added by hand after a non-attaching inflate; parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarWeekBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is any other view type.
    RecyclerView rootView1 = (RecyclerView) rootView;
    return new ItemCalendarWeekBinding(rootView1);
  }
}
