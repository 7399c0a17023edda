// Stand-in for Cicerone 5.x (ru.terrakok.cicerone), not served by any registry: a navigation screen with its key.
package ru.terrakok.cicerone;

public abstract class Screen {
    protected String screenKey = getClass().getCanonicalName();

    public String getScreenKey() {
        return screenKey;
    }
}
