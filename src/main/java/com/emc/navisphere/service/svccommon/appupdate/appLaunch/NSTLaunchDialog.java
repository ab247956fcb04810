/*
 * Hosts an NSTLaunchPanel in a dialog and temporarily takes over the update service registered as
 * WebservicesCatalogService. When the service is not busy, the parameter constructor installs an
 * NSTAppLaunchEventFactory in place of the current one, keeps the old factory and marks the dialog
 * launched. The no-argument constructor instead reuses the resources of whatever factory the
 * service already holds. Closing or cancelling calls _cleanUp, which undoes the takeover on a
 * background worker.
 */
package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTAutoUpdateService;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTUpdateEventFactory;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IProxyLaunchParams;

import java.awt.Dimension;

import javax.swing.JButton;

public class NSTLaunchDialog extends JNfxDialog {

    private NSTLaunchPanel _launchPanel = null;
    private AppLaunchResources _appResources = null;
    private INSTUpdateEventFactory _replacedFactory = null;
    /**
     * Set when the service was busy at construction; cleanup then leaves the launched flag and the
     * service's event state untouched.
     */
    private boolean _serviceWasBusy = false;

    public NSTLaunchDialog(IProxyLaunchParams launchParams) {
        _appResources = new AppLaunchResources(launchParams);
        INSTAutoUpdateService service = (INSTAutoUpdateService) FxServiceFactory
                .getService("WebservicesCatalogService");
        // A busy service is left as it is, and the panel is told it is in auto-update mode.
        boolean isAutoUpdate = service.isBusy();
        _serviceWasBusy = isAutoUpdate;
        if (!isAutoUpdate) {
            _replacedFactory = service.getEventFactory();
            service.setEventFactory(new NSTAppLaunchEventFactory(_appResources));
            service.setDialogLaunched(true);
            // the service's current event is the replaced factory's: the panel starts from this factory's first
            service.reset(INSTUpdateEventFactory.NSTUpdateEventType.INITIAL_EVENT_STATE);
        }
        _init(launchParams, isAutoUpdate);
    }

    public NSTLaunchDialog() {
        INSTAutoUpdateService service = (INSTAutoUpdateService) FxServiceFactory
                .getService("WebservicesCatalogService");
        // This cast needs the current factory to return AppLaunchResources; with any other
        // resources type it throws ClassCastException.
        _appResources = (AppLaunchResources) service.getEventFactory()
                .getAppResources();
        service.setDialogLaunched(true);
        // No factory is replaced here, so _replacedFactory stays null and cleanup restores
        // nothing, but it still clears the flag and resets the service.
        _init(_appResources.getLaunchParams(), false);
    }

    @Override
    public boolean onClose() {
        // The cleanup runs asynchronously, so it may still be pending when true is returned.
        _cleanUp();
        return true;
    }

    public void onCancel() {
        _cleanUp();
    }

    private void _init(IProxyLaunchParams launchParams, boolean isAutoUpdate) {
        setTitle(_appResources.getAppLaunchDialogTitle());
        int width = _appResources.getAppLaunchPreferredDialogWidth();
        int height = _appResources.getAppLaunchPreferredDialogHeight();
        this.setPreferredSize(new Dimension(width, height));

        _launchPanel = new NSTLaunchPanel(this, _appResources, isAutoUpdate);
        add(_launchPanel);
        showButtons(2);
        setButtonLocation("South");
    }

    /**
     * Runs on a background worker. Unless the service was busy when this dialog opened, it clears
     * the launched flag and resets the service to INITIAL_EVENT_STATE before the panel stops observing.
     */
    private void _cleanUp() {
        // Service calls run off the event thread, and done does nothing, so no result or error is
        // reported back.
        new FxCoreSwingWorker("NSTLuanchDialog::_cleanUp") {
            public Object doInBackground() {
                INSTAutoUpdateService service = (INSTAutoUpdateService) FxServiceFactory
                        .getService("WebservicesCatalogService");
                // the factory this dialog replaced (the tool's update events) is the service's again, before it
                // reads as free: an update dialog opened then casts that factory's resources
                if (_replacedFactory != null) {
                    service.setEventFactory(_replacedFactory);
                }
                if (!_serviceWasBusy) {
                    service.setDialogLaunched(false);
                    service.reset(INSTUpdateEventFactory.NSTUpdateEventType.INITIAL_EVENT_STATE);
                }
                if (_launchPanel != null) {
                    _launchPanel.deRegisterObserver();
                }
                return null;
            }

            public void done() {
            }
        }.execute();
    }

    /**
     * Wraps the single button in an array for addButtons.
     */
    public void addButton(JButton button) {
        JButton[] buttons = { button };
        this.addButtons(buttons);
    }

}
