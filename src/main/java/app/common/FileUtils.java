/*
 * Reads a whole text file into one String and returns null if anything fails.
 */
package app.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class FileUtils {
    public static String readFileToString(File file) {
        String result;
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file), 8192);
            StringBuilder sb = new StringBuilder();

            String line;
            // A newline goes before each line, so the lines a and b become "\na\nb" and an empty
            // file gives "".
            while ((line = reader.readLine()) != null) {
                sb.append("\n");
                sb.append(line);
            }

            reader.close();
            result = sb.toString();
        } catch (Throwable e) {
            result = null;
        }

        return result;
    }
}
