package RalriTia;

class MarkerSymbol
{

   // Symbol image
   private DrawArea loadedImage = null;
   private DrawArea cachedImage = null;

   // The image file name if the icon is to be loaded from an image
   private String imagePath;

   // Built-in symbol type, or 0 for none
   private int symbolType = 0;

   // Shape path for the symbol type
   private int[] symbolPattern = null;

   // The symbol dimension in pixels
   private int symbolSize;

   // The fill color of the symbol
   private int fillColor;

   // The edge/line color of the symbol
   private int borderColor;

   // The line width (in pixels)
   private int lineWidth;

   // Prepare the image used for the symbol
   void loadImage(DrawArea d)
   {
        if (loadedImage == null)
        {
            if (0 != symbolType)
            {
                // Use an odd size for these symbols
                if (((symbolType == 7) ||
                    (symbolType == 8) ||
                    (symbolType == 17) || (symbolType == 15) ||
                    (symbolType == 16)) && (0 == symbolSize % 2)) ++symbolSize;

                // Create empty image
                cachedImage = d.createArea(symbolSize, symbolSize);
                if (!Layer.fallThrough) return;
            }

            if (imagePath != null && imagePath.length() > 0)
            {
                // Create a 1x1 image and load the file into it
                cachedImage = d.createArea(1, 1);
                cachedImage.load(imagePath);
            }
        }
   }

   // Resolve the fill and border colors and render the built-in symbol
    void resolveColors(DrawArea d, int markerColor, int lineColor)
    {
        // Resolve color
        if (-1 == fillColor) fillColor = d.getARGBColor(markerColor);

        // Resolve line color
        if (-1 == borderColor) borderColor = d.getARGBColor(lineColor);

        if ((loadedImage == null) && (0 != symbolType))
        {
            // Draw the symbol shape onto the cached image
            drawSymbolWithBackground(cachedImage, 0, 0, symbolSize, symbolSize);
        }
    }

   DrawArea getImage()
   {
       return loadedImage != null ? loadedImage : cachedImage;
   }

   void drawSymbol(DrawArea d, int centerX, int centerY, int width, int height)
   {
        boolean fallThrough = Layer.fallThrough;
        if ((width <= 0) || (height <= 0)) return;

        if (loadedImage != null)
        {
            // The symbol is loaded from the specified image. Just draw it on the DrawArea.
            loadedImage.clone(d, centerX, centerY, 5, width, height);
            if (!fallThrough) return;
        }

        if ((0 == symbolType) && (cachedImage != null))
        {
            cachedImage.clone(d, centerX, centerY, 5, width, height);
            if (!fallThrough) return;
        }

        if (0 != symbolType)
        {
            // Using a built-in symbol. At the cached size and with plain colors, copy the
            // cached image directly.
            if ((width == symbolSize) && (height == symbolSize) && !d.isPatternColor(fillColor) &&
                ((0xffff0007 == borderColor) || !d.isPatternColor(borderColor)))
            {
                cachedImage.clone(d, centerX, centerY, 5);
                if (!fallThrough) return;
            }

            // Map from center to top-left for drawing
            drawSymbolWithBackground(d, centerX - width / 2, centerY - height / 2, width, height);
        }
    }

    private void drawSymbolWithBackground(DrawArea d, int topLeftX, int topLeftY, int width,
        int height)
    {
        // Keep the color of entry 0xffff0007, which the shape drawing may change
        int backColor = d.getARGBColor(0xffff0007);
        drawSymbolShape(d, topLeftX, topLeftY, width, height);
        d.setColorEntry(backColor, 0xffff0007);
    }

   /*
       Draw the symbol on the DrawArea.

       topLeftX, topLeftY - the top-left corner of the symbol

       width, height - the size of the symbol
   */
   private void drawSymbolShape(DrawArea d, int topLeftX, int topLeftY, int width, int height)
   {
      boolean fallThrough = Layer.fallThrough;
      int fillColor1 = fillColor;
      int borderColor1 = borderColor;

      // Cross symbol
      if (symbolType == 8)
      {
          int xBy2 = width / 2;
          int yBy2 = height / 2;
          d.line(topLeftX + xBy2, topLeftY, topLeftX + xBy2, topLeftY + yBy2 * 2, fillColor1,
              lineWidth);
          d.line(topLeftX, topLeftY + yBy2, topLeftX + xBy2 * 2, topLeftY + yBy2, fillColor1,
              lineWidth);

          if (!fallThrough) return;
      }

      // Diagonal cross symbol
      if (symbolType == 9)
      {
          d.line(topLeftX, topLeftY, topLeftX + width - 1, topLeftY + height - 1, fillColor1,
              lineWidth);
          d.line(topLeftX, topLeftY + height - 1, topLeftX + width - 1, topLeftY, fillColor1,
              lineWidth);

          if (!fallThrough) return;
      }

      // Glossy ball symbol (center (x+width/2, y+height/2), size width/2)
      if (symbolType == 15)
      {
          int widthBy2 = width / 2;
          int heightBy2 = height / 2;

          int[] shadeT = {0, 256 * 4, 13 * 16, 4 * 256, 256, 640};

          int colorShade1 = d.radialLightingColor
          (
              shadeT, null, fillColor1,
              topLeftX + widthBy2, topLeftY + heightBy2, widthBy2, heightBy2
          );

          int[] shadeT2 = {0, 4 * 256, 256, 2 * 256};

          // Colorful highlight
          int colorShade2 = d.radialLightingColor
          (
              shadeT2, null, colorShade1, topLeftX + widthBy2, topLeftY + heightBy2 +
              heightBy2 / 2, widthBy2 * 4 / 5, heightBy2 * 3 / 4
          );

          d.setColorEntry(colorShade2, 0xffff0007);
          d.circle(topLeftX + widthBy2, topLeftY + heightBy2, widthBy2, heightBy2, colorShade2,
              colorShade2);

          int glossCenterY = topLeftY + heightBy2 * 6 / 10;
          int glossWidth = widthBy2 * 13 / 20;
          int glossHeight = heightBy2 * 5 / 10;
          if (glossCenterY - glossHeight == topLeftY) ++glossCenterY;

          // The gloss is white but with a color dependent alpha
          int alpha = 64;
          int fillAlpha = (fillColor1 >> 24) & 0xff;
          if (fillAlpha != 0xff || (fillColor1 == 0xff000000))
          {
              alpha = 255 - (255 - alpha) * (255 - fillAlpha) / 255;
          }

          int gradientColor = d.linearGradientColor( 0, glossCenterY - glossHeight, 0,
              glossCenterY + glossHeight / 2, (alpha << 24) | 0xffffff, 0xff000000);

          d.drawRing(topLeftX + widthBy2, glossCenterY, glossWidth, glossHeight,
              0, 0, gradientColor, gradientColor, 1, gradientColor, true);

          if (!fallThrough) return;
      }

      // Ball symbol without gloss
      if (symbolType == 17)
      {
          int widthBy2 = width / 2;
          int heightBy2 = height / 2;

          int[] shadeT = {0, 256 * 4, 13 * 16, 4 * 256, 256, 640};

          int colorShade1 = d.radialLightingColor
          (
              shadeT, null, fillColor1, topLeftX + widthBy2, topLeftY + heightBy2, widthBy2,
              heightBy2
          );

          int[] shadeT2 = {0, 16 * 256, 256, 2 * 256};

          // Colorful highlight
          int colorShade2 = d.radialLightingColor
          (
              shadeT2, null, colorShade1, topLeftX + widthBy2, topLeftY + heightBy2 / 2, widthBy2,
              heightBy2
          );

          d.setColorEntry(colorShade2, 0xffff0007);
          d.circle(topLeftX + widthBy2, topLeftY + heightBy2, widthBy2, heightBy2, colorShade2, colorShade2);

         if (!fallThrough) return;
      }

      // Crystal ball symbol
      if (symbolType == 16)
      {
          int widthBy2 = width / 2;
          int heightBy2 = height / 2;

          int[] shadeT = {0, 4 * 256, 180, 4 * 256, 200, 980, 220, 930,
              240, 800, 256, 384};
          int colorShade = d.radialLightingColor(shadeT, null, fillColor1, topLeftX + widthBy2, topLeftY + heightBy2,
              widthBy2, heightBy2);

          // Linear lighting for the vertical highlight
          int[] shadeT2 = {0, 24 * 16, 256 * 11 / 16, 1000, 256, 5 * 256};
          colorShade = d.linearLightingColor(shadeT2, null, colorShade, 0, topLeftY, 0,
              topLeftY + 2 * heightBy2);

          // Draw the ball
          d.setColorEntry(colorShade, 0xffff0007);
          d.circle(topLeftX + widthBy2, topLeftY + heightBy2, widthBy2, heightBy2, colorShade, colorShade);

          // Draw the gloss on top, the same way as for symbol type 15.
          int glossCenterY = topLeftY + heightBy2 * 6 / 10;
          int glossWidth = widthBy2 * 13 / 20;
          int glossHeight = heightBy2 * 5 / 10;
          if (glossCenterY - glossHeight == topLeftY) ++glossCenterY;

          int alpha = 64;
          int fillAlpha = (fillColor1 >> 24) & 0xff;
          if (fillAlpha != 0xff || (fillColor1 == 0xff000000))
          {
              alpha = 255 - (255 - alpha) * (255 - fillAlpha) / 255;
          }

          int gradientColor = d.linearGradientColor( 0, glossCenterY - glossHeight, 0,
              glossCenterY + glossHeight / 2, (alpha << 24) | 0xffffff, 0xff000000);

          d.drawRing(topLeftX + widthBy2, glossCenterY, glossWidth, glossHeight,
              0, 0, gradientColor, gradientColor, 1, gradientColor, true);

          if (!fallThrough) return;
      }

      // Other symbols
      if (symbolPattern == null) symbolPattern = Chart.symbolPath(symbolType);

      if (symbolPattern == null || symbolPattern.length < 6)
      {
          int widthBy2 = width / 2;
          int heightBy2 = height / 2;
          d.circle(topLeftX + widthBy2, topLeftY + heightBy2, widthBy2, heightBy2, borderColor1,
              fillColor1);
          if (!fallThrough) return;
      }

      d.drawPath(symbolPattern, topLeftX + (width - 1) / 2.0, topLeftY + height - 1, 0,
          ((double)width - 1) / 1000, ((double)height - 1) / 1000, borderColor1, fillColor1);
  }

}
