package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;

public class DefaultObserverBuilderTest {

    private static Object proxy(Class<?> type, final Object result) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                if (m.getName().equals("equals")) return p == a[0];
                if (m.getName().equals("hashCode")) return System.identityHashCode(p);
                if (m.getName().equals("toString")) return "lun";
                return m.getName().equals("getInstanceName") ? result : null;
            }
        });
    }

    @Test
    public void removalAfterDeregisterReachesTheChildList() {
        INaviObject lun = (INaviObject) proxy(INaviObject.class, proxy(INaviInstanceName.class, null));
        DefaultObserverBuilder builder = new DefaultObserverBuilder();
        builder.setCurrentChildren(new INaviObject[] { lun });
        builder.getDeregisterRequestObjects();

        builder.objectRemoved(lun);

        assertEquals(0, builder.getChildNodes().length);
    }

    @Test
    public void addBeforeChildrenAreLoadedIsIgnored() {
        DefaultNodeBuilder builder = new DefaultNodeBuilder();

        builder.objectAdded((INaviObject) proxy(INaviObject.class, proxy(INaviInstanceName.class, null)));
    }
}
