/*
 * Writes an ActivityDetail XML element from a PerformedByData record and optional
 * ActivityComponentData, and reads the performed-by fields back from a DOM node. The constructor
 * stores both inputs. parse then drives _generateActivityDetail, which writes the ActivityID, the
 * five performed-by properties and, through _generateComponentDetails, one Component element for
 * each activity-detail map. All output goes through the XmlGenerator base class to the writer
 * given to the constructor. The static handleNode works in the other direction and reads back only
 * the five performed-by children, not the activity ID or the components.
 */
package com.emc.navisphere.service.svccommon.registrationxml;

import com.emc.navisphere.service.svccommon.registrationDatas.ActivityComponentData;
import com.emc.navisphere.service.svccommon.registrationDatas.PerformedByData;
import com.emc.navisphere.service.svcframework.utility.XmlGenerator;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PerformedByXMLHandler extends XmlGenerator {
    /**
     * Required: the constructor rejects null, so the generator methods read it without checks.
     */
    private PerformedByData _performedBy = null;
    /**
     * May be null; when it is, neither the ActivityID element nor ComponentDetails is written.
     */
    private ActivityComponentData _activityComponentData = null;

    public PerformedByXMLHandler(BufferedWriter writer, PerformedByData perfBy, ActivityComponentData data) {
        super(writer);
        // Only the performed-by record is checked; a null activity data argument is accepted and
        // stored as null.
        if (perfBy != null) {
            this._performedBy = perfBy;
            this._activityComponentData = data;
        }
        else {
            throw new IllegalArgumentException("PerformedByXMLHandler::Parse: PerformedBy is null");
        }
    }
    
    /**
     * The argument is ignored and all content comes from the fields set in the constructor, so
     * each call on one instance writes the same element again.
     */
    @Override
    public void parse(Object obj) throws Exception {
        _generateActivityDetail();
    }
    
    /**
     * Writes in a fixed order: open ActivityDetail, optional ActivityID, five performed-by
     * properties, optional components, close. Components must be written before the endElement
     * call so that they nest inside ActivityDetail.
     */
    private void _generateActivityDetail() throws Exception {
        String activityDetailTag = RegistrationTags.activityDetailTag;
        startElement(null, activityDetailTag, activityDetailTag, RegistrationXMLHandler.cateAttrList);
        nl();

        if (_activityComponentData != null) {
            generateXml(RegistrationTags.activityIDTag, _activityComponentData.getActivityType(), RegistrationXMLHandler.propAttrList);
        }
        // One local is reused for each getter, and each value goes to generateXml unchanged.
        String value = _performedBy.getActivityPerformedBy();
        generateXml(RegistrationTags.activityPerformedBy, value, RegistrationXMLHandler.propAttrList);
        value = _performedBy.getActivityPerformedByCompany();
        generateXml(RegistrationTags.activityPerformedByCompany, value, RegistrationXMLHandler.propAttrList);
        value = _performedBy.getActivityPerformedByName();
        generateXml(RegistrationTags.activityPerformedByName, value, RegistrationXMLHandler.propAttrList);
        value = _performedBy.getActivityPerformedByEmail();
        generateXml(RegistrationTags.activityPerformedByEmail, value, RegistrationXMLHandler.propAttrList);
        value = _performedBy.getActivityPerformedByComments();
        generateXml(RegistrationTags.activityPerformedByComments, value, RegistrationXMLHandler.propAttrList);
        if (_activityComponentData != null) {
            _generateComponentDetails();
        }
        endElement(null, activityDetailTag, activityDetailTag);
    }
    
    /**
     * Called only when activity data is present. A null detail list writes nothing at all, while
     * an empty list still writes an empty ComponentDetails container.
     */
    private void _generateComponentDetails() throws Exception {
        ArrayList<HashMap<String, String>> activityDetails = _activityComponentData.getActivityDetail();
        if (activityDetails != null) {
            String componentDetailsTag = RegistrationTags.componentDetailsTag;
            startElement(null, componentDetailsTag, componentDetailsTag, RegistrationXMLHandler.contAttrList);
            nl();
            // Each map is one component; the keys read below are plain strings without the
            // ARRAY_REG: prefix, kept separately from the tag constants.
            for (HashMap<String,String> data : activityDetails) {
                String componentTag = RegistrationTags.componentTag;
                startElement(null, componentTag, componentTag, RegistrationXMLHandler.cateAttrList);
                nl();
                // Type is kept in a local because it also decides below whether disk location
                // details are written.
                String type = data.get("Type");
                generateXml(RegistrationTags.activityTypeTag, type, RegistrationXMLHandler.propAttrList);
                generateXml(RegistrationTags.activitySerialNumberTag, data.get("SerialNumber"), RegistrationXMLHandler.propAttrList);
                generateXml(RegistrationTags.activityTLANumberTag, data.get("TLANumber"), RegistrationXMLHandler.propAttrList);
                String location = data.get("Location");
                // A missing Location key is written as an empty string, whereas Type, SerialNumber
                // and TLANumber are passed through exactly as get returns them.
                if (location == null) {
                    location = "";
                }
                generateXml(RegistrationTags.activityComponentLocation, location, RegistrationXMLHandler.propAttrList);
                // Disk activities also carry the bus/enclosure/slot location
                if ("Canceled Faulted Disk".equals(type) || 
                    "Replaced Faulted Disk".equals(type) || 
                    "Skipped Complex DAE Faulted Disk".equals(type) ||
                    "Unsupported Faulted Disk".equals(type)) {
                    // Only the four listed Type strings, compared exactly and case-sensitively,
                    // get LocationDetails. For example, a map with Type "Replaced Faulted Disk"
                    // gets bus, enclosure and slot, while any other type gets only the four basic
                    // properties.
                    String activityLocationDetails = RegistrationTags.activityComponentLocationDetails;
                    startElement(null, activityLocationDetails, activityLocationDetails, RegistrationXMLHandler.cateAttrList);
                    nl();
                    generateXml(RegistrationTags.activityComponentLocationBus, data.get("DiskLocationBus"), RegistrationXMLHandler.propAttrList);
                    generateXml(RegistrationTags.activityComponentLocationEnclosure, data.get("DiskLocationEnclosure"), RegistrationXMLHandler.propAttrList);
                    generateXml(RegistrationTags.activityComponentLocationSlot, data.get("DiskLocationSlot"), RegistrationXMLHandler.propAttrList);
                    // Bank is optional and is written only when its key has a non-null value; bus,
                    // enclosure and slot are always written inside LocationDetails.
                    if (data.get("DiskLocationBank") != null) {
                        generateXml(RegistrationTags.activityComponentLocationBank, data.get("DiskLocationBank"), RegistrationXMLHandler.propAttrList);
                    }
                    endElement(null, activityLocationDetails, activityLocationDetails);           
                }
                endElement(null, componentTag, componentTag);    
            }
            endElement(null, componentDetailsTag, componentDetailsTag);
        }
    }
   

    /**
     * Builds a new PerformedByData from the direct children of node, so it expects the
     * ActivityDetail element itself, not a document or an ancestor. Fields with no matching child
     * keep whatever value a new PerformedByData starts with.
     */
    public static PerformedByData handleNode(Node node) {
        PerformedByData data = new PerformedByData();
        NodeList nodeList = node.getChildNodes();
        for (int i = 0 ; i < nodeList.getLength() ; i++) {
            Node childNode = nodeList.item(i);
            if (childNode != null) {
                String nodeName = childNode.getNodeName();
                // Children without content, such as empty elements, are skipped before any value
                // is read.
                if (childNode.getFirstChild() != null) {
                    String parseValue = XMLHandlerUtil.getValueFromFirstChild(childNode);
                    // Only element nodes are matched by name.
                    if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                        // Names are compared with equals against the prefixed constants, so
                        // children must carry the ARRAY_REG: prefix exactly. Other names such as
                        // ActivityID are ignored, and a repeated tag calls the setter again with
                        // the later value.
                        if (nodeName.equals(RegistrationTags.activityPerformedBy)) {
                            data.setActivityPerformedBy(parseValue);
                        } else if (nodeName.equals(RegistrationTags.activityPerformedByCompany)) {
                            data.setActivityPerformedByCompany(parseValue);
                        } else if (nodeName.equals(RegistrationTags.activityPerformedByName)) {
                            data.setActivityPerformedByName(parseValue);
                        } else if (nodeName.equals(RegistrationTags.activityPerformedByEmail)) {
                            data.setActivityPerformedByEmail(parseValue);
                        } else if (nodeName.equals(RegistrationTags.activityPerformedByComments)) {
                            data.setActivityPerformedByComments(parseValue);
                        }
                    }
                }
            }
        }
        return data;
    }
}
