/*
 * Checks whether a Celerra scope can be upgraded, finds the newest patch and release packages its
 * catalogs offer, and opens the download wizard. checkVersion runs a chain of gates: Celerra
 * scope, not a VNX Gateway, a CUT host, a CUS connection, a configuration response, parsed
 * catalogs, a valid configuration and a supported bundle. Each failing gate puts an error message
 * on the result, logs under the scope ID, and returns at once. Only a run that passes every gate
 * fills the patch and release lists and stores the prepared DownloadWizardData in wizData.
 * showWizard reads that stored data, so it expects checkVersion to have succeeded first. It also
 * refuses to open a second wizard for a host that already holds wizard data.
 */
package com.emc.celerra.gui.plugins.cut;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.CelerraCatalog;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.CelerraCatalogParser;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.DownloadWizard;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.DownloadWizardData;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.GotoIdentifier;
import com.emc.celerra.gui.plugins.cut.common.CelerraWizardData;
import com.emc.celerra.jaxb.Backend;
import com.emc.celerra.jaxb.Configuration;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.navisphere.commapi.util.CulhamScopeUtility;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxStateMachine;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;
import com.emc.navisphere.service.svccommon.storagesoftwareupgrade.StorageVersionChecker;
import com.emc.navisphere.service.svccommon.storagesoftwareupgrade.VersionCheckResult;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;
import com.emc.services.scopeservice.IFxScope;
import com.emc.uniman.CelerraScope;

import java.util.ArrayList;
import java.util.List;

/**
 * VersionChecker implementation for Celerra.
 */
public class CelerraVersionChecker extends StorageVersionChecker {

    public CelerraVersionChecker(IFxScope currentScope) {
        super(currentScope);

        // The scope ID prefixes every log line this class writes.
        this._ID = currentScope.getScopeUniqueID();
        // checkVersion treats a null result here as a scope that is not a Celerra, and stops
        // before any other check.
        this._SCOPE = CutServiceUtils.getCelerraScope(currentScope);
    }

    // Performs all the checks like connected to the Celerra, it's not a VNX Gateway, etc.
    // Prepares the download wizard data and parses the catalogs to see whether there's a patch or release upgrade.
    // Returns the latest patch and RR versions as external info.
    @Override
    public VersionCheckResult checkVersion() {
        VersionCheckResult result = new VersionCheckResult();
        result.setChecker(this);

        if (_SCOPE == null) {
            result.setErrorMessage(resource.celerraInvalidScope());
            _logger.error(_ID + " is not CelerraScope");
            return result;
        }

        if (CulhamScopeUtility.isAVNXGateway(_SCOPE)) {
            result.setErrorMessage(resource.vnxGatewayNotSupported());
            _logger.warning(_ID + " is a VNX Gateway which is not supported.");
            return result;
        }

        // The CUT host is read from the scope property "cutHost", and showWizard reads it the same
        // way.
        CutHost cutHost = (CutHost)_SCOPE.getPropertyValue("cutHost");

        if (cutHost == null) {
            result.setErrorMessage(resource.celerraNullCutHost());
            _logger.error(_ID + ": its cutHost is null");
            return result;
        }

        try {
            // A CelerraException here is reported as missing CLI permission, whatever its cause.
            CutServiceUtils.createCUSConnection(cutHost);
        } catch (CelerraException e) {
            result.setErrorMessage(resource.celerraNoCLIPermission());
            _logger.exception(_ID + ": failed to create CUS Connection", e);
            return result;
        }

        DownloadWizardData data = new DownloadWizardData("DOWNLOAD_WIZARD",
                                                         cutHost,
                                                         _WIZARD_TITLE,
                                                         _WIZARD_XML,
                                                         _RSC_MGR_NAME,
                                                         _SCOPE);
        try {
            // The return value is ignored; later steps read the configuration back through the
            // host's primary login, so this call must run before setNasAndBackendInfo and the
            // validity check.
            CutServiceUtils.getCelerraConfigurationResponse(data.getCutHost());
         } catch (CelerraException e) {
             // Unlike the other gates, this one uses the exception's own short description as the
             // user-facing error.
             result.setErrorMessage(e.getDisplayMessage().getMessage().getShortDescription());

             _logger.exception(_ID + ": failed to get celerra configuration response", e);
             return result;
         }

        CutServiceUtils.setNasAndBackendInfo(data);

        // A second gateway check, this time using the NAS model and version that
        // setNasAndBackendInfo put on data, which the earlier scope-based check did not use.
        if (CulhamScopeUtility.isAVNXGateway(data.getNasModel(), data.getNasVersion())) {
            result.setErrorMessage(resource.vnxGatewayNotSupported());
            _logger.warning(_ID + " is a VNX Gateway which is not supported.");
            return result;
        }

        CelerraCatalog celerraCatalog = null;

        try {
            CelerraCatalogParser parser = new CelerraCatalogParser(data);
            celerraCatalog = parser.getCatalogs();
        } catch (CelerraException e) {
            result.setErrorMessage(resource.failedToDownloadCatalog());
            _logger.exception(_ID + ": failed to get Celerra catalogs", e);
            return result;
        }

        // for validation
        data.setCelerraCatalog(celerraCatalog);
        Configuration conf = data.getCutHost().getPrimaryLogin().getCelConfigurationResponse().getConfiguration();

        // The invalid backends are read only after configurationValid has run on this
        // configuration.
        if (!celerraCatalog.configurationValid(conf)) {
            List<Backend> invalidBackends = celerraCatalog.getInvalidBackends();
            List<String> invalidBackendInfos = new ArrayList<String>();

            for (Backend backend : invalidBackends) {
                //prepare backend information
                invalidBackendInfos.add(resource.celerraBackendInfo(backend.getName(),
                        backend.getModel(),
                        backend.getUcodeOrFlareVersion()));
            }

            // With two invalid backends, their two info strings are joined with the delimiter and
            // the plural flag is true; with one, there is no delimiter and the flag is false.
            String del = resource.celerraBackendDelimiter();
            String ids = StringUtility.join(invalidBackendInfos, del);

            result.setErrorMessage(resource.celerraInvalidConfig(ids,
                                                                 invalidBackendInfos.size() > 1));
            _logger.error(_ID + ": " + convertConfigurationToString(conf) + " is not valid");
            return result;
        }

        // A two-slot array that the call fills: slot 0 holds the in-family identifier and slot 1
        // the out-of-family one.
        GotoIdentifier[] identifiers = {null, null};
        try {
             CutServiceUtils.getGotoVersionInfoInAndOutFamily(data, identifiers);
        } catch (CelerraException e) {
            result.setErrorMessage(resource.failedToParseCatalog());
            _logger.exception(_ID + ": Error in getting upgrade software packages details", e);
            return result;
        } catch (Exception e) {
            _logger.exception(_ID + ": Unexpected exception", e);
        }

        GotoIdentifier inFamilyId = identifiers[0];
        GotoIdentifier outFamilyId = identifiers[1];

        // Fails only when both identifiers exist and each one has an unsupported release or an
        // unsupported model. For example, an unsupported in-family release with a null
        // out-of-family identifier still passes.
        if (inFamilyId != null
                   && (inFamilyId.isNasReleaseNotSupported() || !inFamilyId.isCelerraModelSupported())
                   && outFamilyId != null
                   && (outFamilyId.isNasReleaseNotSupported() || !outFamilyId.isCelerraModelSupported())) {
           _logger.warning(_ID + ": no software bundle info in catalog for model: "
                           + conf.getModel()
                           + ", version" + conf.getNasVersion());
           result.setErrorMessage(resource.noBundleInfoInCatalog());

           return result;
        }

        // Both lists are set on the result before they are filled, and either may stay empty when
        // no package is found.
        ArrayList<String> patches = new ArrayList<String>();
        ArrayList<String> releases = new ArrayList<String>();
        result.setLatestPatch(patches);
        result.setLatestRelease(releases);

        // A patch is listed only when both the in-family version info and its package name are
        // present; releases follow the same rule for out-of-family.
        if (data.getGotoVersionInfoInFamily() != null
                && data.getInFamilySwPkg() != null) {
            patches.add(data.getInFamilySwPkg());
        }

        if (data.getGotoVersionInfoOutOfFamily() != null
                && data.getOutOfFamilySwPkg() != null) {
            releases.add(data.getOutOfFamilySwPkg());
        }

        // Kept for showWizard only after every gate has passed.
        wizData = data;

        return result;
    }

    @Override
    public void showWizard() {
        try {
            String repositoryPath = CelerraFileHandler.getRepositoryBaseLocation();

            // Any nonzero result counts as an invalid repository. The throw goes to the catch
            // below, so both failure paths show the same error dialog.
            if (SIWUtility.isValidRepository(repositoryPath) != 0) {
                 throw new CelerraException("Invalid repository: " + repositoryPath);
            }
        } catch (CelerraException e) {
            JNfxMessageBox.showErrorMessage(resource.celerraInvalidRepo(),
                                            resource.getSoftwareUpgradeDialogTitle());
            _logger.exception("Invalid repository", e);
            return;
        }

        CutHost cutHost = (CutHost) _SCOPE.getPropertyValue("cutHost");
        // Wizard data on the host means a wizard is already open for it, and the warning names
        // that wizard's title and host.
        CelerraWizardData data = cutHost.getCelWizardData();
        if (data != null) {
            String wizardTitle = data.getWizardTitle();
            String host = cutHost.getPrimaryLogin().getHost();
            JNfxMessageBox.showWarningMessage(resource.onlyOneWizardPerHost(wizardTitle, host),
                                              resource.getSoftwareUpgradeDialogTitle());
            return;
        }

        try {
            ContextSensitiveHelp.getInstance().addHelpTopicFile("CUTUIHelpRsc");
            // Uses the data from the last successful checkVersion. Any exception in this block,
            // including one from missing data, ends in the internal error message below.
            data = (DownloadWizardData) wizData;

            // We construct the CelerraWizard data at the very beginning. So we don't want to reuse the old state machine.
            data.resetStateMachine();
            ((JNfxStateMachine)data.getStateMachine()).setFirstStepParam("id", "selectionStep");
            DownloadWizard wizardDlg = new DownloadWizard((DownloadWizardData) wizData);
            wizardDlg.setTitle(data.getWizardTitle());
            ((DownloadWizardData)data).setJNfxWizard(wizardDlg);
            // The data is put on the host only after the wizard has been shown, and from then on
            // it blocks further launches for this host.
            wizardDlg.showModelessContainer("");
            // We put the wizard data into cut host. So we can ensure only one wizard will be launched for a particular cut host.
            cutHost.setCelWizardData(data);
        } catch (Exception e) {
            JNfxMessageBox.showInternalErrorMessage("Celerra DOWNLOAD_WIZARD" + e.getMessage());
            _logger.exception("Exception in CelerraVersionChecker.showWizard()", e);
        }
    }

    /**
     * Builds a log string such as "Celerra model: M Version: V Backends: [Storage system model: B,
     * Ucode or flare version: F] ". The backend part is empty when the configuration has no
     * backends element.
     */
    private String convertConfigurationToString(Configuration conf) {
        StringBuilder confStr = new StringBuilder("Celerra model: ")
                .append(conf.getModel()).append(" Version: ")
                .append(conf.getNasVersion()).append(" Backends: ");

        if (conf.getBackends() != null) {
            for (Backend backend : conf.getBackends().getBackend()) {
                confStr.append("[Storage system model: ")
                       .append(backend.getModel()).append(", Ucode or flare version: ")
                       .append(backend.getUcodeOrFlareVersion()).append("] ");
            }
        }

        return confStr.toString();
    }

    private final String _ID;
    /**
     * Resolved from the CelerraSMSRsc bundle each time an instance is created, and passed to
     * DownloadWizardData as its title.
     */
    private final String _WIZARD_TITLE = new JNfxResourceManager(
            "CelerraSMSRsc").getString("DOWNLOAD_WIZARD");


    private static final String _WIZARD_XML = "/wizards/cut/CelerraDownloadWizard.xml";

    private static final String _RSC_MGR_NAME = "CelerraDownloadWizard";

    private final CelerraScope _SCOPE;
}
