/*
 * Gives MessageType's severity, descriptions, action, symptom and id attribute a message root
 * element, adding no fields.
 */
package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "message")
public class Message
    extends MessageType
{


}
