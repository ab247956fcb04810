/*
 * Dialog for the mirror wizard. It takes its title and icon from the data model's resources, sets
 * a preferred size in onInit, and attaches a listener whose cancel path asks for confirmation
 * before rolling back created zones and closing the window. onClose refuses to close while the
 * Finish button is being processed; otherwise it rolls back zones and then defers to the base
 * close.
 */
package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;

public class MirrorviewWizard extends JNfxWizard {

	//Data Members 
	MirrorviewWizardData _wizardData = null;
	String _wizardTitle = null;
   
	// Window size 
	private int PREFERRED_DIALOG_WIDTH  = 525;
	private int PREFERRED_DIALOG_HEIGHT = 460;
	
	
	//Wizard constructor
    public MirrorviewWizard(MirrorviewWizardData dm)
    {
    	super(dm);    	
      	
      	_wizardData = dm;
      	// The title is read once here and reused for the window title and the cancel confirmation
      	// dialog.
      	_wizardTitle = _wizardData.getResources().getString("WIZARD_TITLE");
    }
    
	/**
	 * Shows a wait cursor while the base initialization runs, then restores the default cursor.
	 * Each call also adds another MirrorviewWizardListener.
	 */
	public void onInit()
    {
		// Init the code for the visual component of the wizard
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// Title Icon
		ImageIcon wizIcon = 
			_wizardData.getResources().getIcon("LUNS_ICON_16");
		if(wizIcon != null)
		   setTitleIcon(wizIcon);
		
		this.setTitle(_wizardTitle);
		this.setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
		super.onInit();
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		this.addWizardListener(new MirrorviewWizardListener());
             
    }
    
    
    private class MirrorviewWizardListener implements WizardListener
    {
      	public void finished(Object obj)
      	{
      		
      	}
      	
      	public void canceled()
      	{
      		if (_wizardData != null){
      			
      			int response;
      			
      					  
      			response = JNfxMessageBox.showConfirmationMessage2
      							( _wizardData.getResources().getString("CANCEL_WARNING"), _wizardTitle);
					
							
      			// Only response code 16 rolls back the zones and closes the window; any other
      			// answer leaves the wizard open with its zones intact.
      			if (response == 16){
      				_wizardData.rollbackAllCreatedZones();
      				closeWindow();
      			}
      		}
      	}
    }
    
    public boolean onClose(){
		// Returning false refuses the close request while Finish is in progress, so zones are not
		// rolled back during replication.
		if (isProcessingFinishButton()){
		  	  JNfxResourceManager rs = _wizardData.getResources();
	  	  
			  JNfxMessageBox.showMessage
					( rs.getString("CANCEL_DURING_FINISH_NOT_ALLOWED"), 
					  rs.getString("WIZARD_TITLE"));
			  return false;
		}
		
		_wizardData.rollbackAllCreatedZones();
		return super.onClose();		
     }
}
