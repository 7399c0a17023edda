package ru.telvolin.support_chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.telvolin.design.NavBar;

/**
 * View binding for the appeal details screen (chat_sdk_appeal_info); AppealInfoBinder looks the
 * views up and builds it.
 */
public final class AppealInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button askInChatButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView closeDate;

  @NonNull
  public final LinearLayout closeDateContainer;

  @NonNull
  public final IconButton copyButton;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final NavBar navbar;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView plannedSolveDate;

  @NonNull
  public final LinearLayout plannedSolveDateContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView terminationReason;

  @NonNull
  public final LinearLayout terminationReasonContainer;

  @NonNull
  public final TextView theme;

  public AppealInfoBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button askInChatButton, @NonNull final Button closeButton, @NonNull final TextView closeDate, @NonNull final LinearLayout closeDateContainer, @NonNull final IconButton copyButton, @NonNull final TextView createDate, @NonNull final NavBar navbar, @NonNull final TextView number, @NonNull final TextView plannedSolveDate, @NonNull final LinearLayout plannedSolveDateContainer, @NonNull final TextView status, @NonNull final TextView terminationReason, @NonNull final LinearLayout terminationReasonContainer, @NonNull final TextView theme) {
    this.rootView = rootView;
    this.askInChatButton = askInChatButton;
    this.closeButton = closeButton;
    this.closeDate = closeDate;
    this.closeDateContainer = closeDateContainer;
    this.copyButton = copyButton;
    this.createDate = createDate;
    this.navbar = navbar;
    this.number = number;
    this.plannedSolveDate = plannedSolveDate;
    this.plannedSolveDateContainer = plannedSolveDateContainer;
    this.status = status;
    this.terminationReason = terminationReason;
    this.terminationReasonContainer = terminationReasonContainer;
    this.theme = theme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
