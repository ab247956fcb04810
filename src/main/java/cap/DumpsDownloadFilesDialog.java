package cap;

import cap.ftp.FTPSiteInfo;

import com.emc.clariion.arrayComms.NavicliFile;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Modal dialog that lists the SPCollect and dump files found on the SPs. The files ticked by the
 * user are downloaded by DumpsDownloadFiles in a thread of its own.
 */
public class DumpsDownloadFilesDialog extends JDialog {

	private static final String[] COLUMNS = {"Download", "File Name", "SP", "Size", "Modified"};

	private ArrayList<NavicliFile>			_files				= null;
	private SpCollectParams					_profile			= null;
	private String							_downloadPath		= null;
	private FTPSiteInfo						_destSite			= null;
	private String							_idCaseNum			= null;
	private JCheckBox						_deleteCB			= null;

	/**
	 * @param owner the parent frame
	 * @param downloadFiles the files found, keyed by file name
	 * @param profile the SPs and CLI settings used to retrieve the files
	 * @param downloadPath the local directory the files go to
	 * @param deleteAfterDownload initial state of the delete option
	 * @param destSite the forwarding destination, used when forwarding is enabled
	 * @param idCaseNum the ID/case directory at the destination
	 */
	public DumpsDownloadFilesDialog(JFrame owner, HashMap<String, NavicliFile> downloadFiles, SpCollectParams profile,
			String downloadPath, boolean deleteAfterDownload, FTPSiteInfo destSite, String idCaseNum) {
		super(owner, "Select the files to download", true);
		_profile = profile;
		_downloadPath = downloadPath;
		_destSite = destSite;
		_idCaseNum = idCaseNum;

		// Newest files first
		_files = new ArrayList<NavicliFile>(downloadFiles.values());
		Collections.sort(_files, new Comparator<NavicliFile>() {
			public int compare(NavicliFile a, NavicliFile b) {
				return b.getLastModifiedDate().compareTo(a.getLastModifiedDate());
			}
		});

		JTable table = new JTable(new FilesTableModel());
		table.setPreferredScrollableViewportSize(new Dimension(600, 200));
		table.getColumnModel().getColumn(0).setMaxWidth(70);

		_deleteCB = new JCheckBox("Delete the files from the SP after the download", deleteAfterDownload);

		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEADING));
		top.add(new JLabel("Download to: " + downloadPath));

		JButton downloadButton = new JButton("Download");
		downloadButton.setMnemonic('D');
		downloadButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_doDownloadButtonActions();
			}
		});
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		buttons.add(_deleteCB);
		buttons.add(downloadButton);
		buttons.add(cancelButton);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * Starts the download of the ticked files and closes the dialog. Nothing happens when no file
	 * is ticked.
	 */
	private void _doDownloadButtonActions() {
		HashMap<String, NavicliFile> selected = new HashMap<String, NavicliFile>();
		for (Iterator<NavicliFile> i = _files.iterator(); i.hasNext();) {
			NavicliFile file = i.next();
			if (file.getSelected()) {
				selected.put(file.getName(), file);
			}
		}
		if (selected.size() == 0) {
			Logger.report("No files selected for download.");
			return;
		}
		dispose();
		try {
			DumpsDownloadFiles download = new DumpsDownloadFiles(selected, _profile, _downloadPath,
					_deleteCB.isSelected(), _destSite, _idCaseNum);
			new Thread(download, "DumpsDownloadFiles").start();
		} catch (IllegalArgumentException e) {
			Logger.report(e.getMessage());
		}
	}

	/**
	 * One file a row; only the Download column is editable.
	 */
	private class FilesTableModel extends AbstractTableModel {

		public int getRowCount() {
			return _files.size();
		}

		public int getColumnCount() {
			return COLUMNS.length;
		}

		@Override
		public String getColumnName(int column) {
			return COLUMNS[column];
		}

		@Override
		public Class<?> getColumnClass(int column) {
			if (column == 0) {
				return Boolean.class;
			}
			return column == 4 ? Date.class : String.class;
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return column == 0;
		}

		public Object getValueAt(int row, int column) {
			NavicliFile file = _files.get(row);
			switch (column) {
			case 0:
				return Boolean.valueOf(file.getSelected());
			case 1:
				return file.getName();
			case 2:
				return file.getIp();
			case 3:
				return file.getSize();
			default:
				return file.getLastModifiedDate();
			}
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			if (column == 0) {
				_files.get(row).setSelected(((Boolean) value).booleanValue());
				fireTableCellUpdated(row, column);
			}
		}
	}
}
