package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for request complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="request">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="action" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "request", propOrder = {
    "action"
})
@XmlSeeAlso({
    // Any context that knows Request also learns every class listed here, so a Request-typed
    // reference can be read and written as its real subclass. A new request class left off this
    // list is not recognised through such a reference.
    GetSummaryUpgradetasksRequest.class,
    GetStatusDiagnosticRequest.class,
    RunCanceltasksRequest.class,
    GetStatusCanceltaskRequest.class,
    RunDiagnosticsRequest.class,
    DoRestartTomcatRequest.class,
    CancelUpgradetasksRequest.class,
    GetStatusUpgradetaskRequest.class,
    RunHealthchecksRequest.class,
    PackageValidatorRequest.class,
    SendUpgradeParametersRequest.class,
    GetHealthchecksRequest.class,
    PauseUpgradeRequest.class,
    GetLockRequest.class,
    GetSummaryHealthchecksRequest.class,
    RunRebootbladesRequest.class,
    CheckLanguagePackSpaceRequest.class,
    SkipRebootbladesRequest.class,
    CancelHealthchecksRequest.class,
    GetStatusRebootbladeRequest.class,
    GetStatusHealthcheckRequest.class,
    InstallLanguagePacksRequest.class,
    StartupInformationRequest.class,
    GetUpgradetasksRequest.class,
    RunUpgradetasksRequest.class,
    DoCsFailoverRequest.class,
    PostsendFileRequest.class,
    GetCanceltasksRequest.class,
    GetDiagnosticsRequest.class,
    GetStateRequest.class,
    GetRebootbladesRequest.class,
    GetCelerraConfigurationRequest.class,
    PresendFileRequest.class
})
public class Request {

    // action is the only base element and is written before any subclass element. JAXB does not
    // itself reject a null action unless schema validation is turned on.
    @XmlElement(required = true)
    protected String action;

    /**
     * Gets the value of the action property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAction() {
        return action;
    }

    /**
     * Sets the value of the action property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAction(String value) {
        this.action = value;
    }

}
