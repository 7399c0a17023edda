/*
 * Gives typed access to the twelve required views of the fragment_guests_contact_list layout,
 * rooted at a ConstraintLayout. The inflate overloads only create the hierarchy and pass its root
 * to bind. bind resolves the ids in declaration order and builds the holder through the private
 * constructor once all twelve are present. A missing view stops resolution immediately and
 * surfaces as a NullPointerException carrying that view's resource name. The ids are camelCase,
 * spelled the same as the fields, so R.id names and field names match one to one.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.Input;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

public final class FragmentGuestsContactListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The imported design-library Button, not android.widget.Button; the view found under this id
   * must be an instance of it.
   */
  @NonNull
  public final Button btnOpenSettings;

  /**
   * Bound as the imported Input class; the view must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Input cetPhoneNumber;

  @NonNull
  public final EmptyScreen emptyScreenContactList;

  /**
   * A ConstraintLayout Group, so one visibility change on it shows or hides every view it
   * references together.
   */
  @NonNull
  public final Group groupNoAccess;

  /**
   * Declared with AppCompat types, so the views found for this id and the four AppCompatTextView
   * ids must be instances of those classes; a view of another class fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivErrorImage;

  @NonNull
  public final RecyclerView rvContactList;

  /**
   * Same field name and type as the nav bar in FragmentGuestsBinding, but resolved from the
   * camelCase id tlbGuests rather than tlb_guests.
   */
  @NonNull
  public final NavBar tlbGuests;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  @NonNull
  public final AppCompatTextView tvErrorTitle;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvSendInvite;

  @NonNull
  public final ProgressBar vProgressGuestsContactList;

  /**
   * Only bind calls this, and only after all twelve lookups have returned views; the constructor
   * just stores them.
   */
  private FragmentGuestsContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenSettings, @NonNull Input cetPhoneNumber,
      @NonNull EmptyScreen emptyScreenContactList, @NonNull Group groupNoAccess,
      @NonNull AppCompatImageView ivErrorImage, @NonNull RecyclerView rvContactList,
      @NonNull NavBar tlbGuests, @NonNull AppCompatTextView tvErrorMessage,
      @NonNull AppCompatTextView tvErrorTitle, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvSendInvite, @NonNull ProgressBar vProgressGuestsContactList) {
    this.rootView = rootView;
    this.btnOpenSettings = btnOpenSettings;
    this.cetPhoneNumber = cetPhoneNumber;
    this.emptyScreenContactList = emptyScreenContactList;
    this.groupNoAccess = groupNoAccess;
    this.ivErrorImage = ivErrorImage;
    this.rvContactList = rvContactList;
    this.tlbGuests = tlbGuests;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
    this.tvNumber = tvNumber;
    this.tvSendInvite = tvSendInvite;
    this.vProgressGuestsContactList = vProgressGuestsContactList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestsContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestsContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the layout root; attachment, when
    // requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_guests_contact_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestsContactListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With twelve checks in sequence, a layout that renamed tvNumber would pass the first nine and
    // stop at the tenth, so the error names tvNumber even if later ids are also missing.
    missingId: {
      id = R.id.btnOpenSettings;
      Button btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.cetPhoneNumber;
      Input cetPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (cetPhoneNumber == null) {
        break missingId;
      }

      id = R.id.emptyScreenContactList;
      EmptyScreen emptyScreenContactList = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenContactList == null) {
        break missingId;
      }

      id = R.id.groupNoAccess;
      Group groupNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (groupNoAccess == null) {
        break missingId;
      }

      id = R.id.ivErrorImage;
      AppCompatImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.rvContactList;
      RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.tlbGuests;
      NavBar tlbGuests = ViewBindings.findChildViewById(rootView, id);
      if (tlbGuests == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      AppCompatTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSendInvite;
      AppCompatTextView tvSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvSendInvite == null) {
        break missingId;
      }

      id = R.id.vProgressGuestsContactList;
      ProgressBar vProgressGuestsContactList = ViewBindings.findChildViewById(rootView, id);
      if (vProgressGuestsContactList == null) {
        break missingId;
      }

      // Reached only when every view was found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentGuestsContactListBinding((ConstraintLayout) rootView, btnOpenSettings,
          cetPhoneNumber, emptyScreenContactList, groupNoAccess, ivErrorImage, rvContactList,
          tlbGuests, tvErrorMessage, tvErrorTitle, tvNumber, tvSendInvite,
          vProgressGuestsContactList);
    }
    // Looks up the full resource name of the failing id so the exception identifies the missing
    // layout entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
