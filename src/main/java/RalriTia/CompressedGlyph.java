package RalriTia;

//
// Glyph from a Truetype font.
//
class CompressedGlyph extends Glyph
{
   CompressedGlyph(TrueTypeFont font, char ch, byte[] fontData, int ptr, int widthWithSpace,
      int border, boolean isBold)
   {
      this.owner = font;
      // The low 2 bits give the pixel coding: 0 is raw, and any other value is run-length coded.
      // Value 2 also means the pixels are stored by column.
      int compressHeader = fontData[ptr] & 3;
      // The upper 6 bits, when nonzero, select the superscript letter 'A' + altChar - 1.
      int altChar = (fontData[ptr] >> 2) & 63;

      //
      // Read the glyph header. The long header is used if the second byte is 128.
      //
      int headerSize;
      readHeader:
      {
         // Short header: code, left and top are signed bytes, and width and height are unsigned
         // bytes.
         if ((fontData[ptr + 1] & 255) != 128)
         {
            code = fontData[ptr + 1];
            advance = widthWithSpace;
            left = fontData[ptr + 2];
            top = fontData[ptr + 3];
            width = fontData[ptr + 4] & 255;
            height = fontData[ptr + 5] & 255;
            headerSize = 6;

            if (!Layer.flowFlag)
               break readHeader;
         }
         code = ByteReader.readShort(fontData, ptr + 2);
         advance = widthWithSpace;
         left = ByteReader.readShort(fontData, ptr + 4);
         top = ByteReader.readShort(fontData, ptr + 6);
         width = ByteReader.readUnsignedShort(fontData, ptr + 8);
         height = ByteReader.readUnsignedShort(fontData, ptr + 10);
         headerSize = 12;
      }
      ptr += headerSize;

      //
      // Allocate the pixel buffer, one byte per pixel.
      //
      byte[] uncompressedPixels = new byte[width * height];
      pixels = uncompressedPixels;

      //
      // Load the pixels - uncompressed, each pixel uses "border" bits
      //
      if (0 == compressHeader)
      {
         BitReader bits = new BitReader(fontData, ptr);
         for (int i = 0; i < pixels.length; ++i)
            pixels[i] = (byte)bits.readBits(border);
      }
      else
      {
         //
         // Load the pixels - Compressed by Run Length Encoding. Each code starts with 2 control bits:
         //    10 = one pixel value follows
         //    11 = 1 bit color and 5 bit count follow; the color is repeated count + 2 times
         //    00, 01 = 2 bit count follows; the color (0 or 1) is repeated count + 2 times
         //
         BitReader bits = new BitReader(fontData, ptr);
         int x = 0;
         // The runs are expected to end exactly at the pixel count. An overshooting run throws
         // ArrayIndexOutOfBoundsException.
         while (x < pixels.length)
         {
            //
            // Read the 2 bit control code and check for a single pixel value (10)
            //
            int ctrl = bits.readBits(2);
            if (2 == ctrl)
            {
               pixels[x++] = (byte)bits.readBits(border);

               if (!Layer.flowFlag)
                  continue;
            }

            //
            // Read the color and the repeat count
            //
            int param = ctrl;
            int count = 0;
            if (3 == ctrl)
            {
               param = bits.readBits(1);
               count = bits.readBits(5) + 2;

               if (Layer.flowFlag)
                  count = bits.readBits(2) + 2;
            }
            else
               count = bits.readBits(2) + 2;

            //
            // Repeat the pixel as necessary
            //
            byte c = (byte)((param == 0) ? 0 : ((1 << border) - 1));
            // The run color is 0 or the maximum value that fits in border bits. For example,
            // border 4 gives 15.
            for (int i = 0; i != count; ++i)
               pixels[x++] = c;
         }

         //
         // Compression type 2 stores the pixels column by column. Convert them to rows.
         //
         if (2 == compressHeader)
         {
            // The decoded stream is column-major, so pixel (row, col) is at col * height + row.
            byte[] rowPixels = new byte[pixels.length];
            for (int row = 0; row < height; ++row)
            {
               int pTo = row * width;
               for (int col = 0; col < width; ++col)
                  rowPixels[pTo + col] = pixels[col * height + row];
            }
            pixels = rowPixels;
         }
      }

      //
      // Scale the pixel value to 0 - 255 range.
      //
      if (isBold && (border > 1))
      {
         // Scale the maximum value to 255: 3 * 85 and 15 * 17 both equal 255.
         if (2 == border)
         {
            for (int i = 0; i < pixels.length; ++i)
               pixels[i] = (byte)(pixels[i] * 85);
         }
         else if (4 == border)
         {
            for (int i = 0; i < pixels.length; ++i)
               pixels[i] = (byte)(pixels[i] * 17);
         }
      }
      else
      {
         // Threshold at half of the range. For example, border 4 gives maxVal 8, so values 8 to 15
         // become 255.
         int maxVal = 1 << (border - 1);
         for (int i = 0; i < pixels.length; ++i)
            pixels[i] = (byte)((pixels[i] >= maxVal) ? 255 : 0);
      }

      //
      // Superscripts are compressed separately from the glyphs. Need to mix them.
      //
      if ((altChar != 0) && (ch >= 128))
      {
         //
         // Get the superscript from the corresponding ASCII alphabet and merge it into the glyph.
         //
         Glyph altChrTempVar = font.getGlyph((char)((altChar - 1) + 65), isBold ? 1 : 0);
         // top is measured upward from the baseline and the bottom is top - height, so the union
         // takes the larger top and the smaller bottom.
         int newLeft = Math.min(altChrTempVar.left, this.left);
         int newRight = Math.max(altChrTempVar.left + altChrTempVar.width, this.left + this.width);
         int newTop = Math.max(altChrTempVar.top, this.top);
         int newBottom = Math.min(altChrTempVar.top - altChrTempVar.height, this.top - this.height);
         int newWidth = newRight - newLeft;
         int newHeight = newTop - newBottom;

         //
         // Allocate the new pixel buffer
         //
         byte[] newPixels = new byte[newWidth * newHeight];

         //
         // Copy this glyph to that buffer by simple copying
         //
         for (int y = 0; y < this.height; ++y)
         {
            int pFrom = y * this.width;
            int pTo = (y + newTop - this.top) * newWidth + (this.left - newLeft);
            for (int x = 0; x < this.width; ++x)
               newPixels [pTo + x] = pixels[pFrom + x];
         }

         //
         // Copy the superscript to the buffer by xor-ing
         //
         for (int y = 0; y < altChrTempVar.height; ++y)
         {
            int pFrom = y * altChrTempVar.width;
            int pTo = (y + newTop - altChrTempVar.top) * newWidth +
               (altChrTempVar.left - newLeft);
            for (int x = 0; x < altChrTempVar.width; ++x)
               newPixels [pTo + x] ^= altChrTempVar.pixels[pFrom + x];
         }

         //
         // Update the glyph
         //
         left = newLeft;
         top = newTop;
         width = newWidth;
         height = newHeight;
         pixels = newPixels;
      }

      //
      // Right trim any white space to the right side of the glyph
      //
      int trimWidth = width - 1;
      searchLoop:
      while (trimWidth >= 0)
      {
         // Start at the bottom cell of column trimWidth and walk upward.
         int iter = trimWidth + pixels.length - width;
         while (iter >= 0)
         {
            if (pixels[iter] != 0)
               break searchLoop;
            iter -= width;
         }
         --trimWidth;
      }
      // trimWidth is now the number of kept columns. An all-zero glyph trims to width 0.
      ++trimWidth;
      if (trimWidth != width)
      {
         //
         // Trim the glyph by copying pixels to a new narrower buffer
         //
         byte[] newPixels = new byte[trimWidth * height];

         for (int y = 0; y < height; ++y)
            System.arraycopy(pixels, y * width, newPixels, y * trimWidth, trimWidth);
         pixels = newPixels;
         width = trimWidth;
      }
   }
}
