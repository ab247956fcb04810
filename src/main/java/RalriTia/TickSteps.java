package RalriTia;

//
// The major and minor tick steps computed by an AxisScaler.
//
class TickSteps
{
    double majorStep;
    double minorStep;

    TickSteps(AxisScaler scaler, double majorStep, double minorStep)
    {
        this.majorStep = majorStep;
        this.minorStep = minorStep;
    }
}
