package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StreamTokenizer;
import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;

/**
 * Holds the package files to install: either the single path given, or the files named in a ".lst"
 * list file together with its NduInstallMode setting.
 */
public class SWInstallListFile implements ISwInstallFile {

	private JNfxResourceManager _rscMgr = new JNfxResourceManager("SWInstall");

	private final String _sSourceListFile;
	private Vector _vFileList = new Vector();
	private String _nduInstallMode = NDU_INSTALL_MODE_CONCURRRENT;

	public static final String NDU_INSTALL_MODE_CONCURRRENT = "concurrent";
	public static final String NDU_INSTALL_MODE_SEQUENTIAL = "sequential";
	
	private static final int STATE_SEEKING_KEYWORD = 0;
	private static final int STATE_SEEKING_EQUAL = 1;
	private static final int STATE_SEEKING_VALUE = 2;
	private static final int STATE_SEEKING_CLOSEQUOTE = 3;
	private static final int STATE_CONSUMING_EXTRANEOUS_STRING = 4;

	private static final String VERSION_KEYWORD = "ListFileFormatVersion";
	private static final String FILE_KEYWORD = "File";
	private static final String NDUINSTALLMODE_KEYWORD = "NduInstallMode";

	private static final Double SUPPORTED_VERSION = new Double(2.0);

	/**
	 * A path ending in ".lst" is parsed as a list file and any parse error propagates. Any other
	 * path becomes the only entry.
	 */
	public SWInstallListFile(String sourcePath) throws Exception {
		this._sSourceListFile = sourcePath;
		if (_isListFile(sourcePath)) {
			_parseListFile(sourcePath, _vFileList);
		} else {
			_vFileList.add(sourcePath);
		}
	}

	public List<String> getFiles() {
		// Returns a copy, so callers cannot change the parsed list.
		return (Vector)_vFileList.clone();
	}

	@Override
	public boolean isMultiPartNDUBundle() {
		// Case is ignored here. The mode is "concurrent" unless the list file sets NduInstallMode.
		return NDU_INSTALL_MODE_SEQUENTIAL.equalsIgnoreCase(getNduInstallMode());
	}

	@Override
	public List<String> getPkgFilePaths() {
		return getFiles();
	}

	@Override
	public String getFilePath() {
		return this._sSourceListFile;
	}

	public String getNduInstallMode(){
		return _nduInstallMode;
	}

	private boolean _isListFile(String path) {
		// The suffix check is case sensitive, so "pkg.LST" is treated as a package rather than a
		// list file.
		return path.endsWith(".lst");
	}

	/**
	 * Replaces every '/' with the platform separator. For example, "dir/sub/a.pkg" becomes
	 * "dir\sub\a.pkg" on Windows. Backslashes are left as they are.
	 */
	private String _toNative(String path) {
		StringBuffer buf = new StringBuffer("");

		int sep = -1;
		int p = 0;

		while ((sep = path.indexOf('/', p)) != -1) {
			buf.append(path.substring(p, sep)).append(File.separator);
			p = sep + 1;
		}
		buf.append(path.substring(p));
		return buf.toString();
	}

	/**
	 * Message arguments are {0}, the line on which the last returned pair ended, and {1}, the list
	 * file path.
	 */
	private String genErrorMsg(KeywordValueRecognizer r, String key) {
		String unformatMsg = _rscMgr.getString(key); 
		MessageFormat fmtr = new MessageFormat(unformatMsg);
		Object o[] = { r.getLineno(), getFilePath() };
		String msg = new String(fmtr.format(o));
		return msg;
	}

	/**
	 * The first pair must be ListFileFormatVersion with a number no greater than 2.0. After it
	 * come File entries and at most one NduInstallMode. Other keywords are read and ignored.
	 * "File" is matched case sensitively and "NduInstallMode" is not.
	 */
	private void _parseListFile(String sourcePath, Vector plistFiles) throws Exception {
		BufferedReader in = null;
		boolean sawNDU_INSTALL_MODE_KEYWORD = false;
		File listFile = new File(sourcePath);
		String sourceDir = listFile.getParent();
		in = new BufferedReader(new FileReader(listFile));
		ListFileTokenizer st = new ListFileTokenizer(in);
		st.configNormal();
		KeywordValueRecognizer kvr = new KeywordValueRecognizer(st);
		try {
			//Watch for and consume the version number request
			if (!kvr.nextKVPair()) {
				//The ListFileFormatVersion keyword, which must be the first
				//keyword/value pair, was not found.
				throw new Exception(
						genErrorMsg(kvr, "SWINSTALL_LISTFILE_MISSING_VERSION_ERROR"));
			}
			if (!kvr.getKeyword().equals(SWInstallListFile.VERSION_KEYWORD)) {
				//The ListFileFormatVersion keyword must be the first 
				//keyword/value pair.
				throw new Exception(
						genErrorMsg(kvr, "SWINSTALL_LISTFILE_VERSION_NOT_FIRST_ERROR"));
			}
			if (kvr.getValueType() != ListFileTokenizer.TT_NUMBER) {
				//The version in the list file does not appear to be a number. 
				throw new Exception(
						genErrorMsg(kvr, "SWINSTALL_LISTFILE_VERSION_NOT_NUMBER_ERROR"));
			}
			Double val = (Double) kvr.getValue();
			// Older and equal versions pass. For example, 1.0 and 2.0 are accepted, while 2.1 is
			// rejected.
			if (val.compareTo(SUPPORTED_VERSION) > 0) {
				//The ListFileFormatVersion specified in the list file
				//is newer than the supported one.
				throw new Exception(
						genErrorMsg(kvr, "SWINSTALL_LISTFILE_VERSION_NOT_SUPPORTED_ERROR"));
			}

			//Collect a list of the file names of the software packages to device install.
			while (kvr.nextKVPair()) {
				if (kvr.getKeyword().equals(SWInstallListFile.FILE_KEYWORD)) {
					if (kvr.getValueType() != ListFileTokenizer.TT_WORD) {
						//The value associated with the File keyword must be a 
						//file name enclosed in quotes.
						throw new Exception(genErrorMsg(kvr,
								"SWINSTALL_LISTFILE_EXPECTED_STRING_GOT_NUMBER_ERROR"));
					}
					String str = _toNative((String) kvr.getValue());
					File f = new File(str);
					// Relative entries are resolved against the directory of the list file, not
					// the working directory.
					if (!f.isAbsolute() && sourceDir != null) {
						str = sourceDir + File.separator + str;
					}
					plistFiles.add(str);
				} else if (kvr.getKeyword().equalsIgnoreCase(SWInstallListFile.NDUINSTALLMODE_KEYWORD)) {
					// A second NduInstallMode is rejected even when it repeats the same value.
					if (sawNDU_INSTALL_MODE_KEYWORD) {
						throw new Exception(
								genErrorMsg(kvr, "SWINSTALL_LISTFILE_MULTIPLE_INSTANCES_KEYWORD_ERROR"));
					}
					sawNDU_INSTALL_MODE_KEYWORD = true;
					
					if (kvr.getValueType() != ListFileTokenizer.TT_WORD) {
						throw new Exception(genErrorMsg(kvr,
						"SWINSTALL_LISTFILE_EXPECTED_STRING_GOT_NUMBER_ERROR"));
					}
					String str = (String) kvr.getValue();
					if (!str.equalsIgnoreCase(SWInstallListFile.NDU_INSTALL_MODE_CONCURRRENT) &&
						!str.equalsIgnoreCase(SWInstallListFile.NDU_INSTALL_MODE_SEQUENTIAL)) {
						throw new Exception(genErrorMsg(kvr, "SWINSTALL_LISTFILE_KEYWORD_VALUE_NOT_SUPPORTED_ERROR"));
					}
					// The value is kept as written. Callers compare it ignoring case.
					_nduInstallMode = str;
				}
			} //endwhile
		} catch (Exception e) {
			throw e;
		} finally {
			// The reader is closed on both success and failure.
			if (in != null) {
				in.close();
			}
		}
	}

	private class ListFileTokenizer extends StreamTokenizer {
		public ListFileTokenizer(BufferedReader r) {
			super(r);
		}

		/**
		 * '#' comments out the rest of a line. Bytes 0x00-0x20 are whitespace. A word starts with
		 * a letter, '_' or 0xa0-0xff and may continue with digits. Digits, '.' and '-' start
		 * numbers. '"' and '=' come back as single-character tokens.
		 */
		public void configNormal() {
			resetSyntax();
			commentChar('#');
			eolIsSignificant(true);
			slashSlashComments(false);
			slashStarComments(false);
			whitespaceChars(0x00, 0x20);
			wordChars('A', 'Z');
			wordChars('a', 'z');
			wordChars('_', '_');
			wordChars(0xa0, 0xff);
			parseNumbers();
		}

		/**
		 * Every character except '"' and newline is a word character, so the quoted text arrives
		 * as one word, spaces and '#' included. Comments and number parsing are off until
		 * configNormal runs again.
		 */
		public void configInString() {
			resetSyntax();
			wordChars(0x00, 0xff);
			ordinaryChar('\"');
			ordinaryChar('\n');
			eolIsSignificant(true);
		}
	}

	/**
	 * This class is a state machine that seeks out and returns keyword/value pairs from a ListFileTokenizer.
	 * Two parameters, keyword and value, are exposed and the value is typed.
	 */
	private class KeywordValueRecognizer {
		/**
		 * A word moves to SEEKING_EQUAL, and '=' on the same line moves to SEEKING_VALUE. A number
		 * there is returned. A '"' there switches to string syntax (SEEKING_CLOSEQUOTE), and the
		 * closing quote returns the pair.
		 */
		private int _state = SWInstallListFile.STATE_SEEKING_KEYWORD;
		private int _valueType = 0;
		private String _keyword = null;
		private String _sval = null;
		private double _nval = 0;
		private int _lineno = 0;
		private int _lineOfLastKeyword = 0;

		private ListFileTokenizer _st;

		public KeywordValueRecognizer(ListFileTokenizer st) {
			this._st = st;
		}

		/**
		 * Returns true with keyword, value and type set, or false at end of input. A pair cut off
		 * by end of input is dropped.
		 */
		boolean nextKVPair() throws Exception {
			while (true) {
				if (_st.nextToken() == ListFileTokenizer.TT_EOF)
					return false;
				switch (_st.ttype) {
				case ListFileTokenizer.TT_WORD:
					if (_state == SWInstallListFile.STATE_SEEKING_KEYWORD) {
						_keyword = _st.sval;
						_lineOfLastKeyword = _st.lineno();
						_state = SWInstallListFile.STATE_SEEKING_EQUAL;
					} else if (_state == SWInstallListFile.STATE_SEEKING_CLOSEQUOTE) {
						// Normally one word arrives in this state, since only '"' and newline end
						// a word.
						_sval = _st.sval;
					} else if (_state == SWInstallListFile.STATE_SEEKING_VALUE) {
						//A word where a value was expected
						String unformatMsg = _rscMgr.getString("SWINSTALL_LISTFILE_NO_VALUE_ERROR");
						MessageFormat fmtr = new MessageFormat(unformatMsg);
						Object[] o =
						{
								_keyword,
								new Integer(_st.lineno()),
								SWInstallListFile.this.getFilePath()
						};
						String msg = fmtr.format(o);
						throw new Exception(msg);
					} else if (_state == SWInstallListFile.STATE_SEEKING_EQUAL) {
						//a later keyword replaces the previous one
						_keyword = _st.sval;
						_lineOfLastKeyword = _st.lineno();
					}
					//words inside an extraneous string are skipped
					break;
				case ListFileTokenizer.TT_NUMBER:
					if (_state == SWInstallListFile.STATE_SEEKING_VALUE) {
						//We just found a number to return!
						_valueType = _st.TT_NUMBER;
						_nval = _st.nval;
						_state = SWInstallListFile.STATE_SEEKING_KEYWORD;
						_lineno = _st.lineno();
						return true;
					}
					// A number anywhere but after '=' abandons the pair in progress. For example,
					// "File 3" is ignored.
					_state = SWInstallListFile.STATE_SEEKING_KEYWORD;
					break; //drop on the floor!
					
				case ListFileTokenizer.TT_EOL:
					//end of line should not appear in the middle of a keyword, equal sign, or value
					if (_state == SWInstallListFile.STATE_SEEKING_CLOSEQUOTE || _state == SWInstallListFile.STATE_CONSUMING_EXTRANEOUS_STRING) {
						//no closing quote before end of line!
						String unformatMsg = _rscMgr.getString("SWINSTALL_LISTFILE_NO_CLOSEQUOTE_ERROR");
						MessageFormat fmtr = new MessageFormat(unformatMsg);
						Object []o = 
							{
								_keyword, 
								new Integer(_st.lineno()), 
								SWInstallListFile.this.getFilePath()
							}; 
						String msg = fmtr.format(o);
						throw new Exception(msg);
					} else if (_state == SWInstallListFile.STATE_SEEKING_VALUE) {
						//no value before end of line!
						String unformatMsg = _rscMgr.getString("SWINSTALL_LISTFILE_KVPAIR_SPANS_LINE_ERROR");
						MessageFormat fmtr = new MessageFormat(unformatMsg);
						// The tokenizer has already counted the newline. For "File =" on line 4,
						// the message therefore gets 4 and 5.
						Integer n = new Integer(_st.lineno()); 
						Object[] o = 
						{
								new Integer(n.intValue() - 1),
								n, 
								SWInstallListFile.this.getFilePath()
						};
						String msg = fmtr.format(o);
						throw new Exception(msg);
					}
					break;
				default:
					if (_st.ttype == '\"') { //String
					if (_state == SWInstallListFile.STATE_SEEKING_CLOSEQUOTE) { //That's a wrap!
						// Normal syntax is restored before returning, so the next call tokenizes
						// keywords again.
						_st.configNormal();
						_state = SWInstallListFile.STATE_SEEKING_KEYWORD;
						_lineno = _st.lineno();
						return true;
					} else if (_state == SWInstallListFile.STATE_SEEKING_VALUE) { // special setup for a string which we want to return!
						_valueType = _st.TT_WORD;
						_st.sval = "" ;
						_sval = "";
						_st.configInString();
						_state = SWInstallListFile.STATE_SEEKING_CLOSEQUOTE;
					} else if (_state == SWInstallListFile.STATE_CONSUMING_EXTRANEOUS_STRING) { 
						//secondary setup for consuming a string we are not interested in
						_st.configNormal();
						_state = SWInstallListFile.STATE_SEEKING_KEYWORD;
					} else { //seek and destroy, but let's look first.
						// Quoted text that is not a value is skipped whole, so words inside it
						// never become keywords.
						_state = SWInstallListFile.STATE_CONSUMING_EXTRANEOUS_STRING; //initial setup
						_st.configInString(); 
					}
				} else if (_st.ttype == '=') {
					// '=' is accepted only right after a keyword and on that keyword's line.
					if ((_state != SWInstallListFile.STATE_SEEKING_EQUAL) || (_st.lineno() != _lineOfLastKeyword)) {
						if (_state != SWInstallListFile.STATE_SEEKING_EQUAL) {
							//Found an equal sign that does not follow a keyword
							String unformatMsg = _rscMgr.getString("SWINSTALL_LISTFILE_EQUAL_WITH_NO_KEYWORD");
							MessageFormat fmtr = new MessageFormat(unformatMsg);
							Object []o = {
									new Integer(_st.lineno()), 
									SWInstallListFile.this.getFilePath() };
							String msg = fmtr.format(o);
							throw new Exception(msg); 
						}
						//The equal sign is not on the line of its keyword
						String unformatMsg = _rscMgr.getString("SWINSTALL_LISTFILE_KVPAIR_SPANS_LINE_ERROR");
						MessageFormat fmtr = new MessageFormat(unformatMsg);
						Integer n = new Integer(_st.lineno()); 
						Object[] o = 
						{
								new Integer(n.intValue() - 1),
								n, 
								SWInstallListFile.this.getFilePath()
						};
						String msg = fmtr.format(o);
						throw new Exception(msg);
					}
					_state = SWInstallListFile.STATE_SEEKING_VALUE;
				} else { //Any other character resets the recognizer
					// Any other single character, such as ',' or ';', drops the pair in progress.
					_state = SWInstallListFile.STATE_SEEKING_KEYWORD; //back to beginning
				}
				}
			}
		}

		String getKeyword() {
			return new String(_keyword);
		}

		/**
		 * Returns a Double for numbers and a String otherwise. Callers check getValueType first.
		 */
		Object getValue() {
			if (getValueType() == ListFileTokenizer.TT_NUMBER) {
				return new Double(_nval);
			} else {
				return new String(_sval);
			}
		}

		int getValueType() {
			return _valueType;
		}

		Integer getLineno() {
			return new Integer(_lineno);
		}
	}
}
