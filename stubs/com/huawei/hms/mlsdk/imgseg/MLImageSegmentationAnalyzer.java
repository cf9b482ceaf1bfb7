// Stand-in for Huawei ML Kit (not served): segments the picture itself; background is what is close in colour to the border and reached from it (a person may stand on the bottom edge).
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLImageSegmentationAnalyzer {
    // Largest side of the copy that is labelled; the labels are then stretched over the frame.
    private static final int WORK_SIZE = 512;
    // Largest per-channel difference from the border colour that still counts as background.
    private static final int TOLERANCE = 40;

    private final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        final Task<MLImageSegmentation> task = new Task<>();
        final Bitmap bitmap = frame == null ? null : frame.getPreviewBitmap();
        new Thread(() -> {
            try {
                if (bitmap == null || bitmap.isRecycled()) {
                    throw new IllegalArgumentException("No picture in the frame");
                }
                task.setResult(analyse(bitmap, setting.getAnalyzerType() == MLImageSegmentationSetting.IMAGE_SEG));
            } catch (Exception e) {
                task.setException(e);
            }
        }).start();
        return task;
    }

    public void stop() throws IOException {
    }

    private static MLImageSegmentation analyse(Bitmap bitmap, boolean markSky) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        float scale = Math.min(1f, (float) WORK_SIZE / Math.max(w, h));
        int sw = Math.max(1, Math.round(w * scale)), sh = Math.max(1, Math.round(h * scale));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, sw, sh, true);
        int[] pixels = new int[sw * sh];
        small.getPixels(pixels, 0, sw, 0, 0, sw, sh);
        if (small != bitmap) small.recycle();

        // Transparent pixels are background already; the picture's border is then the frame's
        // border plus the edge of its transparent part.
        byte[] labels = new byte[sw * sh];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = Color.alpha(pixels[i]) == 0 ? (byte) 0 : (byte) 1;
        }
        if (markSky) {
            // Background reached from the picture's top edge is sky (2); the rest of it is 0.
            flood(pixels, labels, sw, sh, edge(labels, sw, sh, true), (byte) 2);
        }
        flood(pixels, labels, sw, sh, edge(labels, sw, sh, false), (byte) 0);

        // Stretch the labels over the frame and cut the foreground out of it.
        byte[] masks = new byte[w * h];
        Bitmap foreground = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int[] row = new int[w];
        int kept = 0;
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            int sy = Math.min(sh - 1, y * sh / h);
            for (int x = 0; x < w; x++) {
                byte label = labels[sy * sw + Math.min(sw - 1, x * sw / w)];
                masks[y * w + x] = label;
                if (label == 1 && Color.alpha(row[x]) != 0) {
                    kept++;
                } else {
                    row[x] = Color.TRANSPARENT;
                }
            }
            foreground.setPixels(row, 0, w, 0, y, w, 1);
        }
        // Only body segmentation needs a person; a scene of sky and ground is a result too.
        if (kept == 0 && !markSky) {
            throw new IllegalStateException("No foreground found");
        }
        return new MLImageSegmentation(masks, foreground);
    }

    // The unmarked pixels on the picture's edge: its top edge only, or the top and sides, since
    // the person in a photo usually stands on the bottom edge.
    private static int[] edge(byte[] labels, int w, int h, boolean topOnly) {
        int[] seeds = new int[w * h];
        int n = 0;
        for (int p = 0; p < w * h; p++) {
            if (labels[p] != 1) continue;
            int x = p % w, y = p / w;
            boolean top = y == 0 || labels[p - w] == 0;
            boolean other = x == 0 || x == w - 1 || labels[p - 1] == 0 || labels[p + 1] == 0;
            if (top || (!topOnly && other)) seeds[n++] = p;
        }
        return java.util.Arrays.copyOf(seeds, n);
    }

    // Marks with label every unmarked pixel that is reached from the seeds through pixels close
    // in colour to the seed they came from.
    private static void flood(int[] pixels, byte[] labels, int w, int h, int[] seeds, byte label) {
        int[] queue = new int[w * h];
        int[] seedColour = new int[w * h];
        int head = 0, tail = 0;
        for (int s : seeds) {
            if (labels[s] == 1) {
                labels[s] = label;
                seedColour[s] = pixels[s];
                queue[tail++] = s;
            }
        }
        while (head < tail) {
            int p = queue[head++];
            int x = p % w, y = p / w;
            for (int d = 0; d < 4; d++) {
                int nx = x + (d == 0 ? 1 : d == 1 ? -1 : 0);
                int ny = y + (d == 2 ? 1 : d == 3 ? -1 : 0);
                if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                int q = ny * w + nx;
                if (labels[q] == 1 && close(pixels[q], seedColour[p])) {
                    labels[q] = label;
                    seedColour[q] = seedColour[p];
                    queue[tail++] = q;
                }
            }
        }
    }

    private static boolean close(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) <= TOLERANCE
                && Math.abs(Color.green(a) - Color.green(b)) <= TOLERANCE
                && Math.abs(Color.blue(a) - Color.blue(b)) <= TOLERANCE;
    }
}
