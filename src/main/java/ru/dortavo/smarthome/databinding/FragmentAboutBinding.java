/*
 * Binds the fragment_about layout: a ConstraintLayout root with an icon, a NavBar and six
 * AppCompatTextViews for app name, version, company, agreement, privacy policy and rating. The
 * inflate overloads create the tree, optionally add it to a parent, and pass it to bind. bind
 * finds each of the eight children by ID in a fixed order and constructs the binding only when all
 * are present. It throws on the first one missing, so the final fields are never null.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentAboutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivAboutIcon;

  public final NavBar tlbAbout;

  public final AppCompatTextView tvAboutAgreement;

  public final AppCompatTextView tvAboutAppName;

  public final AppCompatTextView tvAboutAppVer;

  public final AppCompatTextView tvAboutCompany;

  public final AppCompatTextView tvAboutPrivacyPolicy;

  public final AppCompatTextView tvRateApp;

  private FragmentAboutBinding(ConstraintLayout rootView,
      AppCompatImageView ivAboutIcon, NavBar tlbAbout,
      AppCompatTextView tvAboutAgreement, AppCompatTextView tvAboutAppName,
      AppCompatTextView tvAboutAppVer, AppCompatTextView tvAboutCompany,
      AppCompatTextView tvAboutPrivacyPolicy, AppCompatTextView tvRateApp) {
    this.rootView = rootView;
    this.ivAboutIcon = ivAboutIcon;
    this.tlbAbout = tlbAbout;
    this.tvAboutAgreement = tvAboutAgreement;
    this.tvAboutAppName = tvAboutAppName;
    this.tvAboutAppVer = tvAboutAppVer;
    this.tvAboutCompany = tvAboutCompany;
    this.tvAboutPrivacyPolicy = tvAboutPrivacyPolicy;
    this.tvRateApp = tvRateApp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the layout_ attributes on the root element have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides LayoutParams. Attaching is left to the
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAboutBinding bind(View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first missing view.
    // For example, if both tlbAbout and tvRateApp were absent, the break at tlbAbout fires first
    // and only R.id.tlbAbout is reported.
    missingId: {
      id = R.id.ivAboutIcon;
      AppCompatImageView ivAboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutIcon == null) {
        break missingId;
      }

      id = R.id.tlbAbout;
      // The NavBar type comes from the design library. The lookup result is cast to it, so a view
      // with this ID of another class causes ClassCastException rather than a null result.
      NavBar tlbAbout = ViewBindings.findChildViewById(rootView, id);
      if (tlbAbout == null) {
        break missingId;
      }

      id = R.id.tvAboutAgreement;
      AppCompatTextView tvAboutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAgreement == null) {
        break missingId;
      }

      id = R.id.tvAboutAppName;
      AppCompatTextView tvAboutAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAppName == null) {
        break missingId;
      }

      id = R.id.tvAboutAppVer;
      AppCompatTextView tvAboutAppVer = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAppVer == null) {
        break missingId;
      }

      id = R.id.tvAboutCompany;
      AppCompatTextView tvAboutCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompany == null) {
        break missingId;
      }

      id = R.id.tvAboutPrivacyPolicy;
      AppCompatTextView tvAboutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRateApp;
      AppCompatTextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException after all eight children were found.
      return new FragmentAboutBinding((ConstraintLayout) rootView, ivAboutIcon, tlbAbout,
          tvAboutAgreement, tvAboutAppName, tvAboutAppVer, tvAboutCompany, tvAboutPrivacyPolicy,
          tvRateApp);
    }
    // Produces a name such as "ru.dortavo.smarthome:id/tvRateApp" in package:type/entry form, which
    // makes the failing view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are signalled as NullPointerException with the resolved resource name, so
    // callers cannot distinguish this failure by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
