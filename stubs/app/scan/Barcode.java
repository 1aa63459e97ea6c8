// Stand-in for ML Kit's Barcode (renamed): the scanner's barcodes (g7.a_2) are these.
package app.scan;

public interface Barcode {
    String getRawValue();

    int getValueType();

    Object getWifi();

    Object getUrl();
}
