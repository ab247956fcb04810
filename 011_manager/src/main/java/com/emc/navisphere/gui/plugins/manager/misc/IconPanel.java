package com.emc.navisphere.gui.plugins.manager.misc;

import java.awt.LayoutManager;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 
 * A JPanel that consists of an icon label and a text label, each with their own panel
 * and layout.  Icon labels can be set to visbile/invisible.
 *  
 * 
 * @see javax.swing.JPanel
 *
 */
public class IconPanel extends JPanel {

	/**
	 * Text panel and icon panel are kept apart, so the icon can be hidden without moving or
	 * removing the text.
	 */
	private JPanel _textPanel = null;
	private JPanel _iconPanel = null;
	
	/**
	 * Constructor
	 * @param overallLayout layout for this panel class
	 * @param panelLayout layout for the icon and text panels
	 * @param text text to place next to the icon
	 * @param icon  icon
	 */
	public IconPanel(LayoutManager overallLayout, LayoutManager panelLayout, String text, Icon icon) {
		this(overallLayout, panelLayout, text, icon, null);
	}
	
	/**
	 * Constructor
	 * @param overallLayout layout for this panel class
	 * @param panelLayout layout for the icon and text panels
	 * @param text text to place next to the icon
	 * @param icon  icon
	 * @param toolTip tool tip text for the icon label
	 */
	public IconPanel(LayoutManager overallLayout, LayoutManager panelLayout, String text, Icon icon, String toolTip) {
		super(overallLayout);
		
		_textPanel = new JPanel(panelLayout);
		JLabel temp = new JLabel(text);
		_textPanel.add(temp);
		// The text panel is added before the icon panel, so under overallLayout it comes first.
		add(_textPanel);
		
		_iconPanel = new JPanel(panelLayout);
		temp = new JLabel(icon);
		// The tooltip goes on the icon label only. The four-argument constructor passes null,
		// which leaves the icon without a tooltip.
		temp.setToolTipText(toolTip);
		_iconPanel.add(temp);
		add(_iconPanel);
	}
	
	/**
	 * Sets the icon label of the icon panel visible or invisible.
	 * 
	 * @param isVisible true to show the icon
	 */
	public void setIconVisible(boolean isVisible) {
		PanelHelper.setIconLabelVisible(_iconPanel, isVisible);	
	}
}
