package ru.telvolin.support_chat;

public abstract class ConstantsHolder {

    /**
     * One DependencyContainer shared process-wide, created when this class is first initialised.
     */
    public static final DependencyContainer INSTANCE = new DependencyContainer();

    /** The same container, under the name the SDK's Kotlin callers use. */
    public static final DependencyContainer container = INSTANCE;
}
