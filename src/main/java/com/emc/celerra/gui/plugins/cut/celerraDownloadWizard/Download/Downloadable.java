package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.UrlInfo;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// Downloadable Container:  a file available for download will be stored in this class.
public class Downloadable
{
	/**
	 * The values follow JNfxFileContainer's status codes, so getStatus() can compare them
	 * directly.
	 */
	public static final int UNKNOWN     = -1;
	public static final int INITIALIZING= 0;
	public static final int DOWNLOADING = 1;
	public static final int PAUSED      = 4;
	public static final int CANCELLED   = 6;
	public static final int CANCELLING  = 5;
	public static final int DOWNLOADED  = 2;
	public static final int MOVING      = 8;

	DownloadableView dv = new DownloadableView();

	// take an Array of JNfxFileContainer or Files and return a Downloadable[] array
	public static Downloadable[] wrap(Object[] list)
	{
		ArrayList results = new ArrayList();

		// Null input gives null rather than an empty array. Elements that are neither containers
		// nor files are skipped.
		if (list == null)
			return null;

		for (Object obj : list)
		{
			Downloadable d = null;
			if (obj instanceof JNfxFileContainer) {
				// a container carries the URL information of the download
				d = new Downloadable((JNfxFileContainer) obj);
			}
			else if (obj instanceof File) {
				// a File conveys file size and last modification time.
				d = new Downloadable((File) obj);
			}
			if (d != null)
				results.add(d);
		}
		return (Downloadable[]) results.toArray(new Downloadable[0]);
	}

	private String _filename = "";
	private String _urlString = "";
	private String _description = "";

	private long _progress = 0;              // bytes downloaded
	private long _size = 0;                  // bytes in file
	private UrlInfo _UrlInfo = null;

	private JNfxFileContainer _fileContainer = null;
	private File 	_file = null;
	boolean _bErrorDisplayed = false;
	String doingAction = null;
	private long _startTime = 0;

	// wraps a local file; it counts as fully downloaded
	public Downloadable(File file) {
		_filename = file.getName();
		this._file = file;
		// Progress equals size, so a local file reads as complete.
		_progress = _size = file.length();
	}

	public Downloadable(JNfxFileContainer fc) {
		this._fileContainer = fc;
		this._filename = fc.getFileName();
		this._urlString = fc.getURL().toString();
		this._size = fc.getFileSize();
		this._progress = fc.getDownloadedSize();
	}

	public Downloadable(UrlInfo cf) {
		_UrlInfo = cf;
	}

	public synchronized void clearError()
	{
		if (_fileContainer != null)
			_fileContainer.setException(null);

		_bErrorDisplayed = false;
	}

	public int findUrlInList(List list)
	{
		String testUrl = getUrlString();
		for (int dx = 0; dx < list.size(); dx++) {
			Downloadable listDownloadable = (Downloadable) list.get(dx);
			if (listDownloadable.getUrlString().equals(testUrl))
				return dx;
		}
		return -1;
	}

	public String getDescription() {
		if (_UrlInfo != null)
			return _UrlInfo.getDescription();

		return _description;
	}

	/**
	 * This method will estimate the time remaining in this active download
	 *
	 * @return  time in milliseconds, 0 if unknown
	 */

	public long getDownloadTimeRemaining()
	{
		// Returns 0 for anything not actively downloading, or before the first byte arrives.
		// Assumes setStartTime() has been called. Otherwise _startTime is 0 and the elapsed time
		// counts from the epoch.
		if (getStatus() != DOWNLOADING)
			return 0;

		long progress = getProgress();				// current bytes downloaded

		if (progress == 0)							// don't divide by 0!
			return 0;

		long timeTaken = System.currentTimeMillis() - _startTime;  // elapsed time since download started
		long sizeRemaining = getSize() - progress;	// number of bytes remaining
		// Bytes left times elapsed time per byte. For example, size 10,000,000, progress 2,500,000
		// and 30,000 ms elapsed give 7,500,000 × 30,000 / 2,500,000 = 90,000 ms.
		long timeRemaining = (sizeRemaining * timeTaken) / progress; // time per byte * bytes remaining

		return timeRemaining;
	}

	public File getFile() {
		return _file;
	}

	public JNfxFileContainer getFileContainer() {
		return _fileContainer;
	}

	public String getFilename() {
		if (_UrlInfo != null)
			return _UrlInfo.getFileName();

		return _filename;
	}

	// Bytes of the file downloaded at current time
	public long getProgress() {
		// Refreshes the cached value from the container whenever one is attached.
		if (_fileContainer != null)
			_progress = _fileContainer.getDownloadedSize();

		return _progress;
	}

	public long getSize() {
		// Size comes from the container first, then from the URL info, then from the stored value.
		if (_fileContainer != null)
			return _fileContainer.getFileSize();
		if (_UrlInfo != null)
			return _UrlInfo.getSizeUnit();
		return _size;
	}

	// Returns one of the predefined transfer statuses
	// We normalize all our status codes to match the JNfxFileContainer codes.
	public int getStatus() {
		if (_fileContainer != null) {
			int status = _fileContainer.getStatus();
			if (status == INITIALIZING)
				return INITIALIZING;
			if (status == DOWNLOADING)
				return DOWNLOADING;
			if (status == PAUSED)
				return PAUSED;
			if (status == CANCELLED)
				return CANCELLED;
			if (status == CANCELLING)
				return CANCELLING;
			if (status == DOWNLOADED)
				return DOWNLOADED;
			if (status == MOVING)
				return MOVING;
			return UNKNOWN;
		}
		// Without a container, a local file counts as downloaded. Otherwise the status is unknown.
		if (_file != null)
			return DOWNLOADED;

		return UNKNOWN;
	}

	public String getUrlString() {
		if (_UrlInfo != null)
			return _UrlInfo.getUrl();

		return _urlString;
	}

	public String getChecksum() {
		if (_UrlInfo != null)
			return _UrlInfo.getChecksum();

		return null;
	}

	// Returns true if a menu selection on this file is appropriate at the current time.
	public boolean isActionable() {
		int status = getStatus();
		if (status == DOWNLOADING)
			return true;
		if (status == PAUSED)
			return true;
		if (status == CANCELLED)
			return false;

		return false;
	}

	// Return true if this file has a pending download transfer, that is, if it is not fully transferred.
	public boolean isActive() {
		int s = getStatus();
		// INITIALIZING, PAUSED, CANCELLING and MOVING all count as active.
		return (s != UNKNOWN && s != DOWNLOADED && s != CANCELLED);
	}

	public boolean isUrlInList(List list)
	{
		if (findUrlInList(list) >= 0)
			return true;
		return false;
	}

	public synchronized void resetActionInProgress()
	{
		doingAction = null;
	}

	public void setFile(File file) {
		_file = file;
	}

	public void setFileContainer(JNfxFileContainer fc) {
		this._fileContainer = fc;
		// Clears the local file so that status and size come from the container.
		_file = null;
	}

	public void setStartTime()
	{
		_startTime = System.currentTimeMillis();
	}

	/** Shows the error for this file only once, until clearError() is called.
	 */

	public synchronized void showError()
	{
		if (_bErrorDisplayed)
			return;

		_bErrorDisplayed = true;
		dv.showError(this);
	}

	// Just a simple way to see if an action is in progress.
	// resetActionInProgress() enables the next action.
	public synchronized boolean testAndSetActionInProgress(String actionName)
	{
		// Synchronized, so two callers cannot both start an action. The second one gets false
		// until resetActionInProgress() is called.
		if (doingAction != null)
			return false;

		doingAction = actionName;
		return true;
	}
}
