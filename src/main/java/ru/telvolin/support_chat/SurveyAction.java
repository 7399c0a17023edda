/*
 * Marker interface that declares no methods.
 */
package ru.telvolin.support_chat;

public interface SurveyAction {
}
