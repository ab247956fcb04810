package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_ConsistencyGroup;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Snap;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.VNXSnapshotTableWidget;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;

/**
 * The Snapshot Mount Point Properties dialog Snapshots tab panel.
 * It provides a list of the snapshots for this Mount POINT.
 */
public class SnapshotMountPointPropertiesSnapshotsPage extends FxView implements IFxTabView {
    protected INaviObject snapshotMountPointNaviObject = null;
    protected JEV_SnapLU snapshotMountPoint = null;
    protected INaviObject subSystem = null;
    protected VNXSnapshotHelper vnxSnapshotHelper = null;

    // Widgets
    protected FxPanel mainPanel = null;
    protected FxPanel topPanel = null;
    protected FxPanel snapshotsPanel = null;
    protected FxLabel cgMemberLbl = null;
    protected FxLabel snapshotsLbl = null;
    protected FxLabel cgMember = null;
    protected FxLabel snapshotsNum = null;
    
    // Layouts
    protected GridLayout topGridLayout = null;
    protected BorderLayout mainBorderLayout = null;
    protected BorderLayout pageBorderLayout = null;
    protected BorderLayout snapshotsBorderLayout = null;

    // Widgets
    protected VNXSnapshotTableWidget snapTable = null;

    // Dialog
    protected FxTabbedDialogView parentDialog = null;

    // Bundles, Loggers, etc...
    protected FxResourceBundle bundle = null;
    private static String _bundleStr = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";
    protected IFxCoreLogger logger = null;
    
    /**
     * Every setup exception is logged and swallowed, so the page can come back partly built. The
     * logger is assigned after the helper lookup, and the bundle must be loaded before jbInit,
     * which reads its labels.
     */
    public SnapshotMountPointPropertiesSnapshotsPage(
        FxTabbedDialogView parentDialog,
        INaviObject snapshot,
        INaviObject subSystem,
        JEV_SnapLU snapshotMountPoint) {

        try {
            this.parentDialog = parentDialog;
            this.snapshotMountPointNaviObject = snapshot;
            this.subSystem = subSystem;
            this.snapshotMountPoint = snapshotMountPoint;
            this.vnxSnapshotHelper = VNXSnapshotHelper.getInstance();
            this.logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
            this.bundle = FxResourceBundle.getBundle(_bundleStr);            
            this.jbInit();
            
        } catch (Exception exception) {
            this.logger.exception(
                exception, "SnapshotMountPointPropertiesSnapshotsPage", "Constructor");
        }
    }

    /*
     * ****************
     * @function: protected void jbInit()
     * @description: Creates widgets, layouts and populates the GUI widgets
     * @parameters: None
     * @returns: None      
     * **************
     */
    protected void jbInit() throws Exception {
        // This must run before populateFields, which writes into the cgMember and snapshotsNum
        // labels created here.
        this.initializeComponents();
        this.populateFields();
    }
        
    /*
     * ****************
     * @function: public void populateFields()
     * @description: Populates the GUI widgets (fields)
     * @parameters: None
     * @returns: None      
     * **************
     */
    public void populateFields() {
        // Get the CG if there is one
        JEMC_UEM_ConsistencyGroup[] cgs = this.snapshotMountPoint.EMC_UEM_CGToMemberLUAssoc(
            new String[] {"ElementName"});
        // The "not applicable" text stays when there is no consistency group, when it has no
        // ElementName, or when the lookup throws.
        this.cgMember.setText(this.bundle.getString("LUNPROPERTY_STR_NA"));
        // Only the first consistency group is shown. A null array, an empty array or a null first
        // entry keeps the default text.
        if (cgs != null && cgs.length > 0 && cgs[0] != null) {
            // ElementName
            JEMC_UEM_ConsistencyGroup cg = cgs[0];
            try {            
                if (cg.getNaviObject().getPropertyByName("ElementName") != null)
                    this.cgMember.setText(
                        cg.getNaviObject().getPropertyByName("ElementName").getValue().getAsString());
            } catch (NaviAPIException exception) {
                // A failed name lookup is logged only, and the label keeps the default text.
                logger.exception(
                    exception, "SnapshotMountPointPropertiesSnapshotsPage","_populateFields");
            }
        }

        // Get the Snaps
        JEMC_UEM_Snap[] snapsList = this.snapshotMountPoint.EMC_UEM_SourceLUToSnapAssoc(
            new String[] {"snapCount"});
        // The label shows how many snaps the association returned, not the value of the requested
        // snapCount property. A null result shows 0.
        if (snapsList != null)
            this.snapshotsNum.setText(new Integer(snapsList.length).toString());
        else
            this.snapshotsNum.setText(new Integer(0).toString());
    } // end populateFields()

    /*
     * ****************
     * @function: protected void initializeComponents()
     * @description: Creates the GUI widgets, layouts and adds them to the
     *               parent.
     * @parameters: None
     * @returns: None      
     * **************
     */
    protected void initializeComponents() {
        
        // Create the layouts
        this.topGridLayout = new GridLayout(2,2);
        this.mainBorderLayout = new BorderLayout();
        this.pageBorderLayout = new BorderLayout();
        this.snapshotsBorderLayout = new BorderLayout();
        
        // Create the panels
        this.mainPanel = new FxPanel(this.mainBorderLayout);
        this.topPanel = new FxPanel(this.topGridLayout);
        this.snapshotsPanel = new FxPanel(this.snapshotsBorderLayout);
        
        // Create the labels
        this.cgMemberLbl = new FxLabel(this.bundle.getString("CG_MEMBER_LBL"));
        this.cgMember = new FxLabel();
        this.snapshotsLbl = new FxLabel(this.bundle.getString("SNAPSHOTS_LBL"));
        this.snapshotsNum = new FxLabel();

        // Add the widgets to their parent(s)
        this.topPanel.add(this.cgMemberLbl);
        // GridLayout(2,2) fills row by row, so these four adds make two label/value rows:
        // consistency group member, then snapshot count. Reordering them would pair a label with
        // the wrong value.
        this.topPanel.add(this.cgMember);
        this.topPanel.add(this.snapshotsLbl);
        this.topPanel.add(this.snapshotsNum);
        // The table must exist before line 170 sizes its control.
        this.snapTable = this.createSnapTable();
        // The empty border is 15 pixels on top, 5 on each side and 0 at the bottom, which spaces
        // the table away from the grid above.
        this.snapshotsPanel.setBorder(
            BorderFactory.createEmptyBorder(15, 5, 0, 5));
        this.snapshotsPanel.add(
            this.snapTable, BorderLayout.CENTER);
        // The table control asks for 330 by 280 pixels.
        this.snapTable.getTableControl().setPreferredSize(new Dimension(330, 280));
        this.mainPanel.add(this.topPanel, BorderLayout.NORTH);
        this.mainPanel.add(this.snapshotsPanel, BorderLayout.CENTER);
        // The main panel sits in the centre of a BorderLayout, so it takes all the space the tab
        // gives it.
        this.setLayout(this.pageBorderLayout);
        this.add(this.mainPanel, BorderLayout.CENTER);
    } // end initializeComponents

    /*
     * ****************
     * @function: protected VNXSnapshotTableWidget createSnapTable()
     * @description: Creates the VNXSnapshot Table to display the snapshots of
     *               this Mount POINT.
     * @parameters: None
     * @returns: VNXSnapshotTableWidget (table of Snapshots)      
     * **************
     */
    protected VNXSnapshotTableWidget createSnapTable() {
        // This runs from the constructor through initializeComponents. An override therefore runs
        // before any subclass field initializers.
        return new VNXSnapshotTableWidget(this.snapshotMountPointNaviObject);
    }

    /*
     * ****************
     * @function: public void apply()
     * @description: Part of the IFxTabView interface; does nothing.
     * @parameters: None
     * @returns: None      
     * **************
     */
    public void apply() {}

    /*
     * ****************
     * @function: public void cancel()
     * @description: Part of the IFxTabView interface; does nothing.
     * @parameters: None
     * @returns: None      
     * **************
     */
    public void cancel() {}

    /*
     * ****************
     * @function: public void ok()
     * @description: Part of the IFxTabView interface; does nothing.
     * @parameters: None
     * @returns: None      
     * **************
     */
    public void ok() {}

    /*
     * ****************
     * @function: public void setTabbedDialog(FxTabbedDialogView dialog)
     * @description: Part of the IFxTabView interface; stores the parent dialog.
     * @parameters: FxTabbedDialogView (parent)
     * @returns: None      
     * **************
     */
    public void setTabbedDialog(FxTabbedDialogView dialog) {
        // The dialog is only stored here. Apply, ok, cancel and refresh do nothing on this page.
        this.parentDialog = dialog;
    }

    /*
     * ****************
     * @function: public void customButton(String string)
     * @description: Part of the IFxTabView interface; does nothing.
     * @parameters: string (label of the button)
     * @returns: None      
     * **************
     */
    public void customButton(String string) {}

    /*
     * ****************
     * @function: public void refresh()
     * @description: Part of the IFxTabView interface; does nothing.
     * @parameters: None
     * @returns: None      
     * **************
     */
    public void refresh() {}

    /*
     * ****************
     * @function: validatePage()
     * @description: Part of the IFxTabView interface; the page is always valid.
     * @parameters: None
     * @returns: true      
     * **************
     */
    public boolean validatePage() { 
        // The page takes no input, so there is nothing to reject.
        return true;
    }
}
