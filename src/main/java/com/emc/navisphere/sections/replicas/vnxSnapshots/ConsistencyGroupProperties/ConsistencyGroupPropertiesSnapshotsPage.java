/*
 * Shows the snapshots of one consistency group as a tab in the properties dialog. The constructor
 * stores the dialog and the group, and jbInit places a SnapshotsPageTablePanel built from that
 * group in the center of a border layout. The apply, ok, cancel, refresh and customButton
 * callbacks do nothing, so this page sends no changes of its own.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;

public class ConsistencyGroupPropertiesSnapshotsPage extends FxView implements IFxTabView {

    /*******************************************************************************
     * Data Members
     ******************************************************************************/
    private ConsistencyGroupPropertiesDialog _parentDialog = null;
    private INaviObject _cg;
    private JNfxResourceManager _bundle = null;

    /*******************************************************************************
     * Constructor
     ******************************************************************************/
    public ConsistencyGroupPropertiesSnapshotsPage(ConsistencyGroupPropertiesDialog parent, INaviObject cg) {
        // Exceptions from loading the bundle or building the table are logged.
        try {
            _parentDialog = parent;
            _cg = cg;
            _bundle = new JNfxResourceManager("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");

            // Runs only after _cg is assigned because the table panel is built from the group.
            jbInit();
        }
        catch(Exception e) {
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
        }
    }

    protected void jbInit() throws Exception {
        SnapshotsPageTablePanel pnlTable = new SnapshotsPageTablePanel(_cg);
        setLayout(new BorderLayout());
        add(pnlTable, BorderLayout.CENTER);

    }

    /*
     * @see AbstractTabView
     */
    public void apply() {  }

    public void cancel() {  }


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
     * Set topmost container
     */
    public void setTabbedDialog(FxTabbedDialogView container) {
        // The cast requires the container to be a ConsistencyGroupPropertiesDialog; any other type
        // throws ClassCastException.
        _parentDialog = (ConsistencyGroupPropertiesDialog)container;
    }
}
