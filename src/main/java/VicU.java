/*
 * Runs a Swing front end over five database tables whose column layouts are declared here as
 * static Columns lists. The static initializers must run before the constructor, which builds the
 * query, insert and update panels from those lists and from the text-field arrays and dropdown
 * maps derived from them. Buttons hand control to listener classes that call back here:
 * getTextFieldValues reads the fields of the current table, VicData runs the request, and the
 * results replace the shared JTable model. The selectedTable and lastClickedRow fields link these
 * paths; the class also reports course time conflicts, merges course rows, loads and exports CSV
 * files and writes error logs.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.TableModel;

/**
 * Holds the whole GUI: static per-table column metadata and input widgets shared by every
 * instance, plus one instance's frames, table, listeners and database helper.
 */
public class VicU {
	public boolean yearFlag;
	public boolean totalFlag;
//Constants
	public static final int STRING = 0;
	public static final int DOUBLE = 1;
	public static final int INTEGER = 2;
	/**
	 * Operation codes handed to listeners, getTextFieldValues and displayOperationFrame; the
	 * operation given to sendQueryRequest is passed on to VicData.runQuery.
	 */
	public static final int INSERT = 0;
	public static final int DELETE = 1;
	public static final int UPDATE = 2;
	public static final int QUERY_EXACT = 3;
	public static final int QUERY_CONTAINS = 4;
	public static final int QUERY_NOT_CONTAINS = 5;
	public static final int LAST_OPERATION = QUERY_NOT_CONTAINS;
	/**
	 * Table codes, compared against selectedTable and used to index sortBy; they run from 0 to 4,
	 * which is why sortBy has five slots.
	 */
	public static final int PROFESSORS = 0;
	public static final int COURSES = 1;
	public static final int OFFICE_SPACES = 2;
	public static final int COMMITTEES = 3;
	public static final int PAY = 4;
	public static final int LAST_TABLE = PAY;
	/**
	 * Cap on the grid rows a popup panel may take: once calculateDimensions reaches it, the rows
	 * are halved and the columns doubled.
	 */
	public final int LONGEST_LENGTH_OF_WINDOWS = 25;
	/**
	 * Read once when the class loads; createAndShowGui sizes the main frame to ten elevenths of
	 * it.
	 */
	public static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	/**
	 * Static, so the constructor can read it to set the Payrolls radio button's initial state;
	 * payrollBtn flips it and enables or disables that radio button to match.
	 */
	public static boolean payrollActive=false;
	//Table column lists
	public static ArrayList<Columns> professors = new ArrayList<Columns>();
	public static ArrayList<Columns> courses = new ArrayList<Columns>();
	public static ArrayList<Columns> officeSpaces = new ArrayList<Columns>();	
	public static ArrayList<Columns> committees = new ArrayList<Columns>();
	public static ArrayList<Columns> pay = new ArrayList<Columns>();
	/**
	 * For each table, the column names and four separate text-field arrays (query, insert, update,
	 * delete) are built from the Columns list. Index i is therefore the same column in every list
	 * and array, and each popup keeps its own values.
	 */
	public static ArrayList<String> professorsColumns;
	public static JTextField[] professorsQueryValues;
	public static JTextField[] professorsInsertValues;
	public static JTextField[] professorsUpdateValues;
	public static JTextField[] professorsDeleteValues;
	/**
	 * Dropdown maps hold a JComboBox only for columns that report isDropdown, keyed by column
	 * index. Other indexes have no entry, so callers check isDropdown before reading from a map.
	 */
	public static HashMap<Integer, JComboBox<String>> professorsInsertDropdownMap;
	public static HashMap<Integer, JComboBox<String>> professorsUpdateDropdownMap;
	public static ArrayList<String> coursesColumns;
	public static JTextField[] coursesQueryValues;
	public static JTextField[] coursesInsertValues;
	public static JTextField[] coursesUpdateValues;
	public static JTextField[] coursesDeleteValues;
	public static HashMap<Integer, JComboBox<String>> coursesInsertDropdownMap;
	public static HashMap<Integer, JComboBox<String>> coursesUpdateDropdownMap;
	public static ArrayList<String> officeSpacesColumns;
	public static JTextField[] officeSpacesQueryValues;
	public static JTextField[] officeSpacesInsertValues;
	public static JTextField[] officeSpacesUpdateValues;
	public static JTextField[] officeSpacesDeleteValues;
	public static ArrayList<String> committeesColumns;
	public static HashMap<Integer, JComboBox<String>> officeSpacesInsertDropdownMap;
	public static HashMap<Integer, JComboBox<String>> officeSpacesUpdateDropdownMap;
	public static JTextField[] committeesQueryValues;
	public static JTextField[] committeesInsertValues;
	public static JTextField[] committeesUpdateValues;
	public static JTextField[] committeesDeleteValues;
	public static HashMap<Integer, JComboBox<String>> committeesInsertDropdownMap;
	public static HashMap<Integer, JComboBox<String>> committeesUpdateDropdownMap;
	public static ArrayList<String> payColumns;
	public static JTextField[] payQueryValues;
	public static JTextField[] payInsertValues;
	public static JTextField[] payUpdateValues;
	public static JTextField[] payDeleteValues;
	public static HashMap<Integer, JComboBox<String>> payInsertDropdownMap;
	public static HashMap<Integer, JComboBox<String>> payUpdateDropdownMap;
	/**
	 * Scratch holder that the initializers reuse while they build up a dropdown column before
	 * adding it to its list.
	 */
	static Columns temp;
	
	
	/**
	 * One sort chooser per table, indexed by table code. Its items are the table's column names
	 * followed by ID, LastPerson and LastModified, and sendQueryRequest passes the selected item
	 * to runQuery.
	 */
	public static JComboBox[] sortBy = new JComboBox[LAST_TABLE + 1];
	private JFrame concatFrame;
	/**
	 * Popup that shows an operation panel; displayOperationFrame disposes and replaces it on every
	 * call, and hideOperationFrame hides it once one exists.
	 */
	private JFrame opFrame;
//Courses Initialize
	public static void initializeCourses(){
		// The order here fixes each column's index everywhere: in the field arrays, in the update
		// form filled from table columns 1 onward, in the CSV upload field order, and in the
		// numeric positions used by reportCourseConflicts and concatenateEntries. Calling this
		// twice appends a second copy of every column, since the list is never cleared.
		courses.add(new Columns("Year",20));
		courses.add(new Columns("Program",150));
		courses.add(new Columns("Course",10));
		courses.add(new Columns("Code",10,INTEGER));
		courses.add(new Columns("CCCode",15));
		// A column with fixed choices gets them through addDropdown before it is added, so
		// mapJComboBox can build its combo box from getDropDown.
		temp = new Columns("Weight",10,true,DOUBLE);
		temp.addDropdown("0.0");
		temp.addDropdown("0.5");
		temp.addDropdown("1.0");
		
		courses.add(temp);		
		temp = new Columns("Session",3,true);
		temp.addDropdown("TBA");
		temp.addDropdown("Y");
		temp.addDropdown("S");
		temp.addDropdown("F");
		
		
		courses.add(temp);
		courses.add(new Columns("Section"));
		courses.add(new Columns("Day",5));
		// The hours run from 9 to 12 and then from 1 to 8, the same sequence reportCourseConflicts
		// holds in timeOrder to compare times. The -1 entry has no place in that sequence, so its
		// indexOf there is -1.
		temp = new Columns("StartTime",2,true,INTEGER);
		temp.addDropdown("9");
		temp.addDropdown("10");
		temp.addDropdown("11");
		temp.addDropdown("12");
		temp.addDropdown("1");
		temp.addDropdown("2");
		temp.addDropdown("3");
		temp.addDropdown("4");
		temp.addDropdown("5");
		temp.addDropdown("6");
		temp.addDropdown("7");
		temp.addDropdown("8");
		temp.addDropdown("-1");
		
		
		courses.add(temp);
		temp = new Columns("EndTime",2,true,INTEGER);
		temp.addDropdown("10");
		temp.addDropdown("11");
		temp.addDropdown("12");
		temp.addDropdown("1");
		temp.addDropdown("2");
		temp.addDropdown("3");
		temp.addDropdown("4");
		temp.addDropdown("5");
		temp.addDropdown("6");
		temp.addDropdown("7");
		temp.addDropdown("8");
		temp.addDropdown("9");
		temp.addDropdown("-1");
		
		courses.add(temp);
		courses.add(new Columns("BookedRM",15));
		courses.add(new Columns("EnrolmentCap",50,INTEGER));
		courses.add(new Columns("Title",200));
		courses.add(new Columns("ProfFName"));
		courses.add(new Columns("ProfLName"));
		courses.add(new Columns("ProfEmail",150));
		courses.add(new Columns("UTORID",25));
		courses.add(new Columns("Notes",250));
		courses.add(new Columns("Syllabus",250));
		courses.add(new Columns("Exam"));
		courses.add(new Columns("CrossList"));
		courses.add(new Columns("PreReqs",100));
		courses.add(new Columns("EnrolCtrls",100));
		temp = new Columns("Shared",3,true);
		temp.addDropdown("TBA");
		temp.addDropdown("Y");
		temp.addDropdown("N");
		
		courses.add(temp);
		courses.add(new Columns("TrackChanges"));
		// Derived after the last column is added, so every array and map matches the final size of
		// the list.
		coursesColumns = convertColumnArrayList(courses);
		coursesQueryValues = convertColumnJTextField(courses);
		coursesInsertValues = convertColumnJTextField(courses);
		coursesUpdateValues = convertColumnJTextField(courses);
		coursesDeleteValues = convertColumnJTextField(courses);
		coursesInsertDropdownMap = mapJComboBox(courses);
		coursesUpdateDropdownMap = mapJComboBox(courses);
		// The three extra sort keys are not in the courses list but are offered beside its
		// columns; refreshClearDisplayWindow selects "ID" by name.
		sortBy[COURSES] = new JComboBox(coursesColumns.toArray());
		sortBy[COURSES].addItem("ID");
		sortBy[COURSES].addItem("LastPerson");
		sortBy[COURSES].addItem("LastModified");

	}
	 
	//Professors Initialize
		 public static void initializeProfessors(){
		  // Same pattern as initializeCourses, but with no dropdown columns, so both dropdown maps
		  // built below stay empty and every insert and update field is a plain text box.
		  professors.add(new Columns("UTORID",10));
		  professors.add(new Columns("FirstName"));
		  professors.add(new Columns("LastName"));
		  professors.add(new Columns("Email",100));
		  professors.add(new Columns("UTEmail",100));
		  professors.add(new Columns("BirthDate"));
		  professors.add(new Columns("Department",100));
		  professors.add(new Columns("Status"));
		  professors.add(new Columns("Fellowship"));
		  professors.add(new Columns("OfficeStatus"));
		  professors.add(new Columns("PhoneNumber"));
		  professors.add(new Columns("HomeAddress",200));
		  professors.add(new Columns("HomePhoneNumber"));
		  professors.add(new Columns("Notes",250));
		
		  professorsColumns = convertColumnArrayList(professors);
		  professorsQueryValues = convertColumnJTextField(professors);
		  professorsInsertValues = convertColumnJTextField(professors);
		  professorsUpdateValues = convertColumnJTextField(professors);
		  professorsDeleteValues = convertColumnJTextField(professors);
		  professorsInsertDropdownMap = mapJComboBox(professors);
		  professorsUpdateDropdownMap = mapJComboBox(professors);
		  sortBy[PROFESSORS] = new JComboBox(professorsColumns.toArray());
		  sortBy[PROFESSORS].addItem("ID");
		  sortBy[PROFESSORS].addItem("LastPerson");
		  sortBy[PROFESSORS].addItem("LastModified");
		  
		 }
		 
		//Offices Initialize
		 public static void initializeOfficeSpaces(){
		  // Office spaces also have no dropdown columns; every form field is a text box, and index
		  // order here drives the panel layout.
		  officeSpaces.add(new Columns("BuildingInitials",5));
		  officeSpaces.add(new Columns("RoomLocation",15));
		  officeSpaces.add(new Columns("DepartmentID",10,INTEGER));
		  officeSpaces.add(new Columns("BuildingID",10,INTEGER));
		  officeSpaces.add(new Columns("Category",15));
		  officeSpaces.add(new Columns("ShareType",10));
		  officeSpaces.add(new Columns("Title"));
		  officeSpaces.add(new Columns("Status",15));
		  officeSpaces.add(new Columns("DeptName",15));
		  officeSpaces.add(new Columns("SharePercentage",15,DOUBLE));
		  officeSpaces.add(new Columns("AreaNASM"));
		  officeSpaces.add(new Columns("Comm",255));
		  officeSpaces.add(new Columns("FName",25));
		  officeSpaces.add(new Columns("LName",25));
		  officeSpaces.add(new Columns("Position"));
		  officeSpaces.add(new Columns("ProfComm",255));
		  officeSpaces.add(new Columns("Dept",255));
		  officeSpaces.add(new Columns("FTE",15,DOUBLE));
		  officeSpaces.add(new Columns("CrossApp"));
		  officeSpaces.add(new Columns("CrossPos",200));
		  officeSpaces.add(new Columns("CrossDept",200));
		  officeSpaces.add(new Columns("OOA",200));
		  officeSpaces.add(new Columns("Shared",200));
		  officeSpaces.add(new Columns("UTORID"));


		 
		  officeSpacesColumns = convertColumnArrayList(officeSpaces);
		  officeSpacesQueryValues = convertColumnJTextField(officeSpaces);
		  officeSpacesInsertValues = convertColumnJTextField(officeSpaces);
		  officeSpacesUpdateValues = convertColumnJTextField(officeSpaces);
		  officeSpacesDeleteValues = convertColumnJTextField(officeSpaces);
		  officeSpacesInsertDropdownMap = mapJComboBox(officeSpaces);
		  officeSpacesUpdateDropdownMap = mapJComboBox(officeSpaces);
		  sortBy[OFFICE_SPACES] = new JComboBox(officeSpacesColumns.toArray());
		  sortBy[OFFICE_SPACES].addItem("ID");
		  sortBy[OFFICE_SPACES].addItem("LastPerson");
		  sortBy[OFFICE_SPACES].addItem("LastModified");

		 }
		 
		//Committees Initialize
		 public static void initializeCommittees(){
		  // Committee names come from a fixed list, so the insert and update panels show a combo
		  // box for this column while the query panel still gives a free text field.
		  temp = new Columns("CommitteeNames",50,true);
		  temp.addDropdown("Academic");
		  temp.addDropdown("Research");
		  temp.addDropdown("Fellows");
		  temp.addDropdown("Awards and Prizes");
		  temp.addDropdown("College Life");
		  temp.addDropdown("Striking");
		  temp.addDropdown("Board of Regents");
		  temp.addDropdown("Senate Executive");
		  temp.addDropdown("VCC");
		  temp.addDropdown("VCC Students");
		  committees.add(temp);
		  committees.add(new Columns("Name"));
		  committees.add(new Columns("TitleOrRole"));
		  temp = new Columns("ExOfficio",3,true);
		  temp.addDropdown("TBA");
		  temp.addDropdown("Y");
		  temp.addDropdown("N");
		  committees.add(temp);
		  committees.add(new Columns("Year", 10));
		  committees.add(new Columns("Notes",250));
		  committeesColumns = convertColumnArrayList(committees);
		  committeesQueryValues = convertColumnJTextField(committees);
		  committeesInsertValues = convertColumnJTextField(committees);
		  committeesUpdateValues = convertColumnJTextField(committees);
		  committeesDeleteValues = convertColumnJTextField(committees);
		  committeesInsertDropdownMap = mapJComboBox(committees);
		  committeesUpdateDropdownMap = mapJComboBox(committees);
		  sortBy[COMMITTEES] = new JComboBox(committeesColumns.toArray());
		  sortBy[COMMITTEES].addItem("ID");
		  sortBy[COMMITTEES].addItem("LastPerson");
		  sortBy[COMMITTEES].addItem("LastModified");
		 }
		 
		//Pay Initialize
		 public static void initializePay(){
		  // Only IncludesBenefit and Term are dropdown columns. The Payrolls radio button that
		  // goes with this table is enabled only while payrollActive is true.
		  pay.add(new Columns("Address",255));
		  pay.add(new Columns("WageType",100));
		  pay.add(new Columns("BasePay",20,DOUBLE));
		  pay.add(new Columns("BenefitRate"));
		  temp = new Columns("IncludesBenefit", 3, true);
		  temp.addDropdown("TBA");
		  temp.addDropdown("Y");
		  temp.addDropdown("N");
		  pay.add(temp);
		  pay.add(new Columns("Budgeted",20,DOUBLE));
		  pay.add(new Columns("PayAmount",20,DOUBLE));
		  pay.add(new Columns("MthAmount",20,DOUBLE));
		  temp = new Columns("Term", 3, true);
		  temp.addDropdown("TBA");
		  temp.addDropdown("Y");
		  temp.addDropdown("S");
		  temp.addDropdown("F");
		  pay.add(temp);
		  pay.add(new Columns("AccountNumber"));
		  pay.add(new Columns("PayAdmin",255));
		  pay.add(new Columns("PayableTo",255));
		  pay.add(new Columns("Frequency"));
		  pay.add(new Columns("StartDate"));
		  pay.add(new Columns("EndDate"));
		  pay.add(new Columns("YearToDate"));
		  pay.add(new Columns("PaidToDate",1));
		  pay.add(new Columns("PayDate"));
		  pay.add(new Columns("Notes",255));
		  pay.add(new Columns("ManualTotal",40,DOUBLE));
		  payColumns = convertColumnArrayList(pay);
		  payQueryValues = convertColumnJTextField(pay);
		  payInsertValues = convertColumnJTextField(pay);
		  payUpdateValues = convertColumnJTextField(pay);
		  payDeleteValues = convertColumnJTextField(pay);
		  payInsertDropdownMap = mapJComboBox(pay);
		  payUpdateDropdownMap = mapJComboBox(pay);
		  sortBy[PAY] = new JComboBox(payColumns.toArray());
		  sortBy[PAY].addItem("ID");
		  sortBy[PAY].addItem("LastPerson");
		  sortBy[PAY].addItem("LastModified");
		 }
		        
	
	
	//Main Initialize
	public static void initialize(){
		// Each initializer fills its own static list and sortBy slot. All five must finish before
		// a VicU is constructed, because the constructor reads these lists and arrays, and none of
		// them reads another table's fields.
		initializeProfessors();
		initializeCourses();
		initializeOfficeSpaces();
		initializeCommittees();
		initializePay();
	}
	
	//GUI Fields
	private JPanel mainPanel = new JPanel(new BorderLayout(12, 12));

	private JTable dataTable;
	private JLabel statusLabel = new JLabel("Status Message:");
	/**
	 * Table code that chooses the column list, field arrays, panels and sort chooser every method
	 * works on; reportCourseConflicts forces it to COURSES.
	 */
	public int selectedTable = PROFESSORS;
	private JPopupMenu rowContextMenu = new JPopupMenu();
	/**
	 * Table row under the latest mouse press on a row; a press outside any row does nothing. Update,
	 * delete and the update form act on it, and nextEntry and prevEntry step it by one within the
	 * table's rows.
	 */
	private int lastClickedRow = 4;
	private int lastClick = -1;
	private boolean nextBool = false;
	private boolean prevBool = false;
	private int scrollCount = 0;
	private int maxRow = 0;
	private int minRow = 10000000;
	private int lastNum=1;
	/**
	 * Starts disabled and is enabled only after a login or new account whose username is in
	 * admins; clicking it toggles payrollActive.
	 */
	private JButton payrollBtn = new JButton("Activate Payroll");
	Dimension d = new Dimension(20,244);
	private int idCounter = 1;
	/**
	 * Width, in columns, of every text and password field created here.
	 */
	private final static int JTEXTFIELD_SIZE = 20;
	
	//Authentication Stuff
	public JLabel usernameLabel = new JLabel("Username:");
	/**
	 * Login widgets; the login and create-login handlers below read the username and password
	 * fields and clear them after success.
	 */
	public JTextField usernameField = new JTextField(JTEXTFIELD_SIZE);
	public JLabel passwordLabel = new JLabel("Password:");
	public JButton loginButton = new JButton("Login");
	public JPasswordField passwordField = new JPasswordField(JTEXTFIELD_SIZE);
	public JLabel confirmPasswordLabel = new JLabel("Confirm Password:");
	public JPasswordField confPwField = new JPasswordField(JTEXTFIELD_SIZE);
	public JButton createLoginButton = new JButton("Create Login");
	public JLabel currentUserLabel = new JLabel("");
	public JButton logOutButton = new JButton("Log Out");
	
	//Concatinate Fields
	String[] concatSelections = { "Join entries by each professor", "Join entries of the same course"};

	
	//Filter Frame GUIs
	private JPanel concatPanel = new JPanel(new GridBagLayout());
	private JComboBox<String> concatBox = new JComboBox<String>(concatSelections);
	private JTextField concatText= new JTextField(15);
	private JPanel quCoursesPanel = new JPanel(new GridBagLayout());
	private JPanel inCoursesPanel = new JPanel(new GridBagLayout());
	private JPanel upCoursesPanel = new JPanel(new GridBagLayout());
	private JPanel quProfessorsPanel = new JPanel(new GridBagLayout());
	private JPanel inProfessorsPanel = new JPanel(new GridBagLayout());
	private JPanel upProfessorsPanel = new JPanel(new GridBagLayout());
	private JPanel quOfficeSpacesPanel = new JPanel(new GridBagLayout());
	private JPanel inOfficeSpacesPanel = new JPanel(new GridBagLayout());
	private JPanel upOfficeSpacesPanel = new JPanel(new GridBagLayout());
	private JPanel upCommitteesPanel = new JPanel(new GridBagLayout());
	private JPanel quCommitteesPanel = new JPanel(new GridBagLayout());
	private JPanel inCommitteesPanel = new JPanel(new GridBagLayout());
	private JPanel quPayPanel = new JPanel(new GridBagLayout());
	private JPanel upPayPanel = new JPanel(new GridBagLayout());
	private JPanel inPayPanel = new JPanel(new GridBagLayout());

	/**
	 * Usernames that unlock payrollBtn after a successful login or account creation; the
	 * comparison is exact and case-sensitive.
	 */
	private String[] admins = {"exampleadmin"};
	/**
	 * Base file name for Export Table; jtableToCSV appends ".csv" and writes relative to the
	 * working directory.
	 */
	private JTextField tableExportText = new JTextField(30);


	//Listeners
	private InsertGUIButtonListener inGuiBtnListener;
	/**
	 * One instance of each listener, built with this VicU, is shared by the matching buttons on
	 * all five table panels.
	 */
	private UpdateGUIButtonListener upGUIBtnListener;
	private UploadBtnListener uploadBtnListener;
	private NextButtonsListener nextBtnListener;
	private PreviousButtonsListener prevBtnListener;
	/**
	 * Built from this object after the listeners. Every query, insert, update, delete and login
	 * goes through it, and callers close its connection once they have read a result.
	 */
	private VicData database;
 
	//Saved Data
	private ArrayList<String> lastQueryComparisons;
	private ArrayList<String> lastQueryColumns;
	/**
	 * Operation of the last query, which refreshQueryDisplayWindow replays with the current query
	 * fields; the startup refresh sets it to QUERY_CONTAINS.
	 */
	private int lastQueryType;
	
	
	//Popup GUI Instructions
	String queryInstr = "Query: Enter the values you are searching for in their respective fields, then press the desired querying button. NOTE: DO NOT USE , ; or \", use : or / instead";
	/**
	 * These instruction strings become the operation popup's title, prefixed by the numeric table
	 * code. DELETE and the query modes all get queryInstr through displayOperationFrame's default
	 * case.
	 */
	String insertInstr = "Insert: Enter the values to be inserted in their respective fields and press the insert button. NOTE: DO NOT USE , ; or \", use : or / instead";
	String deleteInstr = "Delete: Enter the values that the entry/entries to be deleted have in their respective fields NOTE: DO NOT USE , ; or \", use : or / instead"
			+ "and press the delete button to remove them. NOTE: DO NOT USE , ; or \", use : or / instead";
	String updateInstr = "Update: Replace the values shown with the new desired values and press the update button to confirm. NOTE: DO NOT USE , ; or \", use : or / instead";
	
	/**
	 * Builds every widget and panel up front, so popups later only re-parent prebuilt panels. It
	 * requires initialize() to have run, since it reads the static column lists and field arrays.
	 */
	public VicU() throws Exception{
		inGuiBtnListener = new InsertGUIButtonListener(this);
		upGUIBtnListener = new UpdateGUIButtonListener(this);
		uploadBtnListener = new UploadBtnListener(this);
		nextBtnListener = new NextButtonsListener(this);
		prevBtnListener = new PreviousButtonsListener(this);
		database = new VicData(this);
		
		mainPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

		JPanel topGapOne = new JPanel();
		topGapOne.setMaximumSize(new Dimension(160, 15));
		statusLabel.setMaximumSize(new Dimension(1000, 15));
		statusLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		JPanel statusPanel = new JPanel();
		statusPanel.setLayout(new BoxLayout(statusPanel, BoxLayout.LINE_AXIS));
		statusPanel.add(topGapOne);
		statusPanel.add(statusLabel);
		
		//LEFT SIDE PANEL ITEMS
		
		JButton queryButton = new JButton("Filter");
		queryButton.addActionListener(new OperationButtonListener(this, QUERY_CONTAINS));
		
		JButton insertButton = new JButton("Insert");
		insertButton.addActionListener(new OperationButtonListener(this, INSERT));
		
		JButton deleteButton = new JButton("Delete");
		deleteButton.addActionListener(new OperationButtonListener(this, DELETE));
		// Created disabled; rows are deleted through the table's right-click menu instead.
		deleteButton.setEnabled(false);
		
		JButton conflictsButton = new JButton("Report Conflicts");
		conflictsButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try {
					// Replaces the table contents with the conflicting course rows; on failure it
					// shows the error and records it in the status line.
					reportCourseConflicts();
				} catch (SQLException | ClassNotFoundException e1) {
					createErrorWindows(e1);
					VicU.this.setStatus("Report Conflicts failed: " + e1.getMessage());
				}
			}
		});
		
		JButton concatenateButton = new JButton("Concatenate Entries");
		concatenateButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Object[] selections = {"Join entries by each professor", "Join entries of the same course"};
				// Returns null if the dialog is cancelled, which matches neither choice, so no
				// concatenation runs, although the year prompt still appears.
				String s = (String)JOptionPane.showInputDialog(null, "Choose the metric to join course entries:", 
						"Concatenate Entries", JOptionPane.PLAIN_MESSAGE, null, 
						selections, "Join entries by each professor");
				String searchYear="";
				// Every year text contains the empty string, so a blank answer keeps all rows. A
				// cancelled prompt gives null, which makes each row throw inside
				// concatenateEntries's per-row try, so no rows are kept.
				searchYear = JOptionPane.showInputDialog("Enter the year you would like to search \n(An empty box will show all results)");
				try {
					// "p" merges days and then joins rows by professor; "c" only merges rows of
					// the same course that differ by day.
					if ((s != null) && s.equals(selections[0])) {
						System.out.println("propercall");
						concatenateEntries("p",searchYear);
					} 
					else if ((s != null) && s.equals(selections[1])) {
						concatenateEntries("c",searchYear);
					}
				} catch (Exception e) {
					createErrorWindows(e);
					e.printStackTrace();
				}
			}
		});
		
		JButton uploadButton = new JButton("Load Data");
		uploadButton.addActionListener(uploadBtnListener);		
		
		JButton populateClearButton = new JButton("Clear Filters & Refresh");
		populateClearButton.addActionListener(new PopulateListener(this, true));
	
		JButton populateNotClearButton = new JButton("Refresh");
		populateNotClearButton.addActionListener(new PopulateListener(this,false));
		
		JRadioButton payrollButton = new JRadioButton("Payrolls");
		payrollButton.setMnemonic(KeyEvent.VK_R);
		payrollButton.setActionCommand("Payrolls");
		payrollButton.addActionListener(new TableRadioListener(this, PAY));
		
		JRadioButton coursesBtn = new JRadioButton("Courses");
		coursesBtn.setMnemonic(KeyEvent.VK_C);
		coursesBtn.setActionCommand("Course");
		coursesBtn.addActionListener(new TableRadioListener(this, COURSES));
		
		JRadioButton profsBtn = new JRadioButton("Professors");
		profsBtn.setMnemonic(KeyEvent.VK_P);
		profsBtn.setActionCommand("Professors");
		profsBtn.setSelected(true);
		profsBtn.addActionListener(new TableRadioListener(this, PROFESSORS));
		
		JRadioButton officeSpBtn = new JRadioButton("OfficeSpaces");
		officeSpBtn.setMnemonic(KeyEvent.VK_O);
		officeSpBtn.setActionCommand("OfficeSpaces");
		officeSpBtn.addActionListener(new TableRadioListener(this, OFFICE_SPACES));
		
		JRadioButton committeesBtn = new JRadioButton("Committees");
		committeesBtn.setMnemonic(KeyEvent.VK_M);
		committeesBtn.setActionCommand("Committees");
		committeesBtn.addActionListener(new TableRadioListener(this, COMMITTEES));
		// Read once here; later changes to payrollActive reach the radio button through
		// payrollBtn's listener.
		if(!payrollActive)
			payrollButton.setEnabled(false);
		else 
			payrollButton.setEnabled(true);
		
		// The group keeps exactly one table selected. Professors starts selected, which matches
		// selectedTable's initial value of 0, PROFESSORS.
		ButtonGroup tablesBtns = new ButtonGroup();
		tablesBtns.add(profsBtn);
		tablesBtns.add(coursesBtn);
		tablesBtns.add(officeSpBtn);
		tablesBtns.add(payrollButton);
		tablesBtns.add(committeesBtn);
		
		JPanel tableRadioPanel = new JPanel(new GridLayout(0,1,0,0));
		tableRadioPanel.setMaximumSize(new Dimension(160, 150));
		tableRadioPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		tableRadioPanel.add(profsBtn);
		tableRadioPanel.add(coursesBtn);
		tableRadioPanel.add(officeSpBtn);
		tableRadioPanel.add(committeesBtn);
		tableRadioPanel.add(payrollButton);
		
		JPanel gapOne = new JPanel();
		gapOne.setMaximumSize(new Dimension(10, 40));
		
		JPanel operationPanel = new JPanel(new GridLayout(0,1,0,10));
		operationPanel.setMaximumSize(new Dimension(150, 105));
		operationPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		operationPanel.add(queryButton);
		operationPanel.add(insertButton);
		operationPanel.add(deleteButton);
		operationPanel.add(populateClearButton);
		operationPanel.add(populateNotClearButton);
			
		JPanel gapTwo = new JPanel();
		gapTwo.setMaximumSize(new Dimension(10, 400));
		
		JPanel utilityPanel = new JPanel(new GridLayout(0,1,0,10));
		utilityPanel.setMaximumSize(new Dimension(150, 135));
		utilityPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		utilityPanel.add(conflictsButton);
		utilityPanel.add(concatenateButton);
		utilityPanel.add(uploadButton);
		utilityPanel.add(payrollBtn);
		
		// Flips the static flag and keeps this button's label and the Payrolls radio button's
		// enabled state in step with it.
		payrollBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent arg0) {
				System.out.println("BEFORE");
				System.out.println(payrollActive);
				payrollActive=!payrollActive;
				if (!payrollActive){
					payrollBtn.setText("Activate Payroll");
					payrollButton.setEnabled(false);
				} else {
					payrollBtn.setText("Deactivate Payroll");
					payrollButton.setEnabled(true);
				}
				
				System.out.println("AFTER");
				System.out.println(payrollActive);
			}
		});
		// Stays disabled until an admin login enables it.
		payrollBtn.setEnabled(false);
		//TABLE PANEL ITEMS
		
		JMenuItem updateMenuItem = new JMenuItem("Update Row");
		updateMenuItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				VicU.this.setStatus("Opening update inteface for row " + lastClickedRow + "..."); 
				// Loads the clicked row into the shared update fields before the update panel is
				// shown, so the panel opens already filled.
				fillUpdateGUIWithSelectedRow(lastClickedRow);
				displayOperationFrame(UPDATE);
			}
		});
		rowContextMenu.add(updateMenuItem);
		
		JMenuItem deleteMenuItem = new JMenuItem("Delete Row");
		deleteMenuItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Only YES deletes. The record ID comes from column 0 of lastClickedRow, and
				// afterwards the last query is replayed to refresh the table.
				int n = JOptionPane.showConfirmDialog(null,"This will permanently delete this entry. Continue?","Confirm Delete",JOptionPane.YES_NO_OPTION);
				if(n == JOptionPane.YES_OPTION){
					try {
						sendDeleteRequestFromContextMenu();
					} catch (NumberFormatException | ClassNotFoundException | SQLException e1) {
						createErrorWindows(e1);
					}
				}
				else {
					setStatus("Delete cancelled.");
				}

			}
		});
		rowContextMenu.add(deleteMenuItem);
		
		// Placeholder model with course column names and 200 empty rows. The first query replaces
		// both columns and rows through setDataVector, and the casts to NoEditTableModel elsewhere
		// rely on this model staying in place.
		final Vector<String> vecCC = new Vector<String>(coursesColumns);
		NoEditTableModel coursesModel = new NoEditTableModel(vecCC,200);
		dataTable = new JTable(coursesModel);
		dataTable.setFillsViewportHeight(true);
		// Columns keep their own widths, and the always-on horizontal scroll bar handles wide
		// tables instead of squeezing them into view.
		dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		dataTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				JTable table = (JTable) e.getSource();
				Point p = e.getPoint();
				// Recorded on every press on a row, before the button is checked, so the menu
				// actions and the double-click path both use the row just pressed.
				if(table.rowAtPoint(p) < 0)
					return;
				lastClickedRow = table.rowAtPoint(p);
				if(SwingUtilities.isRightMouseButton(e)) {
					setStatus("Right Click detected on row " + lastClickedRow); 
					rowContextMenu.show(e.getComponent(), e.getX(), e.getY());
				}
				else if(e.getClickCount() == 2){
					scrollCount=0;
					setStatus("Opening update inteface for row " + lastClickedRow + "..."); 
					fillUpdateGUIWithSelectedRow(lastClickedRow);
					displayOperationFrame(UPDATE);
				}
			}
		});
		
		JScrollPane scrollPane = new JScrollPane(dataTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		
		//LOGIN PANEL ITEMS
		
		JPanel loginPanel = new JPanel(new GridLayout(0,1,0,10));
		loginPanel.setMaximumSize(new Dimension(150, 330));
		loginPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		loginPanel.add(currentUserLabel);
		loginPanel.add(usernameLabel);
		loginPanel.add(usernameField);
		loginPanel.add(passwordLabel);
		loginPanel.add(passwordField);
		// Pressing Enter in the password field also tries the login. An admin name enables
		// payrollBtn and returns at once, and unlike the Login button this handler never clears
		// the fields.
		passwordField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					if(database.attemptLogin(usernameField.getText(), new String(passwordField.getPassword()))){
						for(String s:admins){
							if(s.equals(usernameField.getText())){
								payrollBtn.setEnabled(true);
								return;
							}
						}
					}
				} catch (NoSuchAlgorithmException | InvalidKeySpecException | ClassNotFoundException | SQLException e1) {
					createErrorWindows(e1);
				}
			}
		});
		// On success both fields are cleared and admins also get payrollBtn enabled. A failed
		// login leaves the fields as typed, and errors from hashing or the database open an error
		// window.
		loginButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					if(database.attemptLogin(usernameField.getText(), new String(passwordField.getPassword()))){
						for(String s:admins){
							if(s.equals(usernameField.getText())){
								payrollBtn.setEnabled(true);
								break;
							}
						}
					
						usernameField.setText("");
						passwordField.setText("");
					}
				} catch (NoSuchAlgorithmException | InvalidKeySpecException | ClassNotFoundException | SQLException e1) {
					createErrorWindows(e1);

				}
			}
		});
		loginPanel.add(loginButton);
		loginPanel.add(confirmPasswordLabel);
		loginPanel.add(confPwField);
		
		
		logOutButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				database.toggleLoginFields();
			}
		});
		
		
		// createLogin gets the password and its confirmation; only when it returns true does this
		// handler greet the user and clear all three fields.
		createLoginButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					if(database.createLogin(usernameField.getText(), new String(passwordField.getPassword()), new String(confPwField.getPassword()))){
						for(String s:admins){
							if(s.equals(usernameField.getText())){
								payrollBtn.setEnabled(true);
								break;
							}
						}
						setStatus("Login Created! Welcome " + usernameField.getText() + "!");
						usernameField.setText("");
						passwordField.setText("");
						confPwField.setText("");
					}
				} catch (NoSuchAlgorithmException | InvalidKeySpecException | ClassNotFoundException | SQLException e1) {
					createErrorWindows(e1);

				}

			}
		});
		loginPanel.add(createLoginButton);
		loginPanel.add(logOutButton);
		currentUserLabel.setVisible(false);
		logOutButton.setVisible(false);
		
		
		JPanel leftSidePanel = new JPanel();
		leftSidePanel.setLayout(new BoxLayout(leftSidePanel,BoxLayout.PAGE_AXIS));
		leftSidePanel.add(tableRadioPanel);
		leftSidePanel.add(gapOne);
		leftSidePanel.add(operationPanel);
		leftSidePanel.add(gapTwo);
		leftSidePanel.add(utilityPanel);
		JPanel rightSidePanel = new JPanel();
		rightSidePanel.setLayout(new BoxLayout(rightSidePanel,BoxLayout.PAGE_AXIS));
		rightSidePanel.add(loginPanel);
		
		JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new GridBagLayout());
		// One constraints object is reused for the bottom panel and then for every popup panel, so
		// each section sets gridx, gridy, gridwidth and anchor again before placing components.
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(5, 3, 5, 3);
		c.gridx = 0; 
		c.gridy = 0;
		JPanel bottomGapOne = new JPanel();
		bottomGapOne.setPreferredSize(new Dimension(10,5));
		bottomPanel.add(bottomGapOne);
		c.gridx = 1;
		JLabel text = new JLabel("Save the table's current contents by typing a filename and pressing 'Export Table':");
		text.setMinimumSize(new Dimension(463,20));
		bottomPanel.add(text);
		c.gridx = 2;
		tableExportText.setMinimumSize(new Dimension(100,20));
		bottomPanel.add(tableExportText);
		c.gridx = 3;
		JButton exportTableBtn = new JButton("Export Table");
		// Writes the table model as it stands, not a fresh query, to the file named in
		// tableExportText.
		exportTableBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent arg0) {
				jtableToCSV();
			}
		});
		exportTableBtn.setMinimumSize(new Dimension(105,25));
		bottomPanel.add(exportTableBtn);
		
		//ADD ITEMS TO THE MAIN PANEL
		mainPanel.add(statusPanel, BorderLayout.PAGE_START);
		mainPanel.add(leftSidePanel, BorderLayout.LINE_START);
		mainPanel.add(scrollPane, BorderLayout.CENTER);
		mainPanel.add(rightSidePanel, BorderLayout.LINE_END);
		mainPanel.add(bottomPanel, BorderLayout.PAGE_END);
		
		//CODE FOR POPUP WINDOWS FOR QUERYING/INSERTING/DELETING/UPDATING 

		quCoursesPanel.setBorder( new EmptyBorder(0, 0, 0, 0));
		inCoursesPanel.setBorder( new EmptyBorder(0, 0, 0, 0));;
		quProfessorsPanel.setBorder( new EmptyBorder(0, 0, 0, 0));
		inProfessorsPanel.setBorder( new EmptyBorder(0, 0, 0, 0));
		upProfessorsPanel.setBorder( new EmptyBorder(0, 0, 0, 0));
		inCommitteesPanel.setBorder( new EmptyBorder(0, 0, 0, 0));
		upCommitteesPanel.setBorder( new EmptyBorder(0, 0, 0, 0));
		quCommitteesPanel.setBorder( new EmptyBorder(0, 0, 0, 0));
		inOfficeSpacesPanel.setBorder( new EmptyBorder(0, 0, 0, 0));
		upOfficeSpacesPanel.setBorder( new EmptyBorder(0, 0, 0, 0));
		quOfficeSpacesPanel.setBorder( new EmptyBorder(0, 0, 0, 0));
		inPayPanel.setBorder( new EmptyBorder(0, 0, 0, 0));
		upPayPanel.setBorder( new EmptyBorder(0, 0, 0, 0));
		quPayPanel.setBorder( new EmptyBorder(0, 0, 0, 0));
		
		c.gridwidth=5;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.CENTER;

		c.anchor = GridBagConstraints.LINE_START;
		c.gridwidth=1;
		c.gridy = 1;
		concatPanel.add(new JLabel("Metric:"), c);
		c.gridy = 2;
		concatPanel.add(concatBox, c);		
		c.gridx = 1;
		c.gridy = 2;
		concatPanel.add(concatText,c);
		
		c.anchor = GridBagConstraints.LINE_START;
		c.gridwidth=1;
		c.anchor = GridBagConstraints.CENTER;
		//ADD COURSES FILTER GUI
		int currentIndex = 0;
		// For the 26 course columns this returns {5, 14}: label and field pairs fill a grid four
		// fields wide and seven pairs tall, and the buttons go in column 5.
		int[] courseWindows = calculateDimensions(courses.size());
		// Each pass over j places a row of labels at j and their fields at j+1. The inner loop
		// stops one short of the returned width, leaving the last column for buttons.
		for(int j=0; j< courseWindows[1]; j+=2){
			for(int i=0; i< courseWindows[0]-1; i++){
				if(currentIndex < courses.size()){
					c.gridx = i;
					c.gridy = j;
					quCoursesPanel.add(new JLabel(courses.get(currentIndex).getName()), c);
					inCoursesPanel.add(new JLabel(courses.get(currentIndex).getName()), c);
					upCoursesPanel.add(new JLabel(courses.get(currentIndex).getName()), c);
					
					c.gridy = j+1;
					quCoursesPanel.add(coursesQueryValues[currentIndex], c);
					// Dropdown columns get their combo box in the insert and update panels, while
					// the query panel always gets a text field.
					if(courses.get(currentIndex).isDropdown()){
						inCoursesPanel.add(coursesInsertDropdownMap.get(currentIndex),c);
						upCoursesPanel.add(coursesUpdateDropdownMap.get(currentIndex),c);
					}
					else{
						inCoursesPanel.add(coursesInsertValues[currentIndex],c);
						upCoursesPanel.add(coursesUpdateValues[currentIndex],c);
					}
					currentIndex++;
				}
				else{
					// Once no columns are left, pushing both counters past their limits ends both
					// loops at once.
					i=courseWindows[0]+1;
					j=courseWindows[1]+1;
				}
			}
		}
		
			
		JButton insertEntryButton = new JButton("Insert Entry");
		insertEntryButton.addActionListener(inGuiBtnListener);
		JButton emQueryBtn = new JButton("Exact Match Filter");
		emQueryBtn.addActionListener(new QueryButtonsListener(this, QUERY_EXACT));
		JButton ctnQueryBtn = new JButton("Search Filter");
		ctnQueryBtn.addActionListener(new QueryButtonsListener(this, QUERY_CONTAINS));
		JButton notCtnQueryBtn = new JButton("Does Not Contain Filter");
		notCtnQueryBtn.addActionListener(new QueryButtonsListener(this, QUERY_NOT_CONTAINS));
		
			
		JButton nextButton = new JButton("Next Entry");
		nextButton.addActionListener(nextBtnListener);
		JButton prevButton = new JButton("Previous Entry");
		prevButton.addActionListener(prevBtnListener);
		
		JButton updateEntryButton = new JButton("Update Entry");
		updateEntryButton.addActionListener(upGUIBtnListener);
		
		JButton updateAndNextEntryButton = new JButton("Update And Next");
		updateAndNextEntryButton.addActionListener(new UpdateAndNextButtonListener(this));
		
		// The operation buttons stack in a single column right of the fields, in grid rows 1 to 5;
		// the query panel ends with this table's sort chooser.
		c.gridx = courseWindows[0];
		c.gridy = 1;
		quCoursesPanel.add(emQueryBtn, c);
		inCoursesPanel.add(insertEntryButton, c);
		upCoursesPanel.add(updateEntryButton, c);
		c.gridy=2;
		quCoursesPanel.add(ctnQueryBtn, c);
		upCoursesPanel.add(prevButton,c);
		c.gridy=3;
		quCoursesPanel.add(notCtnQueryBtn, c);
		upCoursesPanel.add(nextButton,c);
		c.gridy=4;
		quCoursesPanel.add(new JLabel("Sort By"), c);
		upCoursesPanel.add(updateAndNextEntryButton,c);
		c.gridy=5;
		quCoursesPanel.add(sortBy[COURSES], c);
		
		
		
		
		//ADD PROFESSORS FILTER GUI
		currentIndex = 0;
		// The 14 professor columns give {3, 15}: fields two across, eight label rows, and buttons
		// at column 3.
		int[] professorsWindows = calculateDimensions(professors.size());
		for(int j=0; j< professorsWindows[1]; j+=2){
			for(int i=0; i< professorsWindows[0]-1; i++){
				if(currentIndex < professors.size()){
					c.gridx = i;
					c.gridy = j;
					quProfessorsPanel.add(new JLabel(professors.get(currentIndex).getName()), c);
					inProfessorsPanel.add(new JLabel(professors.get(currentIndex).getName()), c);
					upProfessorsPanel.add(new JLabel(professors.get(currentIndex).getName()), c);
					
					c.gridy = j+1;
					quProfessorsPanel.add(professorsQueryValues[currentIndex], c);
					if(professors.get(currentIndex).isDropdown()){
						inProfessorsPanel.add(professorsInsertDropdownMap.get(currentIndex),c);
						upProfessorsPanel.add(professorsUpdateDropdownMap.get(currentIndex),c);
					}
					else{
						inProfessorsPanel.add(professorsInsertValues[currentIndex],c);
						upProfessorsPanel.add(professorsUpdateValues[currentIndex],c);
					}
					currentIndex++;
				}
				else{
					i=professorsWindows[0]+1;
					j=professorsWindows[1]+1;
				}
			}
		}
		c.gridx = professorsWindows[0];
		c.gridy = 1;
		
		JButton insertEntryButton1 = new JButton("Insert Entry");
		insertEntryButton1.addActionListener(inGuiBtnListener);
		JButton emQueryBtn1 = new JButton("Exact Match Filter");
		emQueryBtn1.addActionListener(new QueryButtonsListener(this, QUERY_EXACT));
		JButton ctnQueryBtn1 = new JButton("Search Filter");
		ctnQueryBtn1.addActionListener(new QueryButtonsListener(this, QUERY_CONTAINS));
		JButton notCtnQueryBtn1 = new JButton("Does Not Contain Filter");
		notCtnQueryBtn1.addActionListener(new QueryButtonsListener(this, QUERY_NOT_CONTAINS));
		
			
		JButton nextButton1 = new JButton("Next Entry");
		nextButton1.addActionListener(nextBtnListener);
		JButton prevButton1 = new JButton("Previous Entry");
		prevButton1.addActionListener(prevBtnListener);
		
		JButton updateEntryButton1 = new JButton("Update Entry");
		updateEntryButton1.addActionListener(upGUIBtnListener);
		
		JButton updateAndNextEntryButton1 = new JButton("Update And Next");
		updateAndNextEntryButton1.addActionListener(new UpdateAndNextButtonListener(this));
		
	
		inProfessorsPanel.add(insertEntryButton1, c);
		quProfessorsPanel.add(emQueryBtn1, c);
		upProfessorsPanel.add(updateEntryButton1, c);
		c.gridy=2;
		quProfessorsPanel.add(ctnQueryBtn1, c);
		upProfessorsPanel.add(prevButton1,c);
		c.gridy=3;
		quProfessorsPanel.add(notCtnQueryBtn1, c);
		upProfessorsPanel.add(nextButton1,c);
		c.gridy=4;
		quProfessorsPanel.add(new JLabel("Sort By"), c);
		upProfessorsPanel.add(updateAndNextEntryButton1,c);
		c.gridy=5;
		quProfessorsPanel.add(sortBy[PROFESSORS], c);
		
		
		
		//COMMITTEE FILTFER GUI
		
		currentIndex = 0;
		// The six committee columns give {2, 12}: one field per row, six label rows, and buttons
		// at column 2.
		int[] committeesWindows = calculateDimensions(committees.size());
		for(int j=0; j< committeesWindows[1]; j+=2){
			for(int i=0; i< committeesWindows[0]-1; i++){
				if(currentIndex < committees.size()){
					c.gridx = i;
					c.gridy = j;
					quCommitteesPanel.add(new JLabel(committees.get(currentIndex).getName()), c);
					inCommitteesPanel.add(new JLabel(committees.get(currentIndex).getName()), c);
					upCommitteesPanel.add(new JLabel(committees.get(currentIndex).getName()), c);
					
					c.gridy = j+1;
					quCommitteesPanel.add(committeesQueryValues[currentIndex], c);
					if(committees.get(currentIndex).isDropdown()){
						inCommitteesPanel.add(committeesInsertDropdownMap.get(currentIndex),c);
						upCommitteesPanel.add(committeesUpdateDropdownMap.get(currentIndex),c);
					}
					else{
						inCommitteesPanel.add(committeesInsertValues[currentIndex],c);
						upCommitteesPanel.add(committeesUpdateValues[currentIndex],c);
					}
					currentIndex++;
				}
				else{
					i=committeesWindows[0]+1;
					j=committeesWindows[1]+1;
				}
			}
		}
		c.gridx = committeesWindows[0];
		c.gridy = 1;
		
		JButton insertEntryButton2 = new JButton("Insert Entry");
		insertEntryButton2.addActionListener(inGuiBtnListener);
		JButton emQueryBtn2 = new JButton("Exact Match Filter");
		emQueryBtn2.addActionListener(new QueryButtonsListener(this, QUERY_EXACT));
		JButton ctnQueryBtn2 = new JButton("Search Filter");
		ctnQueryBtn2.addActionListener(new QueryButtonsListener(this, QUERY_CONTAINS));
		JButton notCtnQueryBtn2 = new JButton("Does Not Contain Filter");
		notCtnQueryBtn2.addActionListener(new QueryButtonsListener(this, QUERY_NOT_CONTAINS));
		
			
		JButton nextButton2 = new JButton("Next Entry");
		nextButton2.addActionListener(nextBtnListener);
		JButton prevButton2 = new JButton("Previous Entry");
		prevButton2.addActionListener(prevBtnListener);
		
		
		JButton updateEntryButton2 = new JButton("Update Entry");
		updateEntryButton2.addActionListener(upGUIBtnListener);
		
		JButton updateAndNextEntryButton2 = new JButton("Update And Next");
		updateAndNextEntryButton2.addActionListener(new UpdateAndNextButtonListener(this));
		

		inCommitteesPanel.add(insertEntryButton2, c);
		quCommitteesPanel.add(emQueryBtn2, c);
		upCommitteesPanel.add(updateEntryButton2, c);
		c.gridy=2;
		quCommitteesPanel.add(ctnQueryBtn2, c);
		upCommitteesPanel.add(prevButton2,c);
		c.gridy=3;
		quCommitteesPanel.add(notCtnQueryBtn2, c);
		upCommitteesPanel.add(nextButton2,c);
		c.gridy=4;
		quCommitteesPanel.add(new JLabel("Sort By"), c);
		upCommitteesPanel.add(updateAndNextEntryButton2,c);
		c.gridy=5;
		quCommitteesPanel.add(sortBy[COMMITTEES], c);
		
		
		//OFFICE SPACE FILTER PANEL
		
		currentIndex = 0;
		// The 24 office space columns give {5, 12}: four fields across in six label rows fill
		// exactly 24 slots, and buttons go at column 5.
		int[] officeSpacesWindows = calculateDimensions(officeSpaces.size());
		for(int j=0; j< officeSpacesWindows[1]; j+=2){
			for(int i=0; i< officeSpacesWindows[0]-1; i++){
				if(currentIndex < officeSpaces.size()){
					c.gridx = i;
					c.gridy = j;
					quOfficeSpacesPanel.add(new JLabel(officeSpaces.get(currentIndex).getName()), c);
					inOfficeSpacesPanel.add(new JLabel(officeSpaces.get(currentIndex).getName()), c);
					upOfficeSpacesPanel.add(new JLabel(officeSpaces.get(currentIndex).getName()), c);
					
					c.gridy = j+1;
					quOfficeSpacesPanel.add(officeSpacesQueryValues[currentIndex], c);
					if(officeSpaces.get(currentIndex).isDropdown()){
						inOfficeSpacesPanel.add(officeSpacesInsertDropdownMap.get(currentIndex),c);
						upOfficeSpacesPanel.add(officeSpacesUpdateDropdownMap.get(currentIndex),c);
					}
					else{
						inOfficeSpacesPanel.add(officeSpacesInsertValues[currentIndex],c);
						upOfficeSpacesPanel.add(officeSpacesUpdateValues[currentIndex],c);
					}
					currentIndex++;
				}
				else{
					i=officeSpacesWindows[0]+1;
					j=officeSpacesWindows[1]+1;
				}
			}
		}
		c.gridx = officeSpacesWindows[0];
		c.gridy = 1;
		
		JButton insertEntryButton3 = new JButton("Insert Entry");
		insertEntryButton3.addActionListener(inGuiBtnListener);
		JButton emQueryBtn3 = new JButton("Exact Match Filter");
		emQueryBtn3.addActionListener(new QueryButtonsListener(this, QUERY_EXACT));
		JButton ctnQueryBtn3 = new JButton("Search Filter");
		ctnQueryBtn3.addActionListener(new QueryButtonsListener(this, QUERY_CONTAINS));
		JButton notCtnQueryBtn3 = new JButton("Does Not Contain Filter");
		notCtnQueryBtn3.addActionListener(new QueryButtonsListener(this, QUERY_NOT_CONTAINS));
		
			
		JButton nextButton3 = new JButton("Next Entry");
		nextButton3.addActionListener(nextBtnListener);
		JButton prevButton3 = new JButton("Previous Entry");
		prevButton3.addActionListener(prevBtnListener);
		
		
		JButton updateEntryButton3 = new JButton("Update Entry");
		updateEntryButton3.addActionListener(upGUIBtnListener);
		
		JButton updateAndNextEntryButton3 = new JButton("Update And Next");
		updateAndNextEntryButton3.addActionListener(new UpdateAndNextButtonListener(this));
		

		inOfficeSpacesPanel.add(insertEntryButton3, c);
		quOfficeSpacesPanel.add(emQueryBtn3, c);
		upOfficeSpacesPanel.add(updateEntryButton3, c);
		c.gridy=2;
		quOfficeSpacesPanel.add(ctnQueryBtn3, c);
		upOfficeSpacesPanel.add(prevButton3,c);
		c.gridy=3;
		quOfficeSpacesPanel.add(notCtnQueryBtn3, c);
		upOfficeSpacesPanel.add(nextButton3,c);
		c.gridy=4;
		quOfficeSpacesPanel.add(new JLabel("Sort By"), c);
		upOfficeSpacesPanel.add(updateAndNextEntryButton3,c);
		c.gridy=5;
		quOfficeSpacesPanel.add(sortBy[OFFICE_SPACES], c);
		
		
		//PAY FILTER GUI
		
		currentIndex = 0;
		// The 20 pay columns give {3, 21}: two fields across, up to eleven label rows, and buttons
		// at column 3.
		int[] payWindows = calculateDimensions(pay.size());
		for(int j=0; j< payWindows[1]; j+=2){
			for(int i=0; i< payWindows[0]-1; i++){
				if(currentIndex < pay.size()){
					c.gridx = i;
					c.gridy = j;
					quPayPanel.add(new JLabel(pay.get(currentIndex).getName()), c);
					inPayPanel.add(new JLabel(pay.get(currentIndex).getName()), c);
					upPayPanel.add(new JLabel(pay.get(currentIndex).getName()), c);
					
					c.gridy = j+1;
					quPayPanel.add(payQueryValues[currentIndex], c);
					if(pay.get(currentIndex).isDropdown()){
						inPayPanel.add(payInsertDropdownMap.get(currentIndex),c);
						upPayPanel.add(payUpdateDropdownMap.get(currentIndex),c);
					}
					else{
						inPayPanel.add(payInsertValues[currentIndex],c);
						upPayPanel.add(payUpdateValues[currentIndex],c);
					}
					currentIndex++;
				}
				else{
					i=payWindows[0]+1;
					j=payWindows[1]+1;
				}
			}
		}
		c.gridx = payWindows[0];
		c.gridy = 1;
		
		JButton insertEntryButton4 = new JButton("Insert Entry");
		insertEntryButton4.addActionListener(inGuiBtnListener);
		JButton emQueryBtn4 = new JButton("Exact Match Filter");
		emQueryBtn4.addActionListener(new QueryButtonsListener(this, QUERY_EXACT));
		JButton ctnQueryBtn4 = new JButton("Search Filter");
		ctnQueryBtn4.addActionListener(new QueryButtonsListener(this, QUERY_CONTAINS));
		JButton notCtnQueryBtn4 = new JButton("Does Not Contain Filter");
		notCtnQueryBtn4.addActionListener(new QueryButtonsListener(this, QUERY_NOT_CONTAINS));
		
			
		JButton nextButton4 = new JButton("Next Entry");
		nextButton4.addActionListener(nextBtnListener);
		JButton prevButton4 = new JButton("Previous Entry");
		prevButton4.addActionListener(prevBtnListener);
		
		
		JButton updateEntryButton4 = new JButton("Update Entry");
		updateEntryButton4.addActionListener(upGUIBtnListener);
		
		JButton updateAndNextEntryButton4 = new JButton("Update And Next");
		updateAndNextEntryButton4.addActionListener(new UpdateAndNextButtonListener(this));
		

		inPayPanel.add(insertEntryButton4, c);
		quPayPanel.add(emQueryBtn4, c);
		upPayPanel.add(updateEntryButton4, c);
		c.gridy=2;
		quPayPanel.add(ctnQueryBtn4, c);
		upPayPanel.add(prevButton4,c);
		c.gridy=3;
		quPayPanel.add(notCtnQueryBtn4, c);
		upPayPanel.add(nextButton4,c);
		c.gridy=4;
		quPayPanel.add(new JLabel("Sort By"), c);
		upPayPanel.add(updateAndNextEntryButton4,c);
		c.gridy=5;
		quPayPanel.add(sortBy[PAY], c);
		
	}

	//MISC OPERATIONS AND GETTERS/SETTERS
	//Returns the main panel
	public JComponent getMainPanel(){
		return mainPanel;
	}
	//Returns the table
	public JTable getDataTable(){
		return dataTable;
	}
	//Change the status message
	public void setStatus(String newStatus){
		statusLabel.setText("Status Message: " + newStatus);
	}
	/**
	 * Returns one string per column of the selected table, in list order. UPDATE and INSERT read
	 * that operation's panel, taking the selected item for dropdown columns; every other code,
	 * DELETE and the query modes included, reads the query text fields.
	 */
	public ArrayList<String> getTextFieldValues(int operation){
		ArrayList<String> retVal = new ArrayList<String>();
		if(selectedTable == COURSES){
			for(int i=0; i< courses.size(); i++){
				Columns current = courses.get(i);
				if(operation == UPDATE){
					if(current.isDropdown())
						retVal.add((String) coursesUpdateDropdownMap.get(i).getSelectedItem());
					else
						retVal.add(coursesUpdateValues[i].getText());
				}
				else if(operation == INSERT){
					if(current.isDropdown())
						retVal.add((String) coursesInsertDropdownMap.get(i).getSelectedItem());
					else
						retVal.add(coursesInsertValues[i].getText());
				}
				else{
					retVal.add(coursesQueryValues[i].getText());
				}
			}
			return retVal;
		}
		else if(selectedTable == PROFESSORS){
			for(int i=0; i< professors.size(); i++){
				Columns current = professors.get(i);
				if(operation == UPDATE){
					if(current.isDropdown())
						retVal.add((String) professorsUpdateDropdownMap.get(i).getSelectedItem());
					else
						retVal.add(professorsUpdateValues[i].getText());
				}
				else if(operation == INSERT){
					if(current.isDropdown())
						retVal.add((String) professorsInsertDropdownMap.get(i).getSelectedItem());
					else
						retVal.add(professorsInsertValues[i].getText());
				}
				else{
					retVal.add(professorsQueryValues[i].getText());
				}
			}
			return retVal;
		}
		else if(selectedTable == OFFICE_SPACES){
			for(int i=0; i< officeSpaces.size(); i++){
				Columns current = officeSpaces.get(i);
				if(operation == UPDATE){
					if(current.isDropdown())
						retVal.add((String) officeSpacesUpdateDropdownMap.get(i).getSelectedItem());
					else
						retVal.add(officeSpacesUpdateValues[i].getText());
				}
				else if(operation == INSERT){
					if(current.isDropdown())
						retVal.add((String) officeSpacesInsertDropdownMap.get(i).getSelectedItem());
					else
						retVal.add(officeSpacesInsertValues[i].getText());
				}
				else{
					retVal.add(officeSpacesQueryValues[i].getText());
				}
			}
			return retVal;
		}
		else if(selectedTable == COMMITTEES){
			for(int i=0; i< committees.size(); i++){
				Columns current = committees.get(i);
				if(operation == UPDATE){
					if(current.isDropdown())
						retVal.add((String) committeesUpdateDropdownMap.get(i).getSelectedItem());
					else
						retVal.add(committeesUpdateValues[i].getText());
				}
				else if(operation == INSERT){
					if(current.isDropdown())
						retVal.add((String) committeesInsertDropdownMap.get(i).getSelectedItem());
					else
						retVal.add(committeesInsertValues[i].getText());
				}
				else{
					retVal.add(committeesQueryValues[i].getText());
				}
			}
			return retVal;
		}
		else if(selectedTable == PAY){
			for(int i=0; i< pay.size(); i++){
				Columns current = pay.get(i);
				if(operation == UPDATE){
					if(current.isDropdown())
						retVal.add((String) payUpdateDropdownMap.get(i).getSelectedItem());
					else
						retVal.add(payUpdateValues[i].getText());
				}
				else if(operation == INSERT){
					if(current.isDropdown())
						retVal.add((String) payInsertDropdownMap.get(i).getSelectedItem());
					else
						retVal.add(payInsertValues[i].getText());
				}
				else{
					retVal.add(payQueryValues[i].getText());
				}
			}
			return retVal;
		}
		// An unknown table code gives an empty list.
		return retVal;
	}
	/**
	 * runInsert signals success with an empty string; on any other text the status line is left
	 * unchanged here.
	 */
	public void sendInsertRequest(ArrayList<String> insertVals ) throws SQLException, ClassNotFoundException{
		if(database.runInsert(insertVals).equals("")){
			setStatus("Insert Successful.");
		}
	}
	/**
	 * Runs the query for the selected table with its chosen sort column, saves the comparisons and
	 * operation, and rebuilds the table model from the result set. Headers come from the database
	 * metadata rather than from the column lists.
	 */
	public void sendQueryRequest(int column, ArrayList<String> comparisons, int operation) throws SQLException, ClassNotFoundException{

		ResultSet queryResult = database.runQuery(comparisons, operation, sortBy[selectedTable].getSelectedItem().toString());
		lastQueryComparisons = comparisons;
		lastQueryType = operation;
		NoEditTableModel tableModel = (NoEditTableModel)dataTable.getModel();
	    ResultSetMetaData metaData = queryResult.getMetaData();
	    Vector<String> columnNames = new Vector<String>();
	    int columnCount = metaData.getColumnCount();
	    // JDBC numbers its columns from 1.
	    for (int i = 1; i <= columnCount; i++ ) {
	      columnNames.add(metaData.getColumnName(i));
	    }
	    Vector<Vector<Object>> data = new Vector<Vector<Object>>();
	    while (queryResult.next()) {
	      Vector<Object> vector = new Vector<Object>();
	      for (int i = 1; i <= columnCount; i++) {
	        vector.add(queryResult.getObject(i));
	      }
	      data.add(vector);
	    }
	    tableModel.setDataVector(data,columnNames);
	    // Every row is copied into vectors before the connection closes, because a result set
	    // cannot be read after its connection is closed.
	    database.closeConnection();
	}
	/**
	 * Loads all course rows and shows only those in a pair that matches on room or section and
	 * overlaps in time. The indexes assume column 0 is the ID and the rest follow the courses
	 * list, as fillUpdateGUIWithSelectedRow also assumes: 1 Year, 5 CCCode, 7 Session, 8 Section,
	 * 9 Day, 10 StartTime, 11 EndTime, 12 BookedRM, 25 Shared.
	 */
	public void reportCourseConflicts() throws SQLException, ClassNotFoundException{
		// Set before the query, so later refreshes and field reads treat the display as the
		// courses table.
		selectedTable = COURSES;
		ResultSet allCourseEntries = database.runQuery(new ArrayList<String>(), QUERY_CONTAINS);
		NoEditTableModel tableModel = (NoEditTableModel)dataTable.getModel();
	    ResultSetMetaData metaData = allCourseEntries.getMetaData();
	    Vector<String> columnNames = new Vector<String>();
	    int columnCount = metaData.getColumnCount();
	    for (int i = 1; i <= columnCount; i++ ) {
	      columnNames.add(metaData.getColumnName(i));
	    }
	    Vector<Vector<Object>> data = new Vector<Vector<Object>>();
	    Vector<Object> vector;
	    while (allCourseEntries.next()) {
	      vector = new Vector<Object>();
	      for (int i = 1; i <= columnCount; i++) {
	        vector.add(allCourseEntries.getObject(i));
	      }
	      // Rows missing Year, Session, Day or BookedRM are dropped before any comparison.
	      if(vector.get(1) != null && vector.get(7) != null && vector.get(9) != null && vector.get(12) != null){
	    	  data.add(vector);
	      }
	    }
	    // The positions give clock hours in order from 9 to 8, so comparing indexes works across
	    // noon: 12 is at index 3 and 1 at index 4. indexOf matches with equals, so a time value
	    // from the result set is found only if it is an Integer.
	    ArrayList<Integer> timeOrder = new ArrayList<Integer>(11);
	    timeOrder.add(9);
	    timeOrder.add(10);
	    timeOrder.add(11);
	    timeOrder.add(12);
	    timeOrder.add(1);
	    timeOrder.add(2);
	    timeOrder.add(3);
	    timeOrder.add(4);
	    timeOrder.add(5);
	    timeOrder.add(6);
	    timeOrder.add(7);
	    timeOrder.add(8);
	    Vector<Vector<Object>> conflictList = new Vector<Vector<Object>>();
	    // Every ordered pair is visited, so each pair of rows is tested twice, once in each order.
	    for(int i=0; i < data.size(); i++){
	    	for(int j=0; j < data.size(); j++){
	    		if(i != j){
	    			// Both rows also need a start time and an end time.
	    			if(data.get(i).get(10) != null && data.get(j).get(10) !=null && data.get(i).get(11) != null && data.get(j).get(11)!= null){
	    				// A row whose Shared value is "Y" never counts as a conflict; an empty one may.
	    				if(!"Y".equals(data.get(i).get(25)) && !"Y".equals(data.get(j).get(25))){
			    			System.out.println(data.get(i).toString());
			    			// Every case needs the same Year and days that share a letter. A pair
			    			// then matches if it has the same Session and BookedRM, or the same
			    			// BookedRM with either Session "Y" in any case, or the same Session,
			    			// CCCode and Section.
			    			if(( data.get(i).get(1).equals(data.get(j).get(1)) && data.get(i).get(7).equals(data.get(j).get(7)) && this.containsOneAnother(data.get(i).get(9), data.get(j).get(9)) && data.get(i).get(12).equals(data.get(j).get(12)) )  //Normal Course
	    							|| ( data.get(i).get(1).equals(data.get(j).get(1)) &&  this.containsOneAnother(data.get(i).get(9), data.get(j).get(9)) && data.get(i).get(12).equals(data.get(j).get(12)) && ((data.get(i).get(7).toString().toUpperCase().equals("Y")) || (data.get(j).get(7).toString().toUpperCase().equals("Y"))) ) //Y Course
	    							|| ( data.get(i).get(1).equals(data.get(j).get(1)) && this.containsOneAnother(data.get(i).get(9), data.get(j).get(9)) && data.get(i).get(7).equals(data.get(j).get(7)) && data.get(i).get(5).equals(data.get(j).get(5)) && data.get(i).get(8).equals(data.get(j).get(8)) )){//PVA Course
	    				
				    					// Overlap test on hour positions: i starts no later than j
				    					// and ends after j starts, or, in the else branch, j
				    					// starts strictly inside i. Example: i runs from 11 to 1
				    					// (positions 2 and 4) and j starts at 12 (position 3); 2 ≤
				    					// 3 and 4 > 3, so both rows are listed.
				    					if( (timeOrder.indexOf(data.get(i).get(10)) <= timeOrder.indexOf(data.get(j).get(10)) && (timeOrder.indexOf(data.get(i).get(11)) > timeOrder.indexOf(data.get(j).get(10)) ) ) ){
				    						// contains compares rows element by element, so a row
				    						// that is in several conflicts is listed only once.
				    						if(!conflictList.contains(data.get(i)))
				    							conflictList.add(data.get(i));
				    						if(!conflictList.contains(data.get(j)))
				    							conflictList.add(data.get(j));
				    					}
				    					else if( timeOrder.indexOf(data.get(j).get(10)) < timeOrder.indexOf(data.get(i).get(11)) && timeOrder.indexOf(data.get(j).get(10)) > timeOrder.indexOf(data.get(i).get(10)) ){
				    						if(!conflictList.contains(data.get(i)))
				    							conflictList.add(data.get(i));
				    						if(!conflictList.contains(data.get(j)))
				    							conflictList.add(data.get(j));
				    					}
	    							}
	    					}
	    				
	    			}
	    		}
	    	}
	    }
	    // The count is of rows listed, not of clashing pairs.
	    this.setStatus(Integer.toString(conflictList.size()) + " Conflicts found.");
	    tableModel.setDataVector(conflictList, columnNames);
	    database.closeConnection();
	}
	/**
	 * Replays the last operation with the query fields as they are now, not the saved comparisons,
	 * so edits to the filter take effect.
	 */
	public void refreshQueryDisplayWindow() throws SQLException, ClassNotFoundException{
		sendQueryRequest(selectedTable, getTextFieldValues(lastQueryType), lastQueryType);
		database.closeConnection();
	}
	/**
	 * Reloads the selected table with no comparisons in contains mode, keeping the current sort
	 * choice.
	 */
	public void refreshDisplayWindow() throws SQLException, ClassNotFoundException{
		sendQueryRequest(selectedTable, new ArrayList<String>(), QUERY_CONTAINS);
		database.closeConnection();
	}
	
	/**
	 * Clears the filters, resets the sort to ID and reloads; createAndShowGui also calls this for
	 * the first load.
	 */
	public void refreshClearDisplayWindow() throws SQLException, ClassNotFoundException{
		clearQueryJTextFields(selectedTable);
		sortBy[selectedTable].setSelectedItem("ID");
		refreshDisplayWindow();
	}
	
	/**
	 * Copies a table row into the selected table's update fields: model column i + 1 goes to list
	 * column i. Null cells become "", so no text field receives null. A value missing from a
	 * dropdown's list leaves that combo box's selection as it was, as a non-editable JComboBox
	 * does.
	 */
	public void fillUpdateGUIWithSelectedRow(int row){
		ArrayList<Object> selectedValues = new ArrayList<Object>();
		// Starts at 1 to skip the ID in column 0.
		int i=1;
		try{
			// Reads cells until the model runs out of columns
			while(true){
				Object object = dataTable.getModel().getValueAt(row, i++);
				if(object != null)
					selectedValues.add(object);
				else
					selectedValues.add("");
			}
		}
		catch (ArrayIndexOutOfBoundsException e){
			// Reaching this block is the normal end of the read loop; values from columns past the
			// last listed column are collected but ignored below.
			if(selectedTable == COURSES){
				for(i=0; i< courses.size(); i++){
					if(courses.get(i).isDropdown())
						coursesUpdateDropdownMap.get(i).setSelectedItem(selectedValues.get(i).toString());
					else
						coursesUpdateValues[i].setText(selectedValues.get(i).toString());
				}
			}
			else if(selectedTable == PROFESSORS){
				for(i=0; i< professors.size(); i++){
					if(professors.get(i).isDropdown())
						professorsUpdateDropdownMap.get(i).setSelectedItem(selectedValues.get(i).toString());
					else
						professorsUpdateValues[i].setText(selectedValues.get(i).toString());
				}
			}
			else if(selectedTable == OFFICE_SPACES){
				for(i=0; i< officeSpaces.size(); i++){
					if(officeSpaces.get(i).isDropdown())
						officeSpacesUpdateDropdownMap.get(i).setSelectedItem(selectedValues.get(i).toString());
					else
						officeSpacesUpdateValues[i].setText(selectedValues.get(i).toString());
				}
			}
			else if(selectedTable == COMMITTEES){
				for(i=0; i< committees.size(); i++){
					if(committees.get(i).isDropdown())
						committeesUpdateDropdownMap.get(i).setSelectedItem(selectedValues.get(i).toString());
					else
						committeesUpdateValues[i].setText(selectedValues.get(i).toString());
				}
			}
			else if(selectedTable == PAY){
				for(i=0; i< pay.size(); i++){
					if(pay.get(i).isDropdown())
						payUpdateDropdownMap.get(i).setSelectedItem(selectedValues.get(i).toString());
					else
						payUpdateValues[i].setText(selectedValues.get(i).toString());
				}
			}
		}
	}

	/**
	 * The row's ID in column 0 identifies the record, and the new values come from the selected
	 * table's update panel.
	 */
	public void sendUpdateRequest() throws ClassNotFoundException, SQLException {
		int id = Integer.parseInt(dataTable.getModel().getValueAt(lastClickedRow, 0).toString());
	    database.runUpdate(id, this.getTextFieldValues(UPDATE));
	}
	/**
	 * Deletes by the ID in column 0 of lastClickedRow, then replays the last query so the row
	 * drops out of view.
	 */
	public void sendDeleteRequestFromContextMenu() throws NumberFormatException, ClassNotFoundException, SQLException{
		database.runDelete(Integer.parseInt(dataTable.getModel().getValueAt(lastClickedRow, 0).toString()));
		refreshQueryDisplayWindow();
	}
	
	/**
	 * Merges course rows that differ only by day into one row with the days combined, optionally
	 * limited to a year; typeChar "p" then appends each professor's other courses to a single row.
	 * The indexes assume each result row is an ID, then the 26 course columns in list order, then
	 * two more columns, which are all stripped first.
	 */
	public void concatenateEntries(String typeChar, String searchYear) throws SQLException, ClassNotFoundException{
		// Reads the selected table with no comparisons, while the headers set at the end come from
		// the course column names.
		ResultSet allCourseEntries = database.runQuery(new ArrayList<String>(), QUERY_EXACT);
		NoEditTableModel tableModel = (NoEditTableModel)dataTable.getModel();
	    ResultSetMetaData metaData = allCourseEntries.getMetaData();
	    Vector<String> columnNames = new Vector<String>();
	    int columnCount = metaData.getColumnCount();
	    for (int i = 1; i <= columnCount; i++ ) {
	      columnNames.add(metaData.getColumnName(i));
	    }
	    System.out.println(columnNames.toString()+" "+columnNames.size());
	    System.out.println(metaData.toString());
	    System.out.println(tableModel.getColumnCount());
	    Vector<Vector<Object>> data = new Vector<Vector<Object>>();
	    while (allCourseEntries.next()) {
	      Vector<Object> vector = new Vector<Object>();
	      for (int i = 1; i <= columnCount; i++) {
	        vector.add(allCourseEntries.getObject(i));
	      }
	      data.add(vector);
	    }
	    Hashtable<String,Vector<Object>> rowDictionary = new Hashtable<String, Vector<Object>>();
	    // After trimming, index 8 is Day, 9 and 10 are the start and end times, and 14 to 16 are
	    // the professor's first name, last name and email.
	    int indexOfDay = 8;
	    String currYear;
	    for(Vector<Object> row : data){
	    	// Drops the leading ID and the two trailing columns, leaving 26 values that line up
	    	// with the courses list.
	    	row.remove(0);
	    	row.remove(row.size()-1);
	    	row.remove(row.size()-1);
	    	// Gives the year wrapped in list brackets, so the year search below is a substring
	    	// match on that text.
	    	currYear = row.subList(0, 1).toString();
	    	try{
		    	// The key holds every identifying value except Day (columns 0–7, 9–10 and 14–15),
		    	// so rows that differ only by day share a key. A row shorter than 16 values throws
		    	// here, and the empty catch skips it.
		    	String key = row.subList(0, indexOfDay).toString() + row.subList(9, 11).toString() + row.subList(14, 16).toString();
		    	// A row whose key is already stored adds its tail from Day onward, 18 values, to
		    	// the stored row.
		    	if(rowDictionary.containsKey(key)){
		    		Vector<Object> storedRow = rowDictionary.get(key);
		    		for(Object value : row.subList(indexOfDay, row.size()))
		    			storedRow.add(value);
		    		if(currYear.contains(searchYear)){
		    			rowDictionary.remove(key);
		    			rowDictionary.put(key, storedRow);
		    		}
		    	}
		    	else{
		    		// A new key is stored only if the row's year text contains the search string.
		    		if(currYear.contains(searchYear)){
		    			if(currYear.contains(searchYear)){
		    				rowDictionary.put(key, row);
		    			}
		    		}
		    	}
	    	}
	    	catch(Exception e){}
	    }
	    Enumeration rdKeys = rowDictionary.keys();
	    String currKey;
	    // The first appended tail starts at 26, the length of a trimmed row, and each further tail
	    // adds 18, so the merged days sit at 26, 44, 62 and so on.
	    int secondDayIndex = 26;
	    String dayOne;
	    String dayTwo;
	    String combined;
	    Vector<Object> tempRow;
	    while(rdKeys.hasMoreElements()){
	    	currKey = (String)rdKeys.nextElement();
		    // Folds each merged day into column indexOfDay, upper-cased, unless it is already there.
		    // Example: "m" with an appended "w" becomes "MW", and a further "W" adds nothing.
		    for(int i=0; (i+secondDayIndex) < rowDictionary.get(currKey).size(); i+=18){
		    	dayOne = (String)rowDictionary.get(currKey).get(indexOfDay);
		    	dayOne = dayOne.toUpperCase();
		    	dayTwo = (String)rowDictionary.get(currKey).get(i+secondDayIndex);
		    	dayTwo = dayTwo.toUpperCase();
		    	if(!dayOne.contains(dayTwo)){
		    		combined = dayOne.concat(dayTwo);
			    	rowDictionary.get(currKey).set(indexOfDay,combined);
		    	}
		    }
		    // Keeps the first 25 values, dropping TrackChanges and all appended tails now that
		    // their days are merged.
		    tempRow = new Vector<Object>(rowDictionary.get(currKey).subList(0, 25));
		    rowDictionary.remove(currKey);
		    rowDictionary.put(currKey, tempRow);
	    }

	    // In professor mode, any two non-empty rows with equal, non-null first name, last name and
	    // email are joined. The second row's values, minus those three columns, go onto the first,
	    // and the second is replaced by an empty row so it is never matched or shown again.
	    if(typeChar.equals("p")){
	    	for(String key1 : Collections.list(rowDictionary.keys())){
	    		for(String key2 : Collections.list(rowDictionary.keys())){
	    			if(!key1.equals(key2) && !rowDictionary.get(key1).isEmpty() && !rowDictionary.get(key2).isEmpty()){
	    				if(rowDictionary.get(key1).get(15) != null && rowDictionary.get(key2).get(15) != null){
	    					if(rowDictionary.get(key1).get(14) != null && rowDictionary.get(key2).get(14) != null){
	    						if(rowDictionary.get(key1).get(16) != null && rowDictionary.get(key2).get(16) != null){
	    							if(rowDictionary.get(key1).get(15).equals(rowDictionary.get(key2).get(15))
			    							&& rowDictionary.get(key1).get(14).equals(rowDictionary.get(key2).get(14))
			    							&& rowDictionary.get(key1).get(16).equals(rowDictionary.get(key2).get(16))){
			    				    	Vector<Object> insertRow = rowDictionary.get(key1);
			    				    	// Takes columns 0–13 and 17 onward of key2's row, that is
			    				    	// everything except the three professor columns; from a
			    				    	// 25-value row that is 22 values.
			    				    	tempRow = new Vector<Object>(rowDictionary.get(key2).subList(0, 14));
			    				    	Vector<Object> tempRow2 = new Vector<Object>(rowDictionary.get(key2).subList(17, rowDictionary.get(key2).size()));
			    				    	for(Object o:tempRow2)
			    				    		tempRow.add(o);
			    				    	for(Object o:tempRow)
			    				    		insertRow.add(o);
			    				    	rowDictionary.remove(key1);
			    				    	rowDictionary.put(key1, insertRow);
			    				    	rowDictionary.remove(key2);
			    				    	// The isEmpty checks skip this key from now on, and the
			    				    	// display loop below leaves it out.
			    				    	rowDictionary.put(key2, new Vector<Object>());
			    					}
			    				}
			    			}
	    				}
	    			}
	    		}
	    	}
	    }
    
	    // The header count follows the longest row, since a professor row grows by 22 values for
	    // each course joined to it; emptied rows are left out of the display.
	    int columnsNeeded = 0;
	    Vector<Vector<Object>> concatenatedRows = new Vector<Vector<Object>>();
	    for(Vector<Object> row : rowDictionary.values()){
	    	if(!row.isEmpty())
	    		concatenatedRows.add(row);
	    	columnsNeeded = row.size() > columnsNeeded ? row.size() : columnsNeeded;
	    }
	    Vector<String> columns = new Vector<String>();
	    ArrayList<String> headerNames = new ArrayList<String>(coursesColumns);
	    System.out.println(headerNames.toString());
	    // Removes TrackChanges, which concatenation dropped, leaving 25 names.
	    headerNames.remove(headerNames.size()-1);
	    for(int x=0; x < headerNames.size(); x++)
	    	columns.add(headerNames.get(x));
	    // The extra headers repeat the course names from Year onward, leaving out the three
	    // professor names, to label the appended course values.
	    for(int x=0; columns.size() < columnsNeeded; x++){
	    	if(x == 0 || headerNames.get(x%headerNames.size()) != "ProfFName" && headerNames.get(x%headerNames.size()) != "ProfLName" && headerNames.get(x%headerNames.size()) != "ProfEmail")
	    		columns.add(headerNames.get(x%headerNames.size()));
	    }
	    tableModel.setDataVector(concatenatedRows,columns);

	    database.closeConnection();
	}
	
	/**
	 * Inserts each data line of a chosen CSV file into the selected table, then writes any failed
	 * lines, each with its error, to a new CSV in the working directory. A logged-in user is
	 * required.
	 */
	public void upload() throws SQLException{
		// An empty VicData.currUser stops the upload with an error window.
		if(VicData.currUser.equals(""))
			createErrorWindows("Please login in order to modify the database.");
		else{
			JFileChooser fc = new JFileChooser("I:\\Principal\\Victoria College Database\\Java");
	        ArrayList<String> lines = new ArrayList<String>();
			FileNameExtensionFilter filter = new FileNameExtensionFilter("Comma Seperated Values (*.csv)", "csv");
			fc.setFileFilter(filter);
	        int returnVal = fc.showOpenDialog(null);
	        if(returnVal == JFileChooser.APPROVE_OPTION){
	            File inputFile = fc.getSelectedFile();
	            
	            String line;
	    		BufferedReader breader = null;
	    		try {
	    			breader = new BufferedReader(new FileReader(inputFile));
	    			// The first line holds the column headers
	    			line = breader.readLine();	
	    			line = breader.readLine();	
	    			while(line != null){
	    				lines.add(line);
	    		    	line = breader.readLine();
	    			}
	    		} catch (IOException e) {
	    			this.setStatus(e.getMessage());
	    		} finally {
	    			try {
	    				if(breader != null)
	    					breader.close();
	    			} catch (IOException e) { this.setStatus(e.getMessage()); }
	    		}
	    		int numSuccessInserts = 0;
	    		int numUnsuccessInserts = 0;
	    		ArrayList<ArrayList<String>> notInserted = new ArrayList<ArrayList<String>>();
	    		// A read error keeps the lines read before it, and those lines are still inserted.
	    		for(String s : lines){
					ArrayList<String> currInsert = new ArrayList<String>();
					s = s.trim();
					// A plain split on commas, so a comma inside quotes still splits the field.
					// Trailing empty fields are dropped by split and restored by the padding
					// below: "a,,b,," gives three values, then is padded to the column count.
					String[] fields = s.split(",");
					for(String str:fields){
						// Blank values, "NONE" in any case and "-" are all stored as an empty
						// value.
						if(str.isEmpty() || str.toUpperCase().equals("NONE") || str.equals("-")){
							str="";
						}
						currInsert.add(str);
					}
					// Padding brings every insert up to the full column count; a line with more
					// values than columns is passed as it is.
					while(currInsert.size() < this.getListOfColumns(selectedTable).size())
						currInsert.add("");
					String error ="";
					try{		
						// An exception counts as a failure, just like a non-empty return, with its
						// message as the error.
						error=database.runInsert(currInsert);
					}
					catch(Exception e){ error=e.getMessage(); } 
					if(!error.equals("")){
						// Commas are removed and only the first line is kept, so the message fits
						// in one CSV field.
						error = error.replaceAll(",", "");
						error = error.split("\n")[0];
						currInsert.add(error);
						notInserted.add(currInsert);

						// The prefix ++ makes the status include this line; the status is
						// rewritten after every line.
						this.setStatus("Upload: " + numSuccessInserts +" entries successfully inserted.  " + ++numUnsuccessInserts +" entries were unsuccessful.");
					}
					else{
						this.setStatus("Upload: " +  ++numSuccessInserts +" entries successfully inserted.  " + numUnsuccessInserts +" entries were unsuccessful.");
					}
				}
	    		if(numUnsuccessInserts > 0){
	    			// Example: "staff.csv" gives "staff-outfile.csv", written relative to the
	    			// working directory rather than beside the input file.
	    			String outfileName = inputFile.getName().replace(".csv", "") + "-outfile.csv";
	    			PrintWriter writer = null;
					try {
						writer = new PrintWriter(outfileName, "UTF-8");
					} catch (Exception e) {
						this.setStatus(e.getMessage());
						return;
					}
	    			// The header row lists the table's column names and then "Error Message",
	    			// matching each failed line's values followed by its error.
	    			for(int i=0; i < this.getListOfColumns(selectedTable).size(); i++)
	    				writer.print(this.getListOfColumns(selectedTable).get(i).getName() + ",");
	    			writer.println("Error Message");
	    			for(ArrayList<String> badLine : notInserted){
	    				String badLineStr = "";
	    				for(String s : badLine)
	    					badLineStr = badLineStr + s + ",";
	    				// Drops the trailing comma left by the loop.
	    				badLineStr = badLineStr.substring(0, badLineStr.length()-1);
	    				writer.println(badLineStr);
	    			}
	    			writer.close();
	    			
	    		}
	    	}
	    }
	}
	
	/**
	 * Writes the table model's current contents to a CSV named from tableExportText, leaving out
	 * the ID column and the two trailing columns when their headers show they are there. Every
	 * header and value is followed by a comma, nulls become empty fields, and values are not
	 * quoted.
	 */
	public void jtableToCSV(){
		try {

			File outFile = new File(tableExportText.getText() + ".csv");
			outFile.createNewFile();
			TableModel model = dataTable.getModel();
			FileWriter excel = new FileWriter(outFile);
			int firstColumn,droppedColumns;
			// firstColumn is 1 when a leading ID is skipped; droppedColumns is how many columns
			// to drop at the end, 2 when the last header is LAST_MODIFIED.
			if(model.getColumnName(0).equals("ID"))
				firstColumn=1;
			else
				firstColumn=0;
			if(model.getColumnName(model.getColumnCount()-1).equals("LAST_MODIFIED"))
				droppedColumns=2;
			else
				droppedColumns=0;
			for(int i = firstColumn; i < model.getColumnCount()-droppedColumns; i++) {
				excel.write(model.getColumnName(i) + ",");
			}
			
			excel.write("\n");
			System.out.println(firstColumn);
			for(int i=0; i< model.getRowCount(); i++) {
				for(int j=firstColumn; j < model.getColumnCount()-droppedColumns; j++) {
					if(model.getValueAt(i,j)==null)
						excel.write(",");
					else
						excel.write(model.getValueAt(i,j).toString() + ",");
				}
				excel.write("\n");
			}

			excel.flush();
			excel.close();
			setStatus("Export Table: table contents written to "+tableExportText.getText()+".csv");
		} catch(IOException e) { setStatus("Export failed; " + e.getMessage()); }
	}
	
	//===========CREATION AND RUNTIME================================================================================
	public static void createAndShowGui() throws Exception {
		// Builds the GUI before the frame exists, so initialize() must already have run; the
		// refresh at the end loads the first rows.
		VicU vicu = new VicU();

		JFrame frame = new JFrame("Victoria University Database Application");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// Example: a 1920×1080 screen gives a 1745×981 frame, since integer division truncates.
		frame.setSize(screenSize.width*10/11, screenSize.height*10/11);
		frame.setLocationRelativeTo(null);
		frame.getContentPane().add(vicu.getMainPanel());
		frame.setVisible(true);
		vicu.refreshClearDisplayWindow();
	}
	/**
	 * Shows the prebuilt panel for the selected table and operation in a new frame. INSERT and
	 * UPDATE get their own panels, and every other code, DELETE included, gets the query panel.
	 * Adding the panel to the new frame moves it out of any earlier frame, since a Swing component
	 * has only one parent.
	 */
	public void displayOperationFrame(int operation){
		String title = null;
		
		switch(operation){
		case INSERT:	
			title = insertInstr;
			break;
		case UPDATE:	
			title = updateInstr;
			break;
		default:		
			title = queryInstr;
			break;
		}
		// The prefix is the numeric table code, for example "1 Update: ..." for courses.
		title = selectedTable + " " +title;
		if(opFrame != null)
			opFrame.dispose();
		opFrame = new JFrame(title);
		opFrame.setLayout(new GridLayout(0,1,0,0));
		if(selectedTable == COURSES){
			if(operation == INSERT)
				opFrame.add(inCoursesPanel);
			else if(operation == UPDATE)
				opFrame.add(upCoursesPanel);
			else
				opFrame.add(quCoursesPanel);
		}
		else if(selectedTable == PROFESSORS){
			if(operation == INSERT)
				opFrame.add(inProfessorsPanel);
			else if(operation == UPDATE)
				opFrame.add(upProfessorsPanel);
			else
				opFrame.add(quProfessorsPanel);
		}
		else if(selectedTable == OFFICE_SPACES){
			if(operation == INSERT)
				opFrame.add(inOfficeSpacesPanel);
			else if(operation == UPDATE)
				opFrame.add(upOfficeSpacesPanel);
			else
				opFrame.add(quOfficeSpacesPanel);
		}
		else if(selectedTable == COMMITTEES){
			if(operation == INSERT)
				opFrame.add(inCommitteesPanel);
			else if(operation == UPDATE)
				opFrame.add(upCommitteesPanel);
			else
				opFrame.add(quCommitteesPanel);
		}
		else if(selectedTable == PAY){
			if(operation == INSERT)
				opFrame.add(inPayPanel);
			else if(operation == UPDATE)
				opFrame.add(upPayPanel);
			else
				opFrame.add(quPayPanel);
		}
		// pack sizes the frame to fit the panel's grid.
		opFrame.pack();
		opFrame.setLocationRelativeTo(null);
		opFrame.setVisible(true);
	}
	
	public void hideOperationFrame(){
		if(opFrame != null)
			opFrame.setVisible(false);
	}
	
	/**
	 * Moves to the next model row, refills the update fields from it, and rebuilds the update
	 * frame around the refilled panel. On the last row it does nothing.
	 */
	public void nextEntry(){
		if(lastClickedRow+1 >= dataTable.getRowCount())
			return;
		lastClickedRow = lastClickedRow+1;
		fillUpdateGUIWithSelectedRow(lastClickedRow);
		hideOperationFrame();
		displayOperationFrame(UPDATE);
	}
	
	public void prevEntry(){
		if(lastClickedRow < 1)
			return;
		lastClickedRow = lastClickedRow-1;
		fillUpdateGUIWithSelectedRow(lastClickedRow);
		hideOperationFrame();
		displayOperationFrame(UPDATE);
	}

	
	//-=====MISC
	// True if the two values share at least one character
	public boolean containsOneAnother(Object first, Object second){
		// Case-sensitive. Example: "MW" and "W" share 'W' and give true, while "MW" and "TR" give
		// false, which is how two day strings are judged to overlap.
		String x = first.toString();
		String y = second.toString();
		Collection listOne = new ArrayList();
		Collection listTwo = new ArrayList();
		for (int i = 0; i < x.length(); i++) {
		    listOne.add(x.charAt(i));
		}
		for (int i = 0; i < y.length(); i++) {
		    listTwo.add(y.charAt(i));
		}
		// retainAll keeps only those characters of the first string that also occur in the second.
		listOne.retainAll(listTwo);
		return !listOne.isEmpty();
	}
	
	/**
	 * One fresh field per column, so each operation's array is independent of the others.
	 */
	public static JTextField[] convertColumnJTextField(ArrayList<Columns> x){
		JTextField[] jTextField = new JTextField[x.size()];
		for(int i=0; i < x.size(); i++)
			jTextField[i] = new JTextField(JTEXTFIELD_SIZE);
		return jTextField; 
	}
	/**
	 * The combo box lists choices in addDropdown order and starts with the first one selected.
	 */
	public static HashMap<Integer,JComboBox<String>> mapJComboBox(ArrayList<Columns> x){
		HashMap<Integer,JComboBox<String>> map = new HashMap<Integer,JComboBox<String>>();
		for(int i=0; i < x.size(); i++){
			if(x.get(i).isDropdown())
				map.put(i,new JComboBox(x.get(i).getDropDown().toArray()));
		}
		return map;
	}
	/**
	 * Returns {x, y}: x minus one is the number of field columns and y the number of grid rows,
	 * label rows plus field rows. Doubling the length counts a label and a field per column. Rows
	 * grow by two until they reach LONGEST_LENGTH_OF_WINDOWS, then halve while the columns double.
	 * Example: 14 columns give 28 cells; y climbs to 26, halves to 13 with x at 2, then y of 15
	 * gives 30 ≥ 28, so the result is {3, 15}.
	 */
	public int[] calculateDimensions(int length){
		length = length*2;
		int x=1;
		int y=2;
		while(x*y < length){
			y+=2;
			if(y >= LONGEST_LENGTH_OF_WINDOWS){
				y/=2;
				x*=2;
			}
		}
		// The extra column is where the constructor places the operation buttons.
		x++;
		return new int[]{x,y};
	}

	/**
	 * Clears only the query fields; insert and update fields keep their contents, and unknown
	 * codes do nothing.
	 */
	public static void clearQueryJTextFields(int table){
		if(table == COURSES){
			for(int i=0; i< coursesQueryValues.length; i++){
				coursesQueryValues[i].setText("");
			}
		}
		else if(table == PROFESSORS){
			for(int i=0; i< professorsQueryValues.length; i++){
				professorsQueryValues[i].setText("");
			}
		}
		else if(table == OFFICE_SPACES){
			for(int i=0; i< officeSpacesQueryValues.length; i++){
				officeSpacesQueryValues[i].setText("");
			}
		}
		else if(table == COMMITTEES){
			for(int i=0; i< committeesQueryValues.length; i++){
				committeesQueryValues[i].setText("");
			}
		}
		else if(table == PAY){
			for(int i=0; i< payQueryValues.length; i++){
				payQueryValues[i].setText("");
			}
		}
	}
	
	/**
	 * Names come out in list order, the same order as every field array.
	 */
	public static ArrayList<String> convertColumnArrayList(ArrayList<Columns> x){
		ArrayList<String> temp = new ArrayList<String>();
		for(int i=0;i<x.size(); i++)
			temp.add(x.get(i).getName());
		return temp;
	}

	
	
	/**
	 * Maps a table code to a name; any other code gives an empty string.
	 */
	public static String getStringName(int table){
		if(table == COURSES)
			return "Courses";
		else if(table == PROFESSORS)
			return "Professors";
		else if (table == OFFICE_SPACES)
			return "OfficeSpaces";
		else if (table == COMMITTEES)
			return "Committees";
		else if (table == PAY)
			return "Pay";
		else
			return "";
	}
	
	/**
	 * Unknown codes return null.
	 */
	public static ArrayList<Columns> getListOfColumns(int table){
		if(table == COURSES)
			return courses;
		else if(table == PROFESSORS)
			return professors;
		else if (table == OFFICE_SPACES)
			return officeSpaces;
		else if (table == COMMITTEES)
			return committees;
		else if (table == PAY)
			return pay;
		else
			return null;
	}
	
	public static ArrayList<String> getListOfColumnNames(int table){
		if(table == COURSES)
			return coursesColumns;
		else if(table == PROFESSORS)
			return professorsColumns;
		else if (table == OFFICE_SPACES)
			return officeSpacesColumns;
		else if (table == COMMITTEES)
			return committeesColumns;
		else if (table == PAY)
			return payColumns;
		else
			return null;
	}
	
    /**
     * Shows only the text before the first ';' in the exception message, or the exception itself
     * when it has no message. Choosing the second button, "Save Error Log...", saves the full stack
     * trace through createLogFile.
     */
    public static void createErrorWindows( Exception e) {
		//Custom button text
		Object[] options = {"OK", "Save Error Log..."};
		JFrame frame = new JFrame("JOptionPane showMessageDialog Error");
		int n = JOptionPane.showOptionDialog(frame,
				e.getMessage() != null ? e.getMessage().split(";")[0] : e.toString(),
				"Error Log",
			    JOptionPane.YES_NO_OPTION,
			    JOptionPane.WARNING_MESSAGE,
			    null,     //do not use a custom Icon
			    options,  //the titles of buttons
			    options[0]); //default button title
		if (n==1){
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			createLogFile(errors.toString());
		}
	}
    /**
     * Asks for a description first; cancelling returns null and writes nothing. Otherwise it
     * writes to the first ErrorLog name not yet taken in the working directory.
     */
    public static void createLogFile(String e){
		String message = JOptionPane.showInputDialog("Please Enter How to Replicate the Error or anything you think cant help fix the bug");
		if(message != null){
	        int i=1;
			String name = "ErrorLog1.txt";
			File f = new File(name);
			// Example: with ErrorLog1.txt and ErrorLog2.txt present, the names tried are 1, 1
			// again (i starts at 1), 2 and then 3, which is free.
			while(f.exists()){
				name = "ErrorLog"+i+++".txt";
				f = new File(name);
			}
			try {
				System.out.println("Writing Error File " + name);
				PrintWriter writer = new PrintWriter(name, "UTF-8");
				writer.println("User Bug Report: " + message+"\n");
				writer.println(e);
				writer.close();
			} catch (FileNotFoundException
					| UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
		}
	}
    /**
     * Same dialog for a plain message; the saved log holds the message itself rather than a stack
     * trace.
     */
    public static void createErrorWindows( String e) {
		//Custom button text
		Object[] options = {"OK", "Save Error Log..."};
		JFrame frame = new JFrame("JOptionPane showMessageDialog Error");
		int n = JOptionPane.showOptionDialog(frame,
				e,
				"Error Log",
			    JOptionPane.YES_NO_OPTION,
			    JOptionPane.WARNING_MESSAGE,
			    null,     //do not use a custom Icon
			    options,  //the titles of buttons
			    options[0]); //default button title
		if (n==1){
			createLogFile(e);
		}
	}
	/**
	 * Both steps run inside invokeLater on the event dispatch thread, the static setup first
	 * because the constructor reads the lists it builds, and errors there open an error window.
	 * The outer catch covers only scheduling the task.
	 */
	public static void main(String[] args) {

		try {
			//initialize all the stuff
			//then display the gui
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					try{
						initialize();
						createAndShowGui();
					}
					catch(Exception e ){ createErrorWindows(e); }

				}
			});
		}
		catch(Exception e){ createErrorWindows( e); }
	}

}
