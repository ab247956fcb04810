/**
 * Configuration capture (CXML) classes of the namespace http://emc.com/uem/schemas/Common_CLARiiON_schema.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://emc.com/uem/schemas/Common_CLARiiON_schema", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.emc.uem.schemas.common_clariion_schema;
