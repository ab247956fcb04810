package RalriTia;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/// The FontLoader class tries to load a font and maps it into a FontBase database.
///
class FontLoader extends FontBase
{
    // The list of font dirs to search. A null entry means the font name is used as the path.
    private static Vector fontDirs;

    // Supports the font cache and font alias mapping
    private static Hashtable fontCache;
    private static Hashtable loadedFonts;

    // A glyph cache for this font
    private Hashtable glyphCache = new Hashtable();

    // reference to the Java font
    private Font font;

    // metrics for the font
    private FontMetrics metrics;

    // whether anti-alias is preferred
    private boolean antiAlias;

    // cached max ascents and max height to avoid repeated calls to metrics
    private int maxAscent;
    private int maxHeight;

    // Gets the total size of the glyph data cached by all fonts in the font cache
    static synchronized int cachedGlyphSize()
    {
        int size = 0;
        for (Enumeration e = fontCache.elements(); e.hasMoreElements(); ) {
            for (Enumeration e2 = ((FontLoader)e.nextElement()).glyphCache.elements(); e2.hasMoreElements(); ) {
                Glyph g = (Glyph)e2.nextElement();
                if (g.data != null) {
                    size += g.data.length;
                }
            }
        }
        return size;
    }

    // Gets the number of fonts in the font cache
    static synchronized int fontCacheCount()
    {
        return fontCache.size() + loadedFonts.size();
    }

    private static final String[] strings = {
    	xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
    	xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
    	xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
    	xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
    	xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
    	xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
    	xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
    	xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
    	xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
    	xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
    	xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
    	xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
    	xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars(""))
    };

    // Class to obtain resource class for loading resource files
	static Class resourceClass;

    static {
        fontDirs = new Vector();
        fontDirs.add(null);

        // Collect the font directories listed in a system property
        String fontPath = null;
        String propertyName = xorDecode(xorChars(""));
        try {
            fontPath = System.getProperty(propertyName);
        }
        catch (Exception e) {
        }
        if (fontPath != null) {
            StringTokenizer tokenizer = new StringTokenizer(fontPath, System.getProperty(strings[37]));
            while (tokenizer.hasMoreTokens()) {
                try {
                    File dir = new File(tokenizer.nextToken(), strings[38]);
                    if (dir.isDirectory()) {
                        fontDirs.add(dir);
                    }
                }
                catch (Exception e) {
                }
            }
        }
        fontCache = new Hashtable();
        loadedFonts = new Hashtable();
    }

    // Map standard PDF fonts and font aliases to the standard Java fonts
    private static FlaggedName parseFontName(String fontName, int sysFontFlags, StringBuffer log)
    {
        FlaggedName flaggedFontName = new FlaggedName(fontName, 0, sysFontFlags);
        String	s = flaggedFontName.name.toLowerCase();
        if (s.equals(strings[14])) {
            flaggedFontName.setNameFlags(strings[9], Font.PLAIN);
        } else if (s.equals(strings[11])) {
            flaggedFontName.setNameFlags(strings[9], Font.BOLD);
        } else if (s.equals(strings[16])) {
            flaggedFontName.setNameFlags(strings[9], Font.ITALIC);
        } else if (s.equals(strings[13])) {
            flaggedFontName.setNameFlags(strings[9], Font.BOLD | Font.ITALIC);
        } else if (s.equals(strings[1])) {
            flaggedFontName.setNameFlags(strings[5], Font.BOLD | Font.ITALIC);
        } else if (s.equals(strings[2])) {
            flaggedFontName.setNameFlags(strings[5], Font.BOLD);
        } else if (s.equals(strings[4])) {
            flaggedFontName.setNameFlags(strings[5], Font.ITALIC);
        } else if (s.equals(strings[3])) {
            flaggedFontName.setNameFlags(strings[5], Font.PLAIN);
        } else if (s.equals(strings[7])) {
            flaggedFontName.setNameFlags(strings[12], Font.BOLD | Font.ITALIC);
        } else if (s.equals(strings[15])) {
            flaggedFontName.setNameFlags(strings[12], Font.BOLD);
        } else if (s.equals(strings[10])) {
            flaggedFontName.setNameFlags(strings[12], Font.ITALIC);
        } else if (s.equals(strings[8])) {
            flaggedFontName.setNameFlags(strings[12], Font.PLAIN);
        }

        if ((null != log) && (fontName != flaggedFontName.name))
            log.append(new StringBuilder(strings[0]).append(fontName).append(strings[6]).append(
                flaggedFontName.toString()).append("").toString());

        return flaggedFontName;
    }


    // Gets a font from the font database.
    //
    // The following steps are used to obtain the font:
    //
    // (1) Depending on the configuration, map standard PDF fonts and font aliases to the standard Java fonts.
    // (2) If the font name has one of the font file endings, try to load the font from a resource
    //     or from the font directories.
    // (3) Otherwise, create the Java font from the font name directly.
    //
    // @params fontName the name of the font to query.
    // @params emSize the size of the font in points.
    // @params log the log string for recording the actions taken, or null if no need to update log.
    //
    // @return the font created
    static synchronized FontBase getFont(String fontName, double emSize, StringBuffer log)
    {
        FlaggedName flaggedFontName = RenderConfig.parseNamesFirst ? parseFontName(fontName, Font.PLAIN, log) :
            new FlaggedName(fontName, 0, Font.PLAIN);
        int intFontSize = (int)Math.round(emSize * 96 / 72);
        String cacheId = new StringBuilder(String.valueOf(flaggedFontName.name)).append("").append(flaggedFontName.flags).append("").append(
            intFontSize).toString();

        FontBase f;
        if (null == log) {
            if (null != (f = (FontBase)fontCache.get(cacheId)))
                return f;
        }

        boolean useCustomFont = RenderConfig.disableFontFiles ? false :
            ((flaggedFontName.name.regionMatches(true, flaggedFontName.name.length() - 4, strings[24], 0, 4)) ||
            (flaggedFontName.name.regionMatches(true, flaggedFontName.name.length() - 4, strings[27], 0, 4)));

        if (useCustomFont && (null == log)) {
            // A font file that has been loaded is kept in loadedFonts as a Font. If it could not be
            // loaded, the time of the failure is kept instead, so that the file is not searched
            // again too soon.
            Object aliasName = loadedFonts.get(flaggedFontName.name);
            if (null != aliasName) {
                if (aliasName instanceof Font) {
                    f = new FontLoader(((Font)aliasName).deriveFont(flaggedFontName.flags, intFontSize));
                    fontCache.put(cacheId, f);
                    return f;
                }

                // The aliasName is a timeout for trying to load the font again
                useCustomFont = Math.abs(System.currentTimeMillis() - ((Long)aliasName).longValue()) > 30L;
            }
        }

        if (useCustomFont) {
            if (null != log) {
                log.append(new StringBuilder(strings[0]).append(flaggedFontName.name).append(strings[30]).toString());
            }

            InputStream fontInputStream = null;
            FileInputStream fontFileInputStream = null;

            //the font may be a resource. If so, the class loader can load it.
            Class cl1 = resourceClass;
            if (cl1 == null) {
                try {
                    cl1 = Class.forName(strings[35]);
                }
                catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                resourceClass = cl1;
            }
            fontInputStream = cl1.getClassLoader().getResourceAsStream(flaggedFontName.name);
            if ((null != fontInputStream) && (null != log)) {
                log.append(new StringBuilder(strings[36]).append(flaggedFontName.name).append("").toString());
            }

            if (null == fontInputStream) {
                cl1 = resourceClass;
                if (cl1 == null) {
                    try {
                        cl1 = Class.forName(strings[35]);
                    }
                    catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    resourceClass = cl1;
                }
                fontInputStream = cl1.getClassLoader().getResourceAsStream(strings[31] + flaggedFontName.name);
                if ((null != fontInputStream) && (null != log)) {
                    log.append(new StringBuilder(strings[32]).append(flaggedFontName.name).append("").toString());
                }
            }

            if (null == fontInputStream) {
                if (null != log) {
                    log.append(new StringBuilder(strings[33]).append(flaggedFontName.name).append(
                        strings[22]).append(flaggedFontName.name).append("").toString());
                }

                for (int i = 0; i < fontDirs.size(); ++i) {
                    try {
                        File fontFile = (File)fontDirs.elementAt(i);
                        if (null == fontFile) {
                            fontFile = new File(flaggedFontName.name);
                        } else {
                            fontFile = new File(fontFile, flaggedFontName.name);
                        }

                        fontFileInputStream = new FileInputStream(fontFile);
                        fontInputStream = new BufferedInputStream(fontFileInputStream);
                        if (null != log)
                            log.append(new StringBuilder(strings[26]).append(
                            fontFile.getAbsolutePath()).append("").toString());
                        break;
                    }
                    catch (Exception e) {
                        if (null != log)
                            log.append(new StringBuilder("\n").append(e.toString()).toString());
                    }
                }
            }

            if (null == fontInputStream) {
                if (null != log)
                    log.append(new StringBuilder(strings[29]).append(flaggedFontName.name).append(
                    strings[25]).toString());
                loadedFonts.put(flaggedFontName.name, new Long(System.currentTimeMillis()));
            } else {
                Font aliasFont;

                try {
                    aliasFont = Font.createFont(Font.TRUETYPE_FONT, fontInputStream);
                    f = new FontLoader(aliasFont.deriveFont(flaggedFontName.flags, intFontSize));
                    if (null != log) {
                        log.append(new StringBuilder(strings[0]).append(flaggedFontName.name).append(
                            strings[23]).append(((FontLoader)f).font.toString()).append("").toString());

                    } else {
                        loadedFonts.put(flaggedFontName.name, aliasFont);
                        fontCache.put(cacheId, f);
                    }

                    try {
                        // close the input streams because createFont does not close the input streams on
                        // success.
                        fontInputStream.close();
                        if (null != fontFileInputStream)
                            fontFileInputStream.close();
                    }
                    catch (IOException e) {
                    }

                    return f;
                }
                catch (Exception e) {
                    // We have failed to load the font after opening the file only. Therefore, we need
                    // to close the streams on the exception as well.

                    if (null != log)
                    {
                        log.append(new StringBuilder(strings[34]).append(e.toString()).append(
                        strings[28]).toString());
                    }

                    loadedFonts.put(flaggedFontName.name, new Long(System.currentTimeMillis()));
                }

                try {
                    fontInputStream.close();
                    if (null != fontFileInputStream) {
                        fontFileInputStream.close();
                    }
                }
                catch (IOException e) {
                }
            }
        }

        if (!RenderConfig.parseNamesFirst) {
            flaggedFontName = parseFontName(flaggedFontName.name, flaggedFontName.flags, log);
        }
        cacheId = new StringBuilder(String.valueOf(flaggedFontName.name)).append("").append(flaggedFontName.flags).append(
            "").append(intFontSize).toString();
        if (null == log) {
            if (null != (f = (FontBase)fontCache.get(cacheId)))
                return f;
        }

        // Create a font loader from the Java AWT font
        f = new FontLoader(new Font(flaggedFontName.name, flaggedFontName.flags, intFontSize));
        if (null != log) {
            log.append(new StringBuilder(strings[0]).append(flaggedFontName.name).append(
                strings[23]).append(((FontLoader)f).font.toString()).append("").toString());
        } else
            fontCache.put(cacheId, f);
        return f;
    }

    // Constructs a font loader from a font
    //
    // font the Font to wrap
    private FontLoader(Font font)
    {
        // get metrics for the font
        this.font = font;
        metrics = new BufferedImage(1, 1, BufferedImage.TYPE_BYTE_GRAY).createGraphics().getFontMetrics(font);

        // store the ascent, descent and height from the metrics
        ascent = metrics.getAscent();
        descent = metrics.getDescent();
        height = metrics.getHeight();
        maxAscent = metrics.getMaxAscent();
        maxHeight = Math.max(metrics.getMaxDescent() + maxAscent, Math.abs(maxAscent - ascent) + height);

        // Anti-alias fonts of size >= 15, and bold fonts or fonts with certain names if they are
        // at least of the smooth font size.
        int fontPointSize = (int)Math.round(font.getSize() * 72.0 / 96.0);
        antiAlias = (fontPointSize >= 15) || ((font.isBold()) && (fontPointSize >= (RenderConfig.largerSmoothingSize ? 10 : 8)));
        if ((!antiAlias) && (fontPointSize >= (RenderConfig.largerSmoothingSize ? 10 : 8))) {
            String lowerCaseName = new StringBuilder(String.valueOf(font.getFontName().toLowerCase())).append(" ").toString();
            antiAlias = lowerCaseName.indexOf(strings[19]) != -1 || lowerCaseName.indexOf(strings[20]) != -1 ||
                lowerCaseName.indexOf(strings[18]) != -1 || lowerCaseName.indexOf(strings[21]) != -1 ||
                lowerCaseName.indexOf(strings[17]) != -1;
        }
    }

    // Gets the font family name.
    String getFamily()
    {
        return font.getFamily();
    }

    // Gets if the font is italic
    boolean isItalic()
    {
        return font.isItalic();
    }

    // Gets if the font is bold
    boolean isBold()
    {
        return font.isBold();
    }

    // Gets the font size.
    int getSize()
    {
        return font.getSize();
    }

    // Creates a glyph of a character, and entries into the font table.
    //
    // @c the character to render
    // @smoothingN the smoothing mode to use. 0 to force no smoothing, 1 to force smoothing,
    // other values to use the font default.
    // @return the glyph for the rendered character.
    synchronized Glyph getGlyph(char c, int smoothingN)
    {
        // force no smoothing (smoothingN == 0), force smoothing (smoothingN == 1), otherwise
        // use the smoothing font preference
        boolean useSmoothing = (smoothingN == 1) || ((smoothingN != 0) && antiAlias);
        // glyph index: the top bit is set for smoothing, cleared for non-smoothing.
        Integer cc = new Integer((c & 0xFFFF) | (useSmoothing ? Integer.MIN_VALUE : 0));
        Glyph glyph = (Glyph)glyphCache.get(cc);
        if (null != glyph)
            return glyph;

        try {
            // does the font contains the glyph for this character?
            if (!font.canDisplay(c) && (c != '\0')) {
                // the glyph is not in the font
                return null;
            }

            // The font contains the glyph - render the glyph into a GlyphImage
            GlyphImage sImage = new GlyphImage(this, font.createGlyphVector(new FontRenderContext(null, useSmoothing, false),
                new char[]{c}), metrics.charWidth(c), height, maxAscent, maxHeight, c);
            glyphCache.put(cc, sImage);
            return sImage;
        }
        catch (Error e) {
            // The font cannot render the glyph. Remove this font from the font cache so that it
            // is not used again.
            Collection fontCacheValues = fontCache.values();
            // Locate and remove this font from the font cache. Note that a font can be
            // registered in the fontCache multiple times under different keys.
            while (fontCacheValues.remove(this)) {
            }
            return null;
        }
    }

    // Converts a string constant to chars, flipping the char of a single char string.
    private static char[] xorChars(String s)
    {
        char[] result = s.toCharArray();
        if (result.length == 1) {
            result[0] ^= 0x1b;
        }
        return result;
    }

    // Decodes a string constant.
    private static String xorDecode(char[] s)
    {
        for (int i = 0; i < s.length; ++i) {
            s[i] ^= (char)(i % 5 == 0 ? 120 : i % 5 == 1 ? 119 : i % 5 == 2 ? 26 : i % 5 == 3 ? 88 : 27);
        }
        return new String(s).intern();
    }
}
