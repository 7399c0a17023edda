/*
 * Binds the fragment_dsr_hub_connection_type layout: a ConstraintLayout root, a NavBar, a title
 * text, and an image, a text and an area view for each of the two options, lan and wifi. Both
 * inflate overloads funnel into bind. bind looks up the eight ids in order and passes them to the
 * private constructor only when none is null. The binding stores references and nothing else; it
 * neither changes the views nor tracks them after binding.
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

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

/**
 * Instances are created only by bind, which makes the eight public views and the private root
 * non-null for the life of the object.
 */
public final class FragmentDsrHubConnectionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDsrConnectionTypeLan;

  @NonNull
  public final AppCompatImageView ivDsrConnectionTypeWifi;

  @NonNull
  public final NavBar nbDsrConnectionTypeToolbar;

  @NonNull
  public final AppCompatTextView tvDsrConnectionTypeLan;

  @NonNull
  public final AppCompatTextView tvDsrConnectionTypeTitle;

  @NonNull
  public final AppCompatTextView tvDsrConnectionTypeWifi;

  @NonNull
  public final View viewDsrConnectionTypeLanArea;

  @NonNull
  public final View viewDsrConnectionTypeWifiArea;

  /**
   * The parameter order must match the argument order at the single call in bind. Several
   * parameters share a type, so a swapped pair would still compile.
   */
  private FragmentDsrHubConnectionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDsrConnectionTypeLan,
      @NonNull AppCompatImageView ivDsrConnectionTypeWifi,
      @NonNull NavBar nbDsrConnectionTypeToolbar, @NonNull AppCompatTextView tvDsrConnectionTypeLan,
      @NonNull AppCompatTextView tvDsrConnectionTypeTitle,
      @NonNull AppCompatTextView tvDsrConnectionTypeWifi, @NonNull View viewDsrConnectionTypeLanArea,
      @NonNull View viewDsrConnectionTypeWifiArea) {
    this.rootView = rootView;
    this.ivDsrConnectionTypeLan = ivDsrConnectionTypeLan;
    this.ivDsrConnectionTypeWifi = ivDsrConnectionTypeWifi;
    this.nbDsrConnectionTypeToolbar = nbDsrConnectionTypeToolbar;
    this.tvDsrConnectionTypeLan = tvDsrConnectionTypeLan;
    this.tvDsrConnectionTypeTitle = tvDsrConnectionTypeTitle;
    this.tvDsrConnectionTypeWifi = tvDsrConnectionTypeWifi;
    this.viewDsrConnectionTypeLanArea = viewDsrConnectionTypeLanArea;
    this.viewDsrConnectionTypeWifiArea = viewDsrConnectionTypeWifiArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDsrHubConnectionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and its layout
    // parameters come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsrHubConnectionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the inflated root itself. With true it would return
    // the parent instead, and bind would look up ids under the wrong view.
    View root = inflater.inflate(R.layout.fragment_dsr_hub_connection_type, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsrHubConnectionTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Each step records the id before searching, so a null result leaves id pointing at the view
      // that was not found. The lan image comes first, so it is the one reported when several
      // views are absent.
      id = R.id.iv_dsr_connection_type_lan;
      AppCompatImageView ivDsrConnectionTypeLan = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrConnectionTypeLan == null) {
        break missingId;
      }

      id = R.id.iv_dsr_connection_type_wifi;
      AppCompatImageView ivDsrConnectionTypeWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrConnectionTypeWifi == null) {
        break missingId;
      }

      id = R.id.nb_dsr_connection_type_toolbar;
      NavBar nbDsrConnectionTypeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nbDsrConnectionTypeToolbar == null) {
        break missingId;
      }

      id = R.id.tv_dsr_connection_type_lan;
      AppCompatTextView tvDsrConnectionTypeLan = ViewBindings.findChildViewById(rootView, id);
      if (tvDsrConnectionTypeLan == null) {
        break missingId;
      }

      id = R.id.tv_dsr_connection_type_title;
      AppCompatTextView tvDsrConnectionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDsrConnectionTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_dsr_connection_type_wifi;
      AppCompatTextView tvDsrConnectionTypeWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvDsrConnectionTypeWifi == null) {
        break missingId;
      }

      id = R.id.view_dsr_connection_type_lan_area;
      View viewDsrConnectionTypeLanArea = ViewBindings.findChildViewById(rootView, id);
      if (viewDsrConnectionTypeLanArea == null) {
        break missingId;
      }

      id = R.id.view_dsr_connection_type_wifi_area;
      View viewDsrConnectionTypeWifiArea = ViewBindings.findChildViewById(rootView, id);
      if (viewDsrConnectionTypeWifiArea == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast then requires the root to be
      // a ConstraintLayout.
      return new FragmentDsrHubConnectionTypeBinding((ConstraintLayout) rootView, ivDsrConnectionTypeLan,
          ivDsrConnectionTypeWifi, nbDsrConnectionTypeToolbar, tvDsrConnectionTypeLan,
          tvDsrConnectionTypeTitle, tvDsrConnectionTypeWifi, viewDsrConnectionTypeLanArea,
          viewDsrConnectionTypeWifiArea);
    }
    // Converts the recorded int id into its resource name for the exception message. For example,
    // the message ends in id/view_dsr_connection_type_wifi_area when only the wifi area is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
