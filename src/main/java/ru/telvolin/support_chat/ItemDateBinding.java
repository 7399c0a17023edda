/*
 * View binding for a date item: a FrameLayout root holding the tvDate TextView, which bind looks
 * up once so holders keep direct references.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru_telvolin.chat_domain.R;

public final class ItemDateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDate;

  public ItemDateBinding(@NonNull final FrameLayout rootView, @NonNull final TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull final View rootView) {
    // The cast throws ClassCastException if the given root is not a FrameLayout.
    final FrameLayout rootView_ = (FrameLayout) rootView;
    final TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
    // A missing tvDate fails at once, with its resource name in the message.
    if (tvDate == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tvDate);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemDateBinding(rootView_, tvDate);
  }
}
