/*
 * Binds the round button layout: a LinearLayout root holding a CardView field named rootLayout, an
 * image and a label. bind looks up the three inside a labeled block and leaves it at the first one
 * missing, so one throw at the end covers every absent view.
 */
package ru.telvolin.design.button.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.button.R;

/** Binding for layout_mts_round_button. */
public final class LayoutMtsRoundButtonBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final CardView rootLayout;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView labelTextView;
  /**
   * Reached only from bind, once all three views exist.
   */
  private LayoutMtsRoundButtonBinding(@NonNull LinearLayout rootView, @NonNull CardView rootLayout, @NonNull ImageView imageView, @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.labelTextView = labelTextView;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static LayoutMtsRoundButtonBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * Inflation never attaches. When attachToParent is true, addView adds the root, and parent must
   * then be non-null.
   */
  @NonNull public static LayoutMtsRoundButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mts_round_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static LayoutMtsRoundButtonBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it is the ID that was not found.
    // For example, with imageView absent the block stops at its check, id still equals
    // R.id.imageView, and the exception names that resource.
    int id;
    missingId: {
      id = R.id.rootLayout;
      CardView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed; returning here skips the throw below.
      return new LayoutMtsRoundButtonBinding((LinearLayout) rootView, rootLayout, imageView, labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
