// Stand-in for Smart Engines' card OCR engine (proprietary, native library): session settings, kept but unused.
package com.smartengines.id;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class IdSessionSettings {
    private final Set<String> documentTypes = new LinkedHashSet<>();
    private final Map<String, String> options = new LinkedHashMap<>();
    private String mode = "default";

    public void AddEnabledDocumentTypes(String mask) {
        documentTypes.add(mask);
    }

    public void RemoveEnabledDocumentTypes(String mask) {
        if ("*".equals(mask)) {
            documentTypes.clear();
        } else {
            documentTypes.remove(mask);
        }
    }

    public void SetCurrentMode(String mode) {
        this.mode = mode;
    }

    public void SetOption(String key, String value) {
        options.put(key, value);
    }
}
