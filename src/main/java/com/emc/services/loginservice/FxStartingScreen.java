/*
 * Shows a 200 by 200 pixel borderless loading window with an icon above a localized text line,
 * placed over the application's Swing container when one exists. FxLoginService creates it in
 * showStartingScreen and hides and disposes it in stopStartingScreen.
 */
package com.emc.services.loginservice;

import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

final public class FxStartingScreen extends JWindow
{
    private FxLabel _iconLabel = null;
    private FxLabel _loadingTextLabel = null;
    private FxPanel _panel = null;
    private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.services.loginservice.resources.loginService");
    private ImageIcon _iconLoading = null;
    
    public FxStartingScreen()
    {
        super();

        // The size is fixed rather than packed, so content larger than 200 by 200 pixels is
        // clipped.
        setSize(200, 200);

        _iconLoading = _bundle.getIconFromKey("STARTING_SCREEN_ICON");
        _iconLoading.setImageObserver(_iconLabel);

        _iconLabel = new FxLabel(_iconLoading);

        _loadingTextLabel = new FxLabel
            (_bundle.getFormattedString("STARTING_SCREEN_TEXT", null), SwingConstants.CENTER);

        // Zero gaps let the icon fill the centre while the text sits directly beneath it.
        _panel = new FxPanel(new BorderLayout(0,0));
        _panel.add(_iconLabel , BorderLayout.CENTER);
        _panel.add(_loadingTextLabel , BorderLayout.SOUTH);
        _panel.setOpaque(true);
        _panel.setBorder(BorderFactory.createLineBorder(Color.gray));
        setVisible(true);
        this.getContentPane().add(_panel);
        // This runs after setSize, so the 200 by 200 pixel window is what gets centred.
        centerWindow();
    }

    /**
     *  Center the dialog.
     */
    private void centerWindow()
    {
        IFxApplicationRoot root = FxServiceFactory.getInstance()
                .getApplicationRoot();
        // Only a Swing root exposes a container; otherwise, or when the container is null, the
        // window keeps its default position.
        if (root instanceof IFxSwingRoot)
        {
            IFxSwingRoot swingRoot = (IFxSwingRoot) root;
            Container parentContainer = swingRoot.getContainer();
            if (parentContainer != null)
            {
                setLocationRelativeTo(parentContainer);
            }
        }
    }


}
