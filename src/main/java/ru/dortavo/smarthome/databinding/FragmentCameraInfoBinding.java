/*
 * Wraps the camera info layout, a ConstraintLayout holding a RecyclerView and a NavBar, in an
 * object with one typed field per view. Both inflate methods build the view tree and pass it to
 * bind, which looks up each required view by id and hands all references to the private
 * constructor. If a view is absent, bind throws a NullPointerException naming the first one it
 * could not find.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentCameraInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProperties;

  @NonNull
  public final NavBar toolbar;

  /**
   * Private, so every instance comes from bind after each reference has been checked for null.
   */
  private FragmentCameraInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProperties, @NonNull NavBar toolbar) {
    this.rootView = rootView;
    this.rvProperties = rvProperties;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachToRoot stays false.
    // The root is added by hand below only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_camera_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_properties;
      RecyclerView rvProperties = ViewBindings.findChildViewById(rootView, id);
      if (rvProperties == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCameraInfoBinding((ConstraintLayout) rootView, rvProperties, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
