/*
 * Holds the state of the create-consistency-group wizard and carries out the creation. The
 * constructor loads the wizard's XML description and seeds "wizard name" and the selected storage
 * system. The pages add "name" and "description", and the summary page writes "memberLUNIDs".
 * createCG reads these back when the wizard finishes. It reports progress and the outcome on the
 * results page in _resultsDoc, and on success it polls the storage system so its data is
 * refreshed.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.createSnapshotConsistencyGroupWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLService;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Error;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;

import java.text.MessageFormat;

public class CreateSnapshotCGWizardData
    extends JNfxWizardData {

      /**
       * Use the standardized logging methods.
       */
      private IFxCoreLogger   _logger = null;

      /**
       * Provide access to the API that does all our work.
       */
      private JEMC_UEM_AdvancedSnapsBLService _advSnapsBLService = null;

  /**
   * Builds the wizard data for creating a snapshot consistency group
   * on the currently selected storage system.
   */
  public CreateSnapshotCGWizardData(String key) {
             // Set resource manager.
      _rscMgr =
         new JNfxResourceManager("com.emc.navisphere.sections.replicas.resources.VNXCreateSnapshotCGWizard");
             if (_logger == null) {
                 _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
             }
             // builds the default wizard xml data structure
             _doc = WizardBuilder.getInstance().getWizardXmlDoc(
                 "/wizards/vnxsnapshotwizards/CreateSnapshotCGWizard.xml");
             putWizardData("wizard name","VnxCreateCGWizard");
             // Later steps read this key back as an INaviObject: the summary page shows it and
             // createCG runs the operation against it.
             putWizardData("storage system",NaviScope.getSelectedSubsystemScope());
  }


   /**
    * Clears the results page.
    */
   public void unInitialize() {
        // Removes the messages that createCG appended to the results page.
        _resultsDoc.clearPage();
   }

   /**
    * Expects "memberLUNIDs" to hold a String array. The summary page stores an empty array when no
    * LUNs were chosen, and that leads to an empty group.
    */
   public void createCG() {
      // The in-progress line is posted before the call, so the user sees it while CreateCG runs.
      _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_OPERATION_IN_PROGRESS"),
                                0,
                                3);
      INaviObject subsystem =
                            (INaviObject)getWizardData( "storage system");

     // With no storage system only the in-progress message is shown and nothing is created.
     if (subsystem != null) {
      try {
           // One-element out-parameter that CreateCG can fill with error details when it fails.
           JEMC_UEM_Error[] retError = new JEMC_UEM_Error[1];

           // extract what we need and Go for it!
           _advSnapsBLService = JEMC_UEM_AdvancedSnapsBLServiceFactory.
                             Create(VNXSnapshotHelper.
                             getAdvancedSnapsFeatureObject(subsystem));

           String[] memberLUNIDs = (String[])getWizardData("memberLUNIDs");
           long retStatus =
               _advSnapsBLService.
                  CreateCG(memberLUNIDs,
                              (String)this.getWizardData("name"),
                              (String)this.getWizardData("description"),
                               true,
                              retError);
           String dispMessage = null;
           // 0 means success
           if (retStatus == 0L) {
            MessageFormat fmt = null;
            // The success text depends on the member count. For example, three IDs select the
            // "with members" message and zero IDs select the empty-group message. Either one
            // receives the group name as its argument.
            if (memberLUNIDs.length > 0) {
           fmt = new MessageFormat(
                  _rscMgr.getString("RESULTS_OPERATION_CG_WITH_MEMBERS_COMPLETED_SUCCESSFULLY"));
            } else {
           fmt = new MessageFormat(
                  _rscMgr.getString("RESULTS_OPERATION_EMPTY_CG_COMPLETED_SUCCESSFULLY"));
            }
           Object[] msgArgs = {this.getWizardData("name")};
           dispMessage = fmt.format(msgArgs);
      _resultsDoc.updateResultWithMessage(dispMessage, 0,
                           0,
                           0);
           // refresh the storage system data.
           SubsystemInfo.pollSubsystem(subsystem);
         } else if (!((retError == null) || (retError.length<1) ||
                      (retError[0] == null))) {
            INaviObject naviObj = retError[0].getNaviObject();
            JNavi_Error navierr = JNavi_ErrorFactory.Create(naviObj);
            MessageFormat fmt = new MessageFormat(_rscMgr.getString("RESULTS_OPERATION_FAILED"));
            Object[] msgArgs = {navierr.why() };
            dispMessage = fmt.format(msgArgs);
        _resultsDoc.updateResultWithMessage(dispMessage, 0,
                               0,
                               2);
           } else  {
              // A failure without error details shows the failure text with no reason.
              dispMessage = _rscMgr.getString("RESULTS_OPERATION_FAILED");
        _resultsDoc.updateResultWithMessage(dispMessage, 0,
                               0,
                               2);
           }
       } catch(Exception e) {
           // Exceptions are logged, and the failure message is shown without a reason.
           _logger.exception(e);
           _resultsDoc.updateResultWithMessage(_rscMgr.getString("RESULTS_OPERATION_FAILED"), 0,
                               0,
                               2);
       }
     }
   }
}
