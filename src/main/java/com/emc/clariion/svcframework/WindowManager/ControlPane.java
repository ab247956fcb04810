/*
 * Horizontally scrolling strip that shows one set of controls at a time and blinks and beeps for
 * the ones that ask for attention. loadControls swaps in a new list: it unloads the previous list,
 * adds each component to a left-aligned flow panel, then starts a one-second Swing timer that
 * calls blink on each BlinkingButton that needs it. The nested CursorTracker is registered on the
 * panel and on every added control, and it remembers the last mouse point, which DisplayPane
 * exposes as the cursor position.
 */
package com.emc.clariion.svcframework.WindowManager;

import com.emc.navisphere.service.svcframework.utility.Logger;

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

public class ControlPane extends JScrollPane {

    private JPanel controls = new JPanel();
    /**
     * Holds the caller's list itself; the blink timer reads it on every tick, and unloadControls
     * removes exactly its entries.
     */
    private ArrayList currentButtons;
    private Timer blinkTimer;
    private CursorTracker cursorTracker = new CursorTracker();
    private int pulse = 0;

    public ControlPane () {
        super();
        this.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        this.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.setViewportView(controls);
        controls.setLayout(new FlowLayout(FlowLayout.LEFT,5,5));
        controls.addMouseListener(cursorTracker);
    }

    public CursorTracker getCursorTracker() {
        return cursorTracker;
    }

    public class CursorTracker extends MouseAdapter {
        private Point cp;

        public CursorTracker() {
            super();
        }


        public void mousePressed(MouseEvent e) {
            processEvent(e);
        }

        public void mouseReleased(MouseEvent e) {
            processEvent(e);
        }

        public void mouseClicked(MouseEvent e) {


            processEvent(e);
        }

        public Point getCursorPosition() {
            return cp;
        }


        public void processEvent(MouseEvent e) {
            // getPoint is relative to the component that fired the event, so the stored point's
            // origin depends on which control or pane was clicked last.
            cp = e.getPoint();
        }
    }

    public void addControl(Component c){
        // Removing the component and re-adding it again ensures that its listener is updated and its at the end of the list
        c.removeMouseListener(cursorTracker);
        // Removing first means a control added more than once still ends up with a single tracker
        // registration.
        c.addMouseListener(cursorTracker);
        controls.remove(c);
        controls.add(c);
    }

    public void removeControl(Component c){
        c.removeMouseListener(cursorTracker);
        controls.remove(c);
    }

    public void loadControls(ArrayList buttons) {
        // Unloading first stops the old timer, so the startBlink call below creates a fresh one
        // that reads the new list.
        unloadControls();
        currentButtons = buttons;
        // Add the buttons to the panel
        for (int i=0; i<currentButtons.size(); i++){
            addControl((Component)currentButtons.get(i));
        }
        controls.doLayout();
        controls.repaint();
        startBlink();
    }

    public void unloadControls() {
        stopBlink();
        // Layout and repaint happen only when a previous list existed.
        boolean needsRefresh = false;
        if (currentButtons != null){
            needsRefresh = true;
            //Remove buttons from the display
            for (int i=0; i<currentButtons.size(); i++){
                removeControl((Component)currentButtons.get(i));
            }
        }

        if (needsRefresh){
            controls.doLayout();
            controls.repaint();
        }
    }

    private void stopBlink() {
        if (blinkTimer != null) {
            blinkTimer.stop();
            blinkTimer = null;
        }
    }

    private void startBlink() {
        if (blinkTimer == null) {
            // javax.swing.Timer fires on the event dispatch thread, so blink can change Swing
            // state directly.
            blinkTimer = new Timer(1000, new AbstractAction() {
                public void actionPerformed(ActionEvent evt) {
                    try {
                        boolean beepLoop = false;
                        for (int i=0;i<currentButtons.size();i++){
                            // Elements that are not a BlinkingButton are skipped and never blink.
                            if (currentButtons.get(i) instanceof BlinkingButton && ((BlinkingButton)currentButtons.get(i)).needsToBlink()){
                                beepLoop = true;
                                ((BlinkingButton)currentButtons.get(i)).blink();
                            }
                        }

                        //If the beepLoop is set the beep every three seconds
                        if (beepLoop && pulse == 0) Toolkit.getDefaultToolkit().beep();

                        // pulse counts ticks modulo 3 whether or not anything blinked, so a beep
                        // sounds at most every third tick. Ticks 0 to 5 give pulse 0,1,2,0,1,2,
                        // with beeps at ticks 0 and 3.
                        pulse = ((pulse+1)%3);

                    } catch (Exception e){
                        // Exceptions are logged and the timer keeps running.
                        Logger.report(e);
                    }
                }
            });
            blinkTimer.start();
        }
    }

}
