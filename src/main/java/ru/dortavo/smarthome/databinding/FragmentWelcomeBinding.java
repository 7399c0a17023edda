/*
 * Exposes the welcome layout's begin button, logo, conditions link, hint and title as typed
 * non-null fields over a ConstraintLayout root. inflate creates the fragment_welcome hierarchy,
 * attaches it to the parent only on request, and calls bind. bind looks each child up by id in the
 * order the fields are declared, stops at the first one not found and throws a
 * NullPointerException with that id's resource name. The private constructor runs only after all
 * five lookups succeed.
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

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvConditionsLink;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvWelcomeTitle;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBegin,
      @NonNull ImageView ivLogo, @NonNull TextView tvConditionsLink, @NonNull TextView tvHint,
      @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.ivLogo = ivLogo;
    this.tvConditionsLink = tvConditionsLink;
    this.tvHint = tvHint;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the failed lookup; for example, a layout lacking tv_hint passes
    // the first three checks and reports R.id.tv_hint.
    missingId: {
      id = R.id.btn_begin;
      Button btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_conditions_link;
      TextView tvConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsLink == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, btnBegin, ivLogo,
          tvConditionsLink, tvHint, tvWelcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
