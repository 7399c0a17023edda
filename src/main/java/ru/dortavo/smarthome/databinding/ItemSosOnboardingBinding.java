/*
 * Binds the item_sos_onboarding layout, a LinearLayout root with three required TextViews for a
 * number, a title and a subtitle. Both inflate overloads end in bind, which finds each TextView
 * among the root's descendants in a fixed order. bind aborts on the first one missing, so a
 * returned binding never holds a null field.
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

public final class ItemSosOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSosOnboardingNumber;

  @NonNull
  public final TextView tvItemSosOnboardingSubtitle;

  @NonNull
  public final TextView tvItemSosOnboardingTitle;

  private ItemSosOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSosOnboardingNumber,
      @NonNull TextView tvItemSosOnboardingSubtitle, @NonNull TextView tvItemSosOnboardingTitle) {
    this.rootView = rootView;
    this.tvItemSosOnboardingNumber = tvItemSosOnboardingNumber;
    this.tvItemSosOnboardingSubtitle = tvItemSosOnboardingSubtitle;
    this.tvItemSosOnboardingTitle = tvItemSosOnboardingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes inflate return the LinearLayout itself. When attachToParent is
    // true the layout is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_sos_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run number, subtitle, title, and id is overwritten before each, so after a break it
    // names the first absent view. With number present and subtitle missing, the error carries the
    // resource name of tv_item_sos_onboarding_subtitle.
    missingId: {
      id = R.id.tv_item_sos_onboarding_number;
      TextView tvItemSosOnboardingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSosOnboardingNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_sos_onboarding_subtitle;
      TextView tvItemSosOnboardingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSosOnboardingSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_sos_onboarding_title;
      TextView tvItemSosOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSosOnboardingTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all three lookups succeed.
      return new ItemSosOnboardingBinding((LinearLayout) rootView, tvItemSosOnboardingNumber,
          tvItemSosOnboardingSubtitle, tvItemSosOnboardingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
