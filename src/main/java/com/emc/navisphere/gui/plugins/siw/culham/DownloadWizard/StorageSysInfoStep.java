package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamStorageSysInfoTable;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.services.loginservice.IFxLoginService;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * StorageSysInfoStep 
 * 
 * Wizard step that displays the information about the storage system
 * of the current Culham scope.
 * 
 */
public class StorageSysInfoStep extends JNfxWizardStep {

  private JNfxResourceManager _rscMgr = null;
  
  private IFxCoreLogger _logger = null;
  private CulhamDownloadWizardData _data = null;
  
  private boolean _bInit = false;
  private CulhamStorageSysInfoTable _culhamSysInfoTable = null;
  private ICulhamScope _culhamScope = null;
  
  protected void jbInit() {
  }
  
  /**
   * onInit
   * 
   * This is the initialization for the step.  It is intended to be a one time 
   * (per wizard launch) initialization.
   */
  public void onInit() {
    _logger = FxCoreLogManager.getCoreLogger(this);
  }
  
  /**
   * setResources
   * 
   * Receives resources from the wizard manager.
   * 
   * @param resources JNfxResourceManager - Resources manager.
   */
  @Override
  public void setResources(JNfxResourceManager resources) {
    _rscMgr = resources;
  }
  
  /**
   * setDataModel
   * 
   * Receives globally shared information.
   * 
   * @param data JNfxWizardData - Data model.
   */
  public void setDataModel(JNfxWizardData data) {
    _data = (CulhamDownloadWizardData)data;
  }
  
  /**
   * getDataModel
   * 
   * @return JNfxWizardData - Data model.
   */
  @Override
  public JNfxWizardData getDataModel() {
    return _data;
  }
  
  /**
   * updateDisplay
   * 
   * This is called each time the step becomes the active one in the wizard.
   * 
   */
  public void updateDisplay() {
    // The flag is set before onInit, so initialization runs only once per step instance.
    if (!_bInit) {
      _bInit = true;
      onInit();
    }
    
    // Re-read on every display so the table always shows the scope currently stored in the data
    // model.
    _culhamScope = _data.getCulhamScope();
    
    _createPanelSuccessfulLogin();
    // Next is enabled unconditionally every time this step is shown.
    _data.getWizardNavigator().setNextEnabled(true);
  }
  
  /**
   * updateDataModel
   * 
   * This is called depending on whether or not the user clicks Next or Previous.
   * 
   * @param bMoveForward boolean - True if Next was clicked, false if Previous clicked.
   */
  public void updateDataModel(boolean bMoveForward) {
    // Only Next stores these values. PreSelectionStep reads the hardware model and software
    // revision from the data model to query the catalog.
    if (bMoveForward) {
      // _logger is set in onInit, so updateDisplay must have run before this is called.
      _logger.info("StorageSysInfoStep updateDataModel");
      // Save the hardware model and software revision to the data model.
      _data.setHardwareModel(_culhamScope.getHardwareModel());
      _data.setSoftwareRevision(CulhamDownloadUtility.getSoftwareRevision(_culhamScope));
    }
  }
  
  /**
   * getNext
   * 
   * This specifies which step should be active next.
   * 
   * @param bMoveForward boolean - True if user clicked Next, false if Previous was clicked.
   * 
   * @return String - Name of the step to be activated.
   */
  @Override
  public String getNext(boolean bMoveForward) {
    // The base class decides the next step, and no parameters are added.
    return super.getNext(bMoveForward);
  }
  
  /**
   * onDestroy
   * 
   * This is called when the step is destroyed.
   */
  @Override
  public void onDestroy() {
  }
  
  /**
   * connectToStorage
   * 
   * Shows the login error panel and launches the connection sequence. 
   *
   */
  private ActionListener _connectToStorage = 
    new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        // Deferred to the event queue, so the panel swap and connection start happen after the
        // current click has been handled.
        SwingUtilities.invokeLater(
          new Runnable() {
            @Override
            public void run() {
              // The error panel is put up before the connection sequence is launched.
              _createPanelLoginError();
              _connect();
            }
          }
        );
      }
    };
    
  private void _connect() {
    IFxLoginService loginService = 
      (IFxLoginService)FxServiceFactory.getService("LoginService");
    loginService.launchConnectionSequence();
  }
  
  /**
   * _createPanelSuccessfulLogin
   * 
   * Create a panel that displays the storage system to the user. 
   *
   */
  private void _createPanelSuccessfulLogin() {
    JLabel descriptionLabel1 = new JLabel(_rscMgr.getString("WIZARD_STORAGE_SYS_INFO_STEP_LOGIN_SUCCESSFUL1"));
    JLabel descriptionLabel2 = new JLabel(_rscMgr.getString("WIZARD_STORAGE_SYS_INFO_STEP_LOGIN_SUCCESSFUL2"));
    
    // A new table is built on each display from the current scope.
    _culhamSysInfoTable = new CulhamStorageSysInfoTable(_culhamScope);
    
    descriptionLabel1.setBorder(BorderFactory.createEmptyBorder(5, 0, 10, 0));
    
    FxPanel tablePanel = new FxPanel();
    tablePanel.setLayout(new BorderLayout());
    tablePanel.add(_culhamSysInfoTable, BorderLayout.CENTER);
    
    FxPanel mainPanel = new FxPanel(new BorderLayout());
    mainPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
    mainPanel.add(descriptionLabel1, BorderLayout.NORTH);
    mainPanel.add(tablePanel, BorderLayout.CENTER);
    mainPanel.add(descriptionLabel2, BorderLayout.SOUTH);
    
    // The step may already be showing other content. It is cleared, and revalidate and repaint
    // make the new panel appear.
    removeAll();
    setLayout(new BorderLayout());
    add(mainPanel, BorderLayout.CENTER);
    revalidate();
    repaint();
  }
  
  /**
   * _createPanelLoginError
   * 
   * Create a panel when an error occurs at Login, with a button to connect
   * to the storage system
   **/
  private void _createPanelLoginError() {
    JLabel descriptionLabel = new JLabel(_rscMgr.getString("WIZARD_STORAGE_SYS_INFO_STEP_LOGIN_ERROR"));
    
    FxPanel buttonPanel = new FxPanel();
    
    JButton connectToStorageButton = new JButton();
    connectToStorageButton.setText(_rscMgr.getString("WIZARD_STORAGE_SYS_INFO_STEP_CONNECT_BUTTON"));
    // Every connect button shares the one listener, so a repeated error panel launches the same
    // sequence.
    connectToStorageButton.addActionListener(_connectToStorage);
    buttonPanel.add(connectToStorageButton);
    
    FxPanel mainPanel = new FxPanel(new BorderLayout());
    mainPanel.removeAll();
    mainPanel.add(descriptionLabel, BorderLayout.NORTH);
    mainPanel.add(buttonPanel, BorderLayout.CENTER);
    
    // Replaces whatever panel the step was showing, in the same way as
    // _createPanelSuccessfulLogin.
    removeAll();
    setLayout(new BorderLayout());
    add(mainPanel, BorderLayout.CENTER);
    revalidate();
    repaint();
  }
  
  /**
   * _createPanelNonCulhamSystem
   * 
   * Create a panel when a non Culham system is present
   * 
   */
  private void _createPanelNonCulhamSystem() {
    JLabel descriptionLabel = new JLabel(_rscMgr.getString("WIZARD_STORAGE_SYS_INFO_STEP_NON_CULHAM_SYSTEM"));
    descriptionLabel.setBorder(BorderFactory.createEmptyBorder(5, 0, 10, 0));
    
    removeAll();
    setLayout(new BorderLayout());
    add(descriptionLabel, BorderLayout.NORTH);
    revalidate();
    repaint();
  }
  
}
