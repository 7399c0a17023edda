/*
 * Wraps the default error layout, whose root is itself an EmptyScreen, in a binding; inflate may
 * attach it to a parent, and bind casts the root.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;

public final class ViewDefaultErrorBinding implements ViewBinding {
  @NonNull
  private final EmptyScreen rootView;

  @NonNull
  public final EmptyScreen error;

  private ViewDefaultErrorBinding(@NonNull EmptyScreen rootView, @NonNull EmptyScreen error) {
    this.rootView = rootView;
    this.error = error;
  }

  @Override
  @NonNull
  public EmptyScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters, while attaching is done separately
    // by addView.
    View root = inflater.inflate(R.layout.view_default_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The error field and the root are the same object; the cast throws ClassCastException if the
    // view is not an EmptyScreen.
    EmptyScreen error = (EmptyScreen) rootView;

    return new ViewDefaultErrorBinding((EmptyScreen) rootView, error);
  }
}
