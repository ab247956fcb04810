package com.emc.navisphere.gui.plugins.eventmonitor;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmTemplateExporter;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateData;

/** Event monitor parts that need no array: agent version checks and template export. */
public class EventMonitorMiscTest {

    @Test
    public void versionWithBlankSeparatedBuildNumbersIsCompared() {
        // an agent revision as some agents report it: the build numbers follow after blanks
        assertTrue(new EmUtil().IsVersionAAtLeastVersionB("6.26.05.00 (2) (4)", "6.22.0"));
    }

    @Test
    public void exportCreatesMissingFolders() throws Exception {
        EmTemplateData data = new EmTemplateData();
        data.setTemplateVersion(2);
        data.setTemplateName("Ops");
        File folder = new File(Files.createTempDirectory("tpl").toFile(), "new/templates");
        new EmTemplateExporter().exportTemplate(data, folder.getPath());
        assertTrue(new String(Files.readAllBytes(new File(folder, "Ops.tpl").toPath())).contains("Ops"));
    }
}
