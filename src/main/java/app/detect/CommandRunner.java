package app.detect;

import com.xfm.og.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class CommandRunner {
    public static String runCommand(String[] strArr) throws IOException, DetectException {
        Process execCmd = Runtime.getRuntime().exec(strArr);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(execCmd.getErrorStream(), Charset.forName(StringDecoder.decode(new byte[]{}, 37))));
        StringBuilder stringBuilder = new StringBuilder();
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                break;
            }
            stringBuilder.append(readLine);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, 52));
        }
        if (stringBuilder.length() > 0) {
            throw new DetectException(stringBuilder.toString());
        }
        bufferedReader = new BufferedReader(new InputStreamReader(execCmd.getInputStream(), Charset.forName(StringDecoder.decode(new byte[]{}, 74))));
        stringBuilder.delete(0, stringBuilder.length());
        while (true) {
            String readLine2 = bufferedReader.readLine();
            if (readLine2 == null) {
                return stringBuilder.toString();
            }
            stringBuilder.append(readLine2);
            if (!readLine2.isEmpty()) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, 40));
            }
        }
    }

    public static String runDefaultCommand(String str) throws IOException, DetectException {
        return runCommand(new String[]{});
    }
}
