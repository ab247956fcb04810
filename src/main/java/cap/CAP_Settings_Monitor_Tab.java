/*
 * Builds a Swing settings tab that lists, in a read-only table, each monitored directory of every
 * FTP-protocol site whose needMonitor() is true, and lets the user add, delete, modify or view
 * download activity for the selected row. setValuesFromSettings empties the table model and
 * refills it with MonitorRow objects that wrap the FTPSiteInfo and MonitoredFileList objects taken
 * from CAP_FTPSettings' destination model. Add, modify and delete change the site object and the
 * table together. A modal MonitoredDetailsDlg collects a directory and reports success through the
 * outer status field, which its constructor resets and only a validated OK sets true. The
 * activities view parses the tab-separated history log in the row's download directory, and
 * saveSettings writes back only the display-monitors checkbox.
 */
package cap;

import cap.ftp.CAP_FTPSettings;
import cap.ftp.DownloadLogger;
import cap.ftp.FTPSiteInfo;
import cap.ftp.MonitoredFileList;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.utility.JLabelledTextField;
import com.emc.clariion.utility.Logger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

/**
 * Settings tab for monitoring directories on ftp sites
 */
public class CAP_Settings_Monitor_Tab extends JPanel implements
		CAP_Settings_DialogInterface, ActionListener {

	/**
	 * column number of ftp site name in the monitor table
	 */
	public static int SITE_NAME_COLUMN = 0;
	/**
	 * column number of source directory in the monitor table
	 */
	public static int SRC_DIR_COLUMN = 1;
	/**
	 * column number of dest directory (saved directory) column in the monitor table
	 */
	public static int DEST_DIR_COLUMN = 2;

	// data members for ftp panel
	private JComboBox mAvailFtpSiteComboBox = new JComboBox();
	private JLabel mMonitorFtpsiteLabel = new JLabel(
			"Monitoring the following ftp sites: ");
	/**
	 * Checking or unchecking this box updates CorporateRepository at once through its item
	 * listener, but the choice reaches CAP_Settings only when saveSettings runs.
	 */
	private JCheckBox MonitorsOnScreenCheckBox = new JCheckBox(
			"Display Monitors on Screen");
	private JTable mMonitorTable;
	private MonitorTableModel mMonitorTableModel;
	private JScrollPane mFtpSiteScrollPane;
	private JButton mAddMonitorButton = new JButton("Add");
	private JButton mDelMonitorButton = new JButton("Delete");
	private JButton mModifyMonitorButton = new JButton("Modify");
	private JButton mActivitiesMonitorButton = new JButton("Activities");
	/**
	 * Result flag shared with MonitoredDetailsDlg: the dialog constructor sets it false, and a
	 * validated OK sets it true. Callers read it through getStatus after the modal dialog returns.
	 */
	private boolean status = true;
	private CAP_Settings_Dialog mSettingsDlg;

	/**
	 * Exceptions from building the tab are logged rather than thrown, so the tab is still
	 * constructed, possibly with only some components added.
	 */
	public CAP_Settings_Monitor_Tab(CAP_Settings_Dialog settings_Dlg) {
		mSettingsDlg = settings_Dlg;

		try {
			init();
		} catch (Exception e) {
			Logger.report(e);
		}

	}

	/**
	 * Action event Listener
	 * 
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {

		// Dispatches on the identity of the source; init registers this tab as listener on exactly
		// these four buttons.
		if (e.getSource() == mAddMonitorButton) {
			performAdd();
		} else if (e.getSource() == mDelMonitorButton) {
			performDel();
		} else if (e.getSource() == mModifyMonitorButton) {
			performModify();
		} else if (e.getSource() == mActivitiesMonitorButton) {
			performShowActivitiesDlg();
		}
	}

	/**
	 * reload values from CAP_Settings
	 */
	public void setValues() {
		// Rebuilds the table from the current site objects. Rows added or deleted on this tab
		// already changed those objects, so they show as the objects now hold them.
		setValuesFromSettings();
	}

	/**
	 * Returns true if monitor list in table is not empty.
	 */
	public boolean isNeedMonitor() {
		// Counts table rows, not sites, so a site with two monitored directories counts twice
		// toward a non-empty result.
		int rowCount = mMonitorTable.getRowCount();
		if (rowCount == 0)
			return false;

		return true;

	} // end of [isNeedMonitor]

	/**
	 * initialization, add all components and related listeners
	 */
	private void init() {

		setName("FTP Monitoring");
		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

		// create upper panel for available ftp sites
		JPanel ftpUpperPanel = new JPanel();
		ftpUpperPanel.setBorder(BorderFactory
				.createTitledBorder("Available ftp sites: "));
		ftpUpperPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		// The fixed 100x50 size keeps the combo box panel short inside the vertical BoxLayout.
		ftpUpperPanel.setSize(new Dimension(100, 50));
		ftpUpperPanel.setPreferredSize(new Dimension(100, 50));

		mAvailFtpSiteComboBox.setAlignmentX(Component.LEFT_ALIGNMENT);

		ftpUpperPanel.add(mAvailFtpSiteComboBox);

		JPanel downLoadRootPanel = new JPanel();
		downLoadRootPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JLabelledTextField label = new JLabelledTextField(
				"Download Root Directory: ");
		// The archive path is read once, when the tab is built; setValuesFromSettings does not
		// refresh this field and saveSettings does not read it.
		label.setText(CAP_Settings.getArchivePath());
		downLoadRootPanel.add(label);

		downLoadRootPanel.add(Box.createHorizontalGlue());

		// create center panel for download root and monitoring table
		JPanel ftpDetailsPanel = new JPanel();
		ftpDetailsPanel.setBorder(BorderFactory
				.createTitledBorder("Monitoring the following ftp sites: "));
		ftpDetailsPanel.setLayout(new BoxLayout(ftpDetailsPanel,
				BoxLayout.PAGE_AXIS));

		ftpDetailsPanel.add(downLoadRootPanel);

		JPanel ftpTablePanel = new JPanel();
		ftpTablePanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		mMonitorTableModel = new MonitorTableModel();
		mMonitorTable = new JTable(mMonitorTableModel);

		mMonitorTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mMonitorTable.setPreferredScrollableViewportSize(new Dimension(400,
				140));
		JScrollPane mFtpSiteScrollPane = new JScrollPane(mMonitorTable);

		// put checkbox and table in one panel
		JPanel tableOnlyPanel = new JPanel();
		tableOnlyPanel.setLayout(new BorderLayout(5, 5));
		tableOnlyPanel.add(MonitorsOnScreenCheckBox, BorderLayout.NORTH);
		tableOnlyPanel.add(mFtpSiteScrollPane, BorderLayout.CENTER);

		ftpTablePanel.add(tableOnlyPanel);

		JPanel ftpTableButtonsPanel = new JPanel();

		// Seven rows hold four buttons with an empty label between each pair (4 + 3 = 7 cells), so
		// the labels act as spacers.
		ftpTableButtonsPanel.setLayout(new GridLayout(7, 1));
		ftpTableButtonsPanel.add(mAddMonitorButton);
		ftpTableButtonsPanel.add(new JLabel());
		ftpTableButtonsPanel.add(mDelMonitorButton);
		ftpTableButtonsPanel.add(new JLabel());
		ftpTableButtonsPanel.add(mModifyMonitorButton);
		ftpTableButtonsPanel.add(new JLabel());
		ftpTableButtonsPanel.add(mActivitiesMonitorButton);

		ftpTablePanel.add(ftpTableButtonsPanel);

		ftpDetailsPanel.add(ftpTablePanel);

		ftpUpperPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		ftpDetailsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

		this.add(ftpUpperPanel);
		this.add(ftpDetailsPanel);
		this.add(Box.createVerticalGlue());

		// add listener
		mAddMonitorButton.addActionListener(this);
		mDelMonitorButton.addActionListener(this);
		mModifyMonitorButton.addActionListener(this);
		mActivitiesMonitorButton.addActionListener(this);

		mMonitorTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ListSelectionModel rowSM = mMonitorTable.getSelectionModel();

		// Delete, Modify and Activities work on the selected row. This listener enables them only
		// while a row is selected, and adjusting events are skipped so each selection change is
		// handled once.
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {

				// Ignore extra messages.
				if (e.getValueIsAdjusting())
					return;

				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					setButtonsEnabled(false);
				} else {
					setButtonsEnabled(true);

				}
			}
		});

		MonitorsOnScreenCheckBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// The repository is updated at once, before and independent of saveSettings.
				if (e.getStateChange() == ItemEvent.SELECTED)
					CorporateRepository.getInstance().addCurrentMonitors();
				else {
					CorporateRepository.getInstance().removeCurrentMonitors();
				}
			}
		});
		// disable the buttons, will set enabled when row selected.
		setButtonsEnabled(false);

		// Runs after the item listener is attached, so if the stored display flag differs from the
		// box's current state, setSelected fires the listener and the repository is updated.
		setValuesFromSettings();

	} // end of [init]

	/**
	 * Add is left out because it works from the combo box selection, not the table selection.
	 */
	private void setButtonsEnabled(boolean enable) {
		mDelMonitorButton.setEnabled(enable);
		mModifyMonitorButton.setEnabled(enable);
		mActivitiesMonitorButton.setEnabled(enable);

	}

	/**
	 * Initialize the values from CAP_Settings
	 */
	private void setValuesFromSettings() {

		MonitorsOnScreenCheckBox.setSelected(CAP_Settings.getDisplayMonitors());

		int rows = mMonitorTableModel.getRowCount();
		// Removes rows from the last index down to 0. With 3 rows it removes index 2, then 1, then
		// 0, and each call fires its own rows-deleted event.
		while (--rows >= 0) {
			mMonitorTableModel.removeRow(rows);
		}

		// fill combobox with the ftp sites
		DefaultComboBoxModel ftpSites = CAP_FTPSettings.getFTPDestModel();
		// The combo box lists every site in the model, whatever its protocol or monitoring state,
		// while only some sites contribute table rows.
		mAvailFtpSiteComboBox.setModel(ftpSites);

		for (int i = 0; i < ftpSites.getSize(); i++) {
			FTPSiteInfo aSite = (FTPSiteInfo) ftpSites.getElementAt(i);
			// Only sites whose protocol matches PROTOCOL_FTP (case ignored) and whose
			// needMonitor() is true add rows, and null directory entries are skipped.
			if (aSite.getProtocol().equalsIgnoreCase(FTPSiteInfo.PROTOCOL_FTP)
					&& aSite.needMonitor()) {
				ArrayList monitoredDirs = aSite.getMonitoredDirs();
				for (int j = 0; j < monitoredDirs.size(); j++) {
					MonitoredFileList monitoredDir = (MonitoredFileList) monitoredDirs
							.get(j);
					if (monitoredDir != null) {
						mMonitorTableModel
								.addRow(new MonitorRow(aSite, monitoredDir));
					}
				}
			}
		}

	}

	/**
	 * Validate the changed data, put up an error msg if not valid
	 * 
	 * @return true if valid, false otherwise
	 */
	public boolean validateChanges() {

		// no validation now.
		return true;
	}

	/**
	 * Save the settings, set values back to CAP_Settings
	 */
	public void saveSettings() {
		CAP_Settings.setDisplayMonitors(MonitorsOnScreenCheckBox.isSelected());
	}

	private void performAdd() {
		// With nothing selected in the combo box, Add does nothing. The dialog constructor blocks
		// until the modal dialog closes, so getStatus reflects the user's choice.
		FTPSiteInfo ftpSite = (FTPSiteInfo) mAvailFtpSiteComboBox
				.getSelectedItem();
		if (ftpSite == null)
			return;
		MonitoredDetailsDlg detailsDlg = new MonitoredDetailsDlg(ftpSite, "");

		if (detailsDlg.getStatus()) {
			String monitoredDir = detailsDlg.getDirectory();
			// The list returned by the site becomes the row's entry, so the row's source and
			// destination columns come from its getMonitoredDir and getDownloadDir.
			MonitoredFileList monitoredList = ftpSite
					.addStandardMonitoredDir(monitoredDir);
			mMonitorTableModel.addRow(new MonitorRow(ftpSite, monitoredList));
		}

	}

	private void performDel() {
		int i = mMonitorTable.getSelectedRow();

		// All three values are read before the confirmation and removal, because after removeRow
		// the index refers to a different row or none.
		String siteName = (String) mMonitorTableModel.getValueAt(i,
				SITE_NAME_COLUMN);
		String monitoredDir = (String) mMonitorTableModel.getValueAt(i,
				SRC_DIR_COLUMN);
		String destDir = (String) mMonitorTableModel.getValueAt(i,
				DEST_DIR_COLUMN);

		int result = JOptionPane.showConfirmDialog(null,
				"Are you sure you want to delete?",
				"Delete Monitoring Dir Confirmation ",
				JOptionPane.YES_NO_OPTION);

		if (result == JOptionPane.YES_OPTION) {
			mMonitorTableModel.removeRow(i);
			FTPSiteInfo site = CAP_FTPSettings.getFTPSiteByName(siteName);
			// keep the history log if another monitor still downloads into the same dir
			boolean sharedDestDir = false;
			// Scans the rows left after removal, so the deleted row never counts. If two rows
			// download into D and one is deleted, the other is found and D's history log is kept.
			for (int j = 0; j < mMonitorTableModel.getRowCount(); j++) {
				String destDirInRow = (String) mMonitorTableModel.getValueAt(j,
						DEST_DIR_COLUMN);
				if (destDirInRow.equals(destDir)) {
					sharedDestDir = true;
					break;
				}
			}
			
			// The file list is looked up before removeMonitoredDir runs, and its download
			// directory locates the history log.
			MonitoredFileList fileList = site
					.getMonitoredFileListByName(monitoredDir);
			File logFile = new File(fileList.getDownloadDir(),
					DownloadLogger.HISTORYLOGGERNAME);
			if (logFile.exists() && !sharedDestDir)
				logFile.delete();

			site.removeMonitoredDir(monitoredDir);

		}

	}

	private void performModify() {
		int row = mMonitorTable.getSelectedRow();

		// Only the site name and source directory identify the entry; the site object is looked up
		// again by name.
		String destName = (String) mMonitorTableModel.getValueAt(row,
				SITE_NAME_COLUMN);

		String srcDir = (String) mMonitorTableModel.getValueAt(row,
				SRC_DIR_COLUMN);

		FTPSiteInfo ftpSite = CAP_FTPSettings.getFTPSiteByName(destName);
		MonitoredDetailsDlg detailsDlg = new MonitoredDetailsDlg(ftpSite,
				srcDir);

		if (detailsDlg.getStatus()) {
			String updatedDirectory = detailsDlg.getDirectory();

			// An empty or unchanged directory leaves everything as it was. Renaming "logs" to
			// "logs" passes validation through the original-directory shortcut but changes nothing
			// here.
			if (updatedDirectory.length() > 0
					&& !updatedDirectory.equals(srcDir)) {

				// The old entry is replaced, not edited. The row is removed and a new one
				// appended, so the modified entry moves to the bottom of the table.
				ftpSite.removeMonitoredDir(srcDir);
				MonitoredFileList monitoredList = ftpSite
						.addStandardMonitoredDir(updatedDirectory);

				mMonitorTableModel.removeRow(row);
				mMonitorTableModel.addRow(new MonitorRow(ftpSite,
						monitoredList));
			}
		}
	}

	private void performShowActivitiesDlg() {
		// getActivitiesContent reads the table selection itself; this method only reads it again
		// to build the title.
		Container activitiesContent = getActivitiesContent();

		int rowNum = mMonitorTable.getSelectedRow();
		String selectedFtpSiteName = (String) mMonitorTableModel.getValueAt(
				rowNum, SITE_NAME_COLUMN);

		String title = "Monitoring Activities " + selectedFtpSiteName;

		JOptionPane.showMessageDialog(this, activitiesContent, title,
				JOptionPane.INFORMATION_MESSAGE, null);

	}

	/**
	 * Modal dialog for one monitored directory of a site. Its constructor shows it and blocks
	 * until it is disposed, so callers read getStatus and getDirectory right after construction.
	 */
	class MonitoredDetailsDlg extends JDialog implements ActionListener {

		FTPSiteInfo _ftpSite;

		private JButton _OKButton = new JButton("OK");
		private JButton _CancelButton = new JButton("Cancel");

		private JLabelledTextField _siteName = new JLabelledTextField("FTPSite");
		private JLabelledTextField _directory = new JLabelledTextField(
				"Directory");
		private String _validationError = "";
		private String _origDirectory = "";

		public boolean getStatus() {
			return status;
		}

		public String getDirectory() {
			// Returns the trimmed text, the same value validateDestDetailInput checked.
			return _directory.getText().trim();
		}

		public MonitoredDetailsDlg(FTPSiteInfo ftpSite, String directory) {
			_ftpSite = ftpSite;
			_origDirectory = directory;
			// Reset before showing, so closing the window without OK leaves the result false.
			status = false;

			init();

			_siteName.setText(ftpSite.getSiteName());

			// A new entry starts with OK disabled; the document listener enables it on the first
			// edit. When an existing directory is passed in, the field is filled and OK starts
			// enabled.
			if (directory == null || directory.length() == 0) {
				_OKButton.setEnabled(false);
			} else {
				_directory.setText(directory);
				_OKButton.setEnabled(true);
			}

			pack();
			// Blocks here because init made the dialog modal.
			this.setVisible(true);
			_directory.requestFocus();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();

			if (source == _CancelButton) {
				status = false;
				this.dispose();
			} else if (source == _OKButton) {
				// validate the input data
				boolean result = validateDestDetailInput();
				// On failure the dialog stays open and shows the message that validation stored in
				// _validationError.
				if (result) {
					this.dispose();
					status = true;
				} else {
					JOptionPane.showMessageDialog(null, _validationError);
				}

			}
		}

		/**
		 * initialization, add all components and related listeners
		 */
		private void init() {

			// Modality is what makes the constructor's setVisible call block until OK or Cancel
			// disposes the dialog.
			setModal(true);
			setTitle("Monitored Directory Details");
			setSize(new Dimension(240, 120));
			// Centers the dialog over the settings dialog passed to the outer tab.
			setLocationRelativeTo(mSettingsDlg);

			Container contentPane = getContentPane();

			JPanel mainPanel = new JPanel();
			mainPanel.setLayout(new GridLayout(2, 1));

			mainPanel.add(_siteName);
			// The site name is fixed by the site passed in; the user edits only the directory.
			_siteName.setEditable(false);
			_siteName.setBackground(Color.lightGray);

			mainPanel.add(_directory);

			JPanel buttonPanel = new JPanel();
			buttonPanel.add(_OKButton);
			buttonPanel.add(_CancelButton);

			contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.PAGE_AXIS));
			contentPane.add(mainPanel);
			contentPane.add(buttonPanel);

			_OKButton.addActionListener(this);
			_CancelButton.addActionListener(this);
			// Any insert or removal enables OK, even one that leaves the field empty; validation
			// then rejects the empty value.
			_directory.getDocument().addDocumentListener(
					new MyDocumentListener());
		}

		class MyDocumentListener implements DocumentListener {

			@Override
			public void insertUpdate(DocumentEvent e) {
				_OKButton.setEnabled(true);
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				_OKButton.setEnabled(true);
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
			}

		}

		/**
		 * Validate the input data
		 */
		private boolean validateDestDetailInput() {
			String name = _siteName.getText().trim();

			// Both fields are checked after trimming, so whitespace-only input counts as empty.
			if (name == null || name.length() == 0) {
				_validationError = "Site Name can not be empty!";
				return false;
			}

			String srcDir = _directory.getText().trim();

			// The length check runs first, and the || short-circuits, so _isValidDirectory is
			// never called on an empty string, where charAt(0) would throw. The trimmed text
			// passes to it, so the value checked is the value stored.
			if (srcDir == null || srcDir.length() == 0
					|| !_isValidDirectory(srcDir)) {
				_validationError = "Source Directroy cannot empty or cannot contain any of the ?,:,|,<,>,*,\"or cannot start or end with \\ or / !";
				return false;
			}

			// when modifying, no check if the directory remains the same as
			// the original.
			if (srcDir.equals(_origDirectory))
				return true;

			// check if the same site name and source directory already
			// exist in the monitor table

			// uniqueness logic check
			for (int i = 0; i < mMonitorTableModel.getRowCount(); i++) {
				// Duplicate check across all rows, case ignored. On the same site, "Logs" clashes
				// with an existing "logs".
				String aSiteName = (String) mMonitorTableModel.getValueAt(i,
						SITE_NAME_COLUMN);

				String aSrcDir = (String) mMonitorTableModel.getValueAt(i,
						SRC_DIR_COLUMN);

				// The site name is compared untrimmed here, unlike the trimmed copy checked above.
				if (_siteName.getText().equalsIgnoreCase(aSiteName)
						&& srcDir.equalsIgnoreCase(aSrcDir)) {
					_validationError = "The entry already exists in the monitor table!";
					return false;
				}

			}

			// Unique, non-empty and free of rejected characters.
			return true;

		}
		/**
		 * return true if input directoryString is valid.
		 */
		private boolean _isValidDirectory(String directoryString) {

			// The caller's length check guarantees at least one character. For a one-character
			// string, the first and last characters are the same.
			char firstChar = directoryString.charAt(0);
			char lastChar = directoryString.charAt(directoryString.length() - 1);

			// Rejects a leading or trailing separator of either style and any occurrence of the
			// listed characters. "a/b" passes, while "/a" and "a\" fail.
			if (firstChar == CAP_FTPSettings.UNIX_STYLE_SEPARATOR_IN_CHAR
					|| firstChar == CAP_FTPSettings.WINDOW_STYLE_SEPARATOR_IN_CHAR
					|| lastChar == CAP_FTPSettings.UNIX_STYLE_SEPARATOR_IN_CHAR
					|| lastChar == CAP_FTPSettings.WINDOW_STYLE_SEPARATOR_IN_CHAR
					|| directoryString
							.contains(CAP_FTPSettings.WINDOW_STYLE_ASTERIK)
					|| directoryString
							.contains(CAP_FTPSettings.WINDOW_STYLE_COLON)
					|| directoryString
							.contains(CAP_FTPSettings.WINDOW_STYLE_EXCLAMATORY)
					|| directoryString
							.contains(CAP_FTPSettings.WINDOW_STYLE_PIPE)
					|| directoryString
							.contains(CAP_FTPSettings.WINDOW_STYLE_QUOTES)
					|| directoryString
							.contains(CAP_FTPSettings.WINDOW_STYLE_LESS_THAN)
					|| directoryString
							.contains(CAP_FTPSettings.WINDOW_STYLE_GREATER_THAN)) {
				return false;
			}

			return true;

		} // end _isValidDirectory
	}

	/**
	 * A row for the Monitor Table
	 */
	public static class MonitorRow {
		/**
		 * The site supplies the name column and the entry supplies the source and destination
		 * columns.
		 */
		private FTPSiteInfo site;
		private MonitoredFileList entry;

		public MonitorRow(FTPSiteInfo site, MonitoredFileList entry) {
			this.site = site;
			this.entry = entry;
		}

		public FTPSiteInfo getSite() {
			return site;
		}

		public MonitoredFileList getEntry() {
			return entry;
		}
	}

	class MonitorTableModel_old extends DefaultTableModel {

		private String[] columnNames = { "FTP Site Name", "Source Dir",
				"Destination Dir" };

		public int getColumnCount() {
			return columnNames.length;
		}

		public String getColumnName(int col) {
			return columnNames[col];
		}

		@Override
		public boolean isCellEditable(int row, int col) {
			return false;
		}

	}

	public static class MonitorTableModel extends AbstractTableModel {
		/**
		 * Holds MonitorRow objects in display order; the row index in the JTable is the index in
		 * this list.
		 */
		ArrayList delegate = new ArrayList();

		public MonitorTableModel() {

		}

		/**
		 * add a monitored directory row
		 */
		public void addRow(MonitorRow row) {
			delegate.add(row);

			// After append the new row is the last index, so a list of size 3 reports row 2 as
			// inserted.
			fireTableRowsInserted(delegate.size() - 1, delegate.size() - 1);
		}

		/**
		 * remove a monitored directory row
		 */
		public void removeRow(int row) {
			// The row is removed by index before the deleted event fires, so listeners see the
			// table without it.
			delegate.remove(row);

			fireTableRowsDeleted(row, row);
		}

		/*
		 * The monitor table is read only.
		 */
		public boolean isCellEditable(int row, int col) {
			return false;
		}

		// Constants for all columns
		private final String[] columnNames = { "FTP Site Name", "Source Dir",
				"Destination dir" };

		public int getColumnCount() {
			return columnNames.length;
		}

		/*
		 * Different column will have different column name.
		 */
		public String getColumnName(int col) {
			return columnNames[col];
		}

		public int getRowCount() {
			return delegate.size();
		}

		/**
		 * A bad row index or a missing site or entry is logged and yields null instead of
		 * throwing.
		 */
		public Object getValueAt(int row, int col) {
			try {
				MonitorRow rowData = (MonitorRow) delegate.get(row);

				// The cases use literals 0, 1 and 2, which must match SITE_NAME_COLUMN,
				// SRC_DIR_COLUMN and DEST_DIR_COLUMN.
				switch (col) {
				case 0:
					return rowData.getSite().getSiteName();
				case 1:
					return rowData.getEntry().getMonitoredDir();
				case 2:
					return rowData.getEntry().getDownloadDir();
				default:
					Logger.report("Invalid column index " + col);
					return null;
				}
			} catch (Exception e) {
				Logger.report(e);
			}

			return null;
		}
	} // end of [MonitorTableModel]

	private Container getActivitiesContent() {
		JPanel contentPanel = new JPanel();
		JPanel tablePanel = new JPanel();
		// A fresh model is built on every call, so the dialog always shows the log as it is on
		// disk now.
		DefaultTableModel tableModel = new DefaultTableModel();

		String[] columnNames = { "fileName", "Source Dir", "Destination Dir",
				"size", "start time", "finish time" };

		for (int i = 0; i < columnNames.length; i++)
			tableModel.addColumn(columnNames[i]);

		// add data to the table.
		String selectedFtpSiteName = null;
		MonitoredFileList fileList = null;
		FTPSiteInfo selectedSite = null;
		int index = tableModel.getRowCount();
		while (--index >= 0) {
			tableModel.removeRow(index);
		}

		// The site is looked up by the name in the selected row; the history file is found through
		// that site's list for the row's source directory.
		int rowNum = mMonitorTable.getSelectedRow();
		if (rowNum >= 0) {
			// get selected row;
			selectedFtpSiteName = (String) mMonitorTableModel.getValueAt(
					rowNum, SITE_NAME_COLUMN);
			selectedSite = CAP_FTPSettings
					.getFTPSiteByName(selectedFtpSiteName);

		}
		String MonitoredDir = (String) mMonitorTableModel.getValueAt(rowNum,
				SRC_DIR_COLUMN);
		MonitoredFileList filelist = selectedSite
				.getMonitoredFileListByName(MonitoredDir);
		try {
			if (filelist != null) {
				File downloadLoggerFile = new File(filelist.getDownloadDir(),
						DownloadLogger.HISTORYLOGGERNAME);
				// With no history log the dialog shows an empty table with column headers only.
				if (downloadLoggerFile.exists()) {
					// read the download history log
					BufferedReader in = new BufferedReader(new FileReader(
							downloadLoggerFile));

					String thisLine;

					while ((thisLine = in.readLine()) != null) {
						// A line must hold seven tab-separated, non-empty fields. For example,
						// "s\tf\tsrc\tdst\t10\ta\tb" gives site s, file f, source src, destination
						// dst, size 10, start a and finish b. Lines with an empty field or fewer
						// fields are skipped.
						Pattern p = Pattern
								.compile("\\A(.+)\\t(.+)\\t(.+)\\t(.+)\\t(.+)\\t(.+)\\t(.+)\\Z");
						Matcher m = p.matcher(thisLine);
						if (m.matches()) {
							String siteName = m.group(1);
							String fileName = m.group(2);
							String srcDir = m.group(3);
							String destDir = m.group(4);
							String size = m.group(5);
							String startTime = m.group(6);
							String finishTime = m.group(7);
							Object[] oneRow = { fileName, srcDir, destDir,
									size, startTime, finishTime };
							// One log may hold lines from other sites sharing the download
							// directory, so only lines whose site matches the selected site, case
							// ignored, are shown.
							if (siteName.equalsIgnoreCase(selectedFtpSiteName))
								tableModel.addRow(oneRow);

						}
					}
					in.close();

				}
			}
		} catch (Exception e) {
			// A read or parse failure is logged with its message, and the rows added before it
			// stay in the table.
			Logger.report("CAP_Settings_Monitor_Tab Exception caught: "
					+ e.getMessage());

		}

		JTable mActivitiesTable = new JTable(tableModel);

		mActivitiesTable.setPreferredScrollableViewportSize(new Dimension(600,
				140));
		JScrollPane tableScrollPane = new JScrollPane(mActivitiesTable);
		tablePanel.add(tableScrollPane);

		JPanel buttonPanel = new JPanel();

		// Stacks the table above the button panel.
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.PAGE_AXIS));
		contentPanel.add(tablePanel);
		contentPanel.add(buttonPanel);

		return contentPanel;
	}

}
