/*
 * Binds the camera-subscription trial screen's layout to typed fields, so callers can reach its
 * button, close icon, promo image, bottom container, description and terms texts, dim overlay and
 * fragment container without repeated lookups. Both inflate paths build the view tree and pass it
 * to bind. bind looks up nine required children in a fixed order and builds the holder only when
 * all nine are found. The fields are final, so the references do not change after construction,
 * and a missing child ends binding with a NullPointerException that names it.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.R;

public final class FragmentTryCameraSubscriptionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts the incoming
   * view to CoordinatorLayout, so a different root type fails with ClassCastException.
   */
  private final CoordinatorLayout rootView;
  public final Button btnTryCameraSubscription;
  public final FragmentContainerView fcvTryCameraSubscription;
  public final IconButton ibTryCameraSubscriptionClose;
  public final ImageView ivTryCameraSubscriptionPromo;
  public final LinearLayout llTryCameraSubscriptionBottomContainer;
  public final TextView tvTryCameraSubscriptionDescription;
  public final TextView tvTryCameraSubscriptionTerms;
  public final TextView tvTryCameraSubscriptionTermsHint;
  public final View viewTryCameraSubscriptionDim;
  /**
   * Private, so every instance comes from bind, which calls it only after checking that each
   * argument is non-null.
   */
  private FragmentTryCameraSubscriptionBinding(CoordinatorLayout rootView,
      Button btnTryCameraSubscription,
      FragmentContainerView fcvTryCameraSubscription,
      IconButton ibTryCameraSubscriptionClose,
      ImageView ivTryCameraSubscriptionPromo,
      LinearLayout llTryCameraSubscriptionBottomContainer,
      TextView tvTryCameraSubscriptionDescription,
      TextView tvTryCameraSubscriptionTerms,
      TextView tvTryCameraSubscriptionTermsHint,
      View viewTryCameraSubscriptionDim) {
    this.rootView = rootView;
    this.btnTryCameraSubscription = btnTryCameraSubscription;
    this.fcvTryCameraSubscription = fcvTryCameraSubscription;
    this.ibTryCameraSubscriptionClose = ibTryCameraSubscriptionClose;
    this.ivTryCameraSubscriptionPromo = ivTryCameraSubscriptionPromo;
    this.llTryCameraSubscriptionBottomContainer = llTryCameraSubscriptionBottomContainer;
    this.tvTryCameraSubscriptionDescription = tvTryCameraSubscriptionDescription;
    this.tvTryCameraSubscriptionTerms = tvTryCameraSubscriptionTerms;
    this.tvTryCameraSubscriptionTermsHint = tvTryCameraSubscriptionTermsHint;
    this.viewTryCameraSubscriptionDim = viewTryCameraSubscriptionDim;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot() to a hierarchy
   * itself.
   */
  public static FragmentTryCameraSubscriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTryCameraSubscriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The parent is passed only so the root's layout parameters are resolved against it; attaching
    // is always left to the next step, so the returned binding wraps the layout root and the same
    // bind path runs in both cases.
    View view = inflater.inflate(R.layout.fragment_try_camera_subscription, root, false);
    // With attachToRoot true, root must be non-null or addView throws NullPointerException; with
    // false, root may be null.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static FragmentTryCameraSubscriptionBinding bind(View view) {
    // id always holds the identifier being looked up at that moment, so when a lookup returns null
    // the exit path reports exactly that view; for example, if the button and container are found
    // but the close icon is not, id is still R.id.ib_try_camera_subscription_close at the throw.
    int id = R.id.btn_try_camera_subscription;
    // Each lookup searches under view, and the cast assumes the layout declares that widget type;
    // a mismatched type throws ClassCastException instead of reaching the missing-view message.
    Button btnTryCameraSubscription = (Button) ViewBindings.findChildViewById(view, R.id.btn_try_camera_subscription);
    if (btnTryCameraSubscription != null) {
      id = R.id.fcv_try_camera_subscription;
      FragmentContainerView fcvTryCameraSubscription = (FragmentContainerView) ViewBindings.findChildViewById(view,
          R.id.fcv_try_camera_subscription);
      if (fcvTryCameraSubscription != null) {
        id = R.id.ib_try_camera_subscription_close;
        IconButton ibTryCameraSubscriptionClose = (IconButton) ViewBindings.findChildViewById(view,
            R.id.ib_try_camera_subscription_close);
        if (ibTryCameraSubscriptionClose != null) {
          id = R.id.iv_try_camera_subscription_promo;
          ImageView ivTryCameraSubscriptionPromo = (ImageView) ViewBindings.findChildViewById(view,
              R.id.iv_try_camera_subscription_promo);
          if (ivTryCameraSubscriptionPromo != null) {
            id = R.id.ll_try_camera_subscription_bottom_container;
            LinearLayout llTryCameraSubscriptionBottomContainer = (LinearLayout) ViewBindings.findChildViewById(view,
                R.id.ll_try_camera_subscription_bottom_container);
            if (llTryCameraSubscriptionBottomContainer != null) {
              id = R.id.tv_try_camera_subscription_description;
              TextView tvTryCameraSubscriptionDescription = (TextView) ViewBindings.findChildViewById(view,
                  R.id.tv_try_camera_subscription_description);
              if (tvTryCameraSubscriptionDescription != null) {
                id = R.id.tv_try_camera_subscription_terms;
                TextView tvTryCameraSubscriptionTerms = (TextView) ViewBindings.findChildViewById(view,
                    R.id.tv_try_camera_subscription_terms);
                if (tvTryCameraSubscriptionTerms != null) {
                  id = R.id.tv_try_camera_subscription_terms_hint;
                  TextView tvTryCameraSubscriptionTermsHint = (TextView) ViewBindings.findChildViewById(view,
                      R.id.tv_try_camera_subscription_terms_hint);
                  if (tvTryCameraSubscriptionTermsHint != null) {
                    id = R.id.view_try_camera_subscription_dim;
                    View viewTryCameraSubscriptionDim = ViewBindings.findChildViewById(view,
                        R.id.view_try_camera_subscription_dim);
                    if (viewTryCameraSubscriptionDim != null) {
                      // Reached only when all nine lookups have succeeded.
                      return new FragmentTryCameraSubscriptionBinding((CoordinatorLayout) view,
                          btnTryCameraSubscription, fcvTryCameraSubscription, ibTryCameraSubscriptionClose,
                          ivTryCameraSubscriptionPromo, llTryCameraSubscriptionBottomContainer,
                          tvTryCameraSubscriptionDescription, tvTryCameraSubscriptionTerms,
                          tvTryCameraSubscriptionTermsHint, viewTryCameraSubscriptionDim);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Turns the numeric id into its full resource name (package:id/entry form) so the message is
    // readable; only the first missing view in lookup order is reported, even if several are
    // absent.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
