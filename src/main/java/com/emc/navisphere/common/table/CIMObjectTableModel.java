/*
 * Table model that reads builder elements from its configuration node and turns them into the
 * objects it shows. It also exposes the instance name and subsystem the model holds. The
 * constructor first lets the superclass read the configuration, then collects the builderNode
 * children. getINaviObjects passes that list and this model to TableUtilities to get the objects.
 * Builders are created by class name through the service class loader. Change callbacks and
 * lazy-loading hooks do nothing here, so rows never expand unless a subclass overrides both
 * rowHasChildren and insertChildren.
 */
package com.emc.navisphere.common.table;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.LazyLoading.FxLazyLoadingTableModel;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilder;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public class CIMObjectTableModel extends NaviObjectXMLTableModel implements IModelBuilderListener {
    protected final static String BUILDERNODE_KEY = "builderNode";
    /**
     * Child elements tagged builderNode. The constructor replaces this empty list with the ones
     * found in the configuration node.
     */
    protected List<Node> _builderNode = new ArrayList<Node>();

    public CIMObjectTableModel(Node node) throws Exception{
        super(node);
        _builderNode = FxXMLLoader.getChildNodesByTagName(node, BUILDERNODE_KEY);
    }

    public INaviObject[] getINaviObjects() {
        INaviObject[] objects = null;
        // The result comes from TableUtilities, which receives the builder nodes together with
        // this model.
        objects = TableUtilities.getINaviObjects(_builderNode, this);
        return objects;
    }

    protected IModelBuilder createBuilder(String builderClassName, Node node) {
        IModelBuilder builder = null;
        try{
            // Uses the no-argument constructor of the class the service class loader finds. If the
            // class is not an IModelBuilder, the cast throws and the catch handles it like any
            // other loading failure.
            builder = (IModelBuilder)FxServiceFactory.getInstance().getServiceClassLoader().loadClass(builderClassName).newInstance();
        }catch(Exception ex){
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                 "CIMObjectTableModel class - createBuilder:: "+ builderClassName,ex);
        }
        // Null when loading, instantiation or the cast failed, so callers must check before using
        // the builder.
        return builder;
    }

    public INaviInstanceName getInstanceName(){
        // Returns the instance name field inherited from the superclass. NaviDefaultTable changes
        // it through setNaviObject before reloading rows.
        return _naviObject;
    }

    public  INaviObject getSubsystem(){
        return _system;
    }

    /**
     * Adds, removes and changes reported by builders leave the current rows untouched.
     */
    public void objectAdded(INaviObject naviObject, Node configNode) {
    }

    public void objectRemoved(INaviObject naviObject, Node configNode) {
    }

    public void objectChanged(INaviObject naviObject, Node configNode) {
    }

    /**
     * This method determines whether to insert children for the specified row. By default
     * row insertion on expand is not implemented. When overriding this method,
     * insertChildren() must also be overridden.
     */
    public boolean rowHasChildren(FxLazyLoadingTableModel.FxLazyLoadingRow lazyLoadingRow) {
        return false;
    }

    /**
     * This method inserts children on expand. By default nothing is implemented. When
     * overriding this method, rowHasChildren() must also be overridden.
     */
    public void insertChildren(FxTableRow tableRow) {
    }
}
