/*
 * Decides which SAN Copy provider session nodes appear in the object tree by matching the node ID.
 * initialize asks the enumeration for isUserCreated, and pass uses that property to split sessions
 * into user-created and reserved groups. featureCheck stores incremental support in _bISC, and
 * pass reads it to decide whether the plain sessions node is shown. Exceptions are logged, and the
 * node is then hidden.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.JNfxRuleHelper;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptorFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeatureFactory;

import org.w3c.dom.Node;

public class SANCopyProviderNodeBuilder extends DefaultObserverBuilder
{

    /**
     * Only featureCheck sets this, and it keeps its last value. Until featureCheck succeeds it is
     * false, so pass shows the plain sessions node.
     */
    protected boolean _bISC = false;//is incremental SAN Copy supported

    public INaviObject[] initialize(IModelBuilderListener listener, Node config)
    {
      // Set the properties to get on the CIM enumeration call
      setEnumeratorProperties("isUserCreated");
    
      // Let the base class do the rest
      return super.initialize(listener, config);
    }

    public boolean pass(INaviInstanceName subsys)
    {
        // Hide tree node if the default behavior is to hide it.
        if(!super.pass(subsys))
        {
            return false;
        }

        try
        {
            String nodeId =  getNodeID();
    
            // The plain node appears only when incremental SAN Copy is not supported, for example
            // when _bISC is false on a CIMOM older than 6.6.0.
            if(0 == nodeId.compareTo("SANCopy Provider Sessions"))
            {
                return _bISC ? false: true;
            }
            if(0 == nodeId.compareTo("SANCopy Provider Incremental Sessions") || 
               0 == nodeId.compareTo("SANCopy Provider Full Sessions"))
            {
                // A session whose flag can't be read counts as not user created, so it moves to
                // Reserved Sessions instead.
                return _isUserCreatedSession(subsys);
            }
            if(0 == nodeId.compareTo("Reserved Sessions"))
            {
                return _isUserCreatedSession(subsys) ? false: true;
            }
    
            // Any node ID not matched above is shown unfiltered.
            return true;
        }
        // Don't let the exception bubble up all the way to the GUI
        catch(Exception x)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "pass Error", x);
        }

        // Reached only after an exception, so a failure hides the node.
        return false;           
    }

    
    /**
     * Returns _bISC, not the rule result. If the rule fails, or the CIMOM is older than 6.6.0, the
     * previous value of _bISC is returned unchanged; on first use that is false.
     */
    public boolean featureCheck(String sFeature)
    {
        if (JNfxRuleHelper.featureCheck(sFeature, getParent().getSubsystem(), false))
        {
            JNaviSC_SCFeature scFeature = JNaviSC_SCFeatureFactory.Create(ObjectPool.getInstance().getOrCreateObject(_parent.getInstanceName()));
            try
            {
                // Older CIMOMs skip the property refresh.
                if(_versionManager.IsCimomAtLeastVersion( scFeature.getNaviObject(), "6.6.0"))
                {
                    // Refreshes isISCSupported before it is read, so the stored flag reflects the
                    // server's current value.
                    scFeature.refreshProperties(new String[] {"isISCSupported"});
                    _bISC = scFeature.isISCSupported();
                }
            }
            catch (Exception ex)
            {
                FxCoreLogManager.getInstance();
                FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "featureCheck Error", ex);
            }   
        }
        return _bISC;
    }

    /**
     * Returns false when the wrapper is null or reading the flag throws.
     */
    protected boolean _isUserCreatedSession(INaviInstanceName subsys)
    {
        boolean bIsUserCreated = false;

        // get the copy descriptor wrapper
        JNaviSC_SCCopyDescriptor copyDescriptor = JNaviSC_SCCopyDescriptorFactory.Create(getNaviObject(subsys));

        if(null != copyDescriptor)
        {
            try
            {
                bIsUserCreated = copyDescriptor.isUserCreated();
            }
            // Don't let the exception bubble up all the way to the GUI
            catch(Exception x)
            {
                FxCoreLogManager.getInstance();
                FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "_isUserCreatedSession Error", x);
            }
        }
        
        return bIsUserCreated;
    }
}
