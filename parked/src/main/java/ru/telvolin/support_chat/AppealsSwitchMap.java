/*
 * Builds, once at class load, a static int table with one slot per ChatSection constant, so a
 * switch can branch on small case numbers: slots 2, 3, 0 and 1 receive 1 to 4 in that order. A
 * slot left unwritten stays 0, which no case number uses, and a NoSuchFieldError only leaves its
 * slot at 0.
 */
package ru.telvolin.support_chat;

public abstract class AppealsSwitchMap {
    public static final int[] $SwitchMap$ru$mts$support_chat$ChatSection;

    static {
        int[] sections = new int[ChatSection.values().length];
        try {
            ChatSection section = ChatSection.APPEALS;
            sections[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ChatSection section = ChatSection.APPEALS;
            sections[3] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ChatSection section = ChatSection.APPEALS;
            sections[0] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ChatSection section = ChatSection.APPEALS;
            sections[1] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ru$mts$support_chat$ChatSection = sections;
    }
}
