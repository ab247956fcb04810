/*
 * Downloadable wraps one item that can be backed by a catalog entry, a network file container, a
 * local file, or only the strings and sizes passed to its constructors. Most getters read the
 * catalog entry first and fall back to constructor fields, while getSize and getProgress read the
 * container first. getStatus turns container codes into this class's constants, and a bare local
 * file counts as downloaded. Callers set the start and complete times that feed the elapsed and
 * remaining estimates. Two synchronized flags keep one action at a time per item and let an error
 * view show only once.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.FileAssociation;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.HwModel;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Downloadable {
	
	/**
	 * The status values are not contiguous or ordered by lifecycle, so compare them by name, never
	 * by range.
	 */
	public static final int UNKNOWN = -1;
	public static final int INITIALIZING = 0;
	public static final int DOWNLOADING = 1;
	public static final int PAUSED = 4;
	public static final int CANCELLED = 6;
	public static final int CANCELLING = 5;
	public static final int DOWNLOADED = 2;
	public static final int MOVING = 8;
	public static final int COPYING = 10;
	
	private static final String PDF = ".pdf";
	 
    private String _filename = "";			// the name of the downloaded file, sorta.
    private String _urlString = "";			// the url where this file came from
    private String _title = "";				// a readable, filename-like string where this came from
    private String _fullversion = "";
    private long _progress = 0;
    private long _size = 0;
    
    private CatalogFile _catalogFile = null;
    private JNfxFileContainer _fileContainer = null;
    private HwModel _hwModel = null;
    private File _file = null;
    
    /**
     * showError sets this flag and clearError resets it, so an error view shows at most once until
     * it is cleared.
     */
    boolean _bErrorDisplayed = false;
    
    // the action currently in progress on this file, or null
    String doingAction = null;
    
    /**
     * A start time of zero means the download has not started, and both the elapsed and remaining
     * estimates then return 0.
     */
    private long _startTime = 0;
    
    /**
     * A complete time of zero means the download is still running, and getElapsedTime then
     * measures up to the current clock.
     */
    private long _completeTime = 0;
    
    public Downloadable(String title) {
    	_title = title;
    }
    
    public Downloadable(String title, String fullversion) {
    	this(title);
    	_fullversion = fullversion;
    }
    
    public Downloadable(String title, String fullversion, String filename, String urlString) {
    	this(title);
    	_fullversion = fullversion;
    	_filename = filename;
    	_urlString = urlString;
    }
    
    public Downloadable(String title, int size) {
    	this(title);
    	_size = size;
    }

    public Downloadable(CatalogFile catalogFile) {
    	_catalogFile = catalogFile;
    }
    
    public Downloadable(CatalogFile catalogFile, HwModel hwmodel) {
    	_catalogFile = catalogFile;
    	_hwModel = hwmodel;
    }
    
    /**
     * The title keeps only the last path element of the container's file name, while _filename
     * keeps the name as given. Calling toString on getURL throws a NullPointerException if the
     * container has no URL. _progress is a snapshot that getProgress refreshes later.
     */
    public Downloadable(JNfxFileContainer container) {
    	_fileContainer = container;
    	_title = new File(container.getFileName()).getName();
    	_filename = container.getFileName();
    	_urlString = container.getURL().toString();
    	_size = container.getFileSize();
    	_progress = container.getDownloadedSize();
    }
    
    /**
     * Progress and size both take the file's length, so a local file reads as fully transferred.
     * File.length returns 0 for a missing file.
     */
    public Downloadable(File file) {
    	_title = file.getName();
    	_filename = file.getName();
    	_file = file;
    	_progress = _size = file.length(); 
    }

    public File getFile() {
    	return _file;
    }
    
    public void setFile(File file) {
    	_file = file;
    }
    
    /**
     * Clearing _file makes getStatus follow the new container and not report DOWNLOADED just
     * because a local file was set.
     */
    public void setFileContainer(JNfxFileContainer container) {
    	_fileContainer = container;
    	_file = null;
    }
    
    public JNfxFileContainer getFileContainer() {
    	return _fileContainer;
    }
    
    public HwModel getHwModel() {
    	return _hwModel;
    }
    
    public String toString() {
    	if (_catalogFile != null)
    		return _catalogFile.getName(); 
    	else
    		return _title;
    }
    
    public String getTitle() {
    	if (_catalogFile != null)
    		return _catalogFile.getTitle();
    	else
    		return _title;
	}

    public String getDescription() {
    	if (_catalogFile != null)
    		return _catalogFile.getDescription();
    	else
    		return "";
    }
    
    public String getFullVersion() {
    	if (_catalogFile != null)
    		return _catalogFile.getRevision();
    	else
    		return _fullversion;
    }
    
    public String getUrlString() {
    	if (_catalogFile != null)
    		return _catalogFile.getUrlString();
    	else
    		return _urlString;
    }
    
    public String getRecomendation() {
    	if (_catalogFile != null)
    		return _catalogFile.getRecommendation();
    	else
    		return null;
    }
    
    public String getFilename() {
    	if (_catalogFile != null)
    		return _catalogFile.getName(); 
    	else
    		return _filename;
    }
    
    /**
     * The container's live size comes before the catalog size, and the catalog size comes before
     * the size given to a constructor.
     */
    public long getSize() {
    	if (_fileContainer != null) {
    		return _fileContainer.getFileSize();
    	}
    	else if (_catalogFile != null)
    		return _catalogFile.getSize(); 
    	else
    		return _size;
    }
 
    public FileAssociation[] getFileAssociations() {
    	if (_catalogFile == null)
    		return null; 

    	return _catalogFile.getFileAssociations();
    }
    
    public CatalogFile[] getDetailFiles() {
    	return _catalogFile == null ? null : _catalogFile.getDetailFiles();
    }
    
    public boolean isHtmlFile() {
    	return _catalogFile == null ? false : _catalogFile.isHtmlFile();
    }
    
    /**
     * The suffix test ignores case, so a name ending in .PDF also counts.
     */
    public boolean isPdfFile() {
    	return getFilename().toLowerCase().endsWith(PDF);
    }
    
    /**
     * Returns true only for an exact filename match among the catalog associations, and false when
     * there is no catalog entry.
     */
    public boolean hasDependent(String filename) {
    	FileAssociation[] fileAssociations = getFileAssociations();
    	
    	if (fileAssociations == null)
    		return false;
    	
    	for (int i = 0; i < fileAssociations.length; i++) {
    		if (fileAssociations[i].getFilename().equals(filename))
    			return true;
    	}
    	
    	return false;
     }
    
    /**
     * The container is checked first, so when both a container and a file are set, the container
     * decides the status.
     */
    public int getStatus() {
    	if (_fileContainer != null) {
    		// map the file container's status codes to ours
    		int status = _fileContainer.getStatus();
    		if (status == JNfxFileContainer.INITIALIZING) {
    			return INITIALIZING;
    		} else if (status == JNfxFileContainer.DOWNLOADING) {
    			return DOWNLOADING;
    		} else if (status == JNfxFileContainer.PAUSED) {
    			return PAUSED;
    		} else if (status == JNfxFileContainer.CANCELLED) {
    			return CANCELLED;
    		} else if (status == JNfxFileContainer.CANCELLING) {
    			return CANCELLING;
    		} else if (status == JNfxFileContainer.DOWNLOADED) {
    			return DOWNLOADED;
    		} else if (status == JNfxFileContainer.MOVING) {
    			return MOVING;
    		} else if (status == JNfxFileContainer.COPYING) {
    			return COPYING;
    		} else {
    			return UNKNOWN;
    		}
    	} else if (_file != null) {
    		return DOWNLOADED;
    	} else {
    		return UNKNOWN; 
    	}
    }
    
    /**
     * True for INITIALIZING, DOWNLOADING, PAUSED, CANCELLING, MOVING and COPYING.
     */
    public boolean isActive() {
    	int status = getStatus();
    	if (status == UNKNOWN || status == DOWNLOADED || status == CANCELLED)
    		return false;
    	else
    		return true;
    }
    
    /**
     * The latest container count is stored in _progress, so the last value read is still returned
     * after the container is removed.
     */
    public long getProgress() {
    	if (_fileContainer != null) {
    		_progress = _fileContainer.getDownloadedSize();
    	}
    	return _progress;
    }
    
    /**
     * Only running or paused downloads, and finished PDF files, offer an action. Every other
     * status returns false.
     */
    public boolean isActionable() {
    	int status = getStatus();
    	if (status == DOWNLOADING) {
    		return true;
    	} else if (status == PAUSED) {
    		return true;
    	} else if (status == CANCELLED) {
    		return false;
    	} else if (status == DOWNLOADED && isPdfFile()) {
    		return true;
    	} else {
    		return false;
    	}
    }

    /**
     * The check and the claim happen under one lock, so of two racing callers only one gets true.
     * The holder must call resetActionInProgress, or every later call returns false.
     */
    public synchronized boolean testAndSetActionInProgress(String action) {
        if (doingAction != null)
        	return false;
        
        doingAction = action;
        return true;
    }
    
    public synchronized void resetActionInProgress() {
    	doingAction = null;
    }

    
    /**
     * Wrap up objects (JNfxFileContainer or File) in Downloadables.
     * Return an array of Downloadables; other objects are skipped.
     */
    public static Downloadable[] wrap(Object[] objects) {
    	ArrayList downloadables = new ArrayList();
    	
    	// Null input gives null rather than an empty array. Null entries and objects of any other
    	// type are dropped, so the result can be shorter than the input.
    	if (objects == null)
    		return null;
    	
    	for (int i = 0; i < objects.length; i++) {
    		Object obj = objects[i];
    		
    		Downloadable newDownloadable = null;
    		if (obj instanceof JNfxFileContainer) {
    			newDownloadable = new Downloadable((JNfxFileContainer)obj);
    		} else if (obj instanceof File) {
    			newDownloadable = new Downloadable((File)obj);
    		}
    		if (newDownloadable != null)
    			downloadables.add(newDownloadable);
    	}
    	
    	return (Downloadable[]) downloadables.toArray(new Downloadable[0]);
    }
    
    /**
     * The flag is tested and set under the object's lock, so concurrent error reports open only
     * one view.
     */
    public synchronized void showError() {
        if (_bErrorDisplayed)
            return;
        
        _bErrorDisplayed = true;
        
        DownloadableView view = new DownloadableView();
        view.showError(this);    	
    }
    
    /**
     * The container's exception is cleared as well, so a later stateChanged in DownloadStatusPanel
     * does not see the old error.
     */
    public synchronized void clearError() {
    	if (_fileContainer != null)
    		_fileContainer.setException(null);
    	_bErrorDisplayed = false;
    }

    public void setStartTime(long startTime) {
    	_startTime = startTime;
    }

    public void setCompleteTime(long completeTime) {
    	_completeTime = completeTime;
    }

    /**
     * Return the time between download start time
     * and completion time.  If download not started,
     * return 0.
     */
    public long getElapsedTime() {
    	// For example, start 1000 and complete 5000 give 4000. Start 1000 with complete 0 gives
    	// the current time minus 1000.
    	long elapsedTime = 0;
    	if (_startTime > 0) {
    		if (_completeTime == 0)
        		elapsedTime = System.currentTimeMillis() - _startTime;
    		else
    			elapsedTime = _completeTime - _startTime;
    	}
    	return elapsedTime;
    }
    
    
    /**
     * Return the estimated time remaining (in millisecs) to download the file.
     */
    public long getDownloadTimeRemaining() {
    	// Remaining time is estimated from the average rate so far.
    	long remainingTime = 0;
    	
    	// Paused or finished items report 0 remaining.
    	if (getStatus() != DOWNLOADING)
    		return 0;
    	
    	long downloadedBytes = getProgress();
    	// This guard also prevents division by zero in the rate calculation.
    	if (downloadedBytes == 0 || _startTime <= 0)
    		return 0;
    	
    	// Worked example: size 1000, 250 bytes downloaded, 2000 ms elapsed gives 750 * 2000 / 250
    	// = 6000 ms left.
    	long msElapsed = System.currentTimeMillis() - _startTime;
    	long remainingBytes = getSize() - downloadedBytes;
    	
    	// can't treat this as a fraction, since integer division
    	// would evaluate it to 0
    	
    	// remaining time = (bytesLeft * timeTaken) / bytesTaken
    	remainingTime = (remainingBytes * msElapsed) / downloadedBytes;
    	
    	return remainingTime;
    }
    
    public boolean isUrlInList(List list) {
    	if (findUrlInList(list) >= 0)
    		return true;
    	else
    		return false;
    }

    /**
     * Returns the index of the first element whose URL string equals this one, where a catalog URL
     * takes priority over the constructor URL. Each list element must be a Downloadable or the
     * cast throws. Returns -1 when no element matches.
     */
    public int findUrlInList(List list) {
    	String urlString = getUrlString();
    	for (int i = 0; i < list.size(); i++) {
    		Downloadable compare = (Downloadable) list.get(i);
    		if (compare.getUrlString().equals(urlString))
    			return i;
    	}
    	return -1;
    }

	public CatalogFile getCatalogFile() {
		return _catalogFile;
	}
}
