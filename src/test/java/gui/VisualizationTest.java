/*
 * Runs the visualization path on a one-line text with the first six option flags set, then
 * collects the open frames titled after that file. It checks that there are six of them, looks up
 * the two graph windows by name, and reads values from two charts. Finally it drives a chart's
 * export menu. The frames it finds go into a shared map so the cleanup step can dispose them even
 * when an assertion fails.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JMenu;

import org.jfree.chart.ChartPanel;
import org.jfree.data.category.CategoryDataset;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The visualization windows and a histogram's export; needs a display (xvfb-run). */
public class VisualizationTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Keyed by frame title. It is filled only by the test and emptied of windows by close.
	 */
	private Map<String, JFrame> windows = new HashMap<String, JFrame>();

	@After
	public void close()
	{
		for(JFrame f : windows.values())
			f.dispose();
		// The export checked by the test writes into the working directory, not the temporary
		// folder.
		new File("vis_dir_distribution_histogram.png").delete();
		new File("vis_dir_distribution_histogram.eps").delete();
	}

	@Test
	public void visualizationOpensSixWindowsAndAHistogramExports() throws Exception
	{
		File vis = CommandLineTest.text(folder.getRoot(), "vis.txt", "the cat saw the dog\n");
		boolean[] states = new boolean[PsychoGraphsMW.NOCHOICES];
		for(int i = 0; i < 6; i++)
			states[i] = true;
		PsychoGraphsMW.generateOptions(states, new File[] {vis}, 0, 0, "", false, 0, 0, 0);
		// getFrames can also return frames from earlier tests, so disposed ones are skipped and
		// the "vis - " prefix keeps only this file's windows.
		for(Frame f : Frame.getFrames())
			if(f.isDisplayable() && f.getTitle().startsWith("vis - "))
				windows.put(f.getTitle(), (JFrame) f);
		assertEquals(6, windows.size());
		assertTrue(windows.containsKey("vis - Directed Graph"));
		assertTrue(windows.containsKey("vis - Undirected Graph"));

		// Directed degrees: the 3, cat 2, saw 2, dog 1; undirected: the 3, cat 2, saw 2, dog 1.
		CategoryDataset histogram = dataset("vis - Undirected Histogram");
		assertEquals(3, histogram.getValue("Nodes", "the").intValue());
		assertEquals(1, histogram.getValue("Nodes", "dog").intValue());
		CategoryDataset distribution = dataset("vis - Directed Degree Distribution");
		assertEquals("[1, 2, 3]", distribution.getColumnKeys().toString());
		// Two nodes, cat and saw, have degree 2, so that column counts 2.
		assertEquals(2, distribution.getValue("Nodes", "2").intValue());

		// The first item of the first menu must itself be a submenu. Both of its first two items
		// are clicked, and both files must end up non-empty.
		JMenu export = (JMenu) windows.get("vis - Directed Degree Distribution").getJMenuBar().getMenu(0).getItem(0);
		export.getItem(0).doClick();
		export.getItem(1).doClick();
		assertTrue(new File("vis_dir_distribution_histogram.png").length() > 0);
		assertTrue(new File("vis_dir_distribution_histogram.eps").length() > 0);
	}

	private CategoryDataset dataset(String title)
	{
		// Works only if the content pane is a ChartPanel whose chart has a category plot;
		// otherwise the cast or the plot lookup fails.
		return ((ChartPanel) windows.get(title).getContentPane()).getChart().getCategoryPlot().getDataset();
	}
}
