/*
 * A button scroll pane for the FxSubsectionPanel that paints its background as a gradient between
 * two colours read from UIManager and registers its own UI class ID.
 */
package com.emc.guitoolkit.buttonscrollpane;

import com.emc.guitoolkit.utilities.FxSwingUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Scrolling pane for the FxSubsectionPanel.
 *
 */

public class FxSubSectionScrollPane extends FxButtonScrollPane implements SwingConstants {

	 private static final String uiClassID = "SubSectionScrollPaneUI";
	  
	  private Color _startColor;
	  private Color _endColor;

	
	public FxSubSectionScrollPane (Component comp) {
        super(comp);		
         _startColor = UIManager.getColor("subSection.color.default.startBackground");
         _endColor = UIManager.getColor("subSection.color.default.endBackground");

   	}
    

    /**
     * @see javax.swing.JComponent#getUIClassID()
     */
    @Override
    public String getUIClassID() {
	    return uiClassID;
    }

    /**
     * Fills the whole pane with the gradient between the colours stored in the constructor, in
     * place of the usual JComponent background painting.
     */
    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2D = (Graphics2D) g;
        FxSwingUtilities.fillGradient(g2D, new Rectangle(0, 0, this.getWidth(), this.getHeight()), _startColor, _endColor, true);
    }
    

}
