/*
 * Wraps one host row in a typed holder with a FrameLayout root, a cellHost cell and an rbHost
 * radio button. The inflate overloads build the view and delegate to bind, which finds both
 * children by id and throws, naming the missing id, if either is absent.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.cells.MTSCellCounterWithData;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class ItemHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTSCellCounterWithData cellHost;

  @NonNull
  public final AppCompatRadioButton rbHost;

  private ItemHostBinding(@NonNull FrameLayout rootView,
      @NonNull MTSCellCounterWithData cellHost, @NonNull AppCompatRadioButton rbHost) {
    this.rootView = rootView;
    this.cellHost = cellHost;
    this.rbHost = rbHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the FrameLayout root the returned view, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.item_host, parent, false);
    if (attachToParent) {
      // The row becomes the parent's last child; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostBinding bind(@NonNull View rootView) {
    // id holds the id of the last looked-up view, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.cell_host;
      // cellHost is searched first, so it is the id reported when neither child exists.
      MTSCellCounterWithData cellHost = ViewBindings.findChildViewById(rootView, id);
      if (cellHost == null) {
        break missingId;
      }

      id = R.id.rb_host;
      AppCompatRadioButton rbHost = ViewBindings.findChildViewById(rootView, id);
      if (rbHost == null) {
        break missingId;
      }

      // Both children were found; the root must be a FrameLayout for the cast to pass.
      return new ItemHostBinding((FrameLayout) rootView, cellHost, rbHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
