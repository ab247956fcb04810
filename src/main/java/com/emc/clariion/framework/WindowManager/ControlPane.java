package com.emc.clariion.framework.WindowManager;

import com.emc.clariion.utility.Logger;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Timer;

/**
 * A generic abstraction for the JPanel at the bottom
 * of the Display Window.  This is an area where
 * buttons to generate reports or execute processes
 * will sit.  The ControlPane will keep track of where
 * the mouse was last clicked through the CursorTracker.
 */
public class ControlPane extends JScrollPane {

    private JPanel controls = new JPanel();
    private ArrayList currentButtons;
    private Timer blinkTimer;
    private CursorTracker cursorTracker = new CursorTracker();
    private int pulse=0;

     /**
     * Generic class to track the mouse.
     */
    public class CursorTracker extends MouseAdapter {
    	/**
    	 * Null until the first mouse event. It is relative to the component that got the event,
    	 * not to this pane.
    	 */
    	private Point cp;
        public void mousePressed(MouseEvent e) {
            processEvent(e);
        }
        public void mouseReleased(MouseEvent e) {
            processEvent(e);
        }
        public void mouseClicked(MouseEvent e) {
            processEvent(e);
        }

        public Point getCursorPosition(){
        	//this point only states where the cursor was
        	//when the event was registered.  The actual
        	//cursor may have moved.
        	return cp;
        }
        
        public void processEvent(MouseEvent e) {
            cp = e.getPoint();
        }
    }

    /**
     * Set up the JScrollPane.  The layout will be set to
     * "LEFT" so buttons will begin on the left and flow to the
     * right.  If too many buttons are added and exceed the
     * width of the frame, a scrollbar will appear across the
     * bottom
     */
    public ControlPane() {
        super();
        setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        setViewportView(controls);
        controls.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
        // Also records clicks on the empty panel area between controls.
        controls.addMouseListener(cursorTracker);
    }

    /**
     * Gets the generic CursorTracker
     * @return A CusorTracker reference
     */
    public CursorTracker getCursorTracker(){
    	return cursorTracker;
    }

    /**
     * Adds a Component to the bottom control pane.
     * @param comp The Component to be added
     */
    public void addControl(Component comp) {
        // Removing the tracker first keeps it from being registered twice when the same component
        // is added again.
        comp.removeMouseListener(cursorTracker);
        comp.addMouseListener(cursorTracker);
        // Re-adding a component that is already present moves it to the end of the flow.
        controls.remove(comp);
        controls.add(comp);
    }

    /**
     * Removes a Component from the Control Pane
     * @param comp The Component to be removed
     */
    public void removeControl(Component comp) {
        comp.removeMouseListener(cursorTracker);
        controls.remove(comp);
    }

    /**
     * Loads a set of Components into the Control Pane
     * @param buttons Known as buttons, but may be any type of Component
     */
    public void loadControls(ArrayList buttons) {
    	// Stops the old timer and detaches the old set before the list reference is replaced. The
    	// list itself is kept, not copied.
    	unloadControls();
        currentButtons = buttons;
        for (int i = 0; i < currentButtons.size(); i++) {
            addControl((Component) currentButtons.get(i));
        }
        controls.doLayout();
        controls.repaint();
        // Elements that are not a BlinkingButton are skipped by the timer tick and never blink.
        startBlink();
    }

    /**
     * Removes all components/controls from the Control Pane
     */
    public void unloadControls() {
    	stopBlink();
        // Layout and repaint happen only if a set was loaded before. Before the first load there
        // is nothing to remove.
        boolean updateDisplay = false;
        if (currentButtons != null) {
            updateDisplay = true;
            for (int i = 0; i < currentButtons.size(); i++) {
                removeControl((Component) currentButtons.get(i));
            }
        }
        if (updateDisplay) {
            controls.doLayout();
            controls.repaint();
        }
    }
    
    private void stopBlink(){
    	if(blinkTimer!=null){
    		blinkTimer.stop();
    		// Cleared so that startBlink builds a fresh timer on the next load.
    		blinkTimer=null;
    	}
    }
    
    private void startBlink(){
    	if(blinkTimer==null){
    		// A Swing Timer, so every tick runs on the event dispatch thread, 1000 ms apart.
    		blinkTimer=new Timer(1000,new AbstractAction(){
    			public void actionPerformed(ActionEvent ae){
    				try{
    					boolean needsToBeep=false;
    					for(int i=0;i<currentButtons.size();i++){
    						if(currentButtons.get(i) instanceof BlinkingButton && ((BlinkingButton)currentButtons.get(i)).needsToBlink()){
    							needsToBeep=true;
    							((BlinkingButton)currentButtons.get(i)).blink();
    						}
    					}
    					// beep once every third tick while anything blinks
    					if(needsToBeep && pulse==0)Toolkit.getDefaultToolkit().beep();
    					// pulse advances on every tick, even when nothing blinks, and is never
    					// reset. A reloaded set keeps the old phase.
    					pulse=(pulse+1)%3;
    				} catch (Exception ex) {
    					Logger.report(ex);
    				}
    			}
    		});
    		blinkTimer.start();
    	}
    }
 
}
