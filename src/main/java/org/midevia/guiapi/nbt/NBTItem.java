package org.midevia.guiapi.nbt;

import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

/**
 * Reads and writes string values in an item's NBT tag through the server's own item classes.
 * Setting a value makes a new stack that carries the tag; getItem returns it.
 */
public class NBTItem {

	/**
	 * Not final: setString swaps in a new stack; the one passed in keeps its old tag.
	 */
	private ItemStack item;

	public NBTItem(ItemStack item) {
		this.item = item;
	}

	/**
	 * Gets the stack that carries the tag
	 * @return the item
	 */
	public ItemStack getItem() {
		return this.item;
	}

	/**
	 * Sets a string value in the item's tag.
	 * @param key
	 * @param value
	 */
	public void setString(String key, String value) {
		net.minecraft.server.v1_12_R1.ItemStack nms = CraftItemStack.asNMSCopy(this.item);
		// An existing tag is reused so its other keys survive.
		NBTTagCompound tag = nms.hasTag() ? nms.getTag() : new NBTTagCompound();
		tag.setString(key, value);
		nms.setTag(tag);
		// asNMSCopy worked on a copy, so the change only shows on the stack rebuilt here.
		this.item = CraftItemStack.asBukkitCopy(nms);
	}

	/**
	 * Gets a string value of the item's tag; "" when the item has no tag or no such key.
	 * @param key
	 * @return the value
	 */
	public String getString(String key) {
		net.minecraft.server.v1_12_R1.ItemStack nms = CraftItemStack.asNMSCopy(this.item);
		return nms.hasTag() ? nms.getTag().getString(key) : "";
	}
}
