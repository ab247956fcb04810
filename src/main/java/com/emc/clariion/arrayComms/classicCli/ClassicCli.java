package com.emc.clariion.arrayComms.classicCli;

import com.emc.clariion.arrayComms.ArrayCommsInfo;
import com.emc.clariion.arrayComms.IArrayComms;
import com.emc.clariion.arrayComms.ICommsAuthenticator;
import com.emc.clariion.arrayComms.ICommsFactory;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.SpCollectParams;

import java.io.File;

/**
 * ==========================================================================
 * ClassicCli
 * 
 * This class represents the Classic Navicli command and acts as a factory for
 * getting the correct Classic Navicli command to execute.
 * 
 * It also provides a default implementation of the ICommsFactory
 * interface methods
 * ==========================================================================
 */
public class ClassicCli implements ICommsFactory {
    /**
     * The path is read from settings once, when the factory is built. setCliPath replaces it, and
     * commands read it through getCliPath each time they run.
     */
    private String _naviCliPath = CAP_Settings.getNaviCliPath();

    public String getCliPath() {
        return _naviCliPath;
    }

    public IArrayComms getArrayComms(ArrayCommsInfo info) {
        return new NavicliCommand(this, info);
    }

    public String getDesc() {
        return _naviCliPath;
    }

    /**
     * Checks only that a file exists at the current path. Commands check it before every launch,
     * so a bad path is logged instead of executed.
     */
    public boolean isValid() {
        File navi = new File(_naviCliPath);
        return navi.exists();
    }

    public void setCliPath(String cliPath) {
        _naviCliPath = cliPath;
    }

    /**
     * NavicliCommand never asks for an authenticator, so no credentials are supplied for this CLI.
     */
    public ICommsAuthenticator getAuthenticator(SpCollectParams params) {
        return null;
    }

}
