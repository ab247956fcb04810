/*
 * Draws a cylinder section between two radian angles, converting them to degrees for
 * DrawArea.cylinder. The constructor stores the geometry, colors and style. draw first loads the
 * top color into color entry 0xffff0007. It then picks the side colors, either at half brightness
 * or from a lighting gradient that drawEdgeShade builds from shadeTable. Finally it passes
 * everything to DrawArea.cylinder with the depth negated.
 */
package RalriTia;

// Cylinder shape
class CylinderLayer extends ShapeElement
{
   /*
      Cylinder section between two angles, given in radians
   */
   CylinderLayer(int cx, int cy, int radius, int depth, double startAngleRad, double endAngleRad,
                 int gradientMode, int height, int color, int edgeColor, int shading, double zpos)
      {
      super(1, zpos);
      centerX = cx;
      centerY = cy;
      this.radius = radius;
      // The depth argument is stored in height and the height argument in depth. draw passes
      // height as the fourth cylinder argument and -depth as the eighth.
      this.height = depth;
      startAngle = startAngleRad;
      endAngle = endAngleRad;
      this.gradientMode = gradientMode;
      this.depth = height;
      topColor = color;
      bottomColor = edgeColor;
      style = shading;
      }

   void draw(DrawArea d)
   {
       d.setColorEntry(topColor, 0xffff0007);

       int topEdgeColor, bottomEdgeColor;
       // Some shading styles and any gradient mode use half-brightness sides. Otherwise the side
       // shading direction depends on the start angle.
       edgeShading:
       {
           if (style == 1 || style == 6 || style == 5 || style == 8 || gradientMode != 0)
           {
               topEdgeColor = d.halfColor(topColor);
               // A bottom color equal to 0xffff0007 makes the bottom side reuse the top side color
               // instead of computing its own.
               bottomEdgeColor = (bottomColor == 0xffff0007) ? topEdgeColor : d.halfColor(bottomColor);
               // With Layer.fallThrough set, control goes on past this break, so the angle-based
               // colors below overwrite the half-brightness ones.
               if (!Layer.fallThrough) break edgeShading;
           }
           // The start angle is reduced to 0..360 degrees. For example, 300 degrees gives upTilt
           // true and 120 degrees gives false, which decides the side the light comes from.
           double startAngle2 = StringUtil.mod(Math.toDegrees(startAngle), 360.0);
           boolean upTilt = (startAngle2 < 90) || (startAngle2 >= 270);
           topEdgeColor = drawEdgeShade(d, topColor, upTilt);
           bottomEdgeColor = (bottomColor == 0xffff0007) ? topEdgeColor : drawEdgeShade(d,
               bottomColor, upTilt);
       }

       // Draw the cylinder
       d.cylinder(centerX, centerY, radius, height, Math.toDegrees(startAngle),
           Math.toDegrees(endAngle), gradientMode, -depth, bottomEdgeColor, topEdgeColor);
   }

  //
  // Lighting color for the sides of the cylinder
  //
  private int drawEdgeShade(DrawArea d, int color, boolean upTilt)
  {
      // An upward tilt lights at 270 degrees from just right of the rim (centerX + radius + 1).
      // Otherwise the light is at 90 degrees from just left of it (centerX - radius - 1). The
      // factor (radius + 2) / 128 grows with the radius; radius 30 gives 32 / 128 = 0.25.
      if (upTilt)
          return d.angledLightingColor(shadeTable, null, color, 270.0,
          (double)(radius + 2) / 128, centerX + radius + 1, centerY);
      else
          return d.angledLightingColor(shadeTable, null, color, 90.0,
          (double)(radius + 2) / 128, centerX - radius - 1, centerY);
  }

   //
   // Lighting table for the sides of the cylinder, as pairs of position and intensity. The table
   // is symmetric about its middle.
   //
   private static final int[] shadeTable = {0, 205, 4, 306, 8, 347, 12, 378, 16, 403, 20, 425,
                                            24, 444, 28, 461, 32, 476, 36, 490, 40, 503, 44, 516,
                                            48, 528, 52, 541, 56, 553, 60, 566, 64, 580, 68, 595,
                                            72, 611, 76, 627, 80, 645, 84, 664, 88, 684, 92, 704,
                                            96, 724, 100, 743, 104, 761, 108, 777, 112, 792,
                                            116, 803, 120, 812, 124, 817, 128, 819, 132, 817,
                                            136, 812, 140, 803, 144, 792, 148, 777, 152, 761,
                                            156, 743, 160, 724, 164, 704, 168, 684, 172, 664,
                                            176, 645, 180, 627, 184, 611, 188, 595, 192, 580,
                                            196, 566, 200, 553, 204, 541, 208, 528, 212, 516,
                                            216, 503, 220, 490, 224, 476, 228, 461, 232, 444,
                                            236, 425, 240, 403, 244, 378, 248, 347, 252, 306,
                                            256, 205};

   private int centerX;
   private int centerY;
   private int radius;
   private int height;
   /**
    * The angles stay in radians and are converted to degrees only when draw calls
    * DrawArea.cylinder.
    */
   private double startAngle;
   private double endAngle;
   private int topColor;
   private int bottomColor;
   private int gradientMode;
   private int depth;
   /**
    * Style values 1, 5, 6 and 8, like any nonzero gradientMode, select half-brightness sides.
    */
   private int style;
}
