import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

/**
 * Puts text on the system clipboard, so that it can be pasted into another program.
 */
public class Transfer {

	public void setClipboardContents(String aString) {
		StringSelection stringSelection = new StringSelection(aString);
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, stringSelection);
	}
}
