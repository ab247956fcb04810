/*
 * Builds a CapThinStoragePool from a thin pool element, handing ThinLUs and DiskPoolKeys child
 * elements to their own nested handlers. When the element ends, it totals the child LUs'
 * capacities to get subscribed, oversubscribed, consumed and free capacity and the LU number list,
 * then registers the pool with cap. It also queues an end-of-document step. That step looks up the
 * collected disk pool keys in cap.getDiskPools(), so those pools must be loaded by then. It then
 * writes the joined disk list and the derived disk type onto the pool and onto each of its thin
 * LUs.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

import com.emc.clariion.capdata.CapDiskPool;
import com.emc.clariion.capdata.CapThinLun;
import com.emc.clariion.capdata.CapThinStoragePool;

import java.util.ArrayList;

/**
 * Object used by the SAX parser to hold and store data about a Thin Pool from the Common XML.
 *
 */
public class ThinPoolHandler extends Handler
{
	/**
	 * The same object is handed to cap at element end and is then changed again in
	 * handleEndOfDocument.
	 */
	private CapThinStoragePool capPool = new CapThinStoragePool();
	/**
	 * Stays null if no ThinLUs child appears; the capacity totals and the LU disk-type update are
	 * then skipped.
	 */
	private ThinLUsHandler _tpLUs = null;
	/**
	 * Stays null if no DiskPoolKeys child appears, in which case handleEndOfDocument does nothing.
	 */
	private DiskPoolKeys _diskPoolKeys = null;
	
	@Override
	public Handler nextHandler(String uri, String qName, String value)
	{		
		// A second ThinLUs element would replace the first handler, so only the last list is used.
		if("CLAR:ThinLUs".equals(qName))
		{
			_tpLUs = new ThinLUsHandler();
			return _tpLUs;
		}
		else if("CLAR:DiskPoolKeys".equals(qName))
		{
			_diskPoolKeys = new DiskPoolKeys();
			return _diskPoolKeys;
		}
		
		return super.nextHandler(uri, qName, value);
	}
	
	@Override
	public void handleProperty(String uri, String qName, String value)
	{
		if("CLAR:ID".equals(qName))
			capPool.setID(value);
		else if("CLAR:Name".equals(qName))
			capPool.setName(value);
		else if("CLAR:Description".equals(qName))
			capPool.setDescription(value);		
		else if("CLAR:RAIDType".equals(qName))
			capPool.setRAIDType(toRAIDType(value));
		else if("CLAR:State".equals(qName))
			capPool.setState(_toThinPoolState(value));
		else if("CLAR:Status".equals(qName))
			capPool.setStatus(_toThinPoolStatus(value));
		else if("CLAR:ActiveOperation".equals(qName))
			capPool.setOperation(_toThinPoolOperation(value));
		else if("CLAR:ActiveOperationState".equals(qName))
			capPool.setOperationState(_toThinPoolOperationState(value));
		else if("CLAR:ActiveOperationCompletePrcnt".equals(qName))
			capPool.setOperationProgress(value);
		else if("CLAR:SharedCapAlertLevelPrcnt".equals(qName))
			capPool.setCapacityThreshold(convert(value,Long.class));
		else if("CLAR:RawCapacity".equals(qName))
		{
			// The GB value is derived from the stored block count, so the block setter must come
			// first.
			capPool.setRawCapacityBlock(convert(value,Long.class));
			capPool.setRawCapacityGB(blocksToGB(capPool.getRawCapacityBlock()));
		}
		else if("CLAR:UserCapacity".equals(qName))
		{
			// User capacity is the baseline that the oversubscription and free capacity figures in
			// handleElementEnd are measured against.
			capPool.setUserCapcityBlock(convert(value,Long.class));
			capPool.setUserCapcityGB(blocksToGB(capPool.getUserCapacityBlock()));
		}
		else if("CLAR:AllocatedCapacity".equals(qName))
		{
			capPool.setAllocatedCapacityBlock(convert(value,Long.class));
			capPool.setAllocatedCapacityGB(blocksToGB(capPool.getAllocatedCapacityBlock()));
		}

	}
	
	@Override
	public void handleElementEnd()
	{
		if(_tpLUs != null)
		{
			ArrayList<CapThinLun> lus = _tpLUs.getLUs();
			if(lus != null)
			{
				// s sums LU user capacity and c sums consumed capacity; values of zero or below
				// are skipped rather than lowering the totals.
				long s = 0;
				long c = 0;
				String l = "";
				for(CapThinLun i : lus)
				{
					long b = i.getUserCapacityBlocks();
					if(b > 0)
						s += b;
					
					b = i.getConsumedCapacityBlocks();
					if(b > 0)
						c += b;
					
					// Builds "n, " for each LU; the trailing separator is removed at setLUNs.
					l += i.getNumber() + ", ";
				}
				
				capPool.setTotalSubscribedCapacityBlock(s);
				capPool.setTotalSubscribedCapacityGB(blocksToGB(s));
				// s is reused as subscribed minus pool user capacity, floored at zero. For
				// example, LUs of 300 and 500 blocks in a 600-block pool give 200, while a
				// 1000-block pool gives 0.
				s = s - capPool.getUserCapacityBlock();
				capPool.setOversubscription(s>0 ? s : 0.0F);
				
				capPool.setConsumedCapacityBlock(c);
				capPool.setConsumedCapacityGB(blocksToGB(capPool.getConsumedCapacityBlock()));
				
				// Free capacity is pool user capacity minus consumed capacity, with no floor. For
				// example, 1000 minus 250 gives 750, and consumption above capacity gives a
				// negative value.
				c = capPool.getUserCapacityBlock() - c;
				capPool.setFreeCapacityBlock(c);
				capPool.setFreeCapacityGB(blocksToGB(capPool.getFreeCapacityBlock()));
				
				// Removes the last ", ", so "5, 7, " becomes "5, 7"; an empty list stays "".
				capPool.setLUNs(l.length() > 2 ? l.substring(0, l.length()-2) : l);
			}
		}
		
		// Queued before the pool is handed to cap; the later step changes this same capPool
		// object.
		queueEndOfDocument();
		
		cap.setThinStoragePool(capPool);
	}
	
	@Override
	protected void handleEndOfDocument()
	{
		if(_diskPoolKeys != null)
		{
			String disks = "";
			// Each key is compared with every disk pool ID. A key that matches nothing adds
			// nothing, and a repeated key adds its disks again.
			for(String key : _diskPoolKeys.getKeys())
			{
				for(CapDiskPool dp : cap.getDiskPools())
				{
					if(key.equals(dp.getID()))
					{
						String d = dp.getDisks();
						disks += d + ", ";
					}
				}
			}
			
			if(disks.length() > 2)
				disks = disks.substring(0, disks.length()-2);
			
			capPool.setDisks(disks);
			
			ArrayList<String> diskList = new ArrayList<String>();
			// Splits on a comma followed by whitespace. When no disks were found, disks is "" and
			// the list holds one empty string.
			String splitKeys[] = disks.split(",\\s+");
			for(String i : splitKeys)
				diskList.add(i);
			
			String diskType = toDiskTypes(diskList);
			
			capPool.setDiskType(diskType);
			
			//update the Thin LUNs within this pool with the disk type
			if(_tpLUs != null)
			{
				// Sets the disk type on the same LU objects that ThinLUHandler registered with the
				// CAP object.
				for(CapThinLun i : _tpLUs.getLUs())
				{
					i.setDiskType(diskType);
				}
			}

		}
	}
	
	/**
	 * Pool states 1 to 5 have labels; unlike the LU mapping there is no code 6, so 6 gives
	 * "Unknown (6)".
	 */
	private String _toThinPoolState(String s)
	{
		try
		{
			int i = Integer.parseInt(s);
			switch(i)
			{
				case 1:
					return "Initializing";
					
				case 2:
					return "Ready";
					
				case 3:
					return "Faulted";
					
				case 4:
					return "Offline";
					
				case 5:
					return "Destroying";
			}
		}
		catch(NumberFormatException e)
		{
			DEBUG.debugMessage(e);
		}
		
		return "Unknown ("+s.trim()+")";
	}
	
	/**
	 * Zero gives "Ok" and any other value gives hex, for example 16 gives "0x10"; unparseable text
	 * is logged and gives the fallback.
	 */
	private String _toThinPoolStatus(String s)
	{
		try
		{	
			long l = Long.parseLong(s);
			if(l == 0)
				return "Ok";
			else
				return "0x"+Long.toHexString(l);
		}
		catch(NumberFormatException e)
		{
			DEBUG.debugMessage(e);
		}
		
		return "Unknown ("+s.trim()+")";
	}
	
	/**
	 * Operation codes 0 to 6 have labels; any other integer gives the "Unknown (...)" fallback.
	 */
	private String _toThinPoolOperation(String s)
	{
		try
		{
			int i = Integer.parseInt(s);
			switch(i)
			{
				case 0:
					return "None";
					
				case 1:
					return "Creating";
					
				case 2:
					return "Expanding";
					
				case 3:
					return "Shrinking";
					
				case 4:
					return "Destroying";
					
				case 5:
					return "Canceling expansion";
					
				case 6:
					return "Recovering";
			}
		}
		catch(NumberFormatException e)
		{
			DEBUG.debugMessage(e);
		}
		
		return "Unknown ("+s.trim()+")";
	}
	
	/**
	 * Codes 0 and 2 to 13 have labels; 1 has no case, so it gives "Unknown (1)".
	 */
	private String _toThinPoolOperationState(String s)
	{
		try
		{
			int i = Integer.parseInt(s);
			switch(i)
			{
				case 0:
					return "N/A";
					
				case 2:
					return "New";
				
				case 3:
					return "Starting";
					
				case 4:
					return "Running";
					
				case 5:
					return "Suspended";
					
				case 6:
					return "Shutting down";
					
				case 7:
					return "Completed";
					
				case 8:
					return "Terminated";
					
				case 9:
					return "Killed";
					
				case 10:
					return "Failed";
					
				case 11:
					return "Service";
					
				case 12:
					return "Query pending";
					
				case 13:
					return "Rolling back";					
			}
		}
		catch(NumberFormatException e)
		{
			DEBUG.debugMessage(e);
		}
		
		return "Unknown ("+s.trim()+")";
	}
}
