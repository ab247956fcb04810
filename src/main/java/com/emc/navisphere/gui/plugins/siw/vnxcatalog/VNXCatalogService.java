/*
 * Keeps a query API over the VNX software catalog and reports where it came from. On startup the
 * newest cache file in the repository folder is parsed, and if it is recent enough the service
 * becomes LOCAL. Later, syncWithOnline fetches the catalog through PowerlinkServices, parses it,
 * switches to ONLINE, then reads the raw text again and hands it to CacheUtility to save. The
 * query API and status are static, so every instance shares them. startup must run first because
 * it sets the logger that the other methods use.
 */
package com.emc.navisphere.gui.plugins.siw.vnxcatalog;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.CulhamCatalogParser;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.CulhamReleaseManager;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * VNX Catalog Service
 * 
 */
public class VNXCatalogService implements IFxService, IVNXCatalogService {
	public static String SERVICE_ID = "VNXCatalogService";
	private static IFxCoreLogger _logger = null;
	private static IQueryAPI _queryAPI = null;
	private Date _cacheFileDate;
	/**
	 * Volatile and starting at UNAVAILABLE; it becomes LOCAL after a cache load and ONLINE after a
	 * successful sync.
	 */
	private static volatile Status _status = Status.UNAVAILABLE;
	public final static int ACCEPTED_DELAY_DAYS = 5;

	/* (non-Javadoc)
	 * @see com.emc.core.servicemgr.IFxService#getName()
	 */
	public String getName() {
		return SERVICE_ID;
	}

	/* (non-Javadoc)
	 * @see com.emc.core.servicemgr.IFxService#shutDown()
	 */
	public void shutDown() {

	}

	/* (non-Javadoc)
	 * @see com.emc.core.servicemgr.IFxService#startup(com.emc.core.servicemgr.IFxServiceManager, java.util.Map)
	 */
	public void startup(IFxServiceManager serviceManager,
			Map<String, String> properties) {
		// The logger is assigned only here, so calling syncWithOnline or _closeStream before
		// startup would throw a NullPointerException on the null static logger.
		_logger = FxCoreLogManager.getCoreLogger(this);
		_loadLocalCatalogCache();
		
	}

	/**
	 * get query API for VNX Catalog
	 * 
	 * @param bsyncOnline
	 * 		 if true return the query API whatever the status,
	 * 		 otherwise only when synced online
	 */
	public synchronized IQueryAPI getQueryAPI(boolean bsyncOnline) {
		// With false, callers get the API only after an online sync; LOCAL or UNAVAILABLE gives
		// null. With true, the current API is returned, which is still null if nothing has loaded.
		if (!bsyncOnline) {
			return (_status == Status.ONLINE)?_queryAPI:null;
		}
		return _queryAPI;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.gui.plugins.siw.vnxcatalog.IVNXCatalogService#syncWithOnline()
	 */
	public synchronized void syncWithOnline() throws VNXCatalogFormatException{
		InputStream stream = null;
		Document doc;
		
		try {
			// If the fetch fails, the method logs and returns with the query API and status
			// unchanged.
			stream = PowerlinkServices.getInstance().getCatalog(
					"UNIFIED",
					"SOFTWARE",
					"en_US",
					"PRODUCTION");
		} catch (Exception e1) {
			_logger.exception("cannot get unified static catalog", e1);
			return;
		}

		CulhamReleaseManager culhamReleaseManager;
		// generate DOM model from catalog
		try {
			// A VNXCatalogFormatException is rethrown as it is and any other failure is wrapped in
			// one; both paths close the stream first.
			doc =  (new JNfxDOMParser(stream)).getDocument();
			culhamReleaseManager =  (new CulhamCatalogParser(doc)).getCulhamReleaseMgr();
		} catch(VNXCatalogFormatException fe) {
			_logger.exception("cannot parse VNX Catalog", fe);
			_closeStream(stream);
			throw fe;
		} 
		catch (Exception e) {
			_logger.exception("perhaps not a valid ", e);
			_closeStream(stream);
			throw new VNXCatalogFormatException("init JNfxDOMParser exception", e);
		}

		// ONLINE is set before the text is cached, so a later failure to re-read or save does not
		// undo it.
		_queryAPI = new QueryAPIImpl(culhamReleaseManager);
		_status = Status.ONLINE;

		String text = null;
		// reset the input stream so we can read it again
		if (stream instanceof FileInputStream) {
			try {
				stream.close();
			} catch (IOException e) {
				_logger.error("cannot close local catalog" + e.toString());
			}
			try {
				stream = PowerlinkServices.getInstance().getCatalog(
						"UNIFIED",
						"SOFTWARE",
						"en_US",
						"PRODUCTION");
			} catch (Exception e) {
				_logger.exception("cannot get unified static catalog", e);
				return;
			}
		} else {
			try {
				stream.reset();
			} catch (IOException e) {
				_logger.exception("cannot reset static catalog input stream", e);
				_closeStream(stream);
				return ;
			}
		}
		try {
			// The buffer is sized by available() and filled by one read call; if read returns -1,
			// text stays null.
			byte[] textContent = new byte[stream.available()];
			if (textContent != null) {
				if (-1 != stream.read(textContent)) {
					text = new String(textContent);
				}
				else {
					_logger.warning("cannot read static catalog input stream");
				}
			}
		} catch (IOException e) {
			_logger.exception("cannot read static catalog input stream", e);
			return;
		}
		finally {
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (IOException e) {
				_logger.warning("Error happens when closing the catalog input stream");
			}
		}
		// finally persist to local catalog cache
		CacheUtility.saveAsCacheFile(text);

	}

	
	/**
	 * load local static VNX catalog caches from the repository folder
	 */
	private void _loadLocalCatalogCache() {
		String repositoryFolder = CacheUtility.getRepositoryFolder();
		// With no repository folder nothing loads, and the status stays UNAVAILABLE.
		if(repositoryFolder == null) {
			return;
		}
		File directoryToScan = new File(repositoryFolder);
		File[] files = directoryToScan.listFiles(new StaticCatalogFilenameFilter());
		if (files == null || files.length == 0) {
			_logger.debug("No local cached static vnx catalog file ");
			return;
		}

		// After sorting, only the first file is kept and every other match is deleted, so at most
		// one cache file remains.
		Arrays.sort(files, new StaticCatalogComparator());
		File f = files[0]; // Use the latest cache file 1st
		// get rid of invalid cache files
		for (int i = 1; i < files.length; i ++) {
			files[i].delete();
		}
		_cacheFileDate = CacheUtility.parseFilename(f.getName());
		
		// don't use local cache file if it's too old
		if(( ((new Date()).getTime() - _cacheFileDate.getTime())/1000/60/60/
				24 ) > ACCEPTED_DELAY_DAYS) {
			f.delete();
			return;
		}
		
		FileInputStream fls = null;
		try {
			// If opening fails, fls stays null and is still passed to the parser, whose failure
			// ends the load.
			fls = new FileInputStream(f);		
		} catch (FileNotFoundException fe) {
			_logger.exception("Local vnx catalog cache file missing.  Should never happen ", fe);
		}
		Document doc = null;
		// generate DOM model from  catalog file
		CulhamReleaseManager culhamReleaseManager;
		try {
			doc =  (new JNfxDOMParser(fls)).getDocument();
			culhamReleaseManager =  (new CulhamCatalogParser(doc)).getCulhamReleaseMgr();
		} catch (Exception e) {
			_logger.exception("cannot parse catalog", e);
			return;
		} finally {
			_closeStream(fls);
		}
		
		// Both fields are set under the same lock that the getters take, so readers see them
		// change together.
		synchronized(this) {
			_queryAPI = new QueryAPIImpl(culhamReleaseManager);
			_status = Status.LOCAL;
		}
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.gui.plugins.siw.vnxcatalog.IVNXCatalogService#getStatus()
	 */
	public synchronized Status getStatus() {
		return _status;
	}

	/**
	 * Accepts null, and a close failure is only logged as a warning.
	 */
	private void _closeStream(InputStream s) {
		if (s == null) {
			return;
		}
		try {
			s.close();
		} catch (IOException e) {
			_logger.warning("Error happens when closing the catalog input stream");
		}
	}
}
