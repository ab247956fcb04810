package com.emc.navisphere.gui.common.utilities;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * This class helps to layout components in a grid pattern preserving the same
 * width and heigh of all the components and in addition it will also have the
 * an even padding between each components
 */
public class SpringLayoutGrid {

    /**
     * Lay out the components of the <code>parent</code> in a grid with <code>rows</code>
     * and <code>cols</code> number of rows and columns. It is assumed that the components
     * are added to the <code>parent</code> in a row first column first order as follows
     * <code> comp1 comp2 comp3</code>
     * <code> comp4 comp5 comp6</code>
     * The <code>parent</code>'s layout <b>must</b> be set to SpringLayout previously.
     * The <code>parent</code>'s South and East constraints could be obtained from its
     * layout manager.
     *
     * @param parent
     *            the Container whose components you want to lay out
     * @param rows
     *            the number of rows you want to lay the components
     * @param cols
     *            the number of columns you want to lay the components
     * @param initialX
     *            x location to start the grid from
     * @param initialY
     *            y location to start the grid from
     * @param xPad
     *            x padding between the cells
     * @param yPad
     *            y padding between the cells
     */
    public static void makeCompactGrid(Container parent, int rows, int cols,
            int initialX, int initialY, int xPad, int yPad) {

        SpringLayout layout;
        try {
            // Any other layout makes the cast throw. The message is printed and the components are
            // left unplaced.
            layout = (SpringLayout) parent.getLayout();
        } catch (ClassCastException exc) {
            System.err.println(
                    "The Layout of the parent should be set to SpringLayout");
            return;
        }

        // Align all cells in each column and make them the same width.
        Spring x = Spring.constant(initialX);
        Spring y = Spring.constant(initialY);

        int i, j;

        // Each column takes its widest cell's width, and x moves on by that width plus xPad. With
        // initialX 5, widths 40 and 60 and xPad 10, the columns start at 5 and 55, and x ends at
        // 125.
        for (i = 0; i < cols; i++) {

            Spring width = Spring.constant(0);
            // Widths are combined as springs, not fixed numbers, so the columns keep following
            // later changes in their cells' preferred sizes.
            for (j = 0; j < rows; j++) {
                width = Spring.max(width,
                        _getConstraintsOfCell(j, i, parent, cols).getWidth());
            }

            for (j = 0; j < rows; j++) {
                SpringLayout.Constraints constraints = _getConstraintsOfCell(j, i,
                        parent, cols);
                constraints.setX(x);
                constraints.setWidth(width);
            }

            x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
        }

        // Align all cells in each row and make them the same height.

        for (j = 0; j < rows; j++) {
            // Rows are handled the same way as columns: each row takes its tallest cell, and y
            // moves on by that height plus yPad.
            Spring height = Spring.constant(0);
            for (i = 0; i < cols; i++) {
                height = Spring.max(height,
                        _getConstraintsOfCell(j, i, parent, cols).getHeight());
            }

            for (i = 0; i < cols; i++) {
                SpringLayout.Constraints constraints = _getConstraintsOfCell(j, i,
                        parent, cols);
                constraints.setY(y);
                constraints.setHeight(height);
            }

            y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
        }

        // Set the parent's size.
        SpringLayout.Constraints pCons = layout.getConstraints(parent);
        // The totals include one trailing pad after the last row and the last column, which widens
        // the parent by xPad and yPad.
        pCons.setConstraint(SpringLayout.SOUTH, y);
        pCons.setConstraint(SpringLayout.EAST, x);
    }

    /* Used by makeCompactGrid. */
    private static SpringLayout.Constraints _getConstraintsOfCell(int row,
            int col, Container parent, int cols) {

        SpringLayout layout = (SpringLayout) parent.getLayout();
        // Cells are read row by row, so with 3 columns, row 1 column 2 is component 5. The parent
        // must hold at least rows*cols components, or getComponent throws.
        Component c = parent.getComponent(row * cols + col);
        return layout.getConstraints(c);
    }

}
