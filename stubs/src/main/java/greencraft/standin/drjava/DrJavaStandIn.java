// Stand-in for the DrJava editor (not the mod): appends one line with its arguments to drjava.log and exits.
package greencraft.standin.drjava;

import java.io.FileWriter;
import java.io.IOException;

public class DrJavaStandIn {
	public static void main(String[] args) throws IOException {
		try (FileWriter out = new FileWriter("drjava.log", true)) {
			out.write(String.join(" ", args) + System.lineSeparator());
		}
	}
}
