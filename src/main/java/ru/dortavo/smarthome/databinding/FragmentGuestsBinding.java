/*
 * Binds the eleven required views of the fragment_guests layout, rooted at a LinearLayout, to
 * final public fields. Inflation goes through inflate, which hands the new root to bind. bind
 * resolves the ids one at a time and constructs the holder only if all of them resolve; otherwise
 * it throws a NullPointerException with the resource name of the first missing id. Nothing is
 * cached, so each bind call returns a new holder, even for a root that was bound before.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentGuestsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button here is the imported design-library class, not android.widget.Button; the view under
   * this id must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final Button btnAddGuest;

  @NonNull
  public final Button btnGuestsEmptyMore;

  @NonNull
  public final EmptyScreen errorView;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references, making it a single switch for whichever views the layout lists in it.
   */
  @NonNull
  public final Group groupGuestsEmpty;

  @NonNull
  public final ImageView ivGuestsEmptyImage;

  @NonNull
  public final ProgressBar pbGuest;

  @NonNull
  public final RecyclerView rvGuests;

  /**
   * Despite the sw prefix, this is a SwipeRefreshLayout, the pull-to-refresh container, not a
   * switch.
   */
  @NonNull
  public final SwipeRefreshLayout swGuestList;

  @NonNull
  public final NavBar tlbGuests;

  @NonNull
  public final TextView tvGuestsEmptyDescription;

  @NonNull
  public final TextView tvGuestsEmptyTitle;

  /**
   * Called only by bind once all eleven views are found; it performs no checks and only stores the
   * references.
   */
  private FragmentGuestsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddGuest,
      @NonNull Button btnGuestsEmptyMore, @NonNull EmptyScreen errorView,
      @NonNull Group groupGuestsEmpty, @NonNull ImageView ivGuestsEmptyImage,
      @NonNull ProgressBar pbGuest, @NonNull RecyclerView rvGuests,
      @NonNull SwipeRefreshLayout swGuestList, @NonNull NavBar tlbGuests,
      @NonNull TextView tvGuestsEmptyDescription, @NonNull TextView tvGuestsEmptyTitle) {
    this.rootView = rootView;
    this.btnAddGuest = btnAddGuest;
    this.btnGuestsEmptyMore = btnGuestsEmptyMore;
    this.errorView = errorView;
    this.groupGuestsEmpty = groupGuestsEmpty;
    this.ivGuestsEmptyImage = ivGuestsEmptyImage;
    this.pbGuest = pbGuest;
    this.rvGuests = rvGuests;
    this.swGuestList = swGuestList;
    this.tlbGuests = tlbGuests;
    this.tvGuestsEmptyDescription = tvGuestsEmptyDescription;
    this.tvGuestsEmptyTitle = tvGuestsEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the root is built without container layout parameters and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which is what
    // bind needs; the parent, if any, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_guests, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For instance, a layout with no error_view passes the two button lookups and then breaks out
    // with id set to error_view, so the message reports that name.
    missingId: {
      id = R.id.btn_add_guest;
      Button btnAddGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGuest == null) {
        break missingId;
      }

      id = R.id.btn_guests_empty_more;
      Button btnGuestsEmptyMore = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestsEmptyMore == null) {
        break missingId;
      }

      id = R.id.error_view;
      EmptyScreen errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.group_guests_empty;
      Group groupGuestsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupGuestsEmpty == null) {
        break missingId;
      }

      id = R.id.iv_guests_empty_image;
      ImageView ivGuestsEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestsEmptyImage == null) {
        break missingId;
      }

      id = R.id.pb_guest;
      ProgressBar pbGuest = ViewBindings.findChildViewById(rootView, id);
      if (pbGuest == null) {
        break missingId;
      }

      id = R.id.rv_guests;
      RecyclerView rvGuests = ViewBindings.findChildViewById(rootView, id);
      if (rvGuests == null) {
        break missingId;
      }

      id = R.id.sw_guest_list;
      SwipeRefreshLayout swGuestList = ViewBindings.findChildViewById(rootView, id);
      if (swGuestList == null) {
        break missingId;
      }

      id = R.id.tlb_guests;
      NavBar tlbGuests = ViewBindings.findChildViewById(rootView, id);
      if (tlbGuests == null) {
        break missingId;
      }

      id = R.id.tv_guests_empty_description;
      TextView tvGuestsEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestsEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tv_guests_empty_title;
      TextView tvGuestsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestsEmptyTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and is reached only after every lookup has returned a
      // view.
      return new FragmentGuestsBinding((LinearLayout) rootView, btnAddGuest, btnGuestsEmptyMore,
          errorView, groupGuestsEmpty, ivGuestsEmptyImage, pbGuest, rvGuests, swGuestList, tlbGuests,
          tvGuestsEmptyDescription, tvGuestsEmptyTitle);
    }
    // getResourceName gives the package:type/name form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
