// Stand-in for Firebase ML Vision (not served here), with only the members the app calls.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcodeDetectorOptions {
    final boolean qr;

    private FirebaseVisionBarcodeDetectorOptions(boolean qr) {
        this.qr = qr;
    }

    public static class Builder {
        /**
         * Without setBarcodeFormats nothing is detected here, whereas Firebase then detects every
         * format.
         */
        private boolean qr;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            qr = format == FirebaseVisionBarcode.FORMAT_QR_CODE;
            for (int f : moreFormats) qr |= f == FirebaseVisionBarcode.FORMAT_QR_CODE;
            return this;
        }

        public FirebaseVisionBarcodeDetectorOptions build() {
            return new FirebaseVisionBarcodeDetectorOptions(qr);
        }
    }
}
