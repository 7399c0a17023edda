/*
 * Inflates or wraps the mode selection layout and keeps typed references to its blur background,
 * close button, vertical mode switcher and two text views. It also exposes the root FrameLayout a
 * second time as selectModeBackground. inflate leads to bind, which finds five children by id in a
 * fixed order. bind takes the background straight from the root and either returns the binding or
 * throws, naming the first missing id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;
import ru.telvolin.design.blur.BlurView;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcher;

public final class FragmentSelectModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blurSelectModeBackground;

  @NonNull
  public final IconButton btnSelectModeClose;

  @NonNull
  public final AnimatedVerticalSwitcher modeSelectorSwitcher;

  /**
   * Holds the same object as rootView, so changes made through this field and through getRoot
   * affect one view.
   */
  @NonNull
  public final FrameLayout selectModeBackground;

  @NonNull
  public final TextView tvSelectModeSubtitle;

  @NonNull
  public final TextView tvSelectModeTitle;

  private FragmentSelectModeBinding(@NonNull FrameLayout rootView,
      @NonNull BlurView blurSelectModeBackground, @NonNull IconButton btnSelectModeClose,
      @NonNull AnimatedVerticalSwitcher modeSelectorSwitcher,
      @NonNull FrameLayout selectModeBackground, @NonNull TextView tvSelectModeSubtitle,
      @NonNull TextView tvSelectModeTitle) {
    this.rootView = rootView;
    this.blurSelectModeBackground = blurSelectModeBackground;
    this.btnSelectModeClose = btnSelectModeClose;
    this.modeSelectorSwitcher = modeSelectorSwitcher;
    this.selectModeBackground = selectModeBackground;
    this.tvSelectModeSubtitle = tvSelectModeSubtitle;
    this.tvSelectModeTitle = tvSelectModeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind casts and
    // searches. Adding it to parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectModeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first missing view, and the order fixes which id is reported when
      // several are absent.
      id = R.id.blur_select_mode_background;
      BlurView blurSelectModeBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurSelectModeBackground == null) {
        break missingId;
      }

      id = R.id.btn_select_mode_close;
      IconButton btnSelectModeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectModeClose == null) {
        break missingId;
      }

      id = R.id.mode_selector_switcher;
      // AnimatedVerticalSwitcher is a type from this app's UI kit; the lookup only checks that a
      // view with this id exists.
      AnimatedVerticalSwitcher modeSelectorSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectorSwitcher == null) {
        break missingId;
      }

      // The root itself serves as selectModeBackground. findChildViewById searches only the views
      // below rootView, so the root's own id could not be found that way. This step cannot fail
      // and leaves id unchanged.
      FrameLayout selectModeBackground = (FrameLayout) rootView;

      id = R.id.tv_select_mode_subtitle;
      TextView tvSelectModeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectModeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_select_mode_title;
      TextView tvSelectModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectModeTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and the same cast above already relies on this.
      return new FragmentSelectModeBinding((FrameLayout) rootView, blurSelectModeBackground,
          btnSelectModeClose, modeSelectorSwitcher, selectModeBackground, tvSelectModeSubtitle,
          tvSelectModeTitle);
    }
    // id still holds the failed lookup, turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
