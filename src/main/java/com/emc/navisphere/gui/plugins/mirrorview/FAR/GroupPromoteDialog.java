/*
 * Provides the dialog that promotes a mirror group. A GroupPromotePanel built for the group passed
 * to the two-argument constructor does the work. That constructor registers the panel's mirror
 * add/remove observers, and finishing OK, cancelling or closing deregisters them. onInit adds the
 * panel and buttons and sets a title from the first system and the group name. onRequestData
 * initializes the panel, and onReceivedData fills its table, wires help and re-enables the control
 * disabled at init. OK is split into confirmation, running the promote, and reporting success or
 * failure.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;

public class GroupPromoteDialog extends JNfxDialog
{
	private IFxCoreLogger _logger = null;
	JEV_Subsystem[] _subsystemlist = null;
	private GroupPromotePanel _groupPromotePanel = null;
    private JNavi_MirrorGroup _passedGroup = null;


	/**
	 * _logger is assigned here and in the two-argument constructor. The panel, group and subsystem list stay null unless the
	 * two-argument constructor is used.
	 */
	public GroupPromoteDialog()
    {
    	try
    	{
	        // A logger failure is only printed, and construction continues.
	        FxCoreLogManager.getInstance();
	        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	        jbInit();
    	}
    	catch (Exception e)
        {
        	e.printStackTrace();
        }
    }

	public GroupPromoteDialog(JNavi_MirrorGroup passedMirrorGroup, JEV_Subsystem[] subsystemList) {
	        super();
	        try
	        {
	            FxCoreLogManager.getInstance();
	            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
	        _passedGroup = passedMirrorGroup;
	        _groupPromotePanel = new GroupPromotePanel(passedMirrorGroup);
	        // Registered before the dialog is shown. They are removed only through
	        // onOkTaskFinished, onCancel or onClose.
	        _groupPromotePanel.registerMirrorAddRemoveObservers();
		_subsystemlist = subsystemList;
    	 }

    public void onInit()
    {
    		try
        	{
    			addPanel(_groupPromotePanel);
    			setButtonLocation(BorderLayout.SOUTH);
    			showButtons(11);
    			// Disabled while data loads and re-enabled at the end of onReceivedData.
    			setEnabled(9,false);
    			// If the title cannot be built, for example with an empty subsystem list, the
    			// exception skips the preferred size below and is only logged.
    			_setDialogTitle();
    			setPreferredSize(new Dimension(370, 380));
        	}
    		catch(Exception e)
        	{
    			_logger.error("Exception occurred in OnInit");
        	}
    }

    private void _setDialogTitle() throws NaviAPIException, Exception
    {
		JNfxResourceManager titleRscMgr = new JNfxResourceManager("GroupPromote");

		String groupName = _passedGroup.Name();
		String dialogTitle = titleRscMgr.getString("GROUPPROMOTE_DIALOG_TITLE");
		MessageFormat msgFormat = new MessageFormat(dialogTitle);
		// Only the first system is used: {0} takes its name and {1} the group name. A pattern "{0}
		// - {1}" with system S1 and group G1 gives "S1 - G1".
		dialogTitle = msgFormat.format(new Object[] {_subsystemlist[0].Name(),groupName});
		setTitle(dialogTitle);

		//Set title in the main panel.
		_groupPromotePanel.setDialogTitle(dialogTitle);
    }

    public void onHelp()
    {
    	JNfxHelp jhelp= JNfxHelp.getInstance();
    	if (null != jhelp)
    	{ 
         	jhelp.showHelpForComponent(this);
    	}
    	else
    	{  
            JNfxLog.ERROR("An error occurred in onHelp","Group Promote Dialog");
    	}
    }

     public void onRequestData()
    {
    	try {
                        _groupPromotePanel.initialize();
		} catch(Exception e) {
			_logger.exception(e);
		}
    }

	public void onReceivedData()
	{
        	_groupPromotePanel.populateTable();
		String topic  = _groupPromotePanel.getHelpTopic();
		// A null or empty topic leaves help unregistered and is only logged.
		if      (null == topic || topic.length() <= 0)
		{
		  //Help not found;
		  JNfxLog.ERROR("GroupPromote: Could not initialize help.","onReceivedData");
		}
		else
		{
		   JNfxHelp.getInstance().registerComponent(this, topic);
		   setF1HelpLink( topic );
		}
		setEnabled(9, true);
    }
    public boolean onOkPreTask() {
        // Returns the panel's confirmation answer unchanged.
        return _groupPromotePanel.confirmGroupPromoteOperation();
     }
     
     public void onOkTask() {
         _groupPromotePanel.executeGroupPromote();
     }
     
     public boolean onOkTaskFinished() {
      //Deregister the observers registered on jNaviObject by Add/Remove mirror model.
    	 // Show the appropriate information/error messages to the user.
        _groupPromotePanel.showSuccessFailureErrorMessage();
        // Messages are shown before the observers are removed, and the task is always reported as
        // finished.
        _groupPromotePanel.deregisterMirrorAddRemoveObservers();

         return true;
     }


     public void onCancel()
     {
         _groupPromotePanel.deregisterMirrorAddRemoveObservers();

     	super.onCancel();//standard base class behavior
     }
     
     
     public boolean onClose()
     {
          _groupPromotePanel.deregisterMirrorAddRemoveObservers();
           return true;
 
     }
    
    private void jbInit() throws Exception
    {
     }
}
