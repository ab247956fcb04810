package com.emc.navisphere.gui.common.utilities.JNfxTable;

/** This class wraps a multi-line string together with a width, so that the
  * text can be wrapped in the column.
*/
public class JNfxMultiLine {
	/**
	 * Also returned by toString, so sorting and default rendering use the text.
	 */
	private String _text = null;
	private int _width = 0;
	
	public JNfxMultiLine(String text, int width) {
		_text = text;
		_width = width;
	}
	
	public String getText() {
		return _text;
	}
	
	public String toString() {
		return _text;
	}
	
	public int getWidth() {
		return _width;
	}
}
