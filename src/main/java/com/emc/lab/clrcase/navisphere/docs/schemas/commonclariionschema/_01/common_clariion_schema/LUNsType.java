package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the LUNsType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LUNsType", propOrder = { "lun" })
public class LUNsType {

    @XmlElement(name = "LUN")
    protected List<LUNType> lun;

    /**
     * The live list of LUN entries (never null).
     */
    public List<LUNType> getLUN() {
        if (lun == null) {
            lun = new ArrayList<LUNType>();
        }
        return this.lun;
    }
}
