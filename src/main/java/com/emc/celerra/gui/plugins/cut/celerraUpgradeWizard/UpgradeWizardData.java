/*
 * Holds the state shared by the upgrade wizard's steps: the start mode, details for an error page,
 * install status, the reboot choice, the browsed package path, the upgrade task summary and the
 * language pack selection. It extends CelerraWizardData, which supplies the XML document,
 * resources, engineering mode flag, host and logging used here. getStepList reads step ids from
 * the wizard's XML definition. Storing the upgrade task summary also pushes its version into the
 * host scope through CutServiceUtils. isCelerraSystem combines the wizard mode with the host's
 * starting version.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.gui.plugins.cut.common.CelerraWizardData;
import com.emc.celerra.jaxb.GetSummaryUpgradetasksResponse;
import com.emc.celerra.jaxb.LanguagePackage;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UpgradeWizardData extends CelerraWizardData {

    /**
     * UpgradeWizard.onClose checks FILE_UPGADE_INTERFACE when deciding whether to offer a resume
     * dialog after logout.
     */
    public enum WizardMode{STANDALONE, 
        FILE_HEALTH_CHECK_INTERFACE, FILE_UPGADE_INTERFACE}

    //mode the wizard was started in
    private WizardMode _mode = WizardMode.STANDALONE;

    /**
     * The error fields start as empty strings and are normally filled together through setError.
     */
    private String _sErrorParent = "";
    private String _sErrorReason = "";
    private String _sErrorTitle = "";
    private boolean _bShowBackAfterError = false;

    // Direct reference to wizard container.
    protected JNfxWizard _wizardDlg = null;

    private boolean _bInstallSuccess = false;

    private boolean _celerraEnabled = false;

    /**
     * Names for the two reboot choices; the choice itself is kept in rebootNow, which starts true.
     */
    public static final String REBOOT_NOW = "RebootNow";
    public static final String REBOOT_LATER = "RebootLater";

    private boolean rebootNow = true;

    private String browsedUpgradePkgLocation ;


    public static final int PIW_INTERFACE = 5;

    private GetSummaryUpgradetasksResponse summaryUpgradetasksResponse;

    //when detected that file system is unavailable, time of event
    private int timeFileAccessUnavailable;

    private CelerraAPIHelper celAPIHelper;
    private boolean includeLanguagePack = false;
    /**
     * The getter returns this list itself rather than a copy, so callers add to it directly and
     * clearLanguagePacks empties the same list.
     */
    private List<LanguagePackage> selectedLanguagePacks = new ArrayList<LanguagePackage>();
    private boolean selectedUpgradePack = true;
    /**
     *
     * @param wizardName
     * @param cutHost
     * @param wizardTitle
     * @param pathToWizardXML path to the wizards XML definition file
     * @param rscMgrName Name used by the resource manager
     * @param scope The current Navisphere scope
     */
    public UpgradeWizardData(String wizardName, CutHost cutHost, String wizardTitle,
                             String pathToWizardXML, String rscMgrName, IFxScope scope) {
        // Delegates with STANDALONE mode and no child resource file.
        this(WizardMode.STANDALONE, wizardName, cutHost, wizardTitle,
            pathToWizardXML, rscMgrName, null, scope);
    }

    /**
     *
     * @param mode
     * @param wizardName
     * @param cutHost
     * @param wizardTitle
     * @param pathToWizardXML path to the wizards XML definition file
     * @param parentRscFile  Used by the resource manager
     * @param childRscFile An additional resource file, used by the resource manager
     * @param scope The current Navisphere scope
     */
    public UpgradeWizardData(WizardMode mode, String wizardName, CutHost cutHost, String wizardTitle,
                             String pathToWizardXML, String parentRscFile, String childRscFile,
                             IFxScope scope) {
        super(wizardName, cutHost, wizardTitle, pathToWizardXML,
            parentRscFile, childRscFile, scope);

        _mode = mode;
    }



    public WizardMode getWizardMode() {
        return _mode;
    }

    public boolean checkWizardMode(WizardMode mode) {
        return _mode == mode;
    }

    /**
     * Walks the direct children of the document's first node, and each child with attributes adds
     * the value of its "id" attribute. For example, children step id="A", a text node and step
     * id="B" give [A, B], because text nodes have no attributes. If a child lacks "id", the
     * exception is logged and id keeps its previous value, or null for the first one, which is
     * still added.
     */
    public ArrayList getStepList() {
        ArrayList stepList = new ArrayList();
        try {
            Node root = getDocument().getFirstChild();
            NodeList childlist = root.getChildNodes();
            String id = null;
            for (int i = 0; i < childlist.getLength(); i++) {
                Node curNode = childlist.item(i);
                if (curNode != null) {
                    if (curNode.hasAttributes()) {
                        NamedNodeMap attributes = curNode.getAttributes();
                        try {
                            id = attributes.getNamedItem("id").getNodeValue();
                        } catch (NullPointerException e) {
                            log("SwInstallWizardData.getStepList Exception occurred", e);
                        }

                        stepList.add(id);
                    }
                }
            }
        } catch (Exception e) {
            // Any other failure, such as a missing document, is logged and the ids collected so
            // far are returned.
            log("getStepList Exception occurred", e);
        }
        return stepList;
    }


    /**
     * Return resource reference back to wizard.
     */
    @Override
    public JNfxResourceManager getResources() {
        return _rscMgr;
    }

    /**
     * _engMode is inherited from CelerraWizardData.
     */
    public void setEngineeringMode(boolean bMode) {
        _engMode = bMode;
    }

    public boolean getEngineeringMode() {
        return _engMode;
    }


    /**
     * Intentionally does nothing for this wizard.
     */
    public void init(INaviObject[] objSubsys) {
    }

    /**
     * Sets all four error fields in one call, so an error step reads a consistent parent, title,
     * message and back-button flag.
     */
    public void setError(String strErrorParent,
                         String sErrorTitle, String strErrorReason, boolean bShowBackButton) {

        setErrorParent(strErrorParent);
        setErrorTitle(sErrorTitle);
        setErrorMsg(strErrorReason);
        setBackButtonAfterError(bShowBackButton);
    }

    public void setErrorParent(String strErrorParentStep) {
        _sErrorParent = strErrorParentStep;
    }

    public String getErrorParent() {
        return _sErrorParent;
    }

    public void setErrorTitle(String sErrorTitle) {
        _sErrorTitle = sErrorTitle;
    }

    public String getErrorTitle() {
        return _sErrorTitle;
    }

    public void setErrorMsg(String sErrorReason) {
        _sErrorReason = sErrorReason;
    }

    public String getErrorMsg() {
        return _sErrorReason;
    }

    public void setBackButtonAfterError(boolean bShowBackAfterError) {
        _bShowBackAfterError = bShowBackAfterError;
    }

    public boolean getBackButtonAfterError() {
        return _bShowBackAfterError;
    }

    @Override
    public void setJNfxWizard(JNfxWizard wizardDlg) {
        _wizardDlg = wizardDlg;
    }

    @Override
    public JNfxWizard getJNfxWizard() {
        return _wizardDlg;
    }


    public void setInstallSuccess(boolean installationStatus) {
        this._bInstallSuccess = installationStatus;
    }

    public boolean getInstallSuccess() {
        return _bInstallSuccess;
    }

    public boolean getCelerraIsEnabled() {
        return _celerraEnabled;
    }

    public void setCelerraIsEnabled(boolean celerraEnabled) {
        this._celerraEnabled = celerraEnabled;
    }

    /**
     * @return the celAPIHelper
     */
    public CelerraAPIHelper getCelAPIHelper() {
        return celAPIHelper;
    }


    /**
     * @return the browsedUpgradePkgLocation
     */
    public String getBrowsedUpgradePkgLocation() {
        return browsedUpgradePkgLocation;
    }


    /**
     * @param browsedUpgradePkgLocation the browsedUpgradePkgLocation to set
     */
    public void setBrowsedUpgradePkgLocation(String browsedUpgradePkgLocation) {
        this.browsedUpgradePkgLocation = browsedUpgradePkgLocation;
    }



    /**
     * @return the summaryUpgradetasksResponse
     */
    public GetSummaryUpgradetasksResponse getSummaryUpgradetasksResponse() {
        return summaryUpgradetasksResponse;
    }


    /**
     * @param summaryUpgradetasksResponse the summaryUpgradetasksResponse to set
     */
    public void setSummaryUpgradetasksResponse(GetSummaryUpgradetasksResponse summaryUpgradetasksResponse) {
        this.summaryUpgradetasksResponse = summaryUpgradetasksResponse;
        //set the upgrade version to the host scope
        CutServiceUtils.updateVersionInScope(summaryUpgradetasksResponse,
            getCutHost());
    }


    /**
     * @return the rebootNow
     */
    public boolean isRebootNow() {
        return rebootNow;
    }


    /**
     * @param rebootNow the rebootNow to set
     */
    public void setRebootNow(boolean rebootNow) {
        this.rebootNow = rebootNow;
    }

    /**
     * @return the timeFileAccessUnavailable
     */
    public int getTimeFileAccessUnavailable() {
        return timeFileAccessUnavailable;
    }


    /**
     * @param timeFileAccessUnavailable the timeFileAccessUnavailable to set
     */
    public void setTimeFileAccessUnavailable(int timeFileAccessUnavailable) {
        this.timeFileAccessUnavailable = timeFileAccessUnavailable;
    }


    public boolean isIncludeLanguagePack() {
        return includeLanguagePack;
    }
    public void setIncludeLanguagePack(boolean includeLanguagePack) {
        this.includeLanguagePack = includeLanguagePack;
    }
    public List<LanguagePackage> getSelectedLanguagePacks() {
        return selectedLanguagePacks;
    }
    /**
     * Empties the list in place, so any caller still holding it from getSelectedLanguagePacks sees
     * it empty.
     */
    public void clearLanguagePacks() {
        selectedLanguagePacks.clear();
    }
    public boolean isSelectedUpgradePack() {
        return selectedUpgradePack;
    }
    public void setSelectedUpgradePack(boolean selectedUpgradePack) {
        this.selectedUpgradePack = selectedUpgradePack;
    }

    /**
     * True only in STANDALONE mode with a starting version beginning with "5.6" or "6.". For
     * example, "6.0.1" in STANDALONE gives true, "5.5" gives false, any version in another mode
     * gives false, and a null version gives false.
     */
    public boolean isCelerraSystem() {
        String version = getCutHost().getFromVersion();
        if (version==null){
            return false;
        }
        return  (this.checkWizardMode(
            com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizardData.WizardMode.STANDALONE )
            && (version.startsWith("5.6") || version.startsWith("6.")));
    }
}
