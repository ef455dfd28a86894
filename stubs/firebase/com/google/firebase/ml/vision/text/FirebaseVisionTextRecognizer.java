// Stand-in for Firebase ML Vision (not served here), with only the members the app calls.
// Reads text with Tesseract; the task is already complete when returned.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.VisionEngine;

import net.sourceforge.tess4j.Word;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionTextRecognizer {
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        try {
            List<FirebaseVisionText.TextBlock> blocks = new ArrayList<>();
            for (List<Word> words : VisionEngine.ocr(VisionEngine.pixels(image))) {
                List<FirebaseVisionText.Line> lines = new ArrayList<>();
                for (Word w : words) {
                    Rectangle r = w.getBoundingBox();
                    lines.add(new FirebaseVisionText.Line(w.getText(), r.x, r.y, r.width, r.height));
                }
                blocks.add(new FirebaseVisionText.TextBlock(lines));
            }
            return Tasks.forResult(new FirebaseVisionText(blocks));
        } catch (Exception | LinkageError e) {
            // A missing libtesseract (UnsatisfiedLinkError) fails the task like any other error.
            return Tasks.forException(e instanceof Exception ? (Exception) e : new IllegalStateException(e));
        }
    }
}
