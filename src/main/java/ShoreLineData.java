/*
 * Computes change measures between two shoreline surveys sampled at the same distances. These are
 * position change, yearly rate of change and volume change per row, the even and odd parts of
 * volume change mirrored about the row where distance is 0, and cumulative volumes walking away
 * from that row on each side. With shoal data it also gives an impact total and the distance at
 * which cumulative volume reaches it. Results build on one another through fields, so calls must
 * run in order: ShorelineRateOfChange, then shoreLineVolumeChange, then Even, Odd, cuPVol or
 * cuNVol. cuPNVol needs both cumulative arrays, and interpolDis needs cuPVol and inputShoal.
 * isDataEqual sets the shared top, bottom, largerSide and topBotDif fields that the mirroring and
 * cumulative methods read.
 */
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ShoreLineData {

	int topBotDif = 0;
	int largerSide = 0;
	int top;
	int bottom;
	int before;
	double[] distance;	
	double[] dataSet1;
	double[] dataSet2;
	double[] berm;
	double[] depthOfClosure;
	double[] posChange;
	double[] rateOfChange;
	double[] volumeChange;
	double[] even;
	double[] odd;
	double[] cuPVol;
	double[] cuNVol;
	double[] cuPNVol;
	double[][] shoalData;
	double ebbRate = 0;
	double floodRate = 0;
	double activeDepth;
	int year1 = 1927;
	int year2 = 1956;
	int fileLength;
	
	/**
	 * "###.####" keeps at most four decimals, so values passed through format and parseDouble are
	 * rounded, e.g. 0.344827... becomes 0.3448.
	 */
	NumberFormat formatter = new DecimalFormat("###.####");
	
	public ShoreLineData(double[] inputDistance, int inputYear1, int inputYear2, double[] inputData1,
			double[] inputData2,double[] inputBerm ,double[] inputDepthOfClosure) {
		year1 = inputYear1;
		year2 = inputYear2;
		dataSet1 = inputData1;
		dataSet2 = inputData2;
		distance = inputDistance;
		berm = inputBerm;
		depthOfClosure = inputDepthOfClosure;
		// Every per-row result array takes dataSet1's length; the other input arrays are indexed
		// by the same rows and must be at least that long.
		fileLength = inputData1.length;
		rateOfChange = new double[fileLength];
		volumeChange = new double[fileLength];
		even = new double[fileLength];
		odd = new double[fileLength];
	}
	
	public double[] getDistance() {
		return distance;
	}
	
	public double[] getRateOfChange() {
		return rateOfChange;
	}
	
	public double[] getVolumeChange() {
		return volumeChange;
	}
	
	public double[] getDataSet1() {
		return dataSet1;
	}
	
	public double[] getDataSet2() {
		return dataSet2;
	}
		
	public double[] getPositionChange() {
		return posChange;
	}
	
	public double[] getEven(){
		return even;
	}
	
	public double[] getOdd(){
		return odd;
	}
	
	public int getBefore() {
		return before;
	}
	
	/**
	 * Before any method that runs isDataEqual, top and bottom are 0, so this reports 1.
	 */
	public int getcuVolSize() {
		int size = 0;
		if(top > bottom)
			size = bottom + 1;
		else
			size = top + 1;
		return size;
	}
	
	/**
	 * ebbRate and floodRate stay 0 until inputShoal sets them.
	 */
	public double getTotalImp(double dredgingRate) {
		return ebbRate + floodRate + dredgingRate;
	}
	
	/**
	 * Needs cuPVol() to have run. Walks cuPVol from its last entry and stops at the first entry
	 * whose size is below total. It then interpolates towards where the cumulative volume equals
	 * -total; if that is the last entry, it answers the last entry's distance.
	 */
	public double interpolDis(double dredgingRate) {
		double total = getTotalImp(dredgingRate);
		double dist = 0;
		
		int i = cuPVol.length - 1;
		// Entry i belongs to row top - i, so j == top - i; distance is indexed with j and j - 1.
		int j = top - cuPVol.length + 1;
		before = 0;
		int after = 0;
		int disBefore = 0;
		int disAfter = 0;
		
		
		// Since cuPVol[0] is always 0, a positive total makes the scan stop at entry 0 at the
		// latest.
		while(i >= 0) {
			
			if(i < cuPVol.length) {
				if(Math.abs(cuPVol[i]) < total) {
					before = i;
					disBefore = j;
					// Past the last entry there is nothing to interpolate to, so the impact reaches
					// at least the last surveyed distance.
					if(i + 1 == cuPVol.length)
						dist = distance[j];
					else if(cuPVol[i + 1] != total) {
						after = i + 1;
						disAfter = j - 1;
					}else
						dist = distance[i];
					break;
				}
			}
			
			i = i - 1;
			j++;
			
		}
		
		// Worked interpolation: with distance[disAfter] 100, distance[disBefore] 50, cuPVol[after]
		// -6, cuPVol[before] -2 and total 4, the fraction is (-6 + 4) / (-6 + 2) = 0.5 and dist =
		// 100 - 50 * 0.5 = 75, the point between the two rows where the cumulative volume is -4.
		if(dist == 0)
			dist = distance[disAfter] - (((distance[disAfter] - distance[disBefore])
					*(cuPVol[after] - (-1 * total)))/(cuPVol[after] - cuPVol[before]));
		
		System.out.println(distance[disAfter]);
		System.out.println(distance[disBefore]);
		System.out.println(cuPVol[after]);		
		System.out.println(total);
		System.out.println(cuPVol[before]);
		
		
		
		
		System.out.println(">>>>>Interpolated Distance: " + dist);
		
		return dist;
	}
	
	/**
	 * Unlike the no-argument form, this difference is unrounded and is not stored in posChange;
	 * mismatched lengths give an all-zero array of array1's length after the error message.
	 */
	public double[] ShorelineChange(double[] array1,double[] array2) {
		int arraySize = array1.length;
	    double[] change = new double[arraySize];
	    if(arraySize != array2.length) {
	        System.out.println("ERROR!  Data sets must be of same length.");
	        return change;
	    }
	    for(int i=0; i<arraySize; i++) {
	    	change[i] = (array2[i] - array1[i]);//Change in shoreline position
	    }
	    return change;
	}
	
	public double[] ShorelineChange() {
		int arraySize = dataSet1.length;
	    double[] change = new double[arraySize];
	    // When lengths differ, zeros are returned and posChange is left as it was.
	    if(arraySize != dataSet2.length) {
	        System.out.println("ERROR!  Data sets must be of same length.");
	        return change;
	    }
	    for(int i=0; i<arraySize; i++) {
	    	change[i] = Double.parseDouble(formatter.format(dataSet2[i] - dataSet1[i]));   //Change in shoreline position

	    }
	    posChange = change;
	    return change;
	}
	
	public double[] ShorelineRateOfChange() {
		double yearsBetween=0;
		double positionDifference=0;
		for(int i=0; i< dataSet1.length; i++) {
			yearsBetween = year2 - year1;
			// The sign is first survey minus second, the reverse of ShorelineChange: 110 in 1927
			// and 100 in 1956 gives 10 / 29 = 0.3448 per year.
			positionDifference = dataSet1[i]-dataSet2[i];
			if(yearsBetween == 0) 
				rateOfChange[i]=0;
			else {
				rateOfChange[i] = Double.parseDouble(formatter.format(positionDifference/yearsBetween));
			}
			}				
		return rateOfChange;
		}
	
	public double[] shoreLineVolumeChange(double conversionMult) {
		double changeInDis;
		double averageDistance = 0;
		int spacingCount=0;
		for(int i=0; i< dataSet1.length; i++) {
			// Active depth is the sum of the absolute berm and closure depths, so the signs of
			// those inputs do not matter.
			activeDepth=Math.abs(berm[i])+Math.abs(depthOfClosure[i]);
			//To calculate average distance
			if(i < dataSet1.length-1) {
				changeInDis = distance[i] - distance[i+1];
				averageDistance=averageDistance+changeInDis;
				spacingCount++;
			}
			else {
				averageDistance=averageDistance/spacingCount;
				changeInDis = averageDistance;
			}
				// Reads rateOfChange, which is all zeros unless ShorelineRateOfChange has run.
				volumeChange[i] = Double.parseDouble(formatter.format(rateOfChange[i] * changeInDis * conversionMult * activeDepth));
		}
		return volumeChange;
	}
	
	public boolean Even() {
		if(isDataEqual()) {
			System.out.println("data sets are equal");
		    int forward = 0;
		    int back = fileLength-1;
		    // When both sides match, row k pairs with row fileLength-1-k, mirroring about the
		    // center: with 5 rows the pairs are (0,4), (1,3) and (2,2), and each pair is visited
		    // from both ends.
		    while(forward < fileLength){
		    	even[forward]= Double.parseDouble(formatter.format((volumeChange[forward]+volumeChange[back])/2));
		    	forward++;
		    	back--;
		    }
		    return true;
		}
		else {
			System.out.println("data sets are not equal");
			// With more rows before zero, the first topBotDif rows have no mirror partner and keep
			// their previous values. For example, top 3, bottom 1 and 5 rows give topBotDif 2 and
			// pairs (2,4), (3,3) and (4,2) around the zero row at index 3.
			if(largerSide == 1) {
				int forward = topBotDif;
			    int back = fileLength-1;
			    while(forward < fileLength){
			    	System.out.println(topBotDif);
			    	System.out.println(forward + " " + back + " " + fileLength);
			    	even[forward]= Double.parseDouble(formatter.format((volumeChange[forward]+volumeChange[back])/2));
			    	forward++;
			    	back--;
			    	
			    }
			}else {
				// With more rows after zero, the last topBotDif rows are the unpaired ones and
				// keep their previous values.
				int forward = 0;
			    int back = fileLength- (topBotDif+1);
			    while(forward < fileLength - topBotDif){
			    	System.out.println(topBotDif);
			    	System.out.println(forward + " " + back + " " + fileLength);
			    	even[forward]= Double.parseDouble(formatter.format((volumeChange[forward]+volumeChange[back])/2));
			    	forward++;
			    	back--;
			    }
			}
			return false;
			

	  }
	}
	
	public boolean Odd() {
		if(isDataEqual()) {
			System.out.println("data sets are equal");
		    int forward = 0;
		    int back = fileLength-1;
		    while(forward < fileLength){
		    	System.out.println(forward + " " + back + " " + fileLength);
		    	// Uses the same pairing as Even but takes half the difference, unrounded, so each
		    	// odd entry is the negative of its partner's.
		    	odd[forward]= (volumeChange[forward]-volumeChange[back])/2;
		    	forward++;
		    	back--;
		    }
		    return true;
		}
		else {
			System.out.println("data sets are not equal");
			if(largerSide == 1) {
				int forward = topBotDif;
			    int back = fileLength-1;
			    while(forward < fileLength){
			    	System.out.println(topBotDif);
			    	System.out.println(forward + " " + back + " " + fileLength);
			    	odd[forward]= (volumeChange[forward]-volumeChange[back])/2;
			    	forward++;
			    	back--;
			    }
			}else {
				int forward = 0;
			    int back = fileLength- (topBotDif+1);
			    while(forward < fileLength - topBotDif){
			    	System.out.println(topBotDif);
			    	System.out.println(forward + " " + back + " " + fileLength);
			    	odd[forward]= (volumeChange[forward]-volumeChange[back])/2;
			    	forward++;
			    	back--;
			    }
			}
			return false;
			

	  }
	}	
	
	public double[] cuPVol() {
		isDataEqual();	
		int size = 0;
		if(top > bottom)
			size = bottom + 1;
		else
			size = top + 1;
		
		// Size min(top, bottom) + 1 keeps this walk and the one in cuNVol the same length, so
		// cuPNVol can add them entry by entry.
		cuPVol = new double[size];
		
		int i = top;
		for(int j = 0; j < cuPVol.length; j++) {
			// Entry 0 is the zero-distance row, fixed at 0, so that row's own volume change is
			// never added; with top 3 the entries are 0, v[2] and v[2] + v[1].
			if(i == top) {
				cuPVol[j] = 0;
			}else {
				cuPVol[j] = volumeChange[i] + cuPVol[j - 1];
			}
			System.out.println(cuPVol[j]);
			i--;
		}
		
		return cuPVol;
	}
	
	public double[] cuNVol() {
		isDataEqual();	
		int size = 0;
		if(top > bottom)
			size = bottom + 1;
		else
			size = top + 1;
		
		cuNVol = new double[size];
		int i = top;
		for(int j = 0; j < cuNVol.length; j++) {
			// Mirrors cuPVol on the other side, walking to higher rows: the entries are 0,
			// v[top+1] and v[top+1] + v[top+2].
			if(i == top) {
				cuNVol[j] = 0;
			}else {
				cuNVol[j] = volumeChange[i] + cuNVol[j - 1];
			}
			System.out.println(cuNVol[j]);
			i++;
		}
		
		return cuNVol;
	}
	
	public double[] cuPNVol() {
		
		int size = 0;
		if(top > bottom)
			size = bottom + 1;
		else
			size = top + 1;
		
		cuPNVol = new double[size];
		
		// Uses top and bottom from the last isDataEqual call; if either cumulative array is
		// missing, an all-zero array is returned.
		if(cuPVol != null && cuNVol != null) {
			for(int i = 0; i < size; i++) {
				cuPNVol[i] = cuPVol[i] + cuNVol[i];	
				System.out.println(cuPNVol[i]);
			}
		}
		
		return cuPNVol;
	}
	
	public void inputShoal(double[][] shoalArray) {
		
		shoalData = shoalArray;
		int pos1 = 0;
		int pos2 = 0;
		for(int i = 0; i < shoalData.length; i++) {
			
			// Column 0 holds the year. If a year appears more than once, the last matching row is
			// used, and a year that is not found leaves its index at 0.
			if(shoalData[i][0] == year1 || shoalData[i][0] == year2) {
				if(shoalData[i][0] == year1) {
					pos1 = i;
				}else {
					pos2 = i;
				}
			}
		}
		
		if(year2 - year1 != 0) {
			// The rates are value change per year from columns 1 and 3: 500 in 1927 rising to 790
			// in 1956 gives 290 / 29 = 10. When the two years match, the rates keep their earlier
			// values.
			ebbRate = (shoalData[pos2][1] - shoalData[pos1][1])/(year2 - year1);	//ebb Rate
			floodRate = (shoalData[pos2][3] - shoalData[pos1][3])/(year2 - year1);	//flood Rate
		}
		
	}
	
	//Counts the points before (top) and after (bottom) the zero distance
	private boolean isDataEqual() {
		top = 0;
		bottom = 0;
		
		boolean atCenter = false;
		
		// Only the first zero marks the center; later rows whose distance is also 0 are not
		// counted in bottom, and with no zero at all top equals fileLength and bottom is 0.
		for(int i = 0; i < fileLength; i++) {
			if(!atCenter) {
				if(distance[i] == 0) {
					atCenter = true;
				}else {
					top++;
				}
			}else {
				if(distance[i] != 0) {
					bottom++;
				}
			}
		}
		
			
		// largerSide is not reset when the sides match; only the unequal branches of Even and Odd
		// read it.
		if(top == bottom) {			
			return true;
		}else if(top > bottom){
			largerSide = 1;			
		}
		
		if(top < bottom)
			largerSide = 2;
		
		topBotDif = Math.abs(bottom - top);
		System.out.println("top: " + top + "bottom: " + bottom + "topBotDif: " + topBotDif);
		
		return false;
		
	}
	
}
