package com.emc.navisphere.service.svccommon.utils;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The registration file is packed without its security information: the style sheet of its
 * schema version removes the network addresses and keeps the rest.
 */
public class RegistrationSecurityInfoTest {

    @Test
    public void addressesAreRemovedFromTheRegistration() throws Exception {
        File dir = Files.createTempDirectory("reports-reg").toFile();
        File reg = new File(dir, "ArrayRegistration.xml");
        Files.write(reg.toPath(), ("<SAN:SANConfigurationFiles"
            + " xmlns:SAN=\"http://emc.com/uem/schemas/Common_CLARiiON_SAN_schema\""
            + " xmlns:CLAR=\"http://emc.com/uem/schemas/Common_CLARiiON_schema\""
            + " xmlns:FILEMETADATA=\"http://emc.com/uem/schemas/Common_CLARiiON_Type_schema\">"
            + "<SAN:SAN><SAN:Subsystems><CLAR:CLARiiON><FILEMETADATA:FileMetaData><FILEMETADATA:SchemaVersions><FILEMETADATA:SchemaVersion>"
            + "<FILEMETADATA:MajorVersion>4</FILEMETADATA:MajorVersion><FILEMETADATA:MinorVersion>0</FILEMETADATA:MinorVersion>"
            + "</FILEMETADATA:SchemaVersion></FILEMETADATA:SchemaVersions></FILEMETADATA:FileMetaData>"
            + "<CLAR:StorageProcessor><CLAR:NetworkName>spa-standin</CLAR:NetworkName>"
            + "<CLAR:IPAddress>10.1.2.3</CLAR:IPAddress><CLAR:SubnetMask>255.255.255.0</CLAR:SubnetMask>"
            + "</CLAR:StorageProcessor></CLAR:CLARiiON></SAN:Subsystems></SAN:SAN></SAN:SANConfigurationFiles>").getBytes("UTF-8"));

        RegistrationAPIHelper helper = new RegistrationAPIHelper();
        helper.setWorkingDirectory(dir.getPath());
        helper.removeSecurityInfo();

        String stripped = new String(Files.readAllBytes(reg.toPath()), "UTF-8");
        assertTrue(stripped.contains(">spa-standin</CLAR:NetworkName>"));
        assertFalse(stripped.contains("10.1.2.3"));
        assertFalse(stripped.contains("255.255.255.0"));
    }
}
