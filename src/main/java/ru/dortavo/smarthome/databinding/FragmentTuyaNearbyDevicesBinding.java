/*
 * Binds a screen made of a scrollable content area with an icon, a gradient image, a title and a
 * text, plus a navigation bar and a single next button. inflate builds the tree and bind checks
 * seven required children in order. The holder is returned only when every one is found; otherwise
 * bind throws a NullPointerException that names the first missing id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentTuyaNearbyDevicesBinding implements ViewBinding {
  /**
   * Private root reached through getRoot; it is the bound view cast to FrameLayout.
   */
  private final FrameLayout rootView;
  public final Button btnNext;
  public final AppCompatImageView ivGradient;
  public final AppCompatImageView ivIcon;
  public final ScrollView svContent;
  public final NavBar toolbar;
  public final AppCompatTextView tvText;
  public final AppCompatTextView tvTitle;
  private FragmentTuyaNearbyDevicesBinding(FrameLayout rootView,
      Button btnNext,
      AppCompatImageView ivGradient,
      AppCompatImageView ivIcon, ScrollView svContent,
      NavBar toolbar, AppCompatTextView tvText,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivGradient = ivGradient;
    this.ivIcon = ivIcon;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentTuyaNearbyDevicesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root may be null only when attachToRoot is false; otherwise addView throws
   * NullPointerException.
   */
  public static FragmentTuyaNearbyDevicesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot is never passed to the inflater, which keeps the returned view the layout root
    // rather than the parent.
    View view = inflater.inflate(R.layout.fragment_tuya_nearby_devices, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static FragmentTuyaNearbyDevicesBinding bind(View view) {
    // Ids such as btn_next and tv_title share their names with other layouts, but each lookup
    // searches only under this view, so they resolve to this screen's widgets.
    int id = R.id.btn_next;
    Button btnNext = (Button) ViewBindings.findChildViewById(view, R.id.btn_next);
    if (btnNext != null) {
      id = R.id.iv_gradient;
      AppCompatImageView ivGradient = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_gradient);
      if (ivGradient != null) {
        id = R.id.iv_icon;
        AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (ivIcon != null) {
          id = R.id.sv_content;
          ScrollView svContent = (ScrollView) ViewBindings.findChildViewById(view, R.id.sv_content);
          if (svContent != null) {
            id = R.id.toolbar;
            NavBar toolbar = (NavBar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
              id = R.id.tv_text;
              AppCompatTextView tvText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_text);
              if (tvText != null) {
                id = R.id.tv_title;
                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                  return new FragmentTuyaNearbyDevicesBinding((FrameLayout) view, btnNext, ivGradient,
                      ivIcon, svContent, toolbar, tvText, tvTitle);
                }
              }
            }
          }
        }
      }
    }
    // Example: if btn_next is absent, the first check fails, id is still R.id.btn_next, and no
    // other lookup runs.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
