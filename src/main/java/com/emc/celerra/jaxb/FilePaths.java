package com.emc.celerra.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type: a list of {@link String } elements named filePath.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "filePath"
})
@XmlRootElement(name = "filePaths")
public class FilePaths {

    @XmlElement(name = "filePath")
    protected List<String> filePath;

    /**
     * Gets the value of the filePath property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the filePath property.
     */
    public List<String> getFilePath() {
        if (filePath == null) {
            filePath = new ArrayList<String>();
        }
        return this.filePath;
    }

}
