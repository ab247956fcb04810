/*
 * Shows the files that will be downloaded and checks the target before the download starts.
 * updateDisplay rebuilds the urlInfo list from the chosen version, the document and release note
 * flags and the language packs, then shows it in a table with a total size. The same list feeds
 * the size label and the free space check, so it must be filled before getNext runs. When getNext
 * is called with setStep true, it checks the repository and the free space and removes old package
 * files, then marks the download as requested and asks the state machine for the next step.
 * setResources and setDataModel must be called first, because each method reads those fields
 * directly.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download.DownloadableView;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.GotoVersionInfo;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.LangPackUrlInfo;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.UrlInfo;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.download.MessageFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
* Download wizard step listing the software selected for download
*/

public class SelectedSoftware extends JNfxWizardStep {
    private static final long serialVersionUID = 1L;

    private JNfxResourceManager          _rscMgr = null;

    BorderLayout borderLayout1 = new BorderLayout();

    JLabel      jDescriptionLabel     = new JLabel();

    private DownloadWizardData           _data = null;

    /**
     * Replaced with a new table on each updateDisplay call, built from the urlInfo list at that
     * time.
     */
    private SelectedSoftwareTable table ;

    private SelectedSoftwareTableModel model = null;

    /**
     * Shared list of rows for this step: filled in updateDisplay, then read by the table,
     * _getTotalDownloadSize and isFreeSpaceAvailable.
     */
    private Vector<UrlInfo> urlInfo = new Vector<UrlInfo>();

    /**
     * These fields are only set by _createTotalSizePanel, so _updateTotalSizeInformation needs
     * getDownloadPanel to have run first.
     */
    private JLabel	_sizeTextLabel;
    private JLabel	_sizeValueLabel;
    private JPanel	totalSizePanel;

    protected void jbInit()
    {
    }

    /**
     * Builds the size row: a caption in a GridBagLayout panel in the centre and the total value at
     * the east edge, right-aligned.
     */
    private JPanel _createTotalSizePanel()
    {
	totalSizePanel = new JPanel(new BorderLayout());

	JPanel		textPanel = new JPanel(new GridBagLayout());
	JLabel 		dummyLabel = new JLabel();

	int 		fontWidth = 0;
	FontMetrics	fontMetrics;


	_sizeTextLabel = new JLabel(_rscMgr.getString("WIZARD_DOWNLOAD_SIZE"));
	_sizeValueLabel = new JLabel(_getTotalDownloadSize());

	fontMetrics = _sizeValueLabel.getFontMetrics(_sizeValueLabel.getFont());
	// The value label is made as wide as ten zero digits in its own font, which gives the total a
	// fixed column width.
	fontWidth = fontMetrics.stringWidth("0000000000");
	_sizeValueLabel.setPreferredSize(new Dimension(fontWidth,_sizeValueLabel.getHeight()));
	_sizeValueLabel.setHorizontalAlignment(JLabel.RIGHT);


	// The empty label in column 0 has a 210-pixel right inset, which leaves space before the
	// caption in column 1; the caption's constraints then reset weighty and insets to zero.
	GridBagConstraints gbc = new GridBagConstraints(0,0,1,1,0.0,1.0,GridBagConstraints.EAST,GridBagConstraints.BOTH,new Insets(0,0,0,210),0,0);
	textPanel.add(dummyLabel, gbc);
	gbc.gridx = 1;
	gbc.weighty = 0;
	gbc.insets = new Insets(0,0,0,0);
	_sizeTextLabel.setHorizontalAlignment(JLabel.CENTER);
	textPanel.add(_sizeTextLabel, gbc);


	totalSizePanel.add(textPanel, BorderLayout.CENTER);
	totalSizePanel.add(_sizeValueLabel, BorderLayout.EAST);
	totalSizePanel.setBorder(new EmptyBorder(0,0,5,0));

	_sizeTextLabel.setName("DL_SelectedSoftware_TotalSizePanel_LBL_SizeTextLabel");
	textPanel.setName("DL_SelectedSoftware_TotalSizePanel_PNL_TextPanel");
	_sizeValueLabel.setName("DL_SelectedSoftware_TotalSizePanel_LBL_SizeValueLabel");
	totalSizePanel.setName("DL_SelectedSoftware_DownloadPanel_PNL_TotalSizePanel");

	return totalSizePanel;
    }

    public void setResources(JNfxResourceManager resources)
    {
	_rscMgr = resources;
    }


    //update the display
    public void updateDisplay()
    {

	GotoVersionInfo gotoVersionInfo = _data.getGotoVersionInfo();

	// The list is cleared first, so each call to updateDisplay starts fresh and rows are not added
	// twice.
	urlInfo.clear();
	// With no version info, no rows are added, so the table is empty and the total is zero.
	if(gotoVersionInfo != null) {
	    // The tar and iso packages are always listed for a chosen version; application,
	    // documentation and release note files are added only when their flags are set.
	    urlInfo.add(new UrlInfo(gotoVersionInfo.getInFamilyPackageURL().getFileName() , _rscMgr.getString("NAS_TAR_DESC") , gotoVersionInfo.getInFamilyPackageURL().getSize()));
	    _data.log("Selected Nas software - tar package for download: "  + gotoVersionInfo.getInFamilyPackageURL().getFileName());
	    urlInfo.add(new UrlInfo(gotoVersionInfo.getOutOfFamilyPackageURL().getFileName() , _rscMgr.getString("NAS_ISO_DESC") , gotoVersionInfo.getOutOfFamilyPackageURL().getSize()));
	    _data.log("Selected Nas software - iso package for download:  " + gotoVersionInfo.getOutOfFamilyPackageURL().getFileName());
	    if (_data.isApplicationDocSelected()) {
		urlInfo.add(new UrlInfo(gotoVersionInfo.getAppsAndToolsURL().getFileName() , _rscMgr.getString("APPS_TOOLS_DESC") , gotoVersionInfo.getAppsAndToolsURL().getSize()));
		_data.log("Selected Application and Tools file for download:  " + gotoVersionInfo.getAppsAndToolsURL().getFileName());
	    }
	    if (_data.isDocumentationSelected()) {
		urlInfo.add(new UrlInfo(gotoVersionInfo.getDocumentationURL().getFileName() , _rscMgr.getString("DOCUMENTATION_DESC") , gotoVersionInfo.getDocumentationURL().getSize()));
		_data.log("Selected Documentation file for download:  " + gotoVersionInfo.getDocumentationURL().getFileName());
	    }
	    if (_data.isReleaseNoteAvailable()) {
		// Release notes are shown with a ReleaseNotes_ prefix, so a file named x appears as
		// ReleaseNotes_x.
		urlInfo.add(new UrlInfo("ReleaseNotes_" + gotoVersionInfo.getReleaseNotesURL().getFileName() , _rscMgr.getString("RELEASE_NOTES_DESC") , gotoVersionInfo.getReleaseNotesURL().getSize()));
		_data.log("Selected Release Notes for download:"+ "ReleaseNotes_" + gotoVersionInfo.getReleaseNotesURL().getFileName());
	    }
	    for (LangPackUrlInfo lpInfo : _data.getSelectedLangPacks()) {
	    	// Each language pack row has the pack description followed by " - " and its locale id.
	    	urlInfo.add(new UrlInfo(lpInfo.getFileName() , _rscMgr.getString("LANGUAGE_PACK_DESC") + " - " + lpInfo.getLocaleId(), lpInfo.getSize()));
	    	_data.log("Selected Language Pack file for download:  " + lpInfo.getFileName());
	    }
	}

	table = new SelectedSoftwareTable(_rscMgr, urlInfo);
	try {
	    // The step's contents are removed before the panels are rebuilt, so calling this again
	    // does not stack a second copy.
	    removeAll();
	    setLayout(borderLayout1);

	    jDescriptionLabel.setFont(getFont());
	    jDescriptionLabel.setVerticalAlignment(JLabel.TOP);
	    String strDescription = _rscMgr.getString("WIZARD_SELECTED_DESCRIPTION");
	    jDescriptionLabel.setText(strDescription);

	    JLabel pathLabel = new JLabel();
	    String path = _data.getRepositoryDownloadPath();
	    if (path == null) {
		path = "";
	    }
	    String pattern = _rscMgr.getString("WIZARD_SELECTED_LOCATION");
	    Object[] formatArgs = {path};
	    String text = MessageFormat.format(pattern, formatArgs);
	    pathLabel.setText(text);

	    // Unlike the Finish page's link, this link gets a help key rather than a file path.
	    JLabel learnMoreLabel = LearnMoreLabel.create(_rscMgr.getString("LEARN_MORE_TEXT"), "SA_LM_FILETYPES_CELERRA_HELP");

	    JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	    topPanel.add(jDescriptionLabel);
	    topPanel.add(learnMoreLabel);

	    JPanel wrapperPanel = new JPanel(new BorderLayout());
	    wrapperPanel.add(topPanel, BorderLayout.NORTH);
	    wrapperPanel.add(pathLabel, BorderLayout.SOUTH);
	    add(wrapperPanel, BorderLayout.NORTH);

	    add(getDownloadPanel(table),BorderLayout.CENTER);

	    JLabel clickNextToStart = new JLabel(_rscMgr.getString("CLICK_NEXT_TO_DOWNLOAD_SOFTWARE"));
	    add(clickNextToStart, BorderLayout.SOUTH);

	    jDescriptionLabel.setName("DL_SelectedSoftware_TopPanel_LBL_Description");
	    learnMoreLabel.setName("DL_SelectedSoftware_TopPanel_LBL_LearnMore");
	    pathLabel.setName("DL_SelectedSoftware_TopPanel_LBL_Path");
	    topPanel.setName("DL_SelectedSoftware_MainPanel_PNL_TopPanel");
	    clickNextToStart.setName("DL_SelectedSoftware_MainPanel_LBL_ClickNextToStart");

	} catch (Exception e) {
	    _data.log("Exception occurred in Selected software initialization: " + e.getMessage());
	}
	// Runs after the try, and sets the size label again from the list just built.
	_updateTotalSizeInformation();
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
     * The checks run only when setStep is true; with either value the download flag is set and the
     * state machine gets "downloadSoftware" as its input.
     */
    @Override
    public String getNext(boolean setStep) {
	if(setStep) {
	    //check whether repository path is not NULL/NOT EXIST and check for sufficient space.
	    try {
		String celerraRepPath= CelerraFileHandler.getCelerraRepositoryLocation();
		// isValidRepository result 1 shows the no-repository error and closes the wizard; result 3
		// only logs and warns about access. Any other result goes straight on to the free space
		// check.
		int isValid = SIWUtility.isValidRepository(celerraRepPath);
		if (isValid == 1) {
		    MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorNoCelerraRepository();
		    DisplayMessage dmessage = new DisplayMessage(ccmdMessage);
		    DialogHelper.showErrorMessageAndCloseWizard(getWizardPanel(), dmessage);
		} else if (isValid == 3) {
		    _data.log("Please check the directory access");

		    MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningDirectoryAccessDenied();
		    DisplayMessage dmessage = new DisplayMessage(ccmdMessage);

		    DialogHelper.showWarningMessageDialog(getWizardPanel(), dmessage);

		}

		// Not enough space shows a warning and returns null, so the state machine is not asked for
		// a next step.
		if(!(isFreeSpaceAvailable(celerraRepPath))) {
		    MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningOutOfSpace();
		    DisplayMessage dmessage = new DisplayMessage(ccmdMessage);

		    DialogHelper.showWarningMessageDialog(getWizardPanel(), dmessage);
		    _data.log("Please check your free space to download the files");
		    return null;
		}

		// Old package files are removed only after the space check passes.
		checkForOutDatedFilesInUpgFolder();

	    } catch (CelerraException e) {
	    	MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorNoCelerraRepository();
	    	DisplayMessage dmessage = new DisplayMessage(ccmdMessage);
	    	DialogHelper.showErrorMessageAndCloseWizard(getWizardPanel(), dmessage);
	    }
	}
	ArrayList<String> userInputForNextStep = new ArrayList<String>();
	userInputForNextStep.add("downloadSoftware");
	_data.setDownloadSoftware(true);
	return _data.getStateMachine().getNext(setStep, userInputForNextStep);
    }

    /**
     * Check for the out dated files in the uprade folder and delete the same if any.
     */
    private void checkForOutDatedFilesInUpgFolder() {
	// Works on the download path from the data model, not the repository location checked in
	// getNext; if that folder is missing, nothing is done.
	String path = _data.getRepositoryDownloadPath();
	File upgDir = new File(path);
	boolean showOnceWrng = true;
	if(upgDir.exists()) {
	    File[] listFiles = upgDir.listFiles();
	    for(int i = 0 ; listFiles != null && i< listFiles.length ; i++ ) {
		String fname = listFiles[i].getName();
		// A file counts as a NAS package if it is an .iso without "apps" in its name, or if the
		// whole name matches pkg_ followed by letters, digits, dots, underscores or hyphens, then
		// any one character and "tar", as in pkg_5.6.tar.
		if((fname.endsWith(".iso") && !fname.contains("apps")) || fname.matches("pkg_[.0-9a-zA-Z_\\-]*.tar")) { //TAR or ISO for Nas
		    // A package whose name matches neither current package name, ignoring case, is treated
		    // as out of date.
		    if( !(fname.equalsIgnoreCase(_data.getGotoVersionInfo().getInFamilyPackageURL().getFileName()) ||
			    fname.equalsIgnoreCase(_data.getGotoVersionInfo().getOutOfFamilyPackageURL().getFileName()))) {
			// The flag limits the message to one dialog for each call, however many files are
			// removed.
			if (showOnceWrng) { //Show warning once
			    MessageInstanceInterface ccmdMessage = MessageFactory.makeInfoOutDatedFilesInUpgFolder();
			    DisplayMessage dmessage = new DisplayMessage(ccmdMessage);
			    DialogHelper.showWarningMessageDialog(getWizardPanel(), dmessage);
			    showOnceWrng = false;
			}

			// The delete result is not checked, and the file name is logged either way.
			listFiles[i].delete();
			_data.log("Deleting the tar,iso files which are no longer supported for this Goto Version : " + fname);
		    }
		}
	    }
	}
    }

    /**
     * Table in the centre, total size row below; this call also creates the size labels that
     * _updateTotalSizeInformation needs.
     */
    public JPanel getDownloadPanel(SelectedSoftwareTable table) {
	JPanel panel = new JPanel(new BorderLayout());
	panel.add( downloadTable(table), BorderLayout.CENTER );
	panel.add( _createTotalSizePanel(), BorderLayout.SOUTH);
	panel.setName("DL_SelectedSoftware_MainPanel_PNL_DownloadPanel");
	return panel;
    }

    public JPanel downloadTable(SelectedSoftwareTable table) {
	JPanel panel = new JPanel();
	panel.setLayout(new BorderLayout());

	// Turns off grid lines and column dragging, so the columns stay in the order the model uses.
	table.setShowHorizontalLines(false);
	table.getTableHeader().setReorderingAllowed(false);
	table.setShowGrid(false);
	table.setShowVerticalLines(false);

	JScrollPane pane = new JScrollPane(table);
	pane.getViewport().setBackground(Color.WHITE);

	panel.setBorder(new EmptyBorder(3,0,5,0));
	panel.add(pane, BorderLayout.CENTER);

	table.setName("DL_SelectedSoftware_MainPanel_TBL_Table");
	pane.setName("DL_SelectedSoftware_MainPanel_SCP_Pane");
	panel.setName("DL_SelectedSoftware_DownloadPanel_PNL_DownloadTable");
	return panel;
    }

    //function returns the file name.Parameter url is the input
    public String convertToFileName(String url) {
	// Same rule as in FinishStep: the text after the last slash, or the whole string if there is
	// no slash.
	return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * This method forward total size information to the appropriate class.
     * Then gets back a User Readable format of the total size and display it.
     */
    private String _getTotalDownloadSize()
    {
	// The sizes are summed as double, so fractional parts are kept, and the total is rounded once
	// for display. For example, 1.5 then 2.5 add up to 4.
	double totalSize = 0;
	for ( int x = 0; x < urlInfo.size(); x++) {
	    UrlInfo dd = urlInfo.get(x);
	    totalSize += dd.getSizeInFloat();
	}

	// The sum is rounded to a whole number before DownloadableView turns it into display text.
	DownloadableView dv = new DownloadableView();
	return dv.getSizeAsString(Math.round(totalSize));
    }

    private void _updateTotalSizeInformation()
    {
	// Called after the list is rebuilt, so the label matches the current rows.
	_sizeValueLabel.setText(_getTotalDownloadSize());
	totalSizePanel.repaint();
    }


    /**
     * returns a boolean value for free space info
     * @param celerraRepPath- Repository Location path
     * @return true if free space is available >  totalsize
     */
    public boolean isFreeSpaceAvailable(String celerraRepPath) {
	// Same sum as _getTotalDownloadSize, kept unrounded.
	double totalSize = 0;
	for ( int x = 0; x < urlInfo.size(); x++) {
	    UrlInfo dd = urlInfo.get(x);
	    totalSize += dd.getSizeInFloat();
	}
	if(celerraRepPath != null) {
	    File file = new  File(celerraRepPath);
	    if(totalSize >=  file.getFreeSpace()) {
		return false;
	    } else {
		return true;
	    }
	}
	return false;
    }
}
