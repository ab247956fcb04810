/*
 * Builds the display data for a storage group node, which wraps a virtual array. When loadLabel is
 * called, it reads the VA type and name, finds the parent subsystem, and looks up that subsystem's
 * virtual array feature. It then returns the label from the default builder. The getters return
 * null or 0 until loadLabel or the setters have run, and the tree table model reads the type and
 * subsystem name through them.
 */
package com.emc.navisphere.gui.plugins.manager.hostconnections;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;

public class StorageGroupNodeDisplayBuilder extends DefaultNaviNodeDisplayBuilder
{
    private String _subSystemName;
    private long _vaType;
    private String _sgName = null;
    private INaviObject _subSystem = null;
    private INaviObject _objectVAFeat = null;
    /**
     * Fetched in loadLabel rather than in the constructor, so it is null until the first label is
     * loaded.
     */
    private IFxCoreLogger _logger = null;

    public StorageGroupNodeDisplayBuilder()
    {
        
    }
    @Override
    public String loadLabel( )
    {
        final INaviObject iNaviObject = this.getNaviObject();
        FxCoreLogManager m = FxCoreLogManager.getInstance();
        _logger = m.getCoreLogger(getClass().getName());

        try
        {
            JEV_VirtualArray iVA = JEV_VirtualArrayFactory.Create(iNaviObject);
            _vaType = iVA.VAType();
            _sgName = iVA.Name();
                // Requests only the "Name" property of the parent subsystem, and uses just the
                // first entry returned.
                JEV_SPSubsystem iSubSystem[] = iVA.EV_HasParentSubsystem( new String[]{"Name"} );
                // An empty array throws here, and the exception is logged while the VA type and
                // name stay set.
                if (iSubSystem[0] != null)
                {
                    this._subSystem = iSubSystem[0].getNaviObject();
                    _subSystemName = iSubSystem[0].Name();
                    // Looks up the virtual array feature of the subsystem through the shared
                    // cache.
                    this._objectVAFeat = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(iSubSystem[0].getNaviObject(), "EV_VirtualArrayFeature");
                }
            } 
        catch ( Exception e )
        {
            // Errors are logged and the label is still returned, so the subsystem fields may
            // remain null.
            _logger.exception( e );
        }
        
        return super.loadLabel();
    }

    public INaviObject getSubSystem()
    {
        return this._subSystem;
    }

    public INaviObject getVAFeature()
    {
        return this._objectVAFeat;
    }
    
    public String getStorageName()
    {
        return _subSystemName;
    }

    public void setStorageName( String subSytemName )
    {
        _subSystemName = subSytemName;
    }

    public long getVAType()
    {
        return _vaType;
    }

    public void setVAType( long VAType)
    {
        _vaType = VAType;
    }
    
    public String getSGName()
    {
        return _sgName;
    }

    public void setSGName( String SGName)
    {
        _sgName = SGName;
    }
};
