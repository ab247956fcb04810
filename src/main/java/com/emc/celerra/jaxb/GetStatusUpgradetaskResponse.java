package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * task is always written before nestedWork because propOrder lists them in that order. Reordering
 * the list changes the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "task",
    "nestedWork"
})
@XmlRootElement(name = "get_status_upgradetask_response")
public class GetStatusUpgradetaskResponse
    extends Response
{

    // Required, but still null after unmarshalling a reply that lacks it, unless validation is on.
    @XmlElement(required = true)
    protected Task task;
    // Has no @XmlElement, so nestedWork is an optional element of the same name. Expect null when
    // absent.
    protected NestedWorkType nestedWork;

    /**
     * Gets the value of the task property.
     * 
     * @return
     *     possible object is
     *     {@link Task }
     *     
     */
    public Task getTask() {
        return task;
    }

    /**
     * Sets the value of the task property.
     * 
     * @param value
     *     allowed object is
     *     {@link Task }
     *     
     */
    public void setTask(Task value) {
        this.task = value;
    }

    /**
     * Gets the value of the nestedWork property.
     * 
     * @return
     *     possible object is
     *     {@link NestedWorkType }
     *     
     */
    public NestedWorkType getNestedWork() {
        return nestedWork;
    }

    /**
     * Sets the value of the nestedWork property.
     * 
     * @param value
     *     allowed object is
     *     {@link NestedWorkType }
     *     
     */
    public void setNestedWork(NestedWorkType value) {
        this.nestedWork = value;
    }

}
