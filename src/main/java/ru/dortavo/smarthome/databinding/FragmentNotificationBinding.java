/*
 * Wraps the inflated notification-screen layout so callers reach its child views through typed
 * final fields instead of repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or hands an already inflated tree straight to bind.
 * bind resolves each required child once and stops at the first absent ID with a
 * NullPointerException. Only when every lookup succeeds does it call the private constructor, so a
 * built instance never holds a null view.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Chip;
import ru.telvolin.design.ChipGroupMulti;
import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.R;

public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * SwipeRefreshLayout so callers need no cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ChipGroupMulti chipGroupNotifications;

  @NonNull
  public final Chip chipPeriod;

  @NonNull
  public final Chip chipType;

  @NonNull
  public final EmptyScreen emptyScreenNotifications;

  @NonNull
  public final IconButton ivNotificationsClose;

  @NonNull
  public final ProgressBar pbNotifications;

  @NonNull
  public final ProgressBar pbNotificationsRv;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child with this ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final AppCompatTextView tvNotificationsTitle;

  private FragmentNotificationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ChipGroupMulti chipGroupNotifications, @NonNull Chip chipPeriod,
      @NonNull Chip chipType, @NonNull EmptyScreen emptyScreenNotifications,
      @NonNull IconButton ivNotificationsClose, @NonNull ProgressBar pbNotifications,
      @NonNull ProgressBar pbNotificationsRv, @NonNull RecyclerView rvNotifications,
      @NonNull SwipeRefreshLayout swipe, @NonNull AppCompatTextView tvNotificationsTitle) {
    this.rootView = rootView;
    this.chipGroupNotifications = chipGroupNotifications;
    this.chipPeriod = chipPeriod;
    this.chipType = chipType;
    this.emptyScreenNotifications = emptyScreenNotifications;
    this.ivNotificationsClose = ivNotificationsClose;
    this.pbNotifications = pbNotifications;
    this.pbNotificationsRv = pbNotificationsRv;
    this.rvNotifications = rvNotifications;
    this.swipe = swipe;
    this.tvNotificationsTitle = tvNotificationsTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always left to the next step, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same lookups and checks in bind apply to every instance.
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it holds the ID of the view that was
    // not found.
    int id;
    // Labelled block: any break jumps past the return to the error path below, and reaching the
    // return means every child lookup succeeded. The label and the later local String share the
    // name missingId, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.chip_group_notifications;
      ChipGroupMulti chipGroupNotifications = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupNotifications == null) {
        break missingId;
      }

      id = R.id.chip_period;
      Chip chipPeriod = ViewBindings.findChildViewById(rootView, id);
      if (chipPeriod == null) {
        break missingId;
      }

      id = R.id.chip_type;
      Chip chipType = ViewBindings.findChildViewById(rootView, id);
      if (chipType == null) {
        break missingId;
      }

      id = R.id.empty_screen_notifications;
      EmptyScreen emptyScreenNotifications = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenNotifications == null) {
        break missingId;
      }

      id = R.id.iv_notifications_close;
      IconButton ivNotificationsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationsClose == null) {
        break missingId;
      }

      id = R.id.pb_notifications;
      ProgressBar pbNotifications = ViewBindings.findChildViewById(rootView, id);
      if (pbNotifications == null) {
        break missingId;
      }

      id = R.id.pb_notifications_rv;
      ProgressBar pbNotificationsRv = ViewBindings.findChildViewById(rootView, id);
      if (pbNotificationsRv == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type makes this cast throw
      // ClassCastException before the title is checked.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      id = R.id.tv_notifications_title;
      AppCompatTextView tvNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsTitle == null) {
        break missingId;
      }

      return new FragmentNotificationBinding((SwipeRefreshLayout) rootView,
          chipGroupNotifications, chipPeriod, chipType, emptyScreenNotifications,
          ivNotificationsClose, pbNotifications, pbNotificationsRv, rvNotifications, swipe,
          tvNotificationsTitle);
    }
    // Turns the numeric ID into its full resource name. For example, if chip_type is the first
    // absent view, the message ends with that ID's name in package:id/chip_type form. Only the
    // first missing view in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
