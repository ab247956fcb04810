package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.ExampleFileFilter;
import com.emc.navisphere.logging.JNfxLog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * Helper for saving wizard text to a file chosen by the user
 */
public class WizardFileChooserHelper {

	String _listFileDirectory = null;
	JNfxResourceManager _rscMgr = null;

	public WizardFileChooserHelper() {

		/****
		 * Initialize resource manager
		 */
		try {
			_rscMgr = new JNfxResourceManager("WizardFileChooser");
		} catch (Exception ex) {
		}

	}

	/**
	 * Invokes the File Chooser for SaveAs option
	 */
	private boolean _openSaveAsFileChooser(final ArrayList fileList, JPanel parent) {
		String userHomePath = System.getProperty("user.home");
		int retval = -1;
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("txt");
		filter.setDescription(_rscMgr.getString("WIZARD_FILTER_FILE_TXT"));

		if (_listFileDirectory != null)
			userHomePath = _listFileDirectory;

		JNfxFileChooser fileChooser = new JNfxFileChooser(userHomePath);
		fileChooser.setMultiSelectionEnabled(false);
		fileChooser.addChoosableFileFilter(filter);
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setDialogTitle(_rscMgr.getString("WIZARD_FILE_DIALOG_SAVE_AS_TITLE"));
		retval = fileChooser.showSaveDialog(parent);
		_listFileDirectory = fileChooser.getCurrentDirectory().getAbsolutePath();
		if (retval == JFileChooser.APPROVE_OPTION) {
			fileList.add(fileChooser.getSelectedFile());
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reopens the dialog until a file is written or the user cancels. Declining to overwrite an
	 * existing file brings the dialog back.
	 */
	public void onSaveAs(final String description, JPanel panel) {
		// pop up a FilieChooser to save the summary to a file
		BufferedWriter bWriter = null;
		File txtFile = null;
		FileOutputStream fileOS = null;
		java.util.ArrayList<Object> fileList = new java.util.ArrayList<Object>();
		while (_openSaveAsFileChooser(fileList, panel)) {
			File file = (File) fileList.get(0);
			// The dot test runs on the whole path, so a dot in a directory name also suppresses
			// the suffix. For example "/tmp/notes" becomes "/tmp/notes.txt", but "/a.b/notes"
			// stays as is.
			if (fileList.get(0).toString().indexOf(".") < 0) {
				String lzFileName = fileList.get(0) + ".txt";
				txtFile = new File(lzFileName);
			} else
				txtFile = new File(fileList.get(0).toString());
			// "." char is not found, so the default filter is added and therefore, the file should be txt file
			if (txtFile.exists()) {
				String fName = txtFile.getName();
				String fmtRsc = _rscMgr.getString("WIZARD_FILE_DIALOG_FILE_EXISTS");
				int res = JNfxMessageBox.showConfirmationMessage(new MessageFormat(fmtRsc).format(new Object[] { fName }),
						_rscMgr.getString("WIZARD_FILE_DIALOG_SAVE_AS_TITLE"));
				// Any result other than 16 clears txtFile, so nothing is written and the dialog
				// reopens.
				if (res != 16)
					// user said No, hence, invalidate the fileName
					txtFile = null;
			}

			if (txtFile != null) {
				// save the file, possibly replace the existing one
				try {
					fileOS = new FileOutputStream(txtFile);
					bWriter = new BufferedWriter(new OutputStreamWriter(fileOS));
					// Transfer the text to the file, writing a line separator for each \n
					StringTokenizer tknzr = new StringTokenizer(description, "\n", true);
					String str = null;
					while (tknzr.hasMoreElements()) {
						str = tknzr.nextToken();
						if ((str.indexOf('\n')) >= 0)
							bWriter.newLine();
						else {
							bWriter.write(str);
						}
					}
					// One separator is always added after the last line.
					bWriter.newLine();
					bWriter.flush();
					bWriter.close();
					fileOS.close();
					return;
				} catch (Exception ex) {
					String exStr = ex.getMessage();
					String tmpStr = _rscMgr.getString("WIZARD_FILE_DIALOG_ERROR_WRITING_FILE");
					JNfxMessageBox.showErrorMessage(new MessageFormat(tmpStr).format(new Object[] { exStr }), _rscMgr
							.getString("WIZARD_FILE_DIALOG_SAVE_AS_TITLE"));
					JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "SummaryStep._onSaveAsButton()");
				}
				// close the stream anyway
				try {
					bWriter.close();
					fileOS.close();
					return;
				} catch (Exception ex) {
				}
			}

			// Cleared so the next choice is read from index 0.
			fileList.clear();
		}
	}
}
