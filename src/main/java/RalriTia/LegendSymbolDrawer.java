package RalriTia;

//
// The legend entry of a data set of a line layer.
//
class LegendSymbolDrawer extends ChartSymbol
{
    private LineLayer layer;
    private int dataSet;

    LegendSymbolDrawer(LineLayer layer, int dataSet)
    {
        this.layer = layer;
        this.dataSet = dataSet;
    }

    String getLabel()
    {
        return layer.getDataSetName(dataSet);
    }
}
