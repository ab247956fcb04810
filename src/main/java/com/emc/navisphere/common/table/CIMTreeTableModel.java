/*
 * Table model that shows a tree of objects as expandable rows, fed by a physical tree model built
 * for the subsystem selected at construction. loadRows configures the tree with the current
 * instance name, then expands the root on a background worker. The tree reports inserted nodes to
 * TreeModelHandler, which turns them into rows under the matching parent row. A row's label comes
 * from the node's XML resource attributes or else from the pooled object for its instance name.
 * The other columns come from that object's properties, named by the column list. When the worker
 * finishes it reports load states, refreshes the table and starts asynchronous loaders.
 */
package com.emc.navisphere.common.table;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.LazyLoading.FxLazyLoadingTableModel;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingConstants;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeNode;

import org.w3c.dom.Node;

public class CIMTreeTableModel extends NaviObjectXMLTableModel {

    /**
     * Source of every row. It is expanded on demand, and TreeModelHandler listens to it for
     * inserted nodes.
     */
    protected NaviPhysicalTreeModel naviModel = null;
    /**
     * Worker started by the latest loadRows call. MyWorker.stop clears it.
     */
    private MyWorker _initSwingWorker = null;

    public CIMTreeTableModel(Node node) throws Exception{
        super(node);
        // The scope is read once here. Selecting another subsystem later does not rebuild this
        // tree.
        INaviObject scope = NaviScope.getSelectedSubsystemScope();
        // Construction errors are logged and rethrown, so a constructed model always has a
        // naviModel for loadRows and insertChildren.
        try{
            naviModel = new NaviPhysicalTreeModel(scope,node);
            TreeModelHandler nvHandler = new TreeModelHandler();
            // The listener is added before any expansion can happen, so every node inserted from
            // then on reaches addRowsToModel.
            naviModel.addTreeModelListener(nvHandler);
            // With no selected subsystem, the instance name keeps whatever value the superclass
            // gave it.
            if (scope != null){
                _naviObject = scope.getInstanceName();
            }
        }catch (Exception ex){
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                "Caught exception in instantiating tree table model",ex);
            throw ex;
        }
    }

    public boolean isRefreshSupported(){
        return true;
    }

    public void loadRows() {
        // The tree gets the current instance name before the worker expands its root.
        naviModel.configure(_naviObject);
        String cName = getClass().getSimpleName();
        // The worker is skipped only when the runtime class's simple name is FxDefaultTableModel.
        // Otherwise loading is reported as started and the root expansion runs off the calling
        // thread.
        if (! cName.equals("FxDefaultTableModel")){
            _initSwingWorker = new MyWorker();
            notifyLoadingChanged(IFxLoader.LOADING_STATE.LOADING_SYNC_DATA, new Date());
            _initSwingWorker.execute();
        }
    }

    /**
     * A row with no data object counts as expandable, and a row whose tree node is a leaf does
     * not. A non-null data object must be an ExtendedCLARiiONTreeNode or the cast throws.
     */
    public boolean rowHasChildren(FxLazyLoadingTableModel.FxLazyLoadingRow lazyLoadingRow) {
        boolean rc = true;
        Object obj = lazyLoadingRow.getDataObject();
        if(null != obj){
            ExtendedCLARiiONTreeNode node = (ExtendedCLARiiONTreeNode) obj;
            if (node.isLeaf())  //If it is a leaf node then return false.
            {
                rc = false;
            }
        }
        return rc;
    }

    public void insertChildren(FxTableRow tableRow) {
        // The wait cursor brackets the expansion. Rows for new children are added by
        // TreeModelHandler when the tree reports the inserted nodes.
        FxHourGlassService.setWaitCursor(true);
        Object obj = tableRow.getDataObject();
        // Data objects that are not ICoreIDTreeNode instances are left unexpanded.
        if(obj instanceof ICoreIDTreeNode){
            ICoreIDTreeNode node = (ICoreIDTreeNode)obj;
            naviModel.expand(node);
        }
        FxHourGlassService.setWaitCursor(false);
    }

    /**
     * Builds one row per non-null child that has no row yet and adds them all in one call. The parent row is looked up
     * from the first child's parent. If it has a row, the new rows go under it at index -1;
     * otherwise they are added at top level, as for the root's children.
     */
    private void addRowsToModel(TreeNode treeNode) {
        ArrayList<FxTableRow> rows = new ArrayList<FxTableRow>();
        FxTableRow parentRow = null;
        for (int i = 0; i < treeNode.getChildCount(); i++) {
            ICoreIDTreeNode newNode  = (ICoreIDTreeNode)treeNode.getChildAt(i);
            if (null != newNode && null == getRow(newNode))
            {
                if (null == parentRow){
                    parentRow = getRow((ExtendedCLARiiONTreeNode)newNode.getParent());
                }
                rows.add(createRow(newNode));
            }
        }

        try{
            if (null != parentRow){
                addRows(parentRow,-1,rows);
            }else{
                addRows(rows);
            }
        }
        catch (Exception e){
            // Failures while adding are only logged, and the rows built for this batch are not
            // added again later.
            FxCoreLogManager.getCoreLogger(this).exception(e);
        }
    }

    /**
     * True as soon as any row in the list has a data object that already has a row in this table.
     * An empty list gives false.
     */
    private boolean isDuplicate(ArrayList<FxTableRow> list) {
        boolean isDup = false;
        if (!list.isEmpty())
        {
            for (FxTableRow e : list) {
                if (null != getRow(e.getDataObject())){
                    isDup = true;
                    break;
                }
            }
        }
        return isDup;
    }

    /**
     * Label choice uses the node's XML attributes. With both resource_bundle and resource_key, the
     * text and icon come from a resource display builder and are aligned left. With a bundle but
     * no key, a plain label is built from the key. With no bundle, the label is "Unknown" unless
     * the pool yields an object for the node's instance name, in which case getNaviObjectLabel
     * builds it.
     */
    protected FxLabel getLabel(TreeNode treeNode){
        FxLabel label = null;
        String key = FxXMLLoader.getAttributeValue(((ExtendedCLARiiONTreeNode)treeNode).getXMLNode(), "resource_key");
        String path = FxXMLLoader.getAttributeValue(((ExtendedCLARiiONTreeNode)treeNode).getXMLNode(), "resource_bundle");
        if(null != path){
            if(null != key){
                label = new FxLabel();
                FxResourceDisplayBuilder displayBuilder = new FxResourceDisplayBuilder(((ExtendedCLARiiONTreeNode)treeNode).getXMLNode());
                label.setText(displayBuilder.getLocalizedText());
                label.setIcon(displayBuilder.getIcon());
                label.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else
            {
                label = new FxLabel(key);
            }
        }
        else
        {
            label = new FxLabel("Unknown");
            INaviObject obj = getNaviObject(((ExtendedCLARiiONTreeNode)treeNode).getInstanceName());
            if (null != obj){
                label = getNaviObjectLabel(obj);
            }
        }
        return label;
    }

    /**
     * Subclasses can override this to render an object's label differently.
     */
    protected FxLabel getNaviObjectLabel(INaviObject obj){
        return new FxLabel(obj);
    }

    /**
     * A null instance name gives null without touching the pool. Otherwise the shared ObjectPool
     * is asked through getOrCreateObject.
     */
    protected INaviObject getNaviObject(INaviInstanceName instance){
        INaviObject ret = null;
        if (instance != null){
            ObjectPool objPool = ObjectPool.getInstance();
            ret = objPool.getOrCreateObject(instance);
        }
        return ret;
    }

    /**
     * Column 0 always holds the label. Columns 1 onward show properties of the node's object,
     * taken from the tree node itself or else from the pool by instance name. With no object, an
     * error is logged and null is returned.
     */
    protected FxLazyLoadingTableModel.FxLazyLoadingRow createRow(TreeNode treeNode){
        ICoreIDTreeNode node = (ICoreIDTreeNode)treeNode;
        FxLazyLoadingTableModel.FxLazyLoadingRow newRow = null;

        // The array is sized to the column count, so data[i] lines up with _columns[i].
        Object[] data = new Object[getColumnCount()];
        data[0] = getLabel(node);
        INaviObject obj = null;
        if (null != treeNode){
            obj = ((CLARiiONTreeNode)treeNode).getTreeNodeObject();
            if (null == obj){
                obj = getNaviObject(((ExtendedCLARiiONTreeNode)treeNode).getInstanceName());
            }
        }
        if (null != obj)
        {
            // Example: with three columns, data[1] and data[2] show the properties named by
            // _columns[1] and _columns[2].
            for (int i = 1; i < getColumnCount(); i++) {
                 data[i] = getRequiredDisplay(i, obj);
            }
            newRow = new FxLazyLoadingTableModel.FxLazyLoadingRow(this, data, (ExtendedCLARiiONTreeNode)node);
        }
        else
        {
            FxCoreLogManager.getCoreLogger(this).error("CIMTreeTableModel class - createRow: Cannot get the object");
        }
        return newRow;
    }

    protected INaviObject[] getINaviObjects() {
        return null;
    }

    /**
     * A missing property gives an empty string. A present one gives a label with its display
     * builder's localized text.
     */
    protected Object getRequiredDisplay(int colIndex, INaviObject obj){
        Object ret = new String("");

        INaviProperty prop = obj.getPropertyByName(_columns[colIndex]);
        if(prop != null){
            String displayedText = "";
            displayedText = prop.getDisplayBuilder().getLocalizedText();

            ret = new FxLabel(displayedText);
        }
        return ret;
    }

    /**
     * Only insertions are acted on. Removals, changes and structure changes leave existing rows as
     * they are.
     */
    protected class TreeModelHandler implements TreeModelListener {
        public void treeNodesInserted(TreeModelEvent treeModelEvent) {
            // The last path component is the parent of the inserted nodes. Its children that
            // already have rows are skipped.
            TreeNode treeNode = (TreeNode)treeModelEvent.getTreePath().getLastPathComponent();
            if (null != treeNode)
                addRowsToModel(treeNode);
        }

        public void treeNodesRemoved(TreeModelEvent treeModelEvent) {

        }

        public void treeNodesChanged(TreeModelEvent treeModelEvent) {

        }

        public void treeStructureChanged(TreeModelEvent treeModelEvent) {

        }
    }

    /**
     * Loads the first level in the background: doInBackground expands the root and done publishes
     * the load states. Once stop sets _bStop, both the expansion and the completion notices are
     * skipped.
     */
    private class MyWorker extends FxCoreSwingWorker
    {
        protected long _lStart = 0;
        protected boolean _bStop = false;
        protected IFxCoreLogger _logger = null;

        public Object doInBackground()
        {
            // Timing uses the FxDefaultTableModel logger and starts only when TIMER is loggable.
            // Otherwise _lStart stays 0.
            _logger = FxCoreLogManager.getCoreLogger(FxDefaultTableModel.class.getName());
            if (_logger.isLoggable(FxCoreLevel.TIMER))
                _lStart = System.currentTimeMillis();

            // Don't load if stopped
            if (!_bStop)
            {
                // The expansion holds this worker's monitor, the same lock that stop and done
                // take, so those calls cannot interleave with it.
                synchronized(this)
                {
                    ICoreIDTreeNode rootNode = (ICoreIDTreeNode)naviModel.getRoot();
                    naviModel.expand(rootNode);
                }
            }
            return null;
        }

        // Stop the execution thread
        public synchronized void stop()
        {
            _bStop = true;
            // The model's reference to this worker is dropped as well, so the worker can no longer
            // be reached through the model.
            _initSwingWorker = null;
        }

        public synchronized void done()
        {
            if (!_bStop)
            {
                // The time stamp is set before the notices, so both completion dates match.
                setRefreshTimeStamp(System.currentTimeMillis());
                notifyLoadingChanged(IFxLoader.LOADING_STATE.SYNC_DATA_COMPLETE, new Date(getRefreshTimeStamp()));

                // With no asynchronous loaders, sync completion is also reported as full
                // completion.
                if(getAsyncLoaders().length < 1)
                {
                    notifyLoadingChanged(IFxLoader.LOADING_STATE.ALL_DATA_COMPLETE, new Date(getRefreshTimeStamp()));
                }

                // When the expansion produced no rows, the change event and the asynchronous
                // loaders are skipped.
                if(getRowCount()>0)
                {
                    fireTableDataChanged();
                    startAsyncLoaders();
                }
                _logger.timer("Load Model Data", _lStart);
            }
        }
    }
 }
