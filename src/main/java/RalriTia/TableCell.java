package RalriTia;

//
// Internal class to represent a table cell
//
class TableCell extends TextStyle
{
    private CDMLTable owner;
    int row, col, span;
    final CDMLTable parent;

    //
    // Constructor
    //
    TableCell(CDMLTable parent, DrawArea area, CDMLTable owner, int row, int col, int span) {
        super(area);
        this.parent = parent;
        this.owner = owner;
        this.row = row;
        this.col = col;
        this.span = span;
    }

    //
    // Set position when touched
    //
    void setPosition(int row, int col) {
        this.row = row;
        this.col = col;
    }

    //
    // Defaults style
    //
    TextStyle getDefaults() {
        if (span == Integer.MAX_VALUE)
            return super.getDefaults();
        if (span == 0)
            CDMLTable.setHintOf(owner, row, col);
        return CDMLTable.pickStyleOf(owner);
    }

    //
    // Set the width without changing the truncation width
    //
    public void setWidth(int width) {
        int saved = truncateWidth;
        super.setWidth(width);
        truncateWidth = saved;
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

        if (style != style.getDefaults() && style.truncateWidth != -2147483647)
            return style.truncateWidth;

        // Use the configured width unless the font angle (modulo 180) is between 5 and 175
        if (!StringUtil.isBetween(5.0, StringUtil.mod(getFontAngle(), 180.0), 175.0)) {
            int width = getConfiguredWidth();
            if (width > 0)
                return width;
        }

        return Integer.MAX_VALUE;
    }

    //
    // Set the size of the cell
    //
    public void setSize(int widths, int heights) {
        if ((row == -1) || (col != -1))
            setHeight(heights);
        if ((col == -1) || (row != -1))
            setWidth(widths);
    }
}
