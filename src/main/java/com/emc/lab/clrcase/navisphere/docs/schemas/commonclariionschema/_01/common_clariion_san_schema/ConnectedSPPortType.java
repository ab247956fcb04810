/*
 * Maps one connected SP port entry: the SPID, WWN, LoggedIn and Defined child elements each
 * unmarshal into a wrapper object, and the getters hand those wrappers out unchanged. Callers
 * unwrap with getValue or isValue and must check for null first, since an absent child element
 * leaves its field null.
 */
package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ConnectedSPPortType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectedSPPortType", propOrder = { "spid", "wwn", "loggedIn", "defined" })
public class ConnectedSPPortType {

    @XmlElement(name = "SPID")
    protected ClarUnsignedInt spid;
    @XmlElement(name = "WWN")
    protected ClarStringType wwn;
    @XmlElement(name = "LoggedIn")
    protected ClarBoolean loggedIn;
    @XmlElement(name = "Defined")
    protected ClarBoolean defined;

    public ClarUnsignedInt getSPID() {
        return spid;
    }

    public ClarStringType getWWN() {
        return wwn;
    }

    public ClarBoolean getLoggedIn() {
        return loggedIn;
    }

    public ClarBoolean getDefined() {
        return defined;
    }
}
