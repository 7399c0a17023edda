/*
 * Holds typed references to the views of the fragment_mts_help layout, whose root is a
 * LinearLayout. inflate() builds the layout and bind() resolves five required children by ID,
 * stopping at the first missing one with a NullPointerException that names it.
 */
package ru.dortavo.smarthome.features.help.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.features.help.impl.R;

public final class FragmentMtsHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView fcvHelpContent;

  @NonNull
  public final TextView header;

  @NonNull
  public final NestedScrollView nsvHelpContent;

  @NonNull
  public final NavBar toolbar;

  private FragmentMtsHelpBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView fcvHelpContent,
      @NonNull TextView header, @NonNull NestedScrollView nsvHelpContent,
      @NonNull NavBar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fcvHelpContent = fcvHelpContent;
    this.header = header;
    this.nsvHelpContent = nsvHelpContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to turn them into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent separately so that bind() receives the inflated root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mts_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMtsHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set to the
    // view that was missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fcvHelpContent;
      FragmentContainerView fcvHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (fcvHelpContent == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nsvHelpContent;
      NestedScrollView nsvHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvHelpContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must be a NavBar in the layout, since the lookup result is assigned to that
      // type.
      NavBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout in the layout, or this cast throws ClassCastException.
      return new FragmentMtsHelpBinding((LinearLayout) rootView, appBarLayout, fcvHelpContent,
          header, nsvHelpContent, toolbar);
    }
    // Turns the missing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
