/*
 * Writes small files to a temporary directory and checks what the CSV and O&M readers return from
 * them. The shoreline layout is a year count, then a line of years, then rows of distance, berm
 * and one position for each year.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReadersTest {

	@TempDir
	Path dir;

	@Test
	void csvReaderReadsEveryYearColumnOfTheHeader() throws Exception {
		// A row of zeros comes back as zeros in every array.
		Path file = Files.writeString(dir.resolve("three.csv"),
				"3,,,,,\n2000,2005,2010,,,\n10,1,4,100,90,80\n0,0,0,0,0,0\n-10,1.5,4,50,60,70\n");
		CsvReader reader = new CsvReader(file.toString());
		reader.readFile();
		assertEquals(3, reader.getTotalYears());
		assertArrayEquals(new int[] {2000, 2005, 2010}, reader.getYears());
		assertArrayEquals(new double[] {10, 0, -10}, reader.getDistance());
		assertArrayEquals(new double[] {1, 0, 1.5}, reader.getBerm());
		assertArrayEquals(new double[] {100, 0, 50}, reader.getYear1());
		assertArrayEquals(new double[] {90, 0, 60}, reader.getYear2());
		assertArrayEquals(new double[] {80, 0, 70}, reader.getYear3());
		// The length counts all five lines, the two header lines included.
		assertEquals(5, reader.getFileLen());
	}

	@Test
	void omFileReaderKeepsTheLastValueOfEachRowAndZerosForABlankLine() throws Exception {
		// A space before a value still parses; a blank line gives date 0 and value 0, and a row
		// with three fields keeps its last value, 100.
		Path file = Files.writeString(dir.resolve("om.csv"), "1953, 344049.7\n\n1954,229366.5,100\n");
		OMFileReader reader = new OMFileReader(file.toString());
		reader.readFile();
		assertEquals(3, reader.getFileLen());
		assertArrayEquals(new int[] {1953, 0, 1954}, reader.getDates());
		assertArrayEquals(new double[] {344049.7, 0, 100}, reader.getOMData());
	}
}
