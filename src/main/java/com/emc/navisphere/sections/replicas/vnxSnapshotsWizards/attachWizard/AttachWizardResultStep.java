package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.attachWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.component.FxTextPane;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;

/**
 * Results page of the attach wizard. The text pane, host access text, panels and resource manager
 * are static and are only created in jbInit, so the static methods below need an instance to have
 * been initialised first.
 */
public class AttachWizardResultStep extends JNfxWizardStep {
	private FxLabel _continueText = new FxLabel();

	private FxButton _saveAsButton = new FxButton();

	private FxPanel _southPanel = new FxPanel();

	private static FxPanel _hostAccessPanel;

	private BorderLayout borderLayout1 = new BorderLayout();

	private WizardFileChooserHelper _helper = new WizardFileChooserHelper();

	private FxCheckBox _loopBackCheckBox = new FxCheckBox();

	private static FxTextPane _textPane;

	private static FxScrollPane _scrollPane = new FxScrollPane();

	private static FxTextArea _hostAccessText;

	private static JNfxResourceManager _rscMgr = null;

	private BorderLayout layout1 = new BorderLayout();

	private FxPanel _linkPanel = new FxPanel();

	private JNfxHelpLink _troubleShootingLink = new JNfxHelpLink();

	private static FxPanel _troubleShootingPanel = new FxPanel();

	private BorderLayout _borderLayout3 = new BorderLayout();

	private BorderLayout _linkborderLayout = new BorderLayout();

	private WizardNavigator _nav = null;

	/**
	 * The closing message that ends the results text. The Save As handler looks for it there to
	 * place the host access table just before it.
	 */
	private static String _finalMessage = "";

	/**
	 * Sets up graphical components.
	 */
	protected void jbInit() throws Exception // NO_UCD (use private)
	{
		this.setLayout(layout1);

		AttachWizardData dataModel = (AttachWizardData) getDataModel();
		_rscMgr = dataModel.getResources();

		_hostAccessText = new FxTextArea();
		_textPane = new FxTextPane();
		_hostAccessPanel = new FxPanel();
		// The pane shows the data model's results document directly, so text added to that
		// document shows up here.
		_textPane.setStyledDocument(dataModel.getResultsDocument());
		_textPane.setOpaque(false);
		_textPane.setEditable(false);
		_scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

		_continueText.setText(_rscMgr.getString("TO_FINISH_MESSAGE"));

		layout1.setVgap(20);

		_troubleShootingLink
				.setLinkText(_rscMgr
						.getString("WIZARD_TROUBLESHOOTING_LINK_ON_FAILURE"));
		_troubleShootingLink.setHelpTopic(_rscMgr
				.getString("SELECT_PRODUCTION_SERVER_HELP_ID"));
		_linkPanel.setLayout(_linkborderLayout);
		_linkPanel.add(_troubleShootingLink, BorderLayout.WEST);

		_troubleShootingPanel.setLayout(_borderLayout3);
		_troubleShootingPanel.add(_linkPanel, BorderLayout.WEST);

		_southPanel.setLayout(borderLayout1);
		_saveAsButton.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_SAVE_AS"));
		_southPanel.add(_saveAsButton, BorderLayout.EAST);
		_southPanel.add(_continueText, BorderLayout.NORTH);

		FileSelectionButtonListener fileSelectionButtonListener = new FileSelectionButtonListener();
		_saveAsButton.addActionListener(fileSelectionButtonListener);
		this.setBorder(BorderFactory.createEmptyBorder(0, 0, 15, 0));
		this.add(_scrollPane, BorderLayout.CENTER);
		this.add(_southPanel, BorderLayout.SOUTH);
	}

	/**
	 * Does whatever needs to be done when the Finish button is clicked. Always
	 * call super.onFinishTask().
	 */
	@Override
	public void onFinishTask() {
		super.onFinishTask();
		this.setCloseOnFinish(true);
	}

	/**
	 * Updates the backing data model when the user makes changes in this step
	 * of the wizard. Supports "Undo" by cancelling and restoring changes as
	 * necessary.
	 * 
	 * @param backingUp
	 *            If <code>true</code>, the region is disappearing and the
	 *            states of onscreen components are applied to a backup for
	 *            undoing.
	 */
	public void updateDataModel(boolean backingUp) {
	}

	/**
	 * 
	 * Refreshes the display with data from the backing data model before this
	 * step of the wizard becomes visible.
	 */
	public void updateDisplay() {
		// Start the view at the top of the results each time the step is shown.
		_textPane.setCaretPosition(0);

		getDataModel();
		// Finish stays disabled and the wait cursor stays on while the Finish action is still
		// running.
		if (this.getWizardPanel().isProcessingFinishButton()) {
			this.setWaitCursor(true);
			_textPane.setCursor(Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR));
			getDataModel().getWizardNavigator().setFinishEnabled(false);
			_continueText.setVisible(false);
		} else {
			getDataModel().getWizardNavigator().setFinishEnabled(true);
			_continueText.setVisible(true);
			_saveAsButton.setEnabled(true);
			this.setWaitCursor(false);
			_textPane
					.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

		// The text pane is put into the viewport again on every refresh.
		if (_scrollPane.getViewport() != null)
			_scrollPane.getViewport().add(_textPane, 0);

	}

	/**
	 * Adds the host access table of the given snapshot to the results pane.
	 * Returns 0 on success and 2 on failure.
	 */
	public static int addingHostAccessTable(String snapName,
			INaviObject apm) {
		int iRetCode = 0;
		INaviActualParameter apm_snap = new Param("snapOrSnapSetName", snapName);
		INaviActualParameter apms[] = { apm_snap };
		ParamArrayList returnGroup1 = new ParamArrayList();
		try {
			VNXSnapshotHelper.getAdvancedSnapsFeatureObject(apm)
					.executeMethod("GetSnapHostAccess", apms, returnGroup1);

			if (returnGroup1 != null && !returnGroup1.isEmpty()) {
				INaviValue hostName[] = returnGroup1.getParamValueByName(
						"hostName").getAsArray();
				INaviValue hostIP[] = returnGroup1.getParamValueByName(
						"hostIP").getAsArray();
				INaviValue hostLUNID[] = returnGroup1.getParamValueByName(
						"hostLUNID").getAsArray();
				INaviValue snapLUID[] = returnGroup1.getParamValueByName(
						"snapLUID").getAsArray();
				TableValues values[] = _getTableText(hostName, hostIP,
						snapLUID, hostLUNID);
				_setTableText(values);

				try {
					_hostAccessPanel.add(_hostAccessText,
							BorderLayout.CENTER);
					// insertComponent places the panel at the caret, so the caret is moved to the
					// end first to append, and again afterwards so later inserts also append.
					_textPane.setCaretPosition(_textPane.getDocument()
							.getLength());
					_textPane.insertComponent(_hostAccessPanel);
					_textPane.setCaretPosition(_textPane.getDocument()
							.getLength());
				} catch (Exception e) {
					FxCoreLogManager.getCoreLogger("AttachWizardResultStep")
							.exception(e);
					iRetCode = 2;
				}
			}
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger("AttachWizardResultStep").exception(
					e);
			iRetCode = 2;
		}
		return (iRetCode);
	}

	/**
	 * Appends the troubleshooting link panel at the end of the results, in the same way as the
	 * host access table.
	 */
	public static void addToubleShootingLink() {
		_textPane.setCaretPosition(_textPane.getDocument().getLength());
		_textPane.insertComponent(_troubleShootingPanel);
		_textPane.setCaretPosition(_textPane.getDocument().getLength());

	}

	public static void setFinalMessage(String message) {
		_finalMessage = message;
	}

	/**
	 * Puts a '\r' before every '\n', so "a\nb" becomes "a\r\nb". Save As searches the pane text
	 * for this form of the final message.
	 */
	private String _getFormattedString(String strMessage) {
		StringBuffer strBuff = new StringBuffer();
		for (int strLength = 0; strLength < strMessage.length(); strLength++) {
			if (strMessage.charAt(strLength) == '\n') {
				strBuff.append('\r');
			}
			strBuff.append(strMessage.charAt(strLength));
		}
		return strBuff.toString();
	}

	/**
	 * Get Table values (host name, host IP, mountPoint, LUN ID) from
	 * ArrayParamValues
	 * 
	 */
	private static TableValues[] _getTableText(INaviValue[] hostName,
			INaviValue[] hostIP, INaviValue[] snapLUID, INaviValue[] hostLUNID) {
		ArrayList list = new ArrayList(hostName.length + 1);
		try {
			TableValues lunHeader = new TableValues();
			_rscMgr.getString("HOST_ACCESS_NAME_HEADER");
			if (hostName != null && hostName.length > 0) {

				lunHeader.hostName.append(_rscMgr
						.getString("HOST_ACCESS_NAME_HEADER"));
				lunHeader.hostIP.append(_rscMgr
						.getString("HOST_ACCESS_IP_HEADER"));
				lunHeader.mountPoint.append(_rscMgr
						.getString("HOST_ACCESS_MOUNT_POINT"));
				lunHeader.hostLUNID.append(_rscMgr
						.getString("HOST_ACCESS_HOSTLUN_ID"));
				list.add(lunHeader);
			}
			for (int i = 0; i < hostName.length; i++) {
				TableValues values = new TableValues();
				values.hostName.append(hostName[i].getAsString());
				values.hostIP.append(hostIP[i].getAsString());
				values.mountPoint.append(snapLUID[i].getAsString());
				values.hostLUNID.append(hostLUNID[i].getAsString());
				list.add(values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (TableValues[]) list.toArray(new TableValues[0]);

	}

	/**
	 * Handles the clicks of the Save For Later button.
	 */
	private void _onSaveAsButton() {
		StringBuffer stringBuffer = new StringBuffer();
		String str = _textPane.getText();
		String strFormat = null;
		// When a host access table exists, it is inserted between the results text and the final
		// message in the saved text, rather than appended after it.
		if (_hostAccessText.getText().length() > 0) {
			strFormat = _getFormattedString(_finalMessage);
			stringBuffer.append(str.substring(0, str.indexOf(strFormat)));
			stringBuffer.append("\n");
			stringBuffer.append(_hostAccessText.getText());
			stringBuffer.append(strFormat);
		} else {
			stringBuffer.append(str);
		}
		_helper.onSaveAs(stringBuffer.toString(), this);
	}

	/**
	 * Builds the values that need to be added to the Host access Text Area
	 * 
	 */
	private static void _setTableText(TableValues[] values) {

		if (values == null)
			return;

		StringBuffer text = new StringBuffer(100);

		MessageFormat formatter = new MessageFormat(_rscMgr
				.getString("HOST_ACCESS_TABLE_FORMAT"));
		// Get the longest value in the array of table rows.
		int longest = 0;
		for (int i = 0; i < values.length; i++) {
			int length = values[i].hostName.length();
			if (length > longest)
				longest = length;

			length = values[i].mountPoint.length();
			if (length > longest)
				longest = length;

			length = values[i].hostIP.length();
			if (length > longest)
				longest = length;

		}

		// Add an 8 character buffer to the longest value to line up the columns.
		// Create a variable of this length each time a column needs a filler.
		longest += 8;
		StringBuffer filler = new StringBuffer(longest);
		for (int i = 0; i < longest; i++)
			filler.append("    ");

		// Create the rows of the table with the fillers.
		if (values.length > 1) {
			// Only the header is trimmed, so the separator matches its visible width. Data rows
			// keep their trailing filler.
			String tempHeader = formatter.format(new Object[] {
					values[0].hostName.toString(),
					filler.substring(0, longest
							- values[0].hostName.toString().length()),
					values[0].hostIP.toString(),
					filler.substring(0, longest
							- values[0].hostIP.toString().length()),
					values[0].mountPoint.toString(),
					filler.substring(0, longest
							- values[0].mountPoint.toString().length()),
					values[0].hostLUNID.toString() }).trim();

			// Append the header to the text buffer.
			text.append(tempHeader);
			text.append(WizardUtilities.NEW_LINE);

			// Create a separator bar based on the width of the table header.
			char[] separator = new char[tempHeader.length()];
			// Only the first character of the separator resource is used, repeated across the
			// header width.
			for (int i = 0; i < tempHeader.length(); i++)
				separator[i] = _rscMgr.getString("SUMMARY_TABLE_SEPARATOR")
						.charAt(0);

			// Add the column separator to the text buffer.
			text.append(separator);
			text.append(WizardUtilities.NEW_LINE);

			// Add the rest of the rows to the text buffer.
			for (int i = 1; i < values.length; i++) {
				text.append(formatter.format(new Object[] {
						values[i].hostName.toString(),
						filler.substring(0, longest - values[i].hostName.length()),
						values[i].hostIP.toString(),
						filler.substring(0, longest - values[i].hostIP.length()),
						values[i].mountPoint.toString(),
						filler.substring(0, longest - values[i].mountPoint.length()),
						values[i].hostLUNID.toString() }));

				text.append(WizardUtilities.NEW_LINE);
			}
		}
		// Add the text buffer to the text area and move caret to beginning.
		_hostAccessText.append(text.toString());
		// The table is read-only output. The caret is reset so the area shows its first line.
		_hostAccessText.setEditable(false);
		_hostAccessText.setCaretPosition(0);

	}// End of _setTableText

	////////////////////////////////////////////////////////////////////////////
	// Nested Classes

	/**
	 * Performs the file save for later wizard step action.
	 */
	private class FileSelectionButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			_onSaveAsButton();
		}

	}

	/**
	 * One table row of text cells. Buffers start empty, so a header or data value is added with
	 * append.
	 */
	private static class TableValues {
		public StringBuffer hostName = null;

		public StringBuffer hostIP = null;

		public StringBuffer mountPoint = null;

		public StringBuffer hostLUNID = null;

		public TableValues() {
			hostName = new StringBuffer(10);
			hostIP = new StringBuffer(10);
			mountPoint = new StringBuffer(10);
			hostLUNID = new StringBuffer(10);
		}
	}
}
