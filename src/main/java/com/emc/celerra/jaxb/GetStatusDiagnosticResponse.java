package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element get_status_diagnostic_response. Its only child is diagnostic, bound through the
 * field rather than the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "diagnostic"
})
@XmlRootElement(name = "get_status_diagnostic_response")
public class GetStatusDiagnosticResponse
    extends Response
{

    // Required in the schema, yet unmarshalling a reply without this element leaves diagnostic
    // null unless validation is enabled.
    @XmlElement(required = true)
    protected Diagnostic diagnostic;

    /**
     * Gets the value of the diagnostic property.
     * 
     * @return
     *     possible object is
     *     {@link Diagnostic }
     *     
     */
    public Diagnostic getDiagnostic() {
        return diagnostic;
    }

    /**
     * Sets the value of the diagnostic property.
     * 
     * @param value
     *     allowed object is
     *     {@link Diagnostic }
     *     
     */
    public void setDiagnostic(Diagnostic value) {
        this.diagnostic = value;
    }

}
