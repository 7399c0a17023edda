/*
 * Gives typed access to a layout with a LinearLayout root holding a Button, a RecyclerView and a
 * title text view. inflate builds the tree, and bind checks the three ids in order before the
 * private constructor sets the public fields, so none of them is null.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class FragmentTypeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTypeFiltersShow;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final AppCompatTextView tvTypeFilterTitle;

  private FragmentTypeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTypeFiltersShow, @NonNull RecyclerView rvTypes,
      @NonNull AppCompatTextView tvTypeFilterTitle) {
    this.rootView = rootView;
    this.btnTypeFiltersShow = btnTypeFiltersShow;
    this.rvTypes = rvTypes;
    this.tvTypeFilterTitle = tvTypeFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root that bind expects; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here skips the return and reaches the throw below, with id naming the view that was
    // not found.
    missingId: {
      id = R.id.btn_type_filters_Show;
      Button btnTypeFiltersShow = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeFiltersShow == null) {
        break missingId;
      }

      id = R.id.rv_types;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tv_type_filter_title;
      AppCompatTextView tvTypeFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFilterTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even with all three
      // children present.
      return new FragmentTypeFilterBinding((LinearLayout) rootView, btnTypeFiltersShow, rvTypes,
          tvTypeFilterTitle);
    }
    // For example, if btn_type_filters_Show and rv_types are found but tv_type_filter_title is
    // missing, the message carries the resource name for tv_type_filter_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
