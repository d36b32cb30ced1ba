/*
 * Drives the program's file features through its own buttons and checks what lands on disk: Load
 * Data reads a CSV into Professors and writes the lines it could not insert to a second file,
 * Export Table writes the shown grid to a CSV, and the error window saves a log. Files are written
 * and read back in the working directory, which GuiDriver.startProgram clears of .csv and ErrorLog
 * files before the program starts.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 12, 13 and 15: Load Data, Export Table and the error log. */
public class FilesTest extends GuiDriver {

	@BeforeClass
	public static void logIn() throws Exception {
		// createLogin also logs the user in, and inserts made while logged out are refused.
		createLogin("loader");
	}

	@Test
	public void loadDataInsertsEachLineAndWritesTheFailedOnes() throws Exception {
		click("Professors");
		File csv = new File("staff.csv").getAbsoluteFile();
		// Ann's line checks that NONE and - are stored as empty values, as the LASTNAME and EMAIL
		// assertions below show; the last line repeats u1, so its insert breaks the key and it is
		// the one failure.
		Files.write(csv.toPath(), Arrays.asList("UTORID,FirstName,LastName,Email", "u1,Ann,NONE,-",
				"u2,Bob,Kim,bob@example.org", "u1,Dup,Dup,dup@example.org"));
		// The handler must be queued before the click, because the file chooser opens as a modal
		// dialog inside Load Data.
		chooseFile(csv);
		click("Load Data");
		assertEquals("Status Message: Upload: 2 entries successfully inserted.  1 entries were unsuccessful.", status());
		click("Refresh");
		assertEquals(Arrays.asList("u1", "u2"), column("UTORID"));
		assertEquals(Arrays.asList("", "Kim"), column("LASTNAME"));
		assertEquals(Arrays.asList("", "bob@example.org"), column("EMAIL"));

		// staff.csv gives staff-outfile.csv: the input's columns plus Notes and Error Message,
		// then each failed line with blank extra columns and the database's message.
		List<String> failed = Files.readAllLines(new File("staff-outfile.csv").toPath());
		assertEquals(2, failed.size());
		assertTrue(failed.get(0).startsWith("UTORID,FirstName,LastName,"));
		assertTrue(failed.get(0).endsWith(",Notes,Error Message"));
		assertTrue(failed.get(1), failed.get(1).startsWith("u1,Dup,Dup,dup@example.org,,,"));
		assertTrue(failed.get(1), failed.get(1).contains("Unique index or primary key violation"));
	}

	@Test
	public void exportWritesTheTableWithoutItsIdColumn() throws Exception {
		click("Professors");
		insertRow(VicU.PROFESSORS, VicU.professorsInsertValues, "e1", "Eve", "Ng");
		click("Clear Filters & Refresh");
		// The export name field is told apart by its width of 30 columns; "professors" becomes
		// professors.csv.
		for (JTextField f : all(mainFrame, JTextField.class))
			if (f.getColumns() == 30)
				type(f, "professors");
		click("Export Table");
		List<String> lines = Files.readAllLines(new File("professors.csv").toPath());
		assertTrue(lines.get(0), lines.get(0).startsWith("UTORID,FIRSTNAME,LASTNAME,EMAIL,"));
		// One header line plus one line per grid row.
		assertEquals(table().getRowCount() + 1, lines.size());
		assertTrue(lines.get(column("UTORID").indexOf("e1") + 1).startsWith("e1,Eve,Ng,,"));
	}

	@Test
	public void errorWindowSavesAnErrorLog() throws Exception {
		click("Courses");
		// Two handlers in order: pick "Save Error Log..." in the error window, then give the
		// report text. UTORID "nobody" matches no professor, so the insert fails.
		answer(p -> p.setValue("Save Error Log..."));
		answerInput("Inserted a course of an unknown professor");
		insertCourse("2026", "X1", "L0101", "M", "9", "10", "VC101", "N", "", "nobody");
		List<String> log = Files.readAllLines(new File("ErrorLog1.txt").toPath());
		assertEquals("User Bug Report: Inserted a course of an unknown professor", log.get(0));
		assertTrue(String.join("\n", log).contains("Referential integrity constraint violation"));
	}
}
