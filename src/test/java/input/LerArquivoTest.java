package input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gui.PsychoGraphsMW;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LerArquivoTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Returns the last line starting with the prefix, or null if no line matches.
	 */
	private String last(File dir, String table, String prefix) throws Exception
	{
		String row = null;
		for(String l : Files.readAllLines(new File(dir, table).toPath(), StandardCharsets.ISO_8859_1))
			if(l.startsWith(prefix))
				row = l;
		return row;
	}

	// Two lines of one subject, each its own sequence: a self loop (a a), a return after one word
	// (a b a, x y x, y x y), a return after two (c d e c), a repeated edge (x y), parallel edges
	// (a b, x y) and two components ({a..e}, {x, y}); the strongly connected {c, d, e} is the LSC.
	@Test
	public void everyMeasureAndTheHubsOfAHandWorkedText() throws Exception
	{
		File dir = folder.getRoot();
		File talk = new File(dir, "talk.txt");
		Files.write(talk.toPath(), "#{ first\nA a, b: A c d e c.\nx y x y\n".getBytes(StandardCharsets.ISO_8859_1));
		PsychoGraphsMW.main(new String[] {"split", talk.getAbsolutePath(), "subject", "0", "0", "1"});
		String[] row = last(dir, "params_table.txt", "talk.txt,").split(",");
		// File, Subject, WC, Nodes, Edges, RE, PE, L1, L2, L3, LCC, LSC, ATD, Density, Diameter, ASP, CC
		double[] expected = {1, 12, 7, 10, 1, 2, 1, 3, 1, 5, 3, 20.0 / 7, 8.0 / 42, 4, 28.0 / 16, (1.0 / 3 + 1 + 1) / 7};
		// The row holds the file name plus sixteen values.
		assertEquals(17, row.length);
		for(int i = 0; i < expected.length; i++)
			assertEquals("column " + (i + 1), expected[i], Double.parseDouble(row[i + 1]), 1e-12);
		assertEquals("talk.txt,a,5,c,3,x y,2,c,3", last(dir, "hub_table_dir.txt", "talk.txt,"));
	}

	@Test
	public void meanAndMedianOfTheRowsNamedWithRandomRowsInTablesOfTheirOwn() throws Exception
	{
		File dir = folder.getRoot();
		StringBuilder table = new StringBuilder();
		int[] wc = {1, 2, 4, 10};
		for(int w : wc)
			table.append("t.txt," + w + ",1,1,1,1,1,1,1,1,1,1,1,1,1,1\nt_random.txt,7,1,1,1,1,1,1,1,1,1,1,1,1,1,1\n");
		Files.write(new File(dir, "params_table.txt").toPath(), table.toString().getBytes(StandardCharsets.ISO_8859_1));
		String path = dir.getAbsolutePath();
		LerArquivo.generateMean(path, "t.txt", 5, true);
		LerArquivo.generateMedian(path, "t.txt", 5, true);
		LerArquivo.generateMean(path, "t_random.txt", 5, true);
		// The substring cuts the row after its fourth column.
		assertEquals("t.txt,5.0,4.25,1.0", last(dir, "mean_table.txt", "t.txt").substring(0, 18));
		assertEquals("t.txt,5.0,3.0,1.0", last(dir, "median_table.txt", "t.txt").substring(0, 17));
		// Random rows go only to random_mean_table.txt.
		assertEquals(null, last(dir, "mean_table.txt", "t_random"));
		assertTrue(last(dir, "random_mean_table.txt", "t_random.txt").startsWith("t_random.txt,5.0,7.0,"));
	}

	@Test
	public void anUnreadableTextIsReportedAndATextWithoutWordsWritesNothing() throws Exception
	{
		File dir = folder.getRoot();
		File empty = new File(dir, "empty.txt");
		Files.write(empty.toPath(), "#{ only a subject line\n, ;\n".getBytes(StandardCharsets.ISO_8859_1));
		boolean[] states = new boolean[PsychoGraphsMW.NOCHOICES];
		states[3] = true;
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Output is captured to check the printed status. The finally block restores it even when
		// an assertion fails.
		System.setOut(new PrintStream(buffer, true));
		try {
			PsychoGraphsMW.generateOptions(states, new File[] {empty}, 1, 0, "", false, 0, 0, 0);
			assertTrue(buffer.toString().contains("Data set generated successfully!"));
			// A text holding only a subject line and punctuation still reports success but writes
			// no nodes file.
			assertFalse(new File(dir, "empty_dir_nodes_edges.txt").exists());
			PsychoGraphsMW.generateOptions(states, new File[] {new File(dir, "gone.txt")}, 1, 0, "", false, 0, 0, 0);
			assertTrue(buffer.toString().contains("An error ocurred while processing the text file!"));
		} finally {
			System.setOut(out);
		}
	}
}
