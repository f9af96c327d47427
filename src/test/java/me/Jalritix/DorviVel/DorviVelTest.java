/*
 * Each test writes config.yml, starts a server that loads the plug-in and sets netherrack at 0 64
 * 0, then drives it through commands, drop events, a dispenser and scheduler ticks. It checks the
 * printed output, the items lying in the world, the furnace recipes and the written file. A second
 * start in one test replaces the server and its world, while out keeps collecting; type() resets
 * out, so after it out holds only that command's lines.
 */
package me.Jalritix.DorviVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Dispenser;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in in the Bukkit stand-in, loaded by its plugin.yml, with the times set short in
 * config.yml and the server's ticks advanced by hand.
 */
public class DorviVelTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	private File configFile() {
		return new File(folder.getRoot(), "plugins/DorviVel/config.yml");
	}

	// Starts a server whose config.yml holds these lines under DorviVel.Main.
	private void start(String... mainLines) throws Exception {
		configFile().getParentFile().mkdirs();
		// Each argument becomes one line indented under Main, so "  Cooked Pork: 7" nests one
		// level deeper, under the line before it.
		Files.writeString(configFile().toPath(), "DorviVel:\n  Main:\n    " + String.join("\n    ", mainLines) + "\n");
		server = new Server(folder.getRoot(), new PrintStream(out, true));
		server.loadPlugin(getClass().getClassLoader());
		// A stack put down at y 66 finds this block with getRelative(0, -2, 0), which is how the
		// listeners test for the grill.
		server.getWorld().getBlockAt(0, 64, 0).setType(Material.NETHERRACK);
	}

	private String type(CommandSender sender, String line) {
		out.reset();
		server.dispatchCommand(sender, line);
		return out.toString();
	}

	private List<Integer> furnaceResults() {
		List<Integer> ids = new ArrayList<Integer>();
		// Bukkit's static iterator reads the server built last, since each Server constructor
		// calls Bukkit.setServer.
		for (Iterator<Recipe> it = Bukkit.recipeIterator(); it.hasNext();) {
			ids.add(it.next().getResult().getTypeId());
		}
		return ids;
	}

	// The player's stack comes to rest at x 66 0; netherrack lies at 0 64 0.
	private void drop(int id, int amount, int x) {
		World world = server.getWorld();
		// With x 3 the block two below is AIR, so the stack is off the grill.
		server.getPluginManager().callEvent(new PlayerDropItemEvent(server.getPlayer(), world.dropItem(new Location(world, x, 66, 0), new ItemStack(id, amount))));
	}

	private String lying() {
		return server.getWorld().getItems().toString();
	}

	// The stack is still raw one tick before its time, and done at it.
	private void assertDoneAfter(int ticks, String raw, String done) {
		// Ticking ticks - 1 and then 1 pins the change to exactly the given tick.
		server.getScheduler().tick(ticks - 1);
		assertEquals(raw, lying());
		server.getScheduler().tick(1);
		assertEquals(done, lying());
	}

	@Test
	public void enablingWritesTheDefaultsAndKeepsTheFilesValues() throws Exception {
		start("Barbeque Time:", "  Cooked Pork: 7");
		String written = Files.readString(configFile().toPath());
		// The file's 7 survives while the missing defaults are merged in beside it.
		assertTrue(written.contains("Cooked Pork: 7"));
		assertTrue(written.contains("Cooked Chicken: 30"));
		assertTrue(written.contains("Netherrack: Congratulations!"));
		// The server starts with 15 furnace recipes and none is taken out by default.
		assertEquals(15, furnaceResults().size());
	}

	@Test
	public void eachFurnaceSwitchTakesOutItsOwnRecipes() throws Exception {
		start("Disable Furnaces [FOOD]: true");
		// Food off removes the six cooked results and leaves 9; ores off removes the seven melt
		// results and leaves 8.
		assertEquals(List.of(263, 265, 266, 1, 20, 336, 87, 405, 351), furnaceResults());
		start("Disable Furnaces [ORES]: true");
		assertEquals(List.of(320, 366, 364, 350, 393, 297, 405, 351), furnaceResults());
	}

	@Test
	public void barbequeAnswersEachForm() throws Exception {
		start();
		Player p = server.getPlayer();
		assertTrue(type(p, "bbq").contains("[to Player] Plugin Created by 'ExampleAuthor'"));
		assertTrue(type(p, "bbq extra").contains("not allowed to taste"));
		p.setPermission("bbq.extra", true);
		assertTrue(type(p, "BARBEQUE extra").contains("Player gets 1 x COOKED_CHICKEN"));
		assertTrue(type(p, "bbq recipes now").contains("This is not a valid command."));
		// An unknown word makes onCommand return false, so the usage line is sent with <command>
		// replaced by the typed word.
		assertEquals("[to Player] /bbq [recipes|extra]\n", type(p, "bbq grill"));
		assertEquals("/barbeque [recipes|extra]\n", type(server.getConsoleSender(), "barbeque"));
	}

	@Test
	public void recipesGiveASixteenPageBookWithTheConfigTimes() throws Exception {
		start("Barbeque Time:", "  Cooked Chicken: 33", "Multiple Items:", "  Factor 2: 31");
		Player p = server.getPlayer();
		type(p, "bbq recipes");
		BookMeta book = (BookMeta) p.getInventory().getContents()[0].getItemMeta();
		assertEquals(16, book.getPages().size());
		assertTrue(book.getPages().get(2).contains("> 33 seconds"));
		assertTrue(book.getPages().get(2).contains("> 10-32: +31 secs"));
		// without bbq.recipes the word is not known, and no book is given
		p.setPermission("bbq.recipes", false);
		assertEquals("[to Player] /bbq [recipes|extra]\n", type(p, "bbq recipe"));
		// The one slot is the book from the first request; no second book was added.
		assertEquals(1, p.getInventory().getContents().length);
	}

	@Test
	public void rawFoodOnTheGrillIsCookedAfterItsTimeAndStackBand() throws Exception {
		start("Barbeque Time:", "  Cooked Pork: 1", "Multiple Items:", "  Factor 1: 2");
		drop(319, 5, 0);
		// 5 lies in the 4 to 10 band, so Factor 1's 2 seconds join Cooked Pork's 1: checked at
		// tick 40, cooked 20 * 3 = 60 ticks later.
		assertDoneAfter(40 + 20 * 3, "[5 x PORK]", "[5 x GRILLED_PORK]");
		assertTrue(out.toString().contains("[to Player] Your pork is beeing grilled now..."));
		assertEquals("0.0 66.0 0.0", server.getWorld().getItems().get(0).getLocation().toString());
		assertTrue(out.toString().contains("[to Player] Your pork should be fine now!"));
	}

	@Test
	public void rawFoodStaysRawOffTheGrillOrWithoutBbqUse() throws Exception {
		start("Barbeque Time:", "  Cooked Pork: 1");
		drop(319, 1, 3);
		// The permission is taken away between the two drops, so the second stack is refused at
		// the event and the first lies off the grill.
		server.getPlayer().setPermission("bbq.use", false);
		drop(319, 1, 0);
		server.getScheduler().tick(200);
		assertEquals("[1 x PORK, 1 x PORK]", lying());
	}

	@Test
	public void dispensedRawFoodOnTheGrillIsCookedAndLeavesTheDispenser() throws Exception {
		start("Barbeque Time:", "  Cooked Chicken: 1");
		Dispenser dispenser = server.getWorld().setDispenser(-1, 66, 0, BlockFace.EAST);
		dispenser.getInventory().addItem(new ItemStack(365, 2));
		dispenser.dispense();
		// An empty dispenser shows the dispense was not cancelled; facing EAST from x -1 it puts
		// the stack at 0 66 0, above the netherrack.
		assertEquals(0, dispenser.getInventory().getContents().length);
		assertDoneAfter(40 + 20, "[2 x RAW_CHICKEN]", "[2 x COOKED_CHICKEN]");
	}

	@Test
	public void oreOnTheGrillMeltsOnlyWhileMeltingIsEnabled() throws Exception {
		start("Melting Time:", "  Iron Ingot: 1", "Multiple Items:", "  Factor 2: 1");
		drop(15, 20, 0);
		// 20 lies in the 11 to 32 band: Iron Ingot's 1 second plus Factor 2's 1 gives 2, so the
		// ingots appear 40 + 40 ticks after the drop.
		assertDoneAfter(40 + 20 * 2, "[20 x IRON_ORE]", "[20 x IRON_INGOT]");
		assertTrue(out.toString().contains("[to Player] This iron ore is strong and clean! Best for swords"));
		assertTrue(out.toString().contains("[to Player] Shiny iron has been melted!"));
		start("Enable Ore Melting: false");
		drop(15, 1, 0);
		// 2000 ticks is far past any melt time here, so the ore would have turned had melting been
		// on.
		server.getScheduler().tick(2000);
		assertEquals("[1 x IRON_ORE]", lying());
	}
}
