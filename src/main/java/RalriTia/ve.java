/*
 * Builds a 256-entry gradient table by interpolating evenly between the given colors, falling back
 * to opaque black with no colors and a flat table with one. It also stores the gradient direction
 * as a cosine and sine pair, each scaled by 4096.
 */
package RalriTia;

//
// A linear gradient: a table g of 256 colors along the direction of the
// angle, whose unit vector scaled by 4096 is (b, c).
//
class ve
{
    int b;
    int c;
    int[] g = new int[256];

    ve(int[] colors, double angle, double offset, int x, int y, boolean repeat)
    {
        double r = Math.toRadians(angle);
        b = (int)Math.round(Math.cos(r) * 0x1000);
        c = (int)Math.round(Math.sin(r) * 0x1000);
        int n = (colors == null) ? 0 : colors.length;
        for (int i = 0; i < 256; ++i)
        {
            if (n == 0)
                g[i] = 0xff000000;
            else if (n == 1)
                g[i] = colors[0];
            else
            {
                // With 3 colors and i = 255, pos is 2.0. Capping k at n - 2 = 1 keeps colors[k +
                // 1] in range and gives t = 1.0, so the last entry is exactly colors[2].
                double pos = i * (n - 1) / 255.0;
                int k = Math.min(n - 2, (int)pos);
                g[i] = mix(colors[k], colors[k + 1], pos - k);
            }
        }
    }

    /**
     * Each of the four 8-bit channels, alpha included, is blended on its own, so t = 0.5 between
     * two colors averages every channel independently.
     */
    private static int mix(int c1, int c2, double t)
    {
        int ret = 0;
        for (int shift = 0; shift < 32; shift += 8)
        {
            int a = (c1 >>> shift) & 0xff;
            int b = (c2 >>> shift) & 0xff;
            ret |= ((int)Math.round(a + (b - a) * t) & 0xff) << shift;
        }
        return ret;
    }
}
