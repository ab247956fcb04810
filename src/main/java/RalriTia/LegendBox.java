/*
 * Builds and draws a chart legend: a box of entries, each a colored key (a filled rectangle, a
 * line or a shape) followed by text. Callers add entries with addItem. layoutText then measures
 * the entries, fills unset sizes, gaps and margins from the font size, and places entries in a
 * grid (fontFlag set) or a wrapping flow. alignBox then sizes the box and moves posX/posY by the
 * alignment code. drawText paints the box and its entries, and drawRow paints one key with its
 * text.
 */
package RalriTia;

import java.util.Collections;
import java.util.Vector;

public class LegendBox
        extends TextLabel
{
    /**
     * Entries that are laid out and drawn; layoutText sorts them and optionally reverses them
     * first.
     */
    private Vector items = new Vector();
    /**
     * Entries with sortKey Integer.MAX_VALUE or a null symbol; they are measured, so they can
     * enlarge the key size and turn on showLines, but no layout or draw loop visits them.
     */
    private Vector floatingItems = new Vector();
    /**
     * A value of -1 in these three means unset; layoutText replaces it with a value derived from
     * the font size.
     */
    int symbolWidth = -1;
    int symbolHeight = -1;
    int textGap = -1;
    private int columnGap = -1;
    private int rowGap = -1;
    private int columns = 1;
    private boolean reverseOrder = false;
    private boolean showLines = false;
    /**
     * Border color and width that drawRow passes to d.rect for each filled key box.
     */
    int borderColor2 = -65535;
    int borderWidth = 0;

    /**
     * Set by the first layoutText call, so later calls return at once instead of re-sorting items
     * or shifting posX/posY a second time.
     */
    private boolean laidOut = false;
    private static final String emptyText;
    
    static {
    	
    	char[] charArray = "".toCharArray();
        for (int i = ((0 > 1) ? 1 : 0); i < 0; ++i) {
            final char[] array = charArray;
            final int n = i;
            array[n] ^= (char)((i % 5 == 1) ? 19 :
                              (i % 5 == 2) ? 62 :
                              (i % 5 == 3) ? 122 :
                              (i % 5 == 0) ? 99 : 30);
        }
        StringBuffer result = new StringBuffer();
        for (char c : charArray)
        	result.append(c);

        // Interned, so every legend that falls back to this text in layoutText shares one
        // instance.
        emptyText = result.toString().intern();

    }
    

    /**
     * Defaults give 10-point text, alignment code 7 and grid layout, because fontFlag is true with
     * the one-column default.
     */
    public LegendBox()
    {
        this.fontSize = 10.0;
        this.alignment = 7;
        this.fontFlag = true;
    }

    /**
     * The legend counts as placed only when both posX and posY are above -1048575; layoutText
     * stops after measuring and drawText draws nothing until then.
     */
    private boolean isPositioned()
    {
        return (this.posX > -1048575) && (this.posY > -1048575);
    }

    /**
     * Positive counts and -2 select grid layout; 0 and other negatives select wrapping flow. With
     * -2, layoutGrid computes the column count from the available width.
     */
    public void setCols(int nCols)
    {
        this.fontFlag = ((nCols > 0) || (nCols == -2));
        this.columns = nCols;
    }

    void addItem(int sortKey, ChartSymbol symbol, int width, int height, DrawableShape shape)
    {
        // Items keyed Integer.MAX_VALUE or without a symbol go only into floatingItems, unless
        // Layer.altFlow is set, in which case they are added to items as well.
        if ((sortKey == Integer.MAX_VALUE) || (symbol == null)) {
            this.floatingItems.add(new LegendItem(this, sortKey, symbol, width, height, shape));
            if (!Layer.altFlow)
            {
                return;
            }
        }
        
        this.items.addElement(new LegendItem(this, sortKey, symbol, width, height, shape));
    }

    void addItem(int sortKey, ChartSymbol symbol, int width, int height, DrawArea shape)
    {
        // Wraps a DrawArea in DrawAreaAdapter so this overload ends in the DrawableShape version;
        // a null shape stays null.
        addItem(sortKey, symbol, width, height, shape == null ? null : new DrawAreaAdapter(shape));
    }

    void addEntry(int sortKey, ChartSymbol symbol, int color, int lineWidth, DrawArea shape)
    {
        addItem(sortKey, symbol, color, lineWidth, shape);
    }

    void addItem(int sortKey, ChartSymbol symbol, int width)
    {
        addItem(sortKey, symbol, width, 0, (DrawableShape)null);
    }

    public void setKeyBorder(int color, int width)
    {
        this.borderColor2 = color;
        this.borderWidth = width;
    }

    public void setKeyBorder(int color)
    {
        setKeyBorder(color, 0);
    }

    int getSymbolWidth()
    {
        // Until layoutText fills symbolWidth, the key width falls back to the rounded font size,
        // e.g. 10.0 gives 10.
        return this.symbolWidth >= 0 ? this.symbolWidth : (int)Math.round(getFontSize());
    }

    int getSymbolHeight()
    {
        return this.symbolHeight >= 0 ? this.symbolHeight : (int)Math.round(getFontSize());
    }

    void layoutText(DrawArea d)
    {
        boolean altFlow = Layer.altFlow;
        if (this.laidOut) return;
        this.laidOut = true;
        // Collections.sort uses LegendItem's natural ordering, so the drawn order follows the sort
        // keys rather than the insertion order.
        Collections.sort(this.items);
        if (this.reverseOrder) Collections.reverse(this.items);

        if (StringUtil.isNullOrEmpty(this.text)) this.text = emptyText;

        if (this.fillColor == -1) this.fillColor = (this.fontFlag ? -65535 : -16777216);

        // okFlag records that some entry has a line, and showLinesFlag that some entry has a
        // nonzero size. showLines turns on when both hold or when any entry sets forceLine, and it
        // never turns off.
        boolean okFlag = false;
        boolean showLinesFlag = false;

        // Starting the maxima at the font sizes means keys are never smaller than the text,
        // whatever the entries measure.
        int maxSymbolWidth = (int)getFontSizeAlt();
        int maxSymbolHeight = (int)getFontSize();
        // with altFlow set, each item loop runs its first pass before checking the bound
        for (int i = 0; (altFlow && i == 0) || i < this.floatingItems.size(); i++) {
            ItemMetrics m = ((LegendItem)this.floatingItems.get(i)).measure(d);
            if ((m.width != 0) && (m.height != 0)) {
                showLinesFlag = true;
                maxSymbolWidth = Math.max(maxSymbolWidth, m.width);
                maxSymbolHeight = Math.max(maxSymbolHeight, m.height);
            }
            okFlag = (okFlag) || (m.hasLine);
            this.showLines = ((this.showLines) || ((showLinesFlag) && (okFlag)) || (m.forceLine));
        }

        for (int i = 0; (altFlow && i == 0) || i < this.items.size(); i++) {
            ItemMetrics m = ((LegendItem)this.items.elementAt(i)).measure(d);
            if ((m.width != 0) && (m.height != 0)) {
                showLinesFlag = true;
                maxSymbolWidth = Math.max(maxSymbolWidth, m.width);
                maxSymbolHeight = Math.max(maxSymbolHeight, m.height);
            }
            okFlag = (okFlag) || (m.hasLine);
            this.showLines = ((this.showLines) || ((showLinesFlag) && (okFlag)) || (m.forceLine));
        }

        // Line keys get double width, e.g. a widest measured key of 12 becomes 24.
        if (this.showLines) maxSymbolWidth *= 2;
        if (this.symbolWidth == -1) this.symbolWidth = maxSymbolWidth;
        if (this.symbolHeight == -1) this.symbolHeight = maxSymbolHeight;
        // Gaps and margins left at -1 come from the font sizes. With getFontSizeAlt() and
        // getFontSize() both 10, textGap is 5, columnGap is 20 in grid mode or 30 in flow mode,
        // rowGap is 2, and every margin is 10.
        if (this.textGap == -1) this.textGap = ((int)(getFontSizeAlt() / 2.0));
        if (this.columnGap == -1) this.columnGap = ((int)(getFontSizeAlt() * (this.fontFlag ? 2 : 3)));
        if (this.rowGap == -1) this.rowGap = ((int)(getFontSize() * 0.2D));

        if (this.marginLeft == -1) this.marginLeft = ((int)getFontSizeAlt());
        if (this.marginRight == -1) this.marginRight = this.marginLeft;
        if (this.marginTop == -1) this.marginTop = ((int)getFontSize());
        if (this.marginBottom == -1) this.marginBottom = this.marginTop;

        // Placement needs posX to resolve the usable width, so an unplaced legend keeps its
        // measurements but no positions.
        if (!isPositioned()) return;

        int symWidth;
        widthCalc: {
            // With 0 or 1 columns, entry text may run to the truncateMode limit minus margins, or
            // to 1073741823 when truncateMode is not positive.
            if ((this.columns == 0) || (this.columns == 1)) {
                symWidth = this.truncateMode <= 0 ? 1073741823 : this.truncateMode - this.marginLeft - this.marginRight;
                if (!altFlow) break widthCalc;
            }
            symWidth = resolveWidth(d.getWidth()) - this.marginLeft - this.marginRight;
            if (this.fontFlag) {
                if ((this.columns > 1) && (this.columns != -2)) {
                    // Grid columns share the inner width left after the gaps: 400 inner width, 3
                    // columns and a gap of 20 give (400 - 40) / 3 = 120 per entry.
                    symWidth = (symWidth - (this.columns - 1) * this.columnGap) / this.columns;
                }
            }
        }
        // Each entry lays out its text against this width and truncateWidth before its size is
        // used for placement.
        for (int i = 0; (altFlow && i == 0) || i < this.items.size(); i++) ((LegendItem)this.items.elementAt(i)).layout(d, symWidth, this.truncateWidth);

        // Grid and flow placement both end in alignBox, which moves posX/posY; both run only when
        // altFlow is set.
        if (this.fontFlag) {
            layoutGrid(d.getWidth());
            if (!altFlow)
			{
				return;
			}
        }
        layoutFlow(d.getWidth());
    }

    void drawText(DrawArea d, int offsetX, int offsetY)
    {
        boolean altFlow = Layer.altFlow;
        // drawBox paints the legend box first, so keys and text land on top of it.
        if (!isPositioned()) return;
        drawBox(d, offsetX, offsetY);

        // Entry positions are relative to the inner corner of the box, so the box origin and
        // margins are added here.
        for (int i = 0; (altFlow && i == 0) || i < this.items.size(); i++)
            ((LegendItem)this.items.elementAt(i)).draw(d, this.posX + this.marginLeft + offsetX, this.posY + this.marginTop + offsetY, this.fontColor, this.showLines);
    }

    void drawRow(DrawArea d, int xPos, int yPos, int color, int lineWidth, DrawableShape ds, TTFText text, int textColor)
    {
        boolean altFlow = Layer.altFlow;
        // When the text line is at least as tall as the key, the key is centered on the line: line
        // height 14 and key height 10 put the key top at yPos + 2.
        if ((text != null) && (text.getLineHeight() >= this.symbolHeight)) {
            // a line or shape replaces the filled key box
            keyWithText: {
                // && binds tighter than ||, so a shape always gets a line through the key, while a
                // bare stroke needs both a positive lineWidth and showLines. Either way, the
                // filled box is skipped.
                if ((lineWidth > 0) && (this.showLines) || (ds != null)) {
                    int lineYPos = yPos + text.getLineHeight() / 2;
                    d.line(xPos, lineYPos, xPos + this.symbolWidth - 1, lineYPos, color, lineWidth);
                    if (ds == null) break keyWithText;
                    ds.draw(d, xPos + (this.symbolWidth - ds.getWidth()) / 2, lineYPos - ds.getHeight() / 2);
                    if (!altFlow) break keyWithText;
                }
                int symbolYPos = yPos + (text.getLineHeight() - this.symbolHeight) / 2;
                d.rect(xPos, symbolYPos, xPos + this.symbolWidth - 1, symbolYPos + this.symbolHeight - 1, this.borderColor2, color, this.borderWidth);
            }

            text.draw(xPos + this.symbolWidth + this.textGap, yPos, textColor, 7);

            if (!altFlow) return;
        }
        // Here the key is taller than the text, so the key sits at yPos and the text is centered
        // on it below.
        keyOnly: {
            if ((lineWidth > 0) && (this.showLines) || (ds != null)) {
                int lineYPos = yPos + this.symbolHeight / 2;
                d.line(xPos, lineYPos, xPos + this.symbolWidth - 1, lineYPos, color, lineWidth);
                if (ds == null) break keyOnly;
                ds.draw(d, xPos + (this.symbolWidth - ds.getWidth()) / 2, lineYPos - ds.getHeight() / 2);
                if (!altFlow) break keyOnly;
            }
            d.rect(xPos, yPos, xPos + this.symbolWidth - 1, yPos + this.symbolHeight - 1, this.borderColor2, color, this.borderWidth);
        }

        if (text != null) {
            // Centering text on the key: key height 10 and line height 8 give yPos + 1.
            int textYPos = yPos + (this.symbolHeight - text.getLineHeight()) / 2;
            text.draw(xPos + this.symbolWidth + this.textGap, textYPos, textColor, 7);
        }
    }

    /**
     * truncateMode or a set width take precedence. Otherwise alignment codes 2, 5 and 8 center on
     * posX: posX 100 in a 300-wide area gives min(100, 200) * 2 = 200. Codes 3, 6 and 9 get the
     * space left of posX, and all others get the space to its right.
     */
    private int resolveWidth(int availWidth)
    {
        if (this.truncateMode > 0) return this.truncateMode;
        if (this.width > 0) return this.width;
        switch (this.alignment) {
        case 2:
        case 5:
        case 8:
            return Math.min(this.posX, availWidth - this.posX) * 2;
        case 3:
        case 6:
        case 9:
            return this.posX;
        case 4:
        case 7:
        }
        return availWidth - this.posX;
    }

    private void layoutFlow(int availWidth)
    {
        boolean altFlow = Layer.altFlow;
        // Items go left to right and wrap when the next one plus columnGap would reach
        // maxTextWidth. The first item never wraps, so an oversized item still gets a row.
        int maxTextWidth = resolveWidth(availWidth) - this.marginLeft - this.marginRight;

        int x = 0;
        int y = 0;
        int rowMaxHeight = 0;
        int maxRightX = 0;
        for (int i = 0; (altFlow && i == 0) || i < this.items.size(); i++) {
            LegendItem item = (LegendItem)this.items.elementAt(i);
            rowMaxHeight = Math.max(rowMaxHeight, item.getHeight());
            if (i != 0)
                if (x + this.columnGap + item.getWidth() >= maxTextWidth) {
                    y += rowMaxHeight + this.rowGap;
                    x = 0;
                    rowMaxHeight = item.getHeight();
                    if (altFlow) x += this.columnGap;
                }
                else {
                    x += this.columnGap;
                }
            item.setPosition(x, y);
            x += item.getWidth();
            maxRightX = Math.max(maxRightX, x);
        }

        // maxRightX is the widest row and y + rowMaxHeight is the bottom of the last row; together
        // they give alignBox the content size.
        alignBox(maxRightX, y + rowMaxHeight);
    }

    private void layoutGrid(int availWidth)
    {
        boolean altFlow = Layer.altFlow;
        int maxTextWidth = 0;
        for (int i = 0; (altFlow && i == 0) || i < this.items.size(); i++)
            maxTextWidth = Math.max(maxTextWidth, ((LegendItem)this.items.elementAt(i)).getWidth());

        // Without a fixed count, the legend uses as many columns as fit: inner width 380 plus gap
        // 30, divided by widest entry 70 plus gap 30, gives 410 / 100, which integer division
        // makes 4; the minimum is 1.
        int nCols = (this.columns > 0) && (this.columns != -2) ? this.columns : Math.max(1, (int)Math.floor((resolveWidth(availWidth) - this.marginLeft - this.marginRight + this.columnGap) / (maxTextWidth + this.columnGap)));

        // Column width is the widest entry, unless a box width is set; then the inner width minus
        // the gaps is split evenly, with a minimum of 1.
        double colWidth = this.width <= 0 ? maxTextWidth : Math.max(1.0D, (double)(this.width - this.marginLeft - this.marginRight - (nCols - 1) * this.columnGap) / nCols);

        int y = 0;
        int rowMaxHeight = 0;
        for (int i = 0; (altFlow && i == 0) || i < this.items.size(); i++) {
            // rowIndex holds the column position within the row: with 3 columns, entries 0 to 2
            // share the first row and entry 3 starts the second.
            int rowIndex = i % nCols;
            if ((rowIndex == 0) && (i != 0)) {
                y += rowMaxHeight + this.rowGap;
                rowMaxHeight = 0;
            }
            LegendItem item = (LegendItem)this.items.elementAt(i);
            rowMaxHeight = Math.max(rowMaxHeight, item.getHeight());
            item.setPosition((int)Math.round(rowIndex * (colWidth + this.columnGap)), y);
        }

        // Content width counts only the columns in use: 2 entries in a 4-column grid with colWidth
        // 100 and gap 20 give 2 * 120 - 20 = 220.
        alignBox((int)Math.round(Math.min(this.items.size(), nCols) * (colWidth + this.columnGap) - this.columnGap), y + rowMaxHeight);
    }

    /**
     * Fills the box width and height from the content when they are unset, moves posX/posY so the
     * box sits on its anchor by alignment code, then shifts every entry by any spare space a fixed
     * size leaves.
     */
    private void alignBox(int contentWidth, int contentHeight)
    {
        boolean altFlow = Layer.altFlow;
        int offsetX = 0;
        // For an unset width, codes 3, 6 and 9 put the right edge at posX. Codes 2, 5 and 8 center
        // the box: content 100 with left margin 10 moves posX left by 60.
        if (this.width <= 0) {
            this.width = (contentWidth + this.marginLeft + this.marginRight);
            switch (this.alignment) {
            case 3:
            case 6:
            case 9:
                this.posX -= this.width - 1;
                if (!altFlow) break;
                this.posX -= contentWidth / 2 + this.marginLeft; break;
            case 2:
            case 5:
            case 8:
                this.posX -= contentWidth / 2 + this.marginLeft;
            }
            if (altFlow) {
                this.posX -= DrawArea.getAlignOffsetX(this.width, this.alignment);
                offsetX = DrawArea.getAlignOffsetX(this.width - contentWidth - this.marginLeft - this.marginRight, this.alignment);
            }
        } else {
            // With a set width, the DrawArea helpers give both the box shift and the offset of the
            // content inside the spare width.
            this.posX -= DrawArea.getAlignOffsetX(this.width, this.alignment);
            offsetX = DrawArea.getAlignOffsetX(this.width - contentWidth - this.marginLeft - this.marginRight, this.alignment);
        }

        int offsetY = 0;
        // Vertically, codes 1, 2 and 3 put the bottom edge at posY, codes 4, 5 and 6 center the
        // box on it, and the other codes keep posY as the top.
        if (this.height <= 0) {
            this.height = (contentHeight + this.marginTop + this.marginBottom);
            switch (this.alignment) {
            case 1:
            case 2:
            case 3:
                this.posY -= this.height - 1;
                if (!altFlow) break;
                this.posY -= contentHeight / 2 + this.marginTop; break;
            case 4:
            case 5:
            case 6:
                this.posY -= contentHeight / 2 + this.marginTop;
            }
            if (altFlow) {
                this.posY -= DrawArea.getAlignOffsetY(this.height, this.alignment);
                offsetY = DrawArea.getAlignOffsetY(this.height - contentHeight - this.marginTop - this.marginBottom, this.alignment);
            }
        } else {
            this.posY -= DrawArea.getAlignOffsetY(this.height, this.alignment);
            offsetY = DrawArea.getAlignOffsetY(this.height - contentHeight - this.marginTop - this.marginBottom, this.alignment);
        }

        // Entries were placed from the content origin; these offsets move them within a box larger
        // than its content.
        for (int i = 0; (altFlow && i == 0) || i < this.items.size(); i++)
            ((LegendItem)this.items.elementAt(i)).offsetPosition(offsetX, offsetY);
    }
}
