/*
 * A wizard step checks the chosen system configuration file with the URC engine and lists the
 * applicable upgrade paths as radio buttons. The chosen path is stored in the shared
 * URCWizardData. Each refresh shows a "checking" card and starts a background worker. The worker
 * creates the session, resolves the source configuration, creates the export directory and lists
 * the paths. Its done() then switches to the "content" card or to an "error" card. setDataModel
 * and setResources must run before jbInit and onInit, because both read _data and _rscMgr. The
 * export link writes a UTF-8 text report of the options into the directory the worker created.
 */
package com.emc.navisphere.service.urc.gui.wizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.utilities.FxBrowserLauncher;
import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.common.ui.AlignedLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.common.ui.ErrorMessagePanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateUtil;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.urc.gui.utils.IURCEngineService;
import com.emc.navisphere.service.urc.gui.utils.URCUtility;
import com.emc.unisphere.urc.engine.IStorageConfiguration;
import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.UnsupportedSysconfigException;
import com.emc.unisphere.urc.engine.path.IPath;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Implements ActionListener so that every option radio button built in _buildScrollableOptionPane
 * reports clicks to actionPerformed.
 */
public class SelectUpgradeOptionStep extends JNfxWizardStep implements
        ActionListener {
    private JNfxResourceManager _rscMgr = null;
    private IFxCoreLogger _logger = null;
    /**
     * Shared wizard data, set by the cast in setDataModel; the worker writes the session, current
     * configuration, save directory and paths into it, and updateDataModel writes the selected
     * path.
     */
    private URCWizardData _data = null;

    private WizardNavigator _wizardNavigator = null;

    /**
     * Switches _mainPanel between the cards named "checking", "content" and "error"; those names
     * must match the ones used in onInit's add calls.
     */
    private CardLayout _mainCard = null;

    private FxPanel _mainPanel = null;

    private FxPanel _checkingPanel = null;

    private FxPanel _contentPanel = null;

    private FxPanel _errorPanel = null;

    private AlignedLabel _checkingProgressTitle = null;

    private FxPanel _optionPanel = null;

    private FxScrollPane _scrollOptionPane = null;

    private ButtonGroup _buttonGroup = null;

    /**
     * Recreated on each _fillContentPanel, then shown or hidden by actionPerformed as a selection
     * appears.
     */
    private JLabel _nextLabel = null;

    /**
     * Displays the system configuration file path on the checking card; it is refreshed on each
     * check because the file can differ between visits.
     */
    private JTextArea _srcFilePanel = null;

    private String _contextSensitiveHelpFileName = 
            "USM_URC_SELECT_UPGRADE_OPTION_HELP";
    
    /**
     * Guards onInit so the card structure is built once, on the first updateDisplay.
     */
    private boolean _initialized = false;
    /**
     * Action command of the selected radio button, which is the decimal position of the path in
     * the applicable paths list; null means nothing chosen, and updateDisplay resets it before
     * each check.
     */
    private String _selectedIndex = null;
    
    /**
     * Set to false by updateDataModel(true), so the next updateDisplay returns early and keeps the
     * existing list and selection; any other call leaves it true and the check reruns.
     */
    boolean _shouldRefreshDisplay = true;
    /**
     * The most recently started worker; done() ignores itself when this points elsewhere, and
     * cancelPathChecking clears it.
     */
    private FxCoreSwingWorker _worker = null;

    /**
     * Reads _data, so setDataModel must already have been called; the navigator is cached for
     * enabling Back and Next.
     */
    protected void jbInit() throws Exception {
        _logger = FxCoreLogManager.getCoreLogger(this);
        _wizardNavigator = _data.getWizardNavigator();
    }

    /**
     * Builds the three cards once; _buildCheckingPanel reads both _rscMgr and _data, so resources
     * and data model must be set first.
     */
    public void onInit() {
        setLayout(new BorderLayout());
        _mainCard = new CardLayout();
        _mainPanel = new FxPanel(_mainCard);
        this.add(_mainPanel);

        _buildCheckingPanel();
        _mainPanel.add(_checkingPanel, "checking");

        _buildContentPanel();
        _mainPanel.add(_contentPanel, "content");

        // put an empty panel here temporarily, will replace it as needed
        _errorPanel = new FxPanel(new BorderLayout());
        _mainPanel.add(_errorPanel, "error");
    }

    /**
     * build panel showing selected system config file and list of options
     */
    private void _fillContentPanel()
    {
        // The content card is rebuilt after every successful check; without removeAll the labels
        // and option panels of earlier checks would pile up.
        _contentPanel.removeAll();
        
        // Only reached from done() in the OK state, where the worker has stored a non-null list;
        // an empty list selects the "unavailable" message instead of radio buttons.
        boolean hasOptions = _data.getApplicablePaths().size() > 0;
        
        if(hasOptions)
        {
            _buildOptionPanel();
        }
        else
        {
            _buildOptionUnavailablePanel();
        }
        
        // Stays hidden until actionPerformed sees a selection.
        _nextLabel = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));
        _nextLabel.setVisible(false);
        _contentPanel.add(_nextLabel, BorderLayout.SOUTH);
        revalidate();
        repaint();
    }
    
    /**
     * Update data model.
     */
    public void updateDataModel(final boolean isForwardNavigation) {
    	_shouldRefreshDisplay = !isForwardNavigation;

        // No radio button chosen, or an empty action command, clears the selected path, so later
        // steps see null rather than a stale choice.
        if((_selectedIndex == null) || _selectedIndex.isEmpty())
        {
            _data.setSelectedPath(null);
        }
        else
        {
            List<IPath> paths = _data.getApplicablePaths();

            // The action command was set to the loop position in _buildScrollableOptionPane, so
            // "2" picks the third path; the list must not change between building the buttons and
            // this call.
            int selectedIndex = Integer.parseInt(_selectedIndex);
            IPath selectedPath = paths.get(selectedIndex);
            _data.setSelectedPath(selectedPath);
        }

        // Only logs the chosen action and its source and target configurations for diagnostics.
        final IPath selectedPath = _data.getSelectedPath();
        if(selectedPath != null)
        {
            String path = "Path: ";
            path += "action: " + selectedPath.getAction() + ";";
            path += " source: " + selectedPath.getSourceConfiguration().getLocalizedString();
            path += " target: " + selectedPath.getTargetConfiguration().getLocalizedString();
            _logger.debug(path);
        }
        else
        {
            _logger.debug("Path is null");
        }
    }

    /**
     * Update display.
     */
    public void updateDisplay() {
        // onInit is deferred to the first display so that the data model and resources are in
        // place before any panel is built.
        if (!_initialized) {
            onInit();
            _initialized = true;
        }
    	
    	// Skips the recheck, leaving the content card, the selection and Next as they were.
    	if (!_shouldRefreshDisplay) {
    		return;
    	}
    	
        // Next stays disabled until a check succeeds and the user picks an option in
        // actionPerformed.
        _wizardNavigator.setNextEnabled(false);
        
        // Set the heading.
        String heading = null;
        
        // In an online check the array name can come from the SVC helper before any parsing;
        // otherwise the worker sets the heading after it reads the name from the session.
        if (_data.isOnlineCheck() == true)
        {
            String arrayName = null;
            if(null != _data.getSVCHelper())
            {
                arrayName = _data.getSVCHelper().getArrayName();
            }

            if(null != arrayName)
            {
                heading = MessageFormat.format(
                        _rscMgr.getString(
                                "WIZARD_SELECT_UPGRADE_OPTION_STEP_CHECKING_PATH_TITLE"),
                                arrayName);
            }
        }
        
        // Used when the check is offline, or when no helper or array name is available.
        if(null == heading)
        {
            heading = _rscMgr.getString(
                    "WIZARD_SELECT_UPGRADE_OPTION_STEP_CHECKING_PATH_TITLE_NO_ARRAY_NAME");
        }
        
        _checkingProgressTitle.setText(heading);

        _mainCard.show(_mainPanel, "checking");
            
        // Clears the old selection and path list before the new check, so nothing from the
        // previous file survives if the worker fails.
        _selectedIndex = null;
        _data.setApplicablePaths(null);
            
        _srcFilePanel.setText(_data.getSystemConfFile());

        // create the worker thread to do the URC session creation and path checking and
        // collecting those data
        _worker = new FxCoreSwingWorker() {
            private static final int STATE_OK = 0;
            private static final int STATE_SYSCONF_UNSUPPORTED = 1;
            private static final int STATE_INTERNAL_ERROR = 2;
            // Stays an internal error unless doInBackground reaches its end, so an unchecked
            // exception escaping it does not leave done() with the OK state and no paths.
            int _state = STATE_INTERNAL_ERROR;
            // Kept only for the unsupported-file case, so done() can show the engine's own title
            // and message.
            UnsupportedSysconfigException _exception = null;

            public Object doInBackground() {
                // reset some data for each use, so that a bad system conf file will not poison the
                // data in the wizard
                _data.setCurrentConfig(null);
                _data.setURCSession(null);
                _data.setApplicablePaths(null);
                    
                String systemConfFile = _data.getSystemConfFile();
                IURCSession session = null;
                try
                {
                    // The engine is reached through the "URCEngineService" registered service. An
                    // UnsupportedSysconfigException gets its own error card, and any other failure
                    // gives the generic internal error.
                    session = 
                        ((IURCEngineService) FxServiceFactory.getService("URCEngineService"))
                                .getURCEngine().createUrcSessionWithXml(systemConfFile);
                    // Records the product version on the session as a labelled property pair, with
                    // a title from resources and the value from NSTUpdateUtil.
                    final String USM_VERSION_KEY = "EngineVersion";
                        
                    String usmVersionTitle = _rscMgr.getString("USM_VERSION_TITLE");
                    session.setPropertyPair(USM_VERSION_KEY, 
                                            new IURCSession.PropertyPair(usmVersionTitle,
                                                             NSTUpdateUtil.getProductVersion()));
                }
                catch(UnsupportedSysconfigException e)
                {
                    _logger.exception("Unsupported system configuration file: " + systemConfFile, e);
                    _state = STATE_SYSCONF_UNSUPPORTED;
                    _exception = e;
                    return null;
                }
                catch(Exception e)
                {
                    _logger.exception("Failed to initialize a new session from input configuration file: " 
                            + systemConfFile, e);
                    _state = STATE_INTERNAL_ERROR;
                    return null;
                }

                // For offline checks the heading can only name the array once the session has
                // parsed it; if parsing throws, the heading keeps the no-array-name text.
                if(_data.isOnlineCheck() != true)
                {
                    String arrayName = null;
                    try 
                    {
                        arrayName = session.getArrayName();
                    }
                    catch(URCException e) 
                    {
                        // unlikely to throw exception since session is created, and the system configure 
                        // is a supported array or external configuration files.
                        _logger.exception("Failed to parse the array name!!", e);
                    }

                    if(null != arrayName)
                    {
                        String heading = 
                            MessageFormat.format(
                                    _rscMgr.getString(
                                            "WIZARD_SELECT_UPGRADE_OPTION_STEP_CHECKING_PATH_TITLE"),
                                            arrayName);
                        _checkingProgressTitle.setText(heading);
                    }
                }
                    
                // Held locally and stored in _data only after every later step succeeds.
                IStorageConfiguration curConfig = null;
                try
                {
                    curConfig = session.getSourceConfiguration();
                }
                catch(Exception e)
                {
                    _logger.exception("Failed to source configuration from input configuration file: " 
                            + systemConfFile, e);
                    _state = STATE_INTERNAL_ERROR;
                    return null;
                }

                //
                // create saveToDirectory for Export,
                // named after the device serial number
                //
                try {
                    // The serial number comes from evaluating the "$serialNumber" variable through
                    // the session's expression parser. The directory is the default repository
                    // plus the serial, e.g. repository "reports" and serial "ABC" give "reports" +
                    // separator + "ABC". Any failure here ends the check as an internal error.
                    String SERIAL_NUMBER = "$serialNumber";
                    String serialNumber = session.getExpressionPaser().parseVariableExpression(SERIAL_NUMBER).getValueAsString();
                        
                    StringBuffer documentDir = new StringBuffer();
                    documentDir.append(_data.getDefaultRepository()).append(File.separator).append(serialNumber);
                    File saveDir = new File(documentDir.toString());
                        
                    if (!saveDir.exists()) {
                        saveDir.mkdirs();
                    }
                        
                    _data.setSaveToDirectory(documentDir.toString());   
                }    
                catch (Exception e) {
                    _logger.exception("Exception eccurred when get version from common XML", e);
                    _state = STATE_INTERNAL_ERROR;
                    return null;
                }
                    
                // A null list means the check failed; an empty list is still a success and leads
                // to the "no options available" message.
                List<IPath> paths = session.listAllUpgradeOptions();
                if(paths == null)
                {
                    _logger.error("Failed to checking applicable upgrade paths");
                    _state = STATE_INTERNAL_ERROR;
                    return null;
                }

                // NOTE: We have successfully created a URC session for the input system conf file, save
                // it to the wizard for later use
                _data.setURCSession(session);
                // Session, configuration and paths are published together only at this point, so a
                // failure at any earlier step leaves all three null in _data.
                _data.setCurrentConfig(curConfig);
                _data.setApplicablePaths(paths);
                _state = STATE_OK;
                    
                return null;
            }

            // Back is re-enabled first, even for a superseded worker, because updateDisplay
            // disabled it before starting this one.
            public void done() {
                _wizardNavigator.setBackEnabled(true);
                // A worker replaced by a later updateDisplay, or cleared by cancelPathChecking,
                // leaves the cards alone.
                if(_worker != this)
                {
                    return;
                }
                if(_state == STATE_SYSCONF_UNSUPPORTED)
                {
                    _buildVersionUnsupportedErrorPanel(_exception.getTitle(), _exception.getLocalizedMessage());
                    _mainCard.show(_mainPanel, "error");
                    _wizardNavigator.setNextEnabled(false);
                }
                else if(_state == STATE_INTERNAL_ERROR)
                {
                    _buildInternalErrorPanel();
                    _mainCard.show(_mainPanel, "error");
                    _wizardNavigator.setNextEnabled(false);
                }
                else
                {
                    // On success the content card is shown, but Next stays disabled until an
                    // option is chosen.
                    _fillContentPanel();
                    _mainCard.show(_mainPanel, "content");
                }
            }
        };
                
        // Back is re-enabled by done(); leaving while the worker runs is blocked here.
        _wizardNavigator.setBackEnabled(false); // disable back button while background thread is running
        _worker.execute();
    }

    /**
     * This method will set the data model for the step.
     */
    public void setDataModel(JNfxWizardData dataModel) {
        super.setDataModel(dataModel);
        // The wizard must supply a URCWizardData, or this cast throws ClassCastException.
        _data = (URCWizardData) dataModel;
    }

    /**
     * This method will set the resource manager to use for retrieving
     * localized strings.
     * 
     * @param rscMgr
     *            JNfxResourceManager containing strings to use
     */
    public void setResources(JNfxResourceManager rscMgr) {
        super.setResources(rscMgr);
        _rscMgr = rscMgr;
    }

    /**
     * build options panel.
     */
    private void _buildOptionPanel() {
        JLabel label = null;

        String arrayName = null;
        try
        {
            // The session exists here because this panel is only built after a successful check.
            arrayName = _data.getURCSession().getArrayName();
        }
        catch(URCException e)
        {
            // Should not happen, since the sysconf has been checking when creating session
            arrayName = _rscMgr.getString("NA_TEXT");
        }
        
        MessageFormat msgFormat = new MessageFormat(_rscMgr
                .getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_SYSINFO"));
        // The SYSINFO pattern receives the array name as argument 0 and the localized current
        // configuration as argument 1.
        Object[] msgArgs = { arrayName,
                _data.getCurrentConfig().getLocalizedString() };
        label = new JLabel();
        label.setText(msgFormat.format(msgArgs));
        _contentPanel.add(label, BorderLayout.NORTH);

        _optionPanel = new FxPanel(new BorderLayout());

        JPanel panel = new JPanel(new BorderLayout());
        FxLabel tipLabel = new FxLabel(_rscMgr
                .getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_OPTION_DESCRIPTION"));
        panel.add(tipLabel, BorderLayout.NORTH);

        Component helpLink = LearnMoreLabel.create(_rscMgr
                .getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_LEARN_MORE_TEXT"),
                _contextSensitiveHelpFileName);
        panel.add(helpLink, BorderLayout.LINE_START);

        // construct and add exportLink control.
        JNfxLink exportLink = new JNfxLink(_rscMgr
                .getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_EXPORT_TEXT")) {
            public void handleClick() {
                _exportUpgradeOptions();
            }
        };

        panel.add(exportLink, BorderLayout.LINE_END);

        _optionPanel.add(panel, BorderLayout.NORTH);
        _buildScrollableOptionPane();
        _optionPanel.add(_scrollOptionPane, BorderLayout.CENTER);

        _contentPanel.add(_optionPanel, BorderLayout.CENTER);
    }
    
    /**
     * this function will build a scrollable option pane and add all available upgrade options as
     * a list of radio button
     */
    void _buildScrollableOptionPane()
    {
        FxPanel optionsPanel = new FxPanel(new GridBagLayout());
        
        _scrollOptionPane = new FxScrollPane(optionsPanel);
        _scrollOptionPane.setAlignmentX(Component.LEFT_ALIGNMENT);
        _scrollOptionPane.setViewportBorder(BorderFactory
                .createBevelBorder(BevelBorder.LOWERED));
        
        // A fresh group on each rebuild drops the buttons and selection of the previous check.
        _buttonGroup = new ButtonGroup();
        
        // y is both the grid row and the action command, tying each button to its index in the
        // applicable paths list.
        int y = 0;
        for (IPath path : _data.getApplicablePaths()) {
            IStorageConfiguration.Protocol srcProtocol = path.getSourceConfiguration().getProtocol();
            IStorageConfiguration.Protocol destProtocol = path.getTargetConfiguration().getProtocol();

            MessageFormat msgTarget = new MessageFormat(_rscMgr.getString("TARGET_CONFIG"));
            Object[] msgTargetArgs = { path.getTargetConfiguration().getLocalizedString() };
            
            MessageFormat msgFormat = new MessageFormat(_rscMgr
                .getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_PATH_DESCRIPTION"));
            Object[] msgArgs = { path.getAction().getLocalizedString(
                    srcProtocol, destProtocol), msgTarget.format(msgTargetArgs)};

            JRadioButton button = new JRadioButton(msgFormat.format(msgArgs));
            button.setAlignmentX(Component.LEFT_ALIGNMENT);
            button.setVerticalTextPosition(SwingConstants.TOP);
            // updateDataModel parses this index back to look up the IPath, so the order of buttons
            // must match the list order.
            button.setActionCommand(Integer.toString(y));
            button.addActionListener(this);
            _buttonGroup.add(button);

            GridBagConstraints gbRadioButton = new GridBagConstraints();
            gbRadioButton.insets = new Insets(10, 10, 0, 0);
            gbRadioButton.gridx = 0;
            gbRadioButton.gridy = y;
            // The RELATIVE value replaces the gridy just set, placing each button below the
            // previous one, which gives the same top-to-bottom order as the list.
            gbRadioButton.gridy = GridBagConstraints.RELATIVE;
            gbRadioButton.fill = GridBagConstraints.BOTH;
            gbRadioButton.weightx = 1;
            optionsPanel.add(button, gbRadioButton);

            y++;
         }
        
         // add a fill
         GridBagConstraints gbConstraints = new GridBagConstraints();
         // The trailing filler has weighty 1 and takes all the spare vertical space, so the
         // buttons stay packed at the top of the scroll pane.
         gbConstraints.gridx = 0;
         gbConstraints.gridy = y;
         gbConstraints.gridy = GridBagConstraints.RELATIVE;
         gbConstraints.fill = GridBagConstraints.BOTH;
         gbConstraints.weightx = 1;
         gbConstraints.weighty = 1;
         optionsPanel.add(new JPanel(), gbConstraints);
    }

    /**
     * This method builds the option unavailable panel.
     */
    private void _buildOptionUnavailablePanel() {
        // Used when the check succeeded but returned no paths; it shows only the array name and
        // the current configuration.
        JLabel label = null;
        
        String arrayName = null;
        try
        {
            arrayName = _data.getURCSession().getArrayName();
        }
        catch(URCException e)
        {
            // Should not happen, since the sysconf has been checking when creating session
            arrayName = _rscMgr.getString("NA_TEXT");
        }
        
        MessageFormat msgFormat = new MessageFormat(_rscMgr
                .getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_PATH_UNAVAILABLE"));
        Object[] msgArgs = { arrayName,
                _data.getCurrentConfig().getLocalizedString() };
        label = new JLabel();
        label.setText(msgFormat.format(msgArgs));
        _contentPanel.add(label, BorderLayout.NORTH);
    }

    /**
     * Records the selected upgrade option and enables Next once one is chosen.
     */
    public void actionPerformed(ActionEvent arg0) {
        // Only buttons in _buttonGroup have this listener, and clicking one selects it, so the
        // selection is present here.
        ButtonModel selection = _buttonGroup.getSelection();
        _selectedIndex = selection.getActionCommand();
        _logger.debug("Selection is: " + _selectedIndex);

        boolean selected = ((_selectedIndex != null) && (!_selectedIndex
                .isEmpty()));
        
        _data.getWizardNavigator().setNextEnabled(selected);
        
        // _fillContentPanel creates this label before the buttons, so it exists whenever a button
        // can fire.
        _nextLabel.setVisible(selected);
    }

    /**
     * Creates the empty content panel.
     */
    private void _buildContentPanel() {
        _contentPanel = new FxPanel(new BorderLayout());
    }

    /**
     * Create the checking panel.
     */
    private void _buildCheckingPanel() {
        _checkingPanel = new FxPanel(new BorderLayout());

        // The progress panel fills the centre of the checking card while the hint labels and file
        // path sit above it.
        ProgressPanel progPanel = new ProgressPanel("", _rscMgr
                .getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_CHECKING_PATH_CONTENT"), true,
                ProgressPanel.Layout.INPLACE);

        JPanel hintPanel = new JPanel();
        hintPanel.setLayout(new BoxLayout(hintPanel, BoxLayout.Y_AXIS));

        // The starting heading has no array name; updateDisplay or the worker replaces it once a
        // name is known.
        _checkingProgressTitle = new AlignedLabel(_rscMgr
                .getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_CHECKING_PATH_TITLE_NO_ARRAY_NAME"));
        hintPanel.add(_checkingProgressTitle);
        hintPanel.add(Box.createRigidArea(new Dimension(0, 8)));
        hintPanel.add(new AlignedLabel(_rscMgr
                .getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_CHECKING_SOURCE_FILE")));
        hintPanel.add(Box.createRigidArea(new Dimension(0, 8)));

        _srcFilePanel = BlendedTextArea.createBlendedTextArea(this);
        _srcFilePanel.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
        _srcFilePanel.setText(_data.getSystemConfFile());
        hintPanel.add(_srcFilePanel);
        // 30 >> 1 is a 15-pixel vertical gap below the file path.
        hintPanel.add(Box.createRigidArea(new Dimension(0, (30 >> 1))));
        _checkingPanel.add(hintPanel, BorderLayout.NORTH);
        _checkingPanel.add(progPanel, BorderLayout.CENTER);
    }
    
    /**
     * build the error panel shown when path checking fails internally
     */
    private void _buildInternalErrorPanel()
    {
        _errorPanel.removeAll();

        // The service provider name is substituted into the generic failure message.
        String providerName = 
            RegCustomdata.getInstance().getServiceProviderName();
        String errorMsg = 
            MessageFormat.format(_rscMgr.getString("URC_SELECT_OPTIONS_ERROR"), providerName);
        _errorPanel.add(new ErrorMessagePanel(errorMsg), BorderLayout.NORTH);

        _errorPanel.revalidate();
        _errorPanel.repaint();
    }
    
    /**
     * Replaces whatever the shared error card held with the engine's title and message for an
     * unsupported configuration file.
     */
    private void _buildVersionUnsupportedErrorPanel(String title, String msg)
    {
        _errorPanel.removeAll();

        _errorPanel.add(new ErrorMessagePanel(title, msg), BorderLayout.NORTH);

        _errorPanel.revalidate();
        _errorPanel.repaint();
    }
    
    /**
     * Cancels with interruption and clears _worker, so the worker's done() only re-enables Back
     * and leaves the cards unchanged.
     */
    public void cancelPathChecking()
    {
        if(_worker != null)
        {
            _worker.cancel(true);
            _worker = null;
        }
    }

    /**
     * Export upgrade options.
     */
    private void _exportUpgradeOptions()
    {
        // The report path is the save directory from the check, a separator, the session's report
        // prefix and "_UpgradeOptions.txt"; if the prefix can't be read the export stops before
        // the cursor changes.
        String reportFilePath = null;
        try
        {
            StringBuffer filename = new StringBuffer();
            filename.append(_data.getSaveToDirectory());
            filename.append(File.separator);
            filename.append(_data.getURCSession().getReportFilenamePrefix());
            filename.append("_UpgradeOptions.txt");
            reportFilePath = filename.toString(); 
        }
        catch(URCException e)
        {
            _logger.exception("internal error when open options file", e);
            return;
        }

        // The wait cursor is restored both on the write-error return and at the end of the method.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        OutputStreamWriter outstreamWriter = null;
        boolean bFileWritingError = false;
        try
        {
            // Written as UTF-8; the writer is closed in finally whether or not the write
            // succeeded.
            FileOutputStream fileOut = new FileOutputStream(reportFilePath);
            outstreamWriter = new OutputStreamWriter(fileOut, "UTF-8");
            outstreamWriter.write(_getLocalizedOptionsString());
        }
        catch(IOException iex)
        {
            JOptionPane.showMessageDialog(
                            this,
                            _rscMgr.getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_ERROR_OPENING_WRITING_FILE"),
                            _rscMgr.getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_ERROR"), JOptionPane.ERROR_MESSAGE);
            bFileWritingError = true;
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        finally
        {
            if(null != outstreamWriter)
            {
                URCUtility.closeStream(outstreamWriter);
            }
        }

        // After a failed write there is no file to offer, so the open prompt is skipped.
        if(bFileWritingError)
        {
            return;
        }

        String msgString = MessageFormat.format(_rscMgr
                .getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_OPEN_OPTION_FILE"), reportFilePath);
        String confirmTitle = _rscMgr.getString("CONFIRMATION_TEXT");
        int openSysConf = JNfxMessageBox.showConfirmationMessage2(
                msgString, confirmTitle);

        // 16 is the "yes" answer of the confirmation box
        if (16 == openSysConf)
        {
            try
            {
                // Failing to open the file is only logged; the report file itself has already been
                // written.
                FxBrowserLauncher.openURL(reportFilePath);
            }
            catch(Exception e)
            {
                _logger.exception("Failed to open URL: "
                        + reportFilePath, e);
            }
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Builds the report as CRLF-separated text. It holds a source section with the file and
     * configuration, then a two-column table of action and target for every applicable path. A
     * closing section pairs component, revision and product version.
     */
    private String _getLocalizedOptionsString()
    {
        StringBuffer contents = new StringBuffer();
        contents.append(_rscMgr.getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_SOURCE_INFORMATION_TEXT"));
        contents.append("\r\n");
        contents.append("==============================================");

        contents.append("\r\n");
        Object[] textArgs = new Object[] {_data.getSystemConfFile()};
        contents.append(MessageFormat.format(_rscMgr.getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_SOURCE_FILES"), textArgs));
        contents.append("\r\n");
        textArgs = new Object[] {_data.getCurrentConfig().getLocalizedString()};
        contents.append(MessageFormat.format(_rscMgr.getString("SOURCE_CONFIG"), textArgs));

        contents.append("\r\n");
        contents.append("\r\n");
        contents.append(_rscMgr.getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_ALL_OPTIONS"));
        contents.append("\r\n");
        contents.append("==============================================");
        contents.append("\r\n");
        String upgradeOptionText = _rscMgr.getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_UPGRADE_OPTION");
        String configText = _rscMgr.getString("TARGET_CONFIG_PREFIX");
        List<String> pathActionList = new ArrayList<String>();
        List<String> pathDestList = new ArrayList<String>();
        
        // Actions and targets are collected in the same loop, so index i in both lists refers to
        // the same path.
        int maxLength = 0;
        for (IPath path : _data.getApplicablePaths()) {
            IStorageConfiguration.Protocol srcProtocol = path.getSourceConfiguration().getProtocol();
            IStorageConfiguration.Protocol destProtocol = path.getTargetConfiguration().getProtocol();
            String action = path.getAction().getLocalizedString(
                    srcProtocol, destProtocol);
            pathActionList.add(action);
            String target = path.getTargetConfiguration().getLocalizedString();
            pathDestList.add(target);
        }
        
        // The first column is 16 wider than the longest of the header text and each action. For
        // example, a 14-character header and actions of 10 and 30 characters give a width of
        // max(30, 46, 26) = 46.
        int lineLength = 16;
        maxLength = upgradeOptionText.length() + lineLength;
        for(String word : pathActionList)
        {
            int wordLen = word.length() + lineLength;
            if(wordLen > maxLength)
            {
                maxLength = wordLen;
            }
        }
        contents.append(URCUtility.appendStringSpace(upgradeOptionText, maxLength));
        contents.append(configText);
        contents.append("\r\n");
        // The dashed underline is passed through the same width as the header, so both rows line
        // up with the action column.
        contents.append(URCUtility.appendStringSpace("--------------", maxLength));
        contents.append("--------------");
        contents.append("\r\n");
        // index walks pathDestList alongside pathActionList so each action is followed by its own
        // target.
        int index = 0;
        for (String action : pathActionList)
        {
            contents.append(URCUtility.appendStringSpace(action, maxLength));
            contents.append(pathDestList.get(index));
            contents.append("\r\n");
            index++;
        }
        contents.append("\r\n");
        contents.append(_rscMgr.getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_REFER_INFO"));
        contents.append("\r\n");
        contents.append("==============================================");
        contents.append("\r\n");
        String CIText = _rscMgr.getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_EXPORT_COMPONENT");
        String CIRevisionText = _rscMgr.getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_EXPORT_REVISION");
        String usmText = _rscMgr.getString("WIZARD_SELECT_UPGRADE_OPTION_STEP_EXPORT_USM");
        String usmVersionText = NSTUpdateUtil.getProductVersion();
        // The closing section uses its own width, the product-version label length plus 16, for
        // both of its rows.
        int infoLength = usmText.length() + lineLength;
        contents.append(URCUtility.appendStringSpace(CIText, infoLength));
        contents.append(CIRevisionText);
        contents.append("\r\n");
        contents.append(URCUtility.appendStringSpace(usmText, infoLength));
        contents.append(usmVersionText);

        return contents.toString();
    }
}
