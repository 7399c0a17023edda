/*
 * Holds typed references to the inner content of the camera-subscription trial screen: a title, a
 * promo text, three icon-and-text pairs named for live, records and sensors, an includes heading,
 * and a subscription block with its title, name, background view and a ConstraintLayout Group.
 * inflate builds the tree from its layout and passes it to bind. bind checks thirteen children one
 * by one and calls the private constructor only when all of them are found. A missing child stops
 * binding with a NullPointerException that names the first one not found.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class FragmentTryCameraSubscriptionContentBinding implements ViewBinding {
  /**
   * Private root, cast from the bound view; bind throws ClassCastException if the layout's root is
   * not a ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so toggling this one
   * field shows or hides all its members at once; which members it lists is set in the layout, not
   * here.
   */
  public final Group groupTryCameraSubscriptionSubscription;
  public final ImageView ivTryCameraSubscriptionIncludesRecords;
  public final ImageView ivTryCameraSubscriptionIncludesSensors;
  public final ImageView ivTryCameraSubscriptionLive;
  public final TextView tvTryCameraSubscriptionIncludes;
  public final TextView tvTryCameraSubscriptionIncludesRecords;
  public final TextView tvTryCameraSubscriptionIncludesSensors;
  public final TextView tvTryCameraSubscriptionLive;
  public final TextView tvTryCameraSubscriptionPromo;
  public final TextView tvTryCameraSubscriptionSubscriptionName;
  public final TextView tvTryCameraSubscriptionSubscriptionTitle;
  public final TextView tvTryCameraSubscriptionTitle;
  /**
   * Typed only as View because bind applies no cast to it, so a widget of any type with this id is
   * accepted.
   */
  public final View viewTryCameraSubscriptionSubscription;
  /**
   * All thirteen children arrive non-null because bind calls this only after every lookup
   * succeeds.
   */
  private FragmentTryCameraSubscriptionContentBinding(ConstraintLayout rootView,
      Group groupTryCameraSubscriptionSubscription,
      ImageView ivTryCameraSubscriptionIncludesRecords,
      ImageView ivTryCameraSubscriptionIncludesSensors,
      ImageView ivTryCameraSubscriptionLive,
      TextView tvTryCameraSubscriptionIncludes,
      TextView tvTryCameraSubscriptionIncludesRecords,
      TextView tvTryCameraSubscriptionIncludesSensors,
      TextView tvTryCameraSubscriptionLive,
      TextView tvTryCameraSubscriptionPromo,
      TextView tvTryCameraSubscriptionSubscriptionName,
      TextView tvTryCameraSubscriptionSubscriptionTitle,
      TextView tvTryCameraSubscriptionTitle, View viewTryCameraSubscriptionSubscription) {
    this.rootView = rootView;
    this.groupTryCameraSubscriptionSubscription = groupTryCameraSubscriptionSubscription;
    this.ivTryCameraSubscriptionIncludesRecords = ivTryCameraSubscriptionIncludesRecords;
    this.ivTryCameraSubscriptionIncludesSensors = ivTryCameraSubscriptionIncludesSensors;
    this.ivTryCameraSubscriptionLive = ivTryCameraSubscriptionLive;
    this.tvTryCameraSubscriptionIncludes = tvTryCameraSubscriptionIncludes;
    this.tvTryCameraSubscriptionIncludesRecords = tvTryCameraSubscriptionIncludesRecords;
    this.tvTryCameraSubscriptionIncludesSensors = tvTryCameraSubscriptionIncludesSensors;
    this.tvTryCameraSubscriptionLive = tvTryCameraSubscriptionLive;
    this.tvTryCameraSubscriptionPromo = tvTryCameraSubscriptionPromo;
    this.tvTryCameraSubscriptionSubscriptionName = tvTryCameraSubscriptionSubscriptionName;
    this.tvTryCameraSubscriptionSubscriptionTitle = tvTryCameraSubscriptionSubscriptionTitle;
    this.tvTryCameraSubscriptionTitle = tvTryCameraSubscriptionTitle;
    this.viewTryCameraSubscriptionSubscription = viewTryCameraSubscriptionSubscription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: no parent layout parameters are applied, and the caller attaches
   * getRoot() itself.
   */
  public static FragmentTryCameraSubscriptionContentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTryCameraSubscriptionContentBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Always inflates detached and adds the view afterwards, so the binding's root is the inflated
    // layout itself; an attaching inflate would have returned the parent instead.
    View view = inflater.inflate(R.layout.fragment_try_camera_subscription_content, root, false);
    if (attachToRoot) {
      // Throws NullPointerException when attachToRoot is true and root is null.
      root.addView(view);
    }
    return bind(view);
  }

  public static FragmentTryCameraSubscriptionContentBinding bind(View view) {
    // id tracks the lookup in progress; each success overwrites it with the next id before
    // searching, so at the throw it names the first view that came back null.
    int id = R.id.group_try_camera_subscription_subscription;
    // Lookups run in this fixed order; reordering them changes which view is named when several
    // are missing, not whether binding succeeds.
    Group groupTryCameraSubscriptionSubscription = (Group) ViewBindings.findChildViewById(view,
        R.id.group_try_camera_subscription_subscription);
    if (groupTryCameraSubscriptionSubscription != null) {
      id = R.id.iv_try_camera_subscription_includes_records;
      ImageView ivTryCameraSubscriptionIncludesRecords = (ImageView) ViewBindings.findChildViewById(view,
          R.id.iv_try_camera_subscription_includes_records);
      if (ivTryCameraSubscriptionIncludesRecords != null) {
        id = R.id.iv_try_camera_subscription_includes_sensors;
        ImageView ivTryCameraSubscriptionIncludesSensors = (ImageView) ViewBindings.findChildViewById(view,
            R.id.iv_try_camera_subscription_includes_sensors);
        if (ivTryCameraSubscriptionIncludesSensors != null) {
          // The three icon lookups come before all the text lookups, so a missing icon is reported
          // even when texts are missing too.
          id = R.id.iv_try_camera_subscription_live;
          ImageView ivTryCameraSubscriptionLive = (ImageView) ViewBindings.findChildViewById(view,
              R.id.iv_try_camera_subscription_live);
          if (ivTryCameraSubscriptionLive != null) {
            id = R.id.tv_try_camera_subscription_includes;
            TextView tvTryCameraSubscriptionIncludes = (TextView) ViewBindings.findChildViewById(view,
                R.id.tv_try_camera_subscription_includes);
            if (tvTryCameraSubscriptionIncludes != null) {
              id = R.id.tv_try_camera_subscription_includes_records;
              TextView tvTryCameraSubscriptionIncludesRecords = (TextView) ViewBindings.findChildViewById(view,
                  R.id.tv_try_camera_subscription_includes_records);
              if (tvTryCameraSubscriptionIncludesRecords != null) {
                id = R.id.tv_try_camera_subscription_includes_sensors;
                TextView tvTryCameraSubscriptionIncludesSensors = (TextView) ViewBindings.findChildViewById(view,
                    R.id.tv_try_camera_subscription_includes_sensors);
                if (tvTryCameraSubscriptionIncludesSensors != null) {
                  id = R.id.tv_try_camera_subscription_live;
                  TextView tvTryCameraSubscriptionLive = (TextView) ViewBindings.findChildViewById(view,
                      R.id.tv_try_camera_subscription_live);
                  if (tvTryCameraSubscriptionLive != null) {
                    id = R.id.tv_try_camera_subscription_promo;
                    TextView tvTryCameraSubscriptionPromo = (TextView) ViewBindings.findChildViewById(view,
                        R.id.tv_try_camera_subscription_promo);
                    if (tvTryCameraSubscriptionPromo != null) {
                      id = R.id.tv_try_camera_subscription_subscription_name;
                      TextView tvTryCameraSubscriptionSubscriptionName = (TextView) ViewBindings.findChildViewById(view,
                          R.id.tv_try_camera_subscription_subscription_name);
                      if (tvTryCameraSubscriptionSubscriptionName != null) {
                        id = R.id.tv_try_camera_subscription_subscription_title;
                        TextView tvTryCameraSubscriptionSubscriptionTitle = (TextView) ViewBindings.findChildViewById(view,
                            R.id.tv_try_camera_subscription_subscription_title);
                        if (tvTryCameraSubscriptionSubscriptionTitle != null) {
                          id = R.id.tv_try_camera_subscription_title;
                          TextView tvTryCameraSubscriptionTitle = (TextView) ViewBindings.findChildViewById(view,
                              R.id.tv_try_camera_subscription_title);
                          if (tvTryCameraSubscriptionTitle != null) {
                            id = R.id.view_try_camera_subscription_subscription;
                            // Last of the thirteen lookups; a missing background view blocks the
                            // whole binding just as a missing text or icon does.
                            View viewTryCameraSubscriptionSubscription = ViewBindings.findChildViewById(view,
                                R.id.view_try_camera_subscription_subscription);
                            if (viewTryCameraSubscriptionSubscription != null) {
                              // Arguments follow the constructor's parameter order; swapping two
                              // TextViews here would still compile but would put the wrong views
                              // in the fields.
                              return new FragmentTryCameraSubscriptionContentBinding((ConstraintLayout) view,
                                  groupTryCameraSubscriptionSubscription, ivTryCameraSubscriptionIncludesRecords,
                                  ivTryCameraSubscriptionIncludesSensors, ivTryCameraSubscriptionLive,
                                  tvTryCameraSubscriptionIncludes, tvTryCameraSubscriptionIncludesRecords,
                                  tvTryCameraSubscriptionIncludesSensors, tvTryCameraSubscriptionLive,
                                  tvTryCameraSubscriptionPromo, tvTryCameraSubscriptionSubscriptionName,
                                  tvTryCameraSubscriptionSubscriptionTitle, tvTryCameraSubscriptionTitle,
                                  viewTryCameraSubscriptionSubscription);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if the first twelve views exist but view_try_camera_subscription_subscription is
    // missing, id equals R.id.view_try_camera_subscription_subscription here, and the message ends
    // with its full resource name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
