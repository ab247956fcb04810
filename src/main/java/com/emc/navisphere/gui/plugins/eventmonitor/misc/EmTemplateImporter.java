/*
 * Reads a text event-monitor template file into an EmTemplateData object, one keyword-led line at
 * a time. parseTemplateFile drives a single StreamTokenizer and hands each Response block to a
 * per-type parser (email, pager, SNMP, ClariiPhone or a custom program) and each Event block to
 * the event-range parser. Every sub-parser reads from that same tokenizer up to its own closing
 * brace, so each picks up exactly where the previous one stopped. The value readers briefly change
 * the tokenizer's character classes, which also changes how later tokens are split. Which newer
 * keywords are allowed depends on CIMOM version flags set once in the constructor. Problems are
 * shown in a message box or, when errors are hidden, written to the log.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.eventmonitor.base.ConnectEMCNotifications;
import com.emc.navisphere.gui.plugins.eventmonitor.template.CustomRspnsData;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateData;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Use one instance per file: parsing writes into the single _data object and never clears it, so a
 * second parse on the same instance adds to the results of the first.
 */
public class EmTemplateImporter
{
	
	//
	// Private Attributes
	//
	
	private EmTemplateData _data = new EmTemplateData();
	private File m_file = null;	
	/**
	 * Validates the template name and converts the collected event ranges into severity and
	 * category selections.
	 */
	private EmUtil _util = new EmUtil();
	/**
	 * Set by _parseEventCodeRange when an Event block is rejected; parseTemplateFile tests this
	 * flag, not the null return value. Only the constructor clears it.
	 */
	private boolean _invalidEventsTag = false;
	/**
	 * True while the CIMOM is older than 6.2.0; such a CIMOM rejects templates that carry
	 * EM_VERSION.
	 */
	private boolean _uiToPre62Cimom = true;
	/**
	 * True below 6.4.0; connect-home keywords in a ClariiPhone block are then reported and
	 * skipped.
	 */
	private boolean _uiToPre64Cimom = true;
	/**
	 * True below 6.7.0; a Notification block then fails the whole import.
	 */
	private boolean _uiToPre67Cimom = true;
	/**
	 * When true, every error goes to JNfxLog instead of a message box.
	 */
	private boolean _hideErrors = false;
	
        //    
    // Constructors    
    //
    
    public EmTemplateImporter( File file_ )
    {
        m_file = file_;
        _invalidEventsTag = false;
		
		// get the CIMOM version from version manager
	JNfxVersionManager versionMgr = JNfxVersionManager.getInstance();  
	EmUtil emUtil = new EmUtil();
	// Each check that passes clears one flag. For example, a 6.5.0 CIMOM clears the 6.2 and 6.4
	// flags and leaves only _uiToPre67Cimom true.
	if ( emUtil.IsCimomAtLeast("6.2.0") )
	    _uiToPre62Cimom = false;
	if ( emUtil.IsCimomAtLeast("6.4.0") )
	    _uiToPre64Cimom = false;
	if ( emUtil.IsCimomAtLeast("6.7.0") )
	    _uiToPre67Cimom = false;
    }
    
    public EmTemplateImporter( File file_ , boolean hideErrors_ )
    {
        // Runs the main constructor first, so the version flags are already computed when the
        // error mode is set.
        this( file_ );
	_hideErrors = hideErrors_;
    }
    
    
    //    
    // Public Methods    
    //
    public boolean parseTemplateFile()
    {
		// Returns false only when the content is rejected: a bad template name, an unsupported
		// EM_VERSION, a failed Response or Event block, or an unknown keyword. A missing or
		// unreadable file, an I/O error or a NaviAPIException is logged and still returns true, so
		// the result alone does not show that case.
		FileReader reader = null;
		try
		{
			reader = new FileReader( m_file );
			StreamTokenizer sTokenizer = new StreamTokenizer( reader );
			sTokenizer.slashSlashComments( true );
			sTokenizer.slashStarComments( false );
			sTokenizer.commentChar( '#' );
			// wordChars(33, 125) is applied after commentChar and covers '#', '/', quotes and both
			// braces, so these characters come back inside word tokens. That is why every loop
			// compares sval against "#", "//", "{" and "}" instead of relying on the tokenizer to
			// drop comments.
			sTokenizer.wordChars( 33, 125 );
			// EOL tokens let _skipLine, _readToken and _readLine find where a value ends.
			sTokenizer.eolIsSignificant( true );

			boolean done = false;
			// Holds one Range per Event block, in file order.
			ArrayList errorCodeRanges = new ArrayList();  // type: Range
			while ( ( sTokenizer.nextToken() != StreamTokenizer.TT_EOF ) && ( done == false ) )
			{
				// Numbers and EOL tokens are passed over; only words act as keywords. A keyword
				// must be a whole token, so "#note" written without a space is reported as an
				// unknown tag.
				if ( sTokenizer.sval != null && sTokenizer.ttype == sTokenizer.TT_WORD )
				{
					if (    ( sTokenizer.sval.compareTo("#") == 0 ) 
						 || ( sTokenizer.sval.compareTo("//") == 0 ) 
						 || ( sTokenizer.sval.compareTo("{") == 0 ) )
					{
						// Comment lines and the opening-brace line are discarded up to their line
						// end.
						_skipLine( sTokenizer );	
					}
					else if ( sTokenizer.sval.compareTo("}") == 0 )
					{
						// The outer closing brace ends parsing, and nothing after it is read as a
						// keyword.
						done = true;
					}
					else if ( sTokenizer.sval.compareTo("Template") == 0 )
					{
						// _readToken returns the next space-delimited value and consumes the line
						// end; "Template Prof.1" gives "Prof.1".
						String templateName = _readToken( sTokenizer );
						
					        if ( _util.isValidProfileName( templateName ) )
					        {
							_data.setTemplateName( templateName );
					        }
					        else // invalid
					        {
							JNfxResourceManager rsc = new JNfxResourceManager( "EventMonitorRsc" );
							String message =rsc.getString("ERR_NAME_FORMAT");
							String title =rsc.getString("IMPORT_TEMPLATE_TITLE");                    
							if (!_hideErrors)
							    JNfxMessageBox.showErrorMessage( message, title );
							else 
							    JNfxLog.ERROR("Template name is invalid " + templateName, 
								"EmTemplateImporter.parseTemplateFile()");
							return false;
					        }
					}
					else if ( sTokenizer.sval.compareTo("LogToSystemLog") == 0 )
					{
						// Only the exact word Yes turns the setting on and any other word turns it
						// off; a non-word token leaves it unchanged. Compound follows the same
						// rule.
						if ( sTokenizer.nextToken() == sTokenizer.TT_WORD )
						{
							if ( sTokenizer.sval.compareTo("Yes") == 0 )
							{
								_data.setLogToSystemState( true );
							}
							else
							{
								_data.setLogToSystemState( false );
							}
						}
					}
					else if ( sTokenizer.sval.compareTo("EM_VERSION") == 0 )
					{
						// EM_VERSION marks a version 2 template, which a CIMOM older than 6.2.0
						// cannot accept. The rest of the line is skipped whatever it contains.
						if ( _uiToPre62Cimom )
						{
							JNfxResourceManager rsc = new JNfxResourceManager( "EventMonitorRsc" );
							String message = rsc.getString("MSG_IMPORT_UNSUPPORTED_TEMPLATE_VERSION");
							String title = rsc.getString("MSG_IMPORT_UNSUPPORTED_TEMPLATE_VERSION_TITLE");                    
							if (!_hideErrors)
							    JNfxMessageBox.showErrorMessage( message, title );
							else
							    JNfxLog.ERROR("Unsupported template version ", 
								    "EmTemplateImporter.parseTemplateFile()");

							_skipLine( sTokenizer );
							return false;
						}
						// Version 2 must already be set when Event blocks are parsed, because
						// _parseEventCodeRange reads it to clamp Threshold and Interval and to
						// allow ResponseDelay. EM_VERSION therefore has to come earlier in the
						// file.
						_data.setTemplateVersion( 2 );
						_skipLine( sTokenizer );
					}
					else if ( sTokenizer.sval.compareTo("LogToEventLog") == 0 )
					{
						// Accepted, but its value is ignored.
						_skipLine( sTokenizer );
					}
					else if ( sTokenizer.sval.compareTo("Compound") == 0 )
					{
						if ( sTokenizer.nextToken() == sTokenizer.TT_WORD )
						{
							if ( sTokenizer.sval.compareTo("Yes") == 0 )
							{
								_data.setSinlgeNotification( true );
							}
							else
							{
								_data.setSinlgeNotification( false );
							}
						}
					}
					else if ( sTokenizer.sval.compareTo("Response") == 0 )
					{
						// Any type name other than EMail, Pager, SNMP and ClariiPhone falls
						// through to a custom program response, which is tagged with that name.
						String responseType = _readToken( sTokenizer );
						if ( responseType.compareTo("EMail") == 0 )
						{
							if ( _parseEMailResponse( sTokenizer ) == false )
							{
								// The email parser returns while still on the offending word, so
								// _getInvalidTag reports that word and its line before the import
								// fails.
								_getInvalidTag( sTokenizer );
								return false;
							}
						}
						else if ( responseType.compareTo("Pager") == 0 )
						{
							if ( _parsePagingResponse( sTokenizer ) == false )
							{
								_getInvalidTag( sTokenizer );
								return false;
							}
						}
						else if ( responseType.compareTo("SNMP") == 0 )
						{
							boolean done2 = _parseSNMPResponse( sTokenizer );
							if ( done2 == false )
							{
								_getInvalidTag( sTokenizer );
								return done2;
							}
						}
						else if ( responseType.compareTo("ClariiPhone") == 0 )
						{
							boolean done2 = _parseClariiPhoneResponse( sTokenizer );
							if ( done2 == false )
							{
								_getInvalidTag( sTokenizer );
								return done2;
							}
						}
						else if ( _parseCustomResponse( sTokenizer,  responseType) == false)
						{
							_getInvalidTag( sTokenizer );
							return false;
						}
					}
					else if ( sTokenizer.sval.compareTo("Event") == 0 )
					{
						// A rejected block stops the whole import; a valid range is kept for the
						// severity and category conversion after the loop.
						Range range = _parseEventCodeRange( sTokenizer );
						if ( _invalidEventsTag )
						{
							_getInvalidTag( sTokenizer );
							return false;
						}
						errorCodeRanges.add( range );
					}
					else
					{
						// Any other word at this level is an unknown keyword and fails the import.
						_getInvalidTag( sTokenizer );
						return false;
					}
				}
			}

			ArrayList severities = new ArrayList();
			ArrayList categories = new ArrayList();
			ArrayList groupThresholdList = new ArrayList();

			// Fills the three lists passed in from the collected ranges, using the template
			// version, so the ranges can be expressed as severity and category selections plus
			// group thresholds.
			_util.convertDescRangesToSevCat(errorCodeRanges, severities, categories,
										groupThresholdList, _data.getTemplateVersion() );
			// The category form is used only when both lists are non-empty. Otherwise the template
			// is stored as explicit event codes and every feature flag is cleared. This also
			// happens when there was no Event block, in which case no ranges are stored.
			if ( severities.size() != 0 && categories.size() != 0 )
			{
				_data.setExplicitEventState( false );
				_data.setEventCategory( categories );
				_data.setSeverity( severities );
				_data.setGroupThresholdList( groupThresholdList );
			}
			else
			{
				if ( !errorCodeRanges.isEmpty() )
				{
					_data.setErrorCodeRanges( errorCodeRanges );
				}
				_data.setExplicitEventState( true );
				_data.setBasicFeature( false );
				_data.setSnapView( false );
				_data.setMirrorView( false );
				_data.setSanCopy( false );
				_data.setAPM( false );
				_data.setAlerts( false );

				_data.setVirtualProvisioning( false );
				_data.setVNXSnapshotState( false );
			}
		}
		catch (FileNotFoundException fileEx)
		{
			JNfxLog.handleException( fileEx, "EmTemplateImporter.parseTemplateFile()" );
			return true;
		}
		catch (IOException e)
		{
			JNfxLog.handleException( e, "EmTemplateImporter.parseTemplateFile()" );
			return true;
		}
		catch (NaviAPIException nApiEx)
		{
			JNfxLog.handleException( nApiEx, "EmTemplateImporter.parseTemplateFile()" );
			return true;
		}
                finally
		{
			// Runs on every path, including the early false returns inside the try block, so the
			// reader is always closed.
			try
			{
			 if ( reader != null )
					reader.close();
			}
			catch ( IOException e)
			{
				JNfxLog.handleException( e, "EmTemplateImporter.parseTemplateFile()" );
			}
                }
                return true;
	}
    
 

    //
    // Private Methods
    //

	private void _skipLine( StreamTokenizer sTokenizer )
	{
		// Consumes tokens through the next EOL or EOF, so the caller's next token starts a new
		// line. An I/O error is logged and leaves the tokenizer wherever it stopped.
		int tokenType = 0;
		try
		{
			do	{   tokenType = sTokenizer.nextToken(); }
			while (   ( tokenType != sTokenizer.TT_EOL ) && ( tokenType != sTokenizer.TT_EOF ) );
		}
		catch ( IOException e )
		{
			JNfxLog.handleException( e, "EmTemplateImporter._skipLine()" );
		}
	}
	

	private String _readToken( StreamTokenizer sTokenizer )
	{
		// Builds one value character by character. After these calls every character from space to
		// '}' is a single-character ordinary token, so "a.b" arrives as 'a', '.', 'b' instead of
		// one word or number. Leading spaces are skipped, and reading stops at the next space, EOL
		// or EOF, which is consumed.
		String stringToken = new String();
		try
		{
			sTokenizer.ordinaryChar( 32 );
			sTokenizer.ordinaryChar( 46 );
			sTokenizer.ordinaryChars( 33, 125 );

			sTokenizer.nextToken();
			// For "Port  COM1" the keyword leaves two spaces behind. Both are skipped here, and
			// then 'C', 'O', 'M', '1' give "COM1".
			if ( sTokenizer.ttype ==  32 )
			{
				while (  ( sTokenizer.ttype != sTokenizer.TT_EOF) 
					&& ( sTokenizer.ttype != sTokenizer.TT_EOL )
					&& ( sTokenizer.ttype == 32) )
				{
					sTokenizer.nextToken();
				}
			}
			while (  ( sTokenizer.ttype != sTokenizer.TT_EOF)
				 && ( sTokenizer.ttype != sTokenizer.TT_EOL ) 
				 && ( sTokenizer.ttype != 32) )
			{
				// A whole word can still arrive here when _readLine pushed its current token back
				// just before calling.
				if ( sTokenizer.ttype == sTokenizer.TT_WORD )
				{
					stringToken += sTokenizer.sval;
				}
				else if ( sTokenizer.ttype == sTokenizer.TT_NUMBER )
				{
					Double doubleToken = new Double( sTokenizer.nval );
					stringToken += doubleToken.toString();
				}
				else
				{
					char delimiter = (char)sTokenizer.ttype;
					stringToken += delimiter;
				}							
				sTokenizer.nextToken();
			}
			// Restores space as whitespace and 33..125 as word characters. ordinaryChars wiped the
			// earlier roles of these characters and wordChars only adds the word role, so after
			// the first call digits, '.', '-', '#' and '"' stay plain word characters. From then
			// on numbers come back as words, not TT_NUMBER.
			sTokenizer.wordChars( 33, 125 );
			sTokenizer.whitespaceChars( 32, 32 );
		}
		catch (IOException e)
		{
			JNfxLog.handleException( e, "EmTemplateImporter._readToken()" );
		}
		return stringToken;
	}
	

	private String _readLine( StreamTokenizer sTokenizer )
	{
		// Returns the rest of the current line with its spacing kept, joining _readToken pieces
		// with the spaces between them, and consumes the line end.
		String stringToken = new String();
		
		try
		{
			// Space is made a token so the separator after the keyword is seen; a non-space token
			// is pushed back so that _readToken reads it again.
			sTokenizer.ordinaryChar( 32 );
			sTokenizer.nextToken();
			if ( sTokenizer.ttype !=  32 )
			{
				sTokenizer.pushBack();
			}
			// The separating space is counted too. "Subject Disk  fault" gives " Disk  fault" with
			// a leading space, which is why callers that need the bare value, such as ConnIP and
			// the Notification fields, trim it.
			while (  ( sTokenizer.ttype != sTokenizer.TT_EOF) 
				&& ( sTokenizer.ttype != sTokenizer.TT_EOL ) )
			{
				// Set again on each pass because _readToken turns space back into whitespace
				// before it returns.
				sTokenizer.ordinaryChar( 32 );
				while (   ( sTokenizer.ttype != sTokenizer.TT_EOL )
					&& ( sTokenizer.ttype != sTokenizer.TT_EOF)
					&& ( sTokenizer.ttype == 32) )
				{
					stringToken += " ";
					sTokenizer.nextToken();		
				}
				
				if ( sTokenizer.ttype != 32 )
				{
					// The first non-space token goes back to the stream so _readToken starts with
					// it.
					sTokenizer.pushBack();
				}
				stringToken += _readToken( sTokenizer );
			}
			// Leaves space as whitespace again for the keyword loops.
			sTokenizer.whitespaceChars( 32, 32 );
		}
		catch( IOException e )
		{
			JNfxLog.handleException( e, "EmTemplateImporter._readLine()" );
		}
		return stringToken;
	}


	private boolean _parseEMailResponse( StreamTokenizer sTokenizer )
	{
		// Reads an EMail block up to its closing brace and returns false at the first unknown
		// keyword, without consuming it. An I/O error is logged and still returns true.
		try
		{
			// Email is switched on as soon as the block is entered, even if the block is later
			// rejected.
			_data.setEmail( true );

			boolean done = false;
			String body = new String();
			while ( ( sTokenizer.nextToken() != StreamTokenizer.TT_EOF ) && ( done == false ) )
			{
				if ( sTokenizer.sval != null && sTokenizer.ttype == sTokenizer.TT_WORD )
				{
					if (    ( sTokenizer.sval.compareTo("#") == 0 )  
						 || ( sTokenizer.sval.compareTo("//") == 0 )  
						 || ( sTokenizer.sval.compareTo("{") == 0 ) )
					{
						_skipLine( sTokenizer );	
					}
					else if ( sTokenizer.sval.compareTo("}") == 0 )
					{
						done = true;
					}
					else if ( sTokenizer.sval.compareTo("CC") == 0 )
					{
						_data.setEmailCc( _readLine(sTokenizer) );
					}
					else if ( sTokenizer.sval.compareTo("SendTo") == 0 )
					{
						_data.setEmailTo( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("Subject") == 0 )
					{
						_data.setEmailSubject( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("UseTempFile") == 0 )
					{
						// Accepted, and the rest of its line is ignored.
						_skipLine( sTokenizer );
					}
					else if ( sTokenizer.sval.compareTo("MailServer") == 0 )
					{
						// Only the first value is taken. Any further word on the same line is then
						// read as a keyword and fails the block.
						_data.setEmailServer( _readToken( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("From") == 0 )
					{
						_data.setEmailFrom( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("Message") == 0 )
					{
						String line = _readLine( sTokenizer );
						// Each Message line adds one line ending in CR LF; "Message Hi" adds "
						// Hi\r\n", leading space included.
						body += line + "\r\n";
					}
					else
					{
						// Invalid tag
						return false;
					}
				}

			}

			_data.setEmailMessage( body );
			// An empty body means no Message lines were given, so the data's default message is
			// copied in and marked as chosen.
			if ( (body == null) || (body.compareTo("") == 0 ) )
			{
				_data.setEmailDefaultMsgSelected( true );
				_data.setEmailMessage( _data.getDefaultMessage() );
			}
			else
			{
				_data.setEmailDefaultMsgSelected( false );
			}
		}
		catch ( IOException e )
		{
			JNfxLog.handleException( e, "EmTemplateImporter._parseEMailResponse()" );
		}
		return true;
	}
	

	private boolean _parsePagingResponse( StreamTokenizer sTokenizer )
	{
		// Reads a Pager block with the same layout as an EMail block. Message lines build the
		// paging body in the same CR LF form, and an empty body selects the default message.
		try
		{
			_data.setPaging( true );

			boolean done = false;
			String body = new String();
			while ( ( sTokenizer.nextToken() != StreamTokenizer.TT_EOF ) && ( done == false ) )
			{
				if ( sTokenizer.sval != null && sTokenizer.ttype == sTokenizer.TT_WORD )
				{
					if (    ( sTokenizer.sval.compareTo("#") == 0 )  
					     || ( sTokenizer.sval.compareTo("//") == 0 )
					     || ( sTokenizer.sval.compareTo("{") == 0 ) )
					{
						_skipLine( sTokenizer );	
					}
					else if ( sTokenizer.sval.compareTo("}") == 0 )
					{
						done = true;
					}
					else if ( sTokenizer.sval.compareTo("UseModem") == 0 )
					{
						if ( sTokenizer.nextToken() == sTokenizer.TT_WORD )
						{
							if ( sTokenizer.sval.compareTo("Yes") == 0 )
							{
								_data.setPagingUseModem( true );
							}
							else
							{
								_data.setPagingUseModem( false );
							}
						}
					}
					else if ( sTokenizer.sval.compareTo("Message") == 0 )
					{
						String line = _readLine( sTokenizer );
						body += line + "\r\n";
					}
					else if ( sTokenizer.sval.compareTo("PhoneNr") == 0 )
					{
						_data.setPagingPhoneNumber( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("CallbackNr") == 0 )
					{
						_data.setPagingMessageNumber( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("Port") == 0 )
					{
						// Like MailServer, the port is a single value, and a second word on the
						// line is read as a keyword.
						_data.setPagingPort( _readToken( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("DialCommand") == 0 )
					{
						_data.setPagingDialCmd( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("InitCommand") == 0 )
					{
						_data.setPagingInit( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("MessageDelay") == 0 )
					{
						_data.setPagingMsgDelay( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("From") == 0 )
					{
						_data.setPagingFrom( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("SendTo") == 0 )
					{
						_data.setPagingTo( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("Subject") == 0 )
					{
						_data.setPagingSubject( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("UseTempFile") == 0 )
					{
						_skipLine( sTokenizer );
					}
					else if ( sTokenizer.sval.compareTo("MailServer") == 0 )
					{
						_data.setPagingServer( _readToken( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("CC") == 0 )
					{
						_data.setPagingCc( _readLine( sTokenizer ) );
					}
					else
					{
						// Invalid tag
						return false;
					}
				}
			}
			_data.setPagingMessage( body );
			if ( (body == null) || (body.compareTo("") == 0 ) )
			{
				_data.setPagingDefaultMsgSelected( true );
				_data.setPagingMessage( _data.getDefaultMessage() );
			}
			else
			{
				_data.setPagingDefaultMsgSelected( false );
			}
		}
		catch ( IOException e )
		{
			JNfxLog.handleException( e, "EmTemplateImporter._parsePagingResponse()" );
		}
		return true;
	}
	

	private boolean _parseSNMPResponse( StreamTokenizer sTokenizer )
	{
		// Only OpenviewHost and Community are accepted inside the block; each takes the rest of
		// its line, leading space included.
		try
		{
			_data.setSNMP( true );

			boolean done = false;
			while ( ( sTokenizer.nextToken() != StreamTokenizer.TT_EOF ) && ( done == false ) )
			{
				if ( sTokenizer.sval != null && sTokenizer.ttype == sTokenizer.TT_WORD )
				{
					if (    ( sTokenizer.sval.compareTo("#") == 0 ) 
					     || ( sTokenizer.sval.compareTo("//") == 0 )
					     || ( sTokenizer.sval.compareTo("{") == 0 ) )
					{
						_skipLine( sTokenizer );	
					}
					else if ( sTokenizer.sval.compareTo("}") == 0 )
					{
						done = true;
					}
					else if ( sTokenizer.sval.compareTo("OpenviewHost") == 0 )
					{
						_data.setSNMPHost( _readLine(sTokenizer) );
					}
					else if ( sTokenizer.sval.compareTo("Community") == 0 )
					{
						_data.setSNMPCommunity( _readLine( sTokenizer ) );
					}
					else
					{
						// Invalid tag
						return false;
					}
				}
			}
		}
		catch ( IOException e )
		{
			JNfxLog.handleException( e, "EmTemplateImporter._parseSNMPResponse()" );
		}
		return true;
	}
	
    
	private boolean _parseCustomResponse( StreamTokenizer sTokenizer, String responseType )
	{
		try
		{
			// Builds one CustomRspnsData named after the response type, or "Unknown" if the type
			// is empty. It is added to the data only when the loop ends normally, so an early
			// false return or an I/O error adds nothing.
			String body = new String();
			CustomRspnsData customRspnsData; 

			if( (responseType != null) && (responseType.length() > 0) )
			{
				customRspnsData = new CustomRspnsData(responseType);
			}
			else
			{
				customRspnsData = new CustomRspnsData("Unknown");
			}

			boolean done = false;
			while ( ( sTokenizer.nextToken() != StreamTokenizer.TT_EOF ) && ( done == false ) )
			{
				if ( sTokenizer.sval != null && sTokenizer.ttype == sTokenizer.TT_WORD )
				{
					if (    ( sTokenizer.sval.compareTo("#") == 0 ) 
					     || ( sTokenizer.sval.compareTo("//") == 0 )
					     || ( sTokenizer.sval.compareTo("{") == 0 ) )
					{
						_skipLine( sTokenizer );	
					}
					else if ( sTokenizer.sval.compareTo("CommandLine") == 0 )
					{
						// Accepted, and the rest of its line is ignored.
						_skipLine( sTokenizer );
					}
					else if ( sTokenizer.sval.compareTo("}") == 0 )
					{
						done = true;
					}
					else if ( sTokenizer.sval.compareTo("Path") == 0 )
					{
						// The program is the text between the first and last double quote, and the
						// parameter is everything after the last quote. For example, Path
						// "/opt/run" -q gives program /opt/run and parameter " -q", keeping its
						// leading space.
						String delimitedStr = _readLine(sTokenizer);
						int firstDelimiter =  delimitedStr.indexOf("\"");
						int lastDelimiter =  delimitedStr.lastIndexOf("\"");

						customRspnsData.setProgram( delimitedStr.substring(firstDelimiter+1,lastDelimiter) ); 

						if(lastDelimiter < delimitedStr.length())
						  customRspnsData.setParameter(delimitedStr.substring(lastDelimiter+1,delimitedStr.length()));
						else
						customRspnsData.setParameter("");

					}
					else if ( sTokenizer.sval.compareTo("Message") == 0 )
					{
						String line = _readLine( sTokenizer );
						body += line + "\r\n";
					}
					else
					{
						// Invalid tag
						return false;
					}
				}
			}
	
			// As with the built-in responses, having no Message lines selects the data's default
			// message.
			if ( (body == null) || (body.compareTo("") == 0 ) )
			{
				customRspnsData.setDefaultMsg(true);
				customRspnsData.setMessage(_data.getDefaultMessage());
			}
			else
			{
				customRspnsData.setDefaultMsg(false);
				customRspnsData.setMessage(body);
			}

			_data.addCustomResponse( customRspnsData );
		}
		catch ( IOException e )
		{
			JNfxLog.handleException( e, "EmTemplateImporter._parseCustomResponse()" );
		}
		return true ;
	}

	private boolean _parseClariiPhoneResponse( StreamTokenizer sTokenizer )    
	{

		// Handles the leading UseModem and EM_VERSION lines of a ClariiPhone block itself. At the
		// first other keyword it pushes that word back, hands the rest of the block to
		// _parsePreRel17ClariiPhoneResponse and returns that parser's result.
		try
		{
			boolean done = false;
			while(( sTokenizer.nextToken() != StreamTokenizer.TT_EOF ) && (done == false) )
			{
				if ( sTokenizer.sval != null && sTokenizer.ttype == sTokenizer.TT_WORD )
				{
					if (    ( sTokenizer.sval.compareTo("#") == 0 ) 
					     || ( sTokenizer.sval.compareTo("//") == 0 )
					     || ( sTokenizer.sval.compareTo("{") == 0 ) )
					{
						_skipLine( sTokenizer );	
					}
					else if ( sTokenizer.sval.compareTo("}") == 0 )
					{
						done = true;
					}
					else if ( sTokenizer.sval.compareTo("UseModem") == 0 )
					{
						if ( sTokenizer.nextToken() == sTokenizer.TT_WORD )
						{
							// Yes turns on connect-home with modem use; any other word turns on
							// plain phone without a modem.
							if ( sTokenizer.sval.compareTo("Yes") == 0 )
							{
								_data.setEMCConnectHome( true );
								_data.setPhoneUseModem( true );
							}
							else
							{
								_data.setPhone( true );
								_data.setPhoneUseModem( false );
							}
						}
					}
					else if ( sTokenizer.sval.compareTo("EM_VERSION") == 0 )
					{
						// On a CIMOM older than 6.4.0 the version line is reported and skipped,
						// but the block continues to be parsed.
						if( _supportConnectHome( sTokenizer ))
						{
							_data.setConnectHomeVersion( _readLine( sTokenizer) );
						}
					}					
					else
					{
						// pushBack makes the next nextToken return this same word, so the called
						// parser sees it as its first keyword.
						sTokenizer.pushBack();
						return _parsePreRel17ClariiPhoneResponse( sTokenizer );
					}
				}
			}
		}
		catch ( IOException e )
		{
			JNfxLog.handleException( e, "EmTemplateImporter._parseClariiPhoneResponse()" );
		}
		return true;
    }

	private boolean _parsePreRel17ClariiPhoneResponse( StreamTokenizer sTokenizer )    
	{
		try
		{
			// Reads the remaining ClariiPhone keywords up to the closing brace. Destination/method
			// pairs and Notification entries are collected locally and stored only at the brace,
			// and only when a UseModem Yes line has turned on connect-home.
			boolean done = false;
			ArrayList destMethodList = new ArrayList();
			ConnectEMCNotifications connectNotifications = new ConnectEMCNotifications();

			while(( sTokenizer.nextToken() != StreamTokenizer.TT_EOF ) && (done == false) )
			{
				if ( sTokenizer.sval != null && sTokenizer.ttype == sTokenizer.TT_WORD )
				{
					if (    ( sTokenizer.sval.compareTo("#") == 0 ) 
					     || ( sTokenizer.sval.compareTo("//") == 0 )
					     || ( sTokenizer.sval.compareTo("{") == 0 ) )
					{
						_skipLine( sTokenizer );	
					}
					else if ( sTokenizer.sval.compareTo("}") == 0 )
					{
						done = true;
						if( _data.getEMCConnectHome() )
						{
							// Notification entries take priority: if any were added, their error
							// text is checked and they are stored only if that text is empty. The
							// destination/method list is stored only when there are no
							// notifications.
							if ( connectNotifications.hasNotification() )
							{
								String error = connectNotifications.getError();
								// A non-empty error from the collected notifications fails the
								// import.
								if( error.length() != 0 )
								{
									JNfxResourceManager rsc2 = new JNfxResourceManager( "EmPropertyRsc" );
									if (!_hideErrors)
									    JNfxMessageBox.showErrorMessage(error,
									      rsc2.getString("CEMC_NOTIFICATION_ERROR_TITLE"));
									else
									    JNfxLog.ERROR("ConnectEMC notification error: " + error, 
										"EmTemplateImporter._parsePreRel17ClariiPhoneResponse()");
									return false;
								}

								_data.setConnectEMCNotifications( connectNotifications );
							}
							else
							{
								_data.SetPhoneDestMethList ( destMethodList );
							}
						}
					}
					else if ( sTokenizer.sval.compareTo("ConnectionDisabled") == 0 )
					{
						// Accepted, and the rest of its line is ignored.
						_skipLine( sTokenizer );
					}
					else if ( sTokenizer.sval.compareTo("UseModem") == 0 )
					{
						if ( sTokenizer.nextToken() == sTokenizer.TT_WORD )
						{
							if ( sTokenizer.sval.compareTo("Yes") == 0 )
							{
								_data.setEMCConnectHome( true );
								_data.setPhoneUseModem( true	);
							}
							else
							{
								_data.setPhone( true );
								_data.setPhoneUseModem( false );
							}
						}
					}
					else if ( sTokenizer.sval.compareTo("To") == 0 )
					{
						_data.setPhoneTo( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("CC") == 0 )
					{
						_data.setPhoneCC( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("SMTPMailServer") == 0 )
					{
						_data.setPhoneServer( _readToken( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("SiteID") == 0 )
					{
						_data.setPhoneSiteID( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("FirstName") == 0 )
					{
						_data.setPhoneCustomerFirst( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("LastName") == 0 )
					{
						_data.setPhoneCustomerLast( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("PhoneNumber") == 0 )
					{
						_data.setPhoneNumber( _readLine( sTokenizer ) );
					}
					else if ( sTokenizer.sval.compareTo("From") == 0 )
					{
						_data.setPhoneFrom( _readToken( sTokenizer ) );
					}
					else if( sTokenizer.sval.compareTo("ModemNumber") == 0 )
					{
						// Connect-home fields need a CIMOM of 6.4.0 or later. On an older one,
						// _supportConnectHome reports the problem and skips the line, and parsing
						// goes on.
						if( _supportConnectHome( sTokenizer ))
						{
							_data.SetPhoneModemNum( _readLine( sTokenizer ) );
						}
					}				
					else if( sTokenizer.sval.compareTo("ComPort") == 0 )
					{
						if( _supportConnectHome( sTokenizer ))
						{
							_data.SetPhoneComPort( _readLine( sTokenizer ) );
						}
					}				
					else if( sTokenizer.sval.compareTo("modemType") == 0 )
					{
						if( _supportConnectHome( sTokenizer ))
						{
							_data.SetPhoneModemType( _readLine( sTokenizer ) );
						}
					}				
					else if( sTokenizer.sval.compareTo("ResetString") == 0 )
					{
						if( _supportConnectHome( sTokenizer ))
						{
							_data.SetPhoneResetStr( _readLine( sTokenizer ) );
						}
					}				
					else if( sTokenizer.sval.compareTo("Shared") == 0 )
					{
						if( _supportConnectHome( sTokenizer ))
						{
							// Follows the same Yes rule as UseModem.
							if ( sTokenizer.nextToken() == sTokenizer.TT_WORD )
							{
								if ( sTokenizer.sval.compareTo("Yes") == 0 )
								{
									_data.SetPhoneIsShared( true );
								}
								else
								{
									_data.SetPhoneIsShared( false );
								}
							}
						}
					}				
					else if( sTokenizer.sval.compareTo("ConnIP") == 0 )
					{
						if( _supportConnectHome( sTokenizer ))
						{
							_data.SetPhoneConnBackIP( _readLine( sTokenizer ).trim() );
						}
					}				
					else if( sTokenizer.sval.compareTo("DestinationAndMethod") == 0 )
					{
						if( _supportConnectHome( sTokenizer ))
						{
					   		String delimitedStr;

					   		delimitedStr = _readLine( sTokenizer ).trim();
							// The value is split at its first space, so "Site1 Email" adds "Site1"
							// and then "Email". The list therefore holds destination and method in
							// alternating slots.
							int firstDelimiter =  delimitedStr.indexOf(" ");
							String destination = delimitedStr.substring(0,firstDelimiter);
							String method = delimitedStr.substring(firstDelimiter+1,delimitedStr.length());

							destMethodList.add( destination.trim() );
							destMethodList.add( method.trim() );
						}
					}				
					else if( sTokenizer.sval.compareTo("Notification") == 0 )
					{
						// Unlike the connect-home fields, an unsupported CIMOM (older than 6.7.0)
						// makes a Notification block fail the import.
						if( _supportConnectEMC( sTokenizer ) == false )
							return false;
						
						// The rest of the Notification line is discarded, and the entry's fields
						// come from the lines that follow.
						_skipLine( sTokenizer );

					   	String mailServer = "", method = "", destination ="", 
						type ="", timeout = "", retry = "";
				   		String delimitedStr;

						// The entry must be laid out as {, Retry, Timeout, Type, Destination,
						// Method, MailServer and }, each starting its own line in exactly that
						// order; any other first word returns false. Reaching EOF partway skips
						// the remaining checks, and the entry is still added with empty strings
						// for the unread fields.
						if( sTokenizer.nextToken() != sTokenizer.TT_EOF )
						{
							if ( sTokenizer.sval.compareTo("{") == 0 )
							{
								_skipLine( sTokenizer );
							}
							else
							{
								// Invalid tag
								return false;
							}
						}

						if( sTokenizer.nextToken() != sTokenizer.TT_EOF )
						{
							if ( sTokenizer.sval.compareTo("Retry") == 0 )
							{
						   		delimitedStr = _readLine( sTokenizer );
						   		retry = delimitedStr.trim();
							}
							else
							{
								// Invalid tag
								return false;
							}
						}

						if( sTokenizer.nextToken() != sTokenizer.TT_EOF )
						{
							if ( sTokenizer.sval.compareTo("Timeout") == 0 )
							{
						   		delimitedStr = _readLine( sTokenizer );
						   		timeout = delimitedStr.trim();
							}
							else
							{
								// Invalid tag
								return false;
							}
						}

						if( sTokenizer.nextToken() != sTokenizer.TT_EOF )
						{
							if ( sTokenizer.sval.compareTo("Type") == 0 )
							{
						   		delimitedStr = _readLine( sTokenizer );
						   		type = delimitedStr.trim();
							}
							else
							{
								// Invalid tag
								return false;
							}
						}
						
						if( sTokenizer.nextToken() != sTokenizer.TT_EOF )
						{
							if ( sTokenizer.sval.compareTo("Destination") == 0 )
							{
						   		delimitedStr = _readLine( sTokenizer );
						   		destination = delimitedStr.trim();
							}
							else
							{
								// Invalid tag
								return false;
							}
						}
						
						if( sTokenizer.nextToken() != sTokenizer.TT_EOF )
						{
							if ( sTokenizer.sval.compareTo("Method") == 0 )
							{
						   		delimitedStr = _readLine( sTokenizer );
						   		method = delimitedStr.trim();
							}
							else
							{
								// Invalid tag
								return false;
							}
						}
						
						if( sTokenizer.nextToken() != sTokenizer.TT_EOF )
						{
							if ( sTokenizer.sval.compareTo("MailServer") == 0 )
							{
						   		delimitedStr = _readLine( sTokenizer );
						   		mailServer = delimitedStr.trim();
							}
							else
							{
								// Invalid tag
								return false;
							}
						}
						
						if( sTokenizer.nextToken() != sTokenizer.TT_EOF )
						{
							if ( sTokenizer.sval.compareTo("}") == 0 )
							{
								_skipLine( sTokenizer );
							}
							else
							{
								// Invalid tag
								return false;
							}
						}

						// All six values arrive trimmed, and fields that were never read stay
						// empty strings.
						connectNotifications.addNotification( retry, timeout, type, destination, method, mailServer );

					}				
					else
					{
						// Invalid tag
						return false;
					}
				}
			}
		}
		catch ( IOException e )
		{
			JNfxLog.handleException( e, "EmTemplateImporter._parsePreRel17ClariiPhoneResponse()" );
		}
		return true;
    }

	
    private Range _parseEventCodeRange( StreamTokenizer sTokenizer )
    {
		// These defaults apply when a keyword is missing: codes 0 to 0, threshold 1, interval 1
		// and no response delay.
		long errorCodeStart = 0x0;
		long errorCodeEnd   = 0x0;
		int  retryCount     = 1;
		int  interval       = 1;
		int  responseDelayInMinutes = 0;
		
		try
		{
			boolean done = false;
			while ( ( sTokenizer.nextToken() != StreamTokenizer.TT_EOF ) && ( done == false ) )
			{
				if ( sTokenizer.sval != null && sTokenizer.ttype == sTokenizer.TT_WORD )
				{
					if (    ( sTokenizer.sval.compareTo("#") == 0 ) 
					     || ( sTokenizer.sval.compareTo("//") == 0 )
					     || ( sTokenizer.sval.compareTo("{") == 0 ) )
					{
						_skipLine( sTokenizer );
					}
					else if ( sTokenizer.sval.compareTo("}") == 0 )
					{
						done = true;
					}
					else if ( sTokenizer.sval.compareTo("Min") == 0 )
					{
						String code = _readToken( sTokenizer );
						// The first two characters are dropped and the rest is parsed as hex, so
						// "0x10" gives 16.
						errorCodeStart = Long.parseLong( code.substring(2), 16 );
					}
					else if ( sTokenizer.sval.compareTo("Max") == 0 )
					{
						String code = _readToken( sTokenizer );
						
						errorCodeEnd = Long.parseLong( code.substring(2), 16 );
					}
					else if ( sTokenizer.sval.compareTo("Threshold") == 0 )
					{
						retryCount = Integer.parseInt( _readToken( sTokenizer ) );
						// A negative threshold rejects the block. For version 2 templates, 0
						// becomes 1 and values above 50 become 50, so 75 gives 50. Other versions
						// keep the value as read, including 0.
						if( retryCount < 0 )
						{
							_invalidEventsTag = true;
							return null ;
						}
						else if ( _data.getTemplateVersion() == 2 )
						{
							if ( retryCount > 50 ) 
							{
								retryCount = 50 ; 
							}
							else if ( retryCount == 0 ) 
							{
								retryCount = 1 ; 
							}	
						}
					}					
					else if ( sTokenizer.sval.compareTo("Interval") == 0 )
					{
						interval = Integer.parseInt( _readToken( sTokenizer ) );
						// Same rule as Threshold, with 10080 as the version 2 upper bound.
						if( interval < 0 )
						{
							_invalidEventsTag = true;
							return null;
						}
						else if ( _data.getTemplateVersion() == 2 )
						{
							if ( interval > 10080 )
							{
								interval = 10080 ;
							}
							else if ( interval == 0 )
							{
								interval = 1 ;
							}	
						}
					}
					else if ( sTokenizer.sval.compareTo("ResponseDelay") == 0 )
					{
						// ResponseDelay is valid only after EM_VERSION has set version 2. Negative
						// values reject the block, and values above 10080 are cut to 10080.
						if ( _data.getTemplateVersion() != 2)
						{
							_invalidEventsTag = true;
							return null;
						}
						responseDelayInMinutes = Integer.parseInt( _readToken( sTokenizer) );
						if( responseDelayInMinutes < 0 )
						{
							_invalidEventsTag = true;				
							return null ;
						}
						else 
						 if (responseDelayInMinutes > 10080)
						{ 
							responseDelayInMinutes= 10080 ; 
						}
					}
					else
					{
						// Invalid tag
						_invalidEventsTag = true;
						// An unknown keyword marks the block invalid so that the caller fails the
						// import.
						return null;
					}
				}
			}
		}
		catch ( IOException e )
		{
			JNfxLog.handleException( e, "EmTemplateImporter._parseEventCodeRange()" );
			return null ;
		}
		
		// Keywords may appear in any order; the range uses whatever values were read before the
		// closing brace.
		Range newRange = new Range( errorCodeStart, errorCodeEnd, retryCount, 
									interval, responseDelayInMinutes);
		return newRange;
    }
    
    
	private ArrayList _getAllSeverity()
	{
		// Returns the IDs of the first four entries of EmConstants.SeverityIDString, in table
		// order.
		ArrayList list = new ArrayList();
		
		for( int i = 0; i < 4 ; i++ )
		{
			list.add(new Integer( EmConstants.getSeverityIDByString(EmConstants.SeverityIDString[i])));
		}
		return list;
	}

        
	private ArrayList _getAllMajorCategory()
	{
		// Returns the IDs of the first three entries of EmConstants.MajorCategoryIDString, in
		// table order.
		ArrayList list = new ArrayList();
		
		for( int i = 0; i < 3; i++ )
		{
			list.add(new Integer( EmConstants.getMajorCategoryIDByString(EmConstants.MajorCategoryIDString[i])));
		}
		return list;
	}

	
	private void _getInvalidTag( StreamTokenizer sTokenizer )
	{
		// Fills the MSG_INVALID_TAG pattern with the current token as argument 0 and the
		// tokenizer's line number as argument 1. A number token is shown as its integer part, so
		// 3.0 prints as 3, and any other non-word token gives an empty value. The rest of the line
		// is then discarded.
		JNfxResourceManager rsc = new JNfxResourceManager( "EmPropertyRsc" );
		String value = new String();
		if ( sTokenizer.ttype == sTokenizer.TT_NUMBER )
		{
			Double doubleToken = new Double( sTokenizer.nval );
			value += doubleToken.intValue();
		}
		else if ( sTokenizer.ttype == sTokenizer.TT_WORD )
		{
			value += sTokenizer.sval;
		}
		else
		{
			value = "";
		}
		String pattern = rsc.getString("MSG_INVALID_TAG");
		MessageFormat mf = new MessageFormat(pattern);
		Object arg[] =  { value, new Integer(sTokenizer.lineno()) };
		String message = mf.format( arg );
		String title = rsc.getString("MSG_ERROR_STR");
		if (!_hideErrors)
		    JNfxMessageBox.showErrorMessage( message, title);
		else
		    JNfxLog.ERROR("Invalid tag " + value + " was found in line number " + sTokenizer.lineno(),
				                   "EmTemplateImporter._getInvalidTag()");
		_skipLine( sTokenizer );	
	}

	/**
	 * Returns the live data object. Call it after parseTemplateFile and check that method's
	 * result, because a failed parse leaves partly filled data.
	 */
	public EmTemplateData getEmTemplateData()
	{
		return _data;
	}

	private boolean _supportConnectHome( StreamTokenizer sTokenizer )
	{
		// Returns true on a CIMOM of 6.4.0 or later. Otherwise it shows or logs the error, skips
		// the rest of the line so its value is not read, and returns false.
		if( _uiToPre64Cimom )
		{
			JNfxResourceManager rsc = new JNfxResourceManager( "EventMonitorRsc" );
			if (! _hideErrors)
			    JNfxMessageBox.showErrorMessage( rsc.getString("MSG_IMPORT_UNSUPPORTED_CONNECTHOME_VERSION"), 
								rsc.getString("MSG_IMPORT_UNSUPPORTED_CONNECTHOME_VERSION_TITLE"));
			else
			    JNfxLog.ERROR( "Unsupported connectHome version. ", 
					   "EmTemplateImporter._supportConnectHome()" );
			_skipLine( sTokenizer );
			return false;
		}

		return true;
	}

	private boolean _supportConnectEMC( StreamTokenizer sTokenizer )
	{
		// Makes the same check for 6.7.0 and later, reusing the connect-home message text; the
		// caller treats false as a failed import.
		if( _uiToPre67Cimom )
		{
			JNfxResourceManager rsc = new JNfxResourceManager( "EventMonitorRsc" );
			if (! _hideErrors)
			    JNfxMessageBox.showErrorMessage( rsc.getString("MSG_IMPORT_UNSUPPORTED_CONNECTHOME_VERSION"), 
								rsc.getString("MSG_IMPORT_UNSUPPORTED_CONNECTHOME_VERSION_TITLE"));
			else
			JNfxLog.ERROR( "Unsupported connectHome version. ", 
					   "EmTemplateImporter._supportConnectEMC()" );
			_skipLine( sTokenizer );
			return false;
		}

		return true;
	}

}// End of class
