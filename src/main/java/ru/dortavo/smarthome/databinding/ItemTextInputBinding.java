/*
 * Binds the item_text_input layout, whose root is an Input view. That single view is kept as both
 * the root and etRoot, with no child search.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Input;
import ru.dortavo.smarthome.R;

public final class ItemTextInputBinding implements ViewBinding {
  @NonNull
  private final Input rootView;

  @NonNull
  public final Input etRoot;

  private ItemTextInputBinding(@NonNull Input rootView, @NonNull Input etRoot) {
    this.rootView = rootView;
    this.etRoot = etRoot;
  }

  @Override
  @NonNull
  public Input getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate returns the Input itself because attachment is deferred; it is added to parent only
    // when asked, and parent must then exist.
    View root = inflater.inflate(R.layout.item_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextInputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // etRoot and rootView end up as the same Input; another root type throws ClassCastException
    // here.
    Input etRoot = (Input) rootView;

    return new ItemTextInputBinding((Input) rootView, etRoot);
  }
}
