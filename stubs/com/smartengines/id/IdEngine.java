// Stand-in for Smart Engines' card OCR engine (proprietary, native library): an engine whose sessions recognise nothing.
package com.smartengines.id;

public class IdEngine {
    private IdEngine() {
    }

    public static IdEngine Create(byte[] bundle, boolean lazyInit) {
        return new IdEngine();
    }

    public IdSessionSettings CreateSessionSettings() {
        return new IdSessionSettings();
    }

    public IdSession SpawnSession(IdSessionSettings settings, String signature) {
        return new IdSession();
    }
}
