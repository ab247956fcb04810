package RalriTia;

//
// A mark on an axis: a value with a line across the plot area and a label.
//
class Mark extends m
{
    double J;           // the value
    int K;              // the line color
    int L;              // the tick color
    int M = 1;          // the line width
    boolean N = false;  // drawn in front of the layers
    boolean O = false;  // drawn as an axis label

    Mark(DrawArea d, double value, int lineColor, String text)
    {
        super(d);
        J = value;
        K = lineColor;
        L = lineColor;
        setText(text);
    }

    // Test if the label has text
    boolean a_3()
    {
        return !isEmpty();
    }

    // Test if the line is drawn
    boolean b_3()
    {
        return (K != Chart.Transparent) && (M > 0);
    }

    // Test if the mark is visible
    boolean c_3()
    {
        return (K != Chart.Transparent) || a_3();
    }
}
