package ru.telvolin.sso.webfromapp.ui;

/**
 * Implemented by the activity that hosts the web-via-app fragments.
 */
public interface FragmentBackHandler {
}
