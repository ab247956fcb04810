/**
 * Configuration capture (CXML) classes of the namespace http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_SAN_schema.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_SAN_schema", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema;
