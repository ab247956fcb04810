/*
 * Runs one shell command on a remote host over SSH2 with password login and collects its trimmed
 * stdout, stderr and exit code into an SSHExecStatus. Each call opens its own connection and
 * session and closes both in a finally block, so calls share no state and need no order.
 * execCommand and execCommandWithInput return only the stdout text from execCmd and
 * execCmdWithInput. One execCmd overload also pushes progress lines into a table model cell.
 * authenticate only checks the credentials and opens no session.
 */
package com.emc.celerra.startup.util;

import ch.ethz.ssh2.ChannelCondition;
import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.Session;
import ch.ethz.ssh2.StreamGobbler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * SSH connection class to run commands on a remote host through SSH2.
 * 
 */
public class SSHConnection {

	private static Logger logger_ = Logger.getLogger(SSHConnection.class);

	/**
	 * Returns only the joined stdout text. The exit code and stderr are dropped, so a failing
	 * remote command can still yield a normal string.
	 */
	public String execCommand(String hostname, String username, String password, String command)
			throws java.io.IOException, java.lang.IllegalStateException {

		SSHExecStatus execStatus = execCmd(hostname, username, password, command);
		return execStatus.getResult();

	}

	/**
	 * Works like execCommand but feeds input to the command's stdin. An empty string sends nothing
	 * and just closes stdin.
	 */
	public String execCommandWithInput(String hostname, String username, String password, String command, String input)
			throws java.io.IOException, java.lang.IllegalStateException {
		SSHExecStatus execStatus = execCmdWithInput(hostname, username, password, command, input);
		return execStatus.getResult();

	}

	/**
	 * Connects, authenticates, runs the command, reads stdout to its end and then stderr, then
	 * waits for the exit status. An IOException or IllegalStateException is logged and rethrown,
	 * and the session and connection are still closed.
	 */
	public SSHExecStatus execCmd(String hostname, String username, String password, String command)
			throws java.io.IOException, java.lang.IllegalStateException {

		SSHExecStatus execStatus = null;
		StringBuffer strReturn = new StringBuffer();
		StringBuffer strError = new StringBuffer();
		int retCode = 0;
		Connection connection = null;
		Session sess = null;
		boolean isAuthenticated = false;

		try {
			/* Create a connection instance */
			connection = new Connection(hostname);

			/* Now connect */
			connection.connect();

			// Authenticate
			isAuthenticated = connection.authenticateWithPassword(username, password);

			// A rejected password is turned into an IOException here, so the catch below logs it
			// like any connection error.
			if (isAuthenticated == false)
				throw new java.io.IOException("Authentication failure, invalid user name or password.");

			sess = connection.openSession();

			sess.execCommand(command);
			
			// Create separate reader for stdout and stderr (capture error messages)
			InputStream stdout = new StreamGobbler(sess.getStdout());
			// StreamGobbler buffers each stream on its own, so reading stdout to its end before
			// touching stderr does not stall when the command writes a lot to stderr.
			InputStream stderr = new StreamGobbler(sess.getStderr());
			BufferedReader stdoutReader = new BufferedReader(new InputStreamReader(stdout));
			BufferedReader stderrReader = new BufferedReader(new InputStreamReader(stderr));

			// Process stdout from remote
			String line = stdoutReader.readLine();
			// Lines are trimmed and joined with \n, with no trailing newline. For example, remote
			// output "  a \nb\n" gives "a\nb", and no output gives an empty string.
			if (line != null) {
				strReturn.append(line.trim());
				while ((line = stdoutReader.readLine()) != null) {
					strReturn.append("\n" + line.trim());
				}
			}
			// Process stderr from remote
			line = stderrReader.readLine();
			if (line != null) {
				strError.append(line.trim());
				while ((line = stderrReader.readLine()) != null) {
					strError.append("\n" + line.trim());
				}
			}
                        
                        // A timeout of 0 waits without limit until the exit status arrives or the
                        // channel closes, so getExitStatus is asked only after the command has
                        // ended.
                        sess.waitForCondition(ChannelCondition.EXIT_STATUS | ChannelCondition.CLOSED, 0);
                        try {
                            // If the server sent no exit status, unboxing fails here and retCode
                            // stays 0, so the result reads as success.
                            retCode = sess.getExitStatus();
                        } catch (NullPointerException ne) {
                            logger_.debug("getExitStatus() generated NPE - ignore");
                        }

		} catch (java.io.IOException e) {
			// Only these two exception types are logged here; other runtime exceptions pass
			// through unlogged, though the finally block still closes everything.
			logger_.error("Error Message from remote: '" + e.toString() + "'");
			throw e;
		} catch (java.lang.IllegalStateException ise) {
			logger_.error("Error Message from remote: '" + ise.toString() + "'");
			throw ise;
		} finally {
			// The session is closed before the connection that carries it.
			if (sess != null) {
				sess.close();
			}
			if (connection != null) {
				connection.close();
			}
			connection = null;
		}

		execStatus = new SSHExecStatus(retCode, strReturn.toString(), strError.toString());

		return execStatus;
	}

        /**
         * Works like execCmd but shows remote progress. After the first stdout line, only lines
         * starting with "step" or "undoing step" (any case) are kept. Each kept line is also
         * written into cell (0, 1) of m_tableModel and overwrites the previous one, so the cell
         * shows the latest step.
         */
        public SSHExecStatus execCmd(String hostname, String username,
                String password, String command, DefaultTableModel m_tableModel)
                        throws java.io.IOException, java.lang.IllegalStateException {
            
            String step = "step";
            String undoing = "undoing step";
            int row = 0;
            int column = 1;
            SSHExecStatus execStatus = null;
            StringBuffer strReturn = new StringBuffer();
            StringBuffer strError = new StringBuffer();
            int retCode = 0;
            Connection connection = null;
            Session sess = null;
            boolean isAuthenticated = false;

            try {
                    /* Create a connection instance */
                    connection = new Connection(hostname);

                    /* Now connect */
                    connection.connect();

                    // Authenticate
                    isAuthenticated = connection.authenticateWithPassword(username, password);

                    if (isAuthenticated == false)
                            throw new java.io.IOException("Authentication failure, invalid user name or password.");

                    sess = connection.openSession();

                    sess.execCommand(command);

                    // Create separate reader for stdout and stderr (capture error messages)
                    InputStream stdout = new StreamGobbler(sess.getStdout());
                    InputStream stderr = new StreamGobbler(sess.getStderr());
                    BufferedReader stdoutReader = new BufferedReader(new InputStreamReader(stdout));
                    BufferedReader stderrReader = new BufferedReader(new InputStreamReader(stderr));

                    // Process stdout from remote; after the first line only step lines are kept
                    String line = stdoutReader.readLine();
                    if (line != null) {
                        // The first line is kept unfiltered and is not sent to the table.
                        strReturn.append(line.trim());
                        while ((line = stdoutReader.readLine()) != null) {
                            // The test uses the untrimmed line, so a step line with leading spaces
                            // is dropped. For example, "Step 3 of 5" matches but "  step 3" does
                            // not.
                            if ((line.toLowerCase().startsWith(step)) ||
                                    (line.toLowerCase().startsWith(undoing))) {
                                    m_tableModel.setValueAt(line, row, column);
                                    strReturn.append("\n" + line.trim());
                            }
                        }
                    }
                    // Process stderr from remote
                    line = stderrReader.readLine();
                    if (line != null) {
                            strError.append(line.trim());
                            while ((line = stderrReader.readLine()) != null) {
                                    strError.append("\n" + line.trim());
                            }
                    }

                // Uses the same wait and exit status handling as execCmd.
                sess.waitForCondition(ChannelCondition.EXIT_STATUS | ChannelCondition.CLOSED, 0);
                try {
                    retCode = sess.getExitStatus();
                } catch (NullPointerException ne) {
                    logger_.debug("getExitStatus() generated NPE - ignore");
                }
            } catch (java.io.IOException e) {
                logger_.error("Error Message from remote: '" + e.toString() + "'");
                throw e;
            } catch (java.lang.IllegalStateException ise) {
                logger_.error("Error Message from remote: '" + ise.toString() + "'");
                throw ise;
            } finally {
                if (sess != null) {
                    sess.close();
                }
                if (connection != null) {
                    connection.close();
                }
                connection = null;
            }

            execStatus = new SSHExecStatus(retCode, strReturn.toString(), strError.toString());
		
            return execStatus;
        }

	/**
	 * Input is written and stdin closed before any output is read. This lets a command that reads
	 * stdin until end of file finish, so the read loops below reach their end.
	 */
	public SSHExecStatus execCmdWithInput(String hostname, String username, String password, String command,
			String input) throws java.io.IOException, java.lang.IllegalStateException {

		SSHExecStatus execStatus = null;
		StringBuffer strReturn = new StringBuffer();
		StringBuffer strError = new StringBuffer();
		int retCode = 0;
		Connection connection = null;
		Session sess = null;
		boolean isAuthenticated = false;
		try {
			/* Create a connection instance */

			connection = new Connection(hostname);

			/* Now connect */

			connection.connect();

			// Authenticate
			isAuthenticated = connection.authenticateWithPassword(username, password);

			if (isAuthenticated == false)
				throw new java.io.IOException("Authentication failure, invalid user name or password.");

			sess = connection.openSession();

			sess.execCommand(command);

			// Non-empty input is encoded with the platform default charset, and closing the writer
			// also closes the session's stdin.
			if (!"".equals(input)) {
				// Write to stdin
				OutputStreamWriter stdinWriter = new OutputStreamWriter(sess.getStdin());
				stdinWriter.write(input);
				stdinWriter.flush();
				stdinWriter.close();
			} else {
				// Closing stdin even with no input gives the remote command end of file at once
				// instead of leaving it waiting for input.
				sess.getStdin().close();
			}

			// Create separate reader for stdout and stderr (capture error messages)
			InputStream stdout = new StreamGobbler(sess.getStdout());
			InputStream stderr = new StreamGobbler(sess.getStderr());
			BufferedReader stdoutReader = new BufferedReader(new InputStreamReader(stdout));
			BufferedReader stderrReader = new BufferedReader(new InputStreamReader(stderr));

			// Process stdout from remote
			String line = stdoutReader.readLine();
			if (line != null) {
				strReturn.append(line.trim());
				while ((line = stdoutReader.readLine()) != null) {
					strReturn.append("\n" + line.trim());
				}
			}
			// Process stderr from remote
			line = stderrReader.readLine();
			if (line != null) {
				strError.append(line.trim());
				while ((line = stderrReader.readLine()) != null) {
					strError.append("\n" + line.trim());
				}
			}
			// The NullPointerException handler wraps only getExitStatus, which gives null when
			// the server sent no exit status; retCode then stays 0.
			sess.waitForCondition(ChannelCondition.EXIT_STATUS | ChannelCondition.CLOSED, 0);
			try {
				retCode = sess.getExitStatus();
			} catch (NullPointerException ne) {
				logger_.debug("getExitStatus() generated NPE", ne);
			}

		} catch (java.io.IOException e) {
			logger_.error("Error Message from remote: '" + e.toString() + "'");
			throw e;
		} catch (java.lang.IllegalStateException ise) {
			logger_.error("Error Message from remote: '" + ise.toString() + "'");
			throw ise;
		} finally {
			if (sess != null) {
				sess.close();
			}
			if (connection != null) {
				connection.close();
			}
			connection = null;
		}

		execStatus = new SSHExecStatus(retCode, strReturn.toString(), strError.toString());

		return execStatus;

	}

	// TODO review the use of this.
	public static boolean authenticate(String hostname, String user, String pwd) {
		// Returns false both for a rejected password and for any IOException during connect, so
		// callers cannot tell the two apart. The finally block closes the connection in both
		// cases.
		Connection connection = null;
		Session sess = null;
		boolean isAuthenticated = false;

		try {
			/* Create a connection instance */
			connection = new Connection(hostname);

			/* Now connect */
			connection.connect();
			isAuthenticated = connection.authenticateWithPassword(user, pwd);

		} catch (IOException e) {
			logger_.error("Connection or authentication failed for hostname " + hostname, e);
		} finally {
			if (connection != null) {
				connection.close();
			}
		}

		return isAuthenticated;

	}

}
