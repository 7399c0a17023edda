/*
 * Single-method callback that receives an updated int progress value.
 */
package ru.telvolin.support_chat;

public interface ProgressListener {
    void onProgressChanged(int progress);
}
