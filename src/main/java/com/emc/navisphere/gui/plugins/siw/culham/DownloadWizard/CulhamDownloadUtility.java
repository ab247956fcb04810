/*
 * Static helpers for the download wizard: they classify a connected device scope by whether its
 * block and file software revisions can be read, turn those revision strings into a numeric
 * SoftwareRevision, fetch the release manager and the tools file list from the catalogs, and list
 * model types sorted by name. The revision checks read the SCOPE_SW_REVISION property of the first
 * scope of each node type, and getRevisionStatus combines them with the scope state. Apart from
 * the logger, no state is shared between calls. The catalog helpers throw when the catalog is
 * unavailable or cannot be parsed.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.navisphere.commapi.util.CulhamScopeUtility;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamSubsystem;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.CulhamReleaseManager;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.FileObject;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.GenericCatalogParser;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.RevUtility;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.VNXModelType;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogException;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.gui.plugins.siw.vnxcatalog.IVNXCatalogService;
import com.emc.navisphere.gui.plugins.siw.vnxcatalog.QueryAPIImpl;
import com.emc.navisphere.gui.plugins.siw.vnxcatalog.VNXCatalogFormatException;
import com.emc.navisphere.gui.plugins.siw.vnxcatalog.VNXCatalogService;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.scopeservice.IFxScope;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.Document;

public final class CulhamDownloadUtility {

    private static final IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(CulhamDownloadUtility.class);

    private CulhamDownloadUtility() {
        //Do not allow create instance
    }

    /**
     * Returns true only when the merged scope has at least one BLOCK scope and the first of them
     * has a non-null SCOPE_SW_REVISION; a null or empty array gives false, and any further BLOCK
     * scopes are not looked at.
     */
    static boolean blockVersionExists(IMergedScope mergedScope) {
        IFxScope blockScope;
        IFxScope[] blockScopes;
        boolean bversionAvailable;
        bversionAvailable = false;
        blockScopes = mergedScope.getScopesOfType(
                IMergedScopeConnection.NodeType.BLOCK);
        if (blockScopes != null && blockScopes.length != 0) {
            blockScope = blockScopes[0];
            Object blockVersion = blockScope.getPropertyValue("SCOPE_SW_REVISION");
            if (blockVersion != null) {
                bversionAvailable = true;
            }
        }
        return bversionAvailable;
    }

    /**
     * Same check as blockVersionExists but for FILE scopes: only the first FILE scope's
     * SCOPE_SW_REVISION is read, and a missing scope or null value gives false.
     */
    static boolean fileVersionExists(IMergedScope mergedScope) {
        boolean bversionAvailable;
        IFxScope[] fileScopes;
        IFxScope fileScope;
        bversionAvailable = false;
        fileScopes = mergedScope
                .getScopesOfType(IMergedScopeConnection.NodeType.FILE);
        if (fileScopes != null && fileScopes.length != 0) {
            fileScope = fileScopes[0];
            Object fileVersion = fileScope.getPropertyValue("SCOPE_SW_REVISION");
            if (fileVersion != null) {
                bversionAvailable = true;
            }
        }
        return bversionAvailable;
    }

    /**
     * Non-Culham scopes give REVISION_NOT_VNX, and block-only systems need just the block
     * revision. Other systems need both revisions, unless the scope state carries effect 32; in
     * that case a degraded status is chosen by which node is logged in. Every Culham path casts
     * the scope to IMergedScope, so a Culham scope must also implement it.
     */
    public static REVISION_STATUS getRevisionStatus(IFxScope connectedDeviceScope) {
        REVISION_STATUS status = REVISION_STATUS.REVISION_READY;

        if (!CulhamScopeUtility.isCulhamScope(connectedDeviceScope)) {
            status = REVISION_STATUS.REVISION_NOT_VNX;
        } else {
            //check SCOPE_SW_REVISION attribute from BlockScope and FileScope
            boolean bversionAvailable = false;
            CulhamSubsystem culhamSubsystem = new CulhamSubsystem(connectedDeviceScope);

            if (!culhamSubsystem.isBlockOnlySystem()) {
                // scope state 32: part of the merged hierarchy is missing
                if (FxGUIConstants.containsEffect(32L, connectedDeviceScope.getScopeState())) {
                    // If the FILE node is logged in, the block side is reported missing; otherwise
                    // the file side is.
                    status = ((IMergedScope) connectedDeviceScope).getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE) ? REVISION_STATUS.REVISION_DEGRADED_BLOCK_MISSING : REVISION_STATUS.REVISION_DEGRADED_FILE_MISSING;
                } else {
                    // && short-circuits, so the file scopes are only read when the block revision
                    // exists; for example, block present but file revision null gives
                    // REVISION_NOT_READY.
                    bversionAvailable = blockVersionExists((IMergedScope) connectedDeviceScope) && fileVersionExists((IMergedScope) connectedDeviceScope);
                    status = bversionAvailable ? REVISION_STATUS.REVISION_READY : REVISION_STATUS.REVISION_NOT_READY;
                }
            } else {
                bversionAvailable = blockVersionExists((IMergedScope) connectedDeviceScope);

                status = bversionAvailable ? REVISION_STATUS.REVISION_READY : REVISION_STATUS.REVISION_NOT_READY;
            }
        }
        return status;
    }

    /**
     * Outcomes of getRevisionStatus: ready, revision not yet readable, not a Culham scope, or
     * degraded with the block or file side missing.
     */
    public static enum REVISION_STATUS {
        REVISION_READY, REVISION_NOT_READY, REVISION_NOT_VNX, REVISION_DEGRADED_BLOCK_MISSING, REVISION_DEGRADED_FILE_MISSING
    }

    /**
     * Splits the block revision, and on other than block-only systems the file revision, into a
     * major string and integer patch numbers through RevUtility. A patch that does not parse is
     * logged and left as 0, so these failures do not propagate. This includes a null patch string,
     * since Integer.parseInt(null) throws NumberFormatException. Block-only systems get the
     * two-argument SoftwareRevision, with no file fields.
     */
    public static CulhamDownloadWizardData.SoftwareRevision getSoftwareRevision(ICulhamScope culhamScope) {
        CulhamDownloadWizardData.SoftwareRevision revision = null;
        String blockRev = culhamScope.getBlockSoftwareRevision();
        String majorFlareVer = RevUtility.getFlareMajorRev(blockRev);
        _logger.info("flare version: " + blockRev);

        int intFlarePatchVer = 0;
        try {
            intFlarePatchVer = Integer.parseInt(RevUtility.getFlarePatch(blockRev));
        } catch (NumberFormatException numberformatexception) {
            _logger.error("invalid flare patch value");
        }

        if (culhamScope.isBlockOnlySystem()) {
            revision = new CulhamDownloadWizardData.SoftwareRevision(majorFlareVer, intFlarePatchVer);
        } else {
            String majorDartVer = null;
            int intDartPatchVer3rd = 0;
            int intDartPatchVer4th = 0;

            String fileRev = culhamScope.getFileSoftwareRevision();
            _logger.info("Dart version retrieved from connected File : " + fileRev);
            majorDartVer = RevUtility.getDartMajorRev(fileRev);
            try {
                intDartPatchVer3rd = Integer.parseInt(RevUtility.getDartPatch3rd(fileRev));
            } catch (NumberFormatException numberformatexception) {
                _logger.error("invalid dart patch value (3rd)");
            }

            try {
                intDartPatchVer4th = Integer.parseInt(RevUtility.getDartPatch4th(fileRev));
            } catch (NumberFormatException numberformatexception) {
                _logger.error("invalid dart patch value (4th)");
            }

            revision = new CulhamDownloadWizardData.SoftwareRevision(majorFlareVer, intFlarePatchVer, majorDartVer, intDartPatchVer3rd, intDartPatchVer4th);
        }
        return revision;
    }

    /**
     * Syncs the catalog service with its online source, then requires status ONLINE and a non-null
     * query API from getQueryAPI(false). Either failure is thrown as IllegalStateException, and
     * the first one names the actual status.
     */
    public static CulhamReleaseManager getCulhamReleaseManager() throws VNXCatalogFormatException, IllegalStateException {
        VNXCatalogService catalogService = (VNXCatalogService) FxServiceFactory.getService(VNXCatalogService.SERVICE_ID);
        catalogService.syncWithOnline();
        if (catalogService.getStatus() != IVNXCatalogService.Status.ONLINE) {
            throw new IllegalStateException("Catalog status is " + catalogService.getStatus() + ", expect " + IVNXCatalogService.Status.ONLINE);
        }
        QueryAPIImpl queryImpl = (QueryAPIImpl) catalogService.getQueryAPI(false);
        if (null == queryImpl) {
            throw new IllegalStateException("queryAPIImpl in getCulhamReleaseManager method is null");
        }
        CulhamReleaseManager culhamReleaseManager = queryImpl.getCulhamReleaseManager();
        return culhamReleaseManager;
    }

    /**
     * Fetches the tools catalog with four fixed request arguments, parses it as a DOM and extracts
     * its files with a GenericCatalogParser. Each file gets the save location prefix "Tools". A
     * CatalogException passes through unchanged; any other failure is wrapped in a
     * CatalogException with code 2 and the cause's message. The finally block closes the stream
     * however the parse ends, and a failure to close is only logged.
     */
    public static List<FileObject> getToolFiles() throws CatalogException, Exception {
        List<FileObject> fileObjects = null;
        InputStream toolsInputStream = PowerlinkServices.getInstance().getCatalog("UNIFIED", "TOOLS", "en_US", "PRODUCTION");
        try {
            // parsing
            Document toolsDoc = new JNfxDOMParser(toolsInputStream).getDocument();
            GenericCatalogParser gcp = new GenericCatalogParser(toolsDoc, "UnifiedUpgradeToolsCatalog");
            fileObjects = gcp.getParsedFiles();
            for (FileObject fo : fileObjects) {
                fo.setSaveLocationPrefix("Tools");
            }
        } catch (CatalogException e) {
            _logger.exception("failed to parse tools catalog", e);
            throw e;
        } catch (Exception e) {
            _logger.exception("perhaps not a valid DOM", e);
            throw new CatalogException("failed to parse tools catalog", 2, e.getMessage());
        } finally {
            try {
                if (toolsInputStream != null) {
                    toolsInputStream.close();
                }
            } catch (IOException e) {
                _logger.warning("failed to close toolsInputStream");
            }
        }
        return fileObjects;
    }

    /**
     * Returns every VNXModelType sorted ascending by getModelName with String.compareTo, which
     * compares character by character and is case-sensitive, so "M10" sorts before "M9". values()
     * hands back a fresh array, so sorting it leaves the enum's own order untouched. Null entries
     * would sort first.
     */
    public static VNXModelType[] getVNXModelType() {
        VNXModelType[] types = VNXModelType.values();

        Arrays.sort(types, new Comparator<VNXModelType>() {
            public int compare(VNXModelType mdType1, VNXModelType mdType2) {
                if (mdType1 == null) {
                    return (mdType2 == null) ? 0 : -1;
                }
                if (mdType2 == null) {
                    return 1;
                }
                String modelName1 = mdType1.getModelName();
                String modelName2 = mdType2.getModelName();
                return modelName1.compareTo(modelName2);
            }
        });

        return types;
    }
}
