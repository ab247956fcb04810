/*
 * Holds a grid of text cells as a chart element, measures it and draws it. Cells sit in a
 * row-major array, and a cell spanning several slots is the same object in each of them. Calling
 * layout() only marks sizes stale. The next width or height query measures single-slot cells
 * first, then widens unstyled columns and rows so spanning cells fit, and computes heights at the
 * widths already found. Row and column styles are made on request, and the hint pair with
 * pickStyle chooses among them and the default style. draw aligns the whole table and walks the
 * grid, optionally mirrored horizontally or vertically.
 */
package RalriTia;

public class CDMLTable extends ChartElement {
    private DrawArea drawArea;
    private int paddingX;
    private int paddingY;
    private int align;
    private int offsetX;
    private int offsetY;
    private boolean rightToLeft;
    private boolean bottomUp;
    private int rowCount;
    private int colCount;
    /**
     * colCount × rowCount slots; null means empty, and a spanning cell is the identical object in
     * each slot it covers, which is how every other method detects spans.
     */
    private TableCell[] cells;
    /**
     * One shared box, moved to each empty slot in turn so that empty slots are drawn too.
     */
    private TableCell mergedCell;
    /**
     * Decremented before each row or column style is created, so successive styles get -1, -2, and
     * so on as their last constructor argument.
     */
    private int styleCounter;
    private TableCell defaultStyle;
    private TableCell[] colStyles;
    private TableCell[] rowStyles;
    /**
     * Set by layout(); getColWidth and getRowHeight recompute all sizes only while it is set.
     */
    private boolean layoutDirty;
    private int[] colWidths;
    private int[] rowHeights;
    /**
     * Position consulted by pickStyle; a hint of -1 takes that axis out of the lookup.
     */
    private int hintCol;
    private int hintRow;

    /**
     * No bounds check, so callers validate first: a col equal to colCount would address the first
     * slot of the next row.
     */
    private TableCell cellAt(int col, int row) {
        return cells[row * this.colCount + col];
    }

    private void storeCell(int col, int row, TableCell cell) {
        cells[row * this.colCount + col] = cell;
    }

    void setOffset(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    /**
     * Spans are clamped to at least 1 and to the columns or rows left, so col 3 with colSpan 5 in
     * a 5-column table gives width 2. A cell already anchored here is reused and only its text
     * changes. An out-of-range position returns null.
     */
    public TextBox setCell(int col, int row, int colSpan, int rowSpan, String text) {
        if (StringUtil.inRange(this.colCount, col) && StringUtil.inRange(this.rowCount, row)) {
            int spanW = StringUtil.clamp(1, colSpan, this.colCount - col);
            int spanH = StringUtil.clamp(1, rowSpan, this.rowCount - row);
            TableCell cell = this.anchorCellAt(col, row);
            if (cell == null) {
                cell = new TableCell(this, this.drawArea, this, col, row, 0);
            }
            cell.setText(text);
            // Release every cell currently covering the new span
            for (int i = 0; i < spanW; ++i) {
                for (int j = 0; j < spanH; ++j) {
                    this.unlinkCell(col + i, row + j);
                }
            }
            for (int i = 0; i < spanW; ++i) {
                for (int k = 0; k < spanH; ++k) {
                    this.storeCell(col + i, row + k, cell);
                }
            }
            return cell;
        }
        return null;
    }

    // Clears the whole rectangular area occupied by the cell found at the given position.
    private void unlinkCell(int col, int row) {
        if (StringUtil.inRange(this.colCount, col) && StringUtil.inRange(this.rowCount, row)) {
            TableCell cell = this.cellAt(col, row);
            if (cell == null) {
                return;
            }
            // Walking left and then up finds the cell's top-left slot; this relies on its slots
            // forming a rectangle, as setCell stores them.
            while (col > 0 && cell == this.cellAt(col - 1, row)) {
                --col;
            }
            while (row > 0 && cell == this.cellAt(col, row - 1)) {
                --row;
            }
            // i and j end one past the cell's last column and row, so the loops below clear
            // exactly its area.
            int i = col + 1;
            while (i < this.colCount && cell == this.cellAt(i, row)) {
                ++i;
            }
            int j = row + 1;
            while (j < this.rowCount && cell == this.cellAt(col, j)) {
                ++j;
            }
            for (int cx1 = col; cx1 < i; ++cx1) {
                for (int cy = row; cy < j; ++cy) {
                    this.storeCell(cx1, cy, null);
                }
            }
        }
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public int getColCount() {
        return this.colCount;
    }

    /**
     * Styles are cached per row, and the array is sized to rowCount when first allocated; the
     * style gets column -1 and no draw area.
     */
    public TextBox getRowStyle(int row) {
        if (!StringUtil.inRange(this.rowCount, row)) {
            return null;
        }
        if (this.rowStyles == null) {
            this.rowStyles = new TableCell[this.rowCount];
        }
        if (this.rowStyles[row] == null) {
            this.rowStyles[row] = new TableCell(this, null, this, -1, row, --this.styleCounter);
        }
        return this.rowStyles[row];
    }

    public TextBox getColStyle(int col) {
        if (!StringUtil.inRange(this.colCount, col)) {
            return null;
        }
        if (this.colStyles == null) {
            this.colStyles = new TableCell[this.colCount];
        }
        if (this.colStyles[col] == null) {
            this.colStyles[col] = new TableCell(this, null, this, col, -1, --this.styleCounter);
        }
        return this.colStyles[col];
    }

    /**
     * For a slot inside a span this returns the spanning cell even though it isn't anchored here;
     * an empty slot is first filled with a new 1×1 cell with null text.
     */
    public TextBox getCell(int col, int row) {
        if (!StringUtil.inRange(this.colCount, col) || !StringUtil.inRange(this.rowCount, row)) {
            return null;
        }
        TableCell ret = this.cellAt(col, row);
        if (ret == null) {
            this.setCell(col, row, 1, 1, null);
            ret = this.cellAt(col, row);
        }
        return ret;
    }

    private void setHint(int col, int row) {
        this.hintCol = col;
        this.hintRow = row;
    }

    /**
     * When both a column and a row style exist, the one with the smaller span field wins and only
     * its own hint is cleared, so the next call returns the other and the call after that returns
     * defaultStyle. With one style, both hints are cleared at once.
     */
    private TextStyle pickStyle() {
        TableCell colS = this.colStyles != null && StringUtil.inRange(this.colStyles.length, this.hintCol) ? this.colStyles[this.hintCol] : null;
        TableCell rowS = this.rowStyles != null && StringUtil.inRange(this.rowStyles.length, this.hintRow) ? this.rowStyles[this.hintRow] : null;
        if (colS != null && rowS != null) {
            if (colS.span < rowS.span) {
                this.hintCol = -1;
                return colS;
            }
            this.hintRow = -1;
            return rowS;
        }
        this.hintRow = -1;
        this.hintCol = -1;
        return colS != null ? colS : (rowS != null ? rowS : this.defaultStyle);
    }

    // Returns the cell only if its top-left corner is at the given position.
    private TableCell anchorCellAt(int col, int row) {
        TableCell ret = this.cellAt(col, row);
        if (ret != null && col == ret.row && row == ret.col) {
            return ret;
        }
        return null;
    }

    /**
     * No measuring happens here; it is deferred to the next width or height query.
     */
    public void layout() {
        this.layoutDirty = true;
    }

    /**
     * Returns -1 when the column has no style. Hints are reset first, so no position left from an
     * earlier lookup is in effect while the style is asked for its width. col isn't
     * bounds-checked.
     */
    private int colStyleWidth(int col) {
        if (this.colStyles != null && this.colStyles[col] != null) {
            this.setHint(-1, -1);
            return this.colStyles[col].getConfiguredWidth();
        }
        return -1;
    }

    private int rowStyleHeight(int row) {
        if (this.rowStyles != null && this.rowStyles[row] != null) {
            this.setHint(-1, -1);
            return this.rowStyles[row].getConfiguredHeight();
        }
        return -1;
    }

    /**
     * Out-of-range columns give 0; otherwise stale sizes are recomputed before reading.
     */
    public int getColWidth(int col) {
        if (!StringUtil.inRange(this.colCount, col)) {
            return 0;
        }
        if (this.layoutDirty) {
            this.updateSizes();
        }
        return this.colWidths[col];
    }

    public int getRowHeight(int row) {
        if (!StringUtil.inRange(this.rowCount, row)) {
            return 0;
        }
        if (this.layoutDirty) {
            this.updateSizes();
        }
        return this.rowHeights[row];
    }

    /**
     * The first call after layout() triggers the recompute through getColWidth.
     */
    public int getWidth() {
        int ret = 0;
        for (int i = 0; i < this.colCount; ++i) {
            ret += this.getColWidth(i);
        }
        return ret;
    }

    public int getHeight() {
        int ret = 0;
        for (int i = 0; i < this.rowCount; ++i) {
            ret += this.getRowHeight(i);
        }
        return ret;
    }

    /**
     * Widths must come before heights, because row heights are measured at the computed column
     * widths.
     */
    private void updateSizes() {
        for (int i = 0; i < this.rowCount; ++i) {
            for (int j = 0; j < this.colCount; ++j) {
                TableCell cell = this.anchorCellAt(j, i);
                if (cell == null) continue;
                cell.invalidate();
            }
        }
        this.computeColWidths();
        this.computeRowHeights();
        this.layoutDirty = false;
    }

    private void computeColWidths() {
        // The array is reused while its length still matches colCount.
        if (this.colWidths == null || this.colWidths.length != this.colCount) {
            this.colWidths = new int[this.colCount];
        }
        boolean hasSpanCell = false;
        // First pass: widths from cells that occupy a single column
        for (int i = 0; i < this.colCount; ++i) {
            // A column style with a positive width fixes the width; only unstyled columns, where
            // minWidth starts at -1, are measured, and the result is clamped to 0.
            int minWidth = this.colStyleWidth(i);
            boolean noStyle = minWidth <= 0;
            for (int j = 0; j < this.rowCount; ++j) {
                TableCell cell = this.anchorCellAt(i, j);
                if (cell == null) continue;
                // A cell continuing into the next column is left to the second pass.
                if (i < this.colCount - 1 && cell == this.cellAt(i + 1, j)) {
                    hasSpanCell = true;
                    continue;
                }
                if (noStyle) {
                    cell.setWidth(0);
                    minWidth = Math.max(minWidth, cell.getWidth());
                }
            }
            this.colWidths[i] = Math.max(0, minWidth);
        }
        // Without spanning cells the first-pass widths are final.
        if (!hasSpanCell) {
            return;
        }
        // Second pass: widen unstyled columns so that cells spanning several columns fit
        int[] spanW = new int[this.colCount];
        // Growth goes into a copy while the sums read first-pass widths, so each spanning cell is
        // judged against the same base and overlapping demands combine by maximum.
        System.arraycopy(this.colWidths, 0, spanW, 0, this.colCount);
        for (int i = 0; i < this.colCount - 1; ++i) {
            for (int j = 0; j < this.rowCount; ++j) {
                TableCell cell = this.anchorCellAt(i, j);
                if (cell == null || cell != this.cellAt(i + 1, j)) continue;
                // k2 ends one past the last column the cell covers in this row.
                int k2 = i + 2;
                while (k2 < this.colCount && cell == this.cellAt(k2, j)) {
                    ++k2;
                }
                int sumWidth = 0;
                int styledWidth = 0;
                int autoCount = 0;
                for (int k = i; k < k2; ++k) {
                    sumWidth += this.colWidths[k];
                    int sw = this.colStyleWidth(k);
                    if (sw > 0) {
                        styledWidth += sw;
                    } else {
                        ++autoCount;
                    }
                }
                // A span made only of styled columns cannot grow.
                if (autoCount == 0) continue;
                cell.setWidth(0);
                int cellWidth = cell.getWidth();
                if (sumWidth >= cellWidth) continue;
                // Equal sums mean every unstyled column is 0 wide, so the shortfall is split
                // evenly, rounded up: a styled 40 plus two unstyled columns under a 70-wide cell
                // gives (70 - 40 + 1) / 2 = 15 each.
                if (styledWidth == sumWidth) {
                    int w = (cellWidth - sumWidth + autoCount - 1) / autoCount;
                    for (int k = i; k < k2; ++k) {
                        if (this.colStyleWidth(k) <= 0) {
                            spanW[k] = Math.max(spanW[k], w);
                        }
                    }
                    continue;
                }
                // Otherwise unstyled columns scale by one factor to fill what the styled ones
                // leave: unstyled 20 and styled 40 under a 100-wide cell give (100 - 40) / 20 = 3,
                // so the first becomes 60. The divisor is the unstyled total, which is positive
                // once the equal case is handled.
                double mult = ((double)cellWidth - (double)styledWidth) / (double)(sumWidth - styledWidth);
                for (int k = i; k < k2; ++k) {
                    if (this.colStyleWidth(k) <= 0) {
                        spanW[k] = Math.max(spanW[k], (int)Math.ceil((double)this.colWidths[k] * mult));
                    }
                }
            }
        }
        this.colWidths = spanW;
    }

    private void computeRowHeights() {
        if (this.rowHeights == null || this.rowHeights.length != this.rowCount) {
            this.rowHeights = new int[this.rowCount];
        }
        boolean hasSpanCell = false;
        // First pass: heights from cells that occupy a single row
        for (int i = 0; i < this.rowCount; ++i) {
            int minHeight = this.rowStyleHeight(i);
            boolean noStyle = minHeight <= 0;
            for (int j = 0; j < this.colCount; ++j) {
                TableCell cell = this.anchorCellAt(j, i);
                if (cell == null) continue;
                if (i < this.rowCount - 1 && cell == this.cellAt(j, i + 1)) {
                    hasSpanCell = true;
                    continue;
                }
                if (noStyle) {
                    int k3 = j + 1;
                    while (k3 < this.colCount && cell == this.cellAt(k3, i)) {
                        ++k3;
                    }
                    int cw = 0;
                    for (int k = j; k < k3; ++k) {
                        cw += this.colWidths[k];
                    }
                    // Cells over zero-width columns are not measured, as drawCells skips them too.
                    if (cw > 0) {
                        cell.setWidth(cw + 1);
                        cell.setHeight(0);
                        minHeight = Math.max(minHeight, cell.getHeight());
                    }
                }
            }
            this.rowHeights[i] = Math.max(0, minHeight);
        }
        if (!hasSpanCell) {
            return;
        }
        // Second pass: enlarge unstyled rows so that cells spanning several rows fit
        int[] spanH = new int[this.rowCount];
        System.arraycopy(this.rowHeights, 0, spanH, 0, this.rowCount);
        for (int i = 0; i < this.rowCount - 1; ++i) {
            for (int j = 0; j < this.colCount; ++j) {
                TableCell cell = this.anchorCellAt(j, i);
                if (cell == null || cell != this.cellAt(j, i + 1)) continue;
                int k2 = i + 2;
                while (k2 < this.rowCount && cell == this.cellAt(j, k2)) {
                    ++k2;
                }
                int sumHeight = 0;
                int styledHeight = 0;
                int autoCount = 0;
                for (int k = i; k < k2; ++k) {
                    sumHeight += this.rowHeights[k];
                    int sh = this.rowStyleHeight(k);
                    if (sh > 0) {
                        styledHeight += sh;
                    } else {
                        ++autoCount;
                    }
                }
                if (autoCount == 0) continue;
                // Height depends on width, so the spanned columns' widths are summed before
                // measuring.
                int k3 = j + 1;
                while (k3 < this.colCount && cell == this.cellAt(k3, i)) {
                    ++k3;
                }
                int cw = 0;
                for (int k = j; k < k3; ++k) {
                    cw += this.colWidths[k];
                }
                if (cw <= 0) continue;
                cell.setWidth(cw + 1);
                cell.setHeight(0);
                int cellHeight = cell.getHeight();
                if (sumHeight >= cellHeight) continue;
                // Same split as for columns: zero-height unstyled rows share the shortfall rounded
                // up, otherwise they scale by one factor.
                if (styledHeight == sumHeight) {
                    int h = (cellHeight - sumHeight + autoCount - 1) / autoCount;
                    for (int k = i; k < k2; ++k) {
                        if (this.rowStyleHeight(k) <= 0) {
                            spanH[k] = Math.max(spanH[k], h);
                        }
                    }
                    continue;
                }
                double mult = ((double)cellHeight - (double)styledHeight) / (double)(sumHeight - styledHeight);
                for (int k = i; k < k2; ++k) {
                    if (this.rowStyleHeight(k) <= 0) {
                        spanH[k] = Math.max(spanH[k], (int)Math.ceil((double)this.rowHeights[k] * mult));
                    }
                }
            }
        }
        this.rowHeights = spanH;
    }

    /**
     * The origin is padding plus offset plus an alignment shift derived from the total size and
     * align.
     */
    void draw(DrawArea d) {
        this.drawCells(d, this.paddingX + this.offsetX + DrawArea.alignX(this.getWidth(), this.align), this.paddingY + this.offsetY + DrawArea.alignY(this.getHeight(), this.align));
    }

    private void drawCells(DrawArea d, int xOffset, int yOffset) {
        int h = this.getHeight();
        int w = this.getWidth();
        // With bottomUp, cy starts at -h and y becomes -ch - cy, putting row 0 at the bottom;
        // rightToLeft does the same for x. With w = 100 and a first column of 30, cx = -100 and x
        // = xOffset - 30 + 100 = xOffset + 70, flush with the right edge.
        int cy = this.bottomUp ? -h : 0;
        for (int row = 0; row < this.rowCount; ++row) {
            int cx = this.rightToLeft ? -w : 0;
            if (row > 0) {
                // cy and cx advance before any continue, so a skipped slot still moves the
                // following ones.
                cy += this.getRowHeight(row - 1);
            }
            for (int col = 0; col < this.colCount; ++col) {
                if (col > 0) {
                    cx += this.getColWidth(col - 1);
                }
                TableCell cell = this.anchorCellAt(col, row);
                TableCell box = cell;
                if (box == null) {
                    // Covered by a spanning cell drawn from its own anchor
                    if (this.cellAt(col, row) != null) continue;
                    // The placeholder is created once and reused for every empty slot.
                    if (this.mergedCell == null) {
                        this.mergedCell = new TableCell(this, this.drawArea, this, -1, -1, 0);
                    }
                    this.mergedCell.setPosition(col, row);
                    box = this.mergedCell;
                }
                int cw = this.getColWidth(col);
                int ch = this.getRowHeight(row);
                // An anchored cell gets the summed size of every column and row it covers.
                if (cell != null) {
                    int k = col + 1;
                    while (k < this.colCount && cell == this.cellAt(k, row)) {
                        cw += this.getColWidth(k);
                        ++k;
                    }
                    k = row + 1;
                    while (k < this.rowCount && cell == this.cellAt(col, k)) {
                        ch += this.getRowHeight(k);
                        ++k;
                    }
                }
                // Slots of zero width or height are not drawn.
                if (cw > 0 && ch > 0) {
                    this.drawCell(d, box, xOffset + (this.rightToLeft ? -cw - cx : cx), yOffset + (this.bottomUp ? -ch - cy : cy), cw, ch);
                }
            }
        }
    }

    /**
     * The box is one unit wider and taller than its slot, so adjacent boxes overlap by one unit at
     * their common edge.
     */
    private void drawCell(DrawArea d, TextBox box, int cx, int cy, int cw, int ch) {
        box.setWidth(cw + 1);
        box.setHeight(ch + 1);
        box.setPos(cx, cy);
        box.draw(d);
    }

    /**
     * Static accessors let other code in the package set a table's hints and run pickStyle on it.
     */
    static void setHintOf(CDMLTable target, int col, int row) {
        target.setHint(col, row);
    }

    static TextStyle pickStyleOf(CDMLTable target) {
        return target.pickStyle();
    }
}
