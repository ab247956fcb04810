/*
 * Builds an expression parser over a system configuration XML file and rejects the file if its
 * block OE revision compares below a minimum. It then answers questions about that configuration,
 * such as array name, capture time and current storage configuration, by evaluating variable
 * expressions. Readiness checks and report generation are each wrapped in an action object stored
 * per path in a synchronized map, so a cancel for that path can reach the running action from
 * another thread. The report action runs a nested readiness-check action, sorts its results and
 * saves a report named from the XML file name, the path abbreviation and the target hardware
 * model.
 */
package com.emc.unisphere.urc.engine;

import com.emc.unisphere.urc.engine.common.BlockOERevision;
import com.emc.unisphere.urc.engine.common.RevisionRelationType;
import com.emc.unisphere.urc.engine.common.TwoTuple;
import com.emc.unisphere.urc.engine.common.URCUtility;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.path.IPath;
import com.emc.unisphere.urc.engine.path.IRuleDeclaration;
import com.emc.unisphere.urc.engine.path.MemorySize;
import com.emc.unisphere.urc.engine.path.PathManager;
import com.emc.unisphere.urc.engine.report.object.ReportAPI;
import com.emc.unisphere.urc.engine.report.object.ReportException;
import com.emc.unisphere.urc.engine.report.object.RuleReport;
import com.emc.unisphere.urc.engine.rule.DefaultRuleRunnerListener;
import com.emc.unisphere.urc.engine.rule.IRuleRunnerListener;
import com.emc.unisphere.urc.engine.rule.URCRuleRunner;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleInfo;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;
import com.emc.unisphere.urc.engine.rule.run.RuleParam;
import com.emc.unisphere.urc.engine.rule.run.RunRuleInfo;
import com.emc.unisphere.urc.engine.variable.CXMLContext;
import com.emc.unisphere.urc.engine.variable.ExpressionParser;
import com.emc.unisphere.urc.engine.variable.VariableParseException;
import com.emc.unisphere.urc.engine.wrappers.URCWrapperHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <code>URCSession</code> supports functions, such as displaying upgrade options based on current configuration, running readiness check
 * and saving readiness check report etc. It is the main entry when using the procedures defined in the URC engine. 
 * @see IPath
 *
 */
public class URCSession implements IURCSession{

	public static final String PROPERTY_ENGINE_VERSION = "EngineVersion";

	/**
	 * Evaluated only when the protocol is neither Base nor Block; its result must parse as an int.
	 */
	private static final String FUN_DATA_MOVERS = "$getDMNumber()"; //$NON-NLS-1$

    /** Variable used to capture the date string in Caxsl files. */
    private static final String VAR_CAPTURE_DATE = "$creationDate"; //$NON-NLS-1$

    /** Variable used to capture the time string in Caxsl files. */
    private static final String VAR_CAPTURE_TIME = "$creationTime"; //$NON-NLS-1$
    
	/** Variable used to capture the memory size string in Caxsl files. */
	private static final String VAR_MEMORY_SIZE = "$memorySize"; //$NON-NLS-1$

	/** Variable used to capture the protocol string in Caxsl files. */
	private static final String VAR_PROTOCOL = "$protocol"; //$NON-NLS-1$

	/** Variable used to capture the hw model string in Caxsl files. */
	private static final String VAR_HW_MODEL = "$hwModel"; //$NON-NLS-1$

	/**
	 * Resolves to null when the XML has no array name, which getArrayName turns into an exception.
	 */
	private static final String VAR_ARRAY_NAME = "$arrayName"; //$NON-NLS-1$
	
	/**
	 * Compared through BlockOERevision.compare; a configuration whose revision compares as
	 * LESS_THAN this value makes the constructor throw.
	 */
	private static final String MIN_SUPPORTED_FLARE_OE_REVISION = "5.31.*"; //$NON-NLS-1$

	/** The capture time string format used in Caxsl files. */
	private static final String CAPTURE_TIME_FORMAT = "MM/dd/yy HH:mm:ss"; //$NON-NLS-1$
	
	/**
	 * The current system configuration xml(Caxsl) file path
	 */
	private String _xmlPath = null;
	
	/**
	 * The expression parser that parses the system configuration xml
	 */
	private ExpressionParser _expParser = null;

	private IURCLogger _logger = URCLoggerManager.getUrcLogger(this);
	
	/**
	 * Synchronized because cancel may be called from a thread other than the one running perform.
	 * Keyed by path, so a new run on the same path replaces the earlier entry and cancel then
	 * reaches only the latest action.
	 */
	private Map<IPath, IURCAction<?>> _actions = Collections.synchronizedMap(new HashMap<IPath, IURCAction<?>>());
	
	/**
	 * A plain HashMap, unlike _actions; the setter and getter both ignore null keys.
	 */
	private Map<String, PropertyPair> propertyPairMap = new HashMap<String, PropertyPair>(); 
	
	/**
	 * Constructor of this <code>URCSession</code>
	 * @param sysConf the system configuration xml(Caxsl) file path
	 * @throws URCException if an error is detected
	 */
	public URCSession(String sysConf) throws URCException{
		// A VariableParseException from building the context or parser propagates unchanged, so no
		// session exists and the revision check never runs.
		try{
			
			//Create expression parser
			CXMLContext context = new CXMLContext(sysConf);
			_expParser = new ExpressionParser (context);

			// getReportFilenamePrefix reads this path, so it is only set once the parser has been
			// built.
			_xmlPath  = sysConf;
		}
		catch(VariableParseException e){
			throw e;			
		}

		// Runs last because it needs _expParser; it throws UnsupportedSysconfigException for
		// revisions below the minimum.
		_checkSysconfig();
	}
	
	public String getArrayName() throws URCException {
		String arrayName = _expParser.parseStringExpression(VAR_ARRAY_NAME);
		if (arrayName == null) {
			throw new URCException("Unable to retrieve array name from the given storage configuration xml file");
		}
		return arrayName;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.unisphere.urc.engine.IURCSession#getCaptureTime()
	 */
	public Date getCaptureTime() throws URCException
	{
		String dateStr = _expParser.parseStringExpression(VAR_CAPTURE_DATE);
		String timeStr = _expParser.parseStringExpression(VAR_CAPTURE_TIME);
		if ((dateStr == null) || (timeStr == null)) {
			throw new URCException("Unable to retrieve the capture time from the given storage configuration xml file.");
		}
		// Joins date and time with one space so the string matches CAPTURE_TIME_FORMAT, for
		// example "MM/dd/yy" text plus "HH:mm:ss" text.
		String capTimeStr = new StringBuilder(dateStr).append(" ").append(timeStr).toString();
		_logger.info("Capture time string: " + capTimeStr);
		
		Date capTime = null;
		try {
	    		// A new formatter per call, since SimpleDateFormat instances are not thread-safe
	    		// to share.
	    		SimpleDateFormat dateFormater = new SimpleDateFormat(CAPTURE_TIME_FORMAT);
			capTime = dateFormater.parse(capTimeStr);
		} catch (ParseException e) {
			throw new URCException("Invalid date/time format found in the storage configuration xml file, time string = " + capTimeStr, e);
		}
		return capTime;
	}
	
	/* (non-Javadoc)
	 * @see com.emc.unisphere.urc.engine.IURCSession#getExpressionPaser()
	 */
	public ExpressionParser getExpressionPaser()
	{
		return _expParser;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.unisphere.urc.engine.IURCSession#listAllUpgradeOptions()
	 */
	public List<IPath> listAllUpgradeOptions() {
		// The path list comes from the shared PathManager, which is given this session to evaluate
		// the configuration.
		return PathManager.getInstance().getPaths(this);
	}

	/**
	 * Get the current storage configuration based on this session's input xml 
	 * @return the current storage configuration
	 * @throws URCException if an error was detected
	 */
	public IStorageConfiguration getSourceConfiguration() throws URCException
	{
		String _hwModel = null;
		IStorageConfiguration.Protocol _protocol = null;
		MemorySize _memSize = null;
		long _memSizeInMb = 0;
		int _dataMover = 0;

		_hwModel = _expParser.parseStringExpression(VAR_HW_MODEL);
		_protocol = IStorageConfiguration.Protocol.parseProtocol(_expParser.parseStringExpression(VAR_PROTOCOL));

		// A Base system is only logged here; building the configuration carries on with zero data
		// movers.
		if(_protocol == IStorageConfiguration.Protocol.Base){
			_logger.info("This is base system, which is not support currently");
		}
		
		//Get memory size and transfer to MB
		_memSizeInMb = Integer.parseInt(_expParser.parseStringExpression(VAR_MEMORY_SIZE));

		// For any other protocol, including a null one from an unrecognised string, the data mover
		// expression is evaluated. Integer.parseInt throws NumberFormatException if it yields null
		// or non-numeric text.
		if((_protocol == IStorageConfiguration.Protocol.Base) || (_protocol == IStorageConfiguration.Protocol.Block)){
			//Base or block don't have data movers
			_dataMover = 0;
		}else{
			_dataMover = Integer.parseInt(_expParser.parseStringExpression(FUN_DATA_MOVERS));
		}
		// Integer division by 1024 truncates, so 8192 MB gives 8 and 1500 MB gives 1.
		_memSize = new MemorySize(_memSizeInMb/1024);
		return new SimpleStorageConfiguration ( _hwModel,  _protocol, _memSize, _dataMover);
	}
	
	/* (non-Javadoc)
	 * @see com.emc.unisphere.urc.engine.IURCSession#cancel(com.emc.unisphere.urc.engine.path.IPath)
	 */
	public void cancel(IPath path) {
		// Does nothing when no action was ever registered for the path. Otherwise it cancels the
		// most recently registered one, even if that action has already finished.
		IURCAction<?> action = _actions.get(path);
		if (action != null) {
			action.requestCancel();
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.unisphere.urc.engine.IURCSession#runReadinessCheck(com.emc.unisphere.urc.engine.path.IPath, com.emc.unisphere.urc.engine.rule.IRuleRunnerListener)
	 */
	public List<IRunRuleResult> runReadinessCheck(IPath path, IRuleRunnerListener listener) throws URCException {
		// A null listener is replaced so the rule runner always has one to notify.
		if (listener == null) {
			listener = new DefaultRuleRunnerListener();
		}
		IURCAction<List<IRunRuleResult>> action = new RunReadinessCheckAction(this, path, listener);
		// Registered before perform starts, so a cancel issued while rules are running can find
		// this action.
		_actions.put(path, action);
		return action.perform();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.unisphere.urc.engine.IURCSession#generateReadinessReport(com.emc.unisphere.urc.engine.path.IPath, java.io.File, com.emc.unisphere.urc.engine.rule.IRuleRunnerListener)
	 */
	public TwoTuple<List<IRunRuleResult>, List<String>> generateReadinessReport(IPath path, File reportLocation,IRuleRunnerListener listener) throws ReportException, URCException{
		if (listener == null) {
			listener = new DefaultRuleRunnerListener();
		}
		IURCAction<TwoTuple<List<IRunRuleResult>, List<String>>> action 
			= new GenerateReadinessCheckReportAction(this, path, listener, reportLocation);
		// Only the outer report action is registered; its nested readiness-check action is reached
		// through its requestCancel.
		_actions.put(path, action);
		return action.perform();
	}
	
	
	/**
	 * Builds one RunRuleInfo per declaration, in declaration order, with one RuleParam per
	 * parameter entry. Parameters follow the map's key iteration order, and an empty declaration
	 * list gives an empty result.
	 */
	private List<IRunRuleInfo> _convertToRunRuleInfo(List<IRuleDeclaration> ruleDeclarations){
		List<IRunRuleInfo> runRuleInfos = new ArrayList<IRunRuleInfo>();
		for (IRuleDeclaration ruleDeclaration : ruleDeclarations) {
			RunRuleInfo runRuleInfo = new RunRuleInfo(ruleDeclaration.getIdentifier());
			Map<String, String> parameters = ruleDeclaration.getParameters();
			for (String key : parameters.keySet()) {
				runRuleInfo.addParam(new RuleParam(key, parameters.get(key)));
			}
			runRuleInfos.add(runRuleInfo);
		}
		return runRuleInfos;
	}
	
	/**
	 * Builds prefix + "_Report_" + abbreviation + "-" + hardware model, so prefix "array1",
	 * abbreviation "X" and model "Y" give "array1_Report_X-Y".
	 */
	private String _generateReportFilename(IPath path) throws URCException{
		StringBuilder reportFilename=new StringBuilder("");
		reportFilename.append(getReportFilenamePrefix());
		reportFilename.append("_Report_"); //$NON-NLS-1$
		reportFilename.append(path.getAbbreviatedString());
		reportFilename.append("-"); //$NON-NLS-1$
		reportFilename.append(path.getTargetConfiguration().getHwModel());
		
		return reportFilename.toString();
	}
	
	/**
	 * Get the report filename prefix based on the current system configuration xml file
	 * @return the report filename prefix
	 */
	public String getReportFilenamePrefix() {
		//Get report filename prefix
		String prefix=null;
		// With no separator, start is -1 and the prefix begins at index 0. If ".xml" is absent
		// from the file name, the prefix runs to the end of the path. Example: "/tmp/array1.xml"
		// gives "array1" where File.separator is "/".
		int start=_xmlPath.lastIndexOf(File.separator);
		int end=_xmlPath.lastIndexOf(".xml");
		// Also covers ".xml" occurring only in a directory name. For "/a.xml/b", start is 6 and
		// end is 2, so end becomes the length and the prefix is "b".
		if (end <= start) {
			end = _xmlPath.length();
		}
		prefix=_xmlPath.substring(start+1, end);

		return prefix;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.unisphere.urc.engine.IURCSession#setPropertyPair(java.lang.String, com.emc.unisphere.urc.engine.IURCSession.PropertyPair)
	 */
	public void setPropertyPair(String key, PropertyPair property){
		// A null key is silently ignored, while a null property value is stored.
		if (key == null)
			return;
		propertyPairMap.put(key, property);
	}

	/*
	 * (non-Javadoc)
	 * @see com.emc.unisphere.urc.engine.IURCSession#getPropertyPair(String)
	 */
	public PropertyPair getPropertyPair(String key){
		if (key == null)
			return null;
		return propertyPairMap.get(key);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.unisphere.urc.engine.IURCSession#getKeySet()
	 */
	public Set<String> getKeySet() {
		// Returns the map's live key set, so later setPropertyPair calls show up in it.
		return propertyPairMap.keySet();
	}

	private void _checkSysconfig() throws UnsupportedSysconfigException,
			URCException {
		_checkBlockOERevision();
	}
	
	private void _checkBlockOERevision() throws UnsupportedSysconfigException, 
		URCException {
		// Prefers the block OE revision and falls back to the flare revision when the former is
		// absent.
		String blockOERevision = URCWrapperHelper.getBlockOERevision(_expParser);
		if (blockOERevision == null) {
			blockOERevision = URCWrapperHelper.getFlareRevision(_expParser);
		}
		// Any relation other than LESS_THAN counts as supported, so equal and greater revisions
		// pass.
		boolean isSupported = BlockOERevision.compare(blockOERevision, MIN_SUPPORTED_FLARE_OE_REVISION) 
			!= RevisionRelationType.LESS_THAN;
		if (!isSupported) {
			throw new UnsupportedSysconfigException(
					UnsupportedSysconfigException.UnsupportedSysconfigExceptionReason.SYSCONFIG_VERSION_NOTSUPPORTED,
					blockOERevision);
		}
	}
	
	/**
	 * Runs the path's rules through a URCRuleRunner built against the path's target configuration.
	 * The cancel flag is inherited from AbstractURCAction.
	 */
	private class RunReadinessCheckAction extends AbstractURCAction<List<IRunRuleResult>> {

		private IPath _path = null;
		private IURCSession _session = null;
		private IRuleRunnerListener _listener = null;
		/**
		 * Volatile so that requestCancel on another thread sees the runner as soon as perform
		 * assigns it.
		 */
		private volatile URCRuleRunner _ruleRunner = null;

		public RunReadinessCheckAction(IURCSession session, IPath path, IRuleRunnerListener listener) {
			_path = path;
			_session = session;
			_listener = listener;
		}
		
		@Override
		public List<IRunRuleResult> perform() throws URCException {
			List<IRunRuleResult> ruleResults = new ArrayList<IRunRuleResult>();
			List<IRuleDeclaration> ruleDeclarations = _path.getRules();
			List<IRunRuleInfo> ruleInfos = _convertToRunRuleInfo(ruleDeclarations);
			// A cancel that arrives before this assignment is passed to the runner once it is
			// built.
			_ruleRunner = new URCRuleRunner(_session, ruleInfos, _path.getTargetConfiguration());
			_ruleRunner.addRuleRunnerListener(_listener);
			if (isCancelRequested()) {
				_ruleRunner.requestCancel();
			}
			// Results come back from the runner; whether a cancel shortens the list is up to
			// URCRuleRunner.
			ruleResults = _ruleRunner.runRules();
			return ruleResults;
		}

		@Override
		public void requestCancel() {
			// The flag is set first, so if the runner is still null, perform's later
			// isCancelRequested check forwards the cancel.
			super.requestCancel();
			if (_ruleRunner != null) {
				_ruleRunner.requestCancel();
			}
		}

	}
	
	/**
	 * Runs a readiness check for the path and, unless cancelled, writes the sorted results as a
	 * report to the given location.
	 */
	private class GenerateReadinessCheckReportAction extends
		AbstractURCAction<TwoTuple<List<IRunRuleResult>, List<String>>> 
	{
		private IPath _path = null;
		private File _reportLocation = null;
		private IURCSession _session = null;
		private IRuleRunnerListener _listener = null;
		/**
		 * Volatile for the same cross-thread cancel reason as the runner field in
		 * RunReadinessCheckAction.
		 */
		private volatile IURCAction<List<IRunRuleResult>> _readinessCheckAction = null;
		
		public GenerateReadinessCheckReportAction(IURCSession session,
				IPath path, IRuleRunnerListener listener, File reportLocation) {
			_path = path;
			_session = session;
			_listener = listener;
			_reportLocation = reportLocation;
		}
		
		public TwoTuple<List<IRunRuleResult>, List<String>> perform()
				throws URCException {
			List<RuleReport> ruleReports = new ArrayList<RuleReport>();
			
			_readinessCheckAction = new RunReadinessCheckAction(_session, _path, _listener);
			// A cancel that came before the nested action existed is passed on before it starts.
			if (isCancelRequested()) {
				_readinessCheckAction.requestCancel();
			}
			List<IRunRuleResult> ruleResults = _readinessCheckAction.perform();
			// A cancel seen after the rules ran returns the results with a null location list and
			// writes no report.
			if (isCancelRequested()) {
				return new TwoTuple<List<IRunRuleResult>, List<String>>(ruleResults, null);
			}

			List<String> reportLocations = null;
			// Sorts the runner's list in place, so both the report and the returned tuple use the
			// sorted order. IRunRuleResult must be Comparable for this.
			Collections.sort(ruleResults);
			
			String arrayName = null;
			try {
				// A missing array name only logs a warning, and the summary message is then built
				// with a null name.
				arrayName = getArrayName();
			} catch (URCException e) {
				_logger.warning("no array name in common xml");
			}

			for (IRunRuleResult ruleResult : ruleResults) {
				ruleReports.add(new RuleReport(ruleResult));
			}

			ReportAPI report = new ReportAPI(_session, _path, ruleReports,
					URCUtility.getRuleResultSummaryMessage(ruleResults, arrayName),
					URCUtility.getRuleResultActionMessage(ruleResults));
			
			String filename = _generateReportFilename(_path);
			// The save returns the list of written report locations, which becomes the second
			// element of the result.
			reportLocations =report.saveTo(_reportLocation, filename);
			
			return new TwoTuple<List<IRunRuleResult>, List<String>>(ruleResults, reportLocations);
		}
		
		@Override
		public void requestCancel() {
			super.requestCancel();
			if (_readinessCheckAction != null) {
				_readinessCheckAction.requestCancel();
			}
		}
	}
	
	/** 
	 * Simple implementation of <code>IStorageConfiguration</code>
	 *
	 */
	private static class SimpleStorageConfiguration implements IStorageConfiguration{

		private String hwModel = null;
		private Protocol protocol = null;
		private MemorySize memorySize;
		private int dataMover;
		/**
		 * Backs getPropertyByName. Values are fixed at construction, the data mover count is boxed
		 * to Integer, and unknown names give null.
		 */
		private Map<String, Object> _propMap = new HashMap<String, Object>();
		
		public SimpleStorageConfiguration(String hwModel, Protocol protocol, MemorySize memorySize, int dataMover) {
			this.hwModel = hwModel;
			this.protocol = protocol;
			this.memorySize = memorySize;
			this.dataMover = dataMover;
			
			_propMap.put("hwModel", hwModel);
			_propMap.put("protocol", protocol);
			_propMap.put("memorySize", memorySize);
			// The lookup key is "dataMovers", not the getter's name.
			_propMap.put("dataMovers", dataMover);
		}

		public String getHwModel() {
			return hwModel;
		}

		public MemorySize getMemorySize() {
			return memorySize;
		}

		public int getNumOfDataMover() {
			return dataMover;
		}

		public Protocol getProtocol() {
			return protocol;
		}
		
		public Object getPropertyByName(String propertyName) {
			return _propMap.get(propertyName);
		}
		
		public String toString() {
			// Produces text such as "hwModel: A, protocol: B, memorySize: C, dataMovers: 2".
			String configuration = "";
			configuration += "hwModel: " + this.getHwModel() + ", ";
			configuration += "protocol: " + this.getProtocol() + ", ";
			configuration += "memorySize: " + this.getMemorySize() + ", ";
			configuration += "dataMovers: " + this.getNumOfDataMover();
			
			return configuration;
		}

		public String getLocalizedString() {
			// Localization is delegated to URCUtility, which receives this whole configuration.
			return URCUtility.getLocalizedConfiguration(this);
		}

	}

	
}
