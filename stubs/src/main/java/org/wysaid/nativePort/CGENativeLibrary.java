// Stand-in for gpuimage-plus (org.wysaid): applies the "@adjust brightness|contrast|saturation|exposure" rules of a config in Java; other rules leave the picture as it is.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    private static final List<String> ADJUSTS = Arrays.asList("brightness", "contrast", "saturation", "exposure");

    // Only the rules that load images (lut, blend) would ask it, and this stand-in skips those.
    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
    }

    // Returns a new bitmap: the config applied, then mixed with the input by intensity (1 = full).
    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        Bitmap out = bmp.copy(Bitmap.Config.ARGB_8888, true);
        // Each rule kept is {index in ADJUSTS, value}.
        List<float[]> rules = new ArrayList<>();
        if (config != null) {
            for (String command : config.split("[@#]")) {
                String[] words = command.trim().split("\\s+");
                int kind = words.length >= 3 && words[0].equals("adjust") ? ADJUSTS.indexOf(words[1]) : -1;
                if (kind >= 0) {
                    rules.add(new float[]{kind, Float.parseFloat(words[2])});
                }
            }
        }
        if (rules.isEmpty()) {
            return out;
        }
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] c = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float r0 = ((p >> 16) & 0xFF) / 255f;
            float g0 = ((p >> 8) & 0xFF) / 255f;
            float b0 = (p & 0xFF) / 255f;
            c[0] = r0;
            c[1] = g0;
            c[2] = b0;
            for (float[] rule : rules) {
                apply((int) rule[0], rule[1], c);
            }
            pixels[i] = (p & 0xFF000000)
                    | (channel(r0 + (c[0] - r0) * intensity) << 16)
                    | (channel(g0 + (c[1] - g0) * intensity) << 8)
                    | channel(b0 + (c[2] - b0) * intensity);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    // Colours in 0..1. brightness adds, contrast scales around 0.5, saturation scales around the
    // luma, exposure multiplies by 2^value.
    private static void apply(int kind, float v, float[] c) {
        switch (kind) {
            case 0:
                for (int k = 0; k < 3; k++) c[k] += v;
                break;
            case 1:
                for (int k = 0; k < 3; k++) c[k] = (c[k] - 0.5f) * v + 0.5f;
                break;
            case 2:
                float luma = 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2];
                for (int k = 0; k < 3; k++) c[k] = luma + (c[k] - luma) * v;
                break;
            default:
                float gain = (float) Math.pow(2, v);
                for (int k = 0; k < 3; k++) c[k] *= gain;
                break;
        }
    }

    private static int channel(float v) {
        return Math.max(0, Math.min(255, Math.round(v * 255)));
    }
}
