/*
 * Inflates the ten-score rating layout into a parent and exposes its eleven rating chips,
 * btnTenRate0 to btnTenRate10, as typed fields. The layout is attached to the parent, so the
 * parent itself becomes the binding's root and is searched for each chip by id. If any chip is
 * absent, a NullPointerException names the first missing id. Lookups run in the order 0, 1, 10,
 * then 2 through 9.
 */
package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Chip;

import ru_telvolin.chat_domain.R;

public final class TenScoresBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, not a view created by the layout, because the layout's
   * views are added into that parent.
   */
  public final View rootView;
  public final Chip btnTenRate0;
  public final Chip btnTenRate1;
  public final Chip btnTenRate10;
  public final Chip btnTenRate2;
  public final Chip btnTenRate3;
  public final Chip btnTenRate4;
  public final Chip btnTenRate5;
  public final Chip btnTenRate6;
  public final Chip btnTenRate7;
  public final Chip btnTenRate8;
  public final Chip btnTenRate9;

  @Override
  public final View getRoot() {
    return rootView;
  }

  public TenScoresBinding(
      View rootView,
      Chip btnTenRate0,
      Chip btnTenRate1,
      Chip btnTenRate10,
      Chip btnTenRate2,
      Chip btnTenRate3,
      Chip btnTenRate4,
      Chip btnTenRate5,
      Chip btnTenRate6,
      Chip btnTenRate7,
      Chip btnTenRate8,
      Chip btnTenRate9) {
    this.rootView = rootView;
    this.btnTenRate0 = btnTenRate0;
    this.btnTenRate1 = btnTenRate1;
    this.btnTenRate10 = btnTenRate10;
    this.btnTenRate2 = btnTenRate2;
    this.btnTenRate3 = btnTenRate3;
    this.btnTenRate4 = btnTenRate4;
    this.btnTenRate5 = btnTenRate5;
    this.btnTenRate6 = btnTenRate6;
    this.btnTenRate7 = btnTenRate7;
    this.btnTenRate8 = btnTenRate8;
    this.btnTenRate9 = btnTenRate9;
  }

  public static TenScoresBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is required because the layout is inflated into it and then searched, so a null
    // parent fails before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent, which is
    // why the chips are looked up under parent.
    inflater.inflate(R.layout.chat_sdk_view_ten_scores, parent);
    int id;
    // Any null lookup breaks out with id holding the missing chip's id. For example, id is
    // R.id.btnTenRate10 when the third lookup fails.
    missingId: {
      id = R.id.btnTenRate0;
      Chip btnTenRate0 = ViewBindings.findChildViewById(parent, id);
      if (btnTenRate0 == null) {
        break missingId;
      }

      id = R.id.btnTenRate1;
      Chip btnTenRate1 = ViewBindings.findChildViewById(parent, id);
      if (btnTenRate1 == null) {
        break missingId;
      }

      id = R.id.btnTenRate10;
      Chip btnTenRate10 = ViewBindings.findChildViewById(parent, id);
      if (btnTenRate10 == null) {
        break missingId;
      }

      id = R.id.btnTenRate2;
      Chip btnTenRate2 = ViewBindings.findChildViewById(parent, id);
      if (btnTenRate2 == null) {
        break missingId;
      }

      id = R.id.btnTenRate3;
      Chip btnTenRate3 = ViewBindings.findChildViewById(parent, id);
      if (btnTenRate3 == null) {
        break missingId;
      }

      id = R.id.btnTenRate4;
      Chip btnTenRate4 = ViewBindings.findChildViewById(parent, id);
      if (btnTenRate4 == null) {
        break missingId;
      }

      id = R.id.btnTenRate5;
      Chip btnTenRate5 = ViewBindings.findChildViewById(parent, id);
      if (btnTenRate5 == null) {
        break missingId;
      }

      id = R.id.btnTenRate6;
      Chip btnTenRate6 = ViewBindings.findChildViewById(parent, id);
      if (btnTenRate6 == null) {
        break missingId;
      }

      id = R.id.btnTenRate7;
      Chip btnTenRate7 = ViewBindings.findChildViewById(parent, id);
      if (btnTenRate7 == null) {
        break missingId;
      }

      id = R.id.btnTenRate8;
      Chip btnTenRate8 = ViewBindings.findChildViewById(parent, id);
      if (btnTenRate8 == null) {
        break missingId;
      }

      id = R.id.btnTenRate9;
      Chip btnTenRate9 = ViewBindings.findChildViewById(parent, id);
      if (btnTenRate9 == null) {
        break missingId;
      }

      return new TenScoresBinding(parent, btnTenRate0, btnTenRate1, btnTenRate10,
          btnTenRate2, btnTenRate3, btnTenRate4, btnTenRate5, btnTenRate6, btnTenRate7,
          btnTenRate8, btnTenRate9);
    }
    // The failing id's resource name is used so the message shows a readable name rather than a
    // number.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
