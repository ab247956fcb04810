/*
 * Runs shell commands and a file copy over SSH on the storage host behind a scope, and exposes
 * login, list-query and version-check helpers that delegate to other classes. Every command method
 * resolves its SSH connection through _getConnection, which falls back to the scope service's
 * current scope when given null. Each scope-less overload passes null and so acts on that current
 * scope. The logger is set in startup and cleared in shutDown, and every command path logs through
 * it, so startup must run before any command method.
 */
package com.emc.celerra.service;

import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.SCPClient;

import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.commapi.sshapi.SSHExecStatus;
import com.emc.celerra.gui.plugins.cut.CelerraVersionChecker;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.WizClientRequest;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.gui.interfaces.ICUTConnectionService;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.uniman.login.LoginUtil;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class CUTConnectionService implements ICUTConnectionService {

    /**
     * Assigned only by startup and set back to null by shutDown; commands run outside that window
     * have no logger to write to.
     */
    private IFxCoreLogger _logger = null;

    /**
     * Matched as a substring of a command's standard output; a match makes executeCommand report
     * failure even when nothing was written to standard error.
     */
    private static final String ACCOUNT_NOT_AVAILABLE = "account is currently not available";

    public String getName() {
        return "CUTConnectionService";
    }

    @Override
    public boolean executeCommand(String command) {
        return executeCommand(null, command);
    }

    /**
     * Returns true only when the command wrote nothing to standard error and its output lacks the
     * unavailable-account text; any exception is logged and reported as false.
     */
    @Override
    public boolean executeCommand(IFxScope scope, String command) {
        SSHExecStatus sshStatus = null;

        try {
            sshStatus = SSHConnection.execCmdWithInputWaitConditions(_getConnection(scope), command, "");

            if (sshStatus.getError().length() > 0) {
                _logger.debug(command + " status: " + sshStatus.getError());
                return false;
            }

            // If an account is not currently available.
            if (sshStatus.getResult().contains(ACCOUNT_NOT_AVAILABLE)) {
                _logger.debug(command + " status: " + ACCOUNT_NOT_AVAILABLE);
                return false;
            }

            _logger.debug(command + " status: " + sshStatus.getResult());
            return true;

        }
        catch (Exception e) {
            _logger.error("Error running [" + command + "]", this.getClass().getName(), "executeCommand");
        }

        return false;

    }

    /**
     * Results go into slot 0 of the caller's arrays, so each array passed in needs length of at
     * least 1. A null array is swapped for a local one so the writes below still succeed, but the
     * caller then sees nothing for that stream.
     */
    public int executeCommand(IFxScope scope, String command, int timeout, String[] stdout, String[] stderr) {
        if (stdout == null) {
            stdout = new String[1];
        }
        if (stderr == null) {
            stderr = new String[1];
        }

        SSHExecStatus sshStatus = null;

        try {
            sshStatus = SSHConnection.execCmdWithReturnedMsg(_getConnection(scope), command, timeout);
        }
        catch (CelerraException e) {
            _logger.error("Error running [" + command + "], CelerraException occurs: " + e.getLogMessage(),
                    this.getClass().getName(), "executeCommand(with output)");
            stdout[0] = "";
            stderr[0] = e.getLogMessage();
            // -1 marks a failure to run at all, with the exception text in stderr[0] and an empty
            // stdout[0].
            return -1;
        }
        catch (IOException ioe) {
            _logger.error("Error running [" + command + "], IOException occurs: " + ioe.getLocalizedMessage(), this
                    .getClass().getName(), "executeCommand(with output)");
            stdout[0] = "";
            stderr[0] = "Failed to execute the command because IOException";
            return -1;
        }

        stdout[0] = sshStatus.getResult();
        stderr[0] = sshStatus.getError();
        // On success the remote exit code is returned unchanged, so callers must tell a remote -1
        // apart from the local failure value using stderr.
        return sshStatus.getReturnCode();
    }

    /**
     * Lists are filled by the SSH helper on success. On failure, stdout is emptied, one
     * explanatory line is appended to stderr, and -1 is returned; null lists are skipped.
     */
    public int executeCommand(IFxScope scope, String command, int timeout, List<String> stdout, List<String> stderr) {
        try {
            return SSHConnection.execCmdWithCompleteOutput(_getConnection(scope), command, timeout, stdout, stderr);
        }
        catch (CelerraException e) {
            _logger.error("Error running [" + command + "], CelerraException occurs: " + e.getLogMessage(), this
                    .getClass().getName(), "executeCommand(with output in List)");
            if (stderr != null) {
                stderr.add(e.getLogMessage());
            }
            if (stdout != null) {
                stdout.clear();
            }
        }
        catch (IOException ioe) {
            _logger.error("Error running [" + command + "], IOException occurs: " + ioe.getLocalizedMessage(), this
                    .getClass().getName(), "executeCommand(with output in List)");
            if (stderr != null) {
                stderr.add("Failed to execute the command because IOException");
            }
            if (stdout != null) {
                stdout.clear();
            }
        }

        return -1;
    }

    @Override
    public boolean monitorScriptCompletion(String command) {
        return monitorScriptCompletion(null, command);
    }

    /**
     * Treats the script as finished successfully only when it printed nothing to standard output.
     * For example, a script that prints "in progress" yields false, and any CelerraException or
     * IOException also yields false.
     */
    @Override
    public boolean monitorScriptCompletion(IFxScope scope, String command) {
        SSHExecStatus sshStatus = null;

        try {
            sshStatus = SSHConnection.execCmdWithInputWaitConditions(_getConnection(scope), command, "");
            _logger.debug("Finish running [" + command + "] " + sshStatus);
        }
        catch (CelerraException ce) {
            _logger.error("CelerraException occurs while running [" + command + "]", this.getClass().getName(),
                    "monitorScriptCompletion");
            _logger.exception(ce);
            return false;
        }
        catch (IOException ioe) {
            _logger.error("IOException occurs while running [" + command + "]",
                    this.getClass().getName(), "monitorScriptCompletion");
            _logger.exception(ioe);
            return false;
        }

        return (sshStatus.getResult().length() == 0);
    }

    @Override
    public boolean transferLatestFileToLocation(String command, String fromDirectory, String toDirectory) {
        return transferLatestFileToLocation(null, command, fromDirectory, toDirectory);
    }

    /**
     * Runs the command, takes its whole standard output as the name of a file, and copies that
     * file over SCP from fromDirectory into toDirectory.
     */
    @Override
    public boolean transferLatestFileToLocation(IFxScope scope, String command, String fromDirectory, String toDirectory) {
        SSHExecStatus sshStatus = null;

        try {
            sshStatus = SSHConnection.execCmdWithInputWaitConditions(_getConnection(scope), command, "");
        }
        catch (CelerraException ce) {
            _logger.error("Error running [" + command + "], CelerraException occurs.");
            _logger.exception(ce);
            return false;
        }
        catch (IOException ioe) {
            _logger.error("Error running [" + command + "], IOException occurs.");
            _logger.exception(ioe);
            return false;
        }

        _logger.debug("Finish running [" + command + "] " + sshStatus);

        // Transfer the file named by the command output
        String fileToTransfer = sshStatus.getResult();
        if (fileToTransfer != null && !fileToTransfer.trim().isEmpty()) {
            try {
                SCPClient scpClient = _getConnection(scope).createSCPClient();
                // The name is appended directly, so fromDirectory needs a trailing separator. For
                // example, "/nas/log/" plus "a.tar" fetches "/nas/log/a.tar", which is written as
                // toDirectory/a.tar, overwriting any existing file of that name.
                try (java.io.InputStream is = scpClient.get(fromDirectory + fileToTransfer)) {
                    java.nio.file.Files.copy(is, new java.io.File(toDirectory, new java.io.File(fromDirectory + fileToTransfer).getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                scpClient = null;
                return true;
            }
            catch (IOException ioe) {
                _logger.error("IOException occurs when trying to trasnfer the file.");
                _logger.exception(ioe);
            }
        }
        else {
            _logger.error("No file is retrieved.");
        }

        return false;
    }

    /**
     * Falls back to the current scope when scope is null. Only a merged scope yields a connection:
     * the first FILE-type sub-scope's "cutHost" property supplies the primary login's connection.
     * Every other case returns null.
     */
    private Connection _getConnection(IFxScope scope) {
        IFxScope connectionScope = scope;

        if (connectionScope == null) {
            // Get the Current Celerra
            IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getInstance().getService("ScopeService");
            connectionScope = scopeService.getCurrentScope();
        }

        if ((connectionScope != null) && (connectionScope instanceof IMergedScope)) {
            IMergedScope mergedScope = (IMergedScope) connectionScope;
            IFxScope[] celerraScopes = mergedScope.getScopesOfType(IMergedScopeConnection.NodeType.FILE);

            if ((celerraScopes != null) && (celerraScopes.length > 0) && (celerraScopes[0] != null)) {
                CutHost cuthost = (CutHost) celerraScopes[0].getPropertyValue("cutHost");

                if (cuthost != null)
                    return cuthost.getPrimaryLogin().getConnection();
            }
        }

        return null;
    }

    public void startup(IFxServiceManager mgr, Map<String, String> properties) {
        this._logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    }

    public void shutDown() {
        this._logger = null;
    }

    public String getListAndFormatFromCS(String objectName, String optionalArg, @SuppressWarnings("rawtypes") List properties, String hostAddr, @SuppressWarnings("rawtypes") List dataOut,
            @SuppressWarnings("rawtypes") List retMsgs, String query) {
        return WizClientRequest.getListAndFormat(objectName, optionalArg, properties, hostAddr, dataOut, retMsgs, query);
    }

    @Override
    public boolean relogin(IFxPasswordCredential securityInfo, URL url) {
        return LoginUtil.login(securityInfo, url);
    }

    /**
     * Builds a new checker on every call; nothing is cached between calls.
     */
    public Object getStorageVersionChecker(IFxScope scope) {
        return new CelerraVersionChecker(scope);
    }

}
