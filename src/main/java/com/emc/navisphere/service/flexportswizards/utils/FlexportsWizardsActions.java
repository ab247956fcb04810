/*
 * Decides whether the I/O module install and replace actions are offered, and launches the
 * matching wizard. getDisplayEffectMask returns 2 when the display rules fail. It returns the base
 * class mask only when all rules pass and the logged-in service reports a nonzero-type,
 * Fleet-or-beyond subsystem, and 0 otherwise. performAction calls _launchWizard only for
 * privileged users of the current scope. _launchWizard repeats the subsystem checks with error
 * messages, may refuse an install while a Planning Wizard is open, consults the exclusion service,
 * and then builds the wizard. It links the wizard into the shared FlexportsWizardsData and shows
 * it modeless.
 */
package com.emc.navisphere.service.flexportswizards.utils;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardExclusionCheckService;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsWizards.FlexportsInstallationWizard;
import com.emc.navisphere.service.flexportswizards.FlexportsWizards.FlexportsReplacementWizard;
import com.emc.navisphere.service.flexportswizards.FlexportsWizards.FlexportsWizardsData;
import com.emc.navisphere.service.svccommon.utils.INSTLoggedInService;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

public class FlexportsWizardsActions extends FxDefaultActionHandler {

  /**
   * Class names used with WizardUtilities to find wizards already opened for the current
   * subsystem.
   */
  final String INSTALL_WIZARD_NAME = "com.emc.navisphere.service.flexportswizards.FlexportsWizards.FlexportsInstallationWizard";

  final String PLANNING_WIZARD_NAME = "com.emc.navisphere.gui.plugins.siw.PlanningWizard.PlanningWizard";

  // Constructor
  public FlexportsWizardsActions(Node node) throws Exception {
    super(node);
  }

  /**
   * getDisplayEffectMask
   */
  @Override
  public int getDisplayEffectMask(IFxActionSource[] actionSourceArray) {
    // Stays 0 when the rules pass but no SVCHelper exists, the subsystem is null, its type is 0,
    // or it is not Fleet or beyond.
    int dMask = 0;

    if (validateDisplayRules()) {
      if (validateRules()) {
        INSTLoggedInService service = (INSTLoggedInService) FxServiceFactory.getService("NSTLoggedInService");
        SVCHelper helper = service.getSVCHelper();
        if (helper != null) {
          JEV_ExpandableSubsystem subsytem = helper.getExpandableSubsystem();
          // Only supported subsystems at Fleet or beyond get the default mask.
          if ((subsytem != null) && (helper.getSubsystemType() != 0L)) {
            if (subsytem.IsFleetOrBeyond()) {
              dMask = super.getDisplayEffectMask(actionSourceArray);
            }
          }
        }
      }
    }
    else {
      // When the display rules fail, the fixed mask 2 is returned instead of the base class mask.
      dMask = 2;
    }
    return dMask;
  }

  /*************************************************************************************************************************
   * 
   * performaction
   */
  public void performAction(IFxActionSource[] objects) {
    // Non-privileged users get neither a wizard nor a message.
    boolean bUserIsPrivilege = false;
    String key = getKey();
    IFxScope scope = ScopeUtility.getCurrentScope();

    bUserIsPrivilege = SVCUtil.isUserPrivileged(scope);
    if (bUserIsPrivilege) {
      _launchWizard(key);
    }
  }

  private void _launchWizard(String key) {
    // Any other key does nothing.
    if ((key.compareTo("FLEXPORTS_INSTALL_WIZARD") == 0) || (key.compareTo("FLEXPORTS_REPLACE_WIZARD") == 0)) {
      // Get FxScope and a new RscMgr
      IFxScope scope = ScopeUtility.getCurrentScope();
      // theData carries the scope and key, supplies resources and logger, and later holds the
      // created wizard through setJNfxWizard.
      FlexportsWizardsData theData = new FlexportsWizardsData(scope, key);
      JNfxResourceManager rscMgr = theData.getResources();
      IFxCoreLogger coreLogger = theData.getCoreLogger();

      // Init the helper, need this to get the subsystem type.
      FlexportsArrayHelper helper = new FlexportsArrayHelper(scope, rscMgr);

      // Expandable subsystem for FLARE.
      JEV_ExpandableSubsystem subsytem = helper.getExpandableSubsystem();

      // Get the title on error messages.
      String newWizardTitle = rscMgr.getString("WIZARD_TITLE");
      // For example, if WIZARD_TITLE resolves to T and the array is named A, all messages and the
      // wizard use "T - A"; a null name leaves just T.
      String arrayName = helper.getArrayName();
      if (arrayName != null) {
        newWizardTitle = newWizardTitle + " - " + arrayName;
      }

      // An expandable subsystem and a block scope are required.
      if ((subsytem == null) || (ScopeUtility.getBlockScope(scope) == null)) {
        JNfxMessageBox.showModelessErrorMessage(
            rscMgr.getString("WIZARD_FLEXPORTS_UNSUPPORTED_SUBSYSTEM"), newWizardTitle);
        return;
      }

      // Supported Subsystems below Fleet should not give you the option.
      if ((helper.getSubsystemType() == 0L) || (!subsytem.IsFleetOrBeyond())) {
        JNfxMessageBox.showModelessErrorMessage(
            rscMgr.getString("WIZARD_FLEXPORTS_UNSUPPORTED_SUBSYSTEM"), newWizardTitle);
        return;
      }

      // For the install wizard, we have to make sure that if the Planning Wizard is running, that the I/O Install Wizard cannot be started until
      // later.
      if (key.compareTo("FLEXPORTS_INSTALL_WIZARD") == 0) {
        // The variable is reused below for the Planning Wizard lookup.
        JNfxWizard installWizard = WizardUtilities
            .getOpenedWizardByNameForSubsystem(INSTALL_WIZARD_NAME, scope);
        if (installWizard != null) {
          // Check whether the installation wizard is visible
          boolean bWizardOpened = _isInstallationWizardVisible(installWizard);
          // The refusal happens only when an install wizard exists but is not visible and a
          // Planning Wizard is open; with no install wizard open, launching continues.
          if (!bWizardOpened) {
            installWizard = WizardUtilities.getOpenedWizardByNameForSubsystem(PLANNING_WIZARD_NAME, scope);
            if (installWizard != null) {
              JNfxMessageBox.showMessage(rscMgr.getString("FLEXPORT_INSTALLATION_WIZARD_RUNNING"),
                  newWizardTitle);
              return;
            }
          }
        }
      }

      // Now run the wizard.
      INaviObject obj = helper.getSubsystem().getNaviObject();
      if (key.compareTo("FLEXPORTS_INSTALL_WIZARD") == 0) {

        String title = rscMgr.getString("INCOMPATIBLE_WIZARD_NOT_ALLOWED");
        IWizardExclusionCheckService wizExcChkService = (IWizardExclusionCheckService)FxServiceFactory.getService("WizardExclusionCheckService");
        // The title is handed to the exclusion service; when launch is refused, this method
        // returns without showing anything itself.
        if (wizExcChkService.isIncompatibleWizardRunning(
            FlexportsInstallationWizard.class.getName(), scope, title)) {
          // this wizard should not be launched.
          return;         
        }
        
        FlexportsInstallationWizard installWizard = new FlexportsInstallationWizard(theData, scope);
        installWizard.setTitle(newWizardTitle);
        // Set before the window is shown, so the shared data already refers to its wizard.
        theData.setJNfxWizard(installWizard);
        try {
          // Show the wizard.
          installWizard.showModelessWindow(obj, new INaviObject[] { obj }, false);
        } catch (Exception e) {
          coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to Run the I/O module and SFP Installation Wizard.", e);
        }
      } else if (key.compareTo("FLEXPORTS_REPLACE_WIZARD") == 0) {

        String title = rscMgr.getString("INCOMPATIBLE_WIZARD_NOT_ALLOWED");
        IWizardExclusionCheckService wizExcChkService = (IWizardExclusionCheckService)FxServiceFactory.getService("WizardExclusionCheckService");
        if (wizExcChkService.isIncompatibleWizardRunning(
            FlexportsReplacementWizard.class.getName(), scope, title)) {
          // this wizard should not be launched.
          return;         
        }
        
        // Same sequence as the install branch, without the Planning Wizard check.
        FlexportsReplacementWizard replacementWizard = new FlexportsReplacementWizard(theData, scope);
        replacementWizard.setTitle(newWizardTitle);
        theData.setJNfxWizard(replacementWizard);
        try {
          // Show the wizard.
          replacementWizard.showModelessWindow(obj, new INaviObject[] { obj }, false);
        } catch (Exception e) {
          coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to Run the I/O module and SFP Replacement Wizard.", e);
        }
      }
    }
  }

  /*************************************************************************************************************************
   * 
   * This helper method returns true if FlexportsInstallationWizard is visible, false otherwise
   */
  private boolean _isInstallationWizardVisible(JNfxWizard inst) {
    // True only if all three ancestor levels exist and the third-level ancestor is visible. The
    // wizard's own visibility is not consulted, and a missing ancestor at any level gives false.
    boolean bReturn = false;
    if (inst.getParent() != null && // 1st level
        inst.getParent().getParent() != null && // 2nd level
        inst.getParent().getParent().getParent() != null && // 3rd level
        inst.getParent().getParent().getParent().isVisible() == true)
      bReturn = true;

    return bReturn;
  }
}
