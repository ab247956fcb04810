/*
 * Builds a modal JDialog owned by the given frame, with the panel filling its center. _showDialog
 * packs the dialog, centers it over the application frame or applet with the right and bottom
 * edges clamped to the screen, and attaches an adapter that forwards window open and closing to
 * the panel.
 */
package com.emc.navisphere.gui.common.base;

import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JFrame;

class JNfxJDialog extends JDialog
{

    protected JNfxJDialogWindowAdapter _dialogListener = null;

    JNfxPanel contentPanel = null;

    public JNfxJDialog(JFrame frame, JNfxPanel panel)
    {
        // true makes the dialog modal, so setVisible(true) in _showDialog blocks until the dialog
        // is hidden.
        super(frame, true);
        this.contentPanel = panel;
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(panel, BorderLayout.CENTER);
    }

    /**
     * For example, a 400x300 dialog over an 800x600 app at (100,100) lands at (300,250); its
     * bottom and right edges are clamped to the screen, but its top and left are not. Each call
     * adds another window adapter.
     */
    private final void positionDialog() {
        // get the main application frame ( however we are running )
        Container container = null;
        if (JNfxRunEnvironment.isStandAlone()) {
            container = JNfxRunEnvironment.getFrame();
        } else {
            container = JNfxRunEnvironment.getApplet();
        }

        // get location
        Point location         = container.getLocationOnScreen();
        Dimension  desktopSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension  appSize     = container.getSize();
        Dimension  dlgSize     = getSize();

        // adjust location
        location.translate((appSize.width  - dlgSize.width) / 2,
                           (appSize.height - dlgSize.height) / 2);

        // get parent's location
        int x = (int) location.x;
        int y = (int) location.y;

        // adjust for the actual width available of the system
        if ( (x + this.getWidth()) > desktopSize.getWidth() ) {
            x = desktopSize.width - this.getWidth();
        }
        if ( (y + this.getHeight()) > desktopSize.getHeight() ) {
            y = desktopSize.height - this.getHeight();
        }

        // set new margin
        location.setLocation(x, y);

        // set location to the dialog object
        setLocation(location);

        // initialize window listener
        this._dialogListener = new JNfxJDialogWindowAdapter(this);
        addWindowListener(_dialogListener);
    }

    /**
     * The dialog is packed before positioning so getSize returns its real size.
     */
    public final void _showDialog() {

        pack();
        positionDialog();
        setResizable(true);
        setVisible(true);
    }

}
