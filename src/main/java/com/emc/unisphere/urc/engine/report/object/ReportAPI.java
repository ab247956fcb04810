/*
 * Builds a report model from rule reports plus session and path data, and writes it out as an XML
 * file and an HTML file. The constructor fills InternalMetaData and LocalizedMetaData and wraps
 * them with the rule reports in a RootReport. saveTo then stamps the generation time, picks unused
 * file names, marshals and reformats the XML, writes localized XSL copies into the system temp
 * folder, transforms the XML into a temporary HTML file, and copies that into the final HTML with
 * the CSS inlined. The metadata objects are shared by reference, so each saveTo call replaces the
 * previous generation time.
 */
package com.emc.unisphere.urc.engine.report.object;

import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.common.URCUtility;
import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.path.IPath;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ReportAPI {
	private IURCLogger _logger = null;
	private IURCSession _urcSession;
	private IPath _path;
	/**
	 * Refers to the same metadata objects as the two fields below, which lets saveTo change the
	 * generation time after construction.
	 */
	private RootReport _rootReport;
	private InternalMetaData _internalMetaData;
	private LocalizedMetaData _localizedMetaData;
	/**
	 * Placeholder written wherever a value such as array name, capture time or hardware model
	 * cannot be obtained.
	 */
	private static final String NA = "NA";
	/**
	 * Human-readable times use this pattern; the internal metadata keeps epoch milliseconds
	 * instead.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private static final String ENCODING_UTF8 = "UTF-8";

	/**
	 * Both stylesheet names are read as resources under /config/urc/report_xsl/ and written under
	 * the same names into the temp folder.
	 */
	public static final String XSLT_FILE_NAME = "ToHtml.xsl";
	public static final String XSLT_RULE ="Rule.xsl";
	private static final String CSS_FILE_NAME = "/config/urc/report_xsl/report.css";
	/**
	 * The whole HTML line containing this marker is replaced by the lines of the CSS resource.
	 */
	private static final String INLINE_CSS_PLACEHOLDER = "%%%INLINE_CSS%%%";

	public ReportAPI(IURCSession urcSession, IPath path,
			List<RuleReport> reports, String summary,
			List<String> ruleResultSummary) {
		_logger = URCLoggerManager.getUrcLogger(this.getClass().getName());
		_urcSession = urcSession;
		_path = path;
		// Both helpers read _urcSession and _path, so these fields must be set before the calls.
		_internalMetaData = _createInternalMetaData();
		_localizedMetaData = _createLocalizedMetaData();

		IURCRscBundle rscBundle = URCRscBundleManager
				.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine");
		String arrayName = null;
		try {
			// A failing lookup does not stop the report; the title shows NA in place of the array
			// name.
			arrayName = _urcSession.getArrayName();
		} catch (URCException e) {
			arrayName = NA;
		}
		// With bundle text T, array name A and target description D the title reads "T - A - D".
		String title = rscBundle.getString("REPORT_TITLE") + " - " + arrayName
				+ " - " + path.getTargetConfiguration().getLocalizedString();

		_localizedMetaData.setTitle(title);
		_localizedMetaData.setSummary(summary);

		// set overall result: fails if any rule needs action
		boolean passCheck = true;
		for (RuleReport ruleReport : reports) {
			// Only NO_ACTION_POSSIBLE and ACTION_REQUIRED count as failures; any other result type
			// keeps the pass, and an empty report list passes.
			if (ruleReport.getResult() == IRunRuleResult.RuleResultType.NO_ACTION_POSSIBLE
					|| ruleReport.getResult() == IRunRuleResult.RuleResultType.ACTION_REQUIRED) {
				passCheck = false;
				break;
			}
		}
		_internalMetaData.setOverallResult(passCheck);
		_localizedMetaData.setRuleResultSummary(ruleResultSummary);

		// The list is stored by reference in RootReport, not copied.
		_rootReport = new RootReport(reports, _localizedMetaData,
				_internalMetaData);
	}

	private InternalMetaData _createInternalMetaData() {
		InternalMetaData internalMetaData = new InternalMetaData();
		// 1. set src and target system config
		String hwModel = null;
		String memorySize = null;
		String numDataMover = null;
		String version = null;

		// Source and target are read the same way: only a null hardware model is replaced by NA,
		// while memory size and protocol go through toString, and the protocol fills the version
		// slot.
		hwModel = _path.getSourceConfiguration().getHwModel();
		if (hwModel == null) {
			hwModel = NA;
		}
		memorySize = _path.getSourceConfiguration().getMemorySize().toString();
		numDataMover = String.valueOf(_path.getSourceConfiguration()
				.getNumOfDataMover());
		version = _path.getSourceConfiguration().getProtocol().toString();
		SystemConfiguration srcSysConfig = new SystemConfiguration(hwModel,
				memorySize, version, numDataMover);

		hwModel = _path.getTargetConfiguration().getHwModel();
		if (hwModel == null) {
			hwModel = NA;
		}
		memorySize = _path.getTargetConfiguration().getMemorySize().toString();
		numDataMover = String.valueOf(_path.getTargetConfiguration()
				.getNumOfDataMover());
		version = _path.getTargetConfiguration().getProtocol().toString();
		SystemConfiguration targetSysConfig = new SystemConfiguration(hwModel,
				memorySize, version, numDataMover);
		internalMetaData.setSrcSysConfig(srcSysConfig);
		internalMetaData.setTargetSysConfig(targetSysConfig);

		// 2. set captureTime
		try {
			// The internal capture time is epoch milliseconds as text, whereas LocalizedMetaData
			// gets the formatted form.
			internalMetaData.setCaptureTime(String.valueOf(_urcSession
					.getCaptureTime().getTime()));
		} catch (URCException e) {
			// log this
			_logger.exception(e);
			internalMetaData.setCaptureTime(NA);
		}

		// 3. add property
		// * get property from session and save it to report data.
		IURCSession.PropertyPair propertyPair = _urcSession
				.getPropertyPair("EngineVersion");
		if (propertyPair != null) {
			Object propertyValue = propertyPair.getValue();
			if (propertyValue == null) {
				propertyValue = NA;
			}
			String localizedName = propertyPair.getLocalizedName();
			internalMetaData.appendProperty(localizedName,
					propertyValue.toString());
		}
		return internalMetaData;
	}

	private LocalizedMetaData _createLocalizedMetaData() {
		LocalizedMetaData localizedMetaData = new LocalizedMetaData();
		String captureTime = null;
		try {
			// getCaptureTime is called again here, so each metadata object falls back to NA on its
			// own when it fails.
			Date captureTimeDate = _urcSession.getCaptureTime();
			captureTime = DATE_FORMAT.format(captureTimeDate);
			localizedMetaData.setCaptureTime(captureTime);
		} catch (URCException e) {
			_logger.exception(e);
			localizedMetaData.setCaptureTime(NA);
		}

		localizedMetaData.setSrcConfigDescription(_path
				.getSourceConfiguration().getLocalizedString());
		localizedMetaData.setTargetConfigDescription(_path
				.getTargetConfiguration().getLocalizedString());
		return localizedMetaData;
	}

	/**
	 * Create the report under given folder.
	 * 
	 * @param folder
	 *            ,need to be a directory
	 * @param fileNameWithoutExt
	 *            ,the name of report files, without extension part
	 * @return the absolute paths of the xml and html report files
	 * @throws ReportException
	 */
	public List<String> saveTo(File folder, String fileNameWithoutExt)
			throws ReportException {
		// One Date serves both metadata objects so the formatted and millisecond generation times
		// describe the same instant.
		Date dNow = new Date();
		_localizedMetaData.setGenerationTime(DATE_FORMAT.format(dNow));
		_internalMetaData.setGenerationTime(String.valueOf(dNow.getTime()));

		// The folder must already exist; nothing here creates it.
		if (!folder.exists() || !folder.isDirectory()) {
			throw new IllegalArgumentException("parentFolder not valid");
		}
		File xmlReport = new File(folder, fileNameWithoutExt + ".xml");
		File htmlReport = new File(folder, fileNameWithoutExt + ".html");
		File aHtmlReport = new File(folder, fileNameWithoutExt + ".tmp.html");
		// Suffixing starts at 2: if report.xml or report.html exists, report(2).xml and
		// report(2).html are tried, then (3), until neither name of a pair exists. The temporary
		// HTML keeps the unsuffixed .tmp.html name.
		int i = 2;
		while (xmlReport.exists() || htmlReport.exists()) {
			xmlReport = new File(folder, fileNameWithoutExt + "(" + i + ")"
					+ ".xml");
			htmlReport = new File(folder, fileNameWithoutExt + "(" + i + ")"
					+ ".html");
			i++;
		}

		// Each stage wraps its failure in a ReportException and stops; files written by earlier
		// stages are left in place.
		try {
			_generateReportXml(xmlReport, _rootReport);
		} catch (Exception e) {
			throw new ReportException("generate report xml error", e);
		}

		File xsls = null;
		try {
			xsls = _replacePlaceHolderInXSL();
		} catch (Exception e) {
			throw new ReportException("generate report xml error", e);
		}

		try {
			// The folder returned by the previous step supplies the main stylesheet and is handed
			// to the URI resolver.
			_generateHtml(xmlReport, aHtmlReport, xsls);
		} catch (Exception e) {
			throw new ReportException("generate report html error", e);
		}

		try {
			_updateHtmlByReplacingInlineCss(aHtmlReport, htmlReport);
		} catch (Exception e) {
			throw new ReportException("insert inline CSS error", e);
		}
		// The temporary HTML is removed only when inlining succeeds; the result of delete is not
		// checked.
		aHtmlReport.delete();

		// The XML path comes first, then the HTML path.
		List<String> reportFiles = new ArrayList<String>();
		reportFiles.add(xmlReport.getAbsolutePath());
		reportFiles.add(htmlReport.getAbsolutePath());
		return reportFiles;
	}

	/**
	 * Copies the html file to the output file, replacing the first line that
	 * contains the inline CSS placeholder with the content of the report CSS
	 * resource, so the html file does not depend on an external css file.
	 */
	private static void _updateHtmlByReplacingInlineCss(File input, File output)
			throws Exception {
		BufferedReader htmlReader = null;
		PrintWriter htmlPrinter = null;
		BufferedReader cssReader = null;
		try {
			htmlPrinter = new PrintWriter(new OutputStreamWriter(
					new FileOutputStream(output), ENCODING_UTF8));
			htmlReader = new BufferedReader(new InputStreamReader(
					new FileInputStream(input), ENCODING_UTF8));
			String htmlLine;
			boolean isInlineStyleAdded = false;
			while ((htmlLine = htmlReader.readLine()) != null) {
				// Only the first line holding the marker is swapped; any text around the marker on
				// that line is dropped, and later lines with the marker are copied as they are.
				if (!isInlineStyleAdded && htmlLine.contains(INLINE_CSS_PLACEHOLDER)) {
					// CSS
					InputStream cssInputStream = URCUtility
							.getResourceStream(CSS_FILE_NAME);
					DataInputStream inputStream = new DataInputStream(
							cssInputStream);
					// The CSS is decoded with the platform default charset, while the HTML is read
					// and written as UTF-8.
					cssReader = new BufferedReader(new InputStreamReader(
							inputStream));
					String cssLine;
					while ((cssLine = cssReader.readLine()) != null) {
						htmlPrinter.println(cssLine);
					}
					isInlineStyleAdded = true;
				} else {
					htmlPrinter.println(htmlLine);
				}
			}

		} catch (Exception e) {
			throw e;
		} finally {
			if (cssReader != null)
				cssReader.close();
			if (htmlPrinter != null)
				htmlPrinter.close();
			if (htmlReader != null)
				htmlReader.close();
		}
	}

	private static void _generateReportXml(File xmlFile, RootReport rootReport)
			throws Exception {
		// A new JAXBContext is built on every call, bound to RootReport and the classes it
		// reaches, including RuleReport via XmlSeeAlso.
		JAXBContext context = JAXBContext.newInstance(RootReport.class);
		Marshaller marshaller = context.createMarshaller();
		FileOutputStream fileOutputStream = new FileOutputStream(xmlFile);
		marshaller.marshal(rootReport, fileOutputStream);
		try {
			// The stream is closed before reformatting so the parser reads the complete marshalled
			// file.
			fileOutputStream.close();
		} catch (IOException e) {
			throw e;
		}
		_formatXmlFile(xmlFile);
	}

	private static void _formatXmlFile(File xmlFile) throws Exception {
		Document doc = null;
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder docBuilder = null;
		FileInputStream fis = null;
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
			fis = new FileInputStream(xmlFile);
			// The file is parsed fully into memory before it is overwritten below, which lets the
			// same file be both input and output.
			doc = docBuilder.parse(fis);
		} catch (ParserConfigurationException e) {
			throw e;
		} catch (Exception e) {
			try {
				fis.close();
			} catch (Exception ex) {
			}
			throw e;
		}
		Comment commentNode = doc
				.createComment("Open html file in browser if you want to view.");
		Element rootNode = doc.getDocumentElement();
		Node parent = rootNode.getParentNode();
		// The document element's parent is the Document itself, so the comment lands ahead of the
		// root element.
		parent.insertBefore(commentNode, rootNode);
		XmlDocFormatter xdf = new XmlDocFormatter(doc);
		xdf.format();

		TransformerFactory transFactory = TransformerFactory.newInstance();
		Transformer transFormer = null;
		try {
			// A transformer created without a stylesheet copies the DOM unchanged into the file.
			transFormer = transFactory.newTransformer();
			transFormer.transform(new DOMSource(doc), new StreamResult(xmlFile));
		} catch (Exception e) {
			throw e;
		} finally {
			try {
				fis.close();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Get all the XSLs needed for generate the report html. First generate
	 * localized Rule.xsl which will be used by ToHtml.xsl, then get all the
	 * XSLs in the same folder
	 * 
	 * @return File which contains all the XSLs.
	 * @throws Exception
	 */
	private static File _replacePlaceHolderInXSL() throws Exception {
		// The temp folder is shared, so each call overwrites the localized copies from earlier
		// calls.
		File tmpFolder = new File(System.getProperty("java.io.tmpdir"));

		_localizeXSL(XSLT_RULE, tmpFolder);
		_localizeXSL(XSLT_FILE_NAME, tmpFolder);
		return tmpFolder;
	}

	/**
	 * Localize the xsl file and put it into a target folder
	 * 
	 * @param xslFileName
	 * @param folder
	 * @throws Exception
	 */
	private static void _localizeXSL(String xslFileName, File folder)
			throws Exception {
		File xslf = new File(folder, xslFileName);

		IURCRscBundle reportBundle = URCRscBundleManager
				.getBundle("com.emc.unisphere.urc.engine.resources.Report");
		// Tokens are letters between double underscores; for "__Title__" the key Title is looked
		// up in the Report bundle.
		Pattern p = Pattern.compile("__([a-zA-Z]+)__");

		BufferedReader xslReader = null;
		PrintWriter xslPrinter = null;
		try {
			xslPrinter = new PrintWriter(xslf.getAbsolutePath(), ENCODING_UTF8);
			InputStream xslInputStream = URCUtility
					.getResourceStream("/config/urc/report_xsl/" + xslFileName);
			xslReader = new BufferedReader(
					new InputStreamReader(xslInputStream, ENCODING_UTF8));
			String xslLine;

			while ((xslLine = xslReader.readLine()) != null) {
				Matcher m;
				// The matcher is rebuilt on the edited line after each substitution, so "a __X__ b
				// __Y__" takes two passes, replacing __X__ then __Y__.
				while ((m = p.matcher(xslLine)).find()) {
					int begin = m.start();
					int end = m.end();
					String resourceKey = m.group(1);
					String localizedString = reportBundle
							.getString(resourceKey);
					xslLine = xslLine.substring(0, begin) + localizedString
							+ xslLine.substring(end, xslLine.length());
				}
				xslPrinter.println(xslLine);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (xslPrinter != null)
				xslPrinter.close();
			if (xslReader != null)
				try {
					xslReader.close();
				} catch (IOException e) {
				}

		}
	}

	private static void _generateHtml(File xmlFile, File htmlFile,
			File xslFileFolder) throws Exception {
		FileOutputStream fos = new FileOutputStream(htmlFile);
		InputStreamReader xmlReader = null;
		try {
			TransformerFactory tf = TransformerFactory.newInstance();
			// The resolver receives the folder holding the localized stylesheets, and the main
			// stylesheet is loaded from the same folder.
			XSLImportURIResolver resolver = new XSLImportURIResolver(
					xslFileFolder);
			tf.setURIResolver(resolver);
			// The XML is decoded as UTF-8 and the HTML is written as UTF-8.
			xmlReader = new InputStreamReader(
					new FileInputStream(xmlFile), ENCODING_UTF8);
			StreamSource xmlSource = new StreamSource(xmlReader);

			Transformer t = tf.newTransformer(new StreamSource(new File(
					xslFileFolder, ReportAPI.XSLT_FILE_NAME)));
			OutputStreamWriter w = new OutputStreamWriter(fos, ENCODING_UTF8);
			t.transform(xmlSource, new StreamResult(w));

		} catch (Throwable e) {
			throw e;
		} finally {
			if (xmlReader != null)
				try {
					xmlReader.close();
				} catch (IOException e) {
				}
			// Unlike the reader, a failure to close the HTML stream is rethrown.
			try {
				fos.close();
			} catch (IOException e) {
				throw e;
			}
		}
	}
}
