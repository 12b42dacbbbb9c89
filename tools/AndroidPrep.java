import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Android build step for a plain-Maven build (no Gradle, no Android SDK). Run by exec-maven-plugin
 * in generate-sources as a JDK 11+ single-file program:
 *
 * <pre>java tools/AndroidPrep.java key=value ...</pre>
 *
 * <ol>
 *   <li>Unpacks every AAR listed in {@code mainAars}/{@code testAars} (files written by {@code
 *       dependency:build-classpath -DincludeTypes=aar}, in Maven's resolution order) into
 *       {@code work}/aars/NNN-name/.
 *   <li>Copies the contents of classes.jar and libs/*.jar of every main AAR into {@code classes}
 *       (target/classes) and of every test-only AAR into {@code testClasses}
 *       (target/test-classes), so javac, kotlinc, kapt and surefire all see them. kotlinc/kapt
 *       must NOT write into those directories (see the POM: they write to target/kotlin-classes,
 *       which is then copied): K1 kotlinc cannot resolve nested classes found in its own -d
 *       directory, and kapt drops its output directory from its classpath.
 *   <li>Makes AAR resources acceptable to aapt 1 (see {@link #sanitizeValues} and {@link
 *       #dropNewerQualifiedDirs}) and declares every referenced id up front.
 *   <li>Writes {@code work}/AndroidManifest.xml: the app manifest with {@code package},
 *       {@code uses-sdk} and {@code ${applicationId}} filled in (aapt 1 needs the package).
 *   <li>Merges assets (app wins over AARs) into {@code work}/assets.
 *   <li>Runs aapt 1 once over app res + every AAR res (app first = highest priority,
 *       --auto-add-overlay) against framework-res.apk (API 29), producing R.java for the app
 *       package and, via --extra-packages, for every AAR package that has resources (same ids:
 *       one resource table), and {@code work}/resources.ap_, the resource APK Robolectric loads
 *       in its default BINARY resources mode (via com/android/tools/test_config.properties).
 * </ol>
 *
 * A fingerprint of all inputs (incl. this file, via self=...) is kept in {@code work}/.stamp;
 * when nothing changed the step is skipped.
 */
public class AndroidPrep {

  private static final Pattern PACKAGE_ATTR =
      Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
  private static final Pattern MANIFEST_OPEN = Pattern.compile("<manifest\\b[^>]*>", Pattern.DOTALL);

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new LinkedHashMap<>();
    for (String a : args) {
      int i = a.indexOf('=');
      if (i < 0) {
        throw new IllegalArgumentException("argument is not key=value: " + a);
      }
      o.put(a.substring(0, i), a.substring(i + 1));
    }
    Path work = Paths.get(req(o, "work"));
    Path manifest = Paths.get(req(o, "manifest"));
    Path res = Paths.get(o.getOrDefault("res", "src/main/res"));
    Path assets = Paths.get(o.getOrDefault("assets", "src/main/assets"));
    Path rDir = Paths.get(req(o, "rDir"));
    Path classes = Paths.get(req(o, "classes"));
    Path testClasses = Paths.get(req(o, "testClasses"));
    String aapt = o.getOrDefault("aapt", "aapt");
    Path framework =
        Paths.get(
            o.getOrDefault(
                "framework", "/usr/share/android-framework-res/framework-res.apk"));
    String appPackage = o.getOrDefault("package", "");
    String minSdk = o.getOrDefault("minSdk", "");
    String targetSdk = o.getOrDefault("targetSdk", "");
    List<Path> mainAars = readList(o.get("mainAars"));
    List<Path> testAars = readList(o.get("testAars"));
    testAars.removeAll(mainAars);

    if (!Files.isRegularFile(framework)) {
      fail(
          "framework-res.apk not found at "
              + framework
              + " (Debian/Ubuntu: apt-get install aapt android-framework-res)");
    }

    // ---- always: drop what the compilers wrote last time -----------------------------------
    // target/classes is on kapt's classpath (it holds the AAR classes); stale classes generated
    // by annotation processors there make e.g. Dagger skip regenerating them, and
    // maven-compiler-plugin's incremental bookkeeping then deletes them: compile from scratch.
    Path copiedList = work.resolve("copied-classes.txt");
    Set<Path> keep = new java.util.HashSet<>();
    if (Files.isRegularFile(copiedList)) {
      for (String line : Files.readAllLines(copiedList)) {
        if (!line.isBlank()) {
          keep.add(Paths.get(line));
        }
      }
    }
    for (Path dir : List.of(classes, testClasses)) {
      if (Files.isDirectory(dir)) {
        try (Stream<Path> s = Files.walk(dir)) {
          for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
            Path abs = f.toAbsolutePath().normalize();
            if (!keep.contains(abs) && !f.endsWith(CLASSES_STAMP)) {
              Files.delete(f);
            }
          }
        }
      }
    }
    for (String d : o.getOrDefault("scrub", "").split(",")) {
      if (!d.isBlank()) {
        deleteTree(Paths.get(d.trim()));
      }
    }

    // ---- up-to-date check ----------------------------------------------------------------
    String fingerprint = fingerprint(o, mainAars, testAars, manifest, res, assets, framework);
    Path stamp = work.resolve(".stamp");
    Path apk = work.resolve("resources.ap_");
    if (Files.isRegularFile(stamp)
        && Files.isRegularFile(apk)
        && Files.isDirectory(rDir)
        && fingerprint.equals(Files.readString(stamp))
        && fingerprint.equals(readStamp(classes.resolve(CLASSES_STAMP)))
        && fingerprint.equals(readStamp(testClasses.resolve(CLASSES_STAMP)))) {
      log("android-prep: up to date (" + stamp + ")");
      return;
    }
    Files.deleteIfExists(stamp);
    // remove the AAR classes a previous run copied (dependency versions may have changed)
    for (Path f : keep) {
      Files.deleteIfExists(f);
    }
    Files.deleteIfExists(copiedList);
    deleteTree(work.resolve("aars"));
    deleteTree(rDir);
    Files.createDirectories(work);
    Files.createDirectories(rDir);

    // ---- 1+2: unpack AARs, copy their classes ----------------------------------------------
    List<Path> allAars = new ArrayList<>(mainAars);
    allAars.addAll(testAars);
    List<Path> resDirs = new ArrayList<>();
    List<Path> aarAssetDirs = new ArrayList<>();
    Set<String> extraPackages = new LinkedHashSet<>();
    int frameworkApi = Integer.parseInt(o.getOrDefault("frameworkApi", "29"));
    List<String> droppedDirs = new ArrayList<>();
    Map<String, byte[]> mainEntries = new java.util.TreeMap<>();
    Map<String, byte[]> testEntries = new java.util.TreeMap<>();
    List<String> conflicts = new ArrayList<>();
    int n = 0;
    for (Path aar : allAars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = work.resolve("aars").resolve(String.format("%03d-%s", n++, name));
      unzip(Files.newInputStream(aar), dir);
      List<Path> jars = new ArrayList<>();
      if (Files.isRegularFile(dir.resolve("classes.jar"))) {
        jars.add(dir.resolve("classes.jar"));
      }
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          s.filter(j -> j.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) {
        readClasses(jar, mainAars.contains(aar) ? mainEntries : testEntries, conflicts);
      }
      Path aarRes = dir.resolve("res");
      boolean hasRes = Files.isDirectory(aarRes) && !isEmptyTree(aarRes);
      if (hasRes) {
        dropNewerQualifiedDirs(aarRes, frameworkApi, droppedDirs);
        sanitizeValues(aarRes);
        resDirs.add(aarRes);
      }
      if (Files.isDirectory(dir.resolve("assets")) && !isEmptyTree(dir.resolve("assets"))) {
        aarAssetDirs.add(dir.resolve("assets"));
      }
      Path rTxt = dir.resolve("R.txt");
      boolean hasSymbols = Files.isRegularFile(rTxt) && Files.size(rTxt) > 0;
      Path aarManifest = dir.resolve("AndroidManifest.xml");
      if ((hasRes || hasSymbols) && Files.isRegularFile(aarManifest)) {
        Matcher m = PACKAGE_ATTR.matcher(Files.readString(aarManifest));
        if (m.find()) {
          extraPackages.add(m.group(1));
        }
      }
    }
    testEntries.keySet().removeAll(mainEntries.keySet());
    List<Path> copied = new ArrayList<>();
    writeEntries(classes, mainEntries, copied);
    writeEntries(testClasses, testEntries, copied);
    StringBuilder copiedText = new StringBuilder();
    for (Path c : copied) {
      copiedText.append(c).append('\n');
    }
    Files.writeString(copiedList, copiedText);
    if (!droppedDirs.isEmpty()) {
      log("android-prep: dropped AAR resource dirs for API > " + frameworkApi + ": " + droppedDirs);
    }
    if (!conflicts.isEmpty()) {
      log(
          "android-prep: WARNING "
              + conflicts.size()
              + " differing duplicate entries among AAR classes (first one kept), e.g. "
              + conflicts.subList(0, Math.min(5, conflicts.size())));
    }

    // ---- 3: manifest ------------------------------------------------------------------------
    String text = Files.readString(manifest);
    Matcher pm = PACKAGE_ATTR.matcher(text);
    if (pm.find()) {
      if (appPackage.isEmpty()) {
        appPackage = pm.group(1);
      }
    } else {
      if (appPackage.isEmpty()) {
        fail("manifest has no package attribute; pass package=<applicationId/namespace>");
      }
      Matcher open = MANIFEST_OPEN.matcher(text);
      if (!open.find()) {
        fail("no <manifest> element in " + manifest);
      }
      text = text.substring(0, open.start() + "<manifest".length())
          + " package=\"" + appPackage + "\""
          + text.substring(open.start() + "<manifest".length());
    }
    if (!text.contains("<uses-sdk") && (!minSdk.isEmpty() || !targetSdk.isEmpty())) {
      Matcher open = MANIFEST_OPEN.matcher(text);
      open.find();
      StringBuilder usesSdk = new StringBuilder("\n    <uses-sdk");
      if (!minSdk.isEmpty()) {
        usesSdk.append(" android:minSdkVersion=\"").append(minSdk).append('"');
      }
      if (!targetSdk.isEmpty()) {
        usesSdk.append(" android:targetSdkVersion=\"").append(targetSdk).append('"');
      }
      usesSdk.append(" />");
      text = text.substring(0, open.end()) + usesSdk + text.substring(open.end());
    }
    text = text.replace("${applicationId}", appPackage);
    Path mergedManifest = work.resolve("AndroidManifest.xml");
    Files.writeString(mergedManifest, text);
    for (String extra : o.getOrDefault("appPackages", "").split(":")) {
      if (!extra.isBlank()) {
        extraPackages.add(extra.trim());
      }
    }
    extraPackages.remove(appPackage);

    // ---- 4: assets (lowest priority first, app last so it wins) -------------------------------
    Path mergedAssets = work.resolve("assets");
    deleteTree(mergedAssets);
    Files.createDirectories(mergedAssets);
    List<Path> assetSources = new ArrayList<>(aarAssetDirs);
    java.util.Collections.reverse(assetSources);
    if (Files.isDirectory(assets)) {
      assetSources.add(assets);
    }
    for (Path src : assetSources) {
      copyTree(src, mergedAssets);
    }

    // ---- 4b: every id referenced anywhere, declared up front (aapt 1 rejects a forward
    // reference "@id/x" that precedes "@+id/x" in the same file; aapt2 accepts it) ---------
    Set<String> ids = new java.util.TreeSet<>();
    List<Path> allResDirs = new ArrayList<>();
    if (Files.isDirectory(res)) {
      allResDirs.add(res);
    }
    allResDirs.addAll(resDirs);
    for (Path r : allResDirs) {
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : (Iterable<Path>) s::iterator) {
          if (Files.isRegularFile(f) && f.toString().endsWith(".xml")) {
            Matcher m = ID_REF.matcher(Files.readString(f));
            while (m.find()) {
              ids.add(m.group(1));
            }
          }
        }
      }
    }
    Path idsRes = work.resolve("ids-res");
    deleteTree(idsRes);
    Files.createDirectories(idsRes.resolve("values"));
    StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) {
      idsXml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
    }
    idsXml.append("</resources>\n");
    Files.writeString(idsRes.resolve("values/ids.xml"), idsXml);

    // ---- 5: aapt ------------------------------------------------------------------------------
    List<String> cmd = new ArrayList<>();
    cmd.addAll(
        Arrays.asList(
            aapt, "package", "-f", "-m", "--auto-add-overlay",
            "-M", mergedManifest.toString(),
            "-I", framework.toString(),
            "-J", rDir.toString(),
            "-F", apk.toString(),
            "--output-text-symbols", work.toString()));
    if (Files.isDirectory(res)) {
      cmd.add("-S");
      cmd.add(res.toString());
    }
    for (Path d : resDirs) {
      cmd.add("-S");
      cmd.add(d.toString());
    }
    cmd.add("-S");
    cmd.add(idsRes.toString());
    if (!isEmptyTree(mergedAssets)) {
      cmd.add("-A");
      cmd.add(mergedAssets.toString());
    }
    if (!extraPackages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", extraPackages));
    }
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");

    // ---- BuildConfig.java (AGP generates it; old code reads BuildConfig.DEBUG etc.) -----------
    if (Boolean.parseBoolean(o.getOrDefault("buildConfig", "false"))) {
      String pkg = o.getOrDefault("buildConfigPackage", appPackage);
      Path bc = rDir.resolve(pkg.replace('.', '/')).resolve("BuildConfig.java");
      Files.createDirectories(bc.getParent());
      Files.writeString(
          bc,
          "package " + pkg + ";\n\n"
              + "/** Generated by tools/AndroidPrep.java (what AGP writes for the debug variant). */\n"
              + "public final class BuildConfig {\n"
              + "  public static final boolean DEBUG = Boolean.parseBoolean(\"true\");\n"
              + "  public static final String APPLICATION_ID = \"" + appPackage + "\";\n"
              + "  public static final String BUILD_TYPE = \"debug\";\n"
              + "  public static final int VERSION_CODE = " + o.getOrDefault("versionCode", "1") + ";\n"
              + "  public static final String VERSION_NAME = \"" + o.getOrDefault("versionName", "1.0") + "\";\n"
              + "}\n");
    }
    Files.deleteIfExists(apk);
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    Process p;
    try {
      p = pb.start();
    } catch (IOException e) {
      fail("cannot run '" + aapt + "' (Debian/Ubuntu: apt-get install aapt android-framework-res): " + e);
      return;
    }
    byte[] out = p.getInputStream().readAllBytes();
    int rc = p.waitFor();
    String outText = new String(out, StandardCharsets.UTF_8);
    Files.writeString(work.resolve("aapt-output.txt"), outText);
    if (rc != 0) {
      System.err.println(outText);
      fail("aapt failed with exit code " + rc + "; command in " + work.resolve("aapt-command.txt"));
    }

    for (Path dir : List.of(classes, testClasses)) {
      Files.createDirectories(dir.resolve(CLASSES_STAMP).getParent());
      Files.writeString(dir.resolve(CLASSES_STAMP), fingerprint);
    }
    Files.writeString(stamp, fingerprint);
    log(
        "android-prep: "
            + mainAars.size()
            + " main + "
            + testAars.size()
            + " test AARs, "
            + resDirs.size()
            + " res dirs, R for "
            + appPackage
            + " + "
            + extraPackages.size()
            + " library packages, "
            + mainEntries.size()
            + " + "
            + testEntries.size()
            + " AAR class files copied, resource APK "
            + apk);
  }

  private static final Pattern ID_TAG =
      Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
  private static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  private static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");

  /**
   * Deletes AAR resource dirs qualified for an API level above the framework-res.apk we compile
   * against (e.g. values-v31 referencing @android:color/system_neutral1_1000): aapt 1 cannot
   * resolve their framework references. At run time the unqualified fallbacks are used instead.
   */
  private static void dropNewerQualifiedDirs(Path resDir, int frameworkApi, List<String> dropped)
      throws IOException {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(resDir)) {
      dirs = s.filter(Files::isDirectory).collect(java.util.stream.Collectors.toList());
    }
    for (Path d : dirs) {
      Matcher m = API_QUALIFIER.matcher(d.getFileName().toString());
      if (m.find() && Integer.parseInt(m.group(1)) > frameworkApi) {
        deleteTree(d);
        dropped.add(resDir.getParent().getFileName() + "/" + d.getFileName());
      }
    }
  }

  private static final Pattern ID_REF = Pattern.compile("\"@\\+?id/([A-Za-z0-9_.]+)\"");
  private static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
  private static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format=\"[^\"]*\"");

  /**
   * Rewrites AAR values XML that AGP's aapt2 accepts but aapt 1 rejects:
   * <ul>
   *   <li>{@code <id name="x"/>} (aapt 1: "Found tag id where item is expected") becomes
   *       {@code <item type="id" name="x"/>};
   *   <li>{@code <attr name="android:alpha" format="float"/>} inside a declare-styleable (aapt 1:
   *       'Attribute "android:alpha" has already been defined') loses its format;
   *   <li>{@code <dimen name="x">30%</dimen>} (aapt 1: "Fraction types not allowed") becomes
   *       {@code <item name="x" type="dimen" format="fraction">30%</item>}.
   * </ul>
   */
  private static void sanitizeValues(Path resDir) throws IOException {
    try (Stream<Path> dirs = Files.list(resDir)) {
      for (Path d : (Iterable<Path>) dirs::iterator) {
        if (!Files.isDirectory(d) || !d.getFileName().toString().startsWith("values")) {
          continue;
        }
        try (Stream<Path> files = Files.list(d)) {
          for (Path f : (Iterable<Path>) files::iterator) {
            if (!f.toString().endsWith(".xml")) {
              continue;
            }
            String xml = Files.readString(f);
            String fixed = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
            fixed =
                FRACTION_DIMEN
                    .matcher(fixed)
                    .replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            Matcher m = ATTR_TAG.matcher(fixed);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
              String tag = m.group();
              if (tag.contains("name=\"android:")) {
                tag = FORMAT_ATTR.matcher(tag).replaceAll("");
              }
              m.appendReplacement(sb, Matcher.quoteReplacement(tag));
            }
            m.appendTail(sb);
            fixed = sb.toString();
            if (!fixed.equals(xml)) {
              Files.writeString(f, fixed);
            }
          }
        }
      }
    }
  }

  private static boolean wantedClassEntry(String name) {
    if (name.equals("META-INF/MANIFEST.MF")
        || name.endsWith("module-info.class")
        || name.equals(CLASSES_STAMP)) {
      return false;
    }
    String upper = name.toUpperCase();
    return !(upper.startsWith("META-INF/")
        && (upper.endsWith(".SF") || upper.endsWith(".RSA") || upper.endsWith(".DSA")));
  }

  private static final String CLASSES_STAMP = "META-INF/android-prep.stamp";

  private static void unzip(InputStream in, Path dest) throws IOException {
    Path root = dest.toAbsolutePath().normalize();
    try (ZipInputStream zin = new ZipInputStream(in)) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        Path out = root.resolve(e.getName()).normalize();
        if (!out.startsWith(root)) {
          throw new IOException("zip entry outside target: " + e.getName());
        }
        if (e.isDirectory()) {
          Files.createDirectories(out);
        } else {
          Files.createDirectories(out.getParent());
          Files.write(out, zin.readAllBytes());
        }
      }
    }
  }

  private static void readClasses(Path jar, Map<String, byte[]> entries, List<String> conflicts)
      throws IOException {
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        if (e.isDirectory() || !wantedClassEntry(e.getName())) {
          continue;
        }
        byte[] data = zin.readAllBytes();
        byte[] old = entries.putIfAbsent(e.getName(), data);
        if (old != null && !Arrays.equals(old, data)) {
          conflicts.add(e.getName());
        }
      }
    }
  }

  private static void writeEntries(Path root, Map<String, byte[]> entries, List<Path> written)
      throws IOException {
    Path base = root.toAbsolutePath().normalize();
    for (Map.Entry<String, byte[]> e : entries.entrySet()) {
      Path out = base.resolve(e.getKey()).normalize();
      if (!out.startsWith(base)) {
        throw new IOException("entry outside target: " + e.getKey());
      }
      Files.createDirectories(out.getParent());
      Files.write(out, e.getValue());
      written.add(out);
    }
  }

  private static String readStamp(Path file) {
    try {
      return Files.readString(file);
    } catch (IOException e) {
      return "";
    }
  }

  private static List<Path> readList(String file) throws IOException {
    List<Path> list = new ArrayList<>();
    if (file == null || file.isEmpty() || !Files.isRegularFile(Paths.get(file))) {
      return list;
    }
    for (String s : Files.readString(Paths.get(file)).trim().split(File.pathSeparator)) {
      if (!s.isBlank()) {
        list.add(Paths.get(s.trim()));
      }
    }
    return list;
  }

  private static String fingerprint(
      Map<String, String> opts,
      List<Path> mainAars,
      List<Path> testAars,
      Path manifest,
      Path res,
      Path assets,
      Path framework)
      throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    StringBuilder sb = new StringBuilder();
    sb.append(opts).append('\n');
    for (Path p : mainAars) {
      sb.append("M ").append(describe(p)).append('\n');
    }
    for (Path p : testAars) {
      sb.append("T ").append(describe(p)).append('\n');
    }
    sb.append(describe(manifest)).append('\n').append(describe(framework)).append('\n');
    if (opts.containsKey("self")) { // this tool's own source: a changed tool re-runs everything
      sb.append(describe(Paths.get(opts.get("self")))).append('\n');
    }
    for (Path root : List.of(res, assets)) {
      if (Files.isDirectory(root)) {
        try (Stream<Path> s = Files.walk(root)) {
          s.sorted().forEach(p -> sb.append(describe(p)).append('\n'));
        }
      }
    }
    return HexFormat.of().formatHex(md.digest(sb.toString().getBytes(StandardCharsets.UTF_8)));
  }

  private static String describe(Path p) {
    try {
      return p + " " + Files.size(p) + " " + Files.getLastModifiedTime(p).toMillis();
    } catch (IOException e) {
      return p + " missing";
    }
  }

  private static boolean isEmptyTree(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) {
      return true;
    }
    try (Stream<Path> s = Files.walk(dir)) {
      return s.noneMatch(Files::isRegularFile);
    }
  }

  private static void copyTree(Path src, Path dst) throws IOException {
    Files.walkFileTree(
        src,
        new SimpleFileVisitor<>() {
          @Override
          public FileVisitResult preVisitDirectory(Path d, BasicFileAttributes a) throws IOException {
            Files.createDirectories(dst.resolve(src.relativize(d).toString()));
            return FileVisitResult.CONTINUE;
          }

          @Override
          public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
            Files.copy(f, dst.resolve(src.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
            return FileVisitResult.CONTINUE;
          }
        });
  }

  private static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) {
      return;
    }
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : (Iterable<Path>) s.sorted(java.util.Comparator.reverseOrder())::iterator) {
        Files.delete(p);
      }
    }
  }

  private static String req(Map<String, String> o, String key) {
    String v = o.get(key);
    if (v == null || v.isEmpty()) {
      throw new IllegalArgumentException("missing argument " + key + "=...");
    }
    return v;
  }

  private static void log(String s) {
    System.out.println(s);
  }

  private static void fail(String s) {
    System.err.println("android-prep: ERROR " + s);
    System.exit(1);
  }
}
