/*
 * Binds the install_language_packs_request element; with no declared fields, marshalling writes
 * only what the Request superclass maps.
 */
package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "install_language_packs_request")
public class InstallLanguagePacksRequest
    extends Request
{


}
