/*
 * Supplies a JFrame that is also an IFxViewContainer and gives it a window icon as it is built.
 * Each constructor runs the JFrame constructor first, then either sets the given image or falls
 * back to the application icon obtained from the "VersionService" service.
 */
package com.emc.guitoolkit.component;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.services.versionservice.IFxVersionService;

import java.awt.GraphicsConfiguration;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class FxFrame extends JFrame implements IFxViewContainer{
    /**
     * Creates a new FxFrame object.
     */
    public FxFrame() {
        super();
        setDefaultIconImage();
    }

    public FxFrame(final String title,final Image argIcon)
            {
            super(title);
            // A null image does not clear the icon; it falls back to the application icon instead.
            if (argIcon != null) {
                setIconImage(argIcon);
            } else {
                setDefaultIconImage();
            }
        }

    public FxFrame(final GraphicsConfiguration argGc) {
        super(argGc);
        setDefaultIconImage();
    }

    public FxFrame(final String argTitle, final GraphicsConfiguration argGc) {
        super(argTitle, argGc);
        setDefaultIconImage();
    }

    /**
     * Sets the application icon as the default frame icon.
     */
    protected void setDefaultIconImage() {
        // If the service is absent or has no icon, the frame keeps its current icon and no error
        // is raised. Every constructor calls this, so a subclass override runs before that
        // subclass's own fields are initialised.
        IFxVersionService iVersion=(IFxVersionService)FxServiceFactory.getService("VersionService");
        if (iVersion != null) {
            ImageIcon iIcon=iVersion.getApplicationVersion().getApplicationIcon();
            if (iIcon != null) {
                setIconImage(iIcon.getImage());
            }
        }
    }
}
