/*
 * Builds a dialog view that shows one alert's details as a two-column label/value table and lets
 * the user save those rows to a text file. The constructor loads the localized labels. It may add
 * a custom button supplied by the event-code handler registry, then adds a save button. It calls
 * updateDataEntries to fill _dataEntries and then displayDetailedMessage to render them.
 * _dataEntries is shared state: the table model reads it, and the exporter created in initialize
 * reads it through getEntries. The save button opens an exporter dialog with this object as its
 * data source, so initialize must have run before saving.
 */
package com.emc.services.enterprisesectionservice.Alerts;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPropertyControl;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.export.FxDefaultExporterDialog;
import com.emc.guitoolkit.export.IFxExporter;
import com.emc.guitoolkit.export.IFxExporterDataSource;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.services.alertservice.FxAbstractAlert;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.eventcodehandlerregservice.FxEventcodeHandlerRegistrationService;
import com.emc.services.eventcodehandlerregservice.IFxEventCodeActionHandler;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.converter.DateConverter;
import com.jidesoft.converter.ObjectConverterManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

/**
 * Acts as its own export data source, so the exporter reads rows from it rather than from the
 * Swing table.
 */
class FxAlertsDetailsDlg extends FxDialogView implements IFxExporterDataSource 
{
	private static final long serialVersionUID = 4711854186431765024L;
	
	/**
	 * Set as a side effect of getResourceBundle; updateDataEntries later formats the title from
	 * this field directly, so the bundle must be loaded before the data entries are built.
	 */
	private FxResourceBundle _bundle = null;
	private static String _bundlePath = "com.emc.services.enterprisesectionservice.resources.enterprisesection";
	private String _title = null;
	private IFxAlert _currentAlert = null;
	private ImageIcon _sevIcon = null;
	private FxAlertDetailsSaveButtonActionHandler _saveHandler = null;
	private String _severityText = null;
	private String _sourceSystemText = null;
	private String _domainText = null;
	private String _createdText = null;
	private String _messageText = null;
	private String _fullDescriptionText = null;
	private String _recommendedActionText = null;
	private String _eventCodeText = null;
	/**
	 * The value fields stay null when the detail lookup fails or returns nothing for an index; the
	 * table and the exporter then show the label alone.
	 */
	private String _severityValue = null;
	private String _sourceSystemValue = null;
	private String _domainValue = null;
	private String _createdValue = null;
	private String _messageValue = null;
	private String _fullDescriptionValue = null;
	private String _recommendedActionValue = null;
	private String _eventCodeValue = null;
	private FxLabel _severityLabel = null;
	private FxLabel _severityValueLabel = null;
	/**
	 * Read from the look-and-feel defaults under a custom key, so it is null when that key is not
	 * defined.
	 */
	private Color _dialogBackgroundColor = null;
	/**
	 * Captured once from the event-code handler when the custom button is built; the button's
	 * listener reads it on each click.
	 */
	private boolean _isCloseDlgAfterInsLaunch = false;
	/**
	 * Eight rows of {label, value}; row 0 holds two FxLabel objects so the severity icon can be
	 * shown, and every other row holds plain strings.
	 */
	private Object[][] _dataEntries = null;
	/**
	 * Created lazily in initialize; getExporters depends on it being non-null.
	 */
	private ArrayList<IFxExporter> _exporterList = null;
		
    static final int MAX_COLUMNS    = 40;

    /**
     * Creates detailed dialog for selected event/alert
     */
    public FxAlertsDetailsDlg(IFxAlert alert)
    {    	
    	// The alert is also registered as the view object before any widgets are built.
    	_currentAlert  = alert;
    	setViewObject(_currentAlert);
		
       	FxResourceBundle bundle = getResourceBundle();
       	
       	FxDialogButtonPanel buttonPanel = getButtonPanel();
       	
       	buttonPanel.setButtonMask(1);
       	
       	_saveHandler = new FxAlertDetailsSaveButtonActionHandler();
		
       	// instantiate a button based on eventcode/scope   	
    	
    	String separator = " : ";
    	
        // With no bundle, the constructor builds neither the save button nor the labels nor the
        // table, and _dataEntries and the title stay null.
        if(bundle != null)
        {
        	FxEventcodeHandlerRegistrationService eventcodeRegService = FxServiceFactory.getService(FxEventcodeHandlerRegistrationService.class);
        	
        	if( eventcodeRegService != null) {
        	    // The handler lookup is keyed by the scope's SCOPE_TYPE property together with the
        	    // alert's event code, so different scopes can offer different actions for the same
        	    // code.
        	    String scopeType = (String)_currentAlert.getAlertScope().getPropertyValue("SCOPE_TYPE");
        	    IFxEventCodeActionHandler handler = eventcodeRegService.getActionHandler(scopeType, 
        				                                                             _currentAlert.getEventCode());

            	if (handler != null) 
            	{
            	   	String buttonText = handler.getBtnText(alert);
            	   	
            	   	// The custom button is added only when the handler returns non-empty text; a
            	   	// null or empty text means no extra action for this alert.
            	   	if (buttonText != null && buttonText.length() > 0)
            	   	{
           	    		FxButton btn = new FxButton();
           	    		
           	    		btn.setActionHandler(handler);
           	    		
           	    		// The alert becomes the button's action source only when it is an
           	    		// FxAbstractAlert, since it must be passed as an IFxActionSource.
           	    		if (alert instanceof FxAbstractAlert) {
           	    			IFxActionSource[] sourceObjs = new IFxActionSource[1];
           	    			sourceObjs[0] = (FxAbstractAlert) alert;
           	    			btn.setSourceObjects(sourceObjs);
           	    		}
           	    		
           	    		btn.initialize();
           	    		btn.setText(handler.getBtnText(alert));            	    		
           	    		buttonPanel.addCustomButton(btn);           	    		
           	    		
           	    		_isCloseDlgAfterInsLaunch = handler.isCloseParentDlg();           	    		
           	    		// This listener runs alongside the handler set above and closes the dialog
           	    		// after the action only if the handler asked for that.
           	    		btn.addActionListener(new ActionListener(){
           					/**
           					 * close the dialog if the handler asks for it
           					 */
						    public void actionPerformed(ActionEvent arg0) {           		         
						    	if (_isCloseDlgAfterInsLaunch) {
							    	close();		
						    	}
						    }
           	    		});           	    		
           	    	}
            	}
        	}
        	    	    	        	

        	FxButton btnSave = new FxButton(bundle.getString("ALERTS_SAVE_BUTTON_TEXT"));
        	btnSave.setActionHandler(_saveHandler);  // must set handler
        	btnSave.initialize();
        	buttonPanel.addCustomButton(btnSave);
        	
        	_dialogBackgroundColor = UIManager.getDefaults().getColor("Dialog.background.color");

        	// Each label gets " : " appended so that a label and its value read as "label : value"
        	// when the row is exported as one line.
        	_severityText 			= bundle.getString("SEVERITY_TEXT") + separator;
	        _sourceSystemText 		= bundle.getString("originatingSystem_TEXT") + separator;
	        _domainText 			= bundle.getString("domainName_TEXT") + separator;
	        _createdText 			= bundle.getString("TIMEDATE_TEXT") + separator;
	        _messageText 			= bundle.getString("description_TEXT") + separator;
	        _fullDescriptionText    = bundle.getString("fullDescription_TEXT") + separator;
	        _recommendedActionText  = bundle.getString("recommendedAction_TEXT") + separator;
	        _eventCodeText          = bundle.getString("eventCode_TEXT") + separator;

	        // Order matters: displayDetailedMessage builds its table model from _dataEntries and
	        // takes its font from _severityValueLabel, and both are created here.
	        updateDataEntries();
	        displayDetailedMessage();
        }
    }
    
    private FxResourceBundle getResourceBundle() 
    {
    	_bundle = FxResourceBundle.getBundle(_bundlePath);
    	
    	return _bundle;
    }
    
	/**
	 * Each call appends one FxAlertsDetailsExporter bound to this dialog; if construction throws,
	 * the stack trace is printed and the list stays without it.
	 */
	public void initialize() 
	{
		super.initialize();
		
		if (_exporterList == null) 
		{
			_exporterList = new ArrayList<IFxExporter>(1);
		}
		
		try {
			_exporterList.add(new FxAlertsDetailsExporter(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    public void updateDataEntries() 
    {
		Object[] alertDetailsObjArr = FxAlertTableModel.getAlertDetailValues(_currentAlert);
		
		//indices used: 0 sevDisplayBuilder, 1 createdDate, 2 domainName, 3 systemName,
		//5 description, 6 EventCode, 7 FullDescription, 8 RecommendedAction
		
		FxDefaultDisplayBuilder sevDisplayBuilder = null;
		Date generatedDate = null;
		FxDefaultDisplayBuilder eventCode = null;
		
		// A short array or an unexpected type stops the assignments at the failing index; fields
		// already set keep their values, later ones stay null, and the error is only logged.
		try
		{
			sevDisplayBuilder = (FxDefaultDisplayBuilder)alertDetailsObjArr[0];
			generatedDate = (Date)alertDetailsObjArr[1];
			_domainValue = (String)alertDetailsObjArr[2];
			_sourceSystemValue = (String)alertDetailsObjArr[3];
			_messageValue = (String)alertDetailsObjArr[5];
			eventCode = (FxDefaultDisplayBuilder)alertDetailsObjArr[6];
			_fullDescriptionValue = (String)alertDetailsObjArr[7];
			_recommendedActionValue = (String)alertDetailsObjArr[8];
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).exception(e);
		}
		
		// Severity supplies both the icon and the localized text; without a builder, the severity
		// row shows the label with no icon and no value.
		if (sevDisplayBuilder != null) {
			_sevIcon = (ImageIcon)sevDisplayBuilder.getIcon();
			_severityValue = sevDisplayBuilder.getLocalizedText();			
		}
				
		if (eventCode != null) {
			_eventCodeValue = eventCode.getLocalizedText();
		}
		
		if (generatedDate != null) {
			// Uses the JIDE converter registered for Date, with no converter context, so the date
			// text follows that converter's default format.
			DateConverter dateConv = (DateConverter)(Object)ObjectConverterManager.getConverter(Date.class);
			_createdValue = dateConv.toString(generatedDate, null);
		}
		
		// The icon sits on the label cell, right-aligned, while the severity text goes in a
		// separate value label; empty borders keep both flush in the table cells.
		_severityLabel = new FxLabel(_severityText);
		_severityLabel.setAlignmentX(1.0F);	
		_severityLabel.setIcon(_sevIcon);
		_severityLabel.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		_severityValueLabel = new FxLabel(_severityValue);
		_severityValueLabel.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		
		// Setting the alert detail dialog title= system name
		_title = _bundle.getFormattedString("NA_DETAILS_DIALOG_TITLE", 
		                                    _sourceSystemValue);		

		//Rows of the details table, including FullDescription, RecAction, EventCode
		_dataEntries = new Object[][] 
		                               {	{_severityLabel, 	_severityValueLabel},
		                                    {_sourceSystemText, _sourceSystemValue},
												{_domainText, 		_domainValue},
												{_createdText, 		_createdValue},
												{_messageText, 		_messageValue},
												{_fullDescriptionText, _fullDescriptionValue},
												{_recommendedActionText, _recommendedActionValue},
												{_eventCodeText, 	_eventCodeValue}
											}; 		
		
    }

    public void displayDetailedMessage()
	{    	
		String [] columnNames = new String [] 	{	"", 
													""
												};

		// Column names are blank, so the table shows no meaningful header text, only label and
		// value cells.
		FxPropertyControl detailsPC = new FxPropertyControl(new FxDefaultTableModel(_dataEntries, columnNames));
		detailsPC.getTable().setRowSelectionAllowed(true);
		detailsPC.getTable().setColumnSelectionAllowed(true);
		
		FxDefaultTable detailsTable = detailsPC.getTable();
		
		// The table font is taken from the severity value label, so the plain-string rows match
		// the label rows.
		detailsTable.setFont(_severityValueLabel.getFont());		
		detailsPC.initialize();	
		
        // The first column is pinned to 150 pixels by setting min, max and preferred width,
        // leaving the rest of the 450-pixel scroll area for values.
        detailsTable.getColumnModel().getColumn(0).setMaxWidth(150);
        detailsTable.getColumnModel().getColumn(0).setMinWidth(150);
        detailsTable.getColumnModel().getColumn(0).setPreferredWidth(150); 
        // The background is set after initialize so that the dialog colour is applied last; a null
        // colour leaves the table's default.
        detailsTable.setBackground(_dialogBackgroundColor);
        
        detailsTable.sortColumn(-1);
        
		JScrollPane detailsScrollPane = new JScrollPane(detailsTable);  		        
        
		detailsScrollPane.setPreferredSize(new Dimension(450, 250));
		// Both the viewport and the scroll pane are non-opaque, so the dialog background shows
		// around the table.
		detailsScrollPane.getViewport().setOpaque(false);
		detailsScrollPane.setOpaque(false);
		addPanel(detailsScrollPane);				
	}

	/**
	 * Null until updateDataEntries has run with a loaded bundle.
	 */
	public String getTitle() {		
		return _title;
	}

	public Image getImage() 
	{		
		return null;
	}

	/**
	 * Fails if initialize has not yet created the list.
	 */
	public IFxExporter[] getExporters() 
	{				
		return _exporterList.toArray(new IFxExporter[_exporterList.size()]);
	}

	/**
	 * Returns the shared array itself, which the exporter walks row by row, joining column 0 and
	 * column 1 into one line.
	 */
	public Object getEntries() 
	{		
		return _dataEntries;
	}
	
	/**
	 * Ignores its sources and opens an untitled exporter dialog with the enclosing dialog as its
	 * data source.
	 */
	public class FxAlertDetailsSaveButtonActionHandler extends FxDefaultActionHandler{
		
		public void performAction(IFxActionSource[] sources)
		{		
			FxDefaultExporterDialog dlg = new FxDefaultExporterDialog("", FxAlertsDetailsDlg.this);
			dlg.show();						
		}
	}
}
