package RalriTia;

//
// Ticks of a log axis, in log10 units. Within a decade, ticks may fall at
// the marks for 2 and 5.
//
class LogTickBuilder extends TickBuilder
{
    static final double lowerMark = Math.log10(2);
    static final double upperMark = Math.log10(5);

    //
    // Steps below a decade go from mark to mark: 1, 2, 5, 10, ...
    //
    double adjustValue(double value, double step)
    {
        if ((step >= 1) || (step <= -1))
            return value + step;
        double decade = Math.floor(value + 1e-9);
        double frac = value - decade;
        if (step > 0)
            return decade + ((frac < lowerMark - 1e-9) ? lowerMark : (frac < upperMark - 1e-9) ? upperMark : 1);
        return decade + ((frac > upperMark + 1e-9) ? upperMark : (frac > lowerMark + 1e-9) ? lowerMark :
            ((frac > 1e-9) ? 0 : upperMark - 1));
    }
}
