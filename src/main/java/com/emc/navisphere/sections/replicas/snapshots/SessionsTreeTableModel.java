/*
 * Table model for a tree table of snapshot sessions and their source LUs. The constructor binds
 * the model to the SnapView feature object with ID 6 on the subsystem and logs an error when none
 * is found. createRow resolves each tree node's INaviObject and fills one value per column through
 * getRequiredDisplay. That method picks cell values by the object's class: session rows show name,
 * creation time and a state label, LU rows show only their name, and other rows use the inherited
 * display.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.LazyLoading.FxLazyLoadingTableModel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.CIMTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.plugins.snapview.SnapviewUtils;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.tree.TreeNode;

import org.w3c.dom.Node;

public class SessionsTreeTableModel extends CIMTreeTableModel {

    // Version manager object
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * Constructor;
     *
     * @param definitionNode DOM node that create this object
     */
    public SessionsTreeTableModel(Node definitionNode) throws Exception {

        super( definitionNode );

        // set snapshots Feature object as naviObject of this model
        INaviObject obj = _getFeatureObject();
        if( obj != null ) {
            // With no feature object, setNaviObject is skipped, so the model keeps whatever object
            // the superclass constructor left.
            setNaviObject( obj ) ;        // set Feature object as parent.
        } else {
            FxCoreLogManager.getCoreLogger(this).error("SessionsTreeTableModel class - SessionsTreeTableModel: Can't get snap feature.");
        }
    }

    /**
     * Get the resource bundle specific to this model.
     *
     * @return the resource bundle for this class
     */
    protected FxResourceBundle getResourceBundle() {
        // The inherited _bundle field is reassigned on every call, as well as being returned.
        _bundle = FxResourceBundle.getBundle( "com.emc.navisphere.sections.replicas.resources.SnapshotSessions" ) ;
        return _bundle;
    }

    protected Object getRequiredDisplay( int columnIndex, INaviObject naviObject ) {
        Object retval = null;

        // Both session classes share one column layout: 0 is the name, 1 is creation time text
        // formatted against the subsystem, 2 is a label with the state text, and any higher column
        // is inherited.
        if( naviObject.classIsA( "NaviSnap_Session" ) || naviObject.classIsA( "EV_SnapSession" ) ) {
            switch( columnIndex ) {
                case 0:
                    retval = naviObject.getPropertyByName( "SessionName" ) ;
                    break ;

                case 1:
                    retval = SnapshotsHelper.getCreationTimeString( naviObject, getSubsystem() ) ;
                    break ;

                case 2:
                    // The state text comes from the SnapshotSourceLUNs bundle, not from the bundle
                    // that getResourceBundle returns.
                    retval = new FxLabel(SnapshotsHelper.getSessionStateString( naviObject, FxResourceBundle.getBundle( "com.emc.navisphere.sections.replicas.resources.SnapshotSourceLUNs" )));
                    break ;

                default:
                    retval = super.getRequiredDisplay( columnIndex, naviObject );
            }
        }
        else if( naviObject.classIsA( "EV_LU" ) ) {
            // LU rows fill only column 0; every other column stays null, so it is blank.
            switch( columnIndex ) {
                case 0:
                    retval = naviObject.getPropertyByName( "Name" ) ;
                    break ;

                default:
                    retval = null;
            }
        } else {
            // Objects of any other class use the inherited display for every column.
            retval = super.getRequiredDisplay( columnIndex, naviObject );
        }

        return retval ;
    }


    /**
     * Get the SnapView feature object.
     *
     * @return returns feature object that is collection of SnapView instances.
     */
    private INaviObject _getFeatureObject() {
        INaviObject retval = null ;

        // A null result here is handled by the constructor's logging branch.
        retval = SnapviewUtils.getFeatureByID( this.getSubsystem(), 6 );

        return retval ;
    }

    protected FxLazyLoadingTableModel.FxLazyLoadingRow createRow(TreeNode node) {
        // The node must be an ICoreIDTreeNode, a CLARiiONTreeNode and an ExtendedCLARiiONTreeNode,
        // or one of the casts throws.
        ICoreIDTreeNode treeNode = (ICoreIDTreeNode) node;
        Object[] values = new Object[getColumnCount()];

        INaviObject naviObject = ((CLARiiONTreeNode)node).getTreeNodeObject();

        // When the node holds no object, it is looked up by the node's instance name instead.
        if ( naviObject == null )
            naviObject = getNaviObject(((ExtendedCLARiiONTreeNode)node).getInstanceName());

        // If no object is found, the row is still created with every value null.
        if( naviObject != null ) {
            for ( int i=0;i<getColumnCount(); i++) {
                values[i] = getRequiredDisplay(i, naviObject);
            }
        }

        return new FxLazyLoadingTableModel.FxLazyLoadingRow(this, values, (ExtendedCLARiiONTreeNode)treeNode);
    }
}
