package RalriTia;

import java.util.Vector;

//
// A PlotArea represents the plot area of an XYChart. It also manages the x-axis, y-axis, x2-axis and
// y2-axis of the chart.
//
public class PlotArea
{
   //
   // Constructor
   //
   PlotArea(XYChart chart, DrawArea drawArea, mf context)
   {
      this.chart = chart;
      this.drawArea = drawArea;
      this.context = context;

      // Create the four main axes.
      addAxis(); addAxis(); addAxis(); addAxis();

      // Flags that select the secondary axes for the sides of the plot area.
      swapX = false;
      swapY = false;

      // The horizontal Axis mode flag.
      horizontal = false;

      // The plot area grid lines mode flag.
      gridFlags = 0;

      // Auto-scaling flags
      autoScaleFlags = 0;

      // The layoutMode mode flag.
      layoutMode = 0;

      // The left and top coordinates of the plot area.
      plotX = 0;
      plotY = 0;

      // The width and height of the plot area.
      plotWidth = 0;
      plotHeight = 0;

      // The width and height of the 3D depth.
      depth_x = 0;
      depth_y = 0;

      // The margin around the plot area to allow objects positioned at the edge of the axes to be clipped 
      // properly
      clipMargin = Integer.MAX_VALUE;

      // The background color, wall color, and border color of the plot area.
      wallColor = -1;
      bgColor = 0xff000000;
      altBgColor = 0xff000000;

      // The placement of the background image
      imageAlpha = 5;

      // Whether the alternating background colors follow the y-axis instead of the x-axis.
      reverseAxes = false;

      // The various grid line colors.
      gridColor = 0x00e0e0e0;
      xGridColor = -1;
      yGridColor = -1;
      gridColorAlt = -1;

      // The various grid line widths.
      gridLineWidth = 1;
      xGridLineWidth = -1;
      yGridLineWidth = -1;
      gridLineWidthAlt = -1;

      // Number of layers kept at the end of the layer list
      layerSkip = 0;

      // Auxilliary axis binding
      axisOverride1 = null;
      axisOverride2 = null;
      layouted = false;

      // Initialize the axes.
      initAxes();
   }

   PlotArea(XYChart chart, DrawArea drawArea, Vector elements)
   {
      this(chart, drawArea, new mf(elements));
   }

   //
   // Get the pixel position of a plot area edge.
   //
   double getEdgePosition(int edge)
   {
      if ((edge & ~0xff) == 512) {
         switch (edge & 0xff) {
            case 2:
               return plotY + plotHeight;
            case 4:
               return plotX;
            case 6:
               return plotX + plotWidth;
            case 8:
               return plotY;
            default:
               return 0;
         }
      }
      return 0;
   }

   //
   // Add a new Axis. 
   //
   Axis addAxis()
   {
      Axis a = new Axis(chart, drawArea, context);
      axes.addElement(a);
      return a;
   }

   //
   // Get an Axis by index.
   //
   private Axis getAxis(int index)
   {
      if (index >= axes.size())
         return null;
      return (Axis)axes.elementAt(index);
   }

   //
   // Get the axis on the left side
   //
   private Axis getLeftAxis()
   {
      if (horizontal)
         return swapY ? getY2Axis() : getYAxis(); 
      else
         return swapX ? getX2Axis() : getXAxis(); 
   }

   //
   // Get the axis on the right side
   //
   private Axis getRightAxis()
   {
      if (horizontal)
         return swapY ? getYAxis() : getY2Axis(); 
      else
         return swapX ? getXAxis() : getX2Axis(); 
   }

   //
   // Get the axis on the top
   //
   private Axis getTopAxis()
   {
      if (horizontal)
         return swapX ? getXAxis() : getX2Axis(); 
      else
         return swapY ? getYAxis() : getY2Axis(); 
   }

   //
   // Get the axis on the bottom
   //
   private Axis getBottomAxis()
   {
      if (horizontal)
         return swapX ? getX2Axis() : getXAxis(); 
      else
         return swapY ? getY2Axis() : getYAxis(); 
   }

   //
   // Draw a horizontal line
   //
   private void drawHLine(int y, int color, int width, int dx, int dy)
   {
      if ((color != -16777216) && (width > 0)) {
         drawArea.line(plotX + dx, y - dy, plotX + dx + plotWidth, y - dy, color,
            width);
         if ((dx > 0) || (dy > 0))
            drawArea.line(plotX, y, plotX + dx, y - dy, color, width);
      }
   }

   //
   // Draw a vertical line
   //
   private void drawVLine(int x, int color, int width, int dx, int dy)
   {
      if ((color != -16777216) && (width > 0)) {
         drawArea.line(x + dx, plotY + plotHeight - dy, x + dx, plotY - dy,
            color,width);
         if ((dx > 0) || (dy > 0))
            drawArea.line(x, plotY + plotHeight, x + dx, plotY + plotHeight - dy,
               color,width);
      }
   }

   //
   // Draw the plot area background
   //
   void drawBackground()
   {
      if ((altBgColor == -1) || (altBgColor == bgColor)) {

         if (bgColor != -16777216) {
            //
            // Plain background
            //
            drawArea.rect(plotX + depth_x, plotY + plotHeight - depth_y, 
               plotX + depth_x + plotWidth, plotY - depth_y, 
               -16777216, bgColor);

            if ((depth_x != 0) || (depth_y != 0)) {
               drawArea.surface(plotX, plotY + plotHeight, plotX, plotY, 
                  depth_x, depth_y, -16777216, bgColor);
               drawArea.surface(plotX, plotY + plotHeight, plotX + plotWidth,
                  plotY + plotHeight, depth_x, depth_y, -16777216,
                  bgColor);
            }
         }
      }
      else {
         if ((bgColor != -16777216) || (altBgColor != -16777216)) {

            // Alternate two background colors
            boolean hor = !reverseAxes;
            Axis a = hor ? getXAxis() : getYAxis();
            int[] ticks = a.c(false);
            if ((ticks == null) || (ticks.length == 0)) {
               // No tick positions on this axis - use its secondary axis instead.
               a = hor ? getX2Axis() : getY2Axis();
               ticks = a.c(false);
            }

            int c = 1;
            boolean rev = a.l();
            int prev = rev ? a.n() : 0;
            for (int i = 0; (ticks != null) && (i <= ticks.length); ++i) {
               int next = !rev ? a.n() : 0;
               if (i < ticks.length)
                  next = ticks[i];

               if ((next != prev)) {
                  c = (c == 0) ? 1 : 0;
                  int color = (c == 0) ? bgColor : altBgColor;
                  if (color != -16777216) {
                     if (horizontal ^ reverseAxes) {
                        drawArea.rect(plotX + depth_x + next, plotY + plotHeight -
                           depth_y, plotX + depth_x + prev, plotY - depth_y,
                           -16777216, color);
                        if ((depth_x != 0) || (depth_y != 0))
                           drawArea.surface(plotX + prev, plotY + plotHeight, 
                              plotX + next, plotY + plotHeight, depth_x, 
                              depth_y, -16777216, color);
                     } else {
                        drawArea.rect(plotX + depth_x, plotY + plotHeight - next - 
                           depth_y, plotX + depth_x + plotWidth, plotY +
                           plotHeight - depth_y - prev, -16777216, color);
                        if ((depth_x != 0) || (depth_y != 0))
                           drawArea.surface(plotX, plotY + plotHeight - prev, plotX, 
                              plotY + plotHeight - next, depth_x, depth_y,
                              -16777216, color);
                     }
                  }
                  prev = next;
               }
            } 
         }

         // The wall along the 3D depth in the main background color
         if ((bgColor != -16777216) && ((depth_x != 0) || (depth_y != 0))) {
            if (horizontal ^ reverseAxes)
               drawArea.surface(plotX, plotY + plotHeight, plotX, plotY, 
                  depth_x, depth_y, -16777216, bgColor);
            else
               drawArea.surface(plotX, plotY + plotHeight, plotX + plotWidth,
                  plotY + plotHeight, depth_x, depth_y, -16777216, bgColor);
         }
      }

      //
      // Background image
      //
      if (!wd.d(backgroundImage)) {
         DrawArea bg = drawArea.j(1, 1);
         if (bg.load(backgroundImage)) {
            if (wd.c(1, imageAlpha, 9))
               drawArea.merge(bg, plotX + depth_x + DrawArea.c(plotWidth + 1, 
                  imageAlpha), plotY - depth_y + DrawArea.d(plotHeight +
                  1, imageAlpha), imageAlpha, 0);
            else {
               // Tile the image over the plot area
               drawArea.setClipRect(plotX + depth_x, plotY - depth_y, plotWidth + 
                  plotX + depth_x, plotY + plotHeight - depth_y);

               int y = 0;
               while (y < plotHeight) {
                  int x = 0;
                  while (x < plotWidth) {
                     drawArea.merge(bg, plotX + depth_x + x, plotY - depth_y + y, 7, 0);
                     x += bg.getWidth();
                  }

                  y += bg.getHeight();
               }

               drawArea.setClipRect(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
            }
         }
      }

      //
      // Draw the axes tick marks
      //
      for (int i = axes.size() - 1; i >= 4; --i)
         drawAxisMarks(getAxis(i));

      drawAxisMarks(getRightAxis());
      drawAxisMarks(getLeftAxis());
      drawAxisMarks(getTopAxis());
      drawAxisMarks(getBottomAxis());
   }

   //
   // Draw the walls of the plot area
   //
   void drawWalls()
   {
      drawGridLines(depth_x, depth_y); 

      // The plot area border
      int cl = (wallColor == -1) ? ((gridFlags != 0) ? -16777216 : -65535) : wallColor;

      if ((depth_x != 0) || (depth_y != 0)) {
         drawArea.rect(plotX + depth_x, plotY + plotHeight - depth_y, plotX + depth_x +
            plotWidth, plotY - depth_y, cl, -16777216);
         drawArea.surface(plotX, plotY + plotHeight, plotX, plotY,
            depth_x, depth_y, cl, -16777216);
         drawArea.surface(plotX, plotY + plotHeight, plotX + plotWidth,
            plotY + plotHeight, depth_x, depth_y, cl, -16777216);
      }

      drawAxes(false, depth_x, depth_y);
   }

   //
   // Draw the grid lines of the plot area
   //
   private void drawGridLines(int dx, int dy)
   {
      int cl0 = gridColor;
      int cl1 = (xGridColor == -1) ? gridColor : xGridColor;
      int cl2 = (yGridColor == -1) ? cl0 : yGridColor;
      int cl3 = (gridColorAlt == -1) ? cl2 : gridColorAlt;
      int width0 = gridLineWidth;
      int width1 = (xGridLineWidth == -1) ? gridLineWidth : xGridLineWidth;
      int width2 = (yGridLineWidth == -1) ? gridLineWidth : yGridLineWidth;
      int width3 = (gridLineWidthAlt == -1) ? width2 : gridLineWidthAlt;

      drawGrid(!horizontal, axisOverride2, getXAxis(), getX2Axis(),
         cl0, cl1, width0, width1,  dx, dy);
      drawGrid(horizontal, axisOverride1, getYAxis(), getY2Axis(),
         cl2, cl3, width2, width3, dx, dy);
   }

   //
   // Draw grid lines along an axis
   //
   private void drawGrid(boolean isXAxis, Axis extAxis, Axis a1, Axis a2, int evenGridColor, 
      int oddGridColor, int evenLineWidth, int oddLineWidth, int dx, int dy)
   {
      if (((evenGridColor != -16777216) && (evenLineWidth > 0)) || 
         ((oddGridColor != -16777216) && (oddLineWidth > 0))) {
         int[] pos = null;

         if (extAxis != null) 
            pos = extAxis.c(true);
         else {
            pos = a1.c(true);
            if (wd.b(pos) == 0)
               pos = a2.c(true);
         }

         if (wd.b(pos) == 0)
            return;

         for (int i = 0; i < pos.length; ++i) {
            // The highest bit marks the alternate grid lines
            int offset = pos[i] & 0x7fffffff;
            boolean odd = ((pos[i] & 0x80000000) != 0);
            int color = odd ? oddGridColor : evenGridColor;
            int width = odd ? oddLineWidth : evenLineWidth;

            if (isXAxis)
               drawHLine(plotY + plotHeight - offset, color, width, dx, dy);
            else
               drawVLine(plotX + offset, color, width, dx, dy);
         }
      }
   }

   //
   // Draw all the layers in the chart.
   //
   void drawLayers(boolean front)
   {
      setClip();

      for (int i = layers.size() - 1; i >= 0; --i) {
         Layer layer = (Layer)layers.get(i);
         if ((i + layerSkip >= layers.size()) ^ front)
            layer.k();
      }

      clearClip();

      if (front) {
         for (int i = layers.size() - 1; i >= 0; --i) {
            Layer layer = (Layer)layers.get(i);
            layer.n();
         }
      }
   }

   //
   // Set the clipping rectangle in the DrawArea to the plot area plus the clip margin. This is to ensure 
   // drawing operations in the layers will not be outside the plot area.
   //
   private void setClip()
   {
      if (clipMargin < Integer.MAX_VALUE)
         drawArea.setClipRect(plotX - clipMargin, plotY - depth_y - clipMargin,
            plotX + plotWidth + depth_x + clipMargin, plotY + plotHeight +
            clipMargin);
   }

   //
   // Clear the clipping rectangle in the DrawArea. 
   //
   private void clearClip()
   {
      if (clipMargin < Integer.MAX_VALUE)
         drawArea.setClipRect(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
   }

   //
   // Draw the walls in a 3D plot area, or for a 2D plot area, the border around the plot area.
   //
   void drawFrame()
   {
      // The plot area border
      int cl = (wallColor == -1) ? ((gridFlags != 0) ? -16777216 : -65535) :
         wallColor;

      if ((depth_x != 0) || (depth_y != 0)) {
         drawArea.line(plotX + depth_x + plotWidth, plotY + plotHeight - depth_y, plotX +
            depth_x + plotWidth, plotY - depth_y, cl);
         drawArea.line(plotX, plotY + plotHeight, plotX, plotY, cl);
         drawArea.line(plotX, plotY + plotHeight, plotX + plotWidth, plotY + plotHeight,
            cl);
         drawArea.line(plotX + plotWidth, plotY + plotHeight, plotX + depth_x +
            plotWidth, plotY - depth_y + plotHeight, cl);
      } else
         drawArea.rect(plotX, plotY + plotHeight, plotX + plotWidth, plotY, cl, -16777216);

      for (int i = axes.size() - 1; i >= 0; --i)
         getAxis(i).w();

      drawAxes(true, depth_x, depth_y);
   }

   //
   // Draw the axes
   //
   private void drawAxes(boolean drawLine, int dx, int dy)
   {
      for (int i = axes.size() - 1; i >= 4; --i)
         drawAxisTicks(getAxis(i), drawLine);

      drawAxisTicks(getRightAxis(), drawLine);
      drawAxisTicks(getLeftAxis(), drawLine);
      drawAxisTicks(getTopAxis(), drawLine);
      drawAxisTicks(getBottomAxis(), drawLine);
   }

   //
   // Draw an axis
   //
   private void drawAxisTicks(Axis a, boolean drawLine)
   {
      switch (a.e()) {
         case 4:
            // Left
            a.b(plotX, plotY + plotHeight, plotWidth, depth_x,
               depth_y, drawLine, false);
            break;

         case 6:
            // Right
            a.b(plotX, plotY + plotHeight, plotWidth, depth_x,
               depth_y, drawLine, drawLine);
            break;

         case 2:
            // Bottom
            a.c(plotX, plotY + plotHeight, plotHeight, depth_x,
               depth_y, drawLine, false);
            break;

         case 8:
            // Top
            a.c(plotX, plotY + plotHeight, plotHeight, depth_x, 
               depth_y, drawLine, drawLine);
            break;
      }
   }

   private void drawAxisMarks(Axis a)
   {
      if (a.f()) 
         a.b(plotX, plotY + plotHeight, plotWidth, depth_x, depth_y);
      else 
         a.c(plotX, plotY + plotHeight, plotHeight, depth_x, 
            depth_y);
   }

   //
   // Get the x axis object in this plot area.
   //
   Axis getXAxis()
   {
      return getAxis(2);
   }

   //
   // Get the x2 axis object in this plot area.
   //
   Axis getX2Axis()
   {
      return getAxis(3);
   }

   //
   // Get the y axis object in this plot area.
   //
   Axis getYAxis()
   {
      return getAxis(0);
   }

   //
   // Get the y2 axis object in this plot area.
   //
   Axis getY2Axis()
   {
      return getAxis(1);
   }

   //
   // Set isHorizontal mode.
   //
   void setHorizontal(boolean isHoriz)
   {
      horizontal = isHoriz;
      initAxes();
   }

   //
   // Set the bounds of the plot area.
   //
   void setBounds(int x1, int y1, int width, int height)
   {
      plotX = x1;
      plotY = y1;
      plotWidth = width;
      plotHeight = height;

      if (layouted)
         updateScales();
   }

   //
   // Convert a value on the y-axis to a pixel position.
   //
   double valueToPixel(double v)
   {
      if (!horizontal)
         return plotX + getYAxis().c(v);
      else
         return (plotY + plotHeight) - getYAxis().c(v);
   }

   //
   // Convert a value to a pixel position on the specified axis (defaults to x-axis if it is null)
   //
   double valueToPixelOnAxis(double v, Axis axis)
   {
      Axis useAxis = (axis != null) ? axis : getXAxis();

      if (!horizontal)
         return (plotY + plotHeight) - useAxis.c(v);
      else
         return plotX + useAxis.c(v);
   }

   // 
   // Alternating background colors
   //
   public void setAltBgColor(boolean edgeOnly, int color1, int color2, 
      int edgeColor)
   {
      reverseAxes = !edgeOnly;
      bgColor = color1;
      altBgColor = color2;
      wallColor = edgeColor;
   }

   // 
   // Alternating background colors
   //
   public void setBackground(int color1, int color2, int edgeColor)
   {
      setAltBgColor(true, color1, color2, edgeColor);
   }

   // 
   // Set horizontal and vertical grid color
   //
   public void setGridColor(int hGridColor, int vGridColor, int subHGridColor,
      int subVGridColor)
   {
      gridColor = hGridColor;
      yGridColor = vGridColor;
      xGridColor = subHGridColor;
      gridColorAlt = subVGridColor;
   }

   // 
   // Set horizontal and vertical grid color
   //
   public void setGridColor(int hGridColor, int vGridColor)
   {
      setGridColor(hGridColor, vGridColor, -1, -1);
   }

   //
   // Lay out the plot area horizontally between xMin and xMax, leaving room for the left and right axes.
   //
   private void layoutX(int xMin, int xMax, int labelGap)
   {
      if (xMin >= xMax)
         return;

      labelGap = Math.max(1, labelGap);
      int leftExtent = getLeftAxis().getThickness();
      int rightExtent = getRightAxis().getThickness();

      // Decides if adjustment is needed
      int totalExtent = leftExtent + rightExtent + Math.abs(depth_x);
      int diff = (labelGap - (xMax - xMin - totalExtent));
      if (diff > 0) {
         // Split the shortfall between the two sides in proportion to the axis thickness
         diff = ((leftExtent + rightExtent) == 0) ? diff / 2 : diff *
            leftExtent / (leftExtent + rightExtent);
         int diff2 = (labelGap - (xMax - xMin - totalExtent)) - diff;

         // Widen the available range
         xMin -= diff;
         xMax += diff2;
      }

      plotX = xMin + leftExtent + Math.max(0, -depth_x);
      plotWidth = Math.max(1, (xMax - rightExtent - Math.max(0, depth_x)) -
         plotX);
   }

   //
   // Lay out the plot area vertically between yMin and yMax, leaving room for the top and bottom axes.
   //
   private void layoutY(int yMin, int yMax, int labelGap)
   {
      if (yMin >= yMax)
         return;

      labelGap = Math.max(1, labelGap);
      int topExtent = getTopAxis().getThickness();
      int bottomExtent = getBottomAxis().getThickness();

      // Decides if adjustment is needed
      int totalExtent = topExtent + bottomExtent + Math.abs(depth_y);
      int diff = (labelGap - (yMax - yMin - totalExtent));
      if (diff > 0) {
         // Split the shortfall between the two sides in proportion to the axis thickness
         diff = ((topExtent + bottomExtent) == 0) ? diff / 2 : diff *
            topExtent / (topExtent + bottomExtent);
         int diff2 = (labelGap - (yMax - yMin - totalExtent)) - diff;

         // Widen the available range
         yMin -= diff;
         yMax += diff2;
      }

      plotY = yMin + topExtent + Math.max(0, depth_y);
      plotHeight = Math.max(1, (yMax - bottomExtent - Math.max(0,
         -depth_y)) - plotY);
   }

   //
   // Lay out the plot area and its axes.
   //
   void layoutAxes(int xMin, int yMin, int xMax, int yMax, int xLabelGap,
      int yLabelGap)
   {
      updateScales();
      layoutX(xMin, xMax, xLabelGap);
      layoutY(yMin, yMax, yLabelGap);
      updateScales();
   }

   //
   // Add a Layer to this PlotArea for drawing.
   //
   Layer addLayer(Layer layer)
   {
      layers.add(wd.b(0, layers.size() - layerSkip, layers.size()),
         layer);
      layer.b(layers.size() - 1, chart, drawArea, context);
      return layer;
   }

   //
   // Refresh the data of the layers if necessary.
   //
   void refreshLayers()
   {
      for (int i = 0; i < layers.size(); ++i)
         ((Layer)layers.elementAt(i)).w();
   }

   //
   // Do axis scaling
   //
   void updateScales()
   {
      layoutLayers();

      if (!layouted) {
         //
         // Choose the scaling modes for the two axis orientations.
         //
         int xAxisMode = (layoutMode == 1) ? 0 : layoutMode;
         int yAxisMode = (layoutMode == 3) ? 0 : layoutMode;
         if (layoutMode != 4) {
            if ((xAxisMode != 3) && ((gridFlags & 1) != 0)) {
               xAxisMode = 2;
            }

            if ((gridFlags & 2) != 0) {
               yAxisMode = 2;
            }
         }

         // Set the margins of each axis according to its mode
         for (int i = 0; i < axes.size(); ++i) {
            Axis a = getAxis(i);
            switch (a.f() ^ horizontal ? xAxisMode : yAxisMode) {
               case 1:
               case 2:
                  a.b(0.05, 0.05, 0.25);
                  break;
               case 3:
                  a.b(0.1, 0.1, 0.0);
                  break;
               case 4:
                  a.b(0.0, 0.0, 0.0);
                  break;
               default:
                  if (a.f() ^ horizontal)
                     a.b(0.1, 0.1, 0.8);
                  else
                     a.b(0.0, 0.0, 0.0);
                  break;
            }
         }

         double xMin = 1.69E308; double xMax = -1.69E308;
         double yMin = 1.69E308; double yMax = -1.69E308;
         double y2Min = 1.69E308; double y2Max = -1.69E308;
         boolean logScaleYAxis = true;
         boolean hasYAxisData = false;
         boolean hasY2AxisData = false;

         // Scan all the layers to find the data ranges of the axes. 
         for(int i = 0; i < layers.size(); ++i) {
            Layer layer = (Layer)layers.elementAt(i);

            xMin = Math.min(xMin, layer.o());
            xMax = Math.max(xMax, layer.p());

            if (!layer.s())
               logScaleYAxis = false;

            if (!hasYAxisData) {
               if (layer.i(getXAxis())) {
                  hasYAxisData = true;
                  yMin = layer.f(getXAxis());
                  yMax = layer.e(getXAxis());
               } else {
                  yMin = Math.min(yMin, layer.f(getXAxis()));
                  yMax = Math.max(yMax, layer.e(getXAxis()));
               }
            }

            if (!hasY2AxisData) {
               if (layer.i(getX2Axis())) {
                  hasY2AxisData = true;
                  y2Min = layer.f(getX2Axis());
                  y2Max = layer.e(getX2Axis());
               } else {
                  y2Min = Math.min(y2Min, layer.f(getX2Axis()));
                  y2Max = Math.max(y2Max, layer.e(getX2Axis()));
               }
            }
         }

         // Make the ranges symmetric around zero if requested
         if (((autoScaleFlags & 0x10) != 0) || ((autoScaleFlags & 0x20) != 0)) {
            double m = Math.max(Math.abs(Math.min(xMin,yMin)), Math.abs(Math.max(xMax,yMax)));
            if ((xMin <= xMax) && (((autoScaleFlags & 0x10) != 0) || ((xMin * xMax) < 0))) {
               xMin = -(xMax = m);
            }
            if ((yMin <= yMax) && (((autoScaleFlags & 0x10) != 0) || ((yMin * yMax) < 0))) {
               yMin = -(yMax = m);
            }
         }

         if (((autoScaleFlags & 1) != 0) || ((autoScaleFlags & 2) != 0)) {
            if ((xMin <= xMax) && (((autoScaleFlags & 1) != 0) || ((xMin * xMax) < 0)))
               xMin = -(xMax = Math.max(Math.abs(xMin), Math.abs(xMax)));
         }

         if (((autoScaleFlags & 4) != 0) || ((autoScaleFlags & 8) != 0)) {
            if ((yMin <= yMax) && (((autoScaleFlags & 4) != 0) || ((yMin * yMax) < 0)))
               yMin = -(yMax = Math.max(Math.abs(yMin), Math.abs(yMax)));
         }

         //
         // Find axis upper limit and lower limit
         //
         autoScaleAxes(logScaleYAxis, xMin, xMax);

         setAxisRange(getXAxis(), hasYAxisData, yMin, yMax);
         setAxisRange(getX2Axis(), hasY2AxisData, y2Min, y2Max);

         //
         // Scale the auxiliary axes.
         //
         autoScaleAuxAxes(xMin, xMax);

         //
         // Pass the scale information to the drawing functions. 
         //
         refreshAxes();

         layouted = true;
      }

      crossAxes();
   }

   //
   // Update the scales and finish the layout of all the layers.
   //
   void finishLayers()
   {
      updateScales();
      for(int i = 0; i < layers.size(); ++i)
         ((Layer)layers.elementAt(i)).x();
   }

   void updateAll()
   {
      finishLayers();
   }

   //
   // Assign the edge positions of the four main axes.
   //
   private void initAxes()
   {
      getBottomAxis().d(2);
      getTopAxis().d(8);
      getLeftAxis().d(4);
      getRightAxis().d(6);
   }

   //
   // Update the layer boundaries and 3D depth information.
   //
   private void layoutLayers()
   {
      depth_x = 0;
      depth_y = 0;

      for(int i = 0; i < layers.size(); ++i) {
         Layer layer = (Layer)layers.get(i);
         // Each layer is placed behind the 3D depth of the layers before it
         layer.b(plotX + depth_x, plotY - depth_y, plotWidth,
            plotHeight, horizontal);
    
         // Accumulate the 3D depth of the layers.
         depth_x += layer.t();
         depth_y += layer.u();
      }

      for(int i = 0; i < axes.size(); ++i) {
         Axis a = getAxis(i);
         switch (a.e()) {
            case 2:
               // Bottom
               a.b(plotX, plotY + plotHeight);
               break;

            case 4:
               // Left
               a.b(plotX, plotY + plotHeight);
               break;

            case 6:
               // Right
               a.b(plotX + plotWidth + depth_x, plotY +
                  plotHeight - depth_y);
               break;

            case 8:
               // Top
               a.b(plotX + depth_x, plotY - depth_y);
               break;
         }
         a.setLength(a.f() ? plotHeight : plotWidth);
      }
   }

   //
   // Auto scale both y axes together
   //
   private void autoScaleAxes(boolean useLogScale, double yMin, double yMax)
   {
      if ((getYAxis().g() == -1) && (getY2Axis().g() != -1))
         getYAxis().setIndent(getY2Axis().g() == 1);

      if ((getY2Axis().g() == -1) && (getYAxis().g() != -1))
         getY2Axis().setIndent(getYAxis().g() == 1);

      int yLayoutMode = getYAxis().q();
      int y2LayoutMode = getY2Axis().q();

      getYAxis().a(yLayoutMode != 0);
      getY2Axis().a(y2LayoutMode != 0);

      // Include the range already set on the axes in mode 2
      if (yLayoutMode == 2) {
         yMin = Math.min(yMin, Math.min(getYAxis().getMinValue(),
            getYAxis().getMaxValue()));

         yMax = Math.max(yMax, Math.max(getYAxis().getMinValue(),
            getYAxis().getMaxValue()));
      }
	
      if (y2LayoutMode == 2) {
         yMin = Math.min(yMin, Math.min(getY2Axis().getMinValue(), 
            getY2Axis().getMaxValue()));

         yMax = Math.max(yMax, Math.max(getY2Axis().getMinValue(),
            getY2Axis().getMaxValue()));
      }

      if (yLayoutMode == 2) 
         getYAxis().c(yMin, yMax);

      if (y2LayoutMode == 2) 
         getY2Axis().c(yMin, yMax);

      if ((y2LayoutMode == 0) || (y2LayoutMode == 6) || (y2LayoutMode == 7)) {
         //
         // Scale the y axis first, and then let the y2 axis follow it.
         //
         if ((yLayoutMode == 0) && useLogScale)
            getYAxis().c(yMin, yMax);

         autoScaleAxis(getYAxis(), false, yMin, yMax);

         if ((y2LayoutMode != 6) && (y2LayoutMode != 7))
            getY2Axis().setLinearScale(getYAxis().getMinValue(),
               getYAxis().getMaxValue(), 1.7E308);

         autoScaleAxis(getY2Axis(), false, yMin, yMax);
         return;
      }

      if ((yLayoutMode == 0) || (yLayoutMode == 6) || (yLayoutMode == 7)) {
         //
         // Scale the y2 axis first, and then let the y axis follow it.
         //
         autoScaleAxis(getY2Axis(), false, yMin, yMax);

         if ((yLayoutMode != 6) && (yLayoutMode != 7))
            getYAxis().setLinearScale(getY2Axis().getMinValue(),
               getY2Axis().getMaxValue(), 1.7E308);

         getYAxis().e(yMin, yMax);
         return;
      }

      autoScaleAxis(getYAxis(), false, yMin, yMax);
      autoScaleAxis(getY2Axis(), false, yMin, yMax);
   }

   //
   // Configure and auto scale an axis.
   //
   private void setAxisRange(Axis axis, boolean hasAxisData, double xMin, double xMax)
   {
      if (hasAxisData) {
         prepareAxisFormat(axis);
      }

      axis.a((xMin <= xMax));

      // Autoscale it
      autoScaleAxis(axis, true, xMin, xMax);
   }

   //
   // Auto scale a single axis
   //
   private void autoScaleAxis(Axis axis, boolean trueVal, double xMin, double xMax)
   {
      int m = axis.q();
      if (((m == 0) || (m == 1)) && axis.s()) {

         //
         // If the range spans zero, drop the smaller side at zero.
         //
         if ((xMin < 0) && (xMax > 0)) {
            if (xMax >= -xMin)
               xMin = 0;
            else
               xMax = 0;
         }

         //
         // A zero bound is replaced by a small value derived from the layer data.
         //
         if (xMin == 0) {
            xMin = xMax / 10000;
            for (int i = 0; i < layers.size(); ++i) {
               Layer layer = (Layer)layers.get(i);
               xMin = Math.min(xMin, trueVal ? layer.g(axis) : layer.q());
            }
         }
         else if (xMax == 0) {
            xMax = xMin / 10000;
            for (int i = 0; i < layers.size(); ++i) {
               Layer layer = (Layer)layers.get(i);
               xMax = Math.max(xMax, trueVal ? layer.h(axis) : layer.r());
            }
         }
      }

      axis.e(xMin, xMax);
   }

   //
   // Prepare for auto-scaling an axis. It sets auto scaling if no scale mode has been set, and sets the
   // default label format if no label format is set.
   //
   private void prepareAxisFormat(Axis axis)
   {
      if (axis.q() == 0) {
         axis.setAutoScale(0, 0, 0);
      }

      if (wd.d(axis.d())) {
         axis.setLabelFormat(defaultLabelFormat);
      }
   }

   //
   // Auto scale auxillary axes
   //   
   private void autoScaleAuxAxes(double yMin, double yMax)
   {
      for (int i = 4; i < axes.size(); ++i) {
         Axis a = getAxis(i);
         double lowerLim = 1.7E308;
         double upperLim = -1.7E308;

         //
         // Axes of this orientation are scaled from the layer data
         //
         if (horizontal ^ a.f()) {

            //
            // Scan the layers to get the upper and lower limits for the axis
            //
            for (int j = 0; j < layers.size(); ++j) {
               Layer layer = (Layer)layers.elementAt(j);

               if (layer.i(a)) {
                  //
                  // This layer determines the range of the axis.
                  //
                  prepareAxisFormat(a);                     
                  lowerLim = layer.f(a);
                  upperLim = layer.e(a);
                  break;
               }

               //
               // Update the lower and upper limits
               //
               lowerLim = Math.min(lowerLim, layer.f(a));
               upperLim = Math.max(upperLim, layer.e(a));
            }

            autoScaleAxis(a, true, lowerLim, upperLim); 
            continue;
         }

         //
         // Other auxillary axes follow the y-axis scale if no scale mode has been set
         //
         if (a.q() == 0)
            a.setLinearScale(getYAxis().getMinValue(), getYAxis().getMaxValue(),
               1.7E308);
  
         //
         // Attach it to the y-axis if it isn't already attached by user
         //
         if ((getYAxis().g() != -1) && (a.g() == -1)) 
            a.setIndent(getYAxis().g() == 1);

         autoScaleAxis(a, false, yMin, yMax); 
      }
   }

   //
   // Ensures the axes use the new scale.
   //
   private void refreshAxes()
   {
      for(int i = 0; i < axes.size(); ++i)
         getAxis(i).v();
   }

   //
   // Place the axes at the point where they cross each other, as selected by the grid flags.
   //
   private void crossAxes()
   {
      if (gridFlags == 0)
         return;

      Axis xAxis = horizontal ? getXAxis() : getYAxis();
      Axis yAxis = horizontal ? getYAxis() : getXAxis();

      // The values at which the axes cross
      double xCrossPos = clampToRange(yAxis.getMinValue(), yAxis.getMaxValue());

      double yCrossPos = clampToRange(xAxis.getMinValue(), xAxis.getMaxValue());

      // Convert coordinate to pixel
      int xCrossOffset = (int)Math.round(horizontal ? valueToPixel(xCrossPos) :
         valueToPixelOnAxis(xCrossPos, getXAxis()));

      int yCrossOffset = (int)Math.round(horizontal ? valueToPixelOnAxis(yCrossPos,
         getXAxis()) : valueToPixel(yCrossPos));

      boolean crossAtX = (gridFlags & (horizontal ? 2 : 1)) != 0;
      boolean crossAtY = (gridFlags & (horizontal ? 1 : 2)) != 0;

      //
      // The first axis - draw it at the crossing point on the second axis.
      //
      if (crossAtX) {
         xAxis.d((xCrossOffset == plotY) ? 8 : 2);
         xAxis.b(plotX, xCrossOffset);

         if ((xCrossOffset != plotY) && (xCrossOffset != plotY + plotHeight)) {
            // The axis will end when it intersects another axis
            int startPos = Integer.MAX_VALUE;
            if (yAxis.j()) {
               if ((crossAtY))
                  startPos = yCrossOffset;
               else if (yAxis == getLeftAxis())
                  startPos = plotX;
               else
                  startPos = plotX + plotWidth;
            }

            int endPos = Integer.MAX_VALUE;
            if (yAxis == getLeftAxis()) {
               if (getRightAxis().j())
                  endPos = plotX + plotWidth;
            } else if (getLeftAxis().j())
               endPos = plotX;

            xAxis.c(startPos, endPos);
         }
      }

      //
      // The second axis - draw it at the crossing point on the first axis.
      //
      if (crossAtY) {
         yAxis.d((yCrossOffset == plotX + plotWidth) ? 6 : 4);
         yAxis.b(yCrossOffset, plotY + plotHeight);

         if ((yCrossOffset != plotX) && (yCrossOffset != plotX + plotWidth)) {
            //
            // The axis will end when it intersects another axis
            //
            int startPos = Integer.MAX_VALUE;
            if (xAxis.j()) {
               if (crossAtX)
                  startPos = xCrossOffset;
               else if (xAxis == getBottomAxis())
                  startPos = plotY + plotHeight;
               else
                  startPos = plotY;
            }

            int endPos = Integer.MAX_VALUE;
            if (xAxis == getBottomAxis()) {
               if (getTopAxis().j())
                  endPos = plotY;
            } else if (getBottomAxis().j())
               endPos = plotY + plotHeight;

            yAxis.c(startPos, endPos);
         }
      }
   }

   //
   // Get the value closest to zero within the given range.
   //
   private double clampToRange(double xPos, double otherPos)
   {
      if (wd.d(xPos, 0, otherPos))
         return 0;
      else
         return (xPos > 0) ? Math.min(xPos, otherPos) : Math.max(xPos,
            otherPos);
   }

   //
   // Generate ImageMap from the layout data in the layers for this plot area.
   //
   String getImageMap(String chartName, String toolTip, String hrefTemplate, int x, int y)
   {
      if (layers.size() == 0)
         // Empty chart - no image map needed
         return null;
      else if (layers.size() == 1)
         // Single layer - call the layer directly to get the image map
         return ((Layer)layers.firstElement()).getHTMLImageMap(chartName, toolTip, hrefTemplate, x, y);
      else {
         // Multiple layers - has to merge the image map from the layers
         StringBuffer ret = new StringBuffer();
         for(int i = 0; i < layers.size(); ++i) {
            String m = ((Layer)layers.elementAt(i)).getHTMLImageMap(chartName, toolTip, hrefTemplate, x, y);
            if (m != null)
               ret.append(m);
         }

         return ret.toString();
      }
   }

   // The members of the class.
   private XYChart chart;
   private DrawArea drawArea;
   private mf context;
   private Vector axes = new Vector();
   private boolean swapX;
   private boolean swapY;
   private boolean horizontal;
   private int gridFlags;
   private int autoScaleFlags;
   private int layoutMode;
   private Vector layers = new Vector();
   private int plotX;
   private int plotY;
   private int plotWidth;
   private int plotHeight;
   private int depth_x;
   private int depth_y;
   private int clipMargin;
   private int wallColor;
   private int bgColor;
   private int altBgColor;
   private boolean reverseAxes;
   private String backgroundImage;
   private int imageAlpha;
   private int gridColor;
   private int xGridColor;
   private int yGridColor;
   private int gridColorAlt;
   private int gridLineWidth;
   private int xGridLineWidth;
   private int yGridLineWidth;
   private int gridLineWidthAlt;
   private int layerSkip;
   private Axis axisOverride1;
   private Axis axisOverride2;
   private boolean layouted;

   // The default label format
   private static final String defaultLabelFormat = "";
}
