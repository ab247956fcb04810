package com.emc.guitoolkit.statusbar;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxGradientPanel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.statusbar.widgets.FxSecurityWidget;
import com.emc.guitoolkit.statusbar.widgets.FxUserWidget;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.UIManager;

import org.w3c.dom.Node;

/**
 * The default implementation for the Status Bar.
 */
public final class FxStatusBar extends FxGradientPanel implements IFxStatusBar {

   /**
    * Container to hold left status bar widgets.
    */
   private Container                          _leftContainer       = null;
   /**
    * Container to hold right status bar widgets.
    */
   private Container                          _rightContainer      = null;
   /**
    * The status bar border color.
    */
   private Color                              _borderColor         = UIManager.getDefaults().getColor(
                                                                      "StatusBar.border.color");
   /**
    * Gradient starting color.
    */
   private Color                              _startColor          = UIManager.getDefaults().getColor(
                                                                      "StatusBar.background.color.one");
   /**
    * Gradient ending color.
    */
   private Color                              _endColor            = UIManager.getDefaults().getColor(
                                                                      "StatusBar.background.color.two");
   /**
    * Resource bundle for status bar properties.
    */
   private FxResourceBundle                   _bundle              = FxResourceBundle.getBundle("com.emc.guitoolkit."
                                                                      + "statusbar.resources.statusbar");
   /**
    * Keep track of Security Widget.
    */
   private FxSecurityWidget                   _securityWidget      = null;
   /**
    * Message Subscriber to listen for Scope Messages.
    */
   private ScopeMessageSubscriber             _messageSubscriber   = null;
   /**
    * Keep track of status bar widgets added to the left container.
    */
   private ArrayList<IFxStatusBarWidget>      _leftWidgets         = new ArrayList<IFxStatusBarWidget>();
   /**
    * Keep track of status bar widgets added to the right container.
    */
   private ArrayList<IFxStatusBarWidget>      _rightWidgets        = new ArrayList<IFxStatusBarWidget>();

   /**
    * Constructor.
    */
   public FxStatusBar() {

      // Builds both side containers and subscribes to scope messages through initialize(). This
      // constructor alone adds no widgets and no security widget.
      super();
      // initialize containers and their layout managers
      _leftContainer = new FxPanel();
      _rightContainer = new FxPanel();
      // The X_AXIS box layout places widgets left to right in container order, which
      // _updateContainer keeps sorted by position.
      _leftContainer.setLayout(new BoxLayout(_leftContainer, BoxLayout.X_AXIS));
      _rightContainer.setLayout(new BoxLayout(_rightContainer, BoxLayout.X_AXIS));
      // Container names double as the location passed to each FxSeparatorPanel, which compares
      // them to LEFT.
      _leftContainer.setName(_bundle.getString("FX_STATUSBAR_CONTAINER_LEFT"));
      _rightContainer.setName(_bundle.getString("FX_STATUSBAR_CONTAINER_RIGHT"));

      // set constraints for this status bar.
      BorderLayout layout = new BorderLayout(0, 0);
      layout.setHgap(0);
      layout.setVgap(0);
      setPreferredSize(new Dimension(_bundle.getInteger("FX_STATUSBAR_WIDTH"), _bundle.getInteger("FX_STATUSBAR_HEIGHT")));
      setOpaque(true);
      setLayout(layout);
      // set gradient colors for this status bar panel
      setColors(_startColor, _startColor, _endColor);
      // One-pixel line along the top edge only.
      setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, _borderColor));

      // add containers to this status bar panel.
      add(_leftContainer, BorderLayout.WEST);
      add(_rightContainer, BorderLayout.EAST);
      initialize();
   }
   
   /**
    * Constructor.
    * 
    * @param xmlNode current node in the xml document.
    */
   public FxStatusBar(Node xmlNode) {

      // initialize() has already subscribed, so scope messages can arrive before the XML widgets
      // and the security widget below are in place.
      this();
      try {
         // Builds one widget per Widget child node; null means none were found.
         List<IFxStatusBarWidget> widgets = FxXMLLoader.getObjects(xmlNode, "Widget", IFxStatusBarWidget.class);
         if (widgets != null) {
            _addWidgetInstanceArray(widgets);
         }
         
         // create security widget & reference it
         // the id, location and position of the security widget are hard coded
         _securityWidget = new FxSecurityWidget("SecurityWidget", FxStatusBar.RIGHT, 1);
      } catch (Exception e) {
         // Any failure is only logged. Widgets added before it stay, and the security widget stays
         // unset if its creation was not reached.
         FxCoreLogManager.getCoreLogger(this).exception(e);
      }
   }

   /**
    * Method to initialize the status bar.
    * 
    * @see com.emc.guitoolkit.view.IFxView#initialize()
    */
   public void initialize(){

      IFxMessageService messageService =  (IFxMessageService)FxServiceFactory.getService("MessageService");
      _messageSubscriber = new ScopeMessageSubscriber();
      if (messageService != null){
         // Subscription happens only when the message service exists; without it the bar never
         // reacts to scope changes.
         messageService.subscribe("ScopeService", _messageSubscriber);
      }
      super.initialize();
   }

   /**
    * Method to add a status bar widget array to the Status Bar.
    * 
    * @param widgetArray IFxStatusBarWidget[]
    */
   public void addWidget(IFxStatusBarWidget[] widgetArray) {

      // Each element is checked against widgets already on the bar, including ones added earlier
      // from this same array, so a repeated id keeps only its first occurrence. Ids match
      // case-insensitively.
      for (int i = 0; i < widgetArray.length; i++) {
         // determine if the id is already present, if so, do not add this widget
         if (!isWidgetIDPresent(widgetArray[i].getWidgetID())) {
            if (widgetArray[i].getWidgetLocation().equals(FxStatusBar.LEFT)) {
               addWidget(widgetArray[i], _leftContainer, widgetArray[i].getWidgetPosition());
            } else if (widgetArray[i].getWidgetLocation().equals(FxStatusBar.RIGHT)) {
               addWidget(widgetArray[i], _rightContainer, widgetArray[i].getWidgetPosition());
            } else {
               FxCoreLogManager.getCoreLogger(this).error("Widget Specifies an unknown location",
                  "com.emc.guitoolkit.statusbar", "addWidget(FxAbstractStatusbarWidget widgetArray[])");
            }
         } else {
            FxCoreLogManager.getCoreLogger(this).error("Widget ID already Present", "com.emc.guitoolkit.statusbar",
               "addWidget(FxAbstractStatusbarWidget widgetArray[])");
         }
      }
      // One revalidate after the whole batch; the single-widget overload does not revalidate.
      _revalidate();
   }
   /**
    * Method to add a status bar widget to the Status Bar.
    * 
    * @param widget IFxStatusBarWidget
    */
   public void addWidget(IFxStatusBarWidget widget) {

         // determine if the id is already present, if so, do not add this widget
         if (!isWidgetIDPresent(widget.getWidgetID())) {
            // Location must equal LEFT or RIGHT exactly. Anything else is logged and dropped, and
            // a null location throws.
            if (widget.getWidgetLocation().equals(FxStatusBar.LEFT)) {
               addWidget(widget, _leftContainer, widget.getWidgetPosition());
            } else if (widget.getWidgetLocation().equals(FxStatusBar.RIGHT)) {
               addWidget(widget, _rightContainer, widget.getWidgetPosition());
            } else {
               FxCoreLogManager.getCoreLogger(this).warning("Widget Specifies an unknown location",
                  "com.emc.guitoolkit.statusbar", "addWidget(FxAbstractStatusbarWidget widget)");
            }
         } else {
            FxCoreLogManager.getCoreLogger(this).error("Widget ID already Present", "com.emc.guitoolkit.statusbar",
               "addWidget(FxAbstractStatusbarWidget widgetArray[])");
         }
      
   }
   /**
    * @see com.emc.guitoolkit.view.IFxView#unInitialize()
    */
   public void unInitialize() {
      
      // Widgets are reached through their separator panels, so they must be uninitialized before
      // the containers are cleared below.
      for (int index = 0; index < _leftContainer.getComponentCount(); index++) {
         ((FxSeparatorPanel) _leftContainer.getComponent(index)).getWidget().unInitialize();
      }
      for (int index = 0; index < _rightContainer.getComponentCount(); index++) {
         ((FxSeparatorPanel) _rightContainer.getComponent(index)).getWidget().unInitialize();
      }
      if (_securityWidget != null){
         _securityWidget = null;
      }
      IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
      if (messageService != null){
         // Unsubscribing before clearing means no later scope message rebuilds the containers.
         messageService.unSubscribe(_messageSubscriber);
      }
      _leftContainer.removeAll();
      _rightContainer.removeAll();
      removeAll();
      // The bar is not reusable after this, because a later addWidget reaches these null lists.
      _leftWidgets = null;
      _rightWidgets = null;
   }
   /**
    * Method to add a status bar widget to the Status Bar.
    * 
    * @param widget IFxStatusBarWidget
    * @param container component container
    * @param position of widget
    */
   private void addWidget(IFxStatusBarWidget widget, Container container, int position) {

      if (null == widget || null == container || null == Integer.valueOf(position)) {
         return;
      }
      // Positions start at 1. Since 0 is also the XML default for a missing attribute, such
      // widgets are rejected here.
      if (position <= 0) {
         FxCoreLogManager.getCoreLogger(this).error("Widget position must be greater than 0",
            "com.emc.guitoolkit.statusbar", "addWidget(IFxStatusBarWidget widget, Container container,int position)");
         return;
      }
      _updateContainer(container, widget, position);
   }
   /**
    * Method to show the Status Bar.
    * Always shows the <code>FxStatusBar</code> panel. 
    */
   public void showStatusbar() {
      
      // show & resume widgets
      setVisible(true);
      // Visibility and widget activity change together: showing resumes every widget and hiding
      // suspends them.
      resumeAllWidgets();
   }
   /**
    * Method to hide the Status Bar.
    */
   public void hideStatusbar() {
      
      setVisible(false);
      suspendAllWidgets();
   }
   /**
    * Revalidate.
    * 
    */
   private void _revalidate() {
      revalidate();
   }
   /**
    * Update the container.
    * 
    * @param container Auxiliary variable.
    * @param widget auxiliary variable
    * @param position auxiliary variable
    */
   private void _updateContainer(Container container, IFxStatusBarWidget widget, int position) {

      ArrayList<IFxStatusBarWidget> widgets = null;

      // The list is chosen by the widget's own location, not by the container passed in, so
      // callers must pass the container matching that location.
      if (widget.getWidgetLocation().equals(FxStatusBar.LEFT)) {
         _leftWidgets.add(widget);
         widgets = _leftWidgets;
      } else if (widget.getWidgetLocation().equals(FxStatusBar.RIGHT)) {
         _rightWidgets.add(widget);
         widgets = _rightWidgets;
      }

      // Collections.sort is stable, so widgets with equal positions keep the order they were added
      // in. Example: existing positions 1 and 3 plus a new 2 give 1, 2, 3.
      Collections.sort(widgets);
      // The container is rebuilt from scratch on every add. Each widget is wrapped in a new
      // separator panel, which also resets its border to the 7-pixel padding.
      container.removeAll();
      for (IFxStatusBarWidget statusBarWidget : widgets) {
         try {
            // A failing wrapper is logged and skipped, so the remaining widgets are still shown.
            container.add(new FxSeparatorPanel(statusBarWidget, container.getName()));
         } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).exception(e);
         }
      }

   }

   /**
    * Importantly, this method will sort each individual list according to position, prior to adding.
    * 
    * @param widgetArray List<IFxStatusBarWidget>
    */
   private void _addWidgetInstanceArray(List<IFxStatusBarWidget> widgetArray) {

      IFxStatusBarWidget widget = null;
      String location = null;
      int position = 0;

      ArrayList<IFxStatusBarWidget> leftList = new ArrayList<IFxStatusBarWidget>();
      ArrayList<IFxStatusBarWidget> rightList = new ArrayList<IFxStatusBarWidget>();

      for (int i = 0; i < widgetArray.size(); i++) {
         widget = widgetArray.get(i);
         // Null entries are skipped. Widgets whose location is neither LEFT nor RIGHT fall into no
         // list and are dropped without logging.
         if (null != widget) {
            location = widget.getWidgetLocation();
            if (location.equals(FxStatusBar.LEFT)) {
               leftList.add(widget);
            }
            if (location.equals(FxStatusBar.RIGHT)) {
               rightList.add(widget);
            }
         }
      }
      // sort lists first, before adding
      if (leftList.size() > 1){
         Arrays.sort(leftList.toArray());
      }
      if (rightList.size() > 1) {
         Arrays.sort(rightList.toArray());
      }
      
      // Each add re-sorts its whole side by position, so the final layout follows positions
      // whatever the order of these lists.
      for (int i = 0; i < leftList.size(); i++) {
         widget = leftList.get(i);
         position = widget.getWidgetPosition();
         // determine if the id is already present, if so, do not add this widget
         if (!isWidgetIDPresent(widget.getWidgetID())) {
            addWidget(widget, _leftContainer, position);
         }else{
            FxCoreLogManager.getCoreLogger(this).error("Widget was not added", "FxStatusBar",
            "_addWidgetInstanceArray()");
         }
      }
      for (int i = 0; i < rightList.size(); i++) {
         widget = rightList.get(i);
         position = widget.getWidgetPosition();
         // determine if the id is already present, if so, do not add this widget
         if (!isWidgetIDPresent(widget.getWidgetID())) {
            addWidget(widget, _rightContainer, position);
         }else{
            FxCoreLogManager.getCoreLogger(this).error("Widget was not added", "com.emc.guitoolkit.statusbar",
            "_addWidgetInstanceArray()");
         }
      }
   }

   /**
    * Retrieve widget by id.
    * 
    * @param id check for specific id.
    * 
    * @return <code>IFxStatusBarWidget</code> an instance of <code>IFxStatusBarWidget</code>
    */
   public IFxStatusBarWidget getWidget(String id) {

      IFxStatusBarWidget widget = null;
      int index = 0;
      /* search left container */
      index = findWidget(id, _leftContainer);
      // Left is searched first, so an id present on both sides returns the left widget; null is
      // returned when it is on neither.
      if (index != -1) {
         Component component = _leftContainer.getComponent(index);
         if (component instanceof IFxSeparatorPanel) {
            widget = ((IFxSeparatorPanel) component).getWidget();
            return widget;
         }
      }
      /* search right container */
      index = findWidget(id, _rightContainer);
      if (index != -1) {
         Component component = _rightContainer.getComponent(index);
         if (component instanceof IFxSeparatorPanel) {
            widget = ((IFxSeparatorPanel) component).getWidget();
            return widget;
         }
      }
      return null;
   }
   /**
    * Remove widget from container.
    * 
    * @param id widget id for removal 
    * @return <code>boolean</code> true if success, false if failure
    */
   public boolean removeWidget(String id) {

      boolean removed = false;
      int index = 0;
      /* search left container */
      index = findWidget(id, _leftContainer);
      // Both sides are searched, so one call removes the id from each side where it appears and
      // returns true if either removal happened. On a side, only the last matching panel is
      // removed.
      if (index != -1) {
         _leftContainer.remove(index);
         validate();
         repaint();
         // Keeps the sorted list in step with the container; otherwise the next add would rebuild
         // the removed widget back in.
         _removeWidgetFromList(_leftWidgets, id);
         removed = true;
      }
      /* search right container */
      index = findWidget(id, _rightContainer);
      if (index != -1) {
         _rightContainer.remove(index);
         validate();
         repaint();
         _removeWidgetFromList(_rightWidgets, id);
         removed = true;
      }
      return removed;
   }
   /**
    * Remove widget from the list.
    * 
    * @param widgets to be removed
    * @param id of widget
    */
   private void _removeWidgetFromList(ArrayList<IFxStatusBarWidget> widgets, String id) {

      for (Iterator<IFxStatusBarWidget> iterator = widgets.iterator(); iterator.hasNext();) {
         // Only the first case-insensitive match is dropped.
         if ((iterator.next()).getWidgetID().equalsIgnoreCase(id)) {
            iterator.remove();
            break;
         }
      }
   }
   /**
    * Determines if a  <code>IFxStatusBarWidget</code> exists by the widget id.
    * 
    * @param id check for widget id
    * @return <code>boolean</code> true if exists, false if doesn't exist.
    */
   public boolean isWidgetIDPresent(String id) {

      boolean present = false;
      // Looks at the containers, not the widget lists. Ids match case-insensitively, so
      // "userwidget" counts as "UserWidget".
      int pos = findWidget(id, _leftContainer);
      if (pos != -1) {
         present = true;
      } else if (findWidget(id, _rightContainer) != -1) {
         present = true;
      }
      return present;
   }
   /**
    * @see com.emc.guitoolkit.statusbar.IFxStatusBar#resumeAllWidgets()
    */
   public void resumeAllWidgets(){
   
      IFxStatusBarWidget widget = null;
      Component component = null;
      for (int index = 0; index < _leftContainer.getComponentCount(); index++) {
         component = _leftContainer.getComponent(index);
         if (component instanceof IFxSeparatorPanel) {
            widget = ((IFxSeparatorPanel) component).getWidget();
            widget.resume();
         }
      }
      for (int index = 0; index < _rightContainer.getComponentCount(); index++) {
         component = _rightContainer.getComponent(index);
         if (component instanceof IFxSeparatorPanel) {
            widget = ((IFxSeparatorPanel) component).getWidget();
            widget.resume();
         }
      }
   }
   /**
    * @see com.emc.guitoolkit.statusbar.IFxStatusBar#suspendAllWidgets()
    */
   public void suspendAllWidgets(){
   
      IFxStatusBarWidget widget = null;
      Component component = null;
      for (int index = 0; index < _leftContainer.getComponentCount(); index++) {
         component = _leftContainer.getComponent(index);
         if (component instanceof IFxSeparatorPanel) {
            widget = ((IFxSeparatorPanel) component).getWidget();
            widget.suspend();
         }
      }
      for (int index = 0; index < _rightContainer.getComponentCount(); index++) {
         component = _rightContainer.getComponent(index);
         if (component instanceof IFxSeparatorPanel) {
            widget = ((IFxSeparatorPanel) component).getWidget();
            widget.suspend();
         }
      }
   }
   /**
    * Method to iterate over the container, comparing each widget id (case-insensitively) to the id provided.
    * 
    * @param id widget id for identification
    * @param container component container for the search
    * @return <code>int</code> -1 if not found, any other value represents the index of the widget.
    */
   private int findWidget(String id, Container container) {

      int position = -1;
      int count = container.getComponentCount();
      IFxStatusBarWidget widget = null;
      for (int i = 0; i < count; i++) {
         // Every non-null component is taken to be an FxSeparatorPanel. There is no early exit, so
         // the index of the last match wins, and -1 means no match.
         if (null != container.getComponent(i)) {
            widget = ((FxSeparatorPanel) container.getComponent(i)).getWidget();
            if (widget.getWidgetID().equalsIgnoreCase(id)) {
               position = i;
            }
         }
      }
      return position;
   }
   
   /**
    * Message Subscriber class to retreive scope information from published messages.  
    * 
    */
   private class ScopeMessageSubscriber extends FxMessageSubscriber{
      
      /**
       * Constructor to instantiate a message subscriber
       * 
       */
      public ScopeMessageSubscriber(){
         // Notifications are requested in the EDT thread context, so the Swing changes made in
         // onProcessMessage run there.
         super(20L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
      }
      
      /**
       * Method to process incoming published messages
       * 
       * @param message to be processed.
       */
      public synchronized void onProcessMessage(IFxMessage message){
         // Scope and credentials are read from ScopeService on each message; the message contents
         // themselves are not used.
         IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
         IFxScope scope = scopeService.getCurrentScope();
         IFxCredential credential = null;
         // A null scope has no credential and is not the all-scopes scope, so it removes both
         // widget kinds. The all-scopes scope without credentials leaves the bar as it is.
         if(scope != null){
            credential = scope.getUserCredentials();
         }
         if(null != credential) {
            String role = credential.getUserRole();
            String userName = credential.getUserName();
            // A credential with no role and an empty or null user name counts as uninitialized
            // security. Example: role null and name "" shows SecurityWidget, while role null and
            // name "admin" shows UserWidget.
            if ((null == role) && ((null == userName) || (0 == userName.length()))) {
               _removeCredentialWidgets();
               _addSecurityUninitializedWidget();
            } else {
               _removeSecurityUninitializedWidget();
               _addCredentialWidgets();
            }
         }else if (!(scope instanceof IFxAllScopesScope)){
            //remove credential and security widgets if the scope is not the all-scopes scope
            _removeCredentialWidgets();
            _removeSecurityUninitializedWidget();
         }
      }
      
      /**
       * Method to remove all scope specific widgets.
       * 
       */
      private void _removeCredentialWidgets(){
         // Removes RoleWidget as well, though this subscriber only ever adds UserWidget.
         if(isWidgetIDPresent("RoleWidget")){
            removeWidget("RoleWidget");
         }
         if(isWidgetIDPresent("UserWidget")){
            removeWidget("UserWidget");
         }
      }
      
      /**
       * Method to add scope specific widgets.
       * 
       */
      private void _addCredentialWidgets(){
       
         /**** add user widget ****/
          if(!isWidgetIDPresent("UserWidget")){
             // UserWidget and SecurityWidget both sit at position 1 on the right, and this handler
             // removes one before adding the other.
             FxUserWidget userWidget = new FxUserWidget("UserWidget", FxStatusBar.RIGHT, 1);
             addWidget(userWidget);
             userWidget.refresh();
          }
      }
      
      /**
       * Method to remove the security uninitialized widget.
       * 
       */
      private void _removeSecurityUninitializedWidget(){
         if(isWidgetIDPresent("SecurityWidget")){
            removeWidget("SecurityWidget");
         }
      }
      
      /**
       * Method to add the security uninitialized widget.
       * 
       */
      private void _addSecurityUninitializedWidget() {
         if (null != _securityWidget && !isWidgetIDPresent("SecurityWidget")) {
            addWidget(_securityWidget);
            // Clears the 7-pixel padding FxSeparatorPanel just set. The next rebuild of the right
            // container wraps the widget again and restores that padding.
            _securityWidget.setBorder(BorderFactory.createEmptyBorder());
         }
      }
   }
}
