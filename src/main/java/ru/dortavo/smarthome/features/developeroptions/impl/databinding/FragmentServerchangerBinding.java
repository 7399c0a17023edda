/*
 * Binds the server-changer screen layout, which holds an apply button, a list of items and a nav
 * bar, to typed fields. inflate creates the tree and passes the root to bind. bind finds the three
 * views by id in a fixed order and throws on the first one missing, so every field of a built
 * object is non-null.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentServerchangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final RecyclerView rvServerChangerItems;

  @NonNull
  public final NavBar toolbar;

  private FragmentServerchangerBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull RecyclerView rvServerChangerItems, @NonNull NavBar toolbar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.rvServerChangerItems = rvServerChangerItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerchangerBinding inflate(@NonNull LayoutInflater inflater) {
    // This call leaves the root detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerchangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand so that bind gets
    // the layout root and not the parent. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_serverchanger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerchangerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path can report which view was absent.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.rv_server_changer_items;
      RecyclerView rvServerChangerItems = ViewBindings.findChildViewById(rootView, id);
      if (rvServerChangerItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentServerchangerBinding((LinearLayout) rootView, btnApply,
          rvServerChangerItems, toolbar);
    }
    // For example, if btn_apply and rv_server_changer_items resolve but toolbar does not, the
    // exception names R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
