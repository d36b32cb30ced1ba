/*
 * Checks that each table radio button reloads the grid from its own table, and that the Insert
 * form of every table stores a row. Rows are read back after Refresh, and the Payrolls view checks
 * the blank pay row that a course insert adds.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 5 and 7: choosing a table and inserting into each through its Insert form. */
public class InsertTest extends GuiDriver {

	@BeforeClass
	public static void logInAsAdmin() throws Exception {
		createLogin("exampleadmin");
		// Without this the Payrolls button stays disabled, and its radio could not be chosen
		// below.
		click("Activate Payroll");
	}

	@Test
	public void chooseTableReloadsFromThatTable() throws Exception {
		// Each radio button with the header expected at model column 1; Professors comes last, so
		// the table chosen at the end is the one shown at start.
		String[][] firstColumns = { { "Courses", "YEAR" }, { "OfficeSpaces", "BUILDINGINITIALS" },
				{ "Committees", "COMMITTEENAMES" }, { "Payrolls", "ADDRESS" }, { "Professors", "UTORID" } };
		for (String[] radio : firstColumns) {
			click(radio[0]);
			assertEquals(radio[1], table().getModel().getColumnName(1));
		}
	}

	@Test
	public void insertIntoEveryTable() throws Exception {
		click("Professors");
		insertRow(VicU.PROFESSORS, VicU.professorsInsertValues, "u1", "Ann", "Lee");
		assertEquals("Status Message: Insert Successful.", status());
		click("Refresh");
		assertEquals(Arrays.asList("u1"), column("UTORID"));

		click("Courses");
		// insertCourse also sets Session to F, which the SESSION check below reads.
		insertCourse("2026", "VIC101", "L0101", "MW", "10", "12", "VC215", "N", "Ann", "u1");
		click("Refresh");
		assertEquals(Arrays.asList("2026"), column("YEAR"));
		assertEquals(Arrays.asList("VC215"), column("BOOKEDRM"));
		assertEquals(Arrays.asList("u1"), column("UTORID"));
		assertEquals(Arrays.asList("F"), column("SESSION"));
		assertEquals(Arrays.asList("10"), column("STARTTIME"));
		// The course's blank Pay row, joined to it.
		click("Payrolls");
		assertEquals(Arrays.asList("VIC101"), column("CCCODE"));
		// A new pay row starts at zero base pay, shown as 0.0.
		assertEquals(Arrays.asList("0.0"), column("BASEPAY"));
		// The course and its Pay row were inserted on connections that are closed again.
		assertEquals(1, openConnections());

		click("OfficeSpaces");
		// The OfficeSpaces form has 24 fields; only building, room and, in the last one, UTORID
		// are filled, and u1 must already exist.
		String[] office = new String[24];
		Arrays.fill(office, "");
		office[0] = "VC";
		office[1] = "215";
		office[23] = "u1";
		insertRow(VicU.OFFICE_SPACES, VicU.officeSpacesInsertValues, office);
		click("Refresh");
		assertEquals(Arrays.asList("215"), column("ROOMLOCATION"));

		click("Committees");
		// The committee name comes from this dropdown, so the first text field is sent empty and
		// the member name goes in the second.
		choose(VicU.committeesInsertDropdownMap.get(0), "Research");
		insertRow(VicU.COMMITTEES, VicU.committeesInsertValues, "", "Dan Roe");
		click("Refresh");
		assertEquals(Arrays.asList("Research"), column("COMMITTEENAMES"));
		assertEquals(Arrays.asList("Dan Roe"), column("NAME"));
		// LASTPERSON holds the logged-in user who made the row.
		assertTrue(Collections.frequency(column("LASTPERSON"), "exampleadmin") == 1);
	}
}
