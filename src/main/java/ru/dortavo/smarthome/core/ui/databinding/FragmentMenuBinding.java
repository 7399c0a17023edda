/*
 * Binds the fragment_menu layout, whose root is a RecyclerView, exposing that root both through
 * getRoot and as rvMenuContainer. Both inflate overloads end in bind, which rejects a null root
 * and casts it.
 */
package ru.dortavo.smarthome.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.core.ui.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMenuContainer;

  private FragmentMenuBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvMenuContainer) {
    this.rootView = rootView;
    this.rvMenuContainer = rvMenuContainer;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added to parent by hand below, so
    // a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the menu list, so no child lookup is done and both fields refer
    // to one object. A root of another type throws ClassCastException.
    RecyclerView rvMenuContainer = (RecyclerView) rootView;

    return new FragmentMenuBinding((RecyclerView) rootView, rvMenuContainer);
  }
}
