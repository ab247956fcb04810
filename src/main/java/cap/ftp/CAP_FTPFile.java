package cap.ftp;

import java.util.Calendar;

/**
 * One entry of a remote directory listing, with the count of failed downloads the monitor keeps
 * for it.
 */
public class CAP_FTPFile {
	/**
	 * Downloads of a file are given up after this many failures.
	 */
	public static final int MAX_DOWNLOAD_ATTEMPT = 3;

	private String mName;
	private long mSize;
	private Calendar mTimeStamp;
	private boolean mIsFile;
	private int mFailedCount = 0;

	public CAP_FTPFile(String name, long size, Calendar timeStamp, boolean isFile) {
		mName = name;
		mSize = size;
		mTimeStamp = (timeStamp == null) ? Calendar.getInstance() : timeStamp;
		mIsFile = isFile;
	}

	/**
	 * The name relative to the listed directory; the monitor prefixes sub-directories with "/".
	 */
	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public long getSize() {
		return mSize;
	}

	public Calendar getTimeStamp() {
		return mTimeStamp;
	}

	/**
	 * False for directories (and links), which the monitor descends into.
	 */
	public boolean isFile() {
		return mIsFile;
	}

	public int getFailedCount() {
		return mFailedCount;
	}

	public void setFailedCount(int count) {
		mFailedCount = count;
	}

	public void incrementFailedCount() {
		mFailedCount++;
	}

	public boolean exceedMaxAttempts() {
		return mFailedCount >= MAX_DOWNLOAD_ATTEMPT;
	}
}
