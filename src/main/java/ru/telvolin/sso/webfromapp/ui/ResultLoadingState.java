/*
 * Singleton UI state shown while a result loads; it holds no data.
 */
package ru.telvolin.sso.webfromapp.ui;

public final class ResultLoadingState extends SsoUiState {

    public static final ResultLoadingState INSTANCE = new ResultLoadingState();

    public ResultLoadingState() {
        super(0);
    }

}
