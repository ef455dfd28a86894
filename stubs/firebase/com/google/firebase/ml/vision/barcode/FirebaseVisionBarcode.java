// Stand-in for Firebase ML Vision (not served here), with only the members the app calls.
package com.google.firebase.ml.vision.barcode;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.URIParsedResult;

public class FirebaseVisionBarcode {
    public static final int FORMAT_QR_CODE = 256;

    private final UrlBookmark url;

    FirebaseVisionBarcode(Result result) {
        ParsedResult parsed = ResultParser.parseResult(result);
        url = parsed instanceof URIParsedResult ? new UrlBookmark(((URIParsedResult) parsed).getURI()) : null;
    }

    /** The code's URL, or null when its value is not a URL. */
    public UrlBookmark getUrl() {
        return url;
    }

    public static class UrlBookmark {
        private final String url;

        UrlBookmark(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
