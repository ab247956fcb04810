package com.emc.unisphere.urc.engine.report.object;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Use for containing a TextContainer within another class, because java can't manufacture 
 * anonymous TextContainer object whereas where we use it it's object itself that gets used
 * for serialization.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TextContainerAsMember
{
    @SuppressWarnings("unused")
//    no-arg constructor required by JAXB
    private TextContainerAsMember()
    {
    }
    
    /**
     * The container is stored by reference. If it is null, the TextContainer element is left out
     * of the output.
     */
    public TextContainerAsMember(TextContainer tc)
    {
        _textContainer = tc;
    }
    
    @XmlElement(name="TextContainer")
    private TextContainer _textContainer;
}
