package RalriTia;

//
// The title of an axis. Unless the user sets an angle, the angle follows the
// side of the plot area the axis is on.
//
class p extends m
{
    // The angle that marks the angle as not set by the user
    private static final double unset = 0.000135792468;

    private double autoAngle = 0;

    p(DrawArea d)
    {
        super(d);
    }

    // Test if the title is empty
    boolean C()
    {
        return isEmpty();
    }

    // Set the angle used when the user has not set one
    void b(double angle)
    {
        if (autoAngle != angle)
        {
            autoAngle = angle;
            invalidate();
        }
    }

    double getFontAngle()
    {
        double a = super.getFontAngle();
        return (a == unset) ? autoAngle : a;
    }
}
