package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.gui.common.base.JNfxInternalFrame;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.DefaultDesktopManager;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * Blocked JNfxInternalFrames ignore activation, closing, moving, resizing and iconifying. After
 * each accepted geometry change the desktop is resized so its scroll pane covers every frame.
 */
public class JNfxDesktopManager extends DefaultDesktopManager
{
    private JNfxDesktopPane desktopPane;

    public JNfxDesktopManager(JNfxDesktopPane desktopPane)
    {
        this.desktopPane = desktopPane;
    }

    public void activateFrame(JInternalFrame frame)
    {
        // This if statement deals with blocked componenets.
        if (frame instanceof JNfxInternalFrame
                && ((JNfxInternalFrame) frame).isBlocked())
        {
            return;
        }
        super.activateFrame(frame);
    }

    public void deactivateFrame(JInternalFrame frame)
    {
        // This if statement deals with blocked componenets.
        if (frame instanceof JNfxInternalFrame
                && ((JNfxInternalFrame) frame).isBlocked())
        {
            return;
        }
        super.deactivateFrame(frame);
    }

    public void closeFrame(JInternalFrame frame)
    {
        // This if statement deals with blocked componenets.
        if (frame instanceof JNfxInternalFrame
                && ((JNfxInternalFrame) frame).isBlocked())
        {
            return;
        }
        super.closeFrame(frame);
        resizeDesktop();
    }

    public void beginDraggingFrame(JComponent frame)
    {

        // This if statement deals with blocked componenets.
        if (JNfxDesktopManager.isBlockedComponent(frame))
        {
            return;
        }

        super.beginDraggingFrame(frame);
        resizeDesktop();
    }

    /**
     * Moves the component unless it is blocked.
     * 
     * @param component
     *            Component that is dragged.
     */
    public void dragFrame(JComponent component, int x, int y)
    {

        // This if statement deals with blocked componenets.
        if (JNfxDesktopManager.isBlockedComponent(component))
        {
            return;
        }

        super.dragFrame(component, x, y);
    }

    /**
     * This will notify the manager that the dragging is finished.
     * 
     * @param f
     *            Component that was dragged.
     */
    public void endDraggingFrame(JComponent f)
    {

        // IF something has been blocked... dont do anything.
        if (JNfxDesktopManager.isBlockedComponent(f))
        {
            return;
        }

        super.endDraggingFrame(f);
        resizeDesktop();

    }

    /**
     * This method notifies this manager that the user has started resizing the
     * component.
     * 
     * @param f
     *            the component being resized.
     * @param direction
     *            integer indicating the direction of movement.
     */
    public void beginResizingFrame(JComponent f, int direction)
    {

        // This if statement deals with blocked componenets.
        if (f instanceof JNfxInternalFrame
                && ((JNfxInternalFrame) f).isBlocked())
        {
            return;
        }
        super.beginResizingFrame(f, direction);
        resizeDesktop();

    }

    /**
     * This method notifies this manager that the user has finished resizing
     * the component.
     */
    public void endResizingFrame(JComponent f)
    {

        // This if statement deals with blocked componenets.
        if (f instanceof JNfxInternalFrame
                && ((JNfxInternalFrame) f).isBlocked())
        {
            return;
        }

        super.endResizingFrame(f);
        resizeDesktop();

    }

    /**
     * Convinience method for setting the bounds of <b>f</b> to the specified
     * arguments.
     */
    public void resizeFrame(JComponent f, int newX, int newY, int newWidth,
            int newHeight)
    {

        // This if statement deals with blocked componenets.
        if (f instanceof JNfxInternalFrame
                && ((JNfxInternalFrame) f).isBlocked())
        {
            return;
        }
        super.resizeFrame(f, newX, newY, newWidth, newHeight);
        resizeDesktop();

    }

    /**
     * Iconify the internal frame.
     */
    public void iconifyFrame(JInternalFrame f)
    {

        // This if statement deals with blocked componenets.
        if (f instanceof JNfxInternalFrame
                && ((JNfxInternalFrame) f).isBlocked())
        {
            return;
        }
        super.iconifyFrame(f);
        resizeDesktop();

    }

    /**
     * Restores the frame from an iconized state.
     */
    public void deiconifyFrame(JInternalFrame f)
    {

        // This if statement deals with blocked componenets.
        if (f instanceof JNfxInternalFrame
                && ((JNfxInternalFrame) f).isBlocked())
        {
            return;
        }
        super.deiconifyFrame(f);
        resizeDesktop();

    }

    /**
     * Handle the minimizing of the JNfxInternalFrame.
     */
    public void minimizeFrame(JInternalFrame f)
    {

        // This if statement deals with blocked componenets.
        if (f instanceof JNfxInternalFrame
                && ((JNfxInternalFrame) f).isBlocked())
        {
            return;
        }
        super.minimizeFrame(f);
        resizeDesktop();

    }

    /**
     * Handle the maximizing of the JNfxInternalFrame.
     */
    public void maximizeFrame(JInternalFrame f)
    {

        // This if statement deals with blocked componenets.
        if (f instanceof JNfxInternalFrame
                && ((JNfxInternalFrame) f).isBlocked())
        {
            return;
        }
        super.maximizeFrame(f);
        resizeDesktop();

    }

    /**
     * Sizes the desktop to the current viewport size so it exactly fills the visible area.
     */
    public void setNormalSize()
    {
        JScrollPane scrollPane = scrollPane();
        int x = 0;
        int y = 0;
        Insets scrollInsets = borderInsets();
        if (scrollPane != null)
        {
            Dimension size = scrollPane.getVisibleRect().getSize();
            if (scrollPane.getBorder() != null)
            {
                size.setSize(size.getWidth() - scrollInsets.left
                        - scrollInsets.right, size.getHeight()
                        - scrollInsets.top - scrollInsets.bottom);
            }
            size.setSize(size.getWidth() - 20, size.getHeight() - 20);
            desktopPane.setAllSize(scrollPane.getViewport().getSize());
            scrollPane.invalidate();
            scrollPane.validate();
        }
    }

    /**
     * Gives zero insets when there is no scroll pane or it has no border.
     */
    private Insets borderInsets()
    {
        JScrollPane scrollPane = scrollPane();
        if (scrollPane != null && null != scrollPane.getBorder())
        {
            Insets insets = scrollPane().getBorder().getBorderInsets(
                    scrollPane);
            return insets;
        }
        return new Insets(0, 0, 0, 0);
    }

    /**
     * A scroll pane is found only when the desktop sits directly in a JViewport inside a
     * JScrollPane. Otherwise null is returned and both sizing methods do nothing.
     */
    private JScrollPane scrollPane()
    {
        if (desktopPane.getParent() instanceof JViewport)
        {
            JViewport viewPort = (JViewport) desktopPane.getParent();
            if (viewPort.getParent() instanceof JScrollPane)
            {
                JScrollPane scrollPane = (JScrollPane) viewPort.getParent();
                return scrollPane;
            }
        }
        return null;
    }

    /**
     * The desktop takes the farthest right and bottom edges of all frames. If those fit the
     * visible area, the visible size minus 20 is used instead. Example: a visible area of 800x600
     * after insets with frames reaching 500x700 gives 780x700, so only vertical scrolling appears.
     */
    protected void resizeDesktop()
    {

        int x = 0;

        int y = 0;
        try
        {
            JScrollPane scrollPane = scrollPane();
            Insets scrollInsets = borderInsets();
            if (scrollPane != null)
            {
                JInternalFrame[] allframes = desktopPane.getAllFrames();
                Component[] compArray = desktopPane.getComponents();
                for (int i = 0; i < allframes.length; i++)
                {
                    // An iconified frame is hidden, so its desktop icon's bounds are measured
                    // instead.
                    if (true == allframes[i].isIcon())
                    {
                        JInternalFrame.JDesktopIcon icon = allframes[i]
                                .getDesktopIcon();
                        if (null != icon)
                        {

                            if ((icon.getX() + icon.getWidth()) > x)
                            {
                                x = icon.getX() + icon.getWidth();
                            }
                            if ((icon.getY() + icon.getHeight()) > y)
                            {
                                y = icon.getY() + icon.getHeight();
                            }
                        }
                    }
                    else
                    {
                        if ((allframes[i].getX() + allframes[i].getWidth()) > x)
                        {
                            x = allframes[i].getX() + allframes[i].getWidth();
                        }
                        if ((allframes[i].getY() + allframes[i].getHeight()) > y)
                        {
                            y = allframes[i].getY() + allframes[i].getHeight();
                        }
                    }
                }

                // Check to see if desktop needs to be reset based on visible
                // size.
                Dimension size = scrollPane.getVisibleRect().getSize();
                if (scrollPane.getBorder() != null)
                {
                    size.setSize(size.getWidth() - scrollInsets.left
                            - scrollInsets.right, size.getHeight()
                            - scrollInsets.top - scrollInsets.bottom);
                }

                // The comparison uses <=, so an edge exactly at the visible width also shrinks to
                // width minus 20.
                if (x <= size.getWidth())
                {
                    x = (int) size.getWidth() - 20;
                }
                if (y <= size.getHeight())
                {
                    y = (int) size.getHeight() - 20;
                }

                // Invalidate and validate make the scroll pane lay out again for the new size, and
                // the repaint shows the result.
                desktopPane.setAllSize(x, y);
                scrollPane.invalidate();
                scrollPane.validate();
                scrollPane.getViewport().repaint();

            }

        }
        catch (Exception e)
        {
            // Failures while resizing are only logged.
            JNfxLog.DEBUG("Error occurred in resizeDesktop",
                    "JNfxDesktopManager::resizeDesktop");
        }
    }

    /**
     * If a component is a JNfxInternalFrame or a desktop icon of one then this
     * method returns the frame's isBlocked() value. Otherwise, the object isnt
     * blocked.
     * 
     * @param component
     *            Component to check to see if it is blocked
     */
    static boolean isBlockedComponent(Component component)
    {

        // A desktop icon is checked through its frame only when that frame is a
        // JNfxInternalFrame. Any other component counts as not blocked.
        JNfxInternalFrame frame = null;

        if (component instanceof JInternalFrame.JDesktopIcon
                && ((JInternalFrame.JDesktopIcon) component).getInternalFrame() instanceof JNfxInternalFrame)
        {
            frame = (JNfxInternalFrame) ((JInternalFrame.JDesktopIcon) component)
                    .getInternalFrame();
        }
        else if (component instanceof JNfxInternalFrame)
        {
            frame = (JNfxInternalFrame) component;
        }

        return (frame != null) && frame.isBlocked();

    }

}
