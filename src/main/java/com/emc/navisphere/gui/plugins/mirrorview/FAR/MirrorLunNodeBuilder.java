/*
 * Supplies the children of a mirror LUN tree node. The node's ID string decides whether it
 * resolves the LUN behind the parent's secondary mirror image or the LUN behind the parent mirror
 * source, and the result comes back as an array of zero or one element. The secondary path looks
 * the parent up in the object pool, then finds the storage system that holds the image among every
 * top-level subsystem from getSubsystems, and fetches the LUN there by WWN. Both paths read
 * _parent's instance name, so _parent must be set before loadChildren runs.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultReloader;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImageFactory;

public class MirrorLunNodeBuilder extends DefaultReloader 
{

    /**
     * A node ID that matches none of the four strings, or a lookup that finds nothing, yields an
     * empty array rather than null.
     */
    protected INaviObject[] loadChildren()
    {
        INaviObject NaviObject[] = null;
        INaviObject targetLUN = null;

        if (_strNodeID.equals("Secondary Image LUNs") || 
            _strNodeID.equals("Secondary Image Meta LUNs"))
        {
            targetLUN = getPrimaryLun();
        }
        else if( _strNodeID.equals("Source LUNs") || 
            _strNodeID.equals("Meta Source LUNs") )
        {
            targetLUN =  getSourceLun();
        }

        if( targetLUN != null )
            NaviObject = new INaviObject[]{ targetLUN } ;
        else
            NaviObject = new INaviObject[]{};

        return NaviObject;

    }
	

    /**
     * Exceptions from the lookups are not caught here and propagate to loadChildren; a null or
     * empty LU list returns null.
     */
    protected  INaviObject getSourceLun()
    {
        INaviObject lun = null;
        INaviObject sourceobj = getNaviObject(_parent.getInstanceName());
        if (null == sourceobj.getPropertyByName("SourceImageWWN") || 
            null == sourceobj.getPropertyByName("MirrorWWN"))
        {
            // Refreshes the two WWN properties only when either is absent, so an object that
            // already holds both costs no extra call.
            sourceobj.refreshProperties(new String[]{"SourceImageWWN","MirrorWWN"});
        }
        
        JNavi_MirrorSource mirror = JNavi_MirrorSourceFactory.Create(sourceobj);
        JEV_LU[] luListMasterLUN = mirror.Navi_MirrorSourceHasLUs(null);
        if(luListMasterLUN!=null)
        {
          // Each pass overwrites lun, so with several LUs only the last one is returned.
          for(int idx = 0; idx<luListMasterLUN.length;idx++)
          {
              lun = luListMasterLUN[idx].getNaviObject();
          }
        }
    
        return lun;
    }
	

    /**
     * Wraps the parent as a secondary image and asks the utility for the storage system that holds
     * that image, given the image's parent subsystem and every known subsystem. It returns null
     * when any step fails.
     */
    protected  INaviObject getPrimaryLun()
    {
        INaviObject lun = null;
        try
        {
            JNavi_SecondaryMirrorImage secImg = null;
            JEV_LU[] slu_se = null;
            JEV_LU sluF = null;
            JEV_SPSubsystem pastorage = null;
            JEV_Subsystem masubsystem = null;
            
            INaviObject NO = ObjectPool.getInstance().
                                getOrCreateObject(_parent.getInstanceName());
            // Same pattern as getSourceLun: ImageWWN is fetched only when missing.
            if (null == NO.getPropertyByName("ImageWWN"))
            {
                NO.refreshProperties(new String[]{"ImageWWN"});
            }
            secImg = JNavi_SecondaryMirrorImageFactory.Create(NO);
            slu_se = secImg.Navi_SecondaryHasLUs(null);
            masubsystem = secImg.GetParentMirror().GetParentSubsystem();
            pastorage = (JEV_SPSubsystem)UtilityFactory.Create(secImg).GetStorageSystemForMirrorImage(    
                    masubsystem, secImg, getSubsystems() );
            // Only the first LU's WWN is used; a null storage system or an empty LU list leaves
            // lun null.
            if(null != pastorage && slu_se != null && slu_se.length > 0)
            {
                sluF = pastorage.GetLunByWWN(slu_se[0].WWN());
                // If GetLunByWWN returns null this line throws, control reaches the catch block,
                // and the method returns null.
                lun = sluF.getNaviObject();
            }
        }
        catch (Exception e) 
        {
           // Every exception is logged and swallowed; lun is assigned last, so it is still null
           // here.
           FxCoreLogManager.getInstance().getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "getPrimaryLun Error",e);
        }

        return lun;
    }
    
    /**
     * Wraps each top-level "EV_Subsystem" instance and asks for its WWN and Name properties. If
     * the top-level lookup throws, null is returned. If one wrap throws midway, the array comes
     * back with null entries from that index on.
     */
    protected JEV_Subsystem[] getSubsystems()
    {
        JEV_Subsystem subsystem[] = null;
        try
        {
            INaviObject []subsystemNo = TopLevelObjectManager.getInstance().
            getTopLevelObjectInstances("EV_Subsystem");
            subsystem = new JEV_Subsystem[subsystemNo.length];
            for(int i = 0; i < subsystemNo.length; i++)
            {
                subsystem[i] = JEV_SubsystemFactory.Create(subsystemNo[i], new String[]{"WWN","Name"});
            }
        }
        catch (Exception e) 
        {
            FxCoreLogManager.getInstance().getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "getSubsystems Error",e);
        } 
        return subsystem;
    }

}
