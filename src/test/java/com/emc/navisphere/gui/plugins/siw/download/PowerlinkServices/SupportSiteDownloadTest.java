/*
 * Tests PowerlinkServices and the catalog, advisory, catalog-generator and update classes against
 * one SupportSite server, started for the whole class on a free port. startSite writes the
 * EMCCOLUe2e settings file into a new folder under the temp directory and points user.home at it,
 * so code that reads its settings from home reaches that server; stopSite stops the server after
 * all tests. Three tests read the server's catalog file from the test resources, edit its XML as
 * plain text and parse the result with JNfxDOMParser into a Catalog, which lets each test set up
 * the one case it needs. JUnit fixes no method order, so no test should rely on another having
 * signed in first.
 */
package com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.plugins.siw.advisory.AdvisoryCatalogParser;
import com.emc.navisphere.gui.plugins.siw.advisory.AdvisoryCatalogWriter;
import com.emc.navisphere.gui.plugins.siw.advisory.AdvisoryManager;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryModel;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryStatus;
import com.emc.navisphere.gui.plugins.siw.catgen.CatGen;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.Catalog;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogNode;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.Filter;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.HwModel;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.ODFUCatalog;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.service.svccommon.appupdate.OnlineUpdate;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.supportsite.SupportSite;

/**
 * The support site jobs through PowerlinkServices, pointed at the stand-in site by the settings
 * file in the user's home: sign-in (a wrong password refused), the disk firmware catalog, a file that
 * needs the sign-in, the catalog generator's local catalogs, the advisories (one marked
 * read), and the tool's update check.
 */
public class SupportSiteDownloadTest {
    /**
     * The single server for the class, started in startSite and stopped in stopSite.
     */
    private static SupportSite _site;

    @BeforeClass
    public static void startSite() throws Exception {
        // The server serves from the resource folder that holds users.txt; that folder also holds
        // the files and catalogs the tests read directly.
        File folder = new File(SupportSiteDownloadTest.class.getResource("/standin/supportsite/users.txt").toURI()).getParentFile();
        _site = new SupportSite(folder);
        _site.start(0);
        // nanoTime in the folder name gives each run a home of its own.
        File home = new File(System.getProperty("java.io.tmpdir"), "supportsite-home-" + System.nanoTime());
        home.mkdirs();
        FileWriter w = new FileWriter(new File(home, "EMCCOLUe2e"));
        w.write("testEnvironment true\nWebserviceURL " + _site.getBaseURL() + "/catalog\n");
        w.close();
        // user.home is set for the whole JVM, so later test classes in the same JVM see this home
        // as well.
        System.setProperty("user.home", home.getPath());
    }

    @AfterClass
    public static void stopSite() {
        _site.stop();
    }

    @Test
    public void signInCatalogAndDownload() throws Exception {
        PowerlinkServices ps = PowerlinkServices.getInstance();
        String file = _site.getBaseURL() + "/files/DiskFW_SAS300-A002.ndu";
        try {
            // Before any sign-in, checking a file must fail with code 2; a wrong password then
            // fails with code 1 and the site's message.
            ps.checkDownload(file, 0);
            fail("a file was served without signing in");
        } catch (PowerlinkServicesException e) {
            assertEquals(2, e.getCode());
        }
        try {
            ps.login("support@site.test", "wrong");
            fail("a wrong password was accepted");
        } catch (PowerlinkServicesException e) {
            assertEquals(1, e.getCode());
            assertEquals("Invalid Username or Password", e.getMessage());
        }
        // login returns 0 on success, and the checks below run signed in.
        assertEquals(0, ps.login("support@site.test", "secret1"));

        // The ODFU TOOLS catalog is parsed into an ODFUCatalog; its disk firmware list must have 2
        // children, the first being the file checked above.
        ODFUCatalog catalog = new ODFUCatalog(new JNfxDOMParser(ps.getCatalog("ODFU", "TOOLS", "EN", "PRODUCTION")).getDocument());
        CatalogNode files = catalog.getDiskFirmwareDownloadList();
        assertEquals(2, files.getChildCount());
        assertEquals("DiskFW_SAS300-A002.ndu", ((CatalogFile) ((CatalogNode) files.getChildAt(0)).getUserObject()).getName());

        // The expected size is the length of the same file in the served folder, so checkDownload
        // with that size must return 0 now that the user is signed in.
        long size = new File(new File(SupportSiteDownloadTest.class.getResource("/standin/supportsite/users.txt").toURI()).getParentFile(),
            "files/DiskFW_SAS300-A002.ndu").length();
        assertEquals(0, ps.checkDownload(file, (int) size));
    }

    /** A password with an accented letter signs in: the sign-in body is sent as the UTF-8 it declares. */
    @Test
    public void passwordWithAnAccentedLetterSignsIn() throws Exception {
        PowerlinkServices ps = PowerlinkServices.getInstance();
        assertEquals(0, ps.login("accent@site.test", "s\u00e9cret2"));
        ps.logoff();
    }

    /**
     * The latest build of a release whose earlier build the catalog lists first: its bundle is in the
     * download list (the earlier build, left without files, took the release's node with it).
     */
    @Test
    public void latestBuildListedAfterAnEarlierBuild() throws Exception {
        String site = new String(Files.readAllBytes(new File(SupportSiteDownloadTest.class.getResource(
            "/standin/supportsite/catalogs/COLU.1.0.EN.PRODUCTION.xml").toURI()).toPath()), "UTF-8");
        // The substring is the whole Revision block of build 102 of release 05.33; if the catalog
        // had no such block, indexOf would give -1 and substring would throw.
        int start = site.indexOf("<Revision><Major>05</Major><Minor>33</Minor><Build>102</Build>");
        String build = site.substring(start, site.indexOf("</Revision>", start) + "</Revision>".length());
        // Every 102 in the copy becomes 110, and the copy is inserted right after the original
        // block, so the catalog lists build 102 first and build 110 after it.
        String xml = site.replace(build, build + build.replace("102", "110"));
        Catalog catalog = new Catalog(new JNfxDOMParser(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocument(), 0);
        CatalogNode list = catalog.getDownloadList(new Filter(new HwModel("SI-100", "", ""), "33", "110", false, 19, true, false));
        StringBuilder names = new StringBuilder();
        // Walks every node depth-first and collects the CatalogFile names, separated by spaces;
        // the assertion message prints the whole list on failure.
        for (Object node : Collections.list(list.depthFirstEnumeration())) {
            Object file = ((CatalogNode) node).getUserObject();
            names.append(file instanceof CatalogFile ? ((CatalogFile) file).getName() + " " : "");
        }
        assertTrue(names.toString(), names.toString().contains("VNX-Block-05.33.000.5.110.pbu"));
    }

    /** A catalog whose EnvironmentCode is empty is read, and its system model is offered. */
    @Test
    public void catalogWithAnEmptyEnvironmentCodeIsRead() throws Exception {
        String site = new String(Files.readAllBytes(new File(SupportSiteDownloadTest.class.getResource(
            "/standin/supportsite/catalogs/COLU.1.0.EN.PRODUCTION.xml").toURI()).toPath()), "UTF-8");
        // Only the EnvironmentCode text is emptied; getHwModels()[0] would throw if no model were
        // read.
        String xml = site.replace("<EnvironmentCode>PRODUCTION</EnvironmentCode>", "<EnvironmentCode></EnvironmentCode>");
        Catalog catalog = new Catalog(new JNfxDOMParser(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocument(), 0);
        assertEquals("SI-100", catalog.getHwModels()[0].getModel());
    }

    /** The html release note of a listed hot fix is typed html, so its download takes the html page. */
    @Test
    public void hotFixDetailOfTypeHtmlIsAnHtmlFile() throws Exception {
        String site = new String(Files.readAllBytes(new File(SupportSiteDownloadTest.class.getResource(
            "/standin/supportsite/catalogs/COLU.1.0.EN.PRODUCTION.xml").toURI()).toPath()), "UTF-8");
        // replace adds this Details block after every <Type>ndu</Type> in the catalog; ${site} is
        // left in the URI as written.
        String xml = site.replace("<Type>ndu</Type>", "<Type>ndu</Type><Details><File><Name>notes-052.html</Name>"
            + "<URI>${site}/files/notes-052.html</URI><Type>html</Type></File></Details>");
        Catalog catalog = new Catalog(new JNfxDOMParser(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocument(), 0);
        CatalogNode list = catalog.getHotFixDownloadList(new Filter(new HwModel("SI-100", "", ""), "33", "051", false, 19));
        CatalogFile hotFix = null;
        // Keeps the last .ndu file in depth-first order; if none is listed, hotFix stays null and
        // the assertion below throws a NullPointerException.
        for (Object node : Collections.list(list.depthFirstEnumeration())) {
            Object file = ((CatalogNode) node).getUserObject();
            if (file instanceof CatalogFile && ((CatalogFile) file).getName().endsWith(".ndu")) {
                hotFix = (CatalogFile) file;
            }
        }
        assertTrue(hotFix.getDetailFiles()[0].isHtmlFile());
    }

    @Test
    public void catalogGeneratorWritesLocalCatalogs() throws Exception {
        // CatGen signs in and writes its catalogs under getCatalogFolder; COLU-ALL must yield 3
        // blocks.
        CatGen gen = new CatGen("support@site.test", "secret1", "COLU-ALL");
        assertEquals(3, gen.getBlocks().size());
        String all = new String(Files.readAllBytes(new File(CatGen.getCatalogFolder(), "COLU.COLU-ALL.EN.PRODUCTION.xml").toPath()), "UTF-8");
        // The written catalog must place the disk firmware file before the tool's zip and must
        // hold file URIs that are absolute URLs on the running server.
        assertTrue(all, all.indexOf("DiskFW_NLSAS2T-B005.ndu") < all.indexOf("ServiceTool-9.9.0.zip"));
        assertTrue(all, all.contains(_site.getBaseURL() + "/files/DiskFW_SAS300-A002.ndu"));
        assertTrue(new File(CatGen.getCatalogFolder(), "COLU.COLU-5.EN.PRODUCTION.xml").isFile());
    }

    @Test
    public void advisoriesListedAndOneMarkedRead() throws Exception {
        PowerlinkServices ps = PowerlinkServices.getInstance();
        // The advisory catalog comes from the site; both advisories are listed, and the KB
        // property of the first is read through AdvisoryManager's property name.
        AdvisoryModel model = new AdvisoryCatalogParser(new JNfxDOMParser(
            ps.getCatalog("NST", "ADVISORY_POST_R31", "EN", "PRODUCTION")).getDocument()).getAdvisoryModel();
        assertEquals(2, model.getAdvisories().size());
        assertEquals("KB-1001", model.getAdvisory("TA-2026-001").getPropertyValue(AdvisoryManager.PROPERTY_NAME_KB));

        // Only the first advisory is marked read before saving into the home folder; re-parsing
        // the saved file must keep that status and leave the second unread.
        model.getAdvisory("TA-2026-001").setStatus(AdvisoryStatus.read);
        File saved = new File(System.getProperty("user.home"), "AdvisoryCatalog.xml");
        AdvisoryCatalogWriter.save(model, saved.getPath());
        AdvisoryModel reread = new AdvisoryCatalogParser(new JNfxDOMParser(new java.io.FileInputStream(saved)).getDocument()).getAdvisoryModel();
        assertEquals(AdvisoryStatus.read, reread.getAdvisory("TA-2026-001").getStatus());
        assertEquals(AdvisoryStatus.unread, reread.getAdvisory("TA-2026-002").getStatus());
    }

    @Test
    public void updateCheckFindsNewerVersion() throws Exception {
        // A factory is created only when none exists, because another test class in the same JVM
        // may already have made one; the root's code base is the working folder, its properties
        // are empty and its other methods do nothing.
        if (FxServiceFactory.getInstance() == null) {
            FxServiceFactory.createInstance(new IFxApplicationRoot() {
                public URL getCodeBase() {
                    try {
                        return new File(".").toURI().toURL();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                public void restartFramework() { }
                public Map<String, String> getProperties() { return new HashMap<String, String>(); }
                public void applicationShutdown() { }
            });
        }
        // The update check for NST Tools must find version 9.9.0, whose file is the same zip the
        // catalog generator test looks for.
        OnlineUpdate update = new OnlineUpdate(new String[] {"NST", "Tools"});
        assertTrue(update.isAvailable());
        assertEquals("9.9.0", update.getAppVersionValue());
        assertTrue(update.getFileURI().endsWith("/files/ServiceTool-9.9.0.zip"));
    }
}
