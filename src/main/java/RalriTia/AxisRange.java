package RalriTia;

//
// The range of an axis computed by an AxisScaler.
//
class AxisRange
{
    double min;
    double max;

    AxisRange(AxisScaler scaler, double min, double max)
    {
        this.min = min;
        this.max = max;
    }
}
