package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessException;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessorCallBackAdapter;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.ISelectedFilesProcessor;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.PSPSelectedFilesProcessor;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.ProcessedFilesInfo;
import com.emc.navisphere.gui.plugins.utilities.ResourceUtil;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * <p> Detect if any pre-staged packages exist on array.
 * <p> If Yes, ask user if he want use them or not.
 * <p> If NO, prompt user select from local filesystem.
 */
public class PreStagedPkgStep extends JNfxWizardStep {
  private SwInstallWizardData _data = null;
  private JNfxResourceManager _rscMgr = null;

  /** The PSP is available if all the trash files are digital sign PKG file. */
  private boolean _bPSPAvailable = false;

  private JPanel _infoPanel;
  private ButtonGroup _buttonGroup;
  private JRadioButton _useExsitingSoftwareBtn, _selNewSoftwareBtn;
  private LocalSavedFileListAccessor _localFile;
  List<File> _preSelectedFiles = null;

  /** We decide the next step by this helper. */
  private IStepFlowHelper _flowHelper = null;

  private JLabel _infoLabel;

  private List<String> _selectedPackages;

  /** T if the Service bundle version is compatible with the current array version */
  private boolean _isVersionCompatible = true;

  private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

  /**
   * Descriptor:
   *   Initializes the GUI step.
   *
   * @throws java.lang.Exception
   */
  protected void jbInit() throws Exception {
    // The helper gets the _data reference as it stands now, so setDataModel is expected to have
    // run before jbInit.
    this.setLayout(new BorderLayout());
    _flowHelper = new PSPStepFlowHelper(_data);
    _infoPanel = this._initInfoPanel();
  }
  
  /**
   * Descriptor:
   *   Sets the GUI step data model.
   *
   * @param data - The GUI step data model.
   */
  public void setDataModel(JNfxWizardData data){
    _data = (SwInstallWizardData) data;
  }
  
  /**
   * Descriptor:
   *   Gets the GUI step data model.
   *
   * @return    JNfxWizardData - The GUI step data model.
   */
  @Override
  public JNfxWizardData getDataModel(){
    return _data;
  }

  /**
   * Descriptor:
   *   Sets the GUI step resources.
   *
   * @param manager - The GUI step resources.
   */
  @Override
  public void setResources(JNfxResourceManager manager) {
    this._rscMgr = manager;
  }

  /**
   * Descriptor:
   *   Updates the data model for this step.
   *
   * @param forward   - boolean - Flag other than transition to the next step.
   *                              If true, update the data model with the information
   *                              of this step.
   */
  public void updateDataModel(boolean forward){
    _data.setWizardCursor(true);
    _flowHelper.updateDataModel(forward);
    _data.setWizardCursor(false);
  }
  
  /**
   * Descriptor:
   *   Gets the next step that will be displayed.
   *
   * @param forward   - boolean - Flag other than transition to the next step.
   *                              If true, update the data model with the information
   *                              of this step.
   * @return String   - The identifier of the next step that will be displayed.
   */
  @Override
  public String getNext(boolean forward){
    return _flowHelper.getNext(forward);
  }

  /**
   * Descriptor:
   *   Updates the GUI step display.
   */
  public void updateDisplay(){
    _logger.warning("Displaying PreStagedPkgStep");
    // Clearing first lets each visit start again from the gathering message, dropping any main
    // panel from an earlier visit.
    removeAll();
    add(_infoPanel, BorderLayout.NORTH);

    _setGatheringInfo();

    // Disable the navigation buttons, while searching for the pre-staged packages.
    _disableNaviButtons();

    FxCoreSwingWorker worker = new FxCoreSwingWorker() {
       public Object doInBackground() {
         // Runs off the event thread; _localFile and _preSelectedFiles must be set here before
         // done() builds the main panel, which reads _localFile.
         _localFile = new LocalSavedFileListAccessor(_data);
         _preSelectedFiles = _localFile.getPreviouslySelectedFiles();

         // Check if PSP is saved on array.
         _isVersionCompatible = true;
         _bPSPAvailable = _isPSPAvailable();
         return null;
       }

        public void done() {
          // done() follows doInBackground, so _bPSPAvailable and _isVersionCompatible hold this
          // pass's results; this call also re-enables the navigation buttons disabled above.
          _populateMainPanel();
        }
      };
    worker.execute();
  }

  /* Init this panel to display detecting pre-staged package information. */
  private JPanel _initInfoPanel(){
    JPanel panel = new JPanel(new BorderLayout());

    _infoLabel = new JLabel();
    panel.add(_infoLabel, BorderLayout.CENTER);

    return panel;
  }

  // Update the label while detecting exist PSP.
  private void _setGatheringInfo() {
    _infoLabel.setText(_rscMgr.getString("GATHERING_INFO_LABEL"));
  }

  // Show the label that no PSP available.
  private void _setPSPUnavailableInfo() {
    _infoLabel.setText(_rscMgr.getString("PSP_UNAVAILABLE_LABEL"));
  }

  /* Either the individual or the combination of the versions of the pre-staged packages are not
   * compatible with the current array OE version. */
  private void _setVersionInCompatibleInfo() {
    String baseStr = _rscMgr.getString("WIZARD_RULES_VIOLATION_REASON");
    String swpName = RegCustomdata.getInstance().getServiceProviderName();
    // The service provider name fills the {0} placeholder of the resource text.
    String str = MessageFormat.format(baseStr, new Object[] {swpName});
    _infoLabel.setText(ResourceUtil.formatToHtmlString(str));
  }

  // Update GUI to show / hide different absolute GUI.
  private void _populateMainPanel(){
    // Only when PSP is available is the info panel replaced; otherwise its label stays at the top
    // and shows the reason.
    if (_bPSPAvailable){
      removeAll();
      add(_buildMainPanel(), BorderLayout.CENTER);
    } else {
      if (!_isVersionCompatible){
        _setVersionInCompatibleInfo();
      }
      else {
        _setPSPUnavailableInfo();
      }
    }

    // Also add a "Click Next" label at south.
    add(new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT")), BorderLayout.SOUTH);

    // Finish stays disabled; Back, Cancel and Next come back whether or not PSP was found.
    _enableNaviButtons();
    PreStagedPkgStep.this.revalidate();
    PreStagedPkgStep.this.repaint();
  }

  // Create the main panel only when PSP available.
  private JPanel _buildMainPanel(){
    JPanel mainPanel = new JPanel(new GridBagLayout());
    GridBagConstraints rootConstraints = new GridBagConstraints();
    rootConstraints.anchor = GridBagConstraints.LINE_START;
    rootConstraints.weightx = 0;
    rootConstraints.weighty = 0;
    rootConstraints.fill = GridBagConstraints.HORIZONTAL;
    rootConstraints.gridx = 0;
    // RELATIVE with gridx 0 stacks every component in one column in the order added.
    rootConstraints.gridy = GridBagConstraints.RELATIVE;
    rootConstraints.gridheight = 1;
    rootConstraints.gridwidth = 1;
    JLabel label = new JLabel(
              _rscMgr.getString("WIZARD_PRESTAGED_PKG_STEP_DESCRIPTION"));
    // The 10-pixel top gap applies to the description, the file list and the select label; the
    // radio buttons below use a 10-pixel left indent instead.
    rootConstraints.insets = new Insets(10,0,0,0);
    mainPanel.add(label, rootConstraints);

    mainPanel.add(new SelectedFilesComponent(
        _localFile.getFileSelectionInfo()).getPreSelectedFilesComponent(),
                  rootConstraints);

    // Adds another label
    label = new JLabel(_rscMgr.getString("WIZARD_START_STEP_SELECT_LABEL"));
    mainPanel.add(label, rootConstraints);

    // And do indent here
    rootConstraints.insets = new Insets(0,10,0,0);

    // Button group of using the exsiting software or selecting the new software.
    this._buttonGroup = new ButtonGroup();
    this._useExsitingSoftwareBtn = new JRadioButton(
        _rscMgr.getString("INSTALL_EXSITING_SOFTWARE_AVAILABLE_LABEL"));
    _useExsitingSoftwareBtn.setVerticalTextPosition(JLabel.TOP);
    // Using the existing packages is the default choice.
    _useExsitingSoftwareBtn.setSelected(true);
    this._buttonGroup.add(_useExsitingSoftwareBtn);
    mainPanel.add(_useExsitingSoftwareBtn, rootConstraints);

    this._selNewSoftwareBtn = new JRadioButton(
        _rscMgr.getString("SELECT_NEW_SOFTWARE_LBAEL"));
    _selNewSoftwareBtn.setVerticalTextPosition(JLabel.TOP);
    this._buttonGroup.add(_selNewSoftwareBtn);
    mainPanel.add(_selNewSoftwareBtn, rootConstraints);

    //Adds some space between the components and the bottom of the step
    JPanel paddingPane = new JPanel();
    paddingPane.setPreferredSize(new Dimension(1,1));
    // The padding pane takes all spare space, keeping the content packed at the top-left.
    rootConstraints.weightx = 1;
    rootConstraints.weighty = 1;
    rootConstraints.fill = GridBagConstraints.BOTH;
    mainPanel.add(paddingPane, rootConstraints);

    return mainPanel;
  }

  /**
   * Descriptor:
   *   Disables all the navigation buttons while the step gathers information.
   */
  private void _disableNaviButtons() {
    WizardNavigator navigator = getDataModel().getWizardNavigator();
    navigator.setFinishEnabled(false);
    navigator.setBackEnabled(false);
    navigator.setCancelEnabled(false);
    navigator.setNextEnabled(false);
  }

  private void _enableNaviButtons(){
    WizardNavigator navigator = getDataModel().getWizardNavigator();
    navigator.setFinishEnabled(false);
    navigator.setBackEnabled(true);
    navigator.setCancelEnabled(true);
    navigator.setNextEnabled(true);
  }

  /* To check if the Pre-staged packages are available,
   *   1) Trash files all sign PKG file. (user cannot signed pkg on array).
   *   2) Use file processor to check if version compatible.
   *   3) The packages must be found on the storage. */
  private boolean _isPSPAvailable() {
    // Ignore if trash files are not all pkg.
    if (_localFile.requiresMultiPartNdu()) {
      // Checked before any file processing, so multi-part cases never reach the processor or the
      // storage search.
      return false;
    }

    // Ignore if don't have any trash.
    if (!_localFile.hasPreSelectedFiles()){
      return false;
    }

    // Use processor to check version compatible.
    ISelectedFilesProcessor processor;
    try {
      processor = new PSPSelectedFilesProcessor(_preSelectedFiles, _data);
      processor.setFileProcessCallBack(new FileProcessorCallBackAdapter(){
        // Check if the version compatible after unpackage all NST bundle.
        @Override
        public boolean notifyUnpackComplete(ProcessedFilesInfo destFilesInfo, File repackFile)
                                          throws FileProcessException {
          // Records the result before throwing, so _populateMainPanel can tell a version mismatch
          // from other reasons PSP is unavailable.
          _isVersionCompatible = SwInstallUtility.isVersionCompatible(destFilesInfo.getSelectedFiles());
          if (!_isVersionCompatible){
            // Throwing stops the processing; the catch below turns it into "not available".
            throw new FileProcessException(
              FileProcessException.FileProcessExceptionReason.NST_BUNDLE_VERSION_INCOMPATIBLE,
              RegCustomdata.getInstance().getServiceProviderName());
          }
          return true;
        }
      });
      // Process and split bundle package into details packages.
      processor.processSelectedFiles();
    } catch (FileProcessException e){
      JNfxLog.ERROR(e.toString(), "PreStagedPkgStep._isPSPAvailable()");
      return false;
    }

    // The selected packages is necessary. Otherwise skip PSP step.
    _selectedPackages = processor.getPkgFileNames();
    // A null or empty package list counts as unavailable, which keeps getNext on the new-software
    // path.
    if ((_selectedPackages == null) || (_selectedPackages.size() == 0)){
      return false;
    }

    // If can't find any pre-staged packages from both SPs array, not available.
    StorageFileFinder.StorageFileDestInfo destInfo =
      StorageFileFinder.findFilesFromStorage(_data.getSubsystems(), _selectedPackages);
    // Null means neither SP holds the packages; the data model is then left untouched.
    if (destInfo == null) {
      JNfxLog.ERROR("PSP: The pre-staged packages aren't found from both SPs.",
                    "PreStagedPkgStep._isPSPAvailable()");
      return false;
    }

    // Update to data model.
    _data.setSPDeviceSuffix(destInfo.getDeviceSuffix());
    _data.setPrimaryCimomURL(destInfo.getCimomURL());

    // PSP all set! This is avaiable for user to selec the next step as another selector!
    return true;
  }

  private class PSPStepFlowHelper extends AbstractFileSelectionStepFlowHelper {

    public PSPStepFlowHelper(SwInstallWizardData data){
      super(data);
    }

    // Stores the pre-staged packages in the data model if the user chose to use them.
    @Override
    public void updateDataModel(boolean forward){
      // Update the data model.
      if (forward && _bPSPAvailable && _useExsitingSoftwareBtn.isSelected()) {
        // Runs only going forward with the existing software chosen; the check on _bPSPAvailable
        // comes first because the radio buttons exist only once the main panel was built.
        doUpdateDataModel(_preSelectedFiles, _selectedPackages,
                          false/*isFromUserSelecting*/);
      }
    }

    /** Don't need to continue to check the next step classes, since the next step is known. */
    @Override
    public String getNext(boolean forward){
      ArrayList<String> nextClassNames = new ArrayList<String>();
      if (forward){
        // If PSP unavailable, just go to select new software.
        if (!_bPSPAvailable) {
          nextClassNames.add("selectNewSoftware");
          return _data.getStateMachine().getNext(forward, nextClassNames);
        }

        // Create the new class for selecting software module, if the user want use new software.
        if (_selNewSoftwareBtn.isSelected()) {
          nextClassNames.add("selectNewSoftware");
        }
        else {
          // Otherwise let the helper work out the next steps.
          nextClassNames.addAll(doGetNext());
        }
      }

      // Going back, the list is empty and the state machine decides alone.
      return _data.getStateMachine().getNext(forward, nextClassNames);
    }
  }
}
