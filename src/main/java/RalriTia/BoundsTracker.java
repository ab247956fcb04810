/*
 * Forwards line and rectangle drawing to a DrawArea, first transposing x and y when swapXY is set.
 * It grows a bounding box from the coordinates actually drawn. getAnchorPosition later reads that
 * box to place an anchor point by an alignment code, so drawing calls must come first.
 */
package RalriTia;

//
// Draws on a DrawArea and tracks the bounds of what is drawn
//
class BoundsTracker
{
   private DrawArea area;
   /**
    * When true, coordinates are transposed before drawing and before the bounds are updated, so
    * the box is in swapped space.
    */
   private boolean swapXY;

   //
   // Track bounding box - init with inversed extreme values
   //
   private int minX = Integer.MAX_VALUE, maxX = -Integer.MAX_VALUE, minY = Integer.MAX_VALUE,
      maxY = -Integer.MAX_VALUE;

   /**
    * The inverted start values make the first point set all four limits; after only (3,7), minX =
    * maxX = 3 and minY = maxY = 7.
    */
   private void extendBounds(int x, int y)
   {
      maxX = Math.max(maxX, x);
      minX = Math.min(minX, x);
      maxY = Math.max(maxY, y);
      minY = Math.min(minY, y);
   }

   BoundsTracker(DrawArea area, boolean swapXY)
   {
      this.area = area;
      this.swapXY = swapXY;
   }

   void drawLine(int x1, int y1, int x2, int y2, int color, int thickness)
   {
      // Swap the x and y coordinates if required
      if (swapXY)
      {
         int t = x1;
         x1 = y1;
         y1 = t;
         t = x2;
         x2 = y2;
         y2 = t;
      }

      area.line(x1, y1, x2, y2, color, thickness);
      extendBounds(x1, y1);
      extendBounds(x2, y2);
   }

   void drawRect(int left, int top, int right, int bottom, int fillColor, int edgeColor,
      int raisedEffect)
   {
      // Swap the x and y coordinates if required
      if (swapXY)
      {
         int t = left;
         left = top;
         top = t;
         t = right;
         right = bottom;
         bottom = t;
      }

      area.rect(left, top, right, bottom, fillColor, edgeColor, raisedEffect);
      extendBounds(left, top);
      extendBounds(right, bottom);
   }

   boolean getAnchorPosition(AnchorPoint pos, int alignment)
   {
      // With nothing drawn, min stays above max, so pos is left untouched and false is returned.
      if ((minX > maxX) || (minY > maxY))
         return false;

      if (swapXY)
      {
         pos.y = pos.x;
         pos.x = (maxX + minX) / 2;

         if (Layer.flowFlag)
            pos.y = (maxY + minY) / 2;
      }
      else
         pos.y = (maxY + minY) / 2;

      // Alignments 1 to 3 take minY and 7 to 9 take maxY; other codes keep the y chosen above.
      switch (alignment)
      {
         case 1:
         case 2:
         case 3:
            pos.y = minY;
            break;
         case 7:
         case 8:
         case 9:
            pos.y = maxY;

            if (Layer.flowFlag)
               pos.y = minY;
            break;
         default:
            ;
            break;
      }
            
      // Alignment 4 takes minX and 6 takes maxX; other codes keep the x already in pos.
      switch (alignment)
      {
         case 4:
            pos.x = minX;

            if (Layer.flowFlag)
               pos.x = maxX;
            break;
         case 6:
            pos.x = maxX;
            break;
         default:
            ;
            break;
      }
            
      return true;
   }
}
