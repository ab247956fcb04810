/*
 * Asks the user for a save target and writes text to it off the event thread. showSaveAsFileChoose
 * returns a file only after the user approves, confirms any overwrite and passes the name check;
 * otherwise it returns null. A caller then passes that file to writeContentToFile, which writes on
 * a SwingWorker and shows an error dialog if the write fails. Both methods use the stored parent
 * to position dialogs and the resource manager for every text.
 */
package com.emc.navisphere.service.svccommon.gui.dialogs;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

public class SaveAsFileChooserHelper {
	
	private JNfxResourceManager _rscMgr = null;
	
	private JComponent _parent = null;
	
	public SaveAsFileChooserHelper(JComponent parent, JNfxResourceManager rscMgr) {
		_parent = parent;
		_rscMgr = rscMgr;
	}
	
	/**
	 * Returns false for null, for a name that is blank after trimming (for example "   "), or when
	 * getCanonicalPath throws IOException. Otherwise it returns true.
	 */
	public static boolean isFilenameValid(File file) {
		boolean retVal = true;
	    if (file == null || file.getName().trim().equals("")) {
	    	retVal = false;
	    } else {
	        try {
	            file.getCanonicalPath();
	        }
	        catch (IOException e) {
	            retVal = false;
	        }
	    }
	    return retVal;
	}

	public File showSaveAsFileChoose() {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setApproveButtonText(_rscMgr.getString("WIZARD_DETAILS_SUMMARY_SAVE_FILE_TEXT"));
		// Blocks until the dialog closes. Cancelling or closing it skips to the null return at the
		// end.
		int answer = fileChooser.showSaveDialog(_parent);
		if (answer == JFileChooser.APPROVE_OPTION) {
            File file = fileChooser.getSelectedFile();
            
            // Prompt the user if the file already exists to make sure the user wants to overwrite it
            if (file != null && file.exists()) {
            	String message = _rscMgr.getString("WIZARD_SUMMARY_SINGLE_FAULTS_SAVE_FILE_DIALOG_OVERWRITE");
            	String title = _rscMgr.getString("WIZARD_SUMMARY_SINGLE_FAULTS_SAVE_FILE_DIALOG_OVERWRITE_CONFIRM");
            	String okLbl = _rscMgr.getString("WIZARD_OK_OPTION");
            	String cancelLbl = _rscMgr.getString("WIZARD_CANCEL_OPTION");
            	Object[] options = {okLbl, cancelLbl};
		    	// Index 0 is the OK label. Any other answer, including -1 when the dialog is
		    	// closed, returns null and leaves the file untouched.
		    	int overwriteAnswer = JOptionPane.showOptionDialog(_parent,
		    													message,
		    													title,
		    													JOptionPane.OK_CANCEL_OPTION,
		    													JOptionPane.QUESTION_MESSAGE,
		    													null,
		    													options,
		    													options[0]);
		    	if (overwriteAnswer != 0) {
		    		return null; // User didn't okay overwriting the file
		    	}
            }
            
            // Check the filename for any illegal characters that are nonconformant to the OS
            if (!isFilenameValid(file)) {
            	String message = _rscMgr.getString("WIZARD_SUMMARY_SINGLE_FAULTS_SAVE_FILE_DIALOG_INVALID_FILENAME");
            	String title = _rscMgr.getString("WIZARD_SUMMARY_SINGLE_FAULTS_SAVE_FILE_DIALOG_INVALID_FILENAME");
        		JOptionPane.showMessageDialog(_parent,
        									message,
        									title,
        									JOptionPane.ERROR_MESSAGE);
        		return null;
            }

            return file;
		}
			
		return null;
	}

	public void writeContentToFile(final String content, final File file) {
		// doInBackground runs on a worker thread; done runs afterwards on the event thread, so the
		// error dialog is shown there.
		SwingWorker<String, Object> worker = new SwingWorker<String, Object>() {
			// Written in doInBackground and read in done, which runs only after doInBackground has
			// finished.
			private boolean _operationSucceeded = true;
			
			@Override
			public String doInBackground() {
    			BufferedWriter out = null;
    			try {
    				// FileWriter creates the file or truncates an existing one and uses the
    				// platform default charset.
    				out = new BufferedWriter(new FileWriter(file));
    				out.write(content);
    			}
    			catch (IOException ioe) {
    				_operationSucceeded = false;
    			}
    			finally {
    				// Closing flushes the buffered text, so a failure here also counts as a failed
    				// write.
    				if (out != null) {
    					try {
    						out.close();
    					}
    					catch(Exception e) {
    						e.printStackTrace();
    						_operationSucceeded = false;
    					}
    				}
    			}
    			return null;
			}
			
			@Override
			protected void done() {
				if (!_operationSucceeded) {
            		String message = _rscMgr.getString("WIZARD_DETAILS_SUMMARY_ERROR_OPENING_WRITING_FILE");
            		String title   = _rscMgr.getString("WIZARD_DETAILS_SUMMARY_ERROR");
            		JOptionPane.showMessageDialog(_parent,
            										message,
                    								title,
                    								JOptionPane.ERROR_MESSAGE);
				}
			}
			
		};
		worker.execute();
	}
}
