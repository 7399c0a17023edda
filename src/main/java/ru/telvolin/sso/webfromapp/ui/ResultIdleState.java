/*
 * Singleton UI state for the idle result; it carries no data.
 */
package ru.telvolin.sso.webfromapp.ui;

public final class ResultIdleState extends SsoUiState  {

    public static final ResultIdleState INSTANCE = new ResultIdleState();

    public ResultIdleState() {
        super(0);
    }

}
