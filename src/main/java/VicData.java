import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class VicData {

	/**
	 * Empty string means nobody is logged in; insert, update and delete refuse to run while it is
	 * empty.
	 */
	public static String currUser = "";
	private static Connection conn ;
	
	private Statement stmt;
	private PreparedStatement pstmt;
	private VicU target;
	//These Keys specify the last modified username and the last modified date
	public static final String LAST_PERSON = "LastPerson";
	public static final String LAST_MODIFIED = "LastModified";
	
	
	/*
	 * Prepared statement strings, indexed by [table][operation]:
	 * 0 = insert tuple
	 * 1 = delete tuple
	 * 2 = update tuple
	 * 3, 4, 5 = select (equals, contains, not contains)
	 */
	
	//6 different operations,
	//5 different tables
	public static String[][] generatedQueries = new String[VicU.LAST_TABLE + 1][VicU.LAST_OPERATION + 1];
	
	/**
	 * Main constructor for VicData, initializes all SQL components 
	 * for use with prepared statements.
	 * @param vicUTarget - instance of VicU used to display SQL exception errors
	 * @throws Exception 
	 */
	public VicData(VicU vicUTarget) throws Exception{
		
		target = vicUTarget;
		//generate the prepared statement strings needed for the program
		generatePreparedStatements();
		// Statement strings are built first because table creation below and every later call rely
		// on the column lists being loaded.
		Class.forName("org.h2.Driver");
		//Checks if the table is setup, if not, then we need to generate it
		try
		{
			// IFEXISTS=TRUE makes the open fail when the database file is absent, which sends
			// control to the catch that creates the schema.
			conn = DriverManager.getConnection("jdbc:h2:file:./Data/VicU;MODE=MySQL;IFEXISTS=TRUE", "", "");
		}
		catch (Exception e)
		{
			conn = DriverManager.getConnection("jdbc:h2:file:./Data/VicU;MODE=MySQL", "", "");
			stmt = conn.createStatement();
			String currQuery = generateTable();
			// generateTable separates each CREATE TABLE with a blank line, so splitting on "\n\n"
			// yields one statement per table; the Users table has no trailing separator and ends
			// up as the last piece.
			String [] currQueryArray = currQuery.split("\n\n");
			for(int i =0; i < currQueryArray.length; i++) {
				System.out.println(currQueryArray[i]);
				stmt.executeUpdate(currQueryArray[i]);
			}
			
		}
		// The connection is not kept; each operation opens its own through getConnection.
		conn.close();
		
	}

	/**
	 * Obtains a connection to the VicU DB
	 * @throws ClassNotFoundException - DB driver not found
	 * @throws SQLException - SQL error
	 */
	private static void getConnection() throws ClassNotFoundException, SQLException{
		
		Class.forName("org.h2.Driver");
		// A connection still open, such as one left by a search that failed, is closed before it
		// is replaced.
		if(conn != null)
			conn.close();
		// Unlike the constructor, this open has no IFEXISTS, so it always succeeds on a file
		// database.
		conn = DriverManager.getConnection("jdbc:h2:file:./Data/VicU;MODE=MySQL", "", "");
		
		System.out.println("Connection opened");
	}
	
	/**
	 * Closes connection, VicData saves the open connection locally for
	 * later reference, closeConnection should always be called before 
	 * closing VicU
	 * @throws SQLException - SQL error
	 */
	void closeConnection() throws SQLException{
		conn.close();
		System.out.println("Connection closed");
	}
	
	/**
	 * toggleLoginFields is a function used to change the 
	 * visibility of fields necessary for a user to login/
	 * create a user in VicU. When a user has logged in,
	 * the username and password fields, as well as the login button become invisible.
	 * Thus, an additional button is added, usually visible, that allows
	 * the user to log out from the account. The fields are only visible
	 * after a user logs out of their session.
	 */
	public void toggleLoginFields()
	{
		System.out.println(currUser);
		// Empty currUser means this call follows a login, so login fields are hidden; otherwise it
		// is a logout and currUser is cleared.
		if (currUser.equals(""))
		{
			target.usernameField.setVisible(false);
			target.passwordField.setVisible(false);
			target.confPwField.setVisible(false);
			target.loginButton.setVisible(false);
			target.createLoginButton.setVisible(false);
			target.usernameLabel.setVisible(false);
			target.passwordLabel.setVisible(false);
			target.confirmPasswordLabel.setVisible(false);
			target.logOutButton.setVisible(true);
			target.currentUserLabel.setVisible(true);
		
		}
		else 
		{
			currUser = "";
			target.usernameField.setVisible(true);
			target.passwordField.setVisible(true);
			target.confPwField.setVisible(true);
			target.loginButton.setVisible(true);
			target.createLoginButton.setVisible(true);
			target.usernameLabel.setVisible(true);
			target.passwordLabel.setVisible(true);
			target.confirmPasswordLabel.setVisible(true);
			target.logOutButton.setVisible(false);
			target.currentUserLabel.setVisible(false);
		}
	}
	
	/**
	 * Creates a login to the vicu database. The login creates an entry into the 
	 * USERS table. <b>The password is stored in hashed form.</b>
	 * @param username - A String containing username that the user would like to make
	 * @param password - A string containing the password that the user would like to make
	 * @param confirmPw - a string containing the password confirmation
	 * @return - true if login was successfully created, false otherwise
	 * @throws NoSuchAlgorithmException - Algorithm required by the login hash encryption cannot be found on the current machine
	 * @throws InvalidKeySpecException - InvalidKeySpecException
	 * @throws ClassNotFoundException - SQL class not found
	 * @throws SQLException - SQL error
	 */
	public boolean createLogin(String username, String password, String confirmPw) throws NoSuchAlgorithmException, InvalidKeySpecException, ClassNotFoundException, SQLException
	{
		boolean loginCreated = false;
		//check to make sure all fields are complete
		if (!username.isEmpty() && username != null && !password.isEmpty() 
				&& password != null && !confirmPw.isEmpty() && confirmPw != null)
		{
			//check to make sure that password confirmation is correct
			if (!password.equals(confirmPw)) {
				target.setStatus("Create Login failed: passwords do not match.");
			}
			else
			{
				// The connection is opened only on this branch, but conn.close below runs on every
				// path, closing whatever connection conn last held.
				getConnection();
				try
				{
					String hashed = PasswordHash.createHash(password);
					pstmt = conn.prepareStatement("INSERT INTO USERS(username, password) VALUES(?, ?)");   
                   pstmt.setString(1, username);
                   pstmt.setString(2, hashed); 
                   pstmt.executeUpdate();					
					// Fields are toggled while currUser is still empty, so this hides the login
					// fields; currUser is set only after close.
					toggleLoginFields();
					loginCreated = true;
				}
				catch (SQLException e)
				{
					target.setStatus("Login failed: " + e.getMessage());
				}
			}	
		}
		else {
			target.setStatus("Create Login failed: Please fill in all fields.");
		}
		conn.close();
		
		//only log the user in when the login was actually created
		if (loginCreated) {
			currUser = username;
			target.currentUserLabel.setText("Logged In as: " + currUser);
		}
		
		return loginCreated;
		
	}
	
	/**
	 * This method takes in an attempted username and password
	 * and checks for a match in the database
	 * @param username - A String containing username that the user would like to make
	 * @param password - A string containing the password that the user would like to make
	 * @return - true if login was successful, false otherwise
	 * @throws NoSuchAlgorithmException - Algorithm required by the login hash encryption cannot be found on the current machine
	 * @throws InvalidKeySpecException - InvalidKeySpecException
	 * @throws ClassNotFoundException - SQL class not found
	 * @throws SQLException - SQL error
	 */
	public boolean attemptLogin(String username, String password) throws NoSuchAlgorithmException, InvalidKeySpecException, ClassNotFoundException, SQLException
	{
		boolean correctLogin = false;
		
		//check to make sure fields have been entered
		if (!username.isEmpty() && username != null && !password.isEmpty() 
				&& password != null) 
		{
			try
			{
				getConnection();
				pstmt = conn.prepareStatement("SELECT * FROM Users WHERE username = ? ;");
				pstmt.setString(1, username);
				ResultSet users = pstmt.executeQuery();
				boolean match = false;
				// username is the Users primary key, so at most one row is expected; match
				// separates an unknown user from a wrong password.
				while (users.next()) 
				{
					match = true;
					String unComp = (String) users.getObject(1);
					String pwComp = (String) users.getObject(2);
					System.out.println(unComp);
					if (PasswordHash.validatePassword(password, pwComp)) 
					{
						correctLogin = true;
						toggleLoginFields();
						currUser = unComp;
						target.currentUserLabel.setText("Logged In as: " 
								+ currUser);

						target.setStatus("Login Successful. Welcome Back " 
								+ currUser + "!");
					}
					else
					{
						target.setStatus("Login failed: Incorrect username or password.");
					}
				}
				if (!match) 
				{
					target.setStatus("Login failed: No such username and password exist.");
				}
				
			}
			catch(SQLException e)
			{
				target.setStatus("Login Failed: " + e.getMessage());
			}
		}
		else {
			target.setStatus("Login failed: Please fill in both username and password.");
		}
		
		// Also reached when fields were empty and no connection was opened here, so it closes the
		// previous connection object.
		conn.close();
		return correctLogin;
		
		
	}
	
	//inserts an empty row into the pay table
		public String runInsertNewPay() throws SQLException, ClassNotFoundException {
			//one empty value for each column of the pay table
			ArrayList<String> temp = new ArrayList<String>();
			// One empty value per pay column; empty values for int or double columns become 0 in
			// runInsert.
			for(int z = 0; z< VicU.pay.size() ; z++)
			{
				temp.add("");
			}
			return runInsert(temp);
		}
	
	/**
	 * runs an insert statement into the VicU database
	 * @param insertVals - An arraylist with insert column data
	 * @throws SQLException - SQL error
	 * @throws ClassNotFoundException - Class not found
	 */
	public String runInsert(ArrayList<String> insertVals) throws SQLException, ClassNotFoundException {
		// Inserts are refused without a login because LastPerson is filled from currUser.
		if(currUser.equals(""))
		{
			target.setStatus("Please login in order to modify the database.");
			VicU.createErrorWindows("Please login in order to modify the database." );
			return "Please login in order to modify the database.";
		}
		
		getConnection();
		
		String retVal = "";
		
	
		System.out.println(insertVals.toString());
			
		try {
			//obtains the list of columns
			ArrayList<Columns> currentTable = VicU.getListOfColumns(target.selectedTable);
				pstmt = conn.prepareStatement(generatedQueries[target.selectedTable][VicU.INSERT]);
					for(int i = 0; i < currentTable.size(); i++)
					{
						// Empty text cannot be stored in numeric columns, so INTEGER and DOUBLE
						// columns get 0 instead.
						if(currentTable.get(i).getType() == VicU.INTEGER && insertVals.get(i).equals(""))
						{
							pstmt.setInt((i + 1),  0); 
						}
						else if(currentTable.get(i).getType() == VicU.DOUBLE && insertVals.get(i).equals(""))
						{
							pstmt.setDouble((i + 1),  0);
						}
						else
						{
							pstmt.setString((i + 1),  insertVals.get(i)); 
						}
					}
				// The extra parameter after the data columns is LastPerson, matching the INSERT
				// template.
				pstmt.setString((currentTable.size()+1), currUser);	
				System.out.println(pstmt.toString());
			pstmt.executeUpdate();
			// Inserting into COURSES also inserts a blank pay row; selectedTable is switched to PAY
			// so runInsert uses the pay template and columns, then restored to COURSES.
			if(target.selectedTable == VicU.COURSES)
			{
				//also insert a matching row into the pay table
				target.selectedTable = VicU.PAY;
				try
				{
					runInsertNewPay();
				}
				catch(Exception e)
				{
					VicU.createErrorWindows(e);
				}
				target.selectedTable = VicU.COURSES;
			}

		} catch (SQLException e) {
			target.setStatus("Insert failed: " + e.getMessage());
			e.printStackTrace();
			retVal = e.getMessage();
			conn.close();
			throw e;
		}
		
		conn.close();
		
		return retVal;
	}
	
	/**
	 * runs a SELECT query using the parameters passed in
	 * @param comparisons - comparison string array
	 * @param operation - the operation to use to find the return value
	 * @param orderByColumn - orders the columns based on column passed in as string
	 * @return results of the query as a ResultSet
	 * @throws ClassNotFoundException - Class not found
	 * @throws SQLException - SQL error
	 */
	public ResultSet runQuery(ArrayList<String> comparisons, int operation, String orderByColumn) throws ClassNotFoundException, SQLException {
		ResultSet retVal = null;
		
		String whereClause = "";
		// orderByColumn is concatenated into the SQL, not bound, so it must be a column name.
		final String orderClause = " ORDER BY " + orderByColumn + ";";
		
		
		ArrayList<Columns> currentTable = VicU.getListOfColumns(target.selectedTable);
			
		getConnection();
		
		//builds where clause for query
		for(int i = 0; i < comparisons.size(); i++) {
			// Empty fields are skipped and all remaining ones are combined with AND; index i ties
			// each value to column i of the selected table.
			if (!comparisons.get(i).equals("") && comparisons.get(i) != null) {
				//build where clause
				if (!whereClause.equals("")) {
					whereClause += " AND ";
				}
				if (operation == VicU.QUERY_CONTAINS) {
					// Contains and not-contains compare case-insensitively by upper-casing both
					// sides.
					whereClause += "UPPER (" + currentTable.get(i).getName() + ") LIKE " + "UPPER (?)";
				} else if (operation == VicU.QUERY_NOT_CONTAINS) {
					whereClause += "UPPER (" + currentTable.get(i).getName() + ") NOT LIKE " + "UPPER (?)";
				} else if (operation == VicU.QUERY_EXACT){
					whereClause += currentTable.get(i).getName() + " = (?)";
				}
			}
		}
				
		if(whereClause.equals(""))
		{
			// With no filled fields the WHERE clause is always true, so every row is returned.
			whereClause = " 1 = 1";
		}
		
		pstmt = conn.prepareStatement(generatedQueries[target.selectedTable][operation]  + whereClause + orderClause);	
	
		int counter = 1;
		System.out.println(pstmt.toString());
		// This loop must skip exactly the fields skipped above so parameter numbers line up with
		// the placeholders.
		for(int i = 0; i < comparisons.size(); i++) {
			if (!comparisons.get(i).equals("") && comparisons.get(i) != null) {
				if (operation == VicU.QUERY_CONTAINS || operation == VicU.QUERY_NOT_CONTAINS) {
					// Wrapping in % makes LIKE match anywhere, e.g. "ab" becomes "%ab%".
					pstmt.setString(counter++, "%" + comparisons.get(i) + "%");
				} else if (operation == VicU.QUERY_EXACT){
					pstmt.setString(counter++, comparisons.get(i));
				}
			}		
		}
		System.out.println(pstmt.toString());
		// The connection stays open because the returned ResultSet depends on it; it is closed by
		// the next operation that calls close.
		retVal = pstmt.executeQuery();
		target.hideOperationFrame();
		
		return retVal;
	}
	
	/**
	 * runs an SELECT ALL statement using the parameters passed in
	 * @param comparisons - comparison string array
	 * @param operation - an operation to use to find value
	 * @return results of the query as a ResultSet
	 * @throws ClassNotFoundException - Class not found
	 * @throws SQLException - SQL error
	 */
	public ResultSet runQuery(ArrayList<String> comparisons, int operation) throws ClassNotFoundException, SQLException {
		return runQuery(comparisons, operation, "ID");
			
	}
	/**
	 * Runs a delete of the given pay id
	 * @param id - id of the pay to be deleted
	 * @throws ClassNotFoundException - Class not found
	 * @throws SQLException - SQL error
	 */
	public void runDelete(int id) throws ClassNotFoundException, SQLException
	{
		if(currUser.equals("")) {
			target.setStatus("Please login in order to modify the database.");
			VicU.createErrorWindows("Please login in order to modify the database.");
		} else{
			getConnection();
			try
			{
				pstmt = conn.prepareStatement(generatedQueries[target.selectedTable][VicU.DELETE]);
				// The id is bound as a string into the ID = ? placeholder.
				pstmt.setString(1, Integer.toString(id));
				pstmt.executeUpdate();
			}
			catch (SQLException e1)
			{
				target.setStatus("Deletion Failed: " + e1.getMessage());
			}
			conn.close();
			target.hideOperationFrame();
			target.refreshQueryDisplayWindow();
		}
	}
	
	
	/**
	 * Update - Runs an update of the given pay id
	 * @param id - id of the pay to be updated
	 * @throws ClassNotFoundException - Class not found
	 * @throws SQLException - SQL error
	 */
	public void runUpdate(int id, ArrayList<String> updatedValues) throws ClassNotFoundException, SQLException {
		if(currUser.equals("")) {
			target.setStatus("Please login in order to modify the database.");
			VicU.createErrorWindows("Please login in order to modify the database."); 
		} else {
			getConnection();
			try
			{
				// Parameters follow the UPDATE template: data columns 1..size, then LastPerson at
				// size+1, then ID at size+2; with 3 columns, ID is parameter 5.
				int size = VicU.getListOfColumns(target.selectedTable).size();
				pstmt = conn.prepareStatement(generatedQueries[target.selectedTable][VicU.UPDATE]);
					for (int i = 0; i < size; i++) {
						// As in runInsert, empty int and double columns get 0.
						int type = VicU.getListOfColumns(target.selectedTable).get(i).getType();
						if(type == VicU.INTEGER && updatedValues.get(i).equals(""))
							pstmt.setInt(i+1, 0);
						else if(type == VicU.DOUBLE && updatedValues.get(i).equals(""))
							pstmt.setDouble(i+1, 0);
						else
							pstmt.setString(i+1, updatedValues.get(i));
					}
					pstmt.setString(size + 1, currUser);
					pstmt.setString(size + 2, Integer.toString(id));
					System.out.println(pstmt);
				pstmt.executeUpdate();
				target.hideOperationFrame();
				target.refreshQueryDisplayWindow();
			}
			catch (Exception e) 
			{
				VicU.createErrorWindows(e);
				e.printStackTrace();
			}
			try {
				conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public void generatePreparedStatements() {
		// Five tables and six operations, matching the generatedQueries dimensions.
		for(int i = 0; i<= VicU.LAST_TABLE; i++) {
			ArrayList<Columns> currentTable = VicU.getListOfColumns(i);
			for(int j = 0; j <= VicU.LAST_OPERATION; j++) {
				//Insert
				String stringToStore = "";
				if (j == VicU.INSERT) {
					stringToStore += "INSERT INTO " + VicU.getStringName(i) + "( ";
					for(int x =0 ; x < currentTable.size(); x++) {
						stringToStore += currentTable.get(x).getName() + ", ";
					} 
					// LastPerson is appended after the data columns, so inserts have one more
					// placeholder than the table's column list.
					stringToStore +=  "LastPerson)VALUES(";
					for(int x =0 ; x < currentTable.size(); x++) {
						stringToStore += "?, ";
					} 
					stringToStore +=  " ?);";
				}
				//update
				else if (j == VicU.UPDATE) {
					
					stringToStore += "UPDATE " + VicU.getStringName(i) + " SET ";
					for(int x =0 ; x < currentTable.size(); x++) {
						stringToStore += currentTable.get(x).getName() + "= ?, ";
					} 
					stringToStore +=  "LastPerson=? WHERE ID = ?;";
			
				}
				//delete
				else if(j == VicU.DELETE) {
					stringToStore += "DELETE FROM " + VicU.getStringName(i);
					stringToStore += " WHERE ID = ?;";
				}
				//select
				else if(j == VicU.QUERY_CONTAINS || j == VicU.QUERY_EXACT|| j == VicU.QUERY_NOT_CONTAINS) {
					//the pay table is joined with the courses and professors tables
					if(i == VicU.PAY) {
						// For the pay table, the select joins COURSES on ID and PROFESSORS on UTORID,
						// so filters can refer to columns from either.
						stringToStore += "SELECT * FROM " + VicU.getStringName(i) + " JOIN " + VicU.getStringName(VicU.COURSES)+ " ON " + " " + VicU.getStringName(VicU.COURSES) + ".ID" + "= " + VicU.getStringName(VicU.PAY) + ".ID" + " JOIN " + VicU.getStringName(VicU.PROFESSORS) + " ON " + " " + VicU.getStringName(VicU.PROFESSORS) + ".UTORID" + " = " + VicU.getStringName(VicU.COURSES) + ".UTORID ";
					}
					else {
						stringToStore += "SELECT * FROM " + VicU.getStringName(i);					
					}
					stringToStore += " WHERE ";
				}
					
				generatedQueries[i][j] = stringToStore;
				
			}
		}

}
	
//create all the tables from the string array
	private String generateTable() {
	
		String stringToReturn = "";
		for(int i = 0; i<= VicU.LAST_TABLE; i++) {
			//Generate Table
			stringToReturn += "CREATE TABLE " + VicU.getStringName(i);
			// Every table gets an auto-increment ID primary key that is not in its column list;
			// updates and deletes locate rows by it.
			stringToReturn += "(ID INT NOT NULL AUTO_INCREMENT, ";
			
			ArrayList<Columns> currentTable = VicU.getListOfColumns(i);
			for ( Columns currentColumn : currentTable) {
				stringToReturn += currentColumn.getName();
				stringToReturn += " " + typeToString(currentColumn.getType(), currentColumn.getLength()) + ",";
			}
			//Adds on the last person and last modified columns as well as special constraints if they are needed
			stringToReturn += "LastPerson VARCHAR(50), LastModified TIMESTAMP DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY (ID),  ";
			// specialConstraint closes the statement and adds the "\n\n" separator the constructor
			// splits on.
			stringToReturn += specialConstraint(i);
		
			
		}	
		
		//Create Users table 
		stringToReturn += "CREATE TABLE Users (username VARCHAR(30), password VARCHAR(250), " 
		+ "PRIMARY KEY(username)) ENGINE=InnoDB;";
		
		return stringToReturn;
		
	}

	public String typeToString(int type, int length ) {
		if(type == VicU.DOUBLE) {
			return "DOUBLE";
		} else if(type == VicU.INTEGER) {
			return "INT";
		} else {
			// STRING and any unknown type become VARCHAR of the column length, e.g. length 50
			// gives "VARCHAR (50)".
			return "VARCHAR (" + length + ")";
		}

	}
	
	public String specialConstraint(int table) {
		if(table == VicU.COURSES) {
			// The reference to Professors needs PROFESSORS to be created first, which the loop order
			// ensures.
			return "CONSTRAINT uc_ProfReference FOREIGN KEY (utorID) REFERENCES Professors(utorID) ON UPDATE CASCADE) ENGINE=InnoDB;\n\n";
		} if(table == VicU.PROFESSORS) {
			return "CONSTRAINT uc_ProfNames UNIQUE(utorID)) ENGINE=InnoDB;\n\n";
		} if(table == VicU.COMMITTEES) {
			return "CONSTRAINT filler UNIQUE(ID)) ENGINE=InnoDB;\n\n";
		} if(table == VicU.OFFICE_SPACES) {
			return "CONSTRAINT uc_ProfReference2 FOREIGN KEY (utorID) REFERENCES Professors(utorID) ON UPDATE CASCADE) ENGINE=InnoDB;\n\n";
		} if(table == VicU.PAY) {
			return "CONSTRAINT uc_idRef FOREIGN KEY (ID) REFERENCES COURSES (ID) ON DELETE CASCADE) ENGINE=InnoDB;\n\n";
		}
		// Any other table number gets no closing text, leaving its CREATE TABLE unterminated.
		return "";
	}
}
