// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class ArgumentList {

	final String text;
	final Map<String, String> arguments = new LinkedHashMap<String, String>();

	public ArgumentList(String text) {
		this.text = text;
	}

	public ArgumentList addArgument(String placeholder, String value) {
		arguments.put(placeholder, value);
		return this;
	}
}
