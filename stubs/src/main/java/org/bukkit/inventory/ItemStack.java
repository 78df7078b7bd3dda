// Stand-in for the Minecraft server (Bukkit 1.12.2 API): a stack of items with its meta and its NBT tag.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

public class ItemStack {

	private int type;
	private short durability;
	private int amount = 1;
	private ItemMeta meta = new ItemMeta();

	/** The server's own tag of the item, kept apart from the meta as the server keeps unknown tags. */
	public NBTTagCompound tag;

	public ItemStack(int type) {
		this.type = type;
	}

	public ItemStack(Material type) {
		this(type.getId());
	}

	public ItemStack(ItemStack stack) {
		this.type = stack.type;
		this.durability = stack.durability;
		this.amount = stack.amount;
		this.meta = stack.meta.clone();
		this.tag = (stack.tag == null) ? null : new NBTTagCompound(stack.tag);
	}

	public Material getType() {
		// Unknown ids give null; Bukkit gives AIR.
		return Material.getMaterial(type);
	}

	public void setType(Material type) {
		this.type = type.getId();
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Gets a copy of the meta; changes reach the stack only through setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		// Never null, even for air; Bukkit gives null then.
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		this.meta = (itemMeta == null) ? new ItemMeta() : itemMeta.clone();
		return true;
	}

	public int removeEnchantment(Enchantment ench) {
		Integer level = meta.getEnchants().get(ench);
		meta.removeEnchant(ench);
		return (level == null) ? 0 : level;
	}
}
