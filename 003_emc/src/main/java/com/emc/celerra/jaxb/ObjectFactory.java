/*
 * Gives JAXB a registry of no-argument factory methods, each returning a newly built instance of
 * one bound type in this package. It also has one element factory that wraps a string as a
 * filePath element. The JAXB runtime finds this class through its registry annotation when a
 * context is built for the package, and may call these methods while unmarshalling. Application
 * code can call them too, to build request and response trees before marshalling. The objects
 * share no state, the only field is a constant element name, and the calls need no particular
 * order.
 */
package com.emc.celerra.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The registry annotation lets JAXBContext treat these methods and the scoped element declaration
 * at the end as part of the binding. Without it, the runtime would not know the filePath
 * declaration, and strings inside FilePaths would lose that element mapping.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The namespace URI is empty, so the element is written and matched unqualified, with the
     * local name exactly filePath. The field is static and final, so it is built once when the
     * class loads. QName is immutable, so this one instance serves every call of
     * createFilePathsFilePath.
     */
    private final static QName _FilePathsFilePath_QNAME = new QName("", "filePath");

    /**
     * The factory holds no state, so one instance can be reused for any number of calls. JAXB can
     * also construct it reflectively through this public no-argument constructor.
     */
    public ObjectFactory() {
    }

    /**
     * Every create method here follows one pattern: it calls the target type's no-argument
     * constructor and returns that new object. Two calls never return the same instance and
     * nothing is cached. Any defaults a new object carries come from its own class, not from this
     * factory.
     */
    public Milestones createMilestones() {
        return new Milestones();
    }

    /**
     * Request and response types come in separate methods, as with this one and
     * createGetStatusCanceltaskResponse further down. The factory does not link the two, so a
     * caller builds and fills each side on its own.
     */
    public GetStatusCanceltaskRequest createGetStatusCanceltaskRequest() {
        return new GetStatusCanceltaskRequest();
    }

    public PostsendFileRequest createPostsendFileRequest() {
        return new PostsendFileRequest();
    }

    /**
     * Locale is the class from this package. java.util.Locale is not imported here, so this file
     * has no clash, but a caller that imports both must use a full name for one of them.
     */
    public Locale createLocale() {
        return new Locale();
    }

    public GetSummaryUpgradetasksResponse createGetSummaryUpgradetasksResponse() {
        return new GetSummaryUpgradetasksResponse();
    }

    public CancelHealthchecksResponse createCancelHealthchecksResponse() {
        return new CancelHealthchecksResponse();
    }

    public GetStateRequest createGetStateRequest() {
        return new GetStateRequest();
    }

    /**
     * FilePaths is the scope named by createFilePathsFilePath at the end of this class. The
     * filePath elements built there are declared for use inside objects made by this method.
     */
    public FilePaths createFilePaths() {
        return new FilePaths();
    }

    public LanguagePackage createLanguagePackage() {
        return new LanguagePackage();
    }

    public PostsendFileResponse createPostsendFileResponse() {
        return new PostsendFileResponse();
    }

    public GetStatusRebootbladeResponse createGetStatusRebootbladeResponse() {
        return new GetStatusRebootbladeResponse();
    }

    public Request createRequest() {
        return new Request();
    }

    public GetCelerraConfigurationRequest createGetCelerraConfigurationRequest() {
        return new GetCelerraConfigurationRequest();
    }

    public DoCsFailoverResponse createDoCsFailoverResponse() {
        return new DoCsFailoverResponse();
    }

    public RunUpgradetasksResponse createRunUpgradetasksResponse() {
        return new RunUpgradetasksResponse();
    }

    public ControlStations createControlStations() {
        return new ControlStations();
    }

    public Message createMessage() {
        return new Message();
    }

    public StartupInformationResponse createStartupInformationResponse() {
        return new StartupInformationResponse();
    }

    public SkipRebootbladesRequest createSkipRebootbladesRequest() {
        return new SkipRebootbladesRequest();
    }

    public GetSummaryUpgradetasksRequest createGetSummaryUpgradetasksRequest() {
        return new GetSummaryUpgradetasksRequest();
    }

    public CancelHealthchecksRequest createCancelHealthchecksRequest() {
        return new CancelHealthchecksRequest();
    }

    public RunHealthchecksRequest createRunHealthchecksRequest() {
        return new RunHealthchecksRequest();
    }

    public GetUpgradetasksResponse createGetUpgradetasksResponse() {
        return new GetUpgradetasksResponse();
    }

    public Diagnostics createDiagnostics() {
        return new Diagnostics();
    }

    public PresendFileRequest createPresendFileRequest() {
        return new PresendFileRequest();
    }

    public PauseUpgradeRequest createPauseUpgradeRequest() {
        return new PauseUpgradeRequest();
    }

    public Diagnostic createDiagnostic() {
        return new Diagnostic();
    }

    public RunCanceltasksResponse createRunCanceltasksResponse() {
        return new RunCanceltasksResponse();
    }

    public GetDiagnosticsResponse createGetDiagnosticsResponse() {
        return new GetDiagnosticsResponse();
    }

    public GetUpgradetasksRequest createGetUpgradetasksRequest() {
        return new GetUpgradetasksRequest();
    }

    public DoCsFailoverRequest createDoCsFailoverRequest() {
        return new DoCsFailoverRequest();
    }

    public Tasks createTasks() {
        return new Tasks();
    }

    public MessageType createMessageType() {
        return new MessageType();
    }

    public GetSummaryHealthchecksRequest createGetSummaryHealthchecksRequest() {
        return new GetSummaryHealthchecksRequest();
    }

    public Blades createBlades() {
        return new Blades();
    }

    public Configuration createConfiguration() {
        return new Configuration();
    }

    public GetDiagnosticsRequest createGetDiagnosticsRequest() {
        return new GetDiagnosticsRequest();
    }

    public GetCelerraConfigurationResponse createGetCelerraConfigurationResponse() {
        return new GetCelerraConfigurationResponse();
    }

    public Task createTask() {
        return new Task();
    }

    public CheckLanguagePackSpaceResponse createCheckLanguagePackSpaceResponse() {
        return new CheckLanguagePackSpaceResponse();
    }

    public GetHealthchecksRequest createGetHealthchecksRequest() {
        return new GetHealthchecksRequest();
    }

    public GetStateResponse createGetStateResponse() {
        return new GetStateResponse();
    }

    public Backends createBackends() {
        return new Backends();
    }

    public GetStatusUpgradetaskResponse createGetStatusUpgradetaskResponse() {
        return new GetStatusUpgradetaskResponse();
    }

    public SendUpgradeParametersRequest createSendUpgradeParametersRequest() {
        return new SendUpgradeParametersRequest();
    }

    public PackageValidatorResponse createPackageValidatorResponse() {
        return new PackageValidatorResponse();
    }

    public DoRestartTomcatRequest createDoRestartTomcatRequest() {
        return new DoRestartTomcatRequest();
    }

    public NestedWorkType createNestedWorkType() {
        return new NestedWorkType();
    }

    public RunUpgradetasksRequest createRunUpgradetasksRequest() {
        return new RunUpgradetasksRequest();
    }

    public SkipRebootbladesResponse createSkipRebootbladesResponse() {
        return new SkipRebootbladesResponse();
    }

    public DomainUserCelerraAdmin createDomainUserCelerraAdmin() {
        return new DomainUserCelerraAdmin();
    }

    public Response createResponse() {
        return new Response();
    }

    public CancelUpgradetasksRequest createCancelUpgradetasksRequest() {
        return new CancelUpgradetasksRequest();
    }

    public Messages createMessages() {
        return new Messages();
    }

    public LanguagePacks createLanguagePacks() {
        return new LanguagePacks();
    }

    public GetLockResponse createGetLockResponse() {
        return new GetLockResponse();
    }

    public RunDiagnosticsRequest createRunDiagnosticsRequest() {
        return new RunDiagnosticsRequest();
    }

    public GetRebootbladesResponse createGetRebootbladesResponse() {
        return new GetRebootbladesResponse();
    }

    public Backend createBackend() {
        return new Backend();
    }

    public Params createParams() {
        return new Params();
    }

    public PackageValidatorRequest createPackageValidatorRequest() {
        return new PackageValidatorRequest();
    }

    public DoRestartTomcatResponse createDoRestartTomcatResponse() {
        return new DoRestartTomcatResponse();
    }

    public LanguagePack createLanguagePack() {
        return new LanguagePack();
    }

    public GetRebootbladesRequest createGetRebootbladesRequest() {
        return new GetRebootbladesRequest();
    }

    public GetStatusRebootbladeRequest createGetStatusRebootbladeRequest() {
        return new GetStatusRebootbladeRequest();
    }

    public PresendFileResponse createPresendFileResponse() {
        return new PresendFileResponse();
    }

    public FileType createFileType() {
        return new FileType();
    }

    public LanguagePackList createLanguagePackList() {
        return new LanguagePackList();
    }

    /**
     * Error resolves to the Error class of this package, because a same-package type shadows the
     * implicitly imported java.lang.Error for simple names. Code in other packages gets
     * java.lang.Error by default unless it imports this type explicitly or writes its full name.
     */
    public Error createError() {
        return new Error();
    }

    public GetStatusDiagnosticResponse createGetStatusDiagnosticResponse() {
        return new GetStatusDiagnosticResponse();
    }

    public LanguagePackages createLanguagePackages() {
        return new LanguagePackages();
    }

    public GetCanceltasksResponse createGetCanceltasksResponse() {
        return new GetCanceltasksResponse();
    }

    public GetStatusDiagnosticRequest createGetStatusDiagnosticRequest() {
        return new GetStatusDiagnosticRequest();
    }

    public Param createParam() {
        return new Param();
    }

    public Milestone createMilestone() {
        return new Milestone();
    }

    public GetStatusHealthcheckResponse createGetStatusHealthcheckResponse() {
        return new GetStatusHealthcheckResponse();
    }

    /**
     * Container and item types such as Checks and Check are created independently. This factory
     * never adds a new Check to any Checks object, so callers must attach items themselves.
     */
    public Checks createChecks() {
        return new Checks();
    }

    public CheckLanguagePackSpaceRequest createCheckLanguagePackSpaceRequest() {
        return new CheckLanguagePackSpaceRequest();
    }

    public ControlStation createControlStation() {
        return new ControlStation();
    }

    public RunRebootbladesResponse createRunRebootbladesResponse() {
        return new RunRebootbladesResponse();
    }

    public Blade createBlade() {
        return new Blade();
    }

    public GetLockRequest createGetLockRequest() {
        return new GetLockRequest();
    }

    public CancelUpgradetasksResponse createCancelUpgradetasksResponse() {
        return new CancelUpgradetasksResponse();
    }

    public Check createCheck() {
        return new Check();
    }

    public GetStatusCanceltaskResponse createGetStatusCanceltaskResponse() {
        return new GetStatusCanceltaskResponse();
    }

    public RunRebootbladesRequest createRunRebootbladesRequest() {
        return new RunRebootbladesRequest();
    }

    public GetSummaryHealthchecksResponse createGetSummaryHealthchecksResponse() {
        return new GetSummaryHealthchecksResponse();
    }

    public RunCanceltasksRequest createRunCanceltasksRequest() {
        return new RunCanceltasksRequest();
    }

    public RunDiagnosticsResponse createRunDiagnosticsResponse() {
        return new RunDiagnosticsResponse();
    }

    public GetStatusHealthcheckRequest createGetStatusHealthcheckRequest() {
        return new GetStatusHealthcheckRequest();
    }

    public GetHealthchecksResponse createGetHealthchecksResponse() {
        return new GetHealthchecksResponse();
    }

    public StartupInformationRequest createStartupInformationRequest() {
        return new StartupInformationRequest();
    }

    public InstallLanguagePacksResponse createInstallLanguagePacksResponse() {
        return new InstallLanguagePacksResponse();
    }

    public GetStatusUpgradetaskRequest createGetStatusUpgradetaskRequest() {
        return new GetStatusUpgradetaskRequest();
    }

    public CustomComponent createCustomComponent() {
        return new CustomComponent();
    }

    public GetCanceltasksRequest createGetCanceltasksRequest() {
        return new GetCanceltasksRequest();
    }

    public ProgressType createProgressType() {
        return new ProgressType();
    }

    public RunHealthchecksResponse createRunHealthchecksResponse() {
        return new RunHealthchecksResponse();
    }

    public InstallLanguagePacksRequest createInstallLanguagePacksRequest() {
        return new InstallLanguagePacksRequest();
    }

    public PauseUpgradeResponse createPauseUpgradeResponse() {
        return new PauseUpgradeResponse();
    }

    public SendUpgradeParametersResponse createSendUpgradeParametersResponse() {
        return new SendUpgradeParametersResponse();
    }

    /**
     * Declares that, inside FilePaths only, a child element named filePath with no namespace binds
     * to a String. Because of the scope, the same local name under other parents is not mapped by
     * this declaration. For example, passing "x.log" and marshalling inside FilePaths writes
     * <filePath>x.log</filePath>.
     */
    @XmlElementDecl(namespace = "", name = "filePath", scope = FilePaths.class)
    public JAXBElement<String> createFilePathsFilePath(String value) {
        // The arguments are name, declared type, scope and value. String.class fixes how the
        // content is written, and FilePaths.class matches the scope in the annotation above. The
        // value is stored as given, so a null string is accepted and the element then reports true
        // from isNil instead of failing here.
        return new JAXBElement<String>(_FilePathsFilePath_QNAME, String.class, FilePaths.class, value);
    }

}
