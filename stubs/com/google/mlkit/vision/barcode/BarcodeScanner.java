// Stand-in for ML Kit's BarcodeScanner: process(image) hands the bitmap on to ZXing and returns the decoded barcodes.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarcodeScanner {
    public Task<List<Barcode>> process(InputImage image) {
        Bitmap bitmap = image.bitmap;
        // Only bitmap images are read here; ML Kit also scans media images and byte buffers.
        if (bitmap == null) {
            return Tasks.forException(new IllegalArgumentException("InputImage has no bitmap"));
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        List<Barcode> barcodes = new ArrayList<>();
        try {
            // ZXing decodes a single barcode, so the list holds zero or one, while ML Kit reports
            // every barcode found.
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            ParsedResultType type = ResultParser.parseResult(result).getType();
            // Phone, email and other content become TYPE_TEXT here; ML Kit gives them their own
            // types.
            int valueType = type == ParsedResultType.URI ? Barcode.TYPE_URL
                    : type == ParsedResultType.WIFI ? Barcode.TYPE_WIFI : Barcode.TYPE_TEXT;
            barcodes.add(new Barcode(result.getText(), valueType));
        } catch (ReaderException notFound) {
            // no barcode in the picture: an empty list, as ML Kit gives
        }
        return Tasks.forResult(barcodes);
    }
}
