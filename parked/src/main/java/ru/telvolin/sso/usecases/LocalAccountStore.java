package ru.telvolin.sso.usecases;

import org.jetbrains.annotations.Nullable;

public interface LocalAccountStore {
    /**
     * Both the setter and the getter allow null, so callers must handle it.
     */
    public void setLocalAccount(@Nullable String account);
    
    @Nullable
    public String getLocalAccount();
    
    public boolean hasAccount(final boolean firstOnly);
}
