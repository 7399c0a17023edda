/*
 * Coordinates player sessions so that only one is current at a time. A start request runs at once
 * when no session is current; otherwise it goes into a single pending slot, replacing any earlier
 * pending session. Callers end the current session with closeSession and then start the parked one
 * with playPendingSession. The last session handed to the listener is kept so it can be replayed
 * and so its playback position can be cached.
 */
package com.calvinex.ui.model;

import android.util.Log;

public class PlayerSessionsSynchronizer {
    private PlayerSession curSession = null;
    private PlayerSession pendingSession = null;
    private PlayerSession lastTry = null;
    final String TAG = "CloudPlayerView";
    private SynchronizerListener sessionListener;

    public PlayerSessionsSynchronizer(){}

    public PlayerSession getLastSession() {
        return lastTry;
    }

    public void setSessionListener(SynchronizerListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    /**
     * Reads the position from the last session's camera, not from its position field. It returns
     * -1 when no session has yet been started while a listener was set.
     */
    public long getCamPos() {
        if(lastTry == null){
            return -1;
        }
        return lastTry.getCamera().getPosition();
    }

    public void needStartSession(PlayerSession newSession){
        if(newSession == null){
            return;
        }
        if(!isSessionRunning()){
            Log.d(TAG, "synce needStartSession startSession");
            startSession(newSession);
        } else {
            pendingSession = newSession;
        }
    }

    /**
     * The listener is replaced only when the session starts right away. A queued session keeps
     * whichever listener is set at the moment it later starts.
     */
    public void needStartSession(PlayerSession newSession, SynchronizerListener listener){
        if(newSession == null){
            return;
        }
        if(!isSessionRunning()){
            Log.d(TAG, "synce needStartSession startSession");
            sessionListener = listener;
            startSession(newSession);
        } else {
            pendingSession = newSession;
        }
    }

    /**
     * Positions of 0 or below are ignored, so a 0 never overwrites a cached position.
     */
    public void cashPlayBackPos(long position){
        if(lastTry != null && position > 0) {
            lastTry.getCamera().setPosition(position);
            lastTry.position = position;
        }
    }

    public boolean hasPendingSession(){
        return pendingSession != null;
    }

    public boolean isSessionRunning(){
        return curSession != null;
    }

    /**
     * Does not check isSessionRunning, so the pending session becomes current even if another one
     * still is.
     */
    public void playPendingSession(){
        if(pendingSession != null) {
            Log.d(TAG, "sync playPendingSession startSession");
            startSession(pendingSession);
            swapSesions();
        }
    }

    private void swapSesions() {
        curSession = pendingSession;
        pendingSession = null;
    }

    /**
     * Without a listener the session still becomes current, but lastTry and the callback are
     * skipped. getLastSession, getCamPos and playLastSession then keep referring to an earlier
     * session.
     */
    private void startSession(PlayerSession session){
        curSession = session;
        if (sessionListener != null) {
            lastTry = session;
            sessionListener.onStartSession(session);
        }
    }

    public void closeSession() {
        curSession = null;
    }

    public void playLastSession(){
        if(lastTry != null) {
            startSession(lastTry);
        }
    }

    public interface SynchronizerListener {
        void onStartSession(PlayerSession session);
    }

}
