package com.emc.unisphere.urc.engine.report.object;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * To represent a grouping text items for output, particularly suited for being contained in object models
 * for rules.  Also implements the IText interface so that it can be used like any other IText object 
 * in helped methods that don't require a TextContainer explicitly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({Table.class, TextWithLink.class, Bullet.class, Numbering.class, NewLine.class})
@XmlRootElement(name = "TextContainer")
public class TextContainer implements IText
{
    @SuppressWarnings("unused")
//    no-arg constructor required by JAXB
    private TextContainer()
    {
    }
    
    // The string is parsed for link markup by TextWithLink(String). A null throws.
    public TextContainer(String str)
    {
        _content.add(new TextWithLink(str));
    }
    
    public TextContainer(ISubText... components)
    {
        for (ISubText component : components) {
            if (component == null) {
                throw new IllegalArgumentException("null ISubText in TextContainer constructor");
            }
            
            append(component);
        }
    }
    
    // A NewLine is inserted whenever the previous item is a TextWithLink. For example, appending
    // two TextWithLinks stores TextWithLink, NewLine, TextWithLink.
    public synchronized void append(ISubText subText)
    {
        if (subText == null) {
            throw new IllegalArgumentException("Null ISubText param in TextContainer append");
        }
        
        if (_content.isEmpty() == false) {
            if (_content.get(_content.size()-1) instanceof TextWithLink) {
                _content.add(new NewLine());
            }
        }
        _content.add(subText);
    }
    
    public synchronized void appendNewline()
    {
        append(new NewLine());
    }
    
    // Each item is written under its own root element name. Item types must appear in XmlSeeAlso
    // for JAXB to bind them.
    @XmlAnyElement 
    private List<Object> _content = new ArrayList<Object>();
}
