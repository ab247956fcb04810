/*
 * Holds one node of a parsed HA validation report tree: the type is the XML element name, the
 * value is the element text, and attributes and children sit in the inherited Obj storage.
 * getXmlField supplies one recursive parser field. For each element it handles, that field creates
 * a node and appends it to the enclosing node, then stores any text on that newly appended child
 * through getLastObject. findObject, findObjects and findPropertyValue then walk the finished
 * tree.
 */
package com.emc.clariion.capdata;

import com.emc.navisphere.service.svcframework.utility.Attribute;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.Obj;
import com.emc.clariion.utility.XmlField;

import java.util.ArrayList;

public class CapHaObject
        extends Obj {
    /**
     * Element name given at creation, such as OBJ, PROP or WARNING; every search compares it by
     * exact, case-sensitive equality.
     */
    String type;
    /**
     * Set by the parser only for non-empty text, so it stays null on elements that carry none.
     */
    String value;

    public CapHaObject(String type) {
        super();
        this.type = type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void addObject(CapHaObject o) {
        getObjects().add(o);
    }

    /**
     * Looks at direct children only, returning the Value attribute of the first PROP child whose
     * Name attribute equals name, or an empty string when none matches. Example: a child PROP with
     * Name=Model and Value=abc makes findPropertyValue("Model") return abc.
     */
    public String findPropertyValue(String name) {
        int size = getObjects().size();

        for (int i = 0; i < size; i++) {
            CapHaObject prop = (CapHaObject) getObjects().get(i);

            if (prop.getType().equals("PROP")) {
                Attribute attr = prop.findAttribute("Name", name);

                if (attr != null) {
                    return prop.findAttributeValue("Value");
                }
            }
        }

        return "";
    }

    // Find the first instance: direct children first, then recursively.
    public CapHaObject findObject(String type) {
        for (int i = 0; i < getObjects().size(); i++) {
            if (getObjects().get(i) instanceof CapHaObject) {
                CapHaObject obj = (CapHaObject) getObjects().get(i);

                if (obj.getType().equals(type)) {
                    return obj;
                }
            }
        }

        // Each child's whole subtree is searched before the next child is tried, so a match three
        // levels under the first child beats one two levels under the second child. This node's
        // own type is never tested.
        for (int i = 0; i < getObjects().size(); i++) {
            if (getObjects().get(i) instanceof CapHaObject) {
                CapHaObject obj = (CapHaObject) getObjects().get(i);

                CapHaObject typedObj = obj.findObject(type);

                if ((typedObj != null) && (typedObj.getType().equals(type))) {
                    return typedObj;
                }
            }
        }
        return null;
    }

    /**
     * Find all of the objects of a specific type.
     */
    public void findObjects(String type, ArrayList<CapHaObject> list) {
        // Depth-first pre-order: a matching child is appended before its own matches, and the
        // search still descends below a match. The caller's list is only appended to, so repeated
        // calls accumulate results.
        for (int i = 0; i < getObjects().size(); i++) {
            if (getObjects().get(i) instanceof CapHaObject) {
                CapHaObject obj = (CapHaObject) getObjects().get(i);

                if (obj.getType().equals(type)) {
                    list.add(obj);
                }
                obj.findObjects(type, list);
            }
        }
    }

    /**
     * The parser relies on this returning the child it just allocated. A type mismatch is only
     * logged and that child is still returned. The node needs at least one child, since with none
     * the index is -1.
     */
    public CapHaObject getLastObject(String type) {
        CapHaObject object = (CapHaObject) getObjects().get(getObjects().size()
                - 1);

        if (!object.getType().equals(type)) {
            Logger.report("CapHaObject.getLasObject: expected type " + type
                    + " found " + object.getType());
        }

        return object;
    }

    public static XmlField getXmlField() {
        XmlField objField = new XmlField("OBJ") {

            // Add the next value to the parent and return the
            // newly allocated value for processing sub-fields.
            @Override
            public Object allocate(Object parent) {
                String name = getCurrentName();
                CapHaObject object = new CapHaObject(name);
                ((CapHaObject) parent).addObject(object);
                return object;
            }

            @Override
            public void processAttributes(Object obj, ArrayList attr) {
                ((CapHaObject) obj).setAttributes(attr);
            }

            @Override
            // Store the value of this element in the parent.
            public void store(Object parent, String value) {
                if ((value != null) && (value.length() > 0)) {
                    CapHaObject po = (CapHaObject) parent;

                    // allocate appended this element's node as the last child of the same parent,
                    // so the last child is the node the text belongs to.
                    CapHaObject object = po.getLastObject(getCurrentName());
                    object.setValue(value);
                }
            }

            // Finished with this element.
            @Override
            public void endElement(Object parent, Object element) {
            }
        };
        // Each name added here is handled by this same field, so all these elements become
        // CapHaObject nodes whose type is the element name.
        objField.addName("HEADER");
        objField.addName("REPORT");
        objField.addName("DETAILS");
        objField.addName("OBJ.ARRAY");
        objField.addName("EMBOBJ");
        objField.addName("PROP");
        objField.addName("COMMENT");
        objField.addName("ANALYSIS");
        objField.addName("INFORMATION");
        objField.addName("WARNING");
        objField.addName("ERROR");
        objField.addName("MessageAdditionalText");
        objField.addName("INTERNALERROR");
        objField.addName("SECTION");
        objField.addName("SERVER");

        // Add myself for recursion.
        objField.addSubField(objField);
        return objField;
    }
}
