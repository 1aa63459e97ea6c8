// Stand-in for ZXing Writer (renamed, hints narrowed to HashMap): over the real ZXing types.
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;

public interface CodeWriter {
    BitMatrix encode(String contents, BarcodeFormat format, int width, int height, HashMap hints);
}
