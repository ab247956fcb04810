package com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the File entries of a dynamic (PowerLink) catalog, such as RMCatalog, CelerraCatalog or
 * the ODFU catalog, where each file is a <File Name="..." Version="..." URL="..." .../> element.
 */
public class CatalogParser {

    public static final String TAG_FILE = "File";

    /**
     * Returns one HashMap (attribute name to value) per File node of the list, in document order.
     * Other nodes (text, comments, other elements) are skipped.
     */
    public static ArrayList getHashMapListFromFileNodes(NodeList nodes) {
        ArrayList list = new ArrayList();
        if (nodes == null) {
            return list;
        }
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() != Node.ELEMENT_NODE || !node.getNodeName().equalsIgnoreCase(TAG_FILE)) {
                continue;
            }
            HashMap<String, String> map = new HashMap<String, String>();
            NamedNodeMap attrs = node.getAttributes();
            for (int j = 0; j < attrs.getLength(); j++) {
                Node attr = attrs.item(j);
                map.put(attr.getNodeName(), attr.getNodeValue());
            }
            list.add(map);
        }
        return list;
    }
}
