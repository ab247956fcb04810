/*
 * Inflates deflate data that is split across consecutive PNG IDAT chunks into caller buffers.
 * readDecompressed keeps calling the Inflater, and when it yields nothing it feeds the inflater
 * the next slice of the current chunk through the PngDecoder's shared buffer. Once a chunk is used
 * up, it checks that chunk's CRC and reads the next header, which must be IDAT.
 */
package RalriTia;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

class DeflateChunkReader {

  PngDecoder source;
  /**
   * Compressed bytes of the current chunk not yet passed to the inflater.
   */
  private int remaining;
  private Inflater inflater;


  DeflateChunkReader(PngDecoder source, int chunkLen) {
    this.source = source;
    this.inflater = new Inflater();
    this.remaining = chunkLen;
  }

  void readDecompressed(byte[] buffer, int offset, int len) throws IOException {
    boolean flowFlag = Layer.flowFlag;
    try {
      while (!flowFlag) {
        if (len <= 0)
          return;

        // Zero means the inflater needs more input.
        int numRead = inflater.inflate(buffer, offset, len);
        if (numRead <= 0) {
          for(;;) {
            if (remaining != 0) {
              // Read more data.
              int numRead2 = Math.min(remaining, PngDecoder.bufferOf(source).length);
              PngDecoder.readFullyOf(source, numRead2);
              remaining -= numRead2;
              inflater.setInput(PngDecoder.bufferOf(source), 0, numRead2);
              break;
            }
            PngDecoder.verifyCrcOf(source, 0);

            // Read next chunk header; 0x49444154 is the IDAT chunk type.
            remaining = PngDecoder.chunkLengthOf(source);
            if (PngDecoder.readIntOf(source) != 0x49444154)
              throw new IOException(messages[0]);
          }
        }
        // After new input, numRead is zero, so the loop just retries inflate.
        offset += numRead;
        len -= numRead;
      }
    } catch (DataFormatException x) {
      // Corrupt deflate data surfaces as an IOException.
      throw new IOException(messages[1]);
    }
  }

  int getRemaining() {
    return remaining;
  }

  private static final String[] messages;
  static {
    // Decode the message strings.
    String[] s = new String[2];
    String temp;
    String key;

    temp = "";
    key = "";
    for (int i = 0; i < temp.length(); i++) {
      int mask;
      switch (i % 5) {
        case 0:
          mask = 93;
          break;
        case 1:
          mask = 48;
          break;
        case 2:
          mask = 55;
          break;
        case 3:
          mask = 89;
          break;
        default:
          mask = 2;
      }
      key = key + (char)(temp.charAt(i) ^ mask);
    }
    s[0] = key.intern();

    temp = "";
    key = "";
    for (int i = 0; i < temp.length(); i++) {
      int mask;
      switch (i % 5) {
        case 0:
          mask = 93;
          break;
        case 1:
          mask = 48;
          break;
        case 2:
          mask = 55;
          break;
        case 3:
          mask = 89;
          break;
        default:
          mask = 2;
      }
      key = key + (char)(temp.charAt(i) ^ mask);
    }
    s[1] = key.intern();

    messages = s;
  }

}
