/*
 * Wraps the fragment_location_applied layout, exposing an image, a title text view, a subtitle
 * text view and a next button, each as a public final field. The inflate overloads build the tree
 * and hand its root to bind. bind resolves the four children by ID and constructs the binding only
 * when all of them exist; otherwise it throws with the name of the missing one.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

public final class FragmentLocationAppliedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLocationAppliedNext;

  @NonNull
  public final ImageView ivLocationApplied;

  @NonNull
  public final AppCompatTextView tvLocationAppliedSubtitle;

  @NonNull
  public final AppCompatTextView tvLocationAppliedTitle;

  /**
   * Called only from bind, after all four lookups have returned a view.
   */
  private FragmentLocationAppliedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLocationAppliedNext, @NonNull ImageView ivLocationApplied,
      @NonNull AppCompatTextView tvLocationAppliedSubtitle,
      @NonNull AppCompatTextView tvLocationAppliedTitle) {
    this.rootView = rootView;
    this.btnLocationAppliedNext = btnLocationAppliedNext;
    this.ivLocationApplied = ivLocationApplied;
    this.tvLocationAppliedSubtitle = tvLocationAppliedSubtitle;
    this.tvLocationAppliedTitle = tvLocationAppliedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationAppliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView separately means attachToParent true requires
    // a non-null parent; otherwise the call throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_location_applied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationAppliedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves id on the missing view's ID and breaks out here, so the message names
    // the first absent view in the order button, image, subtitle, title.
    missingId: {
      id = R.id.btn_location_applied_next;
      // The view under this ID must be a Button from ru.telvolin.design. A different button class in
      // the layout fails here with ClassCastException.
      Button btnLocationAppliedNext = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationAppliedNext == null) {
        break missingId;
      }

      id = R.id.iv_location_applied;
      ImageView ivLocationApplied = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationApplied == null) {
        break missingId;
      }

      id = R.id.tv_location_applied_subtitle;
      AppCompatTextView tvLocationAppliedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAppliedSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_location_applied_title;
      AppCompatTextView tvLocationAppliedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAppliedTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new FragmentLocationAppliedBinding((ConstraintLayout) rootView, btnLocationAppliedNext,
          ivLocationApplied, tvLocationAppliedSubtitle, tvLocationAppliedTitle);
    }
    // Example: a layout without the subtitle is reported with a name ending in
    // id/tv_location_applied_subtitle, before the title is checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
