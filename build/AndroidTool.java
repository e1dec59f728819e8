/*
 * Prepares Android libraries for a build with the old aapt: AAR archives become class files and
 * resource folders, and aapt is then run over them. The unpack step fills the classes directory
 * through unjar, which passes each class file through jetify, and makes one resource folder per
 * AAR, whose values files rewriteValues adjusts; it also writes packages.txt. The aapt step reads
 * that packages.txt, so unpack must run before it, and it lists every resource folder unpack made.
 * jetify edits only the Utf8 entries of a class file's constant pool and copies all other bytes
 * through unchanged.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper, run by exec-maven-plugin as a single-file program.
 *   unpack <aar dir> <classes dir> <res dir> : unzips each AAR's classes.jar and libs/*.jar into the classes dir
 *       (support-library names jetified), copies its res/ (rewritten for aapt v1) to res dir/<name>/res and lists its R package in res dir/packages.txt.
 *   jetify <classes dir> : jetifies each class file there in place (an annotation processor's, unpacked).
 *   aapt <manifest> <app res> <aar res dir> <R dir> <resources.ap_> <extra packages>... : one aapt v1 run.
 */
public class AndroidTool {
    public static void main(String[] args) throws Exception {
        // Any first argument other than unpack or jetify runs aapt, which gets the whole array and
        // reads its paths from index 1.
        if (args[0].equals("unpack")) unpack(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
        else if (args[0].equals("jetify")) jetifyTree(Paths.get(args[1]));
        else aapt(args);
    }

    static void unpack(Path aars, Path classes, Path resOut) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(aars)) {
            // The walk is recursive, and sorting fixes the order across runs, so a class file
            // found in several AARs ends up as the copy from the last one.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Set<String> packages = new TreeSet<>();
        for (Path aar : files) {
            // For example, lib-1.0.aar gives lib-1.0, the name of its resource folder.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = resOut.resolve(name).resolve("res");
            // Clears what an earlier run left for this AAR, so resources it no longer has don't
            // linger.
            deleteTree(resOut.resolve(name));
            // The whole archive is held in memory, sorted by entry name, so R.txt and the manifest
            // can be looked up after the loop.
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
            // An AAR with no R.txt, or a blank one, adds no package to packages.txt.
            if (!rtxt.isBlank()) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(entries.get("AndroidManifest.xml"), StandardCharsets.UTF_8));
                if (m.find()) packages.add(m.group(1));
            }
            // rtxt may be empty here; then only the rewrites apply and the id file lists no ids.
            if (Files.isDirectory(res)) rewriteValues(res, rtxt);
        }
        // Needed when there are no AARs, since nothing else creates resOut then; packages.txt is
        // written even when empty, one sorted package per line.
        Files.createDirectories(resOut);
        Files.write(resOut.resolve("packages.txt"), packages);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child path before its parent, so every directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void unjar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // && binds tighter than ||, so files outside META-INF are kept and so is any
                // .kotlin_module file, even under META-INF; META-INF/MANIFEST.MF, for example, is
                // skipped.
                if (!e.isDirectory() && !e.getName().startsWith("META-INF/") || e.getName().endsWith(".kotlin_module")) {
                    byte[] data = zin.readAllBytes();
                    write(classes.resolve(e.getName()), e.getName().endsWith(".class") ? jetify(data) : data);
                }
            }
        }
    }

    /** The AndroidX names (Jetifier's renames) of the support-library classes that the pre-AndroidX libraries here name. */
    static final Map<String, String> ANDROIDX = Map.of(
        "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
        "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
        "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
        "android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity",
        "android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment",
        "android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity",
        "android/support/v7/app/AppCompatDialogFragment", "androidx/appcompat/app/AppCompatDialogFragment",
        "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
        "android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter",
        "android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat");
    /**
     * Group 1 is the separator and \1 makes the rest use the same one, so slashed and dotted names
     * both match; \w+ stops at $, so in android/support/v4/app/Fragment$SavedState only the outer
     * name is replaced and the suffix is kept.
     */
    static final Pattern SUPPORT = Pattern.compile("android([/.])support\\1(annotation\\1\\w+|v[47]\\1(app|view|util)\\1\\w+)");

    /** A class file with the support-library names (or class names) in its constant pool turned to AndroidX's, as Jetifier does. */
    static byte[] jetify(byte[] cls) throws IOException {
        // ISO-8859-1 maps each byte to one char, so contains tests the raw bytes; a class with
        // neither form comes back as the same array.
        String text = new String(cls, StandardCharsets.ISO_8859_1);
        if (!text.contains("android/support/") && !text.contains("android.support.")) return cls;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the 4-byte magic number and the two 2-byte version numbers.
        out.writeLong(in.readLong());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices run from 1 to count-1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                // readUTF and writeUTF use the class file's length-prefixed modified UTF-8, so the
                // new length is written with the changed text; every entry keeps its index, so
                // nothing after the pool needs editing.
                Matcher m = SUPPORT.matcher(in.readUTF());
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String name = m.group().replace('.', '/');
                    // Annotations keep their simple name under androidx/annotation/ (27 is the
                    // length of android/support/annotation/); other names go through ANDROIDX or
                    // stay as they are, e.g. Landroid/support/v4/app/Fragment; becomes
                    // Landroidx/fragment/app/Fragment;.
                    String to = name.startsWith("android/support/annotation/") ? "androidx/annotation/" + name.substring(27) : ANDROIDX.getOrDefault(name, name);
                    // The matched separator is put back, so android.support.annotation.NonNull
                    // becomes androidx.annotation.NonNull; quoteReplacement keeps any $ or
                    // backslash from being read as a group reference.
                    m.appendReplacement(sb, Matcher.quoteReplacement(to.replace('/', m.group(1).charAt(0))));
                }
                out.writeUTF(m.appendTail(sb).toString());
            } else {
                // Fixed sizes of the other tags: Long and Double 8 bytes, MethodHandle 3; Class,
                // String, MethodType, Module and Package 2; the rest 4.
                int size = tag == 5 || tag == 6 ? 8 : tag == 15 ? 3 : tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : 4;
                out.write(in.readNBytes(size));
                // A Long or Double takes two pool slots, so the next index is skipped.
                if (size == 8) i++;
            }
        }
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    static void jetifyTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                // Every class file is written back, those without support names with their own
                // bytes.
                Files.write(p, jetify(Files.readAllBytes(p)));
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
            // Only XML files whose own folder name starts with values, such as values or
            // values-v21, are rewritten.
            values = s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
                    .collect(Collectors.toList());
        }
        for (Path p : values) {
            String x = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            // For example, <id name="toolbar"/> becomes <item type="id" name="toolbar"/>.
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            x = x.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            x = x.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            // Ids are collected after the rewrite, so both forms count as declared.
            Matcher m = Pattern.compile("<item type=\"id\" name=\"([^\"]+)\"").matcher(x);
            while (m.find()) declared.add(m.group(1));
            Files.write(p, x.getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // A line such as int id toolbar 0x7f0a0001 splits into int, id, name and value; other
        // lines are skipped, and add returns false for a name already declared, so each id is
        // written once.
        for (String line : rtxt.split("\n")) {
            String[] f = line.trim().split(" ");
            if (f.length >= 3 && f[0].equals("int") && f[1].equals("id") && declared.add(f[2])) {
                ids.append("  <item type=\"id\" name=\"").append(f[2]).append("\"/>\n");
            }
        }
        // Written after the walk, so this file is never rewritten itself; it is written even when
        // it lists no ids.
        write(res.resolve("values/zz_r_txt_ids.xml"), ids.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    static void aapt(String[] a) throws Exception {
        Path aarRes = Paths.get(a[3]);
        // packages.txt must exist, so unpack has to have run first; the TreeSet sorts the packages
        // and drops duplicates.
        Set<String> packages = new TreeSet<>(Files.readAllLines(aarRes.resolve("packages.txt")));
        packages.addAll(Arrays.asList(a).subList(6, a.length));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", a[1], "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", a[2]));
        // The app's res comes first and the AAR folders follow in name order; aapt v1 gives an
        // earlier -S folder priority when resources clash.
        try (Stream<Path> s = Files.list(aarRes)) {
            for (Path d : s.sorted().collect(Collectors.toList())) {
                if (Files.isDirectory(d.resolve("res"))) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
            }
        }
        Files.createDirectories(Paths.get(a[4]));
        // The R dir is created for -J; --extra-packages, colon-separated, makes aapt write the R
        // class in each library's package too.
        cmd.addAll(List.of("-J", a[4], "-F", a[5], "--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // The build step ends with aapt's exit code.
        System.exit(p.waitFor());
    }
}
