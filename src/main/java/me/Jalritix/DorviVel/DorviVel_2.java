/*
 * Runs a Bukkit plugin that makes sure every setting has a default in its config file, optionally
 * removes vanilla furnace recipes for food and for ores and stone, and creates the dispenser and
 * drop listeners, plus the melt listener when ore melting is enabled. Commands named Barbeque or
 * BBQ print plugin info to players, hand out a written recipe book built from the configured
 * times, or give a cooked chicken. Every setting is read through getConfig(), so loadConfig has to
 * run before the first lookup for its defaults to take effect.
 */
package me.Jalritix.DorviVel;

import DorviVel.Listener.DorviVelDispenserListener;
import DorviVel.Listener.DorviVelDropListener;
import DorviVel.Listener.DorviVelMeltListener;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class is registered as a listener for itself in onEnable, alongside the separately
 * constructed listener classes.
 */
public class DorviVel_2 extends JavaPlugin implements Listener {

	@Override
	public void onDisable() {
		
		// Only prints to standard output; no recipes, listeners or config values are restored or
		// saved here.
		System.out.println("[DorviVel]Plugin deactivated!");
		System.out.println("[DorviVel]You are no longer able to grill meals!");
	}

	@Override
	public void onEnable() {
		
		// Registers this plugin as its own event listener before any other setup runs.
		getServer().getPluginManager().registerEvents(this, this);
		// Must come before the getBoolean calls below: without the registered defaults a missing
		// key reads as false, so "Enable Ore Melting" would lose its default of true and the melt
		// listener would not be created.
		loadConfig();
		if(this.getConfig().getBoolean("DorviVel.Main.Disable Furnaces [FOOD]") == true){
			// Each pass takes a fresh server-wide recipe iterator, and it.remove() deletes the
			// recipe from the server's registry, not just from this loop. Only FurnaceRecipe
			// entries are touched, so a crafting recipe for bread survives while a smelting recipe
			// producing bread would be removed.
			for (Iterator<Recipe> it = Bukkit.recipeIterator(); it.hasNext();){
				Recipe recipe = it.next();
				if (recipe instanceof FurnaceRecipe){
					// Matches on the recipe's result type, not its input; one result is compared
					// by numeric type id instead of a Material constant.
					if (recipe.getResult().getType() == Material.COOKED_BEEF ||
						recipe.getResult().getType() == Material.COOKED_CHICKEN ||
						recipe.getResult().getType() == Material.COOKED_FISH ||
						recipe.getResult().getType() == Material.BAKED_POTATO ||
						recipe.getResult().getType() == Material.BREAD ||
						recipe.getResult().getTypeId() == 320){
						it.remove();
					}
				}
			}
		}
		// Independent of the food pass above, so with both flags true the recipe list is walked
		// twice, each pass removing only its own result types.
		if(this.getConfig().getBoolean("DorviVel.Main.Disable Furnaces [ORES]") == true){
			for (Iterator<Recipe> it = Bukkit.recipeIterator(); it.hasNext();){
				Recipe recipe = it.next();
				if (recipe instanceof FurnaceRecipe){
					if (recipe.getResult().getType() == Material.IRON_INGOT ||
						recipe.getResult().getType() == Material.GOLD_INGOT ||
						recipe.getResult().getTypeId() == 263 ||
						recipe.getResult().getType() == Material.GLASS ||
						recipe.getResult().getType() == Material.STONE ||
						recipe.getResult().getType() == Material.CLAY_BRICK ||
						recipe.getResult().getType() == Material.NETHERRACK){
						it.remove();
					}
				}
			}
		}
		// Defaults to true, so the melt listener is created unless the config explicitly sets this
		// to false.
		if (this.getConfig().getBoolean("DorviVel.Main.Enable Ore Melting") == true){
			// The instance is not stored; the plugin is handed to the constructor.
			new DorviVelMeltListener(this);
		}
		// These two listeners are created on every enable, whatever the furnace and melting flags
		// say.
		new DorviVelDispenserListener(this);
		new DorviVelDropListener(this);
		// Author list and version come from the plugin's description file.
		PluginDescriptionFile descFile = this.getDescription();
        System.out.println("[DorviVel]Plugin written by " + descFile.getAuthors());
        System.out.println("[DorviVel]Plugin activated!");
        System.out.println("[DorviVel]You are now able to use 'DorviVel' at version " + descFile.getVersion() + " !");
	}
	
	/**
	 * A false return makes Bukkit show the command's usage text; true means the command was
	 * handled.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
			// Non-player senders such as the console are rejected with false before any argument
			// is looked at.
			if (!(sender instanceof Player)) {
				return false;
			}
			Player p = (Player) sender;
			
			if (cmd.getName().equalsIgnoreCase("Barbeque") || cmd.getName().equalsIgnoreCase("BBQ")) {
				
				// With no arguments the player gets the info text, and no permission is needed.
				if (args.length == 0) {
					p.sendMessage(ChatColor.GOLD + "DorviVel Plugin Info:");
					p.sendMessage(ChatColor.GOLD + "Plugin Created by 'ExampleAuthor'");
					p.sendMessage(ChatColor.GOLD + "Contact me on the Bukkit Forum for help!");
					p.sendMessage(ChatColor.GOLD + "View '/barbeque recipes' for further information");
					return true;
				}
				else if (args.length == 1) {
					// Without bbq.recipes a "recipes" argument falls through the extra check and
					// ends at the final return false, so the player sees the usage text instead of
					// a denial message.
					if (p.hasPermission("bbq.recipes")) {
						if (args[0].equalsIgnoreCase("recipes") || args[0].equalsIgnoreCase("recipe")) {
							p.sendMessage(ChatColor.GOLD + "You can cook raw meat, potatoes and wheat at bbq places");
							p.sendMessage(ChatColor.GOLD + "Simply throw them onto the grill surface with your 'q' button");
							p.sendMessage(ChatColor.GOLD + "and watch them beeing roasted...");
							// Builds a new book on each call, so the pages always reflect the
							// config values current at that moment.
							p.getInventory().addItem(recipeBookAdd());
							return true;
						}
					}
					// Reached for any single argument the recipes branch did not handle, whether
					// or not the player holds bbq.recipes.
					if (args[0].equalsIgnoreCase("extra")){
						if (p.hasPermission("bbq.extra")) {
							p.sendMessage(ChatColor.GOLD + "Wondering why the chat color of the barbeque plugin is gold?");
							p.getInventory().addItem(new ItemStack(Material.COOKED_CHICKEN, 1));
							p.sendMessage(ChatColor.GOLD + "A 'golden' grilled chicken, roasted with asian spices <3");
						} else {
							p.sendMessage(ChatColor.RED + "You are not allowed to taste the 'asian chicken'");
						}
						// Returns true both when the chicken is given and when permission is
						// denied, so no usage text follows the denial.
						return true;
					}
				}
				// Two or more arguments always get this error; a single unrecognised argument
				// falls through to the return false below.
				if (args.length > 1) {
					p.sendMessage(ChatColor.RED + "This is not a valid command. View '/barbeque' for further information!");
					return true;
				}
			}
			else return false;
			return false;
		}
	
	/**
	 * addDefault only records values in memory; copyDefaults(true) plus saveConfig write any
	 * missing keys into the config file while leaving values a server owner already set untouched.
	 */
	private void loadConfig() {
		// CONFIG
		this.getConfig().addDefault("DorviVel.Main.Disable Furnaces [FOOD]", false);
		this.getConfig().addDefault("DorviVel.Main.Disable Furnaces [ORES]", false);
		
		// Cooking durations in seconds, shown as such on the recipe book pages.
		this.getConfig().addDefault("DorviVel.Main.Barbeque Time.Cooked Pork", 20);
		this.getConfig().addDefault("DorviVel.Main.Barbeque Time.Cooked Chicken", 30);
		this.getConfig().addDefault("DorviVel.Main.Barbeque Time.Cooked Beef", 45);
		this.getConfig().addDefault("DorviVel.Main.Barbeque Time.Cooked Fish", 50);
		this.getConfig().addDefault("DorviVel.Main.Barbeque Time.Cooked Potato", 25);
		this.getConfig().addDefault("DorviVel.Main.Barbeque Time.Bread", 60);
		
		// Extra seconds shown in the recipe book for larger stacks; the book lists Factor 1 for
		// 4-10 items, Factor 2 for 10-32 and Factor 3 for 33-64.
		this.getConfig().addDefault("DorviVel.Main.Multiple Items.Factor 1", 10);
		this.getConfig().addDefault("DorviVel.Main.Multiple Items.Factor 2", 30);
		this.getConfig().addDefault("DorviVel.Main.Multiple Items.Factor 3", 90);
		
		this.getConfig().addDefault("DorviVel.Main.Enable Ore Melting", true);
		
		// Smelting durations in seconds; the recipe book shows these for every ore page even when
		// ore melting is disabled.
		this.getConfig().addDefault("DorviVel.Main.Melting Time.Coal", 10);
		this.getConfig().addDefault("DorviVel.Main.Melting Time.Iron Ingot", 60);
		this.getConfig().addDefault("DorviVel.Main.Melting Time.Gold Ingot", 45);
		this.getConfig().addDefault("DorviVel.Main.Melting Time.Clean Stone", 30);
		this.getConfig().addDefault("DorviVel.Main.Melting Time.Glass", 30);
		this.getConfig().addDefault("DorviVel.Main.Melting Time.Bricks", 15);
		this.getConfig().addDefault("DorviVel.Main.Melting Time.Netherrack", 30);
		this.getConfig().addDefault("DorviVel.Main.Melting Time.Cactus Green [NOT IMPLEMENTED YET!]", 10);
		
		// Message texts are stored in the config but not read anywhere in this class.
		this.getConfig().addDefault("DorviVel.Messages.Raw Stuff.Pork", "Your pork is beeing grilled now...");
		this.getConfig().addDefault("DorviVel.Messages.Raw Stuff.Chicken", "Chicken...this will be a great meal...");
		this.getConfig().addDefault("DorviVel.Messages.Raw Stuff.Beef", "The beef will taste awesome after beeing cooked...");
		this.getConfig().addDefault("DorviVel.Messages.Raw Stuff.Fish", "Fresh fish, spiced with a prize of sea-salt...");
		this.getConfig().addDefault("DorviVel.Messages.Raw Stuff.Potato", "This big potato will give a nice meal...");
		this.getConfig().addDefault("DorviVel.Messages.Raw Stuff.Wheat", "This might take some time, but it will give a perfect side dish...");
		
		this.getConfig().addDefault("DorviVel.Messages.Raw Stuff.Coal", "This piece of log will be perfect for burning it to coal!");
		this.getConfig().addDefault("DorviVel.Messages.Raw Stuff.Iron", "This iron ore is strong and clean! Best for swords");
		this.getConfig().addDefault("DorviVel.Messages.Raw Stuff.Gold", "A Luxurious gold ore. Keep an eye on other players while melting it...");
		this.getConfig().addDefault("DorviVel.Messages.Raw Stuff.Cobblestone", "A dirty piece of cobblestone...");
		this.getConfig().addDefault("DorviVel.Messages.Raw Stuff.Sand", "This will give a transparent block of glass!");
		this.getConfig().addDefault("DorviVel.Messages.Raw Stuff.Bricks", "Bricks can be very usefull for creating roofs");
		this.getConfig().addDefault("DorviVel.Messages.Raw Stuff.Netherbricks", "Netherbricks can be burned to Netherrack");
		
		this.getConfig().addDefault("DorviVel.Messages.Cooked Stuff.Pork", "Your pork should be fine now!");
		this.getConfig().addDefault("DorviVel.Messages.Cooked Stuff.Chicken", "The chicken smells awesome, it should be cooked now!");
		this.getConfig().addDefault("DorviVel.Messages.Cooked Stuff.Beef", "The beef should be roasted by now!");
		this.getConfig().addDefault("DorviVel.Messages.Cooked Stuff.Fish", "The fish smells amazing! Try it!");
		this.getConfig().addDefault("DorviVel.Messages.Cooked Stuff.Potato", "Cooked potato! What a great idea!");
		this.getConfig().addDefault("DorviVel.Messages.Cooked Stuff.Bread", "Now this looks like bread should be like!");
		
		this.getConfig().addDefault("DorviVel.Messages.Cooked Stuff.Coal", "The coal should be fine by now. Don't let it burn for too long!");
		this.getConfig().addDefault("DorviVel.Messages.Cooked Stuff.Iron", "Shiny iron has been melted!");
		this.getConfig().addDefault("DorviVel.Messages.Cooked Stuff.Gold", "A perfect and smooth gold ingot has been melted");
		this.getConfig().addDefault("DorviVel.Messages.Cooked Stuff.Cleanstone", "This smooth stone is a perfect material for houses!");
		this.getConfig().addDefault("DorviVel.Messages.Cooked Stuff.Glass", "Your sand should be melted by now...");
		this.getConfig().addDefault("DorviVel.Messages.Cooked Stuff.Bricks", "You melted some bricks");
		this.getConfig().addDefault("DorviVel.Messages.Cooked Stuff.Netherrack", "Congratulations! You are now able to build your own BBQ Place");
		
		// Without this flag saveConfig would write only values set explicitly, leaving the
		// defaults out of the file.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	// RECIPES
	private ItemStack recipeBookAdd(){
		// getItemMeta returns a copy, so none of the changes below reach the item until
		// setItemMeta is called at the end.
		ItemStack is = new ItemStack(Material.WRITTEN_BOOK);
		BookMeta im = (BookMeta) is.getItemMeta();
		im.setDisplayName(ChatColor.GOLD + "BBQ Recipes");
		im.setAuthor(ChatColor.GREEN + "DorviVel");

		// Read once and reused on every recipe page; with the defaults the stack lines read +10,
		// +30 and +90 secs.
		int f1 = this.getConfig().getInt("DorviVel.Main.Multiple Items.Factor 1");
		int f2 = this.getConfig().getInt("DorviVel.Main.Multiple Items.Factor 2");
		int f3 = this.getConfig().getInt("DorviVel.Main.Multiple Items.Factor 3");
		
		// The book has 16 pages: this title page, six food pages, a section title, seven ore pages
		// and a closing page.
		im.addPage(
	    			ChatColor.GOLD + "\n \n \n \n \n       BBQ Recipes \n " + ChatColor.BLACK + "  Meat & Vegetables");
		
	    // Every recipe page follows this layout: dish name, tagline, input, output, base time,
	    // then the three stack-size surcharges. With the defaults this page shows "20 seconds" and
	    // "> 4-10: +10 secs".
	    im.addPage(
				ChatColor.GOLD + "Classic cooked Pork \n" +
				ChatColor.GREEN + "Ideal for burgers! \n" + 
				ChatColor.BLACK + "> Raw Pork \n" +
				"> Cooked Pork\n" +
				"> " + this.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Pork") + " seconds \n \n" + 
				ChatColor.GREEN + "For more than one...\n" + ChatColor.BLACK + "> 4-10: +" + f1 + " secs\n"
				+ "> 10-32: +" + f2 + " secs\n" + "> 33-64: +" + f3 + " secs");
		
	    // Time comes from get() rather than getInt(), so whatever value the config holds is
	    // printed as is.
	    im.addPage(
				ChatColor.GOLD + "Curry Chicken \n" +
				ChatColor.GREEN + "Asian flair with Indish spices \n" + 
				ChatColor.BLACK + "> Raw Chicken \n" +
				"> Cooked Chicken\n" +
				"> " + this.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Chicken") + " seconds\n \n" +
				ChatColor.GREEN + "For more than one...\n" + ChatColor.BLACK + "> 4-10: +" + f1 + " secs\n"
				+ "> 10-32: +" + f2 + " secs\n" + "> 33-64: +" + f3 + " secs");
	    
	    im.addPage(
				ChatColor.GOLD + "Roasted Beef \n" +
				ChatColor.GREEN + "The popular bbq-steak\n" + 
				ChatColor.BLACK + "> Raw Beef \n" +
				"> Cooked Beef\n" +
				"> " + this.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Beef") + " seconds \n \n" +
				ChatColor.GREEN + "For more than one...\n" + ChatColor.BLACK + "> 4-10: +" + f1 + " secs\n"
				+ "> 10-32: +" + f2 + " secs\n" + "> 33-64: +" + f3 + " secs");
	    
	    im.addPage(
				ChatColor.GOLD + "Salted Fish \n" +
				ChatColor.GREEN + "Mediterranean flair with sea-salt\n" + 
				ChatColor.BLACK + "> Raw Fish \n" +
				"> Cooked Fish\n" +
				"> " + this.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Fish") + " seconds\n \n" +
				ChatColor.GREEN + "For more than one...\n" + ChatColor.BLACK + "> 4-10: +" + f1 + " secs\n"
				+ "> 10-32: +" + f2 + " secs\n" + "> 33-64: +" + f3 + " secs");
		
	    im.addPage(
				ChatColor.GOLD + "Fried Potatoes \n" +
				ChatColor.GREEN + "A perfect side-dish \n" + 
				ChatColor.BLACK + "> Potato \n" +
				"> Cooked Potato\n" +
				"> " + this.getConfig().get("DorviVel.Main.Barbeque Time.Cooked Potato") + " seconds\n \n" +
				ChatColor.GREEN + "For more than one...\n" + ChatColor.BLACK + "> 4-10: +" + f1 + " secs\n"
				+ "> 10-32: +" + f2 + " secs\n" + "> 33-64: +" + f3 + " secs");
	    
	    im.addPage(
				ChatColor.GOLD + "Olive Bread \n" +
				ChatColor.GREEN + "For smaller meals \n" + 
				ChatColor.BLACK + "> Wheat \n" +
				"> Bread\n" +
				"> " + this.getConfig().get("DorviVel.Main.Barbeque Time.Bread") + " seconds\n \n" +
				ChatColor.GREEN + "For more than one...\n" + ChatColor.BLACK + "> 4-10: +" + f1 + " secs\n"
				+ "> 10-32: +" + f2 + " secs\n" + "> 33-64: +" + f3 + " secs");
	    
	    // Starts the second section, whose pages read the Melting Time keys instead of Barbeque
	    // Time.
	    im.addPage(
	    			ChatColor.GOLD + "\n \n \n \n \n      BBQ Recipes \n " + ChatColor.BLACK + "   Ores & Stones");
    
	    // The Coal melting time is shown on a page whose input is a log.
	    im.addPage(
				ChatColor.GOLD + "Charcoal \n" +
				ChatColor.GREEN + "Usefull for torches! \n" + 
				ChatColor.BLACK + "> Log \n" +
				"> Coal\n" +
				"> " + this.getConfig().get("DorviVel.Main.Melting Time.Coal") + " seconds \n \n" +
				ChatColor.GREEN + "For more than one...\n" + ChatColor.BLACK + "> 4-10: +" + f1 + " secs\n"
				+ "> 10-32: +" + f2 + " secs\n" + "> 33-64: +" + f3 + " secs");
	    
	    im.addPage(
				ChatColor.GOLD + "Classic Cleanstone \n" +
				ChatColor.GREEN + "The classics in building streets \n" + 
				ChatColor.BLACK + "> Cobblestone \n" +
				"> Cleanstone\n" +
				"> " + this.getConfig().get("DorviVel.Main.Melting Time.Clean Stone") + " seconds \n \n" +
				ChatColor.GREEN + "For more than one...\n" + ChatColor.BLACK + "> 4-10: +" + f1 + " secs\n"
				+ "> 10-32: +" + f2 + " secs\n" + "> 33-64: +" + f3 + " secs");
	    
	    im.addPage(
				ChatColor.GOLD + "Bricks \n" +
				ChatColor.GREEN + "Use these for perfect roofs! \n" + 
				ChatColor.BLACK + "> Clay \n" +
				"> Brick\n" +
				"> " + this.getConfig().get("DorviVel.Main.Melting Time.Bricks") + " seconds \n \n" +
				ChatColor.GREEN + "For more than one...\n" + ChatColor.BLACK + "> 4-10: +" + f1 + " secs\n"
				+ "> 10-32: +" + f2 + " secs\n" + "> 33-64: +" + f3 + " secs");
	    
	    // Uses the Netherrack melting time for a page whose input is nether brick.
	    im.addPage(
				ChatColor.GOLD + "Netherrack \n" +
				ChatColor.GREEN + "Very important for building BBQ Places :) \n" + 
				ChatColor.BLACK + "> Nether-Brick \n" +
				"> Netherrack\n" +
				"> " + this.getConfig().get("DorviVel.Main.Melting Time.Netherrack") + " seconds \n \n" +
				ChatColor.GREEN + "For more than one...\n" + ChatColor.BLACK + "> 4-10: +" + f1 + " secs\n"
				+ "> 10-32: +" + f2 + " secs\n" + "> 33-64: +" + f3 + " secs");
	    
	    im.addPage(
				ChatColor.GOLD + "Glass \n" +
				ChatColor.GREEN + "Transparent, clean & modern \n" + 
				ChatColor.BLACK + "> Sand \n" +
				"> Glass\n" +
				"> " + this.getConfig().get("DorviVel.Main.Melting Time.Glass") + " seconds \n \n" +
				ChatColor.GREEN + "For more than one...\n" + ChatColor.BLACK + "> 4-10: +" + f1 + " secs\n"
				+ "> 10-32: +" + f2 + " secs\n" + "> 33-64: +" + f3 + " secs");
	    
	    im.addPage(
				ChatColor.GOLD + "Iron Ingot \n" +
				ChatColor.GREEN + "Shiny and strong \n" + 
				ChatColor.BLACK + "> Iron Ore \n" +
				"> Iron Ingot\n" +
				"> " + this.getConfig().get("DorviVel.Main.Melting Time.Iron Ingot") + " seconds \n \n" +
				ChatColor.GREEN + "For more than one...\n" + ChatColor.BLACK + "> 4-10: +" + f1 + " secs\n"
				+ "> 10-32: +" + f2 + " secs\n" + "> 33-64: +" + f3 + " secs");
	    
	    im.addPage(
				ChatColor.GOLD + "Gold Ingot \n" +
				ChatColor.GREEN + "A precious resource for clocks \n" + 
				ChatColor.BLACK + "> Gold Ore \n" +
				"> Gold Ingot\n" +
				"> " + this.getConfig().get("DorviVel.Main.Melting Time.Gold Ingot") + " seconds \n \n" +
				ChatColor.GREEN + "For more than one...\n" + ChatColor.BLACK + "> 4-10: +" + f1 + " secs\n"
				+ "> 10-32: +" + f2 + " secs\n" + "> 33-64: +" + f3 + " secs");
	    
	    // Closing page with no config values; its spacing is built from spaces and newlines.
	    im.addPage(
	    			ChatColor.GOLD + "\n \n \n \n  More to come soon... \n\n" + ChatColor.BLACK + "      Search for " + ChatColor.GREEN + "\n    'DorviVel'" +
	    			ChatColor.BLACK + "\n   on bukkit for more \n information & support");
	    
	    // Writes the finished meta back onto the book before it is handed to the player's
	    // inventory.
	    is.setItemMeta(im);
	    return is;
	}
}
