package ru.telvolin.support_chat;

public abstract class ConstantsHolder {

    /**
     * One DependencyContainer shared process-wide, created when this class is first initialised.
     */
    public static final DependencyContainer INSTANCE = new DependencyContainer();
}
