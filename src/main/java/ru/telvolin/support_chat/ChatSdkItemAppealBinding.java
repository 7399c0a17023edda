/*
 * Holds direct references to one appeal row's root layout and its six child views, all passed in
 * through the constructor. The adapter can then fill the row without searching the view tree
 * again, and getRoot gives back the root layout that the list attaches.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one row of the appeal list (chat_sdk_item_appeal); AppealAdapter looks the
 * views up and builds it.
 */
public final class ChatSdkItemAppealBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView appealDescription;

  /**
   * This is the only field typed AppCompatTextView rather than a plain TextView.
   */
  @NonNull
  public final AppCompatTextView appealNumber;

  @NonNull
  public final TextView appealTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusLabel;

  public ChatSdkItemAppealBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView appealDescription, @NonNull final AppCompatTextView appealNumber,
      @NonNull final TextView appealTitle, @NonNull final TextView date,
      @NonNull final ImageView statusIcon, @NonNull final TextView statusLabel) {
    this.rootView = rootView;
    this.appealDescription = appealDescription;
    this.appealNumber = appealNumber;
    this.appealTitle = appealTitle;
    this.date = date;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
