/*
 * Holds an item list and a file list; the constructor takes items first.
 */
package ru.telvolin.support_chat;

import java.util.ArrayList;
import java.util.List;

public final class MessagesResult implements ChatMarker7 {
    public final List files;
    public final List items;

    public MessagesResult(ArrayList items, ArrayList files) {
        this.items = items;
        this.files = files;
    }
}
