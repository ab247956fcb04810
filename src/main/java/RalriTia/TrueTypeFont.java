package RalriTia;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

//
//	TrueTypeFont
//
class TrueTypeFont extends FontBase
{
	//
	//	Constructor
	//
	TrueTypeFont(String fontName, int size, int defaultCharMetric, int maxCharMetric, int fontHeight,
		int weight, char[] charCodes, byte[] fontData, int tableOffset)
	{
		this.fontName = fontName;
		this.size = size;

		this.defaultCharMetric = defaultCharMetric;
		this.maxCharMetric = maxCharMetric;
		this.fontHeight = fontHeight;

		this.weight = weight;
		this.charCodes = charCodes;
		this.fontData = fontData;
		this.tableOffset = tableOffset;
	}

	String getFamily()
	{
		switch (fontName.charAt(0))
		{
		case 'c':
			return styleNames[0];

		case 't':
			return styleNames[2];

		default:
			return styleNames[1];
		}
	}

	boolean isItalic()
	{
		return fontName.charAt(fontName.length() - 6) == 'i';
	}

	boolean isBold()
	{
		return fontName.charAt(fontName.length() - 7) == 'b';
	}

	int getPixelSize()
	{
		return (int)Math.round(size * 96.0 / 72);
	}

	//
	//	Get the glyph with the given character code and style.
	//
	synchronized Glyph getGlyph(char charCode, int style)
	{
		//see if the glyph is emboldened
		boolean boldGlyph;

		switch (style)
		{
		case 1:
			boldGlyph = true;
			break;

		case 0:
			boldGlyph = false;
			break;

		default:
			boldGlyph = weight > 1;
			break;
		}

		//locate char code in font
		int charCodeIndex = Arrays.binarySearch(charCodes, charCode);
		if (charCodeIndex < 0 && charCode != 0)
		{
			//character not found in font
			return null;
		}
		if (charCodeIndex < 0)
		{
			//char code 0 falls back to the first char code of the font
			charCodeIndex = 0;
			charCode = charCodes[0];
		}

		//see if the glyph is in cache
		Integer cacheKey = new Integer((boldGlyph ? Integer.MIN_VALUE : 0) | (charCode & 0xFFFF));
		CompressedGlyph g = (CompressedGlyph)glyphCache.get(cacheKey);
		if (g != null)
		{
			return g;
		}

		//the glyph offset table has 16-bit entries if bit 0 of the header is clear, otherwise 32-bit entries
		int glyphOffset;
		if ((ByteReader.readInt16(fontData, tableOffset) & 0x01) == 0)
		{
			glyphOffset = tableOffset + 2 + charCodes.length * 2 + ByteReader.readInt16(fontData, tableOffset + 2 + charCodeIndex * 2);
		}
		else
		{
			glyphOffset = tableOffset + 2 + charCodes.length * 4 + ByteReader.readInt32(fontData, tableOffset + 2 + charCodeIndex * 4);
		}

		//create the glyph from character code
		g = new CompressedGlyph(this, charCode, fontData, glyphOffset, fontHeight, weight, boldGlyph);

		//put the glyph is cache for future use
		glyphCache.put(cacheKey, g);

		return g;
	}

	//cache for the glyphs
	private Hashtable glyphCache = new Hashtable();

	//font name
	private String fontName;

	//font size in points
	private int size;

	//font weight
	private int weight;

	//charCodes is an array of character codes supported by the font, sorted in ascending order
	private char[] charCodes;

	//raw font data
	private byte[] fontData;

	//offset of the glyph table in the font data
	private int tableOffset;

	///////////////////////////////////////////////////////////////////
	//
	//	Support Methods
	//
	///////////////////////////////////////////////////////////////////
	//
	//	Get number of bytes used by the cache
	//
	synchronized int getCachedBytes()
	{
		int result = 0;

		Enumeration p = glyphCache.elements();
		while (p.hasMoreElements())
		{
			Glyph g = (Glyph)p.nextElement();
			if (g.data != null)
			{
				result += g.data.length;
			}
		}
		return result;
	}

	///////////////////////////////////////////////////////////////////
	//
	//	Style Names
	//
	///////////////////////////////////////////////////////////////////
	private static final String[] styleNames;

	static
	{
		styleNames = new String[] { decode(""), decode(""), decode("") };
	}

	//
	//	Decode an embedded string
	//
	private static String decode(String s)
	{
		char[] chars = s.toCharArray();
		for (int n = 0; n < chars.length; ++n)
		{
			int key;
			switch (n % 5)
			{
			case 0:
				key = 23;
				break;

			case 1:
				key = 85;
				break;

			case 2:
				key = 30;
				break;

			case 3:
				key = 9;
				break;

			default:
				key = 62;
				break;
			}
			chars[n] = (char)(chars[n] ^ key);
		}
		return new String(chars).intern();
	}
}
