/*
 * Declares an IFxService contract, keyed by SERVICE_ID, for running command strings, watching
 * script completion, copying the latest file to a local folder, formatting query lists, logging in
 * again and getting a version checker. Most operations come in pairs, one with an IFxScope
 * argument and one without.
 */
package com.emc.navisphere.gui.interfaces;

import com.emc.core.servicemgr.IFxService;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.IFxScope;

import java.net.URL;
import java.util.List;

public interface ICUTConnectionService extends IFxService {
    public static final String SERVICE_ID = "CUTConnectionService";

    public boolean executeCommand(String strCmd);

    public boolean executeCommand(IFxScope aScope, String strCmd);

    /**
     * Unlike the boolean forms, this returns an int and takes a timeout in seconds plus parameter
     * and output arrays; the next overload takes Lists instead of arrays.
     */
    public int executeCommand(
            IFxScope aScope,
            String strCmd,
            int iTimeoutSeconds,
            String strParams[],
            String strOutput[]);

    public int executeCommand(
            IFxScope aScope,
            String strCmd,
            int iTimeoutSeconds,
            List<String> listParams,
            List<String> listOutput);

    public boolean monitorScriptCompletion(String strQueryCmd);

    public boolean monitorScriptCompletion(IFxScope aScope, String strQueryCmd);

    public boolean transferLatestFileToLocation(
            String strCmd,
            String strLocatlFolderPath,
            String strCmdRequestString);

    public boolean transferLatestFileToLocation(
            IFxScope aScope,
            String strCmd,
            String strLocatlFolderPath,
            String strCmdRequestString);

    public String getListAndFormatFromCS(
            String strQueryCmd,
            String strGetvalueCmd,
            List listParams,
            String strNumericFormat,
            List pRTableHeaders,
            List pRTableValues,
            String strArrayName);

    //
    // Re-Log in to Control Station
    //

    public boolean relogin(IFxPasswordCredential loginInfo,URL url);


    /**
     * The declared return type is Object, so callers must cast the result to the checker type the
     * implementation returns.
     */
    public Object getStorageVersionChecker(IFxScope aScope);
}
