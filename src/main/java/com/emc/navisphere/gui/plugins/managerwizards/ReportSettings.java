package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class represents the Settings for the Report Wizard.
 *
 */
public class ReportSettings {
    
    // Singleton instance
    private static ReportSettings _instance = null;
    
    // Logger
    private IFxCoreLogger _logger = null;
    
    // The list of CategorySection objects parsed from the ReportInfo.xml file
    private ArrayList<CategorySection> _categorySections = new ArrayList<CategorySection>();
    
    // Resource manager
    public static JNfxResourceManager rscMgr = new JNfxResourceManager("ReportWizard");
    
    // XML Filename
    private static String XML_SETTINGS_FILENAME = "wizards/managerwizards/ReportInfo.xml";

    // Private singleton constructor
    private ReportSettings() {
        // The logger must exist before _loadSettings runs, because _loadSettings logs through it.
        _logger = FxCoreLogManager.getCoreLogger(this);
        _loadSettings(XML_SETTINGS_FILENAME);
    }
    
    /**
     * Returns the singleton instance of this class, creating it upon first request.
     * @return The singleton ReportSettings instance.
     */
    public static ReportSettings getInstance() {
        // There is no locking. The first call parses ReportInfo.xml, and concurrent first calls
        // could each parse it. Because the instance is cached, a failed load is never retried.
        if(_instance == null) {
            _instance = new ReportSettings();
        }
        return _instance;
    }
    
    /**
     * Reads the XML info from the given XML file and populates the CategorySection objects
     * from it.
     * @param xmlFile XML filename.
     */
    private void _loadSettings(String xmlFile) {
        _logger.logalways("Loading settings from " + xmlFile);
        try {
            // Use FxXMLLoader to create a DOM of the XML file and parse it
            _handleRoot(FxXMLLoader.readXML(FxServiceFactory.getInstance().getServiceClassLoader().getFileAsStream(xmlFile)));
        } catch(Exception e) {
            // The exception is swallowed, and the instance keeps whatever categories were added
            // before the failure.
            _logger.error("Failed to load/parse settings file in ReportSettings::_loadSettings()");
        }
        
    }
    
    /**
     * Handles parsing of the root element of the XML file.
     * @param root The root XML node.
     */
    private void _handleRoot(Node root) {
        NodeList rootChildren = root.getChildNodes();
        Node node = null;
        
        // Loop through root children
        for(int i=0; i<rootChildren.getLength(); i++) {
            node = rootChildren.item(i);
            // Element names match case-insensitively. Text and comment nodes between elements
            // match no name and are ignored.
            if(node.getNodeName().equalsIgnoreCase("CategorySection")) {
                _categorySections.add(_handleCategorySection(node));
            }
        }
    }
    
    /**
     * Handles parsing of a CategorySection element.
     * @param categorySectionElement The CategorySection XML node.
     * @return A CategorySection object populated from the XML.
     */
    private CategorySection _handleCategorySection(Node categorySectionElement) {
        CategorySection categorySection = new CategorySection();
        Node node = null;
        NodeList nl = categorySectionElement.getChildNodes();
        for(int i=0; i<nl.getLength(); i++) {
            node = nl.item(i);
            String nodeName = node.getNodeName();
            if(nodeName.equalsIgnoreCase("CategoryLabel")) {
                // Category and report labels are resource keys resolved through rscMgr, while
                // ReportID and SmallLayout text is used as written. The first child is read
                // without a null check here, so an empty CategoryLabel throws and ends the whole
                // load.
                categorySection.setCategoryLabel(rscMgr.getString(node.getFirstChild().getNodeValue()));
            } else if(nodeName.equalsIgnoreCase("ReportSections")) {
                categorySection.setReportSections(_handleReportSections(node));
            }
        }
        
        return categorySection;
    }
    
    /**
     * Handles parsing of the ReportSections element.
     * @param reportSectionsElement The ReportSections node.
     * @return A List of ReportSections.
     */
    private ArrayList<ReportSection> _handleReportSections(Node reportSectionsElement) {
        NodeList nl = reportSectionsElement.getChildNodes();
        ArrayList<ReportSection> reportSections = new ArrayList<ReportSection>();
        Node node = null;
        
        for(int i=0; i<nl.getLength(); i++) {
            node = nl.item(i);
            if(node.getNodeName().equalsIgnoreCase("ReportSection")) {
                reportSections.add(_handleReportSection(node));
            }
        }
        return reportSections;
    }
    
    /**
     * Handles parsing of a ReportSection element.
     * @param reportSectionElement The reportSectionElement XML node.
     * @return A ReportSection object populated from the XML.
     */
    private ReportSection _handleReportSection(Node reportSectionElement) {
        ReportSection reportSection = new ReportSection();
        Node node = null;
        NodeList nl = reportSectionElement.getChildNodes();
        
        for(int i=0; i<nl.getLength(); i++) {
            node = nl.item(i);
            String nodeName = node.getNodeName();
            // A repeated element overwrites the earlier value, so the last one wins.
            if(nodeName.equalsIgnoreCase("ReportID")) {
                if(node.getFirstChild() != null) {
                    reportSection.setReportID(node.getFirstChild().getNodeValue());
                }
            } else if(nodeName.equalsIgnoreCase("ReportLabel")) {
                if(node.getFirstChild() != null) {
                    reportSection.setReportLabel(rscMgr.getString(node.getFirstChild().getNodeValue()));
                }
            } else if(nodeName.equalsIgnoreCase("SmallLayouts")) {
                reportSection.setSmallLayouts(_handleSmallLayouts(node));
            }
        }
        
        return reportSection;
    }
    
    /**
     * Handles parsing of the SmallLayouts element and creates the list of SmallLayouts.
     * @param smallLayoutsElement The SmallLayouts XML Node.
     * @return The list of small layout ids.
     */
    private ArrayList<String> _handleSmallLayouts(Node smallLayoutsElement) {
        ArrayList<String> smallLayouts = new ArrayList<String>();
        Node node = null;
        NodeList nl = smallLayoutsElement.getChildNodes();
        for(int i=0; i<nl.getLength(); i++) {
            node = nl.item(i);
            if(node.getNodeName().equalsIgnoreCase("SmallLayout")) {
                // An empty SmallLayout element has no first child and throws here, ending the
                // whole load.
                smallLayouts.add(node.getFirstChild().getNodeValue());
            }
        }
        return smallLayouts;
    }
    
    /**
     * Returns a full list of ReportSections.
     * @return List of all report sections.
     */
    public ArrayList<ReportSection> getReportSectionList() {
        // Flattens all sections into a new list on each call, in file order.
        ArrayList<ReportSection> list = new ArrayList<ReportSection>();
        for(CategorySection categorySection:_categorySections) {
            list.addAll(categorySection.getReportSections());
        }
        return list;
    }
    
    /**
     * Returns a list of CheckNodes that represent categories and report sections.  Used to render
     * the report sections as checkboxes in a tree.
     * @return List of CheckNode objects.
     */
    public ArrayList<CheckNode> getCheckNodeList() {
        // Builds a fresh two-level tree on each call: one node per category, holding one node per
        // report section, in file order. The nodes carry labels only, so a checked node maps back
        // to its ReportSection only by label or position.
        ArrayList<CheckNode> nodes = new ArrayList<CheckNode>();
        CheckNode categoryNode = null;
        for(CategorySection categorySection:_categorySections) {
            
            // Note that the categoryLabel is used for the categoryNode display
            categoryNode = new CheckNode(categorySection.getCategoryLabel());
            
            for(ReportSection reportSection:categorySection.getReportSections()) {
                // Note that the reportLabel is used for the reportNode display (not the reportID)
                categoryNode.add(new CheckNode(reportSection.getReportLabel()));
            }
            nodes.add(categoryNode);
        }
        return nodes;
    }

}
