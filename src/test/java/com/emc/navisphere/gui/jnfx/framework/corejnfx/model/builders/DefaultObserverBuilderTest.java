/*
 * Runs three checks on the observer and node builders, using interface proxies in place of real
 * array objects. The first expects an object removed after getDeregisterRequestObjects to leave
 * the child list empty. The second expects objectAdded on a DefaultNodeBuilder whose children were
 * never loaded to return without throwing. The third expects a second initialize after
 * unInitialize to return one child again.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;

public class DefaultObserverBuilderTest {

    /**
     * Builds a proxy of one interface whose getInstanceName returns result and whose other methods
     * return null. The exceptions are equals and hashCode, which use identity so that the same
     * proxy is found again in collections, and toString, which gives "lun".
     */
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
        // The returned requests are not used; the call is made only so that the removal below
        // happens after deregistering.
        builder.getDeregisterRequestObjects();

        builder.objectRemoved(lun);

        assertEquals(0, builder.getChildNodes().length);
    }

    @Test
    public void addBeforeChildrenAreLoadedIsIgnored() {
        DefaultNodeBuilder builder = new DefaultNodeBuilder();

        // There is no assertion: the test passes as long as this call throws nothing.
        builder.objectAdded((INaviObject) proxy(INaviObject.class, proxy(INaviInstanceName.class, null)));
    }

    @Test
    public void initializeAfterUnInitializeReloadsTheChildren() throws Exception {
        // initializeValidation is overridden to return true, so validation passes with the bare
        // parent and element given here.
        DefaultNodeBuilder builder = new DefaultNodeBuilder() {
            @Override
            protected boolean initializeValidation() {
                return true;
            }
        };
        IModelBuilderListener parent = (IModelBuilderListener) proxy(IModelBuilderListener.class, null);
        Element node = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("node");
        // nodeId is the only attribute set, and the element has no children.
        node.setAttribute("nodeId", "luns");
        builder.initialize(parent, node);
        builder.unInitialize();

        // The result of the first initialize is ignored; only the one after unInitialize is
        // checked, and it must again hold one entry.
        assertEquals(1, builder.initialize(parent, node).length);
    }
}
