/*
 * Gives typed access to the offline-device card: a ConstraintLayout root with a help Button from
 * the design package, an ImageView, and title and subtitle TextViews. Inflation with or without a
 * parent ends in bind, which is also the entry point for a view that was already inflated. bind
 * checks the help button, image, subtitle and title in that order, and throws a
 * NullPointerException carrying the resource name of the first one absent. Instances exist only
 * when all four children were found.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class ItemDeviceOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnItemDeviceOfflineHelp;

  @NonNull
  public final ImageView ivItemDeviceOffline;

  @NonNull
  public final TextView tvItemDeviceOfflineSubtitle;

  @NonNull
  public final TextView tvItemDeviceOfflineTitle;

  private ItemDeviceOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnItemDeviceOfflineHelp, @NonNull ImageView ivItemDeviceOffline,
      @NonNull TextView tvItemDeviceOfflineSubtitle, @NonNull TextView tvItemDeviceOfflineTitle) {
    this.rootView = rootView;
    this.btnItemDeviceOfflineHelp = btnItemDeviceOfflineHelp;
    this.ivItemDeviceOffline = ivItemDeviceOffline;
    this.tvItemDeviceOfflineSubtitle = tvItemDeviceOfflineSubtitle;
    this.tvItemDeviceOfflineTitle = tvItemDeviceOfflineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the card is returned detached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is deferred to the
    // next step, which needs the parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceOfflineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_item_device_offline_help;
      // The generic lookup result is cast to the design Button on assignment, so a view of another
      // class under this id throws ClassCastException here instead of the missing-view error.
      Button btnItemDeviceOfflineHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnItemDeviceOfflineHelp == null) {
        break missingId;
      }

      id = R.id.iv_item_device_offline;
      ImageView ivItemDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceOffline == null) {
        break missingId;
      }

      id = R.id.tv_item_device_offline_subtitle;
      TextView tvItemDeviceOfflineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceOfflineSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_device_offline_title;
      TextView tvItemDeviceOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceOfflineTitle == null) {
        break missingId;
      }

      // The root is cast only now, after all four lookups have passed, so a non-ConstraintLayout
      // root fails late with ClassCastException.
      return new ItemDeviceOfflineBinding((ConstraintLayout) rootView, btnItemDeviceOfflineHelp,
          ivItemDeviceOffline, tvItemDeviceOfflineSubtitle, tvItemDeviceOfflineTitle);
    }
    // Example: a layout lacking only the title leaves id at R.id.tv_item_device_offline_title, so
    // the message ends with ":id/tv_item_device_offline_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
