/*
 * Wraps an Apache Commons Net FTPClient so that each operation returns a boolean or null instead
 * of throwing. A refused reply stores the server's reply string, and an IOException stores its
 * message, in mLastError for getLastError to read back. Callers connect, then log in, before any
 * directory or transfer call. connect switches to passive mode only after the server's greeting is
 * positive.
 */
package cap.ftp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * An FTP session for forwarding and monitoring. Each call returns false on failure and keeps the
 * reason for getLastError().
 */
public class CAP_FTPClient {
	public static final int ASCII_MODE = FTP.ASCII_FILE_TYPE;
	public static final int BINANARY_MODE = FTP.BINARY_FILE_TYPE;

	private FTPClient mClient = new FTPClient();
	private String mLastError = "";

	/**
	 * url is a host name or address, optionally as ftp://host[:port][/...]; the port defaults to 21.
	 */
	public boolean connect(String url) {
		String host = url.trim();
		int port = FTP.DEFAULT_PORT;
		if (host.toLowerCase().startsWith("ftp://"))
			host = host.substring(6);
		int slash = host.indexOf('/');
		if (slash >= 0)
			host = host.substring(0, slash);
		int colon = host.lastIndexOf(':');
		// The port is split off only when exactly one colon appears after the first character.
		// "host:2121" gives port 2121, while an address containing several colons is kept whole on
		// port 21.
		if (colon > 0 && host.indexOf(':') == colon) {
			try {
				port = Integer.parseInt(host.substring(colon + 1));
				host = host.substring(0, colon);
			} catch (NumberFormatException e) {
				mLastError = "Invalid port in " + url;
				return false;
			}
		}
		try {
			mClient.connect(host, port);
			// The socket can open while the server refuses the session, so the greeting's reply
			// code is checked and the connection closed in that case.
			if (!FTPReply.isPositiveCompletion(mClient.getReplyCode())) {
				mLastError = mClient.getReplyString();
				mClient.disconnect();
				return false;
			}
			mClient.enterLocalPassiveMode();
			return true;
		} catch (IOException e) {
			mLastError = e.getMessage();
			return false;
		}
	}

	public boolean isConnected() {
		return mClient.isConnected();
	}

	public boolean login(String user, String password) {
		try {
			// login's result reflects the server's reply; when it is false, that reply text
			// becomes the last error.
			return check(mClient.login(user, password));
		} catch (IOException e) {
			return fail(e);
		}
	}

	public boolean logout() {
		try {
			return check(mClient.logout());
		} catch (IOException e) {
			return fail(e);
		}
	}

	public boolean disconnect() {
		try {
			mClient.disconnect();
			return true;
		} catch (IOException e) {
			return fail(e);
		}
	}

	public boolean changeRemoteDir(String dir) {
		try {
			return check(mClient.changeWorkingDirectory(dir));
		} catch (IOException e) {
			return fail(e);
		}
	}

	public boolean createRemoteDir(String dir) {
		try {
			return check(mClient.makeDirectory(dir));
		} catch (IOException e) {
			return fail(e);
		}
	}

	/**
	 * The current remote directory, or null if it cannot be read.
	 */
	public String getRemoteWorkingDir() {
		try {
			return mClient.printWorkingDirectory();
		} catch (IOException e) {
			// The exception message is kept, and null tells the caller to read getLastError.
			fail(e);
			return null;
		}
	}

	/**
	 * mode is ASCII_MODE or BINANARY_MODE.
	 */
	public boolean setTransferFileMode(int mode) {
		// mode is passed straight to the library as its file-type constant.
		try {
			return check(mClient.setFileType(mode));
		} catch (IOException e) {
			return fail(e);
		}
	}

	/**
	 * The entries of the current remote directory, or null on failure.
	 */
	public CAP_FTPFile[] listFiles() {
		try {
			// The listing is of the current remote directory, so changeRemoteDir decides what is
			// listed.
			FTPFile[] files = mClient.listFiles();
			if (files == null)
				return null;
			CAP_FTPFile[] result = new CAP_FTPFile[files.length];
			for (int i = 0; i < files.length; i++)
				result[i] = new CAP_FTPFile(files[i].getName(), files[i].getSize(), files[i].getTimestamp(), files[i].isFile());
			return result;
		} catch (IOException e) {
			fail(e);
			return null;
		}
	}

	/**
	 * Uploads localDir/fileName into the current remote directory under the same name.
	 */
	public boolean putFile(String fileName, String localDir) {
		try {
			InputStream in = new FileInputStream(new File(localDir, fileName));
			try {
				return check(mClient.storeFile(fileName, in));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return fail(e);
		}
	}

	/**
	 * Downloads fileName from the current remote directory into localDir.
	 */
	public boolean getFile(String fileName, String localDir) {
		File local = new File(localDir, fileName);
		try {
			OutputStream out = new FileOutputStream(local);
			// ok starts false, so an exception thrown by retrieveFile also deletes the partial
			// local file before the IOException is recorded by fail.
			boolean ok = false;
			try {
				ok = check(mClient.retrieveFile(fileName, out));
			} finally {
				out.close();
				if (!ok)
					local.delete();
			}
			return ok;
		} catch (IOException e) {
			return fail(e);
		}
	}

	public String getLastError() {
		return mLastError;
	}

	/**
	 * Turns a false library result into a failure by keeping the server's last reply text.
	 */
	private boolean check(boolean ok) {
		if (!ok)
			mLastError = mClient.getReplyString();
		return ok;
	}

	private boolean fail(IOException e) {
		mLastError = e.getMessage();
		return false;
	}
}
