package me.brinotia.s86powers.powers.utils;

import java.nio.ByteBuffer;

/**
 * The records of a multi-block change, one big-endian int each: x within the chunk in bits 28-31,
 * z within the chunk in 24-27, y in 16-23, block id in 4-15 and metadata in 0-3.
 */
public class BlockChangeArray {

	private int[] records;
	
	public BlockChangeArray(int count) {
		records = new int[count];
	}
	
	public int getSize() {
		return records.length;
	}
	
	public BlockChange getBlockChange(int index) {
		return new BlockChange(index);
	}
	
	public byte[] toByteArray() {
		ByteBuffer buffer = ByteBuffer.allocate(records.length * 4);
		for (int record : records) {
			buffer.putInt(record);
		}
		return buffer.array();
	}
	
	/**
	 * A view of one record; each setter writes its bits into it.
	 */
	public class BlockChange {
		
		private int index;
		
		private BlockChange(int index) {
			this.index = index;
		}
		
		public void setRelativeX(int x) { set(28, 0xF, x); }
		
		public void setRelativeZ(int z) { set(24, 0xF, z); }
		
		public void setAbsoluteY(int y) { set(16, 0xFF, y); }
		
		public void setBlockID(int id) { set(4, 0xFFF, id); }
		
		private void set(int shift, int mask, int value) {
			records[index] = (records[index] & ~(mask << shift)) | ((value & mask) << shift);
		}
		
	}

}
