/*
 * Binds the item_security_dashboard_record_item layout, one row of a security record list, to
 * eight typed children. Four are ImageViews: the divider, the event icon, the event background and
 * the new-event indicator. The other four are TextViews for description, header, room and time.
 * inflate builds the row and passes it to bind, which resolves every child by id under the
 * ConstraintLayout root and throws if any is missing. As a result, a returned binding has all
 * eight fields set, and callers fill the row by writing to these fields directly.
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

import ru.dortavo.smarthome.R;

public final class ItemSecurityDashboardRecordItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, and getRoot returns it with that type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSecurityRecordDescriptionDivider;

  @NonNull
  public final ImageView ivSecurityRecordEvent;

  @NonNull
  public final ImageView ivSecurityRecordEventBackground;

  @NonNull
  public final ImageView ivSecurityRecordNewEventIndicator;

  @NonNull
  public final TextView tvSecurityRecordDescription;

  @NonNull
  public final TextView tvSecurityRecordHeader;

  @NonNull
  public final TextView tvSecurityRecordRoom;

  @NonNull
  public final TextView tvSecurityRecordTime;

  /**
   * Private, so instances come only from bind, which passes only views it has found and checked
   * for null.
   */
  private ItemSecurityDashboardRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSecurityRecordDescriptionDivider,
      @NonNull ImageView ivSecurityRecordEvent,
      @NonNull ImageView ivSecurityRecordEventBackground,
      @NonNull ImageView ivSecurityRecordNewEventIndicator,
      @NonNull TextView tvSecurityRecordDescription, @NonNull TextView tvSecurityRecordHeader,
      @NonNull TextView tvSecurityRecordRoom, @NonNull TextView tvSecurityRecordTime) {
    this.rootView = rootView;
    this.ivSecurityRecordDescriptionDivider = ivSecurityRecordDescriptionDivider;
    this.ivSecurityRecordEvent = ivSecurityRecordEvent;
    this.ivSecurityRecordEventBackground = ivSecurityRecordEventBackground;
    this.ivSecurityRecordNewEventIndicator = ivSecurityRecordNewEventIndicator;
    this.tvSecurityRecordDescription = tvSecurityRecordDescription;
    this.tvSecurityRecordHeader = tvSecurityRecordHeader;
    this.tvSecurityRecordRoom = tvSecurityRecordRoom;
    this.tvSecurityRecordTime = tvSecurityRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityDashboardRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecurityDashboardRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToRoot false keeps root as the row
    // itself. With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_security_dashboard_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecurityDashboardRecordItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Children are checked in declaration order, images first and then texts. The first absent
      // view ends the block, so only that one is reported even if later ones are missing too.
      id = R.id.iv_security_record_description_divider;
      // A view of the wrong class under this id fails here with ClassCastException, before the
      // null check is reached.
      ImageView ivSecurityRecordDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityRecordDescriptionDivider == null) {
        break missingId;
      }

      id = R.id.iv_security_record_event;
      ImageView ivSecurityRecordEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityRecordEvent == null) {
        break missingId;
      }

      id = R.id.iv_security_record_event_background;
      ImageView ivSecurityRecordEventBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityRecordEventBackground == null) {
        break missingId;
      }

      id = R.id.iv_security_record_new_event_indicator;
      ImageView ivSecurityRecordNewEventIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityRecordNewEventIndicator == null) {
        break missingId;
      }

      id = R.id.tv_security_record_description;
      TextView tvSecurityRecordDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityRecordDescription == null) {
        break missingId;
      }

      id = R.id.tv_security_record_header;
      TextView tvSecurityRecordHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityRecordHeader == null) {
        break missingId;
      }

      id = R.id.tv_security_record_room;
      TextView tvSecurityRecordRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityRecordRoom == null) {
        break missingId;
      }

      id = R.id.tv_security_record_time;
      TextView tvSecurityRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityRecordTime == null) {
        break missingId;
      }

      // The eight views go to the constructor in the order of its parameters. Swapping two views
      // of the same type would still compile but would bind the wrong views.
      return new ItemSecurityDashboardRecordItemBinding((ConstraintLayout) rootView,
          ivSecurityRecordDescriptionDivider, ivSecurityRecordEvent,
          ivSecurityRecordEventBackground, ivSecurityRecordNewEventIndicator,
          tvSecurityRecordDescription, tvSecurityRecordHeader, tvSecurityRecordRoom,
          tvSecurityRecordTime);
    }
    // For example, a layout without tv_security_record_time reaches this line with id set to that
    // resource, and the message ends with package:id/tv_security_record_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
