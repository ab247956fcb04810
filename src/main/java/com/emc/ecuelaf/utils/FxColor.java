package com.emc.ecuelaf.utils;

import java.awt.Color;

/**
 * A color given as hexadecimal text, "RRGGBB" (for example "F0F6FF"), as the look and feel
 * files and the custom look and feel properties write it.
 */
public class FxColor extends Color
{
    /**
     * @param hexValue the color as "RRGGBB"
     * @throws NumberFormatException if the text is not hexadecimal
     */
    public FxColor(String hexValue)
    {
        super(Integer.parseInt(hexValue.trim(), 16));
    }

    /**
     * Reads a color written as "RRGGBB", "#RRGGBB" or "r,g,b".
     *
     * @return the color, or null if the text is not a color
     */
    public static FxColor getColorObject(String value)
    {
        FxColor color = null;
        if (value != null)
        {
            try
            {
                String text = value.trim();
                if (text.startsWith("#"))
                {
                    text = text.substring(1);
                }
                String[] parts = text.split(",");
                if (parts.length == 3)
                {
                    int rgb = new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                                        Integer.parseInt(parts[2].trim())).getRGB() & 0xFFFFFF;
                    text = Integer.toHexString(rgb);
                }
                color = new FxColor(text);
            }
            catch (IllegalArgumentException e)
            {
                color = null;
            }
        }
        return color;
    }
}
