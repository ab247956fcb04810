package RalriTia;

//
// The legend entry of a box of a box-whisker layer. Its text is the name
// parameter of the layer's label template.
//
class LegendSymbol extends ChartSymbol
{
    private BoxWhiskerLayer layer;
    private int index;

    LegendSymbol(BoxWhiskerLayer layer, int index)
    {
        this.layer = layer;
        this.index = index;
    }

    String getLabel()
    {
        return BoxWhiskerLayer.readLabelFrom(layer, new ParamReader("{" + layer.getNameKey() + "}"), index);
    }
}
