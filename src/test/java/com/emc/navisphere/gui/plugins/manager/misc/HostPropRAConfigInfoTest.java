/*
 * Checks the array option calls HostPropRAConfigInfo.applyConfiguration makes for the mega poll
 * setting. It uses a proxy INaviObject that records each executeMethod as the method name plus its
 * lone string parameter. With mega poll on, only the removal of nomegapoll may appear, and with it
 * off only the addition. The list is cleared between the two applies.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The array options that an agent configuration change sends.
 */
public class HostPropRAConfigInfoTest {

    @Test
    public void megaPollOnRemovesTheNoMegaPollOptionAndOffAddsIt() throws Exception {
        List<String> calls = new ArrayList<String>();
        INaviObject agentConfig = agentConfig(calls);
        HostPropRAConfigInfo info = new HostPropRAConfigInfo();
        info.setMegaPoll(true);
        info.applyConfiguration(agentConfig);
        // The recorded calls form the failure message, so every call made can be seen.
        assertTrue(calls.toString(), calls.contains("RemoveArrayOption nomegapoll"));
        assertFalse(calls.toString(), calls.contains("AddArrayOption nomegapoll"));
        calls.clear();
        info.setMegaPoll(false);
        info.applyConfiguration(agentConfig);
        assertTrue(calls.toString(), calls.contains("AddArrayOption nomegapoll"));
        assertFalse(calls.toString(), calls.contains("RemoveArrayOption nomegapoll"));
    }

    /** An agent configuration object that notes each method called on it with its one-string parameter. */
    private static INaviObject agentConfig(List<String> calls) {
        return (INaviObject) Proxy.newProxyInstance(INaviObject.class.getClassLoader(),
            new Class<?>[] { INaviObject.class }, (proxy, method, args) -> {
                if (method.getName().equals("executeMethod")) {
                    INaviActualParameter[] params = (INaviActualParameter[]) args[1];
                    // For example, AddArrayOption with the single parameter nomegapoll is recorded
                    // as "AddArrayOption nomegapoll". With zero or several parameters, only the
                    // method name is kept.
                    calls.add(args[0] + (params.length == 1 ? " " + params[0].getValue().getAsString() : ""));
                }
                Class<?> type = method.getReturnType();
                // Primitive boolean and int returns get false and 0, because a proxy that returns
                // null for a primitive return type throws NullPointerException. Every other type
                // gets null.
                return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
            });
    }
}
