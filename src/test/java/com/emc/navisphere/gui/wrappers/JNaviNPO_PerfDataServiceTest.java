/*
 * Checks that JNaviNPO_PerfDataService.GetAllPerf passes the name "GetAllPerf" to the INaviObject
 * it wraps. A dynamic proxy stands in for that object, records the first argument of each
 * executeMethod call and answers all calls with a default value.
 */
package com.emc.navisphere.gui.wrappers;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The requests that the performance data service sends to the provider.
 */
public class JNaviNPO_PerfDataServiceTest {

    @Test
    public void getAllPerfAsksTheProvider() throws Exception {
        final List<Object> calls = new ArrayList<Object>();
        INaviObject service = (INaviObject) Proxy.newProxyInstance(INaviObject.class.getClassLoader(),
            new Class<?>[] { INaviObject.class }, (proxy, method, args) -> {
                if (method.getName().equals("executeMethod")) {
                    calls.add(args[0]);
                }
                Class<?> type = method.getReturnType();
                // Primitive boolean and int returns need non-null values, since a null returned
                // for a primitive return type makes the proxy call throw; every other type gets
                // null.
                return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
            });
        new JNaviNPO_PerfDataService(service).GetAllPerf(5, new String[] { "spa", "spb" });
        assertTrue(calls.toString(), calls.contains("GetAllPerf"));
    }
}
