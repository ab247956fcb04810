package cap.utility;

import cap.wizard.CapWizard;
import cap.wizard.CapWizardData;
import cap.wizard.CapWizardPanel;
import cap.wizard.CapWizardProfileData;

import com.emc.clariion.arrayComms.ArrayAccessCheck;
import com.emc.clariion.arrayComms.SpArrayInfo;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.IButtonWorker;
import com.emc.clariion.utility.JLabelledTextField;
import com.emc.clariion.utility.JWorkerButton;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;

/**
 * Wizard page that collects SP A / SP B address pairs, one pair per array, plus the output
 * directory used for SP collection.
 */
public class UserSpCollectSetupPlus extends CapWizardPanel {
	private JButton browseWorking = new JButton("Browse");
	
	private JWorkerButton addButton = new JWorkerButton("Add");
	/**
	 * onButtonPress freezes the buttons and onPerformWork builds aDef. _addButtonClick then reads
	 * the aDef left behind, clears it and unfreezes the buttons.
	 */
	private IButtonWorker worker = new IButtonWorker() {
		public void onButtonPress() {
			setButtonsState(false);
		}

		public void onPerformWork() {
			_addButtonWorker();
		}
	};
	private JButton removeButton = new JButton("Remove");
	private JList arrayList;
	private DefaultListModel arrayListModel;
	private boolean removeState;
	private SpArrayDefinition aDef = null;

	// Output Path Data
	private JLabelledTextField _outputPath = new JLabelledTextField("Output Directory:",
			0, 2, "Output directory base.");


	// details for SP A and SP B
	private JTextField _spAIp, _spBIp;

	// The array definitions
	private Vector vectorOfArrays = null;

	public UserSpCollectSetupPlus(CapWizard manager, String name) {
		super(manager, name);
		makePanel();
	}

	/*****************************************************************************
	 ******************************** PUBLIC METHODS ********************************
	 *****************************************************************************/
	
	/**
	 * Copy data from the UI controls to the internal storage
	 */
	public void getDataFromUi() {
		// Hands the array vector to the wizard data. The vector still includes entries hidden by
		// Remove.
		CapWizardProfileData data = (CapWizardProfileData) getWizardData();
		data.setSpArrays(vectorOfArrays);
		data.setPath(_outputPath.getText());
		
		CapProfile profile = data.getProfile();
		// Every profile that passes through this page collects SP data.
		profile.setCollectSpc(true);
		
		data = null;
		// Until putDataOnUi runs again, vectorOfArrays stays null. Add, which iterates it, must
		// not be reached before then.
		vectorOfArrays = null;
	}
	
	
	/**
	 * Copy data from the internal storage to the UI controls
	 */
	public void putDataOnUi(CapWizardData wizardData, boolean reset) {
		CapWizardProfileData data = (CapWizardProfileData) wizardData;

		int index = 0;
		// On reset the list is left empty and vectorOfArrays starts as a new empty vector.
		arrayListModel.clear();
		vectorOfArrays = new Vector();
		if (!reset) {
			vectorOfArrays = data.getSpArrays();
			int size = vectorOfArrays.size();
			for (int i = 0; i < size; i++) {
				SpArrayInfo info = (SpArrayInfo) vectorOfArrays.get(i);
				// Removed arrays stay in the vector but are not listed. Re-adding the same pair
				// reuses the hidden entry.
				if (info.isDisplayed()) {
					arrayListModel.addElement(info);
				}
			}
		}


		_spAIp.setText("");
		_spBIp.setText("");
		arrayList.ensureIndexIsVisible(index);
		// Next is enabled only when checkErrors finds nothing. No dialog is shown here.
		_outputPath.setText(data.getPath());
		data.setEnableNext(verifyInput(false));
		_spAIp.requestFocusInWindow();
	}

	/**
	 * Verify whether the data on the UI is valid 
	 */
	public boolean verifyInput(boolean displayWarning) {
		// checkErrors may create the output directory, so every validation can touch the file
		// system.
		String msg = checkErrors();

		if (msg.length() > 0) {
			if (displayWarning) {
				JOptionPane.showMessageDialog(this,
						"Please fix the following errors:" + msg,
						"The following errors were found...",
						JOptionPane.ERROR_MESSAGE);
			}
			return false;
		}
		return true;
	}

	/* ****************************************************************
	 * Private Methods
	 * ****************************************************************
	 */
	private void actionBrowseWorkingDir() throws HeadlessException {
		JFileChooser chooser = browse(_outputPath.getText(),
				"Choose the output directory");
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.addChoosableFileFilter(new FileFilter() {
			public boolean accept(File file) {
				return file.isDirectory();
			}

			public String getDescription() {
				return "Directory";
			}
		});
		int result = chooser.showOpenDialog(this);
		if (result == JFileChooser.APPROVE_OPTION) {
			String path = chooser.getSelectedFile().getAbsolutePath();
			_outputPath.setText(path);
		}
	}
	
	/**
	 * The "Add" button has been clicked. Check for validity, then add to list
	 */
	private void _addButtonClick() {
		// aDef is null when the worker produced no definition. The user only gets a beep and the
		// SP A text selected.
		if (aDef == null) {
			Toolkit.getDefaultToolkit().beep();
			_spAIp.selectAll();
		} else {
			// The message is filled by _performArrayCheck or by the array access check.
			String msg = aDef.getMsg();
			if (msg.length() > 0) {
				Toolkit.getDefaultToolkit().beep();
				JOptionPane.showMessageDialog(this,
						"Please fix the following errors:" + msg,
						"The following errors were found...",
						JOptionPane.ERROR_MESSAGE);
				_spAIp.selectAll();
			} else {
				SpArrayInfo newArray = addToArrayList(aDef);
				updateSerialNumber(newArray);
			}
		}
		// Runs on every path so the buttons frozen in onButtonPress are always restored.
		setButtonsState(true);
		getWizardData().setEnableNext(verifyInput(false));
		_spAIp.requestFocusInWindow();
		// Cleared so the next Add press builds a fresh definition from the text fields.
		aDef = null;
	}

	/**
	 * This method is invoked on as background thread, to run any long
	 * processing that is required when the Add button is clicked
	 */
	private void _addButtonWorker() {
		// * 1 * Initialise aDef
		aDef = new SpArrayDefinition(_spAIp.getText(), _spBIp.getText());

		if (aDef.IsChecked() == false) {
			// Check For Errors
			aDef.checkForErrors(this);
		} else {
			if (aDef.IsValid() == false) {
				// Discard aDef
				aDef = null;
			}
		}
	}

	/**
	 * Determine the tooltip to be displayed
	 */
	private String arrayListGetToolTipText(Point p) {
		String msg = null;

		if (arrayList != null) {
			int index = arrayList.locationToIndex(p);
			// locationToIndex gives -1 on an empty list. A null result means no tooltip is shown.
			if (index >= 0 && index < arrayListModel.size()) {
				SpArrayInfo info = (SpArrayInfo) arrayListModel
						.elementAt(index);
				msg = "SP A: " + info.getSpAip() + "   SP B: "
						+ info.getSpBip();
			}
		}

		return msg;
	}

	/**
	 * The selection has changed. Enable/Disable the 'Remove' button
	 */
	private void arrayListSelectionChange(ListSelectionEvent e) {
		// Ignores intermediate events while a selection change is still in progress.
		if (!e.getValueIsAdjusting()) {
			Object[] selection = arrayList.getSelectedValues();
			boolean enabled = (selection != null && selection.length > 0);
			removeButton.setEnabled(enabled);
		}
	}

	/**
	 * Add this array to the arrayList and 'vectorOfArrays' UNLESS the array is
	 * already defined.
	 * 
	 * @param aDef
	 *            - the array definition, with valid SPA address & SPB address
	 * @return the array definition object added to the arrayList, correctly
	 *         initialised
	 */
	public SpArrayInfo addToArrayList(SpArrayDefinition aDef) {
		// A hidden entry matching aDef is revived rather than duplicated. Displayed duplicates are
		// already rejected in _performArrayCheck.
		SpArrayInfo spInfo = null;
		int size = vectorOfArrays.size();
		for (int i = 0; i < size; i++) {
			SpArrayInfo info = (SpArrayInfo) vectorOfArrays.get(i);
			if (info.equals(aDef) && !info.isDisplayed()) {
				spInfo = info;
				break;
			}
		}

		if (spInfo == null) {
			spInfo = new SpArrayInfo(aDef);
			vectorOfArrays.add(spInfo);
		}
		spInfo.setIsDisplayed(true);

		return spInfo;
	}

	/**
	 * Open a file browse dialog
	 * 
	 * @param field
	 *            - the starting directory
	 * @param title
	 *            - the dialog title
	 * @return the JFileChooser
	 */
	private JFileChooser browse(String field, String title) {

		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(title);
		chooser.setCurrentDirectory(new File(field));
		return chooser;
	}

	/**
	 * Checks the validity of the form. Returns a string with all data errors
	 */
	private String checkErrors() {
		String msg = "";
		String path = _outputPath.getText();
		// An empty output path is not reported as an error.
		if (path != null && path.length() > 0) {
			File outputDir = new File(path);
			if (!outputDir.exists()) {
				// The directory is created as a side effect of validation, even if the user never
				// presses Next.
				if (!outputDir.mkdirs()) {
					msg += "\n\t- Failed to create output directory (" + path
							+ ")";
				}
			}
		}

		// The error is raised whenever no entry is displayed, including when vectorOfArrays is
		// null.
		if ((vectorOfArrays != null && vectorOfArrays.size() == 0)
				|| getDisplayedArrayCount() == 0) {
			msg += "\n\t- Must provide at least one array definition";
		}
		return msg;
	}

	/**
	 * Return the number of displayed arrays
	 * 
	 * @return the number of displayed arrays
	 */
	private int getDisplayedArrayCount() {
		int count = 0;
		if (vectorOfArrays != null) {
			int size = vectorOfArrays.size();
			for (int i = 0; i < size; i++) {
				SpArrayInfo info = (SpArrayInfo) vectorOfArrays.get(i);
				if (info != null && info.isDisplayed()) {
					++count;
				}
			}
		}
		return count;
	}

	/**
	 * Build the panel: SP A / SP B address fields and the list of arrays at
	 * the top, the output path below
	 */
	private void makePanel() {
		JPanel t = new JPanel();

		// Build the button row
		t.setLayout(new BoxLayout(t, BoxLayout.X_AXIS));
		t.add(Box.createHorizontalGlue());

		// The Button
		removeButton.setToolTipText("Remove selected array definitions from list.");
		removeButton.setPreferredSize(new Dimension(75, 24));
		removeButton.setEnabled(false);
		removeButton.setMnemonic('r');
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removeButtonClick();
			}
		});
		t.add(removeButton);

		// Add some space
		t.add(Box.createHorizontalStrut(5));

		// The Button
		addButton
				.setToolTipText("Define the SP A & SP B addresses for an array, and add it to the list.");
		addButton.setPreferredSize(new Dimension(75, 24));
		addButton.setMnemonic('a');
		addButton.setActionCommand(addButton.getText());
		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_addButtonClick();
			}
		});
		addButton.setWorker(worker);
		t.add(addButton);

		SPSelectionPanel target = new SPSelectionPanel();
		_spAIp = target.getSPATextField();
		_spBIp = target.getSPBTextField();
		// By adding this last, it looks better
		target.addRow(t);

		// Add the list of arrays panel
		JPanel listManager = new JPanel();
		listManager.setLayout(new BoxLayout(listManager, BoxLayout.Y_AXIS));
		listManager
				.setBorder(BorderFactory.createTitledBorder("SP Array Definition"));

		// Add spacing to bring in line with array selection panel
		listManager.add(Box.createVerticalStrut(8));

		// Build the list
		arrayListModel = new DefaultListModel();
		arrayList = new JList(arrayListModel) {
			public String getToolTipText(MouseEvent e) {
				return arrayListGetToolTipText(e.getPoint());
			}
		};
		// Single selection, so removeButtonClick removes exactly one entry.
		arrayList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		arrayList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				arrayListSelectionChange(e);
			}
		});
		arrayList.setVisibleRowCount(7);

		JScrollPane listScrollPane = new JScrollPane(arrayList);
		// Width is capped at 150. A height of 32767 (Short.MAX_VALUE) leaves the height
		// effectively unbounded.
		listScrollPane.setMaximumSize(new Dimension(150, 32767));

		listManager.add(listScrollPane);

		// Add spacing to bring in line with array selection panel
		listManager.add(Box.createVerticalStrut(8));

		// Put the components together
		JPanel topPanel = new JPanel();
		// Two columns: address fields on the left, array list on the right.
		topPanel.setLayout(new GridLayout(0, 2, 0, 0));
		topPanel.add(target);
		topPanel.add(listManager);

		// Output Panel:
		JPanel pathsConfig = new JPanel();
		pathsConfig.setName("Path Configuration");
		pathsConfig.setBorder(BorderFactory.createTitledBorder(pathsConfig
				.getName()));
		pathsConfig.setLayout(new GridLayout(1,1,5, 5));

		t = new JPanel();
		t.setLayout(new BoxLayout(t, BoxLayout.X_AXIS));
		t.add(Box.createHorizontalBox());
		_outputPath.setLayout(new BoxLayout(_outputPath, BoxLayout.X_AXIS));

		t.add(_outputPath);
		browseWorking.setMnemonic('B');
		t.add(browseWorking);
		browseWorking.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionBrowseWorkingDir();
			}
		});

		pathsConfig.add(t);
		
		// Bring it together
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.add(topPanel);
		this.add(pathsConfig);
	}

	/**
	 * The remove button has been clicked, removed item(s) from the list
	 */
	private void removeButtonClick() {
		int idx = arrayList.getSelectedIndex();

		if (idx == -1) {
			return;
		}

		SpArrayInfo info = (SpArrayInfo) arrayListModel.getElementAt(idx);
		// The entry is hidden, not deleted from vectorOfArrays. It is still handed to the wizard
		// data and can be revived by Add.
		info.setIsDisplayed(false);
		arrayListModel.remove(idx);

		int size = arrayListModel.getSize();

		if (size == 0) {
			removeButton.setEnabled(false);
		} else { // Select the last entry
			// After a removal the last row is selected, not the neighbour of the removed row.
			// Example: with three rows left, index 2 is selected.
			size--;

			arrayList.setSelectedIndex(size);
			arrayList.ensureIndexIsVisible(size);
		}
		getWizardData().setEnableNext(verifyInput(false));
	}

	/**
	 * Holds whatever freezeButtons returned, so that it can be passed back to restore the wizard
	 * buttons.
	 */
	private Object wizardButtonState = null;

	/**
	 * Sets the buttons state
	 * 
	 * @param state
	 *            - The state to set the button to.
	 */
	private void setButtonsState(boolean state) {
		// Calls must pair false then true. The true branch restores the wizard buttons and
		// Remove's enabled state saved by the last false call.
		if (state == false) {
			wizardButtonState = getWizardManager().freezeButtons(null);
			removeState = removeButton.isEnabled();
			removeButton.setEnabled(false);
		} else {
			getWizardManager().freezeButtons(wizardButtonState);
			removeButton.setEnabled(removeState);
		}
		addButton.setEnabled(state);
	}

	/**
	 * The list model has been changed with an added entry, so update the table
	 * 'row num'. Set the selection & visibility
	 */
	private void updateSerialNumber(SpArrayInfo array) {
		// The new entry is always appended at the end of the model, and that last row is
		// scrolled into view.
		int index = arrayList.getSelectedIndex();
		if (index == -1) { // no row is selected
			index = 0;
		} else { // add after the selected item
			index++;
		}

		arrayListModel.addElement(array);
		arrayList.ensureIndexIsVisible(arrayListModel.getSize() - 1);
		_spAIp.setText("");
		_spBIp.setText("");
		_spAIp.requestFocusInWindow();

	}

	/**
	 * Candidate SP pair built from the text fields. _isValid becomes true only through
	 * setSerialNo.
	 */
	private class SpArrayDefinition extends SpArrayInfo {
		private boolean _isValid = false;
		private boolean _isChecked = false;
		private String _msg = "";

		SpArrayDefinition(String spA, String spB) {
			super();
			super.setSpAip(spA);
			super.setSpBip(spB);
		}

		/**
		 * Order does not matter: (A, B) equals (B, A). A failed comparison is logged and counts as
		 * unequal.
		 */
		public boolean equals(Object o) {
			if (o instanceof SpArrayInfo) {
				SpArrayInfo so = (SpArrayInfo) o;
				try {
					return (utils.areAddressesEqual(getSpAip(), so.getSpAip()) && utils
							.areAddressesEqual(getSpBip(), so.getSpBip()))
							|| (utils.areAddressesEqual(getSpAip(), so
									.getSpBip()) && utils.areAddressesEqual(
									getSpBip(), so.getSpAip()));
				} catch (Exception e) {
					Logger.report(e);
					return false;
				}
			} else {
				return false;
			}
		}

		public String getMsg() {
			return _msg;
		}

		public boolean IsChecked() {
			return _isChecked;
		}

		public boolean IsValid() {
			return _isValid;
		}

		/**
		 * Sets _isChecked even when checks fail, so callers can tell a checked but rejected pair
		 * from an unchecked one.
		 */
		public void checkForErrors(JPanel owner) {
			String spAip = getSpAip();
			String spBip = getSpBip();
			_msg = "";

			if (_performArrayCheck(spAip, spBip)) {
				CapWizardProfileData data = (CapWizardProfileData) getWizardData();
				CapProfile profile = data.getProfile();
				// The shared profile takes the new addresses before the access check. It keeps
				// them even when the check fails.
				profile.resetPorts();
				profile.setSpAIp(spAip);
				profile.setSpBIp(spBip);

				// If the array passes, we'll have useful info for our next 
				// step too
				ArrayAccessCheck arrayAccess = new ArrayAccessCheck(profile,
						spAip, spBip);
				
				if (arrayAccess.validate(owner)) {
					setArrayInfo(arrayAccess);
				} else {
					_msg += arrayAccess.getErrorMsg();
				}
			}

			_isChecked = true;
		}

		public void setSerialNo(String serialNo) {
			super.setSerialNo(serialNo);
			_isValid = true;
		}

		/**
		 * Perform the array check - ensure that SPA addr is valid, SPB addr is
		 * valid They are not the same Arrays with this SPA and SPB have not
		 * already been defined.
		 * 
		 * @param spAip
		 *            - SPA IP address
		 * @param spBip
		 *            - SPB IP address
		 * @return true if no errors are found, false otherwise
		 */
		private boolean _performArrayCheck(String spAip, String spBip) {
			// A null or empty address passes this format check. Only non-empty, malformed ones are
			// reported.
			if (spAip != null && spAip.length() > 0 && !utils.isValidAddress(spAip)) {
				_msg = "\n\t- A valid IP for SP A must be specified.";
			}
			if (spBip != null && spBip.length() > 0 && !utils.isValidAddress(spBip)) {
				_msg += "\n\t- A valid IP for SP B must be specified.";
			}
			if (_msg.length() > 0) {
				return false;
			}

			if (_msg.length() == 0 && utils.areAddressesEqual(spAip, spBip)) {
				_msg = "\n\t- The SP IP addresses must be different.";
				return false;
			}

			String spAInfo = null;
			String spBInfo = null;
			// Check if we already have this array defined
			if (spAip != null && spAip.length() > 0 && spBip != null
					&& spBip.length() > 0) {
				int size = vectorOfArrays.size();
				// The scan stops as soon as a message has been recorded.
				for (int i = 0; _msg.length() == 0 && i < size; i++) {
					SpArrayInfo info = (SpArrayInfo) vectorOfArrays.get(i);
					// isDisplayed() here reflects the entry copied from the match. A hidden match
					// returns false with no message, so Add revives it without running the access
					// check again.
					if (info.equals(spAip, spBip)) {
						copyFrom(info);
						if (isDisplayed()) {
							_msg = "\n\t- The SP IP addresses have already been defined.";
						}
						return false;
					}
					spAInfo = info.getSpAip();
					spBInfo = info.getSpBip();
					if (spAInfo != null && spAInfo.length() > 0 && spBInfo != null
							&& spBInfo.length() > 0) {
						// A pair sharing only one address with an existing array mixes SPs of two
						// arrays and is rejected.
						if (utils.areAddressesEqual(spAInfo, spAip)
								|| utils.areAddressesEqual(spAInfo, spBip)
								|| utils.areAddressesEqual(spBInfo, spAip)
								|| utils.areAddressesEqual(spBInfo, spBip)) {
							_msg = "\n\t- SP A and SP B are not from the same array. Unable to proceed.";
							return false;
						}
					}
				}
			}
			return true;
		}
	}
}
