/*
 * Shows a wizard step that reports the system's running block/file software revision, asks the
 * release catalog for newer releases and newer patch builds, and offers radio choices among the
 * latest release, the latest build and a manual tools list. updateDisplay queries the catalog into
 * flags and revision strings, then builds the panels and option buttons from them. On Next,
 * updateDataModel reads which button is selected, builds the tree of release and file rows, and
 * stores it in the shared data model. getNext then tells the state machine whether the manual or
 * the automatic path was taken. setResources and setDataModel must be called before the first
 * updateDisplay.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.CulhamDownloadWizardData.SoftwareRevision;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection.ContainerTableRow;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection.FileTableRow;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.BundleRelease;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.CulhamReleaseManager;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.FileObject;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.FileType;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class PreSelectionStep extends JNfxWizardStep {
	private JNfxResourceManager _rscMgr = null;
	private CulhamDownloadWizardData _data = null;
	private IFxCoreLogger m_logger = FxCoreLogManager.getCoreLogger(this);
	// JPanels
	private JPanel _mainPanel = null;
	private JPanel _middlePanel = null;

	// JLabels
	private JLabel _nextLabel = null;

	// JButtons
	private ButtonGroup _buttonGroup = null;
	private JRadioButton _optionTools = null;
	private JRadioButton _optionLatestRelease = null;
	private JRadioButton _optionLatestBuild = null;

	/**
	 * Distinct bit values, so _populateOptionPanel can OR them into one mask and _buildOptionPanel
	 * can test each bit with &. updateDataModel also reuses them as the code for the selected
	 * button.
	 */
	private static final int LATEST_RELEASE_BUTTON = 1;
	private static final int LATEST_BUILD_BUTTON = 4;
	private static final int TOOLS_BUTTON = 8;

	/**
	 * Holds the negation of the last updateDataModel direction. After Next it is false, so a later
	 * updateDisplay keeps the existing panel and radio selection. After Back it is true, so the
	 * next display re-reads the catalog and rebuilds. It starts true so the first display builds.
	 */
	private boolean _isForwardUpdateDisplay = true;

	/**
	 * True when the catalog has no greater release for this system, meaning it already runs the
	 * latest release; _bLatestBuild works the same way for patch builds. Both flags pick the info
	 * labels and decide which radio buttons appear.
	 */
	private boolean _bLatestRelease = false;
	private boolean _bLatestBuild = false;
	/**
	 * Revision text for the release and build button labels, taken from the first entry of each
	 * catalog list.
	 */
	private String _strLatestRelease = "";
	private String _strLatestBuild = "";
	private boolean _bInit = false;

	private String _contextSensitiveHelpFileName = "SA_BUNDLE_VERSION_HELP"; // default context sensitive help topic

	
	protected void jbInit() { // AWT design pattern
	}
	
	/**
	 * Reads resource strings, so setResources must already have run when the first updateDisplay
	 * triggers this.
	 */
	public void onInit() {
		_onInitMiddlePanel();
		_nextLabel = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));
		this.setLayout(new BorderLayout());
	}

	/**
	 * Built once, then reattached to every rebuilt main panel. Under Swing rules, adding it to a
	 * new parent detaches it from the old one.
	 */
	private void _onInitMiddlePanel(){
		_middlePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JLabel actionLabel = null;
		actionLabel = new JLabel(_rscMgr.getString("WIZARD_SELECTION_STEP_DESCRIPTION"));
		_middlePanel.add(actionLabel);
	}


	@Override
	public JNfxWizardData getDataModel() {
		return _data;
	}

	/**
	 * The cast requires a CulhamDownloadWizardData; any other type throws ClassCastException.
	 */
	public void setDataModel(JNfxWizardData data) {
		_data = (CulhamDownloadWizardData) data;
	}

	@Override
	public void setResources(JNfxResourceManager res) {
		_rscMgr = res;
	}

	/**
	 * Initializes lazily on the first call. It then rebuilds the whole step from a fresh catalog
	 * query, unless the last updateDataModel call was a forward move.
	 */
	public void updateDisplay() {
		if (!_bInit) {
			onInit();
			_bInit = true;
		}

		if (!_isForwardUpdateDisplay) {
			return;
		}

		removeAll(); // must add this statement to reset the panel!
		// Must run before _buildMainPanel, because the info labels and the set of option buttons
		// read the flags and strings it sets.
		_updateInfoFromCatalog();
		_mainPanel = _buildMainPanel();
		add(_mainPanel, BorderLayout.CENTER);
		add(_nextLabel, BorderLayout.SOUTH);
	}
	
	private void _updateInfoFromCatalog() {
		SoftwareRevision softwareRevision = _data.getSoftwareRevision();
		CulhamReleaseManager culhamReleaseManager = _data.getCulhamReleaseManager();
		List latestReleases = 
			culhamReleaseManager.getAllGreaterReleases(
				_data.getHardwareModel(),
				softwareRevision.getFlareMajor(), 
				softwareRevision.getFlarePatch(),
				softwareRevision.getDartMajor(), 
				softwareRevision.getDartPatch3rd(),
				softwareRevision.getDartPatch4th()
			);
		// An empty list means nothing newer exists, so the flag reads as running the latest
		// release.
		_bLatestRelease = latestReleases.isEmpty();
		if (!_bLatestRelease) {
			// Example: block revision "B1" and file revision "F1" give "B1/F1"; a block-only
			// system keeps just "B1".
			_strLatestRelease = ((BundleRelease)latestReleases.get(0)).getBlockRevision();
			if (!softwareRevision.isBlockOnly()) {
				_strLatestRelease = _strLatestRelease + "/"
	                + ((BundleRelease)latestReleases.get(0)).getFileRevision();
			}
		}
		// Same check for patch builds; unlike the release query, this one is not filtered by
		// hardware model.
		List latestBuild = 
			culhamReleaseManager.getPatchGreaterReleases(
				softwareRevision.getFlareMajor(), 
				softwareRevision.getFlarePatch(),
				softwareRevision.getDartMajor(), 
				softwareRevision.getDartPatch3rd(),
				softwareRevision.getDartPatch4th()
			);
		_bLatestBuild = latestBuild.isEmpty();
		if (!_bLatestBuild) {
			_strLatestBuild = ((BundleRelease)latestBuild.get(0)).getBlockRevision();
			if (!softwareRevision.isBlockOnly()) {
				_strLatestBuild = _strLatestBuild + "/"
		                + ((BundleRelease)latestBuild.get(0)).getFileRevision();
			}
		}
	}
	
	/**
	 * Stacks rows in a single column through RELATIVE gridy. Only the option panel gets weight and
	 * BOTH fill, so it takes the spare space while the info and description rows keep their
	 * preferred height.
	 */
	private JPanel _buildMainPanel() {
		JPanel mainPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = GridBagConstraints.RELATIVE;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		
		JPanel infoPanel = _buildInfoPanel();
		gbc.insets = new Insets(0, 0, 0, 0);
		mainPanel.add(infoPanel, gbc);
		
		gbc.insets = new Insets(0, 0, 10, 0);
		mainPanel.add(_middlePanel, gbc);

		JPanel optionPanel = _populateOptionPanel();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		mainPanel.add(optionPanel, gbc);
		return mainPanel;
	}	

	/**
	 * Back only flips the display flag. Next turns the selected radio button into the branch tree
	 * stored in the data model.
	 */
	public void updateDataModel(boolean isForward) {
		_isForwardUpdateDisplay = !isForward;
		
		int originator = -1;
		if (isForward) {
			// Null checks are needed because _buildOptionPanel creates only the buttons its mask
			// asks for and clears the rest.
			if ((_optionLatestRelease != null) && _optionLatestRelease.isSelected()) {
				originator = LATEST_RELEASE_BUTTON;
			} else if ((_optionLatestBuild != null) && _optionLatestBuild.isSelected()) {
				originator = LATEST_BUILD_BUTTON;
			} else if ((_optionTools != null) && _optionTools.isSelected()) {
				originator = TOOLS_BUTTON;
			} else {
				// With no button selected, the data model keeps its previous branches and
				// tool-view setting.
				return;
			}

			List branches = new ArrayList();
			CulhamReleaseManager culhamReleaseManager = _data.getCulhamReleaseManager();
			String bundleReleaseText = _rscMgr.getString("WIZARD_BUNDLE_SELECTION_STEP_BUNDLE_RELEASE_TEXT");
			SoftwareRevision softwareRevision = _data.getSoftwareRevision();
			// Manual choice: one container row holding every tool file, and the data model is
			// switched to tool view.
			if (originator == TOOLS_BUTTON) {
			  ContainerTableRow toolsRow
			  	= new ContainerTableRow(_rscMgr.getString("TOOLS_ROW_LABEL"), false);
			  Iterator toolFiles = _data.getToolFiles().iterator();
			  while (toolFiles.hasNext()) {
			    FileObject toolFile = (FileObject)toolFiles.next();
			    toolsRow.addChild(new FileTableRow(toolFile, false));
			  }
			  branches.add(toolsRow);
			  _data.setBranches(branches);
			  _data.setIsToolView(true);
			  return;
			}
			// The release list is queried again here rather than reused from
			// _updateInfoFromCatalog, using the same arguments as the query behind the chosen
			// button.
			List matchedReleases = null;
			if (originator == LATEST_BUILD_BUTTON) {
				matchedReleases = 
					culhamReleaseManager.getPatchGreaterReleases(
						softwareRevision.getFlareMajor(), 
						softwareRevision.getFlarePatch(),
						softwareRevision.getDartMajor(), 
						softwareRevision.getDartPatch3rd(),
						softwareRevision.getDartPatch4th());
			} else if (originator == LATEST_RELEASE_BUTTON) {
				matchedReleases = 
					culhamReleaseManager.getAllGreaterReleases(
						_data.getHardwareModel(),
						softwareRevision.getFlareMajor(),
						softwareRevision.getFlarePatch(),
						softwareRevision.getDartMajor(), 
						softwareRevision.getDartPatch3rd(),
						softwareRevision.getDartPatch4th());
			}
			
			if (matchedReleases != null) {
				Iterator matchedReleaseIterator = matchedReleases.iterator();
				while (matchedReleaseIterator.hasNext()) {
					BundleRelease release = (BundleRelease)matchedReleaseIterator.next();
					String titleText = 
						MessageFormat.format(bundleReleaseText, new Object[] { release.getIdentifier() });
					ContainerTableRow bundleRelease = new ContainerTableRow(titleText, false);
					List bundleReleaseFiles = culhamReleaseManager.getFilesForRelease(release);
					Iterator bundleReleaseFileIterator = bundleReleaseFiles.iterator();
					while (bundleReleaseFileIterator.hasNext()) {
						FileObject file = (FileObject)bundleReleaseFileIterator.next();
						// On block-only systems, entries of type File are dropped and all other
						// file types are kept.
						if (softwareRevision.isBlockOnly() && (file.getFileType() == FileType.File)) {
							// skip file object
						} else {
							bundleRelease.addChild(new FileTableRow(file, false));
						}
					}
					branches.add(bundleRelease);
				} 
			} else {
				m_logger.error("matchedReleases is null");
			}

			// Regroups the flat list: the first release goes under a recommended row, and every
			// remaining release goes under an other row. Example: releases A, B, C give
			// [Recommended{A}, Other{B, C}]; a single release gives only [Recommended{A}].
			ContainerTableRow recommended = (ContainerTableRow)branches.remove(0);
			ContainerTableRow rootRow = new ContainerTableRow(_rscMgr.getString("RECOMMENDED_ROW_LABEL"), false);
			rootRow.addChild(recommended);
			ContainerTableRow otherBundles = null;
			int otherSize = branches.size();
			if (otherSize > 0) {
				otherBundles = new ContainerTableRow(_rscMgr.getString("OTHER_ROW_LABEL"), false);
				for (int i = 0; i < otherSize; i++) {
					// Always removes index 0, so the remaining releases keep their list order
					// under the other row.
					otherBundles.addChild((ContainerTableRow)branches.remove(0));
				}
			}
			branches.add(rootRow);
			if (otherBundles != null) {
				branches.add(otherBundles);
			}
			_data.setIsToolView(false);
			_data.setBranches(branches);
		}
	}


	/*
	 * getNext method handles both the next and back buttons.
	 */
	@Override
	public String getNext(boolean forward) {
		// Every option mask includes TOOLS_BUTTON, so _optionTools exists once the panel has been
		// built. Forward sends the Manual or Automatic token so the state machine can pick the
		// path; Back sends an empty list.
		ArrayList params = new ArrayList();
		if (forward) {
			if (_optionTools.isSelected()) {
				params.add("Manual");
			} else {
				params.add("Automatic");
			}
		}
		return _data.getStateMachine().getNext(forward, params);
	}

	private JPanel _buildInfoPanel() {
		JPanel infoPanel = new JPanel(new BorderLayout());
		String infoDescription = MessageFormat.format(_rscMgr.getString("STORAGE_SYSTEM_INFORMATION_DESCRIPTION"), _getStorageInfoFormatArgs());
		infoPanel.add(new JLabel(infoDescription), BorderLayout.NORTH);
		return infoPanel;
	}

	/**
	 * Returns the three MessageFormat arguments: the running revision, the release status label
	 * and the build status label. flarePatchVersion is reused to hold the dart part. Example:
	 * flare major 5, patch 10 and dart 7, 3, 1 give "5.***.*.10 / 7.3.1"; a block-only system
	 * gives "5.***.*.10".
	 */
	private Object[] _getStorageInfoFormatArgs() {
		String availableVersions = null;
		String availableBuilds = null;
		String flarePatchVersion = null;
		String runningFlareVersions = null;
		SoftwareRevision softwareRevision = _data.getSoftwareRevision();
		flarePatchVersion = 
			softwareRevision.getFlareMajor() 
			+ ".***.*." 
			+ softwareRevision.getFlarePatch();
		runningFlareVersions = flarePatchVersion;
		if (!softwareRevision.isBlockOnly()) {
			runningFlareVersions = runningFlareVersions + " / ";
			flarePatchVersion = 
				softwareRevision.getDartMajor()
					+ "."
					+ softwareRevision.getDartPatch3rd() 
					+ "."
					+ softwareRevision.getDartPatch4th();
			runningFlareVersions = runningFlareVersions + flarePatchVersion;
		}
		if (_bLatestRelease) {
			availableVersions = _rscMgr.getString("RUNNING_LATEST_RELEASE_LABEL");
		} else {
			availableVersions = _rscMgr.getString("LATER_RELEASE_AVAILABLE_LABEL");
		}
		if (_bLatestBuild) {
			availableBuilds = _rscMgr.getString("RUNNING_LATEST_BUILD_LABEL");
		} else {
			availableBuilds = _rscMgr.getString("LATER_BUILD_AVAILABLE_LABEL");
		}
		
		return new Object[] {
			runningFlareVersions,
			availableVersions,
			availableBuilds
		};
	}

	// This method will populate the option panel based on returning catalog info.
	private JPanel _populateOptionPanel() {
		// Tools is always offered; the release and build buttons are added only when something
		// newer exists. Example: no newer release but a newer build gives 4 | 8 = 12, so only the
		// build and tools buttons appear.
		if (_bLatestRelease && _bLatestBuild)
			return _buildOptionPanel(TOOLS_BUTTON);
		else if (_bLatestRelease && !_bLatestBuild)
			return _buildOptionPanel(LATEST_BUILD_BUTTON | TOOLS_BUTTON);
		else if (!_bLatestRelease && _bLatestBuild)
			return _buildOptionPanel(LATEST_RELEASE_BUTTON | TOOLS_BUTTON);
		else
			return _buildOptionPanel(LATEST_RELEASE_BUTTON | LATEST_BUILD_BUTTON | TOOLS_BUTTON);
	}

	/**
	 * Builds one radio button for each bit set in component, all in one ButtonGroup, each indented
	 * 20 pixels from the left.
	 */
	private JPanel _buildOptionPanel(int component) {
		JPanel optionPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = GridBagConstraints.RELATIVE;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(0, 20, 0, 0);

		// Initialize the Options
		_buttonGroup = new ButtonGroup();
		// Clearing the fields first keeps updateDataModel and getNext from reading buttons left
		// over from an earlier build.
		_optionLatestRelease = null;
		_optionLatestBuild = null;
		_optionTools = null;

		// Add buttons into the panel
		if ((component & LATEST_RELEASE_BUTTON) != 0) {
			String text = MessageFormat.format(_rscMgr.getString("LATEST_RELEASE_LABEL"), _strLatestRelease);
			_optionLatestRelease = new JRadioButton(text);
			// Preselection order is release if offered, else build, else tools, so exactly one
			// button starts selected.
			_optionLatestRelease.setSelected(true);
			_optionLatestRelease.setVerticalTextPosition(SwingConstants.TOP);
			_buttonGroup.add(_optionLatestRelease);
			optionPanel.add(_optionLatestRelease, gbc);
		}

		if ((component & LATEST_BUILD_BUTTON) != 0) {
			StringBuilder latestBuild = new StringBuilder(_strLatestBuild);
			String text = MessageFormat.format(_rscMgr.getString("LATEST_BUILD_LABEL"), latestBuild.toString());
			_optionLatestBuild = new JRadioButton(text);
			_optionLatestBuild.setVerticalTextPosition(SwingConstants.TOP);
			if ((component & LATEST_RELEASE_BUTTON) == 0) {
				_optionLatestBuild.setSelected(true);
			}
			_buttonGroup.add(_optionLatestBuild);
			optionPanel.add(_optionLatestBuild, gbc);
		}

		if ((component & TOOLS_BUTTON) != 0) {
			String text = _rscMgr.getString("MANUAL_LABEL");
			_optionTools = new JRadioButton(text);
			_optionTools.setVerticalTextPosition(SwingConstants.TOP);
			if ((component & (LATEST_BUILD_BUTTON | LATEST_RELEASE_BUTTON)) == 0) {
				_optionTools.setSelected(true);
			}
			_buttonGroup.add(_optionTools);
			optionPanel.add(_optionTools, gbc);
		}

		// A 1x1 filler holding all the weight takes the leftover space, so the buttons stay packed
		// at the top left.
		JPanel spaceFillerPanel = new JPanel();
		spaceFillerPanel.setPreferredSize(new Dimension(1, 1));
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		optionPanel.add(spaceFillerPanel, gbc);
		return optionPanel;
	}

}
