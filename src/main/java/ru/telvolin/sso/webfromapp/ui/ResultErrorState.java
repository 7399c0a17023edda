/*
 * Singleton UI state for an error result, with no fields of its own.
 */
package ru.telvolin.sso.webfromapp.ui;

public final class ResultErrorState extends SsoUiState  {

    public static final ResultErrorState INSTANCE = new ResultErrorState();

    public ResultErrorState() {
        super(0);
    }

}
