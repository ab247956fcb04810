package RalriTia;

import java.io.IOException;
import java.io.InputStream;

// GIF decoder module.
class GifDecoder {

  private InputStream input;

  // Decoded image; stays null until the requested frame is reached.
  private int[] pixels;

  private int width;
  private int height;

  //
  //Internal utility functions.
  //

  // Read byte.
  private final int readByte() throws IOException {
    int b = input.read();
    if (b < 0)
      throw new IOException(messages[2]);
    return b;
  }

  // Read bytes.
  private final int readBlock(int len) throws IOException {
    int b = 0;
    for (int n; b < len; b += n)
      if ((n = input.read(block, b, len - b)) < 0)
        throw new IOException(messages[2]);
    return b;
  }

  private static final String[] messages;
  static {
    // Decode the message strings.
    String[] s = new String[3];
    String temp;
    String key;

    temp = "";
    key = "";
    for (int i = 0; i < temp.length(); i++) {
      int mask;
      switch (i % 5) {
        case 0:
          mask = 98;
          break;
        case 1:
          mask = 110;
          break;
        case 2:
          mask = 1;
          break;
        case 3:
          mask = 127;
          break;
        default:
          mask = 76;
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
          mask = 98;
          break;
        case 1:
          mask = 110;
          break;
        case 2:
          mask = 1;
          break;
        case 3:
          mask = 127;
          break;
        default:
          mask = 76;
      }
      key = key + (char)(temp.charAt(i) ^ mask);
    }
    s[1] = key.intern();

    temp = "";
    key = "";
    for (int i = 0; i < temp.length(); i++) {
      int mask;
      switch (i % 5) {
        case 0:
          mask = 98;
          break;
        case 1:
          mask = 110;
          break;
        case 2:
          mask = 1;
          break;
        case 3:
          mask = 127;
          break;
        default:
          mask = 76;
      }
      key = key + (char)(temp.charAt(i) ^ mask);
    }
    s[2] = key.intern();

    messages = s;
  }

  //
  // Decoder states.
  //

  // Buffer for the current block.
  private byte[] block;
  private int blockPos;
  private int blockLen;

  // Bits pending.
  private int bitBuffer;
  private int bitCount;

  // LZW fields.
  private int minCodeSize;
  private int codeSize;
  private int codeLimit;
  private int clearCode;
  private int endCode;
  private int prevCode;
  private int firstChar;
  private int[] prefixTable;
  private int[] suffixTable;
  private int nextCode;
  
  private int[] stack;
  private int stackTop;


  GifDecoder(InputStream inputStream) {
    block = new byte[256];
    prefixTable = new int[4096];
    suffixTable = new int[4096];
    stack = new int[4096];
    input = inputStream;
  }

  //
  // Main GIF loader.
  //
  void readFrames(int numberOfFrames) throws IOException {
    boolean flowFlag = Layer.flowFlag;

    int[] logicalScreenPalette = new int[256];
    int[] localPalette = new int[256];

    // Read initial GIF header and screen descriptor.
    readBlock(6);
    if ((block[0] != 0x47) || (block[1] != 0x49) || (block[2] != 0x46))
      throw new IOException(messages[1]);
    if ((block[3] != 0x38) || ((block[4] != 0x37) && (block[4] != 0x39)) || (block[5] != 0x61))
      throw new IOException(messages[0]);
    readBlock(7);

    // Global color table.
    if ((block[4] & 0x80) != 0)
      readColorTable(logicalScreenPalette, 2 << (block[4] & 0x07));

    // Transparent color index, -1 if none.
    int transparentPaletteIndex = -1;

    while (!flowFlag) {
      // Stop once the requested frame has been read.
      if (numberOfFrames <= 0)
        return;

      // Get an opcode.
      switch(readByte()) {
        case 0x3B: {
          // Absolute end of GIF.
          return;
        }

        case 0x21: {
          // Extension introducer.
          if(readByte() == 0xf9) {
            skipBlock();
            if ((block[0] & 1) != 0)
              transparentPaletteIndex = block[3] & 0xff;
          }
          while (skipBlock() != 0) { }
          continue;
        }

        case 0x2C: {
          // Image separator -- read it.
          break;
        }

        default: {
          // Skip unknown bytes.
          continue;
        }
      }

      // Get image header.
      readBlock(9);
      width = ((block[5] & 0xff) << 8) | (block[4] & 0xff);
      height = ((block[7] & 0xff) << 8) | (block[6] & 0xff);
      if (--numberOfFrames == 0)
        pixels = new int[width * height];

      // Could have local colortable.
      if ((block[8] & 0x80) != 0) {
        readColorTable(localPalette, 2 << (block[8] & 0x07));

        // Read this frame's image.
        readImageData(localPalette, (block[8] & 0x40) != 0, transparentPaletteIndex);
      }
      else {
        // Use top-level palette for this frame.
        readImageData(logicalScreenPalette, (block[8] & 0x40) != 0, transparentPaletteIndex);
      }
    }
  }

  // Get the decoded pixel array.
  int[] getPixels() {
    return pixels;
  }

  // Get the image width.
  int getWidth() { return width; }

  // Get the image height.
  int getHeight() { return height; }

  // Read the color table.
  private void readColorTable (int[] table, int entries) throws IOException {
    boolean flowFlag = Layer.flowFlag;
    // Read all entries.
    int i = 0;
    while (!flowFlag) {
      if (i >= entries)
        return;

      // Read one RGB triple.
      table[i] = (readByte() << 16) | (readByte() << 8) | readByte();
      ++i;
    }
  }

  // Read the next sub-block into the buffer and return its length.
  private int skipBlock() throws IOException {
    int len = readByte();
    if (len > 0)
      readBlock(len);
    return len;
  }

  // Reset the block reader.
  private final void resetBlockReader() {
    blockPos = 0;
    blockLen = 0;
    bitCount = 0;
  }
  
  // Next data byte, or -1 at the terminating zero-length block.
  private final int nextBlockByte() throws IOException {
    if (++blockPos >= blockLen) {
      blockLen = skipBlock();
      if (blockLen == 0)
        return -1;
      blockPos = 0;
    }
    return block[blockPos] & 0xff;
  }

  // Read up to 12 bits from the input stream.
  // Remaining bits are kept in an accumulator buffer for next time.
  private final int readBits(int bitsWanted) throws IOException
  {
    if (bitCount >= bitsWanted) {
      // Enough bits left in accumulator.
      int returnValue = bitBuffer & ((1 << bitsWanted) - 1);
      bitBuffer >>= bitsWanted;
      bitCount -= bitsWanted;
      return returnValue;
    }

    // Need more bits from input stream.
    int returnValue = bitBuffer;
    int bits = bitsWanted - bitCount;

    if(bits >= 8) {
      // Read a full byte from input stream.
      bitBuffer = nextBlockByte();
      if (bitBuffer < 0)
        return -1;
      returnValue |= (bitBuffer << bitCount);
      bitCount += 8;
      bits -= 8;
    }

    if (bits > 0) {
      bitBuffer = nextBlockByte();
      if (bitBuffer < 0)
        return -1;
      returnValue |= ((bitBuffer & ((1 << bits) - 1)) << bitCount);
      bitBuffer >>= bits;
      bitCount = 8 - bits;
    }
    else
      bitBuffer = bitCount = 0;

    return returnValue;
  }

  // Setup of LZW decoder for an image.
  private final void initLzw(int minCodeSize) {
    resetBlockReader();
    this.minCodeSize = minCodeSize;
    codeSize = minCodeSize + 1;
    clearCode = 1 << minCodeSize;
    endCode = clearCode + 1;
    stackTop = -1;
  }
  
  // Get the next decoded color index.
  private final int nextLzwCode() throws IOException {
    boolean flowFlag = Layer.flowFlag;

    // Something remaining on the stack?
    if (stackTop > 0)
      return stack[--stackTop];

    // Read the next code from the input stream.
    int code = readBits(codeSize);
    if (code < 0)
      return -1; // No more data.
    else if ((stackTop < 0) || (code == clearCode)) {
      // Reset tables for new data.
      codeSize = minCodeSize + 1;
      codeLimit = 1 << codeSize;
      nextCode = clearCode + 2;
      stackTop = 0;
      while (!flowFlag) {
        if (code == clearCode) {
          code = readBits(codeSize);
          continue;
        }
        else if (code < 0)
          return -1; // No more data.
        else if (code > clearCode) {
          while (skipBlock() != 0) { } // Skip data until 0-length block.
          return -1;
        } else {
          firstChar = code;
          prevCode = code;
          return code;
        }
      }
    }
    else if (code == endCode) {
      while (skipBlock() != 0) { } // Skip data until 0-length block.
      return -1;
    }

    // Normal case.
    int reg = code;
    if (reg >= nextCode) {
      stack[stackTop++] = prevCode;
      reg = firstChar;
    }
    while (!flowFlag) {
      if (reg < clearCode)
        break;
      stack[stackTop++] = prefixTable[reg];
      reg = suffixTable[reg];
    }
    stack[stackTop++] = reg;
    
    // Put new code in table.
    if ((nextCode < 4096) && (firstChar < nextCode)) {
      suffixTable[nextCode] = firstChar;
      prefixTable[nextCode] = reg;
      ++nextCode;
      if((nextCode >= codeLimit) && (codeLimit < 4096)) {
        ++codeSize;
        codeLimit = 1 << codeSize;
      }
    }
    firstChar = code;
    return prevCode = stack[--stackTop];
  }

  // Read LZW-encoded data from the input stream.
  private void readImageData(int[] colorTable, boolean isInterlaced, int transpColorIndex) throws IOException {
    boolean flowFlag = Layer.flowFlag;
    if ((pixels == null) || (pixels.length == 0)) {
      // Do not store the data.
      readByte();
      while (skipBlock() != 0)
        {
        }
      return;
    }

    int lzwMinCodeSize = readByte();
    if (lzwMinCodeSize > 8)
      throw new IOException(messages[0]);
    initLzw(lzwMinCodeSize);

    // Decode image data.
    int pass = 0;
    int npixels;
    int row = 0;
    int pixelPos = 0;
    int pass2Pixel = width;
    while ((npixels = nextLzwCode()) >= 0) {
      if (npixels == transpColorIndex) {
        pixels[pixelPos] = 0xff000000;
        if (flowFlag)
          pixels[pixelPos] = colorTable[npixels];
      }
      else {
        pixels[pixelPos] = colorTable[npixels];
      }

      if (++pixelPos == pass2Pixel) {
        if (isInterlaced) {
          switch (pass) {
            case 0: 
            case 1:
              row += 8;
              if (!flowFlag)
                break;
            case 2:
              row += 4;
              if (!flowFlag)
                break;
            case 3:
              row += 2;
              break;
          }
          while (row >= height) {
            if (++pass == 4)
              break;
            row = 8 >> pass;
          }
        } else
          row++;
        pixelPos = row * width;
        pass2Pixel = pixelPos + width;
      }
      if ((row < height) || (flowFlag))
        continue;
      break;
    }
    if (npixels >= 0) {
      while (skipBlock() != 0) // Skip data until 0-length block.
      {
      }
    }

    return;
  }
}
