/*
 * Identifies the device's system ROM by running shell probes through Runtime.exec and, if every
 * probe comes back empty, by inspecting Build fields, then caches the answer in two static fields.
 * Every isRom check and both getters go through matchesRom, which probes only while romName is
 * still null and afterwards just compares against the cached name. execAndReadLine supplies each
 * probe result as the first line of the command's output. The static initializer fills the
 * sysPropKey constants once, when the class loads.
 */
package app.device.rom;

import android.os.Build;
import android.text.TextUtils;

import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomDetector {
    /**
     * Detected ROM name, null until the first matchesRom call. Once set it is never cleared, so
     * later calls compare against it without probing again.
     */
    private static String romName;
    /**
     * The value behind the chosen name: the first output line of the probe that answered,
     * Build.DISPLAY, or a fixed decrypt2 string in the last fallback.
     */
    private static String romRawValue;
    public static final String sysPropKey1;
    public static final String sysPropKey2;
    public static final String sysPropKey3;
    public static final String sysPropKey4;
    public static final String sysPropKey5;
    public static final String sysPropKey6;
    public static final String sysPropKey7;
    private static final String sysPropKey8;
    private static final String sysPropKey9;
    private static final String sysPropKey10;
    private static final String sysPropKey11;
    private static final String sysPropKey12;

    /**
     * Runs the decoded command prefix followed by {@code command} and returns the first line of its output,
     * or null if it cannot be read.
     */
    public static String execAndReadLine(String command) {
        String execResult;
        BufferedReader bufReader = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            // Runtime.exec(String) splits the string on whitespace into arguments, so no shell
            // parses the combined prefix and command.
            Process process = runtime.exec(StringDecoder.decode(new byte[]{}, 93) + command);
            bufReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first output line is kept. A process that prints nothing gives null here,
            // which matchesRom treats the same as a failed probe.
            execResult = bufReader.readLine();
            bufReader.close();
        } catch (IOException e) {
            // A failure to start or read the process gives null, so the caller moves on to its
            // next probe instead of failing.
            execResult = null;
        } finally {
            // This close also covers the case where readLine threw before the close inside the try
            // ran.
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return execResult;
    }

    /**
     * Each isRom method passes a different expected name. Whichever is called first triggers
     * detection for all of them.
     */
    public static boolean isRomOne() {
        return matchesRom(StringDecoder.decode(new byte[]{}, 253));
    }

    /**
     * Two names are accepted here. After the first call both checks compare against the same
     * cached name.
     */
    public static boolean isRomTwoOrThree() {
        return matchesRom(StringDecoder.decode(new byte[]{}, 43))
                || matchesRom(StringDecryptKt.decrypt2(new byte[]{}, 184));
    }

    public static boolean isRomThree() {
        return matchesRom(StringDecoder.decode(new byte[]{}, 208));
    }

    public static String getRomName() {
        if (romName == null) {
            // The empty argument only forces detection. The comparison result is discarded, and
            // what matters is that romName gets filled.
            matchesRom("");
        }
        return romName;
    }

    public static boolean isRomFour() {
        return matchesRom(StringDecryptKt.decrypt2(new byte[]{}, 172));
    }

    public static boolean isRomFive() {
        return matchesRom(StringDecoder.decode(new byte[]{}, 21));
    }

    public static boolean isRomSix() {
        return matchesRom(StringDecryptKt.decrypt2(new byte[]{}, 163));
    }

    public static boolean isRomSeven() {
        return matchesRom(StringDecoder.decode(new byte[]{}, 162));
    }

    /**
     * Detects the ROM once (caching name and raw value) and compares the detected name with the argument.
     */
    public static boolean matchesRom(String romPersistProp) {
        if (romName != null) {
            return romName.equals(romPersistProp);
        }
        // Probes run in a fixed order, and the first non-empty output decides the name. If two
        // probes would both answer, the earlier one wins.
        romRawValue = execAndReadLine(StringDecryptKt.decrypt2(new byte[]{}, 47));
        if (!TextUtils.isEmpty(romRawValue)) {
            romName = StringDecryptKt.decrypt2(new byte[]{}, 166);
        } else {
            romRawValue = execAndReadLine(StringDecoder.decode(new byte[]{}, 196));
            if (!TextUtils.isEmpty(romRawValue)) {
                romName = StringDecoder.decode(new byte[]{}, 236);
            } else {
                romRawValue = execAndReadLine(StringDecoder.decode(new byte[]{}, 154));
                if (!TextUtils.isEmpty(romRawValue)) {
                    romName = StringDecoder.decode(new byte[]{}, 201);
                } else {
                    romRawValue = execAndReadLine(StringDecoder.decode(new byte[]{}, 85));
                    if (!TextUtils.isEmpty(romRawValue)) {
                        romName = StringDecryptKt.decrypt2(new byte[]{}, 121);
                    } else {
                        romRawValue = execAndReadLine(StringDecoder.decode(new byte[]{}, 194));
                        if (!TextUtils.isEmpty(romRawValue)) {
                            romName = StringDecoder.decode(new byte[]{}, 174);
                        } else {
                            // This step runs only after all five probes come back empty.
                            // Upper-casing makes the substring check ignore case in the display
                            // string.
                            romRawValue = Build.DISPLAY;
                            if (romRawValue.toUpperCase().contains(StringDecoder.decode(new byte[]{}, 126))) {
                                romName = StringDecoder.decode(new byte[]{}, 243);
                            } else {
                                romRawValue = StringDecryptKt.decrypt2(new byte[]{}, 231);
                                // This is the last fallback, so every path assigns romName and it
                                // is never null after this method. For example, manufacturer "abc"
                                // gives the name "ABC".
                                romName = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        // equals is case-sensitive, so callers must pass the exact case. In the manufacturer
        // fallback the name is always upper-case.
        return romName.equals(romPersistProp);
    }

    public static String getRomRawValue() {
        if (romRawValue == null) {
            // This works like getRomName: detection fills romRawValue as a side effect, and the
            // boolean is ignored.
            matchesRom("");
        }
        return romRawValue;
    }

    static {
        // Evaluated once at class load, before any static method of this class runs. The first
        // seven keys are public for use from other classes.
        sysPropKey1 = StringDecoder.decode(new byte[]{}, 121);
        sysPropKey2 = StringDecoder.decode(new byte[]{}, 60);
        sysPropKey3 = StringDecoder.decode(new byte[]{}, 81);
        sysPropKey4 = StringDecoder.decode(new byte[]{}, 73);
        sysPropKey5 = StringDecoder.decode(new byte[]{}, 150);
        sysPropKey6 = StringDecoder.decode(new byte[]{}, 52);
        sysPropKey7 = StringDecoder.decode(new byte[]{}, 15);
        sysPropKey8 = StringDecryptKt.decrypt2(new byte[]{}, 185);
        sysPropKey9 = StringDecoder.decode(new byte[]{}, 48);
        sysPropKey10 = StringDecoder.decode(new byte[]{}, 213);
        sysPropKey11 = StringDecryptKt.decrypt2(new byte[]{}, 95);
        sysPropKey12 = StringDecoder.decode(new byte[]{}, 65);
    }
}
