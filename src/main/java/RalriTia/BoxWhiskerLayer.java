package RalriTia;

import java.util.Arrays;

/**
 * <p>A BoxWhiskerLayer represents the data in a box-and-whisker chart.</p>
 */
public class BoxWhiskerLayer extends BaseBoxLayer
{
    //
    // Custom box colors.
    //
    private boolean useCustomColors = false;
    private int[] customColors = null;
    private String[] legendNames = null;
    private double brightnessFactor = 0.5;

    private String[] labels = null;

    //
    // Param keys
    //
    private static final String[] paramKeys = new String[] {
        xorDecodeString(xorDecodeChars("")), xorDecodeString(xorDecodeChars("")),
        xorDecodeString(xorDecodeChars("")), xorDecodeString(xorDecodeChars("")),
        xorDecodeString(xorDecodeChars(""))};

    //
    // Token names
    //
    private static final String[] tokenNames = new String[] {
        xorDecodeString(xorDecodeChars("")), xorDecodeString(xorDecodeChars("")),
        xorDecodeString(xorDecodeChars("")), xorDecodeString(xorDecodeChars(""))};

    //
    // Pad an int array a to a given length using the argument "pad" as padding,
    // and returns the padded array.
    //
    private int[] padIntArray(int[] a, int length, int pad)
    {
        if (a == null)
        {
            a = new int[length];
            Arrays.fill(a, pad);
            return a;
        }
        else if (a.length > length)
            return a;
        else
        {
            int[] newArray = new int[length];
            Arrays.fill(newArray, a.length, newArray.length, pad);
            System.arraycopy(a, 0, newArray, 0, a.length);
            return newArray;
        }
    }

    //
    // Get the fill color for a box
    //
    private int getBoxColor(int i)
    {
        if ((customColors == null) || (customColors.length <= i) ||
            (customColors[i] == -1))
        {
            //
            // Not a valid custom color - use dataset color
            //
            return getDataSet(0).color;
        }
        else
            return customColors[i];
    }

    //
    // Get the line color for a box
    //
    private int getOutlineColor(int i)
    {
        if (!useCustomColors)
        {
            // Use dataset 1's color as the box outline color
            return getDataSet(1).color;
        }
        else
        {
            // Use the custom color with adjusted brightness
            return drawArea.adjustBrightness(customColors[i], 
                brightnessFactor);
        }
    }

    //
    // Get the line color for a data set. A color of -2 means the outline
    // color is used.
    //
    private int getSeriesColor(int seriesIndex, int i)
    {
        int c = getDataSet(seriesIndex).color;
        return c == -2 ? getOutlineColor(i) : c;
    }

    void prepareColors()
    {
        if (useCustomColors)
        {
            customColors = padIntArray(customColors, pointCount, -1);
            for (int i = 0; i < customColors.length; ++i)
            {
                if (customColors[i] == -1)
                    customColors[i] = chart.autoColor();
            }

            //
            // Data set 0 without a color takes the first box color.
            //
            DataSet ds;

            if (((ds = getDataSet(0)) != null) && (ds.color == -1))
                ds.color = (pointCount > 0) ? customColors[0] : 0xff000000;

            // The other data sets without a color use the outline color.
            for (int j = 1; j < dataSets.size(); ++j)
            {
                ds = (DataSet)dataSets.elementAt(j);
                if (ds.color == -1)
                    ds.color = -2;
            }
        }
        else
        {
            // The layer is not using custom colors. Use the first dataset as
            // the plane color.
            if (dataSets.size() > 1)
            {
                if (getDataSet(0).color == -1)
                    getDataSet(0).color = chart.autoColor();

                if (getDataSet(1).color == -1)
                    getDataSet(1).color = drawArea.halfColor(getDataSet(0).color);

                // Apply the plane color to all datasets that do not specify a
                // line color.
                applyDefaultColor(getDataSet(1).color);
            }
        }

        super.prepareColors();
    }

    void addLegendEntries()
    {
        if (useCustomColors)
        {
            //
            // Add the legend entries for the boxes
            //
            LegendBox legend = chart.getLegend();
            for (int i = 0; i < customColors.length; ++i)
            {
                if ((legendNames != null) && (i < legendNames.length) &&
                    (legendNames[i] != null) && (legendNames[i].length() > 0))
                {
                    legend.addItem(getLegendText(i), new LegendSymbol(this, i), 
                        getBoxColor(i));
                }
            }
        }
        else
        {
            //
            // Just add the legend entries for the datasets
            //
            super.addLegendEntries();
        }
    }

    private String readLabelText(ParamReader p, int i)
    {
        String token;
        while ((token = p.nextToken()) != null)
        {
            if (token.equals(tokenNames[2]) || token.equals(tokenNames[1]))
            {
                p.append((legendNames != null) && (legendNames.length
                    > i) ? legendNames[i] : "");
                continue;
            }

            handleOption(p, token, 0, i, getValue(0, i));
        }

        return p.getResult(formatter);
    }

    //
    // Draw the box, the whiskers and the lines for one x position.
    //
    void drawBox(BoundsTracker bounds, int i, int xCoor)
    {
        double yLow = getValue(0, i);
        double yHigh = getValue(1, i);
        double yAxisTop = getValue(2, i);
        double yAxisBottom = getValue(3, i);
        DataSet ds = getDataSet(0);

        // Assign the box color to the 0xffff0007 color, used as the box fill.
        drawArea.mapColor(getBoxColor(i), 0xffff0007);

        // Draw the whisker line
        if ((yAxisTop != 1.7e308) && (yAxisBottom != 1.7e308))
        {
            int yAxisTop2 = getYCoor(yAxisTop, ds.yAxis);
            int yAxisBottom2 = getYCoor(yAxisBottom, ds.yAxis);
            if (yAxisTop2 < yAxisBottom2 ^ swapXY)
            {
                int temp = yAxisTop2;
                yAxisTop2 = yAxisBottom2;
                yAxisBottom2 = temp;
            }
            bounds.drawLine(xCoor, yAxisTop2, xCoor, yAxisBottom2, getOutlineColor(i), lineWidth);
        }

        // Draw the box
        if ((yLow != 1.7e308) && (yHigh != 1.7e308))
        {
            bounds.drawRect(xCoor - leftOffset, getYCoor(yLow, ds.yAxis), 
                xCoor + rightOffset, getYCoor(yHigh, ds.yAxis), ds.edgeColor,
                0xffff0007, boxEffect);
        }

        // Draw a horizontal line for each further data set
        for (int k = 2; k < dataSets.size(); ++k)
        {
            double y = getValue(k, i);
            if (y != 1.7e308)
            {
                int yc = getYCoor(y, ds.yAxis);
                int x0 = xCoor - leftOffset;
                int x1 = xCoor + rightOffset;
                if (x0 > x1 ^ swapXY)
                {
                    int temp = x0;
                    x0 = x1;
                    x1 = temp;
                }
                bounds.drawLine(x0, yc, x1, yc, getSeriesColor(k, i), lineWidth);
            }
        }
    }

    String getTypeKey()
    {
        return tokenNames[3];
    }

    String getNameKey()
    {
        return tokenNames[0];
    }

    void handleOption(ParamReader p, String token, int firstDataSetNo, int xIndex, double value)
    {
        if (!applyMatchingOption(p, paramKeys, token, xIndex))
            super.handleOption(p, token, firstDataSetNo, xIndex, value);
    }

    static String readLabelFrom(BoxWhiskerLayer layer, ParamReader p, int xIndex)
    {
        return layer.readLabelText(p, xIndex);
    }

    private static char[] xorDecodeChars(String encodedField)
    {
        char[] fieldChars = encodedField.toCharArray();
        if(fieldChars.length == 1)
        {
            fieldChars[0] ^= 0x6f;
        }
        return fieldChars;
    }

    private static String xorDecodeString(char[] chars)
    {
      for (int i = 0, length = chars.length; i < length; i++)
      {
          switch(i % 5)
          {
          case 0:
              chars[i] ^= 0x0f;
              break;
          case 1:
              chars[i] ^= 0x19;
              break;
          case 2:
              chars[i] ^= 0x51;
              break;
          case 3:
              chars[i] ^= 0x70;
              break;
          default:
              chars[i] ^= 0x6f;
              break;
          }
      }
      return new String(chars).intern();
    }
}
