import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JButton;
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

	/** The showing operation frame of a table and operation, e.g. (VicU.COURSES, "Insert:"). */
	static JFrame opFrame(int table, String operation) {
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f.getTitle().startsWith(table + " " + operation))
				return (JFrame) f;
		throw new AssertionError("no frame " + table + " " + operation);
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

	/** Answers the next modal option pane from another thread, as the user would. */
	static void answer(Consumer<JOptionPane> how) {
		onDialog(d -> how.accept(all(d, JOptionPane.class).get(0)), JOptionPane.class);
	}

	static void answerInput(Object input) {
		answer(p -> {
			p.setInputValue(input);
			p.setValue(JOptionPane.OK_OPTION);
		});
	}

	static void chooseFile(File file) {
		onDialog(d -> {
			JFileChooser fc = all(d, JFileChooser.class).get(0);
			fc.setSelectedFile(file);
			fc.approveSelection();
		}, JFileChooser.class);
	}

	private static void onDialog(Consumer<JDialog> how, Class<? extends Component> holding) {
		Thread t = new Thread(() -> {
			for (int i = 0; i < 400; i++) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && !all((JDialog) w, holding).isEmpty()) {
						SwingUtilities.invokeLater(() -> how.accept((JDialog) w));
						return;
					}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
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
