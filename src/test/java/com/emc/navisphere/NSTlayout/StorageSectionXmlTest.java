/*
 * Walks the storage layout XML reachable from three starting files, following each xmllink file
 * attribute breadth-first. It records every problem rather than stopping at the first. For each
 * file it checks that the file loads, that its resource_bundle has keys, and that com.emc. values
 * in classname or nodeBuilder attributes load as classes. It also checks that each resource_key
 * has a label in the nearest bundle. Problems are joined into one string so that a failure lists
 * them together. Minimum counts of pages and classes make a walk that finds too little fail.
 */
package com.emc.navisphere.NSTlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.emc.core.servicemgr.BareServiceManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.utilities.FxURLClassLoader;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.section.FxSection;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.utilities.i18n.FxResourceBundle;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The connected window's section XML, read through the program's own loaders: NSTLoggedIn.xml gives
 * the six sections, and every page linked from the Storage section (summary, pools, RAID groups,
 * LUNs, folders, snapshot mount points, disks and the dialogs' tables) names classes that exist and
 * bundles that hold its labels.
 */
public class StorageSectionXmlTest {

    @Test
    public void storageSectionResolves() throws Exception {
        BareServiceManager.ensure();
        // Both the XML files and the named classes are looked up through this one loader.
        FxURLClassLoader loader = FxServiceFactory.getInstance().getServiceClassLoader();

        IFxSection[] sections = FxSection.loadSections("NSTlayout/NSTLoggedIn.xml");
        List<String> keys = new ArrayList<String>();
        for (IFxSection s : sections) {
            keys.add(s.getKey());
        }
        // Compared as a list string, so a reordered section fails as well as a missing or extra
        // one.
        assertEquals("[SYSTEM, STORAGE, HOSTS, DATA_PROTECTION, SETTINGS, SERVICE_TASKS]", keys.toString());

        // Queue of files still to read; xmllink targets are appended as they are found, which
        // makes the walk over files breadth-first.
        Deque<String> files = new ArrayDeque<String>();
        files.add("NSTlayout/LoggedIn/storage.xml");
        files.add("provision/dialog/showDisks.xml");
        files.add("storage/dialog/MetaLunComponents/MetaLunComponents.xml");
        // Insertion-ordered so the failure message lists pages in the order they were reached; add
        // returning false skips files linked more than once, which also ends link cycles.
        Set<String> seen = new LinkedHashSet<String>();
        List<String> problems = new ArrayList<String>();
        int classes = 0;
        while (!files.isEmpty()) {
            String file = files.poll();
            if (!seen.add(file)) {
                continue;
            }
            InputStream in = loader.getFileAsStream(file);
            // A missing file is recorded and skipped, so its links are never followed.
            if (in == null) {
                problems.add("missing config/" + file);
                continue;
            }
            Element root = FxXMLLoader.readXML(in);
            String bundleName = root.getAttribute("resource_bundle");
            // DOM getAttribute returns an empty string, not null, when the attribute is absent, so
            // empty means the file names no bundle.
            FxResourceBundle bundle = bundleName.isEmpty() ? null : FxResourceBundle.getBundle(bundleName);
            // A bundle that does not load, or loads with no keys, is recorded as a problem and
            // dropped as the file's fallback bundle for labels.
            if (!bundleName.isEmpty() && (bundle == null || !bundle.getKeys().hasMoreElements())) {
                problems.add(file + ": bundle " + bundleName);
                bundle = null;
            }
            // Breadth-first over every node of the file; a node's children are queued before its
            // own attributes are checked.
            Deque<Node> nodes = new ArrayDeque<Node>();
            nodes.add(root);
            while (!nodes.isEmpty()) {
                Node n = nodes.poll();
                for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
                    nodes.add(c);
                }
                // Only element nodes have attributes; other nodes give null, which the loop
                // condition allows for.
                NamedNodeMap attrs = n.getAttributes();
                for (int i = 0; attrs != null && i < attrs.getLength(); i++) {
                    String name = attrs.item(i).getNodeName();
                    String value = attrs.item(i).getNodeValue();
                    // Each attribute goes to at most one branch, tested in this order: link, class
                    // name, label key, nested bundle.
                    if (n.getNodeName().equals("xmllink") && name.equals("file")) {
                        files.add(value);
                    } else if (value.startsWith("com.emc.") && (name.equals("classname") || name.equals("nodeBuilder"))) {
                        classes++;
                        if (!_classExists(value, loader)) {
                            problems.add(file + ": class " + value);
                        }
                    } else if (name.equals("resource_key") && !_hasLabel(n, value, bundle)) {
                        problems.add(file + ": label " + value);
                    } else if (name.equals("resource_bundle") && FxResourceBundle.getBundle(value) == null) {
                        problems.add(file + ": bundle " + value);
                    }
                }
            }
        }
        // Lower bounds that fail if links stop being followed or class attributes stop being
        // recognised, since an empty problem list alone would then pass.
        assertTrue("pages linked: " + seen, seen.size() >= 12);
        assertTrue("classes named: " + classes, classes >= 50);
        // Compared with the empty string so that the failure message shows every problem, one per
        // line.
        assertEquals("", String.join("\n", problems));

        // the bundles the storage pages read themselves
        for (String b : new String[] {"summary", "luntable", "thinpooltable", "raidgrouptable", "disktable",
                "SizeInputWidget", "TierSelectionWidget"}) {
            // Each bundle must load and hold at least one key; its short name is the assertion
            // message.
            FxResourceBundle bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources." + b);
            assertNotNull(b, bundle);
            assertTrue(b, bundle.getKeys().hasMoreElements());
        }
    }

    /** The name as written, or with its last dots read as nested-class separators (Outer.Inner). */
    private static boolean _classExists(String name, ClassLoader loader) {
        // Tries the name as written, then turns the last remaining dot into $ each round:
        // com.emc.a.B.C, then com.emc.a.B$C, then com.emc.a$B$C, and so on; the loop stops once no
        // dot is left.
        for (String n = name; n.indexOf('.') > 0; n = n.substring(0, n.lastIndexOf('.')) + "$" + n.substring(n.lastIndexOf('.') + 1)) {
            try {
                // Passing false loads the class without running its static initializers; catching
                // Throwable lets linkage errors, as well as ClassNotFoundException, move on to the
                // next reading.
                Class.forName(n, false, loader);
                return true;
            } catch (Throwable e) {
                // try the next reading
            }
        }
        return false;
    }

    /** A label's bundle is the nearest resource_bundle on the element or its ancestors, else the file's. */
    private static boolean _hasLabel(Node n, String key, FxResourceBundle fileBundle) {
        // The search starts at the element itself, so a resource_bundle on the element that holds
        // resource_key takes precedence.
        FxResourceBundle bundle = fileBundle;
        // Stops at the Document node, which is not an Element.
        for (Node a = n; a instanceof Element; a = a.getParentNode()) {
            if (!((Element) a).getAttribute("resource_bundle").isEmpty()) {
                // If the nearest named bundle does not load, bundle becomes null and the label
                // passes.
                bundle = FxResourceBundle.getBundle(((Element) a).getAttribute("resource_bundle"));
                break;
            }
        }
        // A null bundle counts as found; otherwise, for example, key SYSINFO_NAME passes when the
        // bundle has SYSINFO_NAME, SYSINFO_NAME_TEXT or SYSINFO_NAME_NAME.
        return bundle == null || bundle.containsKey(key) || bundle.containsKey(key + "_TEXT")
            || bundle.containsKey(key + "_NAME");
    }
}
