/*
 * Provides the Members tab of the consistency group properties dialog, turning the member table
 * held by a MemberPagePanel into calls on the advanced snaps business-logic service. setMembers
 * receives the original (server-side) and current (client-side) member maps. getConfirmationString
 * compares them into an add/remove summary and, as a side effect, records the ids of removed
 * members. applyChanges reads the member ids from column 1 of the table. It sends them as a
 * replacement list or, when the table is empty, removes the recorded ids, so the confirmation
 * string must be built before an emptied table is applied. Modified state is forwarded to the
 * parent dialog, while a table-only dirty flag is kept here.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLService;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFacade;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class ConsistencyGroupPropertiesMemberPage extends FxView implements IFxTabView {

    /*******************************************************************************
     * Data Members
     ******************************************************************************/
    private ConsistencyGroupPropertiesDialog _parentDialog;
    /**
     * Resource bundle for every confirmation, success and error message key used below.
     */
    private JNfxResourceManager _bundle;
    private INaviObject _cg;
    /**
     * Owns the member table model; it is created in jbInit and released in unInitialize.
     */
    private MemberPagePanel _memberPanel;

    // indicate page is dirty (table only, general page is not included)
    private boolean _isPageDirty = false;  // clean at the beginning
    // members and ids for confirmation message
    private Hashtable<String, FxTableRow> _origMembersMap = new Hashtable<String, FxTableRow>();
    private Hashtable<String, FxTableRow> _curMembersMap = new Hashtable<String, FxTableRow>();
    /**
     * Ids of members present in the original map but absent from the current one; each
     * _getStringOfObjectList call refills it, and _removeCGMember reads it.
     */
    private ArrayList<String> _removedMemberIds = new ArrayList<String>();
    // constant
    private final String NEW_LINE =  System.getProperty( "line.separator" );

    /*******************************************************************************
     * Constructor
     ******************************************************************************/
    public ConsistencyGroupPropertiesMemberPage(ConsistencyGroupPropertiesDialog parent, INaviObject cg) {
        try {
            _parentDialog = parent;
            _cg = cg;
            _bundle = new JNfxResourceManager("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");

            // Runs only after _cg is assigned because the panel is built from the group.
            jbInit();
        }
        catch(Exception e) {
        }
    }

    protected void jbInit() throws Exception {
        _memberPanel = new MemberPagePanel(this, _cg);

        setLayout(new BorderLayout());
        add(_memberPanel, BorderLayout.CENTER);
    }

    /*
     * @see AbstractTabView
     */
    public void apply() {  }

    public void cancel() {  }

    @Override
    public void unInitialize() {
        // Releases the panel first, then the base view.
        _memberPanel.unInitialize();
        super.unInitialize();
    }

    /*
     * @see IFxTabView
     */
    public void customButton(String name) {  }

    public void ok() { }

    /*
     * @see IFxTabView
     */
    public void refresh() { }

    /*
     * @see ConsistencyGroupPropertiesDialog
     */
    public int applyChanges() {
        // Returns -1 when the group's advanced snaps feature object is unavailable, 0 on success,
        // and 1 when the backend reports an error or throws; the last two cases also show a
        // message box.
        return _handleCGMembers();
    }

    /*
     * Compile CG members into arraylist and apply 'replacement' to backend
     */
    private int _handleCGMembers() {
        int result = -1;
        ArrayList<String> memberList = new ArrayList<String>();
        String cgMember = null;
        IFxTableModel tableModel = _memberPanel.getMemberTableModel();
        for (int i = 0; i < tableModel.getRowCount(); i++) {
            // Column 1 of each row holds the member id sent to the backend; column 0 holds the
            // name that appears only in confirmation text.
            cgMember = tableModel.getValueAt(i, 1).toString();
            memberList.add(cgMember);
        }
        if (memberList.isEmpty())  { // #CG members == 0
            // With no rows left, the members to drop come from _removedMemberIds rather than from
            // the table, so getConfirmationString must already have filled that list.
            result = _removeCGMember(_cg);
        }
        else { // adding new or removing some
            // The full table contents go to ReplaceCGMembers in a single call.
            result = _replaceCGMembers(_cg, memberList);
        }

        return result;
    }

    /*******************************************************************************
     * Remove member(s) from CG
     ******************************************************************************/
    private int _removeCGMember(INaviObject cg) {
        int result = -1;

        // Snapshot of the ids collected by the most recent _getStringOfObjectList call.
        String[] cgMembers = new String[_removedMemberIds.size()];
        _removedMemberIds.toArray(cgMembers);

        INaviObject advSnapFeature =
            VNXSnapshotHelper.getAdvancedSnapsFeatureObject(cg);

        // When the feature object is missing, no call is made, no message is shown and -1 is
        // returned.
        if (advSnapFeature != null) {
            // One-slot out-parameter that the service fills with error detail when it fails.
            JEMC_UEM_Error[] modeErr = new JEMC_UEM_Error[1];
            // Get the Service
            JEMC_UEM_AdvancedSnapsBLService bl =
                JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(advSnapFeature);

            try {
                // The group is identified by its ElementName property; a return of 0 means
                // success, and any other value is reported from modeErr[0].
                long ret = bl.RemoveMembersFromCG(cg.getPropertyValueByName("ElementName"), cgMembers, modeErr);
                if(ret == 0) {
                    result = 0;
                    //succeed, display message
                    JNfxMessageBox.showMessage(_bundle.getString("CG_REMOVE_MEMBER_SUCCESS_MESSAGE"),_parentDialog.getTitle());
                } else {
                    result = 1;
                    if (modeErr != null && modeErr.length > 0) {
                        JNavi_ErrorFacade err = new JNavi_ErrorFacade(modeErr[0]);
                        err.showMessage(err.why(), _parentDialog.getTitle());
                    }
                }
            } catch (Exception e) {
                // Any exception yields 1 and a generic internal-error box instead of the backend's
                // reason.
                result = 1;
                //failed, display int'l error message
                JNfxMessageBox.showInternalErrorMessage(_bundle.getString("CG_REMOVE_MEMBER_ERROR_INTERNAL"));
            }
        }

        return result;
    }

    /*******************************************************************************
     * Replace the members of CG
     ******************************************************************************/
    private int _replaceCGMembers(INaviObject cg, ArrayList<String> members) {
        int result = -1;

        INaviObject advSnapFeature =
            VNXSnapshotHelper.getAdvancedSnapsFeatureObject(cg);

        if (advSnapFeature != null) {
            //get cg name
            String name = cg.getPropertyValueByName("ElementName");
            // Copies the list into the String[] that the service call takes.
            String[] cgMembers = new String[members.size()];
            for (int i = 0; i < members.size(); i++)
                cgMembers[i] = members.get(i);
            JEMC_UEM_Error[] modeErr = new JEMC_UEM_Error[1];
            // Get the Service
            JEMC_UEM_AdvancedSnapsBLService bl =
                JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(advSnapFeature);

            try {
                // Same contract as RemoveMembersFromCG above: 0 is success, and otherwise
                // modeErr[0] carries the reason.
                long ret = bl.ReplaceCGMembers(name, cgMembers, modeErr);
                if(ret == 0) {
                    result = 0;
                    //succeed, display message
                    JNfxMessageBox.showMessage(_bundle.getString("CG_REPLACE_MEMBER_SUCCESS_MESSAGE"),_parentDialog.getTitle());
                } else {
                    result = 1;
                    if (modeErr != null && modeErr.length > 0) {
                        JNavi_ErrorFacade err = new JNavi_ErrorFacade(modeErr[0]);
                        err.showMessage(err.why(), _parentDialog.getTitle());
                    }
                }
            } catch (Exception e) {
                result = 1;
                //failed, display int'l error message
                JNfxMessageBox.showInternalErrorMessage(_bundle.getString("CG_ADD_MEMBER_ERROR_INTERNAL"));
            }
        }

        return result;
    }

    /*******************************************************************************
     * Dirty page, enable OK/Cancel
     ******************************************************************************/
    public void setModified(boolean isDirty) {
        // Modified state is held by the parent dialog, not by this page; _isPageDirty tracks the
        // table alone.
        _parentDialog.setModified(isDirty);
    }

    /*******************************************************************************
     * Is general page dirty?
     ******************************************************************************/
    public boolean isGeneralPageDirty() {
        // Delegates to the parent dialog, which holds the general tab.
        return _parentDialog.isGeneralPageDirty();
    }

    /*******************************************************************************
     * Reset list of LUNs already added to current CG
     ******************************************************************************/
    public void resetOriginalMembers() {
        _memberPanel.resetOriginalMembers();
    }

    /*******************************************************************************
     * Set two sets of members, the original (server side) and current (client side)
     ******************************************************************************/
    public void setMembers(Hashtable<String, FxTableRow> origMembers, Hashtable<String, FxTableRow> curMembers) {
        // Clearing first drops entries missing from the new maps; putAll copies only the mappings,
        // so the FxTableRow objects stay shared with the caller's maps.
        _origMembersMap.clear();
        _curMembersMap.clear();

        _origMembersMap.putAll(origMembers);
        _curMembersMap.putAll(curMembers);
    }

    /*******************************************************************************
     * Are there any changes to CG member list?
     ******************************************************************************/
    public boolean _isMembersChanged(Hashtable<String, FxTableRow> origMembers, Hashtable<String, FxTableRow> curMembers) {
        // Two checks are enough because hashtable keys are unique: equal sizes plus every current
        // key found in the original means equal key sets. Example: original {A,B} and current
        // {A,C} have matching sizes, but C is not in the original, so the result is true. Row
        // contents are never compared.
        boolean result = false;

        // different number of members?
        if (curMembers.size() != origMembers.size()) {
            result = true;
        }

        // any key in curMembers not in origMembers?
        Enumeration<String> enumKey = curMembers.keys();
        while (enumKey.hasMoreElements()) {
            if (!origMembers.containsKey( enumKey.nextElement() )) {
                 result = true;
                 break;
            }
        }

        return result;
    }

    /*
     * Get removed and added object list string
     */
    private String _getStringOfObjectList(Hashtable<String, FxTableRow> origMembers, Hashtable<String, FxTableRow> curMembers) {
        // Builds the confirmation text and, as a side effect, rebuilds _removedMemberIds for
        // _removeCGMember.
        StringBuffer sb = new StringBuffer();
        ArrayList<String> addMembersName = new ArrayList<String>();
        ArrayList<String> rmMembersName = new ArrayList<String>();
        // clear removed members ids
        _removedMemberIds.clear();

        // create list of 'added' members
        Enumeration<String> enumKey = curMembers.keys();
        while (enumKey.hasMoreElements()) {
            FxTableRow row = curMembers.get(enumKey.nextElement());
            // An addition is a current row whose column-1 id is not a key of the original map; its
            // column-0 name is collected for display.
            if (!origMembers.containsKey(row.getValueAt(1).toString())) {
                //add to list of 'added'
                addMembersName.add(row.getValueAt(0).toString());
            }
        }

        // create list of 'removed' members
        ArrayList<String> rmMembers = new ArrayList<String>();
        // Removals are original keys absent from the current map; they are collected first and
        // resolved to rows below.
        enumKey = origMembers.keys();
        while (enumKey.hasMoreElements()) {
            String key = enumKey.nextElement();
            if (!curMembers.containsKey(key)) {
                rmMembers.add(key);
            }
        }
        for (int i=0; i < rmMembers.size(); i++) {
            // Each removed row supplies its name for the message and its id for the later removal
            // call.
            FxTableRow row = origMembers.get(rmMembers.get(i));
            rmMembersName.add(row.getValueAt(0).toString());
            _removedMemberIds.add(row.getValueAt(1).toString());
        }

        // 'added' members confirmation section
        if (!addMembersName.isEmpty()) {
            sb.append(_bundle.getString("CG_ADD_MEMBER_CONFIRM"));
            sb.append(NEW_LINE);
            for (int j=0; j < addMembersName.size(); j++) {
                sb.append(addMembersName.get(j));
                sb.append(NEW_LINE);
            }
        }
        // 'removed' members confirmation section
        if (!rmMembersName.isEmpty()) {
            sb.append(_bundle.getString("CG_REMOVE_MEMBER_CONFIRM"));
            sb.append(NEW_LINE);
            for (int j=0; j < rmMembersName.size(); j++) {
                sb.append(rmMembersName.get(j));
                sb.append(NEW_LINE);
            }
        }

        return sb.toString();
    }

    /*
     * Create confirmation string
     */
    public String getConfirmationString() {
        // Call this before applyChanges: besides building the text, it refreshes the removed ids
        // that are used when the table ends up empty.
        return _getStringOfObjectList(_origMembersMap, _curMembersMap);
    }

    /*
     * set isDirty to indicate page has been changed (table only)
     */
    public void setIsPageDirty(boolean isDirty) {
        _isPageDirty = isDirty;
    }

    /* get isDirty */
    public boolean getIsPageDirty() {
        return _isPageDirty;
    }

    /*
     * Reset table model in MemberPagePanel
     */
    public void resetTableModel() {
        // Delegates to the panel, which holds the table model.
        _memberPanel.resetMembers();
    }

    /*******************************************************************************
     * Add member(s) to CG
     ******************************************************************************/
    private void _addMembersToCG(INaviObject cg, ArrayList<String> members) {
        // ret starts at 0, so a null result from executeMethod still leads to the success message.
        long ret = 0;

        String name = cg.getPropertyValueByName("ElementName");
        String[] cgMembers = new String[members.size()];
        try {
            for (int i=0; i < members.size(); i++) {
                cgMembers[i] = members.get(i);
            }

            // The service object comes from the currently selected subsystem scope rather than
            // from the group's feature object, and it is invoked by method name with named
            // parameters.
            INaviObject ssObj = NaviScope.getSelectedSubsystemScope();
            INaviObject oBLService =
                SubsystemFeatureCacheManager.getInstance().
                        getSubsystemFeatureByName(ssObj,"EMC_UEM_AdvancedSnapsBLService");

            Param param1 = new Param("cgName", name);
            Param param2 = new Param("members", cgMembers);
            INaviValue result = oBLService.executeMethod("AddMembersToCG",
                    new INaviActualParameter[] {param1, param2} , new ParamArrayList());
            if (result != null) {
                ret = result.getAsUInt();
            }

            if (ret == 0) {
                // succeed, display message
                JNfxMessageBox.showMessage(_bundle.getString("CG_ADD_MEMBER_SUCCESS_MESSAGE"),_parentDialog.getTitle());
            }
        }
        catch (Exception e) {
            // Failures are only logged; no error box is shown and nothing is returned.
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
        }
    }

    /*******************************************************************************
     * Remove member(s) from CG
     ******************************************************************************/
    private void _removeMembersFromCG(INaviObject cg, ArrayList<String> members) {
        // Same flow as _addMembersToCG, but it invokes RemoveMembersFromCG; a null result also
        // counts as success here.
        long ret = 0;

        String name = cg.getPropertyValueByName("ElementName");
        String[] cgMembers = new String[members.size()];
        try {
            for (int i=0; i < members.size(); i++) {
                cgMembers[i] = members.get(i);
            }
            INaviObject ssObj = NaviScope.getSelectedSubsystemScope();
            INaviObject oBLService =
                SubsystemFeatureCacheManager.getInstance().
                        getSubsystemFeatureByName(ssObj,"EMC_UEM_AdvancedSnapsBLService");

            Param param1 = new Param("cgName", name);
            Param param2 = new Param("members", cgMembers);
            INaviValue result = oBLService.executeMethod("RemoveMembersFromCG",
                    new INaviActualParameter[] {param1, param2} , new ParamArrayList());
            if (result != null) {
                ret = result.getAsUInt();
            }

            if (ret == 0) {
                // succeed, display message
                JNfxMessageBox.showMessage(_bundle.getString("CG_REMOVE_MEMBER_SUCCESS_MESSAGE"), _parentDialog.getTitle());
            }
        }
        catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
        }
    }

    /*******************************************************************************
     * Set topmost container
     ******************************************************************************/
    public void setTabbedDialog(FxTabbedDialogView container) {
        // The cast requires the container to be a ConsistencyGroupPropertiesDialog; any other type
        // throws ClassCastException.
        _parentDialog = (ConsistencyGroupPropertiesDialog) container;
    }
}
