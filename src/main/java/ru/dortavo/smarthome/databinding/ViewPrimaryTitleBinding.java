/*
 * Gives typed access to the primary title and description TextViews of a layout that inflate
 * places directly into a parent the caller supplies. bind finds the description first and then the
 * title. On success it returns a binding whose root is the view passed in; a missing child raises
 * a NullPointerException naming that child's resource.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ViewPrimaryTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPrimaryDescription;

  @NonNull
  public final TextView tvPrimaryTitle;

  private ViewPrimaryTitleBinding(@NonNull View rootView,
      @NonNull TextView tvPrimaryDescription, @NonNull TextView tvPrimaryTitle) {
    this.rootView = rootView;
    this.tvPrimaryDescription = tvPrimaryDescription;
    this.tvPrimaryTitle = tvPrimaryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrimaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front because parent is both where the views land and the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent, so bind(parent) searches the parent. getRoot later returns
    // that parent, which may also hold children unrelated to this layout.
    inflater.inflate(R.layout.view_primary_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPrimaryTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_primary_description;
      TextView tvPrimaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryDescription == null) {
        break missingId;
      }

      id = R.id.tv_primary_title;
      TextView tvPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryTitle == null) {
        break missingId;
      }

      return new ViewPrimaryTitleBinding(rootView, tvPrimaryDescription, tvPrimaryTitle);
    }
    // Only reached via break, with id left at the lookup that returned null; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
