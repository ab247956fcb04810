package com.emc.navisphere.gui.common.utilities.JNfxTable;

import com.emc.guitoolkit.table.FxAlphanumComparator;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;

import javax.swing.Icon;
import javax.swing.JLabel;

/**-----------------------------------------------------------------------------
 *
 *
 * The  JNfxIconLabel is used along with the JNfxIconLabelRenderer
 * in order to render table cells as icon AND labels.
 *
 * --------------------------------------------------------------------------
 */


public class JNfxIconLabel implements Comparable {

    private String _text;
    private Icon _icon;
    /**
     * Horizontal alignment handed to the JLabel that draws this value.
     */
    private int _align = JLabel.LEFT;
    private Object _object = null;
    
    public JNfxIconLabel(String text, Icon icon) {
        _text = text;
        _icon = icon;
    }

    public Object getObject() {
	return _object;
    }
    
    public JNfxIconLabel(String text, Icon icon, Object obj) {
        _text = text;
        _icon = icon;
	_object = obj;
    }
    public void setAlign(int align) {
	this._align = align;
    }
    
    public String getText() {
        return _text;
    }
    
    public Icon getIcon() {
        return _icon;
    }
    
    public int getAlign() {
	return _align;
    }
    
    /**
     * Returns the text, so default renderers and text-based comparisons see the label text.
     */
    public String toString() {
        return _text;
    }

    /** Compares by the wrapped objects when both are comparable (and not disk devices),
      * otherwise by the label text.
    */
    public int compareTo(Object obj) {
		// Returns 0 for null or for a value of any other type, so such values sort as equal to
		// this label.
		int r = 0;
		
		if( obj == null) {
			return r;
		}
		if (obj instanceof JNfxIconLabel) {
		    JNfxIconLabel ilw = (JNfxIconLabel)obj;
	
		    /* ALWAYS use the object rather than the text if the object exists */
		    if (ilw._object != null && _object != null &&
			_object instanceof Comparable && ilw._object instanceof Comparable && 
			!(_object instanceof JEV_DiskDevice) ) {
		    
				// Uses the raw Comparable; wrapped objects of unrelated types can throw
				// ClassCastException here.
				r = ((Comparable)_object).compareTo(ilw._object);
		    } else {
				// Used when either object is missing, not Comparable, or this object is a
				// JEV_DiskDevice.
				r = new FxAlphanumComparator().compare(getText(), ilw.getText());
		    }
		}
		return r;
    }
}
