package com.emc.celerra.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type: a list of {@link Backend } elements named backend.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "backend"
})
@XmlRootElement(name = "backends")
public class Backends {

    @XmlElement(name = "backend")
    protected List<Backend> backend;

    /**
     * Gets the value of the backend property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the backend property.
     */
    public List<Backend> getBackend() {
        if (backend == null) {
            backend = new ArrayList<Backend>();
        }
        return this.backend;
    }

}
