/*
 * Base for commands that install a helper package on the array, fetch the text file it leaves in
 * /DUMPS and parse it into per-SP results. execute runs the steps in order: doNDU uploads and
 * installs the package and records which SP took it, retrieveOutput downloads the output as the
 * RetrieveType says, and the subclass's getCheckResult parses outputFromSPA or outputFromSPB. If
 * either of the first two steps fails, execute returns a one-element array built by
 * createEmptyResult with success false.
 */
package com.emc.navisphere.gui.plugins.siw.ndushell;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class DefaultNDUShellCommand implements INDUShellProgram,
        INDUShellCommand {

    /**
     * This is shared with subclasses. execute stores a one-element failure array here, and
     * getCheckResult implementations fill it from the downloaded text.
     */
    protected NDUShellResult[] results = null;
    protected static final String WORK_DIRECTORY = "/DUMPS";

    protected String outputFileName;
    /**
     * This records which SP supplied the single output for STARTING_SP or ANY_SP; it is not set
     * for BOTH_SP.
     */
    protected SIWUtility.SP gotResultSP;

    protected String outputFromSPA;
    protected String outputFromSPB;

    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(DefaultNDUShellCommand.class.getName());
    private JEV_Subsystem _subSystem;
    private String _urlSPA;
    private String _urlSPB;
    private RetrieveType _retrieveType;
    private String _packageFile;
    /**
     * Holds the URL of the SP that received the upload in doNDU. STARTING_SP retrieval reads from
     * it, so doNDU must run before retrieveOutput.
     */
    private String _activeCIMOMUrl;

    public DefaultNDUShellCommand(final NDUPackageManager.NDUPackages packageID, final RetrieveType outputType,
                                  final JEV_Subsystem subSystem,
                                  final String urlSPA, final String urlSPB)
            throws NDUShellException {
        _subSystem = subSystem;
        _urlSPA = urlSPA;
        _urlSPB = urlSPB;
        _retrieveType = outputType;

        // The package manager copies the bundled package into a temp file and reports failure as
        // either null or an empty string; both are rejected here.
        final NDUPackageManager manager = NDUPackageManager.getInstance();
        _packageFile = manager.getPackagePath(packageID);
        if ((_packageFile == null) || (_packageFile.isEmpty())) {
            throw new NDUShellException(NDUShellException.ErrorCode.NO_UPF_FILE_FOUND,
                    "Failed to get the rebootless pacakge for " + packageID.getInternalName());
        }
    }

    @Override
    public boolean doNDU(final boolean isAdminEnabled, final int iNDUoption) throws NDUShellException {
        // These one-element arrays act as out-parameters: the upload writes back the URL and the
        // index of the SP it used.
        final int[] indexNet = new int[1];
        final String[] urlNet = new String[1];

        NDUShellUtility.uploadFileToAnySP(_subSystem, _packageFile, urlNet, indexNet);

        _activeCIMOMUrl = urlNet[0];

        // remote path is always on C:
        final String remotePackageFile = "c:\\temp\\sa\\" + _getFileName(_packageFile);

        final List<String> remoteNames = new ArrayList<String>();
        remoteNames.add(remotePackageFile);

        final String result = NDUShellUtility.installOnArrayPackage(_subSystem, remoteNames, _activeCIMOMUrl, indexNet[0],
                isAdminEnabled, iNDUoption);

        // An empty string from the install call means success; any other text is the failure
        // reason, which is logged and turned into false.
        if (!result.isEmpty()) {
            _logger.error("PUMA ndu failed because " + result);
        }

        return result.isEmpty();
    }

    @Override
    public boolean retrieveOutput() throws NDUShellException {
        // A file name is required for every retrieve type, including NONE, because this check runs
        // before the switch.
        if ((outputFileName == null) || (outputFileName.isEmpty())) {
            _logger.error("No valid output file name is provided. ");
            throw new NDUShellException(NDUShellException.ErrorCode.UNINITALIZED_OBJECT, "No output file is specified");
        }

        String fileContent = null;
        switch (_retrieveType) {
            case STARTING_SP:
                fileContent = NDUShellUtility.downloadFileToMessage(outputFileName, WORK_DIRECTORY,
                        _activeCIMOMUrl);
                if (fileContent == null) {
                    _logger.warning("Failed to retreive result from " + _activeCIMOMUrl);
                    return false;
                }
                // Now determine the SP by the IP address.
                if (_isForSameHost(_activeCIMOMUrl, _urlSPA)) {
                    outputFromSPA = fileContent;
                    gotResultSP = SIWUtility.SP.SPA;
                } else {
                    // Any upload host whose IP address differs from SPA's is treated as SPB.
                    outputFromSPB = fileContent;
                    gotResultSP = SIWUtility.SP.SPB;
                }
                break;

            case ANY_SP:
                final int[] spIndex = new int[1];
                final String content = NDUShellUtility.downloadFileToMessage(outputFileName, WORK_DIRECTORY,
                        spIndex, _urlSPA, _urlSPB);
                if (content == null) {
                    _logger.warning("Failed to retreive result from array");
                    return false;
                }
                // The download helper reports which SP answered through spIndex: 0 means SPA,
                // anything else means SPB.
                if (spIndex[0] == 0) {
                    outputFromSPA = content;
                    gotResultSP = SIWUtility.SP.SPA;
                } else {
                    outputFromSPB = content;
                    gotResultSP = SIWUtility.SP.SPB;
                }
                break;

            case BOTH_SP:
                // Both downloads are attempted and both failures are logged before deciding, so
                // one missing file does not hide the other.
                outputFromSPA = NDUShellUtility.downloadFileToMessage(outputFileName, WORK_DIRECTORY, _urlSPA);
                outputFromSPB = NDUShellUtility.downloadFileToMessage(outputFileName, WORK_DIRECTORY, _urlSPB);

                if (outputFromSPA == null) {
                    _logger.error("Failed to retreive result from SPA " + _urlSPA);
                }
                if (outputFromSPB == null) {
                    _logger.error("Failed to retreive result from SPB" + _urlSPB);
                }
                if ((outputFromSPA == null) || (outputFromSPB == null)) {
                    return false;
                }
                break;
            case NONE:
            // NONE downloads nothing and still reports success.
            default:
                break;
        }

        return true;
    }

    @Override
    public NDUShellResult[] execute(final int iNDUoption) throws NDUShellException {
        if (!doNDU(true, iNDUoption)) {
            results = new NDUShellResult[1];
            results[0] = createEmptyResult(false, "Failed to Start the check");
            return results;
        }

        if (!retrieveOutput()) {
            results = new NDUShellResult[1];
            results[0] = createEmptyResult(false, "Failed to retrive output file");

            return results;
        }

        return getCheckResult();
    }

    protected abstract NDUShellResult createEmptyResult(
            final boolean success,
            final String msg);

    private String _getFileName(final String pathName) {
        File fileObj = new File(pathName);
        return fileObj.getName();
    }

    private boolean _isForSameHost(final String url1,
                                   final String url2) {
        // Compares the IP addresses CIMAPI.getIPAddress returns for the two URLs rather than the
        // URL strings themselves.
        return NetUtil.areIPAddressesEqual(CIMAPI.getIPAddress(url1),
                CIMAPI.getIPAddress(url2));
    }
}
