// Part of the stand-in for Firebase ML Vision (not served here): the plain-Java pixel work.
// Pictures are decoded with javax.imageio, QR codes read with ZXing, text with Tesseract (tess4j).
package com.google.firebase.ml.vision.common;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import net.sourceforge.tess4j.ITessAPI.TessPageIteratorLevel;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VisionEngine {
    private VisionEngine() {
    }

    /** The image's upright pixels, decoded once. */
    public static BufferedImage pixels(FirebaseVisionImage image) {
        synchronized (image) {
            if (image.pixels == null) {
                if (image.bytes != null) {
                    image.pixels = decode(image.bytes, image.rotation);
                } else {
                    int w = image.bitmap.getWidth(), h = image.bitmap.getHeight();
                    int[] argb = new int[w * h];
                    image.bitmap.getPixels(argb, 0, w, 0, 0, w, h);
                    BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
                    b.setRGB(0, 0, w, h, argb, 0, w);
                    image.pixels = upright(b, image.rotation);
                }
            }
            return image.pixels;
        }
    }

    /** Decodes JPEG/PNG file bytes and turns the picture rotation quarter turns clockwise. */
    public static BufferedImage decode(byte[] bytes, int rotation) {
        try {
            BufferedImage b = javax.imageio.ImageIO.read(new ByteArrayInputStream(bytes));
            if (b == null) throw new IllegalArgumentException("image bytes are not JPEG or PNG");
            return upright(b, rotation);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // Opaque RGB on white, turned rotation quarter turns clockwise.
    static BufferedImage upright(BufferedImage b, int rotation) {
        int r = rotation & 3, w = b.getWidth(), h = b.getHeight();
        BufferedImage out = new BufferedImage(r % 2 == 0 ? w : h, r % 2 == 0 ? h : w, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, out.getWidth(), out.getHeight());
        AffineTransform t = AffineTransform.getTranslateInstance(r == 1 ? h : r == 2 ? w : 0, r == 2 ? h : r == 3 ? w : 0);
        t.quadrantRotate(r);
        g.drawImage(b, t, null);
        g.dispose();
        return out;
    }

    /** Every QR code found in the picture. */
    public static List<Result> qr(BufferedImage b) {
        int w = b.getWidth(), h = b.getHeight();
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, b.getRGB(0, 0, w, h, null, 0, w))));
        try {
            Result[] found = new QRCodeMultiReader().decodeMultiple(bits,
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            List<Result> list = new ArrayList<>();
            Collections.addAll(list, found);
            return list;
        } catch (NotFoundException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Text lines (text, box) grouped by block, in reading order. German data ("deu"), or "eng" if that
     * is absent, from TESSDATA_PREFIX or Debian's /usr/share/tesseract-ocr/5/tessdata.
     */
    public static List<List<Word>> ocr(BufferedImage b) {
        String dir = System.getenv("TESSDATA_PREFIX");
        if (dir == null) dir = "/usr/share/tesseract-ocr/5/tessdata";
        String lang = new File(dir, "deu.traineddata").exists() ? "deu" : "eng";
        // Tesseract crashes the JVM when its data is missing, so that is checked first.
        if (!new File(dir, lang + ".traineddata").exists()) throw new IllegalStateException("no deu/eng.traineddata in " + dir);
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(dir);
        tesseract.setLanguage(lang);
        List<BufferedImage> page = Collections.singletonList(b);
        List<Word> blocks = tesseract.getWords(page, TessPageIteratorLevel.RIL_BLOCK);
        List<List<Word>> out = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) out.add(new ArrayList<>());
        for (Word line : tesseract.getWords(page, TessPageIteratorLevel.RIL_TEXTLINE)) {
            if (line.getText().trim().isEmpty()) continue;
            Rectangle r = line.getBoundingBox();
            int i = 0;
            while (i < blocks.size() && !blocks.get(i).getBoundingBox().contains(r.getCenterX(), r.getCenterY())) i++;
            if (i == out.size()) out.add(new ArrayList<>());
            out.get(i).add(new Word(line.getText().trim(), line.getConfidence(), r));
        }
        out.removeIf(List::isEmpty);
        return out;
    }
}
