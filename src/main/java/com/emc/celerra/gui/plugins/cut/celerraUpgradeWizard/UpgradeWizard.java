/*
 * Runs the upgrade wizard dialog on top of JNfxWizard, sharing one UpgradeWizardData with its
 * steps for resources, the host and logging. The constructor registers the wizard with the login
 * service, so a logout calls performLogoutAction, which records cancel source 3. Every close
 * passes through onClose, which reads the cancel source. Source 0 prompts the user and refuses the
 * close if no choice follows; source 3 may set up a resume dialog. After that it releases the
 * host's locked upgrade version, closes the data and deregisters from the login service.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.ICancelHandler;
import com.emc.celerra.gui.plugins.cut.common.ICelerraWizard;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardTitle;
import com.emc.navisphere.gui.plugins.siw.culham.installwizard.WizardResumeMonitor;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Dimension;

public class UpgradeWizard extends JNfxWizard
    implements WizardListener, ICelerraWizard, IWizardTitle {

    /**
     * Preferred dialog size in pixels, applied in onInit before super.onInit builds the panels.
     */
    private static final int PREFERRED_DIALOG_WIDTH = 680;
    private static final int PREFERRED_DIALOG_HEIGHT = 540;


    private JNfxResourceManager _rscMgr = null;
    /**
     * The same object is handed to the superclass, so the steps and this wizard read and write one
     * shared model.
     */
    UpgradeWizardData _data = null;

    // 0: no choice made yet, 1: finished, 3: logout
    private int cancelSource = 0;
    /**
     * Ensures the resume dialog is installed at most once, even if onClose runs again after a
     * logout.
     */
    private boolean resumeHandled = false;

    /**
     * Looked up and registered in the full constructor, then deregistered in onClose.
     */
    private IFxLoginService loginService;

    /**
     * Constructor
     *
     * @param dataModel Wizard model for managing Wizard Data
     * @param scope     Wizard Scope (object, depths, heirarachy)
     */
    public UpgradeWizard(UpgradeWizardData dataModel, IFxScope scope) {
        super(dataModel, scope);

        _data = dataModel;
        _rscMgr = _data.getResources();

        // Once registered, a logout calls performLogoutAction and allowLogout on this wizard.
        loginService = (IFxLoginService) FxServiceFactory.getInstance()
            .getService("LoginService");
        loginService.registerLogoutHandler(this);

    }

    /**
     * Leaves _data, _rscMgr and loginService null; getWizardName builds its own resource manager,
     * so it does not depend on them.
     */
    public UpgradeWizard() {
        super(null);

    }

    public String getWizardName() {

        // A new resource manager is made on every call, independent of any wizard data.
        JNfxResourceManager rscMgr =
            new JNfxResourceManager("CelerraSMSRsc");
        return rscMgr.getString("UPG_WIZARD");
    }

    /**
     * Initializes the wizard.  Adds the listener to itself for Wizard
     * Listnener events.  Then calls the super onInit (which sets up the history panels, titles
     * and panels.)
     */
    @Override
    public void onInit() {

        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));

        // Registering before super.onInit means the finished and canceled callbacks reach this
        // class.
        addWizardListener(this);

        super.onInit();

    }

    /**
     * Fired when the wizard is finished. Calls closeWindow().
     */
    public void finished(Object model) {
        // Setting source 1 before closing means onClose skips the cancel prompt and goes straight
        // to lock release and cleanup.
        setCancelSource(1);
        closeWindow();
    }

    /**
     * canceled
     * <p>
     * Callback for canceled event - called when cancel button is pressed
     */
    public void canceled() {
        JNfxWizardStep currentStep = getCurrentStep();
        // A step that implements ICancelHandler handles the cancel itself; any other step gets the
        // generic confirm dialog.
        if (currentStep instanceof ICancelHandler) {
            ICancelHandler cancelHandler = (ICancelHandler) currentStep;
            cancelHandler.handleCancelRequest();
        } else {
            final String msgDesc = _rscMgr.getString("WIZ_CANCEL_DIALOG_DESC");
            final String title = _rscMgr.getString("WIZ_CANCEL_DIALOG_TITLE");
            DialogHelper.showBasicCancelDialog(UpgradeWizard.this, msgDesc, title);
        }
    }

    @Override
    public boolean onClose() {
        // For example, closing the window with no prior finish or logout leaves the source at 0,
        // so the dialog is shown; if the source is still 0 afterwards, returning false keeps the
        // wizard open.
        if (getCancelSource() == 0) {
            final String msgDesc = _rscMgr.getString("WIZ_CANCEL_DIALOG_DESC");
            final String title = _rscMgr.getString("WIZ_CANCEL_DIALOG_TITLE");
            DialogHelper.showBasicCancelDialog(UpgradeWizard.this, msgDesc, title);
            // user has made no choice
            if (getCancelSource() == 0) {
                return false;
            }
        } else if (getCancelSource() == 3 && _data.getWizardMode()
            .equals(UpgradeWizardData.WizardMode.FILE_UPGADE_INTERFACE)) {
            JNfxWizardStep currentStep = getCurrentStep();
            if (currentStep instanceof SMSStep && !resumeHandled) {
                resumeHandled = true;
                WizardResumeMonitor.getInstance().setData(_data);
                WizardResumeMonitor.getInstance().installResumeDialog();
            }
        }

        CutHost host = _data.getCutHost();
        String cutHostIp = host.getPrimaryLogin().getHost();
        // The lock is released only when both a locked version and the primary login host are
        // known; the result is logged and the lock is cleared so a second close does not repeat
        // it.
        if(host.getLockedVersion() != null && cutHostIp != null) {
            boolean r = CutServiceUtils.removeVersionUsedByUpgradeTask(host.getLockedVersion(), cutHostIp);
            _data.log("Since user cancelled puhc or upgrade, removing the locking for upgrade " +
                "version "+host.getLockedVersion()+" by the host " + cutHostIp + " . Lock removed? " +
                r);
            host.setLockedVersion(null);
        }

        // Cleanup runs for every close that gets this far, before the superclass makes the final
        // decision.
        _data.close();
        loginService.deregisterLogoutHandler(this);

        return super.onClose();
    }


    /**
     * Get the WizardData setup in the constructor.
     *
     * @return WizardData
     */
    @Override
    public UpgradeWizardData getWizardData() {
        return _data;
    }

    /**
     * Logout is always permitted; its only effect here is recording cancel source 3 for onClose.
     */
    public boolean allowLogout() {
        return true;
    }

    @Override
    public void performLogoutAction() {
        _data.log("UpgradeWizard performLogoutAction");
        setCancelSource(3);
    }

    @Override
    public int getCancelSource() {
        return cancelSource;
    }

    @Override
    public void setCancelSource(int cancelSource) {
        this.cancelSource = cancelSource;
    }

}
