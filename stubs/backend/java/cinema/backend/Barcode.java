/*
 * Stand-in for the app's backend (https://cms.cinema.example/api/ and https://api.cinema.example/api/),
 * which cannot be had. This file: the barcode images the backend sends as base64 data URIs
 * (sales_id_barcode, voucher and coupon barcodes, the card QR code field): a Code 39 barcode drawn
 * with the JDK and encoded as PNG.
 */
package cinema.backend;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

final class Barcode {
    private Barcode() {
    }

    private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. *";
    /** Nine elements per character (bar, space, bar, ...); 1 = wide. */
    private static final String[] PATTERNS = {
            "000110100", "100100001", "001100001", "101100000", "000110001", "100110000", "001110000",
            "000100101", "100100100", "001100100", "100001001", "001001001", "101001000", "000011001",
            "100011000", "001011000", "000001101", "100001100", "001001100", "000011100", "100000011",
            "001000011", "101000010", "000010011", "100010010", "001010010", "000000111", "100000110",
            "001000110", "000010110", "110000001", "011000001", "111000000", "010010001", "110010000",
            "011010000", "010000101", "110000100", "011000100", "010010100"};

    /** "data:image/png;base64,..." of a Code 39 barcode of the text (other characters become '-'). */
    static String png(String text) {
        StringBuilder symbols = new StringBuilder("*");
        for (char c : text.toUpperCase().toCharArray()) symbols.append(CHARS.indexOf(c) >= 0 && c != '*' ? c : '-');
        symbols.append('*');
        int narrow = 2, wide = 5, quiet = 20, height = 80;
        int width = 2 * quiet;
        for (int i = 0; i < symbols.length(); i++) {
            for (char e : PATTERNS[CHARS.indexOf(symbols.charAt(i))].toCharArray()) width += e == '1' ? wide : narrow;
            width += narrow; // gap between characters
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, 0xFFFFFF);
        int x = quiet;
        for (int i = 0; i < symbols.length(); i++) {
            String pattern = PATTERNS[CHARS.indexOf(symbols.charAt(i))];
            for (int k = 0; k < 9; k++) {
                int w = pattern.charAt(k) == '1' ? wide : narrow;
                if (k % 2 == 0) {
                    for (int dx = 0; dx < w; dx++) for (int y = 0; y < height; y++) image.setRGB(x + dx, y, 0);
                }
                x += w;
            }
            x += narrow;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
