package ru.telvolin.sso.webfromapp.ui;

/**
 * Declares no methods, so implementing it only marks a type.
 */
public interface SsoUiCallback {
}
