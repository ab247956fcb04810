/*
 * Hosts the download wizard dialog and runs its close and cancel flow. The constructor registers
 * the wizard as a logout handler, and onClose deregisters it. onRequestData creates the
 * DownloadGuiHandler that the download step later reads from the data model. cancelSource records
 * why the window is closing: finished sets 1, performLogoutAction sets 3, and 0 makes onClose ask
 * the user to confirm. On close, the wizard releases the version lock taken by DownloadSoftware
 * and cancels active transfers on the Swing event thread. It then closes the handler and the data
 * model.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.ICancelHandler;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download.DownloadDialog;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download.DownloadGuiHandler;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download.Downloadable;
import com.emc.celerra.gui.plugins.cut.common.CelerraWizardData;
import com.emc.celerra.gui.plugins.cut.common.ICelerraWizard;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;
import com.emc.services.loginservice.IFxLoginService;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.SwingUtilities;

/*
 * This is the container of the celerra download wizard.
 */

public class DownloadWizard extends JNfxWizard implements WizardListener, ICelerraWizard {

	private static final int PREFERRED_DIALOG_WIDTH = 680;
	private static final int PREFERRED_DIALOG_HEIGHT = 538;
	DownloadWizardData _data = null;
	private JNfxResourceManager rscmgr = null;
	private IFxLoginService loginService;
	// 0 = unknown, 1 = yes/finished, 3 = logout
	private int cancelSource = 0;
	
	/**
	 * The model is passed to super before the null check, so the exception is thrown after the
	 * superclass has received a null model.
	 */
	public DownloadWizard(DownloadWizardData dataModel) {
		super(dataModel);
		_data = dataModel;
		if(_data == null) {
			throw new IllegalArgumentException("DownloadWizard Data model is null.");
		}
		rscmgr = _data.getResources();
		setTitle(rscmgr.getString("CELERRA_DOWNLOAD_WIZARD_TITLE"));
		// The login service is looked up by name; registering lets it call allowLogout and
		// performLogoutAction on this wizard.
		loginService = (IFxLoginService)FxServiceFactory.getInstance().getService("LoginService");
		loginService.registerLogoutHandler(this);
	}

	public void onRequestData() {
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		_data.setDownloadGuiHandler(new DownloadGuiHandler(_data));
	}

	
	public void onReceivedData() {		
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));		
	}

	@Override
	public boolean onClose() {
		// A user-initiated close with no prior finish or logout needs confirmation, and returning
		// false keeps the window open.
		if (getCancelSource() == 0){
			String msgDesc = rscmgr.getString("WIZ_CANCEL_DIALOG_DESC");    		  		
			String title = rscmgr.getString("WIZ_CANCEL_DIALOG_TITLE");
			DialogHelper.showBasicCancelDialog(this, msgDesc, title);
			// if the cancelSource is not set by logout or the Yes button 
			if (getCancelSource() == 0){
				// No was pressed
				return false;
			}
		}
		
		// Uses the same host key as DownloadSoftware so the lock it took for this package and host
		// is the one removed; with no selected package there is nothing to release.
		if (_data.getSelectedSwPkg() != null){

		String host = (_data.getCutHost().getPrimaryLogin() == null ? "default" : _data.getCutHost().getPrimaryLogin().getHost());
		boolean remove = CutServiceUtils.removeVersionUsedByDownloadTask(_data.getSelectedSwPkg(), host);
		_data.log("Since user cancelled download, removing the locking for upgrade version "+_data.getSelectedSwPkg() +" by the host "+ host+" . Lock removed? "+ remove);
		}	
		
		if (_data.get_downloadDialog()!=null && 
				_data.get_downloadDialog().areDownloadsActive()){
			
			// Cancellation is deferred to the event thread, so the loop reads the dialog's file
			// list as it is then. It skips files that are inactive, have status 0, or have no file
			// container.
			SwingUtilities.invokeLater(new Runnable(){
				public void run(){
					for (int ix = 0; ix < _data.get_downloadDialog().filesInDownload.size(); ix++) {
						Downloadable d = _data.get_downloadDialog().filesInDownload.get(ix);
						if(d.isActive() && d.getStatus() != 0) {
							_data.debug("Status of the download" + d.getSize());
							JNfxFileContainer fc = d.getFileContainer();
							if (fc != null) {
								try {
									_data.log("User has chosen to cancel the download process for the file "+d.getFilename());
									// Errors are caught per file, so the remaining files are still
									// cancelled.
									DownloadDialog.powerlinkServices.cancelDownload(fc);
								} catch (Exception e) {
									_data.log("Error occurred while cancelling the downloads."+e.getMessage());
									e.printStackTrace();
								}
							}
						}
					}
				}		
			});		
		}		

		// The handler may be null if onRequestData never ran.
		DownloadGuiHandler downloadGuiHandler = _data.getDownloadGuiHandler();
		if (downloadGuiHandler!=null)
			downloadGuiHandler.onClose();
		
		_data.close();
		loginService.deregisterLogoutHandler(this);
		// Cleanup happens before the superclass close, including when closing follows finish or
		// logout.
		return super.onClose();
	}
	
	@Override
	public void onInit() {
		setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
		addWizardListener(this);
		super.onInit();
	}

	public void finished(Object model) {
		// Setting 1 before closeWindow makes onClose skip the confirmation prompt.
		setCancelSource(1);
		this.closeWindow();
	}

	/*
	 * This corresponds to the case when cancel is clicked
	 */
	public void canceled() {
		// A step that implements ICancelHandler handles cancel its own way; any other step gets
		// the generic confirmation dialog.
		JNfxWizardStep currentStep = this.getCurrentStep();
		if (currentStep instanceof ICancelHandler ) {
			ICancelHandler cancelHandler = (ICancelHandler) currentStep;
			cancelHandler.handleCancelRequest();
		} else {
			String msgDesc = rscmgr.getString("WIZ_CANCEL_DIALOG_DESC");
			String title = rscmgr.getString("WIZ_CANCEL_DIALOG_TITLE");
			DialogHelper.showBasicCancelDialog(this, msgDesc, title);
		}
	}
	
	public CelerraWizardData getWizardData() {
		return _data;
	}
	
	public boolean allowLogout() {
		// Logout is never refused while the wizard is open.
		return true;
	}

	public void performLogoutAction() {
		_data.log("DialogWizard performLogoutAction");
		// Marks the close reason as logout, so a later onClose skips the prompt but still releases
		// locks and cancels downloads.
		setCancelSource(3);			
	}

	public int getCancelSource() {
		return cancelSource;
	}

	public void setCancelSource(int cancelSource) {
		this.cancelSource = cancelSource;
	}
}
