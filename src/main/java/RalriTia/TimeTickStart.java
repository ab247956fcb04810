package RalriTia;

//
// The first tick of a time axis, in seconds, and the calendar unit the
// ticks are aligned to.
//
class TimeTickStart
{
    double start;
    double unit;

    TimeTickStart(AxisScaler scaler, long start, double unit)
    {
        this.start = start;
        this.unit = unit;
    }
}
