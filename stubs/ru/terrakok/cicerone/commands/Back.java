// Stand-in for Cicerone 5.x (ru.terrakok.cicerone.commands): go back one screen.
package ru.terrakok.cicerone.commands;

public class Back implements Command {
}
