/*
 * Encodes a string as a QR code and paints it into a black-on-white ARGB_8888 bitmap of the
 * requested size, giving null for empty content or when ZXing cannot encode it.
 */
package com.sollaro.ctms_drivers.tools;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码
 */
public class ZXingUtils {

    /**
     * 内容为空时（支付下单失败）返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 makes non-ASCII content, such as Chinese text, encode as UTF-8 bytes rather
            // than in ZXing's default charset.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // The matrix is at least width by height, so every pixel the loops read exists.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: with width 200, pixel (5, 2) lands at 2 * 200 + 5 = 405.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // The failure is only logged, so the caller sees the same null as for empty content.
            e.printStackTrace();
            return null;
        }
    }
}
