package com.emc.guitoolkit.table.renderers;

import com.jidesoft.grid.ContextSensitiveCellRenderer;

/**
 * Use a renderer that extends the Jide cell renderer to provide a mechanism to align
 * table cell entries.
 * Use of this renderer assumes that all cells have consistent text alignment requirements.
 */
public class FxAlignmentCellRenderer extends ContextSensitiveCellRenderer {
    /**
     * As requested cell with left or right alignment.
     */
    private int _alignment = LEFT;

    /**
     * Set the cell alignment for all cells to the specified alignment.
     * 
     * @param i_alignment  Sets the supplied alignment.
     */
    public FxAlignmentCellRenderer(int i_alignment) {
        _alignment = i_alignment;

        setHorizontalAlignment(_alignment);
    }

    /**
     * Set the cell alignment for all cells based upon the supplied class.
     * 
     * @param i_class  Uses objects of this type to determine the correct justification.
     */
    public FxAlignmentCellRenderer(Class<?> i_class) {
        // _alignment still holds its LEFT initializer here, so this constructor always left-aligns
        // whatever class is passed.
        super(i_class);

        // Apply the default alignment.
        setHorizontalAlignment(_alignment);
    }
}
