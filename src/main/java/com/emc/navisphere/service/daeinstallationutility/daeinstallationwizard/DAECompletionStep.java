/*
 * Builds and drives the last wizard page, which reports the bus and enclosure number of the
 * enclosure that the array helper discovered. jbInit lays out a top message, a two-row panel of
 * bus and enclosure values, and a bottom message, all read-only. updateDisplay runs when the page
 * is shown: it pulls the helper from the shared wizard data and adds one summary entry for the
 * discovery. It then picks the match or no-match message by comparing the discovered enclosure
 * with the one the user selected. updateDataModel then runs an array operation chosen by the Base
 * software generation, using the _data cached earlier, so updateDisplay must run first.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.daeinstallationutility.DAEInstArrayHelper;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.svccommon.utils.SVCDAEInfo;
import com.emc.navisphere.service.svccommon.utils.SVCLogger;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * This is the last step in the DAE Installation wizard. It shows the bus and
 * enclosure of the newly discovered enclosure
 * 
 */
public class DAECompletionStep
		extends JNfxWizardStep
{

	/**
	 * Wizard data cached by _getWizardData. The button helpers and updateDataModel read this field
	 * directly, so it must already be set when they run.
	 */
	private DAEInstallationWizardData _data = null;

	private JPanel _jPanel1;
	
	private JLabel _labelBus;

	private JLabel _labelEnc;

	private JTextPane _textTop;
	
	private JTextPane _textBottom;
	
	private JTextPane _textBus;

	private JTextPane _textEnc;

	private JNfxResourceManager _rscMgr;

	private DAEInstArrayHelper _helper;

	/**
	 * Set once the discovery has been written to the summary, so showing this page again does not
	 * append a second entry.
	 */
	private boolean _summaryUpdated = false;

	protected void jbInit() throws Exception
	{
		// get the resource manager object
		_rscMgr = DAEInstallationUtility.getResources();

		_textTop = new JTextPane();
		_textTop.setText(_rscMgr.getString("WIZARD_COMPLETION_TOP"));
		_jPanel1 = new JPanel();
		_labelBus = new JLabel(_rscMgr.getString("WIZARD_BUS"));
		_textBus = new JTextPane();
		_labelEnc = new JLabel(_rscMgr.getString("WIZARD_ENCLOSURE"));
		_textEnc = new JTextPane();
		_textBottom = new JTextPane();
		_textBottom.setText(_rscMgr.getString("WIZARD_COMPLETION_MATCH"));
		// Placeholder values until updateDisplay writes the discovered bus and enclosure or clears
		// them.
		_textBus.setText("0");
		_textEnc.setText("0");
	
		this.setLayout(new GridBagLayout());
		
		// initialize the bus and enclosure values panel 
		_jPanel1.setLayout(new GridBagLayout());
		_jPanel1.setBorder(new EtchedBorder());
		_jPanel1.setMaximumSize(new Dimension(100, 50));
		_jPanel1.setMinimumSize(new Dimension(70, 24));
		_jPanel1.setPreferredSize(new Dimension(80, 25));
		
		_jPanel1.setBorder(null);
		_labelBus.setHorizontalAlignment(SwingConstants.RIGHT);
		_labelBus.setHorizontalTextPosition(SwingConstants.RIGHT);
		GridBagConstraints labelBusConstraints = new GridBagConstraints();				
		labelBusConstraints.gridx = 0;
		labelBusConstraints.gridy = 0;
		labelBusConstraints.fill = GridBagConstraints.HORIZONTAL;
		labelBusConstraints.anchor = GridBagConstraints.WEST;
		// The bus label and value sit in row 0 and the enclosure label and value in row 1. This
		// bottom inset of 8 plus the enclosure row's top inset of 8 leave a 16-pixel gap between
		// the rows.
		labelBusConstraints.insets = new Insets(4, 4, 8, 4);
		_jPanel1.add(_labelBus, labelBusConstraints);
		
		_textBus.setMaximumSize(new Dimension(57, 21));
		_textBus.setMinimumSize(new Dimension(57, 21));
		GridBagConstraints textBusConstraints = new GridBagConstraints();
		_textBus.setOpaque(false);
		_textBus.setEditable(false);
		_textBus.setBorder(null);
		textBusConstraints.gridx = 1;
		textBusConstraints.gridy = 0;
		textBusConstraints.ipadx = 10;
		textBusConstraints.anchor = GridBagConstraints.WEST;
		textBusConstraints.insets = new Insets(4, 4, 8, 4);		
		_jPanel1.add(_textBus, textBusConstraints);
		
		_labelEnc.setHorizontalAlignment(SwingConstants.RIGHT);
		_labelEnc.setHorizontalTextPosition(SwingConstants.RIGHT);
		GridBagConstraints labelEncConstraints = new GridBagConstraints();
		labelEncConstraints.gridx = 0;
		labelEncConstraints.gridy = 1;
		labelEncConstraints.fill = GridBagConstraints.HORIZONTAL;
		labelEncConstraints.anchor = GridBagConstraints.WEST;
		labelEncConstraints.insets = new Insets(8, 4, 4, 4);
		_jPanel1.add(_labelEnc, labelEncConstraints);
		
		_textEnc.setMaximumSize(new Dimension(57, 21));
		_textEnc.setMinimumSize(new Dimension(57, 21));		
		GridBagConstraints textEncConstraints = new GridBagConstraints();
		_textEnc.setOpaque(false);
		_textEnc.setEditable(false);
		_textEnc.setBorder(null);
		textEncConstraints.gridx = 1;
		textEncConstraints.gridy = 1;
		textEncConstraints.ipadx = 10;
		textEncConstraints.anchor = GridBagConstraints.WEST;
		textEncConstraints.insets = new Insets(8, 4, 4, 4);
		_jPanel1.add(_textEnc, textEncConstraints);
				
		// add the panel with the bus and enclosure fields
		GridBagConstraints panelConstraints = new GridBagConstraints();
		// The value panel occupies row 1, between the top text and the bottom text in row 2, and
		// its weights let it take the extra space.
		panelConstraints.insets = new Insets(30, 10, 30, 10);		
		panelConstraints.gridx = 0; 
		panelConstraints.gridy = 1;  
		panelConstraints.fill = GridBagConstraints.BOTH; 			
		panelConstraints.weightx = 0.3;
		panelConstraints.weighty = 0.3;		
		add(_jPanel1, panelConstraints);
		
		// initialize the top text pane
		_textTop.setEditable(false);
		_textTop.setOpaque(false);
		_textTop.setBorder(null);
		GridBagConstraints textTopConstraints = new GridBagConstraints();
		textTopConstraints.fill = GridBagConstraints.BOTH;
		textTopConstraints.anchor = GridBagConstraints.WEST;
		add(_textTop, textTopConstraints);
		
		// initialize the bottom text pane 
		_textBottom.setEditable(false);
		_textBottom.setOpaque(false);
		_textBottom.setBorder(null);
		GridBagConstraints textBottomConstraints = new GridBagConstraints();
		textBottomConstraints.gridx = 0;
		textBottomConstraints.gridy = 2;
		textBottomConstraints.fill = GridBagConstraints.BOTH;
		textBottomConstraints.anchor = GridBagConstraints.WEST;
		add(_textBottom, textBottomConstraints);
	}

	// ============================== UPDATE DISPLAY =========================
	
	/**
     * Update the dialog info
     * 
     */
	public void updateDisplay()
	{	
		// Refreshes the cache each time the page is shown; _getWizardData only reads the data
		// model while _data is still null.
		_data = _getWizardData();
		
		// Only Next is left enabled on this page; Cancel, Finish and Back are all turned off.
		_enableNextButton(true);
		_enableCancelButton(false);		
		_enableFinishButton(false);
		_enablePreviousButton(false);
		
		_helper = _getWizardData().getDAEArrayHelper();
		
		// get the new DAE information		
		SVCDAEInfo newDAE = _helper.getNewDAE();		 
		
		// add info to summary pane
		if (newDAE != null && !_summaryUpdated)
		{
			// The summary entry is the discovered-enclosure heading, an underline line, the
			// enclosure's formatted name and a blank line. It is added only when something was
			// discovered.
			String summary = new String(_rscMgr.getString("SUMMARY_DISCOVERED_NEW_ENCLOSURE"));			
			summary += _rscMgr.getString("SUMMARY_RETURN_UNDERLINE");			
			summary += newDAE.getFormattedName(_rscMgr);			
			summary += "\r\n\r\n";
	        
			_getWizardData().addSummaryInfo(summary);
			_summaryUpdated = true;			
		}
		
		// get the user selected DAE information
		SVCDAEInfo selectedDAEAddress = _helper.getSelectedDAEAddress();	
		
		// if there is no new DAE (newDAE will be null) then indicate an error
		if (newDAE == null)
		{
			// When nothing was discovered the bus and enclosure panes are cleared and the
			// bottom text shows the no-match message instead of the match message.
			_textBus.setText("");
			_textEnc.setText("");
			_textBottom.setText(_rscMgr.getString("WIZARD_COMPLETION_NO_MATCH"));
			JNfxLog.ERROR("Error discovering new DAE", "CompletionStep");
			return;
		}
		// An enclosure was discovered but SVCDAEInfo.equals says it differs from the user's
		// selected address. Its bus and enclosure are still shown, paired with the no-match
		// message.
		if (!newDAE.equals(selectedDAEAddress))
		{
			_textBus.setText(Integer.toString(newDAE.getBus()));
		    _textEnc.setText(Integer.toString(newDAE.getEnc()));
		    _textBottom.setText(_rscMgr.getString("WIZARD_COMPLETION_NO_MATCH"));
		    return;
		}
		
		// On a match the numbers are shown, and the bottom text keeps the match message set in
		// jbInit unless an earlier call replaced it with the no-match message.
		_textBus.setText(Integer.toString(newDAE.getBus()));
        _textEnc.setText(Integer.toString(newDAE.getEnc()));    			
	}
	
	// ============================ UPDATE DATA MODEL ==========================
   /**
    * Update the data model
    */
	public void updateDataModel(boolean bForward)	 
	{
		// Only moving forward acts; going back does nothing.
		if(bForward)
		{
		     /*
		      * Base software generations 220-229 get an unmanage/manage cycle,
		      * all others wait for resume.
		      */
                   
            try {
            	
            	long baseSoftwareGen = _data.getDAEArrayHelper().getSoftwareGeneration("Base");
            	
            	// Both bounds are exclusive, so 220 and 229 pass the test while 219 and 230 fall
            	// through to waitForResume.
            	if(baseSoftwareGen > 219 && baseSoftwareGen < 230){
        	            		
            		// The wait cursor is shown around the helper call and restored after it.
            		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));         
            		  _getWizardData().getDAEArrayHelper().unmanageManage();
            		 setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            		 
            	}else{
            		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));         
            		  _getWizardData().getDAEArrayHelper().waitForResume();
           		  setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            	}
        		  
        	  	
            } catch (Exception ex){
            	// A failure in either helper call ends up here, so the cursor is reset before
            	// logging. The exception is not rethrown.
            	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                 SVCLogger.addLogEntry(0, 3, "DAE", "Error occured ");         
            }
        	 	 
		}
	}
	
	private void _enableNextButton(boolean enable) 
	{
		_data.getWizardNavigator().setNextEnabled(enable);
	}
	
	private void _enableCancelButton(boolean enable) 
	{
		_data.getWizardNavigator().setCancelEnabled(enable);
	}
	
	private void _enableFinishButton(boolean enable) 
	{
		_data.getWizardNavigator().setFinishEnabled(enable);
	}
	
	private void _enablePreviousButton(boolean enable) 
	{
		_data.getWizardNavigator().setBackEnabled(enable);
	}	
	
	private DAEInstallationWizardData _getWizardData() 
	{
		// Reads and casts the data model only on first use; later calls return the cached
		// instance.
		if(_data == null) 
		{
			_data = (DAEInstallationWizardData) getDataModel();
		}
		return _data;
	}		
}
