package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

/**
 * Styled document that lists wizard results, each entry being an optional status icon followed by
 * a text message or an embedded component. A parallel list records where each entry starts in the
 * text, so entries can later be inserted, updated or removed by list index.
 */
public class JNfxWizardResultsDocument extends DefaultStyledDocument {
	/**
	 * Status values 0 to 3 index _iconStyles and _iconResources, so their order must match those
	 * arrays. noStatus (-1) means the entry gets no icon.
	 */
	public static final int noStatus 		= -1;
	public static final int successStatus 	= 0;
	public static final int warningStatus 	= 1;
	public static final int errorStatus		= 2;
	public static final int waitingStatus	= 3;

	/**
	 * Parallel arrays indexed by status value: the style name, and the resource key for that
	 * style's icon.
	 */
	private static final String []_iconStyles = {"successIcon", "warningIcon", "errorIcon", "waitingIcon"};
	private static final String []_iconResources = {"WIZARD_RESULTS_SUCCESS_ICON", "WIZARD_RESULTS_WARNING_ICON", "WIZARD_RESULTS_ERROR_ICON", "WIZARD_RESULTS_WAITING_ICON"};
    private static final String _strSuccessIconStyle		= _iconStyles[0];
	private static final String _strWarningIconStyle		= _iconStyles[1];
	private static final String _strErrorIconStyle			= _iconStyles[2];
	private static final String _strWaitingIconStyle   		= _iconStyles[3];
	
	private static final String _strRegular	= "regular";
	private static final String _strIndent	= "indent";
	public static final  String NEW_LINE = System.getProperty("line.separator");
	
	/**
	 * Each indent level adds 20 points of left indent. Levels 0 to 7 get styles "indent0" to
	 * "indent7", so level 3 indents by 60.
	 */
	private final float _oneIndent    = 20;
	private final int _maxIndent		= 7;
	/**
	 * An embedded component takes up exactly one character of the document.
	 */
	private final int COMPONENT_LENGTH = 1;
	
	Style _regularStyle = null;
    // unique number assigned to each created object - used for identification
    private int _numObjects = 0;
	
	private JNfxResourceManager _rscMgr = null;
	
    //Append Messages Structure
    ArrayList _initialDisplayList = null;		

	/**
	 * One per entry, kept in the same order as the entries appear in the document.
	 */
	private class ResultsDisplayInfo
	{
		String resultsDesc		= null;
		/**
		 * Document offset of the entry's first character, which is the icon when there is one.
		 */
		int textPanePosition 	= -1;
		int resultsIcon			= -1;
		int indentLevel			= -1;
        boolean bIsObject       = false;
        Component object        = null;
	}
    
	JNfxWizardResultsDocument() {
		_rscMgr = new JNfxResourceManager("GeneralWizard");
		_initialDisplayList = new ArrayList();
		_init();
	}
	   
	/**
	 * Builds the named styles that every insert looks up by name: "regular", "indent0" to
	 * "indent7", and one style per status icon.
	 */
	private void _init() {
		int i;

		JPanel dummyPanel		= new JPanel();
		Font aFont				= dummyPanel.getFont();

		Style defaultStyle		= StyleContext.getDefaultStyleContext().getStyle (StyleContext.DEFAULT_STYLE);
		_regularStyle			= addStyle(_strRegular, defaultStyle);
		// "regular" gets its font family and size through its parent, so setting them on the
		// default style after addStyle still applies.
		StyleConstants.setFontFamily(defaultStyle, aFont.getFamily());
		StyleConstants.setFontSize(defaultStyle, aFont.getSize());
		
		//Indent Styles
		for (i = 0; i <= _maxIndent; i++) {
			StringBuffer styleDescription  = new StringBuffer(_strIndent);
			styleDescription.append(String.valueOf(i));
			Style indentStyle1		= addStyle(styleDescription.toString(), _regularStyle);
			StyleConstants.setLeftIndent (indentStyle1, i*_oneIndent);
		}

		//Icon Styles
		for (i = 0; i < _iconStyles.length; i++)
		{
			Style iconStyle			= addStyle(_iconStyles[i], _regularStyle);
			StyleConstants.setAlignment(iconStyle, StyleConstants.ALIGN_CENTER);
			ImageIcon icon = _rscMgr.getIcon(_iconResources[i]);
			// If the icon resource is missing, the style is still created, but no icon is drawn.
			if(null != icon)
				StyleConstants.setIcon(iconStyle, icon);
		}
	}

    private void _deinit()
	{
        _initialDisplayList.clear();
        _initialDisplayList = null;
	} 

	private void _reinit()
	{
        _initialDisplayList.clear();
	}
    public void clearPage()
	{
		clearPage(true);
	}

	/**
	 * Removes every entry from the document and the list. With bDeinit true the list itself is
	 * dropped, while clearPage(false) keeps it so the document can be filled again.
	 */
	public void clearPage(boolean bDeinit)
	{
		int length = _initialDisplayList.size();

		// Removes the last entry first (indices length-1 down to 0), so no remaining entry needs
		// its position shifted.
		for (int i = 1; i <= length; i++)
		{
			removeAt(length - i);
		}
		if(bDeinit)
			_deinit();
		else
			_reinit();
	} 
    
    /***************************************
	 * 	APPEND METHODS
	 ***************************************/
	/**
	 * appendObject
	 * appends a component to JNfxWizardResultsDocument
	 * @param	object - component
	 * @param	indentLevel - indentation level
	 * @param	resultsIcon - type of icon
	 * @return	position to refer to this entry during update and replace
	 */
	public synchronized int appendObject (Component object, int indentLevel, int resultsIcon)
	{
        return _appendObject(object, indentLevel, resultsIcon);
    }
    
	/**
	 * _appendObject
	 * appends a component to JNfxWizardResultsDocument
	 * @param	object - component
	 * @param	indentLevel - indentation level
	 * @param	resultsIcon - type of icon
	 * @return	position to refer to this entry during update and replace
	 */
	private int _appendObject (Component object, int indentLevel, int resultsIcon)
	{
		// Text is added at the document end. The value returned is the entry's index in the list,
		// not its document offset.
		return (_addObjectToArrayList(object, _insertObjectAt(object, getLength(), indentLevel, resultsIcon), indentLevel, resultsIcon));
	}

	/**
	 * appendMessage
	 * appends a text message to JNfxWzardResultsDocument
	 * @param	resultsDesc - text desription of operation and results 
	 * @param	indentLevel - indentation level
	 * @param	resultsIcon - type of icon
	 * @return	position to refer to this entry during update and replace
	 */
	public synchronized int appendMessage (String resultsDesc, int indentLevel, int resultsIcon)
	{
        return _appendMessage(resultsDesc, indentLevel, resultsIcon);
    }
    	
	/**
	 * _appendMessage
	 * appends a text message to JNfxWzardResultsDocument
	 * @param	resultsDesc - text desription of operation and results 
	 * @param	indentLevel - indentation level
	 * @param	resultsIcon - type of icon
	 * @return	position to refer to this entry during update and replace
	 */
	private int _appendMessage (String resultsDesc, int indentLevel, int resultsIcon)
	{
        return (_addMessageToArrayList(resultsDesc, _insertMessageAt(resultsDesc, getLength(), indentLevel, resultsIcon), indentLevel, resultsIcon));
	}

    /***************************************
	 * 	INSERT METHODS 
	 ***************************************/
	/**
	 * _addMessageToArrayList
	 * updates Messages Array List
	 * @param	resultsDesc - text desription of operation and results 
	 * @param	indentLevel - indentation level
	 * @param	resultsIcon - type of icon
	 * @return	position to refer to this entry during update and replace
	 */
    private int _addMessageToArrayList (String resultsDesc, int textPanePosition, int indentLevel, int resultsIcon)
	{
        ResultsDisplayInfo rdi = new ResultsDisplayInfo();
        
        rdi.resultsDesc = resultsDesc;
        rdi.resultsIcon = resultsIcon;
        rdi.indentLevel = indentLevel;
        rdi.textPanePosition = textPanePosition;     
        rdi.bIsObject    = false; 
        _initialDisplayList.add(rdi);
		// New entries go at the end of the list, so the index is size-1, e.g. 0 for the first
		// entry.
		return ((_initialDisplayList.size() - 1));
	}

    /**
	 * _addObjectToArrayList
	 * updates Messages Array List
	 * @param	object - component
	 * @param	indentLevel - indentation level
	 * @param	resultsIcon - type of icon
	 * @return	position to refer to this entry during update and replace
	 */
    private int _addObjectToArrayList (Component object, int textPanePosition, int indentLevel, int resultsIcon)
	{
        ResultsDisplayInfo rdi = new ResultsDisplayInfo();
        
        rdi.resultsDesc = null;
        rdi.resultsIcon = resultsIcon;
        rdi.indentLevel = indentLevel;
        rdi.textPanePosition = textPanePosition;     
        rdi.bIsObject    = true; 
        rdi.object       = object;
        
        _initialDisplayList.add(rdi);
		return ((_initialDisplayList.size() - 1));
	}
    
    /**
	 * insertMessageAt
	 * inserts a text message into List and TextPane at given position 
	 * @param	resultsDesc - text desription of operation and results 
	 * @param	insertAt - position in list to insert at
	 * @param	indentLevel - indentation level
	 * @param	resultsIcon - type of icon
	 * @return	returns position to refer to this entry during update and replace
	 */
	public synchronized int insertMessageAt (String resultsDesc, int insertAt, int indentLevel, int resultsIcon)
	{
		int textPanePosition = -1;
		int numCharacters    = 0;
        ResultsDisplayInfo rdi	 = null;
        
        // Inserting at the index one past the last entry is the same as appending.
        if (insertAt == _initialDisplayList.size())
            return _appendMessage(resultsDesc, indentLevel, resultsIcon);
            
		try
		{
			// The new entry takes over the document position of the entry now at insertAt. An
			// index below 0 or above the list size throws here, and the method returns -1.
			rdi = (ResultsDisplayInfo)_initialDisplayList.get(insertAt);
			textPanePosition = rdi.textPanePosition;
			
			// number of characters the new entry adds; an icon counts as 3
            numCharacters   = (resultsIcon == noStatus ? 0 : 3);
            
            // Example: a waiting icon plus "Done" adds 3 + 4 = 7 characters, so every later entry
            // moves 7 to the right.
            numCharacters 	+= resultsDesc.length();
            rdi = new ResultsDisplayInfo();
        
            rdi.resultsDesc = resultsDesc;
            rdi.resultsIcon = resultsIcon;
            rdi.indentLevel = indentLevel;
            rdi.bIsObject   = false;  

            // insert message at position in document  
            rdi.textPanePosition = _insertMessageAt(resultsDesc, textPanePosition, indentLevel, resultsIcon);
			
			// insert into position in List
			_initialDisplayList.add(insertAt, rdi); 
            
            // recalculate textPaneIndex
            _recalculateIndices(insertAt+1, numCharacters);
    } /* try */
		catch (Exception e)
		{
			JNfxLog.handleException(e, "JNfxWizardResultsDocument.insertMessageAt()");
			insertAt = -1;
		} /* catch */
		// Entries that were at insertAt or later now sit one index further on, so indices handed
		// out earlier for them now name a different entry.
		return (insertAt);
	}

    /**
	 * _insertMessageAt
	 * inserts a text message into TextPane at given position 
	 * @param	resultsDesc - text desription of operation and results 
	 * @param	position - position in document to insert String 
	 * @param	indentLevel - indentation level
	 * @param	resultsIcon - type of icon
	 * @return	position - refer to this entry in document
	 */
    private int _insertMessageAt (String resultsDesc, int position, int indentLevel, int resultsIcon)
	{
		// resultsDesc must not be null, because its length sets the range that is indented below.
		// Nothing here ends the paragraph, so entries run together unless the description carries
		// its own line break.
		int index;
        
        index = position;
		/* inserting icon at the message display position */
		/* insert the index of status before the result description */
		if (resultsIcon != noStatus)
		{
			Style resultsIconStyle = getStyle(_iconStyles[resultsIcon]);
			if(resultsIconStyle != null)
			{
		        try {
		            // The icon is one character with the icon style, followed by the spacing text.
		            // Callers count an icon as 3, which matches only while the spacing string is 2
		            // characters long (1 + 2 = 3).
		            insertString(index, " ", resultsIconStyle);
	            	String resultsIconText = _rscMgr.getString("WIZARD_RESULTS_ICON_TEXT_SPACING");
	            	insertString(index+1, resultsIconText, getStyle(_strRegular));
	            	index += COMPONENT_LENGTH + resultsIconText.length();
		        } catch (BadLocationException e) {
					JNfxLog.ERROR("Could not insert icon", "JNfxWizardResultsDocument._insertMessageAt()");
		        }
			}
			else
			{
				JNfxLog.ERROR("Invalid icon style", "JNfxWizardResultsDocument._insertMessageAt()");
			}
		}
		
		/* inserting text description at the message display position */
        try {
        	if(resultsDesc != null)
        		insertString(index, resultsDesc, getStyle(_strRegular));
        } catch (BadLocationException e) {
			JNfxLog.ERROR("Could not insert text", "JNfxWizardResultsDocument._insertMessageAt()");
        }

        // Setting indentation
		Style indentStyle = _getIndentStyle(indentLevel);
			
        // replace=true discards any earlier paragraph attributes on this range in favour of the
        // indent style.
        setParagraphAttributes((position + 1), resultsDesc.length(), indentStyle, true);

		// Returns the entry's start offset, before the icon, not the offset where the text begins.
		return (position);
	}

    private Style _getIndentStyle (int indentLevel)
    {
        // Levels outside 0 to 7 are clamped with a warning. For example, 9 uses "indent7" and -2
        // uses "indent0".
        if(indentLevel < 0)
        {
           JNfxLog.WARNING("Setting indentation to minimum value", "JNfxWizardResultsDocument._getIndentStyle()");
           indentLevel = 0;
        }
        
        if(indentLevel > _maxIndent)
        {
            JNfxLog.WARNING("Setting indentation to maximum value", "JNfxWizardResultsDocument._getIndentStyle()");
        	indentLevel = _maxIndent;
        }
        
        StringBuffer 	styleDescription = new StringBuffer(_strIndent);
		styleDescription.append(String.valueOf(indentLevel));
		
        return (getStyle(styleDescription.toString()));
    }
    
    /**
	 * insertObjectAt
	 * inserts a component into List and TextPane at given position 
	 * @param	object - component 
	 * @param	insertAt - position in list to insert at
	 * @param	indentLevel - indentation level
	 * @param	resultsIcon - type of icon
	 * @return	returns position to refer to this entry during update and replace
	 */
	public synchronized int insertObjectAt (Component object, int insertAt, int indentLevel, int resultsIcon)
	{
		int textPanePosition = -1;
		int numCharacters    = 0;
        ResultsDisplayInfo rdi	 = null;
        
        if (insertAt == _initialDisplayList.size())
            return _appendObject(object, indentLevel, resultsIcon);

		try
		{
			rdi = (ResultsDisplayInfo)_initialDisplayList.get(insertAt);
			textPanePosition = rdi.textPanePosition;
			
			// number of characters the new entry adds; an icon counts as 3
            numCharacters   = (resultsIcon == noStatus ? 0 : 3);
            
            // Example: an object with an icon adds 3 + 1 = 4 characters.
            numCharacters 	+= COMPONENT_LENGTH;
            rdi = new ResultsDisplayInfo();
        
            rdi.resultsDesc = null;
            rdi.resultsIcon = resultsIcon;
            rdi.indentLevel = indentLevel;
            rdi.bIsObject   = true;  
            rdi.object       = object;
            // insert component at position in document
            rdi.textPanePosition = _insertObjectAt(object, textPanePosition, indentLevel, resultsIcon);
			
			// insert into position in List
			_initialDisplayList.add(insertAt, rdi); 
            
            // recalculate textPaneIndex
            _recalculateIndices(insertAt+1, numCharacters);
        } /* try */
		catch (Exception e)
		{
			JNfxLog.handleException(e, "JNfxWizardResultsDocument.insertObjectAt()");
			insertAt = -1;
		} /* catch */
		return (insertAt);
	}
    
    /**
	 * _insertObjectAt
	 * inserts a component into TextPane at given position 
	 * @param	object - component 
	 * @param	position - position in document to insert object 
	 * @param	indentLevel - indentation level
	 * @param	resultsIcon - type of icon
	 * @return	position - refer to this entry in document
	 */
    private int _insertObjectAt (Component object, int position, int indentLevel, int resultsIcon)
	{
		// Callers count COMPONENT_LENGTH for every object entry, so object must be non-null for
		// the stored positions to match the document.
		int index;
        
        index = position;
		/* inserting icon at the message display position */
		/* insert the index of status before the result description */
		if (resultsIcon != noStatus)
		{
			Style resultsIconStyle = getStyle(_iconStyles[resultsIcon]);
			if(resultsIconStyle != null)
			{
		        try {
		            insertString(index, " ", resultsIconStyle);
		            insertString(index+1, _rscMgr.getString("WIZARD_RESULTS_ICON_TEXT_SPACING"), getStyle(_strRegular));
		            index += COMPONENT_LENGTH + _rscMgr.getString("WIZARD_RESULTS_ICON_TEXT_SPACING").length();
		        } catch (BadLocationException e) {
					JNfxLog.ERROR("Could not insert icon", "JNfxWizardResultsPane._insertObjectAt()");
		        }
			}
			else
			{
				JNfxLog.ERROR("Invalid icon style", "JNfxWizardResultsDocument._insertObjectAt()");
			}
		}
		
		/* inserting the component at the message display position */
        StringBuffer linkDescription = new StringBuffer("object");
        // Each component gets its own style named "object" plus the counter, e.g. "object0",
        // "object1".
        linkDescription.append(String.valueOf(_numObjects));
		
        if(object == null)
		{
			JNfxLog.ERROR("null hyperlink encountered", "JNfxWizardResultsPane._insertObjectAt()");
		}
		else
		{
			// The counter advances only when a component is actually embedded, so style names are
			// never reused.
			_numObjects++;
			Style objectStyle = addStyle(linkDescription.toString(), _regularStyle);
			StyleConstants.setComponent(objectStyle, object);
			try 
			{
                // The component is attached to a single space character through its style, which
                // is why it counts as one character.
                insertString(index, " ", getStyle(linkDescription.toString()));
            } 
            catch (BadLocationException e) 
            {
                JNfxLog.handleException(e, "Bad location for inserting link, JNfxWizardResultDocument._insertObjectAt()");
            }
		                 
		}

        // Setting indentation
		Style indentStyle = _getIndentStyle(indentLevel);
			
        setParagraphAttributes((position + 1), COMPONENT_LENGTH, indentStyle, true);

		return (position);
	}

    /***************************************
	 * 	REMOVE METHODS 
	 ***************************************/
    public synchronized void removeAt (int position)
	{
		int numCharacters = 0;
        ResultsDisplayInfo rdi = null;
        
        try
		{
            // An index outside the list is logged and nothing is removed.
            rdi = (ResultsDisplayInfo)_initialDisplayList.get(position);
			int index = rdi.textPanePosition;
            
			// The removed length is 3 for an icon, plus 1 for an object or the message length for
			// a message.
			numCharacters = (rdi.resultsIcon == noStatus ? 0 : 3);

            if (rdi.bIsObject == true)
            {
                // remove one object
                numCharacters   += COMPONENT_LENGTH;
                _removeAt(index, numCharacters);
                // The shift is negative for the entries after this one. Recalculation starts at
                // position because the next entry moves into this slot once the list entry is
                // removed.
                numCharacters *= -1;
            }
            else
            {
                // remove message string
                numCharacters   += rdi.resultsDesc.length();
                _removeAt(index, numCharacters);
                numCharacters *= -1;
            }
           
            // remove from list
            _initialDisplayList.remove(position);

            //recalculate indexes
            _recalculateIndices(position, numCharacters);
                         
		}
		catch (Exception e)
		{
			JNfxLog.handleException(e, "JNfxWizardResultsDocument.removeAt()");
		}
	}
    
	/**
	 * _removeAt
	 * removes an entry from the position through position-length specified 
	 * @param	position - position to be removed from  
	 * @param	length   - number of characters to remove 
	 * @return	void
	 */
    private void _removeAt (int position, int length)
	{
		try {
			remove(position, length);
		} catch (BadLocationException e) {
            JNfxLog.handleException(e, "Bad location for link replacement, JNfxWizardResultDocument._removeAt()");	
		}
	}

	/***************************************
	 * 	UPDATE METHODS 
	 * update the resultIcon of the object or message at the position given
	 * and update the description with the description given.
	 ***************************************/
    /**
	 * updateResultWithObject 
	 * updates the description field as well as the icon transition.
	 * @param	object new object to replace current description
	 * @param	position position in array list to remove replace 
	 * @param	indentLevel new level to move entry into
	 * @param	resultsIcon new icon for entry 
	 * @return	void
	 */
	public synchronized void updateResultWithObject(Component object, int position, int indentLevel, int resultsIcon)
	{
		int insertedIndex = -1;
		int textPanePosition;
		int currentNumChars	= 0;
		int newIndentLevel  = -1;
		int newNumChars		= 0;
		ResultsDisplayInfo rdi = null;

        try {
			rdi = (ResultsDisplayInfo)_initialDisplayList.get(position);
			textPanePosition = rdi.textPanePosition;
			// Replaces the entry in place, keeping its list index and start offset. Only later
			// entries shift, by new length minus old length.
			currentNumChars = (rdi.resultsIcon == noStatus ? 0 : 3);
			
            if (rdi.bIsObject) 
            {
                currentNumChars += COMPONENT_LENGTH;
                newNumChars     += COMPONENT_LENGTH;
                newNumChars     += (resultsIcon == noStatus ? 0 : 3);
                // Example: "Working" with an icon (3 + 7 = 10) becoming an object with an icon (3
                // + 1 = 4) shifts later entries by -6.
                newNumChars     -= currentNumChars;
                
                // The indent must be reset before the text is removed, while the old range still
                // exists.
                _turnoffIndent(position, textPanePosition, currentNumChars);
                _removeAt(textPanePosition, currentNumChars);
            }
            else
            {
                currentNumChars += rdi.resultsDesc.length();
                newNumChars     += COMPONENT_LENGTH;
                newNumChars     += (resultsIcon == noStatus ? 0 : 3);
             
                newNumChars     -= currentNumChars;
                
                _turnoffIndent(position, textPanePosition, currentNumChars);
                _removeAt(textPanePosition, currentNumChars);
            }
			
			((ResultsDisplayInfo)_initialDisplayList.get(position)).resultsIcon = resultsIcon;    
            ((ResultsDisplayInfo)_initialDisplayList.get(position)).bIsObject    = true;  
            ((ResultsDisplayInfo)_initialDisplayList.get(position)).object       = object;  
			((ResultsDisplayInfo)_initialDisplayList.get(position)).resultsDesc  = null;
			((ResultsDisplayInfo)_initialDisplayList.get(position)).indentLevel = indentLevel;
			((ResultsDisplayInfo)_initialDisplayList.get(position)).textPanePosition = _insertObjectAt(object, textPanePosition, indentLevel, resultsIcon);
			// Starts at position+1 because this entry's start offset does not change.
			_recalculateIndices(position+1, newNumChars);
        }
        catch (Exception e) 
        {
            JNfxLog.handleException(e, "JNfxWizardResultsDocument.updateResultWithObject()");
        }
	}

    /**
	 * updateResultWithMessage 
	 * updates the description field as well as the icon transition.
	 * @param	resultsDesc new text to replace current description
	 * @param	position position in array list to remove replace 
	 * @param	indentLevel new level to move entry into
	 * @param	resultsIcon new icon for entry 
	 * @return	void
	 */
	public synchronized void updateResultWithMessage(String resultsDesc, int position, int indentLevel, int resultsIcon)
	{
		int insertedIndex = -1;
		int textPanePosition;
		int currentNumChars	= 0;
		int newIndentLevel  = -1;
		int newNumChars		= 0;
		ResultsDisplayInfo rdi = null;
        
        try {
			rdi = (ResultsDisplayInfo)_initialDisplayList.get(position);
			textPanePosition = rdi.textPanePosition;
			// Example: "Working" with the waiting icon (10) becoming "Done" with the success icon
			// (3 + 4 = 7) shifts later entries by -3.
			currentNumChars = (rdi.resultsIcon == noStatus ? 0 : 3);

            if (rdi.bIsObject) 
            {
                currentNumChars += COMPONENT_LENGTH;
                newNumChars     += resultsDesc.length();
                newNumChars     += (resultsIcon == noStatus ? 0 : 3);
                newNumChars     -= currentNumChars;
                _turnoffIndent(position, textPanePosition, currentNumChars);
                _removeAt(textPanePosition, currentNumChars);
            }
            else
            {
                currentNumChars += rdi.resultsDesc.length();
                newNumChars     += resultsDesc.length();
                newNumChars     += (resultsIcon == noStatus ? 0 : 3);
                newNumChars     -= currentNumChars;
                _turnoffIndent(position, textPanePosition, currentNumChars);
                
                _removeAt(textPanePosition, currentNumChars);
            }
			
			((ResultsDisplayInfo)_initialDisplayList.get(position)).resultsDesc  = resultsDesc;
            ((ResultsDisplayInfo)_initialDisplayList.get(position)).object       = null;
			((ResultsDisplayInfo)_initialDisplayList.get(position)).resultsIcon = resultsIcon;
            ((ResultsDisplayInfo)_initialDisplayList.get(position)).bIsObject    = false;  
			((ResultsDisplayInfo)_initialDisplayList.get(position)).indentLevel = indentLevel;
			((ResultsDisplayInfo)_initialDisplayList.get(position)).textPanePosition = _insertMessageAt(resultsDesc, textPanePosition, indentLevel, resultsIcon);
			_recalculateIndices(position+1, newNumChars);
        }
        catch (Exception e) 
        {
            JNfxLog.handleException(e, "JNfxWizardResultsDocument.updateResultWithMessage()");
        }
	}

	/**
	 * updateResultIcon 
	 * updates the icon and indentation of an entry, keeping its content.
	 * @param	position position in array list to remove replace 
	 * @param	indentLevel new level to move entry into
	 * @param	resultsIcon new icon for entry 
	 * @return	void
	 */
    public synchronized void updateResultIcon(int position, int indentLevel, int resultsIcon)
	{
        ResultsDisplayInfo rdi = null;
        
        try {
            rdi = (ResultsDisplayInfo)_initialDisplayList.get(position);

            // Removes and re-inserts the entry's own content with the new icon and indent. An
            // object entry gets a new "object" style each time.
            if (rdi.bIsObject)
                updateResultWithObject(rdi.object, position, indentLevel, resultsIcon);
            else
                updateResultWithMessage(rdi.resultsDesc, position, indentLevel, resultsIcon);
        }
        catch (Exception e) 
        {
            JNfxLog.handleException(e, "JNfxWizardResultsDocument.updateResultIcon()");
        }
	}

    /**
	 * _turnoffIndent
	 *	undo the indentation before remove 
	 * @param	position position in array list to remove replace 
	 * @param	textPanePosition position in text pane of entry to replace 
	 * @param	length length of document to remove 
	 * @return	void
	 */
    private void _turnoffIndent(int position, int textPanePosition, int length)
	{
        // Gives the range about to be removed the indent of the following entry. For the last
        // entry nothing changes.
        int nextIndentLevel = 0;
        
        if((position) < _initialDisplayList.size() - 1)
        {   
            nextIndentLevel = ((ResultsDisplayInfo)_initialDisplayList.get(position+1)).indentLevel;
            setParagraphAttributes(textPanePosition, length, _getIndentStyle(nextIndentLevel), true);
		}
    }
    
    /**
	 * _recalculateIndices
	 *	recalculate text position after an inserting/removing entry
	 * @param	position position in array list to start recalculation 
	 * @param	numCharacters length to add or subtract 
	 * @return	void
	 */
    private void _recalculateIndices(int position, int numCharacters)
	{
		// Adds the delta to every entry from position to the end: positive after an insert,
		// negative after a removal.
		for (int iter = position; iter < _initialDisplayList.size(); iter++)
		{
			((ResultsDisplayInfo)_initialDisplayList.get(iter)).textPanePosition = ((ResultsDisplayInfo)_initialDisplayList.get(iter)).textPanePosition + numCharacters;
		} 
	}    

}
