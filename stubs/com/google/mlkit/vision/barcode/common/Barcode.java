// Stand-in for ML Kit's Barcode: the raw value and value type; the URL bookmark and Wi-Fi settings are their text.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;

    public final String rawValue;
    public final int valueType;

    public Barcode(String rawValue, int valueType) {
        this.rawValue = rawValue;
        this.valueType = valueType;
    }

    public String getRawValue() {
        return rawValue;
    }

    public int getValueType() {
        return valueType;
    }

    /** The URL bookmark (here its text), only for TYPE_URL. */
    public Object getUrl() {
        return valueType == TYPE_URL ? rawValue : null;
    }

    /** The Wi-Fi settings (here their text), only for TYPE_WIFI. */
    public Object getWifi() {
        return valueType == TYPE_WIFI ? rawValue : null;
    }
}
