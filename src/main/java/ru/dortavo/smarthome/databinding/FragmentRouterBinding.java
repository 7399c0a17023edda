/*
 * Holds typed references to the views of the fragment_router layout so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each of the ten required children by id in a fixed order and throws with the first missing
 * id's resource name before any object is built. The private constructor only stores what bind
 * found, so every public field is non-null once a binding exists and is never reassigned.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.dortavo.smarthome.R;

public final class FragmentRouterBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot, whose
   * ConstraintLayout return type narrows the interface's View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMtsHomeCenter;

  @NonNull
  public final EmptyScreen emptyScreenMtsHomeCenter;

  @NonNull
  public final AppCompatImageView ivMtsHomeCenterInfo;

  @NonNull
  public final AppCompatImageView ivMtsHomeCenterOffline;

  @NonNull
  public final AppCompatImageView ivMtsHomeCenterWarning;

  @NonNull
  public final AppCompatImageView ivRouter;

  @NonNull
  public final AppCompatImageView ivRouterBg;

  @NonNull
  public final AppCompatTextView tvMtsHomeCenterLabel;

  @NonNull
  public final AppCompatTextView tvMtsHomeCenterStatus;

  @NonNull
  public final AppCompatTextView tvMtsHomeCenterTitle;

  /**
   * Private, so bind is the only way to obtain an instance; it stores arguments that bind has
   * already checked for null.
   */
  private FragmentRouterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMtsHomeCenter, @NonNull EmptyScreen emptyScreenMtsHomeCenter,
      @NonNull AppCompatImageView ivMtsHomeCenterInfo,
      @NonNull AppCompatImageView ivMtsHomeCenterOffline,
      @NonNull AppCompatImageView ivMtsHomeCenterWarning, @NonNull AppCompatImageView ivRouter,
      @NonNull AppCompatImageView ivRouterBg, @NonNull AppCompatTextView tvMtsHomeCenterLabel,
      @NonNull AppCompatTextView tvMtsHomeCenterStatus,
      @NonNull AppCompatTextView tvMtsHomeCenterTitle) {
    this.rootView = rootView;
    this.clMtsHomeCenter = clMtsHomeCenter;
    this.emptyScreenMtsHomeCenter = emptyScreenMtsHomeCenter;
    this.ivMtsHomeCenterInfo = ivMtsHomeCenterInfo;
    this.ivMtsHomeCenterOffline = ivMtsHomeCenterOffline;
    this.ivMtsHomeCenterWarning = ivMtsHomeCenterWarning;
    this.ivRouter = ivRouter;
    this.ivRouterBg = ivRouterBg;
    this.tvMtsHomeCenterLabel = tvMtsHomeCenterLabel;
    this.tvMtsHomeCenterStatus = tvMtsHomeCenterStatus;
    this.tvMtsHomeCenterTitle = tvMtsHomeCenterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params matching it; attachToRoot stays
    // false because inflate would otherwise return the parent instead of the layout's root, and
    // bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_router, parent, false);
    // Passing attachToParent as true with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found;
    // checks run in declaration order, so when several views are missing only the first is
    // reported.
    missingId: {
      id = R.id.clMtsHomeCenter;
      // findChildViewById searches the descendants of rootView; its generic result is cast on
      // assignment, so a view of another class with this id throws ClassCastException instead of
      // reaching the null check.
      ConstraintLayout clMtsHomeCenter = ViewBindings.findChildViewById(rootView, id);
      if (clMtsHomeCenter == null) {
        break missingId;
      }

      id = R.id.emptyScreenMtsHomeCenter;
      EmptyScreen emptyScreenMtsHomeCenter = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenMtsHomeCenter == null) {
        break missingId;
      }

      id = R.id.ivMtsHomeCenterInfo;
      AppCompatImageView ivMtsHomeCenterInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMtsHomeCenterInfo == null) {
        break missingId;
      }

      id = R.id.ivMtsHomeCenterOffline;
      AppCompatImageView ivMtsHomeCenterOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivMtsHomeCenterOffline == null) {
        break missingId;
      }

      id = R.id.ivMtsHomeCenterWarning;
      AppCompatImageView ivMtsHomeCenterWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivMtsHomeCenterWarning == null) {
        break missingId;
      }

      id = R.id.ivRouter;
      AppCompatImageView ivRouter = ViewBindings.findChildViewById(rootView, id);
      if (ivRouter == null) {
        break missingId;
      }

      id = R.id.ivRouterBg;
      AppCompatImageView ivRouterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRouterBg == null) {
        break missingId;
      }

      id = R.id.tvMtsHomeCenterLabel;
      AppCompatTextView tvMtsHomeCenterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMtsHomeCenterLabel == null) {
        break missingId;
      }

      id = R.id.tvMtsHomeCenterStatus;
      AppCompatTextView tvMtsHomeCenterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMtsHomeCenterStatus == null) {
        break missingId;
      }

      id = R.id.tvMtsHomeCenterTitle;
      AppCompatTextView tvMtsHomeCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMtsHomeCenterTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new FragmentRouterBinding((ConstraintLayout) rootView, clMtsHomeCenter,
          emptyScreenMtsHomeCenter, ivMtsHomeCenterInfo, ivMtsHomeCenterOffline,
          ivMtsHomeCenterWarning, ivRouter, ivRouterBg, tvMtsHomeCenterLabel, tvMtsHomeCenterStatus,
          tvMtsHomeCenterTitle);
    }
    // Example: if ivRouter is absent, the block exits with id equal to R.id.ivRouter,
    // getResourceName yields a name of the form package:id/ivRouter, and the message is "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
