/*
 * Shows which mirrors a mirror group promote will affect, then runs that promote and reports its
 * outcome. The constructor only builds the layout; initialize() loads the subsystems and the
 * group's mirror feature, fills _mirrorSourceVector with the mirror sources whose owner group
 * matches, and sets the remote system and group type labels. populateTable() turns that vector
 * into one table row per mirror, and update() rebuilds both whenever a registered group-member
 * observer fires. A promote runs in order: confirmGroupPromoteOperation() asks the user and sets a
 * wait cursor, executeGroupPromote() stores the outcome in promoteError, and
 * showSuccessFailureErrorMessage() restores the cursor and shows that outcome.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/****************************************************************
*
*   This class GroupPromotePanel is the panel that allows the
*   user to see which mirrors are affected by a group
*   promote.
*
****************************************************************/

public class GroupPromotePanel extends JPanel implements INaviObserver {
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel NorthPanel = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(165, 163, 151));
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(165, 163, 151));
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel InfoPanel = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JLabel lblRemoteSystem = new JLabel();
    JLabel lblRemoteSysVal = new JLabel();
    JPanel StorageSysPanel = new JPanel();
    Border border3 = BorderFactory.createEtchedBorder(0, Color.white, new Color(165, 163, 151));

    //Rsc Mgr
    protected JNfxResourceManager _rscMgr = new JNfxResourceManager("GroupPromote");
    /**
     * Java runs field initializers top to bottom, so _rscMgr must stay declared above this line;
     * moved below, it would still be null here and construction would throw a
     * NullPointerException.
     */
    String       title = _rscMgr.getString("GROUPPROMOTE_MIRR_TO_PROMOTE");
    Border       border4 = new TitledBorder(border3,title);
    Border       border5 = BorderFactory.createLineBorder(Color.white,2);
    TitledBorder titledBorder1 = new TitledBorder("");
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JLabel lblMirrorType = new JLabel();
    JLabel lblMirrorTypeVal = new JLabel();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    JTable jTable1 = new JTable();
    JLabel lblInfo = new JLabel();
    TitledBorder titledBorder2 = new TitledBorder("");

    // Observers
    private CIMObserverProperty _groupMemberAddedObserver = null;
    /**
     * Both observer instances are kept so that deregisterMirrorAddRemoveObservers can hand the
     * same objects back to the group they were registered on.
     */
    private CIMObserverProperty _groupMemberRemovedObserver = null;

    // Group passed to us
    protected JNavi_MirrorGroup _passedGroup = null;

    // Promote Table
    JNfxTable _selectedTable = new JNfxTable(true);
    JNfxTableModel _selectedTableModel = new JNfxTableModel();
    protected JNavi_MirrorFeature _mirrorFeature = null;

    //Remote System Selections
    protected BaseViewUtility _utility = null;
    protected JEV_Subsystem _passedSubsystem = null;
    protected String _passedSubsystemWWN = "";
    protected String _selectedRemoteArrayWWN = "";
    /**
     * Filled by initialize() with one wrapper per top-level EV_Subsystem, with only WWN and Name
     * requested; it is the lookup list for turning the remote WWN into a display name.
     */
    protected JEV_Subsystem _subsystemArray[] = null;

    // Promote results
    protected JNavi_Error promoteError = null;

    /**
     * When the first promote attempt fails with any of these eleven codes, executeGroupPromote
     * asks the user whether to retry as a forced or a local promote; a failure with any other code
     * is reported without that choice.
     */
    private static final long K10_FAR_GROUP_PROMOTE_ERROR_NO_CONNECTION         = 1901232381L;
    private static final long K10_FAR_GROUP_PROMOTE_PEER_NOT_ALIVE_OWNS_GROUP_LUS = 1901232499L;
    private static final long K10_FAR_GROUP_PROMOTE_EXISTING_PRIMARY_GROUP_WILL_BE_OOS = 1901232177L;
    private static final long MV_CG_ERROR_PROMOTE_REVERSESYNC = 1896188334L;
    private static final long K10_FAR_COULDNT_CHECK_IMAGE_ID_NOT_FOUND           = 1901232263L;
    private static final long K10_FAR_GROUP_PROMOTE_MEMBER_COUNT_IS_NOT_EQUAL   = 1901233754L;
    private static final long MV_CG_ERROR_MEMBERCOUNT_MISMATCH                  = 1896188256L;
    private static final long FAR_MVCLONES_GROUP_PROMOTE_EXISTING_PRIMARY_REVERSE_SYNCING                  = 1901233902L;

    private final static long MV_CG_ERROR_PROMOTE_REMOTE_NOT_REACHABLE = 1896188217L;
    private final static long MV_CG_ERROR_PROMOTE_PEER_DOWN = 1896188218L;
    private final static long MV_CG_ERROR_PROMOTE_OOS = 1896188248L;
  
    // The Logger
    private IFxCoreLogger _logger = null;

    // Vector for mirrorviews in group
    private Vector<JNavi_MirrorSource> _mirrorSourceVector =
        new Vector<JNavi_MirrorSource>();

    /**
     * Stays null until setDialogTitle is called; it is passed as the title to the confirmation,
     * error and result message boxes.
     */
    private String _dialogTitle = null;

    /**
     * The logger is set before jbInit so that a layout failure can be logged; the exception is
     * swallowed, so the panel may come back only partly built, and no mirror data is loaded until
     * initialize() is called.
     */
    public GroupPromotePanel(JNavi_MirrorGroup group) {
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        try {
            // Group passed in;
            _passedGroup = group;
            jbInit();
        }
        catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * The north area holds a two-column label/value block above the information notice, and the
     * center holds the mirror table inside the titled border.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        NorthPanel.setLayout(borderLayout3);
        jPanel2.setLayout(borderLayout2);
        jPanel2.setBorder(border4);
        InfoPanel.setLayout(borderLayout4);
        lblRemoteSystem.setText(_rscMgr.getString("GROUPPROMOTE_REMOTE_SUBSYSTEM_NAME_LABEL"));
        StorageSysPanel.setLayout(gridLayout2);
        jPanel1.setLayout(borderLayout6);
        jPanel3.setLayout(gridLayout1);
        lblMirrorType.setText(_rscMgr.getString("GROUPPROMOTE_MIRROR_TYPE_LABEL"));
        // Both grids are 2 rows by 1 column with the same vertical gap, so each caption lines up
        // with the value in the same row of the other grid.
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        gridLayout1.setVgap(5);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(2);
        gridLayout2.setVgap(5);
        borderLayout6.setHgap(5);
        lblInfo.setBorder(titledBorder2);
        lblInfo.setIcon(_rscMgr.getIcon("ALERT_INFORMATION_ICON"));
        lblInfo.setText(_rscMgr.getString("GROUPPROMOTE_OPERATION_TIME_CONSUMING_LABEL"));

        borderLayout3.setVgap(5);
        this.add(NorthPanel, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(_selectedTable.getComp(), BorderLayout.CENTER);
        InfoPanel.add(jPanel1, BorderLayout.WEST);
        jPanel1.add(StorageSysPanel, BorderLayout.CENTER);
        jPanel1.add(jPanel3, BorderLayout.WEST);
        // The caption order here must match the value order added to StorageSysPanel below: the
        // remote system first, then the mirror type.
        jPanel3.add(lblRemoteSystem, null);
        jPanel3.add(lblMirrorType, null);

        StorageSysPanel.add(lblRemoteSysVal, null);
        StorageSysPanel.add(lblMirrorTypeVal, null);
        NorthPanel.add(InfoPanel, BorderLayout.CENTER);
        NorthPanel.add(lblInfo, BorderLayout.SOUTH);
    }

   /**
    * Register for Navi_MirrorGroupMember additions and removals
    */
    protected void registerMirrorAddRemoveObservers() {

        // The two observers watch Navi_MirrorGroupMember with the same target and differ only in
        // the first argument, 2 here and 3 for the removal observer; both call back into update().
        _groupMemberAddedObserver = new CIMObserverProperty(
             2,
             null,
             "Navi_MirrorGroupMember",
             this);

        // The returned INaviValue only reaches the log through _processRegDeregError; a failed
        // registration does not stop the panel.
        _processRegDeregError(_passedGroup.registerNetworkObserver(_groupMemberAddedObserver),
                              "Enter group observer on group") ;

        _groupMemberRemovedObserver = new CIMObserverProperty(
             3,
             null,
             "Navi_MirrorGroupMember",
             this);

        _processRegDeregError(_passedGroup.registerNetworkObserver(_groupMemberRemovedObserver),
                              "Leave group observer on group") ;

    }

   /**
    * Deregister Navi_MirrorGroupMember adds/removes
    */
    protected void deregisterMirrorAddRemoveObservers() {

        // The observers are released from the group they were registered on.
        _mirrorSourceVector.removeAllElements();

        // Skips deregistration when no group was passed; the cached mirror list is cleared either
        // way.
        if (_passedGroup != null) {
            _passedGroup.deregisterNetworkObserver(_groupMemberAddedObserver);
            _passedGroup.deregisterNetworkObserver(_groupMemberRemovedObserver);
        }

    }

   /**
    * This methods is notified for each event
    */
    public void update(
                       INaviObject reportingNVO,
                       INaviObject objectNVO,
                       CIMObserverProperty propertyFilter
                       ) {

        // Every event, whatever object or filter it reports, leads to a full rebuild. Both the
        // rows and the vector must be cleared first, because _initializeAllMirrorVectors only
        // appends and would otherwise add every mirror a second time.
        _selectedTableModel.removeAllRows();
        _mirrorSourceVector.removeAllElements();

        try {
            _initializeAllMirrorVectors();
        }
        catch (Exception e) {
            // On failure the table is still repopulated with whatever mirrors were collected
            // before the exception, which may be none.
            JNfxLog.ERROR("Failed to initialized mirror vectors","Group Promote Panel");
        }

        populateTable();

    }

    /**
    * Process results of registration/deregistration
    */
    private void _processRegDeregError(
                                      INaviValue value,
                                      String     operation
                                      ) {

        boolean success = false ;
        int errorValue = 0 ;

        // Any exception ends the method after one log line, so the "Failed to" message is logged
        // only when the value converts cleanly to false.
        try {
            //getAsBool is called to trigger exception if we have one.
            success = value.getAsBool() ;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception occurred in " + operation,"Group Promote Panel") ;
            return ;
        }

        if (!success) {
            JNfxLog.ERROR("Failed to " + operation,"Group Promote Panel") ;
        }

    }

   /**
    *  Initalize Group Table.
    */

    private void _initializeTable() {
        // Runs on every populate, so the single name column header and the model are set on the
        // table again each time the list is rebuilt.
        _selectedTableModel.setHeader(new String[] {
                                                    _rscMgr.getString("GROUPPROMOTE_TABLE_HEADER_NAME")
                                                    }
                                     );

        _selectedTable.setModel(_selectedTableModel);
        _selectedTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // The table is disabled because it is a read-only list of affected mirrors.
        _selectedTable.setEnabled(false);
    }

   /**
    * Initialize: loads the remote systems, the group type and the group's mirrors
    */
    public void initialize() throws Exception {

        //Initialize the arrays for remote storage system wwn and names
        _utility = UtilityFactory.Create(_passedGroup);
        _passedSubsystem = _passedGroup.GetParentSubsystem();
        // Every top-level EV_Subsystem is loaded, not just the remote one, so any mirror's source
        // WWN can be matched to a name later.
        INaviObject objects[] = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");

        _subsystemArray = new JEV_Subsystem[objects.length];

        for ( int i = 0; i < objects.length; i++ ) {
            _subsystemArray[i] = JEV_SubsystemFactory.Create(objects[i], new String[] {"WWN","Name"});
        }

        if (_passedGroup != null) {
            // Only the class name Navi_PMGroup, in any letter case, gets the periodic type label;
            // every other group class is shown as synchronous.
            if (_passedGroup.getInstanceName().getClassName().equalsIgnoreCase("Navi_PMGroup")) {
                lblMirrorTypeVal.setText(_rscMgr.getString("GROUPPROMOTE_GROUP_TYPE_PERIODIC"));
            }
            else {
                lblMirrorTypeVal.setText(_rscMgr.getString("GROUPPROMOTE_GROUP_TYPE_SYNC"));
            }
        }

        // The mirror feature must be set before _initializeAllMirrorVectors, which reads its
        // sources; update() depends on this call having run.
        _mirrorFeature = _utility.GetRMFeature(_passedSubsystem);

        _initializeAllMirrorVectors();
        // The remote system label comes from the first matching mirror only. With no matching
        // mirrors the label stays blank.
        if ((_mirrorSourceVector != null) && (_mirrorSourceVector.size() > 0)) {
            String remoteWWN = _mirrorSourceVector.get(0).SourceImageWWN();

            // If no loaded subsystem has that WWN, the raw WWN is shown instead of a name.
            JEV_Subsystem remoteArray = _utility.ConvertArrayWWNtoSubsystem(remoteWWN, _subsystemArray);

            if (remoteArray != null) {
                lblRemoteSysVal.setText(remoteArray.Name());
            }
            else {
                lblRemoteSysVal.setText(remoteWWN);
            }
        }

    }


   /**
    *  getHelpTopic
    */
    public String getHelpTopic() {
        return _rscMgr.getString("GROUPPROMOTE_HELP");
    }


   /**
    *  Populate Group Table
    */
    public void populateTable() {

        // Rows follow the vector order. A mirror whose Name() throws is logged and left out, and
        // the remaining mirrors are still listed.
        _initializeTable();

        Iterator iterator = _mirrorSourceVector.iterator();

        while (iterator.hasNext()) {
            JNavi_MirrorSource mirror = (JNavi_MirrorSource)iterator.next();
            try {
                _selectedTableModel.addRow(
                                          new Object[] {
                                                        mirror.Name()
                                                        }
                                          );
            }
            catch (Exception e) {
                _logger.exception(e);
            }
        }
    }

    /**
    *  Modal confirmation to continue with the Group Promote of the selected group
    */
    public boolean confirmGroupPromoteOperation() {
        // The prompt is the GROUP_CFM_PROMOTE pattern with the group name as argument {0}. If
        // Name() throws, the UNAVAILABLE text is used instead.
        String newLine = "\r\n";
        boolean result = false;
        String sWarning = "";

        String sCFPromote = _rscMgr.getString("GROUP_CFM_PROMOTE");
        String sPromoteWarning = _rscMgr.getString("GROUP_PROMOTE_WARNING");


        MessageFormat form;

        String sTxt;
        Object oVal[] = null;

        form = new MessageFormat(sCFPromote);
        Object object = null;
        // oVal is always null at this point, so the argument array is always built here.
        if (oVal == null) {

            try {
                oVal = new Object[] {_passedGroup.Name()};
            }
            catch (Exception exception) {
                oVal = new Object[] {_rscMgr.getString("UNAVAILABLE")};
            }
        }

        sTxt = form.format(oVal);

        // Show warning message if it exists.
        if (sPromoteWarning.length() >  0) {
            // A non-empty warning goes before the question, separated by a blank line.
            sTxt = sPromoteWarning + newLine + newLine +sTxt;
        }

        // Only a return of 16 counts as confirmation. The wait cursor set here stays until
        // showSuccessFailureErrorMessage resets it, so callers are expected to call that method
        // after the promote.
        if (JNfxMessageBox.showWarningMessage(sTxt,_dialogTitle) == 16) {
            result = true;
            // make the main gui busy
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
        return result;
    }

    /**
    *  Executes the promote.
    */

    public void executeGroupPromote() {

        // The first attempt uses mode 0. On success the parent subsystem is polled, which waits
        // for the promote to finish. promoteError then stays non-null, so
        // showSuccessFailureErrorMessage still passes it to the message box.
        JNavi_MirrorGroup groupToPromote = _passedGroup;

        try {
            BaseViewUtility utility = UtilityFactory.Create(groupToPromote);
            promoteError = utility.promote(groupToPromote, 0);

            if (null != promoteError) {

                if (promoteError.success()) {
                    // wait for the promote to finish
                    utility.pollSubsystemOrFeature(groupToPromote.GetParentSubsystem());
                }
                else if (false == promoteError.success()) {
                    // query user to see if they want to force the promote
                    long statusCode = promoteError.errorCode();

                    // Failures with codes outside this list keep promoteError as returned, so the
                    // later message shows the original failure.
                    if (statusCode == K10_FAR_GROUP_PROMOTE_ERROR_NO_CONNECTION ||
                        statusCode == K10_FAR_GROUP_PROMOTE_PEER_NOT_ALIVE_OWNS_GROUP_LUS ||
                        statusCode == K10_FAR_GROUP_PROMOTE_EXISTING_PRIMARY_GROUP_WILL_BE_OOS ||
                        statusCode == K10_FAR_COULDNT_CHECK_IMAGE_ID_NOT_FOUND ||
                        statusCode == K10_FAR_GROUP_PROMOTE_MEMBER_COUNT_IS_NOT_EQUAL ||
                        statusCode == MV_CG_ERROR_MEMBERCOUNT_MISMATCH ||
                        statusCode == MV_CG_ERROR_PROMOTE_REMOTE_NOT_REACHABLE ||
                        statusCode == MV_CG_ERROR_PROMOTE_PEER_DOWN ||
                        statusCode == MV_CG_ERROR_PROMOTE_OOS ||
                        statusCode == MV_CG_ERROR_PROMOTE_REVERSESYNC ||
                        statusCode == FAR_MVCLONES_GROUP_PROMOTE_EXISTING_PRIMARY_REVERSE_SYNCING)  {

                        PromoteMessageBox promoteMsgBox = new PromoteMessageBox(promoteError);
                        // Blocks until the user chooses; getResult then picks the retry mode.
                        promoteMsgBox.showModalWindow(null);

                        int promoteType = promoteMsgBox.getResult();

                        // A forced retry uses mode 1 and a local retry uses mode 2; both poll the
                        // parent subsystem afterwards, and promoteError now holds the retry's
                        // result.
                        if (promoteType == PromoteMessageBox.FORCE_PROMOTE) {
                            promoteError = utility.promote(groupToPromote, 1);
                            utility.pollSubsystemOrFeature(groupToPromote.GetParentSubsystem());
                        } else if (promoteType == PromoteMessageBox.LOCAL_PROMOTE) {
                            promoteError = utility.promote(groupToPromote, 2);
                            utility.pollSubsystemOrFeature(groupToPromote.GetParentSubsystem());
                        } else {
                            // Any other choice counts as cancelling, and clearing promoteError
                            // means no message box is shown afterwards.
                            promoteError = null;
                        }
                    }
                }
            }
        }

        catch (Exception e) {

        }
    }

    /**
    * Sets Promote DialogTitle
    */
    public void setDialogTitle(String newDialogTitle) {
        // Needs to be called before the confirmation, because every dialog this class opens takes
        // this title.
        this._dialogTitle = newDialogTitle;
    }

    /**
    * Shows the promote error message, if any
    */
    public void showSuccessFailureErrorMessage() {

        //setting cursor back
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // promoteError is null here when the user cancelled the retry or no promote was run; in
        // that case only the cursor is reset.
        if (null != promoteError) {

            JNfxMessageBox.showErrorMessage(promoteError.getNaviObject(), _dialogTitle);

        }
    }

    /**
    * Find all mirrors in the array.
    */
    private void _initializeAllMirrorVectors() throws Exception {

        // Only the three properties this class reads are requested: Name for the table,
        // SourceImageWWN for the remote label, and OwnerGroupID for the group filter.
        JNavi_MirrorSource[] mirrorSourceArray = _mirrorFeature.Navi_MirrorFeatureHasSource(new String[] {"Name", "SourceImageWWN","OwnerGroupID"});

        // A null or empty result leaves the vector as it was; this method appends and never
        // clears.
        if ((mirrorSourceArray != null) && (mirrorSourceArray.length > 0)) {

            for ( int i = 0; i < mirrorSourceArray.length; i++ ) {
                _addMirrortoVector(mirrorSourceArray[i]);
            }
        }
    }

    /**
    * Filter only the ones in the selected group and place in a Vector
    */
    private void _addMirrortoVector(JNavi_MirrorSource mirror) {

        try {
            //If the source mirror LUN is part of this group
            if (mirror.OwnerGroupID().equalsIgnoreCase(_passedGroup.GroupID())) {
                this._mirrorSourceVector.add(mirror);
            }
        }
        catch (Exception e) {
            _logger.exception(e);
        }
    }
}
