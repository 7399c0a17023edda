/*
 * Binds R.layout.fragment_account_crud to its ConstraintLayout root, a RecyclerView and a NavBar.
 * inflate builds the tree and calls bind, which finds both children by id and throws if either is
 * absent. A returned instance therefore always holds all three views.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentAccountCrudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAccountCrudOptions;

  @NonNull
  public final NavBar tlbAccountCrud;

  private FragmentAccountCrudBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAccountCrudOptions, @NonNull NavBar tlbAccountCrud) {
    this.rootView = rootView;
    this.rvAccountCrudOptions = rvAccountCrudOptions;
    this.tlbAccountCrud = tlbAccountCrud;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCrudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCrudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches manually. parent only supplies layout params unless
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_account_crud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCrudBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out of the block with id still set to that
    // view's id.
    missingId: {
      id = R.id.rv_account_crud_options;
      RecyclerView rvAccountCrudOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountCrudOptions == null) {
        break missingId;
      }

      id = R.id.tlb_account_crud;
      NavBar tlbAccountCrud = ViewBindings.findChildViewById(rootView, id);
      if (tlbAccountCrud == null) {
        break missingId;
      }

      return new FragmentAccountCrudBinding((ConstraintLayout) rootView, rvAccountCrudOptions,
          tlbAccountCrud);
    }
    // The message names the missing id in package:type/entry form. For example, it gives the
    // rv_account_crud_options name when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
