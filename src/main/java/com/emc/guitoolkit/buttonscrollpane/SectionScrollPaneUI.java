package com.emc.guitoolkit.buttonscrollpane;

import com.emc.guitoolkit.section.FxSectionButton;
import com.emc.guitoolkit.section.FxSectionPanel;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Represents the UI that define the functionality of the FxSectionScrollPane.
 *
 */
public class SectionScrollPaneUI extends ButtonScrollPaneUI {
	/**
	 * CreateUI
	 *
	 * @param component JComponent
	 * @return ComponentUI
	 */
	public static ComponentUI createUI(JComponent component) {
		ComponentUI componentUI = new SectionScrollPaneUI();
		return componentUI;
	}


	
	/**
	 * Set up the buttons that will control the view port position.
	 * They are FxSectionButtons.
	 */
	@Override
	protected void init(){
		// Both buttons keep the width set after initialize() but take the fixed section-button
		// height. The minimum size is set too, so layouts cannot shrink them.
		FxSectionButton ib = new FxSectionButton(">>");
		ib.setShowHandCursorOnMouseOver(false);
		ib.initialize();
		ib.setPreferredSize(new Dimension(ib.getPreferredSize().width, FxSectionButton.DEFUALT_BUTTON_HEIGHT));
		ib.setMinimumSize(new Dimension(ib.getPreferredSize().width, FxSectionButton.DEFUALT_BUTTON_HEIGHT));

		FxSectionButton db = new FxSectionButton("<<");
		db.setShowHandCursorOnMouseOver(false);
		db.initialize();
		db.setPreferredSize(new Dimension(db.getPreferredSize().width, FxSectionButton.DEFUALT_BUTTON_HEIGHT));
		db.setMinimumSize(new Dimension(db.getPreferredSize().width, FxSectionButton.DEFUALT_BUTTON_HEIGHT));

		
		setIncrButton(ib);
		setDecrButton(db);
	}

	/**
	 * Set the position of the selected button.
	 */
	@Override
	protected void setInitialViewPortPosition(){
		// Acts only when the scrolled component is an FxSectionPanel with a selected button. That
		// button's location becomes the view position, putting it at the viewport's left edge.
		if ((_pane.getComponent()  instanceof FxSectionPanel) &&
				(((FxSectionPanel) _pane.getComponent()).getButtonGroup().getSelectedButton() != null)) {
			Point p = ((FxSectionPanel) _pane.getComponent()).getButtonGroup().getSelectedButton().getLocation();
			_viewPort.setViewPosition(p);		
			_pane.validate();
		}
		 
	}
}
