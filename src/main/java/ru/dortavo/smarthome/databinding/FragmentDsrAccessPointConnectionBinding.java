/*
 * Holds typed references to the root FrameLayout and ten named child views of the
 * fragment_dsr_access_point_connection layout, so callers reach them without repeated lookups.
 * Both inflate overloads end in bind, the one place where views are located. It looks up each id
 * in a fixed order and stops at the first one that is absent. When every view is found, bind
 * passes them all to the private constructor, so an instance exists only when all ten were
 * present; otherwise bind throws a NullPointerException naming the missing id.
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

import ru.telvolin.design.Button;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field is final
 * and set once, so a binding keeps the views it found at bind time and does not follow later
 * changes to the tree.
 */
public final class FragmentDsrAccessPointConnectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDsrAccessPointConnectionPrimary;

  @NonNull
  public final AppCompatImageView ivDsrAccessPointConnectionGradient;

  @NonNull
  public final AppCompatImageView ivDsrAccessPointConnectionIcon;

  @NonNull
  public final AppCompatImageView ivDsrAccessPointConnectionIconBackgroundLight;

  @NonNull
  public final NavBar nbDsrAccessPointConnectionToolbar;

  @NonNull
  public final FrameLayout pbDsrAccessPointConnection;

  @NonNull
  public final ScrollView svDsrAccessPointConnectionContent;

  @NonNull
  public final AppCompatTextView tvDsrAccessPointConnectionText;

  @NonNull
  public final AppCompatTextView tvDsrAccessPointConnectionTitle;

  @NonNull
  public final View viewDsrAccessPointConnectionIconArea;

  private FragmentDsrAccessPointConnectionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnDsrAccessPointConnectionPrimary,
      @NonNull AppCompatImageView ivDsrAccessPointConnectionGradient,
      @NonNull AppCompatImageView ivDsrAccessPointConnectionIcon,
      @NonNull AppCompatImageView ivDsrAccessPointConnectionIconBackgroundLight,
      @NonNull NavBar nbDsrAccessPointConnectionToolbar, @NonNull FrameLayout pbDsrAccessPointConnection,
      @NonNull ScrollView svDsrAccessPointConnectionContent,
      @NonNull AppCompatTextView tvDsrAccessPointConnectionText,
      @NonNull AppCompatTextView tvDsrAccessPointConnectionTitle,
      @NonNull View viewDsrAccessPointConnectionIconArea) {
    this.rootView = rootView;
    this.btnDsrAccessPointConnectionPrimary = btnDsrAccessPointConnectionPrimary;
    this.ivDsrAccessPointConnectionGradient = ivDsrAccessPointConnectionGradient;
    this.ivDsrAccessPointConnectionIcon = ivDsrAccessPointConnectionIcon;
    this.ivDsrAccessPointConnectionIconBackgroundLight = ivDsrAccessPointConnectionIconBackgroundLight;
    this.nbDsrAccessPointConnectionToolbar = nbDsrAccessPointConnectionToolbar;
    this.pbDsrAccessPointConnection = pbDsrAccessPointConnection;
    this.svDsrAccessPointConnectionContent = svDsrAccessPointConnectionContent;
    this.tvDsrAccessPointConnectionText = tvDsrAccessPointConnectionText;
    this.tvDsrAccessPointConnectionTitle = tvDsrAccessPointConnectionTitle;
    this.viewDsrAccessPointConnectionIconArea = viewDsrAccessPointConnectionIconArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the root's layout parameters are not derived
   * from any container.
   */
  @NonNull
  public static FragmentDsrAccessPointConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsrAccessPointConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot is false, so the inflater returns the inflated root rather than the parent, and
    // that same View is what bind receives in both cases.
    View root = inflater.inflate(R.layout.fragment_dsr_access_point_connection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of this layout. The cast in the return statement runs
   * only after all ten lookups succeed, so a missing view is reported before a wrong root type
   * could surface as a ClassCastException.
   */
  @NonNull
  public static FragmentDsrAccessPointConnectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and breaks out, id still holds
      // the resource that was not found. With several views absent, only the first in this order
      // is reported, starting here with the button.
      id = R.id.btn_dsr_access_point_connection_primary;
      Button btnDsrAccessPointConnectionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnDsrAccessPointConnectionPrimary == null) {
        break missingId;
      }

      id = R.id.iv_dsr_access_point_connection_gradient;
      AppCompatImageView ivDsrAccessPointConnectionGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrAccessPointConnectionGradient == null) {
        break missingId;
      }

      id = R.id.iv_dsr_access_point_connection_icon;
      AppCompatImageView ivDsrAccessPointConnectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrAccessPointConnectionIcon == null) {
        break missingId;
      }

      id = R.id.iv_dsr_access_point_connection_icon_background_light;
      AppCompatImageView ivDsrAccessPointConnectionIconBackgroundLight = ViewBindings.findChildViewById(rootView, id);
      if (ivDsrAccessPointConnectionIconBackgroundLight == null) {
        break missingId;
      }

      id = R.id.nb_dsr_access_point_connection_toolbar;
      NavBar nbDsrAccessPointConnectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nbDsrAccessPointConnectionToolbar == null) {
        break missingId;
      }

      id = R.id.pb_dsr_access_point_connection;
      FrameLayout pbDsrAccessPointConnection = ViewBindings.findChildViewById(rootView, id);
      if (pbDsrAccessPointConnection == null) {
        break missingId;
      }

      id = R.id.sv_dsr_access_point_connection_content;
      ScrollView svDsrAccessPointConnectionContent = ViewBindings.findChildViewById(rootView, id);
      if (svDsrAccessPointConnectionContent == null) {
        break missingId;
      }

      id = R.id.tv_dsr_access_point_connection_text;
      AppCompatTextView tvDsrAccessPointConnectionText = ViewBindings.findChildViewById(rootView, id);
      if (tvDsrAccessPointConnectionText == null) {
        break missingId;
      }

      id = R.id.tv_dsr_access_point_connection_title;
      AppCompatTextView tvDsrAccessPointConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDsrAccessPointConnectionTitle == null) {
        break missingId;
      }

      id = R.id.view_dsr_access_point_connection_icon_area;
      View viewDsrAccessPointConnectionIconArea = ViewBindings.findChildViewById(rootView, id);
      if (viewDsrAccessPointConnectionIconArea == null) {
        break missingId;
      }

      return new FragmentDsrAccessPointConnectionBinding((FrameLayout) rootView,
          btnDsrAccessPointConnectionPrimary, ivDsrAccessPointConnectionGradient,
          ivDsrAccessPointConnectionIcon, ivDsrAccessPointConnectionIconBackgroundLight,
          nbDsrAccessPointConnectionToolbar, pbDsrAccessPointConnection, svDsrAccessPointConnectionContent,
          tvDsrAccessPointConnectionText, tvDsrAccessPointConnectionTitle,
          viewDsrAccessPointConnectionIconArea);
    }
    // The label and this String share the name missingId, which Java allows because labels have
    // their own namespace. getResourceName gives the package:type/entry form, so a missing button
    // yields a message ending in id/btn_dsr_access_point_connection_primary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
