/*
 * Exercises the login panel: creating a user, which logs it in, logging out and in again by button
 * or by Enter, and the status message for each refused attempt. A final test shows that an insert
 * made while logged out changes nothing. All tests share one running program and database, so each
 * uses its own user names.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPasswordField;

import org.junit.Test;

/** Jobs 1 to 4: start, create login, log in, log out, and the refusals they rest on. */
public class LoginTest extends GuiDriver {

	/**
	 * The label can exist while hidden, so only a visible one counts; "" means nobody is logged
	 * in.
	 */
	static String currentUser() {
		for (JLabel l : all(mainFrame, JLabel.class))
			if (l.isVisible() && l.getText().startsWith("Logged In as:"))
				return l.getText();
		return "";
	}

	@Test
	public void startCreatesTheSchemaAndShowsProfessors() {
		// VicU.main creates the H2 database file under Data at start.
		assertTrue(new File("Data/VicU.mv.db").exists());
		assertTrue(mainFrame.isShowing());
		// Professors is the table shown at start, with UTORID at model column 1.
		assertEquals("UTORID", table().getModel().getColumnName(1));
		assertEquals(0, table().getRowCount());
		// Payrolls stays disabled until an admin activates it.
		assertFalse(button(mainFrame, "Payrolls").isEnabled());
	}

	@Test
	public void createLoginThenLogOutAndLogInAgain() throws Exception {
		createLogin("ann");
		assertEquals("Status Message: Login Created! Welcome ann!", status());
		assertEquals("Logged In as: ann", currentUser());
		assertFalse(button(mainFrame, "Login").isVisible());

		click("Log Out");
		assertTrue(button(mainFrame, "Login").isVisible());
		assertEquals("", currentUser());

		// Login reads only the username and password, so the confirm field is left empty.
		fillLogin("ann", "pw-ann", "");
		click("Login");
		assertEquals("Status Message: Login Successful. Welcome Back ann!", status());
		assertEquals("Logged In as: ann", currentUser());
		click("Log Out");

		// Enter in the password field logs in too.
		fillLogin("ann", "pw-ann", "");
		// The first password field is Password; postActionEvent runs its action listeners as Enter
		// does.
		JPasswordField pw = all(mainFrame, JPasswordField.class).get(0);
		onEdt(pw::postActionEvent);
		assertEquals("Logged In as: ann", currentUser());
		click("Log Out");
	}

	@Test
	public void loginRefusals() throws Exception {
		// Each refusal leaves a different status: empty username, passwords that differ, an empty
		// password on Login, then an unknown user.
		fillLogin("", "a", "a");
		click("Create Login");
		assertEquals("Status Message: Create Login failed: Please fill in all fields.", status());
		fillLogin("bob", "a", "b");
		click("Create Login");
		assertEquals("Status Message: Create Login failed: passwords do not match.", status());
		fillLogin("bob", "", "");
		click("Login");
		assertEquals("Status Message: Login failed: Please fill in both username and password.", status());
		fillLogin("nobody", "x", "");
		click("Login");
		assertEquals("Status Message: Login failed: No such username and password exist.", status());

		// carl is created and logged out first, so the wrong password is tried against a user that
		// exists and gets the other message.
		createLogin("carl");
		click("Log Out");
		fillLogin("carl", "wrong", "");
		click("Login");
		assertEquals("Status Message: Login failed: Incorrect username or password.", status());
		assertEquals("", currentUser());
	}

	@Test
	public void modifyingIsRefusedWhileLoggedOut() throws Exception {
		// The form opens while logged out; the refusal comes on Insert Entry, as a message dialog
		// answered OK and the status line.
		click("Insert");
		type(VicU.professorsInsertValues[0], "p1");
		answer(p -> p.setValue("OK"));
		click(opFrame(VicU.PROFESSORS, "Insert:"), "Insert Entry");
		assertEquals("Status Message: Please login in order to modify the database.", status());
		click("Refresh");
		// Refresh shows that no row was stored.
		assertEquals(0, table().getRowCount());
	}
}
