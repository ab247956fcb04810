package cap;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.svcframework.ObjectBroker.BrowserFilter;
import com.emc.clariion.utility.Logger;

import java.awt.Cursor;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Base for choosers that open a file into the current CAP report; subclasses decide what loading
 * means.
 */
public abstract class GenericFileBrowser {
	
	private CapMainReport frame;
	private BrowserFilter fileFilter;
	private String browseDir = null;

	public GenericFileBrowser(CapMainReport frame, BrowserFilter fileFilter) {
		this.frame = frame;
		this.fileFilter = fileFilter;
	}
	
	public void browse() {
		// Without an open report, only a message is logged and no chooser is shown.
		if (!frame.CapDisplayObjectValid()) {
			Logger.report("You must have a CAP report open before you can " + fileFilter.getKey());
			return;
		}

		JFileChooser openBrowser = new JFileChooser();
		
		openBrowser.setDialogTitle( "Open " + fileFilter.getKey());
		openBrowser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		openBrowser.setMultiSelectionEnabled(false);
		
		// Normally browseDir is null and browsing starts in the last used directory;
		// when browseDir has been set, browsing starts there and the last used
		// directory is left unchanged.
		if (browseDir == null) {
			openBrowser.setCurrentDirectory(new File(CAP_Settings.getLastDir()));
		} else {
			openBrowser.setCurrentDirectory(new File(browseDir));
		}
		
		openBrowser.addChoosableFileFilter(fileFilter);
		int result = openBrowser.showOpenDialog(frame);

		if (result == JFileChooser.APPROVE_OPTION) {
			// User selected a file so load it
			frame.getDisplayPane().setCursor(Cursor.WAIT_CURSOR);
			if (browseDir == null) {
				// This is the directory the chosen file was picked from; it becomes the start
				// point for the next browse.
				CAP_Settings.setLastDir(openBrowser.getCurrentDirectory().getAbsolutePath());
			}
			loadFile(openBrowser.getSelectedFile());
			frame.getDisplayPane().setCursor(Cursor.DEFAULT_CURSOR);
		}
	}
	
	// Sets the directory to start browsing from instead of the last used one.
	public void setBrowseDir(String path) {
		// Passing null goes back to starting in, and updating, the last used directory.
		this.browseDir = path;
	}
	
	/**
	 * Called with the chosen file after the last used directory has been saved.
	 */
	public abstract void loadFile(File selectedFile);
}
