/*
 * Shows the instructions page that comes just before the install starts, and starts the install
 * worker. The text is made by putting four resource strings into the WIZARD_FINISH_STEP_FMT
 * pattern. Which strings are used depends on the array version, whether a legacy array is set, and
 * whether the application runs standalone. updateDataModel starts one SwInstallWizardWorker for
 * the life of this step. getPrevious and getNext return null, and getCancelState returns false.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.JTextArea;

public class FinishStep extends JNfxWizardStep 
{
    private JNfxResourceManager _rscMgr = null; 
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	private SwInstallWizardData _data = null;
	private String _title = "";
	private NDUHelper _nduHelper = new NDUHelper();
    private boolean bError = false;
    
    BorderLayout borderLayout = new BorderLayout();
    JTextArea jInstructionText = new JTextArea();
	public Thread _workerThread = null;

    protected void jbInit() {
        try 
        {
            this.setLayout(borderLayout);
            jInstructionText.setPreferredSize(new Dimension(70, 50));
            jInstructionText.setMinimumSize(new Dimension(70, 50));
            jInstructionText.setFont(this.getFont());
            // _getFinishText reads both _data and _rscMgr, so setDataModel and setResources must
            // run before jbInit. Any exception is only logged.
            jInstructionText.setText(_getFinishText());
            jInstructionText.setLineWrap(true);
            jInstructionText.setWrapStyleWord(true);
            jInstructionText.setEditable(false);
            jInstructionText.setOpaque(false);
            this.add(jInstructionText, BorderLayout.CENTER);
        }
        catch(Exception ex) 
		{
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "FinishStep.jbInit()");
        }
    }
    
    public String getStepTitle() 
	{
        return _title;
    }

    public void setStepTitle(String stepTitle) 
	{
        _title = stepTitle;
    }

    public JNfxWizardData getDataModel() 
	{
        return _data;
    }

    public void setDataModel(JNfxWizardData data) 
	{
        _data = (SwInstallWizardData)data;
    }

    public void setResources(JNfxResourceManager rscMgr) 
	{
        _rscMgr = rscMgr;
    }

    public void updateDisplay() 
    {
        jInstructionText.setText(_getFinishText());
    }

    public void updateDataModel(boolean bNext) 
	{
        // The worker starts only on the first call. _workerThread is never reset here, so later
        // calls do nothing.
        if(_workerThread == null)
        {
            setWaitCursor(true);
            // The worker receives the shared wizard data and this step.
            _workerThread = new SwInstallWizardWorker(_data, this);
            _workerThread.start();
            setWaitCursor(false);
        }
    }

    public String getPrevious(boolean bNext) {return null;}
    
    public String getNext(boolean bNext)  {return null;}
    
    public boolean getCancelState() {return false;};

    private String _getFinishText() 
	{
        String sysName = _data.getSysName();
        String msg = null, msg2 = null;
        String msg1 = _rscMgr.getString("WIZARD_FINISH_STEP_DESCRIPTION");
        
        MessageFormat fmt = new MessageFormat(msg1);
        Object[] arg = {sysName};
        msg1 = fmt.format(arg);
        final String msg3 = _rscMgr.getString("WIZARD_FINISH_STEP_INSTRUCTION");
        String msgfmt = _rscMgr.getString("WIZARD_FINISH_STEP_FMT");
        fmt = new MessageFormat(msgfmt);
        // The progress-dialog text is used when the subsystems are at CIMOM version 6.4.0 or later
        // and the legacy-array string is empty. Otherwise the status-dialog text is used.
        if (_versionManager.IsCimomAtLeastVersion(_data.getSubsystems(), "6.4.0") && _data.getLegacyArray().length() <= 0)
        {
        	msg2 = _rscMgr.getString("WIZARD_FINISH_STEP_PROGRESS_DIALOG");
        }
        else
        {
        	msg2 = _rscMgr.getString("WIZARD_FINISH_STEP_STATUS_DIALOG");
        }
        
        // If we are running in standalone mode, show a specific message to shutdown
        // the application, otherwise show the message to restart the browser
        if (JNfxRunEnvironment.isStandAlone()) {
            msg = _rscMgr.getString("WIZARD_FINISH_STEP_STANDALONE_MSG"); 
        } else {
            msg = _rscMgr.getString("WIZARD_FINISH_STEP_RESTART_BROWSER");
        }
       
        // Pattern arguments: {0} is the description with the system name, {1} is the dialog text,
        // {2} is the instruction, and {3} is the standalone or restart-browser message.
        return fmt.format(new Object[]{msg1, msg2, msg3, msg});
    }
}
