/*
 * Keeps the advisory model, and a local XML copy of it, current. startup resolves the catalog path
 * and queues the status-bar widget onto the Swing event thread. It then hands one worker task to
 * the thread service, which loads the local file and then the online catalog. _tryToLoadLocal
 * makes loadOnline wait for the local attempt, and the online result is merged with local Status
 * values and written back to the file. Model reads and _setModelAndException lock this instance,
 * while loadOnline locks AdvisoryModel.class. Loading-state changes are posted with invokeLater
 * and delivered to listeners on the event thread.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.core.xml.FxXMLLink;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.statusbar.IFxStatusBar;
import com.emc.guitoolkit.statusbar.IFxStatusBarWidget;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryModel;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryStatus;
import com.emc.navisphere.gui.plugins.siw.advisory.model.PresentationPattern;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;
import com.emc.services.applayout.IFxDefaultLayoutService;
import com.emc.services.scopeservice.IFxScope;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * A service to manage advisories. It's responsible for downloading advisories from the server, 
 * updating the local copy, and notifying callers when the advisories are ready for use.
 *
 */
public class AdvisoryManager implements IFxService {
	private static final String BUNDLE_NAME = "com.emc.navisphere.gui.plugins.siw.common.resources.TAND";
	public static String SERVICE_ID = "TAND_Service";
	
	private static final String ADVISORY_CATALOG = "AdvisoryCatalog.xml";
	private static final String ADVISORY_STATUSBAR_WIDGET_XML = "NSTlayout/TAND/AdvisoryStatusBar.xml";
	private static final String DEFAULT_LANGUAGE = "EN";
	
	public static final String PROPERTY_NAME_STATUS = "Status";
	public static final String PROPERTY_NAME_DATE = "DATE (yyyy-mm-dd)";
	public static final String PROPERTY_NAME_KB = "Knowledgebase Solution";
	public static final String PROPERTY_NAME_DESCRIPTION = "Description";
	public static final String PROPERTY_NAME_STORAGE_SYSTEM = "Storage System";
	public static final String PROPERTY_NAME_SYSTEM_VERSION = "System Version";
	public static final String FIELD_NAME_WIZARD = "Wizard";
	public static final String FIELD_NAME_CATEGORY = "Category";
	public static final String FIELD_NAME_SYSTEMTYPE = "System Type";
	public static final String PROPERTY_NAME_FIX = "Fix?";
	

	private String _nstAdvisoriesLocalFileLocation = "";
	private IFxCoreLogger _logger = null;
	private AdvisoryModel _advisoryModel;
	/**
	 * Cleared by each successful load. A failed online load sets it but keeps the previous model.
	 */
	private Exception _advisoryCatalogException;
	/**
	 * Set in the finally block of _loadLocalFile whether or not the local read succeeded. Until
	 * then, loadOnline returns at once.
	 */
	private volatile boolean _tryToLoadLocal = false;
	private LoadingState _loadingState = LoadingState.notApplicable;
	private List<AdvisoryLoadingStateListener> _loadingStateListeners = new ArrayList<AdvisoryLoadingStateListener>();
	/**
	 * Because _timeStamp starts at 0, the first online load always runs. A call made 10 seconds
	 * after the last accepted one returns without fetching.
	 */
	private final long REFRESH_INTERVAL = 30*1000; //30s
	private long _timeStamp = 0;
	/**
	 * Null until the widget is added, and _removeStatusBarWidget does nothing while it is null.
	 */
	private String _widgetId = null;
	
	@Override
	public void startup(IFxServiceManager fxServiceManager, Map map) {
		// Must precede _getRepositoryBasePath, which logs through _logger when the repository
		// lookup throws.
		_logger = FxCoreLogManager.getCoreLogger(this);
		
		_nstAdvisoriesLocalFileLocation = _getRepositoryBasePath();
		
		SwingUtilities.invokeLater(new Runnable(){

			@Override
			public void run() {
				_addStatusBarWidget();			
			}
			
		});
				
		try {
			FxCoreNamedRunnable t = new FxCoreNamedRunnable() {
				@Override
				public void run() {
					// The local file loads first. That call sets _tryToLoadLocal, so the
					// loadOnline that follows passes its gate on the same worker.
					_loadLocalFile();
					loadOnline();					
				}
			};
			
			IFxThreadService threadservice =(IFxThreadService) FxServiceFactory.getService("ThreadService");
			threadservice.execute(t);
		} catch (Exception e) {
			// Only failures in getting the thread service or submitting the task are caught here.
			_logger.exception("starting AdvisoryManager service error", e);
		}

	}

	/**
	 * Listeners are cleared first, so state changes still queued for the event thread reach no
	 * one.
	 */
	@Override
	public void shutDown() {
		//remove listeners
		_loadingStateListeners.clear();
		
		//remove status bar widget
		_removeStatusBarWidget();
		
		//cleanup fields
		_advisoryModel = null;
	}

	@Override
	public String getName() {
		return SERVICE_ID;
	}

	/**
	 * persist the advisories to the local catalog file.
	 */
	public synchronized void persistAdvisoryToFile() {
		// Saves whatever model is current to the path chosen at startup, under the same lock as
		// the getters.
		AdvisoryCatalogWriter.save(_advisoryModel, _nstAdvisoriesLocalFileLocation);		
	}
	
	public Exception getAdvisoryException() {
		return _advisoryCatalogException;
	}
	
	//return null if file not exists
	private Document _loadLocalCatalogDocument() throws Exception {
		// Returns null only when the file is missing. A parser that yields no document raises
		// SAXException. The stream is closed in every case, and close errors are logged rather
		// than thrown.
		if (_logger.isLoggable(FxCoreLevel.DEBUG)) {
			_logger.log(FxCoreLevel.DEBUG, "Loading local catalog from " + _nstAdvisoriesLocalFileLocation);
		}

		FileInputStream inputStream = null;
			Document document = null;
			
			File file = new File(_nstAdvisoriesLocalFileLocation);
			if (!file.exists()) {
				return null;
			}
			
			try {
				inputStream = new FileInputStream(file);
				JNfxDOMParser parser = new JNfxDOMParser(inputStream);
				document = parser.getDocument();
				if (document == null) {
					throw new SAXException("Failed to parse local advisory catalog");
				}
			} finally {				
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (Exception ex) {
						_logger.error("Exception: " + ex.getMessage() + " when close the file input stream");
					}
					inputStream = null;
				}
			}
			
			return document;
	}
	
	private Document _loadOnlineCatalogDocument() throws Exception {
		Document document = null;
				
		// default to English, use the system language if available
		String locale = AdvisoryManager.DEFAULT_LANGUAGE;
		// A null or empty framework language keeps the "EN" default.
		String sysLang = FxServiceFactory.getInstance().getLocale().getBaseLocale().getLanguage();
		if (sysLang != null && sysLang.length() > 0) {
			locale = sysLang;
		}
		
		// Fetches the production advisory catalog for that language from the catalog service. A
		// null parsed document raises SAXException.
		JNfxDOMParser xmlparser = new JNfxDOMParser(PowerlinkServices.getInstance().getCatalog("NST", "ADVISORY_POST_R31", locale, "PRODUCTION"));
		document = xmlparser.getDocument();
		
		if (document == null) {
			throw new SAXException("Failed to parse online advisory catalog");
		}
		
		return document;	
	}
	
	private String _getRepositoryBasePath() {
		String result = null;
		String repositoryBase = null;
		int reason = -1;
		
		try {
			// A reason of 0 from isValidRepository means the repository is usable. Any other
			// value, or an exception that leaves reason at -1, shows the bad-repository message
			// and falls back to AdvisoryCatalog.xml in the user's home directory.
			repositoryBase = SMSRepositoryLocation.getRepositoryBaseLocation();
			reason = SMSRepositoryLocation.isValidRepository(repositoryBase, true);
			
			if (reason == 0) {
				result = repositoryBase + File.separator + ADVISORY_CATALOG;
			}
		} catch (Exception ex) {
			_logger.error("Exception: " + ex.getMessage() + " when get repository base location");
		}
		
		if (result == null) {
			SMSRepositoryLocation.showBadRepositoryMessage(reason, repositoryBase);
			result = System.getProperty("user.home") + File.separator + ADVISORY_CATALOG;
		}
		
		return result;
	}
	
	public synchronized List<AdvisoryEntry> getAdvisories(){
		// Before any load, or after shutDown, these getters give an empty list or null instead of
		// failing.
		if (_advisoryModel == null)
			return new ArrayList<AdvisoryEntry>();
		
		return _advisoryModel.getAdvisories();
	}
	
	public synchronized AdvisoryEntry getAdvisory(String id) {
		if (_advisoryModel == null)
			return null;
		
		return _advisoryModel.getAdvisory(id);
	}
	
	public synchronized PresentationPattern getPresentationPattern() {
		if (_advisoryModel == null)
			return null;
		
		return _advisoryModel.getPresentationPattern();
	}
	
	private synchronized void _setModelAndException(AdvisoryModel model, Exception ex) {
		// Sets the model and the error together in one synchronized step.
		_advisoryModel = model;
		_advisoryCatalogException = ex;
	}
	
	public void loadOnline() {
		// Locks AdvisoryModel.class rather than this. The synchronized getters therefore stay
		// available during the network fetch, while two loadOnline calls cannot overlap.
		synchronized(AdvisoryModel.class) {
			//the local file should be loaded first
			if (!_tryToLoadLocal) {
				return;
			}
			
			if (System.currentTimeMillis() - _timeStamp < REFRESH_INTERVAL) {
				return;
			}
			
			// The timestamp is taken before the fetch, so a failed fetch still starts a new
			// 30-second window.
			_timeStamp = System.currentTimeMillis();
			
			SwingUtilities.invokeLater(new Runnable() {

				@Override
				public void run() {
					_notifyLoadingChanged(LoadingState.loading_latest);
				}
			});
		
			AdvisoryCatalogParser parser = null;
			Exception exception = null;
			try {
				Document onlineDocument = _loadOnlineCatalogDocument();
				
				parser = new AdvisoryCatalogParser(onlineDocument);
				
			} catch (Exception ex) {
				exception = ex;
				_logger.exception(ex);
			}
			
			// On failure the previous model stays and the file is not rewritten, but listeners
			// still get complete_latest.
			if (exception != null) {
				//Don't update the model with the online result
				_advisoryCatalogException = exception;
				
				SwingUtilities.invokeLater(new Runnable() {

					@Override
					public void run() {
						_notifyLoadingChanged(LoadingState.complete_latest);
					}
				});
				return;
			}
					
			// check the update date
			if (_advisoryModel == null) {
				_setModelAndException(parser.getAdvisoryModel(), null);
			} else {
				
				AdvisoryModel model = parser.getAdvisoryModel();
				
				// Modification dates are compared as longs. A non-numeric date throws
				// NumberFormatException out of loadOnline.
				long localUpdate = Long.parseLong(_advisoryModel.getHeaderInfo().getModificationDate());
				long dateOnline = Long.parseLong(model.getHeaderInfo().getModificationDate());
				// Example: local IDs are A and B, online IDs are B and C, and the online catalog
				// is newer. The result is B with online content and local status, then C. A is
				// dropped because the online catalog no longer has it.
				if (dateOnline > localUpdate) {
					//Use the online version but with the "Status" attribute from the local version. 
					List<AdvisoryEntry> newAdvisories = new ArrayList<AdvisoryEntry>();
					List<AdvisoryEntry> oldAdvisories = _advisoryModel.getAdvisories();
					for(AdvisoryEntry advisory : oldAdvisories) {
						AdvisoryEntry foundOnlineAdvisory = model.getAdvisory(advisory.getID());
						if (foundOnlineAdvisory != null) {
							foundOnlineAdvisory.setStatus(advisory.getStatus());
							newAdvisories.add(foundOnlineAdvisory);
						}
					}
					
					//new advisories from the online catalog
					for(AdvisoryEntry onlineAdvisory : model.getAdvisories()) {
						AdvisoryEntry advisory = _advisoryModel.getAdvisory(onlineAdvisory.getID());
						if (advisory == null) {
							// brand new advisory
							newAdvisories.add(onlineAdvisory);
						}
					}
					
					_setModelAndException(new AdvisoryModel(newAdvisories, 
														model.getHeaderInfo(), 
														model.getPresentationPattern()), null);
					
				} else {
					// Keeps the local model but still clears any earlier error. The file is
					// rewritten below in either case.
					_setModelAndException(_advisoryModel, null);
				}
			}
			
			//the file is written every time when online load is done
			persistAdvisoryToFile();
					
			SwingUtilities.invokeLater(new Runnable() {

				@Override
				public void run() {
					_notifyLoadingChanged(LoadingState.complete_latest);
				}
			});
		}
	}
	
	private void _loadLocalFile() {
		
		// Listeners see loading_local, then complete_local. A missing file leaves the model null
		// with no error, while a read or parse failure stores the exception.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				_notifyLoadingChanged(LoadingState.loading_local);
			}
		});
				
		AdvisoryCatalogParser parser = null;
		
		try {	
			Document document = _loadLocalCatalogDocument();
			if (document == null) {
				_logger.debug("Local advisory catalog doesn't exist");
				_setModelAndException(null, null);
			} else {
				parser = new AdvisoryCatalogParser(document);
				_setModelAndException(parser.getAdvisoryModel(), null);
			}
		} catch (Exception e) {
			_setModelAndException(null, e);
			_logger.exception(e);
		} finally {
			_tryToLoadLocal = true;
		}
		
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				_notifyLoadingChanged(LoadingState.complete_local);
			}
		});
	}
	
	/**
	 * Any failure is only logged and leaves _widgetId null.
	 */
	private void _addStatusBarWidget() {
		IFxStatusBarWidget widget = null;
		FxXMLLink xmlLink = new FxXMLLink(ADVISORY_STATUSBAR_WIDGET_XML, FxXMLLink.LINK_TYPE.FILE);
		try {
			widget = FxXMLLoader.getObject(xmlLink.getNode(), "Widget", IFxStatusBarWidget.class);
			if (widget != null) {
				widget.initialize();
				_widgetId = widget.getWidgetID();
				IFxDefaultLayoutService service = (IFxDefaultLayoutService)FxServiceFactory.getService("DefaultLayoutService");
		
				service.getStatusBar().addWidget(widget);
			}
		} catch (Exception ex) {
			_logger.error("Exception: " + ex.getMessage() + " when create status bar widget");
		}
	}
	
	private void _removeStatusBarWidget() {
		
		if (_widgetId != null) {
			IFxDefaultLayoutService service = (IFxDefaultLayoutService)FxServiceFactory.getService("DefaultLayoutService");
			IFxStatusBar statusBar = service.getStatusBar();
			IFxStatusBarWidget widget = statusBar.getWidget(_widgetId);
			
			if (widget != null) {
				widget.unInitialize();
			}
			// The widget is removed by id even when getWidget returned null.
			statusBar.removeWidget(_widgetId);
			
			//refresh the status bar after removing the widget
			statusBar.validate();
			statusBar.repaint();
			
			_widgetId = null;
		}
	}
	
	private void _notifyLoadingChanged(LoadingState newState) {
		// Unchanged states are not re-broadcast. Every caller reaches this method through
		// invokeLater, so listeners run on the event thread.
		if (newState != _loadingState) {
			_loadingState = newState;
			
			for(AdvisoryLoadingStateListener listener : _loadingStateListeners) {
				listener.onStateChange(_loadingState);
			}
		}
	}
	
	public LoadingState getLoadingState() {
		return _loadingState;
	}
	
	public void addLoadingStateListener(AdvisoryLoadingStateListener listener) {	
		_loadingStateListeners.add(listener);
	}
	
	public void removeLoadingStateListener(AdvisoryLoadingStateListener listener) {
		_loadingStateListeners.remove(listener);		
	}
	
	public Date getAdvisoryUpdatedDate() {
		String modificationDate = null;
		// Only the read of the date string is locked; parsing happens outside the lock. The value
		// is taken as epoch milliseconds, and an unparsable one is logged and yields null.
		synchronized(this) {
			if (_advisoryModel != null) {
				modificationDate = _advisoryModel.getHeaderInfo().getModificationDate();
			}
		}
		
		if (modificationDate == null) {
			return null;
		}
		
		Date date = null;
		try {
			long modifiedDate = Long.parseLong(modificationDate);			
			date = new Date(modifiedDate);
		} catch(NumberFormatException e) {
			_logger.exception(e);
		}
		
		return date;
	}
	
	public int getNumofAdvisories(IFxScope scope, AdvisoryStatus[] advisoryStatus) {
		int count = 0;
		// Counts over the scope-remapped list, so one source advisory can count more than once.
		// For example, a block-only entry appears under both the block and the unified/file
		// scopes.
		AdvisoryFilter filter = new AdvisoryFilter(getAdvisories());
		List<AdvisoryEntry> advs = filter.getAdvisories();
		if (advs == null) {
			return 0;
		}
		
		//check scope input
		boolean is_scope_inputted;
		if (scope != null) {
			is_scope_inputted = true;
		} else {
			is_scope_inputted = false;
		}
		
		// With a null scope, every entry that passes the USM and status checks is counted.
		// Otherwise the entry must also belong to the scope's system.
		for (AdvisoryEntry e : advs) {
			if (e.belongsToUSM() && e.belongsToStatus(advisoryStatus)) {
				if (is_scope_inputted == false) {
					count = count + 1;
				}
				else if (is_scope_inputted == true && (e.belongsToSystem(scope))) {
					count = count + 1;
				}
			}
		}
		
		return count;
	}
}
