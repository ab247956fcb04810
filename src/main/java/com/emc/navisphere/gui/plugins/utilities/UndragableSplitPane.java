/*
 * Split pane whose divider cannot be dragged by the mouse. After turning on one-touch expansion,
 * the constructor removes the divider's mouse and motion listeners and the one-touch button's
 * action listeners. It then installs replacements: one that only keeps the default cursor, and one
 * that moves the divider to just below the top component's preferred height.
 */
package com.emc.navisphere.gui.plugins.utilities;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class UndragableSplitPane extends JSplitPane 
{
	public UndragableSplitPane(int orientation, Component comp1, Component comp2) 
	{
		super(orientation,comp1,comp2);
		this.setOneTouchExpandable(true);
		
		// Must run after setOneTouchExpandable(true), because the divider's buttons read by index
		// below exist only once one-touch expansion is on.
		controllSplitPaneDivider();
	}
	
	private void controllSplitPaneDivider()
	{
        // Undo Actions performed by BasicSplitPaneUI.
        BasicSplitPaneUI bspui = (BasicSplitPaneUI)this.getUI();
        // The pane's UI must be a BasicSplitPaneUI for this cast and for getDivider to be
        // available.
        BasicSplitPaneDivider spd = bspui.getDivider();
        // remove MouseMotionListener
        MouseMotionListener[] mml = spd.getMouseMotionListeners();
        for (int i = 0; i < mml.length; i++)
        {
            spd.removeMouseMotionListener(mml[i]);
        }
        // The only motion listener left resets the cursor, so no resize cursor appears and
        // dragging moves nothing.
        spd.addMouseMotionListener(new SplitPaneMouseMotionListener());
        //remove MouseListener
        MouseListener[] ml = spd.getMouseListeners();
        // With every mouse listener gone, pressing on the divider starts no drag.
        for (int i = 0; i < ml.length; i++)
            spd.removeMouseListener(ml[i]);


        // Undo Actions performed by OneTouchExpandableSupport.
        // remove ActionListener
        JButton lcb = (JButton)spd.getComponents()[1];
        ActionListener[] al = lcb.getActionListeners();
        for (int i = 0; i < al.length; i++)
        {
            lcb.removeActionListener(al[i]);
        }
        // Takes the place of the one-touch behaviour on the divider's second child, which is cast
        // to JButton.
        lcb.addActionListener(new SplitPaneActionListener());
        
	}
	
    class SplitPaneMouseMotionListener implements MouseMotionListener
    {
        @Override
        public void mouseMoved(MouseEvent e)
        {
        	((Component)e.getSource()).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        @Override
        public void mouseDragged(MouseEvent e)
        {
        	((Component)e.getSource()).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    class SplitPaneActionListener implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
        	// 0 is JSplitPane.VERTICAL_SPLIT, so in a left/right split the button does nothing.
        	if (UndragableSplitPane.this.getOrientation()==0)
        	{
        		int dividerLocation=UndragableSplitPane.this.getTopComponent().getPreferredSize().height;
        		// Example: a top component with preferred height 200 puts the divider at 201.
        		UndragableSplitPane.this.setDividerLocation(dividerLocation+1);
        	}
        }
    }

 
}
