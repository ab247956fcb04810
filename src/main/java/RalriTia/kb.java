package RalriTia;

//
// Alignment flips, format defaults and image map areas for the axes.
//
class kb
{
    // A link with a query added to it
    static String b(String url, String query)
    {
        if (StringUtil.isEmpty(query))
            return (url == null) ? "" : url;
        if (StringUtil.isEmpty(url))
            return query;
        return url + ((url.indexOf('?') >= 0) ? "&" : "?") + query;
    }

    // The string, or the default if it is null
    static String c(String s, String dflt)
    {
        return (s != null) ? s : dflt;
    }

    // The coordinates of a bounding polygon, shifted by (dx, dy)
    static String b(int[] coords, int dx, int dy)
    {
        return AngleMath.toImageCoor(coords, dx, dy);
    }

    // Append an image map area: one line of coordinates, link and
    // attributes separated by tabs, as read back by ChartViewer.
    static void b(StringBuffer s, String coords, String href, String attrs)
    {
        if (StringUtil.isEmpty(coords))
            return;
        s.append(coords).append('\t').append(b(href, "")).append('\t').append(b(attrs, "")).append('\n');
    }

    // Flip an alignment top to bottom
    static int c(int alignment)
    {
        switch (alignment)
        {
            case 1: return 7;
            case 2: return 8;
            case 3: return 9;
            case 7: return 1;
            case 8: return 2;
            case 9: return 3;
            default: return alignment;
        }
    }

    // Flip an alignment left to right
    static int d(int alignment)
    {
        switch (alignment)
        {
            case 1: return 3;
            case 4: return 6;
            case 7: return 9;
            case 3: return 1;
            case 6: return 4;
            case 9: return 7;
            default: return alignment;
        }
    }

    // Flip an alignment in both directions
    static int e(int alignment)
    {
        return c(d(alignment));
    }
}
