// Stand-in for the MSBChart chart library's Scale (value range to pixel range); own code written from its callers.
package MSBChart;

/**
 * Maps values in [min, max] onto pixels in [screenMin, screenMax]. The pixels between
 * screenMaxMargin and screenMax stay free past the max value. With reverse the max value is at
 * screenMin (vertical axes, where pixels grow downwards).
 */
public class Scale
{
    /** Range used until the caller sets its own. */
    public double min = 0.0;
    public double max = 10.0;
    public boolean reverse = false;
    public int screenMin;
    public int screenMax;
    public int screenMaxMargin;

    public int getScreenCoord(double value)
    {
        int end = (screenMaxMargin > screenMin && screenMaxMargin <= screenMax) ? screenMaxMargin : screenMax;
        double range = max - min;
        double t = (range == 0.0) ? 0.0 : (value - min) / range;
        double pixels = t * (end - screenMin);
        if (reverse)
            return (int)Math.round(screenMax - pixels);
        return (int)Math.round(screenMin + pixels);
    }
}
