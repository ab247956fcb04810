/*
 * Static helpers shared by the advisory views; they look up framework services by name through
 * FxServiceFactory on each call and keep no state besides a logger and a cached release number.
 * The release check parses the NST version once and reuses the cached result on every later call.
 * A status change goes first to the AdvisoryManager's copy of an advisory and then to the caller's
 * copy, after which callers can refresh one table row, refresh the status bar widget and save to
 * file on a background worker. The view classes call subscribeScope on initialize and
 * unSubscribeScope with the same subscriber on uninitialize.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.navisphere.commapi.util.CulhamScopeUtility;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryStatus;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AffectedScopeType;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.applayout.IFxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

public class AdvisoryUtils {

	/**
	 * Bundle holding display text for navigation resource keys; getCategory reads key + "_TEXT"
	 * from it.
	 */
	private static final String SECTION_KEY_BUNDLE_NAME = "com.emc.navisphere.NSTlayout.resources.NSTLoggedIn";

	private static IFxCoreLogger _logger = FxCoreLogManager
			.getCoreLogger(AdvisoryUtils.class);

	/**
	 * Cache for getAppReleaseNumber: null means not yet computed, an empty string means the
	 * version is unknown; only getAppReleaseNumber assigns it.
	 */
	private static String usmReleaseNumber = null;

	/**
	 * Returns true if the app release number is one of the release numbers
	 * passed to this call, or if the app release number is unknown.
	 * 
	 * @param releaseNumbers
	 * @return
	 */
	public static boolean isNSTRevisionInList(String[] releaseNumbers) {
		// A null list matches nothing, but once the list is non-null an unknown app release
		// matches it, so the empty-version check runs before the single-empty-entry check.
		if (releaseNumbers == null)
			return false;

		String appReleaseNumber = getAppReleaseNumber();
		if (appReleaseNumber.isEmpty())
			return true;

		// A list holding only an empty string counts as no release, e.g. {""} returns false when
		// the app release is known.
		if (releaseNumbers.length == 1 && releaseNumbers[0].isEmpty())
			return false;

		// Exact string comparison: with app release "3", entries such as "03" or "3.0" do not
		// match.
		for (String release : releaseNumbers) {
			if (release.equals(appReleaseNumber)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Get the release number from the NST version.
	 * 
	 * More than 2 sections are needed; the second section is used,
	 * for example '3' for 7.3.0. Values of 100 or more are divided by 10.
	 * 
	 * @return the release number, or an empty string if unknown
	 */
	private static String getAppReleaseNumber() {
		if (usmReleaseNumber != null)
			return usmReleaseNumber;

		// Every path below leaves usmReleaseNumber non-null, so the version lookup and the log
		// line happen only on the first call.
		String nstVersion = SwInstallUtility.getNSTVersion();
		_logger.logalways("USM version is "+nstVersion);
		if (nstVersion == null || nstVersion.isEmpty()) {
			usmReleaseNumber = ""; // ignore the bad version
			return usmReleaseNumber;
		}

		String[] str = nstVersion.split("\\.");
		// Fewer than three dot-separated sections, e.g. "7.3", is treated as an unknown version.
		if (str.length <= 2) {
			usmReleaseNumber = ""; // ignore the bad version number
			return usmReleaseNumber;
		}

		// For "7.3.0" the split gives {"7","3","0"}, so the release becomes "3".
		usmReleaseNumber = str[1];

		// A second section of "0", e.g. "8.0.1", is treated as unknown.
		if (usmReleaseNumber.equals("0")) {
			usmReleaseNumber = ""; // ignore the bad version number
			return usmReleaseNumber;
		}
		
		int version = Integer.parseInt(usmReleaseNumber);
		// Values of three or more digits are cut by integer division, e.g. "7.312.0" gives 312 /
		// 10 = 31.
		if (version >= 100) {
			usmReleaseNumber = String.valueOf(version / 10);
		}

		return usmReleaseNumber;
	}

	/*
	 * Subscribe to Scope Event
	 * 
	 * @param AdvisoryMessageSubscriber
	 */
	public static void subscribeScope(AdvisoryMessageSubscriber msgSubscriber) {
		// The service is looked up on every call; a missing service or a null subscriber makes the
		// call do nothing.
		IFxMessageService msgService = ((IFxMessageService) FxServiceFactory
				.getService("MessageService"));
		if (msgService != null && msgSubscriber != null)
			msgService.subscribe("ScopeService",
					msgSubscriber);
	}

	/*
	 * UnSubscribe to Scope Event
	 * 
	 * @param AdvisoryMessageSubscriber
	 */
	public static void unSubscribeScope(AdvisoryMessageSubscriber msgSubscriber) {
		IFxMessageService msgService = ((IFxMessageService) FxServiceFactory
				.getService("MessageService"));
		if (msgService != null && msgSubscriber != null)
			msgService.unSubscribe("ScopeService",
					msgSubscriber);
	}

	/**
	 * Returns null when the ScopeService is not registered, otherwise whatever that service
	 * reports as current.
	 */
	public static IFxScope getCurrentScope() {
		IFxScopeService msScopeService = (IFxScopeService) FxServiceFactory
				.getService("ScopeService");

		if (msScopeService != null) {
			IFxScope currentSystem = msScopeService.getCurrentScope();
			return currentSystem;
		}
		return null;
	}

	/**
	 * Set an advisory status
	 * 
	 * @param selectedAdvisory
	 * @param targetStatus
	 */
	public static void setStatus(AdvisoryEntry selectedAdvisory,
			AdvisoryStatus targetStatus) {

		// The manager's copy is found by ID and updated first; the caller's entry is changed only
		// when the manager knows that ID, so both end with the same status.
		AdvisoryManager advisoryManager = (AdvisoryManager) FxServiceFactory.getService(AdvisoryManager.SERVICE_ID);
		AdvisoryEntry advisory = advisoryManager.getAdvisory(selectedAdvisory
				.getID());
		if (advisory != null) {
			advisory.setStatus(targetStatus);
			selectedAdvisory.setStatus(targetStatus);
		}
	}

	/**
	 * Reads the affected scope from the manager's copy of the advisory, not from the given entry,
	 * and returns null when the ID is unknown.
	 */
	public static AffectedScopeType getOriginalSystemType(
			AdvisoryEntry selectedAdvisory) {
		AdvisoryManager advisoryManager = (AdvisoryManager) FxServiceFactory
				.getService(AdvisoryManager.SERVICE_ID);
		AdvisoryEntry advisory = advisoryManager.getAdvisory(selectedAdvisory
				.getID());
		return (advisory == null) ? null : advisory.getAffectedScope();
	}

	/**
	 * Returns null when the scope has no SCOPE_TYPE property, and also for a merged scope whose
	 * system type matches none of the four switch cases.
	 */
	public static AffectedScopeType getSystemType(IFxScope scope) {
		AffectedScopeType systemType = null;

		if (scope.getPropertyValue("SCOPE_TYPE") == null)
			return null;

		// Scopes for which isCulhamScope holds are cast to IMergedScope and classified by their
		// connection system type: BASE and BLOCKONLY map to one AdvisoryFilter type, FILEONLY and
		// UNIFIED to another.
		if (CulhamScopeUtility.isCulhamScope(scope)) {
			IMergedScope currentMergedScope = (IMergedScope) scope;
			IMergedScopeSystemConnection.SystemType type = currentMergedScope.getSystemType();
			switch (type) {
			case BASE:
			case BLOCKONLY:
				systemType = AdvisoryFilter.VNX_BLOCK_ONLY;
				break;
			case FILEONLY:
			case UNIFIED:
				systemType = AdvisoryFilter.VNX_UNIFIED_FILE;
				break;
			}
		} else {
			// Other scopes map their SCOPE_TYPE text through AffectedScopeType; when the result
			// equals the type tested next and SCOPE_SW_REVISION starts with "7.0", it is replaced
			// by the gateway type from AdvisoryFilter.
			systemType = AffectedScopeType
					.getAffectedScopeType(scope
							.getPropertyValue("SCOPE_TYPE")
							.toString());
			if (AffectedScopeType.CELERRA.equals(systemType)
					&& ((String) scope
							.getPropertyValue("SCOPE_SW_REVISION"))
							.startsWith("7.0")) {
				systemType = AdvisoryFilter.VNX_GATEWAY;
			}
		}
		return systemType;
	}

	/**
	 * Routine to update only the single row in the
	 * AdvisoryTable holding the entry .
	 * @param advisoryTable - FxDefaultTable
	 * @param advisoryEntry - AdvisoryEntry
	 */
	public static void updateAdvisoryTable(
			FxDefaultTable advisoryTable,
			final AdvisoryEntry advisoryEntry) {

		// Finds the first row whose data object equals the entry and copies only its status into
		// that row object; other row fields are not refreshed.
		final FxDefaultTableModel model = advisoryTable.getBaseModel();
		int numOfRows = advisoryTable.getBaseModel().getRowCount();

		int row;
		for (row = 0; row < numOfRows; row ++) {
			AdvisoryTableRow rowData = (AdvisoryTableRow)model.getRowAt(row);
			AdvisoryEntry entry = (AdvisoryEntry)rowData.getDataObject();
			if (entry.equals(advisoryEntry)){
				rowData.setStatus(advisoryEntry.getStatus());
				break;
			}
		}

		// The change event is posted to the Swing event thread and covers the whole model, not
		// just one row; it is fired even when no row matched.
		SwingUtilities.invokeLater(
				new Runnable() {
					public void run() {
						model.fireTableChanged(new TableModelEvent(model));
					}
				});
	}

	/**
	 * Expects the default layout's status bar to hold a widget registered as AdvisoryStatusWidget
	 * and asks it to recompute its display.
	 */
	public static void updateAdvisoryStatusBar() {
		IFxDefaultLayoutService layoutSvc = (IFxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
		AdvisoryStatusWidget widget = ((AdvisoryStatusWidget) (layoutSvc.getStatusBar().getWidget("AdvisoryStatusWidget")));
		widget.updateStatus();
	}

	public static void saveAdvisory(){
		// Writing the advisories to file runs on a worker thread so the calling thread is not
		// blocked; nothing is done on completion.
		FxCoreSwingWorker task = new FxCoreSwingWorker() {
			 public Object doInBackground() {
				AdvisoryManager advisoryManager = (AdvisoryManager) FxServiceFactory.getService(AdvisoryManager.SERVICE_ID);
				advisoryManager.persistAdvisoryToFile();
				return null;
			 }
	
			public void done() {}
		};
		task.execute();
	}

	/**
	 * Get the category text of the current navigation item.
	 * 
	 * @return the category, or an empty string if there is none
	 */
	public static String getCategory() {
		// The last element of the current navigation item is treated as a resource key, and its
		// "_TEXT" entry in the sections bundle becomes the category.
		IFxNavigationService msService = (IFxNavigationService) FxServiceFactory
				.getService("NavigationService");
		FxNavigationInformation navInfo = msService.getCurrentItem();

		
		// A navigation item with one element or fewer has no category, and neither does the
		// advisories title item itself.
		if (navInfo.size() > 1) {
			String resourceKey = (String) navInfo.get(navInfo.size() - 1);
			if (resourceKey.startsWith("TECHNICAL_ADVISORIES_TITLE")) {
				// return blank since there is no category for the view
				return "";
			} else {

				FxResourceBundle sectionsBundle = FxResourceBundle
						.getBundle(SECTION_KEY_BUNDLE_NAME);
				return sectionsBundle.getString(resourceKey + "_TEXT");
			}
		}
		return "";
	}
}
