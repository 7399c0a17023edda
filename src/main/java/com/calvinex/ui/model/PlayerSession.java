package com.calvinex.ui.model;

/** One play request of a camera: the camera's source and where in its record to start. */
public class PlayerSession {

    /** The camera a session plays, with the last position played (ms; 0: live). */
    public static class Camera {
        public final String source;
        private long position;

        public Camera(String source, long position) {
            this.source = source;
            this.position = position;
        }

        public long getPosition() {
            return position;
        }

        public void setPosition(long position) {
            this.position = position;
        }
    }

    private final Camera camera;
    public long position;

    public PlayerSession(Camera camera, long position) {
        this.camera = camera;
        this.position = position;
    }

    public Camera getCamera() {
        return camera;
    }
}
