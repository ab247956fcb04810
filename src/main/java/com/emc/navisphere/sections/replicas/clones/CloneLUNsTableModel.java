package com.emc.navisphere.sections.replicas.clones;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviClone_Clone;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneView;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Table model for clone LUs. It shows the pool name for thin and pool LUs and takes the fracture
 * time from the clone view utility.
 */
public class CloneLUNsTableModel extends CIMObjectTableModel {

    /**
     * Initializes the table model from the given DOM node.
     * @param rootNode the DOM node for the table model.
     */
    public CloneLUNsTableModel(Node rootNode) throws Exception {
        super(rootNode);
    }


    protected FxResourceBundle getResourceBundle(){_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.Clones"); return _bundle;}

    /**
     * Returns the display value of the given column for the given object.
     * Defined in base class.
     */
    protected Object getDisplayInfoForColumn(int tableDataIndex, TableColumnInfo columnInfo, INaviObject naviObject, String cmpName){
       Object retObj = null;

       INaviObject naviObj = naviObject;
       String colName = cmpName;
       
       // thin and pool LUs show their pool name in the RAID group column
       if (colName.equals("RAIDGroupID") && (naviObj.classIsA("EV_ThinLU") || naviObj.classIsA("EV_DLU"))) {
           // The remapped key is what the base class receives.
           colName = "ThinPoolName";
       }
       
       // fetch date
       if (colName.equals("TimeOfFracture"))
           retObj = CloneViewUtility.getCloneFractureTimeString(naviObject);

       else
           retObj = super.getDisplayInfoForColumn( tableDataIndex, columnInfo, naviObject, colName );

       return retObj;
    }
    /**
     * Returns the clone objects of all clone views of the subsystem.
     *
     * @return  list of objects, or null if there are no clone views
     */
    public INaviObject[] getINaviObjects(){
        INaviObject[] AssocArray = null;
        INaviObject iTableObj = null;
        INaviObject naviObj = null;
        // Without an object or system this returns null.
        if( _naviObject == null || _system == null )
            return AssocArray;
        JEV_Subsystem Subsystem = JEV_SubsystemFactory.Create(_system);
        
        // Get the CloneViewWrapper objects for the subsystem
        JNaviClone_CloneView[] CloneViewWrapperArray = ClonesHelper.getCloneViewWrappers(ClonesHelper.getCloneViewFeature(Subsystem));
        
        // Returns null when there are no clone views, but an empty array when the views exist and
        // hold no clones.
        if((CloneViewWrapperArray != null) && (CloneViewWrapperArray.length > 0)) {
            AssocArray = _getCloneObjects(CloneViewWrapperArray);
        }
        
         return AssocArray;
    }

    /** 
     * Returns the navi objects of all clones in the given clone views.
     * 
     * @return a list of clone objects.
     */
    private INaviObject[] _getCloneObjects(JNaviClone_CloneView[] cloneViewArray) {
        Vector cloneObjectsVect = new Vector();
        
        if((cloneViewArray != null) && (cloneViewArray.length > 0)){
            for(int i =0; i < cloneViewArray.length; i++) {
                JNaviClone_CloneView cloneViewWrapper = cloneViewArray[i];
                // The argument is passed as null unchanged.
                JNaviClone_Clone[] cloneArray = cloneViewWrapper.NaviClone_ViewHasClones(null);
                if((cloneArray != null) && (cloneArray.length > 0)) {
                    for(int j = 0; j < cloneArray.length; j++) {
                        JNaviClone_Clone cloneWrapper = cloneArray[j];
                        cloneObjectsVect.add(cloneWrapper.getNaviObject());
                    }
                }
            }
        }
        // This is an empty array when no view has clones, and never null.
        INaviObject[] cloneObjectsArray = (INaviObject[])cloneObjectsVect.toArray(new INaviObject[0]);
        return cloneObjectsArray;
    }    
}
