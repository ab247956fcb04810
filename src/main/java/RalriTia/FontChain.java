/*
 * Draws glyphs from a chain of fonts that are loaded one at a time from a separated list of names.
 * The constructor loads the first loadable font and copies its ascent, descent and height.
 * findGlyph first asks each already loaded font in list order, then keeps loading further names
 * until one font has the glyph or the list runs out. nextFont removes names from the front of
 * fontNames and appends each font it loads to fonts. The name list only shrinks and the loaded
 * list only grows.
 */
package RalriTia;

import java.util.Vector;

class FontChain extends FontBase
{
	private String fontNames;
	int style;
	double size;
	double xScale, yScale;
	private Vector fonts = new Vector();
	private static final String defaultFont = decode("");

	/**
	 * Each character is XORed with a key from a cycle of five, chosen by its index mod 5, and the
	 * result is interned.
	 */
	private static String decode(String s)
	{
		char[] cs = s.toCharArray();
		for (int i = 0; i < cs.length; ++i)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 63;
					break;
				case 1:
					key = 46;
					break;
				case 2:
					key = 105;
					break;
				case 3:
					key = 31;
					break;
				default:
					key = 83;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs).intern();
	}

	FontChain(String fontNames, int style, double size, double xScale, double yScale)
	{
		// When Util.isEmpty reports the name list as empty, the decoded default list is used
		// instead.
		if (Util.isEmpty (fontNames)) fontNames = defaultFont;
		this.fontNames = fontNames;
		this.style = style;
		this.size = size;
		this.xScale = xScale;
		this.yScale = yScale;

		// Only the first font that loads supplies the metrics; if none loads, the inherited fields
		// keep their values.
		FontBase f = nextFont();
		if (f == null) return;
		ascent = f.ascent;
		descent = f.descent;
		height = f.height;
	}

	boolean hasFonts()
	{
		return fonts.size() > 0;
	}

	String getFontName()
	{
		// Vector.firstElement throws NoSuchElementException when no font has loaded, so check
		// hasFonts first.
		return ((FontBase)fonts.firstElement()).getFontName();
	}

	boolean isBold()
	{
		return ((FontBase)fonts.firstElement()).isBold();
	}

	boolean isItalic()
	{
		return ((FontBase)fonts.firstElement()).isItalic();
	}

	int getStyle()
	{
		return ((FontBase)fonts.firstElement()).getStyle();
	}

	Glyph findGlyph(char c, int fontVariant)
	{
		// Under the alternate flow the first step runs before the bound check
		boolean first = Layer.alternateFlow;
		for (int i = 0; first || i < fonts.size(); ++i)
		{
			first = false;
			Glyph g = ((FontBase)fonts.elementAt(i)).findGlyph(c, fontVariant);
			if (g != null)
				return g;
		}

		// Load further fonts from the list until one has the glyph
		FontBase font;
		Glyph g;
		do
		{
			if ((font = nextFont()) == null)
				return null;
			g = font.findGlyph(c, fontVariant);
		}
		while (g == null);
		return g;
	}

	private FontBase nextFont()
	{
		boolean first = Layer.alternateFlow;
		for (;;)
		{
			if (!first && Util.isEmpty(fontNames)) return null;
			first = false;

			int separatorAt = fontNames.indexOf("");
			String name = (separatorAt < 0) ? fontNames : fontNames.substring(0, separatorAt);
			// The consumed name is dropped, and after the last name the list becomes null.
			fontNames = (separatorAt < 0) ? null : fontNames.substring(separatorAt + 1);

			// A name that fails to load is skipped, and the loop moves on to the next name.
			FontBase result = FontLoader.loadFont(name, style, size, xScale, yScale, null);
			if (result != null)
			{
				fonts.addElement(result);
				return result;
			}
		}
	}
}
