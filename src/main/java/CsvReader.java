/*
 * Loads a comma-separated shoreline file in two passes over the same path: the first counts lines
 * so every result array can be sized, and the second reopens the file and parses it row by row.
 * Row 0 gives the number of years, row 1 gives the years, and each later row gives a distance, a
 * berm distance, a depth of closure and then up to ten yearly shoreline values, with one array per
 * column. The constructor opens the reader. readFile must run once before the getters return
 * anything but null or zero, and it closes the reader at the end, so each instance reads its file
 * once.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class CsvReader extends MyFileReader {
		
		double[] distance;
		double distance2[];
		double distance3[];
		double distance4[];
		double distance5[];
		double distance6[];
		double distance7[];
		double distance8[];
		double distance9[];
		double distance10[];
				
		
		double[] data1;	//Shoreline data, one array per year column
		double[] data2;
		double[] data3;
		double[] data4;
		double[] data5;
		double[] data6;
		double[] data7;
		double[] data8;
		double[] data9;
		double[] data10;
		
		double[] berm;				//Distance to the berm
		double[] berm2;
		double[] berm3;
		double[] berm4;
		double[] berm5;
		double[] berm6;
		double[] berm7;
		double[] berm8;
		double[] berm9;
		double[] berm10;
		
		double[] depthOfClosure;	//Depth of closure
		double[] depthOfClosure2;
		double[] depthOfClosure3;
		double[] depthOfClosure4;
		double[] depthOfClosure5;
		double[] depthOfClosure6;
		double[] depthOfClosure7;
		double[] depthOfClosure8;
		double[] depthOfClosure9;
		double[] depthOfClosure10;
		
		int totalYears = 0;
		int year1;
		int year2;
		int year3;
		int year4;
		int year5;
		int year6;
		int year7;
		int year8;
		int year9;
		int year10;
		
		
		int dataGroups[];	//Sized to half the number of years given in the header of the file
		
		//The data sets hold fileLen - 2 rows: the first row of the file holds the number of years,
		//the second row holds the years themselves.
		int years[];		//Index 0 is year1, Index 1 is year2
		int fileLen;		//Number of rows in the file
		File file;			//File instance
		String line = null;
		int row = 0;
		int col = 0;
		
		BufferedReader bufRdr;	//BufferedReader instance
		
		public CsvReader(String fileName) throws FileNotFoundException {
			file = new File(fileName);
			bufRdr = new BufferedReader(new FileReader(file));
		}
		
		public int getFileLen() {
			return fileLen;
		}
		
		
		
		
		public double[] getDistance() {
			return distance;
		}
		
		/**
		 * The year getters return the column arrays as held, not copies; entries stay 0 for rows
		 * that lack that column.
		 */
		public double[] getYear1() {
			return data1;
		}

		public double[] getYear3() {
			return data3;
		}
		
		public double[] getYear4() {
			return data4;
		}
		
		public double[] getYear5() {
			return data5;
		}
		
		public double[] getYear6() {
			return data6;
		}
		
		public double[] getYear7() {
			return data7;
		}
		
		public double[] getYear8() {
			return data8;
		}
		
		public double[] getYear9() {
			return data9;
		}
		
		public double[] getYear10() {
			return data10;
		}
		
		public double[] getYear2() {
			return data2;
		}
		
		public double[] getBerm() {
			return berm;
		}
		
		public double[] getDepthOfClosure() {
			return depthOfClosure;
		}
		
		/**
		 * getYears1 and getYears2 give only the first two years; the full list is in getYears().
		 */
		public int getYears1() {
			return year1;
		}
		
		public int getYears2() {
			return year2;
		}
		
		public int[] getYears() {
			return years;
		}
		
		public int getTotalYears() {
			return totalYears;
		}
		
		public void readFile()throws NumberFormatException, IOException {
			
			
			//First pass counts the rows of the file
			while((line = bufRdr.readLine()) != null) {
				// Only the row count from this pass is kept; the per-token col count is discarded,
				// since every row of the second pass resets col to 0.
				StringTokenizer st = new StringTokenizer(line, ",");
				
				while(st.hasMoreTokens()) {
					st.nextToken();
					col++;
				}
				col = 1;
				row++;
				
			}
			
			
			
			
			
			fileLen = row;
			
			// With fewer than two lines, fileLen - 2 is negative and these allocations throw
			// NegativeArraySizeException.
			distance = new double[fileLen - 2];
			data1 = new double[fileLen - 2];
			data2 = new double[fileLen - 2];
			data3 = new double[fileLen - 2];
			data4 = new double[fileLen - 2];
			data5 = new double[fileLen - 2];
			data6 = new double[fileLen - 2];
			data7 = new double[fileLen - 2];
			data8 = new double[fileLen - 2];
			data9 = new double[fileLen - 2];
			data10 = new double[fileLen - 2];
			
			berm = new double[fileLen - 2];
			depthOfClosure = new double[fileLen - 2];
			
			row = 0;
			// After counting, the reader is at end of file, so it is closed and a fresh one is
			// opened on the same File to parse again from the first line.
			bufRdr.close();
			bufRdr = new BufferedReader(new FileReader(file));
			
			// The row < fileLen guard keeps parsing inside the arrays sized by the count, even if
			// the file gained lines between the passes.
			while((line = bufRdr.readLine()) != null && row < fileLen) {
				StringTokenizer st = new StringTokenizer(line, ",");
			
				while(st.hasMoreTokens()) {
										
					if(row == 0) {	//The number of years
												
						totalYears = Integer.parseInt(st.nextToken());
						
						years = new int[totalYears];
						dataGroups = new int[totalYears/2];
						
						
					}else if(row == 1){	//The years
						
						// Years are taken in order until totalYears have been read, and then break
						// leaves the token loop, so extra tokens on the line are ignored; a line
						// with fewer than totalYears tokens makes nextToken throw
						// NoSuchElementException.
						year1 = Integer.parseInt(st.nextToken());
						years[0] = year1;
						
						if(totalYears == 1)
							break;
						
						year2 = Integer.parseInt(st.nextToken());
						years[1] = year2;
						
						if(totalYears == 2)
							break;
						
						year3 = Integer.parseInt(st.nextToken());
						years[2] = year3;
						
						if(totalYears == 3)
							break;
						
						year4 = Integer.parseInt(st.nextToken());
						years[3] = year4;
						
						if(totalYears == 4)
							break;
						
						year5 = Integer.parseInt(st.nextToken());
						years[4] = year5;
						
						if(totalYears == 5)
							break;
						
						year6 = Integer.parseInt(st.nextToken());
						years[5] = year6;
						
						if(totalYears == 6)
							break;
						
						year7 = Integer.parseInt(st.nextToken());
						years[6] = year7;
						
						if(totalYears == 7)
							break;
						
						year8 = Integer.parseInt(st.nextToken());
						years[7] = year8;
						
						if(totalYears == 8)
							break;
						
						year9 = Integer.parseInt(st.nextToken());
						years[8] = year9;
						
						if(totalYears == 9)
							break;
						
						year10 = Integer.parseInt(st.nextToken());
						years[9] = year10;
						
						if(totalYears == 10)
							break;
						
												
					}else {			//All the data						
										
						// Trace of a data row: col is 0 on entry, so the first pass through the
						// token loop falls to the switch default, reads nothing and moves col to
						// 1. The next pass reads five tokens at once and jumps col to 3. So
						// "0,1.5,-8,120,118,115" fills distance 0, berm 1.5, depthOfClosure -8,
						// data1 120, data2 118 and then data3 115. A data row with fewer than five
						// tokens throws NoSuchElementException.
						if(col == 1) {
							distance[row - 2] = Double.parseDouble(st.nextToken());
							berm[row - 2] = Double.parseDouble(st.nextToken());
							depthOfClosure[row - 2] = Double.parseDouble(st.nextToken());
							data1[row - 2] = Double.parseDouble(st.nextToken());
							data2[row - 2] = Double.parseDouble(st.nextToken());
							col += 2;
							continue;
						}
						// From the sixth column on, col 3 to 10 map to data3 to data10, one token
						// per pass; later columns are skipped.
						switch(col) {
							case 3:
								data3[row - 2] = Double.parseDouble(st.nextToken());
								break;
							case 4:
								data4[row - 2] = Double.parseDouble(st.nextToken());
								break;
							case 5:
								data5[row - 2] = Double.parseDouble(st.nextToken());
								break;
							case 6:
								data6[row - 2] = Double.parseDouble(st.nextToken());
								break;
							case 7:
								data7[row - 2] = Double.parseDouble(st.nextToken());
								break;
							case 8:
								data8[row - 2] = Double.parseDouble(st.nextToken());
								break;
							case 9:
								data9[row - 2] = Double.parseDouble(st.nextToken());
								break;
							case 10:
								data10[row - 2] = Double.parseDouble(st.nextToken());
								break;
							default:
								if(col > 10)
									st.nextToken();
						}
						col++;
						
										
					}		
				
				}
				// Resetting col to 0, not 1, is what gives each data row the empty first pass
				// traced above.
				col = 0;
				
				row++;
			}
			// Closing here ends the instance's use: a second readFile call would read from a
			// closed reader and fail with IOException.
			bufRdr.close();
			
		}
		
				
		/**
		 * Checks only the File reference, not whether the file has rows or has been read.
		 */
		public boolean isEmpty() {
			if(file == null)
				return true;
			else
				return false;
		}
}
