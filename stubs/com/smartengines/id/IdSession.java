// Stand-in for Smart Engines' card OCR engine (proprietary, native library): a session that finds no fields in any frame.
package com.smartengines.id;

import com.smartengines.common.Image;

public class IdSession {
    public IdResult Process(Image image) {
        return new IdResult();
    }

    public void Reset() {
    }
}
