/*
 * Provides a blue, underlined JLabel that behaves as a link: a mouse release or a key press runs
 * the LearnMoreAction chosen by the factory method that built it. The plain factories either open
 * a help file or run a caller-supplied action, and createLocalReleaseNotes first checks that the
 * file exists. showReleaseNotes logs in to the download service if needed, downloads the notes
 * into a local folder on a background worker and then opens them. Release-notes failures are
 * reported in an error dialog whose texts come from a named resource bundle.
 */
package com.emc.celerra.util;

import com.emc.celerra.gui.plugins.cut.common.CelerraWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.SwingWorker;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkLoginDialog.PowerlinkLoginHelper;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JLabel;

public class LearnMoreLabel extends JLabel {
	/**
	 * Written by the mouse listener and read by paintComponent to decide whether to draw the
	 * second underline.
	 */
	boolean isMouseOver = false;

	/**
	 * Set by each constructor that callers reach through the factories, always after chaining to
	 * the text-only constructor.
	 */
	private LearnMoreAction lmAction;

	/**
	 * Creates a label with a 'launch' functionality.
	 */
	public static JLabel create(String text, String fileName) {
		return new LearnMoreLabel(text, fileName);
	}

	/**
	 * Creates a label with a 'launch' functionality.
	 */
	public static JLabel create(String text, LearnMoreAction action) {
		return new LearnMoreLabel(text, action);
	}

	private LearnMoreLabel(String text, LearnMoreAction action) {
		// The action is stored exactly as given; no default is substituted.
		this(text);
		lmAction = action;
	}

	private LearnMoreLabel(final String text, final String fileName) {
		this(text);
		lmAction = new LearnMoreAction() {
			public void learnMore() {
				LinkUtility.launchContextSensitiveHelp(fileName);
			}
		};
	}

	/**
	 * Every other constructor chains here, so all labels share the colour, listeners and underline
	 * painting set up below.
	 */
	private LearnMoreLabel(String text) {
		super(text);
		setForeground(Color.blue);

		addKeyListener(new KeyAdapter() {

			// Runs the action for any key, and without the isEnabled check that the mouse path
			// applies.
			public void keyPressed(KeyEvent evt) {
				_launch();
			}
		});

		addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				if (isEnabled()) {
					isMouseOver = true;
					setCursor(Cursor
							.getPredefinedCursor(Cursor.HAND_CURSOR));
					repaint();
				}
			}

			public void mouseExited(MouseEvent e) {
				isMouseOver = false;
				setCursor(Cursor
						.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				repaint();
			}

			// Acts on release rather than on click, so a press and release with some movement
			// between them still launches the action.
			public void mouseReleased(MouseEvent evt) {
				if (isEnabled()) {
					_launch();
				}
			}
		});
	}

	private void _launch() {
		lmAction.learnMore();
	}

	/**
	 * The underline spans the full width two pixels above the bottom edge. While the mouse is over
	 * the label, a second line one pixel lower thickens it. When the label is disabled, the lines
	 * are drawn in light gray.
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Dimension d = getSize();
		if (!isEnabled())
			g.setColor(Color.lightGray);

		// Draw a line under the label
		g.drawLine(0, d.height - 2, d.width, d.height - 2);

		// Draw a shadow line under the label if the mouse is over it
		if (isMouseOver)
			g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
	}
	
	/**
	 * Creates a label with a 'launch' functionality.
	 */
	public static JLabel createLocalReleaseNotes(String text, String fileName) {
		int releaseNotes = 1;	//change this if you try to use parameter 3 for other purposes
		return new LearnMoreLabel(text, fileName, releaseNotes);
	}

	/**
	 * private constructor
	 * i use parameter 3 just to differentiate it from the other constructor.
	 * i have to avoid having constructors with the same parameter lists.
	 */
	private LearnMoreLabel(final String text, final String fileName, int fileType) {
		this(text);
		lmAction = new LearnMoreAction() {
			public void learnMore() {
				// The file is checked each time the link is used, not when the label is built, so
				// a file that appears later will still open.
				if (fileName == null || fileName.equalsIgnoreCase("") || ! new File(fileName).exists()) {
					showReleaseNotesError("CelerraHealthCheckWizard", "RELEASE_NOTES_NOT_FOUND");
				} else {
					LinkUtility.launchContextSensitiveHelp(fileName);
				}
			}
		};
	}
	
	/**
	 * Creates a label with a 'launch' functionality on release notes.
	 */
	public static JLabel showReleaseNotes(String text, String relLink, String tmpdir, CelerraWizardData wizData) {
		return new LearnMoreLabel(text, relLink, tmpdir, wizData);
	}
	private LearnMoreLabel(String text, final String url, final String localDir, final CelerraWizardData wizData) {
		this(text);
		lmAction = new LearnMoreAction() {
			public void learnMore()  {
				try{
					wizData.log("Release notes learn more link is clicked");
					PowerlinkServices ps =  PowerlinkServices.getInstance();
					boolean loggedIn = ps.getLoginStatus();
					// The test-environment file lets the download go ahead without a login.
					// Otherwise, a declined or failed login dialog leaves loggedIn false and the
					// click does nothing further.
					boolean testEnv = isTestEnvironment();
					if (!testEnv && !loggedIn) {
						loggedIn = PowerlinkLoginHelper.showLoginDialog(ps);
					}
					if(testEnv || loggedIn){
					    // The download and the wait below run off the event thread, so the window stays live.
					    new SwingWorker() { public Object construct() {
						JNfxFileContainer fc = null;
						try{
							// Takes the text after the last slash as the local file name, so
							// ".../docs/notes.pdf" is saved as localDir/notes.pdf.
							String relName = url.substring(url.lastIndexOf("/") + 1);
							fc = new JNfxFileContainer(localDir + File.separator + relName, url);
							ps.startDownload(fc);
							final int MAX_DOWNLOAD_TIME = 10 * 1000; //10 seconds
							final int SLEEP_INTERVAL = 500; //500ms
							wizData.log("Wait for downloading release notes " + relName);
							// status 2: download finished
							for(int i = 0; fc.getStatus() != 2 && i < MAX_DOWNLOAD_TIME/SLEEP_INTERVAL; i++){
								Thread.sleep(SLEEP_INTERVAL);
							}
							if(fc.getStatus() != 2){
								String msg = "Download release notes not finished even after a long time.";
								wizData.log(msg);
								throw new Exception(msg);
							}
							wizData.log("Release notes " + relName + " has been downloaded to " + localDir);
							LinkUtility.launchContextSensitiveHelp(localDir + File.separator + relName);
							
						}catch(Exception ex){
								// Any failure in the worker, including the timeout, ends in the
								// same not-available dialog.
								showReleaseNotesError("CelerraDownloadWizard","RELEASE_NOTES_NOT_AVAILABLE");
						}
						return null;
					    } }.start();
					}
				}catch(Exception e1){
					showReleaseNotesError("CelerraDownloadWizard","RELEASE_NOTES_NOT_AVAILABLE");
				}
			}
		};
	}

	/**
	 * Checks the "EMCCOLUe2e" file in the user's home directory for a
	 * "testEnvironment true" entry.
	 * @return true if the test environment is enabled
	 */
	private boolean isTestEnvironment(){
		String _homeDirectory = System.getProperty("user.home");
		String EMC_COLU_E2E_Location = _homeDirectory + File.separator +
			"EMCCOLUe2e";
		String TEST_ENV = "testEnvironment" ;
        File e2e = new File(EMC_COLU_E2E_Location);
        if (e2e.exists()){
            BufferedReader br = null;
        	try{
	    		br = new BufferedReader(new InputStreamReader(new FileInputStream(e2e)));
	    		String property = null;
	    		while ((property = br.readLine()) != null) {
	                property = property.trim();
	                if (property.startsWith(TEST_ENV)) {
	                    // The value is whatever follows the first space. With no space, indexOf
	                    // gives -1 and the whole line is used, so "testEnvironment" alone yields
	                    // false. Only the first line starting with the key is considered.
	                    int index = property.indexOf(" ");
	                    String value = property.substring(index + 1);
	                    if("true".equalsIgnoreCase(value)){
	                    	return true;
	                    }
	                    else{
	                    	return false;
	                    }
	                }
	    		}
        	}
	    	catch (IOException ex) {
	            return false;
	        }
        	finally{
        			try {
					if (br != null){
						br.close();
					}
	        	}
        		catch (IOException e) {
        			return false;
                }
        	}
        }

		return false;
	}
	
	private void showReleaseNotesError(String wizardName, String errorName) {
		// The bundle is chosen by name on each call, so the health-check and download wizards
		// supply their own title and message texts for the same keys.
		JNfxResourceManager _rscMgr = new JNfxResourceManager(wizardName);
    	String title = _rscMgr.getString("RELEASE_NOTES_TITLE");
    	String message = _rscMgr.getString(errorName);
		JNfxMessageBox.showErrorMessage(message, title);
	}

	/**
	 * Single-method callback run when the label is activated; the constructors supply it as an
	 * anonymous class.
	 */
	public interface LearnMoreAction {
		public void learnMore();
	}
}
