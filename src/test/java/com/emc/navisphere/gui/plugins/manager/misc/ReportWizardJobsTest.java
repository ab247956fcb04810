package com.emc.navisphere.gui.plugins.manager.misc;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

/**
 * System > Monitoring and Alerts > Reports Wizard against the stand-in array: the sections chosen are
 * captured by the array and the report is kept in the user's Reports folder.
 */
public class ReportWizardJobsTest {

    @BeforeClass
    public static void logIn() throws Exception {
        // the shipped data, and a pool without deduplication values
        File data = File.createTempFile("array", ".xml");
        Files.write(data.toPath(), ("<array><include resource=\"/standin/array.xml\"/><instance class=\"NaviProvision_ThinPool\" key=\"pool.7\">"
            + "<p name=\"ThinPoolID\" type=\"uint32\">7</p><p name=\"niceName\" type=\"string\">Pool 7</p><p name=\"poolState\" type=\"uint32\">2</p></instance></array>").getBytes("UTF-8"));
        SystemJobsStandInTest.logIn("127.0.0.69", data.getPath());
    }

    @Test
    public void reportHoldsTheChosenSections() throws Exception {
        // a rerun (surefire) finds the first run's report
        File dir = new File(System.getProperty("user.home"), "Reports/StorageSystems/Configuration");
        for (File old : dir.isDirectory() ? dir.listFiles() : new File[0]) {
            old.delete();
        }
        task("Reports Wizard", "SYSTEM", "MONITORING_AND_ALERTS");
        Window wizard = waitFor(() -> windowWith("This wizard makes a report"));
        click(waitFor(() -> button(wizard, "Next >")));
        assertEquals("StandInArray", waitFor(() -> table(wizard, 1)).getValueAt(0, 0));
        click(waitFor(() -> button(wizard, "Next >")));
        JTree tree = waitFor(() -> shown(wizard, JTree.class));
        // the sections are checked as a user clicks them
        check(tree, "System Software");
        check(tree, "SP Cache Details");
        check(tree, "Disks");
        check(tree, "RAID Groups");
        check(tree, "LUNs");
        check(tree, "Storage Groups");
        check(tree, "Pools");
        check(tree, "Pool LUNs");
        check(tree, "Clones");
        check(tree, "Deduplication");
        click(waitFor(() -> button(wizard, "Next >")));
        String summary = ((javax.swing.text.JTextComponent) waitFor(() -> text(wizard, "Storage system: StandInArray"))).getText();
        assertTrue(summary, summary.replaceAll("\\s+", " ").contains("Selected report sections: System Software SP Cache Details Disks RAID Groups LUNs Storage Groups Pools Pool LUNs Clones Deduplication Open"));
        click(waitFor(() -> button(wizard, "Finish")));
        assertNotNull(waitFor(() -> button(wizard, "View")));
        File[] reports = dir.listFiles();
        assertEquals(1, reports.length);
        assertTrue(reports[0].getName(), reports[0].getName().startsWith("APM00000000001_UMReport_"));
        String report = new String(Files.readAllBytes(reports[0].toPath()), "UTF-8");
        assertTrue(report, report.contains("<CLAR:Disks>") && report.contains("<CLAR:LUNs>"));
        assertTrue(report, report.contains("<CLAR:Name>Pool 1</CLAR:Name>") && report.contains("<CLAR:State>Ready</CLAR:State>"));
        // the sections the report IDs name: the SPs' caches, storage group db01, the clone group
        assertTrue(report, report.contains("<CLAR:ReadCacheSizeInMBs>1024</CLAR:ReadCacheSizeInMBs>")
            && report.contains("<CLAR:Name>db01</CLAR:Name>") && report.contains("<CLAR:Name>Databases clone group</CLAR:Name>"));
        assertFalse(report, report.contains("<CLAR:Snapshots>"));
        // the browser is sent to the repository's ArrayConfig.html with the report: its stylesheet shows the system
        // software, and no rate for a pool without deduplication values
        String base = (String) shown(wizard, JNfxWizardStep.class).getDataModel().getWizardData("configFilePath");
        assertTrue(base, new File("/" + base, "ArrayConfig.html").isFile());
        java.io.StringWriter page = new java.io.StringWriter();
        javax.xml.transform.TransformerFactory.newInstance().newTransformer(new javax.xml.transform.stream.StreamSource(new File("/" + base, "ArrayConfig.xsl")))
            .transform(new javax.xml.transform.stream.StreamSource(reports[0]), new javax.xml.transform.stream.StreamResult(page));
        String html = page.toString().replaceAll("\\s+", "");
        assertTrue(html, html.contains("<h2>Systemsoftware(1)</h2>") && html.contains("<td>05.33.000.5.051</td><td>false</td><td>true</td>"));
        assertTrue(html, html.contains("<td>Pool7</td><td></td><td></td><td></td>") && html.contains("<td>Pool1</td><td>0</td><td>false</td><td>Medium</td>"));
        // codes as words (disk type, RAID group RAID type), and the pool LUNs
        assertTrue(html, html.contains("<td>SAS</td>") && html.contains("<td>1</td><td>RAID1</td>") && html.contains("<h2>PoolLUNs(1)</h2>") && html.contains("<td>5</td><td>PoolLUN5</td>"));
        click(waitFor(() -> button(wizard, "Finish")));
        waitFor(() -> !wizard.isShowing());
    }

    private static <T> T shown(Window in, Class<T> type) {
        for (Component c : components(in)) {
            if (type.isInstance(c) && c.isShowing()) {
                return type.cast(c);
            }
        }
        return null;
    }

    /** Expands the tree and clicks the node of the label. */
    private static void check(JTree tree, String label) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < tree.getRowCount(); row++) {
                tree.expandRow(row);
            }
            for (int row = 0; row < tree.getRowCount(); row++) {
                if (label.equals(String.valueOf(tree.getPathForRow(row).getLastPathComponent()))) {
                    Rectangle r = tree.getRowBounds(row);
                    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                        r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
                }
            }
        });
    }
}
