/*
 * Wizard step that lets the user pick a registration file, checks it, shows its key fields, and
 * then drives registration and the move to the next wizard state. jbInit builds a fixed grid: an
 * instruction label, a path field with a Browse button, and a hidden bordered panel of
 * caption/value rows. Clicking Browse opens a chooser limited to xml and config files. An accepted
 * non-config file goes through _processUserInput, whose ARUFileValidator is kept in a field and
 * read again to fill the value labels. updateDisplay caches the wizard data model that all four
 * navigation-button helpers use, so it has to have run before the Browse handler or
 * updateDataModel touch those buttons. getNext starts registration while it is unfinished and,
 * once finished, asks the state machine for the success or transport state.
 */
package com.emc.navisphere.service.registration.wizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.registration.common.SVCTextField;
import com.emc.navisphere.service.registration.utils.RegUtilityResource;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;
import com.emc.navisphere.service.svccommon.utils.ARUFileValidator;
import com.emc.navisphere.service.svccommon.utils.RegistrationAPIHelper;
import com.emc.navisphere.service.svccommon.utils.SVCFileFilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Holds the chosen path in a read-only text field; that text decides both the Next button state
 * and the file name handed to the registration helper.
 */
public class BrowseRegistrationFile extends AbstractRegWizardStep implements ActionListener
{

    /**
     * Wizard data model cached by getWizardData. It stays null until updateDisplay runs, and every
     * _enable helper and updateDataModel dereference it.
     */
    private RegUtilityWizardData _data = null;

    /**
     * Static, so it is shared by all instances and reassigned by each constructor from
     * RegUtilityResource.getResources().
     */
    private static JNfxResourceManager _rscMgr = null;

    private JButton                   _browseButton         = null;

    private JLabel                    _clickNextLbl         = null;

    private JLabel                    _selectRegistrationLabel = null;

    /**
     * Read-only display of the chosen absolute path. An empty value means no usable file is
     * selected, and updateDisplay then keeps Next disabled.
     */
    private SVCTextField              _fileInputText        = null;

    /**
     * Created once in jbInit and reused across Browse clicks, so its filter and last directory
     * persist between dialogs.
     */
    private JFileChooser              fileChooser           = null;

    private JLabel                    _fileDetailsLbl       = null;

    private JLabel                    _dateCaptured         = null;

    private JLabel                    _serialNumber         = null;

    private JLabel                    _modelNumber          = null;

    private JLabel                    _flareOperatingRev    = null;

    private JLabel                    _activity             = null;

    private JLabel                    _performedBy          = null;

    /**
     * Value labels in column 1 of the details panel, paired row by row with the caption labels
     * above; _uninitialize blanks all six.
     */
    private JLabel                    _captureDateValue     = null;

    private JLabel                    _serialNumberValue    = null;

    private JLabel                    _modelNumberValue     = null;

    private JLabel                    _flareRevValue        = null;

    private JLabel                    _activityValue        = null;

    private JLabel                    _performedByValue     = null;
    
    /**
     * Bordered grid holding the caption/value rows; hidden until a file passes validation.
     */
    private JPanel _fileDetailsPanel;

    /**
     * Validator for the most recent existing file. It is created in _processUserInput and read by
     * actionPerformed to fill the value labels, and it is replaced on each check of an existing
     * file.
     */
    private ARUFileValidator          _validator;
    
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass());

    /**
     * Extensions passed to the chooser filter. CONFIG is also the path suffix that makes
     * actionPerformed skip validation.
     */
    private static final String XML = "xml";
    private static final String CONFIG = "config";
    
    public BrowseRegistrationFile()
    {
        super();
        // Initialize the resource string manager
        _rscMgr = RegUtilityResource.getResources();
    }

    /**
     * Builds constraints for a caption label in column 0 of the details panel at the given row.
     * The label is right-aligned against its value, with weightx 1, a 36-pixel left margin, a
     * 5-pixel right margin and 3 pixels below. Callers may replace the insets, as the first row
     * does to add top space.
     */
    protected GridBagConstraints generateGridBagConstrains(int yLocation)
    {
        GridBagConstraints gbcons = new GridBagConstraints();
        gbcons.gridx = 0;
        gbcons.gridy = yLocation;
        gbcons.anchor = GridBagConstraints.EAST;
        gbcons.weightx = 1;
        int leftInset = 36;
        int rightInset = 5;
        gbcons.insets = new Insets(0, leftInset, 3, rightInset);

        return gbcons;
    }

    /**
     * Creates every component the handlers use, so it must run before them. The outer grid uses
     * row 0 for the heading, row 2 for the path and Browse button, row 3 for the details caption,
     * row 4 for the details panel and row 5 for the instruction label.
     */
    protected void jbInit() throws Exception
    {

        _clickNextLbl = new JLabel();
        _fileDetailsLbl = new JLabel();
        _dateCaptured = new JLabel();
        _serialNumber = new JLabel();
        _modelNumber = new JLabel();
        _flareOperatingRev = new JLabel();
        _activity = new JLabel();
        _performedBy = new JLabel();
        _selectRegistrationLabel = new JLabel();
        _captureDateValue = new JLabel();
        _serialNumberValue = new JLabel();
        _modelNumberValue = new JLabel();
        _flareRevValue = new JLabel();
        _activityValue = new JLabel();
        _performedByValue = new JLabel();
        _selectRegistrationLabel = new JLabel();
        _fileInputText = new SVCTextField(1, 300);
        _browseButton = new JButton();
        fileChooser = new JFileChooser();
        _fileDetailsPanel = new JPanel();
        
        setLayout(new GridBagLayout());

        // Fill the service provider name into the instruction label
        String ntxtPatternStr = _rscMgr.getString("WIZARD_SELECT_REGISTRATION_FILE");
        // MessageFormat puts the service provider name in place of {0} in the resource pattern.
        // Single quotes in the pattern are treated as MessageFormat quoting.
        MessageFormat mf = new MessageFormat(ntxtPatternStr);
        Object[] objs =
        {

        RegCustomdata.getInstance().getServiceProviderName()
        };

        // Generate the message ...
        ntxtPatternStr =
            mf.format(objs);
        _clickNextLbl.setText(ntxtPatternStr);
        
        // The instruction label sits in the last row with weighty 1, so it absorbs spare vertical
        // space and its LAST_LINE_START anchor pins it to the bottom left.
        GridBagConstraints gbcons = new GridBagConstraints();
        gbcons.gridx = 0;
        gbcons.gridy = 5;
        gbcons.fill = GridBagConstraints.HORIZONTAL;
        gbcons.anchor = GridBagConstraints.LAST_LINE_START;
        gbcons.weightx = 1;
        gbcons.weighty = 1;
        gbcons.insets = new Insets(10, 10, 10, 0);
        add(_clickNextLbl, gbcons);

        _selectRegistrationLabel.setText(_rscMgr.getString("WIZARD_SELECT_REGISTRATION_LABEL"));
        GridBagConstraints gbcons1 = new GridBagConstraints();
        gbcons1.gridx = 0;
        gbcons1.gridy = 0;
        gbcons1.fill = GridBagConstraints.HORIZONTAL;
        gbcons1.anchor = GridBagConstraints.FIRST_LINE_START;
        gbcons1.weightx = 1;
        gbcons1.insets = new Insets(0, 10, 0, 0);
        add(_selectRegistrationLabel, gbcons1);

        // The path field and Browse button share one grid cell through a BorderLayout. The field
        // takes the centre and stretches, while the button keeps its preferred width on the right,
        // 5 pixels away.
        JPanel jPanel1 = new JPanel();
        BorderLayout borderLayout1 = new BorderLayout();
        borderLayout1.setHgap(5);
        jPanel1.setLayout(borderLayout1);

        _fileInputText.setText("");
        // Not editable, so the path can only come from the chooser.
        _fileInputText.setEditable(false);
        jPanel1.add(_fileInputText, BorderLayout.CENTER);

        _browseButton.setText(_rscMgr.getString("WIZARD_SELECT_REGISTRATION_BROWSE"));
        _browseButton.addActionListener(this);
        jPanel1.add(_browseButton, BorderLayout.EAST);

        GridBagConstraints gbcons2 = new GridBagConstraints();
        gbcons2.gridx = 0;
        gbcons2.gridy = 2;
        gbcons2.fill = GridBagConstraints.HORIZONTAL;
        gbcons2.anchor = GridBagConstraints.FIRST_LINE_START;
        int topInset = 30;
        int leftInset = 10;
        int bottomInset = 10;
        int rightInset = 10;
        gbcons2.insets = new Insets(topInset, leftInset, bottomInset, rightInset);
        add(jPanel1, gbcons2);

        // The caption and panel start hidden. actionPerformed shows them only after a file
        // validates, and hides them again for config files and rejected files.
        _fileDetailsLbl.setVisible(false);
        _fileDetailsLbl.setText(_rscMgr.getString("WIZARD_FILE_DETAILS"));
        GridBagConstraints gbcons3 = new GridBagConstraints();
        gbcons3.gridx = 0;
        gbcons3.gridy = 3;
        gbcons3.anchor = GridBagConstraints.LINE_START;
        gbcons3.fill = GridBagConstraints.HORIZONTAL;
        gbcons3.weightx = 1;
        topInset = 5;
        leftInset = 10;
        bottomInset = 0;
        rightInset = 20;

        gbcons3.insets = new Insets(topInset, leftInset, bottomInset, rightInset);
        add(_fileDetailsLbl, gbcons3);

        _fileDetailsPanel.setLayout(new GridBagLayout());
        _fileDetailsPanel.setVisible(false);
        // The panel keeps a preferred height of 250, while the HORIZONTAL fill lets its width
        // stretch to the column.
        _fileDetailsPanel.setPreferredSize(new Dimension(200, 250));
        _fileDetailsPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        leftInset = 10;
        bottomInset = 5;
        rightInset = 10;

        GridBagConstraints gbcons4 = new GridBagConstraints();
        gbcons4.gridx = 0;
        gbcons4.gridy = 4;
        gbcons4.fill = GridBagConstraints.HORIZONTAL;
        gbcons4.anchor = GridBagConstraints.LINE_START;
        gbcons4.insets = new Insets(0, leftInset, bottomInset, rightInset);
        add(_fileDetailsPanel, gbcons4);

        // File details panel -> Grid Bag Layout
        _dateCaptured.setText(_rscMgr.getString("WIZARD_DATE_CAPTURED"));
        // The first row replaces the helper's zero top inset with 18 pixels, which spaces the rows
        // away from the panel's top border.
        GridBagConstraints gbcons7 = generateGridBagConstrains(0);
        topInset = 18;

        gbcons7.insets = new Insets(topInset, 36, 3, 5);
        _fileDetailsPanel.add(_dateCaptured, gbcons7);

        // Each value label sits in column 1 of its caption's row and fills horizontally with a
        // 55-pixel right margin. The later rows repeat this with a zero top inset.
        GridBagConstraints gbcons8 = new GridBagConstraints();
        gbcons8.gridx = 1;
        gbcons8.gridy = 0;
        gbcons8.anchor = GridBagConstraints.CENTER;
        gbcons8.fill = GridBagConstraints.HORIZONTAL;
        gbcons8.weightx = 1;
        topInset = 18;
        leftInset = 0;
        bottomInset = 3;
        rightInset = 55;
        gbcons8.insets = new Insets(topInset, leftInset, bottomInset, rightInset);
        _fileDetailsPanel.add(_captureDateValue, gbcons8);

        _serialNumber.setText(_rscMgr.getString("WIZARD_SERIAL_NUMBER"));
        GridBagConstraints gbcons9 = generateGridBagConstrains(1);
        _fileDetailsPanel.add(_serialNumber, gbcons9);

        GridBagConstraints gbcons10 = new GridBagConstraints();
        gbcons10.gridx = 1;
        gbcons10.gridy = 1;
        gbcons10.anchor = GridBagConstraints.CENTER;
        gbcons10.fill = GridBagConstraints.HORIZONTAL;
        gbcons10.weightx = 1;
        topInset = 0;
        leftInset = 0;
        bottomInset = 3;
        rightInset = 55;
        gbcons10.insets = new Insets(topInset, leftInset, bottomInset, rightInset);
        _fileDetailsPanel.add(_serialNumberValue, gbcons10);

        _modelNumber.setText(_rscMgr.getString("WIZARD_MODEL_NUMBER"));
        GridBagConstraints gbcons11 = generateGridBagConstrains(2);
        _fileDetailsPanel.add(_modelNumber, gbcons11);

        GridBagConstraints gbcons12 = new GridBagConstraints();
        gbcons12.gridx = 1;
        gbcons12.gridy = 2;
        gbcons12.anchor = GridBagConstraints.CENTER;
        gbcons12.fill = GridBagConstraints.HORIZONTAL;
        gbcons12.weightx = 1;
        topInset = 0;
        leftInset = 0;
        bottomInset = 3;
        rightInset = 55;
        gbcons12.insets = new Insets(topInset, leftInset, bottomInset, rightInset);
        _fileDetailsPanel.add(_modelNumberValue, gbcons12);

        _flareOperatingRev.setText(_rscMgr.getString("WIZARD_FLARE_OPERATING_ENVIRONMENT_REV"));
        GridBagConstraints gbcons13 = generateGridBagConstrains(3);
        _fileDetailsPanel.add(_flareOperatingRev, gbcons13);

        GridBagConstraints gbcons14 = new GridBagConstraints();
        gbcons14.gridx = 1;
        gbcons14.gridy = 3;
        gbcons14.anchor = GridBagConstraints.CENTER;
        gbcons14.fill = GridBagConstraints.HORIZONTAL;
        gbcons14.weightx = 1;
        topInset = 0;
        leftInset = 0;
        bottomInset = 3;
        rightInset = 55;
        gbcons14.insets = new Insets(topInset, leftInset, bottomInset, rightInset);
        _fileDetailsPanel.add(_flareRevValue, gbcons14);

        _activity.setText(_rscMgr.getString("WIZARD_ACTIVITY"));
        GridBagConstraints gbcons15 = generateGridBagConstrains(4);
        _fileDetailsPanel.add(_activity, gbcons15);

        GridBagConstraints gbcons16 = new GridBagConstraints();
        gbcons16.gridx = 1;
        gbcons16.gridy = 4;
        gbcons16.anchor = GridBagConstraints.CENTER;
        gbcons16.fill = GridBagConstraints.HORIZONTAL;
        gbcons16.weightx = 1;
        topInset = 0;
        leftInset = 0;
        bottomInset = 3;
        rightInset = 55;
        gbcons16.insets = new Insets(topInset, leftInset, bottomInset, rightInset);
        _fileDetailsPanel.add(_activityValue, gbcons16);

        // actionPerformed hides this row-5 pair when the file's activity is AUDIT.
        _performedBy.setText(_rscMgr.getString("WIZARD_PERFORMED_BY"));
        GridBagConstraints gbcons17 = generateGridBagConstrains(5);
        _fileDetailsPanel.add(_performedBy, gbcons17);

        GridBagConstraints gbcons18 = new GridBagConstraints();
        gbcons18.gridx = 1;
        gbcons18.gridy = 5;
        gbcons18.anchor = GridBagConstraints.CENTER;
        gbcons18.fill = GridBagConstraints.HORIZONTAL;
        gbcons18.weightx = 1;
        topInset = 0;
        leftInset = 0;
        bottomInset = 3;
        rightInset = 55;
        gbcons18.insets = new Insets(topInset, leftInset, bottomInset, rightInset);
        _fileDetailsPanel.add(_performedByValue, gbcons18);
    }

    /**
     * Called when the step is shown. It caches the data model first, because the button helpers
     * need it, then sets the navigation buttons. Next follows whether the field already holds a
     * path, so returning with a chosen file keeps Next enabled.
     */
    public void updateDisplay()
    {
        _data = getWizardData(); // cast once
        _enableFinishButton(false);
        _enablePreviousButton(true);
        _enableCancelButton(true);
        _data.getWizardNavigator().requestNextFocus();

        if(_fileInputText.getText().length() > 0)
        {
            _enableNextButton(true);
        }
        else
        {
            _enableNextButton(false);
        }

    }
    
    /**
     * Passes the selected path to the registration helper: null when isfinished is false,
     * otherwise the trimmed field text. Separately, once the inherited isRegFinished reports
     * completion, the details and path are reset so a later visit starts blank.
     */
    public void updateDataModel(boolean isfinished)
    {

        RegistrationAPIHelper helper = _data.getRegistrationAPI().getRegistrationAPIHelper();
        if (!isfinished)
            helper.setRegFileName(null);

        else
            helper.setRegFileName(_fileInputText.getText().trim());
        if (isRegFinished())
        {
        	_fileDetailsPanel.setVisible(false);
        	_fileDetailsLbl.setVisible(false);
        	_fileInputText.setText("");
        }
    }

    /**
     * Returns null without acting when next is false. Otherwise it sets the save option, then
     * either starts registration and returns null, or, once registration has finished, passes one
     * argument to the state machine and returns the state name it gives back. Any exception is
     * logged and null is returned.
     */
    public String getNext(boolean next)
    {
        String stateName = null;

        RegUtilityWizardData dataModel = (RegUtilityWizardData) getDataModel();

        ArrayList argList = new ArrayList();

        try
        {
            if(!next)
            {
                return null;
            }
            dataModel.setSaveOption(true);
            // The finish flag is read once, so both branches below work from the same value.
            boolean finishFlag = isRegFinished();
            if(!finishFlag)
            {
                startRegistration();
                return stateName;
            }

            if(finishFlag)
            {
                // A successful registration passes "Success Operation"; any other outcome passes
                // "Select Transport". The argument list holds exactly one entry either way.
                if(isRegSuccess())
                {
                    argList.add("Success Operation");
                }
                else
                {
                    argList.add("Select Transport");
                }
                dataModel.getStateMachine();
                stateName = dataModel.getStateMachine().getNext(next, argList);
                return stateName;
            }

        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "WelcomeStep.getNext()");
        }
        return stateName;
    }

    /**
     * Enable or disable the Next button given a boolean value.
     * 
     * @param enable
     *            <CODE>true</CODE> will enable the Next button, and
     *            the <CODE>false</CODE> will disable the
     *            Next button.
     */
    private void _enableNextButton(boolean enable)
    {
        // Like the other three button helpers, this dereferences _data without a check, so
        // updateDisplay or getWizardData must have set it first.
        _data.getWizardNavigator().setNextEnabled(enable);
    }

    /**
     * Enable or disable the Cancel button given a boolean value.
     * 
     * @param enable
     *            <CODE>true</CODE> will enable the Cancel button, and
     *            the <CODE>false</CODE> will disable the
     *            Cancel button.
     */
    private void _enableCancelButton(boolean enable)
    {
        _data.getWizardNavigator().setCancelEnabled(enable);
    }

    /**
     * Enable or disable the Finish button given a boolean value.
     * 
     * @param enable
     *            <CODE>true</CODE> will enable the Finish button, and
     *            the <CODE>false</CODE> will disable the
     *            Finish button.
     */
    private void _enableFinishButton(boolean enable)
    {
        _data.getWizardNavigator().setFinishEnabled(enable);
    }

    /**
     * Enable or disable the Previous button given a boolean value.
     * 
     * @param enable
     *            <CODE>true</CODE> will enable the Previous button, and
     *            the <CODE>false</CODE> will disable the
     *            Previous button.
     */
    private void _enablePreviousButton(boolean enable)
    {
        _data.getWizardNavigator().setBackEnabled(enable);
    }

    /**
     * Return the wizard data model.
     * 
     * @return the RegUtilityWizardData
     */
    private RegUtilityWizardData getWizardData()
    {
        // The data model is cast only on the first call; later calls return the cached reference.
        if(_data == null)
        {
            _data = (RegUtilityWizardData) getDataModel();
        }
        return _data;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {

        // Only the Browse button is handled; events from other sources do nothing.
        if(e.getSource() == _browseButton)
        {
            // Turning off the accept-all filter leaves the chooser with no filters on the first
            // click, so the setup block runs once. Later clicks keep the user's last directory
            // instead of resetting it to the repository location.
            fileChooser.setAcceptAllFileFilterUsed(false);
            if ((fileChooser.getChoosableFileFilters()).length == 0)
            {

                String filterType = _rscMgr.getString("WIZARD_FILE_FILTER");
                ArrayList supportedFileTypes = new ArrayList();
                supportedFileTypes.add(XML);
                supportedFileTypes.add(CONFIG);
                // The chooser opens first in the directory that SMSRepositoryUtility returns for
                // "CXF".
                String smsPath = SMSRepositoryUtility.getLocation("CXF", null);
                File smsdir = new File(smsPath);
                
                fileChooser.setCurrentDirectory(smsdir);
                fileChooser.addChoosableFileFilter(new SVCFileFilter(filterType, supportedFileTypes));

            }
            // Cleared before the dialog opens, so cancelling leaves the field empty. The Next
            // button is disabled until a file is accepted; the details panel keeps its state.
            _fileInputText.setText("");
            _enableNextButton(false);
            _fileInputText.setEnabled(false);
            // Stays null unless the captured date and time parse, in which case the capture date
            // label is left blank.
            Date capturedDate = null;
            int returnVal = fileChooser.showOpenDialog(this);
            if(returnVal == JFileChooser.APPROVE_OPTION)
            {
                File file = fileChooser.getSelectedFile();
                _fileInputText.setText(file.getAbsolutePath());
                // Clears the previous file's values before any new ones are read, so a skipped
                // field shows no stale value.
                _uninitialize();
                // Case-sensitive suffix test on the whole path. For example, "/data/array.config"
                // skips validation and enables Next directly, while "/data/array.xml" and
                // "/data/array.CONFIG" both go through the validator.
                if(!_fileInputText.getText().endsWith(CONFIG))
                {
                    // A true result means _processUserInput has just set _validator for this file,
                    // which the lines below read.
                    if(_processUserInput())
                    {
                        // The date and time fields are joined by one space to match the pattern
                        // "MM/dd/yy HH:mm:ss". Text in any other shape throws ParseException.
                        String capturedDate_time = _validator.getFieldDetails(ARUFileValidator.CAPTURED_DATE_XPATH) + " " +
                                                   _validator.getFieldDetails(ARUFileValidator.CAPTURED_TIME_XPATH);

                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy HH:mm:ss");

                        try
                        {
                            capturedDate = sdf.parse(capturedDate_time);

                        }
                        catch(ParseException e1)
                        {
                            // A parse failure is only logged. The panel still appears with the
                            // other fields and an empty capture date.
                            _logger.log(FxCoreLevel.ERROR, "Exception caught in actionPerformed",e1);
                        }
                        _fileDetailsLbl.setVisible(true);
                        _fileDetailsPanel.setVisible(true);
                        if (capturedDate != null)
                            _captureDateValue.setText(JNfxTime.getISODateTimeString(capturedDate.getTime(), false, false));

                        _serialNumberValue.setText(_validator.getFieldDetails(ARUFileValidator.SERIAL_NUMBER_XPATH));
                        _modelNumberValue.setText(_validator.getFieldDetails(ARUFileValidator.MODEL_NUMBER_XPATH));
                        _flareRevValue.setText(_validator.getFieldDetails(ARUFileValidator.FLARE_REV_XPATH));
                        // The activity text from the file is used as a resource key, so the label
                        // shows the string stored under that key rather than the raw value.
                        _activityValue.setText(_rscMgr.getString(_validator.getFieldDetails(ARUFileValidator.ACTIVITY_XPATH)));
                        // An activity of AUDIT, matched without regard to case, hides the
                        // performed-by row. Any other activity shows the row with the e-mail field
                        // from the file.
                        if(_validator.getFieldDetails(ARUFileValidator.ACTIVITY_XPATH).equalsIgnoreCase("AUDIT"))
                        {
                            _performedBy.setVisible(false);
                            _performedByValue.setVisible(false);
                        }
                        else
                        {
                            _performedBy.setVisible(true);
                            _performedByValue.setVisible(true);
                            _performedByValue.setText(_validator.getFieldDetails(ARUFileValidator.PERFORMED_BY_EMAIL_XPATH));
                        }
                        _enableNextButton(true);
                    }
                    else
                    {
                        // Empty, missing, or rejected files hide the details and disable Next. The
                        // path is cleared from the field after the message is shown.
                        _fileDetailsLbl.setVisible(false);
                        _fileDetailsPanel.setVisible(false);
                        _enableNextButton(false);
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("WIZARD_INVALID_FILE_MESSAGE") + _rscMgr.getString("NEWLINE_STRING") + _fileInputText.getText(), _rscMgr.getString("WIZARD_INVALID_FILE"));
                        _fileInputText.setText("");
                    }
                }
                else
                {
                	// Config files bypass validation entirely: no details are shown and Next is
                	// enabled for the chosen path.
                	_fileDetailsLbl.setVisible(false);
                	_fileDetailsPanel.setVisible(false);
                	_enableNextButton(true);
                }

            }
        }

    }

    /**
     * Returns true only when the field is non-empty, the file exists and ARUFileValidator accepts
     * it. A missing file is logged and yields false, leaving _validator as it was from any earlier
     * file.
     */
    private boolean _processUserInput()
    {
        if(_fileInputText.getText().length() > 0)
        {
            String file = _fileInputText.getText();
            File f = new File(file);
            if(f.exists())
            {
                _validator = new ARUFileValidator(file);

                return _validator.isARUFileValid();
            }
            else
            {
                _logger.log(FxCoreLevel.ERROR,_rscMgr.getString("WIZARD_NO_FILE") + file);
            }
        }
        return false;
    }

    /**
     * Blanks only the six value labels; the caption labels, visibility and path field are left
     * unchanged.
     */
    public void _uninitialize()
    {
        _captureDateValue.setText("");
        _serialNumberValue.setText("");
        _modelNumberValue.setText("");
        _flareRevValue.setText("");
        _activityValue.setText("");
        _performedByValue.setText("");

    }
}
