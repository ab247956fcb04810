/*
 * Final step of the report wizard: it shows a summary of the choices made on earlier steps, lets
 * the user save that text, and runs the chosen reports when the wizard finishes. jbInit reads the
 * "isR32ReportsRequired" flag from the data model. That flag then picks the subtitle, the summary
 * labels, the next-state name and which finish path runs. The sections path merges report IDs and
 * small layouts into one config-capture job and blocks until it completes. The older path runs one
 * generateReportRun per report in turn, wrapping each output file in stylesheet and closing tags,
 * and records links and success. _wSubsystem is assigned only while the summary is built, so
 * updateDisplay must run moving forward before onFinishTask.
 */
package com.emc.navisphere.gui.plugins.managerwizards.ReportWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.WaitForJobCompletion;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxURLLink;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.managerwizards.ReportSection;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.svccommon.arrayConfig.CIMOMArrayCapturer;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper;
import com.emc.navisphere.service.svccommon.arrayConfig.ICaptureConfig;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * <p>This class handles the final step of the report wizard
 */
public class ReportWizardSummaryPage extends JNfxWizardStep {

	/**
	 * Storage system taken from the data model key "storage system" in _getSummaryText; both
	 * finish paths pass it on, so it stays null until a forward summary has been built.
	 */
	private JEV_Subsystem _wSubsystem	= null;
	private ArrayList
     _domainSystemPairs	= new ArrayList();			// Domain - system pairs
    /**
     * When true, getNext asks the state machine for the "invalid" state instead of a
     * version-specific one.
     */
    protected boolean 
     _isInvalidInput	= false;

    /**
     * Shared waiter registered as a listener on the capture job processor;
     * _handleR32OnwardsReports blocks on it after starting the job.
     */
    private WaitForJobCompletion 
    _waitForCompletion	= new WaitForJobCompletion();
    
    private IFxCoreLogger
    _logger				= FxCoreLogManager.getCoreLogger(this.getClass());
    
    /**
     * The default is replaced in jbInit by the data model's "isR32ReportsRequired" value, so later
     * changes to that key are not seen by this page.
     */
    private Boolean 
    _isR32ReportsRequired =  new Boolean(true);
    /**
     * Shared helper that writes the stylesheet, generates each report and appends the closing tags
     * on the older finish path.
     */
    private ReportWizardHelper
    _reportWizardHelperObj = ReportWizardHelper.getInstance();

    
    /**
     * Set in jbInit; most methods read wizard data through this field rather than calling
     * getDataModel again.
     */
    private ReportWizardData 
     _data				= null;

    JNfxResourceManager 
     _rscMgr			= null;

    JScrollPane 
     _summaryScrollPane = new JScrollPane();
    BorderLayout 
     borderLayout1 		= new BorderLayout();
    JTextArea 
     _summaryText 		= new JTextArea();
    JButton 
     saveAsButton 		= new JButton();
    JPanel 
     saveAsPanel 		= new JPanel();
    BorderLayout 
     borderLayout2 		= new BorderLayout();
    /**
     * Writes the summary text to a file the user picks, with this page as the dialog parent.
     */
    WizardFileChooserHelper 
     _helper 			= new WizardFileChooserHelper();
    Border 
     border1;
    
    /**
     * Placed between the base directory and the report name when the output file path is
     * formatted.
     */
    private String _fileSeparator = System
	.getProperty( "file.separator" );

    /**
     * GUI initializer
     */
    protected void jbInit() {
        _rscMgr = getResources();
        
        if (_rscMgr == null) {
        	_logger.error("null for resource manager in ReportWizardSummaryPage.jbInit()");
        }
    	
    	// The data model must be a ReportWizardData holding a Boolean under
    	// "isR32ReportsRequired"; the value is unboxed in the if below.
    	_data = (ReportWizardData) getDataModel();
        _isR32ReportsRequired = (Boolean) _data.getWizardData("isR32ReportsRequired");
    	
        if(_isR32ReportsRequired) {
        	setSubTitle(_rscMgr.getString("SUMMARY_REPORT_SECTIONS_SUBTITLE"));
        }
    	
        _summaryText.setOpaque(false);
        _summaryScrollPane.setOpaque(false);
        saveAsPanel.setOpaque(false);


        border1 = BorderFactory.createEmptyBorder(5,0,5,0);
        borderLayout1.setVgap(10);
        this.setLayout(borderLayout1);
        _summaryText.setFont(getFont());
        _summaryText.setOpaque(false);
        _summaryText.setEditable(false);
        _summaryText.setLineWrap(true);
        _summaryText.setWrapStyleWord(true);
        _summaryScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        _summaryScrollPane.getViewport().setBackground(Color.white);
        // The text area sits inside the scroll pane's viewport so long summaries scroll, and the
        // white viewport background shows through the non-opaque text area.
        _summaryScrollPane.getViewport().add(_summaryText);
        saveAsPanel.setLayout(borderLayout2);
        saveAsButton.setText(_rscMgr.getString("SUMMARY_SAVE_AS_BUTTON"));
        // The mnemonic is the first character of the MNEMONIC_S resource, so that resource needs
        // at least one character.
        saveAsButton.setMnemonic( _rscMgr.getString("MNEMONIC_S").charAt(0));
        saveAsPanel.add(saveAsButton, BorderLayout.EAST);
        // The listener only forwards the click to _onSaveAsButton.
        FileSelectionButtonListener FileSelectionButtonListener = new FileSelectionButtonListener();
        saveAsButton.addActionListener(FileSelectionButtonListener);
        this.add(_summaryScrollPane, BorderLayout.CENTER);
        this.add(saveAsPanel, BorderLayout.SOUTH);
    }

    private void _onSaveAsButton() {
    	// Saves exactly the displayed text, including the blank lines between items.
    	String summaryData = _summaryText.getText();
    	_helper.onSaveAs(summaryData, this);
    }

    /**
     * Displays information gathered from previous wizard pages.
     */
    public void updateDisplay() {
        // only do these things if we are moving forward of course
        if (isDirectionForward()) {
        	// parse out the page data and display it
        	_setSummaryText(_getSummaryText());
        }
    }

    /**
     * Sets list of label-value pairs in the summary text field
     * @param data label-value pairs
     */
    private void _setSummaryText(LabelValuePair[] data) {

        // A null array leaves the previous text in place; _getSummaryText always returns an array,
        // possibly empty.
        if (data == null)
            return;

        StringBuffer sb = new StringBuffer(100);
        // Format all the label-value pairs using MessageFormat.
    	MessageFormat messageFormat = new MessageFormat(_rscMgr.getString("SUMMARY_ITEM_FORMAT"));
    	
        for (int i=0; i<data.length; i++) {
            // SUMMARY_ITEM_FORMAT gets the label as argument 0 and the value as argument 1; two
            // NEW_LINEs follow each item, so two pairs show as item, blank line, item, blank line.
            sb.append(messageFormat.format(new Object[]{data[i].sbLabel.toString(),	data[i].sbValue.toString()}));
            sb.append(WizardUtilities.NEW_LINE);
            sb.append(WizardUtilities.NEW_LINE);
        }

        // The caret is reset to 0 after replacing the text so the view starts at the top instead
        // of the end.
        _summaryText.setText(sb.toString());
        // Scroll to position 0.
        _summaryText.setCaretPosition(0);
    }

    /**
     * Returns label-value pairs for the contents of the summary field
     * @return label-value pairs
     */
    private LabelValuePair[] _getSummaryText() {

        // Builds up to three rows in this order: storage system, selected reports or sections,
        // launch browser.
        ArrayList list = new ArrayList(10);

        ReportWizardData dataModel = (ReportWizardData) getDataModel();

 	    // The cast requires an SP subsystem; the value is kept in the field because both finish
 	    // paths use it later.
 	    _wSubsystem = (JEV_SPSubsystem) dataModel.getWizardData("storage system");
        
        Vector	sectionsInfo = (Vector)dataModel.getWizardData(ReportWizardData.KEY_SELECTED_REPORTS);
        Boolean isBrowserLaunched = (Boolean) dataModel.getWizardData(ReportWizardData.KEY_LAUNCH_BROWSER);
        Boolean isSaveasCsv = (Boolean) dataModel.getWizardData(ReportWizardData.KEY_SAVE_AS_CSV);
       
        // get the storage system
        try {
            // A failure reading the system name, including a null subsystem, is logged and drops
            // only this row; the later rows are still built.
            LabelValuePair pair = new LabelValuePair();
            pair.sbLabel.append(_rscMgr.getString("SUMMARY_STORAGE_SYSTEM"));
            pair.sbValue.append(_wSubsystem.Name());
            list.add(pair);
        }
        catch (Exception e) {
            _logger.exception("processing storage systems", e);
        }      

        LabelValuePair pair = new LabelValuePair();
        String sectionsLabel = _rscMgr.getString("SUMMARY_SELECTED_REPORTS");
        // With the flag set, the label uses the report-sections wording instead of the reports
        // wording.
        if(_isR32ReportsRequired)
        {
        	sectionsLabel = _rscMgr.getString("SUMMARY_SELECTED_REPORT_SECTIONS");
        }
        pair.sbLabel.append(sectionsLabel);
         
        StringBuffer sb1 = new StringBuffer();
        // Each section is prefixed by NEW_LINE and SUMMARY_INDENT, so the value starts on a new
        // line; sections A and B give NEW_LINE, indent, A, NEW_LINE, indent, B.
        for(int i = 0 ; i < sectionsInfo.size() ; i++) {
        	String sectionName = sectionsInfo.get(i).toString();
        	sb1.append(WizardUtilities.NEW_LINE);
        	sb1.append(_rscMgr.getString("SUMMARY_INDENT"));
            sb1.append(sectionName);
        }
        // Replaces the pair's default buffer with the one built above.
        pair.sbValue = sb1;
        list.add(pair);
        // The same pair object is also stored under "reportSectionsInfo" so other code can read
        // the formatted section list.
        _data.putWizardData("reportSectionsInfo", pair);

        // launch browser?
        String launchBrowser = null;
        // The yes/no text comes from resources; the data model must hold a Boolean under
        // KEY_LAUNCH_BROWSER.
        if (isBrowserLaunched.booleanValue())
        	launchBrowser = _rscMgr.getString("REPORT_WIZARD_STRING_YES");
        else
        	launchBrowser = _rscMgr.getString("REPORT_WIZARD_STRING_NO");
        
        pair = new LabelValuePair();
        String pairLabel = _rscMgr.getString("REPORT_WIZARD_LAUNCH_BROWSER");
        if(_isR32ReportsRequired)
        {
        	pairLabel = _rscMgr.getString("REPORT_SECTION_WIZARD_LAUNCH_BROWSER");
        }
        pair.sbLabel.append(pairLabel);
        pair.sbValue.append(launchBrowser);
        list.add(pair);

        // Passing a typed empty array makes toArray return a LabelValuePair array that can be
        // cast.
        return (LabelValuePair[]) list.toArray(new LabelValuePair[0]);
    }

    /**
     * Update datamodel with information collected on summary page
     * @param bSuccessfulResult did user exit step with result SUCCESS (true) or not (false)?
     */
    public void updateDataModel(boolean bSuccessfulResult) {
        // (we shouldn't have to anything here in this step)
    }

    /**
     * Creates a PC path for output file
     * @param strReport report (for naming output file)
     * @return path for report file
     */
    private String _getOutputFilePath(String strReport,String fileExtension) {

        // The user's home directory is the default base; it is replaced only when the reports
        // directory is non-empty and createDir returns a directory.
        String strBasePath = System.getProperty("user.home");

        ReportWizardData dataModel = (ReportWizardData)getDataModel();

        String strCustomerOutputPath =  (String)(_data.getWizardData(ReportWizardData.KEY_REPORTS_DIR));

        // Is customer defined directory supplied?
        if(strCustomerOutputPath != null && !strCustomerOutputPath.equals(""))
        {
       		File fileCustomerOutputDir = JNfxRunEnvironment.getInstance().createDir(strCustomerOutputPath);

       		if(fileCustomerOutputDir != null)
       		{
       			strBasePath = fileCustomerOutputDir.getAbsolutePath();
       		}
        }

        // get date/time
        Calendar calendar 		= new GregorianCalendar();
        int 	iYear 			= calendar.get( Calendar.YEAR );
        // Calendar.MONTH counts from 0, so it is shifted by one when formatted; March gives 2 and
        // is written as "3".
        int 	iMonth 			= calendar.get( Calendar.MONTH );
     	int 	iDay 			= calendar.get( Calendar.DATE );
     	int 	iHour 			= calendar.get( Calendar.HOUR_OF_DAY );
     	int 	iMinutes 		= calendar.get( Calendar.MINUTE );
     	int 	iSeconds 		= calendar.get( Calendar.SECOND );

        // Template arguments are base path, separator, report name, month, day, year, hour,
        // minutes, seconds as arguments 0 to 8; passing strings keeps MessageFormat from adding
        // grouping separators to a four-digit year.
        MessageFormat format 	= new MessageFormat( _rscMgr.getString("REPORT_WIZARD_FILE_NAME_TEMPLATE") );
        String strFilePath 		= format.format( new Object[]{ strBasePath,
                                                               _fileSeparator,
                                                               strReport,
                                                               Integer.toString( iMonth + 1 ),
                                                               Integer.toString( iDay ),
                                                               Integer.toString( iYear ),
                                                               Integer.toString( iHour ),
                                                               Integer.toString( iMinutes ),
                                                               Integer.toString( iSeconds ) } );

        // The extension is added after a dot, so "xml" yields a path ending in ".xml".
        return (strFilePath + "." + fileExtension);
    }

    /**
     * Returns the Id of the next wizard step after this one
     * @param bDirection	forward or back
     * @return	Id String set in XML file
     */
    public String getNext(boolean bDirection) {

        // Exactly one state name is passed to the data model's state machine, which maps it to the
        // next step id; any exception is logged and null is returned.
        try {
            ArrayList statesList = new ArrayList();
            // The invalid state takes precedence over the version choice.
            if (true == _isInvalidInput) {
                statesList.add("invalid");
            }
            else {
            	if(_isR32ReportsRequired) {
            		statesList.add("RL32orAbove");    		
            	}
            	else {
                statesList.add("preRL32");
            	}
            }

            // get the next state
            return getDataModel().getStateMachine().getNext(bDirection, statesList);
        }
        catch (Exception e) {
            _logger.exception("Error getting the next step in ReportWizardSummaryPage::getNext() ", e);
            return null;
        }
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#onFinishTask()
     */
    public void onFinishTask() {
    	// The flag read in jbInit chooses between the single capture job and the per-report runs.
    	if(_isR32ReportsRequired) {
    		_handleR32OnwardsReports();
    	} else {
    		_handlePreR32Reports();
    	}
    }
   
    private void _handleR32OnwardsReports() {
    	// The IDs and layouts are collected before the progress message is added and the job
    	// starts.
    	ReportIDsAndSmallLayouts reportIDsAndSmallLayouts = _generateReportIDsandSmallLayouts();
    	 // Add progress text to results document
        JNfxWizardResultsDocument doc = _data.getResultsDocument();
        doc.appendMessage(_rscMgr.getString("CC_CAPTURE_PROGRESS"), 0, 3);
        
        JobProcessor configCaptureJobProcessor = new JobProcessor("RWConfigCaptureJobProcessor", 1, false);
        configCaptureJobProcessor.add(new ConfigCaptureReportRun(_wSubsystem, reportIDsAndSmallLayouts));
        // The waiter is registered before start and waitFor follows, so this method returns only
        // after waitFor returns; an interrupt is logged and the method simply returns.
        configCaptureJobProcessor.addEventListener(_waitForCompletion);
        try {
			configCaptureJobProcessor.start();
			_waitForCompletion.waitFor();
		} catch (InterruptedException e) {
			_logger.exception(e);
		}
    }
    
    /**
     * For each selected label, finds the first ReportSection with the same label and adds its ID
     * and small layouts only if not already present, keeping first-seen order. Selections A (id 1,
     * layouts x, y) and B (id 1, layouts y, z) give IDs [1] and layouts [x, y, z]; a label with no
     * match adds nothing.
     */
    private ReportIDsAndSmallLayouts _generateReportIDsandSmallLayouts() {
        Vector selectedReports = (Vector)_data.getWizardData(ReportWizardData.KEY_SELECTED_REPORTS);
        // The data model must hold a list of ReportSection objects under "reportInformation".
        ArrayList reportsInfo = (ArrayList)_data.getWizardData("reportInformation");
        ReportIDsAndSmallLayouts reportIDsAndSmallLayouts = new ReportIDsAndSmallLayouts();
        ArrayList reportIDs = new ArrayList();
        ArrayList smallLayouts = new ArrayList();
    	for(int i =0; i < selectedReports.size(); i++) {
    		String selectedReport = selectedReports.get(i).toString();
    		for(int j = 0 ; j < reportsInfo.size() ; j++) {
    			ReportSection reportSectionObj = (ReportSection)reportsInfo.get(j);
    			reportSectionObj.getReportLabel();
            
    			if (selectedReport.equals(reportSectionObj.getReportLabel())) {
    				String reportID = reportSectionObj.getReportID();
    				ArrayList smallLayoutsList = reportSectionObj.getSmallLayouts();
    				if (reportIDs.contains(reportID) == false) {
    					reportIDs.add(reportID);
    				}
    				for(Iterator smallLayoutIterator = smallLayoutsList.iterator(); smallLayoutIterator.hasNext();) {
    					String smallLayout = (String)smallLayoutIterator.next();
    					if(smallLayouts.contains(smallLayout) == false) {
    						smallLayouts.add(smallLayout);
    					}
    				}
    				// Stops at the first match, so a label repeated in reportsInfo uses only its
    				// first section.
    				break;
    			}
    		}
    	}
    	
    	// The lists built here replace the holder's default empty lists by reference.
    	reportIDsAndSmallLayouts.setReportIDs(reportIDs);
    	reportIDsAndSmallLayouts.setSmallLayouts(smallLayouts);
    	return reportIDsAndSmallLayouts;
    }
    
    /**
     * Job that runs one config capture for the merged IDs and layouts and writes "outputFile" and
     * "captureStatus" into the wizard data.
     */
    private class ConfigCaptureReportRun extends JobAdapter {
        ICaptureConfig 	_capturer 		= null;
        private ConfigCaptureHelper.ConfigCaptureStatus  _result = ConfigCaptureHelper.ConfigCaptureStatus.CaptureUnknown;
        private String 			_outputFile	  = null;
        JEV_Subsystem 	_wSubSystem; 

        private IFxCoreLogger 	_logger 	  = FxCoreLogManager.getCoreLogger( this.getClass() );
        private ReportIDsAndSmallLayouts _captureInfo = null;

        boolean _isSuccess		= false;
        /**
         * If the capturer cannot be built, the error is logged and _capturer stays null;
         * _runModule's call then throws, which records CaputureFailed and returns -1.
         */
        ConfigCaptureReportRun(JEV_Subsystem subSystem,ReportIDsAndSmallLayouts captureInfo) {
        	_captureInfo = captureInfo;
            _wSubSystem	  = subSystem;   
            try {
                _capturer = new CIMOMArrayCapturer(subSystem);
            } catch (Exception e) {
                _logger.error("Failed to initalize CIMOMArrayCapturer because " + e.getMessage());
            }  
        }
   	        
        protected int _runModule() {
        	// Reset at the start so a status from an earlier run is never reported.
        	_result = ConfigCaptureHelper.ConfigCaptureStatus.CaptureUnknown;

            try {
            	
            	String outputzipFileName = "";
            	ArrayList reportIDsList = _captureInfo.getReportIDs();
            	ArrayList smallLayoutsList = _captureInfo.getSmallLayouts();
            	
            	String[] reportIDs = (String[])reportIDsList.toArray(new String[reportIDsList.size()]);
            	String[] smallLayouts = (String[])smallLayoutsList.toArray(new String[smallLayoutsList.size()]);
            	
            	// One-element array used as an out-parameter; element 0 is read after startCapture
            	// returns.
            	String[] outputFile = new String[1];

                _result = _capturer.startCapture(outputzipFileName, outputFile, smallLayouts, reportIDs);
                _outputFile = outputFile[0];
            }
            catch (Exception e) {
                // On any exception the failed status is stored, "outputFile" is not written, and
                // the job returns -1.
                _logger.logalways(e.getMessage());
                _result = ConfigCaptureHelper.ConfigCaptureStatus.CaputureFailed;
                _data.putWizardData("captureStatus", _result);
                return -1;
            }

            // Both keys are written whenever startCapture returns; the job returns 2 only for
            // CaptureSuccess and -1 for any other status.
            _data.putWizardData("outputFile", _outputFile);
            _data.putWizardData("captureStatus", _result);

            return (_result == ConfigCaptureHelper.ConfigCaptureStatus.CaptureSuccess) ? 2 : -1;

        }
     
        boolean isSuccessful() {
            return _isSuccess;
        }
    }
    
          
    /**
     * Older path: each selected report is generated by its own job, one after another.
     */
    private void _handlePreR32Reports() {
    
    	JNfxWizardResultsDocument doc = _data.getResultsDocument();

        Vector selectedReports = (Vector)_data.getWizardData(ReportWizardData.KEY_SELECTED_REPORTS);
           
        // Vector to store output file path
        Vector 	outputFileVector = new Vector();

        // Add reports that will be run to results document
        for (int i=0; i<selectedReports.size(); i++)
        {
        	// Each report adds a message and then a newline entry, so report j's message is entry
        	// 2*j; the updateResultWithObject and updateResultIcon calls below rely on that index.
        	doc.appendMessage(selectedReports.get(i).toString(), 0, 3);
        	doc.appendMessage(WizardUtilities.NEW_LINE, 0, -1);
        }

        // The processor is started before any job is added; jobs are queued as the loop goes.
        JobProcessor wizardProcessor = new JobProcessor("ReportWizardSummaryProcessor",10,true);
        wizardProcessor.start();

        // boolean for overall success
        Boolean 	bOverallSuccess = new Boolean(false);

        // run each report in turn...
        for (int j=0; j< selectedReports.size(); j++)
        {
        	// 0 = successful, 1 = not known yet
        	int m_nSuccess = 1;
         	String strReport = selectedReports.get(j).toString();

            // get output file path
            String strOutputFilePath = _getOutputFilePath(strReport,"xml");
        	// The link shows the report name and points at the output file path.
        	JNfxURLLink jNFXUrlObject = new JNfxURLLink(strReport);
            if(jNFXUrlObject != null) {
                   jNFXUrlObject.setURLHyperlink(strOutputFilePath);    	
            }
        	// generate sytlesheet contents
        	_reportWizardHelperObj.insertStylesheet(strReport,strOutputFilePath,(JEV_SPSubsystem)_wSubsystem);
       	                	
            // The list is new on each pass and holds only the current run, so the loop waits for
            // this report before starting the next.
            ArrayList reportRunList = new ArrayList();
         	generateReportRun run = new generateReportRun(strReport,(JEV_SPSubsystem)_wSubsystem,strOutputFilePath);
            
            wizardProcessor.add(run);
        	reportRunList.add(run);

            // wait for the report runs to finish
            for (int nIdx = 0; nIdx < reportRunList.size(); nIdx++) {
	            generateReportRun genRenortRun = (generateReportRun ) reportRunList.get(nIdx);
	
	            // Polls every 500 ms through a timed wait; isDone is set in a finally block, so
	            // the loop also ends when generateReport throws, and exceptions from wait are
	            // logged while polling continues.
	            while (!genRenortRun.isDone()) {
	                try {
	                    synchronized (genRenortRun) {
	                        genRenortRun.wait(500L);
	                    }
	                } catch (Exception ex) {
	                	JNfxLog.handleException(ex, "ReportWizardSummaryPage.onFinishTask()");
	                }
	            }
	            // was report successful?
	            if (genRenortRun.isSuccessful()) {
	            	// Only a run that reported success marks this report as successful.
	            	m_nSuccess = 0;
	            }
            }


        	// Closing tags are appended whether the report succeeded or not.
        	_reportWizardHelperObj.insertCloseTags(strOutputFilePath);

			// was report successful?
        	if (m_nSuccess == 0)
			{
				// add link to results document
				doc.updateResultWithObject(jNFXUrlObject,2*j,0, 0);

				// add output file path to vector
				outputFileVector.addElement(strOutputFilePath);

				// ...and variable to store out put file
				_data.putWizardData(ReportWizardData.KEY_OUTPUT_FILE_PATH, outputFileVector);

				// set success!
				bOverallSuccess = new Boolean(true);
			}
			else if (m_nSuccess == 1 ||
					m_nSuccess == 2)
			{
				// mark as failure
				doc.updateResultIcon(2*j, 0, 2);
			}
}		
        // Stops the processor once every report has been waited for.
        wizardProcessor.interrupt();

        // True when at least one report succeeded; KEY_OUTPUT_FILE_PATH is written only in that
        // case and lists only the successful files.
        _data.putWizardData(ReportWizardData.KEY_CHECK_SUCCESSFUL_REPORT, bOverallSuccess);

    }

    /**
     * Listener for Save As button
     */
    private class FileSelectionButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            _onSaveAsButton();
        }
    } // end of FileSelectionButtonListener

    /**
     * Private class for label-value pair display information
     */
    private class LabelValuePair {
        /**
         * The buffers are public so _getSummaryText can append to them or replace sbValue
         * outright.
         */
        public StringBuffer sbLabel = new StringBuffer(10);
        public StringBuffer sbValue = new StringBuffer(10);
    } // end of LabelValuePair
    
    /**
     * Carries the merged report IDs and small layouts from _generateReportIDsandSmallLayouts to
     * the capture job; the setters replace the lists by reference.
     */
    private class ReportIDsAndSmallLayouts {
    	
    	private ArrayList<String> reportIDs	   = new ArrayList<String>();
    	private ArrayList<String> smallLayouts = new ArrayList<String>();
    	
		public ArrayList<String> getReportIDs() {
			return reportIDs;
		}
		public void setReportIDs(ArrayList<String> reportIDs) {
			this.reportIDs = reportIDs;
		}
		public ArrayList<String> getSmallLayouts() {
			return smallLayouts;
		}
		public void setSmallLayouts(ArrayList<String> smallLayouts) {
			this.smallLayouts = smallLayouts;
		}
    } // end of ReportIDsAndSmallLayouts
    
    /**
     * Job that generates one report. _isDone is set once generateReport returns or throws, and the
     * job always returns 2, so the outcome is read through isSuccessful.
     */
    private class generateReportRun extends JobAdapter
    {
        String _strReport;
        String _strOutputFilePath;
        JEV_SPSubsystem _wSubSystem; 
	    boolean _isSuccess		= false;
	    boolean _isDone         = false;

	    generateReportRun(String strReport,JEV_SPSubsystem subSystem, String strOutputFilePath)
	    {
	          _strReport = strReport;
	          _strOutputFilePath = strOutputFilePath;
	       	  _wSubSystem = subSystem;
	          
	    }
	
	    protected int _runModule()
	    {
	    	try {
	    		_isSuccess = _reportWizardHelperObj.generateReport(_strReport,_wSubSystem,_strOutputFilePath);
	    	} finally {
	    		_isDone = true;
	    	}

	    	return 2;
	    }
	    boolean isDone() {
	    	return _isDone;
	    }
	    boolean isSuccessful() {
	        return _isSuccess;
	    }
    }
}
