package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.support_chat.ui.survey.SurveyView;
import ru_telvolin.chat_domain.R;

/**
 * View binding for the survey row (chat_sdk_survey_item): a FrameLayout root that holds surveyView.
 */
public final class ChatSdkSurveyItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SurveyView surveyView;

  public ChatSdkSurveyItemBinding(@NonNull final FrameLayout rootView, @NonNull final SurveyView surveyView) {
    this.rootView = rootView;
    this.surveyView = surveyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkSurveyItemBinding bind(@NonNull final View rootView) {
    final SurveyView surveyView = ViewBindings.findChildViewById(rootView, R.id.surveyView);
    if (surveyView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.surveyView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ChatSdkSurveyItemBinding((FrameLayout) rootView, surveyView);
  }
}
