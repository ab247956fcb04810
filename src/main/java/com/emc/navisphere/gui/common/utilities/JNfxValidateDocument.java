/*
 * Restricts a Swing text document to whole numbers between a minimum and a maximum. Each insert or
 * remove first builds the text that would result and parses it as a long. The edit reaches
 * PlainDocument only if parsing succeeds and the value is in range. When the subclass's
 * getProcessListener returns true, an accepted edit also sets the parent dialog's modified flag
 * and the subclass's dirty flag.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.gui.common.base.JNfxDialog;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/*
 * Base class for a plain document that only accepts whole numbers
 * within a min/max range.
 *
 */
public abstract class JNfxValidateDocument extends PlainDocument
{
    JNfxDialog _parentDialog = null;
    private long _minValue = 0;
    private long _maxValue = 0;
    
    public JNfxValidateDocument(int min, int max, JNfxDialog parent)
    {
        _parentDialog = parent;
        _minValue = (long)min;
        _maxValue = (long)max;
    }
    
    public JNfxValidateDocument(long min, long max, JNfxDialog parent)
    {
        _parentDialog = parent;
        _minValue = min;
        _maxValue = max;
    }
    
    /**
     * Leaves both bounds at 0, so until they are set only empty text or a value of 0 is accepted.
     */
    public JNfxValidateDocument() 
    {
    }

    /**
     * Whether a valid change should mark the dialog and document as modified.
     */
    public abstract boolean getProcessListener();
    
    /**
     * Marks the document as changed.
     */   
    public abstract void setDirtyFlag(boolean dirtyFlag);

    public void insertString(int offs, String str, AttributeSet a)
    throws BadLocationException
    {
        boolean bDoInsert = true;

        bDoInsert = _process(offs, str, -1);
        if (true == bDoInsert)
        {
            super.insertString( offs, str, a );
        }
    }

    public void remove( int offs, int len )
    throws BadLocationException
    {
        boolean bDoRemove = true;

        bDoRemove = _process(offs, "", len);
        if (true == bDoRemove)
        {
            super.remove( offs, len );
        }
    }

    // len of -1 means an insert of str, otherwise a removal of len characters
    private boolean _process(int offs, String str, int len)
    throws BadLocationException
    {
        String oldString = "";
        String newString = "";
        boolean bInsert = true;
        long first = 0;

        try
        {
            oldString = getText(0, getLength());
            if (len == -1)
            {
                if (oldString.length() > 0)
                    newString = oldString.substring(0, offs)+str+oldString.substring(offs);
                else
                    newString = str;
            }
            else
            {
                newString =
                oldString.substring(0, offs)+oldString.substring(offs+len);
            }
            // Empty text counts as the minimum, so clearing the field passes the range check
            // whenever min does not exceed max. Text that fails to parse, such as a lone "-",
            // letters, or a value beyond the range of long, throws and is rejected below.
            if (newString.length() > 0)
                first = Long.parseLong(newString);
            else
                first = _minValue;

            // Example with range 1 to 100: inserting "0" into "10" at offset 2 gives "100" and is
            // accepted; another "0" gives "1000" and is rejected; removing the "1" from "10"
            // leaves "0" and is rejected.
            if (first < _minValue || first > _maxValue)
                bInsert = false;
        }
        catch (NumberFormatException exception)
        {
            bInsert = false;
        }

        if (true == bInsert && true == getProcessListener())
        {
            _parentDialog.setModifiedFlag( true );
            setDirtyFlag( true );
        }

        return bInsert;
    }
    
    public void setMinValue(long min) {_minValue = min;}
    public void setMaxValue(long max) {_maxValue = max;}
    /**
     * Changing the bounds does not recheck the text already in the document; only later edits are
     * validated.
     */
    public void setMinMaxValues(long min, long max) 
    {
        _minValue = min;
        _maxValue = max;
    }
}
