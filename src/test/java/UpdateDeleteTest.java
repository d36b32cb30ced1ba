/*
 * Covers the update form, opened by a double-click or from the right-click row menu, with its
 * Previous, Next and Update And Next buttons, and deletion from the row menu after a yes/no
 * question. The class setup logs in as an admin with payroll active and stores professors u1 to u3
 * and two courses of u1's. Those rows are shared by every test, and each test first picks the
 * table it works on. The update and delete forms are found with opFrame, so each click goes to the
 * newest form shown.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 8 and 9: updating a row from its update form and deleting it from the row menu. */
public class UpdateDeleteTest extends GuiDriver {

	@BeforeClass
	public static void addRows() throws Exception {
		createLogin("exampleadmin");
		click("Activate Payroll");
		insertProfessorsAndCourse();
		insertCourse("2026", "VIC102", "L0101", "TR", "10", "12", "VC215", "N", "Ann", "u1");
	}

	/**
	 * Opens the popup with a right-button press on the row, then searches every window, because
	 * the menu may sit in a window of its own; it clicks the first showing item with that text.
	 */
	static void rowMenu(int row, String item) throws Exception {
		press(row, 1, true);
		for (Window w : Window.getWindows())
			for (JMenuItem m : all(w, JMenuItem.class))
				if (m.isShowing() && item.equals(m.getText())) {
					onEdt(m::doClick);
					return;
				}
		throw new AssertionError("no menu item " + item);
	}

	@Test
	public void updateFormsWriteAndStepThroughRows() throws Exception {
		click("Professors");
		// A double-click on row 1 opens the update form filled from that row.
		press(1, 2, false);
		assertEquals("Bob", VicU.professorsUpdateValues[1].getText());
		type(VicU.professorsUpdateValues[1], "Bobby");
		click(opFrame(VicU.PROFESSORS, "Update:"), "Update Entry");
		// Read without Refresh, so Update Entry redraws the grid itself.
		assertEquals(Arrays.asList("Ann", "Bobby", "Cy"), column("FIRSTNAME"));

		rowMenu(0, "Update Row");
		click(opFrame(VicU.PROFESSORS, "Update:"), "Next Entry");
		assertEquals("u2", VicU.professorsUpdateValues[0].getText());
		click(opFrame(VicU.PROFESSORS, "Update:"), "Previous Entry");
		assertEquals("u1", VicU.professorsUpdateValues[0].getText());
		type(VicU.professorsUpdateValues[2], "Smyth");
		// Writes the current row and moves on: u1 is saved as Smyth and the form then shows u2.
		click(opFrame(VicU.PROFESSORS, "Update:"), "Update And Next");
		assertEquals(Arrays.asList("Smyth", "Annis", "Brown"), column("LASTNAME"));
		assertEquals("u2", VicU.professorsUpdateValues[0].getText());

		// Next Entry stops at the last row, and a double-click below the rows opens nothing.
		click(opFrame(VicU.PROFESSORS, "Update:"), "Next Entry");
		// From u2 the first Next reaches u3 and the second has no row left, so the form stays on
		// u3.
		click(opFrame(VicU.PROFESSORS, "Update:"), "Next Entry");
		assertEquals("u3", VicU.professorsUpdateValues[0].getText());
		// Rows are 0 to 2, so row 3 is below them; the form keeps u3 and the edit goes to Cy.
		press(3, 2, false);
		type(VicU.professorsUpdateValues[1], "Cyd");
		click(opFrame(VicU.PROFESSORS, "Update:"), "Update Entry");
		assertEquals(Arrays.asList("Ann", "Bobby", "Cyd"), column("FIRSTNAME"));
	}

	@Test
	public void deleteRowAsksFirstAndTakesTheCoursePayRow() throws Exception {
		click("Courses");
		// Answering No leaves both courses.
		answer(p -> p.setValue(JOptionPane.NO_OPTION));
		rowMenu(0, "Delete Row");
		assertEquals("Status Message: Delete cancelled.", status());
		assertEquals(Arrays.asList("VIC101", "VIC102"), column("CCCODE"));

		answer(p -> p.setValue(JOptionPane.YES_OPTION));
		rowMenu(0, "Delete Row");
		assertEquals(Arrays.asList("VIC102"), column("CCCODE"));
		// Deleting VIC101 also took its pay row.
		click("Payrolls");
		assertEquals(Arrays.asList("VIC102"), column("CCCODE"));
	}

	@Test
	public void deleteIsRefusedWhileLoggedOut() throws Exception {
		click("Professors");
		click("Log Out");
		// Two handlers in the order the dialogs open: Yes to the delete question, then OK on the
		// login message.
		answer(p -> p.setValue(JOptionPane.YES_OPTION));
		answer(p -> p.setValue("OK"));
		rowMenu(2, "Delete Row");
		assertEquals("Status Message: Please login in order to modify the database.", status());
		click("Refresh");
		assertTrue(column("UTORID").contains("u3"));
		// Logs back in, so the shared program is left logged in for the other tests.
		fillLogin("exampleadmin", "pw-exampleadmin", "");
		click("Login");
	}
}
