/*
 * Turns a text file into a word graph and its measures. generateGraph reads the lines and cuts
 * them into word sequences. It counts edges in a directed map and an undirected one, and derives
 * the measures from adjacency lists and breadth-first searches. It then appends a row to the
 * parameters table and writes or shows whatever the flags ask for. generateMean, generateMedian
 * and generateDI read those appended rows back, taking the last NMEASURES columns of each row so
 * that leading columns such as a subject do not shift them. Summaries therefore see only rows that
 * earlier calls have already appended.
 */
package input;

import histogram.HistogramPlot;

import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JFrame;

import edu.uci.ics.jung.algorithms.layout.FRLayout;
import edu.uci.ics.jung.graph.DirectedSparseGraph;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.UndirectedSparseGraph;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.decorators.ToStringLabeller;

/**
 * Reads a text, builds its word graph (each word a node, each pair of consecutive words a directed
 * edge), computes the graph's measures, writes them to files and opens the visualization windows.
 */
public class LerArquivo {

	/**
	 * Column header for the summary tables, in the same order as the values in each parameters
	 * row. NMEASURES must stay equal to the number of names.
	 */
	private static final String MEASURES = "WC,Nodes,Edges,RE,PE,L1,L2,L3,LCC,LSC,ATD,Density,Diameter,ASP,CC";
	private static final int NMEASURES = 15;

	/**
	 * Builds the graph of the whole text (binSize -1), of a window of binSize words from start, of
	 * one line (cLine) or of one subject (cSubject; conc false makes each line its own sequence).
	 * Returns the number of words used, 0 when there is none and -1 when the file cannot be read.
	 */
	public static int generateGraph(String file, String outputPathDir, String outputPathUnd, String outputAdjMatDir, String outputAdjMatUnd, String outputName, String sWords, boolean cGraph, boolean cHist, boolean cSW, boolean cNE, boolean cAdjMat, boolean cNodeDegree, boolean cParamTable, String outputTable, String outputHubTable, String outputNodesDegreeDir, String outputNodesDegreeUnd, int binSize, int start, boolean cLine, int line, boolean cSubject, int subject, boolean conc, String baseName, boolean cGraphDir, boolean cHistDir, boolean cDistDir, boolean cGraphUnd, boolean cHistUnd, boolean cDistUnd, boolean random, String outputLSC, String outputLCC, boolean cLSCLCC) {
		ArrayList<String> lines = new ArrayList<String>();
		try {
			// Reads the bytes as ISO-8859-1, so each byte maps to one character and decoding
			// cannot fail on any input.
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "ISO-8859-1"));
			String l;
			while((l = in.readLine()) != null)
				lines.add(l);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			// -1 tells the caller the file could not be read. Nothing has been written yet.
			return -1;
		}

		HashSet<String> stop = new HashSet<String>();
		// Stop words go through the same splitting and lower-casing as the text, so a list such as
		// the+a gives {the, a}.
		if(cSW)
			stop.addAll(words(sWords));

		// The word sequences: no edge joins the last word of one sequence to the first of the next.
		ArrayList<ArrayList<String>> seqs = new ArrayList<ArrayList<String>>();
		ArrayList<String> seq = new ArrayList<String>();
		seqs.add(seq);
		// A line number counts every line, marker lines included. A marker line or a number past
		// the end leaves the sequence empty, so the call returns 0.
		if(cLine) {
			if(line < lines.size() && !lines.get(line).startsWith("#{"))
				addWords(lines.get(line), stop, seq);
		} else if(cSubject) {
			int count = 0;
			for(String l : lines) {
				// Lines starting with #{ mark subjects. Lines before the first marker are subject
				// 0, lines after the first marker are subject 1, and so on. Marker lines give no
				// words.
				if(l.startsWith("#{")) {
					count++;
				} else if(count == subject) {
					// With conc false, each line with words starts its own sequence, so no edge
					// links one line's last word to the next line's first. An empty line adds
					// nothing and starts nothing. Example: lines a b and c d give 2 edges instead
					// of 3.
					if(!conc && !seq.isEmpty()) {
						seq = new ArrayList<String>();
						seqs.add(seq);
					}
					addWords(l, stop, seq);
				}
			}
		} else {
			for(String l : lines)
				if(!l.startsWith("#{"))
					addWords(l, stop, seq);
			// The window is clipped to the text. With 30 words, start 20 and binSize 20, it keeps
			// words 20 to 29, 10 in all. A start past the end keeps none.
			if(binSize > 0) {
				int from = Math.min(start, seq.size());
				seqs.set(0, new ArrayList<String>(seq.subList(from, Math.min(from + binSize, seq.size()))));
			}
		}

		int wc = 0;
		for(ArrayList<String> s : seqs) {
			// Each sequence is shuffled on its own. This keeps its words and word count but
			// changes which pairs are adjacent.
			if(random)
				Collections.shuffle(s);
			wc += s.size();
		}
		// Returns before any file is written, so an empty text, line or window adds no table row.
		if(wc == 0)
			return 0;

		// Nodes in order of first appearance; the edges keyed by key(source, target) hold
		// {source, target, count}.
		LinkedHashMap<String, Integer> index = new LinkedHashMap<String, Integer>();
		ArrayList<String> nodes = new ArrayList<String>();
		for(ArrayList<String> s : seqs)
			for(String w : s)
				if(!index.containsKey(w)) {
					// Node ids follow the order of first appearance, which fixes the row order of
					// every file written below.
					index.put(w, nodes.size());
					nodes.add(w);
				}
		int n = nodes.size();
		int[] in = new int[n];
		int[] out = new int[n];
		LinkedHashMap<Long, int[]> dir = new LinkedHashMap<Long, int[]>();
		LinkedHashMap<Long, int[]> und = new LinkedHashMap<Long, int[]>();
		int edges = 0, l1 = 0, l2 = 0, l3 = 0;
		for(ArrayList<String> s : seqs) {
			for(int k = 0; k + 1 < s.size(); k++) {
				int u = index.get(s.get(k));
				int v = index.get(s.get(k + 1));
				// edges counts every adjacent pair, repeats and self-loops included. The maps keep
				// one entry per distinct pair, with its count.
				edges++;
				out[u]++;
				in[v]++;
				addEdge(dir, key(u, v), u, v);
				// A word followed by itself is a self-loop. It is counted in L1 and left out of
				// the undirected map, so undirected degrees and the undirected matrix diagonal
				// ignore it.
				if(u == v)
					l1++;
				else
					addEdge(und, undirectedKey(u, v), u, v);
				// L2 counts returns after two steps, such as a b a. L3 counts a b c a where a, b
				// and c are three different words.
				if(k + 2 < s.size() && s.get(k).equals(s.get(k + 2)) && u != v)
					l2++;
				if(k + 3 < s.size() && s.get(k).equals(s.get(k + 3)) && u != v && !s.get(k + 2).equals(s.get(k)) && !s.get(k + 2).equals(s.get(k + 1)))
					l3++;
			}
		}

		ArrayList<ArrayList<Integer>> succ = new ArrayList<ArrayList<Integer>>();
		ArrayList<ArrayList<Integer>> pred = new ArrayList<ArrayList<Integer>>();
		ArrayList<ArrayList<Integer>> nb = new ArrayList<ArrayList<Integer>>();
		for(int i = 0; i < n; i++) {
			succ.add(new ArrayList<Integer>());
			pred.add(new ArrayList<Integer>());
			nb.add(new ArrayList<Integer>());
		}
		// succ and pred hold distinct directed edges without self-loops, and pairs counts those
		// edges. pe counts each two-way pair once, by taking only the direction that starts at the
		// lower id.
		int pe = 0, pairs = 0;
		for(int[] e : dir.values()) {
			if(e[0] == e[1])
				continue;
			pairs++;
			succ.get(e[0]).add(e[1]);
			pred.get(e[1]).add(e[0]);
			if(e[0] < e[1] && dir.containsKey(key(e[1], e[0])))
				pe++;
		}
		// Each undirected key is stored once, so each neighbour is listed once. A list's size is
		// therefore the node's number of distinct neighbours.
		for(int[] e : und.values()) {
			nb.get(e[0]).add(e[1]);
			nb.get(e[1]).add(e[0]);
		}

		// Shortest directed paths from every node give the diameter and ASP.
		int diameter = 0;
		long sum = 0, reached = 0;
		// Only pairs that are reached count toward ASP. For the cat saw the dog, the distance sums
		// from the, cat, saw and dog are 4, 6, 5 and 0, over 9 reached pairs. That gives ASP 15/9
		// and diameter 3.
		for(int u = 0; u < n; u++) {
			int[] d = bfs(succ, u);
			for(int v = 0; v < n; v++)
				if(v != u && d[v] > 0) {
					sum += d[v];
					reached++;
					diameter = Math.max(diameter, d[v]);
				}
		}

		double cc = 0;
		for(int u = 0; u < n; u++) {
			ArrayList<Integer> k = nb.get(u);
			// Nodes with fewer than two neighbours add 0, but they still count in the division by
			// n when the row is written. For the cat saw the dog: the gives 1/3, cat and saw give
			// 1 each and dog gives 0, so CC is 7/3 divided by 4.
			if(k.size() < 2)
				continue;
			int links = 0;
			for(int a = 0; a < k.size(); a++)
				for(int b = a + 1; b < k.size(); b++)
					if(und.containsKey(undirectedKey(k.get(a), k.get(b))))
						links++;
			cc += 2.0 * links / (k.size() * (k.size() - 1));
		}

		// With succ and pred, the result is the largest strongly connected component. With nb for
		// both, it is the largest connected component of the undirected graph.
		ArrayList<Integer> lsc = largestComponent(succ, pred);
		ArrayList<Integer> lcc = largestComponent(nb, nb);
		// ATD uses all adjacent pairs, repeats included: 4 pairs over 4 words give 2.0. Density
		// uses only distinct directed pairs without loops, divided by n(n-1). ASP is 0 when no
		// node reaches another.
		double atd = 2.0 * edges / n;
		double density = n < 2 ? 0 : (double) pairs / (n * (double) (n - 1));
		double asp = reached == 0 ? 0 : (double) sum / reached;

		String name = new File(file).getName();
		// The random name inserts _random after baseName: one.txt with baseName one becomes
		// one_random.txt. The name must start with baseName.
		if(random)
			name = baseName + "_random" + name.substring(baseName.length());
		// The row holds the name, then the subject when splitting by subject, then the 15 measures
		// in MEASURES order. RE is the number of repeated pairs: all pairs minus distinct directed
		// ones.
		if(cParamTable)
			write(outputTable, name + (cSubject ? "," + subject : "") + "," + wc + "," + n + "," + edges + "," + (edges - dir.size()) + "," + pe + "," + l1 + "," + l2 + "," + l3 + "," + lcc.size() + "," + lsc.size() + "," + atd + "," + density + "," + diameter + "," + asp + "," + cc / n + "\n", true);
		// A random graph adds only its parameters row.
		if(random)
			return wc;

		int[] degree = new int[n];
		int[] undDegree = new int[n];
		for(int u = 0; u < n; u++) {
			degree[u] = in[u] + out[u];
			undDegree[u] = nb.get(u).size();
		}

		if(cParamTable) {
			// hub and second are the nodes with the highest in plus out degree, the earliest id
			// winning a tie. lscHub is the highest-degree node inside the largest strong
			// component. pair is the heaviest directed edge, the first inserted winning a tie. For
			// the cat saw the dog this gives the 3, cat 2, the cat 1 and the 3.
			int hub = 0, second = -1, lscHub = lsc.get(0);
			for(int u = 1; u < n; u++)
				if(degree[u] > degree[hub])
					hub = u;
			for(int u = 0; u < n; u++)
				if(u != hub && (second == -1 || degree[u] > degree[second]))
					second = u;
			for(int u : lsc)
				if(degree[u] > degree[lscHub])
					lscHub = u;
			int[] pair = null;
			for(int[] e : dir.values())
				if(pair == null || e[2] > pair[2])
					pair = e;
			write(outputHubTable, name + "," + nodes.get(hub) + "," + degree[hub] + "," + (second == -1 ? "" : nodes.get(second)) + "," + (second == -1 ? 0 : degree[second]) + "," + nodes.get(pair[0]) + " " + nodes.get(pair[1]) + "," + pair[2] + "," + nodes.get(lscHub) + "," + degree[lscHub] + "\n", true);
		}
		// These files are written anew on each call, unlike the two tables, which are appended to.
		if(cNE) {
			write(outputPathDir, edgeList(nodes, dir), false);
			write(outputPathUnd, edgeList(nodes, und), false);
		}
		if(cAdjMat) {
			// In the undirected matrix both cells of a pair read the same key, so the matrix is
			// symmetric and its diagonal is 0.
			write(outputAdjMatDir, matrix(nodes, dir, false), false);
			write(outputAdjMatUnd, matrix(nodes, und, true), false);
		}
		if(cNodeDegree) {
			StringBuilder d = new StringBuilder("Node,In,Out,Degree\n");
			StringBuilder u = new StringBuilder("Node,Degree\n");
			for(int i = 0; i < n; i++) {
				d.append(nodes.get(i) + "," + in[i] + "," + out[i] + "," + degree[i] + "\n");
				u.append(nodes.get(i) + "," + undDegree[i] + "\n");
			}
			write(outputNodesDegreeDir, d.toString(), false);
			write(outputNodesDegreeUnd, u.toString(), false);
		}
		if(cLSCLCC) {
			write(outputLSC, nodeList(nodes, lsc), false);
			write(outputLCC, nodeList(nodes, lcc), false);
		}

		String[] labels = nodes.toArray(new String[n]);
		// cGraph and cHist also select the directed drawings.
		if(cGraphDir || cGraph)
			showGraph(baseName + " - Directed Graph", nodes, dir, true);
		if(cGraphUnd)
			showGraph(baseName + " - Undirected Graph", nodes, und, false);
		if(cHistDir || cHist)
			new HistogramPlot(baseName + " - Directed Histogram", labels, degree, baseName + "_dir");
		if(cDistDir)
			showDistribution(baseName + " - Directed Degree Distribution", degree, baseName + "_dir_distribution");
		if(cHistUnd)
			new HistogramPlot(baseName + " - Undirected Histogram", labels, undDegree, baseName + "_und");
		if(cDistUnd)
			showDistribution(baseName + " - Undirected Degree Distribution", undDegree, baseName + "_und_distribution");
		return wc;
	}

	/**
	 * Writes the mean of each measure over the rows of dir/params_table.txt named name on
	 * dir/mean_table.txt, or on dir/random_mean_table.txt for a random graph's name.
	 */
	public static void generateMean(String dir, String name, double binSize, boolean first) throws IOException {
		summarize(dir, name, binSize, first, "mean_table.txt", true);
	}

	/** The same as generateMean with the median, on median_table.txt. */
	public static void generateMedian(String dir, String name, double binSize, boolean first) throws IOException {
		summarize(dir, name, binSize, first, "median_table.txt", false);
	}

	/**
	 * Writes dir/outputName anew: each text's measures divided by the mean of its random graphs.
	 */
	public static void generateDI(String dir, String outputName) throws IOException {
		File randomMeans = new File(dir, "random_mean_table.txt");
		File params = new File(dir, "params_table.txt");
		// Without both tables nothing is written, and an earlier file of that name is left as it
		// is.
		if(!randomMeans.exists() || !params.exists())
			return;
		ArrayList<String[]> real = readTable(params);
		StringBuilder text = new StringBuilder("File," + MEASURES + "\n");
		for(String[] r : readTable(randomMeans)) {
			// Each random mean row is matched to the first parameters row of its text. When a text
			// has several rows, as after splitting, only the first is used.
			String name = r[0].replace("_random", "");
			for(String[] p : real) {
				if(p[0].equals(name)) {
					text.append(name);
					// Measures are taken from the end of each row, which skips the name, subject
					// or bin size columns. A zero in the random mean gives Infinity or NaN through
					// double division.
					for(int k = NMEASURES; k > 0; k--)
						text.append("," + Double.parseDouble(p[p.length - k]) / Double.parseDouble(r[r.length - k]));
					text.append("\n");
					break;
				}
			}
		}
		write(new File(dir, outputName).getPath(), text.toString(), false);
	}

	private static void summarize(String dir, String name, double binSize, boolean first, String table, boolean mean) throws IOException {
		File params = new File(dir, "params_table.txt");
		if(!params.exists())
			return;
		ArrayList<String[]> rows = new ArrayList<String[]>();
		for(String[] r : readTable(params))
			if(r[0].equals(name))
				rows.add(r);
		// Random names go to the random_ tables, so real and shuffled summaries stay apart.
		String out = new File(dir, (name.contains("_random") ? "random_" : "") + table).getPath();
		// first truncates the table and writes its header. Later calls append one row each.
		if(first)
			write(out, "File,BinSize," + MEASURES + "\n", false);
		// A name with no rows leaves only what first wrote.
		if(rows.isEmpty())
			return;
		StringBuilder row = new StringBuilder(name + "," + binSize);
		for(int k = NMEASURES; k > 0; k--) {
			double[] values = new double[rows.size()];
			for(int i = 0; i < values.length; i++)
				values[i] = Double.parseDouble(rows.get(i)[rows.get(i).length - k]);
			double value = 0;
			if(mean) {
				for(double v : values)
					value += v;
				value /= values.length;
			} else {
				Arrays.sort(values);
				int m = values.length / 2;
				// The median of an even count averages the two middle values. For 20, 20, 10,
				// sorted to 10, 20, 20, the median is 20 and the mean is 50/3.
				value = values.length % 2 == 1 ? values[m] : (values[m - 1] + values[m]) / 2;
			}
			row.append("," + value);
		}
		write(out, row.append("\n").toString(), true);
	}

	// The rows of a comma-separated table, its header lines left out.
	private static ArrayList<String[]> readTable(File f) throws IOException {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		BufferedReader in = new BufferedReader(new FileReader(f));
		String l;
		while((l = in.readLine()) != null)
			if(!l.startsWith("File,") && l.length() > 0)
				rows.add(l.split(","));
		in.close();
		return rows;
	}

	// Lower-cased words of a text: the pieces between runs of characters that are neither letters
	// nor digits.
	private static ArrayList<String> words(String text) {
		ArrayList<String> list = new ArrayList<String>();
		// A leading delimiter yields an empty first piece, which is dropped: '. The cat' gives
		// the, cat.
		for(String w : text.toLowerCase().split("[^\\p{L}\\p{N}]+"))
			if(w.length() > 0)
				list.add(w);
		return list;
	}

	private static void addWords(String text, HashSet<String> stop, ArrayList<String> seq) {
		for(String w : words(text))
			if(!stop.contains(w))
				seq.add(w);
	}

	private static long key(int u, int v) {
		// The high 32 bits hold u and the low 32 bits hold v. Ids are never negative, so v sets no
		// high bits. key(1, 2) is 4294967298.
		return ((long) u << 32) | v;
	}

	// The same key for both directions of a pair.
	private static long undirectedKey(int u, int v) {
		return key(Math.min(u, v), Math.max(u, v));
	}

	private static void addEdge(Map<Long, int[]> edges, long key, int u, int v) {
		int[] e = edges.get(key);
		if(e == null)
			edges.put(key, new int[] {u, v, 1});
		else
			e[2]++;
	}

	// Distances from s along adj, -1 where s does not reach.
	private static int[] bfs(ArrayList<ArrayList<Integer>> adj, int s) {
		int[] d = new int[adj.size()];
		Arrays.fill(d, -1);
		d[s] = 0;
		ArrayList<Integer> queue = new ArrayList<Integer>();
		queue.add(s);
		// The list serves as the queue, read by index i. Each node gets its distance once, when it
		// is first reached.
		for(int i = 0; i < queue.size(); i++)
			for(int v : adj.get(queue.get(i)))
				if(d[v] == -1) {
					d[v] = d[queue.get(i)] + 1;
					queue.add(v);
				}
		return d;
	}

	// The largest set of nodes that reach each other along forward and along backward; with the
	// same lists for both, the largest connected component. A tie goes to the one found first.
	private static ArrayList<Integer> largestComponent(ArrayList<ArrayList<Integer>> forward, ArrayList<ArrayList<Integer>> backward) {
		boolean[] done = new boolean[forward.size()];
		ArrayList<Integer> largest = new ArrayList<Integer>();
		for(int u = 0; u < forward.size(); u++) {
			// Nodes already in a found component are skipped, since any of them would yield that
			// same component.
			if(done[u])
				continue;
			int[] f = bfs(forward, u);
			int[] b = backward == forward ? f : bfs(backward, u);
			ArrayList<Integer> component = new ArrayList<Integer>();
			for(int v = 0; v < f.length; v++)
				if(f[v] >= 0 && b[v] >= 0) {
					done[v] = true;
					component.add(v);
				}
			// The comparison is strictly greater, so the first of equal components is kept. With
			// at least one node the result is never empty, because each component contains its
			// starting node.
			if(component.size() > largest.size())
				largest = component;
		}
		return largest;
	}

	private static String edgeList(ArrayList<String> nodes, Map<Long, int[]> edges) {
		StringBuilder text = new StringBuilder("Source,Target,Weight\n");
		for(int[] e : edges.values())
			text.append(nodes.get(e[0]) + "," + nodes.get(e[1]) + "," + e[2] + "\n");
		return text.toString();
	}

	private static String matrix(ArrayList<String> nodes, Map<Long, int[]> edges, boolean undirected) {
		StringBuilder text = new StringBuilder();
		for(String w : nodes)
			text.append("," + w);
		text.append("\n");
		for(int u = 0; u < nodes.size(); u++) {
			text.append(nodes.get(u));
			for(int v = 0; v < nodes.size(); v++) {
				int[] e = edges.get(undirected ? undirectedKey(u, v) : key(u, v));
				text.append("," + (e == null ? 0 : e[2]));
			}
			text.append("\n");
		}
		return text.toString();
	}

	private static String nodeList(ArrayList<String> nodes, ArrayList<Integer> members) {
		StringBuilder text = new StringBuilder();
		for(int u : members)
			text.append(nodes.get(u) + "\n");
		return text.toString();
	}

	private static void write(String path, String text, boolean append) {
		try {
			// A failed write is only printed, so the caller cannot tell that it failed.
			BufferedWriter out = new BufferedWriter(new FileWriter(path, append));
			out.write(text);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// A window with the graph drawn by JUNG: words as labelled vertices, the distinct edges as lines,
	// with arrows where directed.
	private static void showGraph(String title, ArrayList<String> nodes, Map<Long, int[]> edges, boolean directed) {
		Graph<String, Integer> graph;
		if(directed)
			graph = new DirectedSparseGraph<String, Integer>();
		else
			graph = new UndirectedSparseGraph<String, Integer>();
		for(String w : nodes)
			graph.addVertex(w);
		int id = 0;
		// Edges get the ids 0, 1, 2 and so on as their JUNG edge objects. Weights are not drawn.
		for(int[] e : edges.values())
			graph.addEdge(id++, nodes.get(e[0]), nodes.get(e[1]));
		VisualizationViewer<String, Integer> viewer = new VisualizationViewer<String, Integer>(new FRLayout<String, Integer>(graph, new Dimension(560, 560)), new Dimension(600, 600));
		viewer.getRenderContext().setVertexLabelTransformer(new ToStringLabeller());
		JFrame frame = new JFrame(title);
		frame.getContentPane().add(viewer);
		frame.pack();
		frame.setVisible(true);
	}

	// Each degree that occurs, ascending, against how many words have it.
	private static void showDistribution(String title, int[] degree, String name) {
		TreeMap<Integer, Integer> count = new TreeMap<Integer, Integer>();
		// For degrees 3, 2, 2, 1 this gives labels 1, 2, 3 with counts 1, 2, 1. The TreeMap
		// supplies the ascending order.
		for(int d : degree)
			count.put(d, count.containsKey(d) ? count.get(d) + 1 : 1);
		String[] labels = new String[count.size()];
		int[] values = new int[count.size()];
		int i = 0;
		for(Map.Entry<Integer, Integer> e : count.entrySet()) {
			labels[i] = String.valueOf(e.getKey());
			values[i++] = e.getValue();
		}
		new HistogramPlot(title, labels, values, name);
	}
}
