package RalriTia;

//
// The legend entry of a data set of a layer.
//
class LegendEntryRef extends ChartSymbol
{
    private Layer layer;
    private int dataSet;

    LegendEntryRef(Layer layer, int dataSet)
    {
        this.layer = layer;
        this.dataSet = dataSet;
    }

    String getLabel()
    {
        return layer.getDataSetName(dataSet);
    }
}
