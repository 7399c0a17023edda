// Stand-in for Cicerone 5.x (ru.terrakok.cicerone.commands): open a screen on top. The app's screens are all SupportAppScreens.
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.android.support.SupportAppScreen;

public class Forward implements Command {
    private final Screen screen;

    public Forward(Screen screen) {
        this.screen = screen;
    }

    public SupportAppScreen getScreen() {
        return (SupportAppScreen) screen;
    }
}
