/*
 * Binds the fragment_door_opener_about layout to five typed child views plus its ConstraintLayout
 * root. inflate builds the tree from the layout and hands it to bind, which looks up each child by
 * id. The object is constructed only when all five are present; otherwise bind throws a
 * NullPointerException naming the first id not found. Every field is final and set once by the
 * private constructor.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentDoorOpenerAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyScreen errorDoorOpenerAbout;

  @NonNull
  public final AppCompatImageView ivDoorOpenerAbout;

  @NonNull
  public final ProgressBar pbDoorOpenerAbout;

  @NonNull
  public final RecyclerView rvDoorOpenerAbout;

  @NonNull
  public final NavBar tlbDoorOpenerAbout;

  /**
   * Private, so the only way to obtain an instance is bind, which passes views it has already
   * checked for null.
   */
  private FragmentDoorOpenerAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyScreen errorDoorOpenerAbout, @NonNull AppCompatImageView ivDoorOpenerAbout,
      @NonNull ProgressBar pbDoorOpenerAbout, @NonNull RecyclerView rvDoorOpenerAbout,
      @NonNull NavBar tlbDoorOpenerAbout) {
    this.rootView = rootView;
    this.errorDoorOpenerAbout = errorDoorOpenerAbout;
    this.ivDoorOpenerAbout = ivDoorOpenerAbout;
    this.pbDoorOpenerAbout = pbDoorOpenerAbout;
    this.rvDoorOpenerAbout = rvDoorOpenerAbout;
    this.tlbDoorOpenerAbout = tlbDoorOpenerAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorOpenerAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorOpenerAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container while the
    // attach step stays under the flag below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_door_opener_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorOpenerAboutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the first lookup; ids are checked in this order, so the error always names the
      // earliest absent view.
      id = R.id.error_door_opener_about;
      EmptyScreen errorDoorOpenerAbout = ViewBindings.findChildViewById(rootView, id);
      if (errorDoorOpenerAbout == null) {
        break missingId;
      }

      id = R.id.iv_door_opener_about;
      AppCompatImageView ivDoorOpenerAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpenerAbout == null) {
        break missingId;
      }

      id = R.id.pb_door_opener_about;
      ProgressBar pbDoorOpenerAbout = ViewBindings.findChildViewById(rootView, id);
      if (pbDoorOpenerAbout == null) {
        break missingId;
      }

      id = R.id.rv_door_opener_about;
      RecyclerView rvDoorOpenerAbout = ViewBindings.findChildViewById(rootView, id);
      if (rvDoorOpenerAbout == null) {
        break missingId;
      }

      id = R.id.tlb_door_opener_about;
      NavBar tlbDoorOpenerAbout = ViewBindings.findChildViewById(rootView, id);
      if (tlbDoorOpenerAbout == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentDoorOpenerAboutBinding((ConstraintLayout) rootView, errorDoorOpenerAbout,
          ivDoorOpenerAbout, pbDoorOpenerAbout, rvDoorOpenerAbout, tlbDoorOpenerAbout);
    }
    // id still holds the value assigned just before the failing lookup, e.g.
    // R.id.pb_door_opener_about when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
