package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Error definition
 * 
 * 
 * <p>
 * Java class for error complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="error">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element ref="{}params"/>
 *         &lt;element ref="{}logMessageText"/>
 *         &lt;element name="failure" type="{}messageType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="continuable" type="{http://www.w3.org/2001/XMLSchema}token" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType ( XmlAccessType.FIELD )
@XmlType (name = "", propOrder = {
										"message", "params", "logMessageText", "failure"
})
@XmlRootElement (name = "error")
public class Error {

	/** The message. */
	@XmlElement (required = true)
	protected String	message;

	/** The params. */
	@XmlElement (required = true)
	protected Params	params;

	/** The log message text. */
	@XmlElement (required = true)
	protected String	logMessageText;

	/** The failure. */
	protected MessageType	failure;

	/** The id. */
	@XmlAttribute
	protected String	id;

	/** The continuable. */
	@XmlAttribute
	protected String	continuable;

	/**
	 * Gets the value of the message property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMessage() {
		// Inside this package, the simple name Error resolves to this class rather than
		// java.lang.Error. Code here that means the JVM type must write java.lang.Error in full.
		return message;
	}

	/**
	 * Sets the value of the message property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMessage( String value ) {
		this.message = value;
	}

	/**
	 * Gets the value of the params property.
	 * 
	 * @return possible object is {@link Params }
	 * 
	 */
	public Params getParams() {
		// params and logMessageText are required by the schema, but they are null when absent and
		// nothing validates.
		return params;
	}

	/**
	 * Sets the value of the params property.
	 * 
	 * @param value
	 *            allowed object is {@link Params }
	 * 
	 */
	public void setParams( Params value ) {
		this.params = value;
	}

	/**
	 * Gets the value of the logMessageText property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLogMessageText() {
		return logMessageText;
	}

	/**
	 * Sets the value of the logMessageText property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLogMessageText( String value ) {
		this.logMessageText = value;
	}

	/**
	 * Gets the value of the failure property.
	 * 
	 * @return possible object is {@link MessageType }
	 * 
	 */
	public MessageType getFailure() {
		// failure is optional and null when no failure element was sent.
		return failure;
	}

	/**
	 * Sets the value of the failure property.
	 * 
	 * @param value
	 *            allowed object is {@link MessageType }
	 * 
	 */
	public void setFailure( MessageType value ) {
		this.failure = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		// id is an optional attribute, so null means the attribute was absent.
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId( String value ) {
		this.id = value;
	}

	/**
	 * Gets the value of the continuable property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContinuable() {
		// continuable is kept as a token string, not a boolean. Compare it as text, and treat null
		// as a missing attribute.
		return continuable;
	}

	/**
	 * Sets the value of the continuable property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContinuable( String value ) {
		this.continuable = value;
	}

}
