/*
 * Shared state that the download wizard's steps read and write: the release manager, the tools
 * file list, the connected scope, model types, the starting software revision, the hardware model,
 * the branch rows, the tool-view flag and the selected downloads. The constructor loads the
 * wizard's XML description and resource bundle. Every other member is a plain setter or getter, so
 * nothing is set until a caller stores it, and getters return null (or false for the tool-view
 * flag) before then. The nested SoftwareRevision holds parsed revision numbers.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection.ContainerTableRow;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepDownloadStatus.CulhamDownloadable;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.CulhamReleaseManager;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.FileObject;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.VNXModelType;
import com.emc.services.scopeservice.IFxScope;

import java.util.List;

public class CulhamDownloadWizardData extends JNfxWizardData {
    
    /**
     * Parsed revision with no setters: a major string plus integer patch numbers for the block
     * side and, unless block-only, for the file side.
     */
    public static class SoftwareRevision {
        
        private String _flareMajor;
        private String _dartMajor;
        private int _flarePatch;
        private int _dartPatch3rd;
        private int _dartPatch4th;
        private boolean _isBlockOnly  = false;
        
        /**
         * Form for systems with both sides; _isBlockOnly stays false.
         */
        public SoftwareRevision(String flareMajor, int flarePatch, String dartMajor,
                int dartPatch3rd, int dartPatch4th) {
            _flareMajor = flareMajor;
            _flarePatch = flarePatch;
            _dartMajor = dartMajor;
            _dartPatch3rd = dartPatch3rd;
            _dartPatch4th = dartPatch4th;
        }
        
        /**
         * Block-only form: sets _isBlockOnly and leaves the file major null and both file patches
         * 0.
         */
        public SoftwareRevision(String flareMajor, int flarePatch) {
            _isBlockOnly = true;
            _flareMajor = flareMajor;
            _flarePatch = flarePatch;
        }
        
        public boolean isBlockOnly(){
            return _isBlockOnly;
        }
        
        public String getFlareMajor() {
            return _flareMajor;
        }
        
        public int getFlarePatch() {
            return _flarePatch;
        }
        
        public String getDartMajor() {
            return _dartMajor;
        }
        
        public int getDartPatch3rd() {
            return _dartPatch3rd;
        }
        
        public int getDartPatch4th() {
            return _dartPatch4th;
        }
    }
    
    private CulhamReleaseManager _culhamReleaseMgr;
    private List<FileObject> _toolFileObjectList;
    private ICulhamScope _connectedVNXScope = null;
    private VNXModelType[] _modelTypes;
    /**
     * Revision the wizard starts from; getSoftwareRevision returns this same object, so every
     * caller shares it.
     */
    private SoftwareRevision beginSoftwareRevision;
    private String _hwModelName;
    private List<ContainerTableRow> _branches;
    private boolean _isToolView = false;
    /**
     * Selected downloads; the list is stored as given, so later changes made by the caller show
     * through the getter.
     */
    private List<CulhamDownloadable> downloadables;

    /**
     * Loads the wizard definition from the fixed resource path, then sets the scope and the
     * resource bundle; _doc and _scope are fields inherited from JNfxWizardData.
     */
    public CulhamDownloadWizardData(IFxScope scope) {
        WizardBuilder builder = WizardBuilder.getInstance();
        _doc = builder.getWizardXmlDoc("/wizards/siw/CulhamDownloadWizard.xml");

        _scope = scope;
        setResources(new JNfxResourceManager("CulhamDownloadWizard"));
    }

    public CulhamReleaseManager getCulhamReleaseManager() {
        return _culhamReleaseMgr;
    }

    public void setCulhamReleaseManager(CulhamReleaseManager mgr) {
        _culhamReleaseMgr = mgr;
    }

    public void setToolFiles(List<FileObject> toolFileObjectList) {
        _toolFileObjectList = toolFileObjectList;
    }

    public List<FileObject> getToolFiles() {
        return _toolFileObjectList;
    }

    public ICulhamScope getCulhamScope() {
        return _connectedVNXScope;
    }

    public void setCulhamScope(ICulhamScope scope) {
        _connectedVNXScope = scope;
    }

    public VNXModelType[] getModelTypes() {
        return _modelTypes;
    }

    public void setModelTypes(VNXModelType[] vnxModelTypes) {
        _modelTypes = vnxModelTypes;
    }

    public void setSoftwareRevision(SoftwareRevision softwareRevision) {
        beginSoftwareRevision = softwareRevision;
    }

    public SoftwareRevision getSoftwareRevision() {
        return beginSoftwareRevision;
    }

    public void setHardwareModel(String hwModelName) {
        _hwModelName = hwModelName;
    }

    public String getHardwareModel() {
        return _hwModelName;
    }

    public void setBranches(List<ContainerTableRow> branches) {
        _branches = branches;
    }

    public List<ContainerTableRow> getBranches() {
        return _branches;
    }

    public boolean isToolView() {
        return _isToolView;
    }

    public void setIsToolView(boolean isToolView) {
        _isToolView = isToolView;
    }

    public List<CulhamDownloadable> getSelectedDownloadables() {
        return downloadables;
    }

    public void setSelectedDownloadables(List<CulhamDownloadable> selectedDlList) {
        downloadables = selectedDlList;
    }

    /**
     * Appends the folder VNX to the user's repository preference. For example, "C:\Repo" gives
     * "C:\Repo\VNX" on Windows. A trailing separator in the preference is not removed.
     */
    public static String getDownloadRepository() {
        return SIWUtility.getRepositoryUserPref() + java.io.File.separator + "VNX";
    }    
}
