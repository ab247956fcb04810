/*
 * Shows one image from the provision summary resource bundle, filling the panel's center.
 * initialize must run before anything appears, and unInitialize removes all children so that
 * initialize can rebuild the panel.
 */
package com.emc.navisphere.sections.provision.Summary;

import com.emc.guitoolkit.component.FxImagePanel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.ImageIcon;

public class SummarySubsectionPanel extends FxPanel
{
    /**
     * Static, so it is loaded once for the class and shared by all instances.
     */
    protected static FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.summary");
    protected ImageIcon _iconImage;
    protected Image _img;
    FxImagePanel jPanel1;
    BorderLayout borderLayout = new BorderLayout();

    public SummarySubsectionPanel()
    {
    }

    public void unInitialize()
    {
        removeAll();
    }
    

    public void initialize()
    {
        setLayout(borderLayout);
        _iconImage = _bundle.getIconFromKey("STORAGE_SUMMARY_IMAGE");
        // Fails if the bundle has no icon for this key.
        _img = _iconImage.getImage();
        jPanel1 = new FxImagePanel(_img);
        add(jPanel1, BorderLayout.CENTER);
    }
}
