/*
 * Builds the wizard's last page once the download has run. updateDisplay reads the log path, the
 * download folder and the chosen language packs from the shared DownloadWizardData, then stacks
 * labels in one column: the log link, the folder text, any language packs found on disk, a warning
 * if the folder check fails, and a description, with a closing text at the bottom. setResources
 * and setDataModel must be called before updateDisplay, because it reads both fields without
 * checking them. Once the page is built, Back and Cancel are switched off in the wizard navigator.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.LangPackUrlInfo;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.LearnMoreLabel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class FinishStep extends JNfxWizardStep {
	private static final long serialVersionUID = 1L;

	/**
	 * Set by setResources and used for every text and resource key on the page.
	 */
	private JNfxResourceManager          _rscMgr = null;

	/**
	 * These labels are fields, not locals, so updateDisplay fills in the same label objects on
	 * each call.
	 */
	JLabel      jDescriptionLabel     = new JLabel();
	JLabel      repositoryLabel	      = new JLabel();
	JLabel      langpackLabel	      = new JLabel();

	/**
	 * Cast from the JNfxWizardData given to setDataModel; it supplies the paths, the language pack
	 * list, the logger and the navigator.
	 */
	private DownloadWizardData           _data = null;

	private JPanel descriptionPanel = new JPanel();

	BorderLayout borderLayout = new BorderLayout();

	protected void jbInit()
	{
	}

	public void setResources(JNfxResourceManager resources)
	{
		_rscMgr = resources;
	}

	//update the display
	public void updateDisplay()
	{	
	    // The whole build runs inside one try, so a failure partway through is logged and the page
	    // may be only partly built, but the navigator lines after the catch still run.
	    try {
		_data.log("Download Wizard Finish step");
		setLayout(borderLayout);
		
		JPanel finishStepPanel = new JPanel(new GridBagLayout());
		
		//Build the log panel
		JPanel logPanel = new JPanel(new GridBagLayout());

		//add layout for logpanel
		GridBagConstraints gbc1 = new GridBagConstraints();
		gbc1.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc1.insets = new Insets(0,0,0,0);
		gbc1.weightx = 1;
		gbc1.gridx = 0;
		gbc1.gridy = 0;			
		
		String logFileName = "";

		//Display the log file name
		try {
	    	// If getting the log path throws, the link falls back to the empty string set just
	    	// below, so the page can still be built.
	    	logFileName = _data.getLogPath();
		} catch (Exception e) {
	    	logFileName = "";
	    	_data.log("Error in getting the log ", e);
		}

		//Create and display the Learn-more (More info...) label
		JLabel logLabel = LearnMoreLabel.create(_rscMgr.getString("WIZARD_FINISH_STEP_DOWNLOAD_LOG"), logFileName);

		logPanel.add(logLabel, gbc1);
		
		// Row 0 of finishStepPanel holds the log panel; every later add uses gridy RELATIVE, so
		// each one goes on the next row in the order it is added.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.insets = new Insets(10,0,0,0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = 0;	
		
		finishStepPanel.add(logPanel, gbc);

		// A null path skips the folder check and is shown as empty text; any other path is checked
		// by CelerraFileHandler, and any result other than VALID_UPGRADE_FOLDER fills in the
		// bordered warning label.
		String path = _data.getRepositoryDownloadPath();
		JLabel warningLabel = new JLabel("");
		if (path != null) {
		    CelerraFileHandler.UPGRADE_FOLDER_VALIDATION upgradeFolderValidationResult = CelerraFileHandler.upgradeFolderValid(new File(path), _data.getLogger(), null);
		    if (upgradeFolderValidationResult != CelerraFileHandler.UPGRADE_FOLDER_VALIDATION.VALID_UPGRADE_FOLDER) {
		    	warningLabel.setText(_rscMgr.getString("NOT_DOWNLOADED_REQUIRED_PACKAGES_FOR_UPGRADE"));
		    	Border border = BorderFactory.createTitledBorder("");
			warningLabel.setBorder(border);
		    	_data.log("Upgrade folder does not contain all the required Celerra upgrade packages.");
		    }
		}
		else {
		    // An empty path keeps the MessageFormat argument and the language pack file paths
		    // below from being null.
		    path = "";
		    _data.log("Upgrade folder path is null.");
		}
		String pattern = _rscMgr.getString("WIZARD_FINISH_STEP_REPOSITORY_TEXT");
		Object[] formatArgs = {path};
		// MessageFormat puts the path in place of the {0} argument in the resource pattern, as
		// formatArgs holds a single value.
		String text = MessageFormat.format(pattern, formatArgs);
		repositoryLabel.setText(text);
		
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.LAST_LINE_START;
		gbc.weightx = 1;
		gbc.insets = new Insets(30,0,0,0);
		gbc.gridx = 0;
		gbc.gridy = GridBagConstraints.RELATIVE;
		finishStepPanel.add(repositoryLabel, gbc);
		
		//show language pack information if the files were actually downloaded (not just selected).
		StringBuilder sb = new StringBuilder();
		// A language pack is listed only if its file now exists in the folder; for a url ending in
		// /lp.tar and path p, the code checks p/lp.tar. Names found on disk are joined with ", ".
		for (LangPackUrlInfo lpInfo : _data.getSelectedLangPacks()) {
			String url = lpInfo.getUrl();
			String fileName = getFileName(url);
			File file = new File(path + "/" + fileName);
			if ((file != null) && file.exists()) {
				if (sb.length() > 0) {
					sb.append(", ");
				}
				// The display name comes from a resource key built from the upper-cased locale id,
				// for example locale fr gives LANG_PKG_TEXT_FR.
				String langText = "LANG_PKG_TEXT_" + lpInfo.getLocaleId().toUpperCase();
				sb.append(_rscMgr.getString(langText));
			}
		}
		if (sb.length() > 0) {
			pattern = _rscMgr.getString("LANGUAGE_PKG_TEXT");
			// The formatArgs array is reused, so the joined pack names become the {0} argument of
			// the language pack pattern.
			formatArgs[0] = sb.toString();
			text = MessageFormat.format(pattern, formatArgs);
			langpackLabel.setText(text);
			
			gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			gbc.insets = new Insets(10,0,10,0);
			gbc.gridx = 0;
			gbc.gridy = GridBagConstraints.RELATIVE;
			finishStepPanel.add(langpackLabel, gbc);
		}
		
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(20,0,0,0);
		gbc.gridx = 0;
		gbc.gridy = GridBagConstraints.RELATIVE;
		gbc.fill = GridBagConstraints.BOTH;
		// The warning label is added even when its text is empty, so it always takes a row between
		// the folder text and the description.
		finishStepPanel.add(warningLabel, gbc);

		jDescriptionLabel.setText(_rscMgr.getString("WIZARD_FINISH_STEP_DESCRIPTION")); 
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = GridBagConstraints.RELATIVE;
		gbc.fill = GridBagConstraints.BOTH;
		finishStepPanel.add(jDescriptionLabel,gbc);
		
		add(finishStepPanel, BorderLayout.NORTH);

		JLabel finishLabel;
		finishLabel = new JLabel(_rscMgr.getString("WIZARD_FINSH_STEP_CLOSE_TEXT"));
		add(finishLabel,BorderLayout.SOUTH);		

		jDescriptionLabel.setName("DL_Finish_DescriptionPanel_LBL_Description");
		repositoryLabel.setName("DL_Finish_DescriptionPanel_LBL_Repository");
		descriptionPanel.setName("DL_Finish_MainPanel_PNL_DescriptionPanel");
		finishLabel.setName("DL_Finish_MainPanel_LBL_Finish");
		
	    } catch (Exception e) {
	    	_data.log("Error in getting finish step ", e);
	    }
	    // These calls sit outside the try, so Back and Cancel are turned off even when building
	    // the page failed.
	    _data.getWizardNavigator().setBackEnabled(false);
	    _data.getWizardNavigator().setCancelEnabled(false);
	}
	

	//update the data model
	public void updateDataModel(boolean bDirectForward)
	{	
	}

	//Set the model
	public void setDataModel(JNfxWizardData model)
	{		
		_data = (DownloadWizardData)model;		
	}

		// Model getter methods...
	public JNfxWizardData getDataModel() 
	{ 
		return _data; 
	}

	/**
	 * Keeps the text after the last slash, so a/b/c.tar gives c.tar; a url with no slash gives
	 * lastIndexOf -1, so the whole string comes back.
	 */
	private String getFileName(String url) {
		return url.substring(url.lastIndexOf("/") + 1);
	}
}
