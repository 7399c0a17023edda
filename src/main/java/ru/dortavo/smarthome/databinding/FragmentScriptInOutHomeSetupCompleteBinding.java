/*
 * Binds fragment_script_in_out_home_setup_complete, a layout whose root is a single EmptyScreen
 * that is also its only named view. bind skips any id lookup, so the only failures are a null root
 * or a root of another class.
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

public final class FragmentScriptInOutHomeSetupCompleteBinding implements ViewBinding {
  @NonNull
  private final EmptyScreen rootView;

  @NonNull
  public final EmptyScreen esInOutHomeScripts;

  private FragmentScriptInOutHomeSetupCompleteBinding(@NonNull EmptyScreen rootView,
      @NonNull EmptyScreen esInOutHomeScripts) {
    this.rootView = rootView;
    this.esInOutHomeScripts = esInOutHomeScripts;
  }

  @Override
  @NonNull
  public EmptyScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScriptInOutHomeSetupCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptInOutHomeSetupCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_script_in_out_home_setup_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScriptInOutHomeSetupCompleteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the inflated root is an EmptyScreen; the field
    // then refers to the same object as rootView.
    EmptyScreen esInOutHomeScripts = (EmptyScreen) rootView;

    return new FragmentScriptInOutHomeSetupCompleteBinding((EmptyScreen) rootView,
        esInOutHomeScripts);
  }
}
