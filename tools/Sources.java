import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Copies the first commit's sources that are in the build into one source root.
 *
 * <pre>java tools/Sources.java LIST SRC OUT</pre>
 *
 * LIST holds lines "+ PATH" (in) and "- PATH" (out), PATH a file or folder under SRC; the last
 * line that matches a file decides, and a file no line matches is out. LIST "ALL" takes every
 * file (the whole-tree compile). The .kt and .java files that are in are copied to OUT.
 */
public class Sources {
  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[1]);
    Path out = Paths.get(args[2]);
    List<String[]> rules = new ArrayList<>();
    if (args[0].equals("ALL")) {
      rules.add(new String[] {"+", ""});
    } else {
      for (String line : Files.readAllLines(Paths.get(args[0]))) {
        line = line.strip();
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        rules.add(new String[] {line.substring(0, 1), line.substring(1).strip()});
      }
    }
    if (Files.isDirectory(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
      }
    }
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        String rel = src.relativize(f).toString().replace('\\', '/');
        if (!rel.endsWith(".kt") && !rel.endsWith(".java")) {
          continue;
        }
        boolean in = false;
        for (String[] r : rules) {
          if (r[1].isEmpty() || rel.equals(r[1]) || rel.startsWith(r[1] + "/")) {
            in = r[0].equals("+");
          }
        }
        if (in) {
          Path to = out.resolve(rel);
          Files.createDirectories(to.getParent());
          Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
          n++;
        }
      }
    }
    System.out.println("sources: " + n + " files of " + src + " in the build");
  }
}
