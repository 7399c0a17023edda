/*
 * View binding for the survey panel. inflate adds the survey layout into the given parent, checks
 * that each of fourteen child ids is present, and keeps nine of the found views, with parent as
 * root, in public fields.
 */
package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;
import ru.telvolin.support_chat.ui.survey.AnswerListView;
import ru.telvolin.support_chat.ui.survey.SurveyLoaderView;
import ru.telvolin.support_chat.ui.survey.TenScoresView;

import ru_telvolin.chat_domain.R;

/**
 * Every field is final and set once by the constructor; nothing here reloads views after
 * inflation.
 */
public final class SurveyViewBinding2 implements ViewBinding {
    /**
     * answerList comes from the answerListView id.
     */
    public final AnswerListView answerList;
    /**
     * closeButton holds the view found under the closeSurvey id.
     */
    public final IconButton closeButton;
    public final Group gratitudeGroup;
    /**
     * npsGroup and gratitudeGroup are constraint layout groups, so setting the visibility of
     * either one toggles every view it references at once.
     */
    public final Group npsGroup;
    /**
     * rootView is the parent passed to inflate, not a view from the inflated layout.
     */
    public final View rootView;
    public final TenScoresView tenScores;
    public final TextView questionText;
    public final TextView stepNumberText;
    public final ImageView surveyIcon;
    public final SurveyLoaderView surveyLoader;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Takes views that were already found and does no checking; use inflate to get the presence
     * checks.
     */
    public SurveyViewBinding2(View rootView, AnswerListView answerList, IconButton closeButton, Group gratitudeGroup, Group npsGroup, TenScoresView tenScores, TextView questionText, TextView stepNumberText, ImageView surveyIcon, SurveyLoaderView surveyLoader) {
        this.rootView = rootView;
        this.answerList = answerList;
        this.closeButton = closeButton;
        this.gratitudeGroup = gratitudeGroup;
        this.npsGroup = npsGroup;
        this.tenScores = tenScores;
        this.questionText = questionText;
        this.stepNumberText = stepNumberText;
        this.surveyIcon = surveyIcon;
        this.surveyLoader = surveyLoader;
    }

    /**
     * Looks up ids one by one in a fixed order, each lookup nested under the previous success, so
     * the first absent id ends the search.
     */
    public static SurveyViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the survey layout to parent, which is why every
            // lookup below searches parent.
            inflater.inflate(R.layout.chat_sdk_view_survey, parent);
            // i is reassigned before each lookup, so the throw after the chain can report
            // whichever id was being checked.
            int i = R.id.answerListView;
            AnswerListView answerList = (AnswerListView) ViewBindings.findChildViewById(parent, i);
            if (answerList != null) {
                i = R.id.closeSurvey;
                IconButton closeSurvey = (IconButton) ViewBindings.findChildViewById(parent, i);
                if (closeSurvey != null) {
                    // fcrGroup and fcrHeightAnchor must exist, but neither is stored in the
                    // binding.
                    i = R.id.fcrGroup;
                    Group fcrGroup = (Group) ViewBindings.findChildViewById(parent, i);
                    if (fcrGroup != null) {
                        // fcrHeightAnchor is fetched as a plain View with no cast, so a view of
                        // any type under that id passes.
                        i = R.id.fcrHeightAnchor;
                        View fcrHeightAnchor = ViewBindings.findChildViewById(parent, i);
                        if (fcrHeightAnchor != null) {
                            i = R.id.gratitudeGroup;
                            Group gratitudeGroup = (Group) ViewBindings.findChildViewById(parent, i);
                            if (gratitudeGroup != null) {
                                i = R.id.npsGroup;
                                Group npsGroup = (Group) ViewBindings.findChildViewById(parent, i);
                                if (npsGroup != null) {
                                    i = R.id.tenScoresView;
                                    TenScoresView tenScoresView = (TenScoresView) ViewBindings.findChildViewById(parent, i);
                                    if (tenScoresView != null) {
                                        // Both NPS label views must exist, yet neither is kept as
                                        // a field.
                                        i = R.id.tvNpsDefinitelyNo;
                                        TextView tvNpsDefinitelyNo = (TextView) ViewBindings.findChildViewById(parent, i);
                                        if (tvNpsDefinitelyNo != null) {
                                            i = R.id.tvNpsDefinitelyYes;
                                            TextView tvNpsDefinitelyYes = (TextView) ViewBindings.findChildViewById(parent, i);
                                            if (tvNpsDefinitelyYes != null) {
                                                i = R.id.tvQuestion;
                                                TextView tvQuestion = (TextView) ViewBindings.findChildViewById(parent, i);
                                                if (tvQuestion != null) {
                                                    // The gratitude header is likewise checked for
                                                    // presence only.
                                                    i = R.id.tvRateGratitudeHeader;
                                                    TextView tvRateGratitudeHeader = (TextView) ViewBindings.findChildViewById(parent, i);
                                                    if (tvRateGratitudeHeader != null) {
                                                        i = R.id.tvStepNumber;
                                                        TextView tvStepNumber = (TextView) ViewBindings.findChildViewById(parent, i);
                                                        if (tvStepNumber != null) {
                                                            i = R.id.surveyIcon;
                                                            ImageView surveyIcon = (ImageView) ViewBindings.findChildViewById(parent, i);
                                                            if (surveyIcon != null) {
                                                            // surveyLoader is the last id checked, so a layout
                                                            // missing only this view still fails, with its name
                                                            // in the message.
                                                            i = R.id.surveyLoader;
                                                            SurveyLoaderView surveyLoader = (SurveyLoaderView) ViewBindings.findChildViewById(parent, i);
                                                            if (surveyLoader != null) {
                                                            // Only reached when all thirteen lookups succeed.
                                                            // parent becomes the root, tvQuestion becomes
                                                            // questionText and tvStepNumber becomes
                                                            // stepNumberText.
                                                            return new SurveyViewBinding2(parent, answerList, closeSurvey, gratitudeGroup, npsGroup, tenScoresView, tvQuestion, tvStepNumber, surveyIcon, surveyLoader);
                                                            }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Because the search stops at the first failure, a layout lacking tvQuestion names
            // that id here even when the later views exist.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(i)));
        }
        // A null parent fails before inflation, because the layout is attached to parent and
        // searched within it.
        throw new NullPointerException("parent");
    }
}
