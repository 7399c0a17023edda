// Stand-in for Cicerone 5.x (ru.terrakok.cicerone): applies navigation commands.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public interface Navigator {
    void applyCommands(Command[] commands);
}
