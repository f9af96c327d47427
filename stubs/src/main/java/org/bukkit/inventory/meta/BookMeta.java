// Stand-in for the Bukkit API, not the real one: a written book's author and pages.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookMeta extends ItemMeta {

	private String author;
	private List<String> pages = new ArrayList<String>();

	public void setAuthor(String name) {
		author = name;
	}

	public String getAuthor() {
		return author;
	}

	public void addPage(String... text) {
		pages.addAll(Arrays.asList(text));
	}

	public List<String> getPages() {
		return pages;
	}

	@Override
	public BookMeta clone() {
		BookMeta copy = (BookMeta) super.clone();
		copy.pages = new ArrayList<String>(pages);
		return copy;
	}
}
