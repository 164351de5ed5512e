/**
 * Returns array2 minus array1, element by element; when the lengths differ it prints an error and
 * returns all zeros sized to array1.
 */
public class ShoreLinePosition {
	public double[] ShorelineChange(double[] array1,double[] array2) {
		int arraySize = array1.length;
	    double[] change = new double[arraySize];
	    if(arraySize != array2.length) {
	        System.out.println("ERROR!  Data sets must be of same length.");
	        return change;
	    }
	    for(int i=0; i<arraySize; i++) {
	    	change[i] = array2[i] - array1[i];//Change in shoreline position
	    }
	    return change;
	}
}
