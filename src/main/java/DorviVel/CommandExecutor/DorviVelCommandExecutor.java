/*
 * Answers the barbeque and BBQ commands for players only. With no arguments it prints plugin info.
 * With one argument of 'recipe' or 'recipes' it gives the player a newly built written recipe
 * book. Any other argument count or word gets a red error line.
 */
package DorviVel.CommandExecutor;

import me.Jalritix.DorviVel.DorviVel_2;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class DorviVelCommandExecutor {
	
	private DorviVel_2 plugin;
	
	public DorviVelCommandExecutor (DorviVel_2 origin) {
		this.plugin = origin;
	}

	/**
	 * Handles both command names the same way. Every barbeque/BBQ branch returns true, even for
	 * bad arguments, so Bukkit never prints the usage text; false is only returned for console
	 * senders and other commands.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[]args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		// Matches on the command's registered name rather than the typed label, so an alias that
		// maps to either name still reaches this branch.
		if (cmd.getName().equalsIgnoreCase("Barbeque") || cmd.getName().equalsIgnoreCase("BBQ")) {
			if (args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "DorviVel Plugin Info:");
				p.sendMessage("Plugin Created by 'GrillFan12'");
				p.sendMessage("Contact me on the Bukkit Forum for help!");
				p.sendMessage("View '/barbeque recipes' for further information");
				return true;
			}
			// Exactly one argument is needed for the book; two or more fall to the outer else.
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("recipes") || args[0].equalsIgnoreCase("recipe")) {
					// Each call builds a new book, so repeating the command gives another copy.
					p.getInventory().addItem(recipeBookAdd());
					p.sendMessage(ChatColor.GOLD + "You recieved the 'Book of Recipes'");
					return true;
				} else {
					p.sendMessage(ChatColor.RED + "This is not a valid command. View '/barbeque' for further information!");
					return true;
				}
			} else {
				p.sendMessage(ChatColor.RED + "This is not a valid command. View '/barbeque' for further information!");
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds a written book with a gold title, a green author and two pages: a cover padded down
	 * by blank lines, and a pork page listing cooking times by stack size. Colour codes sit inside
	 * the page text so each segment keeps its own colour.
	 */
	private ItemStack recipeBookAdd() {
		ItemStack is = new ItemStack(Material.WRITTEN_BOOK);
	    BookMeta im = (BookMeta)is.getItemMeta();
	   	im.setDisplayName(ChatColor.GOLD + "BBQ Recipes");
	    im.setAuthor(ChatColor.GREEN + "DorviVel");
	    im.addPage(ChatColor.GOLD + "\n \n \n \n \n           BBQ Recipes \n " + ChatColor.BLACK + 
	    		"      Meat & Vegetables");
	    im.addPage(ChatColor.GOLD + "Classic cooked pork \n" + ChatColor.DARK_GREEN + "Ideal for burgers! \n" + ChatColor.BLACK + "> Cooked Pork \n > 10 seconds \n \n" +
			   		ChatColor.DARK_GREEN + "For more than one..." + ChatColor.BLACK + "> 20 secs (3-9) \n > 40 secs (10-32) \n > 60 secs (33-64)");
	    // getItemMeta hands back a copy, so it must be set back on the stack or the title, author
	    // and pages are lost.
	    is.setItemMeta(im);
	    return is;
	}
}
