/*
 * Wraps an ItemStack and a working ItemMeta so title, lore, enchantments, material and amount can
 * be edited through chained calls, after which build writes the meta onto the stack and returns
 * it. When made from a SimpleItem the id is written into the item's NBT under "id", and when made
 * from a stack it is read from there. Lore lines shaped "type: value" serve as named values, and
 * fillValues, fillArguments and replace substitute #value, #arg and %key% placeholders in title
 * and lore. An ItemUpdater can be attached and read back later.
 */
package org.midevia.guiapi.item;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.midevia.guiapi.interfaces.Idable;
import org.midevia.guiapi.interfaces.ItemUpdater;
import org.midevia.guiapi.interfaces.SimpleBuilder;
import org.midevia.guiapi.nbt.NBTItem;

public class SimpleItemBuilder extends SimpleBuilder<SimpleItem, ItemStack> implements Idable<String> {

	public static final String UNDEFINED = "UNDEFIEND_VALUE";
	public static final String SPLITTER = ": ";

	/**
	 * Each match covers text before a percent sign (group 1), a %key% of word characters (group 3
	 * between groups 2 and 4) and text up to the next percent sign (group 5).
	 */
	public static final Pattern pattern = Pattern.compile("([^\\%]*)(\\%)(\\w+)(\\%)([^\\%]*)", Pattern.CASE_INSENSITIVE);

	private final String id;
	/**
	 * Most setters change only this meta; addEnchant and addEnchantEffect write it back at once,
	 * otherwise the stack shows edits only after build.
	 */
	private final ItemMeta meta;
	private final ItemStack item;
	private final NBTItem nbt;
	private ItemUpdater updater;

	public SimpleItemBuilder(ItemStack input) {
		super(input);
		if (input == null) {
			throw new NullPointerException("You can not create a SimpleItemBuilder with null input.");
		}
		this.item = input;
		// Bukkit's getItemMeta returns a copy, hence the write-backs.
		this.meta = item.getItemMeta();
		this.nbt = new NBTItem(item);
		this.id = nbt.getString("id");
	}

	public SimpleItemBuilder(SimpleItem input) {
		super(input);
		ItemStack itemstack = new ItemStack(input.getType());
		itemstack.setDurability(input.getData());
		ItemMeta meta = itemstack.getItemMeta();
		meta.setDisplayName(input.getTitle());
		meta.setLore(input.getLore());
		itemstack.setItemMeta(meta);

		// The id is tagged through the NBT wrapper, its stack is kept as the item and the meta
		// reread from that stack so later edits start from the tagged item.
		this.nbt = new NBTItem(itemstack);
		this.nbt.setString("id", input.getId());
		this.item = nbt.getItem();
		this.meta = item.getItemMeta();
		this.id = input.getId();
		// The effect is added once the item and meta fields are set, since addEnchantEffect works on them.
		if (input.hasEnchantEffect())
			this.addEnchantEffect();
	}

	public String getId() {
		return this.id;
	}

	public NBTItem getNbt() {
		return this.nbt;
	}

	public String getTitle() {
		return meta.getDisplayName();
	}

	public SimpleItemBuilder setTitle(String title) {
		this.meta.setDisplayName(title);
		return this;
	}

	public List<String> getLore() {
		return this.meta.getLore();
	}

	public SimpleItemBuilder setLore(List<String> lore) {
		this.meta.setLore(lore);
		return this;
	}

	public SimpleItemBuilder addEnchantEffect() {
		// Adds Unbreaking 1 with enchantments hidden, which gives the glint without an enchantment
		// line.
		this.meta.addEnchant(Enchantment.DURABILITY, 1, false);
		this.meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		this.item.setItemMeta(meta);
		return this;
	}

	public SimpleItemBuilder addEnchant(Enchantment ench, int lvl) {
		this.meta.addEnchant(ench, lvl, false);
		this.item.setItemMeta(meta);
		return this;
	}

	public SimpleItemBuilder setMaterial(Material mat) {
		this.item.setType(mat);
		return this;
	}

	public SimpleItemBuilder setData(byte data) {
		this.item.setDurability(data);
		return this;
	}

	public SimpleItemBuilder setAmount(int amount) {
		item.setAmount(amount);
		return this;
	}

	public int getAmount() {
		return this.item.getAmount();
	}

	public SimpleItemBuilder addLore(String lore) {
		List<String> current = meta.getLore();

		// An item with no lore starts a new list.
		if (current == null)
			current = new ArrayList<String>();

		current.add(lore);
		meta.setLore(current);
		return this;
	}

	public SimpleItemBuilder addLore(String... lore) {
		for (String s : lore)
			this.addLore(s);
		return this;
	}

	public SimpleItemBuilder setTitleLore(String title, String lore) {
		this.setTitle(title);
		this.addLore(lore);
		return this;
	}

	public SimpleItemBuilder setTitleLore(String title, String... lore) {
		this.setTitle(title);

		for (String s : lore)
			this.addLore(s);

		return this;
	}

	public void clearLore() {
		this.meta.setLore(new ArrayList<String>());
	}

	public SimpleItemBuilder addValue(String type, String value) {
		this.addLore(type + SPLITTER + value);
		return this;
	}

	/**
	 * The double becomes text as Java prints it, so 5 gives "5.0".
	 */
	public SimpleItemBuilder addValue(String type, double value) {
		return this.addValue(type, value + "");
	}

	public boolean hasValue(String type) {
		if (this.getValue(type) != null)
			return true;
		return false;
	}

	/**
	 * Replaces the first lore line whose uncolored text starts with the type, ignoring case, by
	 * "type: value", else appends one. The test is a prefix, so type "Lvl" also matches "Lvl max:
	 * 9".
	 */
	public SimpleItemBuilder setValue(String type, String value) {
		List<String> currentLore = this.meta.getLore();

		if (currentLore == null)
			currentLore = new ArrayList<String>();
		String correctedType = ChatColor.stripColor(type.toUpperCase());
		String corrected;

		for (int i = 0; i < currentLore.size(); i++) {
			String s = currentLore.get(i);

			corrected = ChatColor.stripColor(s);

			if (corrected.toUpperCase().startsWith(correctedType)) {
				currentLore.set(i, type + SPLITTER + value);
				meta.setLore(currentLore);
				return this;
			}
		}
		return this.addValue(type, value);
	}

	public SimpleItemBuilder setValue(String type, double value) {
		return this.setValue(type, value + "");
	}

	/**
	 * For example, lore "Price: 5.0" with type "price": the stripped line starts with PRICE,
	 * splitting on ": " gives "Price" and "5.0", so "5.0" is returned; only the text up to any
	 * second separator comes back.
	 */
	public String getValue(String type) {
		String corrected;
		type = ChatColor.stripColor(type).toUpperCase();
		List<String> lore = this.meta.getLore();

		if (lore == null)
			return null;

		for (String s : lore) {
			corrected = ChatColor.stripColor(s);
			if (!corrected.toUpperCase().startsWith(type))
				continue;
			// The value is the text after the first ": "; a matching line without a value is skipped.
			String[] p = corrected.split(SPLITTER);
			if (p.length < 2)
				continue;
			return p[1];
		}
		return null;
	}

	/**
	 * Each line ending in ": #value" takes the next value in order, one value per line, and lines
	 * beyond the supply stay as they are: values ("3") on ["A: #value","B: #value"] give ["A:
	 * 3","B: #value"].
	 */
	public SimpleItemBuilder fillValues(String... values) {
		List<String> lore = this.meta.getLore();
		String newString;

		if (lore == null)
			return this;

		int count = 0;
		List<String> newLore = new ArrayList<String>();
		for (String s : lore) {
			newString = s;
			if (values.length > count) {
				if (ChatColor.stripColor(newString).endsWith(": #value")) {
					newString = newString.replace("#value", values[count]);
					count++;
				}
			}
			newLore.add(newString);
		}
		meta.setLore(newLore);
		return this;
	}

	/**
	 * The title takes the first argument if it holds "#arg", then each lore line holding "#arg"
	 * takes the next one, all occurrences in that line getting the same value; ("Buy","5") on
	 * title "#arg now" and lore ["Cost #arg"] gives "Buy now" and "Cost 5".
	 */
	public SimpleItemBuilder fillArguments(String... args) {
		String display = this.getTitle();
		String newString;
		int count = 0;
		if (display != null && args.length > count) {
			if (ChatColor.stripColor(display).contains("#arg")) {
				newString = display.replace("#arg", args[count]);
				count++;
				this.setTitle(newString);
			}
		}
		List<String> lore = this.meta.getLore();

		if (lore == null)
			return this;

		List<String> newLore = new ArrayList<String>();
		for (String s : lore) {
			newString = s;
			if (args.length > count) {
				if (ChatColor.stripColor(newString).contains("#arg")) {
					newString = newString.replace("#arg", args[count]);
					count++;
				}
			}
			newLore.add(newString);
		}
		meta.setLore(newLore);
		return this;
	}

	/**
	 * Plain text replacement of every occurrence in the title and in each lore line.
	 */
	public SimpleItemBuilder replaceAll(String oldChar, String newChar) {
		String display = this.getTitle();
		if (display != null) {
			this.setTitle(display.replace(oldChar, newChar));
		}

		List<String> lore = this.meta.getLore();

		if (lore == null)
			return this;

		List<String> newLore = new ArrayList<String>();
		for (String string : lore) {
			newLore.add(string.replace(oldChar, newChar));
		}
		this.meta.setLore(newLore);
		return this;
	}

	/**
	 * Replaces every %key% (key made of word characters) in title and lore
	 * with the value paired with that key
	 * 
	 * @param replacements
	 *            pairs of key and value
	 */
	public SimpleItemBuilder replace(String[][] replacements) {
		// Title and lore
		String display = this.getTitle();
		if (display != null) {
			this.setTitle(this.replace(display, replacements));
		}

		List<String> lore = this.meta.getLore();

		if (lore == null)
			return this;

		List<String> newLore = new ArrayList<String>();
		for (String line : lore) {
			newLore.add(this.replace(line, replacements));
		}
		this.meta.setLore(newLore);
		return this;
	}

	/**
	 * To replace a given string. @see #replace(String[][])
	 * 
	 * @param line
	 * @param replacements
	 * @return the replaced string
	 */
	public String replace(String line, String[][] replacements) {
		// The key is swapped for the value of the first pair whose key equals it ignoring case;
		// with no such pair the bare key stays and its percent signs are dropped. "Cost %price%
		// coins" with {{"price","5"}} gives "Cost 5 coins", and with no pair "Cost price coins".
		Matcher match = pattern.matcher(line);
		StringBuilder newLine = new StringBuilder();
		int end = 0;
		while (match.find()) {
			String id = match.group(3);
			for (String[] replace : replacements) {
				if (!replace[0].equalsIgnoreCase(id))
					continue;
				id = replace[1];
				break;
			}
			// Text that no match covers, such as a stray percent sign, is kept as it is.
			newLine.append(line, end, match.start());
			newLine.append(match.group(1));
			newLine.append(id);
			newLine.append(match.group(5));
			end = match.end();
		}
		// A line with no token is copied here whole, so it is returned unchanged.
		newLine.append(line, end, line.length());
		return newLine.toString();
	}

	public ItemStack build() {
		// Returns the wrapped stack itself, so later setMaterial and setAmount calls still change
		// it.
		this.item.setItemMeta(meta);
		return item;
	}

	public void update(ItemUpdater updater) {
		this.updater = updater;
	}
	
	/**
	 * True once update has stored an updater.
	 */
	public boolean isUpdateable() {
		if(updater != null) {
			return true;
		}
		return false;
	}

	public ItemUpdater getUpdater() {
		return this.updater;
	}
}
