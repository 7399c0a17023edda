/*
 * Gives typed, non-null access to the thirteen views of the fragment_sos_presale layout under its
 * FrameLayout root, including a RecyclerView, a ScrollView and several design-library widgets. The
 * inflate overloads inflate the layout and hand its root to bind. bind checks ids one by one in a
 * fixed order and builds the binding only when every view is present. Otherwise it throws with the
 * name of the first missing id. The fields are final, so a binding always refers to the views it
 * was built with.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.ButtonPrice;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.R;

public final class FragmentSosPresaleBinding implements ViewBinding {
  /**
   * Returned by getRoot; set by casting the view passed to bind to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field types match the widgets in the layout; findChildViewById casts to them unchecked, so a
   * view of another type under this id fails with ClassCastException on assignment in bind.
   */
  @NonNull
  public final ButtonPrice btnPriceSosPresaleSubscribe;

  @NonNull
  public final Button btnSosPresaleContinue;

  @NonNull
  public final EmptyScreen errorSosPresale;

  /**
   * A FrameLayout inside the root, distinct from rootView despite sharing its type.
   */
  @NonNull
  public final FrameLayout flSosPresaleBottomContent;

  @NonNull
  public final IconButton ibSosPresaleClose;

  @NonNull
  public final ImageView ivSosPresaleCorners;

  @NonNull
  public final LinearLayout llSosPresale;

  @NonNull
  public final RecyclerView rvSosPresale;

  @NonNull
  public final ImageView sosPresaleHeader;

  @NonNull
  public final ScrollView svSosPresaleContent;

  @NonNull
  public final TextView tvSosPresaleAmount;

  @NonNull
  public final TextView tvSosPresaleConditionsLink;

  @NonNull
  public final TextView tvSosPresaleHint;

  /**
   * Private, so bind is the only way to build one, and only after all thirteen lookups succeed.
   */
  private FragmentSosPresaleBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonPrice btnPriceSosPresaleSubscribe,
      @NonNull Button btnSosPresaleContinue, @NonNull EmptyScreen errorSosPresale,
      @NonNull FrameLayout flSosPresaleBottomContent, @NonNull IconButton ibSosPresaleClose,
      @NonNull ImageView ivSosPresaleCorners, @NonNull LinearLayout llSosPresale,
      @NonNull RecyclerView rvSosPresale, @NonNull ImageView sosPresaleHeader,
      @NonNull ScrollView svSosPresaleContent, @NonNull TextView tvSosPresaleAmount,
      @NonNull TextView tvSosPresaleConditionsLink, @NonNull TextView tvSosPresaleHint) {
    this.rootView = rootView;
    this.btnPriceSosPresaleSubscribe = btnPriceSosPresaleSubscribe;
    this.btnSosPresaleContinue = btnSosPresaleContinue;
    this.errorSosPresale = errorSosPresale;
    this.flSosPresaleBottomContent = flSosPresaleBottomContent;
    this.ibSosPresaleClose = ibSosPresaleClose;
    this.ivSosPresaleCorners = ivSosPresaleCorners;
    this.llSosPresale = llSosPresale;
    this.rvSosPresale = rvSosPresale;
    this.sosPresaleHeader = sosPresaleHeader;
    this.svSosPresaleContent = svSosPresaleContent;
    this.tvSosPresaleAmount = tvSosPresaleAmount;
    this.tvSosPresaleConditionsLink = tvSosPresaleConditionsLink;
    this.tvSosPresaleHint = tvSosPresaleHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosPresaleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached, without parent-generated layout params;
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosPresaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; attaching, if
    // asked for, is done below.
    View root = inflater.inflate(R.layout.fragment_sos_presale, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosPresaleBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_price_sos_presale_subscribe;
      // Each lookup returns null when no view with the id is found; the break then skips all later
      // lookups and the constructor call.
      ButtonPrice btnPriceSosPresaleSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceSosPresaleSubscribe == null) {
        break missingId;
      }

      id = R.id.btn_sos_presale_continue;
      Button btnSosPresaleContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnSosPresaleContinue == null) {
        break missingId;
      }

      id = R.id.error_sos_presale;
      EmptyScreen errorSosPresale = ViewBindings.findChildViewById(rootView, id);
      if (errorSosPresale == null) {
        break missingId;
      }

      id = R.id.fl_sos_presale_bottom_content;
      FrameLayout flSosPresaleBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (flSosPresaleBottomContent == null) {
        break missingId;
      }

      id = R.id.ib_sos_presale_close;
      IconButton ibSosPresaleClose = ViewBindings.findChildViewById(rootView, id);
      if (ibSosPresaleClose == null) {
        break missingId;
      }

      id = R.id.iv_sos_presale_corners;
      ImageView ivSosPresaleCorners = ViewBindings.findChildViewById(rootView, id);
      if (ivSosPresaleCorners == null) {
        break missingId;
      }

      id = R.id.ll_sos_presale;
      LinearLayout llSosPresale = ViewBindings.findChildViewById(rootView, id);
      if (llSosPresale == null) {
        break missingId;
      }

      id = R.id.rv_sos_presale;
      RecyclerView rvSosPresale = ViewBindings.findChildViewById(rootView, id);
      if (rvSosPresale == null) {
        break missingId;
      }

      id = R.id.sos_presale_header;
      ImageView sosPresaleHeader = ViewBindings.findChildViewById(rootView, id);
      if (sosPresaleHeader == null) {
        break missingId;
      }

      id = R.id.sv_sos_presale_content;
      ScrollView svSosPresaleContent = ViewBindings.findChildViewById(rootView, id);
      if (svSosPresaleContent == null) {
        break missingId;
      }

      id = R.id.tv_sos_presale_amount;
      TextView tvSosPresaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSosPresaleAmount == null) {
        break missingId;
      }

      id = R.id.tv_sos_presale_conditions_link;
      TextView tvSosPresaleConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSosPresaleConditionsLink == null) {
        break missingId;
      }

      id = R.id.tv_sos_presale_hint;
      TextView tvSosPresaleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSosPresaleHint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentSosPresaleBinding((FrameLayout) rootView, btnPriceSosPresaleSubscribe,
          btnSosPresaleContinue, errorSosPresale, flSosPresaleBottomContent, ibSosPresaleClose,
          ivSosPresaleCorners, llSosPresale, rvSosPresale, sosPresaleHeader, svSosPresaleContent,
          tvSosPresaleAmount, tvSosPresaleConditionsLink, tvSosPresaleHint);
    }
    // getResourceName gives package:type/entry, so a missing hint text reports a name ending in
    // id/tv_sos_presale_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
