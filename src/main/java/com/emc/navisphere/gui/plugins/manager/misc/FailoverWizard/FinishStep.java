/*
 * Final wizard panel that starts FailoverWizardWorker and shows its progress. updateDisplay starts
 * a worker only when none is recorded. The worker appends lines through updateResults and ends by
 * calling finishedWorking, which clears the worker reference, drops the wait cursor and switches
 * the description text.
 */
package com.emc.navisphere.gui.plugins.manager.misc.FailoverWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class FinishStep extends JNfxWizardStep  {
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("FailoverWizard");

    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1   = new JScrollPane();
    JTextArea jDescription     = new JTextArea();
    JTextArea jResultsText     = new JTextArea();

    /**
     * Stores the background worker that updates the status fields.
     */
    public Thread _workerThread = null;


    /**
     * Construct the panel
     */
    public FinishStep() {
        super();
    }

    /**
     * Main Component initialization
     */
    protected void jbInit() {
        // Results go in a scroll pane in the center, with the description above; both text areas
        // are read-only and non-opaque.
        this.setLayout(borderLayout1);

        jDescription.setEditable(false);
        jResultsText.setEditable(false);
        jDescription.setOpaque(false);
        jResultsText.setOpaque(false);

        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jResultsText, null);
        this.add(jDescription, BorderLayout.NORTH);

        jDescription.setText(_rscMgr.getString("FAILOVER_WIZARD_STR_IN_PROGRESS"));
        // Seeds the results with a newline, so the first appended message starts on the second
        // line.
        jResultsText.setText("\n");
    }

    public void updateDisplay() {
        // A null reference means no worker is running, so repeated calls while one runs start
        // nothing. After finishedWorking resets it, a later call starts a new worker.
        if( _workerThread == null)
        {
            setWaitCursor( true);
            _workerThread = new FailoverWizardWorker((FailoverWizardData)getDataModel(), this);
            _workerThread.start();
        }
    }

    public void updateDataModel(boolean pureGUIChange) {
    }

    /**
     * Returns null, naming no previous step.
     */
    public String getPrevious() {
        return( null);
    }

    /**
     * Appends with no separator, so any line breaks must come from the passed strings.
     */
    public void updateResults(String resultsText) {
        String content = jResultsText.getText();
        content += resultsText;
        jResultsText.setText(content);
    }

    public void finishedWorking() {
        _workerThread = null;
        setWaitCursor( false);
        jDescription.setText(_rscMgr.getString("FAILOVER_WIZARD_STR_DETAILS"));
    }
}
