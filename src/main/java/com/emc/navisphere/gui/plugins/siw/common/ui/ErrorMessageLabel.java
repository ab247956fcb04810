/*
 * Static factories for message labels whose text is first formatted through
 * ResourceUtil.formatToHtmlString. One form is a single JLabel with a leading icon. The other puts
 * a ScaledIcon and a separate text label side by side in a HorizontalEvenGapContainer with a 1px
 * gap, both top-aligned so multi-line text starts level with the icon.
 */
package com.emc.navisphere.gui.plugins.siw.common.ui;

import com.emc.navisphere.gui.plugins.siw.common.ISiwConstants;
import com.emc.navisphere.gui.plugins.utilities.ResourceUtil;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class ErrorMessageLabel implements ISiwConstants {

    /**
     * Used when no scale is given: 0.8 of the icon's size.
     */
    private final static double DEFAULT_SCALE_FACTOR = 0.8;

    public static JComponent createErrorMessageLabel(String label, Icon icon) {
        JComponent comp;
        
        comp = new JLabel(ResourceUtil.formatToHtmlString(label), icon, SwingConstants.LEADING);
        ((JLabel)comp).setVerticalTextPosition(SwingConstants.TOP);
        
        return comp;
    }
    
    public static JComponent createErrorMessageLabel(String label) {
        // SMALL_ERROR_ICON comes from the implemented ISiwConstants interface.
        return createErrorMessageLabel(label, SMALL_ERROR_ICON);
    }
    
    public static JComponent createScaledIconMessageLabel(String label, Icon icon, double scaleFactor) {
        Box gap = new HorizontalEvenGapContainer(1);
        ScaledIcon scaledIcon = new ScaledIcon(icon, scaleFactor);
        JLabel textLabel = new JLabel(ResourceUtil.formatToHtmlString(label), null, SwingConstants.LEFT);
        // Make sure no border for the label
        textLabel.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
        scaledIcon.setAlignmentY(Component.TOP_ALIGNMENT);
        textLabel.setAlignmentY(Component.TOP_ALIGNMENT);
        gap.add(scaledIcon);
        gap.add(textLabel);        
        return gap;
    }
    
    public static JComponent createScaledIconMessageLabel(String label, Icon icon) {
        return createScaledIconMessageLabel(label, icon, DEFAULT_SCALE_FACTOR);
    }
}
