// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite;

public final class SuiteUtils {

	/** Seconds as m:ss, so 90 gives 1:30. */
	public static String parseTime(int seconds) {
		return seconds / 60 + ":" + String.format("%02d", seconds % 60);
	}
}
