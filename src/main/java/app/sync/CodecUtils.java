/*
 * Turns bytes into lowercase hex, and gzips UTF-8 text into bytes and back.
 */
package app.sync;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CodecUtils {
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two digits, high nibble first; masking with 0xf drops sign
            // extension, so byte -1 gives "ff".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    public static byte[] compress(String s) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the gzip stream in try-with-resources writes its trailer before out is read;
        // reading earlier would give a truncated stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(s.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    public static byte[] decompress(byte[] b) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(b))) {
            // Input that is not gzip data throws IOException; the result is raw bytes, not decoded
            // text.
            return in.readAllBytes();
        }
    }
}
