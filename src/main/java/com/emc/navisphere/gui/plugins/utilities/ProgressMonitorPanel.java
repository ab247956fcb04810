/*
 * Shows one progress bar inside a titled, etched border within a panel whose close checks answer
 * false until done() is called. Other threads change the maximum and the value by posting small
 * tasks to the Swing event thread with invokeLater. A long running total is kept next to the bar
 * and cast to int each time it is shown, so absolute updates and increments can be mixed.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

public class ProgressMonitorPanel extends JNfxPanel {
    JPanel progPanel = new JPanel();    
    JProgressBar progBar = new JProgressBar();
    String _title;
    String _progBarTitle;

    boolean isDone = false;    
    /**
     * Changed by the posted tasks on the event thread and by done(); getProgress reads it without
     * waiting, so it may not yet include updates that are still queued.
     */
    private long _progBarCurrentValue = 0;
 
    
    public ProgressMonitorPanel (String progBarTitle, 
    							 String title) {    	
    	this (progBarTitle, title, true);
    }
    
    public ProgressMonitorPanel (String progBarTitle, 
    							 String title,
								 boolean determinate)
    {    	
    	_title = title;
    	_progBarTitle = progBarTitle;
        // The layout is built first; for an indeterminate bar, the lines below then undo the
        // string painting that jbInit turned on.
        this.jbInit();
        if (!determinate) {
        	progBar.setStringPainted (false);
        	progBar.setIndeterminate (true);
        }
    }

    protected void jbInit() {
    	
        try {
            progPanel = new JPanel();
            this.setLayout(new BorderLayout());
			this.setTitle(_title);

            progBar.setValue(0);

            // this flag allows us to use setString
            // to update a progress string
            progBar.setStringPainted(true);
            
            progPanel.setLayout(new BorderLayout());
            progPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_progBarTitle));
            progPanel.add(progBar, BorderLayout.CENTER);
            this.add(progPanel, BorderLayout.CENTER);
        } catch (Exception e) {
        	JNfxLog.ERROR ("Exception occurred: " + e.getMessage(), "ProgressMonitorPanel.jbInit()");
        }
    }

    /**
     * Both close checks report isDone, so they answer false until done() has run.
     */
    public boolean onClose() {
        return isDone;
    }

    public boolean isClosable() {
        return isDone;
    }

    // Marks the work as done and closes the window
    public void done () {
        // The flag is set before closeWindow, so any close check made during the close already
        // sees true.
        isDone = true;
        _progBarCurrentValue = 0L;
        this.closeWindow();
    }
    
    /*
     * Purpose: Set the max value of the progress bar.
     */
    public void setMaxProgress (final int maxValue) {
    	
    	SwingUtilities.invokeLater (
	    		new Runnable() {
	    			public void run() {	    		    								
	    				progBar.setMaximum (maxValue);
	    			}
    			}
    	);    	
    }
   
    // Invoked functions. Allow another Thread to update the progress bar.                                                                    
    public void updateProgress (final int newValue) {
        SwingUtilities.invokeLater (new Runnable() {
        		public void run() {
        			// Sets an absolute value, replacing the running total that addToProgress
        			// builds on.
        			_progBarCurrentValue = newValue;
        	        progBar.setValue ((int) _progBarCurrentValue);        	        
        		}
        	}
        );
	
    }

    
    // Invoked functions. Allow another Thread to update the progress bar.                                                                    
    public void addToProgress (final long incrementValue) {
        SwingUtilities.invokeLater (new Runnable() {
        		public void run() {
        			// Adds to the running total rather than to the bar's value; for example, after
        			// updateProgress(40), addToProgress(5) shows 45.
        			_progBarCurrentValue += incrementValue;         
        	        progBar.setValue ((int) _progBarCurrentValue);        	        
        		}
        	}
        );
	
    }

    public long getProgress() {
    	return _progBarCurrentValue;
    }
    
    public long getMaxProgress() {
    	// Reads the bar directly, so a maximum passed to setMaxProgress shows up here only after
    	// its posted task has run.
    	return progBar.getMaximum();
    }

}
