/*
 * Binds the camera settings Wi-Fi list layout, whose root is a LinearLayout, to typed references
 * for ten child views. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root to bind directly. bind looks up each
 * required child in a fixed order and throws on the first absent one, so a returned binding holds
 * only non-null references.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.telvolin.design.SecondaryTitle;
import ru.telvolin.design.cells.MTSCellRightIcon;
import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.widgets.primarytitleview.PrimaryTitleView;

public final class FragmentCameraSettingsWifiListBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; every child field below is found by
   * searching beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTSCellRightIcon btWifiListCurrentNetwork;

  @NonNull
  public final EmptyScreen errorLayoutWifiList;

  @NonNull
  public final NestedScrollView nsvWifiList;

  @NonNull
  public final ProgressBar pbWifiList;

  @NonNull
  public final SwipeRefreshLayout ptrWifiList;

  @NonNull
  public final RecyclerView rvWifiListContent;

  @NonNull
  public final NavBar tbWifiList;

  @NonNull
  public final SecondaryTitle tvWifiListAvailableNetwork;

  @NonNull
  public final SecondaryTitle tvWifiListCurrentNetwork;

  @NonNull
  public final PrimaryTitleView tvWifiListTitle;

  private FragmentCameraSettingsWifiListBinding(@NonNull LinearLayout rootView,
      @NonNull MTSCellRightIcon btWifiListCurrentNetwork,
      @NonNull EmptyScreen errorLayoutWifiList, @NonNull NestedScrollView nsvWifiList,
      @NonNull ProgressBar pbWifiList, @NonNull SwipeRefreshLayout ptrWifiList,
      @NonNull RecyclerView rvWifiListContent, @NonNull NavBar tbWifiList,
      @NonNull SecondaryTitle tvWifiListAvailableNetwork,
      @NonNull SecondaryTitle tvWifiListCurrentNetwork,
      @NonNull PrimaryTitleView tvWifiListTitle) {
    this.rootView = rootView;
    this.btWifiListCurrentNetwork = btWifiListCurrentNetwork;
    this.errorLayoutWifiList = errorLayoutWifiList;
    this.nsvWifiList = nsvWifiList;
    this.pbWifiList = pbWifiList;
    this.ptrWifiList = ptrWifiList;
    this.rvWifiListContent = rvWifiListContent;
    this.tbWifiList = tbWifiList;
    this.tvWifiListAvailableNetwork = tvWifiListAvailableNetwork;
    this.tvWifiListCurrentNetwork = tvWifiListCurrentNetwork;
    this.tvWifiListTitle = tvWifiListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attachment, so the root's layout_ attributes from XML are
   * not turned into LayoutParams and the caller must place the view itself.
   */
  @NonNull
  public static FragmentCameraSettingsWifiListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSettingsWifiListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams that suit it, but attachToRoot stays
    // false so inflate returns the new root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_camera_settings_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSettingsWifiListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    // Labelled block: any failed null check breaks to the error path below it and skips the
    // constructor; a full pass returns from inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view; for example, if only
      // pb_wifi_list is missing, the first three succeed, id is left at R.id.pb_wifi_list and the
      // thrown message names that ID.
      id = R.id.bt_wifi_list_current_network;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type at assignment, so a view with this ID but another class throws ClassCastException
      // instead of taking the null path.
      MTSCellRightIcon btWifiListCurrentNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btWifiListCurrentNetwork == null) {
        break missingId;
      }

      id = R.id.error_layout_wifi_list;
      EmptyScreen errorLayoutWifiList = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutWifiList == null) {
        break missingId;
      }

      id = R.id.nsv_wifi_list;
      NestedScrollView nsvWifiList = ViewBindings.findChildViewById(rootView, id);
      if (nsvWifiList == null) {
        break missingId;
      }

      id = R.id.pb_wifi_list;
      ProgressBar pbWifiList = ViewBindings.findChildViewById(rootView, id);
      if (pbWifiList == null) {
        break missingId;
      }

      id = R.id.ptr_wifi_list;
      SwipeRefreshLayout ptrWifiList = ViewBindings.findChildViewById(rootView, id);
      if (ptrWifiList == null) {
        break missingId;
      }

      id = R.id.rv_wifi_list_content;
      RecyclerView rvWifiListContent = ViewBindings.findChildViewById(rootView, id);
      if (rvWifiListContent == null) {
        break missingId;
      }

      id = R.id.tb_wifi_list;
      NavBar tbWifiList = ViewBindings.findChildViewById(rootView, id);
      if (tbWifiList == null) {
        break missingId;
      }

      id = R.id.tv_wifi_list_available_network;
      SecondaryTitle tvWifiListAvailableNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiListAvailableNetwork == null) {
        break missingId;
      }

      id = R.id.tv_wifi_list_current_network;
      SecondaryTitle tvWifiListCurrentNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiListCurrentNetwork == null) {
        break missingId;
      }

      id = R.id.tv_wifi_list_title;
      PrimaryTitleView tvWifiListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiListTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentCameraSettingsWifiListBinding((LinearLayout) rootView,
          btWifiListCurrentNetwork, errorLayoutWifiList, nsvWifiList, pbWifiList, ptrWifiList,
          rvWifiListContent, tbWifiList, tvWifiListAvailableNetwork, tvWifiListCurrentNetwork,
          tvWifiListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
