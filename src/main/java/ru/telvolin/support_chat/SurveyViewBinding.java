/*
 * View binding whose root must be a SurveyView; the same view serves as both rootView and
 * surveyContent.
 */
package ru.telvolin.support_chat;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.support_chat.ui.survey.SurveyView;

public final class SurveyViewBinding implements ViewBinding {
    public final SurveyView rootView;
    public final SurveyView surveyContent;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static SurveyViewBinding bind(View view) {
        // A null view throws NullPointerException naming rootView, and a view of another type
        // fails the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        SurveyView surveyView =  (SurveyView) view;
        return new SurveyViewBinding(surveyView, surveyView);
    }

    public SurveyViewBinding(SurveyView rootView, SurveyView surveyContent) {
        this.rootView = rootView;
        this.surveyContent = surveyContent;
    }
}
