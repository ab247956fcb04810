/*
 * Checks that an upgrade folder inside a directory whose name also holds ".upg" gets past the name
 * step and reaches the software tar check.
 */
package com.emc.celerra.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.apache.log4j.Logger;
import org.junit.Test;

public class CelerraFileHandlerTest {

    @Test
    public void upgradeFolderUnderAParentNamedWithTheSuffixIsChecked() throws Exception {
        // createTempDirectory appends random characters to the prefix, so the parent's name
        // contains ".upg" without ending with it.
        File upg = new File(Files.createTempDirectory("old.upg").toFile(), "8.1.upg");
        upg.mkdirs();
        // an empty folder: read as version 8.1, then refused for its missing software tar
        assertEquals(CelerraFileHandler.UPGRADE_FOLDER_VALIDATION.INVALID_TAR_FILE_NUMBER,
                CelerraFileHandler.upgradeFolderValid(upg, Logger.getLogger("test"), new StringBuilder()));
    }
}
