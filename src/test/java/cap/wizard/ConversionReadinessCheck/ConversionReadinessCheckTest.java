/*
 * Each case copies a packaged capture into a temporary folder, loads it as a CapObject, runs one
 * conversion check's doAnalysis and reads its pass status or summary. capture rewrites the bundle
 * revision text before loading, so two revisions come from one file; the CPL cases instead change
 * LUN and clone data on the loaded capture.
 */
package cap.wizard.ConversionReadinessCheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cap.ObjectManagement.CapObjectManagement;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapSnapClone;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.utility.ResourceLocator;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The readiness check's start revision check on a capture, with the conversion paths the program
 * ships: a CX3-20 at bundle 2.26.700.5.011 meets the CX3-20 to CX3-40 kit's start revision; one
 * at bundle ...5.009 does not.
 */
public class ConversionReadinessCheckTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CapObject capture(String revision) throws Exception {
        File xml = new File(getClass().getResource("/dispatcher/CAP_TEST01.xml").toURI());
        // The revision is part of the name because newFile fails on an existing file, and one test
        // makes a copy per revision in the same folder.
        File copy = tmp.newFile("cap_TEST0100001_" + revision + ".xml");
        // Reading and writing as ISO-8859-1 maps each byte to one char and back, so only the
        // revision text changes.
        Files.write(copy.toPath(), new String(Files.readAllBytes(xml.toPath()), "ISO-8859-1")
            .replace("2.26.700.5.011", revision).getBytes("ISO-8859-1"));
        // A new object manager is registered on every call, before factory loads the copy.
        Framework.getInstance().getObjectBroker().registerObjectManager(new CapObjectManagement());
        return CapObject.factory(new File[] {copy}, null, null);
    }

    private boolean startRevisionPasses(String revision) throws Exception {
        CapObject cap = capture(revision);

        CRCXmlProcess paths = new CRCXmlProcess();
        paths.parse(ResourceLocator.getApplicationResourceInputSource(CRCXmlProcess.class, ConversionReadinessCheckManager.CONFIG_FILE));
        Vector all = paths.getConversionPaths();
        ConversionPath path = null;
        // If several paths match the platform and CX3-40, the last one wins; if none matches, path
        // stays null and the next line fails with a NullPointerException.
        for (Object p : all) {
            ConversionPath c = (ConversionPath) p;
            if (c.getStartPlatform().equals(CRCPlatformUtil.getPlatformModel(cap.getCap().getSpA(), cap.getCap().getSpB()))
                && c.getTargetPlatform().equals("CX3-40"))
                path = c;
        }
        assertEquals("CX3-20", path.getStartPlatform());
        // A kit is selected before the check is built; the path's first kit is the one used.
        path.setSelectedConversionKit((ConversionKit) path.getConversionKits().get(0));
        ConversionStartBundleRevisionCheck check = new ConversionStartBundleRevisionCheck(cap, path);
        check.doAnalysis();
        return check.getCheckPassStatus();
    }

    @Test
    public void startRevisionCheckFollowsTheArrayBundle() throws Exception {
        assertTrue(startRevisionPasses("2.26.700.5.011"));
        assertFalse(startRevisionPasses("2.26.700.5.009"));
    }

    /** The CPLs are found by LUN number (LUNs 3 and 5 only); a CPL number with no LUN ends the check quietly. */
    @Test
    public void cloneCplCheckFindsTheCplLunsByNumber() throws Exception {
        CapObject cap = capture("2.26.700.5.011");
        // The CPL LUNs get 2048 MB and 512 MB; with these sizes the expected summary says one or
        // both must be re-sized.
        cap.getCap().getLun(3).setCapacityM(2048);
        cap.getCap().getLun(5).setCapacityM(512);
        CapSnapClone clone = cap.getCap().getCapSnapClone();
        clone.setDriverVersion("1.0");
        clone.setCplSPA("3");
        clone.setCplSPB("5");
        ConversionPath path = new ConversionPath();
        path.setStartPlatform("CX3-20");
        path.setTargetPlatform("CX4-240");
        ConversionCloneCPLCheck check = new ConversionCloneCPLCheck(cap, path, "Clone CPL Check");
        check.doAnalysis();
        assertEquals("One or both CPL must be re-sized", check.getCheckSummary());

        // No assertion follows: the case only requires that doAnalysis with CPL number 9, which
        // has no LUN, returns without throwing.
        clone.setCplSPB("9");
        new ConversionCloneCPLCheck(cap, path, "Clone CPL Check").doAnalysis();
    }

    /** Of the CPL pair only SP A's LUN is private-listed; its SP B partner (from the clone data) is counted too. */
    @Test
    public void privateLunCheckCountsTheCplPartner() throws Exception {
        CapObject cap = capture("2.26.700.5.011");
        CapLun cpl = cap.getCap().getLun(3);
        cpl.setUsage("SP-A CPL");
        cap.getCap().getCapSnapClone().setCplSPA("3");
        cap.getCap().getCapSnapClone().setCplSPB("5");
        ArrayList<CapLun> privateLuns = new ArrayList<CapLun>();
        privateLuns.add(cpl);
        ConversionLDPLCheck check = new ConversionLDPLCheck(cap, privateLuns);
        check.doAnalysis();
        // The summary doubles as the failure message so a mismatch shows its whole text; the count
        // of 2 covers LUN 3 and its partner LUN 5.
        assertTrue(check.getCheckSummary(), check.getCheckSummary().contains("<2> CPL(s)"));
    }
}
