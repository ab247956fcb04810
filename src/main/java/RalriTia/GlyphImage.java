package RalriTia;

import java.awt.font.GlyphVector;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

//
// Glyph image for the system renderer
//
class GlyphImage extends Glyph
{
   GlyphImage(FontBase font, GlyphVector glyph, int code, int advance,
        int chartFontSize, int fontHeight, char highestChar)
   {
      this.owner = font;
      this.code = code;
      this.advance = advance;

      //
      // Get the glyph bounds
      //
      Rectangle2D bounds = glyph.getGlyphMetrics(0).getBounds2D();

      //
      // Calculate the glyph bounding box.
      //
      top = chartFontSize;
      // Pad the box by one pixel on each side of the glyph's outline. For example, minX 0.3 and
      // width 5.2 give left -1 and width ceil(5.5) + 1 + 1 = 8.
      left = (int)Math.floor(bounds.getMinX()) - 1;
      width = (int)Math.ceil(bounds.getWidth() + bounds.getMinX()) - left + 1;
      // The image spans the full font height, with the baseline at y = chartFontSize. The box is
      // narrowed later by trimSamples.
      height = fontHeight;

      //
      // Draw the glyph in a unique image
      //
      if ((width > 0) && (height > 0))
      {
         // Use ARGB so that band 3 of the raster holds the coverage as alpha.
         BufferedImage characterImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
         if (RenderConfig.clampGlyphOffset)
         {
            // The x offset is capped at 1, so it equals -left only when the outline starts at or
            // right of the origin.
            characterImage.createGraphics().drawGlyphVector(glyph, Math.min(1, -left), top);

            if (Layer.flowFlag)
               characterImage.createGraphics().drawGlyphVector(glyph, -left, top);

            // Keep the box's left at the offset actually used for drawing.
            left = -Math.min(1, -left);
         }
         else
            characterImage.createGraphics().drawGlyphVector(glyph, -left, top);

         //
         // Extract the alpha samples of the image and trim them into the byte array
         //
         trimSamples(characterImage.getRaster().getSamples(0, 0, width, height, 3, (int[])null));

         if (Layer.flowFlag)
            pixels = null;
      }
      else
      {
         //
         // The valid pixels is negative or zero. To be safe, just set it to a 0 width 0 height glyph.
         //
         pixels = null;
      }

      // A null bitmap, from a zero size or from all-zero samples, must not leave a stale box
      // behind.
      if (pixels == null)
      {
         width = height = left = top = 0;
      }
   }

   //
   // Trim pixels along left/right/top/bottom with all 0 values.
   //
   private void trimSamples(int []oldPixels)
   {
      //
      // Get the top and bottom trim
      //
      int left = 0;

      // Scan backward for the last nonzero sample. If none is found, bottom reaches 0.
      int bottom = oldPixels.length;
      for(;;)
      {
         if (0 == bottom)
            break;
         if (oldPixels[--bottom] != 0)
            break;
      }
      if (0 == bottom)
      {
         //
         // Empty bitmap, just set it to all null.
         //
         this.pixels = null;
         return;
      }

      // This forward scan always stops, because a nonzero sample exists at or before index bottom.
      int top = -1;
      for(;;)
      {
         if (oldPixels[++top] != 0)
            break;
      }

      // Convert sample indices to rows, with bottom exclusive. For example, with width 10 the last
      // nonzero index 47 gives row 4, so bottom is 5.
      top /= width;
      bottom = bottom / width + 1;

      //
      // Get the left and right trim
      //
      for(;;)
      {
         if (left >= width)
            break;

         // Start at column left in the last row and walk up one row at a time.
         int p = left + oldPixels.length - width;
         boolean allZero = true;
         while (p >= 0)
         {
            if (oldPixels[p] != 0)
            {
               allZero = false;
               break;
            }
            p -= width;
         }

         if (! allZero)
            break;
         else
            ++left;
      }

      int right = width - 1;
      for(;;)
      {
         if (right < 0)
            break;

         int p = right + oldPixels.length - width;
         boolean allZero = true;
         while (p >= 0)
         {
            if (oldPixels[p] != 0)
            {
               allZero = false;
               break;
            }
            p -= width;
         }

         if (! allZero)
            break;
         else
            --right;
      }

      // Make right exclusive so that right - left is the kept width.
      ++right;

      //
      // Updates the glyph bounding box
      //
      this.top -= top;
      // this.top is the baseline's distance from the image top, so trimmed top rows reduce it.
      this.height = bottom - top;
      this.left += left;
      // The source rows still use the untrimmed stride.
      int oldWidth = width;
      this.width = right - left;

      //
      // Copy the trimmed pixels to the internal array
      //
      pixels = new byte[width * height];
      for (int y = 0; y < height; ++y)
      {
         int pFrom = (y + top) * oldWidth + left;
         int pTo = y * width;
         for (int x = 0; x < width; ++x)
            pixels[pTo++] = (byte)oldPixels[pFrom++];
      }
   }
}
