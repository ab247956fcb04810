/*
 * Builds the last page of the expand-storage wizard: a read-only text summary of the choices held
 * in the wizard's data model, a Save As button that writes that text out through a file chooser
 * helper, and the finish handler that commits the expansion. updateDisplay and _onSaveAsButton
 * both call _getSummaryText, so the screen and the saved file come from the model state at the
 * time of each call. onFinishTask validates and confirms, calls saveData on the model, then
 * reports into the model's results document, reading capacities back from the feature through
 * _getTheALUWrapper. Every method casts the data model to ExpandStorageWizardData, so the step
 * depends on running inside that wizard.
 */
package com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDALUWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDUtility;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * The Summary Step (displays a summary of the user's selections)
 * 
 */

public class SummaryStep extends JNfxWizardStep 
{
	JScrollPane   jScrollPane1     = new JScrollPane();
	BorderLayout  borderLayout1    = new BorderLayout();
	JTextArea instructionText = new JTextArea();
	JTextArea jTextAreaSummary = new JTextArea();
	Border border1;
	JButton saveAsButton = new JButton();
	JPanel southPanel = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	/**
	 * One helper is created per step and reused by every Save As click.
	 */
	WizardFileChooserHelper _helper = new WizardFileChooserHelper();
	/**
	 * Cached wizard navigator; stays null until the first updateDisplay call fetches it from the
	 * data model.
	 */
	private WizardNavigator _nav = null;

	/**
	 * Puts the instruction text at the top, the scrolling summary in the centre and the Save As
	 * button at the bottom right; an exception goes to MappedRAIDUtility.handleException instead
	 * of propagating, and the steps after the failing one are skipped.
	 */
	protected void jbInit() 
	{
		try
		{
			JNfxResourceManager resources = new JNfxResourceManager("MappedRAID");
			border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
			setLayout(borderLayout1);
			instructionText.setBorder(border1);
	        instructionText.setFont(getFont());
	        instructionText.setOpaque(false);
	        instructionText.setEditable(false);
	        instructionText.setLineWrap(true);
	        instructionText.setWrapStyleWord(true);
	        instructionText.setText(getDescription());
	        // The area is disabled rather than only non-editable; the disabled text colour is set
	        // to black so the summary stays readable.
	        jTextAreaSummary.setEnabled(false);
			jTextAreaSummary.setDisabledTextColor(Color.black);
			jTextAreaSummary.setBackground(Color.lightGray);
			jTextAreaSummary.setEditable(false);
			jTextAreaSummary.setMargin(new Insets(5, 5, 5, 5));
			jScrollPane1.setBorder(BorderFactory.createLoweredBevelBorder());
			southPanel.setLayout(borderLayout4);
			saveAsButton.setText(resources.getString("WIZARD_SUMMARY_STEP_SAVE_AS"));
			// Only the first character of the mnemonic resource string is used.
			saveAsButton.setMnemonic(resources.getString("SAVE_AS_BUTTON_MNEMONIC").charAt(0));
			southPanel.add(saveAsButton, BorderLayout.EAST);
			FileSelectionButtonListener fileButtonListener = new FileSelectionButtonListener();
			saveAsButton.addActionListener(fileButtonListener);
			add(instructionText, BorderLayout.NORTH);
			add(jScrollPane1, BorderLayout.CENTER);
			add(southPanel, BorderLayout.SOUTH);
			// The text area sits in the scroll pane's viewport, so a long summary scrolls instead
			// of growing the panel.
			jScrollPane1.getViewport().add(jTextAreaSummary, null);
		}
		catch(Exception e)
		{
			MappedRAIDUtility.handleException(e, "SummaryStep.jbinit");
		}
	}

	/**
	 * Rebuilds the summary from the current model and sets navigation so this is the final page:
	 * Next off, Finish on.
	 */
	public void updateDisplay() 
	{
		ExpandStorageWizardData dataModel = (ExpandStorageWizardData)getDataModel();
		String summaryText = _getSummaryText();
		jTextAreaSummary.setText(summaryText);
		// Moving the caret to 0 scrolls the view back to the top after the text is replaced.
		jTextAreaSummary.setCaretPosition(0);
		if(_nav == null)
		{
			_nav = getDataModel().getWizardNavigator();
		}
		
		_nav.setNextEnabled(false);
		_nav.setFinishEnabled(true);
	}
	
	/**
	 * Builds two blocks: the ALU section (name, capacities, settings shown only for operation 1,
	 * and a data-preservation note) and the expansion section (type and the names of LUNs to add).
	 * One MessageFormat is reused, with applyPattern swapping the pattern before each line, so
	 * every format call uses the most recent pattern.
	 */
	private String _getSummaryText() 
	{		
		ExpandStorageWizardData dataModel = (ExpandStorageWizardData)getDataModel();
		JNfxResourceManager resources = dataModel.getResources();
		
		// Check which expansion operation has been selected by the user
		boolean isAutomatic = (dataModel.getExpandOperation() == 1);
		
		
		StringBuffer buff = new StringBuffer(resources.getString("MAPPED_RAID_ALU_SUMMARY"));
		buff.append(resources.getString("MAPPED_RAID_ALU_SUMMARY_UNDERSCORE"));
		
		// Get an instance of the MessageFormat class: 
		// 	* Usage is to create an instance of the class, then call applyPattern() to set the pattern (use the getString
		// method to retrieve the resource from the properties, passing in the appropriate key).
		//	* Then call the format method of MessageFormat to match the resource.
		MessageFormat formatter = new MessageFormat(resources.getString("MAPPED_RAID_ALU_NAME_FMT"));

		// Each argument array holds a single value, which fills placeholder {0} of the current
		// pattern.
		buff.append(formatter.format(new String[]{dataModel.getALUName()}));
		
		formatter.applyPattern(resources.getString("MAPPED_RAID_USER_CAPACITY_FMT"));
		
		long lngLunUserCapBlocks = dataModel.getUserCapacityBlocks();
		// Capacity is stored in blocks and converted for display using the model's capacity unit.
		buff.append(formatter.format(new String[]{MappedRAIDUtility.formatCapacity(lngLunUserCapBlocks, dataModel.getCapacityUnit(), true)}));
		
		formatter.applyPattern(resources.getString("MAPPED_RAID_MAX_CAPACITY_FMT"));
		
		long lngMaxUserCapBlocks = dataModel.getMaxUserCapacityBlocks();
		buff.append(formatter.format(new String[]{MappedRAIDUtility.formatCapacity(lngMaxUserCapBlocks, dataModel.getCapacityUnit(), true)}));

		// The owner, auto-assign, element size, multiplier, priority and offset lines appear only
		// when getExpandOperation returned 1.
		if (isAutomatic)
		{
			// Default owner
			formatter.applyPattern(resources.getString("MAPPED_RAID_DEFAULT_OWNER_FMT"));
	        long lngDefOwner = dataModel.getDefaultOwningSPID();
	        // The owner ID is narrowed from long to int before it is turned into an SP name.
	        buff.append(formatter.format(new String[]{MappedRAIDUtility.getSPAsString((int)lngDefOwner)}));
			
			// Auto Assign
	        formatter.applyPattern(resources.getString("MAPPED_RAID_AUTO_ASSIGN_FMT"));
			if(true == dataModel.getAutoAssign())
				buff.append(formatter.format(new String[]{resources.getString("MAPPED_RAID_ENABLED")}));
			else
				buff.append(formatter.format(new String[]{resources.getString("MAPPED_RAID_DISABLED")}));
			
			// Element Size
			formatter.applyPattern(resources.getString("MAPPED_RAID_ELEMENT_SIZE_FMT"));
	        long lngElementSize = dataModel.getElementSize();		
			buff.append(formatter.format(new String[]{String.valueOf(lngElementSize)}));

			// Element Size Multiplier
			formatter.applyPattern(resources.getString("MAPPED_RAID_ELEMENT_SIZE_MULTIPLIER_FMT"));
	        long lngElementSizeMultiplier = dataModel.getElementSizeMultiplier();		
			buff.append(formatter.format(new String[]{String.valueOf(lngElementSizeMultiplier)}));
			
			// Priority to expand
			formatter.applyPattern(resources.getString("MAPPED_RAID_EXPAND_PRIORITY_FMT"));
	        int lngExpPriority = dataModel.getExpandPriority();		
			buff.append(formatter.format(new String[]{MappedRAIDUtility.getExpandPriorityAsString(lngExpPriority)}));
			
			// Alignment Offset
			formatter.applyPattern(resources.getString("MAPPED_RAID_ALIGNMENT_OFFSET_FMT"));
	        long lngAlignmentOffset = dataModel.getAlignmentOffset();		
			buff.append(formatter.format(new String[]{String.valueOf(lngAlignmentOffset)}));		
		}
		
		// The preservation note is written only if the user made an explicit overwrite choice;
		// getOverwrite true selects the "will not be preserved" text.
		if (dataModel.getUserSelectedOverwrite())
		{
			if(dataModel.getOverwrite())
			{
				buff.append(resources.getString("MAPPED_RAID_DATA_WILL_NOT_BE_PRESERVED"));
			}
			else
			{				
				buff.append(resources.getString("MAPPED_RAID_DATA_WILL_BE_PRESERVED"));
			}

		}
		
		// Two line breaks separate the ALU block from the expansion block.
		buff.append(MappedRAIDUtility.newLine);
		buff.append(MappedRAIDUtility.newLine);
		
		buff.append(resources.getString("MAPPED_RAID_EXPANSION_SUMMARY_TITLE"));
		buff.append(resources.getString("MAPPED_RAID_EXPANSION_SUMMARY_UNDERSCORE"));
		
		formatter.applyPattern(resources.getString("MAPPED_RAID_EXPANSION_TYPE_FMT"));
        
		int expansionType = dataModel.getExpandType();
		
		buff.append(formatter.format(new String[]{MappedRAIDUtility.getExpansionTypeAsString(expansionType)}));		
		
		buff.append(resources.getString("MAPPED_RAID_NEW_LUNS_TO_ADD"));
		
        MappedRAIDLUBaseWrapper[] luNsToAdd =  dataModel.getLUNsToAdd();
		
		// A null LUN array leaves the list under the heading empty; onFinishTask rejects that case
		// before saving.
		if(null != luNsToAdd)
		{
			for (int i = 0; i < luNsToAdd.length; i++) 
			{
				// The same indent pattern is reapplied on each pass, because the formatter is
				// shared.
				formatter.applyPattern(resources.getString("MAPPED_RAID_NEW_LUNS_INDENT_FMT"));
		        
				buff.append(formatter.format(new Object[] { luNsToAdd[i].getName()}));
			}
		}
		
		return buff.toString();
	}

	public void updateDataModel(boolean finish) 
	{
	}

	/**
	 * The LUN check and the overwrite confirmation come before saveData, so returning from either
	 * commits nothing. Only retval 0 and 1 add to the results document; any other value adds
	 * nothing here.
	 */
	public void onFinishTask() 
	{
		ExpandStorageWizardData dataModel = (ExpandStorageWizardData)getDataModel();
		
		JNfxResourceManager resources = dataModel.getResources();
		// Only a null array is rejected here; an empty array passes on to the save.
		if (dataModel.getLUNsToAdd() == null) 
		{
			JNfxMessageBox.showErrorMessage(resources.getString("MAPPED_RAID_NO_LUNS_SELECTED_MESSAGE"),
                                resources.getString("MAPPED_RAID_NO_LUNS_SELECTED_TITLE"));
			return;
		}

		/*
		 * Prompt to verify data loss if 'overwrite' parameter selected
		 */
		if(dataModel.getOverwrite())
		{       
    		int confirm = JNfxMessageBox.showConfirmationMessage(resources.getString("MAPPED_RAID_DATA_OVERWRITE_WARNING"),
    				resources.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE"));	
    		
    		// When the confirmation call returns 64, the finish is abandoned before any save.
    		if (confirm == 64)
    		{
    			return;
    		}
		}
		
		// Save data here, since this is the finish
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// saveData runs on the calling thread while the wait cursor is shown, and the default
		// cursor is restored after it returns.
		int retval = dataModel.saveData();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		JNfxWizardResultsDocument results = dataModel.getResultsDocument();
		// On success the results get the ALU name plus, when the ALU can be found again, its
		// capacities as read back from the feature.
		if (retval == 0) 
		{
			StringBuffer sbResults = new StringBuffer();
			sbResults.append(dataModel.getResources().getString("MAPPED_RAID_SUCESS_RESULT"));			
			sbResults.append(resources.getString("MAPPED_RAID_ALU_SUMMARY_UNDERSCORE"));
			
			MessageFormat formatter = new MessageFormat(resources.getString("MAPPED_RAID_ALU_NAME_FMT"));
			
			sbResults.append(formatter.format(new String[]{dataModel.getALUName()}));
			
			// These capacities are read back from the feature after the save, not from the wizard
			// data, so they can differ from what the summary showed. They are left out when no
			// matching ALU is found.
			if (null != _getTheALUWrapper())
			{
				formatter.applyPattern(resources.getString("MAPPED_RAID_USER_CAPACITY_FMT"));
				
				// Each capacity getter calls _getTheALUWrapper again, so the feature's ALU list is
				// fetched three times in this branch.
				long userCapacity = _getUserCapacity();
				sbResults.append(formatter.format(new String[]{MappedRAIDUtility.formatCapacity(userCapacity, dataModel.getCapacityUnit(), true)}));
				
				formatter.applyPattern(resources.getString("MAPPED_RAID_MAX_CAPACITY_FMT"));
				
				long maxCapacity = _getMaxCapacity();
				sbResults.append(formatter.format(new String[]{MappedRAIDUtility.formatCapacity(maxCapacity, dataModel.getCapacityUnit(), true)}));
			}
		
			results.appendMessage(sbResults.toString(), 0, -1);
		}
		// With retval 1 an error notice is inserted into the results document instead of the
		// success text.
		if (retval == 1) 
		{
			// Completed with errors
			results.insertMessageAt(dataModel.getResources().getString("RESULTS_OPERATION_COMPLETED_WITH_ERRORS"), 
					0,
					0, 
					2);
		}
	}

	/**
	 * Matches an ALU from a freshly fetched feature list to the model's base LU by WWN. It returns
	 * null when the list is empty, when no WWN matches, or when any exception occurs, including a
	 * null list; exceptions are logged.
	 */
	private MappedRAIDALUWrapper _getTheALUWrapper()
	{
		// Fetch the ALU again from the feature so the summary reflects its current values.

		try
		{
			ExpandStorageWizardData dataModel = (ExpandStorageWizardData)getDataModel();
			MappedRAIDALUWrapper[] newALUs = dataModel.getMappedRAIDFeature().getALUs();
			
			int arraySize = newALUs.length;
			
			if(0 == arraySize)
				return null;
			
			MappedRAIDALUWrapper alu = null;

			for(int i=0; i< arraySize; i++)
			{
				MappedRAIDLUBaseWrapper base = dataModel.getBaseLU();
				String baseWWN = null;
				if(null != base)
					baseWWN = base.getWWN();
				// With no base LU the WWN stays null, the check fails for every entry, and null
				// is returned.
				if(null != baseWWN && baseWWN.equals(newALUs[i].getWWN()))
				{
					alu = newALUs[i];
					break;
				}			
			}
			return alu;
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception in Expansion Wizard - SummaryStep: " + e, "_getTheALUWrapper");
			return null;
		}
	}

	/**
	 * Returns 0 when no matching ALU is found; onFinishTask avoids that case by checking
	 * _getTheALUWrapper first.
	 */
	private long _getUserCapacity()
	{
		MappedRAIDALUWrapper alu = _getTheALUWrapper();
		
		if(null == alu)
			return 0;
		
		long userCapacity = alu.getCapacity();
		
		return userCapacity;		
	}
	
	/**
	 * Returns the ALU's available user capacity, or 0 when no matching ALU is found.
	 */
	private long _getMaxCapacity()
	{
		MappedRAIDALUWrapper alu = _getTheALUWrapper();
		
		if(null == alu)
			return 0;
		
		long maxUserCapacity = alu.getAvailableUser();
		
		return maxUserCapacity;		
	}
	
	/**
	 * Recomputes the summary from the model at click time instead of copying the text area, so the
	 * file matches what updateDisplay would show now.
	 */
	private void _onSaveAsButton()
	{
		String summaryText = _getSummaryText();
		_helper.onSaveAs(summaryText, this);
	}

	public String getNext(boolean finish)
	{
		 return super.getNext(finish);
	}

	/**
	 * An inner class, so the listener can reach the enclosing step's private _onSaveAsButton.
	 */
	private class FileSelectionButtonListener implements ActionListener 
	{
		public void actionPerformed(ActionEvent e) 
		{
			_onSaveAsButton();
		}
	}
}
