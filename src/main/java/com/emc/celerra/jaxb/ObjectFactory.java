/*
 * A JAXB registry that gives one factory method per bound class of this package, each returning a
 * new instance built with that class's no-argument constructor, so every field starts out null.
 * The factory holds no state between calls, so it can be shared or created anew. The only
 * non-trivial member, createFilePathsFilePath, wraps a string as the unqualified filePath element
 * and pairs with createFilePaths, which builds the container in which that element is declared.
 * The JAXB runtime reads this registry when a context is built for the package, to learn its
 * classes and its element declarations.
 */
package com.emc.celerra.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The registry annotation lets JAXB find the factory methods and the element declaration below
 * when a context is created from this package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI puts the element in no namespace; it must match the namespace ""
     * given in the element declaration, or the runtime would see two different names.
     */
    private final static QName _FilePathsFilePath_QNAME = new QName("", "filePath");

    /**
     * Left public and empty so the registry can be instantiated reflectively; it sets up nothing,
     * because every method builds its object fresh.
     */
    public ObjectFactory() {
    }

    /**
     * Each plain factory method returns an unpopulated object and does no validation, so required
     * elements such as the action inherited from Request stay null until the caller sets them.
     */
    public GetDiagnosticsRequest createGetDiagnosticsRequest() {
        return new GetDiagnosticsRequest();
    }

    public GetStatusRebootbladeRequest createGetStatusRebootbladeRequest() {
        return new GetStatusRebootbladeRequest();
    }

    public GetCelerraConfigurationRequest createGetCelerraConfigurationRequest() {
        return new GetCelerraConfigurationRequest();
    }

    public GetSummaryHealthchecksRequest createGetSummaryHealthchecksRequest() {
        return new GetSummaryHealthchecksRequest();
    }

    public GetStatusDiagnosticRequest createGetStatusDiagnosticRequest() {
        return new GetStatusDiagnosticRequest();
    }

    public GetStatusUpgradetaskRequest createGetStatusUpgradetaskRequest() {
        return new GetStatusUpgradetaskRequest();
    }

    public SkipRebootbladesRequest createSkipRebootbladesRequest() {
        return new SkipRebootbladesRequest();
    }

    /**
     * A FilePaths built here is the scope in which the filePath element created by
     * createFilePathsFilePath is recognised.
     */
    public FilePaths createFilePaths() {
        return new FilePaths();
    }

    public RunDiagnosticsResponse createRunDiagnosticsResponse() {
        return new RunDiagnosticsResponse();
    }

    public DoCsFailoverRequest createDoCsFailoverRequest() {
        return new DoCsFailoverRequest();
    }

    public Message createMessage() {
        return new Message();
    }

    public Blade createBlade() {
        return new Blade();
    }

    public ControlStations createControlStations() {
        return new ControlStations();
    }

    public ControlStation createControlStation() {
        return new ControlStation();
    }

    public SendUpgradeParametersRequest createSendUpgradeParametersRequest() {
        return new SendUpgradeParametersRequest();
    }

    public GetStatusUpgradetaskResponse createGetStatusUpgradetaskResponse() {
        return new GetStatusUpgradetaskResponse();
    }

    /**
     * The returned object has a null id even though its schema marks id as required; only the
     * caller fills it, and optional fields such as size or timeout may stay null.
     */
    public NestedWorkType createNestedWorkType() {
        return new NestedWorkType();
    }

    public GetLockResponse createGetLockResponse() {
        return new GetLockResponse();
    }

    public CancelUpgradetasksRequest createCancelUpgradetasksRequest() {
        return new CancelUpgradetasksRequest();
    }

    public Checks createChecks() {
        return new Checks();
    }

    public RunCanceltasksRequest createRunCanceltasksRequest() {
        return new RunCanceltasksRequest();
    }

    public GetSummaryHealthchecksResponse createGetSummaryHealthchecksResponse() {
        return new GetSummaryHealthchecksResponse();
    }

    public RunRebootbladesRequest createRunRebootbladesRequest() {
        return new RunRebootbladesRequest();
    }

    public GetDiagnosticsResponse createGetDiagnosticsResponse() {
        return new GetDiagnosticsResponse();
    }

    public Check createCheck() {
        return new Check();
    }

    public DoCsFailoverResponse createDoCsFailoverResponse() {
        return new DoCsFailoverResponse();
    }

    public InstallLanguagePacksRequest createInstallLanguagePacksRequest() {
        return new InstallLanguagePacksRequest();
    }

    public LanguagePacks createLanguagePacks() {
        return new LanguagePacks();
    }

    public PostsendFileRequest createPostsendFileRequest() {
        return new PostsendFileRequest();
    }

    public GetCanceltasksResponse createGetCanceltasksResponse() {
        return new GetCanceltasksResponse();
    }

    public GetHealthchecksRequest createGetHealthchecksRequest() {
        return new GetHealthchecksRequest();
    }

    public Task createTask() {
        return new Task();
    }

    public GetStatusCanceltaskResponse createGetStatusCanceltaskResponse() {
        return new GetStatusCanceltaskResponse();
    }

    public StartupInformationResponse createStartupInformationResponse() {
        return new StartupInformationResponse();
    }

    /**
     * Besides directory, the object carries the action, error and log fields it inherits from
     * Response, all starting as null.
     */
    public PresendFileResponse createPresendFileResponse() {
        return new PresendFileResponse();
    }

    public GetSummaryUpgradetasksRequest createGetSummaryUpgradetasksRequest() {
        return new GetSummaryUpgradetasksRequest();
    }

    public LanguagePackage createLanguagePackage() {
        return new LanguagePackage();
    }

    public GetStateResponse createGetStateResponse() {
        return new GetStateResponse();
    }

    public GetStatusHealthcheckRequest createGetStatusHealthcheckRequest() {
        return new GetStatusHealthcheckRequest();
    }

    public FileType createFileType() {
        return new FileType();
    }

    public GetRebootbladesResponse createGetRebootbladesResponse() {
        return new GetRebootbladesResponse();
    }

    public GetStatusDiagnosticResponse createGetStatusDiagnosticResponse() {
        return new GetStatusDiagnosticResponse();
    }

    public RunUpgradetasksRequest createRunUpgradetasksRequest() {
        return new RunUpgradetasksRequest();
    }

    public Diagnostic createDiagnostic() {
        return new Diagnostic();
    }

    public LanguagePackList createLanguagePackList() {
        return new LanguagePackList();
    }

    public Configuration createConfiguration() {
        return new Configuration();
    }

    public CheckLanguagePackSpaceResponse createCheckLanguagePackSpaceResponse() {
        return new CheckLanguagePackSpaceResponse();
    }

    public DoRestartTomcatRequest createDoRestartTomcatRequest() {
        return new DoRestartTomcatRequest();
    }

    public SkipRebootbladesResponse createSkipRebootbladesResponse() {
        return new SkipRebootbladesResponse();
    }

    public GetSummaryUpgradetasksResponse createGetSummaryUpgradetasksResponse() {
        return new GetSummaryUpgradetasksResponse();
    }

    public PostsendFileResponse createPostsendFileResponse() {
        return new PostsendFileResponse();
    }

    public RunDiagnosticsRequest createRunDiagnosticsRequest() {
        return new RunDiagnosticsRequest();
    }

    /**
     * The new request needs both its own checksum and the inherited action set, since the schema
     * marks both as required.
     */
    public PackageValidatorRequest createPackageValidatorRequest() {
        return new PackageValidatorRequest();
    }

    public Param createParam() {
        return new Param();
    }

    public Diagnostics createDiagnostics() {
        return new Diagnostics();
    }

    public CancelHealthchecksResponse createCancelHealthchecksResponse() {
        return new CancelHealthchecksResponse();
    }

    public Blades createBlades() {
        return new Blades();
    }

    public GetStateRequest createGetStateRequest() {
        return new GetStateRequest();
    }

    public DoRestartTomcatResponse createDoRestartTomcatResponse() {
        return new DoRestartTomcatResponse();
    }

    public GetStatusCanceltaskRequest createGetStatusCanceltaskRequest() {
        return new GetStatusCanceltaskRequest();
    }

    public RunRebootbladesResponse createRunRebootbladesResponse() {
        return new RunRebootbladesResponse();
    }

    public RunHealthchecksResponse createRunHealthchecksResponse() {
        return new RunHealthchecksResponse();
    }

    /**
     * Both progress values are BigInteger and start as null; timeEstimated is the one the schema
     * requires, while timeElapsed may be left unset.
     */
    public ProgressType createProgressType() {
        return new ProgressType();
    }

    /**
     * The unqualified name resolves to the Error class of this package, which shadows
     * java.lang.Error here; code outside the package that imports both must qualify one of them.
     */
    public Error createError() {
        return new Error();
    }

    public GetCelerraConfigurationResponse createGetCelerraConfigurationResponse() {
        return new GetCelerraConfigurationResponse();
    }

    public CancelUpgradetasksResponse createCancelUpgradetasksResponse() {
        return new CancelUpgradetasksResponse();
    }

    public SendUpgradeParametersResponse createSendUpgradeParametersResponse() {
        return new SendUpgradeParametersResponse();
    }

    /**
     * Response is the shared base with action, error and log; unlike its subclasses it declares no
     * root element, so marshalling a bare instance as a document needs a JAXBElement wrapper.
     */
    public Response createResponse() {
        return new Response();
    }

    public GetCanceltasksRequest createGetCanceltasksRequest() {
        return new GetCanceltasksRequest();
    }

    public PackageValidatorResponse createPackageValidatorResponse() {
        return new PackageValidatorResponse();
    }

    public GetHealthchecksResponse createGetHealthchecksResponse() {
        return new GetHealthchecksResponse();
    }

    public PauseUpgradeResponse createPauseUpgradeResponse() {
        return new PauseUpgradeResponse();
    }

    public CustomComponent createCustomComponent() {
        return new CustomComponent();
    }

    public GetStatusRebootbladeResponse createGetStatusRebootbladeResponse() {
        return new GetStatusRebootbladeResponse();
    }

    public CancelHealthchecksRequest createCancelHealthchecksRequest() {
        return new CancelHealthchecksRequest();
    }

    public PresendFileRequest createPresendFileRequest() {
        return new PresendFileRequest();
    }

    public GetStatusHealthcheckResponse createGetStatusHealthcheckResponse() {
        return new GetStatusHealthcheckResponse();
    }

    public RunUpgradetasksResponse createRunUpgradetasksResponse() {
        return new RunUpgradetasksResponse();
    }

    public Milestone createMilestone() {
        return new Milestone();
    }

    public CheckLanguagePackSpaceRequest createCheckLanguagePackSpaceRequest() {
        return new CheckLanguagePackSpaceRequest();
    }

    public LanguagePackages createLanguagePackages() {
        return new LanguagePackages();
    }

    public GetUpgradetasksResponse createGetUpgradetasksResponse() {
        return new GetUpgradetasksResponse();
    }

    public DomainUserCelerraAdmin createDomainUserCelerraAdmin() {
        return new DomainUserCelerraAdmin();
    }

    /**
     * Locale here is this package's bound class, not java.util.Locale; NestedWorkType refers to
     * this same type for its locale field.
     */
    public Locale createLocale() {
        return new Locale();
    }

    public Backend createBackend() {
        return new Backend();
    }

    public Messages createMessages() {
        return new Messages();
    }

    public Tasks createTasks() {
        return new Tasks();
    }

    public GetUpgradetasksRequest createGetUpgradetasksRequest() {
        return new GetUpgradetasksRequest();
    }

    public GetLockRequest createGetLockRequest() {
        return new GetLockRequest();
    }

    public RunHealthchecksRequest createRunHealthchecksRequest() {
        return new RunHealthchecksRequest();
    }

    public Params createParams() {
        return new Params();
    }

    public PauseUpgradeRequest createPauseUpgradeRequest() {
        return new PauseUpgradeRequest();
    }

    public InstallLanguagePacksResponse createInstallLanguagePacksResponse() {
        return new InstallLanguagePacksResponse();
    }

    public Backends createBackends() {
        return new Backends();
    }

    public RunCanceltasksResponse createRunCanceltasksResponse() {
        return new RunCanceltasksResponse();
    }

    public MessageType createMessageType() {
        return new MessageType();
    }

    public GetRebootbladesRequest createGetRebootbladesRequest() {
        return new GetRebootbladesRequest();
    }

    public LanguagePack createLanguagePack() {
        return new LanguagePack();
    }

    /**
     * Request, like Response, has no root element of its own; its subclasses, for example
     * PauseUpgradeRequest under pause_upgrade_request, provide the root element names.
     */
    public Request createRequest() {
        return new Request();
    }

    public StartupInformationRequest createStartupInformationRequest() {
        return new StartupInformationRequest();
    }

    public Milestones createMilestones() {
        return new Milestones();
    }

    /**
     * The scope restricts this declaration to filePath elements nested inside FilePaths; a
     * filePath appearing elsewhere is not mapped through this method.
     */
    @XmlElementDecl(namespace = "", name = "filePath", scope = FilePaths.class)
    public JAXBElement<String> createFilePathsFilePath(String value) {
        // The wrapper holds the element name, the declared type String, the scope class and the
        // value; for example createFilePathsFilePath("logs/a.txt") marshals as a filePath element
        // with no namespace and the text logs/a.txt.
        return new JAXBElement<String>(_FilePathsFilePath_QNAME, String.class, FilePaths.class, value);
    }

}
