/*
 * Wraps a JNfxPanel in a modal JDialog owned by a frame, with the panel filling the center of the
 * content pane. _showDialog packs the dialog to the panel's preferred size, positions it, makes it
 * resizable and shows it. Because the dialog is modal, setVisible blocks until the dialog is
 * hidden. A click on the window's close control is routed to the panel's closeWindow through a
 * window listener attached while the dialog is being positioned.
 */
package com.emc.navisphere.gui.common.base;

import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

class JNfxJDialog extends JDialog {

	protected JNfxJDialogWindowAdapter _dialogListener = null;
	JNfxPanel _panel;
         
	public JNfxJDialog(JFrame parent, JNfxPanel panel)
	{
		super(parent, true);
        _panel = panel;
		Container root = getContentPane();
		root.setLayout(new BorderLayout());
		root.add(panel, BorderLayout.CENTER);		
	}
	
    private final void _centerDialog()
	{
		Container container = null;
		// Centers over the standalone frame, or over the applet otherwise.
		if (JNfxRunEnvironment.isStandAlone()) {
			container = JNfxRunEnvironment.getFrame();
		} else {
			container = JNfxRunEnvironment.getApplet();
		}
		
		Point lTopLeftOnParent    = container.getLocationOnScreen();
		Dimension dimOfScreen     = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dimOfFrame      = container.getSize();
		Dimension dimOfThisDialog = getSize();

	    // For example, a 1000x800 container at (100,50) and a 400x300 dialog give (400,300).
	    lTopLeftOnParent.translate((dimOfFrame.width-dimOfThisDialog.width)/2, (dimOfFrame.height-dimOfThisDialog.height)/2);			

		int iX = lTopLeftOnParent.x;
		int iY = lTopLeftOnParent.y;

        // Only the right and bottom edges are pulled back onto the screen; x 1500 with width 600
        // on a 1920-wide screen becomes 1320.
        if (iX + getWidth() > dimOfScreen.getWidth()) {
            iX = dimOfScreen.width - getWidth();
        }
        
        if (iY + getHeight() > dimOfScreen.getHeight()) {
            iY = dimOfScreen.height - getHeight();
        }
        lTopLeftOnParent.setLocation(iX, iY);
        
		setLocation(lTopLeftOnParent);
        _dialogListener = new JNfxJDialogWindowAdapter();
        addWindowListener(_dialogListener);
	}

	public final void _showDialog()
	{
		// pack must run before _centerDialog, which reads the packed size.
		pack();
		_centerDialog();
		setResizable(true);
		setVisible(true);
	}
    private class JNfxJDialogWindowAdapter extends WindowAdapter {
        public JNfxJDialogWindowAdapter(){}
        
        public void windowClosing(WindowEvent e) {
            _panel.closeWindow();
        }
    }
}
