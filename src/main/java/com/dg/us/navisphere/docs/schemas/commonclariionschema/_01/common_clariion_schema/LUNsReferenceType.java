package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the LUNsReferenceType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LUNsReferenceType", propOrder = { "lun" })
public class LUNsReferenceType {

    @XmlElement(name = "LUN")
    protected List<WWNBasedReferenceType> lun;

    /**
     * The live list of LUN entries (never null).
     */
    public List<WWNBasedReferenceType> getLUN() {
        if (lun == null) {
            lun = new ArrayList<WWNBasedReferenceType>();
        }
        return this.lun;
    }
}
