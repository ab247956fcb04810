package com.emc.navisphere.gui.plugins.siw.HotFixWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadDialog;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;

/**
 * Title: HotFixWizard.java
 * <br>Description: This is the main program for the Hot Fix Wizard.
 * 
 */
public class HotFixWizard extends JNfxWizard implements INaviSecurityListener
{

    // Data members
    HotFixWizardData _data = null;

    // Constants
    private static final int PREFERRED_DIALOG_WIDTH = 637;
    /**
     * Preferred dialog size in pixels (637 x 540), applied in onInit.
     */
    private static final int PREFERRED_DIALOG_HEIGHT = 540;


    //-----------------------------------------------------------------------------
    // Constructors
    //-----------------------------------------------------------------------------

    /**
     * Constructs a wizard with the specified data and no parent.
     */
    public HotFixWizard(HotFixWizardData data)
    {
        super(data);
        // Registers this wizard as a security listener; onClose deregisters it.
        init(data);
    }


    /**
     * Constructs a wizard with the specified data.
     */
    public HotFixWizard(HotFixWizardData data, INaviObject parent)	
    {
        super(data, parent);
        init(data);
    } // end of constructor



    //-----------------------------------------------------------------------------
    // JFxWizard classes: onRequestData() and onReceivedData()
    //-----------------------------------------------------------------------------    

    /**
     * Called immediately when the wizard is brought up, before it is visible.
     */
    public void onRequestData() 
    {
        // The wait cursor stays until onReceivedData resets it.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Every step gets the download handler from the data model, so it must be created here,
        // before any step is displayed.
        _data.setDownloadGuiHandler(new DownloadGuiHandler(_data));

        // The title is only computed here; it is set on the data model in onReceivedData.
        _titleString = SwInstallUtility.formatWindowTitle(_data.getScope(),
        		_data.getResources().getString("HOTFIX_WIZARD_TITLE"));
    } // end of onRequestData()


    /**
     * Called immediately after the wizard is brought up, and is visible.
     */
    public void onReceivedData() 
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        _data.setWizardTitle(_titleString);
    } // end of onReceivedData()



    //-----------------------------------------------------------------------------
    // Override methods
    //-----------------------------------------------------------------------------    

    public boolean onClose()
    {
        _data.setIsNeedResume(false); //block wizard resume

        // Confirmation dialog for active download
        if (DownloadDialog.areDownloadsActive()) {
            JNfxResourceManager rscMgr = new JNfxResourceManager("PlanningWizard");
            String message = rscMgr.getString("ACTIVE_DOWNLOADS_PROGRESS");
            String title = rscMgr.getString("CONFIRM_CANCEL");
            int option = JNfxMessageBox.showConfirmationMessage(message, title);
            // Any result other than 16 vetoes the close, leaving downloads, the install and the
            // listener untouched.
            if (option != 16) {
                return false;    
            }
        }
        
        // Confirmation dialog for running sw installation
        if (_data.isInstallInProgress()) {
            // Checked after the download prompt; both prompts must pass before any cleanup below
            // runs.
            JNfxResourceManager rscMgr = new JNfxResourceManager("SWInstallationWizard");
            String message = rscMgr.getString("WIZARD_SMS_STEP_CANCEL_MESSAGE");
            String title = rscMgr.getString("WIZARD_SMS_STEP_CANCEL_TITLE");
            int option = JNfxMessageBox.showConfirmationMessage(message, title);
            if (option != 16) {
                return false;    
            }
        }
        
        // Clean download GUI handler and cancel ongoing works if any
        DownloadGuiHandler handler = _data.getDownloadGuiHandler();
        // The handler is null if onRequestData never ran.
        if (handler != null) {
            handler.onClose();
        }
        
        // Deregister security listener
        SwInstallUtility.deregisterSecurityListener(this);
        
        // Continue parent class's onClose()
        return super.onClose();
    } // end of onClose()


    /**
     * Called upon wizard initialization.
     */
    public void onInit()
    {
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
        // The listener is added before the base class initializes.
        addWizardListener(new HotFixWizardListener());
        super.onInit();
    } // end of onInit()



    //-----------------------------------------------------------------------------
    // INaviSecurityListener methods
    //-----------------------------------------------------------------------------    

    // Required by INaviSecurityListener
	public void loginChanged(boolean isLoggedIn, int loginLevel) {
		// The title is rebuilt the same way as in onRequestData whenever the login changes.
		_data.setWizardTitle(SwInstallUtility.formatWindowTitle(_data.getScope(),
        		_data.getResources().getString("HOTFIX_WIZARD_TITLE")));
	}
	
	/**
	 * Role changes do not affect this wizard.
	 */
	public void roleChanged(INaviRole role) {}



    //-----------------------------------------------------------------------------
    // Private methods
    //-----------------------------------------------------------------------------    

    /**
     * Initializes the HotFixWizard
     * @param data            wizard data model.
     */
    private void init(HotFixWizardData data)
    {
        _data = data;
        // A null data model is only logged; construction goes on and the listener is still
        // registered.
        if (_data == null) {
            JNfxLog.ERROR("Data model is null.", "HotFixWizard:HotFixWizard()");
        }
        
        // Register security listener
        SwInstallUtility.registerSecurityListener(this);

    } // end of init()



    //-----------------------------------------------------------------------------
    // Inner class
    //-----------------------------------------------------------------------------    

    /**
     * HotFixWizardListener implements a WizardListener interface.
     * <br>This listener is registered to this wizard dialog to handle
     * <br>canceled() and finished() events.
     */
    private class HotFixWizardListener implements WizardListener
    {

        /**
         * Called when the wizard has finished (i.e. user pressed the "Finish" button.)
         * @param result            an object from the last Wizard panel.
         */
        public void finished(Object result)
        {
            // Finish and cancel both just close the window.
            closeWindow();
        } // end of finished()   


        /**
         * Called when the user has canceled the Wizard.
         */
        public void canceled()
        {
            closeWindow();
        }

    } // end of HotFixWizardListener



    private String _titleString = "";

} // end of class HotFixWizard
