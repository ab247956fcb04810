package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardTitle;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadDialog;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;

/**
 * Wizard class for the new Planning Wizard.
 */
public class PlanningWizard extends JNfxWizard implements INaviSecurityListener, IWizardTitle
{
    /**
     * Applied in onInit only when operation mode 10 is not active.
     */
    private static final int PREFERRED_DIALOG_WIDTH = 637;
    private static final int PREFERRED_DIALOG_HEIGHT = 540;

    private JNfxResourceManager _rscMgr = null;

    private ImageIcon _titleIcon = null;
    private String _titleString = "";

    PlanningWizardData _data = null;


    public PlanningWizard()
    {
        // No wizard data is given here; only the resources are loaded.
        super(null);

        // Nothing else is set up here: _data stays null and no security listener is registered.
        // Only getWizardName works on such an instance, since the other overrides read _data.
        _rscMgr = new JNfxResourceManager("PlanningWizard");
    }


    // Returns the title of this wizard.
    public String getWizardName()
    {
        return _rscMgr.getString("PLANNING_WIZARD_TITLE");
    }


    /**
     * Constructor for the PlanningWizard class.
     * @param wizardData PlanningWizardData
     */
    public PlanningWizard(PlanningWizardData wizardData)
    {
        super(wizardData);
        // Stores the data, takes its resources and registers for login events. onClose is the only
        // place that deregisters.
        this.initConstructor(wizardData);
    }


    /**
     * Constructor for the PlanningWizard class.
     * @param wizardData PlanningWizardData
     * @param scope IFxScope
     */
    public PlanningWizard(PlanningWizardData wizardData, IFxScope scope)
    {
        super(wizardData, scope);
        this.initConstructor(wizardData);
    }


    /**
     * This overridden method is called when the wizard is initially displayed.
     */
    public void onInit()
    {
        // Set the preferred dialog size unless operation mode 10 is active.
        if (!(_data.checkOperationMode(10)))
        {
            this.setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
        }

        // The listener handles Finish and Cancel, and both close the window. Only Cancel also
        // notifies the callback.
        addWizardListener(new PlanningWizardListener());
        super.onInit();
    }


    /**
     * This overridden method is called when the wizard becomes visible to request data.
     * It builds the window title and makes sure a download GUI handler exists.
     */
    public void onRequestData()
    {
        // The wait cursor is reset only in onReceivedData and stays until that runs.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Built here but applied only in onReceivedData, and only outside operation mode 10.
        _titleString = SwInstallUtility.formatWindowTitle(_data.getScope(), _data.getBaseTitle(), _data.getSysName());

        // Set up this class to be able to sniff in to the download operations.
        if (_data.getDownloadGuiHandler() == null)
        {
            // Created once and then reused, so download state carries over to later requests with
            // the same data.
            _data.setDownloadGuiHandler(new DownloadGuiHandler(_data));
        }
    }


    /**
     * This overridden method is called once the requested data has been received.
     */
    public void onReceivedData()
    {
        // Set the appropriate title icon for this particular dialog.
        if (_titleIcon != null)
        {
            setTitleIcon(_titleIcon);
        }

        if (!(_data.checkOperationMode(10)))
        {
            // Set the Title of the WizardDialog.
            _data.setWizardTitle(_titleString);
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }


    /**
     * This is the method that cleans up when the user closes this window.
     * @return boolean
     */
    public boolean onClose()
    {
        // A missing flag counts as not closed from getNext, so the callback is told of an error.
        Boolean closeFromGetNext = (Boolean)_data.getWizardData("closeFromGetNext");

        // Inform the API if the wizard was not closed from getNext.
        if (closeFromGetNext == null || !closeFromGetNext)
        {
            INaviToolCallback callback = _data.getInterfaceCallback();
            if (callback != null)
            {
                callback.notifyError(null);
            }
        }

        // Check and see if there are active downloads going on.  These downloads must be completed or
        // the user must cancel them.
        if (DownloadDialog.areDownloadsActive())
        {
            String msg = _rscMgr.getString("ACTIVE_DOWNLOADS_PROGRESS");
            String title = _rscMgr.getString("CONFIRM_CANCEL");

            // Any response other than 16 keeps the wizard open and skips all the cleanup below.
            int response = JNfxMessageBox.showConfirmationMessage(msg, title);
            if (response != 16)
            {
                return false;
            }
        }

        // Close the download GUI before we close the wizard.
        DownloadGuiHandler dlHandler = _data.getDownloadGuiHandler();
        if (dlHandler != null)
        {
            // The download GUI is closed before deregistering and before the superclass closes the
            // wizard.
            dlHandler.onClose();
        }

        // Stop listening for security events.
        SwInstallUtility.deregisterSecurityListener(this);

        // Okay, all might be well, so exit.
        return super.onClose();
    }


    public void loginChanged(boolean b, int i)
    {
        // Mode 2 is checked first, so if both 2 and 4 are set the planning title wins. Both
        // parameters are ignored, and the title is simply rebuilt from the current scope.
        if (_data.checkOperationMode(2))
        {
            // Set the Title of the PlanningWizard.
            _data.setWizardTitle(SwInstallUtility.formatWindowTitle(_data.getScope(), _rscMgr.getString("PLANNING_WIZARD_TITLE")));
        }
        else if (_data.checkOperationMode(4) == true)
        {
            // Set the Title of the DownloadWizard.
            _data.setWizardTitle(SwInstallUtility.formatWindowTitle(_data.getScope(), _rscMgr.getString("DOWNLOAD_WIZARD_TITLE")));
        }
    }


    public void roleChanged(INaviRole iNaviRole)
    {
    }


    // Handles the finish and cancel buttons.
    private class PlanningWizardListener implements WizardListener
    {

        public PlanningWizardListener()
        {
        }

        // This method is called when the finish button is pressed and should not worry about any
        // rules or restrictions.
        public void finished(Object wizardData)
        {
            // Finishing closes without notifying the callback.
            closeWindow();
        }

        // Called with the cancel button is clicked.
        public void canceled()
        {
            // Cancel reports an error with no details to the callback before closing.
            INaviToolCallback callback = _data.getInterfaceCallback();
            if (callback != null)
            {
                callback.notifyError(null);
            }

            closeWindow();
        }
    }

    // Common code for multiple constructors.
    private void initConstructor(PlanningWizardData wizardData)
    {
        _data = wizardData;

        // The data's resources replace anything loaded earlier, and getWizardName reads its title
        // from them.
        _rscMgr = _data.getResources();

        // Register to receive security (login) events.
        SwInstallUtility.registerSecurityListener(this);
    }
}
