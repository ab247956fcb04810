/*
 * Final wizard step that shows an HTML summary of a block software upgrade and, when the wizard
 * finishes, can report the outcome to the service provider and publishes a scope message. jbInit
 * reads both _rscMgr and _data, so setResources and setDataModel must be called first; it builds a
 * hidden, pre-selected notification checkbox and registers the finish listener. updateDisplay
 * rebuilds the panel each time it is shown. It picks a success or failure summary; both start from
 * _composeUpdateInfo and are joined into one HTML string by _assembleMessagesIntoHtml. It shows
 * the checkbox unless the data marks a multi-part NDU, and FinalWizardListener reads that checkbox
 * when the wizard finishes.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleUtilities;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamUpgradeConstants;
import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.gui.plugins.utilities.ResourceUtil;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.SwingConstants;

public class CulhamFinishStep extends JNfxWizardStep {
  private CulhamBlockUpgradeWizardData _data = null;
  private JNfxResourceManager _rscMgr = null;
  /**
   * Provider name is read once, when the step is constructed. It fills both the checkbox label and
   * the success-summary notice.
   */
  private String _serviceProviderStr = RegCustomdata.getInstance().getServiceProviderName();
  /**
   * Created hidden in jbInit and made visible only by updateDisplay, so finished() sends no report
   * if this step was never displayed.
   */
  private JCheckBox _notifyServiceProviderCheckBox = null;
  private WizardNavigator _wizardNavigator = null;

  protected void jbInit() throws Exception
  {
    setLayout(new BorderLayout());

    // Needs _rscMgr to be set already; the checkbox must exist before updateDisplay or the
    // listener touches it.
    _initArrayRegistionCheckbox();

    _wizard.addWizardListener(new FinalWizardListener());
    // obtain the WizardNavigator instance
    _wizardNavigator = _data.getWizardNavigator();
  }
  
  /**
   * Only the direction flag is stored, into the pump info; nothing else on this step feeds the
   * data model.
   */
  public void updateDataModel(boolean pumpForward) {
    _data.getPumpInfo().setPumpForward(pumpForward);
  }
  
  public void updateDisplay() {
    // On this last step only Finish and Back stay usable; Cancel and Next are turned off.
    _wizardNavigator.setFinishEnabled(true);
    _wizardNavigator.setBackEnabled(true);
    _wizardNavigator.setCancelEnabled(false);
    _wizardNavigator.setNextEnabled(false);

    // Clears earlier content so that leaving with Back and returning does not stack duplicate
    // panes or checkboxes.
    removeAll();
    JEditorPane pane = BlendedTextArea.createBlendedHtmlTextArea(this);
    pane.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 2));
    FxScrollPane scrollPane = new FxScrollPane(pane,
                                    FxScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                    FxScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

    if(_data.getInstallSuccess()){
      pane.setText(_composeSummaryForSuccessfulInstallation());
    } else {
      pane.setText(_composeSummaryForUnsuccessfullInstallation());
    }

    add(scrollPane, BorderLayout.CENTER);
    // The same checkbox instance is re-added on each display, so its selected state carries over
    // between visits.
    if(_needNotifyServiceProvider()){
      _notifyServiceProviderCheckBox.setVisible(true);
      add(_notifyServiceProviderCheckBox, BorderLayout.SOUTH);
    }
  }
  
  public JNfxWizardData getDataModel() {
    return _data;
  }
  
  public void setDataModel( JNfxWizardData data ) {
    _data = (CulhamBlockUpgradeWizardData)data;
  }
  
  public void setResources( JNfxResourceManager rscMgr ) {
    _rscMgr = rscMgr;
  }

  private class FinalWizardListener implements WizardListener{
    public void finished(Object displayable) {
      //send arr registration data when wizard finished
      if(_needNotifyServiceProvider() && _notifyServiceProviderCheckBox.isVisible() && _notifyServiceProviderCheckBox.isSelected() ){
        String activityType = "SW_UPGRADE";
        String activityStatus;
        if(_data.getInstallSuccess()){
          activityStatus = "Success";
        } else {
          activityStatus = "Failure";
        }

        String[] rnames = { "activityType", "activityStatus", "SCOPE" };
        // Parallel arrays: each value pairs by index with the name in rnames.
        String[] rvalues = {activityType, activityStatus, _data.getScope().getScopeUniqueID()};
        try{
          SVCUtil.chainToARU(rnames, rvalues);
        } catch(Exception e){
          // A failed report is only logged, and the scope message below is still published.
          JNfxLog.ERROR("Exception occurred: " + e.toString(), "FinalStep.finished()");
        }
      }
      
      // Runs whatever the install result or checkbox state, so the scope message goes out on every
      // finish that finds the service.
      IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
      if(null != msgService){
        FxMessage scopeMessage = new FxMessage("ScopeService", 16L, _data.getScope());
        msgService.publishMessage(scopeMessage);
        JNfxLog.WARNING("The target scope finished software upgrade, scope change message is sent.", "FinalStep.finished()");
      } else {
        JNfxLog.ERROR("Failed to get message service", "FinalStep.finished()");
      }
    }
    public void canceled() {}
  }

  private void _initArrayRegistionCheckbox(){
      // The resource pattern's {0} is filled with the provider name.
      String checkboxLabel = MessageFormat.format(_rscMgr.getString("WIZARD_FINAL_CHECKBOX"), _serviceProviderStr);
      _notifyServiceProviderCheckBox = new JCheckBox(checkboxLabel);
      _notifyServiceProviderCheckBox.setVerticalTextPosition(SwingConstants.TOP);
      _notifyServiceProviderCheckBox.setVisible(false);
      // Starts ticked, so reporting happens unless the user clears it.
      _notifyServiceProviderCheckBox.setSelected(true);
  }

  /**
   * Messages are appended in a fixed order: update info, file-upgrade warning, cache warning,
   * post-install tasks, provider notice, then the uncommitted-package note.
   */
  private String _composeSummaryForSuccessfulInstallation(){
    List messages = new ArrayList();
    messages.addAll(_composeUpdateInfo());
    if(_needDisplayWarningForUpgradeFile()){
      String msg = MessageFormat.format(_rscMgr.getString("WIZARD_FINAL_STEP_BLOCK_UPGRADE_ONLY_WARNING"),
                                        CulhamUpgradeConstants.getVNXSwCompatibilityArticleId());
      messages.add(msg);
    }
    // One-element array used as an out-parameter: after the call, cacheOld[0] is read as the old
    // cache value shown in the warning.
    String cacheOld[] = new String[1];
    boolean bIsAnyCacheSizeChange = _data.isAnyCacheSizeChange(cacheOld);
    if(bIsAnyCacheSizeChange){
      String temp =
        MessageFormat.format(_rscMgr.getString("WIZARD_FINAL_STEP_CACHE_CHANGE_WARNING"), cacheOld[0]);
      messages.add(ResourceUtil.formatAsUnorderedList(new String[]{temp}));     
    }

    if(_needDisplayPostInstallTasks()){
      String pit = _composePostInstallTaskMessage();
      messages.add(pit);
    }

    if(_needNotifyServiceProvider()){
      messages.add(MessageFormat.format(_rscMgr.getString("WIZARD_FINAL_STEP_UPDATE_EMC_MESSAGE"), _serviceProviderStr));
    }

    // If any of the packages are uncommitted after a fully rolled out install,
    // display a caution. If frumon is turned on the committing will be done
    // automatically, so a different note is shown.
    if (_data.hasUncommittedPkgs()) {
      if (_data.isFrumonInProcess()) {
          messages.add(_rscMgr.getString("WIZARD_FINAL_STEP_UNCOMMITTED_PACKAGES_NOTE_FRUMON"));
      }
      else {
          messages.add(_rscMgr.getString("WIZARD_FINAL_STEP_UNCOMMITTED_PACKAGES_NOTE"));
      }
    }

    return _assembleMessagesIntoHtml(messages);
  }

  /**
   * A failed install shows only the header and result list, with no warnings, task counts or
   * notices.
   */
  private String _composeSummaryForUnsuccessfullInstallation(){
    List messages = _composeUpdateInfo();
    return _assembleMessagesIntoHtml(messages);
  }

  /**
   * The warning needs all of these: a system that is not block-only, file not yet upgraded, the
   * user-selected packages including the VNX Block OE, and a major-revision Block OE upgrade.
   */
  private boolean _needDisplayWarningForUpgradeFile(){
    // if this is a block only system, no need to display the warning
    if(_data.getCulhamScope().isBlockOnlySystem())
      return false;
    // if file is already upgraded, no need to display warning
    if(_data.isFileUpgraded())
      return false;
    //file not upgraded yet
    //if block OE not big rev upgrade, no need to display warning
    if(RuleUtilities.hasPackage(_data.getRuleMgr().getRuleHelper().getUserSelectedPackageList(),
                                OperatingEnvUtility.getVnxBlockOeName())
       && _data.isBlockOEMajorRevUpgrade())
      return true;
    return false;
  }
  
  /**
   * Returns the header plus one bulleted list. File upgrade results come first, skipped when null,
   * and the block package entry is always last.
   */
  private List<String> _composeUpdateInfo(){
    List messages = new ArrayList();
    messages.add(_rscMgr.getString("WIZARD_FINAL_STEP_SUMMARY_HEADER"));
    
    List result = _data.getFileUpgradeResults();
    String formattedResult = createInstalledPkgsEntry(_data.getSelectedPkgs());
    
    List entries = new ArrayList();
    if (null != result) {
    	entries.addAll(result);
    }
    entries.add(formattedResult);
    messages.add(ResourceUtil.formatAsUnorderedList((String[])entries.toArray(new String[0])));
    
    return messages;
  }

  /**
   * PIT is PostInstallTask
   */
  private boolean _needDisplayPostInstallTasks(){
    // Express installs and multi-part NDUs skip the post-install task line.
    if(_data.isInExpressInstall() || _data.bIsMultiPartNDU)
      return false;
    return true;
  }

  private boolean _needNotifyServiceProvider(){
    if(_data.bIsMultiPartNDU)
      return false;
    return true;
  }

  /**
   * Returns a message string about the post-install tasks, includes the total
   * task number, successful number, failed number and not-run number
   *
   */
  private String _composePostInstallTaskMessage(){
    Object[] paras = null;
    int success  =  _data.getNumPostInstallSuccesses();
    int failed   =  _data.getNumPostInstallFailures();
    int notRun   =  _data.getNumPostInstallNotRun();
    // Example: 3 successes, 1 failure and 0 not run give a total of 4, passed as {0}=4, {1}=3,
    // {2}=1, {3}=0.
    int total    =  success + failed + notRun;
    // With no tasks at all, a separate message replaces a "0 of 0" count.
    if (total == 0){
      return _rscMgr.getString("WIZARD_FINAL_STEP_NO_PIT");
    }else{
      String msg = _rscMgr.getString("WIZARD_FINAL_STEP_PIT_MESSAGE");
      // Counts are passed as strings so MessageFormat does not apply number formatting such as
      // turning 1000 into "1,000".
      paras = new Object[]{
              String.valueOf(total), String.valueOf(success),
              String.valueOf(failed), String.valueOf(notRun)
      };
      return new MessageFormat(msg).format(paras);
    }
  }

  /**
   * @param messages strings denoting the complete state of the installation
   */
  private String _assembleMessagesIntoHtml(List<String> messages){
    // Empty or null input yields an empty string rather than an empty html element.
    if (messages == null || messages.size() == 0)
      return "";
    return MessageFormat.format("<html>{0}</html>", StringUtility.join(messages, "<br>"));
  }
  
  /*
   * Returns a status header followed by the passed in packages joined with line breaks
   */
  private String createInstalledPkgsEntry(List<String> pkgs){
    StringBuffer sb = null;
    
    if (_data.getInstallSuccess()) {
      sb = new StringBuffer(_rscMgr.getString("WIZARD_FINAL_STEP_BLOCK_SW_INFO_SUCCESS"));                                                   
    } else {
      sb = new StringBuffer(_rscMgr.getString("WIZARD_FINAL_STEP_BLOCK_SW_INFO_FAILED"));
    }
    // Package names follow the status header directly, separated from each other by <br>.
    return sb.append(StringUtility.join(pkgs, "<br>")).toString();
    
 }
}
