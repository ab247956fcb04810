/*
 * Manages SSH access to a host through the primary login held by a CutHost object. connect opens
 * and authenticates a port-22 connection, adjusting global-scope user names. execCusConnection
 * then copies the local CUS file to the host, runs it once to learn its path and exit command, and
 * starts it in a long-lived session. write sends XML on that session and reads a length-prefixed
 * reply; removeBootStrapCUS and closeConnection undo this state. Callers must call connect before
 * execCusConnection, and execCusConnection before write. The nested SessionCmd runs one-shot
 * commands and captures their output and exit status.
 */
package com.emc.celerra.commapi.sshapi;

import ch.ethz.ssh2.ChannelCondition;
import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.SCPClient;
import ch.ethz.ssh2.Session;
import ch.ethz.ssh2.StreamGobbler;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.jaxb.MessageType;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CelerraJaxbUtils;
import com.emc.celerra.util.CelerraLogin;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.common.MessageFactory;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.security.ldap.LDAPUtilities;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPFeature;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Scanner;

public class SSHConnection {
	/**
	 * Used by SessionCmd when it has no CutHost whose logger it could use.
	 */
	private static final IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(SSHConnection.class);

	/**
	 * Unix octal permissions given to SCP for the copied CUS file: 0774 grants read, write and
	 * execute to owner and group, and read to others.
	 */
	public static final String CUSMODE = "0774";

    /**
     * 120 * 1000 = 120000 ms. This is the default wait for SessionCmd commands, and for
     * execCmdWithCompleteOutput when its timeout is zero or less.
     */
    public static final long CUS_RESPONSE_TIMEOUT = 120 * 1000; // 2 min

    /**
     * Maximum number of chars requested per read while write collects the response payload.
     */
    private static final int SSH_READ_BUFFER_SIZE = 512;


    /**
     * Suffix added to user names for global-scope, non-LDAP logins. The contains check in connect
     * keeps it from being added twice.
     */
    private static final String ATSTORAGEDOMAIN = "@storageDomain";
    /**
     * Compared case-insensitively with the CutHost login scope.
     */
    private static final String GLOBAL = "global";
    /**
     * Remote directory for the copied CUS file. The trailing slash matters, because
     * getCusInitResponse appends the file name directly.
     */
    public static final String CUS_DESTINATION_DIR = "/var/tmp/.CUT/";

    /**
     * Returned or stored whenever a session reports no exit status.
     */
    public static final int RETURN_CODE_UNAVAILABLE = -1;

	/**
	 * connection to the cut host
	 * check connection and establish if needed
	 * @param cutHost
	 * @throws CelerraException
	 */
	public static void connect(CutHost cutHost) throws CelerraException{
		// The login is read outside the lock, but its connected flag is checked only inside it.
		CelerraLogin clogin = cutHost.getPrimaryLogin();
		// Locking on cutHost serializes this with execCusConnection and closeConnection, which use
		// the same monitor. Two concurrent callers therefore cannot open two connections for one
		// host.
		synchronized (cutHost) {
			// Repeated calls return at once. The method trusts the connected flag and does not
			// probe the stored Connection.
			if (clogin.isConnected()) {
				return;
			}

			// A null host fails before any user name rewriting happens.
			String host = clogin.getHost();
			if (host == null) {
				DisplayMessage message = new DisplayMessage(
						3, "host_null");
				throw new CelerraException(message,
						"Host name or IP is null");
			}

			// Only do these modifications if the login scope is GLOBAL
			String username = clogin.getUserName();
			// Three cases apply. In global scope without LDAP, "@storageDomain" is appended unless
			// already present, so "admin" becomes "admin@storageDomain". In global scope with
			// LDAP, "@" plus the first LDAP server domain is appended, if the name has no "@" yet.
			// Any other scope leaves the name unchanged. Each rewritten name is saved back on the
			// login, so later calls see the suffix and skip it.
			if (cutHost.getLoginScope().equalsIgnoreCase(GLOBAL) && !cutHost.isLdapLogin()) {
				if (username != null && !username.contains(ATSTORAGEDOMAIN)) {
					// Format the user name to include the @storageDomain affix
					username = username.concat(ATSTORAGEDOMAIN);
					// Storage has to be updated to reflect the new username
					cutHost.getPrimaryLogin().setUserName(username);
				}
			} else if (cutHost.getLoginScope().equalsIgnoreCase(GLOBAL) && cutHost.isLdapLogin()) {
	            // An existing "@" means the name already carries a domain and is used as is.
	            if(username != null && !username.contains("@")) {
		        	// get the domain name of the LDAP server from the LDAP Feature Object (7.32.x and later busmgr )
		            String ldapDomainName = null;
		            boolean isAtLeastR32 = false;
		            JNaviCA_LDAPFeature ldapFeature = LDAPUtilities.getLDAPFeatureWire();
		            // The domain lookup happens only when the managing CIMOM is at least 7.32.0.
		            // Below that, isAtLeastR32 stays false and the name is left unchanged.
		            ldapFeature = LDAPUtilities.getLDAPFeatureManagingRev("7.32.0", ldapFeature);
	                isAtLeastR32 = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(ldapFeature.getNaviObject(), "7.32.0");
		            JNaviCA_LDAPServer[] ldapServers =  LDAPUtilities.getLDAPServices(ldapFeature) ;
		            if(ldapServers != null && isAtLeastR32) {
			            // The first server that yields a non-null domain name wins; the others are
			            // not consulted.
			            for(int i = 0; i < ldapServers.length; i++) {
			            	ldapDomainName = LDAPUtilities.getDomainName(ldapServers[i]);
			            	if(ldapDomainName != null) {
			            		break;
			            	}
			            }
			            // With no domain found, the LDAP name goes to authentication unchanged.
			            if ((ldapDomainName != null)) {
			                // Format it to have the correct domain name
			                username = username.concat("@" + ldapDomainName);
			                cutHost.getPrimaryLogin().setUserName(username);
			            }
		            }
	            }
			}
			String password = clogin.getPassword();

			// The null check comes after any rewriting; a null user name skips both rewrite
			// branches.
			if (username == null || password == null) {
				DisplayMessage message = new DisplayMessage(
						3, "username_password_null");
				throw new CelerraException(message,
						"Username or password is null");
			}
			// The port is fixed at 22, unlike execCmdWithInput, which uses the library default.
			Connection connection = new Connection(host, 22);
			try {
				cutHost.getLogger().debug("SSHConnection: trying to establish connection with " + host);
				// An IOException from connect becomes the SSH-connection-failed message. No
				// authentication is attempted.
				connection.connect();
				cutHost.getLogger().debug(
						"SSHConnection: connection created with id: " + connection.getConnectionInfo().toString());
			} catch (IOException ie) {
				cutHost.getLogger()
						.error("SSHConnection: connection failed due to : "
								+ ie.getMessage(), ie);
				MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorSshConnectionFailed();
				DisplayMessage message = new DisplayMessage(ccmdMessage);
				throw new CelerraException(message, ie,
						"Unable to connect to the provided host name or IP");
			}

			try {
				// authenticateWithPassword returns false for rejected credentials and throws
				// IOException for transport problems. The two outcomes get different messages.
				boolean isAuthenticated = connection.authenticateWithPassword(
						username, password);
				cutHost.getLogger().debug(
						host + " " + cutHost.getPrimaryLogin().getUserName()
								+ " isAuthenticated:" + isAuthenticated);
				if (!isAuthenticated) {
					cutHost.getLogger().debug(
							"SSHConnection: connectAndAuthenticate The authentication for "
									+ clogin.getUserName() + " on host "
									+ clogin.getHost() + " failed.");

					// The connection is closed before throwing, so a rejected login does not leave
					// a socket open.
					connection.close();
					DisplayMessage message = new DisplayMessage(3, "ssh_authentication_failed");
					throw new CelerraException(message,
							"Unable to authenticate");
				}
			} catch (IOException ie) {
				/*
				 * this failure could be due to server being down or invalid
				 * user/pwd
				 */
				cutHost.getLogger()
						.error("SSHConnection: connectAndAuthenticate The connection for "
								+ clogin.getUserName()
								+ " on host "
								+ clogin.getHost() + " failed.");
				MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorSshConnectionFailed();
				DisplayMessage message = new DisplayMessage(ccmdMessage);
				throw new CelerraException(message, ie);
			}

			// The connection and the flag are set only after authentication succeeds. A true
			// connected flag therefore implies a stored, authenticated Connection.
			cutHost.getPrimaryLogin().setConnection(connection);
			cutHost.getPrimaryLogin().setConnected(true);
		}
	}

	public static void execCusConnection(CutHost cutHost) throws CelerraException {
		// This unsynchronized check is a fast path; the same check is repeated under the lock at
		// the next step. A non-null simulator bypasses SSH entirely. A stored session means CUS is
		// already running.
		if (cutHost.getSimulator() != null
				|| cutHost.getPrimaryLogin().getSession() != null) {
			// already connected and bootstrapped
			return;
		}

		try {
			synchronized (cutHost) {
				// The re-check under the lock stops two threads that both passed the first check
				// from starting CUS twice.
				if (cutHost.getSimulator() != null
						|| cutHost.getPrimaryLogin().getSession() != null) {
					// already connected and bootstrapped
					return;
				}

				// Bootstrap CUS
				if (!cutHost.getPrimaryLogin().isBootStrapped()) {
					// Bootstrapping happens once per login. bootStrapCUS sets the flag only after
					// the path and exit command are stored. It uses the stored Connection, so
					// connect must already have run.
					bootStrapCUS(cutHost);
				}

				String pathToCus = cutHost.getPrimaryLogin().getPathToCUS();
				// startCUS opens the long-lived session and stores it on the login. write later
				// uses that session.
				SessionCmd.getInstance(cutHost).startCUS(pathToCus);
				cutHost.getLogger()
						.debug("SSHConnection:execCusConnection: started CUS on host "
								+ cutHost.getPrimaryLogin().getHost());
			}

		} catch (IOException ie) {
			// An IOException from bootstrapping or starting becomes cus_bootstrap_failed, with the
			// cause attached.
			cutHost.getLogger()
					.debug("SSHConnection:execCusConnection error starting CUS on "
							+ cutHost.getPrimaryLogin().getUserName()
							+ " on host "
							+ cutHost.getPrimaryLogin().getHost()
							+ " failed.", ie);

			DisplayMessage message = new DisplayMessage(
					3, "cus_bootstrap_failed");
			throw new CelerraException(message, ie);
		}

		//send startup information to the data mover
		try {
			// Only the call that actually started CUS gets here, because both early returns skip
			// it. Failures are logged and swallowed, so a running CUS is not reported as a failed
			// start.
			CelerraAPIHelper.sendStartupInformation(cutHost);
		} catch (CelerraException e) {
			cutHost.getLogger().error("Error occurs when trying to send the startup information. There maybe no localized error messages.",e);
		}
	}

	/**
	 * bootstrap CUS - copy the CUS file to the known directory
	 * @param cutHost
	 * @throws CelerraException
	 */
	private static void bootStrapCUS(CutHost cutHost) throws CelerraException {
		try {
			// The local source is the install location plus "config/CUS". A missing file fails
			// before anything is sent to the host.
			String pathToCusOnClient = CelerraFileHandler
					.getInstallLocation(cutHost.getLogger()) + "config/CUS";
			cutHost.getLogger().debug(
					"bootStrapCUS Install location:" + pathToCusOnClient);
			if (pathToCusOnClient == null
					|| !(new File(pathToCusOnClient)).exists()) {
				DisplayMessage message = new DisplayMessage(
						3, "pathtocus_null");
				cutHost.getLogger().error(
						"Unable to find the CUS file at " + pathToCusOnClient);
				throw new CelerraException(message,
						"setupCusConnection: no cus file");
			}

			// Create a unique name for this instance of CUS on Celerra
			// TODO - Improve name generation.
			String nameOfCusOnCelerra = getUniqueName();
			// Copy from local file to Celerra, setup directory and permissions
			setupCUSEnvOnCelerra(cutHost, pathToCusOnClient, nameOfCusOnCelerra, CUS_DESTINATION_DIR);

			// Execute the CUS to get its paths and initialize
			String response = getCusInitResponse(cutHost, nameOfCusOnCelerra);
			// The response is trimmed and reassigned inside the condition, so the split below sees
			// no leading or trailing newline. A null or blank response is an error.
			if (response == null || "".equals(response = response.trim())) {
				DisplayMessage message = new DisplayMessage(
						3, "pathtocus_null");
				throw new CelerraException(message,
						"setupCusConnection: no response from CUS on host "
								+ cutHost.getPrimaryLogin().getHost() + " !!");
			}

			// CUS must print its own path on the first line and the exit command on the second.
			// For example, "/p/cus\nstop" gives pathToCus "/p/cus" and exitCmd "stop". A one-line
			// reply leaves exitCmd null, and the exit-command check fails.
			String[] split = response.split("\n");
			String pathToCus = split[0];
			String exitCmd = split.length > 1 ? split[1] : null;

			if (pathToCus == null) {
				DisplayMessage message = new DisplayMessage(
						3, "pathtocus_null");
				throw new CelerraException(message,
						"setupCusConnection: no path to cus on host "
								+ cutHost.getPrimaryLogin().getHost() + " !!");
			}
			if (exitCmd == null) {
				DisplayMessage message = new DisplayMessage(
						3, "exitcommand_null");
				throw new CelerraException(message,
						"setupCusConnection: no exit command on host"
								+ cutHost.getPrimaryLogin().getHost() + " !!");
			}

			// These stored values are read later by startCUS and removeBootStrapCUS.
			cutHost.getPrimaryLogin().setPathToCUS(pathToCus);
			cutHost.getPrimaryLogin().setExitCommand(exitCmd);

			// CUS path has been detected.
			cutHost.getPrimaryLogin().setBootStrapped(true);
		} catch (IOException ie) {
			cutHost.getLogger()
					.error("SSHConnection: bootStrapCUS The bootstrap of CUS for "
							+ cutHost.getPrimaryLogin().getUserName()
							+ " on host "
							+ cutHost.getPrimaryLogin().getHost() + " failed.",
							ie);

			// The user-facing message carries both the exception text and its cause's text, or
			// "null" when there is no cause.
			DisplayMessage message = new DisplayMessage(
					3, "cus_bootstrap_failed", ie
							.getMessage()	+ ":" + (ie.getCause() != null ? ie.getCause().getMessage() : null));
			throw new CelerraException(message, ie);
		}
	}

	/**
	 * Builds "CUS-" plus the COMPUTERNAME environment variable ("unknown" when unset), then "-",
	 * the current time in milliseconds and a trailing "-". Names can repeat only for the same
	 * client name within the same millisecond.
	 */
	public static String getUniqueName() {
		String user = System.getenv("COMPUTERNAME");
		user = (null == user) ? "unknown" : user;
		String pathToCusOnCelerra = "CUS-" + user + "-"
				+ new GregorianCalendar().getTimeInMillis() + "-";
		return pathToCusOnCelerra;
	}

	public static void removeBootStrapCUS(CutHost cutHost) throws CelerraException {
		// With no exit command stored, CUS was never bootstrapped on this login, so there is
		// nothing to stop.
		if(cutHost.getPrimaryLogin() == null || cutHost.getPrimaryLogin().getExitCommand() == null) {
			return;
		}
		try {
			// connect is a no-op when already connected; otherwise it reconnects so the exit
			// command can run.
			connect(cutHost);
			// The exit command runs in its own short session, with sudo unless the user is root.
			SessionCmd.getInstance(cutHost).exec(
					cutHost.getPrimaryLogin().getExitCommand());

			// After this block all CUS state is reset: no connection, no session, not
			// bootstrapped, no path or exit command. The next execCusConnection must reconnect and
			// copy CUS again.
			Connection connection = cutHost.getPrimaryLogin().getConnection();
			connection.close();
			connection = null;
			cutHost.getPrimaryLogin().setConnection(null);
			cutHost.getPrimaryLogin().setSession(null);

			cutHost.getPrimaryLogin().setBootStrapped(false);
			cutHost.getPrimaryLogin().setConnected(false);
			cutHost.getPrimaryLogin().setPathToCUS(null);
			cutHost.getPrimaryLogin().setExitCommand(null);
			cutHost.getLogger().debug("SSHConnection:removeBootStrapCUS successful");

		} catch (IOException ie) {
			cutHost.getLogger().debug("SSHConnection:removeBootStrapCUS failure", ie);
			throw new CelerraException(ie, "Error: in removeBootStrapCUS");
		}
	}

	/**
	 * close the connection with out throwing exceptions
	 * @param cutHost
	 */
	public static void closeConnectionSilent(CutHost cutHost) {
		// Any exception from closing is logged at debug level and dropped. A null host is ignored.
		if (cutHost != null) {
			try {
				closeConnection(cutHost);
			} catch (Exception ex) {
				cutHost.getLogger().debug("failed to close the connection");
			}
		}
	}

	/**
	 * closes the ssh connection
	 *
	 * @throws CelerraException
	 */
	public static void closeConnection(CutHost cutHost) throws CelerraException {
		// These null checks run before taking the lock; the primary-login check is repeated inside
		// it.
		if(cutHost == null) return;
		if(cutHost.getPrimaryLogin() == null) return;
		synchronized (cutHost) {
			if(cutHost.getPrimaryLogin() == null) return;
			// With no Connection stored, only the flag is reset so that connect will reconnect.
			if(cutHost.getPrimaryLogin().getConnection() == null) {
				cutHost.getPrimaryLogin().setConnected(false);
				return;
			}
            // The session is closed and cleared before its connection. Clearing it makes
            // execCusConnection start CUS again later. The bootstrapped flag stays set, so the
            // copy step is not repeated.
            if (cutHost.getPrimaryLogin().getSession() != null) {
                cutHost.getPrimaryLogin().getSession().close();
                cutHost.getPrimaryLogin().setSession(null);
            }

            cutHost.getPrimaryLogin().getConnection().close();
            cutHost.getPrimaryLogin().setConnection(null);
			cutHost.getPrimaryLogin().setConnected(false);
			cutHost.getLogger().info(
					"SSHConnection:closeConnection "
							+ cutHost.getPrimaryLogin().getHost());
		}
	}

	/**
	 * write the specified xml string to SSH's stdin.
	 *
	 * @param cutHost
	 * @param xml
	 * @param timeoutSec
	 *
	 * @return the XML response string as read from SSH's stdout
	 * @throws CelerraException
	 */
	public static String write(CutHost cutHost, String xml, long timeoutSec)
			throws CelerraException {
		// Null or whitespace-only XML is rejected before the session is touched.
		if (xml == null || xml.trim().length() == 0) {
			DisplayMessage message = new DisplayMessage(3,
					"xml_null");
			throw new CelerraException(message, "SSHConnection:write null xml");
		}

		// write XML on ssh connection
		Session session = cutHost.getPrimaryLogin().getSession();
		// The session stored by startCUS is required. Without execCusConnection first, getStdin is
		// called on null.
		OutputStream stdin = session.getStdin();
		InputStream stdout = session.getStdout();
		InputStream stderr = session.getStderr();

		int c;
		try {
			// The request is sent as UTF-8 bytes and flushed, so CUS receives it before the wait
			// begins.
			byte[] bytes = xml.getBytes("UTF-8");
			stdin.write(bytes);
			stdin.flush();

			// Blocks until output, EOF or exit arrives, or the timeout passes. The value goes
			// straight to waitForCondition, whose unit is milliseconds.
			int conditions = session.waitForCondition(ChannelCondition.STDOUT_DATA
					| ChannelCondition.STDERR_DATA
					| ChannelCondition.EOF
					| ChannelCondition.EXIT_STATUS
					| ChannelCondition.EXIT_SIGNAL, timeoutSec);

			// A timeout wins over any other flag in the returned bitmask.
			if ((conditions & ChannelCondition.TIMEOUT) != 0) {
				MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorCusTimeout();
				DisplayMessage message = new DisplayMessage(ccmdMessage);
				throw new CelerraException(message, "SSHConnection:CUS timeout on response");
			}
			// EOF with no stdout or stderr data means CUS ended without replying.
			if ((conditions & ChannelCondition.EOF) != 0) {
				if ((conditions & (ChannelCondition.STDOUT_DATA | ChannelCondition.STDERR_DATA)) == 0) {
					MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorCusNullResponse();
					DisplayMessage message = new DisplayMessage(ccmdMessage);
					throw new CelerraException(message,
							"getResponseWaitConditions eof and null data");
				}
			}

			//put some validation on the first line of the response to avoid exception when unmarshall
			//In the error messages, there is a hex code of the string; this help identify the possible characters
			//cause exception.

			StringBuilder out = new StringBuilder();
			// The reply format is a first non-empty line with the payload length as a decimal
			// integer, then exactly that many characters. For "\r\n42\n<xml...>", the leading
			// CR/LF are skipped, "42" is collected, and the next newline ends the line.
			boolean beginning = true;//avoid empty line before

			// read the first line, which holds the size of the response
			while((c = stdout.read())!=-1) {
				// A regular char sets beginning to false, is appended, and reading continues. CR
				// or LF before any content is skipped. CR or LF after content leaves the switch
				// and hits the loop break.
				switch (c) {
				case '\r':
				case '\n':
					if(beginning) continue; //skip the empty line before first response line
					break;
				default:
					beginning = false;
					out.append((char)c);
					continue;
				}
				break;
			}

			//need to be sure out is trimed of spaces.
			String line = out.toString().trim();
			// If parsing fails, size stays 0. The payload loop then reads nothing, and an empty
			// string is returned unless the exit checks fail.
			int size = 0;
			try {
			    size = Integer.parseInt(line);
			} catch (NumberFormatException nfe) {
				int length = line.length();
				StringBuilder err = new StringBuilder("Invalid first line of response (length ");
				err.append(length).append(":");
				for (int i=0; i < length; ++i) {
					err.append(String.format("\\u%04x", (int) out.charAt(i)));
				}
				err.append("):").append(out);
				cutHost.getLogger().error(err.toString());
			}
			out = new StringBuilder();
			// the size counts characters, so decode while reading
			InputStreamReader reader = new InputStreamReader(stdout, "UTF-8");
			// The size counts decoded chars, so reading goes through the UTF-8 reader and asks
			// only for what remains. For size 1200, reads request 512, 512, then 176.
			for (int offset = 0; offset < size; ) {
				char [] buffer = new char[SSH_READ_BUFFER_SIZE];
				int len = reader.read(buffer, 0, Math.min(buffer.length, size - offset));
				// A stream that ends early raises an IOException. The catch at the end of this
				// method turns it into a connection error.
				if (len == -1) {
					throw new IOException("Response ended before the announced size");
				}

				// parse response string
				out.append(buffer, 0, len);
				offset += len;
			}

			StringBuilder err = new StringBuilder();
			// Only stderr bytes already available are read, without blocking. Their content is
			// logged, not treated as failure.
			while(stderr.available() > 0)   // errorStream
			{
				err.append((char) stderr.read());
			}
			if(err.length() > 0) {
				cutHost.getLogger().debug("Error stderr has non null content. " + err);
			}

			// Success?
			Integer exitStatus = session.getExitStatus();
			// A null exit status means CUS is still running, which is the normal case for this
			// long-lived session. Only a non-zero status or a non-empty signal fails.
			String exitSignal = session.getExitSignal();
			if ((exitStatus != null && exitStatus != 0)
					|| (exitSignal != null && exitSignal.length() > 0)) {
				MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorSshConnectionFailed();
				DisplayMessage message = new DisplayMessage(ccmdMessage);
				throw new CelerraException(message, "exitStatus="
						+ exitStatus + " exitSignal=" + exitSignal);
			}


			return out.toString();
		} catch (IOException ie) {
			// Every I/O failure in this method, including a short payload, maps to the
			// connection-null message.
			MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorConnectionNull();
			DisplayMessage message = new DisplayMessage(ccmdMessage);
			throw new CelerraException(message, ie,
					"SSHConnection:write XML write failed");
		}
	}


   /**
    * Runs the copied CUS by its full path under /var/tmp/.CUT/, with sudo unless the user is root,
    * and returns its stdout. The handler runs after the command finishes. succeed does nothing.
    * fail runs when SessionCmd.isSuccess is false and always throws.
    */
   public static String getCusInitResponse(
		   	final CutHost cutHost, String nameOfCusOnCelerra) throws CelerraException {

	   	try {
	        return SessionCmd.getInstance(cutHost).exec(
			    	CUS_DESTINATION_DIR + nameOfCusOnCelerra,
			        new SessionCmd.Handler() {
					public void fail(SessionCmd scmd)
							throws CelerraException {
						DisplayMessage message;
						try {
							// The handler first tries to parse stderr as an Error XML document, so
							// the message keeps CUS's own wording.
							com.emc.celerra.jaxb.Error err = CelerraJaxbUtils.getError(scmd.getStdErrOutput());
							message = new DisplayMessage(err);
						} catch (Exception e) {
							//return the returned message as it is
							MessageType mType = new MessageType();
							mType.setSeverity("error");
							mType.setId("internal_error");
							mType.setShortDescription(scmd.getStdErrOutput());
							message = new DisplayMessage(mType);
						}
						throw new CelerraException(message, scmd.getStdErrOutput());
					}
					public void succeed(SessionCmd scmd) throws CelerraException {
					}
		          }).getStdOutput();
	        } catch (IOException ie) {
	        	throw new CelerraException(ie, "getCusInitResponse");
	        }
   }

    /**
     * Opens a separate connection on the library's default port, independent of any CutHost.
     * Failed authentication raises an IOException. The finally block closes the connection on
     * every path, including after a successful result.
     */
    public static SSHExecStatus execCmdWithInput(String hostname, String username, String password, String command, String input) throws IOException, CelerraException
    {
        Connection connection = new Connection(hostname);
        try {
            connection.connect();
            boolean isAuthenticated = connection.authenticateWithPassword(username, password);
            if(isAuthenticated) {
                return execCmdWithInputWaitConditions(connection, command, input);
            }

            throw new IOException("Authentication failure, invalid user name or password.");
        } finally {
            connection.close();
        }
    }


	public static SSHExecStatus execCmdWithInputWaitConditions(Connection connection, String command, String input) throws IOException, CelerraException {
		// The SessionCmd has no CutHost, so the command runs without sudo, logs go to the static
		// logger, and the 120 s default timeout applies.
		return SessionCmd.getInstance(null).execCmdWithInputWaitConditions(connection, command, input);
    }

    /**
     * Runs the command in an interactive shell on a PTY: it types the command, then "exit", then
     * closes stdin. It waits for close, EOF, a signal or the timeout in milliseconds. EXIT_STATUS
     * is not among the awaited conditions. Output is read only from what the gobblers have
     * buffered by then, one byte per char, with no charset decoding.
     */
    public static SSHExecStatus execCmdWithReturnedMsg(Connection connection, String command, int timeout) throws IOException, CelerraException {
        Session session = null;
        try {
            session = connection.openSession();
            session.requestPTY("bash");
            session.startShell();

            PrintWriter stdin = new PrintWriter(session.getStdin()) ;
            stdin.println(command);
            stdin.println("exit");
            stdin.close();

            InputStream stdout = new StreamGobbler(session.getStdout());
            InputStream stderr = new StreamGobbler(session.getStderr());

            int conditions = session.waitForCondition(
                      ChannelCondition.TIMEOUT
                    | ChannelCondition.CLOSED
                    | ChannelCondition.EOF
                    | ChannelCondition.EXIT_SIGNAL, timeout);
            // A timeout throws before any output is collected. The finally block still closes the
            // session.
            if((conditions & ChannelCondition.TIMEOUT) != 0)
    			throw new CelerraException("execCmdWithInputWaitConditions timeout on response");

            // A shell that reports no status yields RETURN_CODE_UNAVAILABLE (-1).
            Integer retCode = session.getExitStatus();
            if(retCode == null)
                retCode = Integer.valueOf(RETURN_CODE_UNAVAILABLE);


            StringBuffer strError = new StringBuffer();
            while(stderr.available() > 0)
            {
                char c = (char) stderr.read();
                strError.append(c);
            }

            StringBuffer strOut = new StringBuffer();
            while(stdout.available() > 0)
            {
                int nlcr = stdout.read();
                if(nlcr == -1)
                    break;

                char c = (char) nlcr;
                strOut.append(c);
            }

            session.close();

            SSHExecStatus sshStatus = new SSHExecStatus(retCode.intValue(), strOut.toString(), strError.toString());
            return sshStatus;
        } catch (IOException ie) {
            throw ie;
        } finally {
            if (session != null) session.close();
        }
    }


	/**
	 * Fills the caller's lists with stdout and stderr lines and returns the exit status, or -1
	 * when none is reported. Passing null for a list skips reading that stream. Scanners are
	 * attached before execCommand so the gobblers buffer output while waiting. A timeout of 0 or
	 * less becomes 120000 ms. Only EOF is awaited.
	 */
	public static int execCmdWithCompleteOutput(
			Connection connection, String command, int timeout,
			List<String> out, List<String> err)
			throws IOException, CelerraException	{
		Session session = null;
		Scanner errScanner = null;
		Scanner outScanner = null;
		try {
			session = connection.openSession();
			if (err != null) {
				errScanner = new Scanner(new StreamGobbler(session.getStderr()));
			}
			if (out != null) {
				outScanner = new Scanner(new StreamGobbler(session.getStdout()));
			}

	        session.execCommand(command);
	        int result = session.waitForCondition(ChannelCondition.EOF,
	        		(timeout <= 0) ? CUS_RESPONSE_TIMEOUT : timeout);
			// A timeout throws before any lines are added to the lists.
			if ((result & ChannelCondition.TIMEOUT) != 0) {
				throw new CelerraException("execCmdWithCompleteOutput timeout on response");
	        }

	        if (errScanner != null) {
	        	while (errScanner.hasNextLine()) {
					err.add(errScanner.nextLine());
				}
	        }

	        if (outScanner != null) {
	        	while (outScanner.hasNextLine()) {
					out.add(outScanner.nextLine());
				}
	        }

	        Integer rc = session.getExitStatus();
	        if (rc == null) {
	            rc = Integer.valueOf(RETURN_CODE_UNAVAILABLE);
	        }
	        return rc.intValue();
		} finally {
			// Closing the scanners also closes their gobbler streams; the session is closed last.
			if (errScanner != null) {
				errScanner.close();
			}
			if (outScanner != null) {
				outScanner.close();
			}
			if (session != null) {
				session.close();
			}
		}
    }


	    /**
	     * Copies a local file into a file on the Celerra.
	     *
	     * Automatically creates the path to a file if needed. Sets permissions based
	     * on the static variable CUSMODE (eg: "0770" gives user and group full
	     * permissions)
	     *
	     * @param cutHost
	     * @param sourcePath
	     *            - Path for the local file
	     * @param remoteFileName
	     *            - Name of CUS on Celerra
	     * @param destinationDir
	     *            - Directory on Celerra to copy CUS into
	     * @throws IOException
	     * @throws CelerraException
	     */
	    public static void setupCUSEnvOnCelerra(CutHost cutHost, String sourcePath,
	        String remoteFileName, String destinationDir)
	        throws IOException, CelerraException {
		  // Creates the remote directory, then copies the file over SCP into it. Any exception,
		  // including a CelerraException, is wrapped in one CelerraException.
		  try {

			  	// "&&" runs chmod only when mkdir succeeds. The command runs without sudo, and its
			  	// exit status is never examined.
			  	String cmd = "mkdir -p " + destinationDir + " && chmod 774 " + destinationDir;
		        SSHConnection.execCmdWithInputWaitConditions(
		        		cutHost.getPrimaryLogin().getConnection(), cmd, null);

		      // SCP - copy CUS file to the destination directory
		      SCPClient scpClient = cutHost.getPrimaryLogin().getConnection().createSCPClient();
		      // The whole file is read into memory because SCP put needs the exact byte count
		      // before the data is written.
		      byte[] data = CelerraFileHandler.readFileAsBytes(sourcePath);
		      OutputStream os = scpClient.put(remoteFileName, data.length, destinationDir,
		          SSHConnection.CUSMODE);
		      os.write(data);
		      // Closing the stream completes the SCP transfer.
		      os.close();
		      scpClient = null;
		      cutHost.getLogger().debug(
		          "SSHCOnnection:setupCUSEnvOnCelerra "
		              + sourcePath + " transferred to " + remoteFileName + " in "
		              + destinationDir);
		    } catch (Exception e) {
		      cutHost.getLogger().debug(
		          "SSHConnection:setupCUSEnvOnCelerra Create .CUT dir ", e);
		      throw new CelerraException(e, "Error creating /var/tmp/.CUT");
		    }
	    }






	    /**
	     * Runs one command per SSH session and keeps its stdout, stderr and exit status in
	     * instance fields. getStdOutput, isSuccess and getSSHExecStatus read the results of the
	     * last exec. getInstance returns a fresh object each time, so separate calls share no
	     * results. The one exception is startCUS: it leaves its session open and stores it on the
	     * login.
	     */
	    static class SessionCmd {
	    	/**
	    	 * Both 0 and -1 (status unavailable) count as success in isSuccess.
	    	 */
	    	final private static Integer EXIT_SUCCESS = Integer.valueOf(0);
	    	final private static Integer EXIT_UNAVAILABLE = Integer.valueOf(RETURN_CODE_UNAVAILABLE);
	    	/**
	    	 * Called once after the command completes: succeed when isSuccess is true, otherwise
	    	 * fail.
	    	 */
	    	public static interface Handler {
	    		public void succeed(SessionCmd scmd) throws CelerraException;
	    		public void fail(SessionCmd scmd) throws CelerraException;
	    	}

	    	/**
	    	 * Always a new instance. A null CutHost is allowed only for the connection-taking exec
	    	 * variants.
	    	 */
	    	public static SessionCmd getInstance(CutHost cutHost) {
	    		return new SessionCmd(cutHost);
	    	}

	    	public SessionCmd exec(String cmd) throws IOException, CelerraException {
	    		return exec(cmd, null, null);
	    	}

	    	public SessionCmd exec(String cmd, String input) throws IOException, CelerraException {
	    		return exec(cmd, input, null);
	    	}

	    	public SessionCmd exec(String cmd, Handler handler) throws IOException, CelerraException {
	    		return exec(cmd, null, handler);
	    	}

	    	/**
	    	 * Uses the primary login's stored Connection and prefixes sudo unless the user is
	    	 * root. The default timeout applies.
	    	 */
	    	public SessionCmd exec(String cmd, String input, Handler handler) throws IOException, CelerraException {
	    		if(this.cutHost == null || this.cutHost.getPrimaryLogin() == null)
	    			throw new CelerraException("Primary login object is null !!");
	    		return execCmd(this.cutHost.getPrimaryLogin().getConnection(), !isRootUser(), cmd, input, handler, null);
	    	}

	    	/**
	    	 * Never uses sudo, whatever the user.
	    	 */
	    	public SessionCmd exec(Connection connection, String cmd, String input) throws IOException, CelerraException {
	    		return exec(connection, false, cmd, input, null);
	    	}

	    	public SessionCmd exec(Connection connection, boolean beSudo, String cmd, String input, Long timeOut) throws IOException, CelerraException {
	    		return execCmd(connection, beSudo, cmd, input, null, timeOut);
	    	}

			/**
			 * Opens a session that is neither waited on nor closed here. It stays open as the
			 * channel write talks to. The command is prefixed with sudo unless the user is root.
			 */
			public SessionCmd startCUS(String pathToCus) throws IOException, CelerraException {
	    		if(this.cutHost == null || this.cutHost.getPrimaryLogin() == null)
	    			throw new CelerraException("Primary login object is null !!");

	    		// log what's being executed
	            cutHost.getLogger().debug("SessionCmd.startCUS on host[" + cutHost.getPrimaryLogin().getHost() + "]" + " >> " + pathToCus);

	    		Session session = cutHost.getPrimaryLogin().getConnection().openSession();
	    		if(isRootUser())
	        		session.execCommand(pathToCus);
	    		else {
		    		// try passing the start up command with "sudo"
		    		session.execCommand("sudo " + pathToCus);
	    		}

				// store connection/session for future use
				cutHost.getPrimaryLogin().setSession(session);

	    		return this;
	    	}

	        /**
	         * Runs without sudo, then snapshots status and output. sessionExitStatus is non-null
	         * at that point, because execCmd replaces null with -1.
	         */
	        public SSHExecStatus execCmdWithInputWaitConditions(
	        		Connection connection, String command, String input)  throws IOException, CelerraException {

	        	exec(connection, command, input);
				return getSSHExecStatus();
	        }

        /**
         * The steps run in order. The command starts. Optional input is written and stdin closed,
         * so the remote side sees EOF. Output streams are wrapped. The method waits for exit or
         * timeout and drains both streams to EOF. It records the status, logs, and calls the
         * handler. The finally block closes the streams and the session even when a timeout or the
         * handler throws.
         */
        protected SessionCmd execCmd(
                Connection connection, boolean beSudo, String cmd, String input, Handler handler, Long timeOut) throws IOException, CelerraException {
        Session session = connection.openSession();

        InputStream stdout = null;
        InputStream stderr = null;
        try {
            if(beSudo)
                cmd = "sudo " + cmd;

            session.execCommand(cmd);


            // Input is trimmed, and blank input is not sent. For example, "  yes\n" is sent as
            // "yes", without the trailing newline.
            if(input != null && !"".equals(input = input.trim())) {
                // OutputStreamWriter without a charset encodes with the platform default.
                OutputStreamWriter stdinWriter = new OutputStreamWriter(session.getStdin());
                stdinWriter.write(input);
                stdinWriter.flush();
                stdinWriter.close();
            }

            // StreamGobbler reads in the background, so the remote side does not block on full
            // output buffers while waitForCondition waits.
            stdout = new StreamGobbler(session.getStdout());
            stderr = new StreamGobbler(session.getStderr());

            // The timeout is in milliseconds; null means 120000.
            int conditions = session.waitForCondition(
                    ChannelCondition.TIMEOUT
                    | ChannelCondition.CLOSED
                    | ChannelCondition.EXIT_STATUS
                    | ChannelCondition.EXIT_SIGNAL,
                    (timeOut == null) ? CUS_RESPONSE_TIMEOUT : timeOut.longValue());
            if((conditions & ChannelCondition.TIMEOUT) != 0) {
                logInfo(
                    "SessionCmd execCmd CUS timeout in executing command"
                    + ((cutHost != null) ? " in host[" + cutHost.getPrimaryLogin().getHost() + "]" : "")
                    + ":\n"
                    + cmd);
                throw new CelerraException("SessionCmd execCmd CUS timeout on response");
            }

            // Both streams are read until -1, one byte per char, without charset decoding.
            stdoutBuf = new StringBuffer();
            extractOutput(stdoutBuf, stdout, true);

            stderrBuf = new StringBuffer();
            extractOutput(stderrBuf, stderr, false);

            sessionExitStatus = session.getExitStatus();

            StringBuffer sbf = new StringBuffer();
            sbf.append((cutHost != null) ? ">>> execute command in session on host " + cutHost.getPrimaryLogin().getHost() + " >>> " : ">>> execute command >>>")
                    .append("\ncommand: ").append(cmd)
                    .append("\nsession exit status: ").append(session.getExitStatus())
                    .append("\nstdout: ").append(getStdOutput())
                    .append("\nstderr: ").append(getStdErrOutput())
                    .append("\n<<< end <<<");
            // The log shows the raw exit status, which may still be null; the -1 substitution
            // happens after it.
            logInfo(sbf.toString());

            // After this line sessionExitStatus is never null, which getSSHExecStatus relies on.
            if(sessionExitStatus == null)
                sessionExitStatus = Integer.valueOf(RETURN_CODE_UNAVAILABLE);

            if(handler != null) {
                // determine error case and call one of
                if(isSuccess())
                    handler.succeed(this);
                else
                    handler.fail(this);
            }

        } finally {
            if(stdout != null)  stdout.close();
            if(stderr != null)  stderr.close();
            if(session != null) session.close();
        }

        return this;
    }   // execCmd

        private SessionCmd(CutHost cutHost) {
        	this.cutHost = cutHost;
        }

        /**
         * Never returns null: before any exec, or after a timeout, it returns an empty string.
         */
        public String getStdOutput() {
        	if(stdoutBuf == null)
        		stdoutBuf = new StringBuffer();
        	return stdoutBuf.toString();
        }

        public String getStdErrOutput() {
        	if(stderrBuf == null)
        		stderrBuf = new StringBuffer();
        	return stderrBuf.toString();
        }

        /**
         * Success needs both parts. The status must be 0, -1 or null, and stderr must be blank.
         * Exit 0 with stderr "warning" fails. Status -1 with empty stderr succeeds.
         */
        public boolean isSuccess() {
        	String errOutput = getStdErrOutput();
            return (EXIT_SUCCESS.equals(sessionExitStatus) || EXIT_UNAVAILABLE.equals(sessionExitStatus) || sessionExitStatus == null)
                && (errOutput == null || "".equals(errOutput.trim()));
        }

        /**
         * Must follow an exec that completed. On a fresh instance sessionExitStatus is null, and
         * intValue would throw.
         */
        public SSHExecStatus getSSHExecStatus() {
        	 return new SSHExecStatus(sessionExitStatus.intValue(), getStdOutput(), getStdErrOutput());
        }

        /**
         * Stops at end of stream. A read exception is logged, and whatever was read so far is
         * kept.
         */
        private void extractOutput(StringBuffer sbf, InputStream stream, boolean stopAtEof) {
            if(stream == null) return;
            try {
                int c;
                while((c = stream.read()) != -1) {
                    sbf.append((char) c);
                }
            } catch(Exception ex) {
                logError("SessionCmd.extractOutput exception: " + ex.getMessage());
            }
        }


        /**
         * Case-insensitive match against "root". With no CutHost or no login the result is false,
         * so the exec(cmd, ...) variants add sudo.
         */
        private boolean isRootUser() {
        	return (cutHost != null && "root".equalsIgnoreCase((cutHost.getPrimaryLogin() != null) ? cutHost.getPrimaryLogin().getUserName():""));
        }

        /**
         * Errors go to the host's logger when there is one, else to the static logger.
         */
        private void logError(String msg) {
            if(cutHost != null) {
                cutHost.getLogger().error(msg);
            } else {
            	logger.error(msg);
            }
        }

        /**
         * With a host, messages are logged at debug level; without one, at info level on the
         * static logger.
         */
        private void logInfo(String msg) {
            if(cutHost != null) {
                cutHost.getLogger().debug(msg);
            } else {
            	logger.info(msg);
            }
        }

        /**
         * Null when created by the static connection-based helpers. Log routing and sudo decisions
         * depend on it.
         */
        public CutHost cutHost = null;
        private StringBuffer stdoutBuf = null;
        private StringBuffer stderrBuf = null;
        /**
         * Set by execCmd. It stays null only on an instance that never ran a command to
         * completion.
         */
        private Integer sessionExitStatus = null;
    }  // SessionCmd

}
