/*
 * Runs the runtime properties service in a fresh home directory. It checks that a value survives a
 * shutdown and a new start, that a hand-edited file does not break defaults, and that removing a
 * value works without the framework running.
 */
package com.emc.core.services.runtimepropertiesservice;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;

/**
 * A preference set while the program runs (the preferences dialog stores it as a runtime property) is
 * written when the program stops and read back at the next start.
 */
public class FxRuntimePropertiesServiceTest {
    @Test
    public void preferenceIsKeptAfterRestart() throws Exception {
        // Each test sets its own home, so no properties file carries over from another test.
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        FxRuntimePropertiesService running = new FxRuntimePropertiesService();
        running.startup(null, new HashMap<String, String>());
        // With nothing stored, the given default comes back.
        assertEquals("WARNING", running.getRuntimeProperty("LOGGING_LEVEL", "WARNING"));
        running.setRuntimeProperty("LOGGING_LEVEL", "ERROR");
        // Shutdown writes the value, and the new instance reads it from the same home.
        running.shutDown();

        FxRuntimePropertiesService restarted = new FxRuntimePropertiesService();
        restarted.startup(null, new HashMap<String, String>());
        assertEquals("ERROR", restarted.getRuntimeProperty("LOGGING_LEVEL", "WARNING"));
    }

    @Test
    public void defaultsStillApplyWhenTheFileHoldsAHandTypedWindowsPath() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        // The persistence directory is read after user.home is changed, so it lies inside the
        // temporary home.
        File file = new File(FxRuntimePropertiesService.getRuntimePersistenceDirectory(), "RuntimeProperties.properties");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "exportFolder=C:\\users\\me\n".getBytes("ISO-8859-1"));
        FxRuntimePropertiesService service = new FxRuntimePropertiesService();
        service.startup(null, new HashMap<String, String>());
        // Even with that line in the file, the default for an unset key must still be returned.
        assertEquals("WARNING", service.getRuntimeProperty("LOGGING_LEVEL", "WARNING"));
    }

    @Test
    public void removedPropertyIsGoneWithoutRunningFramework() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        FxRuntimePropertiesService service = new FxRuntimePropertiesService();
        service.startup(null, new HashMap<String, String>());
        // The value is set and removed in the same run, with no service manager created, so the
        // default "none" must come back.
        service.setRuntimeProperty("exportFolder", "reports");
        service.removeRuntimeProperty("exportFolder");
        assertEquals("none", service.getRuntimeProperty("exportFolder", "none"));
    }
}
