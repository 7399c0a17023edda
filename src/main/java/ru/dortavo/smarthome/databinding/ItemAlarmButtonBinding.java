/*
 * Binds the item_alarm_button layout, whose root is a SwipeableButton with no bound children, so
 * the binding holds only that root view.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.SwipeableButton;
import ru.dortavo.smarthome.R;

public final class ItemAlarmButtonBinding implements ViewBinding {
  @NonNull
  private final SwipeableButton rootView;

  private ItemAlarmButtonBinding(@NonNull SwipeableButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeableButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps the return value the layout root; attaching happens only below, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_alarm_button, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmButtonBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null rootView is rejected explicitly with a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made; the cast throws ClassCastException if rootView is not a
    // SwipeableButton.
    return new ItemAlarmButtonBinding((SwipeableButton) rootView);
  }
}
