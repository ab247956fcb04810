package com.emc.clariion.arrayComms.secureCli;

import com.emc.clariion.arrayComms.ArrayCommsInfo;
import com.emc.clariion.arrayComms.IArrayComms;
import com.emc.clariion.arrayComms.ICommsAuthenticator;
import com.emc.clariion.arrayComms.ICommsFactory;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility1.CliAuthenticator;

import java.io.File;

/**
 * ==========================================================================
 * secureCli
 * 
 * This class represents the secure CLI command and acts as a factory for
 * getting the correct secure CLI command to execute.
 * 
 * It also provides a default implementation of the ICommsFactory
 * interface methods
 * ==========================================================================
 */
public class secureCli implements ICommsFactory {
    /**
     * The path is read from settings when the factory is built. setCliPath replaces it, and
     * commands read it through getCliPath at execution time.
     */
    private String _secureCliPath = CAP_Settings.getSecureCliPath();

    public IArrayComms getArrayComms(ArrayCommsInfo info) {
        return new secureCliCommand(this, info);
    }

    public String getDesc() {
        return _secureCliPath;
    }

    public String getCliPath() {
        return _secureCliPath;
    }

    /**
     * Checks existence only. secureCliCommand checks this before any credential attempt is made.
     */
    public boolean isValid() {
        File navi = new File(_secureCliPath);

        return navi.exists();
    }

    public void setCliPath(String cliPath) {
        _secureCliPath = cliPath;
    }

    /**
     * Each call builds a new CliAuthenticator. secureCliCommand takes its authenticator from the
     * SpCollectParams instead of calling this method.
     */
    public ICommsAuthenticator getAuthenticator(SpCollectParams params) {
        return new CliAuthenticator(params);
    }
}
