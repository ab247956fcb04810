/*
 * Builds an array's registration XML file, records it in the Navisphere repository, zips it and
 * RSA-encrypts the zip. writeArrayRegdata writes the XML through RegistrationXMLHandler, stamps a
 * checksum into it with CxmlCheckSumGenerator, then saves it, which can replace the stored XML
 * file name. createZipFile and getRegXmlFileName read that name as it stands when they are called,
 * so calling them after writeArrayRegdata uses the name the repository returned.
 * writeEncArrayRegdata passes the zip file name and the working directory to RSAUtil.
 */
package com.emc.navisphere.service.svccommon.utils.cipher;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.arrayConfig.cxmlchecksum.CxmlCheckSumGenerator;
import com.emc.navisphere.service.svccommon.registrationDatas.ActivityComponentData;
import com.emc.navisphere.service.svccommon.registrationDatas.ArrayRegistrationData;
import com.emc.navisphere.service.svccommon.registrationxml.RegistrationXMLHandler;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepository;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryFile;
import com.emc.navisphere.service.svccommon.utils.JNfxZipHelper;
import com.emc.navisphere.service.svccommon.utils.RSAUtil;
import com.emc.services.scopeservice.IFxScope;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class RegistrationEncryption {

    private static final String ARRAY_REG = "_EMC-UEM-Telemetry";

    private static final String XML = ".xml";

    private static final int MAX_NO_OF_ENTRIES = 10;

    private ArrayRegistrationData _regInputDatas = null;

    private String _arrayDataFileName = "";

    private String _workingDir = "";

    private ActivityComponentData _activityComponentData = null;

    /**
     * Starts as the constructor's path. A repository save that returns a non-null name replaces
     * it.
     */
    private String _regXMLFileName = "";

    private String _regZipFileName = "";

    public RegistrationEncryption(ArrayRegistrationData registrationDatas, String arrayDataFileName,
            String workingDir, ActivityComponentData activityComponentData, String regXMLFileName, String regZipFileName) {
        this._regInputDatas = registrationDatas;
        this._arrayDataFileName = arrayDataFileName;
        this._workingDir = workingDir;
        this._activityComponentData = activityComponentData;
        this._regXMLFileName = regXMLFileName;
        this._regZipFileName = regZipFileName;
    }

    /**
     * Returns true only when the XML is written, its checksum is updated and the repository save
     * completes. Any exception, including one from the save, is logged and gives false.
     */
    public boolean writeArrayRegdata(IFxScope scope, String workIdentifier) {
        boolean isSuccess = true;

        try {
            FileWriter writer = new FileWriter(this._regXMLFileName, false);
            BufferedWriter bufferedWriter = new BufferedWriter(writer);
            if (bufferedWriter != null) {
                RegistrationXMLHandler registerHandler = new RegistrationXMLHandler(scope, bufferedWriter,
                        this._regInputDatas, this._arrayDataFileName, this._regXMLFileName,
                        this._activityComponentData);
                try {
                    registerHandler.parse(null);
                } finally {
                    // Closing here, before the checksum step reads the file, makes sure all
                    // written XML is flushed to disk.
                    bufferedWriter.close();
                    writer.close();
                }
                CxmlCheckSumGenerator checksumGen = new CxmlCheckSumGenerator();
                isSuccess = checksumGen.updateChecksum(this._regXMLFileName);
                // A failed checksum leaves the file unsaved and the stored name unchanged.
                if (isSuccess) {
                    this._saveToRepository(new File(this._regXMLFileName), _activityComponentData.getActivityType(),
                            workIdentifier);
                } else {
                    FxCoreLogManager.getCoreLogger(this)
                            .error("Failed to calculate check sum");
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "RegistrationEncryption.writeArrayRegdata()");
            isSuccess = false;
        }

        return (isSuccess);
    }

    /**
     * Zips whatever file _regXMLFileName names at call time into _regZipFileName. Failures are
     * logged and return false.
     */
    public boolean createZipFile() {
        boolean isSuccess = true;

        try {

            JNfxZipHelper zipHelper = new JNfxZipHelper();
            zipHelper.createZip(this._regXMLFileName, this._regZipFileName);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "RegistrationEncryption._createZipFile()");
            isSuccess = false;
        }

        return (isSuccess);
    }

    /**
     * Stores the file under a name built from the identifier. For example, "A1" gives
     * "_A1_EMC-UEM-Telemetry.xml" and null gives "_UNKNOWN_EMC-UEM-Telemetry.xml". The raw
     * identifier, possibly null, is still passed on to replaceOldestInRepository.
     */
    private void _saveToRepository(File file, String repoType, String arrayIdentifier) throws Exception {
        SMSRepositoryFile smsFile = new SMSRepositoryFile(file.getAbsolutePath());
        String repoFileName = "_" + ((arrayIdentifier == null) ? "UNKNOWN" : arrayIdentifier) + ARRAY_REG + XML;
        INaviRepository repos = (INaviRepository) FxServiceFactory.getService("Navisphere Repository");
        // keeps at most MAX_NO_OF_ENTRIES files per array, replacing the oldest one
        String fileName = repos.replaceOldestInRepository(repoFileName, "file",
                "CXF", arrayIdentifier, smsFile, MAX_NO_OF_ENTRIES).getFileName();
        if (fileName != null) {
            this._regXMLFileName = fileName;
        }

    }

    /**
     * Gives no success signal, because createEncTargetData logs and swallows every exception from
     * the encryption.
     */
    public void writeEncArrayRegdata() {
        this.createEncTargetData();
    }

    public String getRegXmlFileName() {
        return _regXMLFileName;
    }

    private void createEncTargetData() {
        RSAUtil rsaUtil = new RSAUtil();

        try {
            rsaUtil.doRSAEncryption(this._regZipFileName, this._workingDir);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.toString(),
                    "RegistrationEncryption.createEncTargetData()");
        }
    }
}
