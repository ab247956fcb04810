package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.interfaces.INfxFile;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.builders.JNfxUIBuilder;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

// JNfxFrameworkDom class
//
//    Builds a merged DOM representation of the application UI from the
//    UI XML files.
//
public class JNfxFrameworkDom
{
  // Class Members
  private Node                             _topNode            = null;
  private Node                             _mainMenuNode       = null;
  private Node                             _mainToolbarNode    = null;
  private Node                             _objectMenusNode    = null;
  private Node                             _mainOutlookBarNode = null;
  private Node                             _statusbarNode      = null;
  private Node                             _mainViewerBarNode  = null;
  private Node                             _loggingNode        = null;
  private Node                             _mainPluginsNode    = null;
  private Node                             _propertiesFileNode = null;
  private Node                             _modeNode           = null;
  private JNfxDOMParser                    _domParser          = null;
  private Node                             _document           = null;
  private String                           _uiDir              = null;


  public JNfxFrameworkDom()
  {
    // UI file names are resolved under this directory in open.
    if(JNfxRunEnvironment.isSVC()) {
      _uiDir = "service/ui";
    } else {
      _uiDir = "ui";
    }
  }

  // open method
  //
  public void open()
  {
    // Get the UI XML files
    INfxFile[] fileArray = JNfxUIBuilder.getInstance().getUIXmlFiles();

    if ( null == fileArray )
    {
       JNfxLog.ERROR( "Could not obtain UI XML files.",
                      this.getClass().toString() );
       return;
    }

    // After sorting, the first file becomes the base document and every later file is merged into
    // it, in sorted order.
    INfxFile[] files = _sort( fileArray );

    try
    {
      JNfxLog.DEBUG( ("Parsing " + files[0].getFileName()),
                     this.getClass().toString() );
      _domParser = new JNfxDOMParser(_uiDir + "/" + files[0].getFileName());
      _document = _domParser.getDocument();
    } catch (Exception e) {
      JNfxLog.ERROR( ("Failed Parsing " + files[0].getFileName()),
                     this.getClass().toString() );
      // If the base file fails, open stops here, leaving every section node and the mode node
      // null.
      return;
    }

    if ( null == _document )
       return;

    // The document element is taken as the root of the UI tree.
    _topNode = ((Document) _document).getDocumentElement();

    if ( null == _topNode )
       return;

    _mainMenuNode       = JNfxDomNode.getFirstChildElementWithName( _topNode, "MainMenu" );
    _mainToolbarNode    = JNfxDomNode.getFirstChildElementWithName( _topNode, "MainToolbar" );
    _objectMenusNode    = JNfxDomNode.getFirstChildElementWithName( _topNode, "ObjectMenus" );
    _mainOutlookBarNode = JNfxDomNode.getFirstChildElementWithName( _topNode, "OutlookBar" );
    _statusbarNode      = JNfxDomNode.getFirstChildElementWithName( _topNode, "Statusbar" );
    _mainViewerBarNode  = JNfxDomNode.getFirstChildElementWithName( _topNode, "ViewerBar" );
    _loggingNode        = JNfxDomNode.getFirstChildElementWithName( _topNode, "Logging" );
    _mainPluginsNode    = JNfxDomNode.getFirstChildElementWithName( _topNode, "Plugins" );
    _propertiesFileNode = JNfxDomNode.getFirstChildElementWithName( _topNode, "PropertiesFile" );

    Node propertiesFileAttr = JNfxDomNode.getAttribute(_propertiesFileNode, "PropertiesFile");

    // The base file's nodes carry their own PropertiesFile attribute, just like the merged files'
    // nodes.
    JNfxDomNode.addAttrToAllNodes(_topNode, propertiesFileAttr, false);

    for ( int i = 1; i < Array.getLength( files ); i++ )
    {
      Node docMainMenu       = null;
      Node docMainToolbar    = null;
      Node docObjectMenus    = null;
      Node docPropertiesFile = null;
      Node docMainOutlookBar = null;
      Node docMainStatusbar  = null;
      Node docMainPlugins    = null;

      JNfxDOMParser domParser = null;
      try
      {
        JNfxLog.DEBUG( ("Parsing " + files[i].getFileName()),
                       this.getClass().toString() );
        domParser = new JNfxDOMParser( _uiDir + "/" + files[i].getFileName() );
      } catch (Exception e) {
        JNfxLog.ERROR( ("Failed Parsing " + files[i].getFileName()),
                       this.getClass().toString() );
        // A later file that fails to parse is skipped, and merging goes on with the rest.
        continue;
      }
      Document document = domParser.getDocument();

      Node top = document.getDocumentElement();

      docMainMenu       = JNfxDomNode.getFirstChildElementWithName( top, "MainMenu" );
      docMainToolbar    = JNfxDomNode.getFirstChildElementWithName( top, "MainToolbar" );
      docObjectMenus    = JNfxDomNode.getFirstChildElementWithName( top, "ObjectMenus" );
      docPropertiesFile = JNfxDomNode.getFirstChildElementWithName( top, "PropertiesFile" );
      docMainOutlookBar = JNfxDomNode.getFirstChildElementWithName( top, "OutlookBar" );
      docMainPlugins    = JNfxDomNode.getFirstChildElementWithName( top, "Plugins" );
      docMainStatusbar  = JNfxDomNode.getFirstChildElementWithName( top, "Statusbar" );

      Node document_propertySet_prop = JNfxDomNode.getAttribute(docPropertiesFile, "PropertiesFile"); // get the "PropertiesFile" attribute
      // The file's PropertiesFile attribute is stamped onto its nodes before any are imported, so
      // copied nodes keep the properties file of the file they came from.
      JNfxDomNode.addAttrToAllNodes(top, document_propertySet_prop, false);  // inject in all nodes except PropertiesFile and children

      // Reference nodes from new document for merging
      if ( null == _loggingNode )
         _loggingNode = JNfxDomNode.getFirstChildElementWithName( top, "Logging" );

      // Each section is either adopted from this file or merged into the one already held; the
      // same pattern repeats for the sections below.
      if ( null == _mainMenuNode )
      {
        if ( null != docMainMenu )
        {
          // importNode is needed because docMainMenu belongs to another Document; appending it
          // directly would raise a DOM wrong-document error. A section missing from the base file
          // is taken whole from the first later file that has it.
          Node cloneNode = _topNode.getOwnerDocument().importNode( docMainMenu, true );
          _topNode.appendChild( cloneNode );
          _mainMenuNode = cloneNode;
        }
      }
      else
      {
        _mergeMainMenu( _mainMenuNode, docMainMenu );
      }

      if ( null == _mainToolbarNode )
      {
        if ( null != docMainToolbar )
        {
          Node cloneNode = _topNode.getOwnerDocument().importNode( docMainToolbar, true );
          _topNode.appendChild( cloneNode );
          _mainToolbarNode = cloneNode;
        }
      }
      else
      {
        _mergeMainToolbar( _mainToolbarNode, docMainToolbar );
      }

      if ( null == _objectMenusNode )
      {
        if ( null != docObjectMenus )
        {
          Node cloneNode = _topNode.getOwnerDocument().importNode( docObjectMenus, true );
          _topNode.appendChild( cloneNode );
          _objectMenusNode = cloneNode;
        }
      }
      else
      {
        _mergeObjectMenus( _objectMenusNode, docObjectMenus );
      }

      if ( null == _mainOutlookBarNode )
      {
        if ( null != docMainOutlookBar )
        {
          Node cloneNode = _topNode.getOwnerDocument().importNode( docMainOutlookBar, true );
          _topNode.appendChild( cloneNode );
          _mainOutlookBarNode = cloneNode;
        }
      }
      else
      {
        _mergeOutlookbar( _mainOutlookBarNode, docMainOutlookBar );
      }

      if ( null == _mainPluginsNode )
      {
        if ( null != docMainPlugins )
        {
          Node cloneNode = _topNode.getOwnerDocument().importNode( docMainPlugins, true );
          _topNode.appendChild( cloneNode );
          _mainPluginsNode = cloneNode;
        }
      }
      else
      {
        _mergePlugins( _mainPluginsNode, docMainPlugins );
      }

      if ( null == _statusbarNode )
      {
        if ( null != docMainStatusbar )
        {
          Node cloneNode = _topNode.getOwnerDocument().importNode( docMainStatusbar, true );
          _topNode.appendChild( cloneNode );
          _statusbarNode = cloneNode;
        }
      }
      else
      {
        _mergeStatusbar( _statusbarNode, docMainStatusbar );
      }
    }
    // Modes come from a separate resource, not from the UI files, and are loaded only after all
    // files are merged.
    _initModeNode();
  } // end open

  private void _mergeObjectMenus( Node localObjectMenus,
                                  Node documentObjectMenus )
  {
    if ( null == documentObjectMenus )
      return;

    // Get all menu nodes
    ArrayList objectMenuArray = JNfxDomNode.getChildElementsWithName( documentObjectMenus, "Menu" );

    for ( int i = 0, numItems = objectMenuArray.size(); i < numItems; i++ )
    {
      // Get the next menu node
      Node localMenu = (Node) objectMenuArray.get(i);

      // Get its object type
      String objType = JNfxDomNode.getAttributeValue( localMenu, "ForObjectType" );

      // Merge into the local menu for the same object type, or add it
      if (null != objType)
      {
        // Object menus are matched by ForObjectType; a Menu without that attribute is skipped
        // entirely.
        Node menu = JNfxDomNode.getChildElementWithAttributeValue(localObjectMenus,
                "Menu",
                "ForObjectType",
                objType);
        if (null != menu)
          _mergeMenu(menu, localMenu);
        else
          localObjectMenus.appendChild(localObjectMenus.getOwnerDocument().importNode(localMenu, true));
      } // End null != objType
    } // End for each menu
  } // end _mergeObjectMenus

  private void _mergeMainToolbar( Node localToolbar,
                                  Node documentToolbar )
  {
    if ( null == documentToolbar )
      return;

    // Get all button nodes
    ArrayList mainToolbarArray = JNfxDomNode.getChildElementsWithName( documentToolbar, "Button" );

    for ( int i = 0, numItems = mainToolbarArray.size(); i < numItems; i++ )
    {
      // Get the next button node
      Node localButton = (Node) mainToolbarArray.get(i);

      // Clone the Button node on local document
      localToolbar.appendChild( localToolbar.getOwnerDocument().importNode( localButton, true ) );

    } // End for each button
  } // end _mergeMainToolbar

  private void _mergeOutlookbar( Node localOutlookbar,
                                 Node documentOutlookbar )
  {
    if ( null == documentOutlookbar )
      return;

    // Get all panel nodes
    ArrayList panelArray = JNfxDomNode.getChildElementsWithName( documentOutlookbar, "Panel" );

    for ( int i = 0, numItems = panelArray.size(); i < numItems; i++ )
    {
      // Get the next panel node
      Node localPanel = (Node) panelArray.get(i);

      // Clone the Panel node on local document
      localOutlookbar.appendChild( localOutlookbar.getOwnerDocument().importNode( localPanel, true ) );

    } // End for each panel
  } // end _mergeOutlookbar

  private void _mergePlugins( Node localPlugins,
                              Node documentPlugins )
  {
    if ( null == documentPlugins )
       return;

    // Get all plugin nodes
    ArrayList pluginsArray = JNfxDomNode.getChildElementsWithName( documentPlugins, "Plugin" );

    for ( int i = 0, numItems = pluginsArray.size(); i < numItems; i++ )
    {
      // Get the next plugin node
      Node localPlugin = (Node) pluginsArray.get(i);

      // Clone the Plugin node on local document
      localPlugins.appendChild( localPlugins.getOwnerDocument().importNode( localPlugin, true ) );

    } // End for each plugin
  } // end _mergePlugins


  private void _mergeStatusbar( Node localStatusbar,
                                Node documentStatusbar )
  {
    if ( null == documentStatusbar )
      return;

    // Get all widget nodes
    ArrayList widgetArray = JNfxDomNode.getChildElementsWithName( documentStatusbar, "Widget" );

    for ( int i = 0, numItems = widgetArray.size(); i < numItems; i++ )
    {
      // Get the next widget node
      Node localWidget = (Node) widgetArray.get(i);

      // Clone the Widget node on local document
      localStatusbar.appendChild( localStatusbar.getOwnerDocument().importNode( localWidget, true ) );

    } // End for each widget
  } // end _mergeStatusbar


  private void _mergeMainMenu( Node localMainMenu,
                               Node documentMainMenu )
  {
    if ( null == documentMainMenu )
      return;

    // Get all menu nodes
    ArrayList menuArray = JNfxDomNode.getChildElementsWithName( documentMainMenu, "Menu" );

    for ( int i = 0, numItems = menuArray.size(); i < numItems; i++ )
    {
      // Get the next menu node
      Node menu = (Node) menuArray.get(i);

      // Get its label
      String label = JNfxDomNode.getAttributeValue( menu, "Label" );

      // Find the Node has the same label
      Node localMenu = JNfxDomNode.getChildElementWithAttributeValue( localMainMenu, "Menu", "Label", label );

      if ( null == localMenu )
      {
        // Clone menu on local document and add it as child of the main menu
        localMainMenu.appendChild( localMainMenu.getOwnerDocument().importNode( menu, true ) );
      }
      else
      {
        _mergeMenu( localMenu, menu );
      }

    } // End for each menu
  } // end _mergeMainMenu

  private void _mergeMenu( Node mainMenu,
                           Node menu )
  {
    if ( null == menu )
      return;

    NamedNodeMap mainMenuAttrMap = mainMenu.getAttributes();
    NamedNodeMap menuAttrMap     = menu.getAttributes();

    int mainMenuAttrCount        = mainMenuAttrMap.getLength();
    int menuAttrCount            = menuAttrMap.getLength();

    //Don't count the PropertiesFile attribute
    if (null != mainMenuAttrMap.getNamedItem("PropertiesFile"))
      mainMenuAttrCount--;

    //Don't count the PropertiesFile attribute
    if (null != menuAttrMap.getNamedItem("PropertiesFile"))
      menuAttrCount--;

    // When the local menu carries only one attribute besides PropertiesFile and the incoming one
    // carries more, the incoming attributes take its place.
    if ( 1 == mainMenuAttrCount && menuAttrCount > 1 )
      JNfxDomNode.replaceNodeAttrs( mainMenu, menu ); // there are others attributes in menu overwrite the label by default

    // Start from 1st child of 'menu' and loop through all children
    Node curNode = menu.getFirstChild();

    // A Separator is appended before every merged contribution, even when 'menu' turns out to hold
    // nothing to copy.
    mainMenu.appendChild( _createSeparatorNode(mainMenu.getOwnerDocument()) );

    for ( ; null != curNode; curNode = curNode.getNextSibling() )
    {

      String nodeName = curNode.getNodeName();

      if ( nodeName.equals( "MenuItem" ) )
      {
        // Check if this is a cascading menu item
        // Cascading menuitem are menu items created using the menuitem xml
        // element but having at least one menuitem child
        Node child = JNfxDomNode.getFirstChildElementWithName(curNode, "MenuItem" );

        if ( null != child )
        {
          // Find the local menu item with the same label and merge into it
          String label = JNfxDomNode.getAttributeValue(curNode, "Label");
          // Only an existing local item that already has MenuItem children is merged into.
          // Otherwise the whole cascading item is imported below as a new item.
          Node localMenuItem = JNfxDomNode.getChildElementWithAttributeValue(mainMenu, "MenuItem", "Label", label);
          Node subMenu = JNfxDomNode.getFirstChildElementWithName(localMenuItem, "MenuItem");

          if (null != subMenu) {
            // The cascading item is merged rather than imported, and the remaining children of
            // 'menu' are still copied into mainMenu.
            _mergeMenu(localMenuItem, curNode);      // Merge the MenuItem as a menu
            continue;
          }
        }
      } // End if nodeName == "MenuItem"

      // Clone the node on local document
      if ( nodeName.equals( "MenuItem" ) || nodeName.equals( "Separator" ) )
        mainMenu.appendChild( mainMenu.getOwnerDocument().importNode( curNode, true ) );

    }
  }

  private Node _createSeparatorNode(Document doc)
  {
    return doc.createElement("Separator");
  }

  public void close()
  {
    // All nodes belong to _document
   _topNode               =
   _mainMenuNode          =
   _mainToolbarNode       =
   _objectMenusNode       =
   _mainOutlookBarNode    =
   _statusbarNode         =
   _mainViewerBarNode     =
   _loggingNode           =
   _mainPluginsNode       = null;
   _domParser             = null;
   _document              = null;
  }

  public JNfxDOMParser getDomParser() { return _domParser; }

  public Node          getDocument()  { return _document; }

  /**
   * Each getter returns null when its section appears in no file or when open stopped early.
   */
  public Node          getMainMenuNode()    { return _mainMenuNode; }

  public Node          getMainToolbarNode() { return _mainToolbarNode; }

  public Node          getStatusbarNode()   { return _statusbarNode; }

  public Node          getObjectMenusNode() { return _objectMenusNode; }

  public Node          getModeNode() { return _modeNode; }

  public Node          getMainOutlookBarNode() { return _mainOutlookBarNode; }

  public Node          getPluginsNode() { return _mainPluginsNode; }

  public Node          getMainViewerBarNode() { return _mainViewerBarNode; }

  public Node          getLoggingNode() { return _loggingNode; }

  private void  _initModeNode()
  {
    InputStream modesUIStream    = null;
    URL         baseNFxURLString = JNfxRunEnvironment.getInstance().getBaseURLPath();

    try
    {
      Class             baseClass = JNfxResourceManager.class;
      // The mode file is looked up relative to JNfxResourceManager's class loader. If it is
      // absent, getResource gives null, the NPE is logged by the catch, and _modeNode stays null.
      URL               url       = baseClass.getResource("/com/emc/navisphere/gui/common/resources/modes/ModesUI.xml");

     // check if url is in a Jar or not
      if (url.getProtocol().equalsIgnoreCase("file"))   //  not in a Jar, open the file
        modesUIStream = new FileInputStream(new File(url.toURI()));
      else
      {
        JarURLConnection jarURLConnection = (JarURLConnection) url.openConnection();
        jarURLConnection.connect();
        modesUIStream = jarURLConnection.getInputStream();
      }
      

        //  If the mode file was found,
      if (modesUIStream != null)
      {
        JNfxDOMParser   domParser       = new JNfxDOMParser(modesUIStream);
        Document        document        = domParser.getDocument();
        Node            top             = document.getDocumentElement();

        if (top != null)
        {
          _modeNode     = JNfxDomNode.getFirstChildElementWithName(top, "Modes");

          // Feed attr=value in all nodes except ones in "PropertiesFile"
          Node docPropertiesFile = JNfxDomNode.getFirstChildElementWithName(top, "PropertiesFile");
          Node document_propertySet_prop = JNfxDomNode.getAttribute(docPropertiesFile, "PropertiesFile"); // get the "PropertiesFile" attribute
          // Mode nodes receive the mode file's own PropertiesFile attribute, as the UI files do in
          // open.
          JNfxDomNode.addAttrToAllNodes(top, document_propertySet_prop, false);  // inject in all nodes except PropertiesFile and children
        }
      }
    }
    catch (Exception e)
    {
      JNfxLog.ERROR( e.getMessage(), "JNfxFrameworkDom._initModeNode()");
    }
    finally
    {
      try
      {
        // The stream is closed whichever branch opened it, including when parsing failed.
        if (modesUIStream != null)
          modesUIStream.close();
      }
      catch (IOException ioe)
      {
        JNfxLog.handleException(ioe, "JNfxFrameworkDom._initModeNode()");
      }
    }
  }

  /**
   * _sort
   * 
   * Naive implementation of an insertion sort for UI xml files. The files  that end
   * in _ followed by a number will be presented in order whereas all other file names
   * will be preserved in the order in which they are received.
   * 
   * Files of the following forms are given priority:
   *  a_b_1.xml
   *  a_b_2.xml
   *     .
   *     .
   *     .
   * 
   * @param fileArray
   * @return INfxFile[]
   */
  private INfxFile[] _sort( INfxFile[] fileArray )
  {
    ArrayList list = new ArrayList();

    // Null input gives null. An empty array also gives null, through line 616, never an empty
    // array.
    if ( null == fileArray )
       return null;

    for ( int i = 0; i < fileArray.length; i++ )
    {
      INfxFile f = fileArray[i];

      // The first file is placed unchecked; a later numbered file can still move ahead of it,
      // since unnumbered entries count as -1 at line 585.
      if ( 0 == list.size() )
      {
        list.add( f );
      }
      else
      {
        int num = _parseNumFromFilename( f.getFileName() );

        if ( -1 != num )
        {
          boolean insertedFile = false;
  
          for ( int j = 0; j < list.size(); j++ )
          {
            int listFileNum = _parseNumFromFilename( ((INfxFile)(list.get(j))).getFileName() );

            if ( -1 == listFileNum )
            {
              list.add( j, f );
              insertedFile = true;
              break;
            }
            else if ( num < listFileNum )
            {
              list.add( j, f );
              insertedFile = true;
              break;
            }
          }
          if ( false == insertedFile )
          {
            list.add( f );
          }
        }
        else
        {
          list.add( f );  // keep the file as in the list
        }
      }
    }

    if ( list.size() > 0 )
    {
      INfxFile[] fa = (INfxFile[])list.toArray(new INfxFile[list.size()]);

      return fa;
    }
    return null;
  }

  /**
   * _parseNumFromFilename
   * 
   * Returns the portion of the filename after the last '_' and before the last '.'
   * ONLY if it parses as an integer, otherwise returns -1.
   * 
   * @param fname
   * @return the parsed number or -1
   */
  private int _parseNumFromFilename( String fname )
  {
    int firstIdx   = fname.lastIndexOf('_');
    int lastIdx    = fname.lastIndexOf('.');
    String numStr  = null;

    if ( -1 != firstIdx )
    {
      if ( -1 != lastIdx )
        numStr = fname.substring(firstIdx + 1, lastIdx);
      else
        numStr = fname.substring(firstIdx + 1);

      try
      {
        // firstIdx is reused to hold the result. A name ending in "_-1" parses to -1, which
        // callers cannot tell apart from having no number.
        firstIdx = Integer.parseInt( numStr );
      }
      catch (Exception e)
      {
        firstIdx = -1;
      }
    }
    return firstIdx;
  }
} 
////////////////////////////////////////////////////////////////////////////////
// End JNfxFrameworkDom class
///////////////////////////////////////////////////////////////////////////////
