package com.emc.unisphere.urc.engine.report.object;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * To represent a plain text string to be contained in TextContainer and serialized into xml.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "String")
public class StringWrapper
{
    @SuppressWarnings("unused")
//    no-arg constructor required by JAXB
    private StringWrapper()
    {
    }
    
    /**
     * A null is rejected so every String element carries a Value. The empty string is accepted and
     * is used for empty text.
     */
    public StringWrapper(String str)
    {
        if (str == null) {
            throw new IllegalArgumentException("null value in StringWrapper constructor");
        }
        _str = str;
    }
    
    @XmlElement(name="Value")
    private String _str;
}
