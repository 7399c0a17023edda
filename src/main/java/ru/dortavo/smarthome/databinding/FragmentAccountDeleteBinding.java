/*
 * Binds R.layout.fragment_account_delete to its root and four views: an action Button, a NavBar
 * and title and description TextViews. Either inflate overload inflates the layout detached and
 * passes it to bind. bind checks each id in turn and constructs the binding only when all four are
 * found. Otherwise it throws a NullPointerException naming the absent id.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentAccountDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeleteAccountAction;

  @NonNull
  public final NavBar tlbDeleteAccount;

  @NonNull
  public final TextView tvDeleteAccountDescription;

  @NonNull
  public final TextView tvDeleteAccountTitle;

  /**
   * Only bind calls this, so every field is non-null as annotated.
   */
  private FragmentAccountDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeleteAccountAction, @NonNull NavBar tlbDeleteAccount,
      @NonNull TextView tvDeleteAccountDescription, @NonNull TextView tvDeleteAccountTitle) {
    this.rootView = rootView;
    this.btnDeleteAccountAction = btnDeleteAccountAction;
    this.tlbDeleteAccount = tlbDeleteAccount;
    this.tvDeleteAccountDescription = tvDeleteAccountDescription;
    this.tvDeleteAccountTitle = tvDeleteAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps layout params from that container while this
    // method decides whether to add the view. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The block label is a jump target: any null lookup exits it with id naming that view, which
    // skips the constructor.
    missingId: {
      id = R.id.btn_delete_account_action;
      Button btnDeleteAccountAction = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccountAction == null) {
        break missingId;
      }

      id = R.id.tlb_delete_account;
      NavBar tlbDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tlbDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_description;
      TextView tvDeleteAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountDescription == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_title;
      TextView tvDeleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentAccountDeleteBinding((ConstraintLayout) rootView, btnDeleteAccountAction,
          tlbDeleteAccount, tvDeleteAccountDescription, tvDeleteAccountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
