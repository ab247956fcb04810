package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The full celerra configuration
 * 
 * 
 * <p>
 * Java class for configuration complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="configuration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}serialNumber"/>
 *         &lt;element ref="{}model"/>
 *         &lt;element ref="{}nasVersion"/>
 *         &lt;element ref="{}controlStations"/>
 *         &lt;element ref="{}blades"/>
 *         &lt;element ref="{}backends"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType ( XmlAccessType.FIELD )
@XmlType (name = "", propOrder = {
											"serialNumber", "model", "nasVersion", "controlStations", "blades", "backends"
})
@XmlRootElement (name = "configuration")
public class Configuration {

	/** The serial number. */
	@XmlElement (required = true)
	protected String		serialNumber;

	/** The model. */
	@XmlElement (required = true)
	protected String		model;

	/** The nas version. */
	@XmlElement (required = true)
	protected String		nasVersion;

	/** The control stations. */
	@XmlElement (required = true)
	protected ControlStations	controlStations;

	/** The blades. */
	@XmlElement (required = true)
	protected Blades		blades;

	/** The backends. */
	@XmlElement (required = true)
	protected Backends		backends;

	/**
	 * Gets the value of the serialNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSerialNumber() {
		// propOrder fixes the output order serialNumber, model, nasVersion, controlStations,
		// blades, backends. Its entries must match the field names, so renaming a field means
		// editing propOrder too, or the JAXB context fails to build.
		return serialNumber;
	}

	/**
	 * Sets the value of the serialNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSerialNumber( String value ) {
		this.serialNumber = value;
	}

	/**
	 * Gets the value of the model property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getModel() {
		return model;
	}

	/**
	 * Sets the value of the model property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setModel( String value ) {
		this.model = value;
	}

	/**
	 * Gets the value of the nasVersion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNasVersion() {
		return nasVersion;
	}

	/**
	 * Sets the value of the nasVersion property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNasVersion( String value ) {
		this.nasVersion = value;
	}

	/**
	 * Gets the value of the controlStations property.
	 * 
	 * @return possible object is {@link ControlStations }
	 * 
	 */
	public ControlStations getControlStations() {
		// All three containers are required by the schema, but each is null when its element is
		// missing. Chains like getBlades().getBlade() need a null check on the container first.
		return controlStations;
	}

	/**
	 * Sets the value of the controlStations property.
	 * 
	 * @param value
	 *            allowed object is {@link ControlStations }
	 * 
	 */
	public void setControlStations( ControlStations value ) {
		// The setter stores the given reference without copying it. Later changes to that object
		// show up in this configuration and in what it marshals.
		this.controlStations = value;
	}

	/**
	 * Gets the value of the blades property.
	 * 
	 * @return possible object is {@link Blades }
	 * 
	 */
	public Blades getBlades() {
		return blades;
	}

	/**
	 * Sets the value of the blades property.
	 * 
	 * @param value
	 *            allowed object is {@link Blades }
	 * 
	 */
	public void setBlades( Blades value ) {
		this.blades = value;
	}

	/**
	 * Gets the value of the backends property.
	 * 
	 * @return possible object is {@link Backends }
	 * 
	 */
	public Backends getBackends() {
		// backends is null when absent, like the other containers.
		return backends;
	}

	/**
	 * Sets the value of the backends property.
	 * 
	 * @param value
	 *            allowed object is {@link Backends }
	 * 
	 */
	public void setBackends( Backends value ) {
		this.backends = value;
	}

}
