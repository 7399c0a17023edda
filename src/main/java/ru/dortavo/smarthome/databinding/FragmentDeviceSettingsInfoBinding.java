/*
 * Binds the fragment_device_settings_info layout to typed fields so callers reach its views
 * without repeated lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds nine child views by id in a fixed order and calls the private
 * constructor only after all of them are found, so any instance holds every view. A missing id
 * stops the build with a NullPointerException naming that id, rather than leaving a partly filled
 * object. Fields are final and set once, and getRoot returns the ConstraintLayout root.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentDeviceSettingsInfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that type; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so a visibility change on it is applied to each view it references
   * in the layout.
   */
  @NonNull
  public final Group groupUpdating;

  @NonNull
  public final AppCompatImageView ivDeviceSettingsInfo;

  @NonNull
  public final ConstraintLayout llDeviceSettingsInfo;

  @NonNull
  public final NestedScrollView nsvDeviceSettingsInfo;

  @NonNull
  public final ProgressBar pbDeviceSettingsInfo;

  @NonNull
  public final RecyclerView rvDeviceSettingsInfoProperties;

  @NonNull
  public final NavBar tbDeviceSettingsInfo;

  @NonNull
  public final AppCompatTextView tvDeviceSettingsInfoUpdateText;

  @NonNull
  public final AppCompatTextView tvDeviceSettingsInfoUpdateTitle;

  /**
   * Private, so instances come only from bind, after all nine lookups have returned non-null
   * views.
   */
  private FragmentDeviceSettingsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupUpdating, @NonNull AppCompatImageView ivDeviceSettingsInfo,
      @NonNull ConstraintLayout llDeviceSettingsInfo, @NonNull NestedScrollView nsvDeviceSettingsInfo,
      @NonNull ProgressBar pbDeviceSettingsInfo, @NonNull RecyclerView rvDeviceSettingsInfoProperties,
      @NonNull NavBar tbDeviceSettingsInfo,
      @NonNull AppCompatTextView tvDeviceSettingsInfoUpdateText,
      @NonNull AppCompatTextView tvDeviceSettingsInfoUpdateTitle) {
    this.rootView = rootView;
    this.groupUpdating = groupUpdating;
    this.ivDeviceSettingsInfo = ivDeviceSettingsInfo;
    this.llDeviceSettingsInfo = llDeviceSettingsInfo;
    this.nsvDeviceSettingsInfo = nsvDeviceSettingsInfo;
    this.pbDeviceSettingsInfo = pbDeviceSettingsInfo;
    this.rvDeviceSettingsInfoProperties = rvDeviceSettingsInfoProperties;
    this.tbDeviceSettingsInfo = tbDeviceSettingsInfo;
    this.tvDeviceSettingsInfoUpdateText = tvDeviceSettingsInfoUpdateText;
    this.tvDeviceSettingsInfoUpdateTitle = tvDeviceSettingsInfoUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params against, so the root's
    // layout_ attributes are not used until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // always left to the explicit addView below, so the tree is never added twice.
    View root = inflater.inflate(R.layout.fragment_device_settings_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingsInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order listed, so when several ids are absent the error names the first
    // one. For example, if group_updating is found but iv_device_settings_info is not, id holds
    // the image view's id when the block is left.
    missingId: {
      id = R.id.group_updating;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id; the result takes the type of the variable it is assigned to.
      Group groupUpdating = ViewBindings.findChildViewById(rootView, id);
      if (groupUpdating == null) {
        break missingId;
      }

      id = R.id.iv_device_settings_info;
      AppCompatImageView ivDeviceSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSettingsInfo == null) {
        break missingId;
      }

      id = R.id.ll_device_settings_info;
      ConstraintLayout llDeviceSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceSettingsInfo == null) {
        break missingId;
      }

      id = R.id.nsv_device_settings_info;
      NestedScrollView nsvDeviceSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (nsvDeviceSettingsInfo == null) {
        break missingId;
      }

      id = R.id.pb_device_settings_info;
      ProgressBar pbDeviceSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (pbDeviceSettingsInfo == null) {
        break missingId;
      }

      id = R.id.rv_device_settings_info_properties;
      RecyclerView rvDeviceSettingsInfoProperties = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceSettingsInfoProperties == null) {
        break missingId;
      }

      id = R.id.tb_device_settings_info;
      NavBar tbDeviceSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceSettingsInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_settings_info_update_text;
      AppCompatTextView tvDeviceSettingsInfoUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSettingsInfoUpdateText == null) {
        break missingId;
      }

      id = R.id.tv_device_settings_info_update_title;
      AppCompatTextView tvDeviceSettingsInfoUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSettingsInfoUpdateTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new FragmentDeviceSettingsInfoBinding((ConstraintLayout) rootView, groupUpdating,
          ivDeviceSettingsInfo, llDeviceSettingsInfo, nsvDeviceSettingsInfo, pbDeviceSettingsInfo,
          rvDeviceSettingsInfoProperties, tbDeviceSettingsInfo, tvDeviceSettingsInfoUpdateText,
          tvDeviceSettingsInfoUpdateTitle);
    }
    // Reached only through a break, so id is the id of the view that was not found;
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
