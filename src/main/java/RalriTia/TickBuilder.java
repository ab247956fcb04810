package RalriTia;

import java.util.Vector;

//
// Builds the major and minor tick positions of an axis from a start and the
// tick steps. Subclasses define how a value is advanced by a step.
//
class TickBuilder
{
    private double[] majorTicks = new double[0];
    private double[] minorTicks = new double[0];

    //
    // Advance a value by a step
    //
    double adjustValue(double value, double step)
    {
        return value + step;
    }

    //
    // Move a value down by steps while it stays at or above the lower limit
    //
    double stepDown(double lowerLimit, double upperLimit, double value, double step)
    {
        while ((step > 0) && (value - step >= lowerLimit - Math.abs(step) * 1e-9))
            value -= step;
        return value;
    }

    //
    // Build the ticks between min and max. Major ticks start at start; minor
    // ticks fill the range at the minor step and leave out the major ones.
    //
    void build(double min, double max, double start, double majorStep, double minorStep)
    {
        double lo = Math.min(min, max);
        double hi = Math.max(min, max);
        double eps = (hi - lo) * 1e-9;
        Vector major = new Vector();
        if (majorStep > 0)
            for (double v = start; (v <= hi + eps) && (major.size() < 1000); v = adjustValue(v, majorStep))
                if (v >= lo - eps)
                    major.add(Double.valueOf(Math.abs(v) < eps ? 0 : v));
        Vector minor = new Vector();
        if ((minorStep > 0) && (minorStep < majorStep))
        {
            double first = stepDown(lo, hi, start, minorStep);
            for (double v = first; (v <= hi + eps) && (minor.size() < 10000); v = adjustValue(v, minorStep))
                if ((v >= lo - eps) && !isMajor(major, v, minorStep * 1e-6))
                    minor.add(Double.valueOf(v));
        }
        majorTicks = toArray(major);
        minorTicks = toArray(minor);
    }

    private static boolean isMajor(Vector major, double v, double eps)
    {
        for (int i = 0; i < major.size(); ++i)
            if (Math.abs(((Double)major.elementAt(i)).doubleValue() - v) <= eps)
                return true;
        return false;
    }

    private static double[] toArray(Vector v)
    {
        double[] ret = new double[v.size()];
        for (int i = 0; i < ret.length; ++i)
            ret[i] = ((Double)v.elementAt(i)).doubleValue();
        return ret;
    }

    double[] getMajorTicks()
    {
        return majorTicks;
    }

    double[] getMinorTicks()
    {
        return minorTicks;
    }
}
