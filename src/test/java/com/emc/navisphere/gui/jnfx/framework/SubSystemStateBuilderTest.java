/*
 * Checks that SubSystemStateBuilder still returns one request object when the feature cache
 * reports no features. The static _serviceManager of FxServiceFactory is replaced by a proxy whose
 * getService hands back the same ObjectPool for every name, and the saved manager is put back in
 * finally. The builder gets an instance name whose toString is "subsystem" and the state property
 * IsFaulted. Its _featureCahcheMgr is replaced by a cache whose getSubsystemFeatures returns null.
 */
package com.emc.navisphere.gui.jnfx.framework;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Test;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;

public class SubSystemStateBuilderTest {

    @Test
    public void subsystemRequestIsKeptWhenTheCacheHasNoFeatures() throws Exception {
        final ObjectPool pool = new ObjectPool();
        Field manager = FxServiceFactory.class.getDeclaredField("_serviceManager");
        manager.setAccessible(true);
        Object saved = manager.get(null);
        // Every method other than getService returns null from this proxy.
        manager.set(null, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IFxServiceManager.class },
                (p, m, a) -> m.getName().equals("getService") ? pool : null));
        try {
            // The double-brace subclass sets the protected fields in its instance initializer, so
            // they hold these values before getInstanceRequestObject is called.
            SubSystemStateBuilder builder = new SubSystemStateBuilder() {{
                _instanceName = (INaviInstanceName) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] { INaviInstanceName.class }, (p, m, a) -> m.getName().equals("toString") ? "subsystem" : null);
                _stateProperties = "IsFaulted";
            }};
            Field cache = SubSystemStateBuilder.class.getDeclaredField("_featureCahcheMgr");
            cache.setAccessible(true);
            cache.set(builder, new SubsystemFeatureCacheManager() {
                @Override
                public INaviObject[] getSubsystemFeatures(INaviObject subsystemObj) {
                    return null;
                }
            });
            // A null feature list must not drop the request, so exactly one object is expected.
            assertEquals(1, builder.getInstanceRequestObject().length);
        } finally {
            manager.set(null, saved);
        }
    }
}
