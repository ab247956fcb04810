/*
 * Holds the choices and files for a system reports wizard and turns them into a list of report
 * tasks. The constructor loads the resources, the wizard XML and a helper for the scope, then
 * defaults CXML capture to whatever isCaptureCommonXMLEnabled allows for the current scope.
 * setSelectedFile must be called before getCommonXMLFile. getCommonXMLFile resolves the selection
 * into a usable common XML file: it extracts a ZIP into the CXF working location, then makes sure
 * the result is registered in the repository. It returns null when any step fails.
 * getProgressItemModels reads the option flags and builds up to four tasks in a fixed order. Each
 * task receives this object plus callbacks that look up its error messages from the resources.
 */
package com.emc.navisphere.service.SystemReports.wizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.NSTlayout.NSTbase;
import com.emc.navisphere.cxml.CXMLParserException;
import com.emc.navisphere.cxml.ICXMLSource;
import com.emc.navisphere.cxml.sources.SourceFactory;
import com.emc.navisphere.cxml.sources.ZipSource;
import com.emc.navisphere.cxml.util.ArchiveUtility;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.navisphere.service.SystemReports.tasks.CreateConfigurationTask;
import com.emc.navisphere.service.SystemReports.tasks.CreateExcelTask;
import com.emc.navisphere.service.SystemReports.tasks.CreateIssuesTask;
import com.emc.navisphere.service.SystemReports.tasks.GenerateConfigurationTask;
import com.emc.navisphere.service.SystemReports.util.MicrosoftExcel;
import com.emc.navisphere.service.SystemReports.util.ViewDocumentPanel;
import com.emc.navisphere.service.SystemReports.util.progressItems.ProgressItemTask;
import com.emc.navisphere.service.svccommon.SVCWizardData;
import com.emc.navisphere.service.svccommon.arrayConfig.ViewConfigXmlFile;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepository;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryFilter;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryItem;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.allscopesscopeservice.FxAllScopesScope;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Component;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.SwingUtilities;

/**
 * System Reports Wizard data  
 */


public class SystemReportsWizardData extends SVCWizardData
{
    /**
     * Wizard definition
     */
    public static final String WIZARD_XML_FILE = "/wizards/serviceability/SystemReportsWizard.xml";

    /**
     * Issues definition file
     */
    public static final String WIZARD_ISSUES_DEFINITION_FILE = "SRWIssuesDefinition.xml";

    /**
     * Path /filename of properties file
     */
    public static final String RSC_FILENAME = "SystemReportsWizard";

    /**
     * Minimum revision of the array to support these wizards
     */
    public static final int MINIMUM_FLARE_REVISION = 28;

    /** Resource keys for properties */
    private static final String RSC_PI_ERROR_NO_WIZARD_DATA = "PROGRESS_ITEM_ERROR_NO_WIZARD_DATA";
    /**
     * Shared by every task's error callbacks for missing wizard data or a missing CXML file, so
     * changing these keys affects all four tasks.
     */
    private static final String RSC_PI_ERROR_NO_CXML = "PROGRESS_ITEM_ERROR_NO_CXML";

    /** Resource keys for properties */
    private static final String RSC_PI_GENERATE_REPORT                          = "GENERATE_REPORT_TITLE";
    /**
     * Keys used only by the capture task's error callbacks; the title key above is resolved once
     * when the task is built.
     */
    private static final String RSC_PI_GENERATE_REPORT_ERROR_QUICK              = "GENERATE_REPORT_ERROR_QUICK";
    private static final String RSC_PI_GENERATE_REPORT_ERROR_PROCESS_FAILED     = "GENERATE_REPORT_ERROR_PROCESS_FAILED";
    private static final String RSC_PI_GENERATE_REPORT_ERROR_NO_IPPORT          = "GENERATE_REPORT_ERROR_NO_IPPORT";
    private static final String RSC_PI_GENERATE_REPORT_ERROR_USER_CANCEL        = "GENERATE_REPORT_ERROR_USER_CANCEL";
    private static final String RSC_PI_GENERATE_REPORT_ERROR_LONG_TIME          = "GENERATE_REPORT_ERROR_LONG_TIME";

    /**
     * Keys for the issues report task: its title, a short error, and failures creating the CXML
     * parser or parsing the issues definition.
     */
    private static final String RSC_PI_CREATE_ISSUES                            = "GENERATE_ISSUES_TITLE";
    private static final String RSC_PI_CREATE_ISSUES_ERROR_QUICK                = "GENERATE_ISSUES_ERROR_QUICK";
    private static final String RSC_PI_CREATE_ISSUES_ERROR_PARSER               = "GENERATE_ISSUES_ERROR_INIT_CXML_PARSER";
    private static final String RSC_PI_CREATE_ISSUES_ERROR_ISSUE_DEF_PARSER     = "GENERATE_ISSUES_ERROR_DEFINITION_PARSE_FAILED";

    /**
     * Keys for the HTML configuration report task, including the label and tooltip of the view
     * button on its result panel.
     */
    private static final String RSC_PI_CREATE_CONFIGURATION                     = "GENERATE_CONFIGURATION_REPORT_TITLE";
    private static final String RSC_PI_CREATE_CONFIGURATION_ERROR_QUICK         = "GENERATE_CONFIGURATION_REPORT_ERROR_QUICK";
    private static final String RSC_PI_CREATE_CONFIGURATION_REPORT_VIEW         = "GENERATE_CONFIGURATION_VIEW_BUTTON";
    private static final String RSC_PI_CREATE_CONFIGURATION_REPORT_VIEW_TOOLTIP = "GENERATE_CONFIGURATION_VIEW_TOOLTIP";

    /**
     * Keys for the Excel task: conversion failure, missing conversion script, failure to start
     * Excel, and its view button texts.
     */
    private static final String RSC_PI_CREATE_EXCEL                             = "GENERATE_EXCEL_TITLE";
    private static final String RSC_PI_CREATE_EXCEL_ERROR_QUICK                 = "GENERATE_EXCEL_ERROR_QUICK";
    private static final String RSC_PI_CREATE_EXCEL_ERROR_CONVERT_FAIL          = "GENERATE_EXCEL_ERROR_CONVERSION_FAILED";
    private static final String RSC_PI_CREATE_EXCEL_ERROR_NO_SCRIPT             = "GENERATE_EXCEL_ERROR_SCRIPT_NOT_FOUND";
    private static final String RSC_PI_CREATE_EXCEL_ERROR_EXCEL_EXE_FAIL        = "GENERATE_EXCEL_ERROR_EXCEL_EXE_FAILED";
    private static final String RSC_PI_CREATE_EXCEL_VIEW                        = "GENERATE_EXCEL_VIEW_BUTTON";
    private static final String RSC_PI_CREATE_EXCEL_VIEW_TOOLTIP                = "GENERATE_EXCEL_VIEW_TOOLTIP";


    /**
     * Filter for matching repository items against a file's absolute path
     */
    private static final MyNaviRepositoryFilter _QUERY = new MyNaviRepositoryFilter();


    /** If true, captures CXML */
    protected boolean captureCommonXML = false;

    /** If true, generate common issues report */
    protected boolean generateIssuesReport = true;

    /** if true, generate configuration report */
    protected boolean generateConfigurationReport = true;

    /** If true, create HTML */
    protected boolean displayHTML = true;

    /** If true, create MS EXCEL version */
    protected boolean displayMicrosoftExcel = false;

    /** selected CXML file */
    protected File selectedFile = null;

    /** CXML file (may be extracted from a ZIP file) */
    protected File commonXMLFile = null;
    
    /** Excel file */
    protected File excelFile = null;

    /**
     * If true will force the insertion of disk reference designator into the common xml (even if the data already exists)
     */
    private boolean _forceInsertDiskRef = false;

    /**
     * Create the object, initialize the wizard
     */
    public SystemReportsWizardData(IFxScope scope) {
        // _scope and _doc are inherited fields; both must be set here because the helper and the
        // generated tasks read them later.
        _scope = scope;
        setResources( new JNfxResourceManager(RSC_FILENAME));
        // The wizard layout is loaded through the shared WizardBuilder instance from the fixed
        // resource path in WIZARD_XML_FILE.
        _doc = WizardBuilder.getInstance().getWizardXmlDoc(WIZARD_XML_FILE);
        setSVCHelper( new SVCHelper(scope) );
        // Must run after setSVCHelper, because isCaptureCommonXMLEnabled queries the helper for
        // the subsystem and revision on block-only scopes.
        setCaptureCommonXML( isCaptureCommonXMLEnabled() );
    }


    /**
     * Is capture CXML enabled
     */
    public boolean isCaptureCommonXML() {
        // Starts as the value computed in the constructor; the wizard may later override it
        // through the setter.
        return captureCommonXML;
    }


    /**
     * Set whether the CXML is captured
     */
    public void setCaptureCommonXML(boolean captureCommonXML) {
        this.captureCommonXML = captureCommonXML;
    }


    /**
     * Is CXML enabled check for support, etc.
     */
    public boolean isCaptureCommonXMLEnabled() {

        // Stays false for any scope that none of the branches below recognizes, as well as for the
        // NST and all-scopes cases handled explicitly.
        boolean enabled = false;

        IFxScope currentScope = ScopeUtility.getCurrentScope();

        // For block-only scopes, capture needs a known subsystem and a major revision of at least
        // 28. Example: a subsystem at revision 27 gives false, and one at 28 gives true.
        if( ScopeUtility.isBlockComponentOnly(currentScope)) {
            enabled = (getSVCHelper().getSubsystem() != null) &&
            (getSVCHelper().getFlareMajorRevision() >= 28 );
        } else if( currentScope instanceof MergedScope) {

            MergedScope scope = (MergedScope)currentScope;
            scope.getSystemType();

            // A merged scope that is neither file nor unified never sets enabled, so it yields
            // false.
            if( ScopeUtility.isFileOrUnified(currentScope)) {

                // In a degraded system, capture is allowed only when BLOCK is both logged in and
                // managed while FILE lacks either state. If BLOCK is fine and FILE is also logged
                // in and managed, enabled keeps its false default.
                if( scope.isDegraded() ) {

                    // When system is degraded, allow just the BLOCK only when block is accessible and manageable and file isn't manageable
                    if( scope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.BLOCK) &&
                        scope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.BLOCK))
                    {
                        // Example: BLOCK logged in and managed, FILE logged in but not managed;
                        // the second test is true, so capture is enabled.
                        if( !scope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE) ||
                            !scope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.FILE) )
                        {
                            enabled = true;
                        }
                    } else {
                        enabled = false;
                    }
                } else {
                    // A non-degraded file or unified system always allows capture.
                    enabled = true;
                }
            }
        } else if( currentScope instanceof NSTbase.NSTScope) {
            enabled = false;
        } else if( currentScope instanceof FxAllScopesScope) {
            enabled = false;
        }

        return enabled;
    }


    /**
     * Asks the repository service whether any item's file name equals the file's absolute path,
     * using the shared _QUERY filter. Its file is replaced on every call. Returns false on a null
     * result, an empty result, or an IOException, which is logged.
     */
    private boolean isFileInRepository(File file) {
        try {
            // The filter is a single static instance shared by all wizard data objects, so its
            // file must be set immediately before the query that uses it.
            _QUERY.setFile(file);
            INaviRepository repository = (INaviRepository)FxServiceFactory.getService("Navisphere Repository");
            INaviRepositoryItem[] items = repository.queryRepository(_QUERY);
            if( items == null ) {
                return false;
            } else {
                return items.length > 0;
            }
        } catch( IOException e) {
            FxCoreLogManager.getCoreLogger(this).error("Error happened while searching the repository: " + e.getMessage());
        }

        return false;
    }

    /**
     * The common.xml file to use (may be null if unzipped failed, etc.)
     */
    public File getCommonXMLFile() {

        // A ZIP file is extracted into the CXF working location first
        if ( commonXMLFile != null &&
                ArchiveUtility.isZIPFile(commonXMLFile.getName()) ) {

            // 1. Get the given file and pull out the inputstream
            boolean failed = false;
            // failed collects an error from any step below. capturedFile stays null unless an
            // output file was opened in the working directory.
            File capturedFile = null;
            ICXMLSource source = null;
            try {
                // The source is built from selectedFile's path, while the ZIP test above used
                // commonXMLFile's name; setSelectedFile makes both start out as the same file.
                source = SourceFactory.getSource( selectedFile.getAbsolutePath() );
            } catch (CXMLParserException e) {
                // A parser failure leaves source null, so the whole extraction block is skipped.
                // failed is then ignored, and commonXMLFile, still the ZIP file, goes on to the
                // repository check.
                FxCoreLogManager.getCoreLogger(this).exception(e);
                failed = true;
            }

            // Extraction only happens for a ZipSource; any other source leaves commonXMLFile
            // unchanged here.
            if( source != null && source instanceof ZipSource ) {

                InputStream stream = null;

                try {
                    // The stream yields the CXML content from inside the ZIP; on failure stream
                    // stays null, and no copy is attempted.
                    stream = source.getInputStream();
                } catch (CXMLParserException e) {
                    FxCoreLogManager.getCoreLogger(this).exception("Exception while getting inputstream:" +
                            e.getMessage(), e.getCause());
                    failed = true;
                }

                // Create the output file in the CXF working location
                FileOutputStream outputStream = null;

                try {
                    // The extracted file goes into the CXF working location under the selected
                    // name plus ".xml". Example: "capture.zip" becomes "capture.zip.xml".
                    File workingDir = new File(SMSRepositoryUtility.getWorkingLocation("CXF"));
                    if( selectedFile != null ) {
                        String fileName = selectedFile.getName() + ".xml";
                        capturedFile = new File(workingDir, fileName);
                        outputStream = new FileOutputStream(capturedFile);
                    }
                } catch( FileNotFoundException e) {
                    FxCoreLogManager.getCoreLogger(this).exception(e);
                    failed = true;
                } catch( SecurityException e) {
                    FxCoreLogManager.getCoreLogger(this).exception(e);
                    failed = true;
                } catch( IOException e) {
                    FxCoreLogManager.getCoreLogger(this).exception(e);
                    failed = true;
                }

                // Copying needs both ends open; if either failed to open, the copy is skipped and
                // the files are still closed below.
                if( outputStream != null && stream != null ) {

                    // 2. Read from the input stream and write out to the output stream selected
                    int endOfStream = -1;
                    byte[] buffer = new byte[1024];

                    try {
                        int count = 0;
                        // read returns -1 only at end of stream, so the loop copies every chunk,
                        // including a zero-length read. Example: 2500 bytes copy as 1024, 1024 and
                        // 452, then -1 ends the loop.
                        while( (count = stream.read(buffer, 0, 1024)) > endOfStream ) {
                            outputStream.write(buffer, 0, count);
                        }
                    } catch( IOException e) {
                        FxCoreLogManager.getCoreLogger(this).exception(e);
                        failed = true;
                    }
                }

                // 3. Close the files
                try {
                    // Both streams are closed even after earlier failures, and an error while
                    // closing also counts as a failure, because the output may be incomplete.
                    if( outputStream != null ) {
                        outputStream.close();
                    }
                } catch( IOException e) {
                    FxCoreLogManager.getCoreLogger(this).exception(e);
                    failed = true;
                }

                // Closed separately so that a failure closing the output cannot stop the input
                // stream from being closed.
                try {
                    if( stream != null ) {
                        stream.close();
                    }
                } catch( IOException e) {
                    FxCoreLogManager.getCoreLogger(this).exception(e);
                    failed = true;
                }

                // On any failure the method returns null instead of a partly written file.
                if( failed == true ) {
                    commonXMLFile = null;
                } else {
                    commonXMLFile = capturedFile;

                    // Need to save this item out to the repository as well
                    try {
                        // The extracted file is registered under the helper's array ID, and the
                        // path returned by the repository replaces the working-location file.
                        String savedPath = SMSRepositoryUtility.saveCxfFileToRepository(capturedFile, getSVCHelper().getArrayID());
                        commonXMLFile = new File(savedPath);
                    } catch (Exception e) {
                        FxCoreLogManager.getCoreLogger(getClass()).warning(
                                "Failed to register captured file " + capturedFile + " in repository because " + e.getMessage());
                        // A registration failure is logged as a warning and makes the method
                        // return null.
                        commonXMLFile = null;
                    }
                }
            }
        }

        // If the file isn't already in the repository, then it needs to be saved to the repository
        if( commonXMLFile != null && isFileInRepository(commonXMLFile) == false ) {
            // Non-ZIP selections, and ZIP sources that were not extracted, are registered here.
            // Matching is on absolute path, ignoring case, so a file already saved above is
            // normally found and not saved again.
            try {
                String savedPath = SMSRepositoryUtility.saveCxfFileToRepository(commonXMLFile, getSVCHelper().getArrayID());
                // The repository may store the file elsewhere, so later callers see the repository
                // copy's path, not the user's original.
                commonXMLFile = new File(savedPath);
            } catch( Exception e) {
                FxCoreLogManager.getCoreLogger(getClass()).error(
                "Failed to save file: " + commonXMLFile.getName() + " to the repository");
                // A save failure is logged and leaves null, so callers must treat a null result as
                // no usable CXML file.
                commonXMLFile = null;
            }
        }

        // commonXMLFile keeps the resolved value, so later calls start from the extracted or
        // repository path, not the original selection.
        return commonXMLFile;
    }


    /**
     * This will set the selected file
     */
    public void setSelectedFile(File selectedFile) {
        // Both fields are reset together, so choosing a new file discards any previously extracted
        // or repository path.
        this.selectedFile = selectedFile;
        // commonXMLFile starts as the raw selection and is resolved later by getCommonXMLFile.
        commonXMLFile     = selectedFile;
    }


    /**
     * Return the selected file.
     */
    public File getSelectedFile() {
        return selectedFile;
    }
    
    /**
     * Holds the Excel output file for later retrieval; nothing in this class reads it except the
     * getter.
     */
    public void setExcelFile(File excelFile) {
    	this.excelFile = excelFile;
    }
    
    public File getExcelFile() {
    	return excelFile;
    }


    /**
     * Will the task be generating a configuration report
     */
    public boolean isGenerateConfigurationReport() {
        return generateConfigurationReport;
    }

    /**
     * Set generate configuration report
     */
    public void setGenerateConfigurationReport(boolean generateConfigurationReport) {
        this.generateConfigurationReport = generateConfigurationReport;
    }


    /**
     * Will the task be generating an issues report
     */
    public boolean isGenerateIssuesReport() {
        return generateIssuesReport;
    }


    /**
     * Set generate issues report
     */
    public void setGenerateIssuesReport(boolean generateIssuesReport) {
        this.generateIssuesReport = generateIssuesReport;
    }


    /**
     * Will the task be generating HTML
     */
    public boolean isDisplayHTML() {
        return displayHTML;
    }


    /**
     * Set whether HTML is generated
     */
    public void setDisplayHTML(boolean displayHTML) {
        this.displayHTML = displayHTML;
    }


    /**
     * Will task be generating MS Excel version
     */
    public boolean isDisplayMicrosoftExcel() {
        return displayMicrosoftExcel;
    }


    /**
     * Set whether the task generates the MS EXCEL version
     */
    public void setDisplayMicrosoftExcel(boolean displayMicrosoftExcel) {
        this.displayMicrosoftExcel = displayMicrosoftExcel;
    }


    /**
     * Return the issues definition file as a stream
     */
    public InputStream getIssuesDefinitionFile() {
        // The definition is opened from the run environment by name on each call, so each caller
        // gets its own stream.
        return JNfxRunEnvironment.getFileAsStream(WIZARD_ISSUES_DEFINITION_FILE, true);
    }

    /**
     * Returns the working repository
     */
    public File getDefaultBrowseDirectory () {
        // Prefers the repository folder for the current array. Example: if no folder exists yet
        // for that array ID, it falls back to the location built with a null array ID.
        File file = new File(SMSRepositoryUtility.getLocation(null,getSVCHelper().getArrayID()));
        if( file.exists() == false ) {
            file = new File (SMSRepositoryUtility.getLocation ( null, null));
        }
        return file;
    }

    /**
     * Defaults to false, so disk reference designators are inserted only where the common XML
     * lacks them, unless a caller sets it.
     */
    public boolean getForceDiskRef() {
        return _forceInsertDiskRef;
    }

    public void setForceDiskRef(boolean forceDiskRef) {
        _forceInsertDiskRef = forceDiskRef;
    }


    /**
     * Build the progress tasks for the selected options
     */
    protected Collection<ProgressItemTask> getProgressItemModels() {

        // Tasks are added in a fixed order: capture, issues, HTML configuration, Excel. Each flag
        // that is off drops its task; with all off the list is empty.
        Collection<ProgressItemTask> list = new ArrayList<ProgressItemTask>();

        JNfxResourceManager resources = getResources();

        // 1. Capture the CXML
        if( isCaptureCommonXML() ) {
            // Each callback looks up its message when called, not when the task is built.
            // Unqualified getResources calls resolve to this wizard data object, just like the
            // explicit SystemReportsWizardData.this calls.
            GenerateConfigurationTask.GenerateConfigurationTaskErrors errors = new GenerateConfigurationTask.GenerateConfigurationTaskErrors() {
                public String getQuickError() {
                    return getResources().getString(RSC_PI_GENERATE_REPORT_ERROR_QUICK);
                }

                public String getCaptureProcessFailed() {
                    return getResources().getString(RSC_PI_GENERATE_REPORT_ERROR_PROCESS_FAILED);
                }

                public String getNoIPOrPort() {
                    return getResources().getString(RSC_PI_GENERATE_REPORT_ERROR_NO_IPPORT);
                }

                public String getNoWizardData() {
                    return SystemReportsWizardData.this.getResources().getString(RSC_PI_ERROR_NO_WIZARD_DATA);
                }

                public String getNoCXMLFile() {
                    return SystemReportsWizardData.this.getResources().getString(RSC_PI_ERROR_NO_CXML);
                }

                public String getUserCancel() {
                    return getResources().getString(RSC_PI_GENERATE_REPORT_ERROR_USER_CANCEL);
                }

                public String getCaptureLongTime() {
                    return getResources().getString(RSC_PI_GENERATE_REPORT_ERROR_LONG_TIME);
                }
            };
            // Only the capture task receives the scope; every task receives this object, so they
            // share its file and option state.
            list.add(new GenerateConfigurationTask(_scope, resources.getString(RSC_PI_GENERATE_REPORT), this, errors));
        }


        // 2. Create issues report
        if( isGenerateIssuesReport() ) {
            CreateIssuesTask.CreateIssuesTaskErrors errors = new CreateIssuesTask.CreateIssuesTaskErrors() {
                public String getQuickError() {
                    return getResources().getString(RSC_PI_CREATE_ISSUES_ERROR_QUICK);
                }

                public String getFailedToParserIssueDefinitions() {
                    return getResources().getString(RSC_PI_CREATE_ISSUES_ERROR_ISSUE_DEF_PARSER);
                }

                public String getNoCXMLFile() {
                    return getResources().getString(RSC_PI_ERROR_NO_CXML);
                }

                public String getParserCreationFailed() {
                    return getResources().getString(RSC_PI_CREATE_ISSUES_ERROR_PARSER);
                }

                public String getNoWizardData() {
                    return getResources().getString(RSC_PI_ERROR_NO_WIZARD_DATA);
                }
            };
            // The issues task gets its title resolved now and its error texts through the
            // callbacks above.
            list.add(new CreateIssuesTask(resources.getString(RSC_PI_CREATE_ISSUES), this, errors));
        }

        // 3. Create HTML configuration report
        if( isDisplayHTML() ) {
            CreateConfigurationTask.CreateConfigurationTaskErrors errors = new CreateConfigurationTask.CreateConfigurationTaskErrors() {
                public String getQuickError() {
                    return getResources().getString(RSC_PI_CREATE_CONFIGURATION_ERROR_QUICK);
                }

                public String getNoCXMLFile() {
                    return getResources().getString(RSC_PI_ERROR_NO_CXML);
                }

                public String getNoWizardData() {
                    return getResources().getString(RSC_PI_ERROR_NO_WIZARD_DATA);
                }
            };

            // View component
            CreateConfigurationTask.ConfigurationViewComponent viewComponent = new CreateConfigurationTask.ConfigurationViewComponent() {
                // A view panel is built for each file the task produces, labelled with the
                // configuration view button text and tooltip.
                public Component get(File file) {
                    final JNfxResourceManager viewResources = getResources();
                    return new ViewDocumentPanel(file,
                            viewResources.getString(RSC_PI_CREATE_CONFIGURATION_REPORT_VIEW),
                            viewResources.getString(RSC_PI_CREATE_CONFIGURATION_REPORT_VIEW_TOOLTIP)) {
                        private static final long serialVersionUID = 1L;

                        @Override
                        public void viewDocument() {

                            // Opening the document is deferred to the Swing event thread; a null
                            // document opens nothing.
                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    File document = getDocument();
                                    if (document != null) {
                                        ViewConfigXmlFile.display(document.getAbsolutePath());
                                    }
                                }
                            });

                        }
                    };
                }
            };

            // The view component lets the task show a button for the finished configuration
            // report.
            list.add(new CreateConfigurationTask(resources.getString(RSC_PI_CREATE_CONFIGURATION),
                    this, errors, viewComponent));
        }


        // 4. Create MS Excel version
        if( isDisplayMicrosoftExcel() ) {
            CreateExcelTask.CreateExcelTaskErrors errors = new CreateExcelTask.CreateExcelTaskErrors() {
                public String getQuickError() {
                    return getResources().getString(RSC_PI_CREATE_EXCEL_ERROR_QUICK);
                }

                public String getConversionToExcelFailed() {
                    return getResources().getString(RSC_PI_CREATE_EXCEL_ERROR_CONVERT_FAIL);
                }

                public String getXMLToExcelScriptNotFound() {
                    return getResources().getString(RSC_PI_CREATE_EXCEL_ERROR_NO_SCRIPT);
                }

                public String getExcelStartFailed() {
                    return getResources().getString(RSC_PI_CREATE_EXCEL_ERROR_EXCEL_EXE_FAIL);
                }

                public String getNoCXMLFile() {
                    return getResources().getString(RSC_PI_ERROR_NO_CXML);
                }

                public String getNoWizardData() {
                    return getResources().getString(RSC_PI_ERROR_NO_WIZARD_DATA);
                }   
            };

            // View component
            CreateExcelTask.ExcelViewComponent viewComponent = new CreateExcelTask.ExcelViewComponent() {
                public Component get(File file) {
                    final JNfxResourceManager viewResources = getResources();
                    return new ViewDocumentPanel(file,
                            viewResources.getString(RSC_PI_CREATE_EXCEL_VIEW),
                            viewResources.getString(RSC_PI_CREATE_EXCEL_VIEW_TOOLTIP)) {
                        private static final long serialVersionUID = 1L;

                        @Override
                        public void viewDocument() {
                            // Also runs on the Swing event thread; an IOException while starting
                            // Excel is logged and not passed on to the user interface.
                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    File document = getDocument();
                                    try {
                                        MicrosoftExcel.view(document);
                                    } catch (IOException e) {
                                        FxCoreLogManager.getCoreLogger(SystemReportsWizardData.this).exception(e);
                                    }
                                }
                            });

                        }
                    };
                }
            };

            // Added last, so when chosen it follows the capture, issues and HTML tasks in the
            // list.
            list.add(new CreateExcelTask(
                    resources.getString(RSC_PI_CREATE_EXCEL), this, errors, viewComponent));
        }

        // The caller receives a new list on each call, so flag changes take effect the next time
        // it is built.
        return list;
    }

    /**
     * Sub-class that will search the repository and match the repository item against the
     * absolute path of a specific file (case-insensitive)
     */
    private static class MyNaviRepositoryFilter implements INaviRepositoryFilter
    {
        /**
         * Null until setFile is called; while null, no item matches.
         */
        private File _file = null;

        /**
         * This will set the file for the search
         */
        public void setFile(File file) {
            _file = file;
        }

        /**
         *  @see com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryFilter#matches(com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryItem)
         */
        public boolean matches(INaviRepositoryItem item) {
            String fileName = item.getFileName();
            if( _file != null ) {
                // Compares the item's stored file name with the full absolute path, ignoring case.
                // Example: "C:\Repo\A.XML" matches "c:\repo\a.xml", but a bare "a.xml" does not.
                return fileName.equalsIgnoreCase( _file.getAbsolutePath() );
            }
            return false;
        }
    }
}
