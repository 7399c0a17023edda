/*
 * Binds a banner layout whose root is a Card holding an image and two text views. inflate creates
 * and optionally attaches the tree, then calls bind. bind checks the three IDs in order and throws
 * a NullPointerException naming the first one absent.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Card;
import ru.dortavo.smarthome.R;

public final class WidgetBannerBinding implements ViewBinding {
  /**
   * Root typed as the design library's Card; bind casts the view it receives to Card, so another
   * root type throws ClassCastException.
   */
  @NonNull
  private final Card rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvTitleTextView;

  private WidgetBannerBinding(@NonNull Card rootView, @NonNull ImageView ivBanner,
      @NonNull TextView tvCountdown, @NonNull TextView tvTitleTextView) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvCountdown = tvCountdown;
    this.tvTitleTextView = tvTitleTextView;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using the parent only for LayoutParams. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.widget_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the missing view's ID.
    missingId: {
      id = R.id.iv_banner;
      // Searches the root's descendants but not the root itself, and returns null when nothing
      // matches.
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The resource name keeps its mixed case; the ID constant must match the XML entry exactly.
      id = R.id.tv_titleTextView;
      TextView tvTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextView == null) {
        break missingId;
      }

      return new WidgetBannerBinding((Card) rootView, ivBanner, tvCountdown, tvTitleTextView);
    }
    // Gives the package:type/entry name of the missing ID, for example <package>:id/tv_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
