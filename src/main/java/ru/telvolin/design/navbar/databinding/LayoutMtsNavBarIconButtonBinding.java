package ru.telvolin.design.navbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import ru.telvolin.design.IconButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.navbar.R;

/** Binding for layout_mts_nav_bar_icon_button. */
public final class LayoutMtsNavBarIconButtonBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final IconButton icon;
  @NonNull public final View notification;
  private LayoutMtsNavBarIconButtonBinding(@NonNull FrameLayout rootView, @NonNull IconButton icon, @NonNull View notification) {
    this.rootView = rootView;
    this.icon = icon;
    this.notification = notification;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static LayoutMtsNavBarIconButtonBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutMtsNavBarIconButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mts_nav_bar_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static LayoutMtsNavBarIconButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      IconButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.notification;
      View notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }
      return new LayoutMtsNavBarIconButtonBinding((FrameLayout) rootView, icon, notification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
