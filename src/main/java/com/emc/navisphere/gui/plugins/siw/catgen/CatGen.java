package com.emc.navisphere.gui.plugins.siw.catgen;

import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.CatalogParser;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Catalog generator: signs in to the support site as the given user, reads the software catalog
 * (component COLU) of the chosen release, or of every release for COLU-ALL, and writes it as the
 * local catalog that PowerlinkServices reads when the settings file says "useLocalCatalog true":
 * <user.home>/emc/catalogs/local/COLU.<release>.EN.PRODUCTION.xml. Each release's File entries
 * form one block; the catalog of all releases holds the blocks release by release.
 */
public class CatGen {
    public String className = "CatGen";

    private static final String[] RELEASES = { "COLU-3", "COLU-4.5", "COLU-5" };

    private static final String ALL_RELEASES = "COLU-ALL";

    private static final String COMPONENT = "COLU";

    private static final String LOCALE = "EN";

    private static final String LIVE = "PRODUCTION";

    private List<Block> _blocks = new ArrayList<Block>();

    /** Root element of the site's catalogs, used for the written ones too. */
    private String _rootName = "Catalog";

    public CatGen(String userName, String passwd, String version) throws Exception {
        PowerlinkServices ps = PowerlinkServices.getInstance();
        ps.login(userName, passwd);

        File folder = getCatalogFolder();
        folder.mkdirs();
        for (int i = 0; i < RELEASES.length; i++) {
            if (ALL_RELEASES.equals(version) || RELEASES[i].equals(version)) {
                _readRelease(ps, i);
            }
        }
        if (ALL_RELEASES.equals(version)) {
            _write(new File(folder, _fileName(ALL_RELEASES)), _blocks);
        }
        ps.logoff();
    }

    /**
     * The folder of the local catalogs, as PowerlinkServices reads them.
     */
    public static File getCatalogFolder() {
        return new File(System.getProperty("user.home") + File.separator + "emc" + File.separator
            + "catalogs" + File.separator + "local");
    }

    public List<Block> getBlocks() {
        return _blocks;
    }

    /**
     * Reads one release's catalog from the site, keeps its File entries as blocks and writes the
     * release's own local catalog. A release the site has no catalog for is logged and skipped.
     */
    private void _readRelease(PowerlinkServices ps, int release) throws Exception {
        Document doc;
        try {
            doc = new JNfxDOMParser(ps.getCatalog(COMPONENT, RELEASES[release], LOCALE, LIVE)).getDocument();
        } catch (Exception e) {
            JNfxLog.ERROR("No catalog for " + RELEASES[release] + ": " + e, className + "._readRelease()");
            return;
        }
        _rootName = doc.getDocumentElement().getNodeName();
        List<Block> releaseBlocks = new ArrayList<Block>();
        NodeList nodes = doc.getDocumentElement().getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equalsIgnoreCase(CatalogParser.TAG_FILE)) {
                Block block = new Block();
                block.release = release;
                block.xmlBlock = _toXml(node);
                releaseBlocks.add(block);
            }
        }
        _write(new File(getCatalogFolder(), _fileName(RELEASES[release])), releaseBlocks);
        _blocks.addAll(releaseBlocks);
    }

    private static String _fileName(String release) {
        return COMPONENT + "." + release + "." + LOCALE + "." + LIVE + ".xml";
    }

    private static String _toXml(Node node) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter out = new StringWriter();
        t.transform(new DOMSource(node), new StreamResult(out));
        return out.toString();
    }

    private void _write(File file, List<Block> blocks) throws Exception {
        Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + _rootName + ">\n");
            int release = -1;
            for (Block block : blocks) {
                if (block.release != release) {
                    release = block.release;
                    out.write("  <!-- " + RELEASES[release] + " -->\n");
                }
                out.write("  " + block.xmlBlock + "\n");
            }
            out.write("</" + _rootName + ">\n");
        } finally {
            out.close();
        }
        JNfxLog.DEBUG("Wrote catalog " + file, className + "._write()");
    }
}
