/*
 * Wraps an XML source behind lazily built layers: getDoc asks getJNfxDOMParser, which parses
 * getInputStream, which turns the string buffer into bytes. Each layer is created on its first
 * call and cached.
 */
package com.emc.navisphere.logging;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.w3c.dom.Document;

public class JNfxFileReader
{
  StringBuffer _stringBuffer = null;
  InputStream _inputStream = null;
  JNfxDOMParser _domParser = null;
  Document _doc = null;
  private boolean _resourceFlag  = false;


  public JNfxFileReader(String inputFile) throws Exception
  {
    _resourceFlag = true;

    _init(inputFile);
  }

  public JNfxFileReader(String inputFile, boolean resource) throws Exception
  {
    _resourceFlag = resource;

    _init(inputFile);
  }

  private void _init(String inputFile) throws Exception
  {
  }

  public StringBuffer getStringBuffer()
  {
    return _stringBuffer;
  }

  public InputStream getInputStream()
  {
    if ( _inputStream == null)
    {
      // Bytes use the platform default charset; the buffer must be set first, since _init leaves
      // it untouched.
      _inputStream = new ByteArrayInputStream(_stringBuffer.toString().getBytes());
    }

    return _inputStream;
  }

  public JNfxDOMParser getJNfxDOMParser() throws Exception
  {
    if (_domParser == null)
    {
       _domParser = new JNfxDOMParser(getInputStream());
    }

    return _domParser;
  }

  public Document getDoc() throws Exception
  {
    if (_doc == null)
    {
       // With no cached _doc, the parser's document is returned without being stored, so only the
       // parser is reused.
       return getJNfxDOMParser().getDocument();
    }
    else
      return _doc;
  }

  public boolean getResourceFlag()
  {
    return _resourceFlag;
  }

}
