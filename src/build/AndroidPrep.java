import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step between the AAR res patches and aapt (run as a single-file source program, JDK 11+).
 * args: app-manifest app-res aar-dir out-dir
 *  1. out-dir/AndroidManifest.xml: the app manifest with every main AAR's components, meta-data and permissions
 *     merged in (what AGP's manifest merger does, minus its rule language): same-named components are united,
 *     ${applicationId} is replaced, tools:node="remove" in the app manifest drops the named element, tools:* goes.
 *  2. out-dir/res/values/public.xml: once the app's public.xml pins attr at 0x04, aapt v1 puts every un-pinned type
 *     into slot 0x01, which must stay empty ("First type is not attr!"). For each type the build holds that the app's
 *     public.xml does not pin, anchor its first resource at entry 0 of the type's id in the app's aapt2 numbering
 *     (TYPES), or of the next free type id.
 * With --rstubs app-R.java out-dir app-package pkg1,pkg2,... src-dir: writes for each listed package that has no R.java
 * in src-dir an R whose nested classes extend the app's (the former library modules whose code imports its own R).
 */
public class AndroidPrep {
    static final String A = "http://schemas.android.com/apk/res/android", T = "http://schemas.android.com/tools";

    public static void main(String[] a) throws Exception {
        if (a[0].equals("--rstubs")) { rstubs(Path.of(a[1]), Path.of(a[2]), a[3], a[4].split(","), Path.of(a[5])); return; }
        Path manifest = Path.of(a[0]), res = Path.of(a[1]), aars = Path.of(a[2]), out = Path.of(a[3]);
        List<Path> aarDirs;
        try (Stream<Path> s = Files.list(aars)) {
            aarDirs = s.filter(Files::isDirectory).flatMap(AndroidPrep::list).filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        mergeManifest(manifest, aarDirs.stream().filter(d -> d.getParent().getFileName().toString().equals("main"))
            .map(d -> d.resolve("AndroidManifest.xml")).filter(Files::exists).collect(Collectors.toList()), out.resolve("AndroidManifest.xml"));
        List<Path> resDirs = new ArrayList<>(List.of(res));
        aarDirs.stream().map(d -> d.resolve("res")).filter(Files::isDirectory).forEach(resDirs::add);
        anchors(res.resolve("values/public.xml"), resDirs, out.resolve("res/values/public.xml"));
    }

    static Stream<Path> list(Path p) {
        try { return Files.list(p); } catch (Exception e) { throw new RuntimeException(e); }
    }

    private static List<Path> ls(Path p) {
        try (Stream<Path> s = list(p)) { return s.collect(Collectors.toList()); }
    }

    // ---- 1. manifest ----
    static void mergeManifest(Path appManifest, List<Path> libs, Path out) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(appManifest.toFile());
        Element root = doc.getDocumentElement();
        String pkg = root.getAttribute("package");
        Element app = child(root, "application");
        if (app == null) app = (Element) root.appendChild(doc.createElement("application"));
        Set<String> removed = new HashSet<>();
        for (Element e : all(root)) if ("remove".equals(e.getAttributeNS(T, "node"))) removed.add(key(e));
        for (Path lib : libs) {
            Element lroot = f.newDocumentBuilder().parse(lib.toFile()).getDocumentElement();
            for (Element e : children(lroot)) {
                String tag = e.getTagName();
                if (tag.startsWith("uses-permission") || tag.equals("permission") || tag.equals("queries"))
                    if (tag.equals("queries") || find(root, key(e)) == null) root.insertBefore(doc.importNode(e, true), app);
            }
            Element lapp = child(lroot, "application");
            if (lapp != null) for (Element e : children(lapp)) merge(doc, app, e, removed);
        }
        strip(root);
        for (Element e : all(root)) {
            if ("remove".equals(e.getAttributeNS(T, "node"))) { e.getParentNode().removeChild(e); continue; }
            NamedNodeMap at = e.getAttributes();
            for (int i = at.getLength() - 1; i >= 0; i--) {
                Attr x = (Attr) at.item(i);
                if (T.equals(x.getNamespaceURI()) || T.equals(x.getValue()) && "xmlns".equals(x.getPrefix())) e.removeAttributeNode(x);
                else if (x.getValue().contains("${applicationId}")) x.setValue(x.getValue().replace("${applicationId}", pkg));
            }
        }
        Files.createDirectories(out.getParent());
        var tf = TransformerFactory.newInstance().newTransformer();
        tf.setOutputProperty(OutputKeys.INDENT, "yes");
        tf.transform(new DOMSource(doc), new StreamResult(out.toFile()));
    }

    /** drops comments and whitespace-only text, so that the output indents cleanly */
    static void strip(Node p) {
        for (Node n = p.getFirstChild(), next; n != null; n = next) {
            next = n.getNextSibling();
            if (n instanceof Comment || n instanceof Text && n.getTextContent().isBlank()) p.removeChild(n);
            else strip(n);
        }
    }

    /** adds lib element e under parent, or unites it with the same-named element there */
    static void merge(Document doc, Element parent, Element e, Set<String> removed) {
        String k = key(e);
        if (removed.contains(k)) return;
        Element mine = find(parent, k);
        if (mine == null) { parent.appendChild(doc.importNode(e, true)); return; }
        if (!e.getTagName().equals("intent-filter")) for (Element c : children(e)) merge(doc, mine, c, removed);
    }

    static String key(Element e) {
        String n = e.getAttributeNS(A, "name");
        if (e.getTagName().equals("intent-filter")) n = String.valueOf(children(e).stream().map(c -> c.getAttributeNS(A, "name")).sorted().collect(Collectors.toList()));
        return e.getTagName() + "|" + n;
    }
    static Element find(Element parent, String k) {
        for (Element c : children(parent)) if (key(c).equals(k)) return c;
        return null;
    }
    static Element child(Element p, String tag) {
        for (Element c : children(p)) if (c.getTagName().equals(tag)) return c;
        return null;
    }
    static List<Element> children(Element p) {
        List<Element> r = new ArrayList<>();
        for (Node n = p.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
        return r;
    }
    static List<Element> all(Element p) {
        List<Element> r = new ArrayList<>();
        for (Element c : children(p)) { r.add(c); r.addAll(all(c)); }
        return r;
    }

    // ---- 2. public.xml anchors ----
    static final List<String> TYPES = List.of("", "", "animator", "array", "attr", "bool", "color", "dimen", "drawable",
        "font", "id", "integer", "interpolator", "layout", "", "menu", "mipmap", "plurals", "raw", "string", "style",
        "transition", "xml", "anim");
    static final Pattern PUBLIC = Pattern.compile("<public\\s[^>]*type=\"(\\w+)\"[^>]*id=\"0x7f(\\p{XDigit}{2})");
    static final Pattern VALUE = Pattern.compile("<(string-array|integer-array|array|bool|color|dimen|drawable|fraction|integer|plurals|string|style|attr|item)\\s([^>]*)>");
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\":]+)\""), TYPE = Pattern.compile("\\btype=\"(\\w+)\"");

    static void anchors(Path pub, List<Path> resDirs, Path out) throws Exception {
        Map<String, Integer> pinned = new HashMap<>();
        if (Files.exists(pub)) for (Matcher m = PUBLIC.matcher(Files.readString(pub)); m.find(); )
            pinned.put(m.group(1), Integer.parseInt(m.group(2), 16));
        Map<String, TreeSet<String>> found = new TreeMap<>();
        for (Path r : resDirs) for (Path d : ls(r)) {
            String type = d.getFileName().toString().split("-")[0];
            for (Path file : ls(d)) {
                if (!type.equals("values")) {
                    found.computeIfAbsent(type, k -> new TreeSet<>()).add(file.getFileName().toString().replaceFirst("\\..*", ""));
                    continue;
                }
                for (Matcher m = VALUE.matcher(Files.readString(file)); m.find(); ) {
                    Matcher n = NAME.matcher(m.group(2)), t = TYPE.matcher(m.group(2));
                    String tag = m.group(1), ty = tag.equals("item") ? (t.find() ? t.group(1) : null) : tag.endsWith("array") ? "array" : tag;
                    if (ty != null && n.find()) found.computeIfAbsent(ty, k -> new TreeSet<>()).add(n.group(1));
                }
            }
        }
        Set<Integer> used = new HashSet<>(pinned.values());
        StringBuilder sb = new StringBuilder("<resources>\n");
        int next = TYPES.size();
        for (Map.Entry<String, TreeSet<String>> e : found.entrySet()) {
            if (pinned.isEmpty() || pinned.containsKey(e.getKey())) continue;
            int id = TYPES.indexOf(e.getKey());
            if (id < 2 || used.contains(id)) { while (used.contains(next)) next++; id = next; }
            used.add(id);
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\" />%n", e.getKey(), e.getValue().first(), id));
        }
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("</resources>\n"));
    }

    // ---- 3. R of the app's own library packages ----
    static void rstubs(Path appR, Path out, String app, String[] pkgs, Path src) throws Exception {
        Matcher m = Pattern.compile("^    public static class (\\w+) \\{", Pattern.MULTILINE).matcher(Files.readString(appR));
        StringBuilder body = new StringBuilder();
        while (m.find()) body.append(String.format("    public static final class %s extends %s.R.%s {}%n", m.group(1), app, m.group(1)));
        for (String pkg : pkgs) {
            String dir = pkg.trim().replace('.', '/');
            if (dir.isEmpty() || Files.exists(src.resolve(dir + "/R.java"))) continue;
            Path f = out.resolve(dir + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, "package " + pkg.trim() + ";\n\npublic final class R {\n" + body + "}\n");
        }
    }
}
