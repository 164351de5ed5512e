/*
 * Builds a single Swing window that loads a shoreline position file through CsvReader and,
 * optionally, an ebb/flood shoal volume file and an O&M dredging file, then turns two chosen
 * survey years into charts and tables. Every button, checkbox and menu item is wired to
 * actionPerformed, which dispatches on the action command string. The upload handlers store their
 * results in shared fields (reader, yearList, shoalData, omReader, omDates, omData) that
 * processData reads later. The expected order is: pick units, browse for a shoreline file,
 * optionally load and enable the shoal and O&M inputs, then Calculate. Calculate rebuilds
 * ShoreLineData, every chart Dataset and the result tables, and fills the arrays that the export
 * command writes to a tab-separated file and to the clipboard.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.sourceforge.chart2d.Chart2D;
import net.sourceforge.chart2d.Dataset;
import net.sourceforge.chart2d.LBChart2D;

/**
* <p>
* This app takes tab-delimited or comma separated values (.txt and .csv) files on shoreline position data and produces very intensive analysis including
* Shoreline Position, Shoreline Change, Shoreline Volume Change, Even - Odd Charts and Cumulative Littoral Impact Charts.  This app also produces
* two other topics, estimated dredging interpolated distance and total Littoral Impact.  The former requires on and off inlet shoaling data in the
* form of volume or volume rate per year.
* Everything is within this app (input data, instructions, data export to excel and graphs).
*/
public class AppGui extends JPanel implements Printable, ActionListener, MouseListener{

    String versionNum = "Beta Version 0.7";
    /**
     * Starts empty so the Calculate and Export handlers, which both refuse to run with fewer than
     * two years, stay blocked until a shoreline file has been read. The browse handler resets it
     * to empty before every read, so a failed read blocks them again.
     */
    int[] yearList = new int[0];
    /**
     * Used for every axis label and summary label: grouping commas and at most one decimal place,
     * so 1234.56 prints as "1,234.6" and 2500 as "2,500".
     */
    NumberFormat formatter = new DecimalFormat("#,###,###,###.#");
    /**
     * Static so that the menu bar set in the constructor, the dialogs centred with
     * setLocationRelativeTo and the content pane set in createAndShowGUI all refer to the same
     * window.
     */
    static JFrame frame = new JFrame("Impacts of Inlets on Adjacent Beaches (IIAB) App");
    /**
     * Cleared when a new O&M file (alreadyConverted) or a new shoal file (shoalAlreadyConverted)
     * is loaded while the matching cubic-yard box is selected.
     */
    boolean alreadyConverted = false;
    boolean shoalAlreadyConverted = false;

    /**
     * Shared by every file chooser in actionPerformed, so each dialog opens in the folder where
     * the last accepted choice was made. It stays null until the first accepted choice.
     */
    File currDir;
    /**
     * Rebuilt from scratch by exportToExcel on each export and then placed on the clipboard;
     * processData also empties it at the start of each calculation.
     */
    String outString = "";
    String units = "metric";

    /**
     * The arrays from distanceArray through oddArray are filled by prepareTable during Calculate
     * and read back by the export command. That command checks distanceArray for null to learn
     * whether any calculation has run yet.
     */
    double[] distanceArray;
    double[] year1Array;
    double[] year2Array;
    double[] slChangeArray;
    double[] slVolChArray;
    double[] evenArray;
    double[] oddArray;
    /**
     * Cumulative volume series set in processData from ShoreLineData. exportToExcel indexes them
     * backward from data.top while it walks the rows forward.
     */
    double[] cuPVol;
    double[] cuNVol;
    double[] cuPNVol;
    /**
     * Cached by the O&M upload handler from the reader's getDates and getOMData as parallel
     * arrays, where omDates[i] is the year for omData[i]. processData walks the first
     * omReader.getFileLen() entries of both.
     */
    int[] omDates;
    double[] omData;

    /**
     * Set by processData from the O&M rows inside the chosen year span. It is passed to
     * ShoreLineData.interpolDis and getTotalImp when both optional inputs are enabled.
     */
    double dredgingRate;
    /**
     * Both are reset to 0 at the start of each processData and are set only when shoal and O&M
     * data are both enabled. exportToExcel writes each one only when it is nonzero.
     */
    double interPolDist = 0;
    double totalImp = 0;
    /**
     * One row per line of the shoal file, with up to five numbers in the column order the
     * instructions tab gives (year, ebb volume, ebb rate, flood volume, flood rate). It has one
     * extra row that stays all zero and that processData's loops stop before.
     */
    double[][] shoalData;

    //the datasets that are used in chart graphing
    Dataset slPositionData;
    Dataset slVolChangeData;
    Dataset slChangeData;
    Dataset evenOddData;
    /**
     * Unlike the other four datasets, this one is sized by ShoreLineData.getcuVolSize rather than
     * by the number of shoreline rows.
     */
    Dataset cuVolData;

    //buttons on the main panel
    protected JButton browse;
    protected JButton calculate;
    protected JButton shoalButton;
    protected JButton omButton;

    TextArea shoalInput = new TextArea();
    protected JTextField fileInput;

    //Panels for each Tab
    private JPanel panel1 = new JPanel();
    private JPanel slPositionPanel = new JPanel();
    private JPanel slVolChangePanel = new JPanel();
    private JPanel slChangePanel = new JPanel();
    private JPanel panelEO = new JPanel();
    private JPanel panelData = new JPanel();
    private JPanel omPanel = new JPanel();
    private JPanel cuDataPanel = new JPanel();
    private JPanel shoalDataPanel = new JPanel();

    //Puts all the panels into several tabs on one paneScroller
    JTabbedPane tabbedPane = new JTabbedPane();
    /**
     * The whole interface sits in this scroll pane. The preferred size set near the end of the
     * constructor is what frame.pack uses to size the window.
     */
    private JScrollPane main = new JScrollPane(tabbedPane);

    //several Jlables used to make the intial GUI control panel
    JLabel statusLabel = new JLabel("");
    JLabel year1Label = new JLabel();
    JLabel year2Label = new JLabel();
    JLabel noDataLabel = new JLabel();
    JTextArea introInst = new JTextArea();
    JLabel welcome5 = new JLabel();

    //Comboboxes used to select the years to compare
    String[] years = {"N/A"};
    /**
     * Both start with the single "N/A" item and are refilled with the file's years on each browse.
     * Calculate reads their selected indexes rather than the values, and those indexes pick both
     * the year from yearList and the reader's year column.
     */
    JComboBox dataSetOptions = new JComboBox(years);
    JComboBox dataSetOptions2 = new JComboBox(years);


    //JPanels and tables used to view data after the data has been calculated and processed
    Object[][] tableData;
    String[] columnNames;
    JTable table;
    JTable omTable;

    //Buttons used to select the proper units for shore line position, dist from inlet, shoal volumes, and om dredging units
    JRadioButton metricButton = new JRadioButton("Metric Units");
    JRadioButton englishButton = new JRadioButton("U.S. Customary Units");
    ButtonGroup unitsGroup = new ButtonGroup();
    /**
     * The unit checkboxes work as exclusive groups through actionPerformed and are mostly set in
     * code by the two radio buttons. Within this class only the mile and ft distance boxes are
     * ever enabled for the user, and only in U.S. customary mode.
     */
    JCheckBox shoreLine_ftBox = new JCheckBox("ft");
    JCheckBox shoreLine_mBox = new JCheckBox("m");
    JCheckBox distFromInlet_ftBox = new JCheckBox("ft");
    JCheckBox distFromInlet_mileBox = new JCheckBox("miles");
    JCheckBox distFromInlet_kmBox = new JCheckBox("km");
    /**
     * Each box decides whether processData uses the uploaded shoal or O&M data, so loading a file
     * alone is not enough. The interpolated distance and total littoral impact appear only when
     * both boxes are selected.
     */
    JCheckBox shoalCheck = new JCheckBox("use Ebb/Flood Shoal volume data in calculations?");
    JCheckBox omCheck = new JCheckBox("use O&M Dredging data?");
    JCheckBox meterUnits = new JCheckBox("cu m");
    JCheckBox yardUnits = new JCheckBox("cu yd");
    JCheckBox shoalMeterUnits = new JCheckBox("cu m");
    JCheckBox shoalYardUnits = new JCheckBox("cu yd");

    //Menu bar
    private JMenuBar mb = new JMenuBar();
    private JMenu mnuFile = new JMenu("File");
    private JMenu mnuHelp = new JMenu("Help");
    private JMenuItem mnuItemAbout = new JMenuItem("About");
    private JMenuItem mnuItemOpenFile = new JMenuItem("Open new file in Excel");
    private JMenuItem mnuItemOpenCurFile = new JMenuItem("Open current file in Excel");
    private JMenuItem mnuItemAppInst = new JMenuItem("App Instructions");
    private JMenuItem mnuItemExport = new JMenuItem("Export Data to file");
    private JMenuItem mnuItemPrint = new JMenuItem("Print");

    //Strings that store file path locations
    String filePath;
    String omFilePath;
    String dredgeFilePath;
    String file1 = "none";
    String omFile1 = "none";

    //the three area's to manipulate data
    TextArea results;
    TextArea slVolumeChange;
    JTextArea welcome;

    //variables used for file reading and storing
    File file;
    /**
     * reader is replaced on every browse, while omReader is replaced only after a complete
     * successful read. data is rebuilt on every Calculate, and exportToExcel also reads its top
     * field, so export depends on a prior calculation.
     */
    CsvReader reader;
    OMFileReader omReader;
    ShoreLineData data;

    //chart components
    Chart2D slPositionChart = new LBChart2D();
    LBChart2D slVolChangeChart = new LBChart2D();
    LBChart2D slChangeChart = new LBChart2D();
    LBChart2D evenOddChart = new LBChart2D();
    LBChart2D oddChart = new LBChart2D();
    LBChart2D cumulVolChart = new LBChart2D();


    /**
     * Builds the menus, buttons and tabs but loads no data. It calls setJMenuBar on the static
     * frame, which therefore exists before any instance is made. Each interactive component gets
     * an action command string that actionPerformed matches exactly, so renaming a command here
     * needs the same change in the handler.
     */
    public AppGui() {
        //Set Menu Bar
        frame.setJMenuBar(mb);
        mnuHelp.add(mnuItemAbout);
        mnuHelp.add(mnuItemAppInst);
        mnuFile.add(mnuItemOpenFile);
        mnuFile.add(mnuItemOpenCurFile);
        mnuFile.add(mnuItemExport);
        mnuFile.add(mnuItemPrint);
        mb.add(mnuFile);
        mb.add(mnuHelp);
        mnuItemAbout.addActionListener(this);
        mnuItemAbout.setActionCommand("about box");
        mnuItemOpenFile.addActionListener(this);
        mnuItemOpenFile.setActionCommand("open new file");
        mnuItemOpenCurFile.addActionListener(this);
        mnuItemOpenCurFile.setActionCommand("open current file");
        mnuItemAppInst.addActionListener(this);
        mnuItemAppInst.setActionCommand("app inst");
        mnuItemExport.addActionListener(this);
        mnuItemExport.setActionCommand("export to excel");
        mnuItemPrint.addActionListener(this);
        mnuItemPrint.setActionCommand("print");

        //initate browse button
        browse = new JButton("Browse for file");
        browse.setVerticalTextPosition(AbstractButton.BOTTOM);
        browse.setHorizontalTextPosition(AbstractButton.CENTER);
        browse.setActionCommand("browse");
        browse.setMnemonic(KeyEvent.VK_B);

        calculate = new JButton("Calculate");
        calculate.setMnemonic(KeyEvent.VK_C);
        calculate.setActionCommand("calculate");

        browse.addActionListener(this);
        calculate.addActionListener(this);

        browse.setToolTipText("Click this button to browse for a file.");
        calculate.setToolTipText("Click this button to calcuate data within the selected date range.");

        // The shoal and O&M buttons only load files; shoalCheck and omCheck decide later whether
        // processData uses them.
        shoalButton = new JButton("2a. Browse and upload Ebb/Flood Shoal volume data");
        shoalButton.setActionCommand("to shoal data input");
        shoalButton.addActionListener(this);
        shoalButton.setToolTipText("Click this button to input optional shoaling volume data");
        shoalButton.setToolTipText("Click this button to upload optional shoaling data");

        omButton = new JButton("2b. Browse and Upload O&M Dredging Data");
        omButton.setActionCommand("input om data");
        omButton.addActionListener(this);
        omButton.setToolTipText("Click this button to upload optional O&M Data");

        // The O&M volume unit boxes route to the meterUnits and yardUnits branches, which keep
        // exactly one of the pair selected.
        meterUnits.addActionListener(this);
        meterUnits.setActionCommand("meterUnits");
        yardUnits.addActionListener(this);
        yardUnits.setActionCommand("yardUnits");

        distFromInlet_ftBox.addActionListener(this);
        distFromInlet_ftBox.setActionCommand("distFromInlet_ftBox");
        distFromInlet_mileBox.addActionListener(this);
        distFromInlet_mileBox.setActionCommand("distFromInlet_mileBox");

        englishButton.addActionListener(this);
        englishButton.setActionCommand("englishButton");
        metricButton.addActionListener(this);
        metricButton.setActionCommand("metricButton");

        distFromInlet_ftBox.addActionListener(this);
        distFromInlet_ftBox.setActionCommand("distFromInlet_ftBox");
        distFromInlet_mileBox.addActionListener(this);
        distFromInlet_mileBox.setActionCommand("distFromInlet_mileBox");
        distFromInlet_kmBox.addActionListener(this);
        distFromInlet_kmBox.setActionCommand("distFromInlet_kmBox");

        // Every unit checkbox starts disabled. The metric and U.S. radio buttons set their states,
        // and only the English button makes any of them, the mile and ft distance boxes,
        // clickable.
        yardUnits.setEnabled(false);
        meterUnits.setEnabled(false);
        shoalMeterUnits.setEnabled(false);
        shoalYardUnits.setEnabled(false);

        shoreLine_mBox.setEnabled(false);
        shoreLine_ftBox.setEnabled(false);
        distFromInlet_kmBox.setEnabled(false);
        distFromInlet_mileBox.setEnabled(false);
        distFromInlet_ftBox.setEnabled(false);

        //more text boxes
        fileInput = new JTextField("    1. Browse for Shoreline Position Data File\t");
        results = new TextArea("");
        slVolumeChange = new TextArea("");
        welcome = new JTextArea("        To get started, upload a data file by clicking on \"Browse for file\".  Then choose the starting and ending years you \nwish to analyze and click \"Calculate\".  You can add Ebb and Flood shoal volume data by clicking on the \n\"2a. Ebb/Flood shoal data\" button.  You can then upload Operation & Maintenance (O&M) dredging data by clicking on the \n\"2b. Browse and upload O&M data\"button. Make sure you enable these features by selecting the check box over them.  Also, \nplease remember to check the box corresponding to the proper units of your input data, then click the \"Calculate\" button.\n\nTo read about how to properly format your file, please read the app instruction located under Help-> App Instructions.");
        welcome.setEditable(false);
        welcome.setBackground(panel1.getBackground());
        welcome.setFocusable(false);
        welcome.setPreferredSize(new Dimension(710, 160));
        welcome.setMaximumSize(new Dimension(710, 160));

        //adding the tabs: the main panel, the charts and the data views
        tabbedPane.addTab("main", panel1);
        tabbedPane.addTab("Shoreline Position", slPositionPanel);
        tabbedPane.addTab("Shoreline Change", slChangePanel);
        tabbedPane.addTab("Shoreline Volume Change", slVolChangePanel);
        tabbedPane.addTab("Even - Odd Charts", panelEO);
        tabbedPane.addTab("View Shoreline Data", panelData);
        tabbedPane.addTab("View Ebb/Flood Shoal Data", shoalDataPanel);
        tabbedPane.addTab("View OM Data", omPanel);
        tabbedPane.addTab("Cumulative Volume", cuDataPanel);
        // A click on any tab header reaches mouseReleased, which lays the pane out again so charts
        // added by processData appear.
        tabbedPane.addMouseListener(this);

        panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));
        introInst.setText("To get started:\n1. Chose units\n2. Browse for Shoreline Position Data\n3. Optional:\n      a. Upload Ebb/Flood Shoal Volume Data\n      b. Upload O&M Dredging Data\n4. Choose years for calculation\n5. Click \"Calculate\"");
        introInst.setEditable(false);
        introInst.setFocusable(false);
        introInst.setBackground(panel1.getBackground());
        dataSetOptions.setMaximumSize(new Dimension(100, 30));
        dataSetOptions2.setMaximumSize(new Dimension(100, 30));

        year1Label.setText("Year 1");
        year2Label.setText("Year 2");

        //add options radio boxes
        JPanel panel1_1 = new JPanel();
        JPanel panel1_1_2 = new JPanel();
        panel1_1_2.setLayout(new BoxLayout(panel1_1_2, BoxLayout.Y_AXIS));
        JPanel shoreLinePostPanel = new JPanel();
        JPanel distFromInletPanel = new JPanel();
        unitsGroup.add(englishButton);
        unitsGroup.add(metricButton);

        //metric set as default
        metricButton.setSelected(true);

        panel1_1_2.add(englishButton);
        panel1_1_2.add(metricButton);
        panel1_1_2.add(shoreLinePostPanel);
        panel1_1_2.add(distFromInletPanel);

        //add panels
        JPanel panel1_2 = new JPanel();
        JPanel panel1_3 = new JPanel();
        JPanel additionalInput = new JPanel();
        JPanel calPanel = new JPanel();
        JPanel shoalInputPanel = new JPanel();
        JPanel omInputPanel = new JPanel();
        JPanel completePanel = new JPanel();

        //set sizes
        fileInput.setMaximumSize(new Dimension(800, 30));
        fileInput.setPreferredSize(new Dimension(270, 30));
        panel1_1.setMaximumSize(new Dimension(1200, 150));
        panel1_1.setPreferredSize(new Dimension(1050, 150));
        introInst.setBorder(BorderFactory.createLineBorder(Color.black));

        //add components to each panel
        panel1_1.add(introInst);
        panel1_1.add(Box.createRigidArea(new Dimension(100, 100)));
        panel1_1.add(Box.createGlue());
        panel1_1.add(browse);
        panel1_1.add(fileInput);
        panel1_1.add(panel1_1_2);

        //combo buttons for options
        JLabel shoreLineUnitsLabel = new JLabel("Shoreline position in: ");
        JLabel distFromInletUnitsLabel = new JLabel("Distance from inlet in: ");
        shoreLinePostPanel.add(shoreLineUnitsLabel);
        shoreLinePostPanel.add(shoreLine_ftBox);
        shoreLinePostPanel.add(shoreLine_mBox);
        distFromInletPanel.add(distFromInletUnitsLabel);
        distFromInletPanel.add(distFromInlet_ftBox);
        distFromInletPanel.add(distFromInlet_mileBox);
        distFromInletPanel.add(distFromInlet_kmBox);
        // These defaults match the metric radio button selected above, so a calculation run
        // without touching the units uses km, m and cu m together.
        distFromInlet_kmBox.setSelected(true);
        shoreLine_mBox.setSelected(true);

        //years box
        panel1_2.add(year1Label);
        panel1_2.add(dataSetOptions);
        panel1_3.add(year2Label);
        panel1_3.add(dataSetOptions2);

        //adding check boxes and buttons
        panel1_2.setMaximumSize(new Dimension(400, 35));
        panel1_3.setMaximumSize(new Dimension(400, 35));

        panel1.add(panel1_1, BorderLayout.PAGE_START);

        JLabel addInputInst = new JLabel("Optional Input:");
        panel1.add(addInputInst);

        shoalInputPanel.setLayout(new BoxLayout(shoalInputPanel,BoxLayout.Y_AXIS));
        shoalInputPanel.add(shoalCheck);
        shoalInputPanel.add(shoalButton);
        shoalMeterUnits.setSelected(true);
        JPanel shoalUnitsPanel = new JPanel();
        shoalUnitsPanel.add(shoalMeterUnits);
        shoalUnitsPanel.add(shoalYardUnits);
        shoalInputPanel.add(shoalUnitsPanel);
        additionalInput.add(shoalInputPanel);

        omInputPanel.setLayout(new BoxLayout(omInputPanel,BoxLayout.Y_AXIS));
        omInputPanel.add(omCheck);
        omInputPanel.add(omButton);
        JPanel omUnitsPanel = new JPanel();
        omUnitsPanel.add(meterUnits);
        omUnitsPanel.add(yardUnits);
        meterUnits.setSelected(true);
        omInputPanel.add(omUnitsPanel);

        additionalInput.setBorder(BorderFactory.createLineBorder(Color.black));
        additionalInput.add(Box.createRigidArea(new Dimension(150,10)));
        additionalInput.add(omInputPanel);

        //add additional input panel
        panel1.add(additionalInput);
        panel1.add(Box.createVerticalStrut(25));
        panel1.add(panel1_2);
        panel1.add(panel1_3);
        calPanel.add(calculate);
        completePanel.add(statusLabel);
        panel1.add(calPanel);
        panel1.add(completePanel);
        noDataLabel.setText("No Data has been uploaded and processed.");
        welcome5.setText("To read about how to properly format your file, please read the app instruction located under Help-> App Instructions.");
        panel1.add(welcome);

        //set maximum size of each JTextArea
        results.setMaximumSize(new Dimension(500, 500));
        slVolumeChange.setMaximumSize(new Dimension(500, 500));

        //adding placeholder labels to the result tabs, one label each as a component has one parent
        slPositionPanel.add(new JLabel(noDataLabel.getText()));
        slVolChangePanel.add(new JLabel(noDataLabel.getText()));
        slChangePanel.add(new JLabel(noDataLabel.getText()));
        panelEO.add(new JLabel(noDataLabel.getText()));
        panelData.add(new JLabel(noDataLabel.getText()));
        omPanel.add(new JLabel(noDataLabel.getText()));
        cuDataPanel.add(noDataLabel);

        // GridLayout(1, 0) means one row with as many columns as components, so the single table
        // scroll pane that processData adds fills the whole tab.
        panelData.setLayout(new GridLayout(1, 0));
        omPanel.setLayout(new GridLayout(1, 0));
        shoalDataPanel.setLayout(new GridLayout(1,0));
        //setting size of the main frame
        main.setPreferredSize(new Dimension(1250, 630));

        //Add the tabbed pane to this panel.
        this.setLayout(new BorderLayout());
        this.add(main);
    }

    /**
     * A single dispatcher for every menu item, button, checkbox and radio button registered in the
     * constructor. Each block compares the event's action command with one literal, so only the
     * matching block does work. The index and date locals start fresh on every event, and only the
     * browse and calculate blocks use them.
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        int index1 = 0;
        int index2 = 1;
        int date1 = 0;
        int date2 = 0;


        // The Print menu item only shows this message and does not call print.
        if ("print".equals(e.getActionCommand())){
            JOptionPane.showMessageDialog(frame, "Printing is not yet supported.", "Error", JOptionPane.ERROR_MESSAGE);
        }

        //handles the browse input
        if ("browse".equals(e.getActionCommand())) {
            JFileChooser chooser = new JFileChooser();
            //set up the .txt filter
            FileNameExtensionFilter filter = new FileNameExtensionFilter(".txt", "txt");
            chooser.setFileFilter(filter);
            //set up the .csv filter and show both
            filter = new FileNameExtensionFilter(".csv", "csv");
            chooser.setFileFilter(filter);

            if (currDir != null) {
                //opens the previous path and file location
                chooser.setCurrentDirectory(currDir);
            }
            int returnVal = chooser.showOpenDialog(getParent());
            //as long as the file is validated
            if (returnVal == JFileChooser.APPROVE_OPTION) {

                // Remembered for the next chooser, whichever button opens it.
                currDir = chooser.getCurrentDirectory();
                //sets the file path and names
                filePath = chooser.getSelectedFile().getPath();
                System.out.println("You chose to open this file: " + filePath);
                fileInput.setText(filePath);
                // file1 takes the path back from the text field. "open current file" later treats
                // any value other than the initial "none" as a loaded file.
                file1 = fileInput.getText();

                //performs the file reading; until it succeeds no file counts as loaded
                yearList = new int[0];
                try {
                    // The old reader is dropped before reading. If readFile then fails, yearList
                    // is still empty, so Calculate and Export stay blocked even though reader now
                    // refers to the new file.
                    reader = new CsvReader(file1);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                    JOptionPane.showMessageDialog(frame, "Error uploading file.\nPlease make sure to select a valid file.\nPlease click on help to learn more about uploading a file.", "Error uploading file", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                try {
                    reader.readFile();
                } catch (NumberFormatException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                    e1.printStackTrace();
                    return;
                } catch (IOException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                    e1.printStackTrace();
                    return;
                } catch (ArrayIndexOutOfBoundsException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                    return;
                } catch (NoSuchElementException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                    return;
                }

                //populates combo boxes with avaliable Years (from the inputted file)
                years = new String[reader.getTotalYears() - 1];
                yearList = reader.getYears();

                // Combo item i is yearList[i], boxed as an Integer. The same index later chooses
                // the reader's getYearN method with N equal to i + 1 in processData, so the combo
                // order must match the reader's column order.
                int i = 0;
                dataSetOptions.removeAllItems();
                dataSetOptions2.removeAllItems();
                for (i = 0; i < reader.getTotalYears(); i++) {
                    dataSetOptions.addItem(yearList[i]);
                    dataSetOptions2.addItem(yearList[i]);
                }

                // A file with one year still fills the combo boxes, but yearList stays too short
                // for Calculate, whose own length check then reports that no file is loaded.
                if (yearList.length < 2) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                // The default pair is the first two years: Year 1 stays at index 0 and Year 2
                // moves to index 1.
                dataSetOptions2.setSelectedItem(yearList[1]);

                date1 = yearList[0];
                date2 = yearList[1];

                // Shoal and O&M data loaded earlier are kept when a new shoreline file arrives, so
                // the user is reminded that the old data may not cover the new file's years.
                if(shoalCheck.isSelected()){
                    JOptionPane.showMessageDialog(frame, "Remember to input new shoaling data or disable the shoaling data feature for accurate results!", "Reminder Message", JOptionPane.INFORMATION_MESSAGE);
                }

                if(omCheck.isSelected()){
                    JOptionPane.showMessageDialog(frame, "Remember to input new O&M data or disable the O&M data feature for accurate results!", "Reminder Message", JOptionPane.INFORMATION_MESSAGE);
                }
            }
            statusLabel.setText("");
            this.repaint();
        }

        //handles the om data input
        if ("input om data".equals(e.getActionCommand())) {
            JFileChooser chooser = new JFileChooser();
            //set up the .txt filter
            FileNameExtensionFilter filter = new FileNameExtensionFilter(".txt", "txt");
            chooser.setFileFilter(filter);
            //set up the .csv filter and show both
            filter = new FileNameExtensionFilter(".csv", "csv");
            chooser.setFileFilter(filter);

            if (currDir != null) {
                //opens the previous path and file location
                chooser.setCurrentDirectory(currDir);
            }
            int returnVal = chooser.showOpenDialog(getParent());
            //as long as the file is validated
            if (returnVal == JFileChooser.APPROVE_OPTION) {

                currDir = chooser.getCurrentDirectory();
                //sets the file path and names
                //we are opening a .csv file which is comma delimited we hope
                omFilePath = chooser.getSelectedFile().getPath();
                System.out.println("You chose to open this file: " + omFilePath);
                omFile1 = omFilePath;

                //performs the file reading; the reader is kept only once it has read the whole file
                try {
                    // The new reader is assigned to omReader only after readFile returns. A failed
                    // read therefore keeps the previously loaded O&M reader, dates and volumes in
                    // place.
                    OMFileReader newReader = new OMFileReader(omFile1);
                    newReader.readFile();
                    omReader = newReader;
                    omDates = omReader.getDates();
                    omData = omReader.getOMData();
                    statusLabel.setText("");
                    // Loading new O&M data while cubic yards are selected clears alreadyConverted.
                    if(yardUnits.isSelected()){
                        alreadyConverted = false;
                    }

                    System.out.println("<<<<<<<<<<<<<<<<<<<");

                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                    JOptionPane.showMessageDialog(frame, "Error uploading file.\nPlease make sure to select a valid file.\nPlease click on help to learn more about uploading a file.", "Error uploading file", JOptionPane.ERROR_MESSAGE);
                } catch (IOException e3) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                    e3.printStackTrace();
                } catch (NumberFormatException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                    e1.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                }catch (NoSuchElementException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                }

            }
        }

        //information to be shown when the about menu item is pressed
        if ("about box".equals(e.getActionCommand())) {
            // A modeless dialog is built fresh on each click, and its Close button both hides and
            // disposes it. A read-only JTextArea is used instead of a label so the text can be
            // highlighted and copied.
            final JDialog dialog = new JDialog(frame, "About");
            //sets up the text
            JTextArea label = new JTextArea("Impacts of Inlets on Adjacent Beaches (IIAB) App\n" + versionNum
                    + "\n" + "For Review and Comment\n\n" + "Product of the Shoreline Studies Group." + "\n"
                    + "Example Agency" + "\n" + "http://studies.example" + "\n\nDeveloped by Alex Example"
                    + "\n\n" + "POC: contact@studies.example");
            JPanel contentPane = new JPanel(new BorderLayout());
            label.setEditable(false);

            //copyable
            label.setToolTipText("Use 'Ctrl C' to copy highlighted text");
            label.setMaximumSize(new Dimension(20, 20));
            label.setBackground(contentPane.getBackground());
            //initializing the close button and close panel
            JButton closeButton = new JButton("Close");
            //adding a close button to be able to close the box
            closeButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dialog.setVisible(false);
                    dialog.dispose();
                }
            } );
            JPanel closePanel = new JPanel();
            closePanel.setLayout(new BoxLayout(closePanel, BoxLayout.LINE_AXIS));
            closePanel.add(Box.createHorizontalGlue());
            closePanel.add(closeButton);
            closePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 5));
            //adding components
            contentPane.add(label, BorderLayout.CENTER);
            contentPane.add(closePanel, BorderLayout.PAGE_END);
            contentPane.setOpaque(true);
            dialog.setContentPane(contentPane);
            dialog.setSize(new Dimension(400, 300));
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
        }

        //opens the current file in to ms excel
        if ("open current file".equals(e.getActionCommand())) {
            // "none" is file1's initial value, and only a successful browse choice replaces it.
            if (file1 == "none") {
                JOptionPane.showMessageDialog(frame, "No file is currently selected. \nUpload a file or Open new file", "Error", JOptionPane.WARNING_MESSAGE);
            } else {
                //opens the .csv in excel or a similiar application
                try {
                    // Opening with the system's default application is tried only when os.name
                    // contains "Windows"; on other systems the request just prints a console line.
                    if (!System.getProperty("os.name").contains("Windows")) {
                        System.out.println("Feature is only supported in MS Windows");
                    } else {
                        Desktop desktop = Desktop.getDesktop();
                        desktop.open(new File(file1));
                    }
                } catch (IOException e2) {
                    JOptionPane.showMessageDialog(frame, "Error uploading file.\nPlease make sure to select a valid file.\nPlease click on help to learn more about uploading a file.", "Error uploading file", JOptionPane.WARNING_MESSAGE);
                    e2.printStackTrace();
                }
            }
        }

        //browses for a new file and opens it excel or similiar application
        if ("open new file".equals(e.getActionCommand())) {
            JFileChooser chooser = new JFileChooser();
            //set up the .csv filter
            FileNameExtensionFilter filter = new FileNameExtensionFilter(".csv", "csv");
            chooser.setFileFilter(filter);

            // The OS check comes before the chooser, so on other systems no dialog appears at all.
            // This command only opens the chosen file in an outside application and does not load
            // it into the app.
            if (!System.getProperty("os.name").contains("Windows")) {
                System.out.println("Feature is only supported in MS Windows");
            } else {
                if (currDir != null) {
                    //opens the previous path and file location
                    chooser.setCurrentDirectory(currDir);
                }
                int returnVal = chooser.showOpenDialog(getParent());
                String newFilePath = "none";
                //as long as the file is validated
                if (returnVal == JFileChooser.APPROVE_OPTION) {

                    currDir = chooser.getCurrentDirectory();
                    //sets the file path and names
                    newFilePath = chooser.getSelectedFile().getPath();

                    //opens the .csv in excel or a similiar application, if its windows machine
                    try {
                        Desktop desktop = Desktop.getDesktop();
                        desktop.open(new File(newFilePath));
                    } catch (IOException e2) {
                        JOptionPane.showMessageDialog(frame, "Error uploading file.\nPlease make sure to select a valid file.\nPlease click on help to learn more about uploading a file.", "Error uploading file", JOptionPane.WARNING_MESSAGE);
                        e2.printStackTrace();
                    }
                }
            }
        }

        //receives data from combo boxes and calculates the stuff
        if ("calculate".equals(e.getActionCommand())) {
            // Combo indexes, not the year values, decide which reader columns are compared.
            index1 = dataSetOptions.getSelectedIndex();
            index2 = dataSetOptions2.getSelectedIndex();

            if (yearList.length < 2) {
                JOptionPane.showMessageDialog(frame, "You have not yet uploaded a file.", "No Data found", JOptionPane.ERROR_MESSAGE);
            } else if ((index1 != index2) && (index1 <= index2)) {
                date1 = yearList[index1];
                date2 = yearList[index2];

                try {
                    // processData reads its year, distance, berm and depth columns from the reader
                    // field as well as from its parameter, so both must be the same loaded reader.
                    processData(reader, index1, index2, date1, date2);
                    statusLabel.setText("Data Processed.  Click on tabs to see results.");
                } catch (ArrayIndexOutOfBoundsException e1) {
                    statusLabel.setText("");
                    JOptionPane.showMessageDialog(frame, "An unknown error has occured. No data has been proccessed.  Please ensure that all input data is in the specified units", "Unknown Error", JOptionPane.ERROR_MESSAGE);
                    e1.printStackTrace();
                }
            } else {
                JOptionPane.showMessageDialog(frame, "Year 1 cannot be equal to, or larger than Year 2", "invalid year input", JOptionPane.ERROR_MESSAGE);
            }
            this.repaint();
        }

        //receivesData for shoal volumes
        if("to shoal data input".equals(e.getActionCommand())){
            JFileChooser chooser = new JFileChooser();
            //set up the .txt filter
            FileNameExtensionFilter filter = new FileNameExtensionFilter(".txt", "txt");
            chooser.setFileFilter(filter);
            //set up the .csv filter and show both
            filter = new FileNameExtensionFilter(".csv", "csv");
            chooser.setFileFilter(filter);
            if (currDir != null) {
                //opens the previous path and file location
                chooser.setCurrentDirectory(currDir);
            }
            int returnVal = chooser.showOpenDialog(getParent());
            //as long as the file is validated
            if (returnVal == JFileChooser.APPROVE_OPTION) {

                currDir = chooser.getCurrentDirectory();
                //sets the file path and names
                //we are opening a .csv file which is comma delimited we hope
                dredgeFilePath = chooser.getSelectedFile().getPath();
                System.out.println("You chose to open this file: " + dredgeFilePath);

                //the shoal file is read directly here instead of with CsvReader
                BufferedReader bufRdr = null;
                try {
                    bufRdr = new BufferedReader(new FileReader(dredgeFilePath));
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                    JOptionPane.showMessageDialog(frame, "Error uploading file.\nPlease make sure to select a valid file.\nPlease click on help to learn more about uploading a file.", "Error uploading file", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                //get the # of rows
                int shoalLen = 0;
                String line = null;
                StringTokenizer st2;
                try {
                    while ((line = bufRdr.readLine()) != null) {
                        //creates a string tokenizer which breaks apart a string at the commas
                        st2 = new StringTokenizer(line, ",");

                        while (st2.hasMoreTokens()) {
                            st2.nextToken();
                        }
                        shoalLen++;
                    }
                    bufRdr.close();
                }catch (IOException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                    e1.printStackTrace();
                } catch (NumberFormatException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                    e1.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                }catch (NoSuchElementException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                }
                //now we know how long this thing should be

                shoalData = new double[shoalLen + 1][5];

                //row and column indices
                int a = 0;
                int b = 0;

                //build an array of shoal data that is easy to accesss
                try {
                    bufRdr = new BufferedReader(new FileReader(dredgeFilePath));
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    // Each comma-separated token is parsed with Double.parseDouble, which ignores
                    // surrounding spaces, into the next column. A sixth token overflows the five
                    // columns and is reported as a format error. For "1927,
                    // 10076200,0,17983456,0", row a becomes {1927, 10076200, 0, 17983456, 0}. Rows
                    // parsed before an error stay in shoalData.
                    while (((line = bufRdr.readLine()) != null) && (a < shoalLen)) {
                        //creates a string tokenizer which breaks apart a string at the commas
                        st2 = new StringTokenizer(line, ",");

                        b = 0;
                        while (st2.hasMoreTokens()) {
                            //putting shoaling data into the array
                            shoalData[a][b] = Double.parseDouble(st2.nextToken());
                            b++;
                        }
                        a++;
                    }
                    bufRdr.close();
                } catch (NumberFormatException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                    e1.printStackTrace();
                } catch (IOException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                    e1.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                }catch (NoSuchElementException e1) {
                    JOptionPane.showMessageDialog(frame, "Error reading file.\nPlease make sure that file is properly formated.\nPlease click on help to learn more about proper file formaing.",
                            "Error reading file", JOptionPane.WARNING_MESSAGE);
                }
                // Loading shoal data while cubic yards are selected clears shoalAlreadyConverted.
                if(shoalYardUnits.isSelected()){
                    shoalAlreadyConverted = false;
                }
                System.out.println(shoalData[0].length);
                statusLabel.setText("");
            }
        }

        //sets the unit checkboxes to alternate off/on
        if ("meterUnits".equals(e.getActionCommand())) {
            // In each pair, the clicked box sets its partner to the opposite state. Clicking
            // either box therefore keeps exactly one of the two selected, and unchecking the
            // selected one selects the other.
            if (meterUnits.isSelected()) {
                yardUnits.setSelected(false);
            } else {
                yardUnits.setSelected(true);
            }
        }

        if ("yardUnits".equals(e.getActionCommand())) {
            if (yardUnits.isSelected()) {
                meterUnits.setSelected(false);
            } else {
                meterUnits.setSelected(true);
            }
        }

        //sets the unit checkboxes to alternate off/on for the distance from inlet box
        if ("distFromInlet_ftBox".equals(e.getActionCommand())) {
            if (distFromInlet_ftBox.isSelected()) {
                distFromInlet_mileBox.setSelected(false);
            } else {
                distFromInlet_mileBox.setSelected(true);
            }
        }

        if ("distFromInlet_mileBox".equals(e.getActionCommand())) {
            if (distFromInlet_mileBox.isSelected()) {
                distFromInlet_ftBox.setSelected(false);
            } else {
                distFromInlet_ftBox.setSelected(true);
            }
        }

        //initates the metric button
        if ("metricButton".equals(e.getActionCommand())) {
            // Metric mode forces km, m and cu m on every unit group and disables the mile and ft
            // distance boxes. This keeps processData's metric titles and its km volume factor in
            // step.
            distFromInlet_kmBox.setSelected(true);
            distFromInlet_mileBox.setSelected(false);
            distFromInlet_ftBox.setSelected(false);

            distFromInlet_mileBox.setEnabled(false);
            distFromInlet_ftBox.setEnabled(false);

            shoreLine_mBox.setSelected(true);
            shoreLine_ftBox.setSelected(false);

            meterUnits.setSelected(true);
            yardUnits.setSelected(false);

            shoalMeterUnits.setSelected(true);
            shoalYardUnits.setSelected(false);

        }

        //initates the English button
        if ("englishButton".equals(e.getActionCommand())) {
            // U.S. customary mode defaults to miles, ft and cu yd and lets the user switch the
            // distance box between miles and ft. The km box stays disabled in both modes and is
            // only ever selected in code.
            distFromInlet_kmBox.setSelected(false);
            distFromInlet_mileBox.setSelected(true);
            distFromInlet_ftBox.setSelected(false);

            distFromInlet_mileBox.setEnabled(true);
            distFromInlet_ftBox.setEnabled(true);
            distFromInlet_kmBox.setEnabled(false);

            shoreLine_mBox.setSelected(false);
            shoreLine_ftBox.setSelected(true);

            meterUnits.setSelected(false);
            yardUnits.setSelected(true);

            shoalMeterUnits.setSelected(false);
            shoalYardUnits.setSelected(true);

        }
        //opens a new dialog explaining how to export data to excel
        if("export to excel".equals(e.getActionCommand())){
            // The exported arrays come from prepareTable, which runs during Calculate, so a loaded
            // file is not enough.
            if(yearList.length < 2){
                JOptionPane.showMessageDialog(frame, "No file had been uploaded!", "Error", JOptionPane.WARNING_MESSAGE);
            } else if(distanceArray == null){
                JOptionPane.showMessageDialog(frame, "No data had been calculated!", "Error", JOptionPane.WARNING_MESSAGE);
            } else{
                // JDialog is modeless by default, so setVisible returns at once and exportToExcel
                // runs while the instructions are still on screen.
                final JDialog dialog = new JDialog(frame, "Export Instructions");
                JLabel label = new JLabel ("<html><p align=center>To export, open 'appWorkbook.xlsx' and select the cell labeled 'CELL 1'. <br>Right click on that cell and select paste.  All data will be filled in and graphs will be populated automatically.<br><br>A full featured automatic export will be implemented in the future.");
                label.setHorizontalAlignment(JLabel.CENTER);
                label.setFont(label.getFont().deriveFont(Font.PLAIN,14));

                JButton closeButton = new JButton("OK");
                closeButton.addActionListener(
                        new ActionListener(){
                            public void actionPerformed (ActionEvent e){
                                dialog.setVisible(false);
                                dialog.dispose();
                            }
                        } );
                JPanel closePanel = new JPanel();
                closePanel.setLayout(new BoxLayout(closePanel, BoxLayout.LINE_AXIS));
                closePanel.add(Box.createHorizontalGlue());
                closePanel.add(closeButton);
                closePanel.setBorder(BorderFactory.createEmptyBorder(0,0,5,5));
                //adds the label and the button panel to the dialog contentPane
                JPanel contentPane = new JPanel(new BorderLayout());
                contentPane.add(label,BorderLayout.CENTER);
                contentPane.add(closePanel, BorderLayout.PAGE_END);
                contentPane.setOpaque(true);
                dialog.setContentPane(contentPane);

                dialog.setSize(new Dimension(500, 300));
                dialog.setLocationRelativeTo(frame);
                dialog.setVisible(true);

                try {
                    // An IOException from writing the file is only printed, and the clipboard step
                    // at the end of exportToExcel is then skipped.
                    exportToExcel(reader, distanceArray, year1Array, year2Array, slChangeArray, slVolChArray, evenArray, oddArray);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }



        }
        //creates a new tabbed panel with a where the app instructions can be found
        if("app inst".equals(e.getActionCommand())){
            // A three-tab help dialog with one tab per input file type, built fresh on each click.
            // HTML labels are used so the line breaks render.
            final JDialog dialog = new JDialog(frame, "App Instructions");
            JTabbedPane instTabPane = new JTabbedPane();
            // Describes the shoreline file layout: a count line, a dates line, then one row per
            // distance from the inlet with berm, depth of closure and one position per year. An
            // all-zero row marks the inlet centreline.
            JLabel label = new JLabel ("<html><p align=left>IIAB " + versionNum + " <br>" + "For Review and Comment<br>" + "Shoreline Studies Group, Example Agency<br>"
                    + "Example Agency<br><br>" + "To upload a file, the file must be a .csv or .txt file and must be properly formated.  No other file formats are " +
                    "supported. <br>" + "You can easily covert an excel document into the .csv format by going to 'Save As' and choosing CSV (Comma delimited) as the file type.<br>" +
                    "A properly formated file must be in this format and must consist of only numbers:<br><br>" +
                    "-------------------------------------------------------------------------------------------------------------------------------------------------------------------------<br>" + "The number of years or data sets<br>"
                    + "Date1, Date2, etc...<br>" + "furthest distance from inlet, berm, depth of closure, shore position at year1, shore position at year2, ..., shore position at yearX<br>" +
                    "next distance from inlet, berm, depth of closure, shore position at year1, shore position at year2, ..., shore position at yearX<br>" + "..." + "<br>"
                    + "0 (inlet), 0, 0, 0, 0, ..., 0<br>" + "..." + "<br>"+ "last distance from the opp side of inlet, berm, depth of closure, shore position at year1," +
                    " shore position at year2, ..., shore position at yearX" +
                    "<br>" + "--------------------------------------------------------------------------------------------------------------------------------------------------------------------------<br><br>" +
                    "The centerline of the inlet must be marked with just a '0' for every column across that row"
                    + "<br><br>"+ "this is an example of properly formated data with two years of data:<br>" + "2,,,,<br>" + "1927,1956,,,<br>" + "10,3,6,92,120.5<br>" + "7.5,3,6,95,150<br>" +
                    "5,3,6,102,158.2<br>" + "2.5,3,6,101,176.3<br>" + "0,0,0,0,0<br>" + "-2.5,2.6,6,55,47<br>" + "-5,2.7,6,47,-39"+
                    "<br>" + "-7.5,2.7,6,40,-59<br>" + "-10,2.8,6,54,-12,3"+ "<br><br>Please read the documentation for details about the application, including known bugs.");


            label.setHorizontalAlignment(JLabel.CENTER);

            label.setFont(label.getFont().deriveFont(Font.PLAIN,14));
            label.setOpaque(true);
            label.setBackground(panel1.getBackground());

            // The shoal file layout has one row per year, matching the five columns that the shoal
            // upload parses into shoalData.
            JLabel label2 = new JLabel ("<html><p align=left>Ebb and flood shoal volume data can be provided as a volume (cu yd or cu m) or volume rate(cu yd/year or cu m/year), " +
                    "and uploaded in a file with this format:<br><br>Date1, Ebb Volume1, (or Ebb Volume rate), Flood Volume1, (or Flood Volume Rate)" +
                    "<br>Date2, Ebb Volume2, (or Ebb Volume rate), Flood Volume2, (or Flood Volume Rate)<br><br>If no rates are used, enter \"0\" as follows below." +
                    "<br>if no volume data are used, enter \"0\"." + "<br><br>For Example:<br><br>1927, 10076200,0,17983456,0<br>1956,11447900,0,18543700,0 " );

            label2.setHorizontalAlignment(JLabel.CENTER);

            label2.setFont(label2.getFont().deriveFont(Font.PLAIN,14));
            label2.setOpaque(true);

            // The O&M layout is one year and volume per line; processData keeps only the years
            // inside the chosen span.
            JLabel label3 = new JLabel ("<html><p align=left>Operation and Maintenance dredging data can be uploaded with a file formatted as shown below.  The Application will choose the " +
                    "data within the time period of analysis.  The format is: <br><br>Date1, Volume Dredged<br>Date2, Volume Dredged<br>etc <br><br>For Example:<br>1953, 344049.7<br>1954," +
                    "229366.5<br>1955, 211017.1<br>1956, 152911<br>etc" );

            label3.setHorizontalAlignment(JLabel.CENTER);
            label3.setFont(label3.getFont().deriveFont(Font.PLAIN,14));
            label3.setOpaque(true);

            //initializing the close button
            JButton closeButton = new JButton("Close");
            closeButton.addActionListener(
                    new ActionListener(){
                        public void actionPerformed (ActionEvent e){
                            dialog.setVisible(false);
                            dialog.dispose();
                        }
                    } );
            JPanel closePanel = new JPanel();
            closePanel.setLayout(new BoxLayout(closePanel, BoxLayout.LINE_AXIS));
            closePanel.add(Box.createHorizontalGlue());
            closePanel.add(closeButton);
            closePanel.setBorder(BorderFactory.createEmptyBorder(0,0,5,5));
            //adds the instruction tabs and the button panel to the dialog contentPane
            JPanel contentPane = new JPanel(new BorderLayout());


            instTabPane.addTab("1. Shoreline Position Data", label);
            instTabPane.addTab("2a. Ebb/Flood Shoal Volume Data", label2);
            instTabPane.addTab("2b. O&M Dredging data", label3);

            contentPane.add(instTabPane);
            contentPane.add(closePanel, BorderLayout.PAGE_END);
            contentPane.setOpaque(true);
            dialog.setContentPane(contentPane);

            dialog.setSize(new Dimension(900, 800));
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
        }
    }


    /*
     * processData handles all of the data from the GUI panel (specifically year1 and year2) aswell as all the other check boxes and data on whirt units etc.
     * It then creates shorelineData objects and creates graphs.  This is essentially the heart of the program and where almost all important operations are performed starting here
     */
    public void processData(CsvReader aReader, int index1, int index2, int date1, int date2) {

        //outString used to export data to excel
        outString = "";

        //clear all panels before using
        slPositionPanel.removeAll();
        slVolChangePanel.removeAll();
        slChangePanel.removeAll();
        panelEO.removeAll();
        panelData.removeAll();
        omPanel.removeAll();
        cuDataPanel.removeAll();

        // Reset so that a run without both optional inputs does not carry old values into export,
        // which writes them only when nonzero.
        interPolDist = 0;
        totalImp = 0;

        double[] array1;
        // Index i of the Year 1 combo maps to the reader's getYearN with N = i + 1. The reader
        // offers ten such columns, so an index past 9 gives a one-element array.
        switch (index1) {
            case 0:
                array1 = reader.getYear1();
                break;
            case 1:
                array1 = reader.getYear2();
                break;
            case 2:
                array1 = reader.getYear3();
                break;
            case 3:
                array1 = reader.getYear4();
                break;
            case 4:
                array1 = reader.getYear5();
                break;
            case 5:
                array1 = reader.getYear6();
                break;
            case 6:
                array1 = reader.getYear7();
                break;
            case 7:
                array1 = reader.getYear8();
                break;
            case 8:
                array1 = reader.getYear9();
                break;
            case 9:
                array1 = reader.getYear10();
                break;
            default:
                array1 = new double[1];
                break;
        }
        double[] array2;
        switch (index2) {
            case 0:
                array2 = reader.getYear1();
                break;
            case 1:
                array2 = reader.getYear2();
                break;
            case 2:
                array2 = reader.getYear3();
                break;
            case 3:
                array2 = reader.getYear4();
                break;
            case 4:
                array2 = reader.getYear5();
                break;
            case 5:
                array2 = reader.getYear6();
                break;
            case 6:
                array2 = reader.getYear7();
                break;
            case 7:
                array2 = reader.getYear8();
                break;
            case 8:
                array2 = reader.getYear9();
                break;
            case 9:
                array2 = reader.getYear10();
                break;
            default:
                array2 = new double[1];
                break;
        }
        double[] dis = reader.getDistance();
        double[] berm = reader.getBerm();
        double[] DOC = reader.getDepthOfClosure();

        // length comes from the Year 1 column and bounds every per-row loop below. Those loops
        // index array2 and the distance column with the same row index, so both must hold at least
        // length entries.
        int length = array1.length;
        int year1 = date1;
        int year2 = date2;
        int shoalDataFound = 0;

        // Built once per calculation and shared by every chart and table below, so derived results
        // from the previous run are replaced.
        data = new ShoreLineData(dis, year1, year2, array1, array2, berm, DOC);
        // Each dataset gets one category per row. The plotting loops below walk from the last row
        // down to row 0, so the chart's left edge shows the last row of the file.
        slPositionData = new Dataset(2, length, 1);
        slVolChangeData = new Dataset(1, length, 1);
        slChangeData = new Dataset(1, length, 1);
        evenOddData = new Dataset(3, length, 1);

        // With the box selected but no shoal file loaded, the user is told and the calculation
        // goes on without shoal data.
        if(shoalCheck.isSelected()){
            if(shoalData != null){
                int a = 0;
                int b=0;
                int shoalData1=0;
                int shoalData2=0;
                //check the shoal data for the inputted years
                for(a=0;a<shoalData.length - 1; a++){
                    if(shoalData[a][0] == year1 || shoalData[a][0] == year2){
                        if(shoalData[a][0] == year1){
                            shoalData1 = a;
                        }
                        else{
                            shoalData2 = a;
                        }
                        shoalDataFound ++;
                    }
                }
                //both dates were found

                if(shoalDataFound == 2){
                    // inputShoal runs only when exactly two rows matched. With rows for 1927 and
                    // 1956 and the span 1927 to 1956 the count is 2. If only one year has a row,
                    // or a year appears twice and the count reaches 3, the shoal data is not
                    // passed on, though the table below is still shown.
                    data.inputShoal(shoalData);
                }

                String [] tableCol = {"Year", "Ebb Volume", "Ebb Volume Rate", "Flood Volume", "Flood Volume Rate"};
                // The headers follow the main units radio button, not the shoal cu m and cu yd
                // boxes.
                if (!metricButton.isSelected()) {
                    tableCol[1] = "Ebb Volume (cu yd)";
                    tableCol[2] = "Ebb Volume Rate (cu yd/year)";
                    tableCol[3] = "Flood Volume (cu yd)";
                    tableCol[4] = "Flood Volume Rate (cu yd/year)";
                }
                else{
                    tableCol[1] = "Ebb Volume (cu m)";
                    tableCol[2] = "Ebb Volume Rate (cu m/year)";
                    tableCol[3] = "Flood Volume (cu m)";
                    tableCol[4] = "Flood Volume Rate (cu m/year)";
                }

                // The table has one more row than is filled; the last row's cells stay null and
                // appear empty.
                Object[][] tableData = new Object[shoalData.length][5];
                for (a = 0; a < shoalData.length - 1; a++){
                    for(b=0;b<5;b++){
                        tableData[a][b] = shoalData[a][b];
                    }

                }

                JTable shoalTable = new JTable(tableData, tableCol);
                shoalTable.setPreferredScrollableViewportSize(new Dimension(500, 70));
                shoalTable.setFillsViewportHeight(true);
                //puts table into a view
                shoalDataPanel.removeAll();
                JScrollPane tableScroll = new JScrollPane(shoalTable);
                shoalDataPanel.add(tableScroll);
            }else{
                JOptionPane.showMessageDialog(frame, "no shoaling data was inputed.", "", JOptionPane.INFORMATION_MESSAGE);
            }
        }

        if(omCheck.isSelected()){
            // As with the shoal data, a selected box without a loaded file only shows a message
            // and the rest of the calculation still runs.
            if(omReader != null){

                columnNames = new String[2];
                columnNames[0] = "Dates";

                if (metricButton.isSelected()) {
                    columnNames[1] = "OM Data, cu m/year";
                }
                else {
                    columnNames[1] = "OM Data, cu yd/year";
                }

                // Worked example: the span 1953 to 1956 gives neededLen = 3. Rows dated 1953,
                // 1954, 1955 and 1956 all pass the inclusive test and total 937,344.3, so
                // dredgingRate = 937,344.3 / 3 = 312,448.1. The table is allocated with neededLen
                // + 5 rows, and matching rows fill it from the top.
                int neededLen = date2 - date1;
                Object[][] omObj = new Object[neededLen + 5][2];

                int i;
                int k=0;
                double runningTotal = 0;
                //find dates between the year range
                for(i=0;i<omReader.getFileLen();i++){
                    if(omDates[i] >= date1 && omDates[i] <= date2){
                        omObj[k][0] = omDates[i];
                        System.out.println(omData[i]);
                        omObj[k][1] = omData[i];
                        System.out.println(omData[i]);
                        k++;
                        runningTotal = runningTotal + omData[i];
                    }
                }
                dredgingRate = runningTotal / neededLen;
                // The rate row goes right after the last matched row, and the remaining rows stay
                // null.
                omObj[k][0] = "rate:";
                omObj[k][1] = dredgingRate;

                this.omTable = new JTable(omObj, columnNames);
                omTable.setPreferredScrollableViewportSize(new Dimension(500, 70));
                omTable.setFillsViewportHeight(true);
                omPanel.removeAll();
                JScrollPane omTableScroll = new JScrollPane(omTable);
                omPanel.add(omTableScroll);
            }else{
                JOptionPane.showMessageDialog(frame, "no O&M data was inputed.", "", JOptionPane.INFORMATION_MESSAGE);
            }
        }


        //shoreline postion
        int i = length - 1;
        int j = 0;
        // The position change is computed here and then read with getPositionChange for the text
        // area.
        data.ShorelineChange();
        double[] temp = data.getPositionChange();
        // The results TextArea is appended to on each calculation and is not cleared in this
        // method.
        results.append("ShoreLine Position Changes: ");
        // i counts down while j counts up, which reverses the file order on the chart.
        while (i >= 0) {
            results.append("\n" + temp[i]);
            // Row i goes to category j = length - 1 - i, so with 9 rows, row 8 becomes category 0
            // and row 0 becomes category 8. Set 0 holds year 1 and set 1 holds year 2.
            slPositionData.set(0, j, 0, (float) array1[i]);
            System.out.println(array1[i]);
            slPositionData.set(1, j, 0, (float) array2[i]);
            System.out.println(array2[i]);
            i--;
            j++;
        }
        double[] distances = reader.getDistance();
        String[] labelsAxisLabels = new String[length];
        i = length - 1;
        j = 0;
        // Like the data loops, this loop includes row 0 (i >= 0), so it produces length axis
        // labels.
        while (i >= 0) {
            // With the ft box selected, distances are divided by 1000 to match the "1000 ft" axis
            // title, so 2500 becomes "2.5". Otherwise the distance is formatted as read, so 7.5
            // stays "7.5"; this covers both the mile and km cases.
            if ( distFromInlet_ftBox.isSelected()) {
                labelsAxisLabels[j] = formatter.format( distances[i] / 1000);
            }
            else {
                labelsAxisLabels[j] = formatter.format( distances[i]);
            }
            i--;
            j++;
        }

        //labels for legend
        String[] legendLabels = {Integer.toString(year1), Integer.toString(year2)};

        // The same labelsAxisLabels array serves the first four charts, because they share the
        // reversed row order.
        ShorelineGraphs chart = new ShorelineGraphs(slPositionData);

        //edit the titles
        if (metricButton.isSelected()) {
            // Titles follow the metric button first, then the mile box. U.S. customary mode with
            // the ft box falls to the last branch.
            chart.editTitles("Shoreline Positions", "Distance from Inlet, km", "Distance from Baseline, m");
        }
        else if (distFromInlet_mileBox.isSelected()) {
            chart.editTitles("Shoreline Positions", "Distance from Inlet, miles", "Distance from Baseline, ft");
        }
        else {
            chart.editTitles("Shoreline Positions", "Distance from Inlet, 1000 ft", "Distance from Baseline, ft");
        }

        //edit the axis
        chart.editAxis(legendLabels, labelsAxisLabels);
        slPositionChart = chart.getChart();

        // Rate of change per row, plotted in the same reversed order. There is only one series, so
        // editAxis below gets category labels only.
        temp = data.ShorelineRateOfChange();
        i = length - 1;
        j = 0;
        results.append("\n\nShoreline rate of Change");
        while (i >= 0) {
            results.append("\n" + temp[i]);
            slChangeData.set(0, j, 0, (float) temp[i]);
            i--;
            j++;
        }
        chart = new ShorelineGraphs(slChangeData);

        //edit the titles
        if (metricButton.isSelected()) {
            chart.editTitles("Shoreline Change", "Distance from Inlet, km", "Shoreline Change, m/year");
        }
        else if (distFromInlet_mileBox.isSelected()) {
            chart.editTitles("Shoreline Change", "Distance from Inlet, miles", "Shoreline Change, ft/year");
        }
        else {
            chart.editTitles("Shoreline Change", "Distance from Inlet, 1000 ft", "Shoreline Change, ft/year");
        }
        chart.editAxis(labelsAxisLabels);
        slChangeChart = chart.getChart();

        //volume change
        if (distFromInlet_kmBox.isSelected()) {
            // The factor passed to shoreLineVolumeChange depends on which distance-unit box is
            // selected. The radio buttons keep that box in step with the volume units shown in the
            // titles.
            temp = data.shoreLineVolumeChange(1000);
        }
        else if (distFromInlet_mileBox.isSelected()) {
            temp = data.shoreLineVolumeChange( 195.55536);
        }
        else {
            temp = data.shoreLineVolumeChange( .037037037);
        }
        i = 0;
        slVolumeChange.append("Results for Shore Line Volume Change: \n\n");
        // The text output lists rows in file order, while the chart loop below reverses them like
        // the others.
        while (i < length) {
            slVolumeChange.append("\n" + temp[i]);
            i++;
        }
        i = length - 1;
        j = 0;

        while (i >= 0) {
            slVolChangeData.set(0, j, 0, (float) temp[i]);
            i--;
            j++;
        }

        chart = new ShorelineGraphs(slVolChangeData);

        //edit the titles
        if (metricButton.isSelected()) {
            chart.editTitles("Shoreline Volume Change", "Distance from Inlet, km", "Volume Change, cu m/year");
        }
        else if (distFromInlet_mileBox.isSelected()) {
            chart.editTitles("Shoreline Volume Change", "Distance from Inlet, miles", "Volume Change, cu yd/year");
        }
        else {
            chart.editTitles("Shoreline Volume Change", "Distance from Inlet, 1000 ft", "Volume Change, cu yd/year");
        }
        chart.editAxis(labelsAxisLabels);
        slVolChangeChart = chart.getChart();

        //Even Odd Data
        boolean okToProcess = true;
        data.Even();
        if (!data.Odd()) {
            okToProcess = false;
        }
        // These locals hide the evenArray and oddArray fields. prepareTable sets the fields later
        // from the same ShoreLineData.
        double[] evenArray = data.getEven();
        double[] oddArray = data.getOdd();

        i = length - 1;
        j = 0;
        while (i >= 0) {

            evenOddData.set(0, j, 0, (float) evenArray[i]);
            evenOddData.set(1, j, 0, (float) oddArray[i]);
            // The third series reuses temp, which still holds the volume change from above. It is
            // labelled with the year pair, for example "1927 - 1956".
            evenOddData.set(2, j, 0, (float) temp[i]);

            i--;
            j++;
        }
        String stringYears = Integer.toString(year1) + " - " + Integer.toString(year2);
        String[] legendLabels2 = {"Even", "Odd", stringYears};
        chart = new ShorelineGraphs(evenOddData);

        chart.setAsLineChart(labelsAxisLabels);

        //edit the titles
        if (metricButton.isSelected()) {
            chart.editTitles("Even Odd Chart", "Distance from Inlet, km", "Volume Change, cu m/year");
        }
        else if (distFromInlet_mileBox.isSelected()) {
            chart.editTitles("Even Odd Chart", "Distance from Inlet, miles", "Volume Change, cu yd/year");
        }
        else {
            chart.editTitles("Even Odd Chart", "Distance from Inlet, 1000 ft", "Volume Change, cu yd/year");
        }
        chart.editAxis(legendLabels2, labelsAxisLabels);

        evenOddChart = chart.getChart();

        //cumulative volume chart

        cuPVol = data.cuPVol();
        cuNVol = data.cuNVol();
        cuPNVol = data.cuPNVol();

        // One category per cumulative entry, with the count taken from ShoreLineData rather than
        // from the file's rows. These series are filled in index order, not reversed.
        cuVolData = new Dataset(3, data.getcuVolSize(), 1);

        for (i = 0; i < cuPVol.length; i++) {
            cuVolData.set(0, i, 0, (float) cuPVol[i]);
            cuVolData.set(1, i, 0, (float) cuNVol[i]);
            cuVolData.set(2, i, 0, (float) cuPNVol[i]);
        }
        String[] labelsAxisLabels2 = new String[data.getcuVolSize()];
        // Entry j of the cumulative arrays belongs to row top - j, so these labels walk the reader's
        // distance column from the zero row back. They use the same 1000 ft scaling as the other charts.
        i = data.top;
        j = 0;
        // For example, with top = 4 and getcuVolSize() = 5, the labels come from distance rows 4,
        // 3, 2, 1 and 0.
        while (j < data.getcuVolSize()) {
            if (distFromInlet_ftBox.isSelected()) {
                labelsAxisLabels2[j] = formatter.format( distances[i] / 1000);
            }
            else {
                labelsAxisLabels2[j] = formatter.format(distances[i]);
            }
            i--;
            j++;
        }

        chart = new ShorelineGraphs(cuVolData);

        chart.setAsLineChart(labelsAxisLabels2);

        //edit the titles
        if (metricButton.isSelected()) {
            chart.editTitles("Cumulative Alongshore Volume Change", "Distance from Inlet, km", "Cumulative Rate of Volume Change, cu m/yr");
            String[] legend = {"cumulative '+X' Volume, cu m/yr", "Cumulative '-X' Volume, cu m/yr", "Total Cumulative Volume, cu m/yr"};
            chart.editAxis(legend, labelsAxisLabels2);
        }
        else if (distFromInlet_mileBox.isSelected()) {
            chart.editTitles("Cumulative Alongshore Volume Change", "Distance from Inlet, miles", "Cumulative Rate of Volume Change, cu yd/yr");
            String[] legend = {"cumulative '+X' Volume, cu yd/yr", "Cumulative '-X' Volume, cu yd/yr", "Total Cumulative Volume, cu yd/yr"};
            chart.editAxis(legend, labelsAxisLabels2);
        }
        else {
            chart.editTitles("Cumulative Alongshore Volume Change", "Distance from Inlet, 1000 ft", "Cumulative Rate of Volume Change, cu yd/yr");
            String[] legend = {"cumulative '+X' Volume, cu yd/yr", "Cumulative '-X' Volume, cu yd/yr", "Total Cumulative Volume, cu yd/yr"};
            chart.editAxis(legend, labelsAxisLabels2);
        }
        cumulVolChart = chart.getChart();

        //add to respective tabs
        slChangePanel.add(slChangeChart);
        panelEO.add(evenOddChart);
        slVolChangePanel.add(slVolChangeChart);
        slPositionPanel.add(slPositionChart);
        JPanel finalPanel = new JPanel();

        //adjustes the "finalPanel" so that text can be added below the charts
        finalPanel.setLayout(new BoxLayout(finalPanel, BoxLayout.Y_AXIS));
        // cuDataPanel is cleared again before the cumulative chart is added, so the chart comes
        // first and any summary panel sits below it.
        cuDataPanel.removeAll();
        cuDataPanel.add(cumulVolChart);

        //Only executes when both the shoal and the O&M data are enabled
        if(shoalCheck.isSelected() && omCheck.isSelected()){

            // Both values come from dredgingRate, computed in the O&M block above. The labels use
            // the same unit branches as the chart titles, with the distance given in ft in the
            // last branch.
            interPolDist = data.interpolDis(dredgingRate);
            totalImp = data.getTotalImp(dredgingRate);

            if(metricButton.isSelected()){
                JLabel polDist = new JLabel("Interpolated Distance: "+ formatter.format(interPolDist) + " km");
                JLabel litImp = new JLabel("Total Littoral Impact: "+ formatter.format(totalImp) + " cu m/year");
                finalPanel.add(litImp);
                finalPanel.add(polDist);
                cuDataPanel.add(finalPanel);
            }
            else if(distFromInlet_mileBox.isSelected()){
                JLabel polDist = new JLabel("Interpolated Distance: "+ formatter.format(interPolDist) + " miles");
                JLabel litImp = new JLabel("Total Littoral Impact: "+ formatter.format(totalImp)+ " cu yd/year");
                finalPanel.add(litImp);
                finalPanel.add(polDist);
                cuDataPanel.add(finalPanel);
            }
            else{
                JLabel polDist_ft = new JLabel("Interpolated Distance: "+ formatter.format(interPolDist) + " ft");
                JLabel litImp_ft = new JLabel("Total Littoral Impact: "+ formatter.format(totalImp) + " cu yd/year");
                finalPanel.add(litImp_ft);
                finalPanel.add(polDist_ft);
                cuDataPanel.add(finalPanel);
            }
        }


        //Data Panels
        columnNames = new String[7];

        if (metricButton.isSelected()) {
            columnNames[0] = "Distance from inlet (m)";
            columnNames[1] = "year 1 (m)";
            columnNames[2] = "year 2 (m)";
            columnNames[3] = "Shoreline change (m/year)";
            columnNames[4] = "shoreline volume change(cu m/year)";
            columnNames[5] = "even (cu m/year)";
            columnNames[6] = "odd (cu m/year)";
        }
        else if (distFromInlet_mileBox.isSelected()) {
            columnNames[0] = "Distance from inlet (miles)";
            columnNames[1] = "year 1 (ft)";
            columnNames[2] = "year 2 (ft)";
            columnNames[3] = "Shoreline change (ft/year)";
            columnNames[4] = "shoreline volume change(cu yd/year)";
            columnNames[5] = "even (cu yd/year)";
            columnNames[6] = "odd (cu yd/year)";
        }
        else {
            columnNames[0] = "Distance from inlet (ft)";
            columnNames[1] = "year 1 (ft)";
            columnNames[2] = "year 2 (ft)";
            columnNames[3] = "Shoreline change (ft/year)";
            columnNames[4] = "shoreline volume change(cu yd/year)";
            columnNames[5] = "even (cu yd/year)";
            columnNames[6] = "odd (cu yd/year)";
        }
        // Besides building the rows, prepareTable stores the result arrays in the fields that the
        // export command reads.
        this.tableData = prepareTable(aReader, data);
        table = new JTable(this.tableData, columnNames);
        table.setPreferredScrollableViewportSize(new Dimension(500, 70));
        table.setFillsViewportHeight(true);
        //puts table into a view
        panelData.removeAll();
        JScrollPane tableScroll = new JScrollPane(table);
        panelData.add(tableScroll);
    }

    //used to collect new table data
    public Object[][] prepareTable(CsvReader aReader, ShoreLineData data) {
        // Allocated with getFileLen() rows. The loop fills getFileLen() - 2 of them, and the last
        // two rows stay null and appear as blank cells. Each ShoreLineData array must hold at
        // least that many entries.
        Object[][] aTable = new Object[aReader.getFileLen()][7];
        int i = 0;

        // These fields are the export's source, so they reflect the latest calculation that
        // reached this point.
        distanceArray = data.getDistance();
        year1Array = data.getDataSet1();
        year2Array = data.getDataSet2();
        slChangeArray = data.getRateOfChange();
        slVolChArray = data.getVolumeChange();
        evenArray = data.getEven();
        oddArray = data.getOdd();

        while (i < aReader.getFileLen() - 2) {
            aTable[i][0] = distanceArray[i];
            aTable[i][1] = year1Array[i];
            aTable[i][2] = year2Array[i];
            aTable[i][3] = slChangeArray[i];
            aTable[i][4] = slVolChArray[i];
            aTable[i][5] = evenArray[i];
            aTable[i][6] = oddArray[i];

            i++;
        }
        return aTable;
    }

    /**
     * Writes one tab-separated line per entry of dis to out.xls in the working directory and
     * builds the same text in outString, which is put on the clipboard at the end. The cumulative
     * columns and the two summary values go only into outString, not into the file. The arrays y1
     * through odd must be at least as long as dis.
     */
    private void exportToExcel(CsvReader aReader, double[] dis, double[] y1, double[] y2, double[] slchange, double[] volchange,
                               double[] even, double[] odd) throws IOException {
        FileWriter fstream = new FileWriter("out.xls");
        BufferedWriter out = new BufferedWriter(fstream);
        int i = 0;
        // Entry j of the cumulative arrays belongs to row top - j, so j walks them back from top
        // while i walks the rows forward.
        int j = data.top;
        outString = "";
        while (i < dis.length) {
            out.write(Double.toString(dis[i]) + "\t");
            outString = outString + Double.toString(dis[i]) + "\t";
            out.write(Double.toString(y1[i]) + "\t");
            outString = outString + Double.toString(y1[i])+ "\t";
            out.write(Double.toString(y2[i]) + "\t");
            outString = outString + Double.toString(y2[i])+ "\t";
            out.write(Double.toString(slchange[i]) + "\t");
            outString = outString + Double.toString(slchange[i])+ "\t";
            out.write(Double.toString(volchange[i])+ "\t");
            outString = outString + Double.toString(volchange[i])+ "\t";
            out.write(Double.toString(even[i]) + "\t");
            outString = outString + Double.toString(even[i])+ "\t";
            out.write(Double.toString(odd[i])+ "\t");
            outString = outString + Double.toString(odd[i])+ "\t";

            //if the computations to add on the cumulative volume are satisfied
            if(j >= cuPNVol.length && shoalCheck.isSelected()){
                outString = outString + "\t\t\t";
            }
            else if(j>=0 && shoalCheck.isSelected()){
                outString = outString + Double.toString(cuPVol[j])+ "\t";
                outString = outString + Double.toString(cuNVol[j])+ "\t";
                outString = outString + Double.toString(cuPNVol[j])+ "\t";
            }
            //add in the interpoldist and totalimp if they are caclulated
            if(i==0 && totalImp != 0){
                outString = outString + totalImp+ "\t";
            }
            if(i==0 && interPolDist != 0){
                outString = outString + interPolDist+ "\t";
            }
            i++;
            j--;
            out.write("\n");
            outString = outString + "\n";

        }
        out.close();
        //copies the exported data to the clipboard
        Transfer clip = new Transfer();
        clip.setClipboardContents(outString);
    }


    /**
     * Converts in place and returns the same array. "FT" multiplies by 0.0003048, the number of km
     * in a foot, so 5280 becomes 1.609344. "M" multiplies by 1.609344, the number of km in a mile.
     * Any other string leaves the values unchanged.
     */
    public double[] convertToKM(double[] array, String conversion) {
        if (conversion == "FT") {
            for (int i = 0; i < array.length; i++) {
                array[i] = array[i] * 0.0003048;
            }
            return array;
        } else if (conversion == "M") {
            for (int i = 0; i < array.length; i++) {
                array[i] = array[i] * 1.609344;
            }
            return array;
        } else {
            return array;
        }
    }

    /**
     * "FT" multiplies each value in place by 0.3048, the number of metres in a foot, so 10 becomes
     * 3.048. Other strings return the array unchanged.
     */
    public double[] convertToMeter(double[] array, String conversion) {
        if (conversion == "FT") {
            for (int i = 0; i < array.length; i++) {
                array[i] = array[i] * 0.3048;
            }
            return array;
        } else {
            return array;
        }
    }

    /**
     * The inverse of convertToMeter: "FT" divides each value in place by 0.3048, which turns 3.048
     * back into 10.
     */
    public double[] convertFromMeter(double[] array, String conversion) {
        if (conversion == "FT") {
            for (int i = 0; i < array.length; i++) {
                array[i] = array[i] / 0.3048;
            }
            return array;
        } else {
            return array;
        }
    }

    /**
     * The inverse of convertToKM. "FT" divides by 0.0003048 and then skips the "M" branch. "M"
     * divides by 1.609344, so 1.609344 becomes 1. Both change the array in place and return it.
     */
    public double[] convertFromKM(double[] array, String conversion) {
        if (conversion == "FT") {
            for (int i = 0; i < array.length; i++) {
                array[i] = array[i] / 0.0003048;
            }
        }
        if (conversion == "M") {
            for (int i = 0; i < array.length; i++) {
                array[i] = array[i] / 1.609344;
            }
            return array;
        } else {
            return array;
        }
    }

    //a tab has been clicked, initate resize
    @Override
    public void mouseReleased(MouseEvent e) {
        // Revalidates and then repaints, so components that processData added to hidden tabs are
        // laid out once the user switches to them.
        tabbedPane.revalidate();
        tabbedPane.repaint();
    }

    /**
     * The remaining MouseListener methods are required by the interface but need no action.
     */
    @Override
    public void mouseClicked(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {

    }

    /**
     * Returns an ImageIcon, or null if the path was invalid.
     * @param path - path of specified image
     */
    protected static ImageIcon createImageIcon(String path) {
        // Class.getResource resolves the path against this class's location on the classpath. A
        // missing resource logs to stderr and returns null, which callers must handle.
        URL imgURL = AppGui.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }

    @Override
    public int print(Graphics g, PageFormat pf, int page) throws PrinterException {
        // Only page index 0 exists, so any later page index ends the print job.
        if(page > 0){
            return Printable.NO_SUCH_PAGE;
        }
        // Shrinks the chart's maximum size, then paints the Shoreline Position chart with the
        // printer's Graphics.
        slPositionChart.setMaximumSize(new Dimension(10,10));
        slPositionChart.print(g);
        return Printable.PAGE_EXISTS;
    }



    /**
     * Create the GUI and show it. For thread safety, this method should be invoked
     * from the event-dispatching thread.
     */
    private static void createAndShowGUI() {
        //Create and set up the window.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        //Add content to the window.
        AppGui newContentPane = new AppGui();
        // Creating AppGui also installs the menu bar on the static frame. pack then sizes the
        // window from the scroll pane's preferred size.
        newContentPane.setOpaque(true); //content panes must be opaque
        frame.setContentPane(newContentPane);

        //Display the window.

        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Swing components must be created on the event-dispatch thread, so main only queues
     * createAndShowGUI there and returns.
     */
    public static void main(String[] args) {
        //Schedule a job for the event-dispatching thread:
        //creating and showing this application's GUI.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createAndShowGUI();
            }
        });
    }
}
