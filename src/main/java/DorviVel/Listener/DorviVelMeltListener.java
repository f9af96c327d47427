package DorviVel.Listener;

import me.Jalritix.DorviVel.DorviVel_2;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Melts a dropped ore or stone stack into its furnace result if it lies two blocks above
 * netherrack. All seven kinds take the same steps as the food in DorviVelDropListener, with the
 * IDs and config keys of their row below.
 */
public class DorviVelMeltListener implements Listener {

	
	
	private DorviVel_2 plugin;
	
	// Raw ID and the ID it melts into, row by row with the keys below.
	private static final int[][] IDS = {
		{17, 263},	// LOG -> COAL
		{15, 265},	// IRON ORE -> IRON INGOT
		{14, 266},	// GOLD ORE -> GOLD INGOT
		{4, 1},		// COBBLESTONE -> STONE
		{12, 20},	// SAND -> GLASS
		{337, 336},	// CLAY BALL -> CLAY BRICK
		{405, 87}	// NETHER BRICK -> NETHERRACK
	};
	
	// The key under Melting Time, then the keys under Raw Stuff and Cooked Stuff.
	private static final String[][] KEYS = {
		{"Coal", "Coal", "Coal"},
		{"Iron Ingot", "Iron", "Iron"},
		{"Gold Ingot", "Gold", "Gold"},
		{"Clean Stone", "Cobblestone", "Cleanstone"},
		{"Glass", "Sand", "Glass"},
		{"Bricks", "Bricks", "Bricks"},
		{"Netherrack", "Netherbricks", "Netherrack"}
	};
	
	
	// store the plugin and register this listener
	public DorviVelMeltListener(DorviVel_2 origin) {
		plugin= origin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	
	/**
	 * Runs for every item drop. Only the seven raw IDs above are affected, and only for players
	 * with bbq.use; all other drops are left alone.
	 */
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent e){
		final Player eventp=e.getPlayer();
		
		for (int i = 0; i < IDS.length; i++){
			if (e.getItemDrop().getItemStack().getTypeId()==IDS[i][0] && eventp.hasPermission("bbq.use")){
				melt(eventp, e.getItemDrop(), IDS[i][1], KEYS[i]);
			}
		}
	}
	
	
	private void melt(final Player eventp, final Item ore, final int result, final String[] keys){
		final int size= ore.getItemStack().getAmount();
		
		// read the stack size factors from config
		int factor1 = plugin.getConfig().getInt("DorviVel.Main.Multiple Items.Factor 1");
		int factor2 = plugin.getConfig().getInt("DorviVel.Main.Multiple Items.Factor 2");
		int factor3 = plugin.getConfig().getInt("DorviVel.Main.Multiple Items.Factor 3");
		
		// The key must hold an integer number of seconds, since the unboxing cast throws on a
		// missing key.
		int time = (Integer) plugin.getConfig().get("DorviVel.Main.Melting Time." + keys[0]);
		
		// Same stack size bands as the food: 4 to 10 add factor1, 11 to 32 add factor2, and 33
		// and up add factor3.
		if ( size > 3 && size <=10){
			time=time+factor1;
				}
		else if ( size > 10 && size <=32){
			time=time+factor2;
				}
		else if ( size > 32){
			time=time+factor3;
				}
		final int meltTime=time;
		// Blocks pickup until the netherrack check 40 ticks after the drop.
		ore.setPickupDelay(45);
		
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run()
			{
				Material check=ore.getLocation().getBlock().getRelative(0,-2, 0).getType();
				if (check==Material.NETHERRACK){
					
					// Unpickable until the molten stack replaces it.
					ore.setPickupDelay(25*meltTime);
					
					eventp.sendMessage(ChatColor.GOLD + "" + plugin.getConfig().get("DorviVel.Messages.Raw Stuff." + keys[1]));
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						public void run()
						{
							eventp.sendMessage(ChatColor.GREEN + "" + plugin.getConfig().get("DorviVel.Messages.Cooked Stuff." + keys[2]));
							ore.remove();
							// Same count, at the place where the raw stack lay.
							eventp.getWorld().dropItem(ore.getLocation(), new ItemStack(result,size));
						}
					}, 20 * meltTime);
				
				}
			}
		}, 45 - 5);
	}
}
