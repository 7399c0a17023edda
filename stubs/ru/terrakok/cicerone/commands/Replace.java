// Stand-in for Cicerone 5.x (ru.terrakok.cicerone.commands): replace the top screen. The app's screens are all SupportAppScreens.
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.android.support.SupportAppScreen;

public class Replace implements Command {
    private final Screen screen;

    public Replace(Screen screen) {
        this.screen = screen;
    }

    public SupportAppScreen getScreen() {
        return (SupportAppScreen) screen;
    }
}
