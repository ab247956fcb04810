/*
 * Gathers thin-provisioning capability values from SAX property events into one
 * CapThinProvisioning object and stores it on the shared capability from getCap() when the element
 * ends. nextHandler keeps this handler in charge for the CLAR:ThinPools container and hands each
 * CLAR:ThinPool category to a new ThinPoolHandler. All other children stay with this handler.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

import com.emc.clariion.capdata.CapThinProvisioning;

public class ThinProvisioningFeatureHandler extends Handler {

    // constants
    public static final String NODE = "CLAR:ThinProvisioningFeature";

    // members
    private CapThinProvisioning _thin = new CapThinProvisioning();

    @Override
    public Handler nextHandler(String ns,
                               String qName,
                               String type) {
        if ("Container".equals(type)) {
            if ("CLAR:ThinPools".equals(qName)) {
                return this;
            }
        }
        else if ("Category".equals(type)) {
            if ("CLAR:ThinPool".equals(qName)) {
                return new ThinPoolHandler();
            }
        }
        // Any other element name or type, including a null type, is still handled here, so unknown
        // children's properties reach handleProperty and are ignored unless their names match.
        return this;
    }

    @Override
    public void handleProperty(String ns,
                               String qName,
                               String value) {
        if ("CLAR:IsThinProvisionSupported".equals(qName)) {
            _thin.setSupported(convert(value, Boolean.class));
        }
        else if ("CLAR:MaxThinPools".equals(qName)) {
            _thin.setMaxThinPools(convert(value, Integer.class));
        }
        else if ("CLAR:MaxThinLUs".equals(qName)) {
            _thin.setMaxThinLUNs(convert(value, Integer.class));
        }
        else if ("CLAR:NumberOfThinPools".equals(qName)) {
            _thin.setThinPoolsCreated(convert(value, Integer.class));
        }
        else if ("CLAR:NumberOfThinLUs".equals(qName)) {
            _thin.setThinLUNsCreated(convert(value, Integer.class));
        }
        else if ("CLAR:MaxNumberOfDisksPerThinPool".equals(qName)) {
            // no-op.
        }
        else if ("CLAR:MinThinLUSize".equals(qName)) {
            _thin.setMinThinLUNSizeBlock(convert(value, Long.class));
            // The GB value is derived from the block count stored just above, so the block setter
            // must run first or the GB figure would come from a stale or unset value.
            _thin.setMinThinLUNSizeGB(blocksToGB(_thin.getMinThinLUNSizeBlock()));
        }
        else if ("CLAR:MaxThinLUSize".equals(qName)) {
            _thin.setMaxThinLUNSizeBlock(convert(value, Long.class));
            _thin.setMaxThinLUNSizeGB(blocksToGB(_thin.getMaxThinLUNSizeBlock()));
        }
    }

    @Override
    public void handleElementEnd() {
        // Every call hands the same _thin instance to the capability, so the stored object holds
        // whatever properties have arrived by that point.
        getCap().setThinProvisioning(_thin);
    }

    @Override
    protected void handleEndOfDocument() {
        // no-op.
    }

}
