/*
 * Holds an event of one of three types with its time value, and picks a fixed color string for
 * that type in the constructor.
 */
package com.calvinex.ui;

public class Event {
    private Type type;
    private long time;
    private String color;

    Event(Type type, long time) {
        this.type = type;
        this.time = time;

        // Each enum constant has a case, so color is set for every valid type.
        switch (type) {
            case net:
                color = "#FFFFFF";
                break;
            case motion:
                color = "#0080FF";
                break;
            case sound:
                color = "#FF0000";
                break;
        }
    }

    enum Type {
        net,
        motion,
        sound
    }
}
