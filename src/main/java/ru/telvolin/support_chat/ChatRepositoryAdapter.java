/*
 * Holds a SurveyViewHolder under the ChatBindingMarker type, set once in the constructor.
 */
package ru.telvolin.support_chat;

public final class ChatRepositoryAdapter implements ChatBindingMarker {
    public final SurveyViewHolder repository;

    public ChatRepositoryAdapter(SurveyViewHolder surveyViewHolder) {
        this.repository = surveyViewHolder;
    }
}
