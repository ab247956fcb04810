package com.emc.guitoolkit.buttonscrollpane;

import java.awt.Component;

import javax.swing.SwingConstants;

/**
 * Scrolling pane with FxSectionButton as scroller buttons.
 *
 */

public class FxSectionScrollPane extends FxButtonScrollPane implements SwingConstants {


	/**
	 * A compile-time constant, so the overridden getUIClassID already returns it when the super
	 * constructor calls updateUI.
	 */
	protected static final String uiClassID = "SectionScrollPaneUI";

	/**
	 * Creates a button scrolling panel.
	 * The panel will hold the buttons that will initiate the scrolling and also the component
	 * that is scrolled. (For internal use only !)
    * 
    * @param comp The component that will be scrolled.
    */
    public FxSectionScrollPane (Component comp) {
        super(comp);
   	}
    

    /**
     * @see javax.swing.JComponent#getUIClassID()
     */
    @Override
    public String getUIClassID() {
	return uiClassID;
    }
    


	

	

	

}
