package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.celerra.util.CutHost;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.NaviToolCallBackAdapter;
import com.emc.navisphere.mergedScope.scope.IMergedScope;

import java.util.ArrayList;
import java.util.List;

/**
 * @summary This class extends UpgradeWizardData and extends the wizard data model for the culham file software upgrade wizard.
 */
 public class CulhamFileUpgradeWizardData extends UpgradeWizardData {

    /**
     * Starts empty and never becomes null, because setBlockPkgs ignores null.
     */
    private List<String> blockPkgs = new ArrayList<String>();
    /**
     * The finish step reads this to decide whether to stop after the file upgrade or continue into
     * the block upgrade.
     */
    private boolean fileUpgradeOnly = false;
    /**
     * Starts as an adapter, so it is non-null until setNaviToolCallback is given null.
     * CulhamFinishStep still checks for null.
     */
    private INaviToolCallback _callback = new NaviToolCallBackAdapter();
    /**
     * @summary Constructor
     * @param opMode current operation mode of the wizard.
     * @param wizname name of the wizard
     * @param host the CUT Host object associated to this wizard, it is the primary login
     * @param wiztitle title of this wizard
     * @param wizXMLPath the path to the wizard config xml file
     * @param parentrscfile the path to the parent resource file
     * @param childrscfile the path to the child resource file
     */
    public CulhamFileUpgradeWizardData(WizardMode opMode, String wizname, CutHost host, String wiztitle, String wizXMLPath,  String parentrscfile, String childrscfile, IMergedScope scope ) {
            super( opMode, wizname, host, wiztitle, wizXMLPath,  parentrscfile, childrscfile, scope );
    }
    
    /**
     * Returns file block packages to be installed
     */
    public List<String> getBlockPkgs() {
        return blockPkgs;
    }
    
    /**
     * Sets file block packages to be installed
     */
    public void setBlockPkgs(List<String> blockPkgs) {
        // Null is ignored and the previous list is kept. A non-null list is stored by reference.
        if (null != blockPkgs)
        this.blockPkgs = blockPkgs;
    }

    /**
     * Returns whether this upgrade operation is for file upgrade only.
     */
    public boolean isFileUpgradeOnly() {
        return fileUpgradeOnly;
    }

    /**
     * Sets whether this upgrade operation is for file upgrade only.
     * @param fileUpgradeOnly
     */
    public void setFileUpgradeOnly(boolean fileUpgradeOnly) {
        this.fileUpgradeOnly = fileUpgradeOnly;
    }

    public INaviToolCallback getNaviToolCallback() {
        return _callback;
    }

    public void setNaviToolCallback(final INaviToolCallback callback) {
        _callback =  callback;
    }
}
