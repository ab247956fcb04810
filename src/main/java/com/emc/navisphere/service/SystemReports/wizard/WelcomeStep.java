/*
 * Drives the first page of the system-reports wizard. The page is a form for choosing where report
 * data comes from (a live capture, or a repository file picked through a BrowsePanel), which
 * reports to generate, and how to display them. jbInit builds the widgets once and looks up the
 * disk-reference service. updateDisplay copies SystemReportsWizardData into the widgets and sets
 * the navigator buttons. actionPerformed reacts to each click and works out again whether Next is
 * allowed. updateDataModel copies the widget state back into the model. The widget fields are
 * created only inside jbInit, so it must run before any of the other methods.
 */
package com.emc.navisphere.service.SystemReports.wizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.navisphere.commapi.util.CulhamScopeUtility;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.navisphere.service.SystemReports.util.MicrosoftExcel;
import com.emc.navisphere.service.SystemReports.util.filebrowse.BrowsePanel;
import com.emc.navisphere.service.SystemReports.util.filebrowse.CommonXMLValidator;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateInstructionLink;
import com.emc.navisphere.service.svccommon.arrayConfig.postcapservice.IPostCaptureTaskService;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.services.scopeservice.IFxScope;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/**
 * The panel lays itself out and is also the listener for its radio buttons, most of its checkboxes
 * and the browse panel, so a single actionPerformed serves all of them and tells events apart by
 * their action command string.
 */
public class WelcomeStep extends JNfxWizardStep
                                implements ActionListener {

   /* --- serial version UID --- */
    private static final long serialVersionUID = 8861839426516192052L;


   /* --- class data declarations --- */


    private static final int     OPTIONS_INDENT = 20;
    /**
     * This command is set on sourceCapture and matched in actionPerformed, next to the
     * "InvalidFileSelection" and "ValidFileSelection" commands, so the values must not collide
     * with those.
     */
    private static final String  ACTION_SOURCE_CAPTURE = "captureRadio";
    private static final String  ACTION_SOURCE_REPOSITORY = "repositoryRadio";

    /**
     * Resource keys read through JNfxResourceManager.getString; jbInit joins the welcome text with
     * one of the next two messages.
     */
    private static final String  RSC_WELCOME_TEXT = "WELCOME_STEP_WELCOME_TEXT";
    private static final String  RSC_NO_DATA_FOR_FILE = "NO_DATA_REPORTED_FOR_FILE";
    private static final String  RSC_FILE_CAPTURED_LITTLE_DISPLAY = "FILE_CAPTURED_LITTLE_DISPLAY";
    
    /**
     * Keys for the source section; the two spinner keys are handed to the BrowsePanel constructor
     * along with the browse button label and tooltip.
     */
    private static final String  RSC_SOURCE_HEADER = "WELCOME_STEP_SOURCE_HEADER";
    private static final String  RSC_SOURCE_CAPTURE = "WELCOME_STEP_CAPTURE_OPTION";
    private static final String  RSC_SOURCE_CAPTURE_DISABLED = "WELCOME_STEP_CAPTURE_OPTION_DISABLED";
    private static final String  RSC_SOURCE_CAPTURE_TOOLTIP = "WELCOME_STEP_CAPTURE_OPTION_TOOLTIP";
    private static final String  RSC_SOURCE_REPOSITORY = "WELCOME_STEP_REPOSITORY_OPTION";
    private static final String  RSC_SOURCE_REPOSITORY_TOOLTIP = "WELCOME_STEP_REPOSITORY_OPTION_TOOLTIP";
    private static final String  RSC_SOURCE_BROWSE = "WELCOME_STEP_BROWSE_BUTTON";
    private static final String  RSC_SOURCE_BROWSE_TOOLTIP = "WELCOME_STEP_BROWSE_BUTTON_TOOLTIP";
    private static final String  RSC_SOURCE_BROWSE_SPINNER_TITLE = "WELCOME_STEP_BROWSER_SPINNER_TITLE";
    private static final String  RSC_SOURCE_BROWSE_SPINNER_MESSAGE = "WELCOME_STEP_BROWSER_SPINNER_MESSAGE";
    private static final String  RSC_SOURCE_FILE_FILTER_DESCRIPTION = "WELCOME_STEP_FILTER_DESCRIPTION";

    /**
     * Keys for the report section, including the disk-reference checkbox label and tooltip.
     */
    private static final String  RSC_REPORT_HEADER = "WELCOME_STEP_REPORT_HEADER";
    private static final String  RSC_REPORT_CONFIG = "WELCOME_STEP_CONFIGURATION_OPTION";
    private static final String  RSC_REPORT_CONFIG_TOOLTIP = "WELCOME_STEP_CONFIGURATION_OPTION_TOOLTIP";
    private static final String  RSC_REPORT_ISSUE = "WELCOME_STEP_ISSUES_OPTION";
    private static final String  RSC_REPORT_ISSUE_TOOLTIP = "WELCOME_STEP_ISSUE_OPTION_TOOLTIP";
    private static final String  RSC_DISK_REF_ISSUE = "WELCOME_STEP_DISK_REF_OPTION";
    private static final String  RSC_DISK_REF_ISSUE_TOOLTIP = "WELCOME_STEP_DISK_REF_OPTION_TOOLTIP";

    /**
     * Keys for the display section; the DISABLED text appears only when
     * MicrosoftExcel.isInstalled() is false.
     */
    private static final String  RSC_DISPLAY_HEADER = "WELCOME_STEP_DISPLAY_HEADER";
    private static final String  RSC_DISPLAY_HTML = "WELCOME_STEP_HTML_OPTION";
    private static final String  RSC_DISPLAY_HTML_TOOLTIP = "WELCOME_STEP_HTML_OPTION_TOOLTIP";
    private static final String  RSC_DISPLAY_EXCEL = "WELCOME_STEP_EXCEL_OPTION";
    private static final String  RSC_DISPLAY_EXCEL_DISABLED = "WELCOME_STEP_EXCEL_OPTION_DISABLED";
    private static final String  RSC_DISPLAY_EXCEL_TOOLTIP = "WELCOME_STEP_EXCEL_OPTION_TOOLTIP";
    
    /**
     * Title and message of the error dialog that actionPerformed queues when it receives
     * "InvalidFileSelection".
     */
    private static final String RSC_BAD_FILE_SELECTION_TITLE   = "WELCOME_STEP_INVALID_FILE_SELECTION_TITLE";
    private static final String RSC_BAD_FILE_SELECTION         = "WELCOME_STEP_INVALID_FILE_SELECTION_MESSAGE";

    /**
     * Title and message of the warning dialog shown when the disk-reference checkbox is ticked.
     */
    private static final String RSC_DISK_REF_WARNING_TITLE     = "WELCOME_STEP_INSERT_DISK_REF_CONFIRM_TITLE";
    private static final String RSC_DISK_REF_WARNING_MSG       = "WELCOME_STEP_INSERT_DISK_REF_CONFIRM_MESSAGE";
    

   /* --- instance data declarations --- */

    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass());

    /**
     * Makes sourceCapture and sourceRepository mutually exclusive, so a doClick on one deselects
     * the other.
     */
    private ButtonGroup  sourceButtonGroup;
    private JRadioButton sourceCapture;
    /**
     * Starts out holding the capture-disabled message. updateDisplay hides it when capture is
     * available, and _updateMsgForDegradedMode may reuse it to show a degraded-mode warning
     * instead.
     */
    private FxTextArea sourceCaptureDisabledText;
    private JRadioButton sourceRepository;
    /**
     * Enabled only while the repository source is selected. Its selected file is what
     * updateDataModel stores and what _conditionallySetDiskRefOption inspects.
     */
    private BrowsePanel  sourceRepositoryBrowser;

    /**
     * reportConfiguration is created disabled and invisible, so its state only ever comes from the
     * model in updateDisplay.
     */
    private FxCheckBox reportConfiguration;
    private FxCheckBox reportIssues;

    /**
     * At least one of these two must be selected for Next to be enabled.
     */
    private FxCheckBox displayHTML;
    private FxCheckBox displayExcel;
    private FxTextArea displayExcelDisabledText;
    
    /**
     * Shown only when _conditionallySetDiskRefOption decides so, and cleared on every show or
     * hide; updateDataModel counts it only while it is visible.
     */
    private FxCheckBox _insertDiskRefInformation;
    /**
     * Looked up at the end of jbInit. The repository branch of _conditionallySetDiskRefOption
     * checks it for null, so without a service the option never appears for files.
     */
    private IPostCaptureTaskService _diskReferService;

   /* --- methods --- */

    /**
     * <p>
     *  Builds the step's layout: welcome text, source, report and display
     *  selection panels, and the "learn more" link.
     * <p>
     */
    protected void jbInit()  throws Exception {
        
        // The base welcome text gets one extra message appended, but only when the current scope
        // is file or unified; which message is chosen depends on
        // CulhamScopeUtility.isAtLeastDoradoVersion().
        JNfxResourceManager resources = getDataModel().getResources();
        String welcomeText = resources.getString(RSC_WELCOME_TEXT);
        IFxScope scope = ScopeUtility.getCurrentScope();
        if (ScopeUtility.isFileOrUnified(scope)) {
            if (CulhamScopeUtility.isAtLeastDoradoVersion()) {
                welcomeText += resources.getString(RSC_FILE_CAPTURED_LITTLE_DISPLAY);
            } else {
                welcomeText += resources.getString(RSC_NO_DATA_FOR_FILE);
            }
        }
        FxTextArea welcomeLabel = new FxTextArea(welcomeText);
        initializeTextArea(welcomeLabel);

        // Created up front and placed in the last layout row.
        NSTUpdateInstructionLink updateInstructionLink =
                new NSTUpdateInstructionLink(resources.getString("LEARN_MORE"), "SYSTEM_REPORTS_LEARN_MORE");
        
        // Rows are stacked by post-incrementing y: welcome text 1, source 2, report 3, display 4,
        // glue 5, link 6. Each row gets a fresh GridBagConstraints so insets and anchors do not
        // leak from one row to the next.
        this.setLayout(new GridBagLayout());
        int y = 1;

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.gridy = y++;
        constraints.insets.top = 10;
        constraints.insets.bottom = 20;
        constraints.insets.left = 10;
        constraints.insets.right = 10;
        // Only the first and last rows get a top inset; the rows in between are spaced by the
        // 20-pixel bottom inset of the row above.
        this.add(welcomeLabel, constraints);

        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.gridy = y++;
        constraints.insets.bottom = 20;
        constraints.insets.left = 10;
        constraints.insets.right = 10;
        // Building this sub-panel assigns sourceCapture, sourceRepository and the browse panel
        // fields as a side effect. Rows 3 and 4 do the same for the report and display fields.
        this.add(jbInitSourceSelectionPanel(resources), constraints);

        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.gridy = y++;
        constraints.insets.bottom = 20;
        constraints.insets.left = 10;
        constraints.insets.right = 10;
        this.add(jbInitReportPanel(resources), constraints);

        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.gridy = y++;
        constraints.insets.bottom = 20;
        constraints.insets.left = 10;
        constraints.insets.right = 10;
        this.add(jbInitDisplayPanel(resources), constraints);

        // Vertical glue takes up the remaining vertical space below the sub-panels.
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1.0;
        // Because only this row has a nonzero weighty, the three option panels stay packed at the
        // top and the link row is pushed to the bottom.
        constraints.weighty = 1.0;
        constraints.gridy = y++;
        constraints.insets.bottom = 10;
        constraints.insets.left = 10;
        constraints.insets.right = 10;
        this.add(Box.createVerticalGlue(), constraints);

        constraints = new GridBagConstraints();
        // EAST with fill NONE keeps the link at its preferred size against the right edge instead
        // of stretching it.
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.gridy = y++;
        constraints.insets.top = 10;
        constraints.insets.bottom = 10;
        constraints.insets.left = 10;
        constraints.insets.right = 10;
        this.add(updateInstructionLink, constraints);
        
        // The cast throws ClassCastException if the lookup returns some other type. A null result
        // just disables the file-based disk-reference check.
        _diskReferService = (IPostCaptureTaskService)FxServiceFactory.getService("CxmlDiskRefereceService");
    }


    /**
     * <p>
     *  Update this step's display based on the data contained in the data model.
     * <p>
     */
    public void  updateDisplay() {

        // Pushes the model into the widgets and leaves Next enabled only when the final rule at
        // the end of the method holds.
        SystemReportsWizardData dataModel;
        WizardNavigator         navigator;
    

        // Sanity checks/init
        if ((dataModel = (SystemReportsWizardData) getDataModel()) == null)
            return;

        navigator = dataModel.getWizardNavigator();

        // Set navigator state
        navigator.setBackEnabled(false);
        navigator.setNextEnabled(false);
        navigator.setFinishEnabled(false);
        navigator.setCancelEnabled(true); 

        // Sync model inputs
        sourceRepository.doClick();         // Defaults to repository source
        // Order matters here. Each doClick runs actionPerformed, which works out Next from
        // checkboxes that are only synced further down. So Next is forced on after the capture
        // click, and is worked out again at the end, once the file and checkboxes are synced.
        if ( dataModel.isCaptureCommonXMLEnabled() ) {
            // The capture-disabled text is hidden here before the degraded-mode check, because
            // that check may make the same text area visible again with a warning.
            sourceCaptureDisabledText.setVisible(false);
            sourceCapture.setEnabled(true);
            // Through the button group this deselects the repository radio, and actionPerformed
            // then disables the browse panel.
            sourceCapture.doClick();        // Defaults to capture source when capture is available
            sourceCaptureDisabledText.setEnabled(true);
            navigator.setNextEnabled(true);
        }
        // Must come after the visibility change above, or a degraded-mode warning would be hidden
        // straight away.
        _updateMsgForDegradedMode(dataModel.getResources());
        sourceRepositoryBrowser.setDefaultDirectory(dataModel.getDefaultBrowseDirectory());
        // The Next rule at the end reads this file back through getSelectedFile.
        sourceRepositoryBrowser.setSelectedFile(dataModel.getSelectedFile()); 

        // setSelected does not fire action events, so Next is worked out again at the end, after
        // these checkboxes are synced from the model.
        reportConfiguration.setSelected(dataModel.isGenerateConfigurationReport());
        reportIssues.setSelected(dataModel.isGenerateIssuesReport());
        // Runs once the source is final. Because it always unchecks the box, the disk-reference
        // choice is not restored from the model.
        _conditionallySetDiskRefOption();

        displayHTML.setSelected(dataModel.isDisplayHTML());
        // The checkbox is enabled, and its explanation hidden, only when
        // MicrosoftExcel.isInstalled() is true; its selection is still copied from the model even
        // while disabled.
        displayExcel.setEnabled(MicrosoftExcel.isInstalled());
        displayExcelDisabledText.setVisible(!MicrosoftExcel.isInstalled());
        displayExcel.setSelected(dataModel.isDisplayMicrosoftExcel());

        // Next requires a usable source (capture, or repository with a file), at least one display
        // and at least one report. Example: capture, HTML only, issues only gives true; repository
        // with no file gives false. The same rule appears in actionPerformed, so change both
        // together.
        navigator.setNextEnabled(
                    (sourceCapture.isSelected() ||
                     (sourceRepository.isSelected() && (sourceRepositoryBrowser.getSelectedFile() != null))) &&
                    (displayExcel.isSelected() || displayHTML.isSelected()) &&
                    (reportConfiguration.isSelected() || reportIssues.isSelected()));
    }
    
    /**
     * Changes the capture explanation text only for a MergedScope that reports isDegraded(); any
     * other or null scope leaves the text as it is.
     */
    private void _updateMsgForDegradedMode(JNfxResourceManager resource) {
    	String warningMessage;
    	IFxScope scope = getDataModel().getScope();
    	if(scope == null) {
    		return ;
    	}
    	if(!(scope instanceof MergedScope)) {
    		return ;
    	}
    	MergedScope mergedScope = (MergedScope)scope;
    	if(!mergedScope.isDegraded()) {
    		return ;
    	} else {
    		warningMessage = null;
    		// Fetched before the branch and substituted for the {0} placeholder by MessageFormat
    		// below.
    		String serviceProviderName = RegCustomdata.getInstance().getServiceProviderName();		
    		// Block logged in and managed: a warning appears only if file is not both logged in
    		// and managed and the version check passes. Otherwise the block warning is used
    		// whatever the file state. Example: block fine, file logged in but unmanaged, version
    		// check true gives WARNING plus FILE_DEGRADED.
    		if(mergedScope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.BLOCK) &&
    		   mergedScope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.BLOCK)) {

    	    	if((!mergedScope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE) ||
    	            !mergedScope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.FILE)) &&
    	            CulhamScopeUtility.isAtLeastDoradoVersion()) {
    	    		warningMessage = resource.getString("WELCOME_STEP_WARNING");
    	    		// The two strings are joined before formatting, so a {0} in either part gets
    	    		// the provider name.
    	    		warningMessage += resource.getString("WELCOME_STEP_FILE_DEGRADED_WARNING");
    	    	}
    		} else {
    			warningMessage = resource.getString("WELCOME_STEP_BLOCK_DEGRADED_WARNING");
    		}
    		
			// Stays null when block is fully available and file is either fine or fails the
			// version check; the text area then keeps its earlier content and visibility.
			if( warningMessage!= null ) {
				// MessageFormat treats single quotes in the resource text as escapes, so literal
				// apostrophes in these strings must be doubled.
				warningMessage = MessageFormat.format(warningMessage, serviceProviderName);
				sourceCaptureDisabledText.setText(warningMessage);
				// Made visible even when the capture radio is enabled, which overrides the hide
				// done earlier in updateDisplay.
				sourceCaptureDisabledText.setVisible(true);	
			}
    	}
    }

    /**
     * <p>
     *  Update the data model, based on various data supplied on or by this panel.
     * <p>
     * @param  completeForward -- if true, this step is being left in the "forward"
     *                            direction.
     */
    public void  updateDataModel(boolean completeForward){

        // Copies every widget's state into the model, whatever the source selection.
        SystemReportsWizardData dataModel;


        // Sanity checks/init
        if ((dataModel = (SystemReportsWizardData) getDataModel()) == null)
            return;

        // Update model
        dataModel.setCaptureCommonXML(sourceCapture.isSelected());
        // The browse panel's file is stored even when capture is the chosen source, so the model
        // keeps both values.
        dataModel.setSelectedFile(sourceRepositoryBrowser.getSelectedFile());

        dataModel.setGenerateConfigurationReport(reportConfiguration.isSelected());
        dataModel.setGenerateIssuesReport(reportIssues.isSelected());
        // A box that is hidden never counts, even if it were left selected.
        dataModel.setForceDiskRef(_insertDiskRefInformation.isVisible() && _insertDiskRefInformation.isSelected());
        
        dataModel.setDisplayHTML(displayHTML.isSelected());
        // The Excel selection is stored even when the checkbox is disabled.
        dataModel.setDisplayMicrosoftExcel(displayExcel.isSelected());
    }

    /**
     * Listener method for this wizard step's source, report and display selections
     * <p>
     * @param  event -- The triggered action event
     */
    public void  actionPerformed(ActionEvent event) {
        // Source and file events are handled first; checkbox events fall through straight to the
        // Next check at the end.
        String actionCommand = event.getActionCommand();

        // Disables the browse panel so the file cannot be changed while capture is the source,
        // then recomputes disk-reference visibility for capture.
        if (ACTION_SOURCE_CAPTURE.equals(actionCommand)) {
            sourceRepositoryBrowser.setEnabled(false);
            _conditionallySetDiskRefOption();
        }
        else if (ACTION_SOURCE_REPOSITORY.equals(actionCommand)) {
            sourceRepositoryBrowser.setEnabled(true);
            _conditionallySetDiskRefOption();
        }
        else if("InvalidFileSelection".equals(actionCommand)) {
            Runnable r = new Runnable() {
                public void run() {
                    JNfxResourceManager resource = getDataModel().getResources();
                    JNfxMessageBox.showErrorMessage(resource.getString(RSC_BAD_FILE_SELECTION),
                                                resource.getString(RSC_BAD_FILE_SELECTION_TITLE));
                }
            };
            SwingUtilities.invokeLater(r);
            _showDiskRefOption(false);
        }
        else if("ValidFileSelection".equals(actionCommand)) {
            // Recomputes visibility, which asks the disk-reference service about the newly chosen
            // file.
            _conditionallySetDiskRefOption();
        }

        // Conditionally set navigator state
        boolean navigationEnabled =
                    (sourceCapture.isSelected() ||
                     (sourceRepository.isSelected() && (sourceRepositoryBrowser.getSelectedFile() != null))) &&
                    (displayExcel.isSelected() || displayHTML.isSelected()) &&
                    (reportConfiguration.isSelected() || reportIssues.isSelected());

        WizardNavigator navigator = getDataModel().getWizardNavigator();
        navigator.setNextEnabled(navigationEnabled);
    }


   /* --- private interfaces (for human consumption only) --- */


    /**
     * <p>
     *  This method initializes the text area in the panels.
     * </p>
     * 
     * @param   panelTextArea The text area to initialize.
     */
    private void initializeTextArea(FxTextArea panelTextArea) {
        // Turns the text area into a read-only, word-wrapped, borderless label that uses the
        // panel's font and shows no selection highlight.
        panelTextArea.setHighlighter(null);
        panelTextArea.setBorder(null);
        panelTextArea.setOpaque(false);
        panelTextArea.setFont(this.getFont());
        panelTextArea.setEditable(false);
        panelTextArea.setLineWrap(true);
        panelTextArea.setWrapStyleWord(true);
    }

    /**
     * <p>
     *  This method creates and populates the source selection panel.
     * </p>
     * 
     * @return The constructed panel.
     */
    private FxPanel  jbInitSourceSelectionPanel(JNfxResourceManager resources) throws Exception {

        // Besides returning the panel, assigns the source fields that updateDisplay and
        // actionPerformed depend on.
        FxPanel  sourceSelectionPanel = new FxPanel();

        FxLabel  sectionHeader = new FxLabel(resources.getString(RSC_SOURCE_HEADER));

        sourceCapture = new JRadioButton(resources.getString(RSC_SOURCE_CAPTURE));
        sourceCapture.setToolTipText(resources.getString(RSC_SOURCE_CAPTURE_TOOLTIP));
        sourceCapture.setActionCommand(ACTION_SOURCE_CAPTURE);
        sourceCapture.addActionListener(this);
        // updateDisplay enables it only when isCaptureCommonXMLEnabled() is true.
        sourceCapture.setEnabled(false);        // Enabled later if capture is available
        sourceCaptureDisabledText = new FxTextArea(resources.getString(RSC_SOURCE_CAPTURE_DISABLED));
        initializeTextArea(sourceCaptureDisabledText);
        sourceCaptureDisabledText.setEnabled(false);

        sourceRepository = new JRadioButton(resources.getString(RSC_SOURCE_REPOSITORY));
        sourceRepository.setToolTipText(resources.getString(RSC_SOURCE_REPOSITORY_TOOLTIP));
        sourceRepository.setActionCommand(ACTION_SOURCE_REPOSITORY);
        sourceRepository.addActionListener(this);
        // The validator receives the file filter description; the remaining arguments are the
        // button label, its tooltip and the spinner title and message.
        sourceRepositoryBrowser = new BrowsePanel(new CommonXMLValidator(resources.getString(RSC_SOURCE_FILE_FILTER_DESCRIPTION)),
                                                  resources.getString(RSC_SOURCE_BROWSE),
                                                  resources.getString(RSC_SOURCE_BROWSE_TOOLTIP),
                                                  resources.getString(RSC_SOURCE_BROWSE_SPINNER_TITLE), 
                                                  resources.getString(RSC_SOURCE_BROWSE_SPINNER_MESSAGE));
        // Registered with this same listener, so the browse panel's events reach actionPerformed.
        sourceRepositoryBrowser.addActionListener(this);

        // Grouping is what deselects one source radio when the other is clicked.
        sourceButtonGroup = new ButtonGroup();
        sourceButtonGroup.add(sourceCapture);
        sourceButtonGroup.add(sourceRepository);

        int y = 1;
        sourceSelectionPanel.setLayout(new GridBagLayout());

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridy = y++;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        sourceSelectionPanel.add(sectionHeader, constraints);

        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridy = y++;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        // Options are indented OPTIONS_INDENT (20) pixels, and their explanation or browse panel
        // twice that (40), so they sit under their radio button.
        constraints.insets.left = OPTIONS_INDENT;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        sourceSelectionPanel.add(sourceCapture, constraints);

        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridy = y++;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.insets.left = OPTIONS_INDENT * 2;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        sourceSelectionPanel.add(sourceCaptureDisabledText, constraints);

        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridy = y++;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.insets.left = OPTIONS_INDENT;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        sourceSelectionPanel.add(sourceRepository, constraints);

        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridy = y++;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.insets.left = OPTIONS_INDENT * 2;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        sourceSelectionPanel.add(sourceRepositoryBrowser, constraints);

        return sourceSelectionPanel;
    }

    /**
     * <p>
     *  This method creates and populates the report selection panel.
     * </p>
     * 
     * @return The constructed panel.
     */
    private FxPanel  jbInitReportPanel(JNfxResourceManager resources) throws Exception {

        // Like the source panel, this assigns the report and disk-reference fields as a side
        // effect.
        FxPanel  reportPanel = new FxPanel(new GridBagLayout());

        FxLabel sectionHeader = new FxLabel(resources.getString(RSC_REPORT_HEADER));

        reportConfiguration = new FxCheckBox(resources.getString(RSC_REPORT_CONFIG));
        reportConfiguration.setToolTipText(resources.getString(RSC_REPORT_CONFIG_TOOLTIP));
        // Disabled and hidden, so the user cannot change it; its listener only matters if it is
        // made clickable.
        reportConfiguration.setEnabled(false);
        reportConfiguration.addActionListener(this);
        reportConfiguration.setVisible(false);

        reportIssues = new FxCheckBox(resources.getString(RSC_REPORT_ISSUE));
        reportIssues.setToolTipText(resources.getString(RSC_REPORT_ISSUE_TOOLTIP));
        reportIssues.addActionListener(this);
        
        _insertDiskRefInformation = new FxCheckBox(resources.getString(RSC_DISK_REF_ISSUE));
        _insertDiskRefInformation.setToolTipText(resources.getString(RSC_DISK_REF_ISSUE_TOOLTIP));
        // A separate listener from actionPerformed, so ticking this box does not recompute Next.
        // Ticking opens the warning, and any answer other than the confirming one unticks it;
        // unticking shows no dialog.
        _insertDiskRefInformation.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                if(_insertDiskRefInformation.isSelected()){
                    // Reads the resources parameter of the enclosing method captured by this inner
                    // class.
                    int result = JNfxMessageBox.showWarningMessage(resources.getString(RSC_DISK_REF_WARNING_MSG),
                                                                   resources.getString(RSC_DISK_REF_WARNING_TITLE));
                    // 16 is the confirming answer of the warning dialog
                    if (result != 16){
                        // setSelected does not fire an action event, so this does not call back
                        // into the listener.
                        _insertDiskRefInformation.setSelected(false);
                    }
                }
            }
        });
        
        int y = 1;
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridy = y++;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        reportPanel.add(sectionHeader, constraints);

        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridy = y++;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.insets.left = OPTIONS_INDENT;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        reportPanel.add(reportConfiguration, constraints);

        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridy = y++;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.insets.left = OPTIONS_INDENT;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        reportPanel.add(reportIssues, constraints);
        
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridy = y++;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.insets.left = OPTIONS_INDENT;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        // GridBagLayout lays out only visible components, so the hidden configuration row and a
        // hidden disk-reference row take no space.
        reportPanel.add(_insertDiskRefInformation, constraints);

        return reportPanel;
    }

    /**
     * <p>
     *  This method creates and populates the display selection panel.
     * </p>
     * 
     * @return The constructed panel.
     */
    private FxPanel  jbInitDisplayPanel(JNfxResourceManager resources) throws Exception {

        // Assigns displayHTML, displayExcel and the Excel explanation text as a side effect.
        FxPanel displayPanel = new FxPanel(new GridBagLayout());

        FxLabel sectionHeader = new FxLabel(resources.getString(RSC_DISPLAY_HEADER));

        displayHTML = new FxCheckBox(resources.getString(RSC_DISPLAY_HTML));
        displayHTML.setToolTipText(resources.getString(RSC_DISPLAY_HTML_TOOLTIP));
        displayHTML.addActionListener(this);

        displayExcel = new FxCheckBox(resources.getString(RSC_DISPLAY_EXCEL));
        displayExcel.setToolTipText(resources.getString(RSC_DISPLAY_EXCEL_TOOLTIP));
        displayExcel.addActionListener(this);
        // Made visible by updateDisplay only when MicrosoftExcel.isInstalled() returns false.
        displayExcelDisabledText = new FxTextArea(resources.getString(RSC_DISPLAY_EXCEL_DISABLED));
        initializeTextArea(displayExcelDisabledText);
        displayExcelDisabledText.setEnabled(false);

        int y = 1;
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridy = y++;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        displayPanel.add(sectionHeader, constraints);

        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridy = y++;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.insets.left = OPTIONS_INDENT;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        displayPanel.add(displayHTML, constraints);

        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridy = y++;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.insets.left = OPTIONS_INDENT;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        displayPanel.add(displayExcel, constraints);

        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.gridy = y++;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        // Indented twice so the explanation sits under the Excel checkbox.
        constraints.insets.left = OPTIONS_INDENT * 2;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        displayPanel.add(displayExcelDisabledText, constraints);

        return displayPanel;
    }
    
    /**
     * Starts by hiding and clearing the box, so every path that does not show it leaves it hidden
     * and unchecked.
     */
    private void _conditionallySetDiskRefOption() {        
        _showDiskRefOption(false);
        SystemReportsWizardData dataModel = ((SystemReportsWizardData) getDataModel());
        // Without a data model the box stays hidden and an error is logged.
        if(dataModel == null){
            _logger.error("System Report Data Wizard is null. Hiding the insert disk reference option");
            return;
        }
        // Capture case: shown only when the capture radio is both enabled and selected and
        // getFlareMajorRevision() is below 31. Example: 30 shows it, 31 hides it.
        if(sourceCapture.isEnabled() && sourceCapture.isSelected()){
            boolean isRev30Minus = dataModel.getSVCHelper().getFlareMajorRevision() < 31;
            _showDiskRefOption(isRev30Minus);
            if(isRev30Minus){
                _logger.debug("Showing the insert disk reference option for R30- system");
            }else{
                _logger.debug("Hiding the insert disk reference option for capturing on R31+ system");
            }
        }else if(sourceRepository.isSelected() && _diskReferService!=null && sourceRepositoryBrowser.getSelectedFile() != null){
            String fileName = sourceRepositoryBrowser.getSelectedFile().getAbsolutePath();
            boolean isCMXL30Minus = !_diskReferService.isCXMLFileSupported(fileName);        
            _showDiskRefOption(isCMXL30Minus);
            if(isCMXL30Minus){
                _logger.debug("Showing the insert disk reference option for R30- cmxl " + fileName);
            }else{
                _logger.debug("Hiding the insert disk reference option for R31+ cmxl " + fileName);
            }
        }else{
            _logger.debug("Hiding the insert disk reference option for opening empty file or disk reference is null");
        }
    }
        
    /**
     * Always unchecks before changing visibility, so showing the box never reveals an old tick.
     * setSelected fires no action event, so the confirmation dialog is not triggered.
     */
    private void _showDiskRefOption(boolean b){
        _insertDiskRefInformation.setSelected(false);
        _insertDiskRefInformation.setVisible(b);
    }

}
