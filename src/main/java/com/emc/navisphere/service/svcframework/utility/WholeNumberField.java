/*
 * A text field that keeps only digits, up to 16 of them, by installing a filtering document in
 * place of the default one, and reads its text back as an int or a double.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.awt.Font;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A field for entering numbers.
 */

public class WholeNumberField extends JTextField
{

  public WholeNumberField(int nchars)
  {
    super(nchars);
    setDocument(new NumberFilterDocument());
  }

  public WholeNumberField(int nchars, Object ext)
  {
    this(nchars);
    setExtended(ext);
  }

  public WholeNumberField(String text)
  {
    super(text);
    setDocument(new NumberFilterDocument());
    // super(text) put the text into the default document, which setDocument then replaced, so the
    // text is inserted again through the filter and any non-digits are dropped.
    setText(text);
  }

  public WholeNumberField()
  {
    this(0);
  }


  private void setExtended(Object ext)
  {
    if (ext instanceof Font)
      setFont((Font)ext);
  }

  public int getInt()
  {
    // Throws NumberFormatException when the field is empty, or when it holds more digits than an
    // int allows, which the 16-digit limit permits.
    return Integer.parseInt(getText());
  }

  public double getDouble()
  {
    return Double.parseDouble(getText());
  }

  public class NumberFilterDocument extends PlainDocument
  {
    final static int MAX_NUMBER_SIZE=16;
    public NumberFilterDocument()
    {
      super();
    }
    /**
     * Non-digits are dropped with a beep. A digit that would make the text longer than 16 digits
     * rejects the whole insert.
     */
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
    {
      char chars[] = str.toCharArray();
      char numbers[] = new char[chars.length];
      int j=0;
      for (int i=0; i<numbers.length; i++)
      {
        if (Character.isDigit(chars[i]))
        {
          // For example, with 14 digits already present, pasting "123" keeps '1' (14<16) and '2'
          // (15<16), then sees 16 for '3' and returns, so none of the three digits are inserted.
          if(getLength() + j < MAX_NUMBER_SIZE)
            numbers[j++] = chars[i];
          else
            return;
        }
        else
          getToolkit().beep();
      }
      super.insertString(offs, new String(numbers, 0, j), a);
    }
  }
}
