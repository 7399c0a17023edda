/*
 * Binds the fragment_dsr_hub_connect layout: a FrameLayout root and nine child views, including an
 * EmptyScreen, a NavBar, a ScrollView and two text views. Control runs from either inflate
 * overload into bind, and bind is the only caller of the private constructor, so every instance
 * carries all nine views. Lookups happen once, at bind time; later reads of the fields are neither
 * repeated lookups nor re-checked. A missing view makes bind throw a NullPointerException carrying
 * the resource name of that view's id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentDsrHubConnectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyScreen esDsrHubConnectSomethingWrong;

  @NonNull
  public final AppCompatImageView ivDsrHubConnectGradient;

  @NonNull
  public final AppCompatImageView ivDsrHubConnectIcon;

  @NonNull
  public final AppCompatImageView ivDsrHubConnectIconBackgroundLight;

  @NonNull
  public final NavBar nbDsrHubConnectToolbar;

  @NonNull
  public final ScrollView svDsrHubConnectContent;

  @NonNull
  public final AppCompatTextView tvDsrHubConnectTimer;

  @NonNull
  public final AppCompatTextView tvDsrHubConnectTitle;

  @NonNull
  public final View viewDsrHubConnectIconArea;

  private FragmentDsrHubConnectBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyScreen esDsrHubConnectSomethingWrong,
      @NonNull AppCompatImageView ivDsrHubConnectGradient,
      @NonNull AppCompatImageView ivDsrHubConnectIcon,
      @NonNull AppCompatImageView ivDsrHubConnectIconBackgroundLight,
      @NonNull NavBar nbDsrHubConnectToolbar, @NonNull ScrollView svDsrHubConnectContent,
      @NonNull AppCompatTextView tvDsrHubConnectTimer, @NonNull AppCompatTextView tvDsrHubConnectTitle,
      @NonNull View viewDsrHubConnectIconArea) {
    this.rootView = rootView;
    this.esDsrHubConnectSomethingWrong = esDsrHubConnectSomethingWrong;
    this.ivDsrHubConnectGradient = ivDsrHubConnectGradient;
    this.ivDsrHubConnectIcon = ivDsrHubConnectIcon;
    this.ivDsrHubConnectIconBackgroundLight = ivDsrHubConnectIconBackgroundLight;
    this.nbDsrHubConnectToolbar = nbDsrHubConnectToolbar;
    this.svDsrHubConnectContent = svDsrHubConnectContent;
    this.tvDsrHubConnectTimer = tvDsrHubConnectTimer;
    this.tvDsrHubConnectTitle = tvDsrHubConnectTitle;
    this.viewDsrHubConnectIconArea = viewDsrHubConnectIconArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDsrHubConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so no layout
    // parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsrHubConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's root rather than the
    // parent. When attaching is requested, addView does it below, and bind then receives that same
    // root.
    View root = inflater.inflate(R.layout.fragment_dsr_hub_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsrHubConnectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Ids are checked in this order. For a tree lacking both the timer and the title text, the
      // message names tv_dsr_hub_connect_timer, the earlier of the two.
      id = R.id.es_dsr_hub_connect_something_wrong;
      EmptyScreen esDsrHubConnectSomethingWrong = ViewBindings.findChildViewById(rootView, id);
      if (esDsrHubConnectSomethingWrong == null) {
        break missingId;
      }

      id = R.id.iv_dsr_hub_connect_gradient;
      AppCompatImageView ivDsrHubConnectGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrHubConnectGradient == null) {
        break missingId;
      }

      id = R.id.iv_dsr_hub_connect_icon;
      AppCompatImageView ivDsrHubConnectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrHubConnectIcon == null) {
        break missingId;
      }

      id = R.id.iv_dsr_hub_connect_icon_background_light;
      AppCompatImageView ivDsrHubConnectIconBackgroundLight = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrHubConnectIconBackgroundLight == null) {
        break missingId;
      }

      id = R.id.nb_dsr_hub_connect_toolbar;
      NavBar nbDsrHubConnectToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nbDsrHubConnectToolbar == null) {
        break missingId;
      }

      id = R.id.sv_dsr_hub_connect_content;
      ScrollView svDsrHubConnectContent = ViewBindings.findChildViewById(rootView, id);
      if (svDsrHubConnectContent == null) {
        break missingId;
      }

      id = R.id.tv_dsr_hub_connect_timer;
      AppCompatTextView tvDsrHubConnectTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDsrHubConnectTimer == null) {
        break missingId;
      }

      id = R.id.tv_dsr_hub_connect_title;
      AppCompatTextView tvDsrHubConnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDsrHubConnectTitle == null) {
        break missingId;
      }

      id = R.id.view_dsr_hub_connect_icon_area;
      View viewDsrHubConnectIconArea = ViewBindings.findChildViewById(rootView, id);
      if (viewDsrHubConnectIconArea == null) {
        break missingId;
      }

      return new FragmentDsrHubConnectBinding((FrameLayout) rootView,
          esDsrHubConnectSomethingWrong, ivDsrHubConnectGradient, ivDsrHubConnectIcon,
          ivDsrHubConnectIconBackgroundLight, nbDsrHubConnectToolbar, svDsrHubConnectContent,
          tvDsrHubConnectTimer, tvDsrHubConnectTitle, viewDsrHubConnectIconArea);
    }
    // getResourceName maps the int id to package:type/entry form, and the fixed prefix is joined
    // to it. For example, the message ends in id/view_dsr_hub_connect_icon_area when only the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
