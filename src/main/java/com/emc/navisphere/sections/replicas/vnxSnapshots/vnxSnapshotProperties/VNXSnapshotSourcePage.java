/*
 * Source tab of the snapshot properties dialog, showing the consistency group name and a table of
 * source snapshots. The constructor builds only the consistency group row. The first displayValues
 * call reads the name from the parent dialog, builds the table widget for the snapshot and adds it
 * below the row. Later calls do nothing, and setTabbedDialog accepts only a
 * VNXSnapshotPropertiesDialog as parent.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotProperties;

import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_ConsistencyGroupAuto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

public class VNXSnapshotSourcePage extends FxView
                                    implements IFxTabView {
                                        // ---- Log manager
    private IFxCoreLogger _logger = null;
    private INaviObject _snapshot = null;
    private INaviObject _subSystem = null;

    /**
     * Typed as the properties dialog because displayValues needs its getCGName.
     */
    private VNXSnapshotPropertiesDialog _parentDialog = null;

    // ---- Resource manager
    private JNfxResourceManager _rscMgr = null;

    JEMC_UEM_ConsistencyGroupAuto _snapCG = null;

    private String _cgName = null;
    
    //#### GUI #############
    // borderlayout to arrange various panels
    protected GridLayout topGridLayout = null;
    protected BorderLayout mainBorderLayout = null;
    protected BorderLayout pageBorderLayout = null;
    protected BorderLayout snapshotsBorderLayout = null;

    // panels to arrange labels
    protected FxPanel mainPanel = null;
    protected FxPanel topPanel = null;
    protected FxPanel snapshotsPanel = null;
    private GridLayout _topcontentGridLayout = null;

    //#### LABELS UIC specific #########
    // consistency group panel's labels
    private FxLabel _cgLabel = null;
    private FxLabel _cgValueLabel = null;

    /**
     * Once true, displayValues returns without rereading the name or adding another table.
     */
    private boolean _isSourceTabPopulated = false;

    private VNXSourceSnapshotTableWidget _tableWidget = null;

    /**
     * Any exception from jbInit is caught and dropped, which can leave the page without its
     * components.
     */
    public VNXSnapshotSourcePage(VNXSnapshotPropertiesDialog parentDialog ,
                                   INaviObject snapshotObj,
                                   INaviObject subSystem) {
        try {
            _parentDialog = parentDialog;
            _snapshot = snapshotObj;
            _subSystem = subSystem;
            // init resource manager
            _rscMgr = new JNfxResourceManager("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
            jbInit();
        } catch(Exception e) {
        }
    }

    /**
     * Initialize components
     */
    protected void jbInit() throws Exception {
        // Initialize all the components
        initializeComponents();
    }

    /**
     * Create all the components here
     */
    protected void initializeComponents() {
        topGridLayout = new GridLayout(2, 2);
        // layouts to arrange different panels
        mainBorderLayout = new BorderLayout();
        pageBorderLayout = new BorderLayout();
        // Create main panel and set border layout
        mainPanel = new FxPanel(mainBorderLayout );

        //create top panel
        topPanel = new FxPanel();
        topPanel.setLayout(new BorderLayout());

        //consistency group row
        _topcontentGridLayout = new GridLayout(1, 2);
        // This replaces the BorderLayout set just above, so the label and its value sit side by
        // side in one row of two cells.
        topPanel.setLayout(_topcontentGridLayout);

        _cgLabel = new FxLabel(_rscMgr.getString("SNAPSHOT_CONSISTENCYGROUP_LABEL"));
        _cgValueLabel = new FxLabel();

        topPanel.add(_cgLabel);
        topPanel.add(_cgValueLabel);

        // The row goes in NORTH, leaving CENTER free for the table that displayValues adds later.
        mainPanel.add(topPanel, BorderLayout.NORTH);

        //Nest the main panel inside the page;
        setLayout(pageBorderLayout);
        add(mainPanel, BorderLayout.CENTER);
    }

    public void setObject(INaviObject snapshot , INaviObject subSystem){
       _snapshot = snapshot;
       _subSystem = subSystem;

    }

    void displayValues () {

        if (!_isSourceTabPopulated) {
            // A null name shows the not-available text; the dialog's default empty string is shown
            // as an empty label.
            _cgName = _parentDialog.getCGName();
            if (_cgName != null)
                _cgValueLabel.setText(_cgName);
            else
                _cgValueLabel.setText(_rscMgr.getString("VNXSNAPSHOT_PROP_NA"));

            // The table is built on the first display, not in the constructor, so it uses whatever
            // snapshot setObject set last.
            _tableWidget = createSnapTable();
            _tableWidget.getTableControl().setPreferredSize(new
                                                Dimension(330, 200));
            mainPanel.add(_tableWidget,BorderLayout.CENTER);
            _isSourceTabPopulated = true;
        }
    }

    /**
     * Protected factory method, so a subclass can supply a different table widget for the same
     * snapshot.
     */
    protected VNXSourceSnapshotTableWidget createSnapTable() {
        VNXSourceSnapshotTableWidget tableWidget = new VNXSourceSnapshotTableWidget(_snapshot);
        return tableWidget;
    }


    public void cancel() {
    }

    public void ok() {
    }
    public void refresh() {
    }
    public void apply() {
    }
    public void customButton(String tag) {
    }

    /**
     * Any other dialog type is ignored, and the parent set in the constructor stays in place.
     */
    public void setTabbedDialog(FxTabbedDialogView parentDialog) {
         if (parentDialog instanceof VNXSnapshotPropertiesDialog )
            _parentDialog = (VNXSnapshotPropertiesDialog)parentDialog;
    }
   

}
