package com.emc.navisphere.service.svccommon.utils;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.SystemReports.tasks.GenerateConfigurationTask;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.scopeservice.IFxScope;

/**
 * The registration file is packed without its security information: the style sheet of its
 * schema version removes the network addresses and keeps the rest. A capture's registration carries
 * the file metadata also when the base path holds no config/aru (the jar start's working folder).
 */
public class RegistrationSecurityInfoTest {
    /** A registration of schema version 04 with an SP's name and addresses. */
    private static final String CAPTURE = "<SAN:SANConfigurationFiles"
            + " xmlns:SAN=\"http://emc.com/uem/schemas/Common_CLARiiON_SAN_schema\""
            + " xmlns:CLAR=\"http://emc.com/uem/schemas/Common_CLARiiON_schema\""
            + " xmlns:FILEMETADATA=\"http://emc.com/uem/schemas/Common_CLARiiON_Type_schema\">"
            + "<SAN:SAN><SAN:Subsystems><CLAR:CLARiiON><FILEMETADATA:FileMetaData><FILEMETADATA:SchemaVersions><FILEMETADATA:SchemaVersion>"
            + "<FILEMETADATA:MajorVersion>4</FILEMETADATA:MajorVersion><FILEMETADATA:MinorVersion>0</FILEMETADATA:MinorVersion>"
            + "</FILEMETADATA:SchemaVersion></FILEMETADATA:SchemaVersions></FILEMETADATA:FileMetaData>"
            + "<CLAR:StorageProcessor><CLAR:NetworkName>spa-standin</CLAR:NetworkName>"
            + "<CLAR:IPAddress>10.1.2.3</CLAR:IPAddress><CLAR:SubnetMask>255.255.255.0</CLAR:SubnetMask>"
            + "</CLAR:StorageProcessor></CLAR:CLARiiON></SAN:Subsystems></SAN:SAN></SAN:SANConfigurationFiles>";

    @Test
    public void addressesAreRemovedFromTheRegistration() throws Exception {
        File dir = Files.createTempDirectory("reports-reg").toFile();
        File reg = new File(dir, "ArrayRegistration.xml");
        Files.write(reg.toPath(), CAPTURE.getBytes("UTF-8"));

        RegistrationAPIHelper helper = new RegistrationAPIHelper();
        helper.setWorkingDirectory(dir.getPath());
        helper.removeSecurityInfo();

        String stripped = new String(Files.readAllBytes(reg.toPath()), "UTF-8");
        assertTrue(stripped.contains(">spa-standin</CLAR:NetworkName>"));
        assertFalse(stripped.contains("10.1.2.3"));
        assertFalse(stripped.contains("255.255.255.0"));
    }

    /** Under the jar start the base path (the working folder) holds no config/aru: a capture's registration still carries the file metadata. */
    @Test
    public void registrationCarriesTheFileMetadataWithoutConfigInTheBasePath() throws Exception {
        com.emc.navisphere.service.svccommon.ServiceTasksStandInTest.logIn();
        JNfxRunEnvironment.setBasePathString(Files.createTempDirectory("base").toString());
        File capture = new File(Files.createTempDirectory("capture").toFile(), "capture.xml");
        Files.write(capture.toPath(), CAPTURE.getBytes("UTF-8"));
        IFxScope scope = ((FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService")).getSelectedScope();
        String reg = GenerateConfigurationTask.appendRegData(scope, capture.getPath(), "APM00000000001");
        assertTrue(new String(Files.readAllBytes(new File(reg).toPath()), "UTF-8").contains(">Registration Utility</FILEMETADATA:FileCreator>"));
    }

    /** A metadata file written without line breaks: its last element (the schema versions) is carried too. */
    @Test
    public void registrationCarriesTheLastElementOfACompactMetadataFile() throws Exception {
        com.emc.navisphere.service.svccommon.ServiceTasksStandInTest.logIn();
        File base = Files.createTempDirectory("base").toFile();
        File aru = new File(base, "config" + File.separator + "aru");
        aru.mkdirs();
        Files.write(new File(aru, "RegistrationFileMetaData.xml").toPath(), ("<FileMetaData><FileVersion>1</FileVersion>"
                + "<FileCreator>Registration Utility</FileCreator><SchemaVersions><SchemaVersion><MajorVersion>04</MajorVersion>"
                + "<MinorVersion>00</MinorVersion></SchemaVersion></SchemaVersions></FileMetaData>").getBytes("UTF-8"));
        JNfxRunEnvironment.setBasePathString(base.getPath());
        File capture = new File(Files.createTempDirectory("capture").toFile(), "capture.xml");
        Files.write(capture.toPath(), CAPTURE.getBytes("UTF-8"));
        IFxScope scope = ((FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService")).getSelectedScope();
        String reg = new String(Files.readAllBytes(new File(GenerateConfigurationTask.appendRegData(scope, capture.getPath(), "APM00000000001")).toPath()), "UTF-8");
        assertTrue(reg, reg.contains(">04</FILEMETADATA:MajorVersion>") && reg.contains(">00</FILEMETADATA:MinorVersion>"));
    }
}
