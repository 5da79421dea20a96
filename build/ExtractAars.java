// Maven puts no AAR on a class path: this unpacks each AAR's classes.jar and libs/*.jar into the classes
// folder, and its res/, R.txt and AndroidManifest.xml under <aar dir>/<file name> for build/resources.py.
// Usage: java ExtractAars.java <aar list (path-separated)> <classes dir> <aar dir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class ExtractAars {
    public static void main(String[] args) throws IOException {
        String list = Files.readString(Path.of(args[0])).trim();
        Path classes = Path.of(args[1]), aars = Path.of(args[2]);
        // The stamp's first line is the AAR list of the last finished run, and each later line is
        // a class file that run wrote.
        Path stamp = aars.resolve("extracted.txt");
        // If the list matches last time, the folders already hold its output, so nothing is
        // redone.
        if (Files.exists(stamp) && Files.readAllLines(stamp).get(0).equals(list)) return;
        if (Files.exists(stamp)) {
            // If the list has changed, each class file the last run wrote is deleted first, so
            // classes of a dropped AAR do not stay behind.
            for (String f : Files.readAllLines(stamp).subList(1, Files.readAllLines(stamp).size())) Files.deleteIfExists(Path.of(f));
        }
        List<String> written = new ArrayList<>();
        written.add(list);
        Files.createDirectories(classes);
        // The list is split on the platform path separator, and empty pieces, such as one from a
        // trailing separator, are skipped.
        for (String aar : list.split(File.pathSeparator)) {
            if (aar.isEmpty()) continue;
            // Only a trailing .aar is cut: foo-1.0.aar gives foo-1.0, the folder that receives its
            // resources.
            String name = Path.of(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path own = aars.resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // The jars of all AARs share one classes folder, so a file at a path that
                    // already exists replaces the earlier one.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes, name, written);
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path out = own.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
        }
        Files.createDirectories(aars);
        // The stamp is written last, so a run that fails partway leaves no stamp for the new list
        // and the next run extracts again.
        Files.write(stamp, written);
    }

    static void unjar(InputStream jar, Path classes, String aar, List<String> written) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Every jar has a manifest at this same path.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
            // META-INF/core.kotlin_module from foo-1.0 becomes
            // META-INF/core-foo-1.0.kotlin_module, so same-named module files from different AARs
            // do not overwrite each other.
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) n = n.replace(".kotlin_module", "-" + aar + ".kotlin_module");
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            written.add(out.toString());
        }
    }
}
