/*
 * Draws a pie or ring sector between two radian angles, with one of several shading styles chosen
 * in draw. Each style computes a shade color from a lighting table or gradient, then goes through
 * drawSectorUniform or drawSector. Those replace colors equal to 0xffff0007 with the shade and
 * call DrawArea.drawRing for a full circle or DrawArea.drawRingSector otherwise. draw first sets
 * color entry 0xffff0007 to the base color. When Layer.fallThrough is set, control passes on from
 * each early return into the next step.
 */
package RalriTia;

// Pie or ring sector shape with optional shading
class PieSliceLayer extends ShapeElement
{
   /*
      Sector between two angles, given in radians
   */
   PieSliceLayer(int cx, int cy, int radiusX, int radiusY, int depthX, int depthY, double startAngleRad, double endAngleRad, int sliceColor,
      int edgeColor1, int edgeColor2, int shading, double zpos, int edgeMode)
   {
      super(2, zpos);
      centerX = cx;
      centerY = cy;
      // outerRadius and innerRadius hold radiusX and radiusY, and width and height hold depthX and
      // depthY. The shading code treats innerRadius as the vertical extent, with centerY -
      // innerRadius as the top.
      outerRadius = radiusX;
      innerRadius = radiusY;
      width = depthX;
      height = depthY;
      startAngle = startAngleRad;
      endAngle = endAngleRad;
      baseColor = sliceColor;
      startColor = edgeColor1;
      endColor = edgeColor2;
      shadingStyle = shading;
      this.edgeMode = edgeMode;
   }

   void draw(DrawArea d)
   {
      boolean fallThrough = Layer.fallThrough;
      d.setColorEntry(baseColor, 0xffff0007);

      // The cases have no break. Each returns after its style unless Layer.fallThrough is set, in
      // which case every later style is drawn too, ending with drawPlain. Styles 5 and 6 share
      // drawFrame, which adds a gloss for 6; 0, 1 and any other value draw plain.
      switch (shadingStyle)
      {
      case 2 :
         drawConicShading(d);
         if (!fallThrough) return;

      case 3 :
         drawRadialShading(d);
         if (!fallThrough) return;

      case 4 :
         drawBevel(d);
         if (!fallThrough) return;

      case 5 :
      case 6 :
         drawFrame(d);
         if (!fallThrough) return;

      case 7 :
         drawHighlight(d);
         if (!fallThrough) return;

      case 8 :
         drawInnerGlow(d);
         if (!fallThrough) return;

      default :
         drawPlain(d);
         return;
      }
   }

   /*
      Draw the sector on the DrawArea with the given side, top and bottom colors. Colors equal to
      0xffff0007 are replaced by metaColor.
   */
   private void drawSector(DrawArea d, int outerRadiusX, int innerRadiusX, int outerRadiusY, int innerRadiusY,
       int edgeColor1, int edgeColor2, int topColor, int bottomColor, int borderColor, int metaColor)
   {
      // Any color still equal to 0xffff0007 becomes metaColor, which the callers pass as the
      // computed shade, so faces left at that value pick up the shading.
      if (edgeColor1 == 0xffff0007) edgeColor1 = metaColor;
      if (edgeColor2 == 0xffff0007) edgeColor2 = metaColor;
      if (topColor == 0xffff0007) topColor = metaColor;
      if (bottomColor == 0xffff0007) bottomColor = metaColor;

      // Only the exact angles 0 and 2π count as a full circle; that case draws a ring, which has
      // no start or end sides.
      if (isFullCircle()) {
         // Draw ring
         d.drawRing(centerX, centerY, outerRadiusX, innerRadiusX, outerRadiusY, innerRadiusY,
             topColor, bottomColor, borderColor, metaColor, false);
         if (!Layer.fallThrough) return;
      }

      // edgeMode 1 or 2 replaces the start or end side color with 0xff000000
      if (edgeMode == 1) edgeColor1 = 0xff000000;
      if (edgeMode == 2) edgeColor2 = 0xff000000;

      // Draw slice
      d.drawRingSector(centerX, centerY, outerRadiusX, innerRadiusX, outerRadiusY, innerRadiusY,
          Math.toDegrees(startAngle), Math.toDegrees(endAngle), edgeColor1, edgeColor2,
          topColor, bottomColor, borderColor, metaColor);
   }

   /*
      Draw the sector on the DrawArea with uniform color
   */
   private void drawSectorUniform(DrawArea d, int outerRadiusX, int innerRadiusX, int outerRadiusY, int innerRadiusY,
       int edgeColor, int borderColor, int metaColor)
   {
      // The one edgeColor is used for both sides, the top and the bottom.
      drawSector(d, outerRadiusX, innerRadiusX, outerRadiusY, innerRadiusY, edgeColor, edgeColor, edgeColor, edgeColor,
          borderColor, metaColor);
   }

   private boolean isFullCircle()
   {
      return ((startAngle == 0) && (endAngle == 2 * Math.PI));
   }

   /*
      Plain drawing without shading
   */
   private void drawPlain(DrawArea d)
   {
      // startColor is passed as the face color, endColor as the border color, and baseColor
      // replaces any face color equal to 0xffff0007.
      drawSectorUniform(d, outerRadius, innerRadius, width, height, startColor, endColor, baseColor);
   }

   /*
      Vertical lighting over the full vertical radius
   */
   private void drawRadialShading(DrawArea d)
   {
      // The table holds position and intensity pairs over 0..256. The lighting runs at angle 0
      // from one pixel above the top, centerY - innerRadius - 1, with the factor (2 * innerRadius
      // + 2) / 256; innerRadius 100 gives 202 / 256.
      int[] shadeT = {0, 2 * 256, 64, 3 * 256, 192, 1440, 256, 10 * 256};
      int shade = d.angledLightingColor(shadeT, null, baseColor, 0.0,
                                                          (double)(innerRadius + innerRadius + 2) / 256, 0,
                                                          centerY - innerRadius - 1);

      drawSectorUniform(d, outerRadius, innerRadius, width, height, startColor, endColor, shade);
   }

   /*
      Vertical lighting over the vertical span covered by the sector
   */
   private void drawConicShading(DrawArea d)
   {
      int[] shadeT = {0, 2 * 256, 64, 3 * 256, 192, 1440, 256, 10 * 256};
      // These are the topmost and bottommost y of the arc ends, with angle 0 at the top: y =
      // centerY - innerRadius * cos(angle). Each is clamped so the span always includes centerY.
      int topEndY = centerY - (int)Math.max(innerRadius * Math.cos(startAngle), innerRadius * Math.cos(endAngle));
      if (topEndY > centerY) topEndY = centerY;
      int bottomEndY = centerY + (int)Math.max(-innerRadius * Math.cos(startAngle), -innerRadius * Math.cos(endAngle));
      if (bottomEndY < centerY) bottomEndY = centerY;
      // A sector that wraps past angle 0 contains the top point, so the span reaches centerY -
      // innerRadius.
      if (startAngle > endAngle || isFullCircle()) topEndY = centerY - innerRadius;
      // Shifting by π and comparing modulo 2π detects a sector that crosses angle π, the bottom
      // point. For example, 3π/4 to 5π/4 shift to 7π/4 and π/4, and 7π/4 > π/4. bottomEndY then
      // becomes centerY + innerRadius instead of about centerY + 0.71 * innerRadius.
      if (((startAngle + Math.PI) % (2 * Math.PI)) > ((endAngle + Math.PI) % (2 * Math.PI)) || isFullCircle()) bottomEndY =
          centerY + innerRadius;
      // The lighting covers the computed span plus one pixel of margin at each end, starting at
      // topEndY - 1.
      int shade = d.angledLightingColor(shadeT, null, baseColor, 0.0,
                                                          (double)(bottomEndY - topEndY + 3) / 256, 0,
                                                          topEndY - 1);

      drawSectorUniform(d, outerRadius, innerRadius, width, height, startColor, endColor, shade);
   }

   /*
      Draw shaded sector with a bevelled rim
   */
   private void drawBevel(DrawArea d)
   {
      boolean fallThrough = Layer.fallThrough;
      final int limit = 10;
      // The inner part of the bevel reaches 9/10 of each radius; outerRadius 100 gives shadowWidth
      // 90.
      int shadowWidth = outerRadius * (limit - 1) / limit;
      int shadowHeight = innerRadius * (limit - 1) / limit;
      int[] shadeT = {0, 820, 128, 4 * 256, 256, 16 * 256};

      // If width reaches that inner edge, no rim is left to draw.
      if ((width >= shadowWidth)) {
         // No room for a bevel, so use plain drawing
         drawPlain(d);
         if (!fallThrough) return;
      }

      int shadowColor = d.angledLightingColor(shadeT, null, baseColor, 0.0, (double)shadowHeight / 128, 0,
          centerY - shadowHeight);

      // In this branch both sectors use border color 1. The inner part gets shadowColor on its top
      // face and the rim gets baseColor on its bottom face. Every other face takes startColor,
      // which becomes the shade when it equals 0xffff0007.
      if ((startColor == 0xffff0007) || (endColor <= 1))
      {
         // Draw the inner part and the bevel as two separate sectors
         drawSector(d, shadowWidth, shadowHeight, width, height, startColor, startColor, shadowColor,
             startColor, 1, shadowColor);
         drawSector(d, outerRadius, innerRadius, shadowWidth, shadowHeight, startColor, startColor,
             startColor, baseColor, 1, baseColor);
         if (!fallThrough) return;
      }

      // Otherwise the sector is drawn in three passes. The inner part is drawn with faces
      // 0xff000000 and shade shadowColor. Next comes the rim, starting one pixel inside the outer
      // radii, with baseColor. Last, the whole sector is drawn with startColor faces and endColor
      // border.
      drawSectorUniform(d, shadowWidth, shadowHeight, Math.min(shadowWidth, width + 1),
          Math.min(height, height + 1), 0xff000000, 1, shadowColor);

      drawSector(d, Math.max(outerRadius - 1, shadowWidth), Math.max(innerRadius - 1, shadowHeight),
          shadowWidth, shadowHeight, 0xff000000, 0xff000000, 0xff000000, baseColor, 1, baseColor);

      // Draw the outline of the whole sector
      drawSectorUniform(d, outerRadius, innerRadius, width, height, startColor, endColor, 0xff000000);
   }

   /*
      Draw with lighting on edges only
   */
   private void drawFrame(DrawArea d)
   {
      int[] shadeT = {0, 4 * 256, 216, 4 * 256, 236, 6 * 256,
                      256, 2 * 256};
      int shade = d.radialLightingColor(shadeT, null, baseColor, centerX, centerY, outerRadius, innerRadius);
      drawSectorUniform(d, outerRadius, innerRadius, width, height, startColor, endColor, shade);

      if (shadingStyle == 6)
      {
         // Each shift is the radius minus about 236/256 of it, rounded. For innerRadius 100,
         // (23600 + 128) / 256 = 92, so the shift is 8, which matches the 236 entry of the table.
         int innerRadiusShift = innerRadius - (236 * innerRadius + 128) / 256;
         int outerRadiusShift = outerRadius - (236 * outerRadius + 128) / 256;
         // The gloss is drawn only when the shrunk radii still exceed width and height.
         if ((outerRadius - outerRadiusShift > width) && (innerRadius - innerRadiusShift > height))
         {
            // The vertical gradient runs from half-transparent white at the top of the shrunk
            // ellipse down to 0xff000000 at centerY.
            int shadowColor = d.linearGradientColor( 0, centerY - innerRadius + innerRadiusShift,
                0, centerY, 0x80ffffff, 0xff000000);
            drawSectorUniform(d, outerRadius - outerRadiusShift, innerRadius - innerRadiusShift,
                width, height, 0xff000000, 1, shadowColor);
         }
      }
   }

   /*
      Draw with a shiny surface
   */
   private void drawHighlight(DrawArea d)
   {
      // The flat part of the table ends at 256 * width / outerRadius; width 20 and outerRadius 100
      // give 51. outerRadius must be nonzero, or the integer division throws ArithmeticException.
      int[] shadeT = {0, 6 * 256, 256 * width / outerRadius, 6 * 256, 256, 720};

      int shade = d.radialLightingColor(shadeT, null, baseColor, centerX, centerY, outerRadius, innerRadius);
      drawSectorUniform(d, outerRadius, innerRadius, width, height, startColor, endColor, shade);
   }

   /*
      Draw with a smooth surface
   */
   private void drawInnerGlow(DrawArea d)
   {
      int brightness = 256 * width / outerRadius;
      // The peak sits midway between brightness and 256; for brightness 51 it is at (51 + 256) / 2
      // = 153.
      int[] shadeT = {0, 2 * 256, brightness, 2 * 256, (brightness + 256) / 2, 5 * 256, 256,
                      2 * 256};
      int shade = d.radialLightingColor(shadeT, null, baseColor, centerX, centerY, outerRadius, innerRadius);
      drawSectorUniform(d, outerRadius, innerRadius, width, height, startColor, endColor, shade);
   }

   private int centerX;
   private int centerY;
   private int outerRadius;
   private int innerRadius;
   private int width;
   private int height;
   private double startAngle;
   private double endAngle;
   private int baseColor;
   private int startColor;
   private int endColor;
   /**
    * Selects the branch taken in draw; the value 6 also adds a gloss in drawFrame.
    */
   private int shadingStyle;
   /**
    * The value 1 or 2 makes a partial sector draw its start or end side in 0xff000000.
    */
   private int edgeMode;
}
