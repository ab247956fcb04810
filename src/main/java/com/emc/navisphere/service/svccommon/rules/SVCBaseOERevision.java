/*
 * Checks that the array's Base software generation lies within a configured inclusive range.
 * _loadRuleParameters reads the minimum, the maximum and the displayed minimum version from a
 * baseGeneration child of the rule's DOM node. _runRule then compares the generation reported by
 * the helper, stores it through setGen, and fires a success or error event.
 */
package com.emc.navisphere.service.svccommon.rules;

import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Rule to verify whether the Base OE generation is within the configured range
 * 
 *  
 */
public class SVCBaseOERevision extends SVCRuleAdapter {

    /**
     * Both bounds stay 0 if no baseGeneration node is present, so only generation 0 would then
     * pass.
     */
    private int _minBaseGeneration = 0;
    private int _maxBaseGeneration = 0;
    private String _minDisplayedVersion = null;
    
    protected void _runRule() throws Exception {
        System.out.println("    Required Base Generation: " + _minBaseGeneration
                + " - " + _maxBaseGeneration);

        long actualBaseGeneration = _helper.getSoftwareGeneration("Base");
        _helper.setGen(actualBaseGeneration);
        if (actualBaseGeneration >= 0) {
            System.out.println("    Actual Base Generation: "
                    + actualBaseGeneration);
            // Both bounds are inclusive: with min 26 and max 30, generation 30 passes and 31
            // fails.
            if (actualBaseGeneration >= _minBaseGeneration
                    && actualBaseGeneration <= _maxBaseGeneration) {
                _status = 1;
                _addEventToFire(new SVCSuccessEvent(this, 4));
                return;
            } else {
                SVCErrorEvent errorEvent = new SVCErrorEvent(this, 6);

                String actualBaseDisplayedVersion = OperatingEnvUtility.getActiveOperatingEnvRevision(_helper.getSubsystemNaviObject());
                // Falls back to the helper's Base revision text when the operating environment
                // utility returns null.
                if (actualBaseDisplayedVersion == null)
                	actualBaseDisplayedVersion = _helper.getSoftwareRevision("Base");
                errorEvent.addRelatedObject(actualBaseDisplayedVersion);
                errorEvent.addRelatedObject(_minDisplayedVersion);

                _addEventToFire(errorEvent);
            }
        } else {
            // A negative generation fires an error event with no related objects.
            _addEventToFire(new SVCErrorEvent(this));
        }
        // Reached by both error paths; the success path returns before this line, so its status of
        // 1 is kept.
        _status = 2;
    }

    protected void _loadRuleParameters() throws Exception {
        NodeList nodes = _domNode.getChildNodes();

        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("baseGeneration")) {
                String minString = FxXMLLoader.getAttributeValue(node, "min");
                String maxString = FxXMLLoader.getAttributeValue(node, "max");
                String minDisplayedString = FxXMLLoader.getAttributeValue(node,
                        "errorTextMinVersion");

                // A non-numeric attribute makes parseInt throw NumberFormatException, and a later
                // baseGeneration node overwrites the values of an earlier one.
                _minBaseGeneration = Integer.parseInt(minString);
                _maxBaseGeneration = Integer.parseInt(maxString);
                _minDisplayedVersion = minDisplayedString;
            }
        }
    }
}
