package RalriTia;

//
// Angle helpers for pie sectors. Angles are in radians, 0 at the top and
// increasing clockwise.
//
class AngleMath
{
    static double normalize(double a)
    {
        return StringUtil.mod(a, Math.PI * 2);
    }

    // Test if x lies on the arc going clockwise from a to b
    static boolean isBetween(double a, double x, double b)
    {
        return normalize(x - a) <= normalize(b - a) + 1e-9;
    }

    // The angle at the middle of the arc from a to b
    static double sweep(double a, double b)
    {
        double span = b - a;
        if (span < 0)
            span = normalize(span);
        return normalize(a + span / 2);
    }

    // Flip an alignment top to bottom
    static int reverse(int alignment)
    {
        return kb.c(alignment);
    }

    // The outline of a sector as x, y pairs relative to its center
    static int[] buildCoords(int rx, int ry, int irx, int iry, double start, double end)
    {
        int n = Math.max(2, (int)Math.ceil(Math.abs(end - start) / 0.2));
        int[] ret = new int[(n + 1) * 2 + 2];
        for (int i = 0; i <= n; ++i)
        {
            double a = start + (end - start) * i / n;
            ret[2 * i] = (int)Math.round(rx * Math.sin(a));
            ret[2 * i + 1] = (int)Math.round(-ry * Math.cos(a));
        }
        // Back to the center (or the inner radius)
        double mid = (start + end) / 2;
        ret[ret.length - 2] = (int)Math.round(irx * Math.sin(mid));
        ret[ret.length - 1] = (int)Math.round(-iry * Math.cos(mid));
        return ret;
    }

    // The coordinates as an image map string, shifted by (dx, dy)
    static String offsetCoords(int[] coords, int dx, int dy)
    {
        StringBuffer s = new StringBuffer();
        for (int i = 0; (coords != null) && (i + 1 < coords.length); i += 2)
        {
            if (i > 0)
                s.append(',');
            s.append(coords[i] + dx).append(',').append(coords[i + 1] + dy);
        }
        return s.toString();
    }

    // A rectangle {left, top, right, bottom} or a polygon as an image map string
    static String toImageCoor(int[] coords, int dx, int dy)
    {
        return offsetCoords(coords, dx, dy);
    }

    // Swap the x and y coordinates of x, y pairs
    static int[] transpose(int[] coords)
    {
        if (coords == null)
            return null;
        int[] ret = new int[coords.length];
        for (int i = 0; i + 1 < coords.length; i += 2)
        {
            ret[i] = coords[i + 1];
            ret[i + 1] = coords[i];
        }
        return ret;
    }
}
