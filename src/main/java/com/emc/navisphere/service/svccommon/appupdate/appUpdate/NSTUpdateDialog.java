/*
 * Builds the update dialog around an NSTUpdatePanel. Its resources come from the auto-update
 * service's event factory, and the dialog marks that service as having a dialog open. The
 * constructor looks up the service, fetches the resources, sets the launched flag and only then
 * lays out the panel, size and buttons. Closing or cancelling both go through _cleanUp, which
 * clears the flag, resets the service to its initial event state and detaches the panel's
 * observer.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTAutoUpdateService;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTUpdateEventFactory;

import java.awt.Dimension;

import javax.swing.JButton;

public class NSTUpdateDialog
    extends JNfxDialog
{
    // cached app resources
    private AppUpdateResources _appResources = null;
    /**
     * Created in _init; the null check in _cleanUp covers the case where it was never created.
     */
    private NSTUpdatePanel _updatePanel = null;
    
    //========================================================
    // method: NSTUpdateDialog
    //--------------------------------------------------------
    public NSTUpdateDialog()
    {
        // Looked up by service name; the cast requires that service to implement
        // INSTAutoUpdateService.
        INSTAutoUpdateService autoUpdateService =
           (INSTAutoUpdateService) 
        FxServiceFactory.getService("WebservicesCatalogService");
        
        // The cast fails if the factory holds an IAppResources implementation other than
        // AppUpdateResources.
        _appResources = 
            (AppUpdateResources) autoUpdateService.getEventFactory().getAppResources();
        
        // The flag stays set until _cleanUp runs from onClose or onCancel.
        autoUpdateService.setDialogLaunched(true);
        
        _init();
    }
    
    //========================================================
    // method: onClose
    //--------------------------------------------------------
    @Override
    public boolean onClose()
    {
        // Close and cancel share _cleanUp, so the launched flag is cleared and the state reset on
        // either path.
        _cleanUp();
        return true;
    }

    //========================================================
    // method: onCancel
    //--------------------------------------------------------
    public void onCancel()
    {
        _cleanUp();
    }
    
    //========================================================
    // method: _init
    //--------------------------------------------------------
    private void _init()
    {
    	// The panel receives this dialog and the shared resources; it must exist before it is
    	// added below.
    	_updatePanel = new NSTUpdatePanel(this, _appResources);
        setTitle(_appResources.getAppUpdateUpdateDialogTitle());
        
        // Both sizes come from the bundle, falling back to 340 by 350 when a value is missing,
        // unparsable or not positive.
        int maxWidth  = _appResources.getAppUpdatePreferredUpdateDialogWidth();
        int maxHeight = _appResources.getAppUpdatePreferredUpdateDialogHeight();

        setPreferredSize(new Dimension(maxWidth, maxHeight));
        
        add(_updatePanel);
        
        showButtons(2);
        setButtonLocation("South");
        
        // The cancel button is relabelled with the close text from the bundle.
        getCancelButton().setText(_appResources.getCloseButtonText());
    }
    
    //========================================================
    // method: _cleanUp
    //--------------------------------------------------------
    private void _cleanUp()
    {
        // The service is looked up again by name rather than kept in a field from the constructor.
        INSTAutoUpdateService autoUpdateService =
            (INSTAutoUpdateService) 
            FxServiceFactory.getService("WebservicesCatalogService");
        
        autoUpdateService.setDialogLaunched(false);
        // INITIAL_EVENT_STATE is the type the factory maps to the should-not-remind event.
        autoUpdateService.reset(
        	INSTUpdateEventFactory.NSTUpdateEventType.INITIAL_EVENT_STATE);
        
        // The null check is for the case where the panel was never created.
        if (_updatePanel != null)
        {
        	_updatePanel.deRegisterObserver();
        }
    }
    
    //========================================================
    // method: addButton
    //--------------------------------------------------------
    public void addButton(JButton button)
    {
        // Wraps the single button in an array for the base class's addButtons.
        addButtons(new JButton[] {button});
    }
}
