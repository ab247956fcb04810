/*
 * Widens a panel with a titled border so the whole title fits, keeping 10 pixels spare; the height
 * is left unchanged.
 */
package com.emc.navisphere.gui.plugins.utilities;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class TitledBorderUtility {

    /**
     * A border that is not a TitledBorder makes the cast throw, which is swallowed, leaving the
     * panel unchanged. Example: preferred width 80 and title width 120 give width 130.
     */
    public static void setTitledPanelPreferredSize(JPanel titledPanel){

        Dimension prefSize = null;

        try {
            TitledBorder titledBorder = (TitledBorder)titledPanel.getBorder();
            
            if (titledBorder != null)
            {
            	prefSize = titledPanel.getPreferredSize();
            	Dimension titleSize = titledBorder.getMinimumSize(titledPanel);
            	if (prefSize.getWidth() < titleSize.getWidth()+10)
            		prefSize.width = (int)titleSize.getWidth() + 10;

            	titledPanel.setPreferredSize(prefSize);
            }
        } catch (Exception ex) {
        }
    }

}
