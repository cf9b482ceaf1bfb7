package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import com.google.android.gms.internal.ads.j5_2;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * App bitmap and unit helpers under a library-looking name.
 */
public final class b0_2 {

    /** Swatches of the colour lists; the adapters leave out the last two. */
    private static final String[] COLORS = {
            "#FFFFFF", "#000000", "#9E9E9E", "#607D8B", "#795548", "#F44336", "#E91E63", "#9C27B0",
            "#673AB7", "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A",
            "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#FFCDD2", "#F8BBD0", "#E1BEE7",
            "#C5CAE9", "#B3E5FC", "#B2DFDB", "#DCEDC8", "#FFF9C4", "#FFE0B2", "#00000000", "#00000000"};

    public static ArrayList c() {
        return new ArrayList<>(Arrays.asList(COLORS));
    }

    /** dp to whole pixels for this screen. */
    public static int f(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Scales the bitmap, keeping its aspect ratio, to the largest size that fits maxWidth x maxHeight. */
    public static Bitmap g(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null || maxWidth <= 0 || maxHeight <= 0) {
            return bitmap;
        }
        float scale = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** A width x height bitmap tiled with the drawable resource (the checkerboard behind a cut-out). */
    public static Bitmap h(Context context, int resId, int width, int height) {
        Bitmap tile = BitmapFactory.decodeResource(context.getResources(), resId);
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        if (tile != null) {
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            new Canvas(result).drawPaint(paint);
        }
        return result;
    }

    /** The source picture kept only where the mask is opaque (the erased parts become transparent). */
    public static Bitmap b(Bitmap source, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        return result;
    }

    /** The certificate chains of the signers of a package file (JAR signature). */
    public static X509Certificate[][] z(String path) throws j5_2, IOException {
        Map<Certificate, X509Certificate[]> signers = new LinkedHashMap<>();
        byte[] buffer = new byte[8192];
        try (JarFile jar = new JarFile(path, true)) {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                // Certificates are only known once the entry has been read to its end.
                try (InputStream in = jar.getInputStream(entry)) {
                    while (in.read(buffer) != -1) {
                    }
                }
                Certificate[] chain = entry.getCertificates();
                if (chain == null || chain.length == 0) {
                    throw new j5_2("Package is not signed");
                }
                if (!signers.containsKey(chain[0])) {
                    signers.put(chain[0], Arrays.copyOf(chain, chain.length, X509Certificate[].class));
                }
            }
        }
        if (signers.isEmpty()) {
            throw new j5_2("Package is not signed");
        }
        return signers.values().toArray(new X509Certificate[0][]);
    }
}
