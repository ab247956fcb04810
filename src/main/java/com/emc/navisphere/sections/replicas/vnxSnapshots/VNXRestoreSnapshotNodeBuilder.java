package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_SnapLUFactory;

/**
 * This class is the node builder class for the Restore Snapshots from source dialog
 * It will load up the unattached snapshots and snapshot sets of the LU or consistency group
 */

public class VNXRestoreSnapshotNodeBuilder extends DefaultNodeBuilder
{
	/**
	 * The logger is static and is reassigned on every loadChildren call, so all instances share
	 * it.
	 */
	private static IFxCoreLogger _logger = null;	
    /**
     * {@inheritDoc}
     */

    protected INaviObject[] loadChildren()
    {
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        INaviObject[] children = null;
        INaviObject obj = ObjectPool.getInstance().getOrCreateObject(_parent.getInstanceName());
        
        // A missing pool object makes the method return null.
        if(obj!=null)
        {
            if(obj.classIsA("EV_MLU"))
            {
                // if its a snapshot LU we are interested in the base LU rather than the snap,
                // so get the base LU from the snap LU
                if(obj.classIsA("EV_SnapLU"))
                {
                    JEV_SnapLU JNSnapLU = JEV_SnapLUFactory.Create(obj);
                    try
                    {
                    	JEV_MLU BaseMLU = JNSnapLU.GetBaseMLU();
                    	// A null base LU or an exception leaves children null, and that null still
                    	// goes through the two helper filters below.
                    	if(BaseMLU!=null)
                    	{
                    		INaviObject naviObjBaseMLU = BaseMLU.getNaviObject();
                    		children = getSnapshotsinFamiy(naviObjBaseMLU);
                    	}
                        else
                            _logger.error("Null exception occured in the class VNXRestoreSnapshotNodeBuilder:loadChildren() - mlu is null");                        
                    }
                    catch(Exception e)
                    {
                        _logger.error(e.getMessage());
                    }
                }
                else
                {
                    children = getSnapshotsinFamiy(obj);
                }        
            }
            else if (obj.classIsA("EMC_UEM_ConsistencyGroup"))
            {
                // For a consistency group, its snap sets are listed directly.
                INaviValue[] AssociatedSnapSets = obj.associators(("EMC_UEM_ConsistencyGroupSnapSetAssocLeaf"), "EMC_UEM_SnapSet", null);
                children = CIMAPI.NaviValuesToNaviObjects(AssociatedSnapSets);
            }
            
            // The children are filtered first, and then the attached entries are removed, so only
            // unattached snapshots and snap sets remain as rows.
            INaviObject[] AttachedSnapsandSnapSets = VNXSnapshotHelper.getFilteredSnapandSnapSet(children);
            // Now remove all the attached snapsets from the results
            children = VNXSnapshotHelper.getUnAttachedSnapandSnapSet(AttachedSnapsandSnapSets);
        }
        return children;
    }

    /**
     * This method gets all the snap snapset from the given EV_Mlu and return INaviobject
     * @param mlu
     */
    private INaviObject[] getSnapshotsinFamiy(INaviObject mlu)
    {
        // The snaps of the base LU are passed through VNXSnapshotHelper.getSnapandSnapSet before
        // being returned.
        INaviValue[] AssociatedSnaps = mlu.associators(("EMC_UEM_BaseLUToSnapAssoc"), "EMC_UEM_Snap", null);
        return VNXSnapshotHelper.getSnapandSnapSet(CIMAPI.NaviValuesToNaviObjects(AssociatedSnaps));
    }
}
