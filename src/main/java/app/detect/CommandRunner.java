/*
 * Runs an external command and returns its standard output as text, treating any output on
 * standard error as a failure. The two streams are read at the same time, then the captured output
 * is decoded and rebuilt line by line with a separator.
 */
package app.detect;

import com.xfm.og.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class CommandRunner {
    /**
     * Error lines are joined with a separator and thrown as a DetectException before the output is
     * awaited. If there are none, a failure of the output task or an interrupt surfaces as an
     * IOException.
     */
    public static String runCommand(String[] strArr) throws IOException, DetectException {
        Process execCmd = Runtime.getRuntime().exec(strArr);
        final InputStream inputStream = execCmd.getInputStream();
        // standard output is drained while standard error is read, so a child that fills either pipe does not block
        FutureTask<byte[]> output = new FutureTask<>(new Callable<byte[]>() {
            @Override
            public byte[] call() throws IOException {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = inputStream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, count);
                }
                return bytes.toByteArray();
            }
        });
        new Thread(output).start();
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
        byte[] outputBytes;
        try {
            outputBytes = output.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IOException(e);
        }
        bufferedReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(outputBytes), Charset.forName(StringDecoder.decode(new byte[]{}, 74))));
        stringBuilder.delete(0, stringBuilder.length());
        while (true) {
            String readLine2 = bufferedReader.readLine();
            if (readLine2 == null) {
                return stringBuilder.toString();
            }
            stringBuilder.append(readLine2);
            // The separator follows only non-empty lines, so blank lines disappear. Example:
            // output lines "a", "" and "b" give "a", separator, "b", separator.
            if (!readLine2.isEmpty()) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, 40));
            }
        }
    }

    public static String runDefaultCommand(String str) throws IOException, DetectException {
        return runCommand(new String[]{});
    }
}
