package com.emc.unisphere.urc.engine.report.object;

import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso({Link.class, StringWrapper.class})
@XmlRootElement(name = "TextWithLink")
@XmlAccessorType(XmlAccessType.FIELD)
public class TextWithLink implements ISubText
{
    // The parsing constructor looks for "%L(" and rejects any other "%L".
    public static final String LINK_PLACE_HOLDER = "%L";

    @SuppressWarnings("unused")
    //no-arg constructor required by JAXB
    private TextWithLink()
    {
    }

    /**
     * Will parse the input "compactString" for *at most one (1) link* and construct an instance accordingly.
     * 
     * @param compactString - meta language format
     *                
     */
    public TextWithLink(String compactString)
    {
        if (compactString == null) {
            throw new IllegalArgumentException("compactString cannot be null");
        }

        //\(\s*"([^']*?)"\s*,\s*"([^']*?)"\s*\)
        
        Pattern p = Pattern.compile("\\(\\s*\"([^']*?)\"\\s*,\\s*\"([^']*?)\"\\s*\\)");

        _content = new ArrayList<Object>();

        String nextCompactString = null;
        
       
        
        // Each pass consumes the text before one link plus the link itself, then continues on the
        // remainder. For example, See %L("guide","doc") now gives String "See ", Link(guide, doc),
        // String " now".
        for (String toParse = compactString;; toParse = nextCompactString)
        {
            
            //look for meta char "%L"
            int linkStartIndex = toParse.indexOf("%L(");
            
            //if found parse it
            if(linkStartIndex != -1) {
               
                //meta char must be followed by pattern "(linkText, Link)" where linkText and Link
                //are English strings
                Matcher m = p.matcher(toParse);
                if(m.find()) {
                    // A link at the very start yields an empty String item first. A link at the
                    // very end yields no trailing String.
                    String precedingStr = toParse.substring(0, linkStartIndex);
                    
                    if(!precedingStr.contains(LINK_PLACE_HOLDER)) {
                        //no '%L' anticipated in the ISubText types below
                        StringWrapper stringWrapper = new StringWrapper(precedingStr);
                        _content.add(stringWrapper);
                    }else {
                        // A bare "%L" before the link is rejected here.
                        throw new IllegalArgumentException("Meta char " + LINK_PLACE_HOLDER + "compactString.  Are you missing Link in constructor");
                    }

                    //append Link
                    String linkText = m.group(1);
                    String link = m.group(2);

                    Link l = new Link(linkText, link);
                    _content.add(l);
                    
                    //parse the rest of string is any
                    int next = m.end();
                    if (next == toParse.length()) {
                        break; //the end of toParse
                        }
                    
                    nextCompactString = toParse.substring(next);
                }
                else {
                    // "%L(" not followed by the quoted ("text","link") form throws.
                    throw new IllegalArgumentException("pattern not matched");
                }
            }
            else {
                //no meta char found
                if (!toParse.contains(LINK_PLACE_HOLDER)) {
                    StringWrapper stringWrapper = new StringWrapper(toParse);
                    _content.add(stringWrapper);
                } else {
                    // Any "%L" left in the remaining text throws.
                    throw new IllegalArgumentException("Meta char " + LINK_PLACE_HOLDER + 
                        "compactString.  Are you missing Link in constructor");
                }
                break; //end of search
            }
            
        }
    }

    /**
     * Build a class parameter based on the template, ex.
     * 
     * @code{
     *      TextWithLink twl = new TextWithLink("text here %L text then %L", link1, link2);
     *       
     * }
     * 
     * @param paramString
     *            - full of '%L' place holder to be replaced with link
     * @param links
     *            - a list of links
     */
    public TextWithLink(String paramString, Link... links)
    {
        // Placeholders are consumed left to right, one per link. For example, "a %L b %L" with x
        // and y gives String "a ", x, String " b ", y.
        if (paramString == null) {
            throw new IllegalArgumentException("null paramString in TextWithLink constructor");
        }
        _content = new ArrayList<Object>();

        // With no text and no links, this keeps a single empty String item so the content is never
        // empty.
        if (paramString.isEmpty() && links.length == 0) {
            StringWrapper stringWrapper = new StringWrapper("");
            _content.add(stringWrapper);
            return;
        }

        int i = 0;

        for (int linkNumber = 0; linkNumber < links.length; linkNumber++) {
            //sequentially find the next placeholder
            int ph = paramString.indexOf(LINK_PLACE_HOLDER, i);

            //not found?
            if (ph == -1) {
                throw new IllegalArgumentException(
                        "Link number and placeholder number don't match in TextWithLink constructor");
            }

            //found it
            //something before it? (special case to handle right at the beginning)
            if (ph == i) {
                _content.add(links[linkNumber]);
            }
            else {
                StringWrapper stringWrapper = new StringWrapper(paramString.substring(i, ph));
                _content.add(stringWrapper);
                _content.add(links[linkNumber]);
            }
            i = ph + LINK_PLACE_HOLDER.length();
        }

        // More placeholders than links throws. Fewer placeholders than links already threw in the
        // loop.
        if (paramString.indexOf(LINK_PLACE_HOLDER, i) != -1) {
            throw new IllegalArgumentException(
                    "Link number and placeholder number don't match in TextWithLink constructor");
        }

        if (i < paramString.length()) {
            StringWrapper stringWrapper = new StringWrapper(paramString.substring(i));
            _content.add(stringWrapper);
        }
    }

    // The text is read from the bundle only on the first call. Every caller then receives the same
    // cached instance.
    public static TextWithLink NotAvailable()
    {
        IURCRscBundle rscBundle = URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine");
        TextWithLink textWithLink; 
         
        if (_NA == null){
            _NA = new TextWithLink(rscBundle.getString("NOT_AVAILABLE_SHORT")); 
         }
        textWithLink = _NA;
        
        return textWithLink;
    }
    
    @XmlAnyElement
    private List<Object> _content;
    
    private static TextWithLink _NA = null;
}
