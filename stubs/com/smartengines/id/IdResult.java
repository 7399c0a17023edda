// Stand-in for Smart Engines' card OCR engine (proprietary, native library): a result with no text fields.
package com.smartengines.id;

public class IdResult {

    public TextFieldsIterator TextFieldsBegin() {
        return new TextFieldsIterator();
    }

    public TextFieldsIterator TextFieldsEnd() {
        return new TextFieldsIterator();
    }

    /** Walks the recognised text fields; this stand-in has none, so begin equals end. */
    public static class TextFieldsIterator {
        public boolean Equals(TextFieldsIterator other) {
            return true;
        }

        public void Advance() {
        }

        public String GetKey() {
            return "";
        }

        public Field GetValue() {
            return new Field();
        }
    }

    public static class Field {
        public Value GetValue() {
            return new Value();
        }
    }

    public static class Value {
        public Text GetFirstString() {
            return new Text();
        }
    }

    public static class Text {
        public String GetCStr() {
            return "";
        }
    }
}
