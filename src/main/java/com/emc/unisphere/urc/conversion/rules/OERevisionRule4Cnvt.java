/*
 * Checks whether the source array's Block and File OE revisions allow conversion by running a
 * fixed sequence of checks, each of which can return a result early. It reads a minimum Block
 * revision parameter, fetches the Block software and rejects revisions below that minimum. For
 * Block-only arrays it then decides on the commit state alone. Otherwise it syncs the revision
 * catalog, reads the File revision and hardware model, and asks the catalog whether the two
 * revisions are compatible, proposing the latest compatible pair when they are not. Private
 * helpers build the revision tables and the display strings shown in them.
 */
package com.emc.unisphere.urc.conversion.rules;

import com.emc.unisphere.urc.engine.IStorageConfiguration;
import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.catalogapi.IURCVNXCatalogAPI;
import com.emc.unisphere.urc.engine.catalogapi.URCCatalogFormatException;
import com.emc.unisphere.urc.engine.catalogapi.VNXCatalogManager;
import com.emc.unisphere.urc.engine.common.BlockOERevision;
import com.emc.unisphere.urc.engine.common.RevisionRelationType;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.report.object.ISubText;
import com.emc.unisphere.urc.engine.report.object.Table;
import com.emc.unisphere.urc.engine.report.object.TableRow;
import com.emc.unisphere.urc.engine.report.object.TextContainer;
import com.emc.unisphere.urc.engine.rule.run.AbstractURCRule;
import com.emc.unisphere.urc.engine.rule.run.DefaultRuleResult;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;
import com.emc.unisphere.urc.engine.variable.ExpressionParser;
import com.emc.unisphere.urc.engine.wrappers.Software;
import com.emc.unisphere.urc.engine.wrappers.URCWrapperHelper;

import java.util.List;

public class OERevisionRule4Cnvt extends AbstractURCRule {

   /**
    * Exceptions caught in runRule and in the helpers are logged here rather than rethrown.
    */
   private IURCLogger _logger = URCLoggerManager.getUrcLogger(OERevisionRule4Cnvt.class);

   @Override
   public IRunRuleResult runRule() {

      String blockRev = null;
      String fileRev = null;
      
      IRunRuleResult result = null;

      // create reference table for additional reference
      ISubText additionalReference = _createAdditionalReferenceTable( _getBlockRevDisplayString(), _getFileRevDisplayString());
      
      // get URC min Block OE revision from parameters
      String urcMinBlockOERev;
      // additionalReference is filled by the display-string helpers, which turn lookup failures
      // into placeholder text, so it is ready before any check and attached even to this first
      // failure. A missing or unreadable minBlockOERev parameter is reported as an internal error.
      try {
         urcMinBlockOERev = getParamValueByName("minBlockOERev").getValueAsString();
      } catch (URCException e) {
         _logger.exception(e);

         result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_REQUIRED, getLocalizedMessageAsIText("COMMON_RULE_INTERNAL_ERROR"), getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_GENERAL"),
            additionalReference);
         return result;
      }
      
      // The same expression parser serves the later Block software, File software and hardware
      // model lookups.
      ExpressionParser ep = this.getURCSession().getExpressionPaser();

      // ***********************************************************************************************************************
      // get block OE revision from common XML
      // ***********************************************************************************************************************
      Software blockSoftware;
      // A null software or a null or empty revision is raised as a URCException, so it shares the
      // single catch below with a thrown lookup failure.
      try {
            blockSoftware = URCWrapperHelper.getBlockOESoftware(ep);
            if (blockSoftware == null) {
               throw new URCException("no block software");
            }
            blockRev = blockSoftware.Revision();
            if (blockRev == null || blockRev.isEmpty()) {
               throw new URCException("no block revision in block software");
            }
      } catch(URCException ex) {
         _logger.exception("cannot get block OE revision", ex);
         result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_REQUIRED,
               getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_NO_BLOCK_REV"),
               getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_NO_BLOCK_REV"), additionalReference);
         return result;
      }

      // Only a LESS_THAN relation fails; an equal revision, or any other relation compare reports,
      // lets the rule continue.
      if (BlockOERevision.compare(blockRev, urcMinBlockOERev) == RevisionRelationType.LESS_THAN) {
         result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_REQUIRED,
                  getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_LEGACY_BLOCK_REV", blockRev),
                  getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_UPGRADE"),
                  new TextContainer(additionalReference, getLocalizedMessageAsIText("OE_REVISION_RULE_REF_UPDATE")));

         return result;
      }
      
      // ***********************************************************************************
      // block only VNX arrays; when we get here, the block OE revision check has passed
      // ***********************************************************************************
      try {
         // Block-only arrays end here on the commit state alone and never reach the catalog; their
         // table shows the File revision as not applicable through the display helper.
         if (this.getURCSession().getSourceConfiguration().getProtocol() == IStorageConfiguration.Protocol.Block) {
            if (blockSoftware.CommitRequired()){
               //This is a un-committed block software
               result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_REQUIRED,
                     getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_BLOCK_ONLY_NOT_COMMITTED", blockRev),
                     getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_COMMIT_BLOCK"),
                     new TextContainer(additionalReference, getLocalizedMessageAsIText("OE_REVISION_RULE_REF_UPDATE_AND_COMMIT")));
            } else {
               result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.NO_ACTION_NEEDED, getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_BLOCK_ONLY", blockRev),
                     getLocalizedMessageAsIText("COMMON_RULE_PASS_ACTION"), additionalReference); 
            }

            return result;      
         }
      } catch(URCException ex) {
         // A failure while reading the source protocol is reported as an internal error.
         _logger.exception(ex);
         result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_REQUIRED, getLocalizedMessageAsIText("COMMON_RULE_INTERNAL_ERROR"),
               getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_GENERAL"), additionalReference);
         return result;
      }

      // ***********************************************************************************
      // get catalog API instance
      // ***********************************************************************************
      IURCVNXCatalogAPI cataLogAPI;
      // The catalog is fetched only after the Block checks pass, so Block-only arrays never use
      // it.
      cataLogAPI = VNXCatalogManager.getInstance().getVNXCatalogAPI();

      try {
         IURCVNXCatalogAPI.Status cataLogStatus;
         // The sync runs before any compatibility lookup. An UNAVAILABLE status and a catalog
         // format error both produce the same ACTION_RECOMMENDED result.
         cataLogStatus = cataLogAPI.syncWithOnline();
         if (cataLogStatus == IURCVNXCatalogAPI.Status.UNAVAILABLE) {
            result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_RECOMMENDED,
                  getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_NO_CATALOG"),
                  getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_NO_CATALOG"), additionalReference);
            return result;
         }
      } catch (URCCatalogFormatException e1) {
         _logger.exception(e1);
         
         result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_RECOMMENDED,
               getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_NO_CATALOG"),
               getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_NO_CATALOG"), additionalReference);
         return result;
      }
      
      // ***********************************************************************************
      // get file OE revision from common XML
      // ***********************************************************************************
      try {
            // As with the Block software, a null software or a null or empty revision is raised as
            // a URCException so all three cases reach one catch.
            Software fileSoftware = URCWrapperHelper.getFileOESoftware(ep);
            if (fileSoftware == null) {
               throw new URCException("no file software");
            }
            fileRev = fileSoftware.Revision();
            if (fileRev == null || fileRev.isEmpty()) {
               throw new URCException("no file revision in file software");
            }
      } catch(URCException ex) {
         _logger.exception("cannot get file OE revision", ex);

			result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_RECOMMENDED,
					getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_NO_FILE_REV"),
					getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_NO_FILE_REV"), additionalReference);
         return result;
      }

		// A File revision of "-" after trimming gets the same result as a missing one, and the
		// display helper shows it as cannot be determined.
		if(fileRev.trim().equals("-"))
		{
			result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_RECOMMENDED,
					getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_NO_FILE_REV"),
					getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_NO_FILE_REV"), additionalReference);
			return result;

		}
      // ***********************************************************************************
      // get hardware model from common XML
      // ***********************************************************************************
      String hardwareModel;
      
      // The hardware model is read before the compatibility check even though only the upgrade
      // branch uses it. A missing or empty model therefore stops the rule with ACTION_REQUIRED
      // even when the revisions would be compatible.
      try {
         hardwareModel = URCWrapperHelper.getHardwareModel(ep);
         if (hardwareModel == null || hardwareModel.isEmpty()) {
            throw new URCException("no hardware model");
         }
      } catch (URCException ex) {
         _logger.exception("cannot get hardware model", ex);
         
         result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_REQUIRED,
               getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_NO_HARDWARE_MODEL"),
               getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_NO_HARDWARE_MODEL"),
               new TextContainer(additionalReference, getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_REF_UPDATE")));
         return result;
      }

      // ***********************************************************************************
      // check compatibility against the catalog
      // ***********************************************************************************
      ISubText additionalReference2 = _createAdditionalReferenceTable(blockRev, fileRev);

      // additionalReference2, built just above from the revisions that were actually checked,
      // replaces the display-string table in every result from here on.
      List<String> latestCompatible;

      // The catalog alone decides compatibility for this exact pair. A compatible pair still needs
      // action while the Block software awaits a commit; only a committed, compatible pair passes.
      if (cataLogAPI.isCompatible(blockRev, fileRev)) {
            // block and file OE revisions are compatible
            if (blockSoftware.CommitRequired()) {
               // commit first    
               result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_REQUIRED,
                     getFormattedLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_MATCHED_NOT_COMMITTED", blockRev),
                     getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_COMMIT_BLOCK"),
                     new TextContainer(additionalReference2, getLocalizedMessageAsIText("OE_REVISION_RULE_REF_UPDATE_AND_COMMIT")));
               return result;
            } else {
               // everything is ok, do nothing
               result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.NO_ACTION_NEEDED,
                     getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_MATCHED"),
                     getLocalizedMessageAsIText("COMMON_RULE_PASS_ACTION"), additionalReference2);
               return result;
            }
            }
            else {
         // Seek for upgrades     
         latestCompatible = cataLogAPI.getLatestCompatible(hardwareModel);

         // The list must hold exactly two entries, read as the Block revision at index 0 and the
         // File revision at index 1. A null list or any other size gives an internal-error message
         // with ACTION_RECOMMENDED. A two-entry list adds a second table holding the latest pair.
         if (latestCompatible!= null && latestCompatible.size() == 2) {
            String latestBlockOERev = latestCompatible.get(0);
            String latestFileOERev = latestCompatible.get(1);
            ISubText latestOEReferenceTable = _createLatestOEReferenceTable(latestBlockOERev, latestFileOERev);

            result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_REQUIRED,
                  getLocalizedMessageAsIText("OE_REVISION_RULE_RESULT_UPGRADE_LATEST"),
                  getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_UPGRADE_LATEST_TO"),
                  new TextContainer(additionalReference2, latestOEReferenceTable, getLocalizedMessageAsIText("OE_REVISION_RULE_REF_UPDATE")));
            return result;
         } else {
            result = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.ACTION_RECOMMENDED,
                  getLocalizedMessageAsIText("COMMON_RULE_INTERNAL_ERROR"),
                  getLocalizedMessageAsIText("OE_REVISION_RULE_ACTION_GENERAL"), additionalReference2);
            return result;
                  }
                }
      
      
   }


   /**
    * Builds a one-row table with localized Block and File headings; the strings passed in,
    * placeholders included, are shown exactly as given.
    */
   private ISubText _createAdditionalReferenceTable(String blockRev, String fileRev) {
      final String[] titles = { getLocalizedMessage("OE_REVISION_RULE_BLOCK_REV"),
                                      getLocalizedMessage("OE_REVISION_RULE_FILE_REV") };
      Table refTable = new Table(getLocalizedMessage("OE_REVISION_RULE_REV_TITLE"), titles);
         
      TableRow tableRow = new TableRow(blockRev, fileRev);
      refTable.addTableRow(tableRow);
      
      return refTable;
   }

   /**
    * Same shape as the reference table but uses the latest-revision headings and title; it is
    * called only for a two-entry catalog answer.
    */
   private ISubText _createLatestOEReferenceTable(String latestBlockRev, String latestFileRev) {
      final String[] titlesLatest = { getLocalizedMessage("OE_REVISION_RULE_LATEST_BLOCK_REV"),
            getLocalizedMessage("OE_REVISION_RULE_LATEST_FILE_REV") };
      Table latestOEReferenceTable = new Table( getLocalizedMessage("OE_REVISION_RULE_LATEST_REV_TITLE"), titlesLatest);   
      TableRow latestOETableRow = new TableRow(latestBlockRev, latestFileRev);
      latestOEReferenceTable.addTableRow(latestOETableRow);
      return latestOEReferenceTable;
   }  
   
	/**
	 * Repeats runRule's Block lookup on its own so the table can be built up front. It returns the
	 * cannot-be-determined text, after logging, when the software or revision is missing or any
	 * exception is thrown.
	 */
	private String _getBlockRevDisplayString() {
		// Block revision
		Software blockSoftware = null;
		String blockRev = null;

		ExpressionParser ep = this.getURCSession().getExpressionPaser();
		try {
			blockSoftware = URCWrapperHelper.getBlockOESoftware(ep);
			if (blockSoftware == null) {
				_logger.warning("cannot get block OE revision");
				return getCannotBeDeterminedAsString();
			}
			blockRev = blockSoftware.Revision();
			if (blockRev == null ||blockRev.isEmpty()) {
				_logger.warning("no block revision in block software");
				return getCannotBeDeterminedAsString();
			}
		} catch (Exception ex) {
			_logger.exception("can not get block OE revision", ex);
			return getCannotBeDeterminedAsString();
		}
		return blockRev;
	}

	/**
	 * The source protocol picks the text: Block gives the not-applicable text, and File or Unified
	 * read the File software, where a null, empty or "-" revision gives the cannot-be-determined
	 * text. Unlike the Block helper, this one catches only URCException.
	 */
	private String _getFileRevDisplayString() {

		Software fileSoftware = null;
		String fileRev = null;

		IStorageConfiguration.Protocol protocol;
		ExpressionParser ep = this.getURCSession().getExpressionPaser();
		
		try {
			protocol = this.getURCSession().getSourceConfiguration().getProtocol();
			
			if (protocol == IStorageConfiguration.Protocol.Block) {
				return getNotApplicableAsString();
			} else if (protocol == IStorageConfiguration.Protocol.File || protocol == IStorageConfiguration.Protocol.Unified) {
				
				fileSoftware = URCWrapperHelper.getFileOESoftware(ep);
				if (fileSoftware == null) {
					return getCannotBeDeterminedAsString();
				}
				fileRev = fileSoftware.Revision();
				if (fileRev == null || fileRev.isEmpty()) {
					return getCannotBeDeterminedAsString();
				}

				if(fileRev.trim().equals("-"))
					return getCannotBeDeterminedAsString();

			} else {
				return fileRev;
			}
		} catch (URCException e) {
			_logger.exception("can not get file OE revision", e);
			return getCannotBeDeterminedAsString();
		}
		
		return fileRev;
	}
 
}
