package RalriTia;

import java.util.Vector;

//
// The drawing context shared by the plot area, its axes and layers: the
// list of elements of the chart.
//
class mf
{
    Vector elements;

    mf(Vector elements)
    {
        this.elements = elements;
    }
}
