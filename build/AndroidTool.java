import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper, run by exec-maven-plugin as a single-file program.
 *   unpack <aar dir> <classes dir> <res dir> : unzips each AAR's classes.jar and libs/*.jar into the classes dir,
 *       copies its res/ (rewritten for aapt v1) to res dir/<name>/res and lists its R package in res dir/packages.txt.
 *   aapt <manifest> <app res> <aar res dir> <R dir> <resources.ap_> <extra packages>... : one aapt v1 run.
 */
public class AndroidTool {
    public static void main(String[] args) throws Exception {
        if (args[0].equals("unpack")) unpack(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
        else aapt(args);
    }

    static void unpack(Path aars, Path classes, Path resOut) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(aars)) {
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Set<String> packages = new TreeSet<>();
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = resOut.resolve(name).resolve("res");
            deleteTree(resOut.resolve(name));
            Map<String, byte[]> entries = new TreeMap<>();
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    if (!e.isDirectory()) entries.put(e.getName(), zin.readAllBytes());
                }
            }
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                String n = e.getKey();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) unjar(e.getValue(), classes);
                else if (n.startsWith("res/")) write(res.resolve(n.substring(4)), e.getValue());
            }
            String rtxt = entries.containsKey("R.txt") ? new String(entries.get("R.txt"), StandardCharsets.UTF_8) : "";
            if (!rtxt.isBlank()) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(entries.get("AndroidManifest.xml"), StandardCharsets.UTF_8));
                if (m.find()) packages.add(m.group(1));
            }
            if (Files.isDirectory(res)) rewriteValues(res, rtxt);
        }
        Files.createDirectories(resOut);
        Files.write(resOut.resolve("packages.txt"), packages);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void unjar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (!e.isDirectory() && !e.getName().startsWith("META-INF/") || e.getName().endsWith(".kotlin_module")) {
                    write(classes.resolve(e.getName()), zin.readAllBytes());
                }
            }
        }
    }

    static void write(Path p, byte[] data) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }

    /** aapt v1 reads neither <id name/>, nor a format on an android: attr in a styleable, nor android:lStar. */
    static void rewriteValues(Path res, String rtxt) throws IOException {
        Set<String> declared = new HashSet<>();
        List<Path> values;
        try (Stream<Path> s = Files.walk(res)) {
            values = s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
                    .collect(Collectors.toList());
        }
        for (Path p : values) {
            String x = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            x = x.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            x = x.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            Matcher m = Pattern.compile("<item type=\"id\" name=\"([^\"]+)\"").matcher(x);
            while (m.find()) declared.add(m.group(1));
            Files.write(p, x.getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String line : rtxt.split("\n")) {
            String[] f = line.trim().split(" ");
            if (f.length >= 3 && f[0].equals("int") && f[1].equals("id") && declared.add(f[2])) {
                ids.append("  <item type=\"id\" name=\"").append(f[2]).append("\"/>\n");
            }
        }
        write(res.resolve("values/zz_r_txt_ids.xml"), ids.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    static void aapt(String[] a) throws Exception {
        Path aarRes = Paths.get(a[3]);
        Set<String> packages = new TreeSet<>(Files.readAllLines(aarRes.resolve("packages.txt")));
        packages.addAll(Arrays.asList(a).subList(6, a.length));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", a[1], "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", a[2]));
        try (Stream<Path> s = Files.list(aarRes)) {
            for (Path d : s.sorted().collect(Collectors.toList())) {
                if (Files.isDirectory(d.resolve("res"))) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
            }
        }
        Files.createDirectories(Paths.get(a[4]));
        cmd.addAll(List.of("-J", a[4], "-F", a[5], "--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        System.exit(p.waitFor());
    }
}
