package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.ICatalog;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.StorageInfo;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.SwRelease;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Selection step of the Planning Wizard: shows the storage system info and lets
// the user choose how the software is fetched
public class SelectionStep extends JNfxWizardStep {
    private JNfxResourceManager _rscMgr = null;
    private PlanningWizardData _data = null;
    private JPanel _mainPanel = null;
    private JPanel _middlePanel = null;
    private JPanel _errorPanel = null;
    private JLabel _nextLabel = null;
    private ButtonGroup _buttonGroup = null;
    private JRadioButton _optionManual = null;
    private JRadioButton _optionLatestRelease = null;
    private JRadioButton _optionLatestBuild = null;
    /**
     * Bit flags combined with | for _buildOptionPanel. Each is a distinct power of two, so any set
     * can be tested with &.
     */
    private static final int LATEST_RELEASE_BUTTON = 1;
    private static final int LATEST_TOOLS_BUTTON = 2;
    private static final int LATEST_BUILD_BUTTON = 4;
    private static final int MANUAL_BUTTON = 8;
    
    // when TRUE, updateDisplay() checks for prerelease sw; turned off once the
    // selection is saved so that redisplaying the step does not check again
    private boolean _bShowCheckForPrerelease = true;
    private boolean _bUpdateDisplay = true; // whether updateDisplay() rebuilds the panels
    private StorageInfo _sgInfo = null;
    private boolean _bLatestRelease = false;
    private boolean _bLatestBuild = false;
    private String _strLatestRelease = ""; // latest release in catalog
    private String _strLatestBuild = ""; // latest build in catalog
    /**
     * Guards onInit() so the error panel, middle panel and next label are built once, on the first
     * updateDisplay().
     */
    private boolean _bInit = false;
    /**
     * Set to false when no StorageInfo is found and never reset. While false, getNext passes no
     * method variable.
     */
    private boolean _bStorageSupported = true;
    private String _contextSensitiveHelpFileName = "SA_BUNDLE_VERSION_HELP";

    private JLabel _NSUNote = null;

    /**
     * Implementation of JNfxWizardStep.jbInit()
    */
    protected void jbInit() {
        // not used - initialization is done by onInit() from this.updateDisplay()
    }
    
    /**
     * Implementation of JNfxWizardStep.onInit
     */
  public void onInit() {
        // _rscMgr must already be set through setResources. The panels and label built here are
        // reused by every later updateDisplay().
        _onInitErrorPanel();
      _onInitMiddlePanel();
      _nextLabel = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT")); 
      setLayout(new BorderLayout());
      
    } // End onInit
  
  // create the error panel during initialization - called from this.onInit()
  private void _onInitErrorPanel() {
    try {
        JLabel unsupportedStorageMsg = new JLabel(_rscMgr.getString("UNSUPPORTED_PLATFORM_LABEL"));
        _errorPanel = new JPanel(new BorderLayout());
        _errorPanel.add(unsupportedStorageMsg, BorderLayout.NORTH);
    } catch (Exception e) {
        JNfxLog.ERROR("Exception occurred: " + e, "SelectionStep._onInitErrorPanel()");   
    }
  } // End _onInitErrorPanel
  
  // create the middle panel during initialization - called from this.onInit()
  private void _onInitMiddlePanel() {
      // description and learn more label, added here one time
      _middlePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      // Built once and re-added on each rebuild, because removeAll() only detaches it.
      _middlePanel.add(new JLabel(_rscMgr.getString("WIZARD_SELECTION_STEP_DESCRIPTION")));
      _middlePanel.add(LearnMoreLabel.create
                       (_rscMgr.getString("LEARN_MORE_TEXT"), _contextSensitiveHelpFileName));
  } // End _onInitMiddlePanel

 /**
  *  Implementation of JNfxWizardStep.getDataModel()
  * @return JNfxWizardData
  */
  public JNfxWizardData getDataModel() {
    return _data;
  } // End getDataModel()

  /**
   * Implementation of JNfxWizardStep.setDataModel(JNfxWizardData data)
   * @param data  JNfxWizardData (PlanningWizardData)
   */
  public void setDataModel(JNfxWizardData data) {
    // Any model other than PlanningWizardData fails here with ClassCastException.
    _data = (PlanningWizardData)data;
  } // End setDataModel()

  /**
   * Implementation of JNfxWizardStep.setResources(JNfxResourceManager resources)
   */
  public void setResources(JNfxResourceManager resources) {
    _rscMgr = resources;
  } // End setResources()


    /**
     * Implementation of JNfxWizardStep.updateDisplay()
     */
    public void updateDisplay() {
        // Runs on every display until updateDataModel(true) clears the flag, and before the
        // _bUpdateDisplay check. The handler is captured now, when the task is queued.
        if (_bShowCheckForPrerelease) {
            // run the prerelease check later on the event thread
           final DownloadGuiHandler downloadGuiHandler = _data.getDownloadGuiHandler();
           // Queued so the check runs after the current event has finished, not in the middle of
           // building this step.
           SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                        downloadGuiHandler.checkForPrereleaseSW(_data.getFlareRev());
                  }
           });
        }
        // onInit is deferred to the first display because it needs the resources and data model
        // set beforehand.
        if (!_bInit) {
            _bInit = true;
            onInit();
        }
        // don't go further if no need to update
        if (!_bUpdateDisplay) {
            // After a save, the existing panels and the user's selection are left as they are.
            return;
        }

        // clean the canvas
        removeAll();
          
            // get  storage information from catalog
            _sgInfo = _data.getDownloadGuiHandler().getStorageInfo();
            // A null StorageInfo means the storage system is unsupported. Only the error panel is
            // shown, without the Next label.
            if (_sgInfo != null) {
                _updateInfoFromCatalog();
                // build panels
                _mainPanel = _buildMainPanel();
                add(_mainPanel, BorderLayout.CENTER);
                add(_nextLabel, BorderLayout.SOUTH);
            } else { // unsupported storage system
                _bStorageSupported = false;
                _mainPanel = _errorPanel;
                add(_mainPanel, BorderLayout.NORTH);
                // we can't extract info, you can't go on
                _data.getWizardNavigator().setBackEnabled(true);
                // Next is disabled and Cancel is disabled too, which leaves Back or Finish to
                // leave this step.
                _data.getWizardNavigator().setNextEnabled(false);
                _data.getWizardNavigator().setFinishEnabled(true);
                _data.getWizardNavigator().setCancelEnabled(false);
            }
    } // End updateDisplay()

    // update local storage information from catalog
    private void _updateInfoFromCatalog() {
        ICatalog catalog = _data.getDownloadGuiHandler().getDataManager().getCatalog();
        // Latest release is looked up by hardware model only. Latest build is looked up by model
        // plus the current minor, so it stays within the running release line.
        SwRelease latestReleaseInCat = catalog.getLatestReleaseSoftware(_sgInfo.getHwModel());
        SwRelease latestBuildInCat = catalog.getLatestBuildSoftware(_sgInfo.getHwModel(), _sgInfo.getSwRelease().getMinor());
    
        // Empty strings mark missing catalog entries. _getStorageInfoFormatArgs tests for them.
        if (latestReleaseInCat != null) {
            _strLatestRelease = latestReleaseInCat.toString();
        } else {
            _strLatestRelease = "";
        }
        if (latestBuildInCat != null) {
            _strLatestBuild = latestBuildInCat.toString();
        } else {
            _strLatestBuild = "";
        }
        
        _bLatestRelease = _isLatestRelease(_sgInfo, latestReleaseInCat);
        _bLatestBuild = _isLatestBuild(_sgInfo, latestBuildInCat);
    } // end _updateInfoFromCatalog()
    
    private boolean _isLatestRelease(StorageInfo info, SwRelease latestRelease) {
        // no release found in the catalog
        if (latestRelease == null) {
            // When the catalog has no release, the current one counts as the latest.
            return true;
        }
        
        return (info.getSwRelease().getMinor().compareTo(latestRelease.getMinor()) >= 0);
    }
    
    private boolean _isLatestBuild(StorageInfo info, SwRelease latestBuild) {
    	// no build found in the catalog
        if (latestBuild == null) {
            return true;
        }
        
        // current build unknown?
        if (info.isBuildEmpty()) {
            // An unknown current build counts as not the latest, which leads to the "may be
            // available" texts.
            return false;
        }
        
        // Do it in a integer way.
        int currentMinorVersion = Integer.parseInt(info.getSwRelease().getBuild()); 
        int latestMinorVersion = Integer.parseInt(latestBuild.getBuild());
        
        return (currentMinorVersion >= latestMinorVersion);
    }
      
    // build the main display panel
    private JPanel _buildMainPanel() {
        JPanel result = new JPanel(new GridBagLayout());
        GridBagConstraints gbImages = new GridBagConstraints();
        gbImages.anchor = GridBagConstraints.LINE_START;
        gbImages.weightx = 0.0;
        gbImages.weighty = 0.0;
        gbImages.fill = GridBagConstraints.HORIZONTAL;
        gbImages.gridx = 0;
        gbImages.gridy = GridBagConstraints.RELATIVE;
        gbImages.gridheight = 1;
        gbImages.gridwidth = 1;

        JPanel panelTop = _buildInfoPanel();
        gbImages.insets = new Insets(0, 0, 0, 0);
        result.add(panelTop, gbImages);

        // Leaves a 10-pixel gap between the description row and the options.
        gbImages.insets = new Insets(0, 0, 10, 0); // bottom inset
        result.add(_middlePanel, gbImages);

        JPanel panelMid = _populateOptionPanel();
        // Only the option panel takes spare space, so the info and description rows stay at the
        // top.
        gbImages.weightx = 1.0;
        gbImages.weighty = 1.0;
        gbImages.fill = GridBagConstraints.BOTH;
        result.add(panelMid, gbImages);

        return result;
    } // End _buildMainPanel()

    /**
     * Populate NSU/NGU note panel
     * @return JPanel
     */
    private JPanel _populateNSUNotePanel()
    {
        JPanel nsuNotePanel = new JPanel();
        nsuNotePanel.setLayout(new BorderLayout());
        // Replaced on every rebuild; OptionChangeListener shows it only while manual is selected.
        _NSUNote = new JLabel();
        _NSUNote.setVisible(false);
        _NSUNote.setText(_rscMgr.getString("WIZARD_FILESELECTION_STEP_NSU_HINTS"));
        nsuNotePanel.add(_NSUNote, BorderLayout.CENTER);
        return nsuNotePanel;
    }
  /**
   * Implementation of JNfxWizardStep.updateDataModel(boolean save)
   * @param save boolean
   */
    public void updateDataModel(boolean save) {
      // Whether to update panel display
        _bShowCheckForPrerelease = !save; // turn off prerelease if save bundle
      // A save freezes the step: returning to it neither rebuilds the panels nor re-runs the
      // prerelease check. A call with save false turns both back on.
      _bUpdateDisplay = !save;
      if (save) {
        // save user's selection
          if (null != _optionLatestRelease && _optionLatestRelease.isSelected()) {
              _data.setMethodSelection(_optionLatestRelease.getActionCommand());
              return;
          }
          if (null != _optionLatestBuild && _optionLatestBuild.isSelected()) {
              _data.setMethodSelection(_optionLatestBuild.getActionCommand());
              return;
          }
          if (null != _optionManual && _optionManual.isSelected()) {
              _data.setMethodSelection(_optionManual.getActionCommand());
              return;
          }
      }
    }

  public String getNext(boolean flag) {
      ArrayList varList = new ArrayList();
      // No variable is added when flag is false or the storage system is unsupported.
      if (flag && _bStorageSupported) {
          // set the method of downloading
          if (_optionManual.isSelected()) {
            varList.add(PlanningWizardData.MANUAL_OPTION);
         } else {
          varList.add(PlanningWizardData.AUTOMATIC_OPTION);
         }
      }
      return _data.getStateMachine().getNext(flag, varList);
    } // End getNext()
    
    /**
     * Build the panel showing the storage system info, and direct the user
     * to next step.
     */    
    private JPanel _buildInfoPanel() {
        // create the panel
        JPanel result = new JPanel(new BorderLayout());
        
        // Construct storage info text
        Object[] infoFormatArgs = _getStorageInfoFormatArgs();
        // Pattern arguments: {0} storage info text, {1} release status, {2} build status.
        MessageFormat form = new MessageFormat(_rscMgr.getString("STORAGE_SYSTEM_INFORMATION_DESCRIPTION"));
        String infoString = form.format(infoFormatArgs);

        // build the panel
        result.add(new JLabel(infoString), BorderLayout.NORTH);
        
        return result;
    } // End _buildInfoPanel()

    private Object[] _getStorageInfoFormatArgs() {
        String text, relText, buildText;
      relText = "";
      buildText = "";
        
        text = _sgInfo.toString();
        
        // One case for each release/build combination. "May" wording is used where the current
        // build is unknown or the catalog had no build.
        if (_bLatestRelease && _bLatestBuild) {
            relText = _rscMgr.getString("RUNNING_LATEST_RELEASE_LABEL");
            buildText = _rscMgr.getString("RUNNING_LATEST_BUILD_LABEL");
        } else if ((!_bLatestRelease) && _bLatestBuild) {
           // _bLatestBuild is also true when the catalog had no build. An empty _strLatestBuild
           // tells that case apart.
           if(_strLatestBuild.trim().length() == 0) {
              relText = _rscMgr.getString("LATER_RELEASE_AVAILABLE_LABEL");
              buildText = _rscMgr.getString("MAY_RUNNING_LATEST_BUILD_LABEL");
           } else {
              relText = _rscMgr.getString("LATER_RELEASE_AVAILABLE_LABEL");
              buildText = _rscMgr.getString("RUNNING_LATEST_BUILD_LABEL");
           }
        } else if (_bLatestRelease && (!_bLatestBuild)) {
           // An empty build already made _isLatestBuild return false, so here a later build is
           // only possibly available.
           if(_sgInfo.isBuildEmpty()) {
           relText = _rscMgr.getString("RUNNING_LATEST_RELEASE_LABEL");
           buildText = _rscMgr.getString("LATER_BUILD_MAY_AVAILABLE_LABEL"); 
           } else {
              relText = _rscMgr.getString("RUNNING_LATEST_RELEASE_LABEL");
              buildText = _rscMgr.getString("LATER_BUILD_AVAILABLE_LABEL"); 
           }
        } else {
           if(_sgInfo.isBuildEmpty()) {
              relText = _rscMgr.getString("LATER_RELEASE_AVAILABLE_LABEL");
              buildText = _rscMgr.getString("LATER_BUILD_MAY_AVAILABLE_LABEL");
           } else {
              relText = _rscMgr.getString("LATER_RELEASE_AVAILABLE_LABEL");
              buildText = _rscMgr.getString("LATER_BUILD_AVAILABLE_LABEL");
           }
        }
        
        return new Object[]{text, relText, buildText};
    } // _getStorageInfoFormatArgs()

    // _populateOptionPanel
    private JPanel _populateOptionPanel() {
        // Up to date on both: offer latest tools and manual. Otherwise offer whichever of release
        // and build is newer, plus manual. Each branch returns, so only one applies.
        if (_bLatestRelease && _bLatestBuild) {
            return _buildOptionPanel(LATEST_TOOLS_BUTTON | MANUAL_BUTTON);
        } if (_bLatestRelease && (!_bLatestBuild)) {
            return _buildOptionPanel(LATEST_BUILD_BUTTON | MANUAL_BUTTON);
        } if ((!_bLatestRelease) && _bLatestBuild) {
            return _buildOptionPanel(LATEST_RELEASE_BUTTON | MANUAL_BUTTON);
        } else {
            return _buildOptionPanel(LATEST_RELEASE_BUTTON | LATEST_BUILD_BUTTON
               							| MANUAL_BUTTON);
        }
    }
    
    /**
     * Build the Automatic/Manual option panel
     * int buttons - any combination of the button pushed defined below (flags)
     * LATEST_RELEASE_BUTTON = 1;
     * LATEST_TOOLS_BUTTON   = 2;
     * LATEST_BUILD_BUTTON   = 4
     * MANUAL_BUTTON         = 8;
     * @return JPanel
     */
    private JPanel _buildOptionPanel(int buttons) {
        JPanel result = new JPanel(new GridBagLayout());
        GridBagConstraints gbOptions = new GridBagConstraints();
        
        // Option panel - options following storage status
        gbOptions.anchor = GridBagConstraints.LINE_START;
        gbOptions.weightx = 0.0;
        gbOptions.weighty = 0.0;
        gbOptions.fill = GridBagConstraints.HORIZONTAL;
        gbOptions.gridx = 0;
        gbOptions.gridy = GridBagConstraints.RELATIVE;
        gbOptions.gridheight = 1;
        gbOptions.gridwidth = 1;
        
        // set the radio button
        gbOptions.insets = new Insets(0, 20, 0, 0);

        _buttonGroup = new ButtonGroup();

      // Reset so that updateDataModel and the listener see only buttons from this layout.
      _optionLatestRelease = null;
      _optionLatestBuild = null;
      _optionManual = null;

      // First Button - latest tools
      if ((buttons & LATEST_TOOLS_BUTTON)!=0) {
             // The tools button reuses _optionLatestRelease, so updateDataModel saves LATEST_TOOLS
             // through that field. _populateOptionPanel never asks for tools and release together.
             String strLatestTools = _rscMgr.getString("LATEST_TOOLS_LABEL");
              _optionLatestRelease= new JRadioButton(strLatestTools);
              _optionLatestRelease.setSelected(true);
              _optionLatestRelease.setVerticalTextPosition(SwingConstants.TOP);
              // save the action command as release code
              _optionLatestRelease.setActionCommand(PlanningWizardData.LATEST_TOOLS_OPTION);
              _buttonGroup.add(_optionLatestRelease);
              result.add(_optionLatestRelease, gbOptions);
          } //end first

      // Second - latest release
      if ((buttons & LATEST_RELEASE_BUTTON)!=0) {
              String strLatest = MessageFormat.format(_rscMgr.getString("LATEST_RELEASE_LABEL"),
                                                      new Object[]{_strLatestRelease});
              _optionLatestRelease= new JRadioButton(strLatest);
              // Latest release is the default whenever it is offered.
              _optionLatestRelease.setSelected(true);
              _optionLatestRelease.setVerticalTextPosition(SwingConstants.TOP);
              _optionLatestRelease.setActionCommand(PlanningWizardData.LATEST_RELEASE_OPTION);
              _buttonGroup.add(_optionLatestRelease);
              result.add(_optionLatestRelease, gbOptions);
          } // end 2nd

      // Third
      if ((buttons & LATEST_BUILD_BUTTON) != 0)
      {
              StringBuffer strLabel = new StringBuffer(_strLatestBuild);
              // With no release button, the build entry also says it is in the latest release, and
              // it becomes the default.
              if (((buttons & LATEST_RELEASE_BUTTON) == 0)) {
                strLabel.append(_rscMgr.getString("ALSO_LATEST_RELEASE_LABEL"));
              }

              String strLatest = MessageFormat.format(_rscMgr.getString("LATEST_BUILD_LABEL"),
                      							new Object[]{strLabel.toString()});
              _optionLatestBuild= new JRadioButton( strLatest );
              _optionLatestBuild.setVerticalTextPosition(SwingConstants.TOP);
              _optionLatestBuild.setActionCommand(PlanningWizardData.LATEST_BUILD_OPTION);
              if ((buttons & LATEST_RELEASE_BUTTON) == 0) {
                  _optionLatestBuild.setSelected(true);
              }
              _buttonGroup.add(_optionLatestBuild);
              result.add(_optionLatestBuild, gbOptions);
          } //3rd ends

      //Fourth - manual
      if ((buttons & MANUAL_BUTTON)!=0) {
              String strManual = _rscMgr.getString("MANUAL_LABEL");
              _optionManual = new JRadioButton(strManual);
              _optionManual.setVerticalTextPosition(SwingConstants.TOP);
              _optionManual.setActionCommand(PlanningWizardData.MANUAL_OPTION);
              // Manual is preselected when neither release nor build is offered. With the tools
              // button already selected, ButtonGroup.add clears this selection, so tools stays the
              // default.
              if ((buttons & (LATEST_RELEASE_BUTTON | LATEST_BUILD_BUTTON)) == 0) {
                  _optionManual.setSelected(true);
              }
              _buttonGroup.add(_optionManual);
              result.add(_optionManual, gbOptions);
              
              // Show the NSU note below manual radio button
             JPanel notePanel = _populateNSUNotePanel();
             // Changes the shared constraints; the filler below sets BOTH again anyway.
             gbOptions.fill = GridBagConstraints.BOTH;
             result.add(notePanel, gbOptions);
          } // end fourth

      // fill the empty space
      JPanel panel = new JPanel();
      // adjust the size to make it not take the space unnecessarily
      panel.setPreferredSize(new Dimension(1, 1));
      // A 1x1 filler with weight 1 absorbs the spare space and keeps the options at the top.
      gbOptions.weightx = 1.0;
      gbOptions.weighty = 1.0;
      gbOptions.fill = GridBagConstraints.BOTH;
      result.add(panel, gbOptions);

      // change listener
      OptionChangeListener changeListener = new OptionChangeListener();
      // Every offered button gets the listener, because deselecting manual through another button
      // must hide the note too.
      if( _optionLatestBuild != null )
          _optionLatestBuild.addChangeListener(changeListener);
      if( _optionManual != null )
          _optionManual.addChangeListener(changeListener);
      if( _optionLatestRelease != null )
          _optionLatestRelease.addChangeListener(changeListener);

        return result;
    } // end _buildOptionPanel()

    /**
     * Change listener for all available option panel
     */
    // OptionChangeListener - show NSU note when manual opt is selected
    class OptionChangeListener implements ChangeListener
    {
        /**
         * Change events also fire on rollover and press. The note depends only on isSelected, so
         * repeated events do no harm.
         */
        public void stateChanged(ChangeEvent event)
        {
              // Show the NSU note below manual radio button
              if (_optionManual != null && _optionManual.isSelected()) {
                 // _NSUNote exists whenever _optionManual does, since both are created in the same
                 // branch.
                 _NSUNote.setVisible(true);
              } else {
                 _NSUNote.setVisible(false);
              }
        }
    }


} // End class
