/*
 * Prepares an Android Maven project for compiling and Robolectric tests. main walks the AARs,
 * handing each embedded jar to unjar, which sends every class file mentioning android/support/
 * through toAndroidx, and each res XML file to patchRes. The manifest packages and res roots
 * gathered in that walk are needed to build the aapt command, so the walk must finish first.
 * copySources runs in between and shares no state with the rest. The properties file is written
 * only after aapt exits with status 0.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * The project's Android build step, run by maven-antrun-plugin in the initialize phase
 * (args: project base dir, the pom's exclude list).
 * 1. Unpacks every AAR of target/aars (copied there by maven-dependency-plugin): classes.jar and
 *    libs/*.jar into target/classes, so they are on the compile and test class paths; classes that
 *    still name android.support.* (SmartRefreshLayout 2.0.6, ARouter 1.5.2) are rewritten to androidx.
 * 2. Extracts each AAR's res/ (patched where Debian's aapt rejects it) and its manifest package,
 *    then runs aapt: R classes in target/generated-sources/r and target/resources.ap_.
 * 3. Copies src/main/java less the excluded files into target/app-src, which both compilers read.
 * 4. Writes com/android/tools/test_config.properties, with which Robolectric finds the manifest
 *    and the resource package.
 */
public class PrepareAndroid {
    /**
     * Prefix pairs of internal class names, tried in order by toAndroidx with the first match
     * winning. A specific class must therefore stay ahead of the package prefix that also matches
     * it, or android/support/v4/app/ActivityCompat would become
     * androidx/fragment/app/ActivityCompat.
     */
    static final String[][] SUPPORT_TO_ANDROIDX = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        // args[0] must be given; making it absolute keeps every path passed to aapt or written
        // into the properties file independent of the working directory.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        Path marker = target.resolve("aars.done");
        // The marker is written only after the loop and the Fragment stub succeed, so a run that
        // fails midway unpacks everything again; with the marker present, only manifests are read.
        boolean unpack = !Files.exists(marker);
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting keeps the order of packages and of the -S arguments stable, and decides
            // which AAR writes a duplicate file last.
            for (Path aar : s.sorted().collect(Collectors.toList())) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path res = aarRes.resolve(name);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("AndroidManifest.xml")) {
                            String xml = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                            // Runs whether or not the marker exists; only the first package
                            // attribute counts, duplicates are skipped, and an AAR without a match
                            // adds nothing.
                            if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                        } else if (!unpack) {
                            continue;
                        } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            unjar(zip.getInputStream(e), classes);
                        } else if (n.startsWith("res/")) {
                            Path out = res.resolve(n);
                            Files.createDirectories(out.getParent());
                            byte[] data = zip.getInputStream(e).readAllBytes();
                            if (n.endsWith(".xml")) data = patchRes(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                            Files.write(out, data);
                        }
                    }
                }
                // Collected whenever the directory exists, including one left by an earlier run,
                // so skipping the unpacking still keeps each AAR's resources on the aapt command
                // line.
                if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res"));
            }
        }
        // arouter-compiler 1.5.2 looks up android.support.v4.app.Fragment and fails where it is
        // missing (jetifier would rewrite that name); an empty class of that name satisfies it.
        ClassWriter fragment = new ClassWriter(0);
        // Java 8 format, public, extending Object, with no members, so ClassWriter(0) has nothing
        // to compute; the stub is rewritten on every run.
        fragment.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, "android/support/v4/app/Fragment", null, "java/lang/Object", null);
        fragment.visitEnd();
        Files.createDirectories(classes.resolve("android/support/v4/app"));
        Files.write(classes.resolve("android/support/v4/app/Fragment.class"), fragment.toByteArray());
        Files.writeString(marker, "unpacked\n");

        copySources(base.resolve("src/main/java"), target.resolve("app-src"), args.length > 1 ? args[1] : "");

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // -m creates package directories under the -J output, --auto-add-overlay accepts resources
        // found only in a later -S directory, and -I needs the framework resources at that fixed
        // path.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", "/usr/share/android-framework-res/framework-res.apk",
            "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString(),
            "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("--extra-packages");
        // aapt also writes an R class for each listed package, so library classes that use their
        // own R resolve; with no packages this passes an empty argument.
        cmd.add(String.join(":", packages));
        // inheritIO sends aapt's output to the build log; a non-zero exit aborts before the test
        // configuration is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = target.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
            "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
            + "android_custom_package=yitu.tv.laobai.www\n");
    }

    /** Copies src less the excluded paths (one per line or comma, relative to src) into out. */
    static void copySources(Path src, Path out, String excludeList) throws IOException {
        // Ant reads "$$" in the pom's list as "$", so names are compared with "$$" folded to "$".
        Set<String> excluded = Arrays.stream(excludeList.split("[\\s,]+")).map(x -> x.trim().replace("$$", "$"))
            .filter(x -> !x.isEmpty()).collect(Collectors.toSet());
        // out is emptied first so files removed from src or newly excluded do not linger; reverse
        // order puts each directory's contents before it, so each directory is empty when deleted.
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
            }
        }
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                // Only exact file paths match, so listing a directory excludes nothing;
                // Foo$$Bar.kt in the list matches the file Foo$Bar.kt. An empty list gives an
                // empty set, since the blank piece is filtered out.
                if (excluded.contains(rel.replace("$$", "$"))) continue;
                Path to = out.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
            }
        }
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            byte[] data = jar.readAllBytes();
            // ISO-8859-1 maps every byte to one char, so this searches the raw class bytes for the
            // ASCII text; any occurrence, even in a string constant, sends the class through the
            // remapper.
            if (e.getName().endsWith(".class") && new String(data, StandardCharsets.ISO_8859_1).contains("android/support/")) {
                data = toAndroidx(data);
            }
            // Files.write truncates, so a class already unpacked from an earlier AAR or jar with
            // the same name is overwritten.
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.write(out, data);
        }
    }

    static byte[] toAndroidx(byte[] data) {
        ClassReader reader = new ClassReader(data);
        // With 0 for both writer and accept, existing frames and max values are copied, which
        // stays valid because only type names change.
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassRemapper(writer, new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : SUPPORT_TO_ANDROIDX) {
                    // For example android/support/v4/app/FragmentActivity becomes
                    // androidx/fragment/app/FragmentActivity; names matching no prefix are
                    // returned unchanged.
                    if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                }
                return name;
            }
        }), 0);
        return writer.toByteArray();
    }

    /** The AAR resource forms that Debian's aapt (Android 10) rejects, rewritten. */
    static String patchRes(String name, String xml) {
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            Matcher styleable = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (styleable.find()) {
                Matcher attr = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(styleable.group());
                StringBuilder block = new StringBuilder();
                while (attr.find()) {
                    // An attr naming an android: attribute inside a styleable loses its format,
                    // e.g. <attr name="android:textColor" format="color"/> becomes <attr
                    // name="android:textColor"/>.
                    attr.appendReplacement(block, Matcher.quoteReplacement(attr.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                }
                attr.appendTail(block);
                // quoteReplacement keeps any $ or backslash in the text from being read as a group
                // reference.
                styleable.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
            }
            styleable.appendTail(sb);
            xml = sb.toString();
        } else if (name.startsWith("res/layout")) {
            // Every quoted @id/ reference becomes @+id/, so an id a layout only references is also
            // created.
            xml = xml.replaceAll("\"@id/", "\"@+id/");
        }
        return xml;
    }
}
