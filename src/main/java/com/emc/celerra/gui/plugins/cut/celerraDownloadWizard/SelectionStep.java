/*
 * Builds and drives the wizard page where the user picks which upgrade software to download: an
 * out-of-family (latest) package or an in-family (maintenance) package, plus optional release
 * notes, language packs, documentation and applications. On first display the page disables Back
 * and Next, shows a gathering label, and fetches version info for both families through
 * CutServiceUtils in a SwingWorker. When the fetch succeeds it builds one of two layouts: the
 * selection panel, or an up-to-date notice that leaves only Finish when neither family has version
 * info. A shared radio-button listener switches which family's sub-options are visible and
 * enabled. When the wizard advances, getNext copies the chosen family's package, version info and
 * option checkboxes into the shared DownloadWizardData, stops if that version is locked by a
 * download task, and otherwise asks the state machine for the next step.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.GotoIdentifier;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.GotoVersionInfo;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.LangPackUrlInfo;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.download.MessageFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.SwingWorker;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

/**
 * Wizard step for selecting the upgrade software version to download.
 */
public class SelectionStep  extends JNfxWizardStep {

	private static final long serialVersionUID = 1L;

	/**
	 * Source of every localized label on this page; setResources must be called before
	 * updateDisplay, because every builder reads its strings from here.
	 */
	private JNfxResourceManager _rscMgr = null;

	/**
	 * BorderLayout with a 15-pixel vertical gap: CENTER holds the content (first the gathering
	 * label, then the option panel) and SOUTH holds the instruction label.
	 */
	protected void jbInit() {
		setLayout(new BorderLayout(0, 15));
	}

	public void setResources(JNfxResourceManager resources) {
		_rscMgr = resources;
	}

	/**
	 * Runs only while m_initialized is false, which holds on first entry and again after
	 * getPrevious resets it; once the worker has built the page, later calls leave it untouched.
	 */
	public void updateDisplay() {
		if (!m_initialized) {
			//during gathering info,  disable wizard navigator's next,back buttons
		   	getDataModel().getWizardNavigator().setNextEnabled(false);
		   	getDataModel().getWizardNavigator().setBackEnabled(false);

			// Placeholder shown while the worker runs; displayGUI later clears it with removeAll.
			setGatheringInfo();

			init();	
		}
	}

	private void setGatheringInfo() {

		JPanel infoPanel = new JPanel(new BorderLayout());
		
		JLabel _infoLabel = new JLabel(_rscMgr.getString("GATHERING_INFO_LABEL_SELECTION_STEP"));
		infoPanel.add(_infoLabel, BorderLayout.CENTER);
		
		add(infoPanel, BorderLayout.CENTER);
		
	}
	
	private void init() {
		// construct performs the fetch and returns null on success or a CelerraException on
		// failure; finished reads that value back with getValue() to decide whether to build the
		// page.
		SwingWorker worker = new SwingWorker() {

			public Object construct() {

					// Two-slot output array for the service: index 0 receives the in-family
					// identifier and index 1 the out-of-family one, as the finally block reads
					// them.
					GotoIdentifier[] identifiers = new GotoIdentifier[] { null, null };		
					
					try {
						//Set the downloadWizardData In family ,OOF objects
						CutServiceUtils.getGotoVersionInfoInAndOutFamily(_data, identifiers);
						
						
					} catch (Exception e) {
						// On any failure an error dialog closes the wizard and the cause is
						// logged; the wrapped exception is returned only as the marker that
						// finished checks.
						MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorGetUpgradePackageInfoFailure();
						DisplayMessage message = new DisplayMessage(ccmdMessage);
			
							CelerraException ce = new CelerraException(message, e);
						

						DialogHelper.showErrorMessageAndCloseWizard(
								getWizardPanel(), message);
						_data.log("Error in getting the Goto version for In Family/Out of Family upgrade software versions.", e);
						
						return ce;
					}
			
					finally{
						// Runs on success and on failure alike; a slot left null keeps the default
						// GotoIdentifier the field started with, so getGUIAnddisplay can read its
						// flags without a null check.
						if (null != identifiers[0]) {
							gotoIdentifierIFObj	= identifiers[0];
						}
						if (identifiers[1] != null) {
							gotoIdentifierOOFObj = identifiers[1];
						}
					}
				

				return null;
			}

			public void finished() {

				// On failure nothing here runs: navigation stays disabled and m_initialized stays
				// false.
				if (!(getValue() instanceof CelerraException)) {

					// page is fully loaded at this time
					//Now  enable wizard navigator's next,Back buttons
					getDataModel().getWizardNavigator().setNextEnabled(true);
					getDataModel().getWizardNavigator().requestNextFocus();
					getDataModel().getWizardNavigator().setBackEnabled(true);

					// The page is built before m_initialized is set, so the flag only becomes true
					// once real content is on screen.
					displayGUI();

					m_initialized = true;

				}
			}
		};

		worker.start();

		return;

	}

	@SuppressWarnings("deprecation")
	private void displayGUI(){
		// Removes the gathering placeholder that setGatheringInfo added before the real content
		// goes in.
		removeAll();

		GotoVersionInfo gotoVersionInfoInFamily = _data
		.getGotoVersionInfoInFamily();
		GotoVersionInfo gotoVersionInfoOutOfFamily = _data
		.getGotoVersionInfoOutOfFamily();

		// selectedVersion feeds the installed-version label on both layouts; it stays empty when
		// the NAS version is unknown.
		if (_data.getNasVersion() != null) {
			selectedVersion = _data.getNasVersion();

		}

		// Created once here and shared by both layouts: getTopPanel places it on the selection
		// page and getGUIAnddisplay places it on the up-to-date page.
		learnMoreLabel = LearnMoreLabel.create(_rscMgr
				.getString("LEARN_MORE_TEXT"),
				"SA_LM_SELECT_SOFTWARE_CELERRA_HELP");
		headerLabel = new JLabel(_rscMgr.getString("WIZARD_DESCRIPTION"));


	
		// With no version info for either family there is nothing to choose, so the page becomes
		// an up-to-date notice with Next and Cancel disabled and only Finish available.
		if (gotoVersionInfoInFamily == null
				&& gotoVersionInfoOutOfFamily == null) {
			
			getDataModel().getWizardNavigator().setNextEnabled(false);
			getDataModel().getWizardNavigator().setFinishEnabled(true);
			getDataModel().getWizardNavigator().setCancelEnabled(false);
			getGUIAnddisplay();
			_data.log("Supported upgrade software versions not available.");
			
		} else {
			JPanel optionsPanel = buildMainPanel();

			add(optionsPanel, BorderLayout.CENTER);

			JLabel nextLabel = new JLabel(_rscMgr
					.getString("CLICK_NEXT_TO_CONFIRM_SELECTED_SOFTWARE"));
			add(nextLabel, BorderLayout.SOUTH);
			
			optionsPanel.setName("DL_Selection_MainPanel_PNL_MainPanel");

		}
		
		updateUI();
	}

	public void updateDataModel(boolean bDirectForward) {
	}

	/**
	 * The model must be a DownloadWizardData; any other JNfxWizardData fails this cast with a
	 * ClassCastException.
	 */
	public void setDataModel(JNfxWizardData model) {
		_data = (DownloadWizardData) model;

	}

	public JNfxWizardData getDataModel() {
		return _data;
	}

	/**
	 * When setStep is true, the user's choice is committed to the data model before navigation;
	 * when it is false, nothing is written and the state machine gets an empty input list.
	 */
	public String getNext(boolean setStep) {

		ArrayList<String> userInputForNextStep = new ArrayList<String>();

		
		if (setStep) {

			// The in-family branch runs only when its radio button exists and is selected; every
			// other case, including a page whose panel was never built, commits the out-of-family
			// choice.
			if (inFamilyRadioBtn != null && inFamilyRadioBtn.isSelected()) {

				_data.setGotoVersionInfo(_data.getGotoVersionInfoInFamily());
				
				_data.setSelectedSwPkg(_data.getInFamilySwPkg());
				
				// This checkbox is created only when the catalog supplied a release notes URL, so
				// its presence alone marks release notes as available; its selection state is not
				// read.
				if (releaseNoteIFChk != null) {
					_data.setReleaseNoteAvailable(true);
				}

				if (applicationDocIFChk != null) {
					_data.setApplicationDocSelected(applicationDocIFChk.isSelected());
				}

				if (documentationDocIFChk != null) {
					_data.setDocumentationSelected(documentationDocIFChk
							.isSelected());
				}

				// Collects the ticked packs from this family's map only, so ticks on the other
				// family's checkboxes are ignored; HashMap iteration means the list order need not
				// match the on-screen order.
				List<LangPackUrlInfo> selectedLangPackList = new LinkedList<LangPackUrlInfo>();
				for (Map.Entry<JCheckBox, LangPackUrlInfo> choice : langPackIFChoices
						.entrySet()) {
					if (choice.getKey().isSelected()) {
						selectedLangPackList.add(choice.getValue());
					}
				}
				
				_data.setSelectedLangPacks(selectedLangPackList);
				_data.log("User had selected the  infamily upgrade software version for download :" + _data.getInFamilySwPkg());
			} else {

				_data.setGotoVersionInfo(_data.getGotoVersionInfoOutOfFamily());
				
				_data.setSelectedSwPkg(_data.getOutOfFamilySwPkg());

				if (releaseNoteOOFChk != null) {
					_data.setReleaseNoteAvailable(true);
				}

				if (applicationDocOOFChk != null) {
					_data.setApplicationDocSelected(applicationDocOOFChk
							.isSelected());
				}

				if (documentationDocOOFChk != null) {
					_data.setDocumentationSelected(documentationDocOOFChk
							.isSelected());
				}
				
				
				List<LangPackUrlInfo> selectedLangPackList = new LinkedList<LangPackUrlInfo>();
				
				for (Map.Entry<JCheckBox, LangPackUrlInfo> choice : langPackOOFChoices
						.entrySet()) {
					if (choice.getKey().isSelected()) {
						selectedLangPackList.add(choice.getValue());
					}
				}
				
				_data.setSelectedLangPacks(selectedLangPackList);
				_data.log("User had opted the Out of family upgrade software version for download :" + _data.getOutOfFamilySwPkg());

			}

			System.out.println(_data.getGotoVersionInfo());
			// Null-safe: when the radio button was never built, the in-family flag is false.
			_data.setInFamilySelected(inFamilyRadioBtn == null ? false : inFamilyRadioBtn
					.isSelected());
			
			
			// Builds a readable list for the log; for example, packs with locales fr and de give
			// "fr package, de package", and an empty selection reads "no language package".
			StringBuilder sb = new StringBuilder();
			for(LangPackUrlInfo lpInfo : _data.getSelectedLangPacks()){
				if(sb.length() > 0){
					sb.append(", ");
				}
				sb.append(lpInfo.getLocaleId()).append(" package");
			}
			if(sb.length() == 0){
				sb.append("no language package");
			}
			
			_data.log("User had selected " + sb.toString() + " to download.");
			
			_data.log("User had selected the documentation option to download :" + _data.isDocumentationSelected());
			_data.log("User had selected the Apps and CD to download :" + _data.isApplicationDocSelected());
			
			
			
			// This is the only input passed to the state machine for a committed step.
			userInputForNextStep.add("selectedSoftware");
			
			/*
			 * check whether version is locked in download task .
			 * */
			 if ( CutServiceUtils.checkVersionLockedOnDownloadTask(_data.getSelectedSwPkg()) != null ){
				 
				 // The lock check is called a second time here so that its returned value can be
				 // included in the log message.
				 _data.log("This " +" upgrade version package is in use, by  "+CutServiceUtils.checkVersionLockedOnDownloadTask(_data.getSelectedSwPkg()) );
				 
				 // When the version is locked, the wizard is closed with an error and null is
				 // returned in place of a step name, so the state machine is never asked for a
				 // transition.
				 MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorUpgradeVersionLockedInUse();
				 DisplayMessage dmessage = new DisplayMessage(ccmdMessage);
				
				DialogHelper.showErrorMessageAndCloseWizard(getWizardPanel(), dmessage);	 
				 return null;
			}
		
		}

		// Reached directly when setStep is false, or after the choice is committed and no lock is
		// found.
		return _data.getStateMachine().getNext(setStep, userInputForNextStep);
	}

	@Override
	public String getPrevious(boolean setStep) {
		
		// Going back clears m_initialized, so the next entry to this page fetches version info
		// again and rebuilds the panel from scratch.
		if (setStep) {
			m_initialized = false;
		}
		return super.getPrevious(setStep);
	}

	/**
	 * Lays out a single-column grid: the header rows, then the out-of-family radio button with its
	 * sub-options, then the in-family radio button with its own; each family's sub-options are
	 * built only when that family has a package.
	 */
	private JPanel buildMainPanel() {
		JPanel taskPanel = new JPanel(new GridBagLayout());
		taskPanel.removeAll();

		learnMoreLabel.setSize(4, 1);

		// ----------------------------------------------- Row 0 , header Panel
		GridBagConstraints gbc = new GridBagConstraints();

		JPanel topPanel = getTopPanel();
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets = new Insets(10, 0, 0, 0);
		taskPanel.add(topPanel, gbc);
		

		//----------------------------------------------- Row 1
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		// A RELATIVE gridy puts each added component on the next row of column 0, so the order of
		// the add calls below sets the vertical order.
		gbc.gridy = GridBagConstraints.RELATIVE;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		
		 latestVersionItem = _rscMgr.getString("LATEST_VERSION_SELECTION_STEP1");
		// The out-of-family button starts selected; once the package version is known, its text is
		// replaced with a formatted one.
		oofRadioBtn = new JRadioButton(latestVersionItem);
		oofRadioBtn.setVerticalTextPosition(JRadioButton.TOP);
		oofRadioBtn.setActionCommand("DownloadAndInstall");
		oofRadioBtn.setSelected(true);
 
		 maintenanceVersionItem = _rscMgr.getString("LATEST_MAINTENANCE_LABEL_SELECTION_STEP1");
		inFamilyRadioBtn = new JRadioButton(maintenanceVersionItem);
		inFamilyRadioBtn.setVerticalTextPosition(JRadioButton.TOP);
		inFamilyRadioBtn.setActionCommand("InstallOnly");

		// Both radio buttons share one listener that reapplies controlComponentsState, and the
		// ButtonGroup keeps only one of them selected at a time.
		oofRadioBtn.addActionListener(optionListener);
		inFamilyRadioBtn.addActionListener(optionListener);

		buttonGroup = new ButtonGroup();
		buttonGroup.add(oofRadioBtn);
		buttonGroup.add(inFamilyRadioBtn);
    	  
		gbc.insets = new Insets(5, 30, 0, 0);
		taskPanel.add(oofRadioBtn, gbc);
		releaseNotesText = _rscMgr.getString("RELEASE_NOTES_TEXT");
		upgradePkgTxt = _rscMgr.getString("UPGRADE_PACKAGE");

		// Sub-options are indented 70 pixels against 30 for the radio buttons, so they line up as
		// children of their radio.
		int leftIndex = 70;


		//----------------------------------------------- contains Sub panel components of OOF , second row
		
		// There can be No oof version available for some cases ( Eg:
		// Provided NAS is the latest NAS version)
		if (_data.getOutOfFamilySwPkg() != null) {
		
			 versionOutFamily = _data.getOutOfFamilySwPkg();

			upgradePackageOOFChk = new JCheckBox(upgradePkgTxt);
			upgradePackageOOFChk.setEnabled(false);
			gbc.insets = new Insets(0, leftIndex, 0, 0);
			taskPanel.add(upgradePackageOOFChk, gbc);
			upgradePackageOOFChk.setName("DL_Selection_CheckPanel_OOF_CKB_Upgradepackage");

			
			// Release notes URL might not be present
			if (_data.getGotoVersionInfoOutOfFamily().getReleaseNotesURL() != null) {

				// releaseNote check panel ,row 3,0th index 
				gbc.insets = new Insets(0, leftIndex, 0, 0);
				// Besides building the panel, this assigns releaseNoteOOFChk, which
				// controlComponentsState and getNext later test for null.
				releaseNoteOOFPanel = getReleasenotesOOFPanel();
				taskPanel.add(releaseNoteOOFPanel, gbc);

			}

			// optional label, row 4 ,0th index
			optionalOOFLabel = new JLabel(
					_rscMgr.getString("OPTIONAL_TEXT"));
			gbc.insets = new Insets(5, leftIndex, 0, 0);
			taskPanel.add(optionalOOFLabel, gbc);
			// language pack and other content area ,row 5, 0th index 
			langPackAndOtherOOFContainer = getLangPackAndOtherContent(false);
			// In this block only the scroll area has vertical weight, so it takes any spare
			// height.
			gbc.weighty = 1;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.insets = new Insets(0, leftIndex, 0, 0);
			taskPanel.add(langPackAndOtherOOFContainer, gbc);
			//latest version value from Resource bundle add Current version info to label
			
			try{
			 // Inserts the version into the resource pattern as {0}; for example, a pattern
			 // containing {0} with version 7.1 yields text showing 7.1. On any formatting error
			 // the unformatted resource string set earlier is kept.
			 String pattern1 = _rscMgr.getString("LATEST_VERSION_SELECTION_STEP1");
			 Object[] formatArgs1={versionOutFamily}; 
		     latestVersionItem =MessageFormat.format(pattern1, formatArgs1);
			}catch(Exception e){}
		
			
			oofRadioBtn.setText(latestVersionItem);
			oofRadioBtn.setName("DL_Selection_RB_OOF");
		}
		else{
			
			// Without an out-of-family package the in-family choice is forced and the
			// out-of-family radio is hidden, though it stays in the button group and the grid.
			versionOutFamily ="";
			inFamilyRadioBtn.setSelected(true);
		    oofRadioBtn.setVisible(false);
		}
		
		//----------------------------------------------- Row 2 , Contains  IF ,subpanel componentss
		
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = GridBagConstraints.RELATIVE;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
	
		gbc.insets = new Insets(5, 30, 0, 0);
		taskPanel.add(inFamilyRadioBtn, gbc);

		if (_data.getInFamilySwPkg() != null) {
			
			versionInFamily = _data.getInFamilySwPkg();

			upgradePackageIFChk = new JCheckBox(upgradePkgTxt);
				gbc.insets = new Insets(0, leftIndex, 0, 0);
			upgradePackageIFChk.setEnabled(false);
			taskPanel.add(upgradePackageIFChk, gbc);
			upgradePackageIFChk.setName("DL_Selection_CheckPanel_IF_CKB_Upgradepackage");

			

			if (_data.getGotoVersionInfoInFamily().getReleaseNotesURL() != null) {

				// releaseNote check panel ,row 3,0th index 
				gbc.insets = new Insets(0, leftIndex, 0, 0);
				
				releaseNoteIFPanel = getReleasenotesIFPanel();
				taskPanel.add(releaseNoteIFPanel, gbc);

			}
			// optional label, row 4 ,0th index
			optionalIFLabel = new JLabel(
					_rscMgr.getString("OPTIONAL_TEXT"));
			gbc.insets = new Insets(5, leftIndex, 0, 0);
			taskPanel.add(optionalIFLabel, gbc);

			// language pack and other content area ,row 5, 0th index 
			langPackAndOtherIFContainer = getLangPackAndOtherContent(true);
			gbc.weighty = 1;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.insets = new Insets(0, leftIndex, 0, 0);
			taskPanel.add(langPackAndOtherIFContainer, gbc);
			if (versionInFamily!=null && !versionInFamily.equalsIgnoreCase("")){
				
				// latest Maintenance value from resource bundle add current version info to label
				String pattern = _rscMgr.getString("LATEST_MAINTENANCE_LABEL_SELECTION_STEP1");
				Object[] formatArgs={versionInFamily,versionInFamily.substring(0, 3)}; 
				maintenanceVersionItem =MessageFormat.format(pattern, formatArgs);
			}
			
			inFamilyRadioBtn.setText(maintenanceVersionItem);
			inFamilyRadioBtn.setName("DL_Selection_RB_IF");
		}
		else{
			
			// Mirror of the out-of-family case. If neither package exists this branch runs last,
			// so the out-of-family button ends up selected even though it is hidden.
			versionInFamily ="";
			oofRadioBtn.setSelected(true);
			inFamilyRadioBtn.setVisible(false);
		}
		
	
		// When the form is loaded first, need to load the labels under it based
		// on the first choice.
		// upgrade pakcage, release notes, language packs, apps and cds,
		// documentation website.
		if (oofRadioBtn.isSelected()) {
			controlComponentsState(true);
		} else if (inFamilyRadioBtn.isSelected()) {
			controlComponentsState(false);
		}
		
		
		return taskPanel;

	}

	/**
	 * Four rows in column 0: the header, the available-updates label, the installed version and
	 * the choose-one prompt. The learn-more link sits beside row 1 in column 1, whose weightx of 1
	 * takes the extra width so the rows stay left aligned.
	 */
	private JPanel getTopPanel() {
		JPanel topPanel = new JPanel(new GridBagLayout());

		JLabel availableUpdateLbl = new JLabel(
				_rscMgr.getString("AVAILABLE_UPDATES"));
		JLabel installedVersionLbl = new JLabel(_rscMgr
				.getString("CURRENT_INSTALLED_VERSION")
				+ selectedVersion);

		GridBagConstraints gbc = new GridBagConstraints();
		
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets = new Insets(0 , 0, 0, 0);
		topPanel.add(headerLabel, gbc);

		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.insets = new Insets(10, 0, 0, 0);
		topPanel.add(availableUpdateLbl, gbc);

		// Constraints are recreated for the link so that its BASELINE_LEADING anchor lines its
		// text up with the label beside it.
		gbc = new GridBagConstraints();
		gbc.weightx = 1;
		
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.BASELINE_LEADING;
		gbc.insets = new Insets(10 , 5, 0, 0);
		topPanel.add(learnMoreLabel, gbc);

		gbc = new GridBagConstraints();
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.insets = new Insets(5, 0, 0, 0);
		topPanel.add(installedVersionLbl, gbc);

		String selectionValue = _rscMgr.getString("CHOOSE_ONE_SELECTION_STEP");
		JLabel jDescriptionLabel = new JLabel(selectionValue);
		jDescriptionLabel.setName("DL_Selection_TaskPanel_LBL_Description");
		gbc = new GridBagConstraints();
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.insets = new Insets(20, 0, 0, 0);
		topPanel.add(jDescriptionLabel, gbc);

		return topPanel;
	}

	/**
	 * Keeps the sub-options in step with the radio selection on every click; buildMainPanel runs
	 * the same two branches once at build time.
	 */
	class OptionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (oofRadioBtn.isSelected()) {
				controlComponentsState(true);
			} else if (inFamilyRadioBtn.isSelected()) {
				controlComponentsState(false);
			}
		}
	}

	
	/**
	 * A state of true means the out-of-family option is active: its sub-options are shown and its
	 * fixed items ticked, while the in-family side gets the opposite. Documentation and
	 * application checkboxes on both sides are unticked at every switch, so optional extras never
	 * carry over from one family to the other.
	 */
	private void controlComponentsState(boolean state) {
		
		
		
		
		// Each half runs only when that family's package exists, because its components are
		// created only in that case; the release-note parts have their own null check, since they
		// can be missing even then.
		if(_data.getOutOfFamilySwPkg() != null){
			
				upgradePackageOOFChk.setSelected(state);
			
			
			// The active side's upgrade-package checkbox gets its text wrapped in html tags, and
			// the inactive side gets the plain text.
			if (state)
				upgradePackageOOFChk.setText("<html>" + upgradePkgTxt + "</html>");
			else
				upgradePackageOOFChk.setText(upgradePkgTxt);
			upgradePackageOOFChk.setVisible(state);
			
			if (releaseNoteOOFChk != null){
				releaseNoteOOFChk.setSelected(state);
				releaseNoteOOFChk.setVisible(state);
				releaseNoteOOFPanel.setVisible(state);
			}

			if (documentationDocOOFChk != null){
				
					documentationDocOOFChk.setSelected(false);
				
				documentationDocOOFChk.setEnabled(state);
			}

			if (applicationDocOOFChk != null){
			
					applicationDocOOFChk.setSelected(false);
			
				applicationDocOOFChk.setEnabled(state);
			}

			optionalOOFLabel.setVisible(state);
			langPackAndOtherOOFContainer.setVisible(state);
			
		}
		
		
if(_data.getInFamilySwPkg() != null){
			
	
				// The flags are inverted here: the in-family side is active when state is false.
				upgradePackageIFChk.setSelected(!state);
			
			if (state)
				upgradePackageIFChk.setText(upgradePkgTxt);
			else
				upgradePackageIFChk.setText("<html>" + upgradePkgTxt + "</html>");
			upgradePackageIFChk.setVisible(!state);
			
			if (releaseNoteIFChk != null){
				releaseNoteIFChk.setSelected(!state);
				releaseNoteIFChk.setVisible(!state);
				releaseNoteIFPanel.setVisible(!state);
			}

			if (documentationDocIFChk != null){
				
					documentationDocIFChk.setSelected(false);
				
					documentationDocIFChk.setEnabled(!state);
			}

			if (applicationDocIFChk != null){
			
					applicationDocIFChk.setSelected(false);
			
			    applicationDocIFChk.setEnabled(!state);
			}

		    optionalIFLabel.setVisible(!state);
			langPackAndOtherIFContainer.setVisible(!state);
			
		}
		
		
	
		updateUI();
	}

	/**
	 * Builds a disabled checkbox and a release-notes link for the in-family package; the checkbox
	 * is for display only, and getNext reads only whether it exists.
	 */
	private JPanel getReleasenotesIFPanel() {

		JPanel releasenotesIFPanel = new JPanel(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 0;
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;

		gbc.gridx = 0;
		gbc.gridy = 0;

		releaseNoteIFChk = new JCheckBox();
		releaseNoteIFChk.setEnabled(false);
		releasenotesIFPanel.add(releaseNoteIFChk, gbc);
		releaseNoteIFChk.setName("DL_Selection_endPanel_IF_CKB_ReleaseNotes");

		gbc = new GridBagConstraints();
		gbc.weightx = 1;
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.insets = new Insets(0, 5, 0, 0);
		gbc.anchor = GridBagConstraints.BASELINE_LEADING;

		String nasVersion = _data.getInFamilySwPkg();
		String releaseNotesURL = "";
		String repositoryLoc = "";

		try {

			// Only CelerraException is caught, and any other exception propagates. If the
			// repository lookup fails after the URL was found, the URL is kept and only the
			// location stays empty.
			releaseNotesURL = new CelerraCatalogParser(_data)
					.getURLDetailsForNasVersion(nasVersion)
					.getReleaseNotesURL()
					.getUrl();
			repositoryLoc = CelerraFileHandler.getCelerraRepositoryLocation();		
	
		} catch (CelerraException e) {

			// continue with empty release notes , session directory params
			_data.log("Error in getting the Release Notes URL for the selected verstion -"
							+ nasVersion);

		}

		JLabel releaseNoteLabel = com.emc.celerra.util.LearnMoreLabel
				.showReleaseNotes(_rscMgr.getString("RELEASE_NOTES_TEXT"),
						releaseNotesURL, repositoryLoc, _data);
		
		releasenotesIFPanel.add(releaseNoteLabel, gbc);
		releaseNoteLabel.setName("DL_Selection_endPanel_IF_LBL_ReleaseNoteLabel");
		
		return releasenotesIFPanel;
	}

	/**
	 * Same construction as getReleasenotesIFPanel, but for the out-of-family package; it assigns
	 * releaseNoteOOFChk.
	 */
	private JPanel getReleasenotesOOFPanel() {

		JPanel releasenotesOOFPanel = new JPanel(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 0;
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;

		gbc.gridx = 0;
		gbc.gridy = 0;

		releaseNoteOOFChk = new JCheckBox();
		releaseNoteOOFChk.setEnabled(false);
		releasenotesOOFPanel.add(releaseNoteOOFChk, gbc);
		releaseNoteOOFChk.setName("DL_Selection_endPanel_OOF_CKB_ReleaseNotes");

		gbc = new GridBagConstraints();
		gbc.weightx = 1;
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.insets = new Insets(0, 5, 0, 0);
		gbc.anchor = GridBagConstraints.BASELINE_LEADING;

		String nasVersion = _data.getOutOfFamilySwPkg();
		String releaseNotesURL = "";
		String repositoryLoc = "";

		try {

			releaseNotesURL = new CelerraCatalogParser(_data)
					.getURLDetailsForNasVersion(nasVersion)
					.getReleaseNotesURL()
					.getUrl();
			repositoryLoc = CelerraFileHandler.getCelerraRepositoryLocation();		
	
		} catch (CelerraException e) {

			// continue with empty release notes , session directory params
			_data.log("Error in getting the Release Notes URL for the selected verstion -"
							+ nasVersion);

		}

		JLabel releaseNoteLabel = com.emc.celerra.util.LearnMoreLabel
				.showReleaseNotes(_rscMgr.getString("RELEASE_NOTES_TEXT"),
						releaseNotesURL, repositoryLoc, _data);
		
		releasenotesOOFPanel.add(releaseNoteLabel, gbc);
		releaseNoteLabel.setName("DL_Selection_endPanel_OOF_LBL_ReleaseNoteLabel");
		return releasenotesOOFPanel;
	}

	/**
	 * Returns a bordered scroll pane whose vertical scrollbar is always shown. It lists the
	 * language pack checkboxes, then the documentation and application checkboxes, and each group
	 * gets its heading only when it has entries.
	 */
	private JComponent getLangPackAndOtherContent(boolean isInFamily) {
		GotoVersionInfo versionInfo = isInFamily ? _data.getGotoVersionInfoInFamily() : _data.getGotoVersionInfoOutOfFamily();
		// The assert is checked only when assertions are enabled with -ea. Clearing the family's
		// map on the next line drops checkboxes from an earlier build, so getNext reads only the
		// ones now on screen.
		assert versionInfo != null;
		(isInFamily ? langPackIFChoices : langPackOOFChoices).clear();
		
		JScrollPane scrollPane = null;
		JPanel panel = new JPanel(new GridBagLayout());
		scrollPane = new JScrollPane(panel, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setBorder(BorderFactory.createLineBorder(Color.BLACK));
				
		GridBagConstraints lpGbc = new GridBagConstraints();
		
		lpGbc.anchor = GridBagConstraints.FIRST_LINE_START;
		lpGbc.fill = GridBagConstraints.HORIZONTAL;
		lpGbc.weightx = 1;
		lpGbc.gridx = 0;
		lpGbc.gridy = 0;
		int topGap = 3;
		int leftGap = 30;
		
		// The language heading and its rows appear only when the pack list is non-empty.
		if(versionInfo.getLanguagePacks()!=null && versionInfo.getLanguagePacks().size()>0){
		JLabel langPackLabel = new JLabel(_rscMgr.getString("LANG_PACK_TEXT"));
		lpGbc.insets =  new Insets(topGap, 0, 0 , 0);
		panel.add(langPackLabel, lpGbc);


		Map<JCheckBox, LangPackUrlInfo> choices = isInFamily ? langPackIFChoices
				: langPackOOFChoices;
		lpGbc.anchor = GridBagConstraints.LINE_START;
		lpGbc.gridy = GridBagConstraints.RELATIVE;

		for (LangPackUrlInfo lpInfo : versionInfo.getLanguagePacks()) {
			// Each label comes from a resource key built from the upper-cased locale; for example,
			// locale de reads LANG_PKG_TEXT_DE. Each checkbox is mapped to its pack so getNext can
			// collect the ticked ones.
			String langText = "LANG_PKG_TEXT_"
					+ lpInfo.getLocaleId().toUpperCase();
			JCheckBox chk = new JCheckBox(_rscMgr.getString(langText));
			lpGbc.insets = new Insets(0, leftGap, 0, 0);
			panel.add(chk, lpGbc);
			choices.put(chk, lpInfo);
			if(isInFamily){
				chk.setName("DL_Selection_CheckPanel_IF_CKB_LangPkg_"+lpInfo.getLocaleId().toUpperCase());
			}
			else{
				chk.setName("DL_Selection_CheckPanel_OOF_CKB_LangPkg_"+lpInfo.getLocaleId().toUpperCase());
			}
			
		}
		}

		// Documentation and applications are offered only when the version info carries their
		// URLs; otherwise the matching checkbox is not created here.
		boolean hasDocmentation = versionInfo.getDocumentationURL() != null;
		boolean hasAppTool = versionInfo.getAppsAndToolsURL() != null;
		
		if (hasDocmentation||hasAppTool) {
			JLabel otherContentLabel = new JLabel(
					_rscMgr.getString("OTHER_CONTENT_TEXT"));
			lpGbc.insets =  new Insets(topGap, 0, 0, 0);
			panel.add(otherContentLabel, lpGbc);
			
			String applicationText = _rscMgr.getString("APPLN_TOOLS_TEXT");
			String documentationText = _rscMgr.getString("DOCUMENTATION_TEXT");
			lpGbc.gridy = GridBagConstraints.RELATIVE;
			lpGbc.anchor = GridBagConstraints.LINE_START;
			if(isInFamily){
				
			if(hasDocmentation){
			documentationDocIFChk = new JCheckBox(documentationText);
			lpGbc.insets =  new Insets(0, leftGap, 0, 0);
			panel.add(documentationDocIFChk, lpGbc);
			documentationDocIFChk.setName("DL_Selection_CheckPanel_IF_CKB_DocumentationDoc");
			}
			
			if(hasAppTool){
			applicationDocIFChk = new JCheckBox(applicationText);
			lpGbc.insets =  new Insets(0, leftGap, 0, 0);
			panel.add(applicationDocIFChk, lpGbc);
			applicationDocIFChk.setName("DL_Selection_CheckPanel_IF_CKB_ApplicationDoc");}
			} else {
				
				if(hasDocmentation){
					documentationDocOOFChk = new JCheckBox(documentationText);
					lpGbc.insets =  new Insets(0, leftGap, 0, 0);
					panel.add(documentationDocOOFChk, lpGbc);
					documentationDocOOFChk.setName("DL_Selection_CheckPanel_OOF_CKB_DocumentationDoc");
				}
				
				if(hasAppTool){

			applicationDocOOFChk = new JCheckBox(applicationText);
			lpGbc.insets =  new Insets(0, leftGap, 0, 0);
			panel.add(applicationDocOOFChk, lpGbc);
			applicationDocOOFChk.setName("DL_Selection_CheckPanel_IF_CKB_Application");
				}
			}
		}

		// filler that pushes the content to the top
		lpGbc.fill = GridBagConstraints.BOTH;
		lpGbc.weighty = 1;
		panel.add(new JLabel(), lpGbc);

		return scrollPane;
	}

	/**
	 * Replaces the page with the up-to-date notice: header, two description lines with the
	 * learn-more link, installed version, support notes and a link to the download log. It then
	 * logs the system details and, from the in-family identifier's flags, the reasons no upgrade
	 * is offered.
	 */
	private void getGUIAnddisplay() {
		JPanel supportPanel = new JPanel(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets = new Insets(10 , 0, 0, 0);
		supportPanel.add(headerLabel, gbc);

		JLabel  availableUpdateLbl1 = new JLabel(
				_rscMgr.getString("UPTO_DATE_DESC1"));
		JLabel  availableUpdateLbl2 = new JLabel(
				_rscMgr.getString("UPTO_DATE_DESC2"));

		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.insets = new Insets(20, 0, 0, 0);
		supportPanel.add(availableUpdateLbl1, gbc);

		JPanel learnMorePanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc1 = new GridBagConstraints();

	
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, 0, 0, 0);
		learnMorePanel.add(availableUpdateLbl2, gbc1);
gbc1 = new GridBagConstraints();
		
		gbc1.gridx = 1;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0 , 5, 0, 0);
		learnMorePanel.add(learnMoreLabel, gbc1);

		
		
		
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.insets = new Insets(5, 0, 0, 0);
		supportPanel.add(learnMorePanel, gbc);
		
		JLabel installedVersionLbl = new JLabel(_rscMgr
				.getString("CURRENT_INSTALLED_VERSION")
				+ selectedVersion);
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 0.5;

		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.insets = new Insets(10, 0, 0, 0);
		supportPanel.add(installedVersionLbl, gbc);

		JLabel supportNotes = new JLabel(
				_rscMgr.getString("EMC_SUPPORT_NOTES"));
		gbc = new GridBagConstraints();
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.insets = new Insets(20, 0, 0, 0);
		supportPanel.add(supportNotes, gbc);
		
			
		String logFileName="";
		// Any failure while reading the log path leaves the link target empty instead of stopping
		// the page from being built.
		try{
		logFileName = _data.getCutHost().getCelWizardData()
				.getLogPath();
		}catch(Exception e){logFileName=""; }
		
		
		JLabel logLabel = com.emc.celerra.util.LearnMoreLabel.create(
				_rscMgr.getString("DOWNLOAD_LOG"),
				logFileName);
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.gridwidth = 1;
		gbc.gridheight =  1;
		gbc.gridx = 0;
		gbc.gridy = 5;
		gbc.insets = new Insets(10 , 0, 0, 0);
		supportPanel.add(logLabel, gbc);

		
		// The page is cleared only after the panel is fully built; the panel goes in NORTH so it
		// stays at the top.
		removeAll();
		add(supportPanel, BorderLayout.NORTH);
		
		JLabel nextLabel = new JLabel(_rscMgr
				.getString("CLICK_FINISH_LINK"));
		add(nextLabel, BorderLayout.SOUTH);
	
		updateUI();
		
		
		_data.log("Celerra information :  Model - "+_data.getNasModel()+" , Version -"+_data.getNasVersion());
		 _data.log("Storage System information: "+_data.getSelectedBackendStorageVersions().toString());
		
		// These diagnostics are skipped whenever isLatestIF is true; the flags come from
		// gotoIdentifierIFObj, which holds a default GotoIdentifier if the fetch left slot 0
		// empty.
		if (!gotoIdentifierIFObj.isCelerraModelSupported() &&!gotoIdentifierIFObj.isLatestIF())
			{
			_data.log("Celerra model not listed in Celerra static catalog for :"+_data.getNasModel());
			}
		
		if (!gotoIdentifierIFObj.isFlareSupported() && !gotoIdentifierIFObj.isLatestIF())
			{
			_data.log("Storage Model/Flare version not listed in Celerra static catalog for :"+_data.getNasModel());
			}
		else if (gotoIdentifierIFObj.isNoCommonGV() && !gotoIdentifierIFObj.isLatestIF())
			{
			_data.log("Supported Common version not found for the Storage systems.");
			}
	}

	

	/**
	 * Out-of-family choice; built in buildMainPanel and hidden when no out-of-family package
	 * exists.
	 */
	private JRadioButton oofRadioBtn;
	
	private JRadioButton inFamilyRadioBtn;

	private JCheckBox applicationDocIFChk;
	private JCheckBox documentationDocIFChk;

	// OOF options
	
	private JCheckBox applicationDocOOFChk;
	private JCheckBox documentationDocOOFChk;

	private JCheckBox releaseNoteOOFChk;
	private JPanel releaseNoteOOFPanel;
	private JCheckBox upgradePackageOOFChk;
	
	private JLabel optionalOOFLabel;
	private JComponent langPackAndOtherOOFContainer;
	/**
	 * Maps each out-of-family language checkbox to its pack; filled by getLangPackAndOtherContent
	 * and read by getNext.
	 */
	private Map<JCheckBox, LangPackUrlInfo> langPackOOFChoices = new HashMap<JCheckBox, LangPackUrlInfo>();

	// IF options
	private JCheckBox releaseNoteIFChk;
	private JPanel releaseNoteIFPanel;
	private JCheckBox upgradePackageIFChk;
	
	private JLabel optionalIFLabel;
	
	private JComponent langPackAndOtherIFContainer;
	/**
	 * Maps each in-family language checkbox to its pack; filled by getLangPackAndOtherContent and
	 * read by getNext.
	 */
	private Map<JCheckBox, LangPackUrlInfo> langPackIFChoices = new HashMap<JCheckBox, LangPackUrlInfo>();
	
	String releaseNotesText, upgradePkgTxt ;

	JPanel listPanel = null;

	/**
	 * main panel.
	 */
	JPanel mainPanel = new JPanel();

	JPanel taskPanel;

	/**
	 * WizardContext object,the data model for this step
	 */
	private DownloadWizardData _data = null;

	/**
	 * Installed NAS version shown on both layouts; empty until displayGUI reads it from the model.
	 */
	String selectedVersion = "";

	JLabel listItemLabel;

	String listItem1;

	String listItem2;

	String listItem3;

	String listItem4;
	
	String 	latestVersionItem,latestVersionItem1,latestVersionItem2;

	String 	maintenanceVersionItem,maintenanceVersionItem1,maintenanceVersionItem2;

	String versionInFamily = "";

	String versionOutFamily = "";

	private ButtonGroup buttonGroup = null;

	String url;
   
	  /**
	   * False until the worker's finished step builds the page; getPrevious resets it so the page
	   * is rebuilt on return.
	   */
	  private boolean m_initialized = false;
	  
	  /**
	   * The worker replaces these defaults when the service fills the matching identifier slot;
	   * otherwise they remain as created.
	   */
	  GotoIdentifier gotoIdentifierIFObj = new GotoIdentifier();
	  GotoIdentifier gotoIdentifierOOFObj = new GotoIdentifier();
	  
	  
	/**
	 * A single listener instance is shared by both radio buttons.
	 */
	OptionListener optionListener = new OptionListener();

	/**
	 * Created in displayGUI and reused by whichever layout is shown.
	 */
	JLabel learnMoreLabel,headerLabel;
}
