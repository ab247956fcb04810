package com.emc.navisphere.service.svccommon.utils;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;

/** At the program's start the previous run's log goes into the repository (the SaveLogs tool). */
public class SaveLogsAtStartTest {
    @Test
    public void previousLogIsSavedInRepository() throws Exception {
        File home = Files.createTempDirectory("savelogs").toFile();
        System.setProperty("user.home", home.getPath());
        File newLogs = new File(home, "emc/nst/newlogs");
        newLogs.mkdirs();
        Files.write(new File(newLogs, "ApplicationLog.html").toPath(), "previous run".getBytes());
        long started = System.currentTimeMillis() - 1000;

        FxSwingApplication.main(new String[] { "-PconnectionRequired=false" });
        // Watches the repository's folder, not the service: a call on the service would start it.
        File logs = new File(SMSRepositoryLocation.getRepositoryBaseLocation(), "Logs");
        File[] saved = null;
        for (int i = 0; i < 300 && (saved == null || saved.length == 0); i++) {
            Thread.sleep(100);
            saved = logs.listFiles(f -> f.getName().endsWith("ApplicationLog.zip") && f.lastModified() >= started);
        }
        assertNotNull(saved);
        assertEquals(1, saved.length);
        try (ZipFile zip = new ZipFile(saved[0])) {
            assertEquals(1, zip.size());
        }
    }
}
