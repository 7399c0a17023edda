/*
 * Binds a layout whose root is itself a RecyclerView, so the binding's only content field and
 * getRoot() refer to the same list. There is no child lookup: bind checks for null, casts and
 * constructs.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class FragmentNewEntityBinding implements ViewBinding {
   @NonNull
   private final RecyclerView rootView;

   @NonNull
   public final RecyclerView rvNewEntityContent;

   private FragmentNewEntityBinding(@NonNull RecyclerView rootView,
       @NonNull RecyclerView rvNewEntityContent) {
    this.rootView = rootView;
    this.rvNewEntityContent = rvNewEntityContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewEntityBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail first, this check is the only guard, and the resulting
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rvNewEntityContent = (RecyclerView) rootView;

    return new FragmentNewEntityBinding((RecyclerView) rootView, rvNewEntityContent);
  }
}
