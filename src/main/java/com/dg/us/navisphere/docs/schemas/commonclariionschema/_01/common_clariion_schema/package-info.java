/**
 * Configuration capture (CXML) classes of the namespace http://navisphere.us.dg.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_schema.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://navisphere.us.dg.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_schema", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;
