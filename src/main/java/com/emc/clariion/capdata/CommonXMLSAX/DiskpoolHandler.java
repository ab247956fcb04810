/*
 * Builds one CapDiskPool from a CLAR:Diskpool element: scalar properties are converted and set as
 * they arrive, while the disk, RAID group and thin pool lists go to child handlers. At the
 * element's end the disk and RAID group lists are joined into the pool and the pool is stored in
 * the Cap. Thin pool names are resolved to IDs only after the whole document is parsed.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

import com.emc.clariion.capdata.CapDiskPool;
import com.emc.clariion.capdata.CapThinStoragePool;

import java.util.ArrayList;
import java.util.Collection;

public class DiskpoolHandler extends Handler 
{
	public static final String NODE = "CLAR:Diskpool";
	private CapDiskPool capPool;
	private ThinPoolDisks _disks;
	private RAIDGroupsRef _rgs;
	
	private ThinPoolRefs _thinPoolRefs;
	
	public DiskpoolHandler()
	{
		capPool = new CapDiskPool();
		_disks = null;
		_rgs = null;
		_thinPoolRefs = null;
	}
	
	/**
	 * Children are matched by name alone, whatever their type attribute, and each creates a fresh
	 * list handler kept for the end of this element.
	 */
	@Override
	public Handler nextHandler( String ns, String qName, String type )
	{
		if( "CLAR:ThinPools".equals( qName ) )
		{
			_thinPoolRefs = new ThinPoolRefs();
			return _thinPoolRefs;
		}
		else if( "CLAR:Disks".equals( qName ) )
		{
			_disks = new ThinPoolDisks();
			return _disks;
		}
		else if( "CLAR:RAIDGroups".equals( qName ) )
		{
			_rgs = new RAIDGroupsRef();
			return _rgs;
		}
		return super.nextHandler(ns, qName, type);
	}

	@Override
	public void handleProperty( String ns, String qName, String value ) 
	{
		if( "CLAR:Number".equals( qName ) )
		{
			// Numbers that fail to parse are stored as -1.
			capPool.setPoolNumber( this.convert( value, Integer.class) );
		}
		else if( "CLAR:Name".equals( qName ) )
		{
			capPool.setNiceName( value );
		}
		else if( "CLAR:Key".equals( qName ) )
		{
			capPool.setID( value );
		}
		else if( "CLAR:RawCapacity".equals( qName ) )
		{
			capPool.setRawCapacityBlocks( this.convert( value, Long.class ) );
		}
		else if( "CLAR:UserCapacity".equals( qName ) )
		{
			capPool.setUserCapacityBlocks( this.convert( value, Long.class ) );
		}
		else if( "CLAR:RGRawCapacity".equals( qName ) )
		{
			capPool.setUsableCapacityBlocks( this.convert( value, Long.class ) );
		}
		else if( "CLAR:RGUserCapacity".equals( qName ) )
		{
			capPool.setUserCapacityInRAIDGroupsBlocks( this.convert( value, Long.class ) );
		}
		else if( "CLAR:RGFreeCapacity".equals( qName ) )
		{
			capPool.setFreeCapacityInRAIDGroupsBlocks( this.convert( value, Long.class ) );
		}
	}

	@Override
	public void handleElementEnd() 
	{
		if( null != _disks )
		{
			ArrayList<String> disks = _disks.getDisks();
			_disks = null;
			if( disks != null )
			{
				// Joins entries with ", " and drops the trailing separator, so ["0_0_1", "0_0_2"]
				// gives "0_0_1, 0_0_2"; an empty list leaves the disk text unset but still sets a
				// count of zero.
				String diskList = "";
				for( String s : disks )
				{
					diskList += s + ", ";
				}
				if( diskList.length() > 2 )
				{
					capPool.setDisks( diskList.substring( 0,  diskList.length() - 2 ) );
				}
				
				capPool.setNumberOfDisks( disks.size() );
				capPool.setDiskType( toDiskTypes( disks ) );
			}
		}
		if( null != _rgs )
		{
			ArrayList<String> rgs = _rgs.getRGs();
			_rgs = null;
			if( rgs != null )
			{
				String rgList = "";
				for( String s : rgs )
				{
					rgList += s + ", ";
				}
				if( rgList.length() > 2 )
				{
					capPool.setRAIDGroups( rgList.substring( 0,  rgList.length() - 2 ) );
				}
				capPool.setNumberOfRAIDGroups( rgs.size() );
			}
		}
		if( _rgs != null )
		{
			ArrayList<String> refs = _rgs.getRGs();
			_rgs = null;

			String rgList = "";
			for( String ref : refs )
			{
				rgList += ref + ", ";
			}
			if( rgList.length() > 2 )
			{
				rgList = rgList.substring( 0, rgList.length() - 2 );
			}
			capPool.setRAIDGroups( rgList );
			capPool.setNumberOfRAIDGroups( refs.size() );
		}

		getCap().setDiskPool( capPool );
		// Queued so that thin pools recorded anywhere in the document, even after this element,
		// are in the Cap when names are matched.
		queueEndOfDocument();
	}
	@Override
	protected void handleEndOfDocument() 
	{
		if( _thinPoolRefs != null )
		{
			ArrayList<String> refs = _thinPoolRefs.getThinPoolRefs();
			_thinPoolRefs = null;

			Collection<CapThinStoragePool> thinPools = getCap().getThinStoragePools().values();
			String tpList = "";

			// A name matching no pool adds nothing to the list but still counts, so refs ["A",
			// "B"] with only A found give one ID and a count of 2.
			for( String ref : refs )
			{
				for( CapThinStoragePool pool : thinPools )
				{
					if( ref.equals( pool.getName() ) )
					{
						tpList += pool.getID() + ", ";
					}
				}
			}
			if( tpList.length() > 2 )
			{
				tpList = tpList.substring( 0, tpList.length() - 2 );
			}
			capPool.setThinPools( tpList );
			capPool.setNumberOfThinPools( refs.size() );
		}
	}
}
