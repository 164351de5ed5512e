/**
 * Empty base class that CsvReader extends; it adds no fields or methods.
 */
public class MyFileReader {
}
