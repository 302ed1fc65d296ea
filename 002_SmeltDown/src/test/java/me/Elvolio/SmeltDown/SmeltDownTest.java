/*
 * Runs the plug-in's commands through the stub server from standard input and checks the printed
 * output and the config.yml the plug-in writes. Each input line holds a sender name and then a
 * command. Alice joins as an operator and bob without that flag, so only alice's commands pass
 * permission checks. Every start call sets up a new server over the same temporary folder, which
 * lets a test edit the saved config between two runs and see the effect.
 */
package me.Elvolio.SmeltDown;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SmeltDownTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private String start(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setProperty("plugins", plugins.getRoot().getPath());
		Server.main(new String[] { "op:alice", "bob" });
		return out.toString();
	}

	@Test
	public void enableWritesTheDefaultsUnderTheHeaderAndKeepsAnEditedConfig() throws Exception {
		start();
		Path config = plugins.getRoot().toPath().resolve("SmeltDown/config.yml");
		// (?s) lets .* cross the newlines of the header, whose lines are each saved with a leading
		// #, and the four keys must follow in this exact order.
		assertTrue(new String(Files.readAllBytes(config)).matches("(?s)# ---.*---\nhidemessage: You are now smelt down!\nhidemessage-brackets: Vanish Mode active\nshowmessage: You become solid!\nshowmessage-brackets: Vanish Mode inactive\n"));
		Files.write(config, "hidemessage: Gone".getBytes());
		// The edited file drops hidemessage-brackets, and the expected output reads that key as
		// null rather than as a default.
		assertTrue(start("alice smelt").contains("Gone§6 (null)"));
		assertEquals("[hidemessage: Gone]", Files.readAllLines(config).toString());
	}

	@Test
	public void smeltHidesAndSolidShowsTheSender() throws Exception {
		String run = start("alice smelt", "alice solid");
		assertTrue(run.contains("bob no longer sees alice\n[alice] §8[§4Smelt§cDown§8] §eYou are now smelt down!§6 (Vanish Mode active)\n"));
		assertTrue(run.contains("bob sees alice again\n[alice] §8[§4Smelt§cDown§8] §eYou become solid!§6 (Vanish Mode inactive)\n"));
	}

	@Test
	public void meltdownAndSmeltdownGiveTheInfo() throws Exception {
		String info = start("alice meltdown", "alice smeltdown");
		assertTrue(info.contains("§e by Kestrelwood\n"));
		assertEquals(8, info.split("\\[alice\\]").length - 1);
	}

	@Test
	public void withoutPermissionNothingHappens() throws Exception {
		assertFalse(start("bob smelt", "bob solid", "bob meltdown").contains("bob"));
	}

	@Test
	public void theConsoleIsIgnored() throws Exception {
		assertFalse(start("console smelt").contains("smelt"));
	}

	@Test
	public void disablePrintsItsLine() throws Exception {
		assertTrue(start().endsWith("ACTIVATED\n \n \n[SmeltDown] II BY KESTRELWOOD // DEACTIVATED\n \n"));
	}
}
