/*
 * Binds the fragment_dsr_hub layout: a ConstraintLayout root plus seven child views, including an
 * EmptyScreen, four image views, a NavBar and a status text view. Each inflate overload inflates
 * the layout and passes the result to bind. bind looks up the seven ids in turn and either builds
 * the binding with all of them or throws on the first one that is absent. The fields are final and
 * set once, so the binding holds no mutable state.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

/**
 * Only bind can create instances, so a constructed binding has all seven views non-null.
 */
public final class FragmentDsrHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen esDsrHubSomethingWrong;

  @NonNull
  public final AppCompatImageView ivDsrHubBackgroundLight;

  @NonNull
  public final AppCompatImageView ivDsrHubImage;

  @NonNull
  public final AppCompatImageView ivDsrHubInfo;

  @NonNull
  public final AppCompatImageView ivDsrHubWifiOff;

  @NonNull
  public final NavBar nbDsrHubToolbar;

  @NonNull
  public final AppCompatTextView tvDsrHubStatus;

  private FragmentDsrHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen esDsrHubSomethingWrong,
      @NonNull AppCompatImageView ivDsrHubBackgroundLight,
      @NonNull AppCompatImageView ivDsrHubImage, @NonNull AppCompatImageView ivDsrHubInfo,
      @NonNull AppCompatImageView ivDsrHubWifiOff, @NonNull NavBar nbDsrHubToolbar,
      @NonNull AppCompatTextView tvDsrHubStatus) {
    this.rootView = rootView;
    this.esDsrHubSomethingWrong = esDsrHubSomethingWrong;
    this.ivDsrHubBackgroundLight = ivDsrHubBackgroundLight;
    this.ivDsrHubImage = ivDsrHubImage;
    this.ivDsrHubInfo = ivDsrHubInfo;
    this.ivDsrHubWifiOff = ivDsrHubWifiOff;
    this.nbDsrHubToolbar = nbDsrHubToolbar;
    this.tvDsrHubStatus = tvDsrHubStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDsrHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsrHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the layout's own root rather than the
    // parent, which is what bind expects. When a parent is given, it still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_dsr_hub, parent, false);
    // A true flag with a null parent fails inside addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsrHubBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Lookup order decides which id the error names. If both the EmptyScreen and the status text
      // were absent, only es_dsr_hub_something_wrong would be reported.
      id = R.id.es_dsr_hub_something_wrong;
      EmptyScreen esDsrHubSomethingWrong = ViewBindings.findChildViewById(rootView, id);
      if (esDsrHubSomethingWrong == null) {
        break missingId;
      }

      id = R.id.iv_dsr_hub_background_light;
      AppCompatImageView ivDsrHubBackgroundLight = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrHubBackgroundLight == null) {
        break missingId;
      }

      id = R.id.iv_dsr_hub_image;
      AppCompatImageView ivDsrHubImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrHubImage == null) {
        break missingId;
      }

      id = R.id.iv_dsr_hub_info;
      AppCompatImageView ivDsrHubInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrHubInfo == null) {
        break missingId;
      }

      id = R.id.iv_dsr_hub_wifi_off;
      AppCompatImageView ivDsrHubWifiOff = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrHubWifiOff == null) {
        break missingId;
      }

      id = R.id.nb_dsr_hub_toolbar;
      NavBar nbDsrHubToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nbDsrHubToolbar == null) {
        break missingId;
      }

      id = R.id.tv_dsr_hub_status;
      AppCompatTextView tvDsrHubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDsrHubStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it runs only after all seven
      // lookups have succeeded.
      return new FragmentDsrHubBinding((ConstraintLayout) rootView, esDsrHubSomethingWrong,
          ivDsrHubBackgroundLight, ivDsrHubImage, ivDsrHubInfo, ivDsrHubWifiOff, nbDsrHubToolbar,
          tvDsrHubStatus);
    }
    // id holds the value assigned just before the failed lookup, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
