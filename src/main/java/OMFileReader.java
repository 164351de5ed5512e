/*
 * Reads a headerless comma-separated file into a date array and a value array, one entry per line.
 * It uses the same count-then-reopen scheme: the first pass sizes both arrays and the second
 * parses them. readFile must run once before getDates or getOMData return non-null, and it closes
 * the reader when done.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class OMFileReader {

	File file;
	BufferedReader bufRdr;
	
	String line = null;
	int row = 0;
	int fileLen = 0;
	int[] date;
	double[] omData;
	
	public OMFileReader(String fileName) throws FileNotFoundException {
		file = new File(fileName);
		bufRdr = new BufferedReader(new FileReader(file));
	}
	
	public void readFile() throws IOException {
		
		while((line = bufRdr.readLine()) != null) {
			StringTokenizer st = new StringTokenizer(line, ",");
			
			while(st.hasMoreTokens()){
				st.nextToken();
			}
			row++;
		}
		
		fileLen = row;
		
		date = new int[fileLen];
		omData = new double[fileLen];
		
		row = 0;
		bufRdr.close();
		bufRdr = new BufferedReader(new FileReader(file));
		System.out.println("WORKS1");
		while((line = bufRdr.readLine()) != null && row < fileLen) {
			int col = 0;
			StringTokenizer st = new StringTokenizer(line, ",");
			
			while(st.hasMoreTokens()) {
				
				if(col == 0) {
					date[row] = Integer.parseInt(st.nextToken());
					System.out.println("WORKS?");
				}else {
					// Every column after the first writes to the same slot, so the last value on a
					// line wins: "2001,3.5,4.2" gives date 2001 and omData 4.2. A blank line
					// leaves both entries at 0.
					omData[row] = Double.parseDouble(st.nextToken());
				}
				col++;
				
			}
			
			row++;
			
		}
		bufRdr.close();
	
	}

	public int[] getDates() {
		return date;
	}
	
	public double[] getOMData() {
		return omData;
	}
	
	public int getFileLen() {
		return fileLen;
	}
}
