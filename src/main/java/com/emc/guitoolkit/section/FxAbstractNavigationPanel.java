/*
 * Selects which of a set of sections to show at one level of a navigation path, and keeps that
 * choice in step with the navigation service. setSections sorts the sections, picks the current
 * one from the service's current item and subscribes NavigationSubscriber, whose messages feed
 * setCurrentSection. setCurrentSection reads the path entry at index _navigationOrder and shows
 * the matching section through showSection. When that entry is missing or unknown, it falls back
 * to a default found from back history, from a path stored on the current scope, or from the
 * section flags. requestCurrentSection goes the other way, publishing a changed path for the
 * subscribers to act on.
 */
package com.emc.guitoolkit.section;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.runtimepropertiesservice.FxRuntimePropertiesService;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.component.FxGradientPanel;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.view.IFxView;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class FxAbstractNavigationPanel extends FxGradientPanel
{
	/**
	 * Section whose container view is currently initialized; showSection replaces it and
	 * removeAllSections clears it.
	 */
	protected FxSection _currentSection=null;
	/**
	 * Created once in setSections and reused, so unsubscribing in removeAllSections and
	 * subscribing again act on the same object.
	 */
	protected NavigationSubscriber _navSubscriber=null;
	/**
	 * Sorted by IFxOrderable order after setSections; index 0 is the last-resort default.
	 */
	protected IFxSection[] _sections=null;
	protected boolean _showSectionForNoSubSections =false;
	protected boolean _showBigButtonPage=true;
	/**
	 * Index into the navigation path that this panel reads and writes. The subscriber takes its
	 * negated value when it is built, so changing the order after setSections does not change that
	 * subscriber.
	 */
	protected int _navigationOrder=1;
	/**
	 * Used by the no-argument getVisibleSections to decide whether a nested navigation panel with
	 * no visible sections hides its parent section.
	 */
	protected Boolean _checkVisibilityRecursively=false;

	protected FxAbstractNavigationPanel()
	{
		// Runtime property controlling whether a section without subsections is shown
		FxRuntimePropertiesService rp = (FxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");  
		_showSectionForNoSubSections = rp.getRuntimeProperty("showSectionForNoSubSections", false);
	}

	/**
	 * A null array is ignored. The array is sorted in place, so the caller's array is reordered
	 * too. removeAllSections runs first so the old current view is uninitialized and the old
	 * subscription dropped before the new sections are wired up.
	 */
	public void setSections(IFxSection[] sections) {
		if(sections!=null)
		{
			removeAllSections();
			_sections=sections;
			Arrays.sort(_sections,new IFxOrderable.FxOrderableComparator());
			//trying init the current section
			setCurrentSection(((IFxNavigationService)FxServiceFactory.getService("NavigationService")).getCurrentItem());
			IFxMessageService ms=(IFxMessageService)FxServiceFactory.getService("MessageService");
			if(_navSubscriber==null)
			{
				_navSubscriber=new NavigationSubscriber();
			}
			ms.subscribe("NavigationService",_navSubscriber);
		}
	}

	/**
	 * The wait cursor is reset in finally on every exit, including the early return for a null
	 * key. A key that is not a String leaves the current section as it was. navInfo may be changed
	 * in place: trimmed back and given the default key.
	 */
	public void setCurrentSection(FxNavigationInformation navInfo)
	{
		FxHourGlassService.setWaitCursor(true);
		try
		{
			// Example with _navigationOrder 1: a path of depth 2 or more has an entry for this
			// panel at index 1, while a depth of 1 takes the default branch below.
			if((navInfo.getNavigationDepth()>this._navigationOrder))
			{
				Object key=navInfo.get(this._navigationOrder);
				if(key==null)
				{
					return;
				}
				else if(key instanceof String)
				{
					IFxSection nextSection=findSectionByKey((String)navInfo.get(this._navigationOrder));
					if(nextSection!=null)
					{
						showSection(nextSection);
					}
					else
					{
						// Section was not found: cut the path back to this level and fall back to the default section
						int popDepth = navInfo.getNavigationDepth() - this._navigationOrder;
						for (int i = 0; i < popDepth; i++)
						{
							navInfo.pop();
						}
						nextSection = getDefaultSection(navInfo);
						if (nextSection != null)
						{
							navInfo.push(nextSection.getKey());
						}
						// showSection ignores null, so nothing changes when there is no default
						// section.
						showSection(nextSection);
					}
				}
			}
			else if(_sections!=null&&_sections.length>0 )   // navigation path does not reach this level yet
			{
				IFxSection section = getDefaultSection(navInfo);
				if (section != null)
				{
					navInfo.push(section.getKey());
				}
				showSection(section);
			}
		}
		finally
		{
			FxHourGlassService.setWaitCursor(false);
		}
	}

	public IFxSection getDefaultSection()
	{
		IFxSection sec=null;
		if(_sections!=null)
		{
			for(int i=0;i<_sections.length;i++)
			{
				if(_sections[i].isDefaultSection())
				{
					sec=_sections[i];
					break;
				}
			}
			if(sec==null)
			{
				sec=_sections[0];
			}
			return sec;
		}
		return sec;
	}

	protected IFxSection getDefaultSection(FxNavigationInformation previousNavInfo)
	{
		IFxSection sec=null;
		IFxNavigationService ns = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
		if (ns.hasBackwardItems()) // go back case first
		{
			FxNavigationInformation backitems = ns.getBackwardItems()[0];
			if (backitems.getScope() != previousNavInfo.getScope())
			{
				Object prevKey = null;
				if (backitems.size() > _navigationOrder)
				{
					prevKey = backitems.get(_navigationOrder);
				}

				for (int i = 0; i < _sections.length; i++)
				{
					IFxSection aSection = _sections[i];
					if (prevKey != null)
					{
						if (aSection.getKey().equals(prevKey))
						{
							sec = aSection;
							// A key match is rejected when the parent entries differ, so a section
							// is not restored under a different parent.
							if (!checkParentNavigationPaths(backitems, previousNavInfo))
								sec = null; // parent navigation path is not the same
							break;
						}
					}
				}
			}
		}
		if (sec == null)
		{  // Restore the navigation stack stored on the current scope, if any.
			// Only a path holding a single entry is extended: the stored entries are appended and
			// the lookup recurses. The path then has more than one entry, so this branch cannot
			// run again.
			if (previousNavInfo!=null &&  previousNavInfo.size() == 1)
			{
				IFxScopeService ss = (IFxScopeService) FxServiceFactory.getService("ScopeService");
				if (ss != null)
				{
					Object[] histPath = (Object[])ss.getCurrentScope().getPropertyValue("SYSTEM_SECTION_NAVIGATION_STACK");
					if (histPath != null && histPath.length > 0)
					{
						Collections.addAll(previousNavInfo, histPath);
						return getDefaultSection(previousNavInfo);
					}
				}
			}
			// When we currently have no navigation information, then find the default section
			//
			sec = getDefaultSection();
		}
		return sec;
	}

	/**
	 * Returns true when _prevItems is null or its depth is 1 or less. Otherwise it compares
	 * entries from depth-1 down to index 1, skipping index 0; for example, depth 3 compares
	 * indices 2 and 1, and the first mismatch gives false.
	 */
	private boolean checkParentNavigationPaths(FxNavigationInformation backItems, FxNavigationInformation _prevItems)
	{
		boolean retVal=true;
		if (_prevItems != null && _prevItems.getNavigationDepth() > 1)
		{
			retVal = true;
			for (int index = _prevItems.getNavigationDepth() - 1; index > 0; index--)
			{
				if (!_prevItems.get(index).equals(backItems.get(index)))
				{
					retVal = false;
					break;
				}
			}
		}
		return retVal;
	}

	/**
	 * Clones the service's current item so the stored item is not edited, and puts the section key
	 * at this panel's level. It then publishes the clone as message 8 on the NavigationService
	 * topic. showSection is not called here; the section changes when the message reaches
	 * setCurrentSection.
	 */
	protected void requestCurrentSection(IFxSection section)
	{
		if(section!=null)
		{
			FxNavigationInformation info=(FxNavigationInformation)((IFxNavigationService)FxServiceFactory.getService("NavigationService")).getCurrentItem().clone();
			info.changePath(_navigationOrder, section.getKey());
			IFxMessageService ms=(IFxMessageService)FxServiceFactory.getService("MessageService");
			if(null!=ms)
			{
				IFxMessage msg=new FxMessage("NavigationService",8L,info);
				ms.publishMessage(msg);
			}
		}
	}

	public void unInitialize()
	{
		super.unInitialize();
		removeAllSections();
	}

	// Returns true if section was shown, false if not.
	//
	protected boolean showSection(IFxSection section)
	{
		boolean retval = false;
		if( null != section && section != _currentSection )
		{
			if( null != _currentSection )
			{
				unInitializeSectionContainer(_currentSection);
			}
			_currentSection =  (FxSection)section;
			// Initialize the container of the newly selected section.
			IFxView view = this.getSectionContainer(_currentSection);
			if( null != view )
			{
				try
				{
					view.initialize();
					retval = true;
				}
				catch( Exception e )
				{
					FxCoreLogManager.getCoreLogger(this).exception("Show It Section Error", e);
				}
			}
		}
		return retval;
	}

	protected void removeAllSections()
	{
		// getSectionContainer returns null for a null section, so no view is touched when nothing
		// is current; _sections is kept.
		unInitializeSectionContainer(_currentSection);
		IFxMessageService ms=(IFxMessageService)FxServiceFactory.getService("MessageService");
		ms.unSubscribe("NavigationService",_navSubscriber);
		_currentSection=null;
	}

	public FxSection getCurrentSection()
	{
		return _currentSection;
	}

	/**
	 * Null entries are skipped, and with duplicate keys the first match in sorted order wins.
	 * Returns null for a null key, for no sections or for no match.
	 */
	public IFxSection findSectionByKey(String key)
	{
		IFxSection section=null;
		if(key!=null&&_sections!=null)
		{
			for(int index=0;index<_sections.length;index++)
			{
				section=_sections[index];
				if(section!=null&&section.getKey().equals(key))
				{
					return section;
				}
			}
			section=null;
		}
		return section;
	}

	public int getNavigationOrder()
	{
		return _navigationOrder;
	}

	public void setNavigationOrder(int order)
	{
		_navigationOrder=order;
	}

	protected IFxView getSectionContainer( IFxSection section )
	{
		IFxView view = null;
		if( null != section )
		{
			IFxViewHandler vh = section.getSectionHandler();
			if( null != vh )
			{
				view = vh.getView();
			}
		}
		return view;
	}

	protected final class NavigationSubscriber extends FxMessageSubscriber
	{
		public NavigationSubscriber()
		{
			// Passes 1L, EDT delivery and the negated navigation order, for example -2 for order
			// 2.
			super(1L,IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT,_navigationOrder*-1);
		}

		/**
		 * Messages are dropped while the panel is not initialized, and a null message or payload
		 * is ignored. Otherwise the payload must be an FxNavigationInformation.
		 */
		public void onProcessMessage(IFxMessage message)
		{
			if(isInitialized())
			{
				if(message!=null)
				{
					FxNavigationInformation  navInfo=(FxNavigationInformation)message.getPayload();
					if(navInfo!=null)
					{
						setCurrentSection(navInfo);
					}
				}	
			}
		}
	}

	public IFxSection[] getSections()
	{
		return _sections;
	}

	public IFxSection[] getVisibleSections()
	{
		return getVisibleSections(_checkVisibilityRecursively);
	}

	/**
	 * A section is listed when its handler's display mask has effect 2. With checkRecursively, a
	 * section is dropped when its view is itself a navigation panel with no visible sections,
	 * checked with the same flag at every depth. With no sections, the result is an empty array.
	 */
	private IFxSection[] getVisibleSections(Boolean checkRecursively)
	{
		List<IFxSection> visibleSections=new ArrayList<IFxSection>();
		boolean isVisible=true;
		if(_sections!=null)
		{
			for(int index=0;index<_sections.length;index++)
			{
				if(FxDefaultViewHandler.hasDisplayEffect(2,_sections[index].getSectionHandler().getDisplayEffectMask(new IFxSection[]{_sections[index]})))
				{
					IFxSection section=_sections[index];
					isVisible=true;
					if(checkRecursively)
					{
						IFxView view=section.getSectionHandler().getView();
						if(view!=null&&view instanceof FxAbstractNavigationPanel)
						{
							if(((FxAbstractNavigationPanel)view).getVisibleSections(checkRecursively).length==0)
							{
								isVisible=false;
							}
						}
					}
					if(isVisible)
					{
						visibleSections.add(section);
					}
				}
			}
		}
		return visibleSections.toArray(new IFxSection[visibleSections.size()]);
	}

	/**
	 * A null section or one without a view is skipped. Exceptions from unInitialize are logged,
	 * not rethrown, so showSection and removeAllSections go on.
	 */
	protected void unInitializeSectionContainer( IFxSection section )
	{
		IFxView view = getSectionContainer(section);
		if( null != view )
		{
			try
			{
				view.unInitialize();
			}
			catch( Exception e )
			{
				FxCoreLogManager.getCoreLogger(this).exception("unInitializeSectionContainer Error", e);
			}
		}			
	}

	public void setCheckVisibilityRecursively(Boolean recursivelyCheck)
	{
		this._checkVisibilityRecursively=recursivelyCheck;
	}
}
