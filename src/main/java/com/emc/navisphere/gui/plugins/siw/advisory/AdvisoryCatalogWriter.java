/*
 * Writes an AdvisoryModel out as an XML catalog file, using the element and attribute names
 * defined on AdvisoryCatalogParser. save builds a DOM whose root holds ApplicationArea, Advisories
 * and Config in that order, fills each through its construct method, then serializes the document
 * with an indenting transformer. List attributes are joined with the parser's delimiter, and
 * Property and filter values are written as plain text nodes, which the parser's CDATA reader also
 * accepts through its first-child fallback. Errors are printed as stack traces rather than thrown,
 * and save returns normally either way.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryElement;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryHeaderInfo;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryModel;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryPattern;
import com.emc.navisphere.gui.plugins.siw.advisory.model.FilterCase;
import com.emc.navisphere.gui.plugins.siw.advisory.model.Mapping;
import com.emc.navisphere.gui.plugins.siw.advisory.model.PresentationPattern;
import com.emc.navisphere.logging.JNfxLog;

import java.io.FileOutputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AdvisoryCatalogWriter {

    /**
     * The header, advisory list and presentation pattern of the model are each dereferenced below,
     * so none may be null.
     */
    public static void save(AdvisoryModel model, String fileName) {
        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = null;

        try {
            docBuilder = docFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {

            // Without a builder no document can be made, so nothing is written and the target file
            // is left untouched.
            e.printStackTrace();

            return;
        }

        Document domDoc = docBuilder.newDocument();

        Element rootNode = domDoc.createElement(AdvisoryCatalogParser.NN_ADVISORIES_CATALOG);

        // Sections are appended empty and filled afterwards; the append order fixes their order in
        // the file.
        domDoc.appendChild(rootNode);

        Element headerNode = domDoc.createElement(AdvisoryCatalogParser.NN_APPLICATION_AREA);
        Element advisoriesNode = domDoc.createElement(AdvisoryCatalogParser.NN_ADVISORIES);
        Element configNode = domDoc.createElement(AdvisoryCatalogParser.NN_CONFIG);

        rootNode.appendChild(headerNode);
        rootNode.appendChild(advisoriesNode);
        rootNode.appendChild(configNode);

        constructApplicationArea(domDoc, headerNode, model.getHeaderInfo());
        constructAdvisories(domDoc, advisoriesNode, model.getAdvisories());
        constructConfig(domDoc, configNode, model.getPresentationPattern());
        
        // Written only after all three sections are complete.
        _persistXMLToFile(domDoc, fileName);
     
    }

    /**
     * Text nodes are used for the header values; the parser reads each one as the element's first
     * child.
     */
    private static void constructApplicationArea(Document doc, Element parentNode, AdvisoryHeaderInfo headerInfo) {
        Element verNode = doc.createElement(AdvisoryCatalogParser.NN_VERSION_IDENTIFIER);
        verNode.appendChild(doc.createTextNode(headerInfo.getVersionID()));

        Element langNode = doc.createElement(AdvisoryCatalogParser.NN_LANGUAGE_CODE);
        langNode.appendChild(doc.createTextNode(headerInfo.getLanguageCode()));

        Element dateNode = doc.createElement(AdvisoryCatalogParser.NN_MODIFICATION_DATE);
        dateNode.appendChild(doc.createTextNode(headerInfo.getModificationDate()));

        Element envNode = doc.createElement(AdvisoryCatalogParser.NN_ENVIRONMENT_CODE);
        envNode.appendChild(doc.createTextNode(headerInfo.getEnvironmentCode()));

        // Child order follows the parser constants, though the parser itself accepts them in any
        // order.
        parentNode.appendChild(verNode);
        parentNode.appendChild(langNode);
        parentNode.appendChild(dateNode);
        parentNode.appendChild(envNode);
    }

    private static void constructAdvisories(Document doc, Element parentNode, List<AdvisoryEntry> advisories) {
        for (AdvisoryEntry ae : advisories) {
            Element aeNode = doc.createElement(AdvisoryCatalogParser.NN_ADVISORY);
            parentNode.appendChild(aeNode);

            // On read the parser passes these attribute strings to
            // AdvisoryStatus.getAdvisoryStatus and AffectedScopeType.getAffectedScopeType.
            aeNode.setAttribute(AdvisoryCatalogParser.NN_ADVISORY_STATUS, ae.getStatus().toString());

            aeNode.setAttribute(AdvisoryCatalogParser.NN_ADVISORY_AFFECTEDSYSTEM, ae.getAffectedScope().getInternalValue());

            String[] keys = ae.getActionKeys();
            StringBuilder sb = new StringBuilder();

            // The delimiter goes between items only: {"A","B","C"} becomes "A,B,C", one item gives
            // no comma, and an empty array gives "".
            for (int i = 0; i < keys.length; i++) {
                if (i < keys.length - 1) {
                    sb.append(keys[i]).append(AdvisoryCatalogParser.SPLIT_STRING);
                } else {
                    sb.append(keys[i]);
                }
            }

            aeNode.setAttribute(AdvisoryCatalogParser.NN_ADVISORY_ACTIONKEY, sb.toString());

             String[] vs = ae.getNSTVersions();
             StringBuilder vss = new StringBuilder();
            // NST versions are joined the same way as the action keys.
            for (int i = 0; i < vs.length; i++) {
                 if (i < vs.length - 1) {
                     vss.append(vs[i]).append(AdvisoryCatalogParser.SPLIT_STRING);
                 } else {
                     vss.append(vs[i]);
                 }
            }
             aeNode.setAttribute(AdvisoryCatalogParser.NN_ADVISORY_NSTVERSIONS, vss.toString());

            // Attribute order has no effect on the parser, which reads attributes by name.
            aeNode.setAttribute(AdvisoryCatalogParser.NN_ADVISORY_ID, ae.getID());

            // Each element becomes a Property with Name before Value, in the advisory's element
            // order.
            for (AdvisoryElement element : ae.getElements()) {
                Element elemNode = doc.createElement(AdvisoryCatalogParser.NN_ADVISORY_PROPERTY);
                Element nameNode = doc.createElement(AdvisoryCatalogParser.NN_ADVISORY_PROPERTY_NAME);
                nameNode.appendChild(doc.createTextNode(element.getName()));

                Element valNode = doc.createElement(AdvisoryCatalogParser.NN_ADVISORY_PROPERTY_VALUE);
                valNode.appendChild(doc.createTextNode(element.getValue()));

                elemNode.appendChild(nameNode);
                elemNode.appendChild(valNode);

                aeNode.appendChild(elemNode);
            }

            // A Storage System filter is always written, even with no cases, and its getter must
            // not return null because getCases is called directly on it.
            Element elemNode = doc.createElement(AdvisoryCatalogParser.NN_ADVISORY_FILTERPROPERTY);
            aeNode.appendChild(elemNode);
            elemNode.setAttribute(AdvisoryCatalogParser.NN_ADVISORY_FILTERPROPERTY_NAME, "Storage System");
            // Each FilterCase becomes one Case element, with all its Includes written before all
            // its Excludes.
            for (FilterCase fcase : ae.getStorageSystemFilterProperty().getCases()) {
                Element caseNode = doc.createElement(AdvisoryCatalogParser.NN_ADVISORY_FILTERPROPERTY_CASE);
                elemNode.appendChild(caseNode);
                for (String value : fcase.getIncludes()) {
                    Element includeNode = doc.createElement(AdvisoryCatalogParser.NN_ADVISORY_FILTERPROPERTY_INCLUDE);
                    caseNode.appendChild(includeNode);
                    includeNode.appendChild(doc.createTextNode(value));
                }
                for (String value : fcase.getExcludes()) {
                    Element excludesNode = doc.createElement(AdvisoryCatalogParser.NN_ADVISORY_FILTERPROPERTY_EXCLUDE);
                    caseNode.appendChild(excludesNode);
                    excludesNode.appendChild(doc.createTextNode(value));
                }
            }

            // The element variable is reused for the second filter, which is written the same way
            // under the System Version name.
            elemNode = doc.createElement(AdvisoryCatalogParser.NN_ADVISORY_FILTERPROPERTY);
            aeNode.appendChild(elemNode);
            elemNode.setAttribute(AdvisoryCatalogParser.NN_ADVISORY_FILTERPROPERTY_NAME, "System Version");
            // This getter must likewise return a non-null filter property.
            for (FilterCase fcase : ae.getSystemVersionFilterProperty().getCases()) {
                Element caseNode = doc.createElement(AdvisoryCatalogParser.NN_ADVISORY_FILTERPROPERTY_CASE);
                elemNode.appendChild(caseNode);
                for (String value : fcase.getIncludes()) {
                    Element includeNode = doc.createElement(AdvisoryCatalogParser.NN_ADVISORY_FILTERPROPERTY_INCLUDE);
                    caseNode.appendChild(includeNode);
                    includeNode.appendChild(doc.createTextNode(value));
                }
                for (String value : fcase.getExcludes()) {
                    Element excludesNode = doc.createElement(AdvisoryCatalogParser.NN_ADVISORY_FILTERPROPERTY_EXCLUDE);
                    caseNode.appendChild(excludesNode);
                    excludesNode.appendChild(doc.createTextNode(value));
                }
            }
        }
    }

    private static void constructConfig(Document doc, Element parentNode, PresentationPattern presentationPattern) {
        // Columns collects one Column element per presentation key and is attached to the Config
        // node only after it is filled.
        Element columnsNode = doc.createElement("Columns");

        for (String key : presentationPattern.getKeySet()) {

            Element columnNode = doc.createElement("Column");
            columnNode.setAttribute("name", key);

            // The raw list is cast to AdvisoryPattern elements below; an element of another type
            // would fail with a ClassCastException.
            List patterns = presentationPattern.getPattern(key);
            if (patterns == null) {
                // A missing pattern list is logged, and the Column is still written, with no
                // patterns inside.
                JNfxLog.ERROR("patterns is null", "AdvisoryCatalogWriter.constructConfig(Document,Element,PresentationPattern)");
            }
            else {
                for (AdvisoryPattern pattern : (List<AdvisoryPattern>) patterns) {
                    // Each pattern gets its own Patterns wrapper holding a pattern element and
                    // then a text element.
                    Element patternsNode = doc.createElement("Patterns");
                    Element patternNode = doc.createElement("pattern");
                    patternNode.appendChild(doc.createTextNode(pattern.getPattern()));

                    Element textNode = doc.createElement("text");
                    textNode.appendChild(doc.createTextNode(pattern.getText()));

                    patternsNode.appendChild(patternNode);
                    patternsNode.appendChild(textNode);
                    columnNode.appendChild(patternsNode);
                }
            }
            columnsNode.appendChild(columnNode);


        }

        // Mapping writes one Version element per group, carrying the group as its position
        // attribute.
        Element mappingNode = doc.createElement("Mapping");

        Mapping mapping = presentationPattern.getMapping();
        for (String version : mapping.getGroups()) {
            Element versionNode = doc.createElement("Version");
            versionNode.setAttribute("position", version);
            mappingNode.appendChild(versionNode);

            // Each key of a group becomes a relation element carrying the key as an attribute and
            // the mapped value as text.
            for (String key : mapping.getGroupKeys(version)) {
                Element settingNode = doc.createElement("relation");
                settingNode.setAttribute("key", key);
                settingNode.appendChild(doc.createTextNode(mapping.getValue(version, key)));
                versionNode.appendChild(settingNode);
            }
        }
        
        // Columns goes before Mapping inside Config.
        parentNode.appendChild(columnsNode);
        parentNode.appendChild(mappingNode);
    }
    
    private static void _persistXMLToFile(Document doc, String fileName) {
        FileOutputStream out = null;
        try {
            Transformer tf = TransformerFactory.newInstance().newTransformer();

            // The indent-amount property sets two spaces per nesting level, on top of plain
            // indentation.
            tf.setOutputProperty(OutputKeys.INDENT, "yes");
            tf.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");           

            // Opening the stream creates the file or truncates an existing one, so a failed
            // transform can leave a partly written file.
            out = new FileOutputStream(fileName);
           
            tf.transform(new DOMSource(doc), new StreamResult(out));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on both success and failure, and close errors are only printed.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                out = null;
            }
        }
    }

}
