/*
 * Starts a package run on both storage processors and stops it through a flag file. start passes
 * the stat flag straight to the inherited doNDU. stop creates the flag file in the local user home
 * directory, uploads it to /DUMPS on both SPs, and when stat is true polls both SPs until the file
 * can no longer be downloaded from either. The SP URLs are stored here as well as passed to the
 * parent, so stop can reach each SP directly.
 */
package com.emc.navisphere.gui.plugins.siw.ndushell;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.io.File;
import java.io.IOException;

public class ProcessorUtilizationChecker extends DefaultNDUShellCommand {

    /**
     * The same name is used for the local file, both uploaded copies and the remote polls, so all
     * of them must agree.
     */
    private String _stopFlagFileName = "PUMPDiagStop.txt";
    private static final long STOP_POLL_DURATION = 2000;//2 second
    /**
     * A 2000 ms sleep runs before each check, so ten polls cap the wait at about 20 seconds.
     */
    private static final long STOP_POLL_TIMES = 10;// totally 20 seconds
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(ProcessorUtilizationChecker.class.getName());

    private String _urlSPA;
    private String _urlSPB;

    public ProcessorUtilizationChecker(JEV_Subsystem sys, String urlSPA, String urlSPB) throws NDUShellException {
        super(NDUPackageManager.NDUPackages.PUMP_CHECKER, INDUShellProgram.RetrieveType.BOTH_SP, sys, urlSPA, urlSPB);
        // This is set after super returns, so it replaces any value the parent constructor gave
        // outputFileName.
        outputFileName = "NDUShellCPUTimeInfo.txt";
        _urlSPA = urlSPA;
        _urlSPB = urlSPB;
    }

    public boolean start(boolean stat) throws NDUShellException {
        return super.doNDU(stat, 0);
    }

    public boolean stop(boolean stat) throws NDUShellException {

        String userHome = System.getProperty("user.home");
        String fileSep = System.getProperty("file.separator");
        StringBuilder sb = new StringBuilder(userHome);
        // Avoids a doubled separator when user.home already ends with one.
        if (!userHome.endsWith(fileSep)) {
            sb.append(fileSep);
        }
        sb.append(_stopFlagFileName);
        String flagFile = sb.toString();
        File f = new File(flagFile);
        // An existing flag file is reused as it is. Only a failed create aborts, with
        // CREATE_LOCAL_FILE.
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                _logger.error("Cannot create local flag file");
                throw new NDUShellException(NDUShellException.ErrorCode.CREATE_LOCAL_FILE, "Cannot create flag file", e);
            }
        }
        //upload flag file
        NDUShellUtility.upload(flagFile, _urlSPA, "/DUMPS");
        NDUShellUtility.upload(flagFile, _urlSPB, "/DUMPS");
        boolean succ = true;
        // When stat is false, the method returns true right after both uploads, without waiting.
        if (stat) {
            /*
             * Check 10 times(each poll 2 second)
             * which means wait 20 seconds as max waiting time
             * check the existance of stopFlag file, return true until delete
             */
            boolean spADone = false;
            boolean spBDone = false;
            long count = 0;
            // The post-increment runs the body for count 0 through 9, which is ten sleeps at most.
            // The loop leaves early once both SPs are done.
            while (count++ < STOP_POLL_TIMES) {
                if (spADone && spBDone) {
                    break;
                } else {
                    try {
                        Thread.sleep(STOP_POLL_DURATION);
                    } catch (InterruptedException ignore) {

                    }
                    if (!spADone) {
                        // A null download is taken to mean the flag file is gone, which marks this
                        // SP done. An SP that is done is not polled again.
                        if (null == NDUShellUtility.downloadFileToMessage(_stopFlagFileName, "/DUMPS", _urlSPA)) {
                            spADone = true;
                        }
                    }
                    if (!spBDone) {
                        if (null == NDUShellUtility.downloadFileToMessage(_stopFlagFileName, "/DUMPS", _urlSPB)) {
                            spBDone = true;
                        }
                    }
                }
            }
            // If either SP still has the file after the tenth poll, stop returns false.
            succ = spADone && spBDone;
        }
        return succ;
    }

    @Override
    public NDUShellResult[] getCheckResult() {
        return results;
    }

    @Override
    public NDUShellResult createEmptyResult(boolean success, String msg) {
        return new NDUShellResult(success, msg);
    }
}
