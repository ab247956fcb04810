package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;

/**
 * Creates the commands of one communication type (classic CLI, secure CLI, CIMOM).
 */
public interface ICommsFactory
{
    /**
     * A description of the type: the CLI path, or a prefix such as "cimapi:".
     */
    public String getDesc();

    public IArrayComms getArrayComms(ArrayCommsInfo info);

    /**
     * Path of the command-line executable; empty when the type needs none.
     */
    public String getCliPath();

    public void setCliPath(String cliPath);

    /**
     * True when the type can be used, e.g. its executable exists.
     */
    public boolean isValid();

    /**
     * The credential source for the type, or null when it needs no credentials.
     */
    public ICommsAuthenticator getAuthenticator(SpCollectParams params);
}
