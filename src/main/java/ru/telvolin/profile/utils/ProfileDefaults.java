/*
 * Publishes the theme IntegerHolder taken from ProfileDependencies as a static field, so callers
 * read it here without going through ProfileDependencies.
 */
package ru.telvolin.profile.utils;

import ru.telvolin.profile.ProfileDependencies;

public abstract class ProfileDefaults {

    public static final IntegerHolder themeHolder;

    static {
        ProfileDependencies.INSTANCE.getClass();

        // Read once when the class loads.
        themeHolder = ProfileDependencies.themeHolder.getValue();
    }
}
