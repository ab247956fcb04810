/*
 * Binds the get_summary_healthchecks_request element; it declares no fields, so its XML content
 * comes only from what Request maps.
 */
package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "get_summary_healthchecks_request")
public class GetSummaryHealthchecksRequest
    extends Request
{


}
