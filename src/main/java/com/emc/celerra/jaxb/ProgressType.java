package com.emc.celerra.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for progressType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="progressType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="timeEstimated" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="timeElapsed" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "progressType", propOrder = {
    "timeEstimated",
    "timeElapsed"
})
public class ProgressType {

    // timeEstimated is required and timeElapsed is optional, staying null when absent. A ratio of
    // the two needs BigInteger arithmetic: 30 elapsed of 120 estimated gives 30*100/120 = 25.
    // divide throws ArithmeticException when timeEstimated is zero.
    @XmlElement(required = true)
    protected BigInteger timeEstimated;
    protected BigInteger timeElapsed;

    /**
     * Gets the value of the timeEstimated property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTimeEstimated() {
        return timeEstimated;
    }

    /**
     * Sets the value of the timeEstimated property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTimeEstimated(BigInteger value) {
        this.timeEstimated = value;
    }

    /**
     * Gets the value of the timeElapsed property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTimeElapsed() {
        return timeElapsed;
    }

    /**
     * Sets the value of the timeElapsed property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTimeElapsed(BigInteger value) {
        this.timeElapsed = value;
    }

}
