package cap.ftp;

import com.emc.clariion.utility.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Appends one line per download attempt to the history log in a download directory.
 */
public class DownloadLogger {
	public static final String HISTORYLOGGERNAME = "downloadHistory.log";

	private File mLogFile;

	public DownloadLogger(String downloadDir) {
		mLogFile = new File(downloadDir, HISTORYLOGGERNAME);
	}

	public void log(String siteName, FTPDownloadHistoryItem item) {
		try {
			PrintWriter writer = new PrintWriter(new FileWriter(mLogFile, true));
			writer.println(siteName + " " + item.getDownloadedFileInfo());
			writer.close();
		} catch (IOException e) {
			Logger.report(e);
		}
	}
}
