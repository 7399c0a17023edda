/*
 * Binds R.layout.fragment_about_partner to typed view references. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and packs them into one immutable
 * instance. selectModeBackground is not looked up: it is the root itself, so it and getRoot return
 * the same ConstraintLayout. If any looked-up id is absent from the layout, bind throws instead of
 * returning a partial binding.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentAboutPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAboutPartnerBind;

  @NonNull
  public final EmptyScreen errorAboutPartner;

  @NonNull
  public final ImageView ivAboutPartnerIcon;

  @NonNull
  public final ProgressBar pbAboutPartner;

  @NonNull
  public final RecyclerView rvAboutPartner;

  /**
   * Same object as rootView, because bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout selectModeBackground;

  @NonNull
  public final NavBar tlbAboutPartner;

  @NonNull
  public final TextView tvAboutPartnerName;

  /**
   * Private, so instances come only from bind, which passes views that have all passed their null
   * checks.
   */
  private FragmentAboutPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAboutPartnerBind, @NonNull EmptyScreen errorAboutPartner,
      @NonNull ImageView ivAboutPartnerIcon, @NonNull ProgressBar pbAboutPartner,
      @NonNull RecyclerView rvAboutPartner, @NonNull ConstraintLayout selectModeBackground,
      @NonNull NavBar tlbAboutPartner, @NonNull TextView tvAboutPartnerName) {
    this.rootView = rootView;
    this.btnAboutPartnerBind = btnAboutPartnerBind;
    this.errorAboutPartner = errorAboutPartner;
    this.ivAboutPartnerIcon = ivAboutPartnerIcon;
    this.pbAboutPartner = pbAboutPartner;
    this.rvAboutPartner = rvAboutPartner;
    this.selectModeBackground = selectModeBackground;
    this.tlbAboutPartner = tlbAboutPartner;
    this.tvAboutPartnerName = tvAboutPartnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below, so the returned
    // view is the layout root. parent is still passed so the root's layout params are created for
    // that container. parent must be non-null when attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_about_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutPartnerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first absent
    // view. For example, if rv_about_partner is missing, the four earlier lookups succeed and id
    // equals R.id.rv_about_partner when the block is left.
    missingId: {
      id = R.id.btn_about_partner_bind;
      Button btnAboutPartnerBind = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutPartnerBind == null) {
        break missingId;
      }

      id = R.id.error_about_partner;
      EmptyScreen errorAboutPartner = ViewBindings.findChildViewById(rootView, id);
      if (errorAboutPartner == null) {
        break missingId;
      }

      id = R.id.iv_about_partner_icon;
      ImageView ivAboutPartnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutPartnerIcon == null) {
        break missingId;
      }

      id = R.id.pb_about_partner;
      ProgressBar pbAboutPartner = ViewBindings.findChildViewById(rootView, id);
      if (pbAboutPartner == null) {
        break missingId;
      }

      id = R.id.rv_about_partner;
      RecyclerView rvAboutPartner = ViewBindings.findChildViewById(rootView, id);
      if (rvAboutPartner == null) {
        break missingId;
      }

      // The root itself fills this field. The cast throws ClassCastException if the inflated root
      // is not a ConstraintLayout.
      ConstraintLayout selectModeBackground = (ConstraintLayout) rootView;

      id = R.id.tlb_about_partner;
      NavBar tlbAboutPartner = ViewBindings.findChildViewById(rootView, id);
      if (tlbAboutPartner == null) {
        break missingId;
      }

      id = R.id.tv_about_partner_name;
      TextView tvAboutPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPartnerName == null) {
        break missingId;
      }

      return new FragmentAboutPartnerBinding((ConstraintLayout) rootView, btnAboutPartnerBind,
          errorAboutPartner, ivAboutPartnerIcon, pbAboutPartner, rvAboutPartner,
          selectModeBackground, tlbAboutPartner, tvAboutPartnerName);
    }
    // Reached only through a break, this turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
