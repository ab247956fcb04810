package com.emc.navisphere.gui.common.utilities.JNfxTable;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

import javax.swing.JTable;

/**
 * Repaints one table cell as an image shown in it loads or animates, so each new frame becomes
 * visible.
 */
public class JNfxCellImageObserver implements ImageObserver {
    
    private JTable _table = null;
    private int _row = 0;
    private int _col = 0;
    
    /* Need the table, row, and col in order to update the correct cells */
    JNfxCellImageObserver(JTable table, int row, int col) {
        _table = table;
        _row = row;
        _col = col;
    }//end constructor

    /* Override ImageObserver.imageUpdate() */
    public boolean imageUpdate(Image img, int infoflags, int x, int y, int width,
                 int height) {
        /* If we have received a new frame or the complete image then redraw the cell so we see the updates */
        if (((infoflags & (ImageObserver.FRAMEBITS|ImageObserver.ALLBITS)) != 0)) {
	    // false leaves out the intercell spacing, so only the cell's own area is repainted.
	    Rectangle rect = _table.getCellRect(_row, _col, false);
	    _table.repaint(rect);
        }
        
        /* Return false once the image is complete or aborted so no further updates are requested */
        return !((infoflags & (ImageObserver.ALLBITS|ImageObserver.ABORT)) != 0);

    }//imageUpdate
}//class JNfxCellImageObserver
