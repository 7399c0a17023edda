// Stand-in for Cicerone 5.x (ru.terrakok.cicerone): where the activity attaches and detaches its navigator.
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
