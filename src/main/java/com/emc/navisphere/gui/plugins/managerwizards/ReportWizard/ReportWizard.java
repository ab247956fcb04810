package com.emc.navisphere.gui.plugins.managerwizards.ReportWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;

/**
 * Modeless report wizard dialog. It refuses to close while Finish runs and confirms a cancel
 * before closing.
 */
public class ReportWizard extends JNfxWizard
{

	ReportWizardData _wizardData = null;
	String _wizardTitle = null;
	//	------------------------------------------------------------------

    /** The preferred width of the wizard dialog. */
	private int PREFERRED_DIALOG_WIDTH=510;
	
    /** The preferred height of the wizard dialog. */
	private int PREFERRED_DIALOG_HEIGHT =385;
	
    public ReportWizard(ReportWizardData wizDataModel)
    {
    	super(wizDataModel);
		_wizardData = wizDataModel;
		_wizardTitle = _wizardData.getResources().getString("WIZARD_TITLE");
	}

	// -----------------------onInit()-----------------------------------------
    /**
     * Initialize the wizard dialog
     *
     */
    @Override
    public void onInit()
    {

        // Set up cursors
        //-----------------
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Set the window icon
        ImageIcon icon =  _wizardData.getResources().getIcon("WIZARD_TITLE_ICON");

        // Set the window title and title icon
        //------------------------------------
        if (icon != null) {
                setTitleIcon(icon);
        }
      setTitle(_wizardTitle);
       
      // Set the size of the dialog
      //--------------------------------------------
      Dimension preferredSize = new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT);
      // Fixed preferred size of 510 by 385 pixels.
      setPreferredSize(preferredSize);

      //Initialize the Wizard
    	super.onInit();
        
      //reset the cursor
    	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // Set wizard listener
    	addWizardListener(new ReportWizardListener());
    	
    }

	 /**
	  * Closing is refused, with a message, while Finish is being processed; otherwise the base
	  * class decides.
	  */
	 @Override
	 public boolean onClose()
	    {
	        boolean retval = true;
	        if (isProcessingFinishButton())
	        {
	        	JNfxResourceManager rscMgr = _wizardData.getResources();
	            JNfxMessageBox.showMessage(rscMgr.getString("CANCEL_DURING_FINISH_NOT_ALLOWED"),
	                    rscMgr.getString( "WIZARD_TITLE"));
	            return false;
	        }
	        else
	        {
	            retval = super.onClose();
	        }
	        return retval;
	    }

	   /**
	    * Registered at the end of onInit.
	    */
	   private class ReportWizardListener implements WizardListener
	    {
	        /**
	         * Asks the user to confirm the cancel and closes the window if confirmed.
	         *
	         * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener#canceled()
	         */
	        public void canceled()
	        {
				 // Cancel only asks for confirmation. The window closes only on the confirming
				 // answer; any other answer leaves the wizard open.
				 final int answer = JNfxMessageBox.showConfirmationMessage2( 
						 	_wizardData.getResources().getString( "CANCEL_WARNING" ),
						 	_wizardTitle);
	            
	            // 16 is the confirming answer
	            if( answer == 16 )
	                closeWindow();
	        }
	        
	        /**
	         * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener#finished(java.lang.Object)
	         */
	        public void finished(Object results)
	        {
	        }
	    }
}
