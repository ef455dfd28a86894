// Stand-in for Firebase ML Vision (not served here), with only the members the app calls.
// Reads QR codes with ZXing; the task is already complete when returned.
package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.VisionEngine;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionBarcodeDetector {
    private final boolean qr;

    public FirebaseVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
        qr = options.qr;
    }

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        try {
            List<FirebaseVisionBarcode> list = new ArrayList<>();
            // Only QR codes are read here; Firebase also detects the other formats requested.
            if (qr) for (Result r : VisionEngine.qr(VisionEngine.pixels(image))) list.add(new FirebaseVisionBarcode(r));
            return Tasks.forResult(list);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
