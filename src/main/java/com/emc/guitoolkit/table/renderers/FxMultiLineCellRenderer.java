/*
 * Shows a cell value as styled text in a JTextPane whose paragraph alignment is fixed at
 * construction. Each render sets font and colours from the table, replaces the content with the
 * value and then calls the superclass sizing step.
 */
package com.emc.guitoolkit.table.renderers;

import java.awt.Component;
import java.awt.ComponentOrientation;

import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * FxMultiLineCellRenderer.
 */
@SuppressWarnings("serial")
public class FxMultiLineCellRenderer extends
	FxAbstractMultiLineCellRenderer<JTextPane> implements TableCellRenderer {

	/**
	 * Uses default alignment LEFT.
	 * 
	 * @see FxMultiLineCellRenderer#FxMultiLineCellRenderer(int)
	 */
	public FxMultiLineCellRenderer() {
		this(StyleConstants.ALIGN_LEFT);
	}

	/**
	 * Constructs with given alignment.
	 * 
	 * @param alignment the alignment to be used.
	 */
	public FxMultiLineCellRenderer(int alignment) {
		// Passing true replaces all paragraph attributes, so the chosen alignment applies to the
		// whole document.
		super(new JTextPane());
		SimpleAttributeSet defaultAttributeSet = new SimpleAttributeSet();
		StyleConstants.setAlignment(defaultAttributeSet, alignment);
		JTextPane textPane = getComponent();
		textPane.setParagraphAttributes(defaultAttributeSet, true);
	}

	/**
	 * Constructs with given orientation.
	 * 
	 * @param orientation the orientation to be used.
	 */
	public FxMultiLineCellRenderer(ComponentOrientation orientation) {
		super(new JTextPane());
		SimpleAttributeSet defaultAttributeSet = new SimpleAttributeSet();
		// Only RIGHT_TO_LEFT gives right alignment; any other orientation gives left.
		if (orientation == ComponentOrientation.RIGHT_TO_LEFT) {
			StyleConstants.setAlignment(defaultAttributeSet, StyleConstants.ALIGN_RIGHT);
		}
		else {
			StyleConstants.setAlignment(defaultAttributeSet, StyleConstants.ALIGN_LEFT);
		}
		JTextPane textPane = getComponent();
		textPane.setParagraphAttributes(defaultAttributeSet, true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex,
		int vColIndex) {
		super.configureComponent(table, value, isSelected, hasFocus, rowIndex, vColIndex);
		JTextPane textPane = getComponent();
		// Input attributes apply to text inserted afterwards, so they are set before the content
		// is replaced below.
		MutableAttributeSet attribute = textPane.getInputAttributes();
		textPane.setBorder(table.getBorder());
		StyleConstants.setFontFamily(attribute, table.getFont().getFamily());
		StyleConstants.setFontSize(attribute, table.getFont().getSize());
		if (isSelected) {
			StyleConstants.setBackground(attribute, table.getSelectionBackground());
			StyleConstants.setForeground(attribute, table.getSelectionForeground());
		}
		else {
			StyleConstants.setBackground(attribute, table.getBackground());
			StyleConstants.setForeground(attribute, table.getForeground());
		}
		
		// A Component value is embedded after the text is cleared. A null value shows as empty
		// text.
		if (value instanceof Component) {
			textPane.setText("");
			textPane.insertComponent((Component) value);
		}
		else { textPane.setText(value == null ? "" : value.toString()); }
		// Sizing runs after the content is in place.
		super.configureSize(table, value, isSelected, hasFocus, rowIndex, vColIndex);
		return textPane;
	}

}
