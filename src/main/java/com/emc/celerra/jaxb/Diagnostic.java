package com.emc.celerra.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A Diagnostic configuration
 * 
 * 
 * <p>
 * Java class for diagnostic complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="diagnostic">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}name"/>
 *         &lt;element ref="{}status"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="detail" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="filePaths">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="filePath" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element ref="{}fileSize"/>
 *         &lt;element ref="{}creationDate" minOccurs="0"/>
 *         &lt;element ref="{}progress"/>
 *         &lt;element name="failure" type="{}messageType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}token" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType ( XmlAccessType.FIELD )
@XmlType (name = "", propOrder = {
											"name", "status", "description", "detail", "filePaths", "fileSize", "creationDate",
											"progress", "failure"
})
@XmlRootElement (name = "diagnostic")
public class Diagnostic {

	/** The name. */
	@XmlElement (required = true)
	protected String		name;

	/** The status. */
	@XmlElement (required = true)
	protected String		status;

	/** The description. */
	@XmlElement (required = true)
	protected String		description;

	/** The detail. */
	protected String		detail;

	/** The file paths. */
	@XmlElement (required = true)
	protected FilePaths		filePaths;

	/** The file size. */
	@XmlElement (required = true)
	protected BigInteger	fileSize;

	/** The creation date. */
	protected String		creationDate;

	/** The progress. */
	@XmlElement (required = true)
	protected ProgressType	progress;

	/** The failure. */
	protected MessageType	failure;

	/** The id. */
	@XmlAttribute (required = true)
	protected String		id;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		// Fields are bound directly, so logic added to these accessors does not run during
		// unmarshalling. Required elements still come back null when absent and nothing validates.
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName( String value ) {
		this.name = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStatus() {
		// status is free text. This class enforces no fixed set of values.
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStatus( String value ) {
		this.status = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription( String value ) {
		this.description = value;
	}

	/**
	 * Gets the value of the detail property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetail() {
		// detail is optional, so null is a normal value.
		return detail;
	}

	/**
	 * Sets the value of the detail property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDetail( String value ) {
		this.detail = value;
	}

	/**
	 * Gets the value of the filePaths property.
	 * 
	 * @return possible object is {@link FilePaths }
	 * 
	 */
	public FilePaths getFilePaths() {
		// The filePaths wrapper is required, but the filePath list inside it may be empty. Callers
		// must handle both a null wrapper and an empty list.
		return filePaths;
	}

	/**
	 * Sets the value of the filePaths property.
	 * 
	 * @param value
	 *            allowed object is {@link FilePaths }
	 * 
	 */
	public void setFilePaths( FilePaths value ) {
		this.filePaths = value;
	}

	/**
	 * Gets the value of the fileSize property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getFileSize() {
		// fileSize is an unbounded XML integer held as BigInteger. longValue() keeps only the low
		// 64 bits for values past Long.MAX_VALUE. The field is null if the element is missing.
		return fileSize;
	}

	/**
	 * Sets the value of the fileSize property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setFileSize( BigInteger value ) {
		this.fileSize = value;
	}

	/**
	 * Gets the value of the creationDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCreationDate() {
		// creationDate is kept as text, with no parsing or format check. It is optional, so null
		// is normal.
		return creationDate;
	}

	/**
	 * Sets the value of the creationDate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCreationDate( String value ) {
		this.creationDate = value;
	}

	/**
	 * Gets the value of the progress property.
	 * 
	 * @return possible object is {@link ProgressType }
	 * 
	 */
	public ProgressType getProgress() {
		// progress is required but still null when the element is absent.
		return progress;
	}

	/**
	 * Sets the value of the progress property.
	 * 
	 * @param value
	 *            allowed object is {@link ProgressType }
	 * 
	 */
	public void setProgress( ProgressType value ) {
		this.progress = value;
	}

	/**
	 * Gets the value of the failure property.
	 * 
	 * @return possible object is {@link MessageType }
	 * 
	 */
	public MessageType getFailure() {
		// failure is optional, and it is null whenever no failure element was present.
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
		// id is a required attribute in the schema, but the attribute is not enforced on read. No
		// adapter is declared, so the token is kept as read.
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

}
