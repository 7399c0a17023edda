/*
 * Binds the feature-toggles screen layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up the banner, empty screen,
 * nav bar, progress bar and list by id and stores them in final fields. The lookups run in a fixed
 * order, and the first absent view stops binding with an exception, so a finished object holds all
 * five views. Instances can be created only through inflate or bind.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Banner;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentFeatureTogglesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerFeatureToggles;

  @NonNull
  public final EmptyScreen esFeatureToggles;

  @NonNull
  public final NavBar nbFeatureToggles;

  @NonNull
  public final ProgressBar pbFeatureToggles;

  @NonNull
  public final RecyclerView rvFeatureToggles;

  private FragmentFeatureTogglesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerFeatureToggles, @NonNull EmptyScreen esFeatureToggles,
      @NonNull NavBar nbFeatureToggles, @NonNull ProgressBar pbFeatureToggles,
      @NonNull RecyclerView rvFeatureToggles) {
    this.rootView = rootView;
    this.bannerFeatureToggles = bannerFeatureToggles;
    this.esFeatureToggles = esFeatureToggles;
    this.nbFeatureToggles = nbFeatureToggles;
    this.pbFeatureToggles = pbFeatureToggles;
    this.rvFeatureToggles = rvFeatureToggles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureTogglesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and leaves it detached, so the
    // caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureTogglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters. Attachment stays
    // false here and is done by hand below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_feature_toggles, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureTogglesBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so a break leaves id naming exactly the view that
    // was not found.
    missingId: {
      id = R.id.banner_feature_toggles;
      Banner bannerFeatureToggles = ViewBindings.findChildViewById(rootView, id);
      if (bannerFeatureToggles == null) {
        break missingId;
      }

      id = R.id.es_feature_toggles;
      EmptyScreen esFeatureToggles = ViewBindings.findChildViewById(rootView, id);
      if (esFeatureToggles == null) {
        break missingId;
      }

      id = R.id.nb_feature_toggles;
      NavBar nbFeatureToggles = ViewBindings.findChildViewById(rootView, id);
      if (nbFeatureToggles == null) {
        break missingId;
      }

      id = R.id.pb_feature_toggles;
      ProgressBar pbFeatureToggles = ViewBindings.findChildViewById(rootView, id);
      if (pbFeatureToggles == null) {
        break missingId;
      }

      id = R.id.rv_feature_toggles;
      RecyclerView rvFeatureToggles = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureToggles == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFeatureTogglesBinding((ConstraintLayout) rootView, bannerFeatureToggles,
          esFeatureToggles, nbFeatureToggles, pbFeatureToggles, rvFeatureToggles);
    }
    // This is reached only through a break. If the banner is found but the empty screen is not, id
    // is R.id.es_feature_toggles and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
