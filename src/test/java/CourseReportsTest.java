import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 10, 11 and 14: conflict report, concatenated course views and the payroll view. */
public class CourseReportsTest extends GuiDriver {

	@BeforeClass
	public static void addCourses() throws Exception {
		createLogin("setup");
		insertRow(VicU.PROFESSORS, VicU.professorsInsertValues, "u1", "Ann");
		insertRow(VicU.PROFESSORS, VicU.professorsInsertValues, "u2", "Bo");
		click("Courses");
		insertCourse("2026", "A1", "L0101", "MW", "10", "12", "VC215", "N", "Ann", "u1");
		// Same room, a shared day and overlapping hours: clashes with A1.
		insertCourse("2026", "B1", "L0201", "W", "11", "1", "VC215", "N", "Bo", "u2");
		// Same room and hours, but other days, a shared room, later hours or another year.
		insertCourse("2026", "C1", "L0301", "TR", "10", "12", "VC215", "N", "Ann", "u1");
		insertCourse("2026", "D1", "L0401", "MW", "10", "12", "VC215", "Y", "Ann", "u1");
		insertCourse("2026", "E1", "L0501", "M", "2", "3", "VC215", "N", "Ann", "u1");
		insertCourse("2025", "G1", "L0701", "MW", "10", "12", "VC215", "N", "Ann", "u1");
		// A1 again on Friday: concatenation merges the two.
		insertCourse("2026", "A1", "L0101", "F", "10", "12", "VC101", "N", "Ann", "u1");
		click("Log Out");
	}

	static List<String> sorted(List<String> values) {
		List<String> copy = new ArrayList<String>(values);
		Collections.sort(copy);
		return copy;
	}

	/** Empties a course column as rows stored before it was filled have it: NULL. */
	static void setNull(String column, String cccode) throws Exception {
		try (Connection c = database();
				PreparedStatement s = c.prepareStatement("UPDATE Courses SET " + column + " = ? WHERE CCCode = ?")) {
			s.setNull(1, Types.VARCHAR);
			s.setString(2, cccode);
			s.executeUpdate();
		}
	}

	@Test
	public void reportConflictsListsOnlyClashingCourses() throws Exception {
		// A course with no EnrolCtrls is still checked; one with no Shared value is not shared.
		setNull("EnrolCtrls", "A1");
		setNull("Shared", "E1");
		click("Report Conflicts");
		assertEquals("Status Message: 2 Conflicts found.", status());
		assertEquals(Arrays.asList("A1", "B1"), column("CCCODE"));
	}

	@Test
	public void concatenateMergesDaysThenJoinsByProfessor() throws Exception {
		click("Courses");
		answerInput("Join entries of the same course");
		answerInput("2026");
		click("Concatenate Entries");
		assertEquals(Arrays.asList("A1", "B1", "C1", "D1", "E1"), sorted(column("CCCode")));
		assertEquals("MWF", table().getModel().getValueAt(column("CCCode").indexOf("A1"), 8));

		answerInput("Join entries by each professor");
		answerInput("");
		click("Concatenate Entries");
		assertEquals(2, table().getRowCount());
		assertEquals(Arrays.asList("Ann", "Bo"), sorted(column("ProfFName").subList(0, 2)));
		// Ann's row keeps all five of her courses, each under its own headers.
		TableModel m = table().getModel();
		int ann = column("ProfFName").indexOf("Ann");
		List<Object> utorids = new ArrayList<Object>();
		for (int c = 0; c < m.getColumnCount(); c++)
			if (m.getColumnName(c).equals("UTORID"))
				utorids.add(m.getValueAt(ann, c));
		assertEquals(Collections.nCopies(5, "u1"), utorids);
	}

	@Test
	public void payrollNeedsAnAdminAndJoinsCourseAndProfessor() throws Exception {
		createLogin("clerk");
		assertFalse(button(mainFrame, "Activate Payroll").isEnabled());
		click("Log Out");
		createLogin("exampleadmin");
		assertFalse(button(mainFrame, "Payrolls").isEnabled());
		click("Activate Payroll");
		assertTrue(button(mainFrame, "Payrolls").isEnabled());
		click("Payrolls");
		assertEquals("ADDRESS", table().getModel().getColumnName(1));
		assertEquals(7, table().getRowCount());
		assertEquals(Arrays.asList("A1", "A1", "B1", "C1", "D1", "E1", "G1"), sorted(column("CCCODE")));
		assertEquals(1, Collections.frequency(column("FIRSTNAME"), "Bo"));
		click("Log Out");
	}
}
