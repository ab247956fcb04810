/*
 * Shows the last page of the virtual server import wizard and carries out its changes. On each
 * forward visit, updateDisplay reads five change lists and the storage system from the wizard data
 * model, and _getSummaryText turns them into a read-only summary that the Save As button can write
 * to a file. On finish, onFinishTask first lists every pending item in the results document. It
 * then removes, adds or edits a poll target for each item through VSIHelperClass, in the same
 * order, and rewrites each item's line with its outcome. Both methods rely on the fields that
 * updateDisplay fills, so finishing needs a prior forward visit.
 */
package com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.manager.vsi.CredentialsData;
import com.emc.navisphere.gui.plugins.manager.vsi.VSIHelperClass;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * <p>The final step in the Import Virtual Center wizard. Most of the interesting 
 * work happens in the onFinishTask() method in this class. That is where we
 * implement the work to be done by the Wizard.</p>
 *
 */

public class ImportVSISummaryPage extends JNfxWizardStep
{
	
	/**
	 * Created in jbInit; every label, format and message string used in the summary and the finish
	 * work is looked up through it.
	 */
	JNfxResourceManager _rscMgr = null;
	boolean _isInvalidInput	= false;
	
	JScrollPane _summaryScrollPane = new JScrollPane();
	
	BorderLayout borderLayout1 = new BorderLayout();
	
	JTextArea _instructionText = new JTextArea();
	JTextArea _summaryText	 = new JTextArea();
	Border border1;
	
	JPanel _summaryPanel   = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	
	JButton saveAsButton = new JButton();
	JPanel southPanel = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();

	WizardFileChooserHelper _helper = new WizardFileChooserHelper();
	
	/**
	 * Read once when the object is built and read again in updateDisplay; onFinishTask takes the
	 * results document from it.
	 */
	ImportVSIWizardData _data = (ImportVSIWizardData)getDataModel();
	/**
	 * Filled by updateDisplay and never null after a forward visit; each element is cast to
	 * CredentialsData wherever it is read.
	 */
	ArrayList _esxCredentials, _esxRemovals, _vcsCredentials, _vcsRemovals, _vcsEdits;
	/**
	 * The storage system whose name heads the summary and that every poll target call in
	 * onFinishTask is sent to.
	 */
	JEV_SPSubsystem _wSubsystem;
	
	/**
	 * Static, yet the constructor assigns it again for each new page.
	 */
	private static IFxCoreLogger _logger = null;
	
	private VSIHelperClass _vsiHelper = new VSIHelperClass();
	
	public ImportVSISummaryPage()
	{
		_logger = FxCoreLogManager.getInstance().getCoreLogger(getClass().getName());
	}
	
	/**
	 * Saves exactly the text on screen, which is the summary built by the last forward
	 * updateDisplay.
	 */
	private void _onSaveAsButton()
	{
		String summary = this._summaryText.getText();
		_helper.onSaveAs(summary, this);
	}
	
	protected void jbInit() 
	{
		_rscMgr = new JNfxResourceManager("ImportVirtualServerInfoWizard");
		JNfxResourceManager fileDialogRscMgr = new JNfxResourceManager("WizardFileChooser");
		
		// Adds 5 pixels of space above and below the instruction text and none at the sides.
		border1 = BorderFactory.createEmptyBorder(5,0,5,0);
		
		this.setLayout(borderLayout1);
		
		_instructionText.setBorder(border1);		
		_instructionText.setFont(this.getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
		_instructionText.setText(this.getDescription());
		
		_summaryText.setFont(this.getFont());
        _summaryText.setOpaque(false);
        _summaryText.setEditable(false);
        _summaryText.setLineWrap(true);
        _summaryText.setWrapStyleWord(true);
		_summaryPanel.setLayout(borderLayout2);
		_summaryPanel.setBackground(Color.lightGray);
		_summaryPanel.add(_summaryText,BorderLayout.CENTER);
		
		_summaryScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		_summaryScrollPane.getViewport().add(_summaryPanel);  
		_summaryScrollPane.setBackground(Color.lightGray);
		
		this.add(_instructionText,BorderLayout.NORTH);
		this.add(_summaryScrollPane,BorderLayout.CENTER);
		
		/* Button to save summary text in a file */
		southPanel.setLayout(borderLayout4);
		// The button label comes from the file chooser bundle, not from this wizard's bundle.
		saveAsButton.setText(fileDialogRscMgr.getString("WIZARD_FILE_DIALOG_SAVE_AS_TITLE"));
		saveAsButton.setMnemonic('S');
		// In the south panel's BorderLayout, EAST keeps the button at the right edge at its
		// preferred width.
		southPanel.add(saveAsButton,BorderLayout.EAST);
		FileSelectionButtonListener fileSelectionListener = new FileSelectionButtonListener();
		saveAsButton.addActionListener(fileSelectionListener);    
		this.add(southPanel,BorderLayout.SOUTH);
	}

	/**
	 * Update the display.
	 * It will update the summary as to what will happen when the finish button
	 * is clicked.
	 */
	public void updateDisplay()
	{
		// When moving back, the lists and the summary text from the last forward visit are left as
		// they are.
		if(!isDirectionForward())
		{
			//Reverse Direction
			return;
		}
		
		_data = (ImportVSIWizardData)getDataModel();
		// Each list may be missing from the data model; an absent key is treated as no changes of
		// that kind.
		_esxCredentials = (ArrayList)_data.getWizardData("ESX_Credentials");
		_esxRemovals	= (ArrayList)_data.getWizardData("ESX_Removals");
		_vcsCredentials = (ArrayList)_data.getWizardData("VCS_Credentials");
		_vcsRemovals	= (ArrayList)_data.getWizardData("VCS_Removals");
		_vcsEdits		= (ArrayList)_data.getWizardData("VCS_Edits");
		_wSubsystem		= (JEV_SPSubsystem)_data.getWizardData("storage system");
		
		// With empty lists in place of nulls, the summary and the finish loops can call size()
		// with no further checks.
		if (_esxCredentials == null)
			_esxCredentials = new ArrayList();
		
		if (_esxRemovals == null)
			_esxRemovals = new ArrayList();

		if (_vcsCredentials == null)
			_vcsCredentials = new ArrayList();
	
		if (_vcsRemovals == null)
			_vcsRemovals = new ArrayList();
		
		if (_vcsEdits == null)
			_vcsEdits = new ArrayList();
		
		StringBuffer summaryText = _getSummaryText();
		_setSummaryText(summaryText);		
	}
	
	private void _setSummaryText(StringBuffer summaryText)
	{
		_summaryText.setText(summaryText.toString());
		// Moves the caret to the start so the view opens at the top of the summary rather than at
		// its end.
		_summaryText.setCaretPosition(0);
	}
	
	private StringBuffer _getSummaryText()
	{
		//start with empty string buffer
		StringBuffer sbSummary = new StringBuffer();
		
		//make up a string like "what will happen"
		MessageFormat format = new MessageFormat(_rscMgr.getString("SUMMARY_ITEM_FORMAT"));
		// Serves two uses: the storage system heading, and wrapping an already formatted name with
		// the unreachable label.
		MessageFormat labelValuePairFormat = new MessageFormat(_rscMgr.getString("SUMMARY_STORAGE_SYSTEM_FMT"));
		
		boolean changesMade = false;
		// Kept in its own try block: if the subsystem is null or Name() throws, the error is
		// logged, the heading is left out, and the sections below are still built.
		try {
			sbSummary.append(labelValuePairFormat.format(new Object[] {_rscMgr.getString("STORAGE_SYSTEM"),_wSubsystem.Name()}));
			sbSummary.append(WizardUtilities.NEW_LINE);
			sbSummary.append(WizardUtilities.NEW_LINE);
		} catch (Exception x) {
			_logger.exception(x);
		}

		// Each section has its own try block. An exception partway through keeps the text already
		// appended but skips setting changesMade for that section, and later sections still run.
		try {
		// Vcenters that will be removed
		if (_vcsRemovals != null && _vcsRemovals.size() > 0)
		{
			sbSummary.append(_rscMgr.getString("SUMMARY_REMOVED_VIRTUAL_CENTERS"));
			sbSummary.append(_rscMgr.getString("SUMMARY_RVC_UNDERSCORE"));
			sbSummary.append(WizardUtilities.NEW_LINE);
			
			for (int x=0; x < _vcsRemovals.size(); x++)
			{
				CredentialsData ciredentials = (CredentialsData)_vcsRemovals.get(x);
				// A vCenter item shows its own host name, while ESX items below read name and IP
				// through getESXServer().
				sbSummary.append(format.format(new Object[] {_rscMgr.getString("SUMMARY_NAME"),ciredentials.getHostName()}));
				sbSummary.append(WizardUtilities.NEW_LINE);
				sbSummary.append(WizardUtilities.NEW_LINE);
			}
			
			sbSummary.append(WizardUtilities.NEW_LINE);
			changesMade = true;
		}
		} catch (Exception x) {
			 _logger.exception(x);
		}

		try {
		//ESX Servers that will be removed
		if (_esxRemovals != null && _esxRemovals.size() > 0)
		{
			sbSummary.append(_rscMgr.getString("SUMMARY_REMOVED_ESX_SERVERS"));
			sbSummary.append(_rscMgr.getString("SUMMARY_RESX_UNDERSCORE"));
			
			for (int x=0; x < _esxRemovals.size(); x++)
			{
				CredentialsData ciredentials = (CredentialsData)_esxRemovals.get(x);
				sbSummary.append(format.format(new Object[] {_rscMgr.getString("SUMMARY_NAME"),ciredentials.getESXServer().HostName()}));
				sbSummary.append(WizardUtilities.NEW_LINE);
				sbSummary.append(format.format(new Object[] {_rscMgr.getString("SUMMARY_IP"),ciredentials.getESXServer().IPAddress()}));
				sbSummary.append(WizardUtilities.NEW_LINE);
				sbSummary.append(WizardUtilities.NEW_LINE);
			}
			
			sbSummary.append(WizardUtilities.NEW_LINE);
			changesMade = true;
		}
		} catch (Exception x) {
			 _logger.exception(x);
		}
		
		try {
		//Vcenters that will be added : Managed servers
		if (_vcsCredentials != null && _vcsCredentials.size() > 0)
		{
			sbSummary.append(_rscMgr.getString("SUMMARY_VCS_SERVERS"));
			sbSummary.append(_rscMgr.getString("SUMMARY_ESX_MANAGED_SUMMARY_UNDERSCORE"));
			
			for (int x=0; x < _vcsCredentials.size(); x++)
			{
				CredentialsData ciredentials = (CredentialsData)_vcsCredentials.get(x);
				String hostName = format.format(new Object[] {_rscMgr.getString("SUMMARY_NAME"),ciredentials.getHostName()});
				// An unreachable host is still listed, but its formatted name line becomes the
				// value in a label/value pair headed by the unreachable label.
				if(!ciredentials.isReachable()) {
					hostName = labelValuePairFormat.format(new Object[] {_rscMgr.getString("SUMMARY_UNREACHABLE"),hostName});
				}
				sbSummary.append(hostName);
				sbSummary.append(WizardUtilities.NEW_LINE);
				sbSummary.append(WizardUtilities.NEW_LINE);
				
				// A vCenter's managed ESX servers appear under it with SUMMARY_INDENT before each
				// name and IP line; a null or empty array shows no managed-server heading.
				JEV_Server[] managedServers = ciredentials.getManagedServers();
				if (managedServers != null && managedServers.length > 0)
				{
					sbSummary.append(_rscMgr.getString("SUMMARY_MANAGED_ESX_SERVERS"));
					sbSummary.append(WizardUtilities.NEW_LINE);
					
					for(int esxIndex=0; esxIndex < managedServers.length; esxIndex++)
					{
						sbSummary.append(_rscMgr.getString("SUMMARY_INDENT"));
						sbSummary.append(format.format(new Object[] {_rscMgr.getString("SUMMARY_NAME"),managedServers[esxIndex].HostName()}));
						sbSummary.append(WizardUtilities.NEW_LINE);
						sbSummary.append(_rscMgr.getString("SUMMARY_INDENT"));
						sbSummary.append(format.format(new Object[] {_rscMgr.getString("SUMMARY_IP"),managedServers[esxIndex].IPAddress()}));
						sbSummary.append(WizardUtilities.NEW_LINE);
						sbSummary.append(WizardUtilities.NEW_LINE);						
					}
				}
			}
			
			sbSummary.append(WizardUtilities.NEW_LINE);
			changesMade = true;
		}
		} catch (Exception x) {
			 _logger.exception(x);
		}

		try {
		//ESX Servers that will be added : Non-Managed Servers
		if (_esxCredentials != null && _esxCredentials.size() > 0)
		{
			sbSummary.append(_rscMgr.getString("SUMMARY_NON_VCS_SERVERS"));
			sbSummary.append(_rscMgr.getString("SUMMARY_ESX_UNMANAGED_SUMMARY_UNDERSCORE"));
			
			for (int esxIndex = 0; esxIndex < _esxCredentials.size(); esxIndex++)
			{
				CredentialsData ciredentials = (CredentialsData)_esxCredentials.get(esxIndex);
				String esxName = format.format(new Object[] {_rscMgr.getString("SUMMARY_NAME"),ciredentials.getESXServer().HostName()});
				if(!ciredentials.isReachable()) {
					esxName = labelValuePairFormat.format(new Object[] {_rscMgr.getString("SUMMARY_UNREACHABLE"),esxName});
				}
				sbSummary.append(esxName);
				sbSummary.append(WizardUtilities.NEW_LINE);
				sbSummary.append(format.format(new Object[] {_rscMgr.getString("SUMMARY_IP"),ciredentials.getESXServer().IPAddress()}));
				sbSummary.append(WizardUtilities.NEW_LINE);
				sbSummary.append(WizardUtilities.NEW_LINE);
			}
			
			sbSummary.append(WizardUtilities.NEW_LINE);
			changesMade = true;
		}
		} catch (Exception x) {
			_logger.exception(x);
		}

		//Vcenters that will be edited
		try {
		// The summary order is vCenter removals, ESX removals, vCenter additions, ESX additions,
		// then vCenter edits, which differs from the order onFinishTask uses.
		if (_vcsEdits != null && _vcsEdits.size() > 0)
		{
			sbSummary.append(_rscMgr.getString("SUMMARY_VCS_EDITS"));
			sbSummary.append(_rscMgr.getString("SUMMARY_VCS_EDITS_UNDERSCORE"));
			
			for (int x=0; x < _vcsEdits.size(); x++)
			{
				CredentialsData ciredentials = (CredentialsData)_vcsEdits.get(x);
				String hostName = format.format(new Object[] {_rscMgr.getString("SUMMARY_NAME"),ciredentials.getHostName()});
				if(!ciredentials.isReachable()) {
					hostName = labelValuePairFormat.format(new Object[] {_rscMgr.getString("SUMMARY_UNREACHABLE"),hostName});
				}
				sbSummary.append(hostName);
				sbSummary.append(WizardUtilities.NEW_LINE);
				
				sbSummary.append(WizardUtilities.NEW_LINE);
				
				// A null or empty user name shows the item's description instead of its managed
				// servers.
				if (ciredentials.getUserName() == null || "".equals(ciredentials.getUserName()))
				{
					//No user name: print the description instead of the managed servers
					sbSummary.append(labelValuePairFormat.format(new Object[] {_rscMgr.getString("SUMMARY_DESCRIPTION"),ciredentials.getDescription()}));
					sbSummary.append(WizardUtilities.NEW_LINE);
					sbSummary.append(WizardUtilities.NEW_LINE);
				}
				else
				{
					JEV_Server[] managedServers = ciredentials.getManagedServers();
					if (managedServers != null && managedServers.length > 0)
					{
						sbSummary.append(_rscMgr.getString("SUMMARY_MANAGED_ESX_SERVERS"));
						sbSummary.append(WizardUtilities.NEW_LINE);
						
						for(int esxIndex=0; esxIndex < managedServers.length; esxIndex++)
						{
							sbSummary.append(_rscMgr.getString("SUMMARY_INDENT"));
							sbSummary.append(format.format(new Object[] {_rscMgr.getString("SUMMARY_NAME"),managedServers[esxIndex].HostName()}));
							sbSummary.append(WizardUtilities.NEW_LINE);
							sbSummary.append(_rscMgr.getString("SUMMARY_INDENT"));
							sbSummary.append(format.format(new Object[] {_rscMgr.getString("SUMMARY_IP"),managedServers[esxIndex].IPAddress()}));
							sbSummary.append(WizardUtilities.NEW_LINE);
							sbSummary.append(WizardUtilities.NEW_LINE);
						}
					}
				}
			}
			
			sbSummary.append(WizardUtilities.NEW_LINE);
			changesMade = true;
		}
		} catch (Exception x) {
			 _logger.exception(x);
		}

		// Set only by a section that finished without an exception; if none did, the text says
		// there are no changes and Finish is disabled, and this page does not enable it again.
		if(!changesMade)
		{
			sbSummary.append(_rscMgr.getString("NO_CHANGES"));
			//There is nothing to finish...
			//Make sure the finish button is disabled.
			_data.getWizardNavigator().setFinishEnabled(false);
		}
		
		return sbSummary;
		
	}
	
	/**
	 * Left empty because this page has no input to write back to the data model.
	 */
	public void updateDataModel(boolean forward)
	{
	}
	
	public String getNext(boolean forward)
	{
		return super.getNext(forward);
	}
	
	/**
	 * Lists every pending change in the results document, then removes, adds and
	 * edits the poll targets and updates each result line with its outcome.
	 */
	public void onFinishTask()
	{
		JNfxWizardResultsDocument resultsDocument = _data.getResultsDocument();
		
		MessageFormat format = new MessageFormat(_rscMgr.getString("SUMMARY_ITEM_FORMAT"));
	
		/*
		 * Now write the results to the results document
		 */
		try {
		// Items are appended in the order vCenter removals, additions and edits, then ESX removals
		// and additions, matching the processing loops below. Each item takes two entries, its
		// text and a new line.
		for (int x=0; x < _vcsRemovals.size(); x++)
		{
			resultsDocument.appendMessage(_vcsRemovals.get(x).toString(),0,3);
			resultsDocument.appendMessage(WizardUtilities.NEW_LINE, 0, -1);
		}
		
		for (int x=0; x < _vcsCredentials.size(); x++)
		{
			resultsDocument.appendMessage(_vcsCredentials.get(x).toString(),0,3);
			resultsDocument.appendMessage(WizardUtilities.NEW_LINE, 0, -1);
		}
		
		for (int x=0; x < _vcsEdits.size(); x++)
		{
			resultsDocument.appendMessage(_vcsEdits.get(x).toString(),0,3);
			resultsDocument.appendMessage(WizardUtilities.NEW_LINE, 0, -1);
		}
		
		for (int esxREMIndex = 0; esxREMIndex < _esxRemovals.size(); esxREMIndex++)
		{
			resultsDocument.appendMessage(_esxRemovals.get(esxREMIndex).toString(),0,3);
			resultsDocument.appendMessage(WizardUtilities.NEW_LINE, 0, -1);
		}
		
		for (int x = 0; x < _esxCredentials.size(); x++)
		{
			resultsDocument.appendMessage(_esxCredentials.get(x).toString(),0,3);
			resultsDocument.appendMessage(WizardUtilities.NEW_LINE, 0, -1);
		}
		
		
		// Each item takes two lines in the results document (item and new line)
		int summaryIndex = 0;
		String preliminaryMessage = _rscMgr.getString("SUCCESS_MSG_VCS_REMOVED");
		JNavi_Error err = null;
		//Do the real work of the wizard.
		//For each removed vcenter send a remove poll target
		for (int x=0; x < _vcsRemovals.size(); x++)
		{
			preliminaryMessage = _rscMgr.getString("SUCCESS_MSG_VCS_REMOVED");
			CredentialsData cred = (CredentialsData)_vcsRemovals.get(x);
			// The same remove call serves vCenter removals here and ESX removals further down.
			err = _vsiHelper.performRemovePollTarget(cred, _wSubsystem);
			int typeOfError = 0;
			// The result type is 0 on success and 2 on failure; a failure message is the error
			// string with err.why() appended.
			if(!err.success()) {
				typeOfError = 2;
				preliminaryMessage = _rscMgr.getString("ERROR_MSG_VCS_REMOVED");
				preliminaryMessage += err.why();

			}
			
			// SUMMARY_ITEM_FORMAT receives the item's toString() and the outcome message, and the
			// result replaces the plain item line written above.
			String successMsg = format.format(new Object[] { _vcsRemovals.get(x).toString(), preliminaryMessage});
			resultsDocument.updateResultWithMessage(successMsg,summaryIndex, 0, typeOfError);
			
			// Moves to the next item's line, since item k sits at entry 2k. For example, with one
			// removal and two additions, the lines rewritten are 0, 2 and 4.
			summaryIndex = summaryIndex + 2;
		}
		
		// startIndex is only used for the zero test at the end.
		int startIndex = _vcsRemovals.size();
		//For each added virtual center add a poll target
		for(int z = 0; z < _vcsCredentials.size(); z++){
			CredentialsData ciredentials = (CredentialsData)_vcsCredentials.get(z);
			JNavi_Error errorOnAdding = _vsiHelper.performAddPollTarget(ciredentials, _wSubsystem);
			// Set after the add call, then replaced by the error text if the call failed.
			preliminaryMessage = _rscMgr.getString("SUCCESS_MSG_VCS_IMPORTED");
			
			int typeOfError = 0;
			if(!errorOnAdding.success()) {
				typeOfError = 2;
				
				preliminaryMessage = _rscMgr.getString("ERROR_MSG_VCS_IMPORTED");
				preliminaryMessage += errorOnAdding.why();				
			}
			
			String message = format.format(new Object[] { _vcsCredentials.get(z).toString(), preliminaryMessage});
			resultsDocument.updateResultWithMessage(message,summaryIndex, 0, typeOfError);
			
			//Increment the index
			summaryIndex = summaryIndex + 2;
			startIndex++;
		}
		
		//For each edited vcenter send an edit poll target
		for (int z=0; z < _vcsEdits.size(); z++)
		{
			// Edits fetch their success text only in the else branch, unlike the removal and
			// addition loops above.
			preliminaryMessage = "";
			CredentialsData cred = (CredentialsData)_vcsEdits.get(z);
			err = _vsiHelper.performEditPollTarget(cred, _wSubsystem);
			int typeOfError = 0;
			if(!err.success()) {
				typeOfError = 2;
				preliminaryMessage = _rscMgr.getString("ERROR_MSG_VCS_EDIT");
				preliminaryMessage += err.why();

			} else {
				preliminaryMessage = _rscMgr.getString("SUCCESS_MSG_VCS_EDIT");
			}
			String successMsg = format.format(new Object[] { _vcsEdits.get(z).toString(), preliminaryMessage});
			resultsDocument.updateResultWithMessage(successMsg,summaryIndex, 0, typeOfError);
			summaryIndex = summaryIndex + 2;
			startIndex++;
		}

		// Every term added to startIndex is a list size or an increment, so it stays zero only
		// when all five lists are empty. For example, one vCenter removal and one edit give 1 + 1
		// + 1 = 3.
		startIndex = startIndex + _vcsEdits.size() ;
		//For each ESX server that is removed , remove the poll target
		for(int esxREMIndex = 0; esxREMIndex < _esxRemovals.size(); esxREMIndex++){
			CredentialsData remEsxCreds = (CredentialsData)_esxRemovals.get(esxREMIndex);
			// ESX removals use the same remove call as vCenter removals, with the results line
			// taken from summaryIndex, which continues past the vCenter items.
			JNavi_Error remEsxCredsErr =  _vsiHelper.performRemovePollTarget(remEsxCreds, _wSubsystem);
			int typeOfError = 0;
			String message = "";
			if(!remEsxCredsErr.success()) {
				typeOfError = 2;
				message = _rscMgr.getString("ERROR_MSG_ESX_REMOVED");
				message += remEsxCredsErr.why();
				
			} else {
				message = _rscMgr.getString("SUCCESS_MSG_ESX_REMOVED");
			}
			String messageToWrite = format.format(new Object[] {  _esxRemovals.get(esxREMIndex).toString(), message});
			
			resultsDocument.updateResultWithMessage(messageToWrite,summaryIndex,0,typeOfError);
			summaryIndex = summaryIndex + 2;
			startIndex++;
		}
		
		// Adds the ESX removal count a second time; as above, this can only make startIndex larger
		// and cannot change the zero test.
		startIndex = startIndex + _esxRemovals.size();
		//For Esx Servers that are added , send a add poll target.		
		for(int z = 0; z < _esxCredentials.size(); z++){
			CredentialsData ciredentials = (CredentialsData)_esxCredentials.get(z);
			// ESX additions use the same add call as vCenter additions.
			JNavi_Error errorOnAdding = _vsiHelper.performAddPollTarget(ciredentials, _wSubsystem);
			
			int typeOfError = 0;
			String message = "";
			if(!errorOnAdding.success()) {
				typeOfError = 2;
				message = _rscMgr.getString("ERROR_MSG_ESX_IMPORTED");
				message += errorOnAdding.why();
				
			} else {
				message = _rscMgr.getString("SUCCESS_MSG_ESX_IMPORTED");
			}
			String messageToWrite = format.format(new Object[] { _esxCredentials.get(z).toString(), message });
			resultsDocument.updateResultWithMessage(messageToWrite,summaryIndex,0,typeOfError);
			summaryIndex = summaryIndex + 2;
			startIndex++;
		}
		
		// Reached only when all five lists were empty, so the results document gets a single
		// no-changes note.
		if( (startIndex == 0) )
		{
			resultsDocument.appendMessage(_rscMgr.getString("NO_CHANGES"), 0, -1);
		}
		
		} catch (Exception x) {
			// One try block covers all the finish work. An exception stops the remaining
			// operations and is only logged; calls already made are not undone, and their lines
			// keep any outcome already written.
			_logger.exception(x);
			
		}
	}
	
	private class FileSelectionButtonListener implements ActionListener 
	{
		public void actionPerformed(ActionEvent e)
		{
			// Forwards every click on the Save As button to _onSaveAsButton.
			_onSaveAsButton();
		}
	}
	
	private class LabelValuePair 
	{
		public StringBuffer sbLabel = new StringBuffer(10);
		public StringBuffer sbValue = new StringBuffer(10);
	}
}
