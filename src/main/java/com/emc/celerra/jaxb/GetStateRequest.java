/*
 * Binds the get_state_request XML element; it declares no fields, so its content comes only from
 * Request.
 */
package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "get_state_request")
public class GetStateRequest
    extends Request
{


}
