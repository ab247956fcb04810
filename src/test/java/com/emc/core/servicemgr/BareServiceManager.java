/*
 * Sets up a service factory on an application root that does nothing, so code needing the factory
 * can run without the framework.
 */
package com.emc.core.servicemgr;

import com.emc.core.main.IFxApplicationRoot;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Test support: a service manager with no services started, so bundles, fonts and locale resolve. */
public final class BareServiceManager {
    /**
     * Only the static method is used, so no instance is made.
     */
    private BareServiceManager() {
    }

    public static void ensure() {
        // An existing factory is kept, so tests calling this repeatedly all share the first one.
        if (FxServiceFactory.getInstance() != null) {
            return;
        }
        FxServiceFactory.createInstance(new IFxApplicationRoot() {
            public URL getCodeBase() {
                try {
                    // The code base is the working directory, given as a URL.
                    return new File(".").toURI().toURL();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            public void restartFramework() {}
            // Each call returns a new empty map, so no properties are set.
            public Map<String, String> getProperties() { return new HashMap<String, String>(); }
            public void applicationShutdown() {}
        });
    }
}
