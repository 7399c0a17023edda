/*
 * Wraps the item_security_settings_section_header layout. It either inflates the layout or takes
 * an already inflated view, then finds five child views by id and keeps them, with the
 * ConstraintLayout root, in final fields. Both inflate overloads end in bind, which checks the ids
 * in a fixed order and throws on the first one it cannot find, so a returned object always has
 * every field set.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ItemSecuritySettingsSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public typed field; bind passes the one cast view for
   * both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView securitySettingsSectionAdd;

  @NonNull
  public final TextView securitySettingsSectionTitle;

  @NonNull
  public final Group widget;

  @NonNull
  public final ImageView widgetIcon;

  @NonNull
  public final ImageView widgetLayer;

  private ItemSecuritySettingsSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView securitySettingsSectionAdd,
      @NonNull TextView securitySettingsSectionTitle, @NonNull Group widget,
      @NonNull ImageView widgetIcon, @NonNull ImageView widgetLayer) {
    this.rootView = rootView;
    this.root = root;
    this.securitySettingsSectionAdd = securitySettingsSectionAdd;
    this.securitySettingsSectionTitle = securitySettingsSectionTitle;
    this.widget = widget;
    this.widgetIcon = widgetIcon;
    this.widgetLayer = widgetLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecuritySettingsSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecuritySettingsSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than parent, while parent still supplies layout params. Attaching is done below by hand, and
    // passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_security_settings_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecuritySettingsSectionHeaderBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root is not a ConstraintLayout, before any id
    // lookup runs.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    // id always holds the last id tried, so a break lands at the throw with the id that failed.
    // For example, if add and title are found but widget is absent, the message names R.id.widget
    // and the icon and layer are never looked up.
    missingId: {
      id = R.id.security_settings_section_add;
      ImageView securitySettingsSectionAdd = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingsSectionAdd == null) {
        break missingId;
      }

      id = R.id.security_settings_section_title;
      TextView securitySettingsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingsSectionTitle == null) {
        break missingId;
      }

      id = R.id.widget;
      Group widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      id = R.id.widget_icon;
      ImageView widgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetIcon == null) {
        break missingId;
      }

      id = R.id.widget_layer;
      ImageView widgetLayer = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayer == null) {
        break missingId;
      }

      return new ItemSecuritySettingsSectionHeaderBinding((ConstraintLayout) rootView, root,
          securitySettingsSectionAdd, securitySettingsSectionTitle, widget, widgetIcon,
          widgetLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
