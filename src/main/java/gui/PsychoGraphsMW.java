/*
 * Main window and command-line entry point of a tool that turns text files into word graphs and
 * related output files. In the window, Load picks files or one folder, expands a folder into the
 * .txt files beneath it, asks which data set to produce and opens the matching parameter window.
 * With arguments, main builds a 14-slot flag array itself and calls generateOptions directly.
 * generateOptions turns the flags into output switches, may ask for window size, step and stop
 * words, and writes table headers once per directory. It then calls LerArquivo.generateGraph per
 * file in whole-file, per-line, per-subject or sliding-window mode, with optional random repeats,
 * means, medians and a DI file. The static respSW carries the stop-word answer into the per-file
 * loop, and the last generateGraph result alone decides the closing success or error message.
 */
package gui;

import input.LerArquivo;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

public class PsychoGraphsMW extends JFrame
{

	private JMenuBar menuBar;
	private JMenu menuFile;
	private JMenu menuHelp;
	private JMenuItem load;
	private JMenuItem exit;
	private JMenuItem help;
	private JMenu menuAbout;
	private JMenuItem aboutUs;
	public static JTextArea description;
	/**
	 * One chooser is kept for the window's lifetime, so its selection mode and last folder carry
	 * over from one Load to the next.
	 */
	private JFileChooser fileChooser;
	/**
	 * Folder the chooser last showed; handed back to the chooser at the next Load so browsing
	 * resumes there, and null before the first Load.
	 */
	private File current;
    static boolean[] stOut = new boolean[4];
    /**
     * Answer from the stop-word confirm dialog, where 0 is YES_OPTION. It starts at 0 and only
     * graphical runs change it, so command-line runs take the whole-file branch that passes cSW
     * through. Being static, a "No" from one Load stays in effect until a later graphical run
     * answers again.
     */
    private static int respSW = 0;
    /**
     * Length of every flag array. With option 0, slots 0-5 are directed and undirected graph,
     * histogram and distribution. Otherwise slot 0 is graph, 1 histogram, 2 stop words, 3
     * nodes/edges, 4 adjacency matrix, 5 parameter table, 6 node degree, 8 window, 9 line, 10
     * subject, 11 random, 12 LSC/LCC and 13 DI.
     */
    public static final int NOCHOICES = 14;

	/**
	 * Builds the menu bar, attaches a listener to each menu item, adds the logo and shows the
	 * frame centred on screen.
	 */
	public PsychoGraphsMW() throws IOException
	{
		// The screen size is read up front and is only used after pack(), to centre the frame.
		final Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                            
		this.setTitle("SpeechGraphs 1.0.39");
		this.setLayout(new FlowLayout());
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		menuBar = new JMenuBar();
		menuBar.setPreferredSize(new Dimension(getWidth() - 20, 20));		
		
		menuFile  = new JMenu("File");
		load = new JMenuItem("Load");
		exit = new JMenuItem("Exit");
		
		menuAbout = new JMenu("About");
		aboutUs = new JMenuItem("About Us");
		
		menuHelp = new JMenu("Help");
		help = new JMenuItem("User Guide");
		
		fileChooser = new JFileChooser();
		// A null directory makes JFileChooser start in the user's default directory.
		fileChooser.setCurrentDirectory(null);
		
		load.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
					// Settings are reapplied on every click; both files and folders may be picked,
					// several at once.
					fileChooser.setMultiSelectionEnabled(true);
		            fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		            fileChooser.setCurrentDirectory(current);
		            

		            int returnValue = fileChooser.showOpenDialog(null);

		            // Stored before the approve check, so even a cancelled dialog moves the next
		            // starting folder.
		            current = fileChooser.getCurrentDirectory();
		            
		            if (returnValue == JFileChooser.APPROVE_OPTION){
		            	File selectedFiles[] = fileChooser.getSelectedFiles();
		            	ArrayList<File> buildedList = new ArrayList<File>();
		            	
		            	// Several picks must all be plain files: one folder among them aborts the
		            	// whole Load with a message asking for a single directory, and nothing is
		            	// generated.
		            	if(selectedFiles.length > 1) {
		            		for(File f : selectedFiles) {
		            			if(f.isDirectory()) {
		            				JOptionPane.showMessageDialog(null, "Selecione somente um diretório");
		            				return;
		            			}
		            		}
		            	} else if(selectedFiles.length == 1) {
		            		// A single folder is replaced by every .txt file found beneath it. A
		            		// single plain file is kept as is, with no check of its extension. An
		            		// empty folder yields an empty array, and the choice dialog still
		            		// appears.
		            		if(selectedFiles[0].isDirectory()) {
		            			traverseDirectory(selectedFiles[0], buildedList);
		            			selectedFiles = new File[buildedList.size()];
		            			
		            			// Convert list to array
		            			selectedFiles = buildedList.toArray(selectedFiles);
		            		}
		            	}
		            	
						try {
							generateChoices(selectedFiles);
						}
						catch (IOException e) {
							e.printStackTrace ();
						}   
		            }
				}
				
				// Shows a four-button dialog and opens the parameter window for the chosen data
				// set. The response is the index of the pressed button; closing the dialog gives
				// -1, which matches no case, so nothing opens.
				private void generateChoices(File[] selFiles) throws IOException {
					String[] choices =
					{	                	                      
                     	"Visualization", "Output Files", "Split Text", "Quit"
                    };
	            	
					Toolkit.getDefaultToolkit().beep();
					int response = JOptionPane.showOptionDialog(null,                 
												"                   Which set of data would you like to generate?",
												"Information", JOptionPane.YES_NO_OPTION,
												JOptionPane.PLAIN_MESSAGE, null,  
												choices, 
												"visualization");
					boolean[] states = new boolean[NOCHOICES];
					// Case 0 raises slots 0-2, case 1 slots 3-6 and case 2 slots 5 and 8. Every
					// other slot keeps Java's default false, so the explicit false assignments
					// change nothing.
					switch(response) {
						case 0: 
							states[0] = true;
							states[1] = true;
							states[2] = true;
							states[3] = false;
							states[4] = false;
							states[5] = false;
							states[6] = false;
							states[7] = false;
							states[8] = false;
							states[9] = false;
							states[10] = false;
							states[11] = false;
							states[12] = false;
							states[13] = false;
							break;
						case 1:
							states[0] = false;
							states[1] = false;
							states[2] = false;
							states[3] = true;
							states[4] = true;
							states[5] = true;
							states[6] = true;
							states[7] = false;
							states[8] = false;
							states[9] = false;
							states[10] = false;
							states[11] = false;
							states[12] = false;
							states[13] = false;
							break;
						case 2:
							states[0] = false;
							states[1] = false;
							states[2] = false;
							states[3] = false;
							states[4] = false;
							states[5] = true;
							states[6] = false;
							states[7] = false;
							states[8] = true;
							states[9] = false;
							states[10] = false;
							states[11] = false;
							states[12] = false;
							states[13] = false;
							break;
						case 3:
							// Quit ends the whole process right here, so the code after the switch
							// never sees response 3.
							System.exit(0);
							break;
							
					}
					// Only the selected files go to the parameter windows, which collect their own
					// settings.
					if(response==0) {		
						new VisualizationParameters(selFiles);
					} else if (response == 1) {
						new GenerateOutputParameters(selFiles);
					} else if(response==2) {	
						new SplitTextParameters(selFiles);
					}
				}
			}
		
		);
		
		exit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				System.exit(0);
			}
		});
		
		aboutUs.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				try {
					new AboutUs();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		
        help.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                try {
                    // The user guide is bundled on the classpath. getResourceAsStream returns null
                    // when it is absent, which the check below handles.
                    InputStream is = getClass().getClassLoader().getResourceAsStream("gui/UserGuide.pdf");
                    // A temporary copy is needed because a desktop viewer can only open a real
                    // file, not a classpath resource. deleteOnExit removes it when the JVM stops.
                    File pdfFile = File.createTempFile("UserGuide", ".pdf");
                    pdfFile.deleteOnExit();
                    OutputStream os = new FileOutputStream(pdfFile);
                    if (is != null) {
                        if (Desktop.isDesktopSupported()) {
                            int read = 0;
                            byte[] bytes = new byte[1024];

                            // Copies in 1 KB chunks until read returns -1 at end of stream. Both
                            // streams are closed before the viewer opens the file, so the PDF is
                            // fully flushed to disk.
                            while ((read = is.read(bytes)) != -1) {
                                os.write(bytes, 0, read);
                            }
                            is.close();
                            os.close();
                            // Desktop.open hands the file to the system's default PDF application.
                            Desktop.getDesktop().open(pdfFile);
                        } else {
                            System.out.println("Awt Desktop is not supported!");
                        }
                    } else {
                        System.out.println("File does not exist!");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
		
		// The logo is loaded from the classpath root and shown with a 20-pixel empty margin on
		// each side.
		ImageIcon img = new ImageIcon(getClass().getClassLoader().getResource("speechgraphs2.png"));
		JLabel imglab = new JLabel(img);
		imglab.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		
		this.setJMenuBar(menuBar);
		
		menuBar.add(menuFile);
		menuBar.add(menuAbout);
		menuBar.add(menuHelp);
		
		menuFile.add(load);
		menuFile.add(exit);
		
		menuAbout.add(aboutUs);
		menuHelp.add(help);
		
		add(imglab, BorderLayout.CENTER);
		
		// pack() first sizes the frame to its contents, so getWidth and getHeight are real when
		// centring. For example, a 1920-pixel-wide screen and a 600-pixel frame give x = 660.
		pack();
		setLocation((dim.width-getWidth())/2, (dim.height-getHeight())/2);  		
		setVisible(true);
	}
	
	/**
	 * Explore the directory recursively and add files to list
	 * 
	 * @param root - The file root
	 * @param build - The file list
	 */
	public static void traverseDirectory(File root, ArrayList<File> build) {
		// A root that is not a directory adds nothing, so callers pass plain files directly
		// instead. The walk is depth-first, and order within a folder follows listFiles, which
		// guarantees no order.
		if(root.isDirectory()) {
			File[] children = root.listFiles();
			// null when the directory can't be read
			if(children == null)
				return;
			for(File f : children) {
				if(f.isDirectory()) {
					traverseDirectory(f, build);
				} else {
					// Check if it's txt file, and not one of the two tables that every text appends to
					if(f.getName().endsWith(".txt") && !f.getName().equals("params_table.txt") && !f.getName().equals("hub_table_dir.txt"))
						build.add(f);
				}
			}
		}
	}
	
	/**
	 * Drives generation for every selected file. option 0 reads states as visualization slots and
	 * any other value as analysis slots; randomTimes is the number of random repeats per graph; sw
	 * holds preset stop words. graphical turns dialogs on and sends the final message to a dialog
	 * rather than stdout. binSizeP, stepP and subline are the window size, the step and the
	 * subject-on-one-line answer used when no dialog replaces them.
	 */
	public static void generateOptions(boolean[] states, File[] selectedFiles, int option, int randomTimes, String sw, boolean graphical, double binSizeP, double stepP, int subline) throws IOException {
        boolean cGraph = false;
        boolean cHist = false;
        boolean cSW = false;
        boolean cNE = false;
        boolean cAdjMat = false;
        boolean cParamTable = false;
        boolean cNodeDegree = false;
        boolean cWindow = false;
        boolean cLine = false;
        boolean cSubject = false;
        boolean cGraphDir = false;
        boolean cHistDir = false;
        boolean cDistDir = false;
        boolean cGraphUnd = false;
        boolean cHistUnd = false;
        boolean cDistUnd = false;
        boolean generateRandomGraph = false;
        boolean cLSCLCC = false;
        boolean cDI = false;
                
        // Visualization reads only slots 0-5. The analysis layout skips slot 7, and slots 8-10
        // pick the splitting mode checked later in the order line, subject, window.
        if(option == 0) {
            cGraphDir = states[0];
            cHistDir = states[1];
            cDistDir = states[2];
            cGraphUnd = states[3];
            cHistUnd = states[4];
            cDistUnd = states[5];
        } else {
            cGraph = states[0];
            cHist = states[1];
            cSW = states[2];
            cNE = states[3];
            cAdjMat = states[4];
            cParamTable = states[5];
            cNodeDegree = states[6];	
            cWindow = states[8];
            cLine = states[9];
            cSubject = states[10];
            generateRandomGraph = states[11];
            cLSCLCC = states[12];
            cDI = states[13];
        }
		
        String input = "";
        String sWords = sw;
        
        double binSize = binSizeP;
        double step = stepP;
        
        // Only window mode in a graphical run asks for size and step. Cancelling either dialog
        // returns before any file is written.
        if(cWindow && graphical) {
            input = "Inform the Bin Size (number of words)";
            input = JOptionPane.showInputDialog(input);
            if(input == null)
                return;
            binSize = Double.parseDouble(input) ;

            input = "Inform the Step";
            input = JOptionPane.showInputDialog(input);
            if(input == null)
                return;
            step = Double.parseDouble(input);
        }
        
        if(graphical) {
            //Generate the question of dialog asking if the user wants to delete the stopwords            
            respSW = JOptionPane.showConfirmDialog(null, "Would you like to extract Stop Words?", "Question", JOptionPane.YES_NO_OPTION);
            //So the user selected yes
            if(respSW==0) {
                //Opens the dialog asking for the stopWords
                input = "Inform the Stop Words or Cancel to quit";
                input = JOptionPane.showInputDialog(input);
                if(input != null)
                    sWords += input;
                else 
                    cSW = false;
            } else {
                //Sets cSW as false so the graphs and histogram won't have stopwords deleted
                cSW = false;
            }
        }
            
        // The final stop-word switch depends only on whether any stop words were collected,
        // overriding the earlier choices. For example, preset words with a "No" answer still give
        // true. That "No" takes effect instead through respSW in the whole-file branch.
        if(sWords.equals(""))
            cSW = false;
        else
            cSW = true;
            
        // From the command line this is the subline argument; in a graphical subject run the
        // confirm result replaces it, and Yes gives 0. Either way, 0 selects the concatenated
        // subject mode below.
        int cSubLine = subline;
        if(cSubject && graphical) {
            //Open the dialog asking if the user wants to generate the subject on one line
            cSubLine = JOptionPane.showConfirmDialog(null, "Would you like to generate Subject on one line?", "Question", JOptionPane.YES_NO_OPTION);
        }
        
        // Overwritten by most generateGraph calls, so the closing message reflects only the last
        // one, where -1 means failure. With no files selected it stays 0 and success is reported.
        int ret = 0;
        // The directories whose tables this call has started
        HashSet<String> startedDirs = new HashSet<String>();
        
        for(int i = 0; i < selectedFiles.length; i++) {
                    
            String name = selectedFiles[i].getName();
            // Drops the last four characters, meant for ".txt": "talk.txt" gives "talk", and every
            // output name and path below is built from it and the file's parent folder.
            String baseName = name.substring(0, name.length()-4);
            
            String outputName = baseName + "_dir_nodes_edges.txt";
            String outputName2 = baseName + "_und_nodes_edges.txt";
            String outputName3 = baseName + "_dir_adj_mat.txt";
            String outputName4 = baseName + "_und_adj_mat.txt";
            String outputName5 = baseName + "_dir_nodes_degree.txt";
            String outputName6 = baseName + "_und_nodes_degree.txt";
            String outputName10 = baseName + "_LSC.txt";
            String outputName11 = baseName + "_LCC.txt";
            String outputPathDir = selectedFiles[i].getParent() + "/" + outputName;
            String outputPathUnd = selectedFiles[i].getParent() + "/" + outputName2;
            String outputAdjMatDir = selectedFiles[i].getParent() + "/" + outputName3;
            String outputAdjMatUnd = selectedFiles[i].getParent() + "/" + outputName4;
            String outputNodesDegreeDir = selectedFiles[i].getParent() + "/" + outputName5;
            String outputNodesDegreeUnd = selectedFiles[i].getParent() + "/" + outputName6;
            String outputTable = selectedFiles[i].getParent() + "/" + "params_table.txt";
            String outputHubTable = selectedFiles[i].getParent() + "/" + "hub_table_dir.txt";
            String outputLSC = selectedFiles[i].getParent() + "/" + outputName10;
            String outputLCC = selectedFiles[i].getParent() + "/" + outputName11;
            boolean firstInDir = startedDirs.add(selectedFiles[i].getParent());
                        //write the initial strings on the parameters table      
            if(firstInDir) {
                // FileWriter without the append flag truncates, so both tables are recreated with
                // only a header row once per directory per call. Subject mode adds a Subject
                // column. Later rows come from generateGraph, which receives both paths.
                if(cParamTable==true && cSubject == true) {		
                    BufferedWriter paramTable;
                    try {
                        paramTable = new BufferedWriter(new FileWriter(outputTable));
                        paramTable.write("File,Subject,WC,Nodes,Edges,RE,PE,L1,L2,L3,LCC,LSC,ATD,Density,Diameter,ASP,CC\n");                                
                        paramTable.close();
                                
                        BufferedWriter hubTable = new BufferedWriter(new FileWriter(outputHubTable));
                        hubTable.write("File,Hub,Degree,2nd Hub,Degree,Pair,Degree,LSCHub,Degree\n");                            
                        hubTable.close();
                                    
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }		
                if(cParamTable==true && cSubject == false) {		
                    BufferedWriter paramTable;
                    try {
                        paramTable = new BufferedWriter(new FileWriter(outputTable));
                        paramTable.write("File,WC,Nodes,Edges,RE,PE,L1,L2,L3,LCC,LSC,ATD,Density,Diameter,ASP,CC\n");                                
                        paramTable.close();
                                
                      //write the initial string on the hub table                                
                        BufferedWriter hubTable = new BufferedWriter(new FileWriter(outputHubTable));
                        hubTable.write("File,Hub,Degree,2nd Hub,Degree,Pair,Degree,LSCHub,Degree\n");                            
                        hubTable.close();                                
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }                    
            }
            
            // Line mode calls generateGraph once per line, passing the file path and the 0-based
            // line index rather than the line text. The ISO-8859-1 reader here only counts through
            // the lines. Each line also gets randomTimes random repeats.
            if(cLine == true) {                
                BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(selectedFiles[i].getAbsolutePath()), "ISO-8859-1"));
                int line = 0;
                            
                while((input = in.readLine()) != null) {
                    ret = LerArquivo.generateGraph(selectedFiles[i].getAbsolutePath(), outputPathDir, outputPathUnd, outputAdjMatDir, outputAdjMatUnd, outputName, sWords, cGraph, cHist, cSW, cNE, cAdjMat, cNodeDegree, cParamTable, outputTable, outputHubTable, outputNodesDegreeDir, outputNodesDegreeUnd, -1, 0, cLine, line, false, -1, false, baseName, cGraphDir, cHistDir, cDistDir, cGraphUnd, cHistUnd, cDistUnd, false, outputLSC, outputLCC, cLSCLCC);
                    //generate the random graphs
                    if(randomTimes>0) {
                        for(int randn=0; randn < randomTimes; randn++) {
                            LerArquivo.generateGraph(selectedFiles[i].getAbsolutePath(), outputPathDir, outputPathUnd, outputAdjMatDir, outputAdjMatUnd, outputName, sWords, cGraph, cHist, cSW, cNE, cAdjMat, cNodeDegree, cParamTable, outputTable, outputHubTable, outputNodesDegreeDir, outputNodesDegreeUnd, -1, 0, cLine, line, false, -1, false, baseName, cGraphDir, cHistDir, cDistDir, cGraphUnd, cHistUnd, cDistUnd, true, outputLSC, outputLCC, cLSCLCC);
                        }
                    }
                    line++;
                }
                in.close();
            } else if(cSubject == true) {
                int numSubjects = 0;
                BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(selectedFiles[i].getAbsolutePath()), "ISO-8859-1"));
 
                // Subjects are counted as lines starting with "#{"; a file with none makes both
                // subject loops below run zero times.
                while((input = in.readLine()) != null) {
                   if(input.startsWith("#{"))
                       numSubjects ++;
                }
                in.close();
                            
                // A nonzero cSubLine graphs each subject separately, numbered from 1, with the
                // concatenation flag false. The branch that follows differs only in passing true.
                if(cSubLine != 0) {                                        
                    for(int j = 1; j<=numSubjects; j++) {
                        ret = LerArquivo.generateGraph(selectedFiles[i].getAbsolutePath(), outputPathDir, outputPathUnd, outputAdjMatDir, outputAdjMatUnd, outputName, sWords, cGraph, cHist, cSW, cNE, cAdjMat, cNodeDegree, cParamTable, outputTable, outputHubTable, outputNodesDegreeDir, outputNodesDegreeUnd, -1, 0, false, -1, cSubject, j, false, baseName, cGraphDir, cHistDir, cDistDir, cGraphUnd, cHistUnd, cDistUnd, false, outputLSC, outputLCC, cLSCLCC);
                        //generate the random graphs for each subject
                        if(randomTimes>0) {
                            for(int randn=0; randn < randomTimes; randn++) {
                                LerArquivo.generateGraph(selectedFiles[i].getAbsolutePath(), outputPathDir, outputPathUnd, outputAdjMatDir, outputAdjMatUnd, outputName, sWords, cGraph, cHist, cSW, cNE, cAdjMat, cNodeDegree, cParamTable, outputTable, outputHubTable, outputNodesDegreeDir, outputNodesDegreeUnd, -1, 0, false, -1, cSubject, j, false, baseName, cGraphDir, cHistDir, cDistDir, cGraphUnd, cHistUnd, cDistUnd, true, outputLSC, outputLCC, cLSCLCC);
                            }
                        }
                    }
                }
                            
                boolean conc = false;
                            
                if(cSubLine == 0) {
                    conc = true;
                    for(int j = 1; j<=numSubjects; j++) {
                        ret = LerArquivo.generateGraph(selectedFiles[i].getAbsolutePath(), outputPathDir, outputPathUnd, outputAdjMatDir, outputAdjMatUnd, outputName, sWords, cGraph, cHist, cSW, cNE, cAdjMat, cNodeDegree, cParamTable, outputTable, outputHubTable, outputNodesDegreeDir, outputNodesDegreeUnd, -1, 0, false, -1, cSubject, j, conc, baseName, cGraphDir, cHistDir, cDistDir, cGraphUnd, cHistUnd, cDistUnd, false, outputLSC, outputLCC, cLSCLCC);
                        //generate the random graphs for each subject
                        if(randomTimes>0) {
                            for(int randn=0; randn < randomTimes; randn++) {
                                ret = LerArquivo.generateGraph(selectedFiles[i].getAbsolutePath(), outputPathDir, outputPathUnd, outputAdjMatDir, outputAdjMatUnd, outputName, sWords, cGraph, cHist, cSW, cNE, cAdjMat, cNodeDegree, cParamTable, outputTable, outputHubTable, outputNodesDegreeDir, outputNodesDegreeUnd, -1, 0, false, -1, cSubject, j, conc, baseName, cGraphDir, cHistDir, cDistDir, cGraphUnd, cHistUnd, cDistUnd, true, outputLSC, outputLCC, cLSCLCC);
                            }
                        }	
                    }
                }		
            //cWindow == true
            } else if (cWindow == true) {
                // Sliding window: window j starts at word (int)(j*step). For example, bin 100 and
                // step 50 give starts 0, 50, 100 and so on. The loop stops once generateGraph
                // returns anything other than binSize, or when step is -1 or 0.
                for(int j = 0; ; j++) {
                    // Window size and start are cast to int, which truncates: a step of 33.5 with
                    // j = 3 gives start 100.
                    ret = LerArquivo.generateGraph(selectedFiles[i].getAbsolutePath(), outputPathDir, outputPathUnd, outputAdjMatDir, outputAdjMatUnd, outputName, sWords, cGraph, cHist, cSW, cNE, cAdjMat, cNodeDegree, cParamTable, outputTable, outputHubTable, outputNodesDegreeDir, outputNodesDegreeUnd, (int)binSize, (int)(j*step), false, -1, false, -1, false, baseName, cGraphDir, cHistDir, cDistDir, cGraphUnd, cHistUnd, cDistUnd, false, outputLSC, outputLCC, cLSCLCC);
                    if(randomTimes>0) {
                        for(int randn=0; randn < randomTimes; randn++) {
                            LerArquivo.generateGraph(selectedFiles[i].getAbsolutePath(), outputPathDir, outputPathUnd, outputAdjMatDir, outputAdjMatUnd, outputName, sWords, cGraph, cHist, cSW, cNE, cAdjMat, cNodeDegree, cParamTable, outputTable, outputHubTable, outputNodesDegreeDir, outputNodesDegreeUnd, (int)binSize, (int)(j*step), false, -1, false, -1, false, baseName, cGraphDir, cHistDir, cDistDir, cGraphUnd, cHistUnd, cDistUnd, true, outputLSC, outputLCC, cLSCLCC);
                        }
                    }
                    
                    if(step == -1 || step == 0)
                        break;
                    
                    if(ret != binSize)
                        break;
                }
                            
                //Uses true for the first file of each directory and false for the other files
                if(firstInDir) {
                    // The boolean tells generateMean and generateMedian whether this is the
                    // directory's first file in this call, taken from firstInDir.
                    LerArquivo.generateMean(selectedFiles[i].getParent(),selectedFiles[i].getName(), binSize, true);
                    LerArquivo.generateMedian(selectedFiles[i].getParent(),selectedFiles[i].getName(), binSize, true);
                } else {
                    LerArquivo.generateMean(selectedFiles[i].getParent(),selectedFiles[i].getName(), binSize, false);
                    LerArquivo.generateMedian(selectedFiles[i].getParent(),selectedFiles[i].getName(), binSize, false);
                }
                //generate the mean and median of the random graphs
                if(randomTimes>0) {
                    // Builds the random-graph counterpart name, e.g. "talk.txt" becomes
                    // "talk_random.txt", and computes its mean and median with the same window
                    // size.
                    String newName = selectedFiles[i].getName().substring(0, name.length()-4);
                    newName = newName + "_random" + selectedFiles[i].getName().substring(name.length()-4,name.length());
                    if(firstInDir) {
                        LerArquivo.generateMean(selectedFiles[i].getParent(),newName, binSize, true);
                        LerArquivo.generateMedian(selectedFiles[i].getParent(),newName, binSize, true);
                    } else {
                        LerArquivo.generateMean(selectedFiles[i].getParent(),newName, binSize, false);
                        LerArquivo.generateMedian(selectedFiles[i].getParent(),newName, binSize, false);
                    }
                }
            } else {
                //Generate graph - respSW = 0 when the user answered yes to the stop words question, and on the command line
                if(respSW==0) {
                    // Passes cSW through; the else call forces the stop-word switch false while
                    // still handing over sWords.
                    ret = LerArquivo.generateGraph(selectedFiles[i].getAbsolutePath(), outputPathDir, outputPathUnd, outputAdjMatDir, outputAdjMatUnd, outputName, sWords, cGraph, cHist, cSW, cNE, cAdjMat, cNodeDegree, cParamTable, outputTable, outputHubTable, outputNodesDegreeDir, outputNodesDegreeUnd, -1, 0, false, -1, false, -1, false, baseName, cGraphDir, cHistDir, cDistDir, cGraphUnd, cHistUnd, cDistUnd, false, outputLSC, outputLCC, cLSCLCC);
                } else {
                //Generate graph without delete stop words            
                    ret = LerArquivo.generateGraph(selectedFiles[i].getAbsolutePath(), outputPathDir, outputPathUnd, outputAdjMatDir, outputAdjMatUnd, outputName, sWords, cGraph, cHist, false, cNE, cAdjMat, cNodeDegree, cParamTable, outputTable, outputHubTable, outputNodesDegreeDir, outputNodesDegreeUnd, -1, 0, false, -1, false, -1, false, baseName, cGraphDir, cHistDir, cDistDir, cGraphUnd, cHistUnd, cDistUnd, false, outputLSC, outputLCC, cLSCLCC);
                }
                //Gerar os grafos aleatorios (se for o caso)
                if(randomTimes>0) {
                    for(int j = 0; j < randomTimes; j++) {
                        // The random-mode argument here is slot 11, generateRandomGraph, not a
                        // literal true, and these calls always pass cSW regardless of respSW.
                        LerArquivo.generateGraph(selectedFiles[i].getAbsolutePath(), outputPathDir, outputPathUnd, outputAdjMatDir, outputAdjMatUnd, outputName, sWords, cGraph, cHist, cSW, cNE, cAdjMat, cNodeDegree, cParamTable, outputTable, outputHubTable,	outputNodesDegreeDir, outputNodesDegreeUnd, -1, 0, false, -1, false, -1, false, baseName, cGraphDir, cHistDir, cDistDir, cGraphUnd, cHistUnd, cDistUnd, generateRandomGraph, outputLSC, outputLCC, cLSCLCC);
                    }
                    String newName = selectedFiles[i].getName().substring(0, name.length()-4);
                    newName = newName + "_random" + selectedFiles[i].getName().substring(name.length()-4,name.length());
					if(firstInDir) {
						// -1 is passed as the window size in whole-file mode, where the window
						// branch passes binSize.
						LerArquivo.generateMean(selectedFiles[i].getParent(),newName, -1, true);
						LerArquivo.generateMedian(selectedFiles[i].getParent(),newName, -1, true);
					} else {
						LerArquivo.generateMean(selectedFiles[i].getParent(),newName, -1, false);
						LerArquivo.generateMedian(selectedFiles[i].getParent(),newName, -1, false);
					}
                }
                //Generate the differentiation index in the directory of the first file
                if(cDI) {
                    String outputNameDI = "DI.txt";
                    LerArquivo.generateDI(selectedFiles[0].getParent(),outputNameDI);
                }
			}
		}
                
                // One message for the whole batch, based only on the last stored generateGraph
                // result.
                if(graphical) {
                    if(ret!=-1)
                        JOptionPane.showMessageDialog(null, "Data set generated successfully!");
                    else
                        JOptionPane.showMessageDialog(null, "An error ocurred while processing the text file!", "Error", JOptionPane.ERROR_MESSAGE);
                } else {
                    if(ret != -1)
                        System.out.println("Data set generated successfully!");
                    else
                        System.out.println("An error ocurred while processing the text file!");
                }
	}
		
	/**
	 * No arguments starts the GUI after a splash screen. Otherwise args[0] selects output, split
	 * or help, and any other value prints an error and exits.
	 */
	public static void main(String[] args) throws IOException
	{	
            if(args.length == 0) {
                new SplashScreen(3000).showSplash();
                new PsychoGraphsMW();
            } else {
                if(args[0].equals("output")) {
                    // Output mode takes a path, an options sum, a random flag, a random count and
                    // an optional stop-word list, in that order.
                    File file = new File(args[1]);

                    if(!file.exists()) {
                        System.out.println("File or directory not found!");
                        System.exit(0);
                    }

                    ArrayList<File> buildedList = new ArrayList<File>();
                    File[] selFiles = null;

                    if(file.isDirectory()) {
                        PsychoGraphsMW.traverseDirectory(file, buildedList);
                        selFiles = new File[buildedList.size()];
                        selFiles = buildedList.toArray(selFiles);
                    }
                    else {
                        selFiles = new File[1];
                        selFiles[0] = file;
                    }

                    boolean[] states = new boolean[NOCHOICES];
                    for(int ind = 0; ind<NOCHOICES; ind++) 
                        states[ind] = false;
                    
                    // Decodes the sum greedily from the largest value. 13 sets slot 3 (8) and
                    // leaves 5, sets slot 4 (4) and leaves 1, skips 2, then sets slot 6 (1). Sums
                    // above 15 or below 0 leave a remainder and are rejected.
                    Integer options = Integer.parseInt(args[2]);
                    
                    if(options>=8) {
                        states[3] = true;
                        options = options - 8;
                    }
                    if(options>=4) {
                        states[4] = true;
                        options = options - 4;
                    }
                    if(options>=2) {
                        states[5] = true;
                        options = options - 2;
                    }
                    if(options>=1) {
                        states[6] = true;
                        options = options - 1;
                    }
                    if(options!=0) {
                        System.out.println("Invalid option! Check the help option!");
                        System.exit(0);
                    }
                    
                    Integer randoms = 0;
                    // The random count in args[4] is read only when the flag is "1"; with "0" the
                    // count stays 0 and no random graphs are made.
                    if(args[3].equals("1")) {
                        states[11] = true;
                        randoms = Integer.parseInt(args[4]);
                    } else if(args[3].equals("0")) {
                        states[11] = false;
                    } else {
                        System.out.println("Invalid option! Check the help option!");
                        System.exit(0);
                    }
                    
                    String sw = "";
                    if(args.length == 6) {
                        sw = args[5];
                        // The stop-word list arrives as one argument, so '+' stands for a space:
                        // "a+no+the" becomes "a no the".
                        sw = sw.replace('+', ' ');
                    }
                    
                    try {
                        // With slots 8-10 false, every file takes the whole-file branch. respSW is
                        // still 0 here, so the stop-word switch reaches generateGraph.
                        PsychoGraphsMW.generateOptions(states, selFiles, 1, randoms, sw, false, 0, 0, 0);
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                } else if(args[0].equals("split")) {
                    File file = new File(args[1]);
                    
                    if(!file.exists()) {
                        System.out.println("File or directory not found!");
                        System.exit(0);
                    }
                    
                    ArrayList<File> buildedList = new ArrayList<File>();
                    File[] selFiles = null;
                    
                    if(file.isDirectory()) {
                        PsychoGraphsMW.traverseDirectory(file, buildedList);
                        selFiles = new File[buildedList.size()];
                        selFiles = buildedList.toArray(selFiles);
                    } else {
                        selFiles = new File[1];
                        selFiles[0] = file;
                    }
                    
                    boolean[] states = new boolean[NOCHOICES];
                    for(int ind = 0; ind<NOCHOICES; ind++)
                        states[ind] = false;
                    
                    // Split mode always asks for the parameter table (slot 5). Slot 2 is
                    // recomputed from the stop-word list inside generateOptions anyway.
                    states[2] = true;
                    states[5] = true;
                    
                    Integer randoms = 0;
                    
                    if(args[3].equals("1")) {
                        states[11] = true;
                        try {
                            randoms = Integer.parseInt(args[4]);
                        } catch(Exception e) {
                            System.out.println("Error processing parameter! Check the help option!");
                            System.exit(0);
                        }
                    } else if(args[3].equals("0")) {
                        states[11] = false;
                    } else {
                        System.out.println("Invalid option! Check the help option!");
                        System.exit(0);
                    }
                    
                    double binSize = 0;
                    double step = 0;
                    Integer subline = 0;
                    String sw = "";
                    
                    // The third argument picks the mode, and later argument positions depend on
                    // it: number reads size and step from args[5] and args[6] with stop words in
                    // args[7]; line takes stop words in args[5]; subject takes subline in args[5]
                    // and stop words in args[6].
                    if(args[2].equals("number")) {
                        states[8] = true;
                        try {
                            binSize = Double.parseDouble(args[5]);
                            step = Double.parseDouble(args[6]);
                        } catch(Exception e) {
                            System.out.println("Error processing parameter! Check the help option!");
                            System.exit(0);
                        }
                        
                        if(args.length == 8) {
                            sw = args[7];
                            sw = sw.replace('+', ' ');
                        }
                    } else if(args[2].equals("line")) {
                        states[9] = true;
                        if(args.length == 6) {
                            sw = args[5];
                            sw = sw.replace('+', ' ');
                        }
                    } else if(args[2].equals("subject")) {
                        states[10] = true;
                        try {
                            subline = Integer.parseInt(args[5]);
                        } catch(Exception e) {
                            System.out.println("Error processing parameter! Check the help option!");
                            System.exit(0);
                        }
                        
                        if(args.length == 7) {
                            sw = args[6];
                            sw = sw.replace('+', ' ');
                        }
                    } else {
                        System.out.println("Invalid option! Check the help option!");
                        System.exit(0);
                    }
                    
                    try {
                        // Option 2 selects the analysis slot layout, as any non-zero option does,
                        // and passes the parsed size, step and subline in place of dialogs.
                        PsychoGraphsMW.generateOptions(states, selFiles, 2, randoms, sw, false, binSize, step, subline);
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                } else if(args[0].equals("help")) {
                    // Prints the argument layout for both modes to stdout and returns without
                    // exiting explicitly.
                    System.out.println("- First parameter: output or split");
                    System.out.println("In case first parameter is output");
                    System.out.println("- Second parameter: filename including full path. Eg: /home/user/file.txt");
                    System.out.println("- Third parameter: Options sum - 8 to select Nodes and Edges file, 4 to select Adjancency Matrix File, 2 to select Parameters Table File, 1 to select Nodes and Degrees File. Eg: If you use 15, all files will be generated");
                    System.out.println("- Fourth parameter: 1, if you want to generate random graphs, 0 otherwise");
                    System.out.println("- Fifth parameter: The number of generated random graphs you want, use 0 if the fourth parameters was also 0");
                    System.out.println("- Sixth parameter: A list of stopwords separated by the plus(+) character. If you don't want to use stopwords, just don't put a sixth parameter. Eg: a+no+the+is");
                    System.out.println(" In case the first parameters is split");
                    System.out.println("- Second parameter: filename including full path. Eg: /home/user/file.txt");
                    System.out.println("- Third parameter: number, line or subject");
                    System.out.println("- Fourth parameter: 1, if you want to generate random graphs, 0 otherwise");
                    System.out.println("- Fifth parameter: The number of generated random graphs you want, use 0 if the fourth parameters was also 0");
                    System.out.println("In case the third parameter is number");
                    System.out.println("- Sixth parameter: the bin size");
                    System.out.println("- Seventh parameter: the step");
                    System.out.println("- Eighth parameter: A list of stopwords separated by the plus(+) character. If you don't want to use stopwords, just don't put a sixth parameter. Eg: a+no+the+is");
                    System.out.println("In case the third parameter is line");
                    System.out.println("- Sixth parameter: A list of stopwords separated by the plus(+) character. If you don't want to use stopwords, just don't put a sixth parameter. Eg: a+no+the+is");
                    System.out.println("In case the third paramater is subject");
                    System.out.println("- Sixth parameter: 0, if you want each graph subject to consider the edges between the last word of a line andthe first word of the subsequent line, 1 otherwise");
                    System.out.println("- Seventh parameter: A list of stopwords separated by the plus(+) character. If you don't want to use stopwords, just don't put a sixth parameter. Eg: a+no+the+is");
                } else {
                    System.out.println("Invalid option! Check the help option!");
                    System.exit(0);
                }
            }
        }
}
