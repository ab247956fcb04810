package com.emc.unisphere.urc.engine.wrappers.logical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

/**
 * Port element referenced by a connection path or an HBA port. Two references to the same WWN
 * (ignoring case) are equal, so a set holds each port once.
 */
public class PortRef extends PortRefAuto {

    public PortRef(PlainValueObject mainObj) {
        super(mainObj);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PortRef)) {
            return false;
        }
        String wwn = WWN();
        String other = ((PortRef) obj).WWN();
        return (wwn == null) ? (other == null && obj == this) : wwn.equalsIgnoreCase(other);
    }

    @Override
    public int hashCode() {
        String wwn = WWN();
        return (wwn == null) ? System.identityHashCode(this) : wwn.toUpperCase().hashCode();
    }
}
