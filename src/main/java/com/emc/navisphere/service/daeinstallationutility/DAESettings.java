/*
 * Holds the timing values DAEInstallationMonitor reads when it is built, with built-in defaults,
 * and loads analysis rules into the inherited _rulesList. _handleRoot overrides the base hook for
 * the settings root node and walks its children. It sends "Analysis" sections to rule loading and
 * "Installation" sections to the timing parser, and skips any other tag. Each rule is created
 * reflectively from its class attribute, given its XML node and display key, and kept only if it
 * reports itself valid for the scope passed to the constructor.
 */
package com.emc.navisphere.service.daeinstallationutility;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.service.svccommon.rules.SVCRuleAdapter;
import com.emc.navisphere.service.svccommon.utils.SVCSettings;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Container for settings that will govern the DAE installation
 */
public class DAESettings extends SVCSettings
{

   // Warn the user that they'd better reconnect/re-cable soon
   private int _installationSecondsUntilWarning = 600;

   // Stop monitoring and allow the user to move to next step in wizard
   private int _installationSecondsUntilStop = 720;

   // Wait this long between hard polls
   private int _installationSecondsBetweenHardPolls = 10;

   // Allow next button to be enabled after this time
   private int _installationSecondsUntilNextEnabled = 5;
   
   private IFxCoreLogger _logger = null;
   
   private IFxScope _scope = null;

   /**
    * The field defaults (600, 720, 10 and 5 seconds) are already in place when _loadSettings runs,
    * because initializers run right after super(); parsed values then replace them.
    */
   public DAESettings(String sSettingsFile, IFxScope scope)
   {
      super();
      _logger = FxCoreLogManager.getCoreLogger( this );
      // _scope is assigned before loading because _handleRule checks each rule against it with
      // isRuleValid.
      _scope = scope;
      _loadSettings(sSettingsFile);
   }
   
   public final int getInstallationSecondsUntilWarning()
   {
      return _installationSecondsUntilWarning;
   }
   public final int getInstallationSecondsUntilStop()
   {
      return _installationSecondsUntilStop;
   }
   public final int getInstallationSecondsUntilNextEnabled()
   {
      return _installationSecondsUntilNextEnabled;
   }
   public final int getInstallationSecondsBetweenHardPolls()
   {
      return _installationSecondsBetweenHardPolls;
   }

   @Override
   protected void _handleRoot(Node oNode) throws Exception
   {
      NodeList nlChildren = oNode.getChildNodes();
      int nChildren = nlChildren.getLength();
      for (int iChild = 0; iChild < nChildren; iChild++)
      {
         Node nodeSection = nlChildren.item(iChild);
         String sSectionTag = nodeSection.getNodeName();
         // Tags match regardless of case; child nodes with other names, such as text nodes, fall
         // through both branches and are ignored.
         if (sSectionTag.equalsIgnoreCase("Analysis"))
         {
            _handleAnalysisSettings(nodeSection);
         } else if (sSectionTag.equalsIgnoreCase("Installation"))
         {
            _handleInstallationSettings(nodeSection);
         }

      }
   }

   private void _handleAnalysisSettings(Node nodeRoot) throws Exception
   {
      NodeList nlChildren = nodeRoot.getChildNodes();
      int nChildren = nlChildren.getLength();
      for (int iChild = 0; iChild < nChildren; iChild++)
      {
         Node nodeSection = nlChildren.item(iChild);
         String sSectionTag = nodeSection.getNodeName();
         if (sSectionTag.equalsIgnoreCase("rule"))
         {
            _handleRule(nodeSection);
         }
      }
   }

   private void _handleRule(Node ruleNode) throws Exception
   {
      String classValue = FxXMLLoader.getAttributeValue(ruleNode, "class");

      System.out.println("  " + classValue);

      // The named class must be an SVCRuleAdapter with a no-argument constructor. Otherwise the
      // exception leaves this method and propagates out of loading.
      SVCRuleAdapter rule = (SVCRuleAdapter) Class.forName(classValue)
                                                  .newInstance();

      rule.setDOMNode(ruleNode);

      try
      {
         // If reading the attribute throws, the class name becomes the display key. An empty or
         // null value leaves the rule's key unchanged.
         String displayNameKey   = FxXMLLoader.getAttributeValue( ruleNode, "displayNameKey" );
         
         if( displayNameKey != null && displayNameKey.length() > 0 )
         {
            rule.setDisplayNameKey( displayNameKey );
         }
         
      } catch (Exception xmle)
      {
         rule.setDisplayNameKey(classValue);
      }

      // A rule that is invalid for this scope is dropped without any message, so it never reaches
      // _rulesList.
      if (!rule.isRuleValid(_scope))
      {
         return;
      }

      _rulesList.add(rule);
   }

   private void _handleInstallationSettings(Node nodeRoot)
   {
      try
      {
         // All four attributes are read in order inside one try, and the first that fails to read
         // or parse ends it. Values parsed before that point keep their new settings and later
         // ones keep their defaults. For example, a bad secondsBetweenHardPolls keeps the parsed
         // warning and stop values but leaves polls at 10 and next-enabled at 5.
         String value = FxXMLLoader.getAttributeValue(nodeRoot,
                                                      "secondsUntilWarning");
         _installationSecondsUntilWarning = Integer.parseInt(value);

         value = FxXMLLoader.getAttributeValue(nodeRoot, "secondsUntilStop");
         _installationSecondsUntilStop = Integer.parseInt(value);
         
         value = FxXMLLoader.getAttributeValue(nodeRoot, "secondsBetweenHardPolls");
         _installationSecondsBetweenHardPolls = Integer.parseInt(value);

         value = FxXMLLoader.getAttributeValue(nodeRoot,
                                               "secondsUntilNextEnabled");
         _installationSecondsUntilNextEnabled = Integer.parseInt(value);

      } catch (Exception e)
      {
         _logger.warning("Could not load module settings; using defaults instead");
      }

   }

}
