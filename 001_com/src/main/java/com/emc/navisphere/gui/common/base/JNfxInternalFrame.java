/*
 * Extends JInternalFrame with two mechanisms. Modality: for a modal frame, setVisible(true) runs
 * its own event loop and returns only once the frame is hidden. Blocking: block() swaps in a
 * transparent glass pane that swallows mouse input, and while blocked the overrides ignore
 * selection, moving to front, iconifying and maximizing. showFrame does one-time layout, sizing
 * and centering on its first call, then only shows and raises the frame. setContentPane ties a
 * JNfxPanel to the frame through a JNfxInternalFrameListener. main builds a small desktop with
 * nested modal frames.
 */
package com.emc.navisphere.gui.common.base;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * JNfxInternalFrame.java
 * <P>
 * JInternalFrame extensions.
 */
public class JNfxInternalFrame extends JInternalFrame {

    /**
     * Fixed at construction; it decides whether setVisible starts or stops the modal loop.
     */
    private boolean modal = false;

    /**
     * Changed only by block() and unblock(); it gates setSelected, moveToFront, setIcon and
     * setMaximum.
     */
    private boolean blocked = false;

    private JPanel  blockPanel = null;

    /**
     * Captured in the constructor, before any block() can swap the glass pane, so unblock() can
     * restore it.
     */
    private Component originalGlassPane = null;
    
    JNfxPanel contentPanel = null;
    
    /**
     * Makes the layout work in showFrame happen once; later calls only show and raise the frame.
     */
    private boolean initialized = false;
    
    /**
     * Defaults to true and is read only on the first showFrame.
     */
    private boolean toBeCentered = true; 
    
    private boolean enforceMinSize = true;
    
    private JNfxInternalFrameListener _frameListener = null;
    
    /**
     * Kept so dispose() can detach the same adapter instance from blockPanel.
     */
    private MouseInputAdapter mouseAdapter = null;
    
    public JNfxInternalFrame(String title, boolean resizable, boolean closable,
                      boolean maximizable, boolean iconifiable,
                      boolean isModal) {

        super(title, resizable, closable, maximizable, iconifiable);

        this.modal = isModal;

        this.originalGlassPane = getRootPane().getGlassPane();

        createBlockPanel();
        
        // A missing icon is only logged; construction continues.
        try {
            setFrameIcon(JNfxResourceManager.getInstance().getIcon("JNFX_ICON_MAIN"));
        } catch (Exception e) {
            JNfxLog.WARNING("Could not set default frame icon", "JNfxInternalFrame");
        }
    }

    public boolean isModal() {
        return this.modal;
    }

    public boolean isToBeCentered() {
        return this.toBeCentered;
    } 
    
    public void setToBeCentered(boolean center)
    {
        this.toBeCentered = center;
    }
    
    public void setEnforceMinSize(boolean enforceMin)
    {
        this.enforceMinSize = enforceMin;
    }
    
    public void showFrame()
    {
        if (!this.initialized)
        {
            this.initialized = true;
            
            // Layout contents and resize
            if (this.enforceMinSize)
            	setMinimumSize(getPreferredSize());
            
            pack();
            
            // Set frame settings
            setOpaque(true);
            
            // Clears any iconified state before first display; a veto is ignored.
            try {
                setIcon(false);
            } catch (PropertyVetoException e) {
            }
            
            if (this.toBeCentered) {
                centerFrame();
            }
        }
        // For a modal frame this call does not return until the frame is hidden, and the modeless
        // branch below is skipped.
        setVisible(true);
        if (!this.isModal())
        {
            // An iconified modeless frame is restored; otherwise it is raised and selected.
            if (isIcon())
            {
                try { 
                    setIcon(false); 
                } catch (PropertyVetoException ex) { ; }
            }
            else 
            {
                moveToFront();
                setSelected(true);       
            }
        }        
    }

    /**
     * super.setVisible runs first so that isVisible is already true when startModal's loop tests
     * it.
     */
    public void setVisible(boolean show) {
        // call super method
        super.setVisible(show);

        // if it is modal, then devote the current thread to display this frame
        if (modal) {
            if (show) {
                startModal();
            } else {
                // Wakes any non-dispatch thread waiting in startModal; the loop then sees
                // isVisible false and exits.
                stopModal();
            }
        }
    }

    /**
     * Vetoes and other exceptions from selection are swallowed.
     */
    public void setSelected(boolean selected){
        // if this JNfxInternalFrame is not currently being
        // blocked, set selected state
        if (!blocked) {
            try {
                super.setSelected(selected);
            } catch (Exception ex) {
                // do nothing
            }
        }
    }

    /**
     * Only a JNfxPanel triggers the extra setup below; any other container, such as the buttons in
     * main, becomes a plain content pane and contentPanel is left unchanged.
     */
    public void setContentPane(Container container){
        // call super method
        super.setContentPane(container);

        // save the content pane panel as JNfxPanel reference
        if ( container instanceof JNfxPanel ) {
            this.contentPanel = (JNfxPanel) container;

            // since we have asked to handle the closing, let's override the setting
            setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);

            // set maximum size and minimum size
            setMaximumSize(this.contentPanel.getMaximumSize());
            setMinimumSize(this.contentPanel.getMinimumSize());

            this._frameListener = new JNfxInternalFrameListener(this);
            addInternalFrameListener(_frameListener);
        }
    }

    public void moveToFront() {
        if(!isBlocked()){
            super.moveToFront();
        }
    }

    public void setIcon(boolean b) throws java.beans.PropertyVetoException {
        if(!isBlocked()){
            super.setIcon(b);
        }
    }

    public void setMaximum(boolean maximum) throws java.beans.PropertyVetoException {
        if(!isBlocked()){
            super.setMaximum(maximum);
        }
    }

    /**
     * Uses the preferred size, so the frame is also resized to it. For example, an 800x600 desktop
     * and a 300x200 frame give (250,200). A frame wider or taller than the desktop gives a
     * negative offset, which is clamped to 0.
     */
    public void centerFrame()
    {
        // get desktop pane
        JDesktopPane desktop = JNfxRunEnvironment.getDesktopPane();

        // get current sizes
        Dimension desktopSize = desktop.getSize();
        Dimension frameSize = getPreferredSize();
        Container parent = desktop.getParent();
        // When the desktop sits in a scroll pane, center within the visible
        // viewport rather than the whole desktop.
        if (parent instanceof JViewport) {
	    	// When the desktop sits inside a viewport, the viewport's visible size replaces the
	    	// desktop's size for centering.
	    	JViewport jpane = (JViewport)parent;
	    	if (null != jpane) {
	    		desktopSize = jpane.getSize();
	    	}
        }
        // Calculate x and y point to locate the frame at the center of the desktop
        int x = (desktopSize.width - frameSize.width) / 2;
        int y = (desktopSize.height - frameSize.height) / 2;

        if (x < 0) {
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }
        setBounds(x, y, frameSize.width, frameSize.height);
        desktop.validate();
    }

    public boolean isBlocked() {
        return blocked;
    }

    /**
     * Does nothing if the frame is not blocked.
     */
    public void unblock() {
        //enable frame
        if (blocked) {
            blocked = false;
            blockPanel.setVisible(false);
            getRootPane().setGlassPane(originalGlassPane);
            originalGlassPane.setVisible(true);
        }

    }

    public void block() {
        //block
        if (!blocked) {
            try {
                // Deselection happens before blocked is set, because setSelected is ignored once
                // the frame is blocked.
                setSelected(false);
            } catch (Exception e) {
                //do nothing
            }
            blocked = true;
            // The transparent block panel covers the frame and absorbs mouse events, but the
            // contents stay visible.
            getRootPane().setGlassPane(blockPanel);
            blockPanel.setVisible(true);
        }
    }

    /**
     * Without a JNfxPanel the frame is always closable; otherwise the panel decides.
     */
    public boolean isClosable(){    
        if (this.contentPanel != null) {
            return this.contentPanel.isClosable();
        }
        else
            return true;
    }
    
    public void dispose() {
        // remove mouse input adapter from blockPanel
        if (blockPanel != null) {
             blockPanel.removeMouseListener(mouseAdapter);
             blockPanel.removeMouseMotionListener(mouseAdapter);
        }
        
        // remove internal frame listener
        removeInternalFrameListener(this._frameListener);

        // perform actual disposal
        super.dispose();
    }
    
    /**
     * Non-opaque, so the frame's contents still show through while blocked.
     */
    private void createBlockPanel() {
        this.blockPanel = new JPanel();
        this.blockPanel.setOpaque( false );

        // empty adapter so the glass pane swallows mouse events while blocked
        this.mouseAdapter = new MouseInputAdapter() {};

        blockPanel.addMouseListener(mouseAdapter);
        blockPanel.addMouseMotionListener(mouseAdapter);
    }

    /**
     * On the event dispatch thread this pumps the system queue itself, dispatching ActiveEvents
     * directly and other events to their Component or MenuComponent source, until the frame is
     * hidden. Off that thread it waits on this monitor until stopModal notifies it. On the
     * dispatch thread, stopModal is reached from an event dispatched inside this loop, so the same
     * thread re-enters the monitor.
     */
    private synchronized void startModal() {
        try {
            if (SwingUtilities.isEventDispatchThread()) {
                EventQueue theQueue = getToolkit().getSystemEventQueue();
                while (isVisible()) {
                    AWTEvent event = theQueue.getNextEvent();
                    Object   source = event.getSource();
                    if (event instanceof ActiveEvent) {
                        ((ActiveEvent)event).dispatch();
                    } else if (source instanceof Component) {
                        ((Component)source).dispatchEvent(event);
                    } else if (source instanceof MenuComponent) {
                        ((MenuComponent)source).dispatchEvent(event);
                    } else {
                        // Events with no dispatchable source are only printed and then dropped.
                        System.err.println("unable to dispatch event: " + event);
                    }
                }
            } else {
                while(isVisible()) {
                    wait();
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop, so setVisible returns even though the frame may still
            // be shown.
            JNfxLog.ERROR("Exception occured." , "JNfxInternalFrame._startModal()");
        }
    }

    private synchronized void stopModal() {
        notifyAll();
    }

    /**
     * Demonstration: a modeless frame's button opens a modal frame, whose button opens a second
     * modal frame, nesting one modal event loop inside the other.
     */
    public static void main(String[] args){
        JFrame mainFrame = new JFrame("Modal");

        final JDesktopPane desktopPane = new JDesktopPane();

        // create JNfxRunEnvironment and load all needed class and register objects
        JNfxRunEnvironment.getInstance();
        JNfxRunEnvironment.setDesktopPane(desktopPane);
        JNfxRunEnvironment.setFrame(mainFrame);
        JNfxRunEnvironment.setStandAlone();

        // The last argument is false, so this frame is modeless and setVisible returns at once
        // even though it is called off the dispatch thread.
        final JNfxInternalFrame firstFrame = new JNfxInternalFrame("Hello", true, true, true, true, false);
        desktopPane.add(firstFrame);
        JButton button = new JButton("Press Me");
        button.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                JNfxInternalFrame modalFrame = new JNfxInternalFrame("Hello2", true, true, true, true, true);
                JButton button2 = new JButton("Press Me 2");
                button2.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent evt){
                        JNfxInternalFrame modalFrame2 = new JNfxInternalFrame("Hello3", true, true, true, true, true);
                        JButton button3 = new JButton("Press Me 3");
                        desktopPane.add(modalFrame2);
                        modalFrame2.setContentPane(button3);
                        modalFrame2.setBounds(25, 25, 200, 100);
                        // Called from a button handler on the dispatch thread, so this starts a
                        // second modal loop inside the first.
                        modalFrame2.setVisible(true);
                    }
                });
                desktopPane.add(modalFrame);
                modalFrame.setContentPane(button2);
                modalFrame.setBounds(25, 25, 200, 100);
                modalFrame.setVisible(true);
            }
        });
        firstFrame.setContentPane(button);
        firstFrame.setBounds(25, 25, 200, 100);
        firstFrame.setVisible(true);
        mainFrame.getContentPane().add(desktopPane, BorderLayout.CENTER);
        mainFrame.setSize(500, 300);
        mainFrame.setVisible(true);
    }

}
