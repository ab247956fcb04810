/*
 * Colors each pixel from a DrawArea layer, shifted by an intensity taken from a sum of hashes over
 * the 100 horizontal positions ending at that pixel. combine keeps the window and its sum between
 * calls, so small moves along the same row update only the slots that changed. Any other move
 * rebuilds all 100 slots. The sum is centred, divided by a scale fixed at construction and added
 * to each color channel.
 */
package RalriTia;

//
// Adjusts the colors of a DrawArea by an intensity computed from a rolling sum of hashed
// pixel positions.
//
class RollingColorSampler extends IntCombiner
{
   /**
    * Slot index is the x position modulo 100; each slot holds a 16-bit hash, and windowSum is
    * their running total.
    */
   private int [] window;
   private int windowSum;
   private int lastX, lastY;
   private int scale;
   private DrawArea drawArea;
   private int layer;
   
   RollingColorSampler(DrawArea drawArea, int layer, int reflectionSpread)
   {
      this.window = new int [100];
      this.drawArea = drawArea;
      this.layer = layer;
      
      final int maxSpread = 100000;
      if (reflectionSpread == 0)
      {
          //
          // A zero spread leaves the colors practically unchanged.
          //
          this.scale = Integer.MAX_VALUE;
      }
      else
      {
          // Example with spread 1000: 100000 / 1000 = 100 (integer division), times 10 gives scale
          // 1000, so the intensity stays within about ±3277.
          this.scale = (int)Math.round(maxSpread / reflectionSpread * Math.sqrt(100));
      }

      //
      // Initialization
      //
      this.lastX = -0x7fffffff;
      // No real row is expected to equal this value, so the first call rebuilds the window.
      this.lastY = -0x7fffffff;
      this.windowSum = 0;
   }

   private int hash(int key)
   {
      key = ~key + (key << 15);
      key = key ^ key >>> 12;
      key = key + (key << 2);
      key = key ^ key >>> 4;
      key = key * 2057;
      key = key ^ key >>> 16;
      return key; 
   }
   
   private int applyIntensity(int rgb, int intensity)
   {
      // Alpha bits pass through unchanged; the intensity is added to each channel at its own byte
      // position before StringUtil.mask combines them.
      return  (rgb & ~0xffffff) | StringUtil.mask(0, ((rgb & 0xff0000) + (intensity << 16)), 0xff0000) | 
         StringUtil.mask(0, ((rgb & 0xff00) + (intensity << 8)), 0xff00) | 
         StringUtil.mask(0, ((rgb & 0xff) + intensity), 0xff);
   }
   
   int combine(int x, int y)
   {
      int windowIndex = x % 100; 
      // The row is folded into the upper bits so that positions on different rows hash different
      // keys.
      int xx = x + (y << 16);
   
      if (y == lastY)
      {
         int step = x - lastX;
         if (step == 1)
         {
            windowSum -= window[windowIndex];
            // Slot x%100 held the hash for position xx-100, which leaves the window as xx joins
            // it.
            windowSum += (window[windowIndex] = hash(xx) & 0xffff);
         }
         else if (step == -1)
         {
            int lastIndex = lastX % 100;
            windowSum -= window[lastIndex];
            // When moving left, lastX's slot held position xx+1, which leaves the window; it now
            // takes xx-99.
            windowSum += (window[lastIndex] = hash(xx - 100 + 1) & 0xffff);
         }
         else if ((step > 1) && (step < 50))
         {
            int lastIndex = lastX % 100;
            // Fills the slots from x back to just after lastX's slot with xx, xx-1 and so on; for
            // example, x=13 and lastX=10 fill slots 13, 12 and 11.
            while (windowIndex != lastIndex)
            {
               windowSum -= window[windowIndex];
               windowSum += (window[windowIndex] = hash(xx--) & 0xffff);
               --windowIndex;
   
               if (windowIndex < 0) windowIndex = 99;
            }
         }
         else if ((step < -1) && (step > -50))
         {
            int lastIndex = lastX % 100;
            xx -= 100;
            do
            {
               // Walks forward from the slot after x up to lastX's slot, overwriting those slots.
               ++windowIndex;
               if (windowIndex >= 100) windowIndex = 0;
               windowSum -= window[windowIndex];
               windowSum += (window[windowIndex] = hash(xx++) & 0xffff);
            } 
            while (windowIndex != lastIndex);
         }
         else
         {
            //
            // Any other step forces the window to be rebuilt below.
            //
            lastY = y - 1;
         }
      }

      if (y != lastY)
      {
         lastY = y;
         int startIndex = windowIndex;
         windowSum = 0;
         do
         {
            // Walks backward through all 100 slots, so the window holds positions xx-99 to xx.
            windowSum += (window[windowIndex] = hash(xx--) & 0xffff);
            --windowIndex;

            if (windowIndex < 0) 
            {
               windowIndex = 99;
            }
         } while (windowIndex != startIndex);
      }

      lastX = x;
   
      //
      // The window holds 100 values of 16 bits each; subtracting 100 * 32768 centres the sum
      // around zero.
      //
      int intensity = (windowSum - 100 * 32768) / scale;
      return applyIntensity(drawArea.getARGBColor(layer, x, y), intensity);
   }
}
