/*
 * Wraps a JNfxPanel in either a JNfxInternalFrame placed on the run environment's desktop pane or
 * a top-level JFrame, chosen once in the constructor by frameType, where 1 means internal and any
 * other value means JFrame. create() must run before show(), repack() and the setters, since the
 * setters act only on containers that already exist and silently do nothing otherwise. On the
 * JFrame path a JNfxFrameWindowListener forwards window open and closing to the panel's openWindow
 * and closeWindow. dispose() undoes listener and help registration before disposing whatever
 * container was built.
 */
package com.emc.navisphere.gui.common.base;

import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.interfaces.INfxWindowManager;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.lang.reflect.Array;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;

/**
 * JNfxFrame.java
 * <P>
 * Wrapper class for internal frame and frame provided by JFC.
 */
public class JNfxFrame {

    // 1 = internal frame
    private int frameType = 1;

    /**
     * Derived from frameType in the constructor and never changed, so create() and show() always
     * take the same branch.
     */
    private boolean internal = true;

    /**
     * Assigned only by createInternalFrame; it stays null on the JFrame path, which getWindowFrame
     * relies on to choose between the two.
     */
    private JNfxInternalFrame internalFrame = null;

    private Container container = null;

    private JPanel panel = null;

    /**
     * Assigned only by createFrame, so it stays null on the internal-frame path.
     */
    private JFrame  jFrame = null;

    /**
     * When non-null, setTitle, setResizable and setF1HelpLink act on the dialog alone and skip
     * both frames.
     */
    private JDialog dialog = null;

    /**
     * Package-visible so JNfxFrameWindowListener can reach the panel's openWindow and closeWindow.
     */
    JNfxPanel contentPanel = null;

    private INfxWindowManager windowManager = null;

    /**
     * Stored even before create(), so showFrame and _showDialog can apply it after packing.
     */
    private boolean resizable = true;

    // 2 = modal, anything else is modeless
    protected int _modality = 1;

    /**
     * Kept so dispose() can remove the same listener instance that createFrame added.
     */
    protected JNfxFrameWindowListener _frameListener = null;

    protected JNfxFrameWindowListener _dialogListener = null;

    /**
     * Set by setF1HelpLink so dispose() deregisters help only for the components that were
     * actually registered.
     */
    private boolean frameHelpSet = false;

    private boolean internalFrameHelpSet = false;

    public JNfxFrame(JNfxPanel panel,
                     int       frameType,
                     int       modality) {
        this.contentPanel = panel;
        this.frameType    = frameType;
        this._modality    = modality;
        // Any frameType other than 1 selects the JFrame path; for example, 2 gives a JFrame.
        this.internal     = (1 == this.frameType);
    }

    public final void create() {
        if (internal) {
            createInternalFrame();
        } else {
            createFrame();
        }
    }

    public final void show() {
        if (internal) {
            showInternalFrame();
        } else {
            showFrame();
        }
    }

    /**
     * Requires the internal-frame path, because internalFrame is null when a JFrame was created.
     */
    public void repack() {
        internalFrame.pack();
    }

    public final JInternalFrame getInternalFrame() {
        return this.internalFrame;
    }

    public final JFrame getFrame() {
        return this.jFrame;
    }

    /**
     * Returns null before create() has run.
     */
    public final Component getWindowFrame() {
        if (null != this.internalFrame) {
            return this.internalFrame;
        } else if (null != this.jFrame) {
            return this.jFrame;
        }

        return null;
    }

    /**
     * Each container is disposed only if it was built; its listener and help registration are
     * removed first.
     */
    public final void dispose() {
        JNfxHelp help = JNfxHelp.getInstance();

        if (null != this.dialog) {
            if (this._dialogListener != null) {
                this.dialog.removeWindowListener(_dialogListener);
            }
            this.dialog.dispose();
        }
        if (null != this.internalFrame) {
            if (this.internalFrameHelpSet) {
                help.deregisterComponent(this.internalFrame);
            }
            this.internalFrame.dispose();
        }
        if (null != this.jFrame) {
            if (this._frameListener != null) {
                this.jFrame.removeWindowListener(_frameListener);
            }
            if (this.frameHelpSet) {
                help.deregisterComponent(jFrame);
            }
            this.jFrame.dispose();
        }
    }

    /**
     * On the frame path both frames are updated, but only the ones that exist; before create() the
     * value is only stored for later use.
     */
    public void setResizable(boolean resize)
    {
        this.resizable = resize;
        if (null != this.dialog)
        {
            this.dialog.setResizable(this.resizable);
        }
        else
        {

            if (null != this.internalFrame)
            {
                this.internalFrame.setResizable(this.resizable);
            }
            if (null != this.jFrame)
            {
                this.jFrame.setResizable(this.resizable);
            }
        }
    }

    /**
     * The title is also used as the component name; before create() the call has no effect.
     */
    public final void setTitle(String title) {
        if (null != this.dialog) {
            this.dialog.setTitle(title);
            this.dialog.setName(title);
        } else {
            if (null != this.internalFrame) {
                this.internalFrame.setTitle(title);
                this.internalFrame.setName(title);
            }
            if (null != this.jFrame) {
                this.jFrame.setTitle(title);
                this.jFrame.setName(title);
            }
        }
    }

    /**
     * Affects only the internal frame, and JNfxInternalFrame reads it only on the first showFrame,
     * so it must be set between create() and the first show().
     */
    public void setToBeCentered(boolean tobeCentered)
    {
        if (null != this.internalFrame)
        {
            this.internalFrame.setToBeCentered(tobeCentered);
        }
    }

    public void setEnforceMinSize(boolean enforceMin)
    {
        if (null != this.internalFrame)
        {
            this.internalFrame.setEnforceMinSize(enforceMin);
        }
    }

    /**
     * helpId must be non-null. An empty id or missing help singleton only prints a message, and
     * nothing is registered.
     */
    public final void setF1HelpLink(String helpId) {
        JNfxHelp help = JNfxHelp.getInstance();

        if ((null == help) || (0 == helpId.length())) {
            System.out.println("JNfxFrame: setF1HelpLink: Could not initialize help");
            return;
        }

        if (null != this.dialog) {
            help.registerComponent(dialog, helpId);
        } else {
            if (null != this.internalFrame) {
                help.registerComponent(internalFrame, helpId);
                // The content pane is registered under the same id as the frame itself.
                help.registerComponent(internalFrame.getContentPane(), helpId);
                internalFrameHelpSet = true;
            }
            if (null != this.jFrame) {
                help.registerComponent(jFrame, helpId);
                help.registerComponent(jFrame.getContentPane(), helpId);
                frameHelpSet = true;
            }
        }
    }

    /**
     * newIcon must be non-null on the JFrame path, because getImage is called on it.
     */
    public final void setIcon(ImageIcon newIcon) {
        if (null != this.internalFrame) {
            this.internalFrame.setFrameIcon(newIcon);
        }
        if (null != this.jFrame) {
            this.jFrame.setIconImage(newIcon.getImage());
        }
    }

    public final void setWindowManager(INfxWindowManager manager) {
        this.windowManager = manager;
    }

    public final INfxWindowManager getWindowManager() {
        return this.windowManager;
    }

    /**
     * The internal frame is always resizable and closable at creation; setResizable can change
     * this later.
     */
    private final boolean createInternalFrame() {
        boolean isModal = false;
        boolean isMaximizable = false;
        boolean isIconifiable = false;

        // With modality 2 the frame is modal and can be neither maximized nor iconified; with any
        // other value, for example 1, it is modeless with both options enabled.
        if (2 == this._modality) {
            isModal = true;
        } else {
            isMaximizable = isIconifiable = true;
        }

        this.internalFrame = new JNfxInternalFrame(
            "",
            true,     // resizable
            true,     // closable
            isMaximizable,     // maximizable
            isIconifiable,     // iconifiable
            isModal );  // isModal

        // Passing a JNfxPanel makes JNfxInternalFrame set DO_NOTHING_ON_CLOSE, copy the panel's
        // size limits and attach its frame listener.
        this.internalFrame.setContentPane(contentPanel);

        return true;
    }

    private final void showInternalFrame() {
        JInternalFrame[] frames =
                JNfxRunEnvironment.getDesktopPane().getAllFrames();
        // The scan compares by identity, so calling show() repeatedly does not add the same frame
        // to the desktop twice.
        boolean found = false;

        // check whether this frame is already on the desktop
        int length = Array.getLength(frames);

        for (int idx = 0; idx < length; idx++)
        {
            JInternalFrame aFrame = (JInternalFrame) Array.get(frames, idx);
            if (this.internalFrame == aFrame)
            {
                found = true;
                break;
            }
        }

        // if not add the current frame
        if (!found)
        {
            JNfxRunEnvironment.getDesktopPane().add(this.internalFrame);
        }

        // show window
        this.internalFrame.showFrame();
    }

    /**
     * BorderLayout CENTER makes the panel fill the frame's content area.
     */
    private final boolean createFrame() {
        this.jFrame = new JFrame();

        // set content pane's layout and add panel
        Container contentPane = jFrame.getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(contentPanel, BorderLayout.CENTER);

        this._frameListener = new JNfxFrameWindowListener(this);
        this.jFrame.addWindowListener(_frameListener);

        return true;
    }

    private final void showFrame() {

        // The frame is packed before it is shown, so its first size comes from the panel's
        // preferred size.
        this.jFrame.pack();

        this.jFrame.setVisible(true);
        this.jFrame.setResizable(resizable);
    }

    /**
     * Centers the dialog over the application frame, or over the applet when not standalone, then
     * pulls it back if it runs past the right or bottom screen edge. For example, with the app at
     * (100,100) and size 800x600, a 400x300 dialog gets (300,250). On a 1024-wide screen a
     * 400-wide dialog at x=700 gives 1100 > 1024, so x becomes 624.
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
        Point location      = container.getLocationOnScreen();
        Dimension  desktopSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension  appSize     = container.getSize();
        Dimension  dlgSize     = this.dialog.getSize();

        // adjust location
        location.translate((appSize.width  - dlgSize.width) / 2,
                           (appSize.height - dlgSize.height) / 2);

        // get parent's location
        int x = (int) location.x;
        int y = (int) location.y;

        // adjust for the actual width available of the system
        if ( (x + this.dialog.getWidth()) > desktopSize.getWidth() ) {
            x = desktopSize.width - this.dialog.getWidth();
        }
        if ( (y + this.dialog.getHeight()) > desktopSize.getHeight() ) {
            y = desktopSize.height - this.dialog.getHeight();
        }

        // set new margin
        location.setLocation(x, y);

        // set location to the dialog object
        this.dialog.setLocation(location);

        // initialize window listener
        this._dialogListener = new JNfxFrameWindowListener(this);
        this.dialog.addWindowListener(_dialogListener);
    }

    /**
     * Packing first gives positionDialog a real dialog size to center with.
     */
    private final void _showDialog() {

        this.dialog.pack();

        positionDialog();

        this.dialog.setResizable(resizable);
        dialog.setVisible(true);
    }

}
