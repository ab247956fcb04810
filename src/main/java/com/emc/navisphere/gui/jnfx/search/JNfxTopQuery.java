/*
 * Root wrapper that JAXB reads and writes as a TopNode element holding a list of JNfxQuery
 * entries, each one written as a Query element.
 */
package com.emc.navisphere.gui.jnfx.search;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlRootElement(name = "TopNode")
@XmlAccessorType(value = XmlAccessType.FIELD)
public class JNfxTopQuery {

    @SuppressWarnings("unused")
    public JNfxTopQuery() {
        // Default Constructor
    }

    /**
     * The raw List is stored as given and not copied, so later changes the caller makes to it show
     * through.
     */
    public JNfxTopQuery(List newList) {
        _list = newList;
    }

    public List getList() {
        return _list;
    }

    public void setList(List list) {
        _list = list;
    }

    @XmlElement(name = "Query")
    List<JNfxQuery> _list;
}
