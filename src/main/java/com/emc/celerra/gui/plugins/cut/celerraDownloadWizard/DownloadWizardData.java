/*
 * Holds the state the download wizard's steps share. It keeps the target version info for
 * in-family and out-of-family upgrades and the chosen package name. It also keeps the user's
 * optional file choices, the selected language packs and storage versions, the NAS model and
 * version, and the download handler and dialog. Steps write these fields as the user moves on, and
 * later steps read them, so values must be set before the step that uses them is displayed.
 * getRepositoryDownloadPath is the one derived value: it picks a repository folder and appends the
 * package file name.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download.DownloadDialog;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download.DownloadGuiHandler;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.GotoVersionInfo;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.LangPackUrlInfo;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.VersionTableData;
import com.emc.celerra.gui.plugins.cut.common.CelerraWizardData;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CutHost;
import com.emc.navisphere.commapi.util.CulhamScopeUtility;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.services.scopeservice.IFxScope;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadWizardData extends CelerraWizardData {
	
	public static final String DOWNLOAD_INSTALL = "DownloadAndInstall";
	public static final String INSTALL_ONLY = "InstallOnly";
	
	private boolean downloadSoftware = false;
	/**
	 * DownloadSoftware builds its download list from this value; null leaves that list empty.
	 */
	private GotoVersionInfo gotoVersionInfo = null;
	private boolean isReleaseNoteAvailable = false;
	private boolean isApplicationDocSelected = false;
	private boolean isDocumentationSelected = false;
	private boolean isInFamilySelected = false;
	/**
	 * Null until set, and DownloadSoftware iterates it whenever gotoVersionInfo is set, so it must
	 * be set first.
	 */
	private List<LangPackUrlInfo> selectedLangPacks = null;
		
	/**
	 * Created in DownloadWizard.onRequestData, used by DownloadSoftware to run the download, and
	 * closed in DownloadWizard.onClose.
	 */
	private DownloadGuiHandler _downloadGuiHandler = null;

	/**
	 * DownloadWizard.onClose reads this dialog's file list to cancel active transfers; null skips
	 * that step.
	 */
	private DownloadDialog _downloadDialog = null;
	
	private CelerraCatalog celerraCatalog = null;
	/**
	 * Kept apart from gotoVersionInfo, which is the only version info the download step reads.
	 */
	private GotoVersionInfo gotoVersionInfoInFamily = null;
	private GotoVersionInfo gotoVersionInfoOutOfFamily = null;
	private String inFamilySwPkg = null;
	private String OutOfFamilySwPkg = null;
	/**
	 * Serves as the download lock key and as the file name in getRepositoryDownloadPath. Null
	 * skips lock release in onClose and leaves the path as a bare folder.
	 */
	private String selectedSwPkg = null;
	private ArrayList<VersionTableData> selectedBackendStorageVersions;
	

	/**
	 * nasVersion and nasModel are the inputs to the gateway check in getRepositoryDownloadPath.
	 */
	private String nasVersion = null;
	private String nasModel = null;
	
	public DownloadWizardData(String wizardName, CutHost cutHost,
			String wizardTitle, String pathToWizardXML, String rscMgrName,
			IFxScope scope) {
		super(wizardName, cutHost, wizardTitle, pathToWizardXML, rscMgrName, scope);
	}

	public void setDownloadGuiHandler(DownloadGuiHandler dgh) {
		_downloadGuiHandler = dgh;
	}
	
	public DownloadGuiHandler getDownloadGuiHandler(){
		return _downloadGuiHandler;
	}	
	
	public boolean isDownloadSoftware() {
		return downloadSoftware;
	}

	public void setDownloadSoftware(boolean downloadSoftware) {
		this.downloadSoftware = downloadSoftware;
	}

	public GotoVersionInfo getGotoVersionInfo() {
		return gotoVersionInfo;
	}

	public void setGotoVersionInfo(GotoVersionInfo gotoVersionInfo) {
		this.gotoVersionInfo = gotoVersionInfo;
	}

	public boolean isReleaseNoteAvailable() {
		return isReleaseNoteAvailable;
	}

	public void setReleaseNoteAvailable(boolean isReleaseNoteAvailable) {
		this.isReleaseNoteAvailable = isReleaseNoteAvailable;
	}

	public boolean isApplicationDocSelected() {
		return isApplicationDocSelected;
	}

	public void setApplicationDocSelected(boolean isApplicationDocSelected) {
		this.isApplicationDocSelected = isApplicationDocSelected;
	}

	public boolean isDocumentationSelected() {
		return isDocumentationSelected;
	}

	public void setDocumentationSelected(boolean isDocumentationSelected) {
		this.isDocumentationSelected = isDocumentationSelected;
	}

	public String getNasVersion() {
		return nasVersion;
	}

	public void setNasVersion(String nasVersion) {
		this.nasVersion = nasVersion;
	}

	public String getNasModel() {
		return nasModel;
	}

	public void setNasModel(String nasModel) {
		this.nasModel = nasModel;
	}
	
	public boolean isInFamilySelected() {
		return isInFamilySelected;
	}

	public void setInFamilySelected(boolean isInFamilySelected) {
		this.isInFamilySelected = isInFamilySelected;
	}
	
	/**
	 * @return the celerraCatalog
	 */
	public CelerraCatalog getCelerraCatalog() {
		return celerraCatalog;
	}

	/**
	 * @param celerraCatalog the celerraCatalog to set
	 */
	public void setCelerraCatalog(CelerraCatalog celerraCatalog) {
		this.celerraCatalog = celerraCatalog;
	}
	
	public GotoVersionInfo getGotoVersionInfoInFamily() {
		return gotoVersionInfoInFamily;
	}

	public void setGotoVersionInfoInFamily(GotoVersionInfo gotoVersionInfoInFamily) {
		this.gotoVersionInfoInFamily = gotoVersionInfoInFamily;
	}

	public GotoVersionInfo getGotoVersionInfoOutOfFamily() {
		return gotoVersionInfoOutOfFamily;
	}

	public void setGotoVersionInfoOutOfFamily(GotoVersionInfo gotoVersionInfoOutOfFamily) {
		this.gotoVersionInfoOutOfFamily = gotoVersionInfoOutOfFamily;
	}
	
	/**
	 * @return the inFamilySwPkg
	 */
	public String getInFamilySwPkg() {
		return inFamilySwPkg;
	}

	/**
	 * @param inFamilySwPkg the inFamilySwPkg to set
	 */
	public void setInFamilySwPkg(String inFamilySwPkg) {
		this.inFamilySwPkg = inFamilySwPkg;
	}
	
	/**
	 * @return the outOfFamilySwPkg
	 */
	public String getOutOfFamilySwPkg() {
		return OutOfFamilySwPkg;
	}

	/**
	 * @param outOfFamilySwPkg the outOfFamilySwPkg to set
	 */
	public void setOutOfFamilySwPkg(String outOfFamilySwPkg) {
		OutOfFamilySwPkg = outOfFamilySwPkg;
	}
	

	public String getRepositoryDownloadPath() {
		
		
		String celerraRepPath = "";		
		try {
			// The gateway check picks between the two repository locations.
			if (CulhamScopeUtility.isAVNXGateway(nasModel, nasVersion))
			celerraRepPath = CelerraFileHandler.getVNXRepositoryLocation();
			else
			celerraRepPath = CelerraFileHandler.getCelerraRepositoryLocation();
		} catch (CelerraException e) {
			// If either location lookup throws CelerraException, the user's repository preference
			// is used instead.
			celerraRepPath = SIWUtility.getRepositoryUserPref();
		}
		// For folder "R" and package "P" this yields "R/P.upg" on Unix-style systems, using the
		// platform separator; without a package the folder alone is returned.
		if (getSelectedSwPkg()!=null)
		celerraRepPath = celerraRepPath + File.separatorChar+ this.getSelectedSwPkg()+".upg";
		return celerraRepPath;
	}
	
	/**
	 * @return the selectedSwPkg
	 */
	public String getSelectedSwPkg() {
		return selectedSwPkg;
	}

	/**
	 * @param selectedSwPkg the selectedSwPkg to set
	 */
	public void setSelectedSwPkg(String selectedSwPkg) {
		this.selectedSwPkg = selectedSwPkg;
	}

	public ArrayList<VersionTableData> getSelectedBackendStorageVersions() {
		return selectedBackendStorageVersions;
	}

	public void setSelectedBackendStorageVersions(
			ArrayList<VersionTableData> selectedBackendStorageVersions) {
		// The list is stored as given.
		this.selectedBackendStorageVersions = selectedBackendStorageVersions;
	}

	public DownloadDialog get_downloadDialog() {
		return _downloadDialog;
	}

	public void set_downloadDialog(DownloadDialog dialog) {
		// DownloadWizard.onClose reads this to cancel transfers.
		_downloadDialog = dialog;
	}
	

	public List<LangPackUrlInfo> getSelectedLangPacks() {
		return selectedLangPacks;
	}

	public void setSelectedLangPacks(List<LangPackUrlInfo> selectedLangPacks) {
		// The list is stored as given; replacing it between displays changes which packs the next
		// updateDisplay adds.
		this.selectedLangPacks = selectedLangPacks;
	}


}
