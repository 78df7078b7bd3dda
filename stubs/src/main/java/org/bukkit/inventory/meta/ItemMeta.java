// Stand-in for the Minecraft server (Bukkit 1.12.2 API): an item's name, lore, enchantments and flags.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	/**
	 * Gets a copy of the lore, or null when there is none.
	 */
	public List<String> getLore() {
		return (lore == null) ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = (lore == null) ? null : new ArrayList<String>(lore);
	}

	/**
	 * ignoreLevelRestriction is ignored here, while Bukkit refuses out-of-range levels unless it
	 * is set; Bukkit also returns true on a changed level.
	 */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		return enchants.put(ench, level) == null;
	}

	public boolean removeEnchant(Enchantment ench) {
		return enchants.remove(ench) != null;
	}

	public Map<Enchantment, Integer> getEnchants() {
		return new HashMap<Enchantment, Integer>(enchants);
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags)
			flags.add(flag);
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta meta = (ItemMeta) super.clone();
			meta.setLore(lore);
			meta.enchants = getEnchants();
			meta.flags = EnumSet.copyOf(flags);
			return meta;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}
}
