/*
 * Decodes a one-bit-per-pixel bitmap stream into an int array of RGB pixels. The stream holds a
 * zero version byte, three variable-length integers (the first is ignored, then width, then
 * height), then packed rows. Each row is padded to whole bytes, most significant bit first. decode
 * must run before getWidth and getHeight return the image size.
 */
package RalriTia;

import java.io.IOException;
import java.io.InputStream;

class MonoBitmapDecoder {

    private int width;
    private int height;
    private static final String[] strings;

    static {
        String[] array = new String[3];
        char[] characters = "".toCharArray();
        for (int i = 0; i < characters.length; i++) {
            characters[i] = (char) (characters[i] ^ switch (i % 5) {
                case 0 -> 119;
                case 1 -> 57;
                case 2 -> 89;
                case 3 -> 102;
                default -> 126;
            });
        }
        array[0] = new String(characters).intern();
        characters = "".toCharArray();
        for (int i = 0; i < characters.length; i++) {
            characters[i] = (char) (characters[i] ^ switch (i % 5) {
                case 0 -> 119;
                case 1 -> 57;
                case 2 -> 89;
                case 3 -> 102;
                default -> 126;
            });
        }
        array[1] = new String(characters).intern();
        characters = "".toCharArray();
        for (int i = 0; i < characters.length; i++) {
            characters[i] = (char) (characters[i] ^ switch (i % 5) {
                case 0 -> 119;
                case 1 -> 57;
                case 2 -> 89;
                case 3 -> 102;
                default -> 126;
            });
        }
        array[2] = new String(characters).intern();
        strings = array;
    }

    /**
     * Big-endian base-128 integer: 7 bits per byte, high bit set means more bytes follow. For
     * example, 0x81 0x00 gives 128. End of stream inside the number throws.
     */
    private static int readVarInt(InputStream stream) throws IOException {
        int result = 0;
        while (true) {
            int b = stream.read();
            if (b < 0) {
                throw new IOException(strings[0]);
            }
            result <<= 7;
            result |= b & 0x7f;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        return result;
    }

    int[] decode(InputStream stream) throws IOException {
        boolean flag = Layer.flowFlag;
        int encodingVersion = stream.read();
        if (encodingVersion != 0) {
            throw new IOException(new StringBuffer(MonoBitmapDecoder.strings[2]).append(encodingVersion).append(MonoBitmapDecoder.strings[1]).toString());
        }
        // The first header integer is read only to advance past it.
        readVarInt(stream);
        width = Math.max(0, readVarInt(stream));
        height = Math.max(0, readVarInt(stream));
        // Both the pixel count and the packed byte count are computed in long, so an oversized
        // header is rejected before the arrays are allocated.
        long pixelCount = (long) width * height;
        long rowBytesPerImage = (((long) width + 7) / 8) * height;
        if (pixelCount > Integer.MAX_VALUE || rowBytesPerImage > Integer.MAX_VALUE) {
            throw new IOException("Invalid image size");
        }
        int[] pixels = new int[(int) pixelCount];
        if (width == 0 || height == 0) {
            return pixels;
        }
        // Each row rounds up to whole bytes. For example, width 10 gives 2 bytes per row, and the
        // second byte supplies only 2 pixels.
        int bytesPerRow = (int) (((long) width + 7) / 8);
        byte[] rowBuffer = new byte[(int) rowBytesPerImage];
        int total = 0;
        // One read may return fewer bytes than asked, so reading repeats until the buffer is full
        // or the stream ends.
        while (total < rowBuffer.length) {
            int count = stream.read(rowBuffer, total, rowBuffer.length - total);
            if (count < 0) {
                break;
            }
            total += count;
        }
        // A stream that ends early leaves total short, which is an error rather than a partial
        // image.
        if (total != rowBuffer.length) {
            throw new IOException(MonoBitmapDecoder.strings[0]);
        }
        int pixelIndex = 0;
        // with the flag set, each loop runs its first pass before the bound check
        boolean skipRowCheck = flag;
        for (int row = 0; skipRowCheck || row < height; row++) {
            skipRowCheck = false;
            int rowOffset = row * bytesPerRow;
            boolean skipColumnCheck = flag;
            for (int column = 0; skipColumnCheck || column < bytesPerRow; column++) {
                skipColumnCheck = false;
                byte byteValue = rowBuffer[rowOffset + column];
                // The last byte of a row holds only the pixels left in the row. This keeps
                // pixelIndex in step with width, since row padding bits produce no pixel.
                int remaining = Math.min(8, width - column * 8);
                boolean skipBitCheck = flag;
                for (int bit = 0; skipBitCheck || bit < remaining; bit++) {
                    skipBitCheck = false;
                    // A set bit becomes 0xffffff and a clear bit becomes 0.
                    pixels[pixelIndex++] = (((byteValue >> (7 - bit)) & 0x1) == 0) ? 0 : 0xffffff;
                }
            }
        }
        return pixels;
    }

    /**
     * Holds the width from the most recent decode call, kept even if that call threw after reading
     * the header.
     */
    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
