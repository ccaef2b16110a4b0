/*
 * Runs the command line jobs end to end in a temporary folder and checks the files they write.
 * Helpers write a text in ISO-8859-1, the encoding the reader uses, and read a result file back as
 * lines. They also pick the table rows of one name and call PsychoGraphsMW.main with standard
 * output captured. Paths that end the program with System.exit run in a separate JVM instead. Each
 * test gets a fresh folder from the TemporaryFolder rule, so tables appended by one test never
 * reach another.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The command line jobs, run through main as a user runs them. */
public class CommandLineTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static File text(File dir, String name, String content) throws Exception
	{
		File f = new File(dir, name);
		// Creates parent directories such as sub for nested texts.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
		return f;
	}

	static List<String> lines(File dir, String name) throws Exception
	{
		return Files.readAllLines(new File(dir, name).toPath(), StandardCharsets.ISO_8859_1);
	}

	// The rows of a table whose first column is name.
	static List<String[]> rows(File dir, String table, String name) throws Exception
	{
		List<String[]> rows = new ArrayList<String[]>();
		for(String l : lines(dir, table))
			if(l.startsWith(name + ","))
				rows.add(l.split(","));
		return rows;
	}

	static String main(String... args) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush makes each print reach the buffer. The finally block restores System.out even
		// when main throws.
		System.setOut(new PrintStream(buffer, true));
		try {
			PsychoGraphsMW.main(args);
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	public void outputWritesEveryFileOfOneText() throws Exception
	{
		File dir = folder.getRoot();
		File talk = text(dir, "talk.txt", "The cat saw\nthe dog.\n");
		assertTrue(main("output", talk.getAbsolutePath(), "15", "0", "0").contains("Data set generated successfully!"));
		// The cat saw the dog gives nodes in order of first appearance and four distinct pairs.
		// The undirected file keeps the same four, with saw,the in the direction first seen.
		assertEquals(Arrays.asList("Source,Target,Weight", "the,cat,1", "cat,saw,1", "saw,the,1", "the,dog,1"), lines(dir, "talk_dir_nodes_edges.txt"));
		assertEquals(Arrays.asList("Source,Target,Weight", "the,cat,1", "cat,saw,1", "saw,the,1", "the,dog,1"), lines(dir, "talk_und_nodes_edges.txt"));
		// Row saw has 1 under the, for the edge saw to the.
		assertEquals(Arrays.asList(",the,cat,saw,dog", "the,0,1,0,1", "cat,0,0,1,0", "saw,1,0,0,0", "dog,0,0,0,0"), lines(dir, "talk_dir_adj_mat.txt"));
		assertEquals("the,0,1,1,1", lines(dir, "talk_und_adj_mat.txt").get(1));
		// the has in-degree 1, from saw, and out-degree 2, to cat and dog.
		assertEquals(Arrays.asList("Node,In,Out,Degree", "the,1,2,3", "cat,1,1,2", "saw,1,1,2", "dog,1,0,1"), lines(dir, "talk_dir_nodes_degree.txt"));
		assertEquals("the,3", lines(dir, "talk_und_nodes_degree.txt").get(1));
		// Column 1 is the word count: 5.
		assertEquals("5", rows(dir, "params_table.txt", "talk.txt").get(0)[1]);
		// The hub is the with degree 3. The second hub is cat with 2, the first of cat and saw.
		// The heaviest pair is the cat with 1. The hub of the strong component {the, cat, saw} is
		// the with 3.
		assertEquals("talk.txt,the,3,cat,2,the cat,1,the,3", lines(dir, "hub_table_dir.txt").get(lines(dir, "hub_table_dir.txt").size() - 1));
	}

	@Test
	public void outputOfADirectoryDropsStopWordsAndAddsRandomGraphs() throws Exception
	{
		File dir = folder.getRoot();
		text(dir, "one.txt", "The cat and a dog and the cat.\n");
		text(dir, "sub/two.txt", "a bird sang a song\n");
		// With the and a dropped, one.txt keeps cat and dog and cat: five words.
		main("output", dir.getAbsolutePath(), "11", "1", "5", "the+a");
		assertFalse(lines(dir, "one_dir_nodes_edges.txt").toString().contains("the"));
		assertEquals("5", rows(dir, "params_table.txt", "one.txt").get(0)[1]);
		assertEquals(5, rows(dir, "params_table.txt", "one_random.txt").size());
		// Shuffling keeps the word count, so each random row has WC 5, and so do their mean and
		// median. Column 2 is WC because column 1 is the bin size.
		assertEquals("5.0", rows(dir, "random_mean_table.txt", "one_random.txt").get(0)[2]);
		assertEquals("5.0", rows(dir, "random_median_table.txt", "one_random.txt").get(0)[2]);
		File sub = new File(dir, "sub");
		// a bird sang a song loses both a's, leaving 3 words.
		assertEquals("3", rows(sub, "params_table.txt", "two.txt").get(0)[1]);
		assertEquals(5, rows(sub, "params_table.txt", "two_random.txt").size());
		assertFalse(new File(sub, "two_dir_adj_mat.txt").exists());
	}

	@Test(timeout = 60000)
	public void splitByNumberOfWordsWritesEachWindowAndTheirMeanAndMedian() throws Exception
	{
		File dir = folder.getRoot();
		StringBuilder words = new StringBuilder();
		// 30 words drawn from 13 distinct ones, so each window of 20 repeats words.
		for(int i = 0; i < 30; i++)
			words.append("w" + (i % 13) + " ");
		File talk = text(dir, "talk.txt", words.toString());
		main("split", talk.getAbsolutePath(), "number", "0", "0", "20", "10");
		List<String[]> windows = rows(dir, "params_table.txt", "talk.txt");
		// WC 20, 20 and 10 fit windows of 20 words starting at words 0, 10 and 20 of the 30, the
		// last one clipped.
		assertEquals(3, windows.size());
		assertEquals("20", windows.get(1)[1]);
		assertEquals("10", windows.get(2)[1]);
		// Mean table columns are name, bin size and then the measures, so index 1 is the bin size
		// and index 2 is the mean WC, 50/3.
		assertEquals("20.0", rows(dir, "mean_table.txt", "talk.txt").get(0)[1]);
		assertEquals(50.0 / 3, Double.parseDouble(rows(dir, "mean_table.txt", "talk.txt").get(0)[2]), 1e-9);
		assertEquals("20.0", rows(dir, "median_table.txt", "talk.txt").get(0)[2]);

		main("split", talk.getAbsolutePath(), "number", "1", "3", "20", "10");
		// Three windows with three random graphs each give nine rows.
		assertEquals(9, rows(dir, "params_table.txt", "talk_random.txt").size());
		assertEquals(50.0 / 3, Double.parseDouble(rows(dir, "random_mean_table.txt", "talk_random.txt").get(0)[2]), 1e-9);
		assertEquals("20.0", rows(dir, "random_median_table.txt", "talk_random.txt").get(0)[2]);

		// Each directory's tables start anew, and the tables are not read as texts.
		File sub = text(dir, "sub/other.txt", words.toString()).getParentFile();
		main("split", dir.getAbsolutePath(), "number", "0", "0", "20", "10");
		main("split", dir.getAbsolutePath(), "number", "0", "0", "20", "10");
		// Two runs over the directory still leave three rows per text.
		assertEquals(3, rows(dir, "params_table.txt", "talk.txt").size());
		assertEquals(3, rows(sub, "params_table.txt", "other.txt").size());
		assertTrue(lines(sub, "mean_table.txt").get(0).startsWith("File,"));
		assertEquals(1, rows(sub, "mean_table.txt", "other.txt").size());
	}

	@Test
	public void splitByLineWritesARowForEachLineWithWords() throws Exception
	{
		File dir = folder.getRoot();
		// Lines: a marker, three words, an empty line and two words. The marker and the empty line
		// give no row.
		File talk = text(dir, "talk.txt", "#{ start\none two three\n\nfour five\n");
		main("split", talk.getAbsolutePath(), "line", "0", "0");
		List<String[]> rows = rows(dir, "params_table.txt", "talk.txt");
		assertEquals(2, rows.size());
		assertEquals("3", rows.get(0)[1]);
		assertEquals("2", rows.get(1)[1]);
	}

	@Test
	public void splitBySubjectJoinsTheLinesOfASubjectOnlyWithZero() throws Exception
	{
		File dir = folder.getRoot();
		// Subject 1 holds a b and c d, subject 2 holds e f g, and subject 0 has no lines.
		File talk = text(dir, "talk.txt", "#{ one\na b\nc d\n#{ two\ne f g\n");
		main("split", talk.getAbsolutePath(), "subject", "0", "0", "0");
		List<String[]> rows = rows(dir, "params_table.txt", "talk.txt");
		assertEquals(2, rows.size());
		// Subject, WC, Nodes, Edges: one sequence per subject, then one per line.
		assertEquals(Arrays.asList("1", "4", "4", "3"), Arrays.asList(rows.get(0)).subList(1, 5));
		assertEquals(Arrays.asList("2", "3", "3", "2"), Arrays.asList(rows.get(1)).subList(1, 5));
		main("split", talk.getAbsolutePath(), "subject", "0", "0", "1");
		rows = rows(dir, "params_table.txt", "talk.txt");
		assertEquals(2, rows.size());
		// Kept apart, a b and c d still have 4 words and 4 nodes but lose the edge b c, leaving 2
		// edges.
		assertEquals(Arrays.asList("1", "4", "4", "2"), Arrays.asList(rows.get(0)).subList(1, 5));
	}

	@Test
	public void outputWindowChoicesWriteLscLccAndTheDifferentiationIndex() throws Exception
	{
		File dir = folder.getRoot();
		File talk = text(dir, "talk.txt", "a b a c d\n");
		boolean[] states = new boolean[PsychoGraphsMW.NOCHOICES];
		states[5] = true;
		states[11] = true;
		states[12] = true;
		states[13] = true;
		// Calls generateOptions directly with the output window's flags for the parameters table,
		// random graphs, LSC and LCC and the differentiation index, using two random graphs.
		PsychoGraphsMW.generateOptions(states, new File[] {talk}, 1, 2, "", false, 0, 0, 0);
		// In a b a c d, a and b reach each other, while c and d are reached only one way. The
		// strong component is therefore a and b, and the connected component is all four.
		assertEquals(Arrays.asList("a", "b"), lines(dir, "talk_LSC.txt"));
		assertEquals(Arrays.asList("a", "b", "c", "d"), lines(dir, "talk_LCC.txt"));
		String[] di = rows(dir, "DI.txt", "talk.txt").get(0);
		// The row holds the name and 15 measure ratios. The word count is the same shuffled or
		// not, so its ratio is 1.0.
		assertEquals(16, di.length);
		assertEquals("1.0", di[1]);
	}

	@Test
	public void helpAndWrongArgumentsAreAnswered() throws Exception
	{
		// The help text goes to standard output, which main captures.
		assertTrue(main("help").contains("- First parameter: output or split"));
		File talk = text(folder.getRoot(), "talk.txt", "a b\n");
		assertEquals("File or directory not found!", run("output", talk.getAbsolutePath() + "x", "15", "0", "0"));
		assertEquals("Invalid option! Check the help option!", run("output", talk.getAbsolutePath(), "16", "0", "0"));
	}

	// Runs the program in a JVM of its own, since these paths end it with System.exit.
	private static String run(String... args) throws Exception
	{
		// Uses the running JVM's java binary and class path, so the child process sees the same
		// classes.
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "gui.PsychoGraphsMW"));
		command.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(command).start();
		InputStream in = p.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		// Reads standard output to the end of the stream, then waits for the process to exit.
		for(int n; (n = in.read(b)) > 0; )
			out.write(b, 0, n);
		p.waitFor();
		return out.toString().trim();
	}
}
