/*
 * Holds a single SSOAuthForm reference, fixed at construction and never reassigned.
 */
package ru.telvolin.sso.view;

import org.jetbrains.annotations.NotNull;

public final class AuthFormHolder {
    public final SSOAuthForm form;
    
    public AuthFormHolder(@NotNull SSOAuthForm form) {
        this.form = form;
    }
}
