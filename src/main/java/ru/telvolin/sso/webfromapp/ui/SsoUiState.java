package ru.telvolin.sso.webfromapp.ui;

/**
 * Base class of the UI states.
 */
public abstract class SsoUiState {

    /**
     * The int argument is ignored; this just delegates to the no-arg constructor.
     */
    public SsoUiState(int i) {
        this();
    }

    public SsoUiState() {}

}
