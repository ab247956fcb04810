/*
 * Wizard step where the user picks the file to save the registration to. The browse button opens a
 * save dialog with a time-stamped suggested name, forces the .config extension and asks before
 * overwriting, then puts the canonical path in a read-only field and enables Next. updateDataModel
 * checks that the path's parent is an existing directory and, when isBackButtonHit is true, either
 * shows the invalid-directory message or saves the registration to that path. getNext passes an
 * "invalid" flag, cleared after use, and a "Success" flag from _validData to the wizard's state
 * machine.
 */
package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.registration.common.SVCTextField;
import com.emc.navisphere.service.registration.utils.RegUtilityResource;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class SaveRegistration extends JNfxWizardStep implements ActionListener
{
	private RegUtilityWizardData _data = null;
	private JNfxResourceManager _rscMgr = null;

	private JButton jButton1 = null;

	private JLabel jLabel1 = null;

	private JLabel jLabel2 = null;

	private JLabel jLabel3 = null;

	private SVCTextField jTextField1 = null;

	/**
	 * Set true by processUserInput or checkValidPath and cleared only in getNext once it has
	 * become the "invalid" flag, so a failed check stays reported until getNext runs.
	 */
	private boolean _isInvalidInput = false;
	
	/**
	 * Prefix of the suggested file name; FILE_EXTENSION is appended to any chosen name that lacks
	 * it.
	 */
	private static final String DEFAULT_FILE_NAME = "Registration_"; 
    private static final String FILE_EXTENSION = ".config";

	public SaveRegistration()
	{
		super();
		_rscMgr = RegUtilityResource.getResources();
	}

	/**
	 * Lays out the description, the save label, and in row 2 the text field, browse label and
	 * button sharing one cell, kept apart by insets: the field sits 5 pixels down with 90 free on
	 * the right for the east-anchored button, and the label sits 30 pixels down, below the field.
	 */
	protected void jbInit() throws Exception
	{
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		jTextField1 = new SVCTextField(
				0,300);
		jButton1 = new JButton();

		// instantiate the layout manager
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints constraints = null;

		this.setLayout(gridbag);

                final String uploadURLCX = RegCustomdata.getInstance().getUploadPageURLCX();
                final String uploadURLAX = RegCustomdata.getInstance().getUploadPageURLAX();
                MessageFormat regDescFormat;
                Object regDescArguments[];
                // When both upload page URLs match ignoring case, the combined message gets two
                // arguments (title, URL); otherwise the message gets three (title, CX URL, AX
                // URL).
                if (uploadURLCX.equalsIgnoreCase(uploadURLAX))
                {
                    regDescFormat = new MessageFormat(_rscMgr.getString("WIZARD_REG_DESC_LABEL_COMBINED_URL"));
                    regDescArguments = new Object[]{ _rscMgr.getString("SUPPORT_INFO_UPDATE_WIZARD_TITLE"), uploadURLCX };
                }
                else
                {
                    regDescFormat = new MessageFormat(_rscMgr.getString("WIZARD_REG_DESC_LABEL"));
                    regDescArguments = new Object[]{ _rscMgr.getString("SUPPORT_INFO_UPDATE_WIZARD_TITLE"), uploadURLCX, uploadURLAX };
                }
		jLabel1.setText(regDescFormat.format(regDescArguments));
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.FIRST_LINE_START;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(0, 10, 150, 0);
		this.add(jLabel1, constraints);

		jLabel2.setText(_rscMgr.getString("WIZARD_REG_SAVE_LABEL"));
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.FIRST_LINE_START;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(0, 10, 0, 0);
		this.add(jLabel2, constraints);

		jTextField1.setText("");
		// Read-only, so the field is filled only through getOutputDir.
		jTextField1.setEditable(false);
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.FIRST_LINE_START;
		constraints.insets = new Insets(5, 10, 140, 90);
		this.add(jTextField1, constraints);

		jLabel3.setText(_rscMgr.getString("WIZARD_REG_BROWSE_LABEL"));
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.FIRST_LINE_START;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(30, 10, 140, 0);
		this.add(jLabel3, constraints);

		jButton1.setText(_rscMgr.getString("WIZARD_REG_BROWSE_BUTTON"));
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.anchor = GridBagConstraints.EAST;
		constraints.insets = new Insets(5, 0, 140, 10);
		this.add(jButton1, constraints);
		
		// Add Listeners here to the controls:-
		jButton1.addActionListener(this);
	}

	/**
	 * Next is enabled only when a path has already been chosen, for example when the user comes
	 * back to this step; Back and Cancel are on and Finish is off.
	 */
	public void updateDisplay()
	{
		_data = getWizardData();

		_enableFinishButton(false);
		_enablePreviousButton(true);
		_enableCancelButton(true);

		if (this.jTextField1.getText().length() > 0)
		{
			_enableNextButton(true);
		}
		else
		{
			_enableNextButton(false);
		}

		_data.getWizardNavigator().requestNextFocus();
	}

	/**
	 * processUserInput runs on every call and may set _isInvalidInput; only when isBackButtonHit
	 * is true is the result acted on, by showing the invalid-directory message or by saving the
	 * registration to the chosen path.
	 */
	public void updateDataModel(boolean isBackButtonHit)
	{
		// Process the user input of this step.
		StringBuffer message = processUserInput();
		if (isBackButtonHit)
		{
			if (_isInvalidInput)
			{
				new JNfxMessageBox();
				JNfxMessageBox.showMessage(message.toString(), "");

			}
			else
			{
				getWizardData().getRegistrationAPI().saveRegistration(
						this.jTextField1.getText());
			}
		}

	}

	/**
	 * Builds the message as invalid-directory text, then the path if there is one, then the
	 * newline resource; an empty field marks the input invalid and adds no path.
	 */
	private StringBuffer processUserInput()
	{
		String text = null;
		StringBuffer message = new StringBuffer();
		message.append(_rscMgr.getString("WIZARD_INVALID_DIRECTORY"));
		if (this.jTextField1.getText().length() > 0)
		{

			text = this.jTextField1.getText();
			message.append(text);
			checkValidPath(text);
		}
		else
		{

			_isInvalidInput = true;
		}
		message.append(_rscMgr.getString("NEWLINE_STRING"));

		return message;
	}

	/**
	 * Marks the input invalid when the path's parent is not an existing directory, for example a
	 * file under a folder that has since been removed; it never clears the flag.
	 */
	private void checkValidPath(String fileName)
	{
		File file = new File(fileName);
		try
		{

			File parentFile = new File(file.getParent());
			if (!parentFile.isDirectory())
			{

				_isInvalidInput = true;
			}
		}
		catch (Exception e)
		{

			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SaveRegistration.checkValidPath()");
		}

	}

	/**
	 * Builds flags for the state machine: "invalid" if the last input check failed, with the flag
	 * reset so the next pass starts clean, and "Success" when _validData is true; both can appear
	 * together. A NullPointerException is logged and gives null.
	 */
	public String getNext(boolean forwardFlag)
	{
		RegUtilityWizardData wizData = (RegUtilityWizardData) getDataModel();
		ArrayList flags = new ArrayList();
		try
		{

			if (true == _isInvalidInput)
			{

				flags.add("invalid");
				_isInvalidInput = false;
			}
			if (_validData)
			{

				flags.add("Success");
			}

			wizData.getStateMachine();
			return wizData.getStateMachine().getNext(forwardFlag, flags);
		}
		catch (NullPointerException npe)
		{

			JNfxLog.ERROR("Exception occurred: " + npe.getMessage(), "SaveRegistration.getNext()");
		}

		return null;
	}

	/**
	 * These helpers forward to the navigator through _data, which updateDisplay sets through
	 * getWizardData.
	 */
	private void _enableNextButton(boolean enableFlag)
	{
		_data.getWizardNavigator().setNextEnabled(enableFlag);
	}

	private void _enableCancelButton(boolean enableFlag)
	{
		_data.getWizardNavigator().setCancelEnabled(enableFlag);
	}

	private void _enableFinishButton(boolean enableFlag)
	{
		_data.getWizardNavigator().setFinishEnabled(enableFlag);
	}

	private void _enablePreviousButton(boolean enableFlag)
	{
		_data.getWizardNavigator().setBackEnabled(enableFlag);
	}

	private RegUtilityWizardData getWizardData()
	{
		if (_data == null)
		{
			_data = (RegUtilityWizardData) getDataModel();
		}
		return _data;
	}

	public void actionPerformed(ActionEvent evt)
	{

		this.getOutputDir();
	}

	/**
	 * Runs the save dialog and returns true unless the canonical path cannot be resolved;
	 * cancelling also returns true and leaves the field and Next unchanged.
	 */
	boolean getOutputDir()
	{
		JFileChooser choosr = new JFileChooser();
		choosr.setDialogTitle(_rscMgr
				.getString("WIZARD_OUTPUT_DIRECTORY_SELECT"));
		
		String arrayId = getWizardData().getARUHelper().getArrayID();
		
        // A missing array ID becomes empty, so the suggested name is the prefix followed directly
        // by the time stamp, which starts with its own underscore, giving a double underscore.
        if (null == arrayId)
        {
            arrayId = "";
        }
        
        Date currDate = new Date();
        // With array ID ABC the suggestion is Registration_ABC_, eight date digits, an underscore
        // and six time digits; the extension is added only after the user approves.
        SimpleDateFormat dateFormat = new SimpleDateFormat("_yyyyMMdd_HHmmss");
        String timeStampStr = dateFormat.format(currDate);
        String defaultName = DEFAULT_FILE_NAME + arrayId + timeStampStr;
        choosr.setSelectedFile(new File(defaultName));
		
        choosr.setFileSelectionMode(JFileChooser.FILES_ONLY);        
        int returnVal=choosr.showSaveDialog(this);
        
      //If file already exists, notify user.
        File outputFile = null;
        boolean keepChecking = true;
        
        // Repeats while the user approves a file that already exists and declines to overwrite it;
        // cancelling any save dialog ends the loop.
        while(keepChecking && returnVal==JFileChooser.APPROVE_OPTION)
        {
        	outputFile = choosr.getSelectedFile();
        	
        	if (null != outputFile)
        	{
        		String filename = outputFile.getPath();
                
                // Extension rule: "reg" becomes "reg.config", "reg." becomes "reg.config", and
                // "reg.txt" becomes "reg.txt.config"; the existence check uses the extended name.
                if (!filename.endsWith(FILE_EXTENSION))
                {
                    if (filename.endsWith("."))
                    {
                        filename = filename + "config";
                    }
                    else
                    {
                        filename = filename + FILE_EXTENSION;
                    }
                    outputFile = new File(filename);                                     
                }
                
                if (outputFile.exists())
                {
                	// file exists....ask to overwrite if needed.
                	Object[] options = {   
                            _rscMgr.getString("WIZARD_YES_OPTION"),
                            _rscMgr.getString("WIZARD_NO_OPTION") 
                                   };
                	
                	String overwriteMsg = _rscMgr.getString("WIZARD_REG_FILE_OVERWRITE_WARNING");
                	String overwriteTitle = _rscMgr.getString("WIZARD_REG_FILE_OVERWRITE_TITLE");
                	
                	// With custom options the dialog returns the chosen index, so No at index 1
                	// equals NO_OPTION; closing the dialog returns CLOSED_OPTION, which is not
                	// NO_OPTION and so counts as accepting the overwrite.
                	int answer = JOptionPane.showOptionDialog(this,
                			overwriteMsg,
                			overwriteTitle,
                			JOptionPane.YES_NO_OPTION,
                			JOptionPane.QUESTION_MESSAGE,
                			null,
                			options,
                            					options[0]);                                                                                                    
                	if (JOptionPane.NO_OPTION == answer)
                	{
                		// Overwrite declined; forget this file unless another one is chosen.
                		outputFile = null;
                		// The reopened dialog sets a new returnVal; cancelling it leaves
                		// outputFile null and ends the loop.
                		returnVal = choosr.showSaveDialog(this);
                	}
                	else
                	{
                		keepChecking = false;
                	}
                }
                else
                {
                	keepChecking = false;
                }
        	}                                   
        }
        
        try
        {
            if (outputFile != null)
            {
            	// getCanonicalPath resolves relative parts and can throw IOException, which is
            	// caught below and makes the method return false.
            	jTextField1.setText(outputFile.getCanonicalPath());
            	_enableNextButton(true);
            }

            return true;
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Unable to determine output file path " + e.getMessage(),
                          "SaveRegistration.getOutputDir()");
            return false;
        }
	}
}
