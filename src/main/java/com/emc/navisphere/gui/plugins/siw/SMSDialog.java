/*
 * Shows a modeless software maintenance status window for one storage subsystem and keeps a
 * class-wide list of subsystem names whose window is open. The constructor runs jbInit, which
 * loads resources, records the subsystem name and builds the title, and only then creates the SMS
 * helper, which is handed this dialog. onReceivedData adds the helper's panel and attaches a
 * window listener. onOk, onClose and the listener's windowClosing remove the name and clean up the
 * helper, and isAlreadyOpened lets callers skip opening a second window for a name still listed.
 */
package com.emc.navisphere.gui.plugins.siw;

import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus.SMS;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public class SMSDialog extends JNfxDialog
{
	private  JNfxResourceManager _rscMgr          = null;
	private INaviObject        _objSubsys         = null;
	private String             _sysName           = "";
    private String             strTitle           = "";
    private ImageIcon          titleIcon          = null;

	private SMS _sms = null;
    /**
     * Shared by all instances: one subsystem name is added per constructed dialog, and
     * isAlreadyOpened matches entries by string equality.
     */
    private static ArrayList _smsDialogList  = new ArrayList();

	/**
	* Constructor for SMSDialog class
	*/
	public SMSDialog(INaviObject objSubsys) throws Exception 
	{
		try 
		{
			_objSubsys = objSubsys;
			jbInit();

			try 
			{
				// If SMS construction fails, the dialog still exists with _sms null, so
				// onReceivedData later shows no panel; the error box is queued with invokeLater so
				// it appears on the Swing event thread.
				_sms = new SMS(_objSubsys,this);
			}
			catch (Exception ex) 
			{
					JNfxLog.ERROR("Exception creating : _sms " + ex, "SMSDialog:onRequestData");
					SwingUtilities.invokeLater(
					   new Runnable() 
				   	{
						public void run() 
						{
					   		JNfxMessageBox.showInternalErrorMessage("Software Maintenance Status Dialog");
				   		}
					});
			}
		}
		catch (Exception e)
		{
            JNfxLog.ERROR("Exception occurred: " + e, "SMSDialog:SMSDialog()");
            // Rethrows failures from jbInit so the caller never receives a half-built dialog.
            throw e;
		}
	}

	/**
	* This method checks if an instance of a SMS dialog already exists or not
	* for the given subsystem.
	*/
 	public static boolean isAlreadyOpened(INaviObject navicliSCI)
    {
        int i = _smsDialogList.size();
        String sp = "";
        try
        {
            sp = navicliSCI.getPropertyByName("Name").getValue().getAsString();
        }
        catch (Exception ex)
        {
             JNfxLog.ERROR("Exception occurred: " + ex, "SMSDialog:isAlreadyOpened");
        }

        if (_smsDialogList.contains(sp))
            return true;
        else
            return false; 
    }

	private void jbInit() throws Exception
	{
        try
        {
			_rscMgr      = new JNfxResourceManager("SWInstall");
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e, "SMSDialog:jbInit");
            throw e;
        }

		_sysName = _objSubsys.getPropertyByName("Name").getValue().getAsString();
    	_smsDialogList.add(_sysName);

        titleIcon      = _rscMgr.getIcon("JNFX_ICON_ARRAYS");

        String titleBase = _rscMgr.getString("NDU_PROGRESS_SMS_TITLE");
        MessageFormat msgFormat = new MessageFormat(titleBase);
        // Fills the resource pattern's argument with the subsystem name; for a pattern "Status -
        // {0}" and name "ArrayA" the title becomes "Status - ArrayA".
        strTitle  = msgFormat.format(new Object [] {_sysName});
        setTitleOfDialog(null);
        showButtons(9);
	}

	public void onInit()
	{
		setPreferredSize(new Dimension(600,450));
		String helpName = _rscMgr.getString("Software Operation Progress History");
		if ( helpName == null)
		{
			JNfxLog.ERROR("Help Failed: ", "SMSDialog.OnInit()");
		}
	   	else 
		{
			setF1HelpLink(helpName);
		}		
		setWaitCursor(true);
	}

	public boolean onOk()
	{
    	// onOk and onClose do the same teardown: drop the name so the subsystem can be opened
    	// again, then release the helper and clear the reference so a second call skips cleanUp.
    	_smsDialogList.remove(_sysName);
		if (_sms != null)
		{
			_sms.cleanUp();
			_sms = null;
		}
		return true;
	}

	public boolean onClose()
	{
    	_smsDialogList.remove(_sysName);
		if (_sms != null)
		{
			_sms.cleanUp();
			_sms = null;
		}
		return true;
	}

	public void onHelp()
	{
		setWaitCursor(true);
        ContextSensitiveHelp.getInstance ().launchContextSensitiveHelp("NST_SMS_DIALOG_HELP");
		setWaitCursor(false);
	}

	public void onRequestData()
	{
		setWaitCursor(true);
	}

	public void onReceivedData()
	{
		// Nothing is added when SMS construction failed in the constructor.
		if (_sms == null) 
		{
			return;
		}
		add(_sms.getPanel());
		_sms.updateSMSPanel();

        Container container = getContainer();
        // Only an IFxViewContainer host gets the listener, so title switching and close handling
        // through it depend on that container type.
        if (container instanceof IFxViewContainer)
        {
            ((IFxViewContainer) container).addWindowListener(new SMSDialogWindowListener());
        }
    }
    
    public void setTitleOfDialog(String statusString)
    {
        if (statusString == null)
            setTitle(strTitle);
        else
            setTitle(statusString);
    }

    private class SMSDialogWindowListener extends WindowAdapter
    {
        public void windowClosing(WindowEvent e)
        {
        	_smsDialogList.remove(_sysName);
    		if (_sms != null)
            {
                _sms.cleanUp();
            }
        }
        
        public void windowDeiconified(WindowEvent e)
        {
            setTitleOfDialog(null);
        }
        
        public void windowIconified (WindowEvent e)
        {
            // While minimized the title shows the helper's percent-complete text;
            // windowDeiconified restores the base title.
            setTitleOfDialog(_sms.getpercentCompleted());
        }
    }
    
}
