package RalriTia;

//
// A text label drawn in a box.
//
class TextLabel extends TextBox implements Cloneable
{
   //
   // Text, font and margin settings.
   //
   String text;
   String fontName;
   int fontStyle;
   double fontSize;
   double fontSizeAlt;
   int truncateMode;
   int truncateWidth;
   double fontAngle;
   boolean fontFlag;
   int fontColor;
   int alignment;
   int marginLeft;
   int marginRight;
   int marginTop;
   int marginBottom;

   //
   // These fields define the position, size, background and border of the text box.
   //
   int posX;
   int posY;
   int width;
   int height;
   int fillColor;
   int borderColor;
   int alpha;

   //
   // This field is set when the text is laid out.
   //
   private TTFText cachedText;

   TextLabel()
   {
      //
      // Initialize the fields
      //
      posX = 0;
      posY = 0;
      width = 0;
      height = 0;
      // -1 makes drawBox fill with the border color.
      fillColor = -1;
      borderColor = 0xff000000;
      alpha = 0;
      cachedText = null;
      fontName = null;
      fontStyle = 0;
      fontSize = 8;
      fontSizeAlt = 0;
      fontAngle = 0;
      fontFlag = false;
      fontColor = 0xffff0002;
      // 5 belongs to both the horizontally centered group (2, 5, 8) and the vertically centered
      // group (4, 5, 6) in layoutText.
      alignment = 5;
      truncateMode = 0;
      // setTruncate clamps this to at least 1.
      truncateWidth = Integer.MAX_VALUE;
      // -1 marks a margin as unset. layoutText replaces each one with the result of resolveMargin.
      marginLeft = -1;
      marginRight = -1;
      marginTop = -1;
      marginBottom = -1;
   }

   /// <summary>
   /// Set the position of the text box.
   /// </summary>
   ///
   /// <param name="x">The x coordinate of the top left corner of the text box.</param>
   /// <param name="y">The y coordinate of the top left corner of the text box.</param>
   public void setPos(int x, int y)
   {
      posX = x;
      posY = y;
   }

   /// <summary>
   /// Set the size of the text box.
   /// </summary>
   ///
   /// <param name="width">The width of the text box.</param>
   /// <param name="height">The height of the text box.</param>
   public void setSize(int width, int height)
   {
      this.width = width;
      this.height = height;
   }

   /// <summary>
   /// Set the background and border of the text box.
   /// </summary>
   ///
   /// <param name="border">The border color.</param>
   /// <param name="bgColor">The background color. If -1, the border color is used.</param>
   /// <param name="shadow">The shadow setting.</param>
   public void setBackground(int border, int bgColor, int shadow)
   {
      this.borderColor = border;
      this.fillColor = bgColor;
      this.alpha = shadow;
   }

   /// <summary>
   /// Set the text to be drawn in the text box.
   /// </summary>
   ///
   /// <param name="text">The text as a formatted string.</param>
   public void setText(String text)
   {
      this.text = text;
   }

   /// <summary>
   /// Set the alignment of the text.
   /// </summary>
   ///
   /// <param name="alignment">The alignment of the text.</param>
   public void setAlignment(int alignment)
   {
      this.alignment = alignment;
   }

   /// <summary>
   /// Set the font for the text box.
   /// </summary>
   ///
   /// <param name="fontName">The font name.</param>
   /// <param name="fontStyle">The font style.</param>
   public void setFontStyle(String fontName, int fontStyle)
   {
      this.fontName = fontName;
      this.fontStyle = fontStyle;
   }

   /// <summary>
   /// Set the font size for the text box.
   /// </summary>
   ///
   /// <param name="fontSize">The font size. If 0 or less, the other size is used.</param>
   /// <param name="vertFontSize">The alternative font size. If 0 or less, the other size is
   /// used.</param>
   public void setFontSize(double fontSize, double vertFontSize)
   {
      this.fontSize = fontSize;
      this.fontSizeAlt = vertFontSize;
   }

   /// <summary>
   /// Set the font angle of the text.
   /// </summary>
   ///
   /// <param name="angle">The angle of the text.</param>
   /// <param name="vertical">The vertical text flag.</param>
   public void setFontAngle(double angle, boolean vertical)
   {
      this.fontAngle = angle;
      this.fontFlag = vertical;
   }

   /// <summary>
   /// Set the text color.
   /// </summary>
   ///
   /// <param name="fontColor">The text color</param>
   public void setFontColor(int fontColor)
   {
      this.fontColor = fontColor;
   }

   /// <summary>
   /// Set the margins around the text.
   /// </summary>
   ///
   /// <param name="marginLeft">The left margin.</param>
   /// <param name="marginRight">The right margin.</param>
   /// <param name="marginTop">The top margin.</param>
   /// <param name="marginBottom">The bottom margin.</param>
   public void setMargin(int marginLeft, int marginRight, int marginTop, int marginBottom)
   {
      this.marginLeft = marginLeft;
      this.marginRight = marginRight;
      this.marginTop = marginTop;
      this.marginBottom = marginBottom;
   }

   /// <summary>
   /// Set the width of the text box. The width is also used as the maximum text width.
   /// </summary>
   ///
   /// <param name="width">The width of the text box.</param>
   public void setWidth(int width)
   {
      this.width = width;
      // The box width also becomes the wrapping limit held by TextBox.
      setMaxWidth(width);
   }

   /// <summary>
   /// Set the height of the text box.
   /// </summary>
   ///
   /// <param name="height">The height of the text box.</param>
   public void setHeight(int height)
   {
      this.height = height;
   }

   /// <summary>
   /// Set the truncation of the text.
   /// </summary>
   ///
   /// <param name="truncateMode">The truncation width. If 0 or less, the box width is used.</param>
   /// <param name="truncateWidth">The truncation limit passed to the text layout.</param>
   public void setTruncate(int truncateMode, int truncateWidth)
   {
      this.truncateMode = truncateMode;

      //
      // The limit is at least 1
      //
      this.truncateWidth = Math.max(1, truncateWidth);
   }

   //
   // Get font size in points
   //
   double getFontSize() { return ((fontSize <= 0) ? fontSizeAlt : fontSize); }

   //
   // Get the alternative font size
   //
   double getFontSizeAlt() { return ((fontSizeAlt <= 0) ? fontSize : fontSizeAlt); }

   //
   // Get font angle
   //
   double getFontAngle() { return fontAngle; }

   //
   // Get shadow setting
   //
   int getAlpha() { return alpha; }

   //
   // Get average margin
   //
   int getAverageMargin() { return (getMargin(0) + getMargin(1) + getMargin(2) + getMargin(3)) / 4; }

   //
   // Returns the value unchanged.
   //
   int passThrough(int val)
   {
      return val;
   }

   void layoutText(DrawArea d)
   {
      // Layout runs only once per object. The margins below are overwritten with resolved values,
      // and only clone clears the cache.
      if (null != cachedText)
         return;

      // With empty text, cachedText stays null and drawText draws just the box, if it has a size.
      if (StringUtil.isEmpty(text))
         return;

      //
      // Get the margins to apply in the text box
      //
      marginTop = resolveMargin(marginTop, 0);
      marginRight = resolveMargin(marginRight, 1);
      marginBottom = resolveMargin(marginBottom, 2);
      marginLeft = resolveMargin(marginLeft, 3);

      //
      // Determine truncate width. Without an explicit one, the width of the text block is used.
      //
      int truncWidth = truncateMode;
      // The text width passed to createText is at least 1, even when the margins exceed the box.
      if (truncWidth <= 0)
      {
         // For example, width 100 with margins 5 and 5 wraps at 90. With no width, wrapping is
         // unbounded.
         truncWidth = (width > 0) ? (width - marginLeft - marginRight) : Integer.MAX_VALUE;

         if (Layer.flowFlag)
            truncWidth -= marginLeft + marginRight;
      }
      else
         truncWidth -= marginLeft + marginRight;

      //
      // Layout the text in the text box
      //
      cachedText = d.createText(text, fontName, fontStyle, fontSize,
         fontSizeAlt, fontAngle, fontFlag, Math.max(1, truncWidth), truncateWidth);

      //
      // Calculate box size and position if they are not explicitly specified
      //
      if (width <= 0)
      {
         // With no explicit width, posX acts as an anchor. For example, text width 40 with margins
         // 5 and 5 gives a box width of 50. Centered alignments shift posX left by 25, and right
         // alignments (3, 6, 9) by 49, so the inclusive right edge lands on the anchor.
         int w = cachedText.getWidth();
         width = w + marginLeft + marginRight;
         switch (alignment)
         {
            case 2:
            case 5:
            case 8:
               posX -= w / 2 + marginLeft;
               break;
            case 3:
            case 6:
            case 9:
               posX -= width - 1;

               if (Layer.flowFlag)
                  posX -= w / 2 + marginLeft;
               break;
            default:
               ;
               break;
         }
      }

      if (height <= 0)
      {
         int h = cachedText.getHeight();
         height = h + marginTop + marginBottom;
         switch (alignment)
         {
            case 1:
            case 2:
            case 3:
               // Alignments 1 to 3 place the box's inclusive bottom edge on posY.
               posY -= height - 1;

               if (Layer.flowFlag)
                  posY -= h / 2 + marginTop;
               break;
            case 4:
            case 5:
            case 6:
               posY -= h / 2 + marginTop;
               break;
            default:
               ;
               break;
         }
      }
   }

   void drawBox(DrawArea d, int sdx, int sdy)
   {
      // The corners are inclusive, hence the -1. A fill of -1 falls back to the border color.
      paintBox(d, posX + sdx, posY + sdy,
         posX + sdx + width - 1, posY + sdy + height - 1,
         fillColor == -1 ? borderColor : fillColor, borderColor, alpha);
   }

   void drawText(DrawArea d, int sdx, int sdy)
   {
      //
      // Layout the text in the text box
      //
      layoutText(d);
      if (null == cachedText)
      {
         if ((width > 0) && (height > 0))
            drawBox(d, sdx, sdy);
         return;
      }

      //
      // Compute the text position
      //
      int alignX = posX + marginLeft +
         DrawArea.getAlignOffsetX(width - marginLeft - marginRight, alignment);
      int alignY = posY + marginTop +
         DrawArea.getAlignOffsetY(height - marginTop - marginBottom, alignment);

      // Draw the box first so that the text is painted over it.
      drawBox(d, sdx, sdy);
      cachedText.draw(alignX + sdx, alignY + sdy, fontColor, alignment);
   }

   public Object clone()
   {
      try
      {
         TextLabel o = (TextLabel)super.clone();
         // The copy must lay out again with its own settings, so it does not share the layout.
         // Margins already resolved in the source are copied as they are.
         o.cachedText = null;
         return o;
      }
      catch (CloneNotSupportedException e)
      {
         return null;
      }
   }

   /// <summary>
   /// Gets the image coordinates of the text box, offset by the given point.
   /// </summary>
   ///
   /// <param name="x">The x offset.</param>
   /// <param name="y">The y offset.</param>
   ///
   /// <returns>The image coordinates of the text box.</returns>
   public String getImageCoor(int x, int y)
   {
      // The right and bottom corners are inclusive.
      return AngleMath.toImageCoor(new int[] { posX, posY, posX + width - 1, posY + height - 1 }, x, y);
   }
}
