/*
 * Builds the list of files the wizard will download from the data model's target version and the
 * user's choices, then hands that list to the shared download handler. updateDisplay does the work
 * each time the step is shown. It fills the list in this order: the in-family package, the
 * out-of-family image, then apps and tools, documentation, release notes and language packs as
 * selected. It then places the handler's status panel in the step and starts the transfer only if
 * no host has already locked the selected package. setDataModel must run before updateDisplay.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download.DownloadGuiHandler;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download.Downloadable;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.GotoVersionInfo;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.LangPackUrlInfo;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.UrlInfo;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JPanel;

/*
 * Download step of the download wizard. Updates ui , fills up the list of files to be 
 * downloaded. Relies on DownloadGuiHandler to perform the download.
 */

public class DownloadSoftware extends JNfxWizardStep {

	private static final long serialVersionUID = 1L;
	private JNfxResourceManager _rscMgr = null;
	private DownloadWizardData _data = null;
	/**
	 * Reused across displays and cleared at the start of updateDisplay, so showing the step again
	 * does not duplicate entries.
	 */
	private Vector<Downloadable> filesInDownload = new Vector<Downloadable>();
	/**
	 * Gates the whole start path: disabling Next, taking the version lock and starting the
	 * download.
	 */
	private boolean _requireDownload=true;

	protected void jbInit() {
		this.setLayout(new BorderLayout());
	}

	public void setResources(JNfxResourceManager resources) {
		_rscMgr = resources;
	}

	/*
	 * Fills up the list of files to be downloaded and showsup the UI
	 */

	public void updateDisplay() {

		try{
			
			GotoVersionInfo gotoVersionInfo = _data.getGotoVersionInfo();
			UrlInfo urlInfo = null;
			filesInDownload.clear();
			// If no version info is set, the list stays empty but is still handed to the handler,
			// and the lock-and-start path below still runs.
			if (gotoVersionInfo != null) {

				// In family package (first entry in the download list)
				urlInfo = gotoVersionInfo.getInFamilyPackageURL().clone();
				// The description is set on the clone, not on the object held by gotoVersionInfo.
				urlInfo.setDescription(_rscMgr.getString("NAS_TAR_DESC"));
				filesInDownload.add(new Downloadable(urlInfo));

				// Out of family ISO image (second entry in the download list)
				urlInfo = gotoVersionInfo.getOutOfFamilyPackageURL().clone();
				urlInfo.setDescription(_rscMgr.getString("NAS_ISO_DESC"));
				filesInDownload.add(new Downloadable(urlInfo));
				
				if (_data.isApplicationDocSelected()) {
					// Celerra apps and tools
					urlInfo = gotoVersionInfo.getAppsAndToolsURL().clone();
					urlInfo.setDescription(_rscMgr
							.getString("APPS_TOOLS_DESC"));
					filesInDownload.add(new Downloadable(urlInfo));
				}

				if (_data.isDocumentationSelected()) {
					// Product Documentation
					urlInfo = gotoVersionInfo.getDocumentationURL().clone();
					urlInfo.setDescription(_rscMgr
							.getString("DOCUMENTATION_DESC"));
					filesInDownload.add(new Downloadable(urlInfo));
				}

				if (_data.isReleaseNoteAvailable()) {
					// Release Notes
					urlInfo = gotoVersionInfo.getReleaseNotesURL().clone();
					urlInfo.setDescription(_rscMgr
							.getString("RELEASE_NOTES_DESC"));
					filesInDownload.add(new Downloadable(urlInfo));
				}

				// Add any selected language pack
				for (LangPackUrlInfo lpInfo : _data.getSelectedLangPacks()) {
					// Each pack gets the shared label with its locale appended, e.g. label
					// "Language Pack" and locale "ja_JP" give "Language Pack - ja_JP".
					urlInfo = lpInfo.clone();	
					urlInfo.setDescription(_rscMgr.getString("LANGUAGE_PACK_DESC")+
										" - "+lpInfo.getLocaleId());
					filesInDownload.add(new Downloadable(urlInfo));
				}

				_data.log("Start  downloading the files ...");
			}


			DownloadGuiHandler dgh = _data.getDownloadGuiHandler();
			dgh.setSelectedDownloads(filesInDownload);
			
			dgh.setAutoSelectionMode(true);
			dgh.updateDisplay();
			JPanel panel = dgh.getDownloadStatusPanel();
			
			// removeAll comes first so repeated displays show a single panel, and revalidate and
			// repaint are needed because the component tree changes while the step is visible.
			removeAll();
			add(panel, BorderLayout.CENTER);
			revalidate();
			repaint();
			
			panel.setName("DL_DownloadSoftware_MainPanel_PNL_Panel");
			
			if(_requireDownload){
				// Next is disabled before the download begins, whether or not the lock is free.
				getDataModel().getWizardNavigator().setNextEnabled(false);
				
				// Lock mechanism for software upgrade version
				String lockedHost = CutServiceUtils.checkVersionLockedOnDownloadTask(_data.getSelectedSwPkg());		
				// Only start when the version is not locked yet
				if (lockedHost == null){		
					// The lock key uses the login host, or "default" with no primary login;
					// DownloadWizard.onClose builds the same key to release it, so both must
					// match.
					String host = (_data.getCutHost().getPrimaryLogin() == null ? "default" : _data.getCutHost().getPrimaryLogin().getHost());
					CutServiceUtils.addVersionUsedForDownloadTask(_data.getSelectedSwPkg(), host);
					_data.log("Upgrade Version - "+_data.getSelectedSwPkg()+" - is locked now, by "+ host);
					dgh.startDownload();	// to start download
				}
			}

			
		}catch(Exception e){
			// Any failure above, such as a null URL info or handler, is only logged, which can
			// leave the step partly built.
			_data.log("Error in  downloading the files.",e);			
		}		
	}

	public void updateDataModel(boolean bDirectForward) {	
	}

	public void setDataModel(JNfxWizardData model) {
		_data = (DownloadWizardData) model;
	}
	
	public JNfxWizardData getDataModel() {
		return _data;	
	}
	
	/**
	 * Asks the state machine for the step keyed "FinishStep", whatever the user did here.
	 */
	public String getNext(boolean setStep) {
		ArrayList<String> userInputForNextStep = new ArrayList<String>();
		userInputForNextStep.add("FinishStep");

		return _data.getStateMachine().getNext(setStep, userInputForNextStep);
	}
	
	private String getFileName(String url){
		return url.substring(url.lastIndexOf("/")+1);
	}		

}
