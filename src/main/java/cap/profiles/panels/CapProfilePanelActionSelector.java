/*
 * Presents the capture-action step of a wizard: which data to collect (storage system, hosts,
 * switches, Celerra), the SP addresses, and file forwarding options. makePanel must run first
 * because it creates every control that loadFromProfile and the listeners use. loadFromProfile
 * fills the controls from a CapProfile and from the global CAP_Settings, and the item listeners
 * keep enabled states and the finish button consistent. The button worker registered in load runs
 * checkAccess, which sets _info only after the array answers, and verifyInput passes only once
 * _info is set. save and saveToProfile write the selections back, and getNextPanel picks the
 * following wizard step.
 */
package cap.profiles.panels;

import cap.ftp.CAP_FTPSettings;
import cap.utility.SPSelectionPanel;
import cap.wizard.OldCapWizard;
import cap.wizard.OldCapWizardPanelInterface;
import cap.wizard.capture.OldCaptureWizard;
import cap.wizard.capture.OldCaptureWizardData;

import com.emc.clariion.arrayComms.ArrayAccessCheck;
import com.emc.clariion.arrayComms.ArrayAgentInfo;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.config.Profiles;
import com.emc.clariion.utility.IButtonWorker;
import com.emc.clariion.utility.Logger;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Serves both as a profile-editing panel and as a wizard step, so it can run with or without a
 * wizard manager.
 */
public class CapProfilePanelActionSelector extends OldCapProfilePanel implements OldCapWizardPanelInterface {


  /**
   * Master switch for storage system collection; when it is cleared, the host and switch boxes and
   * the SP address fields are disabled.
   */
  private JCheckBox _collectArrayInfoCB;
  private JCheckBox _collectHostInfoCB;
  private JCheckBox _collectSwitchInfoCB;
  private JCheckBox _collectCelerraInfoCB;
  /**
   * When selected, routes the wizard to the SPCollect configuration panel and skips the comms
   * executable check in verifyInput.
   */
  private JCheckBox _configSPC;

  /**
   * Holds the SPA and SPB addresses; created by createConnectionPanel, so it stays null until
   * makePanel runs.
   */
  private SPSelectionPanel _targetSP;

  /**
   * Drives whether the destination combo and the ID/case field are enabled.
   */
  private JCheckBox _fileForwardCB;
  private JComboBox _destNameCombo;
  private JLabel _idCaseLabel;
  private JTextField _idCaseNumJTextField;
  
  /**
   * Profile being edited; _validateConnection may replace it with the saved profile matching the
   * array serial number.
   */
  private CapProfile _profile;
  /**
   * Null until a connection check succeeds; checkAccess resets it first, so a failed check makes
   * verifyInput return false.
   */
  private ArrayAgentInfo _info = null;


  /*
   * Button worker that calls checkAccess to validate arrays
   * and load data into the data object.
   */
  private IButtonWorker _worker = new IButtonWorker() {
    public void onButtonPress() {}

    // Disables the controls before the access check; verifyInput(Object) turns them back on when
    // validation fails.
    public void onPerformWork() {
      setComponentsState(false);
      checkAccess();
    }
  };


  public CapProfilePanelActionSelector(OldCapWizard manager, String stepName) {
    this(manager, stepName, null);
  }


  /**
   * No wizard manager is passed here; the factory uses this form for the "Actions" panel.
   */
  public CapProfilePanelActionSelector(String title, JFrame owner) {
    super(null, title, owner);
  }


  public CapProfilePanelActionSelector(OldCapWizard manager, String stepName, JFrame owner) {
    // The title is fixed, and stepName becomes the component name, which getNextPanel returns when
    // no later panel applies and createActionsPanel uses as its border title.
    super(manager, "Capture Actions", owner);
    this.setName(stepName);
  }


  /**
   * Does nothing with a null profile except store it; the global file forwarding settings are read
   * only when a profile is given.
   */
  public void loadFromProfile(CapProfile profile) {

    _profile = profile;

    if (profile != null) {
      String spA = profile.getSPAipForDisplay();
      _targetSP.setSPAAddress(spA);
      String spB = profile.getSPBipForDisplay();
      _targetSP.setSPBAddress(spB);

      // A profile with no addresses is forced to collect storage system data, and this changes the
      // profile itself, not just the display.
      if ((spA.length() == 0) && (spB.length() == 0)) {
        profile.setCollectSpc(true);
      }
      boolean enabled = profile.isCollectSpc();
      _collectArrayInfoCB.setSelected(enabled);

      if (enabled) {
        _collectSwitchInfoCB.setSelected(profile.isCollectSwitches());
        _collectSwitchInfoCB.setEnabled(true);
        _collectHostInfoCB.setSelected(profile.isCollectHosts());
        _collectHostInfoCB.setEnabled(true);
        _collectCelerraInfoCB.setSelected(profile.isCollectCelerra());
        _collectCelerraInfoCB.setEnabled(true);
      }
      else {
        _collectSwitchInfoCB.setSelected(false);
        _collectSwitchInfoCB.setEnabled(false);
        _collectHostInfoCB.setSelected(false);
        _collectHostInfoCB.setEnabled(false);
        _collectCelerraInfoCB.setSelected(false);
        _collectCelerraInfoCB.setEnabled(false);
      }

      // A limit-controlled profile disables the quit button and the array checkbox; the SP fields
      // stay editable only when it is not limited and storage collection is on.
      enabled = !profile.isLimitControl();

      _manager.setQuitButton(enabled);

      _collectArrayInfoCB.setEnabled(enabled);
      _configSPC.setEnabled(profile.isCollectSpc());
      enabled &= profile.isCollectSpc();
      _targetSP.getSPATextField().setEditable(enabled);
      _targetSP.getSPBTextField().setEditable(enabled);

      // File forwarding state comes from global settings, not from the profile.
      enabled = CAP_Settings.isFtpEnableForward();
      _fileForwardCB.setSelected(enabled);

      // Refilling the combo fires its item listener, which re-runs the ID field enablement.
      _destNameCombo.removeAllItems();
      ArrayList destNameList = CAP_FTPSettings.getFTPDestNamesListNoSYR();
      for (int i = 0; i < destNameList.size(); i++) {
        String destname = (String) destNameList.get(i);
        _destNameCombo.addItem(destname);
      }

      String ftpDefaultDest = CAP_Settings.getDefaultDestination();
      if ((ftpDefaultDest != null) && (ftpDefaultDest.length() != 0)) {

        // The match ignores case and does not stop at the first hit, so with duplicate names the
        // last match is selected.
        for (int i = 0; i < _destNameCombo.getItemCount(); i++) {
          String item = (String) _destNameCombo.getItemAt(i);

          if (item.equalsIgnoreCase(ftpDefaultDest)) {
            _destNameCombo.setSelectedIndex(i);
          }
        }
      }

      String ftpIdCaseNum = CAP_Settings.getDefaultDestinationDir();
      // A stored ID/case number is shown only while forwarding is enabled; otherwise the field is
      // cleared.
      if (_fileForwardCB.isSelected() 
        && (ftpIdCaseNum != null)
          && (ftpIdCaseNum.length() != 0)) {
        _idCaseNumJTextField.setText(ftpIdCaseNum);
      }
      else {
        _idCaseNumJTextField.setText("");
      }

      if (_fileForwardCB.isSelected()) {
        _destNameCombo.setEnabled(true);
        _idCaseNumJTextField.setEnabled(true);
        _idCaseNumJTextField.setBackground(Color.white);
        // Applied after the generic enable so that the selected destination can still disable the
        // ID field.
        enableIdCaseNumDependsOnCombo();
      }
      else {
        _destNameCombo.setEnabled(false);
        _idCaseNumJTextField.setEnabled(false);
        _idCaseNumJTextField.setBackground(Color.lightGray);
      }

      setFinishState();
    }
  }


  /**
   * Create the check boxes, the file forwarding controls and the panel layout.
   */
  public void makePanel() {
    _collectArrayInfoCB = new JCheckBox("Collect Storage System Information");
    _collectArrayInfoCB.setToolTipText("Select to run an SPCollect an array.");
    _collectArrayInfoCB.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        collectArrayInfoCBClick(e);
      }
    });

    _collectSwitchInfoCB = new JCheckBox("Collect Switch Information");
    _collectSwitchInfoCB.setToolTipText("Select to collect detailed data on switch configurations.");
    _collectSwitchInfoCB.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        setFinishState();
      }
    });

    _collectCelerraInfoCB = new JCheckBox("Collect Celerra Information");
    _collectCelerraInfoCB.setToolTipText("Select to collect detailed data on Celerra configurations.");
    _collectCelerraInfoCB.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        setFinishState();
      }
    });

    _collectHostInfoCB = new JCheckBox("Collect Host Information");
    _collectHostInfoCB.setToolTipText("Select to collect detailed data on host configurations.");
    _collectHostInfoCB.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        setFinishState();
      }
    });

    _configSPC = new JCheckBox("Configure SPCollect settings");
    _configSPC.setToolTipText("Check to configure timeout parameters for the SPCollect routine.");
    _configSPC.setEnabled(false);
    _configSPC.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        setFinishState();
      }
    });

    _fileForwardCB = new JCheckBox("Enable File Forwarding. ");
    // Starts checked, but loadFromProfile overwrites it from the global setting.
    _fileForwardCB.setSelected(true);
    _fileForwardCB.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        mFileForwardCBClick(e);
      }
    });

    _destNameCombo = new JComboBox();
    _destNameCombo.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        mDestNameComboSelect(e);
      }
    });

    setBorder(BorderFactory.createEmptyBorder());
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    this.setAlignmentX(JPanel.LEFT_ALIGNMENT);

    // Sub-panels stack top to bottom: addresses, actions, file forwarding.
    this.add(createConnectionPanel());
    this.add(createActionsPanel());
    this.add(createFileForwardingPanel());
  }


  private JPanel createConnectionPanel() {
    _targetSP = new SPSelectionPanel();

    return (JPanel)_targetSP;
  }


  private JPanel createActionsPanel() {
    JPanel actionsPanel = new JPanel();
    // Uses the component name as the border title, so setName must happen before makePanel for the
    // step name to appear.
    actionsPanel.setBorder(BorderFactory.createTitledBorder(this.getName()));
    actionsPanel.setLayout(new BoxLayout(actionsPanel, BoxLayout.Y_AXIS));

    JPanel aPanel = new JPanel();

    aPanel = new JPanel();
    aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.X_AXIS));
    aPanel.add(_collectArrayInfoCB);
    aPanel.add(Box.createHorizontalGlue());
    actionsPanel.add(aPanel);

    aPanel = new JPanel();
    aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.X_AXIS));
    aPanel.add(_collectHostInfoCB);
    aPanel.add(Box.createHorizontalGlue());
    actionsPanel.add(aPanel);

    aPanel = new JPanel();
    aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.X_AXIS));
    aPanel.add(_collectSwitchInfoCB);
    aPanel.add(Box.createHorizontalGlue());
    actionsPanel.add(aPanel);

    aPanel = new JPanel();
    aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.X_AXIS));
    // Row holding only a vertical spacer, separating the collection boxes from the SPCollect
    // configuration option.
    aPanel.add(Box.createVerticalStrut(15));
    actionsPanel.add(aPanel);

    aPanel = new JPanel();
    aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.X_AXIS));
    aPanel.add(_configSPC);
    aPanel.add(Box.createHorizontalGlue());
    actionsPanel.add(aPanel);

    // The Celerra checkbox is added only when Celerra is enabled, but it is still read by
    // getNextPanel, setFinishState and saveToProfile.
    if (CAP_Settings.isCelerraEnabled()) {
      aPanel = new JPanel();
      aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.X_AXIS));
      aPanel.add(_collectCelerraInfoCB);
      aPanel.add(Box.createHorizontalGlue());
      actionsPanel.add(aPanel);
    }

    return actionsPanel;
  }


  private JPanel createFileForwardingPanel() {

    _idCaseLabel = new JLabel("ID /Case Number: ");
    _idCaseNumJTextField = new JTextField(20);

    // What I call the top of the panel where the destination popup menu is.
    JPanel destPanel = new JPanel();
    destPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    destPanel.add(_fileForwardCB);
    destPanel.add(_destNameCombo);

    // What I call the bottom of the panel.
    JPanel idPanel = new JPanel();
    idPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    idPanel.add(_idCaseLabel);
    idPanel.add(_idCaseNumJTextField);

    // File Forwarding panel.
    JPanel mForwardOptionsPanel = new JPanel();
    mForwardOptionsPanel.setBorder(BorderFactory.createTitledBorder("File Forwarding Options "));
    // Two rows: the forwarding checkbox with its destination, then the ID/case number.
    mForwardOptionsPanel.setLayout(new GridLayout(2, 1));
    mForwardOptionsPanel.add(destPanel);
    mForwardOptionsPanel.add(idPanel);

    return mForwardOptionsPanel;
  }


  /**
   * Called when leaving the panel.
   * 
   * @return true if input was valid
   */

  public boolean verifyInput(CapProfile currentProfile) {

    if (!_collectArrayInfoCB.isSelected()) {
      String spA = _profile.getSpAIp().trim();
      String spB = _profile.getSpBIp().trim();
      if ((spA.length() == 0) && (spB.length() == 0)) {
        _collectArrayInfoCB.setSelected(true);
      }
    }

    ArrayList<String> errorList = new ArrayList<String>();
    boolean validFormat = _targetSP.validateAddresses(errorList);
    if (!validFormat) {
      SPSelectionPanel.displayErrors(this, errorList);
      return false;
    }

    if (!_configSPC.isSelected()) {
      try {
        String sp = _targetSP.getSPAAddress();
        // Falls back to SPB when SPA is blank, so one address is enough.
        if (sp.length() == 0) {
          sp = _targetSP.getSPBAddress();
        }
        currentProfile.getCommsFactory(sp);
      }

      catch (InvalidParameterException e) {
        Logger.report(e.getMessage());
        Logger.report("Please specify a valid communications executable");
        // Selecting the configure box sends the user to the SPCollect configuration panel, where
        // the executable can be set.
        _configSPC.setSelected(true);

        return false;
      }
    }
    // An ID/case number is required only when both storage collection and forwarding are on.
    if (_collectArrayInfoCB.isSelected()
      && (_fileForwardCB.isSelected())
      && ((_idCaseNumJTextField.getText() == null)
        || (_idCaseNumJTextField.getText().length() == 0))) {
      Logger.report("Please specify ID / Case Number for file forwarding");
      return false;
    }

    return (_info != null);
  }


  /**
   * Based on call from the 'do work thread'
   * validate the SP ips. If it checks, save them in the profile
   * and data which will be passed between wizard panels
   */
  private void checkAccess() {

    String spA = _targetSP.getSPAAddress().trim();
    String spB = _targetSP.getSPBAddress().trim();

    _info = null;

    // if collect SPC is not checked, override any ips
    // entered with the ips in the profile.
    if (!_collectArrayInfoCB.isSelected()) {
      String sp1 = _profile.getSpAIp().trim();
      String sp2 = _profile.getSpBIp().trim();
      // The override applies only when the profile holds at least one address; otherwise the typed
      // addresses are kept.
      if ((sp1.length() > 0) || (sp2.length() > 0)) {
        spA = sp1;
        spB = sp2;
      }
    }

    // Look to see if profile exists for ips that have been entered.
    CapProfile prof = Profiles.getProfile(spA, spB);
    // With no saved profile for these addresses, the current profile takes them and is used for
    // the check.
    if (prof == null) {
      _profile.setSpAIp(spA);
      _profile.setSpBIp(spB);
      prof = _profile;
    }
    try {

      // The comms factory is requested for SPA, or for SPB when SPA is blank, matching
      // verifyInput.
      if (spA.length() != 0) {
        prof.getCommsFactory(spA);
      }
      else {
        prof.getCommsFactory(spB);
      }

      _validateConnection(spA, spB, prof);
    }

    catch (Exception e) {
      // Reached mainly through getCommsFactory; _validateConnection catches its own exceptions.
      Logger.report(prof.getPathForMode() + " does not exist, or is not a valid exeutable.");
      Logger.report("Select Tools->Profiles and specify a valid cli/seccli executable for profile: '" + prof.getName()
        + "' then try again");
    }
  }


  /**
   * Runs the array access check and, on success, ties the result to a profile named by the array
   * serial number: an unknown serial saves the current profile under that name, and a different
   * existing profile receives the current addresses with ports. The chosen profile becomes
   * _profile and is placed in the wizard data.
   */
  private void _validateConnection(String spA, String spB, CapProfile prof) {

    try {

      ArrayAccessCheck arrayAccess = new ArrayAccessCheck(prof, spA, spB);
      if (arrayAccess.validate(this)) {
        _info = arrayAccess.getAgentInfo();
        if (_info != null) {
          CapProfile profile = Profiles.getNamedProfile(_info.getSerialNo());
          if (profile == null) {
            profile = prof;
            profile.saveAs(_info.getSerialNo());
          }
          else if (profile != prof) {
            profile.setSpAIp(prof.getSpAIpWithPort());
            profile.setSpBIp(prof.getSpBIpWithPort());
          }
          String opPath = profile.getOutputPath();
          // The comparison ignores case; for example, with archive path "C:\cap" and serial
          // "ABC123", an output path of "C:\cap" becomes "C:\cap\ABC123" on Windows.
          if (opPath.equalsIgnoreCase(CAP_Settings.getArchivePath())) {
            opPath += File.separator + _info.getSerialNo();
            profile.setOutputPath(opPath);
          }
          _profile = profile;
          OldCaptureWizardData data = (OldCaptureWizardData) _manager.getData();
          data.setProfile(profile);
        }
      }
    }

    catch (Exception e) {
      Logger.report(e.getMessage());
    }
  }


  /**
   * Enable or disable the check boxes and the SP address fields.
   * 
   * @param state true to enable the components
   */
  public void setComponentsState(boolean state) {
    _collectHostInfoCB.setEnabled(state);
    _collectSwitchInfoCB.setEnabled(state);
    _configSPC.setEnabled(state);
    _fileForwardCB.setEnabled(state);
    _collectArrayInfoCB.setEnabled(state);
    _targetSP.getSPATextField().setEditable(state && _collectArrayInfoCB.isSelected());
    _targetSP.getSPBTextField().setEditable(state && _collectArrayInfoCB.isSelected());
  }


  /**
   * Save the panel selections to the profile and the file forwarding settings.
   * 
   * @return the updated profile
   */
  public CapProfile saveToProfile(CapProfile profile) {
    if (_collectArrayInfoCB.isSelected()) {
      try {
        profile.setSpAIp(_targetSP.getSPAAddress());
        profile.setSpBIp(_targetSP.getSPBAddress());
      }
      catch (Exception e) {
        Logger.report(e);
      }
    }
    profile.setCollectSpc(_collectArrayInfoCB.isSelected());
    profile.setCollectHosts(_collectHostInfoCB.isSelected());
    profile.setCollectSwitches(_collectSwitchInfoCB.isSelected());
    profile.setCollectCelerra(_collectCelerraInfoCB.isSelected());

    // Create output directory
    String opPath = profile.getOutputPath();
    File opDir = new File(opPath);
    if (opDir != null) {
      // A failed mkdirs is only reported; saving continues.
      if ((!opDir.exists()) && (!opDir.mkdirs())) {
        Logger.report("Unable to create output directory: " + opPath);
      }
    }

    // Forwarding options are global settings, and a blank destination or ID leaves the earlier
    // stored value unchanged.
    if (_fileForwardCB.isSelected()) {
      CAP_Settings.setFtpEnableForward(true);

      String selectedDest = (String) _destNameCombo.getSelectedItem();
      if ((selectedDest != null) && (selectedDest.length() != 0)) {
        CAP_Settings.setDefaultDestination(selectedDest);
      }

      String idCaseNum = _idCaseNumJTextField.getText().trim();
      if ((idCaseNum != null) && (idCaseNum.length() != 0)) {
        CAP_Settings.setDefaultDestinationDir(idCaseNum);
      }
    }
    else {
      CAP_Settings.setFtpEnableForward(false);
    }

    return profile;
  }


  // *** MANAGER INTERFACE STUFF

  public boolean performBack(Object data) {
    return true;
  }


  public boolean performNext(Object data) {
    return true;
  }


  public boolean performFinish(Object data) {

    // Saves only when storage collection is selected; otherwise nothing is written on finish.
    if (_collectArrayInfoCB.isSelected()) {
      save(data);
    }
    return true;
  }


  public boolean performCancel(Object data) {
    return true;
  }


  public void perform(Object data) {
  }


  public void init(Object data) {
  }


  /**
   * Registers the worker before loading, and applies configSPC last so the wizard data wins over
   * the profile; that selection also refreshes the finish button.
   */
  public void load(Object obj) {
    if (obj instanceof OldCaptureWizardData) {
      OldCaptureWizardData data = (OldCaptureWizardData) obj;
      setWorkerAction(_worker);
      loadFromProfile(data.getProfile());
      _configSPC.setSelected(data.configSPC);
    }
  }


  public boolean verifyInput(Object obj) {
    if (obj instanceof OldCaptureWizardData) {
      OldCaptureWizardData data = (OldCaptureWizardData) obj;
      // On failure the controls disabled by the worker are re-enabled so the user can correct
      // input; data of any other type passes.
      if (!verifyInput(data.getProfile())) {
        setComponentsState(true);
        return false;
      }
    }

    return true;
  }


  /**
   * The Celerra choice has no field in the wizard data, but saveToProfile still writes it into the
   * profile.
   */
  public void save(Object obj) {
    if (obj instanceof OldCaptureWizardData) {
      OldCaptureWizardData data = (OldCaptureWizardData) obj;
      data.collectHost = _collectHostInfoCB.isSelected();
      data.collectSPC = _collectArrayInfoCB.isSelected();
      data.collectSwitch = _collectSwitchInfoCB.isSelected();
      data.configSPC = _configSPC.isSelected();
      saveToProfile(data.getProfile());
    }
  }


  public void finishAction(Object obj) {
    if (obj instanceof OldCaptureWizardData) {
      OldCaptureWizardData data = (OldCaptureWizardData) obj;
      saveToProfile(data.getProfile());
    }
  }


  /**
   * Priority order: SPCollect configuration (only with storage collection), then hosts, switches
   * and Celerra; for example, hosts and switches both checked lead to the hosts panel first.
   */
  public String getNextPanel(Object obj) {
    if (_collectArrayInfoCB.isSelected() && _configSPC.isSelected()) {
      return OldCaptureWizard.PANEL_SPC_CONFIG;
    }
    if (_collectHostInfoCB.isSelected()) {
      return OldCaptureWizard.PANEL_COLLECT_HOST;
    }
    if (_collectSwitchInfoCB.isSelected()) {
      return OldCaptureWizard.PANEL_COLLECT_SWITCH;
    }
    if (_collectCelerraInfoCB.isSelected()) {
      return OldCaptureWizard.PANEL_COLLECT_CELERRA;
    }
    return this.getName();
  }


  public JPanel getPanel(Object data) {
    return this;
  }


  private String getSelectedDestName() {

    String selectedDestName = (String) _destNameCombo.getSelectedItem();

    return selectedDestName;
  }


  /**
   * The "SYR" destination turns off the ID field; a null or empty selection leaves the field as it
   * was.
   */
  private void enableIdCaseNumDependsOnCombo() {

    String selectedDest = getSelectedDestName();

    if ((selectedDest != null) && (selectedDest.length() != 0)) {
      if (selectedDest.equalsIgnoreCase("SYR")) {
        _idCaseNumJTextField.setEnabled(false);
        _idCaseNumJTextField.setBackground(Color.lightGray);
      }
      else {
        _idCaseNumJTextField.setEnabled(true);
        _idCaseNumJTextField.setBackground(Color.white);
      }
    }
  }


  /**
   * Set the finish button based on whether or not the Array Info checkbox is check as
   * well as the host info and switch info.
   */
  private void setFinishState() {
    if (_configSPC.isSelected()
      || _collectHostInfoCB.isSelected()
      || _collectSwitchInfoCB.isSelected()
        || _collectCelerraInfoCB.isSelected()) {
      _manager.setFinishButton(false);
    }
    else {
      if (_collectArrayInfoCB.isSelected()) {
        _manager.setFinishButton(true);
      }
    }
  }


  /**
   * Deselecting always disables the dependent controls; selecting enables them unless the profile
   * is limit-controlled. The Celerra box is not changed here, and the destination controls change
   * only while forwarding is checked.
   */
  private void collectArrayInfoCBClick(java.awt.event.ItemEvent e) {
    boolean enabled = false;
    if (e.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
      enabled = ((_profile == null) || !_profile.isLimitControl());
    }
    _targetSP.getSPATextField().setEditable(enabled);
    _targetSP.getSPBTextField().setEditable(enabled);
    _configSPC.setEnabled(enabled);
    _collectSwitchInfoCB.setEnabled(enabled);
    _collectHostInfoCB.setEnabled(enabled);
    _fileForwardCB.setEnabled(enabled);
    if (_fileForwardCB.isSelected()) {
      _destNameCombo.setEnabled(enabled);
      _idCaseNumJTextField.setEnabled((enabled));
    }
    setFinishState();
  }


  /**
   * Re-enabling goes through enableIdCaseNumDependsOnCombo so that the "SYR" destination keeps the
   * ID field off.
   */
  private void mFileForwardCBClick(java.awt.event.ItemEvent e) {
    if (_fileForwardCB.isSelected()) {
      _destNameCombo.setEnabled(true);
      _idCaseNumJTextField.setEnabled(true);
      _idCaseNumJTextField.setBackground(Color.white);
      enableIdCaseNumDependsOnCombo();
    }
    else {
      _destNameCombo.setEnabled(false);
      _idCaseNumJTextField.setEnabled(false);
      _idCaseNumJTextField.setBackground(Color.lightGray);
    }
    setFinishState();
  }


  /**
   * Any combo change, including the refill in loadFromProfile, re-evaluates the ID field and the
   * finish button.
   */
  private void mDestNameComboSelect(java.awt.event.ItemEvent e) {
    enableIdCaseNumDependsOnCombo();
    setFinishState();
  }
}
