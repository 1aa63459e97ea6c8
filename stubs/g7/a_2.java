// Stand-in for ML Kit Barcode (R8 name g7.a_2): a() raw value, c() value type, b() URL, d() Wi-Fi;
// app.scan.Barcode names the same members readably.
package g7;

public class a_2 implements app.scan.Barcode {
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;

    public final String rawValue;
    public final int valueType;

    public a_2(String rawValue, int valueType) {
        this.rawValue = rawValue;
        this.valueType = valueType;
    }

    public String a() {
        return rawValue;
    }

    public int c() {
        return valueType;
    }

    /** The URL bookmark (here its text), only for TYPE_URL. */
    public Object b() {
        return valueType == TYPE_URL ? rawValue : null;
    }

    /** The Wi-Fi settings (here their text), only for TYPE_WIFI. */
    public Object d() {
        return valueType == TYPE_WIFI ? rawValue : null;
    }

    public String getRawValue() {
        return a();
    }

    public int getValueType() {
        return c();
    }

    public Object getUrl() {
        return b();
    }

    public Object getWifi() {
        return d();
    }
}
