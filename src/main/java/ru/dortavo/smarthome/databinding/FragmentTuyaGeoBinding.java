/*
 * Binds a screen made of a scrollable content area with an icon, a gradient image, a title and a
 * text, plus a navigation bar and two buttons, btnManually and btnNext. inflate creates the tree
 * and bind resolves eight required children in order. The holder is built only when all eight
 * exist; otherwise bind throws a NullPointerException naming the first missing one.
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

public final class FragmentTuyaGeoBinding implements ViewBinding {
  /**
   * Root is a FrameLayout; bind's final cast throws ClassCastException if the layout root has
   * another type.
   */
  private final FrameLayout rootView;
  public final Button btnManually;
  public final Button btnNext;
  public final AppCompatImageView ivGradient;
  public final AppCompatImageView ivIcon;
  public final ScrollView svContent;
  public final NavBar toolbar;
  public final AppCompatTextView tvText;
  public final AppCompatTextView tvTitle;
  private FragmentTuyaGeoBinding(FrameLayout rootView,
      Button btnManually, Button btnNext,
      AppCompatImageView ivGradient,
      AppCompatImageView ivIcon, ScrollView svContent,
      NavBar toolbar, AppCompatTextView tvText,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnManually = btnManually;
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

  public static FragmentTuyaGeoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTuyaGeoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching, so the returned binding wraps the layout root; the parent, if
    // given, only supplies layout parameters, and attachToRoot with a null root fails at addView.
    View view = inflater.inflate(R.layout.fragment_tuya_geo, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static FragmentTuyaGeoBinding bind(View view) {
    // id is advanced before each lookup so the exception names the missing view; btn_manually is
    // checked first, so its absence is reported ahead of any other.
    int id = R.id.btn_manually;
    Button btnManually = (Button) ViewBindings.findChildViewById(view, R.id.btn_manually);
    if (btnManually != null) {
      id = R.id.btn_next;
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
              // The toolbar is cast to NavBar, so a view that has this id but another widget type
              // throws ClassCastException instead of the missing-view error.
              id = R.id.toolbar;
              NavBar toolbar = (NavBar) ViewBindings.findChildViewById(view, R.id.toolbar);
              if (toolbar != null) {
                id = R.id.tv_text;
                AppCompatTextView tvText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_text);
                if (tvText != null) {
                  id = R.id.tv_title;
                  AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                  if (tvTitle != null) {
                    return new FragmentTuyaGeoBinding((FrameLayout) view, btnManually, btnNext, ivGradient,
                        ivIcon, svContent, toolbar, tvText, tvTitle);
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, with every view present except tv_title, id is R.id.tv_title here, and
    // getResourceName gives its package-qualified name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
