package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for response complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="response">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="action" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="error" type="{}error"/>
 *         &lt;element name="log" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "response", propOrder = {
    "action",
    "error",
    "log"
})
@XmlSeeAlso({
    // This list plays the same role as the one in Request. Every listed response class becomes
    // known to a context that knows Response, and a new response class left off the list is not
    // recognised through a Response-typed reference.
    GetSummaryUpgradetasksResponse.class,
    DoCsFailoverResponse.class,
    SendUpgradeParametersResponse.class,
    RunHealthchecksResponse.class,
    RunDiagnosticsResponse.class,
    GetLockResponse.class,
    GetCanceltasksResponse.class,
    PresendFileResponse.class,
    GetHealthchecksResponse.class,
    GetCelerraConfigurationResponse.class,
    GetStatusDiagnosticResponse.class,
    GetUpgradetasksResponse.class,
    InstallLanguagePacksResponse.class,
    RunUpgradetasksResponse.class,
    GetStatusUpgradetaskResponse.class,
    GetDiagnosticsResponse.class,
    GetStatusCanceltaskResponse.class,
    CancelUpgradetasksResponse.class,
    CancelHealthchecksResponse.class,
    PostsendFileResponse.class,
    GetRebootbladesResponse.class,
    GetStateResponse.class,
    RunCanceltasksResponse.class,
    PackageValidatorResponse.class,
    StartupInformationResponse.class,
    RunRebootbladesResponse.class,
    GetStatusHealthcheckResponse.class,
    CheckLanguagePackSpaceResponse.class,
    DoRestartTomcatResponse.class,
    GetSummaryHealthchecksResponse.class,
    GetStatusRebootbladeResponse.class,
    PauseUpgradeResponse.class,
    SkipRebootbladesResponse.class
})
public class Response {

    // The output order is action, error, log, followed by the subclass's own elements, because
    // superclass properties are written first.
    @XmlElement(required = true)
    protected String action;
    // Error here is this package's type, not java.lang.Error. The schema requires an error element
    // in every response, but JAXB leaves this field null when the element is absent and no schema
    // is set.
    @XmlElement(required = true)
    protected Error error;
    // log is plain text, and its type sets no length limit. Its required flag is likewise enforced
    // only under schema validation.
    @XmlElement(required = true)
    protected String log;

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

    /**
     * Gets the value of the error property.
     * 
     * @return
     *     possible object is
     *     {@link Error }
     *     
     */
    public Error getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     * 
     * @param value
     *     allowed object is
     *     {@link Error }
     *     
     */
    public void setError(Error value) {
        this.error = value;
    }

    /**
     * Gets the value of the log property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLog() {
        return log;
    }

    /**
     * Sets the value of the log property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLog(String value) {
        this.log = value;
    }

}
