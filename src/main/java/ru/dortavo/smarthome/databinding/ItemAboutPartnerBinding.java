/*
 * Binds the item_about_partner layout, a LinearLayout root with two TextViews, to typed fields.
 * inflate passes the layout root to bind. bind looks up tv_about_partner_id and then
 * tv_about_partner_text, and builds the binding only when both are found.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ItemAboutPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAboutPartnerId;

  @NonNull
  public final TextView tvAboutPartnerText;

  /**
   * Private, so the only way to get an instance is through bind with both child views already
   * resolved.
   */
  private ItemAboutPartnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAboutPartnerId, @NonNull TextView tvAboutPartnerText) {
    this.rootView = rootView;
    this.tvAboutPartnerId = tvAboutPartnerId;
    this.tvAboutPartnerText = tvAboutPartnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps inflate returning the layout root; parent, when given, only supplies layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.item_about_partner, parent, false);
    // A true attachToRoot with a null parent fails at addView, so callers must pass both or
    // neither.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutPartnerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      // tv_about_partner_id is looked up first, so if both views are missing the exception names
      // it.
      id = R.id.tv_about_partner_id;
      TextView tvAboutPartnerId = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPartnerId == null) {
        break missingId;
      }

      id = R.id.tv_about_partner_text;
      TextView tvAboutPartnerText = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPartnerText == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if rootView is a view of another type.
      return new ItemAboutPartnerBinding((LinearLayout) rootView, tvAboutPartnerId,
          tvAboutPartnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException that names the missing id, never as a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
