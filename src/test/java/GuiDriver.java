import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;

/**
 * Starts the program as its users do (VicU.main) on a fresh database in the working directory,
 * and drives it through its own widgets. Each test class runs in its own JVM (see pom.xml).
 */
public abstract class GuiDriver {
	static JFrame mainFrame;

	@BeforeClass
	public static void startProgram() throws Exception {
		delete(new File("Data"));
		for (File f : new File(".").listFiles())
			if (f.getName().endsWith(".csv") || f.getName().startsWith("ErrorLog"))
				f.delete();
		VicU.main(new String[0]);
		onEdt(() -> {});
		for (Frame f : Frame.getFrames())
			if ("Victoria University Database Application".equals(f.getTitle()))
				mainFrame = (JFrame) f;
	}

	static void delete(File f) {
		if (f.isDirectory())
			for (File c : f.listFiles())
				delete(c);
		f.delete();
	}

	/** A connection of the test's own to the program's database file. */
	static Connection database() throws Exception {
		return DriverManager.getConnection("jdbc:h2:file:./Data/VicU;MODE=MySQL", "", "");
	}

	/** The database's open connections, the one that counts them included. */
	static int openConnections() throws Exception {
		try (Connection c = database();
				ResultSet r = c.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS")) {
			r.next();
			return r.getInt(1);
		}
	}

	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Every component of the given type under root, in tree order. */
	static <T extends Component> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(all((Container) c, type));
		}
		return found;
	}

	static AbstractButton button(Container root, String text) {
		for (AbstractButton b : all(root, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("no button " + text);
	}

	static void click(Container root, String text) throws Exception {
		AbstractButton b = button(root, text);
		onEdt(b::doClick);
	}

	static void click(String text) throws Exception {
		click(mainFrame, text);
	}

	/** The newest showing operation frame of a table and operation, e.g. (VicU.COURSES, "Insert:"). */
	static JFrame opFrame(int table, String operation) {
		JFrame found = null;
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f.getTitle().startsWith(table + " " + operation))
				found = (JFrame) f;
		if (found == null)
			throw new AssertionError("no frame " + table + " " + operation);
		return found;
	}

	static String status() {
		for (JLabel l : all(mainFrame, JLabel.class))
			if (l.getText().startsWith("Status Message:"))
				return l.getText();
		throw new AssertionError("no status");
	}

	static JTable table() {
		return all(mainFrame, JTable.class).get(0);
	}

	/** The values of the table's last column of that name, header case aside. */
	static List<String> column(String name) {
		JTable t = table();
		List<String> values = new ArrayList<String>();
		int c = t.getModel().getColumnCount() - 1;
		while (c >= 0 && !t.getModel().getColumnName(c).equalsIgnoreCase(name))
			c--;
		for (int r = 0; r < t.getModel().getRowCount(); r++)
			values.add(String.valueOf(t.getModel().getValueAt(r, c)));
		return values;
	}

	static void type(JTextField field, String text) throws Exception {
		onEdt(() -> field.setText(text));
	}

	static void choose(JComboBox<String> box, String item) throws Exception {
		onEdt(() -> box.setSelectedItem(item));
	}

	/** A mouse press on a row of the data table, as the user's click gives it. */
	static void press(int row, int clicks, boolean right) throws Exception {
		JTable t = table();
		Rectangle cell = t.getCellRect(row, 1, true);
		onEdt(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
				right ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK, cell.x + 2, cell.y + 2,
				clicks, right, right ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1)));
	}

	/**
	 * Answers the modal dialogs the program opens, one handler a dialog in the order given, from
	 * another thread, as the user would. A dialog that no handler waits for is closed after a few
	 * seconds and fails the test, so a test never hangs on it.
	 */
	private static final Queue<Consumer<JDialog>> answers = new ConcurrentLinkedQueue<Consumer<JDialog>>();
	private static volatile String unexpectedDialog;
	static {
		Thread t = new Thread(() -> {
			Set<Window> done = new HashSet<Window>();
			Map<Window, Long> seen = new HashMap<Window, Long>();
			try {
				while (true) {
					Thread.sleep(50);
					for (Window w : Window.getWindows()) {
						if (!(w instanceof JDialog) || !w.isShowing() || !done.add(w))
							continue;
						JDialog d = (JDialog) w;
						Consumer<JDialog> how = answers.poll();
						if (how != null) {
							SwingUtilities.invokeAndWait(() -> how.accept(d));
						} else if (System.currentTimeMillis() - seen.computeIfAbsent(w, k -> System.currentTimeMillis()) > 3000) {
							List<JOptionPane> panes = all(d, JOptionPane.class);
							unexpectedDialog = d.getTitle() + ": " + (panes.isEmpty() ? "" : panes.get(0).getMessage());
							SwingUtilities.invokeLater(d::dispose);
						} else {
							done.remove(w);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		t.setDaemon(true);
		t.start();
	}

	@After
	public void everyDialogAnswered() {
		String unexpected = unexpectedDialog;
		unexpectedDialog = null;
		assertNull("unexpected dialog " + unexpected, unexpected);
		assertTrue("a dialog the test answers was not shown", answers.isEmpty());
	}

	static void answer(Consumer<JOptionPane> how) {
		answers.add(d -> how.accept(all(d, JOptionPane.class).get(0)));
	}

	static void answerInput(Object input) {
		answer(p -> {
			p.setInputValue(input);
			p.setValue(JOptionPane.OK_OPTION);
		});
	}

	static void chooseFile(File file) {
		answers.add(d -> {
			JFileChooser fc = all(d, JFileChooser.class).get(0);
			fc.setSelectedFile(file);
			fc.approveSelection();
		});
	}

	/** Fills the Insert form of the chosen table, the values from the first field on, and sends it. */
	static void insertRow(int table, JTextField[] fields, String... values) throws Exception {
		click("Insert");
		for (int i = 0; i < fields.length; i++)
			type(fields[i], i < values.length ? values[i] : "");
		click(opFrame(table, "Insert:"), "Insert Entry");
	}

	/** Inserts a course through the Courses Insert form; Courses must be the chosen table. */
	static void insertCourse(String year, String cccode, String section, String day, String start, String end,
			String room, String shared, String profFirstName, String utorid) throws Exception {
		choose(VicU.coursesInsertDropdownMap.get(6), "F");
		choose(VicU.coursesInsertDropdownMap.get(9), start);
		choose(VicU.coursesInsertDropdownMap.get(10), end);
		choose(VicU.coursesInsertDropdownMap.get(24), shared);
		String[] values = new String[18];
		Arrays.fill(values, "");
		values[0] = year;
		values[4] = cccode;
		values[7] = section;
		values[8] = day;
		values[11] = room;
		values[14] = profFirstName;
		values[17] = utorid;
		insertRow(VicU.COURSES, VicU.coursesInsertValues, values);
	}

	/** Inserts professors u1 to u3 and, under Courses, one course of u1's; Courses stays chosen. */
	static void insertProfessorsAndCourse() throws Exception {
		insertRow(VicU.PROFESSORS, VicU.professorsInsertValues, "u1", "Ann", "Smith");
		insertRow(VicU.PROFESSORS, VicU.professorsInsertValues, "u2", "Bob", "Annis");
		insertRow(VicU.PROFESSORS, VicU.professorsInsertValues, "u3", "Cy", "Brown");
		click("Courses");
		insertCourse("2026", "VIC101", "L0101", "MW", "10", "12", "VC215", "N", "Ann", "u1");
	}

	/** Types into the login panel's Username, Password and Confirm Password fields. */
	static void fillLogin(String user, String password, String confirm) throws Exception {
		for (JTextField f : all(mainFrame, JTextField.class))
			if (f.getColumns() == 20 && !(f instanceof JPasswordField))
				type(f, user);
		List<JPasswordField> pw = all(mainFrame, JPasswordField.class);
		type(pw.get(0), password);
		type(pw.get(1), confirm);
	}

	/** Creates a user through the login panel, which logs it in. */
	static void createLogin(String user) throws Exception {
		fillLogin(user, "pw-" + user, "pw-" + user);
		click("Create Login");
	}
}
