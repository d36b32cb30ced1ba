import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 6: the three filter modes, Sort By, Refresh and Clear Filters & Refresh. */
public class FilterTest extends GuiDriver {

	@BeforeClass
	public static void addProfessors() throws Exception {
		createLogin("clerk");
		insertProfessorsAndCourse();
		click("Professors");
	}

	static void filter(String button, String firstName, String lastName) throws Exception {
		click("Filter");
		type(VicU.professorsQueryValues[1], firstName);
		type(VicU.professorsQueryValues[2], lastName);
		click(opFrame(VicU.PROFESSORS, "Query:"), button);
	}

	@Test
	public void filterModesSkipEmptyFields() throws Exception {
		filter("Exact Match Filter", "Ann", "");
		assertEquals(Arrays.asList("u1"), column("UTORID"));
		filter("Search Filter", "", "N");
		assertEquals(Arrays.asList("u2", "u3"), column("UTORID"));
		filter("Search Filter", "o", "n");
		assertEquals(Arrays.asList("u2"), column("UTORID"));
		filter("Does Not Contain Filter", "N", "");
		assertEquals(Arrays.asList("u2", "u3"), column("UTORID"));
		filter("Exact Match Filter", "", "");
		assertEquals(Arrays.asList("u1", "u2", "u3"), column("UTORID"));
	}

	@Test
	public void sortRefreshAndClear() throws Exception {
		choose(VicU.sortBy[VicU.PROFESSORS], "LastName");
		filter("Search Filter", "", "");
		assertEquals(Arrays.asList("u2", "u3", "u1"), column("UTORID"));

		// Refresh runs the filter again with the fields as they are, in the chosen order.
		type(VicU.professorsQueryValues[2], "n");
		click("Refresh");
		assertEquals(Arrays.asList("u2", "u3"), column("UTORID"));
		// Clear Filters & Refresh drops the filter and the sort.
		click("Clear Filters & Refresh");
		assertEquals(Arrays.asList("u1", "u2", "u3"), column("UTORID"));
		assertEquals("", VicU.professorsQueryValues[2].getText());
	}

	@Test
	public void aFailedSearchLeavesNoConnectionOpen() throws Exception {
		// Code is a number column: a word there fails the search.
		click("Courses");
		click("Filter");
		type(VicU.coursesQueryValues[3], "abc");
		answer(p -> p.setValue("OK"));
		click(opFrame(VicU.COURSES, "Query:"), "Exact Match Filter");
		type(VicU.coursesQueryValues[3], "");
		click("Professors");
		assertEquals(1, openConnections());
	}
}
