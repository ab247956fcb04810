/*
 * Collects every LUN of a storage system and the WWNs of all metaLUN component LUNs while a bean
 * visitor walks the system tree, then hands each LUN to processLUN when the visitor leaves the
 * system node. The enter and exit overloads are repeated unchanged for three schema packages, and
 * each wraps LUNs in the matching LUNTypeFacade. enter(CLARiiONType) must come first, because it
 * creates the collections that the other enter methods add to. Processing is deferred to exit, so
 * isMetaLUNComponent sees every component WWN no matter where the component nodes fall relative to
 * the LUNs.
 */
package com.emc.navisphere.service.SystemReports.issues.util;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.uem.schemas.common_clariion_schema.CLARiiONType;
import com.emc.uem.schemas.common_clariion_schema.LUNType;
import com.emc.uem.schemas.common_clariion_schema.LUNsType;
import com.emc.uem.schemas.common_clariion_schema.MetaLUNComponentType;
import com.emc.uem.schemas.common_clariion_schema.WWNBasedReferenceType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class LUNProcessorWithMetaLUN extends BeanVisitorDefinition  {
	/**
	 * Holds component WWNs exactly as read. It is null before initialize and after
	 * processLUNsList.
	 */
	Set<String> metaLUNWWNs;
	/**
	 * Facades in the order they were visited. Several LUNsType nodes append to the same list.
	 */
	List<LUNTypeFacade> luns;

	/**
	 * Called once per collected LUN, in list order, from processLUNsList, so an implementation may
	 * call isMetaLUNComponent here.
	 */
	protected abstract void processLUN(LUNTypeFacade lun);

	/**
	 * Each CLARiiONType enter overload calls this, so a second system starts with empty
	 * collections.
	 */
	protected void initialize(){
		metaLUNWWNs = new HashSet<String>();
		luns = new ArrayList<LUNTypeFacade>();
	}

	protected void processLUNsList(){

		for (LUNTypeFacade lun : luns) {
			processLUN(lun);
		}

		// The collections are released only after the loop, so processLUN can still query
		// metaLUNWWNs.
		metaLUNWWNs = null;
		luns.clear();
		luns = null;
		this.stop();
	}

	/**
	 * Scans the set linearly with equalsIgnoreCase, because the HashSet itself is case-sensitive.
	 * For example, a stored "ab01" matches a LUN WWN of "AB01". A facade whose WWN is unreadable
	 * gives "", which matches only a stored empty WWN.
	 */
	protected boolean isMetaLUNComponent(LUNTypeFacade lun){
		boolean result = false;
		String wwn = lun.getWWN();

		// Before initialize or after processing, every LUN counts as not a component.
		if(metaLUNWWNs == null) return result;

		for (String metaLUNWWN : metaLUNWWNs) {

			if(metaLUNWWN.equalsIgnoreCase(wwn)) {
				result = true;
				break;
			}
		}
		return result;
	}

	public void enter(CLARiiONType clariiON) { 
		initialize();
	}

	/**
	 * Adds the WWN of each LUN this metaLUN lists as a component. A WWN listed twice is stored
	 * once.
	 */
	public void enter(MetaLUNComponentType metaLUNComponent){

		// The raw List cast retypes the generated list so the loop can name its element type.
		for (WWNBasedReferenceType component : (List<WWNBasedReferenceType>) (List) metaLUNComponent.getLUNs().getLUN()) {
			String wwn = component.getWWN().getValue();
			metaLUNWWNs.add(wwn);
		}
	}

	public void enter(LUNsType lunsType){
		for (LUNType lun : (List<LUNType>) (List) lunsType.getLUN()) {
			luns.add(new LUNTypeUEM(lun));
		}
	}

	public void exit(CLARiiONType clariiON) { 
		processLUNsList();
	}

	/**
	 * Same as the UEM overloads, for the emc.lab schema package.
	 */
	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType clariiON) { 
		initialize();
	}

	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.MetaLUNComponentType metaLUNComponent){

		for (com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.WWNBasedReferenceType component : (List<com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.WWNBasedReferenceType>) (List) metaLUNComponent.getLUNs().getLUN()) {
			String wwn = component.getWWN().getValue();
			metaLUNWWNs.add(wwn);
		}
	}

	/**
	 * Wraps these LUNs in LUNTypeEMC.
	 */
	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNsType lunsType){
		for (com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lun : (List<com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType>) (List) lunsType.getLUN()) {
			luns.add(new LUNTypeEMC(lun));
		}
	}

	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType clariiON) { 
		processLUNsList();
	}

	/**
	 * Same again, for the dg schema package.
	 */
	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType clariiON) { 
		initialize();
	}

	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.MetaLUNComponentType metaLUNComponent){
		for (com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.WWNBasedReferenceType component : (List<com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.WWNBasedReferenceType>) (List) metaLUNComponent.getLUNs().getLUN()) {
			String wwn = component.getWWN().getValue();
			metaLUNWWNs.add(wwn);
		}
	}

	/**
	 * Wraps these LUNs in LUNTypeDG.
	 */
	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNsType lunsType){
		for (com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lun : (List<com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType>) (List) lunsType.getLUN()) {
			luns.add(new LUNTypeDG(lun));
		}
	}

	public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType clariiON) { 
		processLUNsList();
	}

}
