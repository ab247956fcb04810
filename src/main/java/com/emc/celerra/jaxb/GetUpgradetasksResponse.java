package com.emc.celerra.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * All three children are required and are emitted in the order milestones, pahcTimeEstimated,
 * rebootRequired.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "milestones",
    "pahcTimeEstimated",
    "rebootRequired"
})
@XmlRootElement(name = "get_upgradetasks_response")
public class GetUpgradetasksResponse
    extends Response
{

    // Required, but milestones is null after unmarshalling a reply without it when validation is
    // off.
    @XmlElement(required = true)
    protected Milestones milestones;
    // pahcTimeEstimated is an unbounded BigInteger. Narrowing it with intValue or longValue
    // truncates silently on large values.
    @XmlElement(required = true)
    protected BigInteger pahcTimeEstimated;
    // rebootRequired is a String, not a boolean, so it carries whatever text arrives and must be
    // compared as text.
    @XmlElement(required = true)
    protected String rebootRequired;

    /**
     * Gets the value of the milestones property.
     * 
     * @return
     *     possible object is
     *     {@link Milestones }
     *     
     */
    public Milestones getMilestones() {
        return milestones;
    }

    /**
     * Sets the value of the milestones property.
     * 
     * @param value
     *     allowed object is
     *     {@link Milestones }
     *     
     */
    public void setMilestones(Milestones value) {
        this.milestones = value;
    }

    /**
     * Gets the value of the pahcTimeEstimated property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPahcTimeEstimated() {
        return pahcTimeEstimated;
    }

    /**
     * Sets the value of the pahcTimeEstimated property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPahcTimeEstimated(BigInteger value) {
        this.pahcTimeEstimated = value;
    }

    /**
     * Gets the value of the rebootRequired property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRebootRequired() {
        return rebootRequired;
    }

    /**
     * Sets the value of the rebootRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRebootRequired(String value) {
        this.rebootRequired = value;
    }

}
