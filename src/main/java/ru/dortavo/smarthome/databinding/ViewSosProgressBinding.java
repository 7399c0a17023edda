/*
 * Binds a layout whose content is inflated straight into a caller-supplied parent and exposes only
 * the ImageView ivSosProgress. The parent itself becomes the root, so getRoot returns the
 * container passed in rather than a new view.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ViewSosProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSosProgress;

  private ViewSosProgressBinding(@NonNull View rootView, @NonNull ImageView ivSosProgress) {
    this.rootView = rootView;
    this.ivSosProgress = ivSosProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSosProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails with a clear NullPointerException
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content to it. bind then
    // searches the parent, which is why there is no overload that inflates detached.
    inflater.inflate(R.layout.view_sos_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSosProgressBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_sos_progress;
      ImageView ivSosProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivSosProgress == null) {
        break missingId;
      }

      return new ViewSosProgressBinding(rootView, ivSosProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
