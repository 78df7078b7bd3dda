// Stand-in for the Minecraft server (1.12.2 internals): an item's NBT compound, holding string values.
package net.minecraft.server.v1_12_R1;

import java.util.HashMap;

public class NBTTagCompound {

	/**
	 * Holds strings only, unlike the real compound, which keeps every NBT type such as ints and
	 * lists.
	 */
	private final HashMap<String, String> map;

	public NBTTagCompound() {
		this.map = new HashMap<String, String>();
	}

	public NBTTagCompound(NBTTagCompound compound) {
		this.map = new HashMap<String, String>(compound.map);
	}

	public boolean hasKey(String key) {
		return map.containsKey(key);
	}

	/**
	 * Gets the value of the key, or "" when the key is missing.
	 */
	public String getString(String key) {
		String value = map.get(key);
		return (value == null) ? "" : value;
	}

	public void setString(String key, String value) {
		map.put(key, value);
	}
}
