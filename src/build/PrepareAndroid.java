import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec/antrun, phase generate-sources) with plain `java PrepareAndroid.java ...`
 * (JDK single-file source launch: no compile step, no extra tool but aapt).
 *
 *  1. unpacks every AAR that maven-dependency-plugin copied to target/aar-files/{main,test};
 *  2. merges classes.jar + libs/*.jar of the main AARs into target/classes and of test-only AARs into
 *     target/test-classes (both are on Maven's class paths: Maven never puts an AAR on one);
 *  3. rewrites the AARs' res/ for Debian's aapt v1 (aapt2-only syntax: <id>, <macro>, format on android: attrs,
 *     duplicate attrs in a styleable, attrs newer than the framework-res.apk aapt links against);
 *  4. runs aapt package: R.java (app + one per library package) and the resource apk for Robolectric.
 *
 * usage: java PrepareAndroid.java <basedir> <buildDir> <framework-res.apk> [aapt [frameworkApi [rPackage [rSymbolsDir]]]]
 */
public class PrepareAndroid {
  static Path base, build;

  public static void main(String[] a) throws Exception {
    long t0 = System.currentTimeMillis();
    base = Paths.get(a[0]).toAbsolutePath();
    build = Paths.get(a[1]).toAbsolutePath();
    copyIncludedSources();
    String framework = a[2];
    String aapt = a.length > 3 ? a[3] : "aapt";
    int frameworkApi = a.length > 4 ? Integer.parseInt(a[4]) : 29;   // Debian's framework-res.apk is Android 10
    // package of the app's R class (Gradle's "namespace"), when it differs from the manifest's package:
    // Robolectric's PackageParser wants a '.' in the manifest package ("must have at least one '.' separator")
    String namespace = a.length > 5 && !a[5].isBlank() ? a[5] : manifestPackage(base.resolve("src/main/AndroidManifest.xml"));

    Path mainAars = build.resolve("aar-files/main"), testAars = build.resolve("aar-files/test");
    Path unpacked = build.resolve("aar");
    Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    Set<String> mainNames = list(mainAars, ".aar").stream().map(p -> p.getFileName().toString()).collect(Collectors.toCollection(TreeSet::new));
    List<Path> libs = new ArrayList<>();
    for (Path aar : list(mainAars, ".aar")) {
      Path dir = unpacked.resolve(strip(aar));
      unzip(aar, dir);
      mergeClasses(dir, classes);
      libs.add(dir);
    }
    for (Path aar : list(testAars, ".aar")) {
      if (mainNames.contains(aar.getFileName().toString())) continue;   // test scope sees main AARs too
      Path dir = unpacked.resolve("test").resolve(strip(aar));
      unzip(aar, dir);
      mergeClasses(dir, testClasses);
    }

    // ---- resources ----
    List<Path> resDirs = new ArrayList<>();
    List<String> packages = new ArrayList<>();
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
      Path rtxt = lib.resolve("R.txt");
      if (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) packages.add(manifestPackage(lib.resolve("AndroidManifest.xml")));
    }
    // the app's own res/ gets the same rewrites, on a copy
    Path appRes = build.resolve("android/res-app");
    deleteTree(appRes);
    if (Files.isDirectory(base.resolve("src/main/res"))) copyTree(base.resolve("src/main/res"), appRes);
    List<Path> all = new ArrayList<>();
    all.add(appRes);
    all.addAll(resDirs);
    fixResources(all, frameworkApi);

    Path gen = build.resolve("generated-sources/r");
    Path out = build.resolve("android");
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(out);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", framework,
        "-J", gen.toString(),
        "-F", out.resolve("resources.ap_").toString(),
        "--output-text-symbols", out.toString(),
        "--custom-package", namespace));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }  // first -S wins
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (!log.isBlank()) System.out.println(log);
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "), command in " + out.resolve("aapt-command.txt"));
    // library R classes, as the Android Gradle plugin makes them: only the symbols in each AAR's R.txt,
    // with the ids aapt gave the app (aapt's own --extra-packages writes every symbol into every package: 2.5 MB each)
    Map<String, String> ids = readSymbols(out.resolve("R.txt"));
    int missing = 0;
    Set<String> done = new HashSet<>();
    for (Path lib : libs) {
      Path rtxt = lib.resolve("R.txt");
      if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0) continue;
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      if (pkg.equals(namespace) || !done.add(pkg)) continue;
      missing += writeLibraryR(pkg, readSymbols(rtxt), ids, gen);
    }
    // R classes of source packages (say vendored modules whose R.java was committed with another build's ids):
    // keep their R.java under <rSymbolsDir>/ (not compiled) and get them regenerated here with this build's ids
    Path symDir = a.length > 6 && !a[6].isBlank() ? base.resolve(a[6]) : null;
    if (symDir != null && Files.isDirectory(symDir)) {
      try (Stream<Path> s = Files.walk(symDir)) {
        for (Path f : s.filter(x -> x.getFileName().toString().equals("R.java") || x.getFileName().toString().equals("R.txt")).sorted().collect(Collectors.toList())) {
          Map.Entry<String, Map<String, String>> sym = f.toString().endsWith(".txt")
              ? Map.entry(symDir.relativize(f.getParent()).toString().replace('/', '.'), readSymbols(f))
              : readRJava(f);
          if (sym.getKey().equals(namespace) || !done.add(sym.getKey())) continue;
          int miss = writeLibraryR(sym.getKey(), sym.getValue(), ids, gen);
          if (miss > 0) System.out.println("[PrepareAndroid] WARNING " + sym.getKey() + ".R: " + miss + " symbols not in the resources (placeholders 0): "
              + sym.getValue().keySet().stream().filter(k -> !ids.containsKey(k)).limit(20).collect(Collectors.joining(", ")));
          missing += miss;
        }
      }
    }
    System.out.println("[PrepareAndroid] " + libs.size() + " AARs, " + resDirs.size() + " res dirs, "
        + done.size() + " library R classes (" + missing + " symbols not in the app's R), " + (System.currentTimeMillis() - t0) + " ms");
  }

  // ------------------------------------------------------------------ R.txt -> R.java

  /** "type name" -> value text ("0x7f010001" or "{ 0x.., 0x.. }"), in file order. */
  static Map<String, String> readSymbols(Path rtxt) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      String[] f = line.trim().split("\\s+", 4);   // int|int[] type name value
      if (f.length < 4) continue;
      m.put(f[1] + " " + f[2] + (f[0].equals("int[]") ? "[]" : ""), f[3]);
    }
    return m;
  }

  /** symbols of a javac-style R.java: package, and "type name" / "type name[]" keys (values unused). */
  static Map.Entry<String, Map<String, String>> readRJava(Path f) throws IOException {
    String src = Files.readString(f);
    Matcher pm = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE).matcher(src);
    if (!pm.find()) throw new IOException("no package in " + f);
    Map<String, String> m = new LinkedHashMap<>();
    Matcher tm = Pattern.compile("(?:public\\s+)?static\\s+final\\s+class\\s+(\\w+)|static\\s+(?:final\\s+)?int\\s*(\\[\\])?\\s+(\\w+)").matcher(src);
    String type = null;
    while (tm.find()) {
      if (tm.group(1) != null) type = tm.group(1);
      else if (type != null) m.put(type + " " + tm.group(3) + (tm.group(2) != null ? "[]" : ""), "0");
    }
    return Map.entry(pm.group(1), m);
  }

  static int writeLibraryR(String pkg, Map<String, String> lib, Map<String, String> app, Path gen) throws IOException {
    Map<String, StringBuilder> classes = new TreeMap<>();
    int missing = 0;
    for (String key : lib.keySet()) {
      String v = app.get(key);
      String[] tn = key.split(" ");
      boolean array = tn[1].endsWith("[]");
      if (v == null) {   // e.g. only in a dropped -v31 folder, or a symbol of an older version of a dependency
        missing++;
        v = array ? "{ }" : "0";   // keep the field: a library class that names it must still link
      }
      String name = array ? tn[1].substring(0, tn[1].length() - 2) : tn[1];
      classes.computeIfAbsent(tn[0], k -> new StringBuilder())
          .append("    public static final int").append(array ? "[] " : " ").append(name).append(" = ").append(v).append(";\n");
    }
    StringBuilder src = new StringBuilder("/* generated from R.txt by PrepareAndroid */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> e : classes.entrySet())
      src.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n")
          .append(e.getValue()).append("  }\n");
    src.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, src);
    return missing;
  }

  // ------------------------------------------------------------------ AAR unpacking

  static String strip(Path aar) { String n = aar.getFileName().toString(); return n.substring(0, n.length() - 4); }

  static List<Path> list(Path dir, String ext) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(ext)).sorted().collect(Collectors.toList()); }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void unzip(Path zip, Path dest) throws IOException {
    deleteTree(dest);
    Files.createDirectories(dest);
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      extract(in, dest, n -> true);
    }
  }

  static void extract(ZipInputStream in, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
      Path t = dest.resolve(e.getName()).normalize();
      if (!t.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
      if (e.isDirectory()) { Files.createDirectories(t); continue; }
      if (!keep.test(e.getName())) continue;
      Files.createDirectories(t.getParent());
      Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static void mergeClasses(Path aarDir, Path into) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.isRegularFile(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    jars.addAll(list(aarDir.resolve("libs"), ".jar"));
    for (Path jar : jars)
      try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
        extract(in, into, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class")
            && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
      }
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IOException("no package in " + manifest);
    return m.group(1);
  }

  /** While the tree does not compile whole: copies the files of src/main/java that match a glob listed in
   *  src/build/includes/*.txt (one per line) to target/src-main, the main source root. */
  static void copyIncludedSources() throws IOException {
    Path src = base.resolve("src/main/java"), dst = build.resolve("src-main"), lists = base.resolve("src/build/includes");
    deleteTree(dst);
    Files.createDirectories(dst);
    List<PathMatcher> globs = new ArrayList<>();
    for (Path l : list(lists, ".txt"))
      for (String g : Files.readAllLines(l)) if (!g.isBlank() && !g.startsWith("#")) globs.add(FileSystems.getDefault().getPathMatcher("glob:" + g.trim()));
    try (Stream<Path> s = Files.walk(src)) {
      for (Path x : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = src.relativize(x);
        if (globs.stream().anyMatch(m -> m.matches(rel))) {
          Files.createDirectories(dst.resolve(rel.toString()).getParent());
          Files.copy(x, dst.resolve(rel.toString()), StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path x : s.collect(Collectors.toList())) {
        Path t = to.resolve(from.relativize(x).toString());
        if (Files.isDirectory(x)) Files.createDirectories(t); else Files.copy(x, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  // ------------------------------------------------------------------ res/ fixes for aapt v1

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern ID_TAG2 = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([^\"]+)\"([^>]*?)(/?)>");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ATTR_IN_STYLEABLE = Pattern.compile("\\s*<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");

  static void fixResources(List<Path> resDirs, int frameworkApi) throws IOException {
    // 0. aapt links against one framework-res.apk (API 29): folders for newer APIs name attrs and colors
    //    it lacks (android:lStar, @android:color/system_*): drop them (at run time the older variants serve)
    for (Path res : resDirs)
      try (Stream<Path> s = Files.list(res)) {
        for (Path d : s.collect(Collectors.toList())) {
          Matcher m = API_QUALIFIER.matcher(d.getFileName().toString());
          if (m.find() && Integer.parseInt(m.group(1)) > frameworkApi) deleteTree(d);
        }
      }
    // 1. collect <macro> values of all libraries (aapt2-only), to inline @macro/NAME
    Map<String, String> macros = new HashMap<>();
    for (Path res : resDirs)
      for (Path f : xmlFiles(res, true)) {
        Matcher m = MACRO.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    for (int i = 0; i < 5; i++)   // macros may name macros
      for (Map.Entry<String, String> e : macros.entrySet()) e.setValue(inlineMacros(e.getValue(), macros));

    for (Path res : resDirs)
      for (Path f : xmlFiles(res, false)) {
        String s = Files.readString(f), o = s;
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        if (!macros.isEmpty() && s.contains("@macro/")) s = inlineMacros(s, macros);
        if (values) {
          s = MACRO.matcher(s).replaceAll("");
          s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
          s = ID_TAG2.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
          // an android: attr must not be (re)defined: drop format="..." on it
          s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll(mr -> {
            String attrs = (mr.group(1) + " " + mr.group(3)).replaceAll("format=\"[^\"]*\"", "").trim();
            return Matcher.quoteReplacement("<attr " + (attrs.isEmpty() ? "" : attrs + " ") + "name=\"android:" + mr.group(2) + "\"" + mr.group(4) + ">");
          });
          s = dedupeStyleables(s);
          // <dimen>30%</dimen>: aapt v1 says "Fraction types not allowed"
          s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
          // android:lStar is API 31: below that, an app attr of the same R field name (ColorStateListItem_android_lStar)
          if (frameworkApi < 31) s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        } else {
          // aapt2 resolves @id/x against ids declared anywhere (even later in the file); aapt v1 does not
          s = s.replaceAll("\"@id/", "\"@+id/");
        }
        if (!s.equals(o)) Files.writeString(f, s);
      }
  }

  static String inlineMacros(String s, Map<String, String> macros) {
    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
    return m.replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
  }

  static String dedupeStyleables(String s) {
    return STYLEABLE.matcher(s).replaceAll(mr -> {
      Set<String> seen = new HashSet<>();
      Matcher am = ATTR_IN_STYLEABLE.matcher(mr.group(2));
      StringBuilder body = new StringBuilder();
      while (am.find()) am.appendReplacement(body, Matcher.quoteReplacement(seen.add(am.group(1)) ? am.group() : ""));
      am.appendTail(body);
      return Matcher.quoteReplacement(mr.group(1) + body + mr.group(3));
    });
  }

  static List<Path> xmlFiles(Path res, boolean valuesOnly) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p))
          .filter(p -> !valuesOnly || p.getParent().getFileName().toString().startsWith("values"))
          .sorted().collect(Collectors.toList());
    }
  }
}
