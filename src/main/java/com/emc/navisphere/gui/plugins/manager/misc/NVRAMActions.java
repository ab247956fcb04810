/*
 * Handles two manager actions for an NVRAM card, chosen by the action key: initializing the card
 * and opening its properties dialog. getDisplayEffectMask decides when each action is enabled.
 * performAction runs the chosen action on a background worker that shows a wait cursor until it
 * finishes. Initialization reads the card's flags, then goes from card to cabinet to storage
 * system to get the system name and, through that system's LUNs, whether any cache is dirty. It
 * then asks the user to confirm, calls the card's InitializeCard method and reports the outcome,
 * or explains in an error box why initialization is not allowed.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.MessageFormat;

import org.w3c.dom.Node;

public class NVRAMActions extends JNfxAction
{
	/**
	 * The "NVRAM" resource set supplies the message patterns and wording used below; the dialog
	 * and page classes open the same set.
	 */
	private JNfxResourceManager _rscMgr;
	private IFxCoreLogger _logger = null;
	
	public NVRAMActions(Node actionNode) throws Exception {
		super(actionNode);
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		_rscMgr = new JNfxResourceManager("NVRAM");
	}

	/**
	 * Initialize is enabled whatever the selection. Properties is enabled only when exactly one
	 * object is selected, so a null, empty or multiple selection disables it. Any other key is
	 * disabled.
	 */
	@Override
	public int getDisplayEffectMask(IFxActionSource[] actionSources)
	{
		INaviObject[] objsTemp = getNaviObjects(actionSources);
		
		String key = getKey();
		if (0 == key.compareTo("MGR_NVRAM_INITIALIZE"))
		{	
			return DISPOP_ENABLE;
		}
		else if (0 == key.compareTo("MGR_NVRAM_PROPERTIES") && objsTemp != null)
		{
			if (objsTemp.length == 1) {
				// Always enable the action for a single selected item.
		   	   	return DISPOP_ENABLE;
			}
			else if (objsTemp.length > 1) {
				return DISPOP_DISABLE;
			}
		}
		return DISPOP_DISABLE;
	}

	/**
	 * The two keys are tested with separate ifs, but they are different constants, so at most one
	 * worker starts per call. The selection is held in a final array so the anonymous workers can
	 * read it later on their background thread.
	 */
	public void performAction(final IFxActionSource[] actionSources)
	{
		final INaviObject[] objsTemp = getNaviObjects(actionSources);
		
		String key = getKey();
		if (0 == key.compareTo("MGR_NVRAM_INITIALIZE"))
		{
			(new FxCoreSwingWorker()
			{
				public Object doInBackground()
				{
					// The wait cursor goes on inside the worker and off in done(), so it stays up
					// for the whole initialize sequence, including any confirmation box shown.
					setWaitCursor(true);
					_initialize(objsTemp);
					return null;
				}
				
				public void done()
				{
					setWaitCursor(false);
				}
			}).execute();
		}

		if (0 == key.compareTo("MGR_NVRAM_PROPERTIES"))
		{
			(new FxCoreSwingWorker()
			{
		    	public Object doInBackground()
		    	{
		    	   setWaitCursor(true);
				   try {
		   	          // Only the first selected object is used, and the display mask enables this
		   	          // action only for exactly one. An empty selection would throw here and reach
		   	          // the catch below, which shows an internal error.
		   	          NVRAMDialog nvramDialog = new NVRAMDialog(objsTemp[0]);
		   	      	  nvramDialog.showModelessWindow(objsTemp[0], null, false);
			       }
			       catch (Exception ex) {
			       	  JNfxMessageBox.showInternalErrorMessage("NVRAM Card Dialog");
			       }
			       return null;
		    	}
		    	
		    	public void done()
		    	{
		    		setWaitCursor(false);
		    	}
			}).execute();
		}	
	}

	/**
	 * Only the first array element is used. A null first element returns silently, while a null or
	 * empty array throws and is caught at the end, which shows an internal error box.
	 */
	private void _initialize(INaviObject[] objArr) {
		try {
            if (objArr[0] == null) {
            	return ;
            }
            // Properties are refreshed first so that the flags read below are current.
            objArr[0].refreshProperties(null);
            String strSSName = null;
            // The storage system name is used only in the result captions. It stays null when no
            // cabinet or system is found, and MessageFormat then prints "null" in its place.
            INaviObject naviSS = _getSubsystemByNVRAMCard(objArr[0]);
            if (naviSS != null) {
               strSSName = naviSS.getPropertyValueByName("Name");
            }
            int result = 0;
            boolean isCardAvailable = false;
            boolean isCacheDirty = false;
            boolean isLiveData = false;
            // An exception from any of these property reads, such as a missing property, skips
            // every dialog except the internal error box at the end.
            boolean isWrongArray = objArr[0].getPropertyByName("IsCardInWrongArray").getValue().getAsBool();
            if (!objArr[0].getPropertyByName("IsEmpty").getValue().getAsBool()) {
            	isCardAvailable = true;
            }
            String status = null;
            boolean cardSts = false;
                
          
            // The condition reduces to: card present and in the wrong array. Only that case is
            // offered initialization; a missing card, or a present card in its right array, falls
            // to the else branch that explains why not.
            if (!(isCardAvailable == true && !isWrongArray) && isCardAvailable == true)
            {             
                cardSts = false;
                
                isLiveData = objArr[0].getPropertyByName("IsLiveDataOnCard").getValue().getAsBool();
                isCacheDirty = _isInCacheDirtyState(objArr[0]);
                
                String strFormat = _rscMgr.getString("NVRAM_INITIALIZE_STRING_FORMAT");
                
                String strMsg = "";
                String finalMsg = "";
                String liveCacheMsg = "";
                String cacheOnlyMsg = "";
                String liveOnlyMsg = "";
                // Within this branch isWrongArray is true, so strMsg is set. The cache and live
                // data strings are filled only for the conditions that hold and otherwise stay
                // empty.
                if (isWrongArray) {
                	strMsg = _rscMgr.getString("NVRAM_INITIALIZE_CONFIRM_MSG_WRONG_ARRAY");
                	if (isLiveData || isCacheDirty) {
                		liveCacheMsg = _rscMgr.getString("NVRAM_INITIALIZE_CONFIRM_MSG_CACHEDIRTY_LIVEDATA");
                        if (isCacheDirty) {
                        	cacheOnlyMsg = _rscMgr.getString("NVRAM_INITIALIZE_CONFIRM_MSG_CACHEDIRTY");
                        }
                        if (isLiveData) {
                        	liveOnlyMsg = _rscMgr.getString("NVRAM_INITIALIZE_CONFIRM_MSG_LIVEDATA");
                        }
                	}
                 }

                MessageFormat confirmMsgForm = new MessageFormat(strFormat);
                // These fill {0} to {3} of the confirmation pattern. For example, a dirty cache
                // with no live data gives the wrong array text, the combined text, the cache text
                // and an empty {3}.
                Object[] args = {strMsg, liveCacheMsg, cacheOnlyMsg, liveOnlyMsg};
                finalMsg = confirmMsgForm.format(args);
                String caption = _rscMgr.getString("NVRAM_INITIALIZE_CONFIRM_TITLE");
                result = JNfxMessageBox.showWarningMessage(finalMsg, caption);
                // Only a return of 16 from the warning box goes on to initialize; any other value
                // ends the method with no further message.
                if (result == 16)
                {
                   // Properties are refreshed again just before the call, since the user may have
                   // waited at the confirmation box.
                   objArr[0].refreshProperties(null);
                   
                   Param param = new Param("password", 0);
                   INaviActualParameter[] pArr = new INaviActualParameter[1];
                   pArr[0] = param;

                   // The returned value is wrapped in ErrorWrapper, and its getSuccess chooses
                   // between the success and error wording below.
                   INaviValue value = objArr[0].executeMethod("InitializeCard", pArr, null);
                   status = _rscMgr.getString("NVRAM_INITIALIZE_RESULT_STR_SUCCESS");
                   
                   ErrorWrapper wrapper = null;
                   Param paramError = null;
                   wrapper = new ErrorWrapper(value);
                   paramError = null;
                   cardSts = wrapper.getSuccess();
                   if (!cardSts)
                   {
                      status = _rscMgr.getString("NVRAM_INITIALIZE_RESULT_STR_ERROR");
                   }

                   String caption1 = _rscMgr.getString("NVRAM_INITIALIZE_RESULT_TITLE");
                   MessageFormat confirmMsgForm1 = new MessageFormat(caption1);
                   // The result title pattern takes the status word as {0} and the storage system
                   // name as {1}.
                   Object[] args2 = {status, strSSName};
                   caption1 = confirmMsgForm1.format(args2);
                   
                   String strMsgResult = null;
                   if (cardSts == true) {
                      strMsgResult = _rscMgr.getString("NVRAM_INITIALIZE_RESULT_MSG_SUCCESS");
                   }
                   else {
                      String msgFormat = _rscMgr.getString("NVRAM_INITIALIZE_RESULT_MSG_ERROR");
                      MessageFormat resultFormat = new MessageFormat(msgFormat);
                      // On failure, the reason from the wrapper fills {0} of the error message
                      // pattern.
                      Object[] args3 = {wrapper.Why()};
                      strMsgResult = resultFormat.format(args3);
                   }
                   JNfxMessageBox.showMessage(strMsgResult, caption1);
                }
            }
            else
            {
                // show why initialization is not allowed
               String msg1 = _rscMgr.getString("NVRAM_INITIALIZE_CARD_OPERATING_NORMALLY");
               // The message defaults to the operating normally text, which a present card outside
               // the wrong array shows. If both the faulted and removed flags are set, the removed
               // text wins because it is checked second.
               if (isCardAvailable == true) {
                  if (objArr[0].getPropertyByName("IsFaulted").getValue().getAsBool()) {
                     msg1 = _rscMgr.getString("NVRAM_INITIALIZE_CARD_FAULTED");
                  }
                  if (objArr[0].getPropertyByName("IsRemoved").getValue().getAsBool()) {
                     msg1 = _rscMgr.getString("NVRAM_INITIALIZE_CARD_REMOVED");
                  }
               }
               else {
                  msg1 = _rscMgr.getString("NVRAM_INITIALIZE_CARD_MISSING");
               }
               
               
               String formatMsg = _rscMgr.getString("NVARM_INITIALIZE_RESULT_NOT_ALLOWED");
               String msg = null;
               MessageFormat formatMsg1 = new MessageFormat(formatMsg);
               Object[] args4 = {msg1};
               msg = formatMsg1.format(args4);
        
               String caption1 = _rscMgr.getString("NVRAM_INITIALIZE_RESULT_TITLE");
               String formatCaption = new String("");
               MessageFormat formatCaption1 = new MessageFormat(caption1);
               // An empty status word is passed as {0}, so this caption carries only the storage
               // system name in {1}.
               Object[] args5 = {formatCaption, strSSName};
               formatCaption = formatCaption1.format(args5);
               
               JNfxMessageBox.showErrorMessage(msg, formatCaption);
            }
		}
		catch (Exception exc) {
			JNfxMessageBox.showInternalErrorMessage("Initialize NVRAM Card");
		}
	}

	/**
	 * Follows the first EV_HasCabinet association from the card, then the first EV_HasSubsystem
	 * association from that cabinet, asking only for Name. It returns null when either step finds
	 * nothing, or when a step throws, in which case the exception is logged.
	 */
	private INaviObject _getSubsystemByNVRAMCard(INaviObject nvramCard)
	{
		try 
		{
			final String[] StorageSystemPropertiesArray = { "Name" };
			INaviValue[] valCabinets = nvramCard.associators("EV_HasCabinet","",StorageSystemPropertiesArray);
			INaviObject[] objsCabinets = CIMAPI.NaviValuesToNaviObjects(valCabinets);
			
			if(objsCabinets != null  && objsCabinets.length > 0)
			{
				INaviValue[] valSS =  objsCabinets[0].associators("EV_HasSubsystem","",StorageSystemPropertiesArray);
				INaviObject[] objsSS = CIMAPI.NaviValuesToNaviObjects(valSS);
				
				if(objsSS != null  && objsSS.length > 0)
				{
					return objsSS[0];
				}
			}
		}
		catch (Exception ex)
		{
			_logger.exception(ex);
			return null;
		} 
		return null;
	}
	
	
	/**
	 * Returns true as soon as any LUN of the card's storage system reports IsInCacheDirtyState. It
	 * returns false for a null card, no system, no LUNs or no dirty LUN. It repeats the cabinet
	 * and system lookup the caller already made.
	 */
	private boolean _isInCacheDirtyState(final INaviObject nvramCard)
	{
		if(nvramCard != null)
		{	
			INaviObject ss = _getSubsystemByNVRAMCard(nvramCard);
			if(ss != null)
			{
				String[] propertyArr = { "IsInCacheDirtyState" };
	    		
				INaviValue[] valLuns = ss.associators("EV_HasLUN","",propertyArr);
				INaviObject[] objsLun = CIMAPI.NaviValuesToNaviObjects(valLuns);
				
				if(objsLun != null)
				{
					int length = objsLun.length;
					for (int i = 0; i < length; i++)
					{
						try
						{
							if(objsLun[i].getPropertyByName("IsInCacheDirtyState").getValue().getAsBool())
							{
								return true;
							}
						}
						catch(Exception ex)
						{
							// A failed read on one LUN logs and returns false at once, so the LUNs
							// after it are not checked.
							_logger.exception(ex);
							return false;
						}
					}
				}
			}
		}
		return false;
	}
}
