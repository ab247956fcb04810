package RalriTia;

//
// Internal class to represent an extent object
//
class ExtentLayer extends TextStyle
{
    //
    // Constructor
    //
    ExtentLayer(DrawArea area) {
        super(area);
    }

    //
    // Truncation maximum width
    //
    int getTruncateWidth() {
        // Walk up the defaults chain to the first style with a truncation width
        TextStyle style = this;
        if (Layer.flowFlag)
            style = style.getDefaults();
        while (style.truncateWidth == -2147483647)
            style = style.getDefaults();

        if (style != style.getDefaults() && style.truncateWidth > 0)
            return style.truncateWidth;

        int width = getConfiguredWidth();
        if (width > 0)
            return width;

        return Integer.MAX_VALUE;
    }
}
