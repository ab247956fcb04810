package com.emc.unisphere.urc.engine.report.object;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Use for containing a TextWithLink within another class, because java can't manufacture 
 * anonymous TextWithLink object whereas where we use it it's object itself that gets used
 * for serialization.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TextWithLinkAsMember
{
    @SuppressWarnings("unused")
//    no-arg constructor required by JAXB
    private TextWithLinkAsMember()
    {
    }
    
    /**
     * The object is stored by reference. If it is null, the TextWithLink element is left out of
     * the output.
     */
    public TextWithLinkAsMember(TextWithLink twl)
    {
        _textWithLink = twl;
    }
    
    @XmlElement(name="TextWithLink")
    private TextWithLink _textWithLink;
}
