/*
 * Runs a multi-page dialog for expanding storage, working from the ExpandStorageWizardData it is
 * given. onInit shows a wait cursor, sets icon, title and size, runs the base setup and then
 * registers a listener that handles cancel. onRequestData refreshes the subsystem and the mapped
 * RAID feature, but only when the caller ID is 0. onReceivedData restores the normal cursor, so
 * the wait cursor lasts from init until data arrives. onClose refuses to close while Finish is
 * being processed.
 */
package com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;

public class ExpandStorageWizard extends JNfxWizard
{



	// _expandData - wizard data passed in to us
	ExpandStorageWizardData _expandData = null;
	String _WizardTitle = null;

	  private int PREFERRED_DIALOG_WIDTH = 600;
	  private int PREFERRED_DIALOG_HEIGHT = 500;

	/**
	 * The same data object goes to the base wizard and into _expandData, and the title is kept for
	 * onInit and for the cancel confirmation.
	 */
	public ExpandStorageWizard(ExpandStorageWizardData inputData, String title)
	{
		super(inputData);

		// save the wizard data
		_expandData = inputData;
		_WizardTitle = title;

	}
	
  @Override
  public void onInit()
  {
    // This wait cursor stays in place until onReceivedData resets it.
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    ImageIcon icon = new JNfxResourceManager("MappedRAID").getIcon("MR_ES_FEATURE_ICON_16");
    if(icon!=null)
    {
      setTitleIcon(icon);
    }
    setTitle(_WizardTitle);
    setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
    super.onInit();
    
    // The listener is added only after the base init has run.
    this.addWizardListener(new ExpandStorageWizardListener());
  }	// onInit()
	
	// onRequestData()
	public void onRequestData()
	{
		// Called when the information is to be gathered.

		if( _expandData.getCallerID() == 0 ) 
		{
			// The two refreshes sit in separate try blocks, so a failed subsystem poll is logged
			// and the feature poll is still tried.
			try
			{
				// Refresh subsystem to get the latest properties values.
				SubsystemInfo.pollSubsystem(_expandData.getSubsystem());
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Poll Subsystem failed" , "ExpandStorageWizard.onRequestData()");
			}
			try
			{
				// Refresh local feature.
				INaviObject feature = _expandData.getMappedRAIDFeature().getObject();
				// If there is no feature object, the feature poll is skipped without error.
				if ( feature!= null)
				{
					INaviActualParameter actualParam1 = new Param("waitTillComplete", true);
					feature.executeMethod("Poll", new INaviActualParameter[] { actualParam1 }, null);
				}
			}
			catch(Exception e)
			{
				MappedRAIDUtility.handleException(e, "Polling mapped RAID provider in ExpandStorageWizard.onRequestData");
			}

		}

	}	// onRequestData()


    public void onReceivedData()
    {
        //Called when the data is received.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }	// onReceivedData

    
    
	@Override
	public boolean onClose()
	{
		// Returning false keeps the dialog open while Finish runs; otherwise the base class
		// decides.
		if(this.isProcessingFinishButton())
		{
			JNfxResourceManager myResourceManager = _expandData.getResources();
			JNfxMessageBox.showMessage(
					myResourceManager.getString("CANCEL_DURING_FINISH_NOT_ALLOWED"),
					myResourceManager.getString("MAPPED_RAID_WIZARD_TITLE"));
			return( false );
		}
		else
		{
			return( super.onClose() );
		}
		
	}

	
	
	private class ExpandStorageWizardListener implements WizardListener
	{

		public void canceled()
		{
			  // The window closes only on a yes answer; any other choice leaves the wizard open.
			  int choice = JNfxMessageBox.showConfirmationMessage2(
					  _expandData.getResources().getString("MAPPED_RAID_CANCEL_WARNING") , _WizardTitle);
			    // 16 is the "yes" answer of the confirmation box
			    if(choice == 16)
			    {
					ExpandStorageWizard.this.closeWindow();
			    }
			return ;
		}

		public void finished(Object obj)
		{
			// Finishing needs no extra work from this listener.
			return ;
		}

	}	// ExpandStorageWizardListener
    
}
