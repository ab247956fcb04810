/*
 * Registers the classes of one XML schema with JAXB and creates their objects and element
 * wrappers. Each argument-free create method returns a new, empty instance through that class's
 * no-argument constructor, and because JAXB treats the return types of a registry's methods as
 * reachable, listing a class here lets a JAXBContext built on this package bind it. The
 * @XmlElementDecl methods wrap a value in a JAXBElement that carries a QName from the static
 * fields, a declared type and a scope class; the marshaller uses these to choose the tag it
 * writes, and the unmarshaller uses them to match a declaration. Twenty-two local element names
 * are declared once for each of five scope classes, and all five declarations of a name share one
 * QName constant, so only the scope class tells them apart. createUEMFileData is the one
 * declaration without a scope and so defines the only global element; no method reads or changes
 * shared state, because every field is a static final constant.
 */
package com.emc.uem.schemas.emc_uem_telemetry_file_schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Although the field name carries the SubAssembly prefix, the VendorPartNumber factory of
     * every one of the five scopes passes this same QName object. Editing its local part therefore
     * renames the tag for the SPEnclosureType, DAEnclosureType, DAEnclosureType.Assembly and both
     * assembly scopes at once.
     */
    private final static QName _ClariionAssemblyTypeSubAssemblyVendorPartNumber_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "VendorPartNumber");
    /**
     * QName equality compares the namespace URI and the local part and ignores any prefix. An
     * element read from a file therefore binds to VendorSerialNumber only when it sits in this
     * namespace and is spelled with exactly this case.
     */
    private final static QName _ClariionAssemblyTypeSubAssemblyVendorSerialNumber_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "VendorSerialNumber");
    /**
     * QName is immutable. That is what lets one static instance be shared by the five
     * ProgrammableName factories and by every JAXBElement they return, with no way for one of them
     * to change the name the others see.
     */
    private final static QName _ClariionAssemblyTypeSubAssemblyProgrammableName_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "ProgrammableName");
    private final static QName _ClariionAssemblyTypeSubAssemblyEMCProductRevision_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "EMCProductRevision");
    private final static QName _ClariionAssemblyTypeSubAssemblyProgrammableRevision_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "ProgrammableRevision");
    /**
     * The local part is DayofManufacture, with a lowercase "of". LocationofManufacture,
     * MonthofManufacture and YearofManufacture follow the same spelling, and a document that
     * writes DayOfManufacture matches none of the five DayofManufacture declarations.
     */
    private final static QName _ClariionAssemblyTypeSubAssemblyDayofManufacture_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "DayofManufacture");
    private final static QName _ClariionAssemblyTypeSubAssemblyLocationofManufacture_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "LocationofManufacture");
    private final static QName _ClariionAssemblyTypeSubAssemblyAssemblyName_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "AssemblyName");
    private final static QName _ClariionAssemblyTypeSubAssemblyMonthofManufacture_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "MonthofManufacture");
    private final static QName _ClariionAssemblyTypeSubAssemblyEMCPartNumber_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "EMCPartNumber");
    private final static QName _ClariionAssemblyTypeSubAssemblyYearofManufacture_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "YearofManufacture");
    private final static QName _ClariionAssemblyTypeSubAssemblyEMCAssemblyRevision_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "EMCAssemblyRevision");
    private final static QName _ClariionAssemblyTypeSubAssemblyEMCProductPartNumber_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "EMCProductPartNumber");
    private final static QName _ClariionAssemblyTypeSubAssemblyEMCProductSerialNumber_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "EMCProductSerialNumber");
    private final static QName _ClariionAssemblyTypeSubAssemblyEMCArtworkRevision_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "EMCArtworkRevision");
    private final static QName _ClariionAssemblyTypeSubAssemblyVendorName_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "VendorName");
    private final static QName _ClariionAssemblyTypeSubAssemblyShortName_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "ShortName");
    private final static QName _ClariionAssemblyTypeSubAssemblyVendorArtworkNumber_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "VendorArtworkNumber");
    private final static QName _ClariionAssemblyTypeSubAssemblyVendorAssemblyNumber_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "VendorAssemblyNumber");
    /**
     * In all five scopes Bus is bound through the common string type, so a reader receives its
     * content as that wrapper. This factory performs no numeric conversion of it.
     */
    private final static QName _ClariionAssemblyTypeSubAssemblyBus_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "Bus");
    private final static QName _ClariionAssemblyTypeSubAssemblyEMCSerialNumber_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "EMCSerialNumber");
    private final static QName _ClariionAssemblyTypeSubAssemblyEnclosure_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "Enclosure");
    /**
     * This is the only QName used without a scope. createUEMFileData passes it with a null scope,
     * which JAXBElement turns into its global scope, so UEM_File_Data is the element that can
     * stand at the top of a document.
     */
    private final static QName _UEMFileData_QNAME = new QName("http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", "UEM_File_Data");

    /**
     * All 23 fields are static final, so the constructor has nothing to initialise and any two
     * instances give the same results. One shared instance works just as well as a new one for
     * each use.
     */
    public ObjectFactory() {
    }

    /**
     * Builds an ExportOptionType with its no-argument constructor and sets nothing on it, leaving
     * all filling to the caller. No instance is cached, so two calls always return two distinct
     * objects.
     */
    public ExportOptionType createExportOptionType() {
        return new ExportOptionType();
    }

    /**
     * The bare new expression proves this class is static nested three levels inside
     * FileServerInventoriesType, since a non-static inner class would need an enclosing instance.
     * The result is therefore tied to no DataMoverResume object and stands alone until the caller
     * places it in a parent.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONFIBRESFPMODULES.RESUMEINFORMATIONSFP3 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONFIBRESFPMODULESRESUMEINFORMATIONSFP3() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONFIBRESFPMODULES.RESUMEINFORMATIONSFP3();
    }

    /**
     * A caller that uses new CGroupType() directly does not depend on this method. Removing it,
     * though, could leave the class unbound in a package-wide context if nothing else in the
     * schema refers to it.
     */
    public CGroupType createCGroupType() {
        return new CGroupType();
    }

    /**
     * This class has the same simple name, RESUMEINFORMATIONSFP3, as the one built by the
     * FIBRESFPMODULES factory, but it is a different class nested under
     * RESUMEINFORMATIONETHERNETSFPMODULES. The method name spells out the whole nesting path so
     * that the two no-argument methods do not clash; Java rejects two methods whose signatures
     * differ only in return type.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONETHERNETSFPMODULES.RESUMEINFORMATIONSFP3 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONETHERNETSFPMODULESRESUMEINFORMATIONSFP3() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONETHERNETSFPMODULES.RESUMEINFORMATIONSFP3();
    }

    /**
     * CMDataRecordType and CMDataRecordsType, created further down, are separate registrations.
     * Making one neither creates nor fills the other, and nothing in this class puts a record into
     * a records object.
     */
    public CMDataRecordType createCMDataRecordType() {
        return new CMDataRecordType();
    }

    /**
     * Takes no argument and has no side effect. Calling it twice gives two unrelated VTEType
     * objects, so code that needs one shared instance must keep the first.
     */
    public VTEType createVTEType() {
        return new VTEType();
    }

    /**
     * VirtualNetDevicesType, VirtualNetDeviceType and VirtualNetDeviceServerType each have their
     * own factory here. None of them builds or links the others.
     */
    public VirtualNetDevicesType createVirtualNetDevicesType() {
        return new VirtualNetDevicesType();
    }

    public ClariionErrorDataErrorsType createClariionErrorDataErrorsType() {
        return new ClariionErrorDataErrorsType();
    }

    /**
     * DataMoverResume holds RESUMEINFORMATIONSFP2 directly. This class is separate from the SFP
     * slot classes nested under each SFPMODULES class, because it is a child of DataMoverResume
     * and not of any module.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONSFP2 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONSFP2() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONSFP2();
    }

    /**
     * FileEnclosureInventoriesType and FileServerInventoriesType.DataMoverResume each nest their
     * own VERSIONINFORMATION class. This method builds the enclosure one and
     * createFileServerInventoriesTypeDataMoverResumeVERSIONINFORMATION builds the other, so
     * objects of the two types cannot stand in for each other.
     */
    public FileEnclosureInventoriesType.VERSIONINFORMATION createFileEnclosureInventoriesTypeVERSIONINFORMATION() {
        return new FileEnclosureInventoriesType.VERSIONINFORMATION();
    }

    /**
     * UpgradeTraceType, UpgradeTracesType and TraceRecordType are three independent registrations.
     * Each factory returns only its own empty object.
     */
    public UpgradeTraceType createUpgradeTraceType() {
        return new UpgradeTraceType();
    }

    /**
     * The numbered string types built here and further down (1024, 75, 30, 20, 40, 50, 64 and
     * others) are each returned empty. This factory applies no length or content check to any of
     * them.
     */
    public EMCUEMString1024Type createEMCUEMString1024Type() {
        return new EMCUEMString1024Type();
    }

    /**
     * CMTimingRecordsType and the singular CMTimingRecordType are built by separate factories. An
     * object from here starts with no records in it.
     */
    public CMTimingRecordsType createCMTimingRecordsType() {
        return new CMTimingRecordsType();
    }

    /**
     * CATNIPA and CATNIPB are distinct nested classes of FileEnclosureInventoriesType, each with
     * its own factory. A value meant for one cannot be stored through an object of the other.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONCATNIPB createFileEnclosureInventoriesTypeRESUMEINFORMATIONCATNIPB() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONCATNIPB();
    }

    /**
     * StorageProcessorSlotType, StorageProcessorType and ControlStationSlotType are unrelated
     * classes as far as this factory goes. Each call returns only the type named in the method.
     */
    public StorageProcessorSlotType createStorageProcessorSlotType() {
        return new StorageProcessorSlotType();
    }

    /**
     * Under RESUMEINFORMATIONIOMODULE4SFPMODULES the factory offers SFP0 through SFP4, each a
     * separate class, and this method builds SFP3. Like every nested type here, the object starts
     * empty and detached from any module object.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4SFPMODULES.RESUMEINFORMATIONSFP3 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE4SFPMODULESRESUMEINFORMATIONSFP3() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4SFPMODULES.RESUMEINFORMATIONSFP3();
    }

    /**
     * SFP numbering here starts at 0. The IOMODULE2SFPMODULES group has factories for SFP0 to
     * SFP4, five classes, whereas the FIBRESFPMODULES group has factories for SFP1 to SFP4.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2SFPMODULES.RESUMEINFORMATIONSFP0 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE2SFPMODULESRESUMEINFORMATIONSFP0() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2SFPMODULES.RESUMEINFORMATIONSFP0();
    }

    /**
     * FileDataType is also the value type of the only global element declaration. To marshal an
     * object from here as a document root, wrap it with createUEMFileData, which supplies the
     * element name and the global scope.
     */
    public FileDataType createFileDataType() {
        return new FileDataType();
    }

    /**
     * The numeric wrapper types (signed and unsigned int, long and short, decimal, double and
     * their array forms) are registered like any other class. The factory builds them empty and
     * neither sets nor range-checks a number.
     */
    public EMCUEMSignedInt createEMCUEMSignedInt() {
        return new EMCUEMSignedInt();
    }

    /**
     * StoragePoolsType and StoragePoolType each have their own factory. An object from here holds
     * no StoragePoolType until one is added to it.
     */
    public StoragePoolsType createStoragePoolsType() {
        return new StoragePoolsType();
    }

    /**
     * AvEngine is a static nested class of CavaEnginesType. createCavaEnginesType builds only the
     * outer object, so each AvEngine must be made here in a separate call.
     */
    public CavaEnginesType.AvEngine createCavaEnginesTypeAvEngine() {
        return new CavaEnginesType.AvEngine();
    }

    /**
     * RdeFileSystem is nested in DeduplicationType, but createDeduplicationType does not build it.
     * This separate call is the only factory route to an RdeFileSystem.
     */
    public DeduplicationType.RdeFileSystem createDeduplicationTypeRdeFileSystem() {
        return new DeduplicationType.RdeFileSystem();
    }

    /**
     * FileEnclosureInventoriesType nests RESUMEINFORMATIONPSA, RESUMEINFORMATIONPSA0 and
     * RESUMEINFORMATIONPSA1 as three distinct classes, and this method returns the PSA1 one. Data
     * meant for PSA0 must go through its own factory.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONPSA1 createFileEnclosureInventoriesTypeRESUMEINFORMATIONPSA1() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONPSA1();
    }

    public ClariionErrorSPType createClariionErrorSPType() {
        return new ClariionErrorSPType();
    }

    /**
     * Builds the common string type, which is the declared value type of all 110 scoped
     * JAXBElement factories below. An instance from here, once its content is set, is what those
     * factories take as their argument.
     */
    public EMCUEMStringType createEMCUEMStringType() {
        return new EMCUEMStringType();
    }

    /**
     * SYRErrorsType and SYRErrorType are separate registrations. The plural object is returned
     * with nothing in it.
     */
    public SYRErrorsType createSYRErrorsType() {
        return new SYRErrorsType();
    }

    /**
     * CifsInformationsType and CifsInformationType differ only by the trailing "s" before Type. A
     * factory call returns exactly the one named, with no conversion between them.
     */
    public CifsInformationsType createCifsInformationsType() {
        return new CifsInformationsType();
    }

    /**
     * The plural class carries a Layer3 prefix that the singular RIPInfoType lacks. Tracing this
     * data means searching for both names, since nothing here ties them together.
     */
    public Layer3RIPInfosType createLayer3RIPInfosType() {
        return new Layer3RIPInfosType();
    }

    /**
     * Builds only the outer DeduplicationType; RdeFileSystem children come from their own factory.
     * Nothing in this method sets or checks any deduplication setting.
     */
    public DeduplicationType createDeduplicationType() {
        return new DeduplicationType();
    }

    /**
     * CSALogsType and CSALogType are registered independently. An empty CSALogsType from here
     * holds no log entries.
     */
    public CSALogsType createCSALogsType() {
        return new CSALogsType();
    }

    /**
     * UpgradeLogsType and UpgradeLogType are separate classes with separate factories. Creating
     * the plural object creates no singular one.
     */
    public UpgradeLogsType createUpgradeLogsType() {
        return new UpgradeLogsType();
    }

    public CifsInformationType createCifsInformationType() {
        return new CifsInformationType();
    }

    /**
     * ExportSummaryType and ExportsSummaryType, further down, differ by one letter and are
     * separate classes. Passing the wrong one to a setter compiles only if that setter's parameter
     * type accepts it.
     */
    public ExportSummaryType createExportSummaryType() {
        return new ExportSummaryType();
    }

    public CMTimingRecordType createCMTimingRecordType() {
        return new CMTimingRecordType();
    }

    /**
     * RepV2SessionType, FSRepSessionType and RPRepSessionType are three unrelated session classes
     * as far as this factory shows. Each has its own create method.
     */
    public RepV2SessionType createRepV2SessionType() {
        return new RepV2SessionType();
    }

    /**
     * RESUMEINFORMATIONBLADE is a static nested class of DataMoverResume. The new object is not
     * attached to any DataMoverResume.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONBLADE createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONBLADE() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONBLADE();
    }

    /**
     * This is the ETHERNETSFPMODULES variant of SFP2, not the IOMODULE or FIBRE one with the same
     * simple name. Only the full nested path in the return type tells them apart.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONETHERNETSFPMODULES.RESUMEINFORMATIONSFP2 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONETHERNETSFPMODULESRESUMEINFORMATIONSFP2() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONETHERNETSFPMODULES.RESUMEINFORMATIONSFP2();
    }

    public StorageGroupType createStorageGroupType() {
        return new StorageGroupType();
    }

    /**
     * ISCSILunsType is spelled with "Lun", while ISCSILUNType further down uses "LUN". Both
     * spellings are kept exactly as the class names require.
     */
    public ISCSILunsType createISCSILunsType() {
        return new ISCSILunsType();
    }

    public ClariionManagementLogsType createClariionManagementLogsType() {
        return new ClariionManagementLogsType();
    }

    /**
     * EventFileType and EventFilesType are registered separately. Each call yields a fresh, empty
     * object.
     */
    public EventFileType createEventFileType() {
        return new EventFileType();
    }

    /**
     * FileSystemFLRType pairs by name with FileSystemFLRsType further down. Nothing in this class
     * links the two.
     */
    public FileSystemFLRType createFileSystemFLRType() {
        return new FileSystemFLRType();
    }

    /**
     * This RESUMEINFORMATIONPSA is nested in DataMoverResume and is distinct from
     * FileEnclosureInventoriesType.RESUMEINFORMATIONPSA. The long method name keeps the two
     * factories apart.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONPSA createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONPSA() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONPSA();
    }

    /**
     * RESUMEINFORMATIONIOMODULE2 and RESUMEINFORMATIONIOMODULE2SFPMODULES are sibling classes
     * under DataMoverResume, not parent and child. The SFP slot classes are nested in the
     * SFPMODULES one.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE2() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2();
    }

    /**
     * SGStorageSystemsType and RGStorageSystemsType differ in their first letter only. They are
     * separate classes, each built by its own factory.
     */
    public SGStorageSystemsType createSGStorageSystemsType() {
        return new SGStorageSystemsType();
    }

    public EMCUEMUnsignedInt createEMCUEMUnsignedInt() {
        return new EMCUEMUnsignedInt();
    }

    /**
     * ResumeInformationDimmModulesType nests six DIMM classes, DIMM0 to DIMM5, whose factories are
     * scattered through this class. This one builds DIMM3.
     */
    public ResumeInformationDimmModulesType.RESUMEINFORMATIONDIMM3 createResumeInformationDimmModulesTypeRESUMEINFORMATIONDIMM3() {
        return new ResumeInformationDimmModulesType.RESUMEINFORMATIONDIMM3();
    }

    /**
     * SCSIDevicesType, SCSIDeviceType and SCSIDeviceServerType each get their own factory. None of
     * them is created as a side effect of another.
     */
    public SCSIDevicesType createSCSIDevicesType() {
        return new SCSIDevicesType();
    }

    /**
     * InterconnectsType is returned empty. Any InterconnectType children come from
     * createInterconnectType.
     */
    public InterconnectsType createInterconnectsType() {
        return new InterconnectsType();
    }

    /**
     * StorageEnablersType and StorageEnablerType are independent registrations. The plural object
     * from here holds no enablers.
     */
    public StorageEnablersType createStorageEnablersType() {
        return new StorageEnablersType();
    }

    public EMCUEMAddressTypeType createEMCUEMAddressTypeType() {
        return new EMCUEMAddressTypeType();
    }

    /**
     * PSFANA, PSFANB, PSFANC and PSFAND are four separate nested classes of
     * FileEnclosureInventoriesType. This factory returns only the B one.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONPSFANB createFileEnclosureInventoriesTypeRESUMEINFORMATIONPSFANB() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONPSFANB();
    }

    /**
     * Builds SFP1 under RESUMEINFORMATIONIOMODULE3SFPMODULES. The module-3 SFP factories are not
     * grouped together, so all five must be found by name.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3SFPMODULES.RESUMEINFORMATIONSFP1 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE3SFPMODULESRESUMEINFORMATIONSFP1() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3SFPMODULES.RESUMEINFORMATIONSFP1();
    }

    public CavaParametersType createCavaParametersType() {
        return new CavaParametersType();
    }

    /**
     * CIFSPasswordStatsType and CIFSPasswordStatType are built separately. Nothing here adds a
     * stat to the stats object.
     */
    public CIFSPasswordStatsType createCIFSPasswordStatsType() {
        return new CIFSPasswordStatsType();
    }

    /**
     * DiskInventorySymType and DiskInventorySymsType are registered independently. Each call
     * returns a new, empty object.
     */
    public DiskInventorySymType createDiskInventorySymType() {
        return new DiskInventorySymType();
    }

    public FSRepSessionType createFSRepSessionType() {
        return new FSRepSessionType();
    }

    public DhsmConnectionType createDhsmConnectionType() {
        return new DhsmConnectionType();
    }

    /**
     * Four classes share the ServerExport stem: ServerExportsType, ServerExportType, ServerExport
     * and ServerExportOptionType. Each has its own factory, and none of them is built by another.
     */
    public ServerExportsType createServerExportsType() {
        return new ServerExportsType();
    }

    public MVDeviceGroup createMVDeviceGroup() {
        return new MVDeviceGroup();
    }

    public DDType createDDType() {
        return new DDType();
    }

    /**
     * The 10GBEETHERNETSFPMODULES group has factories here only for SFP1 and SFP2. This builds
     * SFP1, detached from any module object.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATION10GBEETHERNETSFPMODULES.RESUMEINFORMATIONSFP1 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATION10GBEETHERNETSFPMODULESRESUMEINFORMATIONSFP1() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATION10GBEETHERNETSFPMODULES.RESUMEINFORMATIONSFP1();
    }

    public EMCUEMServiceActivityType createEMCUEMServiceActivityType() {
        return new EMCUEMServiceActivityType();
    }

    public DiskInventorySymsType createDiskInventorySymsType() {
        return new DiskInventorySymsType();
    }

    /**
     * ExportNFSOptionsType, ExportShareOptionsType and ExportOptionType are three separate option
     * classes. Choose the factory by the exact type the receiving property declares.
     */
    public ExportNFSOptionsType createExportNFSOptionsType() {
        return new ExportNFSOptionsType();
    }

    /**
     * ControlStationType and ControlStationsType are separate registrations. The singular object
     * from here is not added to any ControlStationsType.
     */
    public ControlStationType createControlStationType() {
        return new ControlStationType();
    }

    /**
     * FileSystemGeneralType has a plural partner, FileSystemGeneralsType, with its own factory.
     * The two are never linked here.
     */
    public FileSystemGeneralType createFileSystemGeneralType() {
        return new FileSystemGeneralType();
    }

    /**
     * FileSystemGroupType and FileSystemGroupsType are independent registrations. Each call
     * returns only its own empty object.
     */
    public FileSystemGroupType createFileSystemGroupType() {
        return new FileSystemGroupType();
    }

    /**
     * Creating the SFPMODULES container builds none of its SFP slot objects. The slot factories
     * (SFP1 to SFP4 for this group) are separate calls.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONFIBRESFPMODULES createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONFIBRESFPMODULES() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONFIBRESFPMODULES();
    }

    public EMCUEMIssueType createEMCUEMIssueType() {
        return new EMCUEMIssueType();
    }

    /**
     * InterfaceServerType, Interface and InterfacesType are three distinct classes with distinct
     * factories. Only the one named is returned.
     */
    public InterfaceServerType createInterfaceServerType() {
        return new InterfaceServerType();
    }

    /**
     * PowerManagementType pairs with PowerManagementsType at the end of the plain factories. The
     * two are not linked here.
     */
    public PowerManagementType createPowerManagementType() {
        return new PowerManagementType();
    }

    public EMCUEMConnectHomeMethodType createEMCUEMConnectHomeMethodType() {
        return new EMCUEMConnectHomeMethodType();
    }

    /**
     * This is SFP1 of the ETHERNETSFPMODULES group. The group has factories here for SFP1 to SFP4.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONETHERNETSFPMODULES.RESUMEINFORMATIONSFP1 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONETHERNETSFPMODULESRESUMEINFORMATIONSFP1() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONETHERNETSFPMODULES.RESUMEINFORMATIONSFP1();
    }

    /**
     * VolumeChildSlicesType, VolumesType and VolumeType each have their own factory. An object
     * from here contains no slices until the caller adds them.
     */
    public VolumeChildSlicesType createVolumeChildSlicesType() {
        return new VolumeChildSlicesType();
    }

    public ClariionErrorsType createClariionErrorsType() {
        return new ClariionErrorsType();
    }

    /**
     * MGMTSWITCHA and MGMTSWITCHB are separate nested classes of FileEnclosureInventoriesType.
     * This factory builds only the B one.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONMGMTSWITCHB createFileEnclosureInventoriesTypeRESUMEINFORMATIONMGMTSWITCHB() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONMGMTSWITCHB();
    }

    public ControlStationAuditStatusType createControlStationAuditStatusType() {
        return new ControlStationAuditStatusType();
    }

    public EMCUEMString75Type createEMCUEMString75Type() {
        return new EMCUEMString75Type();
    }

    /**
     * Builds SFP2 under IOMODULE2SFPMODULES. It is a different class from the SFP2 directly under
     * DataMoverResume.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2SFPMODULES.RESUMEINFORMATIONSFP2 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE2SFPMODULESRESUMEINFORMATIONSFP2() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2SFPMODULES.RESUMEINFORMATIONSFP2();
    }

    /**
     * SCSIDeviceServerType stands apart from SCSIDeviceType and SCSIDevicesType. Each factory
     * returns its own empty object.
     */
    public SCSIDeviceServerType createSCSIDeviceServerType() {
        return new SCSIDeviceServerType();
    }

    /**
     * PSFAND is the fourth of the PSFAN classes in FileEnclosureInventoriesType. Its object
     * carries no relation to the A, B or C ones.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONPSFAND createFileEnclosureInventoriesTypeRESUMEINFORMATIONPSFAND() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONPSFAND();
    }

    /**
     * ControlStationDFsType and ControlStationDFType are separate registrations. No DF entry is
     * created alongside the plural object.
     */
    public ControlStationDFsType createControlStationDFsType() {
        return new ControlStationDFsType();
    }

    /**
     * Builds SFP3 under IOMODULE0SFPMODULES. Module 0 has factories here for SFP0 through SFP4.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0SFPMODULES.RESUMEINFORMATIONSFP3 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE0SFPMODULESRESUMEINFORMATIONSFP3() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0SFPMODULES.RESUMEINFORMATIONSFP3();
    }

    /**
     * ISCSITargetsType, ISCSITargetType and ISCSITargetServerType are three classes, each with its
     * own factory. The plural one starts empty.
     */
    public ISCSITargetsType createISCSITargetsType() {
        return new ISCSITargetsType();
    }

    /**
     * ServerMountType, ServerMountsType and MountType are built by three different methods. None
     * of them creates another.
     */
    public ServerMountType createServerMountType() {
        return new ServerMountType();
    }

    /**
     * Builds SFP1 under IOMODULE1SFPMODULES. It is detached and empty, like every slot object made
     * here.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1SFPMODULES.RESUMEINFORMATIONSFP1 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE1SFPMODULESRESUMEINFORMATIONSFP1() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1SFPMODULES.RESUMEINFORMATIONSFP1();
    }

    public CIFSPasswordStatType createCIFSPasswordStatType() {
        return new CIFSPasswordStatType();
    }

    /**
     * The DataMoverResume object comes back with none of its nested RESUMEINFORMATION parts
     * created. Each part has its own factory, and since no factory depends on another, the caller
     * may build the tree in any order before linking it.
     */
    public FileServerInventoriesType.DataMoverResume createFileServerInventoriesTypeDataMoverResume() {
        return new FileServerInventoriesType.DataMoverResume();
    }

    /**
     * The phone-number, WWN, version and country string types built in this class get no format
     * check here. Their content is whatever the caller later sets.
     */
    public EMCUEMPhoneNumberType createEMCUEMPhoneNumberType() {
        return new EMCUEMPhoneNumberType();
    }

    public ServerMountsType createServerMountsType() {
        return new ServerMountsType();
    }

    /**
     * Builds SFP4 under FIBRESFPMODULES. Its simple name repeats in several other SFPMODULES
     * groups, but this class is a different one.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONFIBRESFPMODULES.RESUMEINFORMATIONSFP4 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONFIBRESFPMODULESRESUMEINFORMATIONSFP4() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONFIBRESFPMODULES.RESUMEINFORMATIONSFP4();
    }

    public ClariionInventoriesType createClariionInventoriesType() {
        return new ClariionInventoriesType();
    }

    /**
     * NetworkDeviceType is returned with nothing set. This factory performs no lookup or
     * validation of any device.
     */
    public NetworkDeviceType createNetworkDeviceType() {
        return new NetworkDeviceType();
    }

    /**
     * Builds SFP4 under IOMODULE0SFPMODULES, the highest SFP index offered for that group.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0SFPMODULES.RESUMEINFORMATIONSFP4 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE0SFPMODULESRESUMEINFORMATIONSFP4() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0SFPMODULES.RESUMEINFORMATIONSFP4();
    }

    /**
     * Builds SFP0 under IOMODULE3SFPMODULES. Index 0 is a real slot class here, not a placeholder.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3SFPMODULES.RESUMEINFORMATIONSFP0 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE3SFPMODULESRESUMEINFORMATIONSFP0() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3SFPMODULES.RESUMEINFORMATIONSFP0();
    }

    /**
     * CheckpointScheduleType and CheckpointSchedulesType are independent registrations. No
     * schedule entry is added by either factory.
     */
    public CheckpointScheduleType createCheckpointScheduleType() {
        return new CheckpointScheduleType();
    }

    /**
     * VTLUStorageServerType is separate from VTLUStoragesType, VTLUServerType and VTLUType. Each
     * has its own create method.
     */
    public VTLUStorageServerType createVTLUStorageServerType() {
        return new VTLUStorageServerType();
    }

    /**
     * The date-time wrapper is built empty. No clock is read and no time is parsed or formatted in
     * this factory.
     */
    public EMCUEMDateTime createEMCUEMDateTime() {
        return new EMCUEMDateTime();
    }

    public StatisticsConfigurationFilesType createStatisticsConfigurationFilesType() {
        return new StatisticsConfigurationFilesType();
    }

    public SYRErrorType createSYRErrorType() {
        return new SYRErrorType();
    }

    /**
     * NICServerType and NICsType are separate classes. Neither factory fills or links the other.
     */
    public NICServerType createNICServerType() {
        return new NICServerType();
    }

    public CMUsageOptionType createCMUsageOptionType() {
        return new CMUsageOptionType();
    }

    /**
     * DAEnclosureType.Assembly is also the scope of 22 element declarations at the end of this
     * class. Those are distinct from the 22 scoped to DAEnclosureType itself.
     */
    public DAEnclosureType.Assembly createDAEnclosureTypeAssembly() {
        return new DAEnclosureType.Assembly();
    }

    /**
     * Builds SFP3 under IOMODULE5SFPMODULES. Module 5 has factories for SFP0 to SFP4.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5SFPMODULES.RESUMEINFORMATIONSFP3 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE5SFPMODULESRESUMEINFORMATIONSFP3() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5SFPMODULES.RESUMEINFORMATIONSFP3();
    }

    /**
     * CATNIPA is the A-named partner of CATNIPB in FileEnclosureInventoriesType. The two are
     * separate classes.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONCATNIPA createFileEnclosureInventoriesTypeRESUMEINFORMATIONCATNIPA() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONCATNIPA();
    }

    /**
     * EmailNotificationType and EmailNotificationsType each have their own factory. Nothing here
     * adds a notification to the plural object.
     */
    public EmailNotificationType createEmailNotificationType() {
        return new EmailNotificationType();
    }

    public FileSystemGeneralsType createFileSystemGeneralsType() {
        return new FileSystemGeneralsType();
    }

    /**
     * ISCSILunSnapOwnersType is distinct from ISCSILunSnapsType and ISCSILunOwnerServerType
     * despite the shared stems. Pick the factory by exact class name.
     */
    public ISCSILunSnapOwnersType createISCSILunSnapOwnersType() {
        return new ISCSILunSnapOwnersType();
    }

    /**
     * Builds SFP1 under IOMODULE5SFPMODULES. The new object belongs to no module until the caller
     * stores it.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5SFPMODULES.RESUMEINFORMATIONSFP1 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE5SFPMODULESRESUMEINFORMATIONSFP1() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5SFPMODULES.RESUMEINFORMATIONSFP1();
    }

    public MirrorViewsType createMirrorViewsType() {
        return new MirrorViewsType();
    }

    /**
     * The Checkup family (CheckupType, CheckupsType, CheckupCheckType, CheckupChecksType,
     * CheckupMessageType, CheckupMessagesType) has one factory per class. None of them builds a
     * nested member of another.
     */
    public CheckupType createCheckupType() {
        return new CheckupType();
    }

    /**
     * ParamType and MpfsParamType are separate classes with separate factories. This method
     * returns only ParamType.
     */
    public ParamType createParamType() {
        return new ParamType();
    }

    /**
     * SPPortType is registered on its own. The factory sets no port data.
     */
    public SPPortType createSPPortType() {
        return new SPPortType();
    }

    /**
     * Creating the DIMM container does not create DIMM0 to DIMM5. Each DIMM class has its own
     * factory.
     */
    public ResumeInformationDimmModulesType createResumeInformationDimmModulesType() {
        return new ResumeInformationDimmModulesType();
    }

    public MpfsSessionType createMpfsSessionType() {
        return new MpfsSessionType();
    }

    /**
     * TreeQuotaType and TreeQuotasType are registered independently. Each call returns a new,
     * empty object.
     */
    public TreeQuotaType createTreeQuotaType() {
        return new TreeQuotaType();
    }

    /**
     * ServerMPFSsType keeps the capital MPFS with a lowercase "s" in its class name, and the
     * factory name copies it exactly. Nothing else is done here.
     */
    public ServerMPFSsType createServerMPFSsType() {
        return new ServerMPFSsType();
    }

    public ControlStationDFType createControlStationDFType() {
        return new ControlStationDFType();
    }

    /**
     * CMErrorsType nests a static CMError class, built by createCMErrorsTypeCMError. Creating the
     * outer type creates no CMError.
     */
    public CMErrorsType createCMErrorsType() {
        return new CMErrorsType();
    }

    public EventFilesType createEventFilesType() {
        return new EventFilesType();
    }

    /**
     * DhsmFileSystemType uses "Dhsm", while DHSMsType further down uses "DHSM". These spellings
     * are part of the class names and must be matched exactly.
     */
    public DhsmFileSystemType createDhsmFileSystemType() {
        return new DhsmFileSystemType();
    }

    /**
     * Builds SFP1 under IOMODULE4SFPMODULES. Module 4 has factories for SFP0 to SFP4.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4SFPMODULES.RESUMEINFORMATIONSFP1 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE4SFPMODULESRESUMEINFORMATIONSFP1() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4SFPMODULES.RESUMEINFORMATIONSFP1();
    }

    public ControlStationSlotType createControlStationSlotType() {
        return new ControlStationSlotType();
    }

    /**
     * CSAStartupLogsType and CSAStartupLogType are independent. No startup log entry is created
     * here.
     */
    public CSAStartupLogsType createCSAStartupLogsType() {
        return new CSAStartupLogsType();
    }

    /**
     * ISCSISnapServerType pairs with ISCSISnapServersType further down. The two are not linked by
     * this class.
     */
    public ISCSISnapServerType createISCSISnapServerType() {
        return new ISCSISnapServerType();
    }

    public CavaParameterType createCavaParameterType() {
        return new CavaParameterType();
    }

    public EMCUEMStringWWNType createEMCUEMStringWWNType() {
        return new EMCUEMStringWWNType();
    }

    /**
     * RESUMEINFORMATIONIOMODULE5 is the module class itself. Its SFP slots belong to the sibling
     * RESUMEINFORMATIONIOMODULE5SFPMODULES class and have their own factories.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE5() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5();
    }

    /**
     * Builds the module-1 class under DataMoverResume. The SFP classes for module 1 are nested
     * elsewhere and are not created here.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE1() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1();
    }

    /**
     * RPRepSessionType pairs with RPRepSessionsType. Each factory returns only its own empty
     * object.
     */
    public RPRepSessionType createRPRepSessionType() {
        return new RPRepSessionType();
    }

    public EMCUEMBoolean createEMCUEMBoolean() {
        return new EMCUEMBoolean();
    }

    /**
     * CollectSupportMaterialsType is built empty. This factory does no collecting of any kind.
     */
    public CollectSupportMaterialsType createCollectSupportMaterialsType() {
        return new CollectSupportMaterialsType();
    }

    public CheckupsType createCheckupsType() {
        return new CheckupsType();
    }

    /**
     * Builds SFP3 under IOMODULE2SFPMODULES. Its simple name repeats in other groups, but this
     * class is a different one.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2SFPMODULES.RESUMEINFORMATIONSFP3 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE2SFPMODULESRESUMEINFORMATIONSFP3() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2SFPMODULES.RESUMEINFORMATIONSFP3();
    }

    /**
     * SysLogEventsType and SysLogEventType are separate classes. The plural object holds no events
     * on creation.
     */
    public SysLogEventsType createSysLogEventsType() {
        return new SysLogEventsType();
    }

    public EMCUEMString30Type createEMCUEMString30Type() {
        return new EMCUEMString30Type();
    }

    /**
     * Builds only the outer FileServerInventoriesType. DataMoverResume and everything nested below
     * it need their own factories.
     */
    public FileServerInventoriesType createFileServerInventoriesType() {
        return new FileServerInventoriesType();
    }

    public ServerExportType createServerExportType() {
        return new ServerExportType();
    }

    /**
     * Builds SFP3 under IOMODULE1SFPMODULES, unrelated to any module-1 object until the caller
     * links it.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1SFPMODULES.RESUMEINFORMATIONSFP3 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE1SFPMODULESRESUMEINFORMATIONSFP3() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1SFPMODULES.RESUMEINFORMATIONSFP3();
    }

    /**
     * CifsServerType pairs with CifsServersType. Each factory returns an independent, empty
     * object.
     */
    public CifsServerType createCifsServerType() {
        return new CifsServerType();
    }

    /**
     * The module-2 SFPMODULES container is returned with no slot objects in it. SFP0 to SFP4 for
     * this group each come from their own factory.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2SFPMODULES createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE2SFPMODULES() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2SFPMODULES();
    }

    public FileSystemGroupsType createFileSystemGroupsType() {
        return new FileSystemGroupsType();
    }

    /**
     * UPSINFO is a static nested class of UpsResumeType. createUpsResumeType does not build it.
     */
    public UpsResumeType.UPSINFO createUpsResumeTypeUPSINFO() {
        return new UpsResumeType.UPSINFO();
    }

    /**
     * ISCSILunServerType and ISCSILunOwnerServerType are different classes. This factory builds
     * only the first.
     */
    public ISCSILunServerType createISCSILunServerType() {
        return new ISCSILunServerType();
    }

    public EmailNotificationsType createEmailNotificationsType() {
        return new EmailNotificationsType();
    }

    /**
     * Builds SFP2 under FIBRESFPMODULES, separate from the SFP2 classes in the ETHERNET, 10GBE and
     * IOMODULE groups.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONFIBRESFPMODULES.RESUMEINFORMATIONSFP2 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONFIBRESFPMODULESRESUMEINFORMATIONSFP2() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONFIBRESFPMODULES.RESUMEINFORMATIONSFP2();
    }

    /**
     * DiskServerData has no Type suffix, like StatisticsData, Interface, ServerExport and a few
     * others. The factory name follows the class name exactly, so no suffix is added.
     */
    public DiskServerData createDiskServerData() {
        return new DiskServerData();
    }

    /**
     * Builds SFP4 under IOMODULE3SFPMODULES. Module 3 has factories for SFP0 to SFP4.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3SFPMODULES.RESUMEINFORMATIONSFP4 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE3SFPMODULESRESUMEINFORMATIONSFP4() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3SFPMODULES.RESUMEINFORMATIONSFP4();
    }

    /**
     * Builds SFP4 under IOMODULE4SFPMODULES, the top index offered for that group.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4SFPMODULES.RESUMEINFORMATIONSFP4 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE4SFPMODULESRESUMEINFORMATIONSFP4() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4SFPMODULES.RESUMEINFORMATIONSFP4();
    }

    /**
     * ServerParametersType and ServerParameterType are independent registrations. The plural
     * object holds no parameters until the caller adds them.
     */
    public ServerParametersType createServerParametersType() {
        return new ServerParametersType();
    }

    /**
     * VTLUType and VTLUsType have separate factories. The singular object from here is not placed
     * in any plural one.
     */
    public VTLUType createVTLUType() {
        return new VTLUType();
    }

    public CAVAsType createCAVAsType() {
        return new CAVAsType();
    }

    /**
     * SnmpServerType uses "Snmp", while SNMPServicesType uses "SNMP". These are separate classes
     * whose names must be matched exactly.
     */
    public SnmpServerType createSnmpServerType() {
        return new SnmpServerType();
    }

    public EMCUEMString20Type createEMCUEMString20Type() {
        return new EMCUEMString20Type();
    }

    public ClariionRaidGroupsType createClariionRaidGroupsType() {
        return new ClariionRaidGroupsType();
    }

    /**
     * IssuesType is returned empty. This method creates no issue entries.
     */
    public IssuesType createIssuesType() {
        return new IssuesType();
    }

    public ClariionErrorSPErrorMessagesType createClariionErrorSPErrorMessagesType() {
        return new ClariionErrorSPErrorMessagesType();
    }

    public ClariionErrorSPErrorMessageType createClariionErrorSPErrorMessageType() {
        return new ClariionErrorSPErrorMessageType();
    }

    /**
     * The module-3 SFPMODULES container comes back without any of its SFP slots. Those are built
     * by their own methods.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3SFPMODULES createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE3SFPMODULES() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3SFPMODULES();
    }

    /**
     * NfsV4ServerType and NfsV4ServicesType are separate classes with their own factories.
     */
    public NfsV4ServerType createNfsV4ServerType() {
        return new NfsV4ServerType();
    }

    /**
     * This RESUMEINFORMATIONPSA sits in FileEnclosureInventoriesType, apart from its namesake
     * under DataMoverResume and from the PSA0 and PSA1 classes.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONPSA createFileEnclosureInventoriesTypeRESUMEINFORMATIONPSA() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONPSA();
    }

    /**
     * Builds the module-4 class under DataMoverResume. The module-4 SFPMODULES sibling and its
     * slots are made elsewhere.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE4() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4();
    }

    /**
     * The 10GBE SFPMODULES container is returned with no slot objects. Its SFP1 and SFP2 classes
     * have separate factories.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATION10GBEETHERNETSFPMODULES createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATION10GBEETHERNETSFPMODULES() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATION10GBEETHERNETSFPMODULES();
    }

    public RGStorageSystemsType createRGStorageSystemsType() {
        return new RGStorageSystemsType();
    }

    public EMCUEMUnsignedLong createEMCUEMUnsignedLong() {
        return new EMCUEMUnsignedLong();
    }

    public CheckupMessagesType createCheckupMessagesType() {
        return new CheckupMessagesType();
    }

    /**
     * The 255- and 256-numbered string types are two separate classes with separate factories.
     * Choose by the exact type the receiving property expects.
     */
    public EMCUEMString255Type createEMCUEMString255Type() {
        return new EMCUEMString255Type();
    }

    public RepV2SessionsType createRepV2SessionsType() {
        return new RepV2SessionsType();
    }

    /**
     * Builds SFP2 under IOMODULE0SFPMODULES, distinct from every other SFP2 class in this factory.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0SFPMODULES.RESUMEINFORMATIONSFP2 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE0SFPMODULESRESUMEINFORMATIONSFP2() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0SFPMODULES.RESUMEINFORMATIONSFP2();
    }

    /**
     * Builds the module-0 class under DataMoverResume. The module-0 SFP slots live in the sibling
     * SFPMODULES class.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE0() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0();
    }

    public RecoverPointType createRecoverPointType() {
        return new RecoverPointType();
    }

    /**
     * MGMTSWITCHA is the partner of MGMTSWITCHB in FileEnclosureInventoriesType. Each is its own
     * class.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONMGMTSWITCHA createFileEnclosureInventoriesTypeRESUMEINFORMATIONMGMTSWITCHA() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONMGMTSWITCHA();
    }

    public ClariionStoragesType createClariionStoragesType() {
        return new ClariionStoragesType();
    }

    public InterfacesType createInterfacesType() {
        return new InterfacesType();
    }

    /**
     * SubAssembly is both a nested class built here and the scope of the first 22 element
     * factories below. A VendorPartNumber inside SubAssembly content is matched by
     * createClariionAssemblyTypeSubAssemblyVendorPartNumber, not by the declaration scoped to the
     * enclosing assembly type.
     */
    public ClariionAssemblyType.SubAssembly createClariionAssemblyTypeSubAssembly() {
        return new ClariionAssemblyType.SubAssembly();
    }

    /**
     * Builds SFP2 under IOMODULE1SFPMODULES. The module-1 slot factories are spread through this
     * class.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1SFPMODULES.RESUMEINFORMATIONSFP2 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE1SFPMODULESRESUMEINFORMATIONSFP2() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1SFPMODULES.RESUMEINFORMATIONSFP2();
    }

    public DiskInventoryClarType createDiskInventoryClarType() {
        return new DiskInventoryClarType();
    }

    public ClariionStorageGroupsType createClariionStorageGroupsType() {
        return new ClariionStorageGroupsType();
    }

    public CSAStartupLogType createCSAStartupLogType() {
        return new CSAStartupLogType();
    }

    /**
     * MPFSFileSystemsType is registered on its own. The returned object holds no file system
     * entries.
     */
    public MPFSFileSystemsType createMPFSFileSystemsType() {
        return new MPFSFileSystemsType();
    }

    /**
     * UpsResumeType is built without its nested UPSINFO, which has its own factory.
     */
    public UpsResumeType createUpsResumeType() {
        return new UpsResumeType();
    }

    public SNMPServicesType createSNMPServicesType() {
        return new SNMPServicesType();
    }

    /**
     * DisksType and DiskType are separate registrations. The plural object starts with no disks in
     * it.
     */
    public DisksType createDisksType() {
        return new DisksType();
    }

    /**
     * The string-array types (64, 128, 256 and 1024) are separate classes from the plain numbered
     * string types with the same numbers. Each has its own factory.
     */
    public EMCUEMStringArray128Type createEMCUEMStringArray128Type() {
        return new EMCUEMStringArray128Type();
    }

    /**
     * RESUMEINFORMATIONPERSONALITY is nested in DataMoverResume. The new object is not attached to
     * one.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONPERSONALITY createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONPERSONALITY() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONPERSONALITY();
    }

    public CSALogType createCSALogType() {
        return new CSALogType();
    }

    public RIPInfoType createRIPInfoType() {
        return new RIPInfoType();
    }

    public ClariionIOPortsType createClariionIOPortsType() {
        return new ClariionIOPortsType();
    }

    /**
     * SPEnclosureType is also one of the five scope classes: 22 element declarations further down
     * apply only inside its content.
     */
    public SPEnclosureType createSPEnclosureType() {
        return new SPEnclosureType();
    }

    public EMCUEMIOS2CountryType createEMCUEMIOS2CountryType() {
        return new EMCUEMIOS2CountryType();
    }

    /**
     * This RESUMEINFORMATIONPSB belongs to FileEnclosureInventoriesType and is separate from PSB0,
     * PSB1 and the DataMoverResume PSB.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONPSB createFileEnclosureInventoriesTypeRESUMEINFORMATIONPSB() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONPSB();
    }

    public EMCUEMStringVersionType createEMCUEMStringVersionType() {
        return new EMCUEMStringVersionType();
    }

    /**
     * CheckupCheckType pairs with CheckupChecksType. Neither factory adds a check to the other.
     */
    public CheckupCheckType createCheckupCheckType() {
        return new CheckupCheckType();
    }

    public StorageProcessorType createStorageProcessorType() {
        return new StorageProcessorType();
    }

    /**
     * Builds SFP1 under FIBRESFPMODULES, the lowest SFP index this group offers here.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONFIBRESFPMODULES.RESUMEINFORMATIONSFP1 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONFIBRESFPMODULESRESUMEINFORMATIONSFP1() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONFIBRESFPMODULES.RESUMEINFORMATIONSFP1();
    }

    /**
     * Builds only the outer FileEnclosureInventoriesType. None of its nested RESUMEINFORMATION or
     * VERSIONINFORMATION classes is created with it.
     */
    public FileEnclosureInventoriesType createFileEnclosureInventoriesType() {
        return new FileEnclosureInventoriesType();
    }

    public EMCUEMString40Type createEMCUEMString40Type() {
        return new EMCUEMString40Type();
    }

    public ServerParameterType createServerParameterType() {
        return new ServerParameterType();
    }

    /**
     * Builds SFP3 under IOMODULE3SFPMODULES, detached from any module object.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3SFPMODULES.RESUMEINFORMATIONSFP3 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE3SFPMODULESRESUMEINFORMATIONSFP3() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3SFPMODULES.RESUMEINFORMATIONSFP3();
    }

    public StorageEnablerType createStorageEnablerType() {
        return new StorageEnablerType();
    }

    public EMCUEMString64Type createEMCUEMString64Type() {
        return new EMCUEMString64Type();
    }

    /**
     * The capacity classes (FileSystemCapacityInodesType, FileSystemCapacityInodeType,
     * FileSystemCapacitiesType, FileSystemCapacityType) each have their own factory. None of them
     * computes a capacity.
     */
    public FileSystemCapacityInodesType createFileSystemCapacityInodesType() {
        return new FileSystemCapacityInodesType();
    }

    public EMCUEMActivityPerformedByType createEMCUEMActivityPerformedByType() {
        return new EMCUEMActivityPerformedByType();
    }

    /**
     * Builds SFP4 under ETHERNETSFPMODULES. That group has factories for SFP1 to SFP4.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONETHERNETSFPMODULES.RESUMEINFORMATIONSFP4 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONETHERNETSFPMODULESRESUMEINFORMATIONSFP4() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONETHERNETSFPMODULES.RESUMEINFORMATIONSFP4();
    }

    /**
     * Builds SFP4 under IOMODULE1SFPMODULES. Module 1 has factories for SFP0 to SFP4.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1SFPMODULES.RESUMEINFORMATIONSFP4 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE1SFPMODULESRESUMEINFORMATIONSFP4() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1SFPMODULES.RESUMEINFORMATIONSFP4();
    }

    /**
     * The module-0 SFPMODULES container comes back with none of its SFP0 to SFP4 slots created.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0SFPMODULES createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE0SFPMODULES() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0SFPMODULES();
    }

    public HardwaresType createHardwaresType() {
        return new HardwaresType();
    }

    /**
     * DataMoverStatsType and DataMoverStatType are separate registrations. No stat entry is
     * created here.
     */
    public DataMoverStatsType createDataMoverStatsType() {
        return new DataMoverStatsType();
    }

    public CelerraManagersType createCelerraManagersType() {
        return new CelerraManagersType();
    }

    /**
     * Builds DIMM1 of the six DIMM classes. It is returned detached from any
     * ResumeInformationDimmModulesType.
     */
    public ResumeInformationDimmModulesType.RESUMEINFORMATIONDIMM1 createResumeInformationDimmModulesTypeRESUMEINFORMATIONDIMM1() {
        return new ResumeInformationDimmModulesType.RESUMEINFORMATIONDIMM1();
    }

    public EMCUEMString100Type createEMCUEMString100Type() {
        return new EMCUEMString100Type();
    }

    public DiskInventoryClarsType createDiskInventoryClarsType() {
        return new DiskInventoryClarsType();
    }

    public DLMSolutionsType createDLMSolutionsType() {
        return new DLMSolutionsType();
    }

    /**
     * This PSB is nested in DataMoverResume and is distinct from the enclosure-level PSB class.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONPSB createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONPSB() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONPSB();
    }

    /**
     * PSA0 is its own class, separate from PSA and PSA1 in FileEnclosureInventoriesType.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONPSA0 createFileEnclosureInventoriesTypeRESUMEINFORMATIONPSA0() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONPSA0();
    }

    public EMCUEMUnsignedIntArray createEMCUEMUnsignedIntArray() {
        return new EMCUEMUnsignedIntArray();
    }

    public TreeQuotasType createTreeQuotasType() {
        return new TreeQuotasType();
    }

    public ISCSILunOwnerServerType createISCSILunOwnerServerType() {
        return new ISCSILunOwnerServerType();
    }

    /**
     * The base64 wrapper is built empty. No encoding or decoding happens in this factory.
     */
    public EMCUEMBase64Binary createEMCUEMBase64Binary() {
        return new EMCUEMBase64Binary();
    }

    public EMCUEMString256Type createEMCUEMString256Type() {
        return new EMCUEMString256Type();
    }

    /**
     * PSB0 is a separate nested class from PSB and PSB1. This factory returns only PSB0.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONPSB0 createFileEnclosureInventoriesTypeRESUMEINFORMATIONPSB0() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONPSB0();
    }

    public VTLUsType createVTLUsType() {
        return new VTLUsType();
    }

    public CheckupChecksType createCheckupChecksType() {
        return new CheckupChecksType();
    }

    /**
     * NASBackupFilesType and BackupFileType are distinct classes with separate factories.
     */
    public NASBackupFilesType createNASBackupFilesType() {
        return new NASBackupFilesType();
    }

    /**
     * Builds SFP1 under IOMODULE2SFPMODULES, not the SFP1 directly under DataMoverResume.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2SFPMODULES.RESUMEINFORMATIONSFP1 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE2SFPMODULESRESUMEINFORMATIONSFP1() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2SFPMODULES.RESUMEINFORMATIONSFP1();
    }

    public CAVAServerType createCAVAServerType() {
        return new CAVAServerType();
    }

    public UpgradeTracesType createUpgradeTracesType() {
        return new UpgradeTracesType();
    }

    /**
     * ServerTimeStampsType and ServerTimeStampType are independent. No timestamp is read or set
     * here.
     */
    public ServerTimeStampsType createServerTimeStampsType() {
        return new ServerTimeStampsType();
    }

    /**
     * CMUsageRecordType pairs with CMUsageRecordsType. Each factory returns only its own empty
     * object.
     */
    public CMUsageRecordType createCMUsageRecordType() {
        return new CMUsageRecordType();
    }

    public SysLogEventType createSysLogEventType() {
        return new SysLogEventType();
    }

    public FileSystemCapacityInodeType createFileSystemCapacityInodeType() {
        return new FileSystemCapacityInodeType();
    }

    /**
     * Builds SFP2 under IOMODULE5SFPMODULES. The module-5 slot classes are distinct from those of
     * every other module.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5SFPMODULES.RESUMEINFORMATIONSFP2 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE5SFPMODULESRESUMEINFORMATIONSFP2() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5SFPMODULES.RESUMEINFORMATIONSFP2();
    }

    public EMCUEMAccountSetupRequestedType createEMCUEMAccountSetupRequestedType() {
        return new EMCUEMAccountSetupRequestedType();
    }

    public ISCSILunSnapsType createISCSILunSnapsType() {
        return new ISCSILunSnapsType();
    }

    /**
     * TLUType and VTLUType differ by a leading V and are separate classes. Each has its own
     * factory.
     */
    public TLUType createTLUType() {
        return new TLUType();
    }

    public MpfsServerType createMpfsServerType() {
        return new MpfsServerType();
    }

    /**
     * ResumeInformationIoModuleSfpModule is nested in the top-level RESUMEINFORMATIONIOSFPMODULES
     * class. It is separate from the SFP classes nested under DataMoverResume's per-module
     * SFPMODULES types.
     */
    public RESUMEINFORMATIONIOSFPMODULES.ResumeInformationIoModuleSfpModule createRESUMEINFORMATIONIOSFPMODULESResumeInformationIoModuleSfpModule() {
        return new RESUMEINFORMATIONIOSFPMODULES.ResumeInformationIoModuleSfpModule();
    }

    public CifsServersType createCifsServersType() {
        return new CifsServersType();
    }

    /**
     * ControlStationInventoryType is returned empty. The factory gathers no inventory.
     */
    public ControlStationInventoryType createControlStationInventoryType() {
        return new ControlStationInventoryType();
    }

    /**
     * PSFANA is the first of the four PSFAN classes in FileEnclosureInventoriesType.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONPSFANA createFileEnclosureInventoriesTypeRESUMEINFORMATIONPSFANA() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONPSFANA();
    }

    public ISCSISnapServersType createISCSISnapServersType() {
        return new ISCSISnapServersType();
    }

    public RecoverPointsType createRecoverPointsType() {
        return new RecoverPointsType();
    }

    /**
     * FileSystemDirectoryType pairs with FileSystemDirectoriesType. Neither factory links the two.
     */
    public FileSystemDirectoryType createFileSystemDirectoryType() {
        return new FileSystemDirectoryType();
    }

    public EMCUEMString50Type createEMCUEMString50Type() {
        return new EMCUEMString50Type();
    }

    public ConnectHomeConfigType createConnectHomeConfigType() {
        return new ConnectHomeConfigType();
    }

    public EMCUEMLanguagePreferenceType createEMCUEMLanguagePreferenceType() {
        return new EMCUEMLanguagePreferenceType();
    }

    /**
     * This RESUMEINFORMATIONMIDPLANE is nested in DataMoverResume, apart from the enclosure-level
     * MIDPLANE class of the same simple name.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONMIDPLANE createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONMIDPLANE() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONMIDPLANE();
    }

    /**
     * ServersType and ServerType are separate registrations. The plural object holds no servers on
     * creation.
     */
    public ServersType createServersType() {
        return new ServersType();
    }

    public ClariionErrorDataErrorType createClariionErrorDataErrorType() {
        return new ClariionErrorDataErrorType();
    }

    /**
     * IOANNEXA and IOANNEXB are separate nested classes of FileEnclosureInventoriesType. Each has
     * its own factory.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONIOANNEXA createFileEnclosureInventoriesTypeRESUMEINFORMATIONIOANNEXA() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONIOANNEXA();
    }

    /**
     * InstallLogType pairs with InstallLogsType. Each call returns a new, empty object.
     */
    public InstallLogType createInstallLogType() {
        return new InstallLogType();
    }

    public EMCUEMSignedLong createEMCUEMSignedLong() {
        return new EMCUEMSignedLong();
    }

    /**
     * CifsDomainType and CifsDomainsType are independent. The singular object is not added to any
     * plural one here.
     */
    public CifsDomainType createCifsDomainType() {
        return new CifsDomainType();
    }

    public ISCSITargetServerType createISCSITargetServerType() {
        return new ISCSITargetServerType();
    }

    /**
     * Builds DIMM2. As with the other DIMM factories, the object is empty and unattached.
     */
    public ResumeInformationDimmModulesType.RESUMEINFORMATIONDIMM2 createResumeInformationDimmModulesTypeRESUMEINFORMATIONDIMM2() {
        return new ResumeInformationDimmModulesType.RESUMEINFORMATIONDIMM2();
    }

    public EMCUEMUnsignedLongArray createEMCUEMUnsignedLongArray() {
        return new EMCUEMUnsignedLongArray();
    }

    public EMCUEMEnvironmentCodeType createEMCUEMEnvironmentCodeType() {
        return new EMCUEMEnvironmentCodeType();
    }

    public MountType createMountType() {
        return new MountType();
    }

    /**
     * The module-1 SFPMODULES container is created without its slots. SFP0 to SFP4 come from
     * separate calls.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1SFPMODULES createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE1SFPMODULES() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1SFPMODULES();
    }

    public CheckpointSchedulesType createCheckpointSchedulesType() {
        return new CheckpointSchedulesType();
    }

    /**
     * PSFANC is the third PSFAN class. It is separate from the A, B and D ones.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONPSFANC createFileEnclosureInventoriesTypeRESUMEINFORMATIONPSFANC() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONPSFANC();
    }

    /**
     * Builds SFP0 under IOMODULE4SFPMODULES. Index 0 exists for the IOMODULE groups but not for
     * FIBRESFPMODULES in this factory.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4SFPMODULES.RESUMEINFORMATIONSFP0 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE4SFPMODULESRESUMEINFORMATIONSFP0() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4SFPMODULES.RESUMEINFORMATIONSFP0();
    }

    /**
     * The ETHERNETSFPMODULES container is returned without any of its SFP1 to SFP4 slot objects.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONETHERNETSFPMODULES createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONETHERNETSFPMODULES() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONETHERNETSFPMODULES();
    }

    public EMCUEMString512Type createEMCUEMString512Type() {
        return new EMCUEMString512Type();
    }

    /**
     * VirtualNetDeviceType is the singular of VirtualNetDevicesType. Creating it does not add it
     * to a plural object.
     */
    public VirtualNetDeviceType createVirtualNetDeviceType() {
        return new VirtualNetDeviceType();
    }

    public EMCUEMStringArray256Type createEMCUEMStringArray256Type() {
        return new EMCUEMStringArray256Type();
    }

    public CifsDomainsType createCifsDomainsType() {
        return new CifsDomainsType();
    }

    public FileSystemCapacitiesType createFileSystemCapacitiesType() {
        return new FileSystemCapacitiesType();
    }

    public InterconnectType createInterconnectType() {
        return new InterconnectType();
    }

    /**
     * The module-4 SFPMODULES container comes back empty. Its slot classes each have a separate
     * factory.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4SFPMODULES createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE4SFPMODULES() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4SFPMODULES();
    }

    public ServerTimeStampType createServerTimeStampType() {
        return new ServerTimeStampType();
    }

    public NfsV4ServicesType createNfsV4ServicesType() {
        return new NfsV4ServicesType();
    }

    public SymmetrixStoragesType createSymmetrixStoragesType() {
        return new SymmetrixStoragesType();
    }

    public EMCUEMUnsignedShort createEMCUEMUnsignedShort() {
        return new EMCUEMUnsignedShort();
    }

    /**
     * LicenseType pairs with LicensesType. Each factory returns only its own object.
     */
    public LicenseType createLicenseType() {
        return new LicenseType();
    }

    /**
     * RESUMEINFORMATIONIOSFPMODULES is a top-level class, not nested in DataMoverResume. Its
     * nested ResumeInformationIoModuleSfpModule is built by its own factory.
     */
    public RESUMEINFORMATIONIOSFPMODULES createRESUMEINFORMATIONIOSFPMODULES() {
        return new RESUMEINFORMATIONIOSFPMODULES();
    }

    public FileSystemFLRsType createFileSystemFLRsType() {
        return new FileSystemFLRsType();
    }

    public EMCUEMString128Type createEMCUEMString128Type() {
        return new EMCUEMString128Type();
    }

    public EMCUEMPowerLinkNeededType createEMCUEMPowerLinkNeededType() {
        return new EMCUEMPowerLinkNeededType();
    }

    /**
     * Builds DIMM0, the lowest of the six DIMM classes.
     */
    public ResumeInformationDimmModulesType.RESUMEINFORMATIONDIMM0 createResumeInformationDimmModulesTypeRESUMEINFORMATIONDIMM0() {
        return new ResumeInformationDimmModulesType.RESUMEINFORMATIONDIMM0();
    }

    public CheckupMessageType createCheckupMessageType() {
        return new CheckupMessageType();
    }

    /**
     * Builds SFP1 under IOMODULE0SFPMODULES. It shares its simple name with SFP1 classes in other
     * groups, but it is a different class.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0SFPMODULES.RESUMEINFORMATIONSFP1 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE0SFPMODULESRESUMEINFORMATIONSFP1() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0SFPMODULES.RESUMEINFORMATIONSFP1();
    }

    public ExportsSummaryType createExportsSummaryType() {
        return new ExportsSummaryType();
    }

    public ClariionAssemblyType createClariionAssemblyType() {
        return new ClariionAssemblyType();
    }

    public SymmetrixStorageType createSymmetrixStorageType() {
        return new SymmetrixStorageType();
    }

    public CMDataRecordsType createCMDataRecordsType() {
        return new CMDataRecordsType();
    }

    /**
     * This MIDPLANE class is nested in FileEnclosureInventoriesType, separate from the
     * DataMoverResume one.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONMIDPLANE createFileEnclosureInventoriesTypeRESUMEINFORMATIONMIDPLANE() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONMIDPLANE();
    }

    /**
     * RESUMEINFORMATIONSFPMODULES is a top-level class, distinct from
     * RESUMEINFORMATIONIOSFPMODULES and from every SFPMODULES class nested under DataMoverResume.
     */
    public RESUMEINFORMATIONSFPMODULES createRESUMEINFORMATIONSFPMODULES() {
        return new RESUMEINFORMATIONSFPMODULES();
    }

    /**
     * Builds DIMM5, the highest index offered for the DIMM classes.
     */
    public ResumeInformationDimmModulesType.RESUMEINFORMATIONDIMM5 createResumeInformationDimmModulesTypeRESUMEINFORMATIONDIMM5() {
        return new ResumeInformationDimmModulesType.RESUMEINFORMATIONDIMM5();
    }

    public CavaEnginesType createCavaEnginesType() {
        return new CavaEnginesType();
    }

    public EMCUEMStringArray64Type createEMCUEMStringArray64Type() {
        return new EMCUEMStringArray64Type();
    }

    /**
     * Builds SFP0 under IOMODULE1SFPMODULES, the first slot of that group.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1SFPMODULES.RESUMEINFORMATIONSFP0 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE1SFPMODULESRESUMEINFORMATIONSFP0() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE1SFPMODULES.RESUMEINFORMATIONSFP0();
    }

    public VolumesType createVolumesType() {
        return new VolumesType();
    }

    /**
     * Builds SFP2 under IOMODULE3SFPMODULES, detached from any module-3 object.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3SFPMODULES.RESUMEINFORMATIONSFP2 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE3SFPMODULESRESUMEINFORMATIONSFP2() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3SFPMODULES.RESUMEINFORMATIONSFP2();
    }

    public ClariionStorageSPType createClariionStorageSPType() {
        return new ClariionStorageSPType();
    }

    /**
     * PSB1 completes the PSB, PSB0 and PSB1 set in FileEnclosureInventoriesType. Each is a
     * distinct class.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONPSB1 createFileEnclosureInventoriesTypeRESUMEINFORMATIONPSB1() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONPSB1();
    }

    /**
     * Builds SFP2 under IOMODULE4SFPMODULES. It has no relation to the module-4 class until the
     * caller stores it.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4SFPMODULES.RESUMEINFORMATIONSFP2 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE4SFPMODULESRESUMEINFORMATIONSFP2() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE4SFPMODULES.RESUMEINFORMATIONSFP2();
    }

    /**
     * Builds DIMM4. Each of the six DIMM classes must be created through its own factory.
     */
    public ResumeInformationDimmModulesType.RESUMEINFORMATIONDIMM4 createResumeInformationDimmModulesTypeRESUMEINFORMATIONDIMM4() {
        return new ResumeInformationDimmModulesType.RESUMEINFORMATIONDIMM4();
    }

    public VTLUStoragesType createVTLUStoragesType() {
        return new VTLUStoragesType();
    }

    public VTLUServerType createVTLUServerType() {
        return new VTLUServerType();
    }

    /**
     * DataMoverStatType is the singular of DataMoverStatsType. The two are not linked here.
     */
    public DataMoverStatType createDataMoverStatType() {
        return new DataMoverStatType();
    }

    public Interface createInterface() {
        return new Interface();
    }

    public CMUsageRecordsType createCMUsageRecordsType() {
        return new CMUsageRecordsType();
    }

    public ClariionErrorSystemType createClariionErrorSystemType() {
        return new ClariionErrorSystemType();
    }

    public StoragePoolType createStoragePoolType() {
        return new StoragePoolType();
    }

    public EMCUEMStringArray1024Type createEMCUEMStringArray1024Type() {
        return new EMCUEMStringArray1024Type();
    }

    public ExportShareOptionsType createExportShareOptionsType() {
        return new ExportShareOptionsType();
    }

    /**
     * Builds SFP4 under IOMODULE2SFPMODULES, the last index offered for module 2.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2SFPMODULES.RESUMEINFORMATIONSFP4 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE2SFPMODULESRESUMEINFORMATIONSFP4() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE2SFPMODULES.RESUMEINFORMATIONSFP4();
    }

    public EMCUEMDecimal createEMCUEMDecimal() {
        return new EMCUEMDecimal();
    }

    /**
     * Builds SFP2 under 10GBEETHERNETSFPMODULES, the second and last slot factory offered for that
     * group.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATION10GBEETHERNETSFPMODULES.RESUMEINFORMATIONSFP2 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATION10GBEETHERNETSFPMODULESRESUMEINFORMATIONSFP2() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATION10GBEETHERNETSFPMODULES.RESUMEINFORMATIONSFP2();
    }

    /**
     * The module-5 SFPMODULES container is created without its SFP0 to SFP4 slots.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5SFPMODULES createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE5SFPMODULES() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5SFPMODULES();
    }

    /**
     * This VERSIONINFORMATION class is nested in DataMoverResume and is not interchangeable with
     * the FileEnclosureInventoriesType one.
     */
    public FileServerInventoriesType.DataMoverResume.VERSIONINFORMATION createFileServerInventoriesTypeDataMoverResumeVERSIONINFORMATION() {
        return new FileServerInventoriesType.DataMoverResume.VERSIONINFORMATION();
    }

    public TraceRecordType createTraceRecordType() {
        return new TraceRecordType();
    }

    /**
     * Builds SFP0 under IOMODULE5SFPMODULES, the first slot of that group.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5SFPMODULES.RESUMEINFORMATIONSFP0 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE5SFPMODULESRESUMEINFORMATIONSFP0() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5SFPMODULES.RESUMEINFORMATIONSFP0();
    }

    public ISCSITargetType createISCSITargetType() {
        return new ISCSITargetType();
    }

    public LicensesType createLicensesType() {
        return new LicensesType();
    }

    /**
     * This SFP1 is nested directly in DataMoverResume, beside the SFP2 at that level, and outside
     * every SFPMODULES group.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONSFP1 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONSFP1() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONSFP1();
    }

    public ClariionInventoryType createClariionInventoryType() {
        return new ClariionInventoryType();
    }

    /**
     * Builds SFP4 under IOMODULE5SFPMODULES, the last of module 5's slot factories.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5SFPMODULES.RESUMEINFORMATIONSFP4 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE5SFPMODULESRESUMEINFORMATIONSFP4() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE5SFPMODULES.RESUMEINFORMATIONSFP4();
    }

    /**
     * VolumeType is the singular of VolumesType. The returned object is not placed in any
     * collection.
     */
    public VolumeType createVolumeType() {
        return new VolumeType();
    }

    /**
     * Builds the module-3 class under DataMoverResume. Its SFP slots are in the sibling SFPMODULES
     * class.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE3() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE3();
    }

    public EMCUEMUnsignedShortArray createEMCUEMUnsignedShortArray() {
        return new EMCUEMUnsignedShortArray();
    }

    public RPRepSessionsType createRPRepSessionsType() {
        return new RPRepSessionsType();
    }

    public ClariionManagementLogType createClariionManagementLogType() {
        return new ClariionManagementLogType();
    }

    public RGType createRGType() {
        return new RGType();
    }

    public EMCUEMString10Type createEMCUEMString10Type() {
        return new EMCUEMString10Type();
    }

    /**
     * BackupFileType is separate from NASBackupFilesType. This factory returns only the singular
     * class.
     */
    public BackupFileType createBackupFileType() {
        return new BackupFileType();
    }

    public SCSIDeviceType createSCSIDeviceType() {
        return new SCSIDeviceType();
    }

    public InstallLogsType createInstallLogsType() {
        return new InstallLogsType();
    }

    public MpfsParamType createMpfsParamType() {
        return new MpfsParamType();
    }

    public ClariionStorageType createClariionStorageType() {
        return new ClariionStorageType();
    }

    public ServerExportOptionType createServerExportOptionType() {
        return new ServerExportOptionType();
    }

    public NICsType createNICsType() {
        return new NICsType();
    }

    /**
     * ServerExport has no Type suffix and is distinct from ServerExportType. Pick whichever the
     * receiving property declares.
     */
    public ServerExport createServerExport() {
        return new ServerExport();
    }

    /**
     * DAEnclosureType is one of the five scope classes. Its 22 scoped element factories further
     * down apply only to its own content, not to its nested Assembly.
     */
    public DAEnclosureType createDAEnclosureType() {
        return new DAEnclosureType();
    }

    public ControlStationsType createControlStationsType() {
        return new ControlStationsType();
    }

    public UpgradeLogType createUpgradeLogType() {
        return new UpgradeLogType();
    }

    public EMCUEMDouble createEMCUEMDouble() {
        return new EMCUEMDouble();
    }

    /**
     * IOANNEXB is the B partner of IOANNEXA. Each has its own factory.
     */
    public FileEnclosureInventoriesType.RESUMEINFORMATIONIOANNEXB createFileEnclosureInventoriesTypeRESUMEINFORMATIONIOANNEXB() {
        return new FileEnclosureInventoriesType.RESUMEINFORMATIONIOANNEXB();
    }

    public MultibyteCharacterUsageType createMultibyteCharacterUsageType() {
        return new MultibyteCharacterUsageType();
    }

    /**
     * CMError is a static nested class of CMErrorsType. Each error object must be created here and
     * added to the outer object by the caller.
     */
    public CMErrorsType.CMError createCMErrorsTypeCMError() {
        return new CMErrorsType.CMError();
    }

    /**
     * StatisticsData carries no Type suffix. The factory only constructs it.
     */
    public StatisticsData createStatisticsData() {
        return new StatisticsData();
    }

    /**
     * Builds SFP0 under IOMODULE0SFPMODULES, the first of that group's five slot factories.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0SFPMODULES.RESUMEINFORMATIONSFP0 createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONIOMODULE0SFPMODULESRESUMEINFORMATIONSFP0() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONIOMODULE0SFPMODULES.RESUMEINFORMATIONSFP0();
    }

    /**
     * ISCSILUNType uses "LUN" in capitals, unlike the ISCSILun-prefixed classes. Match the
     * spelling exactly when calling.
     */
    public ISCSILUNType createISCSILUNType() {
        return new ISCSILUNType();
    }

    /**
     * CGroupsType is the plural partner of CGroupType. Nothing here adds a group to it.
     */
    public CGroupsType createCGroupsType() {
        return new CGroupsType();
    }

    /**
     * VirtualNetDeviceServerType is separate from VirtualNetDeviceType and VirtualNetDevicesType.
     */
    public VirtualNetDeviceServerType createVirtualNetDeviceServerType() {
        return new VirtualNetDeviceServerType();
    }

    public EMCUEMRemoteSupportMethodType createEMCUEMRemoteSupportMethodType() {
        return new EMCUEMRemoteSupportMethodType();
    }

    /**
     * ServerType is built empty and is not added to any ServersType.
     */
    public ServerType createServerType() {
        return new ServerType();
    }

    public DiskType createDiskType() {
        return new DiskType();
    }

    public FileSystemCapacityType createFileSystemCapacityType() {
        return new FileSystemCapacityType();
    }

    public FileSystemDirectoriesType createFileSystemDirectoriesType() {
        return new FileSystemDirectoriesType();
    }

    /**
     * RESUMEINFORMATIONXP is another static nested class of DataMoverResume, detached on creation.
     */
    public FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONXP createFileServerInventoriesTypeDataMoverResumeRESUMEINFORMATIONXP() {
        return new FileServerInventoriesType.DataMoverResume.RESUMEINFORMATIONXP();
    }

    public DHSMsType createDHSMsType() {
        return new DHSMsType();
    }

    public MVDisk createMVDisk() {
        return new MVDisk();
    }

    /**
     * This is the last of the argument-free factories; the methods after it wrap element values
     * rather than build schema objects. PowerManagementsType starts with no entries.
     */
    public PowerManagementsType createPowerManagementsType() {
        return new PowerManagementsType();
    }

    /**
     * Declares that, inside SubAssembly content, a VendorPartNumber element in this namespace
     * binds to the common string type. Keep the scope attribute and the class passed as the third
     * JAXBElement argument naming the same class, so that the declaration and the objects it
     * produces agree.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorPartNumber", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyVendorPartNumber(EMCUEMStringType value) {
        // Example: passing a value v yields a JAXBElement whose getName() is the shared
        // VendorPartNumber QName, getDeclaredType() is the string type's class, getScope() is
        // ClariionAssemblyType.SubAssembly.class and getValue() is v. isGlobalScope() is false.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorPartNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    /**
     * The SubAssembly scope is separate from the scope of the enclosing assembly type. A
     * VendorSerialNumber nested inside a SubAssembly resolves to this declaration, not to the
     * outer one.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorSerialNumber", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyVendorSerialNumber(EMCUEMStringType value) {
        // A null value is accepted: JAXBElement then reports isNil() as true, and the marshaller
        // writes the element marked xsi:nil instead of with content.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorSerialNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    /**
     * Factory names follow the pattern create + scope class path + local name. Here that gives
     * createClariionAssemblyTypeSubAssemblyProgrammableName, which keeps the five ProgrammableName
     * factories from colliding.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ProgrammableName", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyProgrammableName(EMCUEMStringType value) {
        // The declared type is fixed to the string type even when v is an instance of a subclass.
        // JAXB then records the actual class with xsi:type when writing.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyProgrammableName_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductRevision", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyEMCProductRevision(EMCUEMStringType value) {
        // setValue on the returned wrapper changes what will be marshalled later. The name and
        // scope set here cannot be changed through JAXBElement's API.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductRevision_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    /**
     * When reading, JAXB matches a ProgrammableRevision element found in SubAssembly content
     * against this declaration and hands back a JAXBElement like the one built here.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ProgrammableRevision", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyProgrammableRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyProgrammableRevision_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    /**
     * The annotation's name literal must be DayofManufacture, spelled exactly like the QName
     * constant passed below. Otherwise the wrapper and the declaration name different elements.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "DayofManufacture", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyDayofManufacture(EMCUEMStringType value) {
        // The new wrapper is tied to no parent object. It takes effect only once the caller stores
        // it in a SubAssembly property.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyDayofManufacture_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "LocationofManufacture", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyLocationofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyLocationofManufacture_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    /**
     * AssemblyName under SubAssembly uses the same QName as AssemblyName under the four other
     * scopes. Only the scope class differs.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "AssemblyName", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyAssemblyName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyAssemblyName_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "MonthofManufacture", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyMonthofManufacture(EMCUEMStringType value) {
        // Every call builds a new JAXBElement, so two calls give two distinct wrappers even for
        // the same value.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyMonthofManufacture_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCPartNumber", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyEMCPartNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCPartNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "YearofManufacture", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyYearofManufacture(EMCUEMStringType value) {
        // YearofManufacture is bound as the string type, not as a number or a date. This factory
        // does no conversion.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyYearofManufacture_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCAssemblyRevision", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyEMCAssemblyRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCAssemblyRevision_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductPartNumber", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyEMCProductPartNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductPartNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductSerialNumber", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyEMCProductSerialNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductSerialNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCArtworkRevision", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyEMCArtworkRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCArtworkRevision_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorName", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyVendorName(EMCUEMStringType value) {
        // VendorName here and VendorName under the other scopes produce JAXBElements that differ
        // only in getScope().
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorName_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ShortName", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyShortName(EMCUEMStringType value) {
        // ShortName follows the same rules as every other entry in this scope group: the shared
        // QName, the string type and the SubAssembly scope.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyShortName_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorArtworkNumber", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyVendorArtworkNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorArtworkNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorAssemblyNumber", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyVendorAssemblyNumber(EMCUEMStringType value) {
        // VendorAssemblyNumber keeps its exact local-part case. A file that spells it differently
        // is not matched by this declaration.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorAssemblyNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "Bus", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyBus(EMCUEMStringType value) {
        // The Bus wrapper for SubAssembly scope. The same QName inside SPEnclosureType content
        // resolves instead to createSPEnclosureTypeBus.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyBus_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCSerialNumber", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyEMCSerialNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCSerialNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    /**
     * This is the last of the 22 SubAssembly-scoped declarations; the next declaration is the only
     * global one.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "Enclosure", scope = ClariionAssemblyType.SubAssembly.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeSubAssemblyEnclosure(EMCUEMStringType value) {
        // The scope argument here must stay SubAssembly's class. Passing the outer assembly class
        // would build a wrapper matching the outer declaration instead.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEnclosure_QNAME, EMCUEMStringType.class, ClariionAssemblyType.SubAssembly.class, value);
    }

    /**
     * This annotation has no scope attribute, so the element is global. Of all the declarations in
     * this class, only this one does not depend on the surrounding parent class.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "UEM_File_Data")
    public JAXBElement<FileDataType> createUEMFileData(FileDataType value) {
        // The null scope is replaced by JAXBElement with its GlobalScope marker, so getScope()
        // returns JAXBElement.GlobalScope.class and isGlobalScope() is true. A null value gives
        // isNil() true.
        return new JAXBElement<FileDataType>(_UEMFileData_QNAME, FileDataType.class, null, value);
    }

    /**
     * This begins the 22 declarations scoped to SPEnclosureType. They use the same names and QName
     * constants as the SubAssembly group, but each passes SPEnclosureType as its scope.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorPartNumber", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeVendorPartNumber(EMCUEMStringType value) {
        // Example: createSPEnclosureTypeVendorPartNumber(v) yields a wrapper with the shared
        // VendorPartNumber QName, the string type as declared type, SPEnclosureType.class as scope
        // and v as value.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorPartNumber_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorSerialNumber", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeVendorSerialNumber(EMCUEMStringType value) {
        // The constant's field name mentions SubAssembly, but it is used here under
        // SPEnclosureType. Field names do not restrict which scope may use a constant.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorSerialNumber_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ProgrammableName", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeProgrammableName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyProgrammableName_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductRevision", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeEMCProductRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductRevision_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ProgrammableRevision", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeProgrammableRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyProgrammableRevision_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "DayofManufacture", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeDayofManufacture(EMCUEMStringType value) {
        // DayofManufacture under SPEnclosureType uses the lowercase-"of" spelling from the shared
        // constant, just as in the other scopes.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyDayofManufacture_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "LocationofManufacture", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeLocationofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyLocationofManufacture_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "MonthofManufacture", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeMonthofManufacture(EMCUEMStringType value) {
        // A null value here also yields a nil element, marked xsi:nil when written, inside
        // SPEnclosureType content.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyMonthofManufacture_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "AssemblyName", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeAssemblyName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyAssemblyName_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCPartNumber", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeEMCPartNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCPartNumber_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "YearofManufacture", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeYearofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyYearofManufacture_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCAssemblyRevision", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeEMCAssemblyRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCAssemblyRevision_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductPartNumber", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeEMCProductPartNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductPartNumber_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductSerialNumber", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeEMCProductSerialNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductSerialNumber_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCArtworkRevision", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeEMCArtworkRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCArtworkRevision_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorName", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeVendorName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorName_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ShortName", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeShortName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyShortName_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    /**
     * Bus under SPEnclosureType shares its QName with Bus under DAEnclosureType. JAXB picks the
     * declaration by the scope of the parent being read or written.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "Bus", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeBus(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyBus_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorArtworkNumber", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeVendorArtworkNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorArtworkNumber_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorAssemblyNumber", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeVendorAssemblyNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorAssemblyNumber_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCSerialNumber", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeEMCSerialNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCSerialNumber_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    /**
     * The last SPEnclosureType-scoped declaration. The enclosing assembly type's group follows
     * with the same 22 names.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "Enclosure", scope = SPEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createSPEnclosureTypeEnclosure(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEnclosure_QNAME, EMCUEMStringType.class, SPEnclosureType.class, value);
    }

    /**
     * This begins the 22 declarations scoped to the enclosing assembly type itself. Elements of
     * these names found inside its nested SubAssembly use the first group instead.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorPartNumber", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeVendorPartNumber(EMCUEMStringType value) {
        // getScope() on this wrapper returns the outer assembly class, not SubAssembly's. That is
        // the only difference from the first VendorPartNumber factory.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorPartNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorSerialNumber", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeVendorSerialNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorSerialNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ProgrammableName", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeProgrammableName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyProgrammableName_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    /**
     * Declaration order within a scope group has no effect on binding. JAXB looks declarations up
     * by scope class and QName.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ProgrammableRevision", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeProgrammableRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyProgrammableRevision_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductRevision", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeEMCProductRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductRevision_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "DayofManufacture", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeDayofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyDayofManufacture_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "LocationofManufacture", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeLocationofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyLocationofManufacture_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "AssemblyName", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeAssemblyName(EMCUEMStringType value) {
        // AssemblyName at the outer assembly level is distinct from AssemblyName inside
        // SubAssembly, even though both use one QName object.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyAssemblyName_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "MonthofManufacture", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeMonthofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyMonthofManufacture_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCPartNumber", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeEMCPartNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCPartNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "YearofManufacture", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeYearofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyYearofManufacture_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCAssemblyRevision", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeEMCAssemblyRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCAssemblyRevision_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductPartNumber", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeEMCProductPartNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductPartNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductSerialNumber", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeEMCProductSerialNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductSerialNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCArtworkRevision", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeEMCArtworkRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCArtworkRevision_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorName", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeVendorName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorName_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ShortName", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeShortName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyShortName_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "Bus", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeBus(EMCUEMStringType value) {
        // Bus under the outer assembly type is wrapped the same way as under every other scope.
        // Only the scope class argument changes.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyBus_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorAssemblyNumber", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeVendorAssemblyNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorAssemblyNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorArtworkNumber", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeVendorArtworkNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorArtworkNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCSerialNumber", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeEMCSerialNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCSerialNumber_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    /**
     * The last of the outer assembly type's scoped declarations.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "Enclosure", scope = ClariionAssemblyType.class)
    public JAXBElement<EMCUEMStringType> createClariionAssemblyTypeEnclosure(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEnclosure_QNAME, EMCUEMStringType.class, ClariionAssemblyType.class, value);
    }

    /**
     * This begins the 22 declarations scoped to DAEnclosureType. They do not apply inside
     * DAEnclosureType.Assembly, which has its own group below.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorPartNumber", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeVendorPartNumber(EMCUEMStringType value) {
        // Example: createDAEnclosureTypeVendorPartNumber(v) gives getScope() equal to
        // DAEnclosureType.class, while createDAEnclosureTypeAssemblyVendorPartNumber(v) gives
        // DAEnclosureType.Assembly.class for the same QName and value.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorPartNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorSerialNumber", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeVendorSerialNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorSerialNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ProgrammableName", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeProgrammableName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyProgrammableName_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ProgrammableRevision", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeProgrammableRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyProgrammableRevision_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductRevision", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeEMCProductRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductRevision_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "DayofManufacture", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeDayofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyDayofManufacture_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "LocationofManufacture", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeLocationofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyLocationofManufacture_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "AssemblyName", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyAssemblyName_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "MonthofManufacture", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeMonthofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyMonthofManufacture_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCPartNumber", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeEMCPartNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCPartNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "YearofManufacture", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeYearofManufacture(EMCUEMStringType value) {
        // YearofManufacture under DAEnclosureType is held as the string type. No parsing of a year
        // happens here.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyYearofManufacture_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCAssemblyRevision", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeEMCAssemblyRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCAssemblyRevision_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductPartNumber", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeEMCProductPartNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductPartNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductSerialNumber", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeEMCProductSerialNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductSerialNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCArtworkRevision", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeEMCArtworkRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCArtworkRevision_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorName", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeVendorName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorName_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ShortName", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeShortName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyShortName_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    /**
     * A Bus element in DAEnclosureType content is bound through this declaration. One nested in
     * its Assembly child is bound through createDAEnclosureTypeAssemblyBus.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "Bus", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeBus(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyBus_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorArtworkNumber", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeVendorArtworkNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorArtworkNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorAssemblyNumber", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeVendorAssemblyNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorAssemblyNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCSerialNumber", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeEMCSerialNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCSerialNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    /**
     * The last DAEnclosureType-scoped declaration.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "Enclosure", scope = DAEnclosureType.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeEnclosure(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEnclosure_QNAME, EMCUEMStringType.class, DAEnclosureType.class, value);
    }

    /**
     * This begins the 22 declarations scoped to the nested DAEnclosureType.Assembly class, the
     * last of the five scope groups.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorPartNumber", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyVendorPartNumber(EMCUEMStringType value) {
        // The scope argument is DAEnclosureType.Assembly.class, the static nested class also built
        // by createDAEnclosureTypeAssembly.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorPartNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorSerialNumber", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyVendorSerialNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorSerialNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ProgrammableName", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyProgrammableName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyProgrammableName_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductRevision", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyEMCProductRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductRevision_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ProgrammableRevision", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyProgrammableRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyProgrammableRevision_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "DayofManufacture", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyDayofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyDayofManufacture_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "LocationofManufacture", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyLocationofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyLocationofManufacture_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    /**
     * The method name repeats "Assembly" because the scope path ends in Assembly and the local
     * name is AssemblyName. The doubled word is needed to keep this factory distinct.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "AssemblyName", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyAssemblyName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyAssemblyName_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "MonthofManufacture", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyMonthofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyMonthofManufacture_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCPartNumber", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyEMCPartNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCPartNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "YearofManufacture", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyYearofManufacture(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyYearofManufacture_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCAssemblyRevision", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyEMCAssemblyRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCAssemblyRevision_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductSerialNumber", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyEMCProductSerialNumber(EMCUEMStringType value) {
        // A null value marks the element nil inside DAEnclosureType.Assembly content, as in every
        // other scope.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductSerialNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCProductPartNumber", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyEMCProductPartNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCProductPartNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorName", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyVendorName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorName_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCArtworkRevision", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyEMCArtworkRevision(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCArtworkRevision_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "ShortName", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyShortName(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyShortName_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorAssemblyNumber", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyVendorAssemblyNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorAssemblyNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "VendorArtworkNumber", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyVendorArtworkNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyVendorArtworkNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    /**
     * Bus under DAEnclosureType.Assembly; the same QName is used by four other scope groups.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "Bus", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyBus(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyBus_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "EMCSerialNumber", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyEMCSerialNumber(EMCUEMStringType value) {
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEMCSerialNumber_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

    /**
     * This is the final scoped declaration in the class. A new scope class would need its own
     * block of factories modelled on these.
     */
    @XmlElementDecl(namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", name = "Enclosure", scope = DAEnclosureType.Assembly.class)
    public JAXBElement<EMCUEMStringType> createDAEnclosureTypeAssemblyEnclosure(EMCUEMStringType value) {
        // Like every scoped factory here, this one passes the shared constant, the string type's
        // class, its scope class and the caller's value, in that order, to the JAXBElement
        // constructor.
        return new JAXBElement<EMCUEMStringType>(_ClariionAssemblyTypeSubAssemblyEnclosure_QNAME, EMCUEMStringType.class, DAEnclosureType.Assembly.class, value);
    }

}
