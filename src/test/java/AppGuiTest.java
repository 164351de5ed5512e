/*
 * Exercises the program end to end through its Swing window: each test starts it with main, drives
 * buttons and menu items on the event thread, and answers the file choosers and option panes it
 * opens from the test thread by polling for them. The helpers fit together in one way: click only
 * queues an action, so a modal dialog that the action opens can be found with showing and answered
 * before the returned future is awaited. A modal dialog keeps the action from returning, so
 * clickAndWait would time out after 20 seconds on it. Tests read the app's fields directly, and
 * the chart datasets through reflection.
 */
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.sourceforge.chart2d.Chart2D;
import net.sourceforge.chart2d.Dataset;

/**
 * Drives the program as a user does: the window that main opens, its buttons and menu items, the
 * file chooser and the message dialogs, answered from the test thread.
 */
class AppGuiTest {

	/**
	 * Resolved against the working directory, as is OUT; OUT is where export writes, and the after
	 * step deletes it.
	 */
	static final File DATA = new File("src/test/resources");
	static final File OUT = new File("out.xls");
	/**
	 * Set on the event thread in start, from the frame that main has just built.
	 */
	AppGui app;

	@BeforeEach
	void start() throws Exception {
		// invokeAndWait runs behind any setup that main queued on the event thread, so the cast
		// sees the finished content pane.
		AppGui.main(new String[0]);
		SwingUtilities.invokeAndWait(() -> app = (AppGui) AppGui.frame.getContentPane());
	}

	@AfterEach
	void closeDialogs() throws Exception {
		// Disposing every window but the main one stops showing from finding a dialog that an
		// earlier, failed test left open.
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows())
				if (window != AppGui.frame)
					window.dispose();
		});
		// delete simply returns false when no test wrote the file.
		OUT.delete();
	}

	@Test
	void startOpensTheMainWindowWithItsTabsAndMenus() {
		assertTrue(AppGui.frame.isShowing());
		// Nine tabs, from "main" at index 0 to "Cumulative Volume" at index 8.
		assertEquals(9, app.tabbedPane.getTabCount());
		assertEquals("main", app.tabbedPane.getTitleAt(0));
		assertEquals("Cumulative Volume", app.tabbedPane.getTitleAt(8));
		JMenuBar bar = AppGui.frame.getJMenuBar();
		assertEquals("File", bar.getMenu(0).getText());
		assertEquals("Help", bar.getMenu(1).getText());
	}

	@Test
	void loadingShorelineDataListsItsYearsAndWarnsOfAMalformedFile() throws Exception {
		// The error message is answered before the future is awaited, because the click stays
		// blocked while the message shows.
		CompletableFuture<Void> done = choose(app.browse, "missing.csv");
		assertTrue(answerMessage().startsWith("Error uploading file."));
		done.get(20, SECONDS);
		// A good file fills both year boxes with its two years: the first box picks the earlier
		// year and the second box the later one.
		choose(app.browse, "shoreline.csv").get(20, SECONDS);
		assertEquals(2, app.dataSetOptions.getItemCount());
		assertEquals(1927, app.dataSetOptions.getSelectedItem());
		assertEquals(1927, app.dataSetOptions2.getItemAt(0));
		assertEquals(1956, app.dataSetOptions2.getSelectedItem());

		// After a file that cannot be read, calculate acts as if nothing had been uploaded.
		done = choose(app.browse, "malformed.csv");
		assertTrue(answerMessage().startsWith("Error reading file."));
		done.get(20, SECONDS);
		assertEquals("You have not yet uploaded a file.", messageOf(app.calculate));
	}

	@Test
	void customaryUnitsSetTheBoxesLabelsAndVolumeMultiplier() throws Exception {
		choose(app.browse, "shoreline.csv").get(20, SECONDS);
		// Customary units check and enable the mile box, turn off the km box, and select the feet,
		// yard and shoal-yard boxes.
		clickAndWait(app.englishButton);
		assertTrue(app.distFromInlet_mileBox.isSelected() && app.distFromInlet_mileBox.isEnabled());
		assertFalse(app.distFromInlet_kmBox.isSelected() || app.distFromInlet_kmBox.isEnabled());
		assertTrue(app.shoreLine_ftBox.isSelected() && app.yardUnits.isSelected() && app.shoalYardUnits.isSelected());
		// The feet and mile boxes exclude each other, so picking feet clears miles.
		clickAndWait(app.distFromInlet_ftBox);
		assertFalse(app.distFromInlet_mileBox.isSelected());

		// The table headings follow the units chosen, in feet and cubic yards per year here.
		clickAndWait(app.calculate);
		assertEquals("Distance from inlet (ft)", app.table.getColumnName(0));
		assertEquals("shoreline volume change(cu yd/year)", app.table.getColumnName(4));
		assertEquals(-0.819, app.table.getValueAt(0, 4));

		// Switching back to metric checks km and meters and disables the feet box.
		clickAndWait(app.metricButton);
		assertTrue(app.distFromInlet_kmBox.isSelected() && app.meterUnits.isSelected());
		assertFalse(app.distFromInlet_ftBox.isSelected() || app.distFromInlet_ftBox.isEnabled());
	}

	@Test
	void shoalDataFillsItsTableOnCalculate() throws Exception {
		// Shoal data on, O&M data off.
		loadAndCalculate(true, false);
		JTable shoal = table("View Ebb/Flood Shoal Data");
		assertEquals("Ebb Volume (cu m)", shoal.getColumnName(1));
		assertEquals(1956.0, shoal.getValueAt(1, 0));
		assertEquals(18543700.0, shoal.getValueAt(1, 3));
	}

	@Test
	void omDataFillsItsTableWithTheYearsInRangeAndTheRate() throws Exception {
		loadAndCalculate(false, true);
		JTable om = table("View OM Data");
		// The table in the tab is the same object as the app's omTable field.
		assertSame(app.omTable, om);
		// The rows hold the years in range with their values, then a "rate:" row, and after it an
		// empty row that reads as null.
		assertEquals(1953, om.getValueAt(0, 0));
		assertEquals(152911.0, om.getValueAt(3, 1));
		assertEquals("rate:", om.getValueAt(4, 0));
		assertEquals(32322.2172, (double) om.getValueAt(4, 1), 1e-4);
		assertNull(om.getValueAt(5, 0));
	}

	@Test
	void calculateFillsTheChartsAndTableAndRefusesBadInput() throws Exception {
		// Calculate is refused before any upload.
		assertEquals("You have not yet uploaded a file.", messageOf(app.calculate));
		choose(app.browse, "shoreline.csv").get(20, SECONDS);
		// Index 0 in both boxes makes year 2 equal to year 1, which calculate refuses.
		SwingUtilities.invokeAndWait(() -> app.dataSetOptions2.setSelectedIndex(0));
		assertEquals("Year 1 cannot be equal to, or larger than Year 2", messageOf(app.calculate));

		SwingUtilities.invokeAndWait(() -> app.dataSetOptions2.setSelectedIndex(1));
		clickAndWait(app.calculate);
		double[] firstRow = new double[7];
		for (int column = 0; column < 7; column++)
			firstRow[column] = (double) app.table.getValueAt(0, column);
		// The last two columns add up to the volume change: 13978.4 + (-36091.4) = -22113, the
		// third set of the even-odd chart.
		assertArrayEquals(new double[] {10, 92, 120.5, -0.9828, -22113, 13978.4, -36091.4}, firstRow, 1e-6);
		// The charts put the file's rows right to left, one category a row: the last is row 0.
		assertArrayEquals(new float[][] {{92, 120.5f}, {-0.9828f}, {-22113}, {13978.4f, -36091.4f, -22113}},
				new float[][] {lastCategory(app.slPositionData), lastCategory(app.slChangeData), lastCategory(app.slVolChangeData),
						lastCategory(app.evenOddData)});
		// After calculate, each chart tab holds a Chart2D as its first component.
		for (String title : List.of("Shoreline Position", "Shoreline Change", "Shoreline Volume Change",
				"Even - Odd Charts", "Cumulative Volume"))
			assertTrue(tab(title).getComponent(0) instanceof Chart2D, title);
	}

	@Test
	void aMouseReleaseOnTheTabsLaysOutWhatIsPending() throws Exception {
		loadAndCalculate(false, false);
		Component chart = tab("Shoreline Position").getComponent(0);
		// A new preferred size plus invalidate leaves the chart at its old width until a layout
		// pass runs.
		SwingUtilities.invokeAndWait(() -> {
			chart.setPreferredSize(new Dimension(600, 300));
			chart.invalidate();
		});
		// A synthetic left-button release at (5, 5) is the only trigger here for that layout.
		SwingUtilities.invokeAndWait(() -> app.tabbedPane.dispatchEvent(new MouseEvent(app.tabbedPane,
				MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
		// An empty task queued behind the event runs only after any work the release queued, so
		// the width is read after layout.
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(600, chart.getWidth());
	}

	@Test
	void shoalAndOmDataGiveTheLittoralImpact() throws Exception {
		loadAndCalculate(true, true);
		// The labels show the same figures rounded: 98,941 cu m/year and 4.8 km.
		assertEquals(98940.976, app.totalImp, 1e-3);
		assertEquals(4.8231, app.interPolDist, 1e-4);
		JPanel labels = (JPanel) tab("Cumulative Volume").getComponent(1);
		assertEquals("Total Littoral Impact: 98,941 cu m/year", ((JLabel) labels.getComponent(0)).getText());
		assertEquals("Interpolated Distance: 4.8 km", ((JLabel) labels.getComponent(1)).getText());
	}

	@Test
	void exportWritesOutXlsAndTheClipboard() throws Exception {
		// Export is refused first with no upload, then with an upload but no calculation.
		assertEquals("No file had been uploaded!", messageOf(menuItem("Export Data to file")));
		choose(app.browse, "shoreline.csv").get(20, SECONDS);
		assertEquals("No data had been calculated!", messageOf(menuItem("Export Data to file")));
		loadAndCalculate(true, true);
		// clickAndWait returned while the instructions dialog is showing, so showing it does not
		// block the click.
		clickAndWait(menuItem("Export Data to file"));
		clickAndWait(menuItem("Export Data to file"));
		assertEquals("Export Instructions", showing(JDialog.class).getTitle());

		// Each row of out.xls ends every value with a tab, and there are nine rows.
		List<String> rows = Files.readAllLines(OUT.toPath());
		assertEquals(9, rows.size());
		assertEquals("10.0\t92.0\t120.5\t-0.9828\t-22113.0\t13978.4\t-36091.4\t", rows.get(0));
		// The clipboard holds the same nine rows; the first carries more columns after the file's
		// values, starting with -166812.75, and the last row is the same in both.
		String[] copied = ((String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor))
				.split("\n");
		assertEquals(9, copied.length);
		assertTrue(copied[0].startsWith(rows.get(0) + "-166812.75\t"), copied[0]);
		assertEquals(rows.get(8), copied[8]);
	}

	@Test
	void exportPutsTheCumulativeColumnsOnTheirRowsForALongerPlusSide() throws Exception {
		// A file with more points on the plus side than on the minus side.
		loadAndCalculate("longer_plus_x.csv", "longer_plus_x_shoal.csv", "longer_plus_x_om.csv");
		clickAndWait(menuItem("Export Data to file"));
		String[] copied = ((String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor))
				.split("\n");
		// Rows with no cumulative values keep empty cells, shown as bare tabs, in front of the
		// shoal and O&M values.
		assertTrue(copied[0].startsWith("8.0\t") && copied[0].endsWith("\t\t\t\t24000.0\t3.0\t"), copied[0]);
		assertTrue(copied[2].endsWith("\t-28000.0\t-28500.0\t-56500.0\t"), copied[2]);
		assertTrue(copied[4].endsWith("\t0.0\t0.0\t0.0\t"), copied[4]);
	}

	@Test
	void openCurrentFileWarnsWithoutAFileAndElseNeedsWindows() throws Exception {
		// With no file chosen, a dialog warns. With a file, the message goes to the console, so
		// this test passes only where the feature is unsupported.
		assertTrue(messageOf(menuItem("Open current file in Excel")).startsWith("No file is currently selected"));
		choose(app.browse, "shoreline.csv").get(20, SECONDS);
		assertEquals("Feature is only supported in MS Windows", console(menuItem("Open current file in Excel")));
	}

	@Test
	void openNewFileNeedsWindows() throws Exception {
		assertEquals("Feature is only supported in MS Windows", console(menuItem("Open new file in Excel")));
	}

	@Test
	void printDrawsTheShorelinePositionChartOnPageZeroOnly() throws Exception {
		// Printing before any calculation is refused with a message.
		assertEquals("Printing is not yet supported.", messageOf(menuItem("Print")));
		loadAndCalculate(false, false);
		// Showing the Shoreline Position tab, then draining the event queue, lays the chart out
		// before it is printed.
		SwingUtilities.invokeAndWait(() -> app.tabbedPane.setSelectedIndex(1));
		SwingUtilities.invokeAndWait(() -> { });

		// More than three distinct colours on the 1000 by 500 page show that a chart was drawn,
		// not just a blank fill.
		BufferedImage page = new BufferedImage(1000, 500, BufferedImage.TYPE_INT_RGB);
		assertEquals(Printable.PAGE_EXISTS, app.print(page.getGraphics(), new PageFormat(), 0));
		Set<Integer> colors = new HashSet<>();
		for (int x = 0; x < page.getWidth(); x++)
			for (int y = 0; y < page.getHeight(); y++)
				colors.add(page.getRGB(x, y));
		assertTrue(colors.size() > 3, "colours drawn: " + colors.size());
		// Only page 0 exists.
		assertEquals(Printable.NO_SUCH_PAGE, app.print(page.getGraphics(), new PageFormat(), 1));
	}

	@Test
	void aboutShowsTheAboutDialog() throws Exception {
		clickAndWait(menuItem("About"));
		JDialog about = showing(JDialog.class);
		assertEquals("About", about.getTitle());
		assertTrue(find(about, JTextArea.class).getText().startsWith("Impacts of Inlets on Adjacent Beaches (IIAB) App\n"));
	}

	@Test
	void appInstructionsShowThreeTabs() throws Exception {
		// The instructions dialog has three tabs, running from the shoreline data to the O&M
		// dredging data.
		clickAndWait(menuItem("App Instructions"));
		JTabbedPane tabs = showing(JTabbedPane.class);
		assertEquals(3, tabs.getTabCount());
		assertEquals("1. Shoreline Position Data", tabs.getTitleAt(0));
		assertEquals("2b. O&M Dredging data", tabs.getTitleAt(2));
	}

	@Test
	void conversionsChangeTheArrayInPlaceForTheirTagsOnly() {
		// The conversions change the array they are given and return that same array.
		double[] values = {1000};
		// 1000 with tag "FT" becomes 0.3048 km, and converting back gives 1000 again.
		assertSame(values, app.convertToKM(values, "FT"));
		assertEquals(0.3048, values[0], 1e-9);
		assertEquals(1000, app.convertFromKM(values, "FT")[0], 1e-9);
		// Tag "M" to km multiplies by 1.609344: 2 becomes 3.218688.
		assertEquals(3.218688, app.convertToKM(new double[] {2}, "M")[0], 1e-9);
		assertEquals(2, app.convertFromKM(new double[] {3.218688}, "M")[0], 1e-9);
		assertEquals(3.048, app.convertToMeter(new double[] {10}, "FT")[0], 1e-9);
		assertEquals(10, app.convertFromMeter(new double[] {3.048}, "FT")[0], 1e-9);
		// With "M", convertToMeter leaves the value as it is.
		assertEquals(10, app.convertToMeter(new double[] {10}, "M")[0]);
	}

	// Loads the shoreline example and, each with its box on, the shoal and O&M examples, then calculates.
	void loadAndCalculate(boolean shoal, boolean om) throws Exception {
		// A null name skips that data set and its box.
		loadAndCalculate("shoreline.csv", shoal ? "shoal.csv" : null, om ? "om.csv" : null);
	}

	// Loads the files named, each of the last two with its box on unless it is null, then calculates.
	void loadAndCalculate(String shoreline, String shoal, String om) throws Exception {
		// Each choice is awaited before the next button is clicked, so two choosers never show at
		// once.
		choose(app.browse, shoreline).get(20, SECONDS);
		if (shoal != null) {
			choose(app.shoalButton, shoal).get(20, SECONDS);
			// A click toggles the box, so this relies on it starting unchecked, as it does after
			// start.
			clickAndWait(app.shoalCheck);
		}
		if (om != null) {
			choose(app.omButton, om).get(20, SECONDS);
			clickAndWait(app.omCheck);
		}
		clickAndWait(app.calculate);
	}

	// Runs the action on the event thread, as a click does, without waiting for it.
	CompletableFuture<Void> click(Runnable action) {
		// A RuntimeException fails the future, so get raises it. An Error such as AssertionError
		// is not caught, so the future never completes and get times out.
		CompletableFuture<Void> done = new CompletableFuture<>();
		SwingUtilities.invokeLater(() -> {
			try {
				action.run();
				done.complete(null);
			} catch (RuntimeException e) {
				done.completeExceptionally(e);
			}
		});
		return done;
	}

	void clickAndWait(AbstractButton button) throws Exception {
		// Waits at most 20 seconds.
		click(button::doClick).get(20, SECONDS);
	}

	// Clicks the button, then picks the file in the file chooser that it shows.
	CompletableFuture<Void> choose(AbstractButton button, String fileName) throws Exception {
		// The click is queued before showing starts polling, so the chooser it opens is the one
		// found.
		CompletableFuture<Void> done = click(button::doClick);
		JFileChooser chooser = showing(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			// approveSelection closes the chooser with the file picked, which lets the queued
			// click finish.
			chooser.setSelectedFile(new File(DATA, fileName).getAbsoluteFile());
			chooser.approveSelection();
		});
		return done;
	}

	// Reads the message that the showing option pane gives, then presses its OK.
	String answerMessage() throws Exception {
		JOptionPane pane = showing(JOptionPane.class);
		// Setting the value closes the pane's dialog; the message is read from the pane after
		// that.
		SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
		return pane.getMessage().toString();
	}

	String messageOf(AbstractButton button) throws Exception {
		// The order matters: the future is awaited only after the message is answered, for the
		// reason given in answerMessage.
		CompletableFuture<Void> done = click(button::doClick);
		String message = answerMessage();
		done.get(20, SECONDS);
		return message;
	}

	// What the click prints on the console.
	String console(AbstractButton button) throws Exception {
		// System.out is always restored, even if the click fails; trim drops the line end that
		// println adds.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			clickAndWait(button);
		} finally {
			System.setOut(out);
		}
		return printed.toString().trim();
	}

	/**
	 * Looks only at the items directly inside each menu and matches their text exactly.
	 */
	JMenuItem menuItem(String text) {
		JMenuBar bar = AppGui.frame.getJMenuBar();
		for (int menu = 0; menu < bar.getMenuCount(); menu++)
			for (int item = 0; item < bar.getMenu(menu).getItemCount(); item++)
				if (bar.getMenu(menu).getItem(item).getText().equals(text))
					return bar.getMenu(menu).getItem(item);
		throw new AssertionError("no menu item " + text);
	}

	// The values of a dataset's last category, one a set, and no category after the file's rows.
	static float[] lastCategory(Dataset dataset) throws ReflectiveOperationException {
		// values is package-private in Dataset, so it is read through reflection.
		Field values = Dataset.class.getDeclaredField("values");
		values.setAccessible(true);
		float[][][] sets = (float[][][]) values.get(dataset);
		float[] last = new float[sets.length];
		for (int set = 0; set < sets.length; set++) {
			// Exactly nine categories in each set, the file's rows, so no extra category follows
			// them.
			assertEquals(9, sets[set].length);
			// Item 0 of category 8, the last one, which per the comment in the calculate test is
			// the file's first row.
			last[set] = sets[set][8][0];
		}
		return last;
	}

	JPanel tab(String title) {
		return (JPanel) app.tabbedPane.getComponentAt(app.tabbedPane.indexOfTab(title));
	}

	JTable table(String tabTitle) {
		return (JTable) ((JScrollPane) tab(tabTitle).getComponent(0)).getViewport().getView();
	}

	// Waits for a showing window other than the main one that is or holds a component of the type.
	static <T extends Component> T showing(Class<T> type) throws InterruptedException {
		// Up to 200 tries, 50 ms apart, about ten seconds in all.
		for (int tries = 0; tries < 200; tries++) {
			for (Window window : Window.getWindows()) {
				if (window != AppGui.frame && window.isShowing()) {
					// The window itself may be of the type, as a JDialog is, or it may hold a
					// component of that type.
					T found = type.isInstance(window) ? type.cast(window) : find(window, type);
					if (found != null)
						return found;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	/**
	 * Depth first, in component order; the first match wins, and null means none was found.
	 */
	static <T extends Component> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
